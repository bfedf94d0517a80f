package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in: a page turn of the room's document (the stand-in's rooms have none). */
public class PageInfo {
    private String jsonString;

    public PageInfo(String json, boolean playBack) throws JSONException {
        new JSONObject(json);
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }
}
