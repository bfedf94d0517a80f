package com.belrobex.belrobex.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.FileUriExposedException;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Opens a downloaded file (PDF, Office document, picture, ...) in an app that can show it.
 */
public class FileUtil {

    /**
     * Looks the MIME type up from fileName's extension and asks the system for a viewer. Shows a
     * toast when the file is missing or no installed app can open it. Safe to call from a
     * background thread.
     */
    public static void openFile(Context context, File file, String fileName) {
        if (context == null) {
            return;
        }
        if (file == null || !file.exists()) {
            PrettyBoy.showShortToastCenter(context, "文件不存在，请重新下载");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUri(context, file), getMimeType(fileName != null ? fileName : file.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            PrettyBoy.showShortToastCenter(context, "没有可以打开此文件的应用");
        } catch (FileUriExposedException e) {
            // Android 7+ refuses file:// addresses; only happens when no FileProvider is declared.
            PrettyBoy.showShortToastCenter(context, "无法打开此文件");
        }
    }

    /**
     * A content:// Uri through the app's FileProvider (authority "<package>.fileprovider") when
     * one is declared; a file:// Uri otherwise (only accepted before Android 7).
     */
    private static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return Uri.fromFile(file);
    }

    private static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return "*/*";
        }
        String ext = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) {
            switch (ext) {
                case "pdf":
                    return "application/pdf";
                case "doc":
                    return "application/msword";
                case "docx":
                    return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                case "xls":
                    return "application/vnd.ms-excel";
                case "xlsx":
                    return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                case "ppt":
                    return "application/vnd.ms-powerpoint";
                case "pptx":
                    return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                case "txt":
                    return "text/plain";
                default:
                    return "*/*";
            }
        }
        return mime;
    }
}
