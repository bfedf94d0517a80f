package com.belrobex.belrobex.ui.course;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengMuLuBean;
import com.belrobex.belrobex.model.kecheng.VideoSaveTimeBean;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.base.MyApplication;
import com.belrobex.belrobex.utils.HotspotSeekBar;
import com.belrobex.belrobex.utils.MultiUtils;
import com.belrobex.belrobex.utils.NoScrollViewPager;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.kecheng.QingXiDuListAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 课程详情
 */
public class KeChengInfoActivity extends BaseActivity implements TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, OnDreamWinErrorListener {
    Activity activity;
    private TextureView tv_paly_video;
    private TextView tv_portrait_current_time, tv_portrait_video_time, tv_play_definition;
    private LinearLayout ll_bottom, ll_progress_and_fullscreen, ll_load_video;
    private HotspotSeekBar sb_portrait_progress;
    private DWIjkMediaPlayer player;
    private Map<String, Integer> definitions;
    LinearLayout.LayoutParams params;
    LinearLayout.LayoutParams params2;
    Map<String, Object> map = new HashMap<>();

    LinearLayout ivBack;
    RelativeLayout rl_play;
    ImageView ivContentBtn;
    ImageView ivPlayPauseBtn;
    int landScapeMarginTop;
    int landScapeHeight;
    int videoHeight, videoWidth;
    RelativeLayout rlNextPlay;
    TabLayout tab;
    NoScrollViewPager viewpager;
    int xianType = 0;    //  1全屏
    int isPay;
    private PopupWindow goodsSpecPoppop;
    String playdownlodevideoId = null;
    String format = null;
    String nameDesc = "清晰";
    KeChengMuLuBean bean = null;
    String downlodeVideoId = "";

    CountDownTimer saveTimer = null;    //倒计时
    CountDownTimer liXianSaveTimer = null;

    String saveTime = "";
    QingXiDuListAdapter adapter;
    int lastPlayPosition = 0;
    boolean isPlayVideoAd = false;
    List<String> qingXiDuList = new ArrayList<>();
    List<Integer> valueList = new ArrayList<>();
    private boolean isPlayVideo = true;
    boolean isFullScreen = false;

    @Override
    protected void onPause() {
        if (ifInfoLoginDesc == 1) {
            finish();
        }
        super.onPause();
    }
    private void playOrPauseVideo() {
        // Pausing cancels only the save timer of the current mode: saveTimer for online playback
        // (playdownlodevideoId null), liXianSaveTimer for offline playback.
        if (player.isPlaying()) {
            player.pause();
            isPlayVideo = false;
            ivPlayPauseBtn.setImageResource(R.mipmap.iv_play);
            if (playdownlodevideoId == null) {
                if (saveTimer != null) {
                    saveTimer.cancel();//防止重复启用多个定时器，就手从新建一个定时器。
                }
            } else {
                if (liXianSaveTimer != null) {
                    liXianSaveTimer.cancel();//防止重复启用多个定时器，就手从新建一个定时器。
                }
            }
        } else {
            player.start();
            isPlayVideo = true;
            ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
            // On resume, online playback calls ContinueTime(1) only while the completion flag is
            // "0" and saveTime is non-empty. is_completeError takes precedence over
            // isSavePlayCompleted; with neither set, the timer stays cancelled.
            if (playdownlodevideoId == null) {
                if (is_completeError != null) {
                    if (is_completeError.equals("0")) {
                        if (map != null && !saveTime.equals("")) {
                            ContinueTime(1);
                        }
                    } else {
                        if (saveTimer != null) {
                            saveTimer.cancel();//防止重复启用多个定时器，就手从新建一个定时器。
                        }
                    }
                } else if (isSavePlayCompleted != null) {
                    if (isSavePlayCompleted.equals("0")) {
                        if (map != null && !saveTime.equals("")) {
                            ContinueTime(1);
                        }
                    } else {
                        if (saveTimer != null) {
                            saveTimer.cancel();//防止重复启用多个定时器，就手从新建一个定时器。
                        }
                    }
                } else {
                    if (saveTimer != null) {
                        saveTimer.cancel();//防止重复启用多个定时器，就手从新建一个定时器。
                    }
                }
            } else {
                // Offline playback calls ContinueTime(0) and needs only a non-empty saveTime.
                if (!saveTime.equals("")) {
                    ContinueTime(0);
                }
            }
        }
    }

    Timer timer;
    private VideoTask videoTask;

    /**
     * The old Timer and task are cancelled first so that two progress tasks never run at once. A
     * cancelled java.util.Timer or TimerTask cannot be scheduled again, so both are created fresh.
     * The task runs immediately and then every 1000 ms.
     */
    private void startVideoTimer() {
        cancelVideoTimer();
        timer = new Timer();
        videoTask = new VideoTask();
        timer.schedule(videoTask, 0, 1000);
    }

