package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

/** Stand-in: the notice that a viewer came into or left the room (the SDK's spelling). */
public class UserRedminAction {
    public enum ActionType { HDUSER_IN_REMIND, HDUSER_OUT_REMIND }

    private String userName;
    private ActionType type;

    public static UserRedminAction getUserRemindAction(JSONObject json) {
        UserRedminAction action = new UserRedminAction();
        action.userName = json.optString("userName");
        return action;
    }

    public void setType(ActionType type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }
}
