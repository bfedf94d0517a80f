package com.belrobex.belrobex.ui.course;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengMuLuBean;
import com.belrobex.belrobex.model.kecheng.LiXianSaveVideoJinDuBean;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.login.LoginActivity;
import com.belrobex.belrobex.utils.HotspotSeekBar;
import com.belrobex.belrobex.utils.MultiUtils;
import com.belrobex.belrobex.utils.PrettyBoy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class KeChengInfoActivity extends BaseActivity implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, OnDreamWinErrorListener {

    private PopupWindow goodsSpecPop2;
    PopupWindow goodsSpecPop3;
    PopupWindow goodsSpecPop4;

    private DWIjkMediaPlayer player;
    private TextView tv_portrait_current_time;
    private HotspotSeekBar sb_portrait_progress;
    private long currentPosition = 0;

    String keChengId = null;
    String playdownlodevideoId = null;
    String zuke_id = null;
    Map<String, Object> liXianmap = null;
    String shiPinId = null;

    KeChengMuLuBean bean = null;
    String downlodeVideoId = "";


    RelativeLayout rl_play;
    RelativeLayout rlNextPlay;
    CountDownTimer saveTimer = null;
    CountDownTimer liXianSaveTimer = null;
    String saveTime = "";

    /**
     * 线上保存进度
     */
    Map<String, Object> map = new HashMap<>();


    boolean isPrepared = true;
    private void getPermission2() {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        int result = ContextCompat.checkSelfPermission(this, permission[0]);
        // Only the write permission is checked. If it is missing, both are requested with request
        // code 100, and the result arrives through the activity's permission callback.
        if (result != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permission, 100);
        }

    }


    long savePlayTime = 0;
    String saveVideoId = "";

    /**
     * 确定提示（请先购买）
     */
    public void popTiShiWindow() {

        View view = LayoutInflater.from(this).inflate(R.layout.pop_wei_zuo_da, null);// 引入弹窗布局
        goodsSpecPop3 = new PopupWindow(view);
        goodsSpecPop3.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop3.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop3.setFocusable(true);

        final TextView tv_desc = view.findViewById(R.id.tv_desc);
        tv_desc.setText("请先购买后观看");


        // The notice closes itself after 2000 ms. If it was already dismissed, dismiss has no
        // further effect.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                goodsSpecPop3.dismiss();
            }
        }, 2000);

        // This notice leaves the background undimmed. The dismiss listener also restores alpha 1.0
        // in case another popup changed it.
        setBackgroundAlpha(1.0f);
        goodsSpecPop3.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                goodsSpecPop3.dismiss();
            }
        });

        View rootview = LayoutInflater.from(this).inflate(
                R.layout.activity_ke_cheng_info, null);
        // A background drawable is set so outside touches and the back key dismiss the popup on
        // older Android versions.
        goodsSpecPop3.setBackgroundDrawable(new BitmapDrawable());

        goodsSpecPop3.setOutsideTouchable(true);
        goodsSpecPop3.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    public void popLiveTiShhiWindow(String time) {

        View view = LayoutInflater.from(this).inflate(R.layout.pop_wei_zuo_da, null);// 引入弹窗布局
        goodsSpecPop4 = new PopupWindow(view);
        goodsSpecPop4.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop4.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop4.setFocusable(true);


        final TextView tv_desc = view.findViewById(R.id.tv_desc);
        final TextView tv_time = view.findViewById(R.id.tv_time);
        final LinearLayout ll_time = view.findViewById(R.id.ll_time);

        ll_time.setVisibility(View.VISIBLE);
        tv_desc.setText("直播还未开始~敬请期待~");
        // time is shown as given, followed by the live label.
        tv_time.setText(time + "   直播");


        // The notice closes itself after 2000 ms, the same as the purchase notice.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                goodsSpecPop4.dismiss();
            }
        }, 2000);

        setBackgroundAlpha(1.0f);
        goodsSpecPop4.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                goodsSpecPop4.dismiss();
            }
        });

        View rootview = LayoutInflater.from(this).inflate(
                R.layout.activity_ke_cheng_info, null);
        goodsSpecPop4.setBackgroundDrawable(new BitmapDrawable());

        goodsSpecPop4.setOutsideTouchable(true);
        goodsSpecPop4.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    /**
     * type 1 times online playback. Any other value times offline playback of playdownlodevideoId,
     * and needs player and zuke_id to be set.
     */
    public void ContinueTime(int type) {
        if (type == 1) {
            /**
             * 线上保存进度
             */
            saveTimer = new CountDownTimer((long) Long.parseLong(saveTime) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick overwrites saveTime with the seconds still left, so the next timer
                    // resumes from there. For example, a start of 600 reads "595" after five
                    // ticks.
                    saveTime = String.valueOf(millisUntilFinished / 1000);

                    // The JSON under "saveShiPinJinDu" holds one remaining-seconds entry per
                    // shiPinId. The whole map is rewritten on every tick.
                    map.put(shiPinId, saveTime);

                    PrettyBoy.clearString(KeChengInfoActivity.this, "saveShiPinJinDu");
                    PrettyBoy.saveString(KeChengInfoActivity.this, "saveShiPinJinDu", new Gson().toJson(map));
                    Log.e("chen", "playSaveTime------------------" + saveTime);
                }

                @Override
                public void onFinish() {
                    // Online progress is reported only once the countdown reaches zero.
                    saveXueXiJinDu("", "0");
                }
            }.start();
        } else {
            /**
             * 剩余时间已到（0或1秒）的离线视频不再计时
             */
            String savesp = PrettyBoy.getString(KeChengInfoActivity.this, "saveLixianShiPinJinDu", null);
            Map<String, Object> maps = new HashMap<>();
            List<String> lst = new ArrayList<>();
            if (savesp != null) {
                maps.clear();
                lst.clear();
                maps = PrettyBoy.getMapForJson(savesp);
                for (String key : maps.keySet()) {
                    lst.add(key);
                }
                for (int i = 0; i < lst.size(); i++) {
                    // A stored value of 0 or 1 means this offline video's countdown has already
                    // run out, so no new timer is started. Every value is parsed as an int, and
                    // playdownlodevideoId must be non-null here.
                    if (playdownlodevideoId.equals(lst.get(i)) && (Integer.parseInt(String.valueOf(maps.get(playdownlodevideoId))) == 0 || Integer.parseInt(String.valueOf(maps.get(playdownlodevideoId))) == 1)) {
                        return;
                    }
                }
            }


            List<LiXianSaveVideoJinDuBean.DataBean> li = new ArrayList<>();
            LiXianSaveVideoJinDuBean lbean = new LiXianSaveVideoJinDuBean();
            String lixianSave = PrettyBoy.getString(KeChengInfoActivity.this, "lixiansave", null);
            if (lixianSave != null) {
                LiXianSaveVideoJinDuBean listype = new Gson().fromJson(lixianSave, LiXianSaveVideoJinDuBean.class);
                li.clear();
                if (listype.getDataBean().size() > 0) {
                    for (int j = 0; j < listype.getDataBean().size(); j++) {
                        // The entry for the current course is dropped here and appended again
                        // below. This keeps one entry per course id in "lixiansave", with the
                        // current one last.
                        if (!playdownlodevideoId.equals(listype.getDataBean().get(j).getCourse_id())) {
                            LiXianSaveVideoJinDuBean.DataBean bean = new LiXianSaveVideoJinDuBean.DataBean();
                            bean.setZuke_id(listype.getDataBean().get(j).getZuke_id());
                            bean.setCourse_id(listype.getDataBean().get(j).getCourse_id());
                            li.add(bean);
                        }
                    }
                }
            }
            LiXianSaveVideoJinDuBean.DataBean bean1 = new LiXianSaveVideoJinDuBean.DataBean();
            bean1.setZuke_id(zuke_id);
            bean1.setCourse_id(playdownlodevideoId);
            li.add(bean1);
            lbean.setDataBean(li);
            PrettyBoy.clearString(KeChengInfoActivity.this, "lixiansave");
            PrettyBoy.saveString(KeChengInfoActivity.this, "lixiansave", new Gson().toJson(lbean));


            /**
             * 离线进度保存
             */
            List<String> lst_lixian = new ArrayList<>();
            Map<String, Object> maplixian = new HashMap<>();
            liXianmap = new HashMap<>();
            // getDuration is in milliseconds, so the default countdown is 30% of the video in
            // seconds. For example, 600000 ms gives (long)(180000.0) / 1000 = 180 s.
            long duration = (long) (0.3 * player.getDuration()) / 1000;

            String lixiantype = PrettyBoy.getString(KeChengInfoActivity.this, "saveLixianShiPinJinDu", null);
            if (lixiantype != null) {
                lst_lixian.clear();
                liXianmap.clear();
                maplixian.clear();

                Map<String, Object> map = PrettyBoy.getMapForJson(lixiantype);
                for (String key : map.keySet()) {
                    lst_lixian.add(key);
                }
                for (int i = 0; i < lst_lixian.size(); i++) {
                    liXianmap.put(lst_lixian.get(i), map.get(lst_lixian.get(i)));
                }
                // A remaining time saved by an earlier session replaces the 30% default, so the
                // countdown resumes instead of restarting. An empty string falls back to the
                // default.
                if (liXianmap.get(playdownlodevideoId) != null && !liXianmap.get(playdownlodevideoId).equals("")) {
                    duration = Long.parseLong(String.valueOf(liXianmap.get(playdownlodevideoId)));
                }
            }

            Log.e("chen", "player.getDuration()*0.0003--------------" + duration);

            // duration is in seconds and is converted to milliseconds for CountDownTimer.
            liXianSaveTimer = new CountDownTimer((long) duration * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    saveTime = String.valueOf(millisUntilFinished / 1000);

                    // liXianmap holds every stored offline entry plus this one. Rewriting it whole
                    // each tick keeps the other videos' remaining times.
                    liXianmap.put(playdownlodevideoId, saveTime);
                    PrettyBoy.clearString(KeChengInfoActivity.this, "saveLixianShiPinJinDu");
                    PrettyBoy.saveString(KeChengInfoActivity.this, "saveLixianShiPinJinDu", new Gson().toJson(liXianmap));
                    Log.e("chen", "playSaveTime------------------" + saveTime);
                }

                @Override
                public void onFinish() {

                    String savesp = PrettyBoy.getString(KeChengInfoActivity.this, "saveLixianShiPinJinDu", null);
                    String retype = PrettyBoy.getString(KeChengInfoActivity.this, "lixiansave", null);
                    Map<String, Object> mapre = new HashMap<>();
                    List<String> lstre = new ArrayList<>();
                    List<LiXianSaveVideoJinDuBean.DataBean> listre3 = new ArrayList<>();
                    LiXianSaveVideoJinDuBean lbean = new LiXianSaveVideoJinDuBean();

                    //用于更新beanSave
                    if (savesp != null) {
                        mapre.clear();
                        lstre.clear();
                        mapre = PrettyBoy.getMapForJson(savesp);
                        for (String key : mapre.keySet()) {
                            lstre.add(key);
                        }
                        for (int i = 0; i < lstre.size(); i++) {
                            if (lstre.get(i) != null && !lstre.get(i).equals("")) {
                                // Every stored value must parse as an int, or parseInt throws
                                // inside onFinish.
                                if ((Integer.parseInt(String.valueOf(mapre.get(lstre.get(i)))) == 1 || Integer.parseInt(String.valueOf(mapre.get(lstre.get(i)))) == 0) && retype != null) {
                                    LiXianSaveVideoJinDuBean liretype = new Gson().fromJson(retype, LiXianSaveVideoJinDuBean.class);
                                    if (liretype.getDataBean().size() > 0) {
                                        for (int j = 0; j < liretype.getDataBean().size(); j++) {
                                            if (lstre.get(i).equals(liretype.getDataBean().get(j).getCourse_id())) {
                                                LiXianSaveVideoJinDuBean.DataBean bean4 = new LiXianSaveVideoJinDuBean.DataBean();
                                                bean4.setZuke_id(liretype.getDataBean().get(j).getZuke_id());
                                                bean4.setCourse_id(liretype.getDataBean().get(j).getCourse_id());
                                                listre3.add(bean4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        lbean.setDataBean(listre3);
                        PrettyBoy.clearString(KeChengInfoActivity.this, "beanSave");
                        // "beanSave" is rebuilt from scratch each time, so videos no longer
                        // finished drop out.
                        PrettyBoy.saveString(KeChengInfoActivity.this, "beanSave", new Gson().toJson(lbean));

                        //判断网络是否连接
                        if (PrettyBoy.isNetworkAvailabla(KeChengInfoActivity.this))
                            saveLiXianXueXiJinDu();
                    }
                }
            }.start();
        }

    }

    public void keChengLoginTiShiPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_login_ti_ku_live, null);// 引入弹窗布局
        goodsSpecPop2 = new PopupWindow(view);
        goodsSpecPop2.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        goodsSpecPop2.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        goodsSpecPop2.setFocusable(true);

        final LinearLayout ll_close_btn, ll_cancel_btn, ll_confirm_btn;

        ll_close_btn = view.findViewById(R.id.ll_close_btn);
        ll_cancel_btn = view.findViewById(R.id.ll_cancel_btn);
        ll_confirm_btn = view.findViewById(R.id.ll_confirm_btn);


        // 确认按钮，跳转登录
        ll_confirm_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                goodsSpecPop2.dismiss();
                // This flags that login was started from this prompt. The course id is passed on
                // to LoginActivity.
                ifInfoLoginDesc = 1;
                Intent intent = new Intent(KeChengInfoActivity.this, LoginActivity.class);
                intent.putExtra("ifOpenInfo", "3");
                intent.putExtra("keChengId_Login", keChengId);
                startActivity(intent);
            }
        });

        ll_close_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goodsSpecPop2.dismiss();

            }
        });

        ll_cancel_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goodsSpecPop2.dismiss();

            }
        });
        // The screen is dimmed to 0.3 while the login prompt is open. The dismiss listener
        // restores full alpha on every way of closing it.
        setBackgroundAlpha(0.3f);
        goodsSpecPop2.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                goodsSpecPop2.dismiss();
            }
        });

        View rootview = LayoutInflater.from(this).inflate(
                R.layout.activity_ke_cheng_info, null);
        goodsSpecPop2.setBackgroundDrawable(new BitmapDrawable());

        goodsSpecPop2.setOutsideTouchable(true);
        goodsSpecPop2.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * This hides the next-video panel and shows the play panel again.
     */
    public void yinCang() {
        rlNextPlay.setVisibility(View.GONE);
        rl_play.setVisibility(View.VISIBLE);
    }

    public void yinCang2() {
        rlNextPlay.setVisibility(View.GONE);
    }

    int ifInfoLoginDesc = 0;


    private PopupWindow goodsSpecPopXiaZai;

    /**
     * This shows a notice that downloading is not yet allowed. Only the button or an outside touch
     * closes it.
     */
    public void selectPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.ke_jian_xia_zai_pop, null);// 引入弹窗布局
        goodsSpecPopXiaZai = new PopupWindow(view);
        goodsSpecPopXiaZai.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        goodsSpecPopXiaZai.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPopXiaZai.setAnimationStyle(R.style.popwin_anim_style);

        goodsSpecPopXiaZai.setFocusable(true);

        TextView tv_call = view.findViewById(R.id.tv_call);
        TextView tv_content = view.findViewById(R.id.tv_content);

        tv_content.setText("报名未满7日，不可下载，请先在线观看学习。");

        tv_call.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                goodsSpecPopXiaZai.dismiss();
            }
        });


        // The download notice dims the screen less (0.7) than the login prompt. It is undone on
        // dismiss.
        setBackgroundAlpha(0.7f);
        goodsSpecPopXiaZai.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                goodsSpecPopXiaZai.dismiss();
            }
        });

        View rootview = LayoutInflater.from(this).inflate(
                R.layout.activity_ke_cheng_info, null);
        goodsSpecPopXiaZai.setBackgroundDrawable(new BitmapDrawable());

        goodsSpecPopXiaZai.setOutsideTouchable(true);
        goodsSpecPopXiaZai.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ke_cheng_info;
    }


    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false leaves releasing the SurfaceTexture to this class rather than to the
        // TextureView.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }


    /**
     * This runs on a Timer thread, so it returns early once the activity is gone. All view and
     * player reads are posted to the UI thread.
     */
    class VideoTask extends TimerTask {
        @Override
        public void run() {
            if (!MultiUtils.isActivityAlive(KeChengInfoActivity.this)) {
                return;
            }

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // isPrepared gates every player read and progress update made by this task.
                    if(isPrepared){
                        currentPosition = player.getCurrentPosition();
                        tv_portrait_current_time.setText(MultiUtils.millsecondsToMinuteSecondStr(currentPosition));
                        // The position and duration are cast to int milliseconds for the seek bar.
                        sb_portrait_progress.setProgress((int) currentPosition, (int) player.getDuration());
                        savePlayTime = player.getCurrentPosition();
                        // The offline download id takes precedence. The online id is used only
                        // when no offline video is playing.
                        if (playdownlodevideoId == null) {
                            saveVideoId = downlodeVideoId;
                        } else {
                            saveVideoId = playdownlodevideoId;
                        }
                    }
                }
            });

        }
    }
}