    private void cancelVideoTimer() {
        if (timer != null) {
            timer.cancel();
        }
        if (videoTask != null) {
            videoTask.cancel();
        }
    }

    String isSavePlayCompleted = null;//是否播放完成
    @Override
    public void onPrepared(IMediaPlayer mp) {
        // A switchDefPos of 0 means a first prepare. A positive value is the position to return to
        // after a definition switch. A negative value falls back to lastPlayPosition.
        if (mp != null) {
            if (switchDefPos == 0) {
                mp.start();
                // A saved resume position is restored only for online playback. Offline playback
                // only gets start() here.
                if (playdownlodevideoId == null) {
                    //获取数据
                    String jsons = PrettyBoy.getString(this, "savePlayTime", null);
                    // The "savePlayTime" preference holds a JSON list of video id and time pairs.
                    // Every entry whose id equals downlodeVideoId seeks to its time, so with
                    // duplicate entries the last one wins.
                    if (jsons != null) {
                        VideoSaveTimeBean bean = new Gson().fromJson(jsons, VideoSaveTimeBean.class);
                        if (bean.getDataBean().size() > 0) {
                            for (int i = 0; i < bean.getDataBean().size(); i++) {
                                if (bean.getDataBean().get(i).getVideoId() != null
                                        && bean.getDataBean().get(i).getVideoId().equals(downlodeVideoId)) {
                                    savePlayTime = bean.getDataBean().get(i).getTime();
                                    if (savePlayTime > 0) {
                                        player.seekTo(savePlayTime);
                                        player.start();
                                    }
                                }
                            }
                        }
                    }
                    // Duration and position are read after the seek, so the labels show the
                    // resumed position.
                    videoDuration = player.getDuration();
                    currentPosition = player.getCurrentPosition();
                    ll_load_video.setVisibility(View.GONE);
                    ll_progress_and_fullscreen.setVisibility(View.GONE);
                    tv_portrait_video_time.setText(MultiUtils.millsecondsToMinuteSecondStr(videoDuration));
                    tv_portrait_current_time.setText(MultiUtils.millsecondsToMinuteSecondStr(currentPosition));
                    startVideoTimer();
                }
            } else {
                if (switchDefPos > 0) {
                    player.seekTo((int) switchDefPos);
                    player.start();
                } else {
                    if (lastPlayPosition > 0) {
                        // During an ad the stored position is dropped and playback starts from the
                        // beginning.
                        if (isPlayVideoAd) {
                            lastPlayPosition = 0;
                        }
                        if (isPlayVideoAd) {
                            player.start();
                        } else {
                            player.seekTo(lastPlayPosition);
                            player.start();
                            returnListenTime = 0;
                        }
                    } else {
                        player.start();
                    }
                }
                ll_load_video.setVisibility(View.GONE);
                ll_progress_and_fullscreen.setVisibility(View.GONE);
                tv_portrait_current_time.setText(MultiUtils.millsecondsToMinuteSecondStr(switchDefPos));
                startVideoTimer();
            }

            // The video size is read on every prepare, so the layout follows the current stream.
            videoHeight = player.getVideoHeight();
            videoWidth = player.getVideoWidth();

            if (!isFullScreen) {
                setPortVideo();
            } else {
                setSize(1);
            }
            // qingXiDuList and valueList are filled in the same order, so index i of one matches
            // index i of the other. The label shown is the key whose value equals
            // currentDefinition.
            definitions = player.getDefinitions();
            if (definitions != null) {
                qingXiDuList.clear();
                valueList.clear();
                for (String key : definitions.keySet()) {
                    qingXiDuList.add(key);
                    valueList.add(definitions.get(key));
                    if (currentDefinition == definitions.get(key)) {
                        tv_play_definition.setText(key);
                    }
                }
                adapter.setData(qingXiDuList, valueList, nameDesc);
                adapter.notifyDataSetChanged();
            }
        }
    }
    @BindView(R.id.ll_play_error)
    LinearLayout llPlayError;
    @BindView(R.id.tv_error_info)
    TextView tvErrorInfo;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    int retryPlayTimes = 0;
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // The player may call back off the main thread, so all view changes are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only error -10000 is retried, and only while the network is up. The retry
                // restarts at the current position, at most 3 times, before the error panel is
                // shown.
                if (what == -10000 && retryPlayTimes < 3 && PrettyBoy.isNetworkAvailabla(KeChengInfoActivity.this)) {//播放异常，尝试重连，连接三次失败后显示失败控件
                    retryPlayTimes++;
                    player.start();
                    player.seekTo(player.getCurrentPosition());
                    isPlayVideo = true;
                    ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
                } else {
                    llPlayError.setVisibility(View.VISIBLE);
                    tvErrorInfo.setText(String.format("当前网络异常（%d）", what));
                    tvOperation.setText("重试");
                    tvOperation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The manual retry resets the counter, so later failures get three
                            // automatic attempts again.
                            retryPlayTimes = 0;
                            llPlayError.setVisibility(View.GONE);
                            player.start();
                            player.seekTo(player.getCurrentPosition());
                            isPlayVideo = true;
                            ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
                        }
                    });
                }
            }
        });
        // Returning true reports the error as handled to the player.
        return true;
    }

    @Override
    public void onPlayError(HuodeException he) {
        Log.e("KeChengInfo", "视频播放错误日志--------" + he);
    }

    private void setLandScape() {
        sb_portrait_progress.setHotspotShown(true);
        // Offline playback keeps the window flags and orientation and only enlarges the player
        // area.
        if (playdownlodevideoId == null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The portrait height and top margin are saved here before being overwritten, because
        // setPortrait restores them. setLandScape must therefore run before setPortrait.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_play.getLayoutParams();
        landScapeHeight = layoutParams.height;
        landScapeMarginTop = layoutParams.topMargin;
        layoutParams.topMargin = 0;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        rl_play.setLayoutParams(layoutParams);
        setLandScapeVideo();
        isFullScreen = true;
    }

    private void setLandScapeVideo() {
        int width = 0, height = 0;
        // The videoHeight check avoids dividing by zero before the first prepare.
        if (videoHeight > 0) {
            ViewGroup.LayoutParams layoutParams = tv_paly_video.getLayoutParams();
            if (videoWidth < 800) {
                width = MultiUtils.getScreenWidth(activity);
                height = MultiUtils.getScreenHeight(activity);
                width = MultiUtils.getScreenWidth(activity);
                height = MultiUtils.getScreenHeight(activity);
            } else {
                width = LinearLayout.LayoutParams.MATCH_PARENT;
                height = LinearLayout.LayoutParams.MATCH_PARENT;
            }
            // After the swap, width holds the shorter screen side. It becomes the view height, and
            // the longer side becomes the view width.
            if (width > height) {
                int temp = width;
                width = height;
                height = temp;
            }
            // This keeps the aspect ratio in integer maths. For a 1080x2340 screen and a 640x360
            // video: 1080*640/360 = 1920, which is not above 2340, so height = 1920. The view
            // becomes 1920 wide and 1080 tall.
            if (width * videoWidth / videoHeight > height) {
                width = height * videoHeight / videoWidth;
            } else {
                height = width * videoWidth / videoHeight;
            }

            layoutParams.height = width;
            layoutParams.width = height;
            tv_paly_video.setLayoutParams(layoutParams);
        }
    }

    private void setPortrait() {
        sb_portrait_progress.setHotspotShown(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_play.getLayoutParams();
        layoutParams.topMargin = landScapeMarginTop;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = landScapeHeight;
        rl_play.setLayoutParams(layoutParams);
        setPortVideo();
        isFullScreen = false;
    }

    /**
     * The width is fixed to the shorter screen side, and the height follows the aspect ratio,
     * capped by the dp_250 height. For a 1080-wide screen, a 640x360 video and a 700px cap:
     * 1080*360/640 = 607, so the view is 1080x607.
     */
    private void setPortVideo() {
        int width = 0, height = 0;
        if (videoHeight > 0) {
            ViewGroup.LayoutParams layoutParams = tv_paly_video.getLayoutParams();
            if (videoWidth < 800) {//视频宽度小于800，直接显示大小即可
                width = MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_250);
                height = MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_250);
            } else {
                width = LinearLayout.LayoutParams.MATCH_PARENT;
                height = LinearLayout.LayoutParams.MATCH_PARENT;
            }
            int scaledWidth = width * videoWidth / videoHeight;
            width = Math.min(MultiUtils.getScreenWidth(activity), MultiUtils.getScreenHeight(activity));
            if (width * videoHeight / videoWidth > height) {
                width = height * videoWidth / videoHeight;
            } else {
                height = width * videoHeight / videoWidth;
            }
            layoutParams.height = height;
            layoutParams.width = width;
            tv_paly_video.setLayoutParams(layoutParams);
        }
    }


    /**
     * The video is fitted to the screen height, then clamped to the screen width, keeping the
     * aspect ratio. Mode 0 stretches to the full screen, 1 keeps the fit, 2 scales it to 75% and 3
     * to 50%. Any other mode keeps the fit. The mode is stored in currentVideoSizePos.
     */
    private void setSize(int mode) {
        currentVideoSizePos = mode;
        int width = 0;
        int height = 0;
        if (videoHeight > 0) {
            ViewGroup.LayoutParams layoutParams = tv_paly_video.getLayoutParams();
            height = MultiUtils.getScreenHeight(this);
            // For a 1080px-high, 2340px-wide screen and a 1280x720 video: width = 1280*1080/720 =
            // 1920, which fits. Mode 2 then gives 1440x810, because the compound multiply
            // truncates to int.
            width = videoWidth * height / videoHeight;
            int screenWidth = MultiUtils.getScreenWidth(this);
            if (width > screenWidth) {
                width = screenWidth;
                height = videoHeight * width / videoWidth;
            }
            //屏幕的原始尺寸
            if (mode == 0) {
                height = MultiUtils.getScreenHeight(this);
                width = MultiUtils.getScreenWidth(this);
            } else if (mode == 1) {
                height = 1 * height;
                width = 1 * width;
            } else if (mode == 2) {
                height *= 0.75;
                width *= 0.75;
            } else if (mode == 3) {
                height *= 0.5;
                width *= 0.5;
            }
            layoutParams.height = height;
            layoutParams.width = width;
            tv_paly_video.setLayoutParams(layoutParams);
        }
    }
    //改变透明度
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
    long savePlayTime = 0L;
    @Override
    public void onBackPressed() {
        //全屏时先退回竖屏
        if (playdownlodevideoId == null) {
            if (isFullScreen) {
                mImmersionBar = ImmersionBar.with(this);
                mImmersionBar.statusBarColor(R.color.bg_white)
                        .barAlpha(0.2f)
                        .navigationBarColor(R.color.bg_white)
                        .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                        .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                        .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)//单独指定软键盘模式
                        .fitsSystemWindows(true)//解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor(),不然状态栏为透明色
                        .navigationBarWithKitkatEnable(false)//是否可以修改安卓4.4和emui3.x手机的导航栏颜色，默认为true
                        .init();
                tab.setVisibility(View.GONE);
                viewpager.setVisibility(View.VISIBLE);
                // Paid courses (isPay 1) hide the bottom bar and show the content button. Unpaid
                // ones do the reverse.
                if (isPay == 1) {
                    ll_bottom.setVisibility(View.GONE);
                    ivContentBtn.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.VISIBLE);
                    ivContentBtn.setVisibility(View.INVISIBLE);
                }
                ivBack.setVisibility(View.VISIBLE);
                xianType = 0;
                setPortrait();
                // The player and next-play areas are reset to the dp_250 height after setPortrait
                // has restored the saved layout.
                params.height = MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_250);
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params2.height = MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_250);
                params2.width = LinearLayout.LayoutParams.MATCH_PARENT;
                rl_play.setLayoutParams(params);
                rlNextPlay.setLayoutParams(params2);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void getPermission() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // Only permissions[0] is checked. If it is missing, a toast and the explanation popup are
        // shown. Otherwise the download starts directly.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            PrettyBoy.showShortToastCenter(this, "请打开存储权限");
            selectQuanXianPop();
        } else {
            downloaderVideo();
        }
    }
    //权限提示
    private void selectQuanXianPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_quan_xian, null);
        goodsSpecPoppop = new PopupWindow(contentView);
        goodsSpecPoppop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPoppop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //弹出动画
        goodsSpecPoppop.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecPoppop.setFocusable(true);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_call = (TextView) contentView.findViewById(R.id.tv_call);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPoppop.dismiss();
            }
        });

        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPoppop.dismiss();
                getPermission2();
            }
        });

        // The window is dimmed while the popup is open. The dismiss listener restores full alpha
        // however the popup closes: cancel, confirm or an outside touch.
        setBackgroundAlpha(0.7f);
        //添加pop窗口关闭事件
        goodsSpecPoppop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPoppop.dismiss();
            }
        });
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        // A background drawable is set so that touches outside the popup can dismiss it.
        goodsSpecPoppop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPoppop.setOutsideTouchable(true);
        goodsSpecPoppop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    String is_completeError = null;

    /**
     * currentDefinition selects which definition label onPrepared shows.
     */
    private int currentDefinition = DWMediaPlayer.NORMAL_DEFINITION;
    private long switchDefPos = 0;
    private long currentPosition = 0, videoDuration = 0;

    /**
     * 返回收听的秒儿
     */
    private int returnListenTime = 0;
    /**
     * The default of 1 matches setSize mode 1, the plain fit.
     */
    int currentVideoSizePos = 1;
    /**
     * When this is 1, onPause finishes the activity as soon as it leaves the foreground.
     */
    int ifInfoLoginDesc = 0;//0不是  1是
}
