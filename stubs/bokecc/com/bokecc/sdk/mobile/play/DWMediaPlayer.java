package com.bokecc.sdk.mobile.play;

/** Stand-in for the VOD SDK's system-player class; the app uses only its definition numbers. */
public final class DWMediaPlayer {
    public static final int NORMAL_DEFINITION = 10;
    public static final int HIGH_DEFINITION = 20;

    private DWMediaPlayer() {
    }
}
