package com.bokecc.sdk.mobile.live.logging;

import android.util.Log;

/** Stand-in for the live SDK's logger: writes to android.util.Log. */
public final class ELog {
    private ELog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
