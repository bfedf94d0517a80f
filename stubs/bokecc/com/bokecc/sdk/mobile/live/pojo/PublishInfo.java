package com.bokecc.sdk.mobile.live.pojo;

/** Stand-in: whether the room's stream is on the air at login. */
public class PublishInfo {
    private final boolean publishing;

    public PublishInfo(boolean publishing) {
        this.publishing = publishing;
    }

    public boolean isPublishing() {
        return publishing;
    }
}
