package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush client. No push service is reached; it keeps what the app set: whether it was
 * initialised, debug mode, and whether push is stopped.
 */
public final class JPushInterface {
    private static boolean initialised;
    private static boolean debugMode;
    private static boolean stopped;

    private JPushInterface() {
    }

    public static void init(Context context) {
        initialised = true;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }
}
