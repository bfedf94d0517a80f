/*
 * Stand-in for the ImmersionBar library (com.gyf.barlibrary 2.x), which no registry serves.
 * with(...) collects the settings the app chains; init() applies them to the activity's window:
 * layout drawn behind the status bar, status/navigation bar colours (darkened by barAlpha), dark
 * status-bar icons, the keyboard mode, and fitsSystemWindows on the content's root view.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

public class ImmersionBar {

    private Activity mActivity;
    private int statusBarColor = Color.TRANSPARENT;
    private Integer navigationBarColor;
    private float statusBarAlpha;
    private float navigationBarAlpha;
    private boolean darkFont;
    private boolean keyboardEnable;
    private int keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    private boolean fits;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** A fragment's bars are its activity's. */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        statusBarColor = ContextCompat.getColor(mActivity, statusBarColorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        navigationBarColor = ContextCompat.getColor(mActivity, navigationBarColorRes);
        return this;
    }

    /** How far the bar colours go towards black (0 none, 1 black). */
    public ImmersionBar barAlpha(float barAlpha) {
        statusBarAlpha = barAlpha;
        navigationBarAlpha = barAlpha;
        return this;
    }

    /** Dark icons where the system draws them (API 23+); elsewhere the colour is darkened by statusAlpha. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        statusBarAlpha = Build.VERSION.SDK_INT >= 23 ? 0 : isDarkFont ? statusAlpha : statusBarAlpha;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar keyboardMode(int softInputMode) {
        keyboardMode = softInputMode;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    /** Only for Android 4.4 navigation bars; nothing to do on Android 5+. */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        return this;
    }

    public void init() {
        Window w = mActivity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.alpha(statusBarColor) == 0 ? statusBarColor
                : ColorUtils.blendARGB(statusBarColor, Color.BLACK, statusBarAlpha));
        if (navigationBarColor != null) {
            w.setNavigationBarColor(ColorUtils.blendARGB(navigationBarColor, Color.BLACK, navigationBarAlpha));
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        View decor = w.getDecorView();
        decor.setSystemUiVisibility((decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)) | flags);
        if (keyboardEnable) {
            w.setSoftInputMode(keyboardMode);
        }
        ViewGroup content = w.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            if (root.getFitsSystemWindows() && !fits) {
                // drop the status-bar padding it got while it fitted
                root.setPadding(root.getPaddingLeft(), 0, root.getPaddingRight(), root.getPaddingBottom());
            }
            root.setFitsSystemWindows(fits);
            root.requestApplyInsets();
        }
    }

    public void destroy() {
        mActivity = null;
    }
}
