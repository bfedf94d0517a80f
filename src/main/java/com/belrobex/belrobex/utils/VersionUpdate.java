package com.belrobex.belrobex.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * App update. The screens (MainActivity, SetActivity) ask URL.updateAndroid themselves and show
 * their own "new version" popup; they create a VersionUpdate with themselves beforehand, and on
 * confirm call {@link #get(String)} with the package address from the answer, which opens it in
 * the browser to download and install.
 */
public class VersionUpdate {

    /**
     * The screen that last created a VersionUpdate, held weakly so it is not leaked.
     */
    private static WeakReference<Context> contextRef;
    /**
     * Application context, used when that screen is already gone.
     */
    private static Context appContext;

    public VersionUpdate(Context context) {
        contextRef = new WeakReference<>(context);
        appContext = context.getApplicationContext();
    }

    /**
     * Opens the new version's download address in a browser. Does nothing when no VersionUpdate
     * was created yet; shows a toast for an empty address or when no browser is installed.
     */
    public static void get(String url) {
        Context context = contextRef != null ? contextRef.get() : null;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            context = null;
        }
        if (context == null) {
            context = appContext;
        }
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            PrettyBoy.showShortToastCenter(context, "下载地址无效");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            PrettyBoy.showShortToastCenter(context, "未找到可用的浏览器");
        }
    }
}
