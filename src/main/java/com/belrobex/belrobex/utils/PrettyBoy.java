package com.belrobex.belrobex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * App-wide helpers: the string preference store, the centred toast, network check, date and
 * duration text, the round avatar loader, cache and download-folder cleanup, and the static
 * fields that screens use to hand values to each other.
 */
public class PrettyBoy {

    /**
     * Name of the preference file every saveString/getString call uses.
     */
    private static final String SP_NAME = "belrobex_config";

    /**
     * 1 asks the next download (KeChengInfoActivity.downloaderVideo) to wipe the download folder
     * and restart DownloadService; it is set on a fresh install and reset to 0 once done. 0 also
     * lets MainActivity start DownloadService.
     */
    public static int DOWNLODE_FILE_DEL_TYPE = 0;
    /**
     * 0 until MainActivity has initialised the live SDK and push once for this process.
     */
    public static int CCCHUSHIHUA = 0;
    /**
     * 0 asks the question-bank tab (ThreeFragment) to refresh its answer counts on its next
     * resume; it is set back to 1 there.
     */
    public static int TIKUZUOOTINUMSHUUAXIN = 1;
    /**
     * 1 while the user has no course in the question bank: every entry button then shows the pay
     * prompt. It starts at 1 and is cleared only when the course list or a paid order says so.
     */
    public static int isPayKeChengDesc = 1;
    /**
     * 0 asks the chapter list / mock exam screens to reopen the practice screen with
     * zhang_jie_id, openType, name and muLu on their next resume; consumed (set to 1) there.
     */
    public static int tiao_zhuan_desc = 1;
    /**
     * Whole seconds used in the last mock exam, as text ("0" until an exam is handed in).
     */
    public static String KAOSHIHAOSHI = "0";
    /** Retry values handed from the result screen back to the practice list. */
    public static String zhang_jie_id = null;
    public static String name = null;
    public static String muLu = null;
    /** "1" practice, "2" exam report, "3" mock exam; empty until set. */
    public static String openType = "";

    /** Video id and title that DownloadService picks up when it starts. */
    public static String downlodeVideoId = null;
    public static String dowloadTitle = null;

    /**
     * Advert images and links from the start-up advert request. A link of "#" means the image has
     * no target.
     */
    public static String startGuangGaoImg = null;
    public static String startGuangGaoUrl = "#";
    public static String userGuangGaoImg = null;
    public static String userGuangGaoUrl = "#";
    public static String keChengGuangGaoImg = null;
    public static String keChengGuangGaoUrl = "#";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a string under key, replacing any previous value.
     */
    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * Returns the stored string, or defValue when nothing is stored under key.
     */
    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    /**
     * Drops the value stored under key, so the next getString returns its default.
     */
    public static void clearString(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * Same as clearString: removes key from the store.
     */
    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * Empties the whole store (log-in data, cached responses, everything saved by saveString).
     */
    public static void clearAllString(Context context) {
        sp(context).edit().clear().apply();
    }

    /**
     * Short toast in the middle of the screen. Safe to call from any thread.
     */
    public static void showShortToastCenter(final Context context, final String msg) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showShortToastCenter(context, msg);
                }
            });
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * True when there is a connected network.
     */
    public static boolean isNetworkAvailabla(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Turns a JSON object text into a map of its top-level members, values kept as org.json gives
     * them (String, Integer, Boolean, ...). Returns an empty map for null or invalid text.
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        Map<String, Object> valueMap = new HashMap<>();
        if (jsonStr == null || jsonStr.isEmpty()) {
            return valueMap;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keyIter = jsonObject.keys();
            while (keyIter.hasNext()) {
                String key = keyIter.next();
                valueMap.put(key, jsonObject.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valueMap;
    }

    /**
     * Formats a time in milliseconds with the given pattern; an empty or null pattern gives
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static String timeStamp2Date(long millis, String format) {
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(millis));
    }

    /**
     * Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    public static String getTime(int second) {
        if (second < 0) {
            second = 0;
        }
        int h = second / 3600;
        int m = (second % 3600) / 60;
        int s = second % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
    }

    /**
     * Seconds as Chinese text without empty leading units, e.g. 3725 gives "1小时2分5秒" and 65
     * gives "1分5秒".
     */
    public static String getTime2(int second) {
        if (second < 0) {
            second = 0;
        }
        int h = second / 3600;
        int m = (second % 3600) / 60;
        int s = second % 60;
        StringBuilder sb = new StringBuilder();
        if (h > 0) {
            sb.append(h).append("小时");
        }
        if (h > 0 || m > 0) {
            sb.append(m).append("分");
        }
        sb.append(s).append("秒");
        return sb.toString();
    }

    /**
     * True when the text has only letters and digits and contains at least one of each.
     */
    public static boolean isLetterDigit(String str) {
        if (str == null) {
            return false;
        }
        boolean isDigit = false;
        boolean isLetter = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                isDigit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                isLetter = true;
            }
        }
        return isDigit && isLetter && str.matches("^[a-zA-Z0-9]+$");
    }

    /**
     * Loads an avatar into the image view, cropped to a circle.
     */
    public static void addYuanImgHeard(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * Size in bytes of a file, or of everything under a folder; 0 when it does not exist.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes a folder with everything in it. Returns true when the folder is gone afterwards.
     */
    public static boolean deleteDirectory(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            return true;
        }
        deleteFile(dir);
        return !dir.exists();
    }

    private static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Size of the app's cache folders (internal and external), as text such as "1.25 M".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFileSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFileSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Empties the app's cache folders (internal and external); the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        clearFolder(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            clearFolder(context.getExternalCacheDir());
        }
    }

    private static void clearFolder(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0 M";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return String.format(Locale.getDefault(), "%.2f K", kiloByte);
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return String.format(Locale.getDefault(), "%.2f M", megaByte);
        }
        return String.format(Locale.getDefault(), "%.2f G", gigaByte);
    }
}
