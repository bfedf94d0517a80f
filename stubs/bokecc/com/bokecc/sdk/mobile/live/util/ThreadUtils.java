package com.bokecc.sdk.mobile.live.util;

/** Stand-in for the live SDK's thread helpers. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    /** Remembers the thread that made it; checkIsOnValidThread throws on any other thread. */
    public static class ThreadChecker {
        private final Thread thread = Thread.currentThread();

        public void checkIsOnValidThread() {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Wrong thread");
            }
        }
    }
}
