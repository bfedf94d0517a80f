package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

/** Stand-in: a broadcast (notice) that the teacher sends to the whole room. */
public class BroadCastMsg {
    private final String content;

    public BroadCastMsg(JSONObject json) {
        content = json.optString("content");
    }

    public String getContent() {
        return content;
    }
}
