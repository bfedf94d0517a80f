package com.bokecc.sdk.mobile.exception;

/** Stand-in for the VOD SDK's error (a video that can't be played), with its error code. */
public class HuodeException extends Exception {
    /** The codes the stand-in gives: no video id, and a video file that is not there. */
    public static final int NO_VIDEO = 101;
    public static final int NO_FILE = 102;

    private final int errorCode;

    public HuodeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "HuodeException(" + errorCode + "): " + getMessage();
    }
}
