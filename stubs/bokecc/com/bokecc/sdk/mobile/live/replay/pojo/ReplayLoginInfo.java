package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.sdk.mobile.live.pojo.LoginInfo;

/** Stand-in: what a viewer gives to watch the recording of a live class (DWLiveReplay.startLogin). */
public class ReplayLoginInfo extends LoginInfo {
    private String liveId;
    private String recordId;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
