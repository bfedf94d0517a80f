package com.bokecc.sdk.mobile.live.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the live SDK's time helper. */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** The time of day now, as the room's chat messages carry it ("HH:mm:ss"). */
    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
