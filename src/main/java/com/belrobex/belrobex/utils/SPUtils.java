package com.belrobex.belrobex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean flags kept in a preference file of their own, named by the caller (for example
 * "welcomeGuide" / "isFirst").
 */
public class SPUtils {

    /**
     * Stores value under key in the preference file fileName.
     */
    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * The stored flag, false when it was never written.
     */
    public static boolean getBoolean(Context context, String fileName, String key) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }
}
