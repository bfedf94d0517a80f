/*
 * Runs the settings screen. It shows the cache size and the installed version name, switches JPush
 * notifications on and off, clears the cache, opens the policy, agreement and about pages, logs
 * the user out, and checks the server for an update. Every bound click goes to onViewClicked,
 * which chooses what to do by view id. The update check posts to URL.updateAndroid and compares
 * the server's integer version with the installed versionCode. If the server's version is newer,
 * it shows a popup whose upgrade button passes the download url to VersionUpdate.get. onResume
 * reads the push state again each time the screen returns, so the switch icon matches JPush.
 */
package com.belrobex.belrobex.ui.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.BanBenBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.login.LoginActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.VersionUpdate;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SetActivity extends BaseActivity {


    @BindView(R.id.iv_kai_guan)
    ImageView ivKaiGuan;
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.rl_yin_si_btn)
    RelativeLayout rlYinSiBtn;
    @BindView(R.id.rl_xie_yi_btn)
    RelativeLayout rlXieYiBtn;
    @BindView(R.id.rl_huan_cun_btn)
    RelativeLayout rlHuanCunBtn;
    @BindView(R.id.rl_ban_ben_btn)
    RelativeLayout rlBanBenBtn;
    @BindView(R.id.rl_about_btn)
    RelativeLayout rlAboutBtn;
    @BindView(R.id.rl_pingfen_btn)
    RelativeLayout rlPingfenBtn;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;
    @BindView(R.id.rl_tui_song_kai_guan_btn)
    LinearLayout rlTuiSongKaiGuanBtn;
    @BindView(R.id.rl_an_quan_btn)
    RelativeLayout rlAnQuanBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the Unbinder so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stopped push service maps to 1 and a running one to 0, and the icon is chosen from
        // that value.
        ts_type = JPushInterface.isPushStopped(getApplicationContext()) ? 1 : 0;
        ivKaiGuan.setImageResource(ts_type == 1 ? R.mipmap.ts_close_icon : R.mipmap.ts_open_icon);

    }


    @Override
    public void initView() {
        // These three views are found directly by id and are not bound with @BindView.
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvHuanCun = findViewById(R.id.tv_huan_cun);
        tv_ban_ben = findViewById(R.id.tv_ban_ben);


        tvTabTitle.setText("设置");

        String totalCacheSize;

//缓存多少

        try {
            // The cache size text comes from PrettyBoy; if reading it throws, the label keeps the
            // text from the layout.
            totalCacheSize = PrettyBoy.getTotalCacheSize(this);

            tvHuanCun.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String appVersionName = getAppVersionName(this);

        tv_ban_ben.setText("版本v" + appVersionName);

        versionUpdate = new VersionUpdate(this);


    }

    /**
     * The update popup is kept in a field so its own click and dismiss listeners can close it.
     */
    private PopupWindow goodsSpecPop;
    TextView tv_ban_ben, tvTabTitle, tvHuanCun;
    Unbinder unbinder;
    VersionUpdate versionUpdate;

    /**
     * Read again from JPush in onResume, so it follows the current push state.
     */
    int ts_type = 0;//0 打开   1关闭

    @OnClick({R.id.rl_yin_si_btn, R.id.rl_xie_yi_btn, R.id.rl_huan_cun_btn, R.id.rl_ban_ben_btn, R.id.ll_back_btn, R.id.rl_about_btn,
            R.id.tv_exit_login, R.id.rl_tui_song_kai_guan_btn, R.id.rl_pingfen_btn, R.id.rl_an_quan_btn})
    public void onViewClicked(View view) {
        // Each case matches one of the ids listed in @OnClick above; ids not in that list never
        // reach this method.
        switch (view.getId()) {
            case R.id.rl_an_quan_btn:
                Intent intentFuwu = new Intent(this, AnQuanCenterActivity.class);
                intent = new Intent(intentFuwu);
                startActivity(intent);
                break;
            case R.id.rl_pingfen_btn:


                break;
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.rl_yin_si_btn:
                //隐私政策
                intent = new Intent(this, YinSiZhengCeActivity.class);
                // The privacy, agreement and about rows all open YinSiZhengCeActivity, told apart
                // only by the type extra "0", "1" or "2".
                intent.putExtra("type", "0");
                startActivity(intent);

                break;

            case R.id.rl_xie_yi_btn:
                intent = new Intent(this, YinSiZhengCeActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);


                break;
            case R.id.rl_huan_cun_btn:
                //缓存
                PrettyBoy.clearAllCache(SetActivity.this);
                tvHuanCun.setText("0 M");
                PrettyBoy.showShortToastCenter(this, "清理成功");
                break;

            case R.id.rl_ban_ben_btn:

                getHouTaiVersionCode();

                break;
            case R.id.rl_tui_song_kai_guan_btn:
                //消息推送
                if (ts_type == 0) {
                    JPushInterface.stopPush(getApplicationContext());
                    ts_type = 1;
                    ivKaiGuan.setImageResource(R.mipmap.ts_close_icon);
                    PrettyBoy.showShortToastCenter(this, "推送消息已关闭");


                } else {
                    ts_type = 0;
                    JPushInterface.resumePush(getApplicationContext());
                    ivKaiGuan.setImageResource(R.mipmap.ts_open_icon);

                    PrettyBoy.showShortToastCenter(this, "推送消息已打开");


                }



                break;
            case R.id.rl_about_btn:
                //关于我们
                intent = new Intent(this, YinSiZhengCeActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);

                break;
            case R.id.tv_exit_login:

                // Logout removes the five stored keys, then starts the login screen with NEW_TASK
                // and CLEAR_TASK, so the whole back stack, this screen included, is removed and
                // Back cannot return to it.
                PrettyBoy.clearString(SetActivity.this, "userId");
                PrettyBoy.clearString(SetActivity.this, "wxCode");
                PrettyBoy.clearString(SetActivity.this, "heard");
                PrettyBoy.clearString(SetActivity.this, "nickname");
                PrettyBoy.clearString(SetActivity.this, "token");
                intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                break;
        }
    }

    /**
     * One Intent field is shared by the navigation cases; each case replaces it before starting
     * the next screen.
     */
    Intent intent;

    /**
     * 版本接口信息
     */
    private void getHouTaiVersionCode() {
        // The parameter map is empty, so the post sends no form fields.
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.post()
                .url(URL.updateAndroid)
                .params(params)

                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // This first parse only shows the server message when code is not "1".
                            // The Gson parse below runs whenever the body is a JSON object.
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            // Any code other than "1" shows the server's message as a toast, but
                            // the method still goes on to the Gson parse below.
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");

                                PrettyBoy.showShortToastCenter(SetActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not a JSON object stops here, before Gson is given
                            // it.
                            return;
                        }
                        Log.e("chen", "版本——————" + response);

                        BanBenBean bean = new Gson().fromJson(response, BanBenBean.class);

                        if (bean.getCode().equals("1")) {
                            // When code is "1", app_version_int is compared with the installed
                            // versionCode. For example, a server value of 12 against an installed
                            // 11 opens the popup showing app_version, while 11 against 11 shows
                            // the "up to date" toast.
                            String app_version = bean.getData().getApp_version();
//如果有新版本
                            if (bean.getData().getApp_version_int() > getAppVersionCode(SetActivity.this)) {

                                popWindow(bean.getData().getApp_url(), app_version, bean.getData().getApp_intro());
                            } else {
                                PrettyBoy.showShortToastCenter(SetActivity.this, "已是最新版本");
                            }

                        }
                    }
                });
    }

    /**
     * Reads versionCode from PackageManager; if anything throws, it returns 0, so then any
     * positive server version counts as newer.
     */
    public static int getAppVersionCode(Context context) {
        //注意，这里是VersionCode，不是VersionName
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Reads versionName the same way and returns null if the lookup throws.
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }


    /**
     * url is the download link used by the upgrade button, banbenhao the version text shown in the
     * popup, and desc the intro text shown under it.
     */
    public void popWindow(final String url, String banbenhao, String desc) {
        View popView = LayoutInflater.from(SetActivity.this).inflate(R.layout.pop_ban_ben_sheng_ji, null);

        goodsSpecPop = new PopupWindow(popView);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key events, so Back closes it.
        goodsSpecPop.setFocusable(true);


        TextView tv_ban_ben_hao = popView.findViewById(R.id.tv_ban_ben_hao);
        TextView tv_desc_01 = popView.findViewById(R.id.tv_desc_01);
        TextView tv_desc_02 = popView.findViewById(R.id.tv_desc_02);
        TextView tv_sheng_ji_btn = popView.findViewById(R.id.tv_sheng_ji_btn);
        LinearLayout ll_cancel_btn = popView.findViewById(R.id.ll_cancel_btn);

        tv_ban_ben_hao.setText(banbenhao);
        tv_desc_01.setText(desc);

        tv_sheng_ji_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
                VersionUpdate.get(url);

            }
        });
        ll_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
            }
        });



        // Dims the activity window to half opacity while the popup is open. The dismiss listener
        // sets it back to 1, whether the popup is closed by upgrade, by cancel or by a touch
        // outside.
        setBackgroundAlpha(0.5f);
        ///添加pop拉起关闭时间
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //此处为pop关闭时的处理操作，
                setBackgroundAlpha(1);

                goodsSpecPop.dismiss();
            }
        });
        View view = LayoutInflater.from(SetActivity.this).inflate(R.layout.activity_set, null);


        // A non-null background together with setOutsideTouchable lets a touch outside the popup
        // close it.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        // Shown in the centre of the window with no offset.
        goodsSpecPop.showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    /**
     * Sets the alpha of this activity's whole window, from 0 (fully transparent) to 1 (opaque).
     */
    public void setBackgroundAlpha(float pop_alp) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = pop_alp;
        getWindow().setAttributes(lp);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }



}
