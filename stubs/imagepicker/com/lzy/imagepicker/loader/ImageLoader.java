/*
 * Stand-in for ImagePicker's ImageLoader (com.lzy.imagepicker) for this app: what the app's
 * utils.wxphoto.GlideImageLoader implements; ImageGridActivity shows its thumbnails with it.
 * path is a file path or a content:// address.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
