/*
 * Stand-in for ImagePicker's ImageGridActivity (com.lzy.imagepicker) for this app: lists the device's
 * images from MediaStore, newest first, in a GridView built in code (thumbnails through ImagePicker's
 * ImageLoader); a tap finishes with ImagePicker.RESULT_CODE_ITEMS and an ArrayList<ImageItem> of that
 * image under ImagePicker.EXTRA_RESULT_ITEMS. With EXTRAS_TAKE_PICKERS = true it opens the camera
 * (writing into MediaStore, so no FileProvider) and returns the photo the same way.
 * ImageItem.path is a readable file: the media file, or a copy in the app's cache.
 */
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {

    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    private static final int REQUEST_STORAGE = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_TAKE = 1001;

    private final List<ImageItem> items = new ArrayList<>();
    private final List<Uri> uris = new ArrayList<>();
    private BaseAdapter adapter;
    private boolean directPhoto;
    private Uri takeUri;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        int spacing = Math.round(2 * getResources().getDisplayMetrics().density);
        cellSize = (getResources().getDisplayMetrics().widthPixels - spacing * 4) / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(spacing);
        grid.setVerticalSpacing(spacing);
        grid.setPadding(spacing, spacing, spacing, spacing);
        grid.setBackgroundColor(0xFF111111);
        adapter = new BaseAdapter() {
            public int getCount() {
                return items.size();
            }

            public Object getItem(int position) {
                return items.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
                image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = items.get(position).path;
                // a content:// address when scoped storage hides the file itself (Glide takes both)
                if (path == null || !new File(path).canRead()) {
                    path = uris.get(position).toString();
                }
                if (ImagePicker.getInstance().getImageLoader() != null) {
                    ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, path, image, cellSize, cellSize);
                }
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A single tap returns at once; the library's grid honours the select limit and
                // crop settings and returns from its complete button or crop screen instead.
                finishWith(items.get(position), uris.get(position));
            }
        });
        setContentView(grid);

        directPhoto = getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false);
        if (directPhoto) {
            askPermission(Manifest.permission.CAMERA, REQUEST_CAMERA);
        } else {
            // The library asks only for READ_EXTERNAL_STORAGE; READ_MEDIA_IMAGES on Android 13 and
            // up is this grid's own choice.
            askPermission(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                    : Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_STORAGE);
        }
    }

    private void askPermission(String permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, requestCode);
        } else {
            onRequestPermissionsResult(requestCode, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_STORAGE) {
            if (granted) {
                loadImages();
            } else {
                Toast.makeText(this, "权限被禁止，无法选择本地图片", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (granted) {
                takePicture();
            } else {
                Toast.makeText(this, "权限被禁止，无法打开相机", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void loadImages() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // All images go into one flat list, while the library groups them by folder and lets the
        // user switch folders.
        while (c != null && c.moveToNext()) {
            ImageItem item = new ImageItem();
            item.name = c.getString(1);
            item.path = c.getString(2);
            items.add(item);
            uris.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getString(0)));
        }
        if (c != null) {
            c.close();
        }
        adapter.notifyDataSetChanged();
    }

    private void takePicture() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        takeUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, takeUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_TAKE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE || takeUri == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            getContentResolver().delete(takeUri, null, null);
            if (directPhoto) {
                finish();
            }
            return;
        }
        ImageItem item = new ImageItem();
        Cursor c = getContentResolver().query(takeUri, new String[]{MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA}, null, null, null);
        if (c != null && c.moveToFirst()) {
            item.name = c.getString(0);
            item.path = c.getString(1);
        }
        if (c != null) {
            c.close();
        }
        finishWith(item, takeUri);
    }

    /** Returns the image; its path is replaced by a copy in the cache when the file can't be read. */
    private void finishWith(ImageItem item, Uri uri) {
        // The library returns the MediaStore path as it found it; copying an unreadable file into
        // the cache is done only here.
        if (item.path == null || !new File(item.path).canRead()) {
            File copy = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buf = new byte[16384];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                item.path = copy.getAbsolutePath();
            } catch (Exception e) {
                Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ArrayList<ImageItem> result = new ArrayList<>();
        result.add(item);
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result));
        finish();
    }
}
