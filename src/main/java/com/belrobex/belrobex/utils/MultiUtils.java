package com.belrobex.belrobex.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.belrobex.belrobex.ui.base.MyApplication;

import java.io.File;
import java.util.Locale;

/**
 * Download folder, screen size, play-time text and activity state helpers used by the video and
 * download screens.
 */
public class MultiUtils {

    private static final String DOWNLOAD_DIR = "CCDownload";

    /**
     * The folder downloads go to, created if needed, always ending with "/" so a file name can be
     * appended directly. It lives in the app's external files area when there is one, else in its
     * internal files folder.
     */
    public static String createDownloadPath() {
        File dir = null;
        Context context = MyApplication.getContext();
        if (context != null) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = context.getExternalFilesDir(DOWNLOAD_DIR);
            }
            if (dir == null) {
                dir = new File(context.getFilesDir(), DOWNLOAD_DIR);
            }
        } else {
            dir = new File(Environment.getExternalStorageDirectory(), DOWNLOAD_DIR);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Milliseconds as "mm:ss", or "HH:mm:ss" from one hour up; e.g. 65000 gives "01:05".
     */
    public static String millsecondsToMinuteSecondStr(long ms) {
        if (ms < 0) {
            ms = 0;
        }
        long totalSeconds = ms / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * False once the activity is finishing or destroyed, so late callbacks can skip their UI work.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
