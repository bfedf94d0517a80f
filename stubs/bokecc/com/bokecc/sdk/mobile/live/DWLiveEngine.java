package com.bokecc.sdk.mobile.live;

import android.content.Context;

/** Stand-in for the live SDK's engine: init keeps the application context. */
public final class DWLiveEngine {
    private static Context context;

    private DWLiveEngine() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
