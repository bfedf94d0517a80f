package com.bokecc.sdk.mobile.util;

/** Stand-in: the key-value store that the app lends to the VOD SDK (DWStorageUtil.setDWSdkStorage). */
public interface DWSdkStorage {
    void put(String key, String value);

    String get(String key);
}
