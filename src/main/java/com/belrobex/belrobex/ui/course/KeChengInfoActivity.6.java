package com.belrobex.belrobex.ui.course;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengMuLuBean;
import com.belrobex.belrobex.model.kecheng.VideoDownlodeSanJiBean;
import com.belrobex.belrobex.model.kecheng.VideoSaveTimeBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.base.MyApplication;
import com.belrobex.belrobex.utils.NoScrollViewPager;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.TitleFragmentPagerAdapter;
import com.belrobex.belrobex.utils.downlode.DownloadService;
import com.belrobex.belrobex.view.fragment.base.kecheng.KeChengPingJiaFragment;
import com.belrobex.belrobex.view.fragment.base.kecheng.KeJianWenDaFragment;
import com.belrobex.belrobex.view.fragment.kecheng.KeChengBiJiFragment;
import com.belrobex.belrobex.view.fragment.kecheng.KeChengMuLuFragment;
import com.belrobex.belrobex.view.fragment.kecheng.KeJianJieShaoFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Course detail screen. It shows the tabbed course pages and plays videos through a
 * DWIjkMediaPlayer drawing to a TextureView surface. Per-video play positions and watch countdowns
 * are kept in preferences through PrettyBoy.
 */
public class KeChengInfoActivity extends BaseActivity implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener ,OnDreamWinErrorListener {
     TextView tv_desc_01;
     TextView tv_desc_02;
     TextView tv_desc_03;
     TextView tv_desc_04;
     TabLayout tab;
     NoScrollViewPager viewpager;
     RelativeLayout tv_video_no_data;
     String videoTitle;
     String jiaoShiName;
     KeChengMuLuFragment keChengMuLuFragment;
     KeJianJieShaoFragment keJianJieShaoFragment;
     KeChengPingJiaFragment keChengPingJiaFragment;
     KeJianWenDaFragment keJianWenDaFragment;
     KeChengBiJiFragment keChengBiJiFragment;
     List<Fragment> fragments = new ArrayList<>();
     LinearLayout ll_desc_03;
     String keChengId = null;
     String isLive = null;
     String orderId = null;
     String keShiId = "";
     String pdfUrl="";
     private String verificationCode = null;
     String erJiTitleError;
     String videoIdError;
     String nameError;
     String selectShiPinIdError;
     String subject_idError;
     int tabType = 0;
     String shiPinId = null;
     KeChengMuLuBean bean = null;
     int groupPosition;
     int childPosition;
     private TextView tv_video_title;
     String erJiName = "";
     String subject_ID = "";
     int chongXinGroupPosition;
     int chongXinChildPosition;
     String saveTime = "";
     Map<String, Object> map = new HashMap<>();
     String complete_timeError = "";
     String is_completeError = null;
     ImageView ivPlayPauseBtn;
     private LinearLayout ll_load_video;
     LinearLayout.LayoutParams params;
     private DWIjkMediaPlayer player;
     RelativeLayout rlNextPlay;
     RelativeLayout rl_play;
     private Surface surface;
     private String USERID = "YOUR_USER_ID";
     private String API_KEY = "YOUR_API_KEY";
     private float currentSpeed = 1.0F;
     private String logoUrl = "";
     String dowloadTitle = "";
     String downlodeVideoId = "";
     CountDownTimer saveTimer = null;
     int liveType = 0;
     /**
      * Play position stored for saveVideoId in the "savePlayTime" list whenever play starts
      * another video.
      */
     long savePlayTime = 0L;
     String saveVideoId = "";

