package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in: a public chat message of the room, read from the room's "chat_message" event. */
public class ChatMessage {
    private final String userId;
    private final String userName;
    private final String message;
    private final String time;

    public ChatMessage(JSONObject json, boolean publicChat) throws JSONException {
        userId = json.getString("userid");
        userName = json.getString("username");
        message = json.getString("msg");
        time = json.optString("time");
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }
}
