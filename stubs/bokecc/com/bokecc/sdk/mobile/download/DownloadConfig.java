package com.bokecc.sdk.mobile.download;

/** Stand-in: what to download (VodDownloadManager.insertDownload): a video id and the title it is saved under. */
public class DownloadConfig {
    private final String videoId;
    private final String title;

    /** Only the video id and title are used by the stand-in. */
    public DownloadConfig(String videoId, String verificationCode, String title, int definition, int downloadMode,
                          String mark, int encryption, String extra) {
        this.videoId = videoId;
        this.title = title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }
}
