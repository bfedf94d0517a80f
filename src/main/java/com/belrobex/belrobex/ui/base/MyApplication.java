/*
 * Application class that stores itself in a static field for getContext, then sets up the image
 * picker, a SharedPreferences-backed storage for the DW SDK, and a DRMServer whose port is kept
 * statically for other classes. attachBaseContext installs MultiDex before onCreate runs. The DRM
 * server is created once and stopped in onTerminate.
 */
package com.belrobex.belrobex.ui.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.bokecc.sdk.mobile.drm.DRMServer;
import com.bokecc.sdk.mobile.util.DWSdkStorage;
import com.bokecc.sdk.mobile.util.DWStorageUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.belrobex.belrobex.utils.wxphoto.GlideImageLoader;

public class MyApplication extends Application {
    //save as static for other components using, such as Activity
    private static MyApplication context;
    private static DRMServer drmServer;
    private static int drmServerPort;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getContext returns this instance to anything called during the init
        // steps below.
        context = this;
        //设置图片选择
        initImagePicker();
        // 初始化SharedPreference存储工具
        initDWStorage();
        // 初始化DRMServer
        startDRMServer();
    }
    public static MyApplication getContext() {
        return context;
    }

    public void startDRMServer() {
        // The server object is made once per process; each call still calls start and re-reads its
        // port.
        if (drmServer == null) {
            drmServer = new DRMServer();
            drmServer.setRequestRetryCount(20);
        }
        try {
            drmServer.start();
            // On failure the toast shows and the stored port keeps its old value, 0 if start never
            // succeeded.
            this.setDrmServerPort(drmServer.getPort());
        } catch (Exception e) {
            Toast.makeText(this, "启动解密服务失败，请检查网络限制情况" + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void initDWStorage() {
        DWSdkStorage dwSdkStorage = new DWSdkStorage() {

            // One private preferences file named mystorage backs every key the SDK saves.
            private SharedPreferences sp = getApplicationContext().getSharedPreferences("mystorage", Context.MODE_PRIVATE);

            @Override
            public void put(String key, String value) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(key, value);
                // commit writes synchronously before put returns.
                editor.commit();
            }

            @Override
            public String get(String key) {
                // A missing key comes back as an empty string.
                return sp.getString(key, "");
            }
        };
        DWStorageUtil.setDWSdkStorage(dwSdkStorage);
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        if (drmServer != null) {
            drmServer.stop();
        }
        super.onTerminate();
    }

    public static int getDrmServerPort() {
        return drmServerPort;
    }

    public void setDrmServerPort(int drmServerPort) {
        MyApplication.drmServerPort = drmServerPort;
    }
    public static DRMServer getDRMServer() {
        return drmServer;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so the extra dex files load before onCreate and before any
        // class they hold is used.
        MultiDex.install(this);
    }
    private void initImagePicker() {
        //初始化微信图片选择器
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        // Single selection, with no camera button and no crop step.
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        //设置裁剪
        imagePicker.setCrop(false);        //不进行裁剪
        //是否按矩形区域保存裁剪图片
        imagePicker.setSaveRectangle(true);
        //选择限制数量的意思
        imagePicker.setSelectLimit(1);
        //裁剪框的形状
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        //裁剪框的大小。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusWidth(800);
        //裁剪框的大小。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);
        //保存文件的宽度。单位像素
        imagePicker.setOutPutX(1000);
        //保存文件的高度。单位像素
        imagePicker.setOutPutY(1000);
    }
}
