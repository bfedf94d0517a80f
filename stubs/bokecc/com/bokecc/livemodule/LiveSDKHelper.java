package com.bokecc.livemodule;

import android.content.Context;

import com.bokecc.sdk.mobile.live.DWLiveEngine;

/** Stand-in for the live UI module's helper: initSDK initialises the live engine. */
public final class LiveSDKHelper {
    private LiveSDKHelper() {
    }

    public static void initSDK(Context context) {
        DWLiveEngine.init(context);
    }
}
