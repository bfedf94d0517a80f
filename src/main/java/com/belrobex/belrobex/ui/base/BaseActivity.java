/*
 * Base screen for the app's activities: onCreate inflates the layout from getLayoutId, records
 * itself in a static field and in ActivityMengerUtils, locks portrait, sets up ImmersionBar and
 * then calls initView, so subclasses can look up views there. onDestroy releases the bar and
 * clears the static field only if it still points here. getResources resets the configuration on
 * each call so the system font size setting does not scale text.
 */
package com.belrobex.belrobex.ui.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.utils.ActivityMengerUtils;
import com.belrobex.belrobex.utils.NetBroadcastReceiver;

public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetStatus {
    protected ImmersionBar mImmersionBar;
    int status;
    public static BaseActivity netStatus;

    public abstract int getLayoutId();
    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which looks up views in this layout.
        setContentView(getLayoutId());
        // The static field holds the most recently created activity until it is destroyed; each
        // later onCreate replaces it.
        netStatus = this;
        //将Activity添加到Activity管理器
        ActivityMengerUtils.getActivityMengerUtils().addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initImmersionBar();
        initView();
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.bg_white)
                .barAlpha(0.2f)
                .navigationBarColor(R.color.bg_white)
                .statusBarDarkFont(true,0.2f)
                //解决软键盘与底部输入框冲突问题
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .fitsSystemWindows(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();  //在BaseActivity里销毁
        // The identity check keeps a newer activity's reference from being wiped when an older one
        // is destroyed.
        if (netStatus == this) {
            netStatus = null;
        }
    }

    /**
     * net change 网络状态变更监听
     * netMobile  网络类型
     */
    @Override
    public void getNetStatus(int netMobile) {
        // Stores the last network type passed to the NetStatus callback.
        status = netMobile;

    }

    /**
     * 解决app中字体大小与系统字体大小相关联的问题
     */
    @Override
    public Resources getResources() {
        // 解决app中字体大小与系统字体大小相关联的问题
        Resources res = super.getResources();
        Configuration config = new Configuration();
        // setToDefaults sets fontScale to 1, and updateConfiguration applies that to the shared
        // Resources every time they are fetched.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
    /**
     * 判断手机横屏竖屏
     */
    public boolean isPortrait() {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
