package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

/** Stand-in: an action on an earlier broadcast (its "action", e.g. delete). */
public class BroadCastAction {
    private final String action;

    public BroadCastAction(JSONObject json) {
        action = json.optString("action");
    }

    public String getAction() {
        return action;
    }
}
