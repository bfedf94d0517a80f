package com.belrobex.belrobex.ui.course;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengMuLuBean;
import com.belrobex.belrobex.model.kecheng.VideoSaveTimeBean;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.kecheng.BeiSuAdapter;
import com.belrobex.belrobex.view.kecheng.QingXiDuListAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class KeChengInfoActivity extends BaseActivity implements TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, OnDreamWinErrorListener {
    Activity activity;
    Unbinder unbinder;
    private LinearLayout ll_load_video;
    private DWIjkMediaPlayer player;
    ImageView ivPlayPauseBtn;
    private TextView tv_play_definition;
    RecyclerView qingXiRecyView, beiSuRecyView;
    BeiSuAdapter beiSuAdapter;
    QingXiDuListAdapter adapter;
    private Surface surface;
    /**
     * 视频的当前播放的清晰度
     */
    private int currentDefinition = DWMediaPlayer.NORMAL_DEFINITION;
    private long switchDefPos = 0;
    /**
     * 视频的当前播放场速
     */
    private float currentSpeed = 1.0f;
    String playdownlodevideoId = null;
    Dialog dialog;
    String nameDesc = "清晰";
    int onResumeType = 1;
    long savePlayTime;
    String saveVideoId = "";
    private boolean isPlayVideo = true;
    String shiPinId = null;
    String isSavePlayCompleted = null;
    KeChengMuLuBean bean = null;
    CountDownTimer saveTimer = null;
    Map<String, Object> map = new HashMap<>();
    String is_completeError = null;
    int liveType = 0;
    List<String> qingXiDuList = new ArrayList<>();
    List<Integer> valueList = new ArrayList<>();

    @Override
    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }

        // Unbind views before releasing the player; the player exists only when liveType is 0.
        unbinder.unbind();
        if (liveType == 0) {
            // Pause, stop, then release. The player must not be used after release().
            player.pause();
            player.stop();
            player.release();
        }

        if (liXianSaveTimer != null) {
            liXianSaveTimer.cancel();
        }

        if (saveTimer != null) {
            saveTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Progress is saved on every stop, so leaving the screen keeps the last position.
        if (liveType == 0) {
            player.pause();
            isPlayVideo = false;
            ivPlayPauseBtn.setImageResource(R.mipmap.iv_play);
            onResumeType = 0;
            //进行播放时间的保存
            List<Long> saveTimes = new ArrayList<>();
            List<String> saveVideoIds = new ArrayList<>();
            saveTimes.clear();
            saveVideoIds.clear();
            String savePlayTime = PrettyBoy.getString(this, "savePlayTime", null);
            if (savePlayTime != null) {
                VideoSaveTimeBean oldBean = new Gson().fromJson(savePlayTime, VideoSaveTimeBean.class);
                // If no JSON is stored yet, the saved list ends up holding only the current video.
                if (oldBean.getDataBean().size() > 0) {
                    for (int i = 0; i < oldBean.getDataBean().size(); i++) {
                        if (oldBean.getDataBean().get(i).getVideoId() != null) {
                            // The current video is identified by saveVideoId when it is non-empty,
                            // otherwise by playdownlodevideoId. Its old entry is dropped here so
                            // that each video keeps one entry, and the fresh one is appended last.
                            if (!saveVideoId.equals("")) {
                                if (!oldBean.getDataBean().get(i).getVideoId().equals(saveVideoId)) {
                                    saveTimes.add(oldBean.getDataBean().get(i).getTime());
                                    saveVideoIds.add(oldBean.getDataBean().get(i).getVideoId());
                                }
                            } else {
                                if (!oldBean.getDataBean().get(i).getVideoId().equals(playdownlodevideoId)) {
                                    saveTimes.add(oldBean.getDataBean().get(i).getTime());
                                    saveVideoIds.add(oldBean.getDataBean().get(i).getVideoId());
                                }
                            }
                        }

                    }
                }
            }
            // This.savePlayTime is the long field; the local String of the same name above holds
            // the stored JSON.
            saveTimes.add(this.savePlayTime);
            if (!saveVideoId.equals("")) {
                saveVideoIds.add(saveVideoId);
            } else {
                saveVideoIds.add(playdownlodevideoId);
            }

            VideoSaveTimeBean videoSaveTimeBean = new VideoSaveTimeBean();
            List<VideoSaveTimeBean.DataBean> videoSaveTimeBeans = new ArrayList<>();
            for (int i = 0; i < saveTimes.size(); i++) {
                VideoSaveTimeBean.DataBean dataBean = new VideoSaveTimeBean.DataBean();
                dataBean.setTime(saveTimes.get(i));
                dataBean.setVideoId(saveVideoIds.get(i));
                videoSaveTimeBeans.add(dataBean);
            }
            videoSaveTimeBean.setDataBean(videoSaveTimeBeans);
            // The whole list is rewritten as one JSON string under "savePlayTime".
            PrettyBoy.clearString(KeChengInfoActivity.this, "savePlayTime");
            PrettyBoy.saveString(KeChengInfoActivity.this, "savePlayTime", new Gson().toJson(videoSaveTimeBean));

            // When "saveTime_huiFang" is stored, the per-video progress map is left untouched.
            if (PrettyBoy.getString(this, "saveTime_huiFang", null) != null) {
            } else {
                // The progress map is only written when saveTimer was running; the timer is
                // cancelled first.
                if (saveTimer != null) {
                    saveTimer.cancel();
                    List<String> videoIds = new ArrayList<>();
                    Map<String, Object> hashMap2 = new HashMap<>();
                    String saveShiPinJinDu = PrettyBoy.getString(this, "saveShiPinJinDu", null);
                    if (saveShiPinJinDu != null) {
                        videoIds.clear();
                        // The map field is rebuilt from the stored JSON, so entries for other
                        // videos survive. Only the shiPinId key is then overwritten with saveTime.
                        map.clear();
                        hashMap2.clear();
                        Map<String, Object> mapForJson = PrettyBoy.getMapForJson(saveShiPinJinDu);
                        for (String str : mapForJson.keySet()) {
                            videoIds.add(str);
                        }
                        for (int i = 0; i < videoIds.size(); i++) {
                            map.put(videoIds.get(i), mapForJson.get(videoIds.get(i)));
                        }

                        map.put(shiPinId, saveTime);

                    } else {
                        map.put(shiPinId, saveTime);
                    }
                    PrettyBoy.clearString(this, "saveShiPinJinDu");
                    PrettyBoy.saveString(this, "saveShiPinJinDu", new Gson().toJson(map));
                }
            }

            if (liXianSaveTimer != null) {
                liXianSaveTimer.cancel();
            }
        }
    }

    @Override
    protected void onResume() {
        // OnResumeType is set to 0 only in onStop, so playback restarts here only when coming back
        // from a stop. The first resume is skipped.
        if (liveType == 0 && onResumeType == 0) {
            player.start();
            isPlayVideo = true;
            ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
            //开启自动保存播放时间
            if (playdownlodevideoId == null) {
                // For online videos, is_completeError takes priority over isSavePlayCompleted. "0"
                // means not completed; any other value, or both being null, cancels saveTimer.
                if (is_completeError != null) {
                    if (this.is_completeError.equals("0")) {
                        //没有完成
                        if (map != null) {
                            //继续上次观看
                            if (!saveTime.equals("")) {
                                ContinueTime(1);
                            }
                        }
                    } else {
                        if (this.saveTimer != null) {

                            this.saveTimer.cancel();
                        }
                    }
                } else {
                    if (isSavePlayCompleted != null) {
                        if (this.isSavePlayCompleted.equals("0")) {
                            //没有完成
                            if (map != null) {
                                //继续上次观看
                                if (!saveTime.equals("")) {
                                    ContinueTime(1);
                                }
                            }
                        } else {
                            if (this.saveTimer != null) {

                                this.saveTimer.cancel();
                            }
                        }
                    } else {
                        if (this.saveTimer != null) {

                            this.saveTimer.cancel();
                        }
                    }
                }
            } else {
                // Downloaded videos (playdownlodevideoId set) call ContinueTime(0) and ignore the
                // completion flags.
                if (!saveTime.equals("")) {
                    ContinueTime(0);
                }
            }
        }
        super.onResume();
    }

    int beiSuType = 0;

    /**
     * 初始化倍数的数据
     */

    private void initAdapter() {
        beiSuAdapter = new BeiSuAdapter(this, currentSpeed);
        beiSuRecyView.setLayoutManager(new LinearLayoutManager(this));
        beiSuRecyView.setAdapter(beiSuAdapter);
        beiSuAdapter.setOnItemInfoClickListener(new BeiSuAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(int i, String s) {
                // The labels must match the adapter's text exactly. An unknown label changes no
                // speed but still closes the list.
                if (s.equals("0.5X")) {
                    player.setSpeed(0.5f);
                    currentSpeed = 0.5f;
                }

                if (s.equals("1.0X")) {
                    player.setSpeed(1.0f);
                    currentSpeed = 1.0f;
                }

                if (s.equals("1.5X")) {
                    player.setSpeed(1.5f);
                    currentSpeed = 1.5f;
                }

                if (s.equals("2.0X")) {
                    player.setSpeed(2.0f);
                    currentSpeed = 2.0f;
                }

                beiSuType = 0;
                beiSuRecyView.setVisibility(View.GONE);
            }
        });

        adapter = new QingXiDuListAdapter(this, qingXiDuList, valueList, nameDesc);
        qingXiRecyView.setLayoutManager(new LinearLayoutManager(this));
        qingXiRecyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new QingXiDuListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, String desc, int definition) {
                nameDesc = desc;
                // Only the field is reset to 1.0; the player's speed is not set here.
                currentSpeed = 1.0f;
                tv_play_definition.setText(desc);
                //                上个清晰度位置，保存继续播放
                try {
                    currentDefinition = definition;
                    // The position must be read before reset(), because reset() returns the player
                    // to idle and the position is lost.
                    switchDefPos = player.getCurrentPosition();
                    ll_load_video.setVisibility(View.VISIBLE);
                    // The surface has to be attached again after reset() before the new definition
                    // is loaded.
                    player.reset();
                    player.setSurface(surface);
                    isPrepared = true;
                    player.setDefaultDefinition(currentDefinition);
                    player.setDefinition(KeChengInfoActivity.this, definition);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                type = 0;
                isPlayVideo = true;
                ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
                qingXiRecyView.setVisibility(View.GONE);
            }
        });
    }

    int type = 0;

    boolean isPrepared = true;
    CountDownTimer liXianSaveTimer = null;

    String saveTime = "";
}
