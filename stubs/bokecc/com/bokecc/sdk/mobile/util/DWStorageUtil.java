package com.bokecc.sdk.mobile.util;

/** Stand-in: holds the store that the app lends to the VOD SDK. */
public final class DWStorageUtil {
    private static DWSdkStorage storage;

    private DWStorageUtil() {
    }

    public static void setDWSdkStorage(DWSdkStorage sdkStorage) {
        storage = sdkStorage;
    }
}
