/*
 * Combines a video id, an int error code and a list of DownloadOperator entries into one object.
 * The constructor takes videoId, then the list, then errorCode, which differs from the order the
 * fields appear in the class body, so callers must follow the parameter order.
 */
package com.belrobex.belrobex.model.kecheng;

import com.bokecc.sdk.mobile.download.DownloadOperator;

import java.util.List;

public class DownlodeInfoSizeBean {
    String videoId;
    int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<DownloadOperator> getDownloadingInfos() {
        return downloadingInfos;
    }

    public void setDownloadingInfos(List<DownloadOperator> downloadingInfos) {
        this.downloadingInfos = downloadingInfos;
    }

    /**
     * This field has no initializer, so its place after the accessors changes nothing; it stays
     * null until the constructor or setter assigns it.
     */
    List<DownloadOperator>downloadingInfos;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public DownlodeInfoSizeBean(String videoId, List<DownloadOperator> downloadingInfos, int errorCode) {
        this.videoId=videoId;
        this.errorCode=errorCode;
        this.downloadingInfos=downloadingInfos;
    }
}