    public void play(String videoId, String videoTitle, String courseId, String secondTitle, String subFeatureId, String isComplete, String completeTime, int grop, int child) {
        currentSpeed = (float) 1.0;
        chongXinGroupPosition = grop;
        chongXinChildPosition = child;
        groupPosition = chongXinGroupPosition;
        childPosition = chongXinChildPosition;

        PrettyBoy.clearString(KeChengInfoActivity.this, "saveTime_huiFang");
        // Pause, stop and reset bring the player back to idle, which a new source needs before
        // setVideoPlayInfo and prepareAsync. The surface is set again after the reset.
        player.pause();
        player.stop();
        player.reset();
        player.setVideoPlayInfo(videoId, USERID, API_KEY, verificationCode, this);
        player.setSurface(surface);
        ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
        liveType = 0;
        videoIdError = videoId;
        nameError = videoTitle;
        selectShiPinIdError = courseId;
        erJiTitleError = secondTitle;
        subject_idError = subFeatureId;
        is_completeError = isComplete;
        complete_timeError = completeTime;
        tv_video_no_data.setVisibility(View.GONE);
        rl_play.setVisibility(View.VISIBLE);
        rlNextPlay.setVisibility(View.GONE);
        ll_load_video.setVisibility(View.VISIBLE);
        // Reset comes before prepareAsync, so the new video is prepared against a freshly reset
        // DRM server.
        MyApplication.getDRMServer().reset();
        player.prepareAsync();
        tv_video_title.setText(videoTitle);
        dowloadTitle = videoTitle;
        erJiName = secondTitle;
        downlodeVideoId = videoId;
        subject_ID = subFeatureId;


        // Runs only when saveVideoId is set. It rewrites the "savePlayTime" list so saveVideoId
        // appears exactly once, at the end, with savePlayTime as its time. Stored entries with a
        // null video id are dropped.
        if (!saveVideoId.equals("")) {
            List<Long> saveTimeList = new ArrayList<>();
            List<String> saveVideoIdList = new ArrayList<>();
            saveTimeList.clear();
            saveVideoIdList.clear();
            String timeSaveShiPinID = PrettyBoy.getString(KeChengInfoActivity.this, "savePlayTime", null);
            if (timeSaveShiPinID != null) {
                VideoSaveTimeBean timeSaveShiPinBeans = new Gson().fromJson(timeSaveShiPinID, VideoSaveTimeBean.class);

                if (timeSaveShiPinBeans.getDataBean().size() > 0) {
                    for (int r = 0; r < timeSaveShiPinBeans.getDataBean().size(); r++) {
                        if (timeSaveShiPinBeans.getDataBean().get(r).getVideoId() != null) {
                            if (saveVideoId.equals("")) {
                                if (!timeSaveShiPinBeans.getDataBean().get(r).getVideoId().equals(videoId)) {
                                    saveTimeList.add(timeSaveShiPinBeans.getDataBean().get(r).getTime());
                                    saveVideoIdList.add(timeSaveShiPinBeans.getDataBean().get(r).getVideoId());
                                }
                            } else {
                                if (!timeSaveShiPinBeans.getDataBean().get(r).getVideoId().equals(saveVideoId)) {
                                    saveTimeList.add(timeSaveShiPinBeans.getDataBean().get(r).getTime());
                                    saveVideoIdList.add(timeSaveShiPinBeans.getDataBean().get(r).getVideoId());
                                }
                            }
                        }
                    }
                }
            }
            // The new entry is appended last, after every other video's entry has been copied over
            // unchanged.
            saveTimeList.add(savePlayTime);
            if (saveVideoId.equals("")) {
                saveVideoIdList.add(videoId);
            } else {
                saveVideoIdList.add(saveVideoId);
            }
            VideoSaveTimeBean timeSaveShiPinBean = new VideoSaveTimeBean();

            List<VideoSaveTimeBean.DataBean> dataBeans = new ArrayList<>();
            // saveTimeList and saveVideoIdList are filled in step, so index a pairs a time with
            // its video id.
            for (int a = 0; a < saveTimeList.size(); a++) {
                VideoSaveTimeBean.DataBean timeSaveShiPinBean1 = new VideoSaveTimeBean.DataBean();
                timeSaveShiPinBean1.setTime(saveTimeList.get(a));
                timeSaveShiPinBean1.setVideoId(saveVideoIdList.get(a));
                dataBeans.add(timeSaveShiPinBean1);
            }
            timeSaveShiPinBean.setDataBean(dataBeans);
            PrettyBoy.clearString(KeChengInfoActivity.this, "savePlayTime");
            PrettyBoy.saveString(KeChengInfoActivity.this, "savePlayTime", new Gson().toJson(timeSaveShiPinBean));
        }
        shiPinId = courseId;
        // isComplete must not be null. "0" starts the countdown, and any other value only cancels
        // the running timer. When isComplete is "0", completeTime must parse as a long.
        if (isComplete.equals("0")) {

            long time = Long.parseLong(completeTime);
            // Only one timer may run. onTick writes under the shiPinId field, which was already
            // switched to the new course id above, so a leftover timer from the last video would
            // write its count under the new id.
            if (saveTimer != null) {
                saveTimer.cancel();
            }
            List<String> saveShiPinId = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            String timeSaveShiPinID = PrettyBoy.getString(KeChengInfoActivity.this, "saveShiPinJinDu", null);
            if (timeSaveShiPinID != null) {
                saveShiPinId.clear();
                // The field map is rebuilt from the stored JSON and written back, so onTick adds
                // to the progress already saved for other courses instead of dropping it. Without
                // stored JSON, the field map keeps its current entries.
                this.map.clear();
                map.clear();
                map = PrettyBoy.getMapForJson(timeSaveShiPinID);
                for (String key : map.keySet()) {
                    saveShiPinId.add(key);
                }
                for (int i = 0; i < saveShiPinId.size(); i++) {
                    this.map.put(saveShiPinId.get(i), map.get(saveShiPinId.get(i)));
                }
                PrettyBoy.clearString(KeChengInfoActivity.this, "saveShiPinJinDu");
                PrettyBoy.saveString(KeChengInfoActivity.this, "saveShiPinJinDu", new Gson().toJson(this.map));
                // A remaining-seconds value saved earlier for this course id replaces
                // completeTime, so the countdown resumes where it stopped instead of restarting.
                // An empty value falls back to completeTime.
                if (this.map.get(courseId) != null) {
                    if (!this.map.get(courseId).equals("") ) {
                        // Values come back from JSON as plain objects, hence String.valueOf. A
                        // non-numeric value throws NumberFormatException.
                        time = Long.parseLong(String.valueOf(this.map.get(courseId)));
                    }
                }
            }
            // completeTime and the stored values count seconds, so the timer runs for time × 1000
            // ms and ticks every second. With completeTime "90" and nothing stored, each tick
            // writes the seconds left under the current shiPinId, counting down from about 90.
            saveTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    saveTime = String.valueOf(millisUntilFinished / 1000);
                    KeChengInfoActivity.this.map.put(shiPinId, saveTime);
                    PrettyBoy.clearString(KeChengInfoActivity.this, "saveShiPinJinDu");
                    PrettyBoy.saveString(KeChengInfoActivity.this, "saveShiPinJinDu", new Gson().toJson(KeChengInfoActivity.this.map));
                    Log.e("chen", "playSaveTime------------------" + saveTime);
                }

                @Override
                public void onFinish() {
                    saveXueXiJinDu("", "0");
                }
            };
            saveTimer.start();
        } else {
            // Completed videos get no timer. Cancelling here also stops the previous video's timer
            // from writing under the new shiPinId.
            if (saveTimer != null) {
                saveTimer.cancel();
            }
        }
    }

    /**
     * split holds the tab titles handed to the adapter, and its length picks the layout. Three
     * titles give details, catalog and reviews, with the third label hidden (tabType 0). Any other
     * length gives catalog, Q&A, notes and reviews (tabType 1). Fragments are added in the same
     * order as the labels, so split must list its titles in that order.
     */
    private void initViewPageFragment(String[] split, String desc, String historyShiPinId,int isShouFei,int isPingJia) {

        if (split.length == 3) {
            tabType = 0;
            tv_desc_01.setText("详情");
            tv_desc_02.setText("目录");
            ll_desc_03.setVisibility(View.GONE);
            tv_desc_04.setText("评价");
            keJianJieShaoFragment = new KeJianJieShaoFragment();
            Bundle desc01 = new Bundle();
            desc01.putString("desc", desc);
            keJianJieShaoFragment.setArguments(desc01);
            fragments.add(keJianJieShaoFragment);


            keChengMuLuFragment = new KeChengMuLuFragment();
            Bundle keChengIdBundle01 = new Bundle();
            keChengIdBundle01.putString("keChengId", keChengId);
            keChengIdBundle01.putString("isLive", isLive);
            keChengIdBundle01.putString("historyShiPinID", historyShiPinId);
            keChengMuLuFragment.setArguments(keChengIdBundle01);
            fragments.add(keChengMuLuFragment);


            keChengPingJiaFragment = new KeChengPingJiaFragment();
            Bundle orderIdBundle = new Bundle();
            orderIdBundle.putString("keChengId", keChengId);
            orderIdBundle.putString("orderId", orderId);
            orderIdBundle.putInt("isPay", isShouFei);
            orderIdBundle.putInt("isPingJia", isPingJia);
            keChengPingJiaFragment.setArguments(orderIdBundle);
            fragments.add(keChengPingJiaFragment);

        } else {
            tabType = 1;
            tv_desc_01.setText("目录");
            tv_desc_02.setText("问答");
            tv_desc_03.setText("笔记");
            ll_desc_03.setVisibility(View.VISIBLE);
            tv_desc_04.setText("评价");

            keChengMuLuFragment = new KeChengMuLuFragment();
            Bundle keChengIdBundle = new Bundle();
            keChengIdBundle.putString("keChengId", keChengId);
            keChengIdBundle.putString("isLive", isLive);
            keChengIdBundle.putString("historyShiPinID", historyShiPinId);
            keChengMuLuFragment.setArguments(keChengIdBundle);
            fragments.add(keChengMuLuFragment);

            keJianWenDaFragment = new KeJianWenDaFragment();
            Bundle keShiIDBundle = new Bundle();
            keShiIDBundle.putString("keShiId", keShiId);
            keShiIDBundle.putString("pdfUrl", pdfUrl);
            keShiIDBundle.putInt("isPay", isShouFei);
            keShiIDBundle.putString("keChengId", keChengId);
            keJianWenDaFragment.setArguments(keShiIDBundle);
            fragments.add(keJianWenDaFragment);

            keChengBiJiFragment = new KeChengBiJiFragment();
            Bundle keChengIdBundle01 = new Bundle();
            keChengIdBundle01.putString("keChengId", keChengId);
            keChengIdBundle01.putString("keShiId", keShiId);
            keChengIdBundle01.putInt("isPay", isShouFei);
            keChengBiJiFragment.setArguments(keChengIdBundle01);
            fragments.add(keChengBiJiFragment);

            keChengPingJiaFragment = new KeChengPingJiaFragment();
            Bundle orderIdBundle = new Bundle();
            orderIdBundle.putString("keChengId", keChengId);
            orderIdBundle.putString("orderId", orderId);
            orderIdBundle.putInt("isPay", isShouFei);
            orderIdBundle.putInt("isPingJia", isPingJia);
            keChengPingJiaFragment.setArguments(orderIdBundle);
            fragments.add(keChengPingJiaFragment);
        }
        TitleFragmentPagerAdapter titleFragmentPagerAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, split);
        viewpager.setAdapter(titleFragmentPagerAdapter);
        tab.setupWithViewPager(viewpager);
    }

    /**
     * Skips the request when the cached "response" tree already holds downlodeVideoId at its third
     * level, and shows a toast that the file exists. Otherwise it posts the course and video
     * details together with the previous cache data, or "" when there is none.
     */
    public void downloadFile() {
        String response = PrettyBoy.getString(KeChengInfoActivity.this, "response", null);
        if (response != null) {
            VideoDownlodeSanJiBean videoDownlodeSanJiBean = new Gson().fromJson(response, VideoDownlodeSanJiBean.class);
            if (videoDownlodeSanJiBean.getData().size() > 0) {
                for (int m = 0; m < videoDownlodeSanJiBean.getData().size(); m++) {
                    for (int x = 0; x < videoDownlodeSanJiBean.getData().get(m).getChild().size(); x++) {
                        for (int n = 0; n < videoDownlodeSanJiBean.getData().get(m).getChild().get(x).getChild().size(); n++) {
                            if (videoDownlodeSanJiBean.getData().get(m).getChild().get(x).getChild().get(n).getVideo_id().equals(downlodeVideoId)) {
                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "该文件已存在");
                                return;
                            }
                        }
                    }
                }
            }
        }
        String data = PrettyBoy.getString(KeChengInfoActivity.this, "data", null);
        Map<String, String> stringStringMap = new HashMap<>();
        if (data != null) {
            stringStringMap.put("cachedata", data);
        } else {
            stringStringMap.put("cachedata", "");
        }
        stringStringMap.put("course_id", keChengId);
        stringStringMap.put("course_title", videoTitle);
        stringStringMap.put("course_pic", logoUrl);
        stringStringMap.put("course_teacher", jiaoShiName);
        stringStringMap.put("subject_id", subject_ID);
        stringStringMap.put("subject_title", erJiName);
        stringStringMap.put("video_id", downlodeVideoId);
        stringStringMap.put("video_title", dowloadTitle);
        OkHttpUtils.post()
                .url(URL.arrangementCache)
                .params(stringStringMap)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            String code = jsonObject.optString("code");
                            // Any code other than "1" shows the server's message. A body that is
                            // not JSON only prints the stack trace.
                            if (!code.equals("1")){
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this,message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Log.e("chen", "-------------下载-----------" + response);
                        VideoDownlodeSanJiBean videoDownlodeSanJiBean = new Gson().fromJson(response, VideoDownlodeSanJiBean.class);
                        // Only a code of "1" replaces the stored "response" and "data". On any
                        // other code the cached tree stays as it was, so the duplicate check above
                        // keeps using it.
                        if (videoDownlodeSanJiBean.getCode().equals("1")) {
                            PrettyBoy.remove(KeChengInfoActivity.this, "response");
                            PrettyBoy.remove(KeChengInfoActivity.this, "data");
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String data = jsonObject.optString("data");
                                PrettyBoy.saveString(KeChengInfoActivity.this, "data", data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            PrettyBoy.saveString(KeChengInfoActivity.this, "response", response);
                        }
                    }
                });
        // The toast, the static fields and the service start run right away, not after the server
        // replies, since execute with a callback is asynchronous.
        PrettyBoy.showShortToastCenter(this, "文件已加入下载列表");
        // The video id and title reach DownloadService through static fields on PrettyBoy, and
        // they are set before startService.
        PrettyBoy.downlodeVideoId = downlodeVideoId;
        PrettyBoy.dowloadTitle = dowloadTitle;
        Intent intent = new Intent(this, DownloadService.class);
        startService(intent);
    }

    /**
     * Posts the path to mHandler from a new thread as a message with what 1 and the path as obj.
     * The handler processes it on its own looper, not on this thread.
     */
    private void mHandlerdownlode(final String downloadPath) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Log.e("chen", "-----------asd----------------" + "1111111");
                Message message = new Message();
                message.what = 1;
                message.obj = downloadPath;
                mHandler.sendMessage(message);
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * True only when the permission is currently granted.
     */
    public boolean checkPermission(String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
