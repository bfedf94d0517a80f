/*
 * Main tab screen with four fragments in an EasyNavigationBar; it also runs a delayed one-time
 * start of the live SDK and push, a version check, and a login gate for two tabs. Tab clicks store
 * the position in btnPosition, which onBackPressed reads to choose between restarting MainActivity
 * and the two-press exit. The version check posts to the server a second after initView and shows
 * an update popup when the returned int is above the installed versionCode. Each popup dims the
 * window while shown and restores full opacity in its dismiss listener.
 */
package com.belrobex.belrobex.ui.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.bokecc.livemodule.LiveSDKHelper;
import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.google.gson.Gson;
import com.next.easynavigation.view.EasyNavigationBar;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.BanBenBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.login.LoginActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.VersionUpdate;
import com.belrobex.belrobex.utils.downlode.DownloadService;
import com.belrobex.belrobex.view.fragment.TiKuFragment;
import com.belrobex.belrobex.view.fragment.base.FourFragment;
import com.belrobex.belrobex.view.fragment.base.OneFragment;
import com.belrobex.belrobex.view.fragment.base.ThreeFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    /**
     * Set in onCreate so other classes can reach the running screen; it is never cleared here.
     */
    public static MainActivity instance = null;
    /**
     * Tab index of the last click or selectFragment call, 0 to 3; onBackPressed reads it, and it
     * starts at 0 for the first tab.
     */
    int btnPosition = 0;
    /**
     * Read from the launching intent in initView; only "5" is acted on.
     */
    String openType = null;
    //再次点击关闭APP
    private long mBackPressed;
    /**
     * Window in milliseconds within which a second back press exits; mBackPressed starts at 0, so
     * the first press always shows the toast.
     */
    private static final int TIME_EXIT = 2000;
    private EasyNavigationBar navigationBar;
    private String[] tabText = {"主页", "课程", "题库", "我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.home_no, R.mipmap.kecheng_no, R.mipmap.tike_no, R.mipmap.me_no};
    //选中时icon
    private int[] selectIcon = {R.mipmap.home_yes, R.mipmap.kecheng_yes, R.mipmap.tiku_yes, R.mipmap.me_yes};
    /**
     * Filled in initView with four fragments, one per entry of tabText.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in the delayed version-check runnable; null until then.
     */
    VersionUpdate versionUpdate;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        //首次进入时延迟初始化直播SDK和推送
        if (PrettyBoy.CCCHUSHIHUA == 0) {
            // The flag is set to 1 inside the runnable, so once it has run, later MainActivity
            // instances skip this block; the 1000 ms delay runs the init after the screen is
            // created.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PrettyBoy.CCCHUSHIHUA = 1;
                    DWLiveEngine.init(MyApplication.getContext());
                    LiveSDKHelper.initSDK(MyApplication.getContext());
                    JPushInterface.setDebugMode(true);
                    JPushInterface.init(MainActivity.this);
                }
            }, 1000);
        }
        //开启文件下载服务
        if (PrettyBoy.DOWNLODE_FILE_DEL_TYPE == 0) {
            // Started only while PrettyBoy.DOWNLODE_FILE_DEL_TYPE is 0.
            startService(new Intent(MainActivity.this, DownloadService.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        //跳转过来的唯一标识openType
        openType = getIntent().getStringExtra("openType");
        // initView runs inside BaseActivity.onCreate after setContentView, so the bar is already
        // in the layout.
        navigationBar = findViewById(R.id.navigationBar);
        fragments.add(new OneFragment());
        fragments.add(new TiKuFragment());
        fragments.add(new ThreeFragment());
        fragments.add(new FourFragment());
        // The listener passed here returns true for every tab; the listener set below on the built
        // bar carries the tab logic.
        navigationBar.titleItems(tabText)
                          .normalIconItems(normalIcon)
                          .selectIconItems(selectIcon)
                          .fragmentList(fragments)
                          .fragmentManager(getSupportFragmentManager())
                          .canScroll(false)
                          .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                              @Override
                              public boolean onTabClickEvent(View view, int position) {

                                  return true;
                              }
                          })
                          .build();

        //设置点击的Tab
        navigationBar.onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            //token值
            String token = PrettyBoy.getString(MainActivity.this, "token", null);

            // token is read once when this listener is built, so the checks below see the login
            // state from initView time; a later login inside this activity does not change it.
            @Override
            public boolean onTabClickEvent(View view, int position) {
                // Each case records the tab and sets PrettyBoy.TIKUZUOOTINUMSHUUAXIN to 1, then
                // re-applies that fragment's immersion bar through its static instance, which must
                // already exist.
                switch (position) {
                    case 0:
                        btnPosition = 0;
                        PrettyBoy.TIKUZUOOTINUMSHUUAXIN = 1;
                        OneFragment.instance.initImmersionBar();
                        break;
                    case 1:
                        btnPosition = 1;
                        PrettyBoy.TIKUZUOOTINUMSHUUAXIN = 1;
                        TiKuFragment.instance.initImmersionBar();
                        break;
                    case 2:
                        btnPosition = 2;
                        PrettyBoy.TIKUZUOOTINUMSHUUAXIN = 1;
                        //没登陆不请求网络，显示提示框
                        if (token != null) {
                            ThreeFragment.instance.initImmersionBar();
                        }
                        break;
                    case 3:
                        btnPosition = 3;
                        PrettyBoy.TIKUZUOOTINUMSHUUAXIN = 1;
                        FourFragment.instance.initImmersionBar();
                        break;
                }

                // When logged out, tab 2 shows the login prompt popup and tab 3 opens
                // LoginActivity as a new task, clearing this one; both return true, and every
                // other case returns false.
                if (token == null && btnPosition == 2) {
                    keChengLoginTiShiPop();
                    return true;
                }
                if (token == null && btnPosition == 3) {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        //openType为5时跳转到我的
        if (openType != null && openType.equals("5")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectFragment(3);
                    FourFragment.instance.initImmersionBar();
                }
            }, 500);
        }
        //检查版本更新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                versionUpdate = new VersionUpdate(MainActivity.this);
                //获取版本信息
                getHouTaiVersionCode();
            }
        }, 1000);
    }

    public EasyNavigationBar getNavigationBar() {
        return navigationBar;
    }

    /**
     * Sets btnPosition before switching so onBackPressed treats the selected tab as current; for
     * example, selectFragment(3) makes the next back press restart on the first tab.
     */
    public void selectFragment(int position) {
        btnPosition = position;
        navigationBar.selectTab(position);
    }

    @Override
    public void onBackPressed() {
        //如果登陆了，不在首页时返回首页，在首页再次点返回退出
        //如果没有登陆,在1/3界面点返回，再次点返回finish，其他返回到1界面
        String token = PrettyBoy.getString(MainActivity.this, "token", null);
        // Logged out, tabs 0 and 2 use the two-press exit and tabs 1 and 3 restart MainActivity;
        // logged in, every tab but 0 restarts it. Restarting uses NEW_TASK with CLEAR_TASK,
        // replacing this activity.
        if (token == null) {
            if (btnPosition != 0 && btnPosition != 2) {
                //回到首页
                btnPosition = 0;
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                return;
            }
            // Example: a press at time t shows the toast and stores t; a second press before t +
            // 2000 ms calls super.onBackPressed and closes the screen, while a later one shows the
            // toast again.
            if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
                super.onBackPressed();
                return;
            } else {
                Toast.makeText(MainActivity.this, "再点击一次退出", Toast.LENGTH_SHORT).show();
            }
            mBackPressed = System.currentTimeMillis();
        } else {
            if (btnPosition != 0) {
                //回到首页
                btnPosition = 0;
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                return;
            }
            if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
                super.onBackPressed();
                return;
            } else {
                Toast.makeText(MainActivity.this, "再点击一次退出", Toast.LENGTH_SHORT).show();
            }
            mBackPressed = System.currentTimeMillis();
        }
    }

    //获取版本号
    private void getHouTaiVersionCode() {
        // With no saved token, the concatenation sends the header value Bearer-null.
        final String token = PrettyBoy.getString(MainActivity.this, "token", null);
        HashMap<String, String> params = new HashMap<>();

        // The params map is empty, so the POST carries only the header.
        OkHttpUtils
                .post()
                .url(URL.updateAndroid1)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        // This first parse only shows the server message when code is not "1"; a
                        // JSON error is printed and the response is dropped.
                        try {
                            JSONObject json = new JSONObject(response);
                            String code = json.optString("code");
                            if (!code.equals("1")) {
                                String toastErroMsg = json.optString("message");
                                //显示提示信息
                                PrettyBoy.showShortToastCenter(MainActivity.this, toastErroMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Gson parses the same text a second time into BanBenBean; this path runs
                        // for every response that was valid JSON, whatever its code.
                        BanBenBean responseData = new Gson().fromJson(response, BanBenBean.class);
                        if (responseData.getCode().equals("1")) {
                            String appVersion = responseData.getData().getApp_version();
                            //查看是否有新版本
                            if (responseData.getData().getApp_version_int() > getAppVersionCode(MainActivity.this)) {
                                //弹窗提示更新
                                popWindow(responseData.getData().getApp_url(), appVersion, responseData.getData().getApp_intro());
                            }
                        }
                    }
                });
    }

    /**
     * 获得当前版本号
     */
    public static int getAppVersionCode(Context context) {
        // Stays 0 when the package lookup throws, since the catch block is empty.
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Replaced by a new PopupWindow on each popWindow call; the listeners read this field.
     */
    private PopupWindow goodsSpecPop;

    //新版本提示pop
    public void popWindow(final String url, final String version, String intro) {
        //获取自定义布局文件pop_ban_ben_sheng_ji.xml的视图
        View customView = LayoutInflater.from(this).inflate(R.layout.pop_ban_ben_sheng_ji, null);
        //创建自定义pop
        goodsSpecPop = new PopupWindow(customView);
        goodsSpecPop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key input, including back, while it is open.
        goodsSpecPop.setFocusable(true);
        TextView tvBanBenHao = customView.findViewById(R.id.tv_ban_ben_hao);
        TextView tvDesc01 = customView.findViewById(R.id.tv_desc_01);
        TextView tvDesc02 = customView.findViewById(R.id.tv_desc_02);
        TextView tvShengJiBtn = customView.findViewById(R.id.tv_sheng_ji_btn);
        LinearLayout llCancelBtn = customView.findViewById(R.id.ll_cancel_btn);
        tvBanBenHao.setText(version);
        tvDesc01.setText(intro);

        //确定
        tvShengJiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
                // Dismissing first restores the window alpha through the dismiss listener before
                // VersionUpdate.get is handed the app URL from the response.
                VersionUpdate.get(url);
            }
        });
        //取消
        llCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup; the dismiss listener restores the window.
                goodsSpecPop.dismiss();
            }
        });

        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        //设置背景半透明
        setBackgroundAlpha(0.5f);
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭时背景透明度恢复
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        // The background drawable together with setOutsideTouchable lets a tap outside close the
        // popup, which also runs the dismiss listener.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        goodsSpecPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);//这里设置显示的位置
    }

    /**
     * 设置屏幕背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's own window attributes, from 0 fully transparent to 1
        // opaque; the popups use 0.3, 0.5 and 0.7 and reset it to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //版本更新时获取权限
    private void getPermission2() {
        // Request code 100; the request is made only when write storage is not yet granted, and
        // then all three permissions are asked for together.
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
        //判断是否有存储权限
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
    }

    /**
     * 未登录时点击题库的登录提示pop
     */
    private PopupWindow goodsSpecPop2;

    public void keChengLoginTiShiPop() {
        //获取自定义布局文件pop_login_ti_ku_live.xml的视图
        View customView2 = LayoutInflater.from(MainActivity.this).inflate(R.layout.pop_login_ti_ku_live, null);
        //创建PopupWindow实例
        goodsSpecPop2 = new PopupWindow(customView2);
        goodsSpecPop2.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // Full height, unlike the update and service popups, which wrap their content.
        goodsSpecPop2.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        goodsSpecPop2.setFocusable(true);
        LinearLayout llCloseBtn = customView2.findViewById(R.id.ll_close_btn);
        LinearLayout llCancelBtn = customView2.findViewById(R.id.ll_cancel_btn);
        LinearLayout llConfirmBtn = customView2.findViewById(R.id.ll_confirm_btn);
        TextView tvTitle = customView2.findViewById(R.id.tv_title);
        TextView tvDesc01 = customView2.findViewById(R.id.tv_desc_01);
        TextView tvDesc02 = customView2.findViewById(R.id.tv_desc_02);
        TextView tvDesc03 = customView2.findViewById(R.id.tv_desc_03);

        tvTitle.setText("请登录后开始做题");
        tvDesc01.setText("同步做题足迹");
        tvDesc02.setText("更新学习进度");
        tvDesc03.setText("记录成长轨迹");

        //确定
        llConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LoginActivity as a new task with CLEAR_TASK, so this MainActivity is
                // removed from the stack.
                goodsSpecPop2.dismiss();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        //关闭
        llCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close and cancel both just dismiss, which restores the window alpha through the
                // listener.
                goodsSpecPop2.dismiss();
            }
        });
        //取消
        llCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop2.dismiss();
            }
        });

        View rootView = LayoutInflater.from(MainActivity.this).inflate(R.layout.activity_main, null);
        //设置背景半透明
        setBackgroundAlpha(0.3f);
        goodsSpecPop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭时背景透明度恢复
                setBackgroundAlpha(1f);
                goodsSpecPop2.dismiss();
            }
        });
        goodsSpecPop2.setBackgroundDrawable(new BitmapDrawable());
        // As with the update popup, a tap outside closes it and restores opacity.
        goodsSpecPop2.setOutsideTouchable(true);
        goodsSpecPop2.showAtLocation(rootView, Gravity.CENTER, 0, 0);//这里设置显示的位置
    }
    /**
     * 联系客服底部pop弹框
     */
    private PopupWindow goodsSpecPopKeFu;

    public void selectPop() {
        //获取自定义布局文件pop_ke_fu.xml的视图
        View customView = LayoutInflater.from(MainActivity.this).inflate(R.layout.pop_ke_fu, null);
        //创建pop
        goodsSpecPopKeFu = new PopupWindow(customView);
        goodsSpecPopKeFu.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        goodsSpecPopKeFu.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Uses popwin_anim_style for the show and hide animation.
        goodsSpecPopKeFu.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecPopKeFu.setFocusable(true);
        TextView tvCancel = customView.findViewById(R.id.tv_cancel);
        TextView tvCall = customView.findViewById(R.id.tv_call);
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPopKeFu.dismiss();
            }
        });
        //拨打电话
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPopKeFu.dismiss();
                //打开系统拨号界面
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Uri data = Uri.parse("tel:" + "13000000000");
                intent.setData(data);
                startActivity(intent);
            }
        });

        // Inflates fragment_one here, rather than activity_main as the other two popups do.
        View rootView = LayoutInflater.from(MainActivity.this).inflate(R.layout.fragment_one, null);
        //设置背景半透明
        setBackgroundAlpha(0.7f);
        // Restores full opacity whether the popup closes from cancel, the call button or an
        // outside tap.
        goodsSpecPopKeFu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭时背景透明度恢复
                setBackgroundAlpha(1f);
                goodsSpecPopKeFu.dismiss();
            }
        });
        goodsSpecPopKeFu.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPopKeFu.setOutsideTouchable(true);
        goodsSpecPopKeFu.showAtLocation(rootView, Gravity.CENTER, 0, 0);//这里设置显示的位置
    }
}
