/*
 * Stand-in for the OkHttpUtils library (com.zhy:okhttputils 2.6.x), which no registry serves:
 * the get()/post() builders the app calls, sent with OkHttp 3; callbacks arrive on the main thread.
 * initClient(OkHttpClient) sets the client every request uses.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static volatile OkHttpUtils sInstance;

    private volatile OkHttpClient mOkHttpClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient != null ? okHttpClient : new OkHttpClient();
    }

    public static synchronized OkHttpUtils initClient(OkHttpClient okHttpClient) {
        if (sInstance == null) {
            sInstance = new OkHttpUtils(okHttpClient);
        } else if (okHttpClient != null) {
            sInstance.mOkHttpClient = okHttpClient;
        }
        return sInstance;
    }

    public static OkHttpUtils getInstance() {
        return initClient(null);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** Runs the runnable on the main thread (directly when already there). */
    public void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mMainHandler.post(r);
        }
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
