package com.bokecc.sdk.mobile.live.Exception;

/** Stand-in for the live SDK's error: a failed login (a required argument is empty) or a playback error. */
public class DWLiveException extends Exception {
    public DWLiveException(String message) {
        super(message);
    }
}
