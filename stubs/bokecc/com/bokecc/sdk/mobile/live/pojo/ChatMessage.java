package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in: a public chat message of the room, read from the room's "chat_message" event. */
public class ChatMessage {
    private final String userId;
    private final String userName;
    private final String userRole;
    private final String message;
    private final String time;
    private final boolean publicChat;

    public ChatMessage(JSONObject json, boolean publicChat) throws JSONException {
        userId = json.getString("userid");
        userName = json.getString("username");
        userRole = json.optString("userrole");
        message = json.getString("msg");
        time = json.optString("time");
        this.publicChat = publicChat;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public boolean isPublic() {
        return publicChat;
    }
}
