package com.bokecc.sdk.mobile.download;

/** Stand-in: the state of one download, as the downloads screens read it. */
public class VodDownloadBean {
    public static final int WAIT = 100;
    public static final int DOWNLOAD = 200;
    /** Paused by the app, or stopped by an error (then getErrorCode() is not 0). */
    public static final int PAUSE = 300;
    public static final int FINISH = 400;
    /** The file's ending, after the title. */
    public static final String FORMAT = ".mp4";

    private final String videoId;
    private final String title;
    volatile long start;
    volatile long end;
    volatile int status = WAIT;
    volatile int errorCode;

    VodDownloadBean(String videoId, String title) {
        this.videoId = videoId;
        this.title = title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getFormat() {
        return FORMAT;
    }

    /** Bytes written so far. */
    public long getStart() {
        return start;
    }

    /** The file's whole size in bytes, once the server has told it. */
    public long getEnd() {
        return end;
    }

    public int getStatus() {
        return status;
    }

    /** 0, or the HTTP status of a failed fetch, or -1 when the server could not be reached. */
    public int getErrorCode() {
        return errorCode;
    }
}
