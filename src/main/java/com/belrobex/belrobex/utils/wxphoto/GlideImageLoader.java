package com.belrobex.belrobex.utils.wxphoto;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * The image picker's loader: shows local photos (file paths, content:// addresses) and web
 * images with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    private static Object model(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("content://")
                || path.startsWith("file://")) {
            return Uri.parse(path);
        }
        return new File(path);
    }

    private static boolean canLoad(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Grid thumbnail: cropped to fill the view, sized to width x height when both are given.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        if (!canLoad(activity)) {
            return;
        }
        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(activity).load(model(path)).apply(options).into(imageView);
    }
}
