package com.belrobex.belrobex.ui.course;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengMuLuBean;
import com.belrobex.belrobex.model.kecheng.VideoSaveTimeBean;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.base.MyApplication;
import com.belrobex.belrobex.utils.CustomClickListener;
import com.belrobex.belrobex.utils.HotspotSeekBar;
import com.belrobex.belrobex.utils.MultiUtils;
import com.belrobex.belrobex.utils.NoScrollViewPager;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.kecheng.BeiSuAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Course player screen. It plays an online lesson or a downloaded file through DWIjkMediaPlayer,
 * drawn on a TextureView, and adds swipe seeking, long-press 2x playback, speed selection and a
 * tabbed detail pager.
 */
public class KeChengInfoActivity extends BaseActivity implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, OnDreamWinErrorListener {
    private float absxMove;
    private float absyMove;
    Activity activity;
    BeiSuAdapter beiSuAdapter;
    RecyclerView beiSuRecyView;
    int childPosition;
    private float downX;
    private float downY;
    int groupPosition;
    LinearLayout ivBack;
    @BindView(R.id.iv_banner_bg_play)
    ImageView ivBannerBgPlay;
    ImageView ivContentBtn;
    ImageView ivGuangGaoImg;
    ImageView ivPlayPauseBtn;
    ImageView ivVideoFullScreenBtn;
    ImageView iv_anim_kuai_jin;
    ImageView iv_banner_bg;
    ImageView iv_if_shi_ting;
    private float lastX;
    private float lastY;
    LinearLayout llDownlodeBtn;
    RelativeLayout llTitle;
    private LinearLayout ll_bottom;
    private LinearLayout ll_bottom_pressbar;
    LinearLayout ll_chang_an_bei_su;
    LinearLayout ll_desc_03;
    private LinearLayout ll_load_video;
    private LinearLayout ll_progress_and_fullscreen;
    private SurfaceTexture mTexture;
    LinearLayout.LayoutParams params;
    LinearLayout.LayoutParams params2;
    private DWIjkMediaPlayer player;
    RecyclerView qingXiRecyView;
    RelativeLayout rlNextPlay;
    RelativeLayout rl_no_live;
    RelativeLayout rl_play;
    RelativeLayout rl_qing_xi;
    private HotspotSeekBar sb_portrait_progress;
    private long slideProgress;
    private Surface surface;
    TabLayout tab;
    @BindView(R.id.tv_title_next)
    TextView tvTitleNext;
    TextView tv_desc_01;
    TextView tv_desc_02;
    TextView tv_desc_03;
    TextView tv_desc_04;
    private TextView tv_live_desc;
    private TextView tv_loading;
    private TextureView tv_paly_video;
    private TextView tv_paly_video2;
    private TextView tv_play_bei_su;
    private TextView tv_play_definition;
    private TextView tv_portrait_current_time;
    private TextView tv_portrait_video_time;
    private TextView tv_slide_progress;
    RelativeLayout tv_video_no_data;
    private TextView tv_video_title;
    private float upX;
    private float upY;
    int videoHeight;
    int videoWidth;
    View view_01;
    View view_02;
    View view_03;
    View view_04;
    NoScrollViewPager viewpager;
    private float xMove;
    private float yMove;
    private long currentPosition = 0;
    private long videoDuration = 0;
    List<Fragment> fragments = new ArrayList<>();
    String keChengId = null;
    private int returnListenTime = 0;
    boolean titleVisibility = false;
    int xianType = 0;
    /**
     * This is the speed the user picked. The long-press fast-forward forces 2x and restores this
     * value on release.
     */
    private float currentSpeed = 1.0f;
    private int halfWidth = 0;
    /**
     * This is the minimum vertical step in pixels before a vertical move is taken. It is reset on
     * every touch down according to which half of the screen was touched.
     */
    private int controlChange = 70;
    private boolean isChangeBrightness = false;
    String playdownlodevideoId = null;
    String format = null;
    String playvideotitle = null;
    String zuke_id = null;
    String viewerName = "";
    boolean isVisibility = true;
    AnimationDrawable animationDrawable = null;
    int beiSuType = 0;
    private String logoUrl = "";
    KeChengMuLuBean bean = null;
    CountDownTimer saveTimer = null;
    CountDownTimer liXianSaveTimer = null;
    int tabType = 0;
    int type = 0;
    /**
     * This tracks whether the pause or the play icon is showing. It is set together with every
     * start or pause done here.
     */
    private boolean isPlayVideo = true;
    long savePlayTime = 0;
    boolean isFullScreen = false;

    /**
     * Binds views, reads the intent extras, picks online or offline playback and installs all
     * player and gesture listeners. The DRM port is set on the player before any source is given
     * to it.
     */
    @Override
    public void initView() {
        player = new DWIjkMediaPlayer();
        player.setDRMServerPort(MyApplication.getDrmServerPort());
        // The viewer name is the stored user id, or an empty string when none is stored.
        viewerName = PrettyBoy.getString(KeChengInfoActivity.this,"userId","");
        tab = findViewById(R.id.tab);
        ivGuangGaoImg = findViewById(R.id.iv_guang_gao_img);
        ll_desc_03 = findViewById(R.id.ll_desc_03);
        view_01 = findViewById(R.id.view_01);
        view_02 = findViewById(R.id.view_02);
        view_03 = findViewById(R.id.view_03);
        view_04 = findViewById(R.id.view_04);
        tv_desc_01 = findViewById(R.id.tv_desc_01);
        tv_desc_02 = findViewById(R.id.tv_desc_02);
        tv_desc_03 = findViewById(R.id.tv_desc_03);
        tv_desc_04 = findViewById(R.id.tv_desc_04);
        ll_chang_an_bei_su = findViewById(R.id.ll_chang_an_bei_su);
        iv_anim_kuai_jin = findViewById(R.id.iv_anim_kuai_jin);
        iv_banner_bg = findViewById(R.id.iv_banner_bg);
        rlNextPlay = findViewById(R.id.rl_next_play);
        iv_if_shi_ting = findViewById(R.id.iv_if_shi_ting);
        ivContentBtn = findViewById(R.id.iv_content_btn);
        ivBack = findViewById(R.id.iv_back);
        llTitle = findViewById(R.id.ll_title);
        qingXiRecyView = findViewById(R.id.qing_xi_recyView);
        beiSuRecyView = findViewById(R.id.bei_su_recyView);
        tv_video_no_data = findViewById(R.id.tv_video_no_data);
        rl_no_live = findViewById(R.id.rl_no_live);
        tv_live_desc = findViewById(R.id.tv_live_desc);
        ll_bottom = findViewById(R.id.ll_bottom);
        rl_play = findViewById(R.id.rl_play);
        ll_bottom_pressbar = findViewById(R.id.ll_bottom_pressbar);
        tv_portrait_video_time = (TextView) findViewById(R.id.tv_portrait_video_time);
        ivPlayPauseBtn = findViewById(R.id.iv_play_pause_btn);
        tv_portrait_current_time = (TextView) findViewById(R.id.tv_portrait_current_time);
        tv_paly_video = findViewById(R.id.tv_paly_video);
        tv_paly_video2 = findViewById(R.id.tv_paly_video2);
        rl_qing_xi = findViewById(R.id.rl_qing_xi);
        llDownlodeBtn = findViewById(R.id.ll_downlode_btn);
        ivVideoFullScreenBtn = findViewById(R.id.iv_video_full_screen_btn);
        tv_slide_progress = findViewById(R.id.tv_slide_progress);
        // A tap toggles the control bar and title. Both speed and definition lists are hidden
        // whichever way it goes.
        tv_paly_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVisibility){
                    isVisibility = false;
                    ll_progress_and_fullscreen.setVisibility(View.GONE);
                    tv_video_title.setVisibility(View.GONE);
                    llTitle.setVisibility(View.GONE);
                }else {
                    isVisibility = true;
                    ll_progress_and_fullscreen.setVisibility(View.VISIBLE);
                    qingXiRecyView.setVisibility(View.GONE);
                    beiSuRecyView.setVisibility(View.GONE);
                    tv_video_title.setVisibility(View.VISIBLE);
                    llTitle.setVisibility(View.VISIBLE);
                }
                qingXiRecyView.setVisibility(View.GONE);
                beiSuRecyView.setVisibility(View.GONE);
            }
        });
        tv_paly_video2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVisibility){
                    isVisibility = false;
                    ll_progress_and_fullscreen.setVisibility(View.GONE);
                    tv_video_title.setVisibility(View.GONE);
                    llTitle.setVisibility(View.GONE);
                }else {
                    isVisibility = true;
                    ll_progress_and_fullscreen.setVisibility(View.VISIBLE);
                    qingXiRecyView.setVisibility(View.GONE);
                    beiSuRecyView.setVisibility(View.GONE);
                    tv_video_title.setVisibility(View.VISIBLE);
                    llTitle.setVisibility(View.VISIBLE);
                }
                qingXiRecyView.setVisibility(View.GONE);
                beiSuRecyView.setVisibility(View.GONE);
            }
        });
        tv_loading = findViewById(R.id.tv_loading);
        tv_play_definition = (TextView) findViewById(R.id.tv_play_definition);
        tv_play_bei_su = (TextView) findViewById(R.id.tv_play_bei_su);
        sb_portrait_progress = (HotspotSeekBar) findViewById(R.id.sb_portrait_progress);
        ll_progress_and_fullscreen = (LinearLayout) findViewById(R.id.ll_progress_and_fullscreen);
        viewpager = findViewById(R.id.viewpager);
        ll_load_video = findViewById(R.id.ll_load_video);
        tv_video_title = findViewById(R.id.tv_video_title);
        qingXiRecyView.setVisibility(View.GONE);
        beiSuRecyView.setVisibility(View.GONE);

        keChengId = getIntent().getStringExtra("keChengId");
        playdownlodevideoId = getIntent().getStringExtra("playdownlodevideoId");
        format = getIntent().getStringExtra("format");
        playvideotitle = getIntent().getStringExtra("playvideotitle");
        zuke_id = getIntent().getStringExtra("zuke_id");
        fragments.clear();
        // rl_play and rlNextPlay must sit directly inside a LinearLayout, or these casts throw
        // ClassCastException. params is reused later to switch rl_play to full size.
        params = (LinearLayout.LayoutParams) rl_play.getLayoutParams();
        params2 = (LinearLayout.LayoutParams)rlNextPlay.getLayoutParams();
        //监听TextureView的SurfaceTexture事件
        tv_paly_video.setSurfaceTextureListener(this);
        // xianType starts at 0, so this block always runs on first setup. The offline branch sets
        // it to 1 and goes straight into landscape full screen.
        if (xianType == 0){
            // A missing playdownlodevideoId extra selects online playback with auto-play. Any
            // value selects the downloaded file, and auto-play is off.
            if (playdownlodevideoId == null){
                player.setAutoPlay(true);
                tv_play_definition.setVisibility(View.VISIBLE);
                //获取一个SurfaceTexture
                mTexture = tv_paly_video.getSurfaceTexture();
                player.setSurface(surface);
                ivBack.setVisibility(View.VISIBLE);
                initData();
            }else {
                mImmersionBar = ImmersionBar.with(this);
                mImmersionBar.statusBarColor(R.color.bg_white)
                        .barAlpha(0.2f)
                        .navigationBarColor(R.color.bg_white)
                        .statusBarDarkFont(true, 0.2f)//默认状态栏字体颜色为黑色
                        .keyboardEnable(true)
                        .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                        .fitsSystemWindows(false)
                        .navigationBarWithKitkatEnable(false)
                        .init();
                player.setAutoPlay(false);
                try {
                    // Title and format are joined with no separator between them, so format must
                    // carry whatever the file name needs after the title. Both must be non-null,
                    // because String.concat throws on null.
                    String path = Environment.getExternalStorageDirectory() + "/".concat(".HuodeDownload").concat("/").concat(playvideotitle).concat(format);
                    player.setDRMServerPort(MyApplication.getDrmServerPort());
                    player.setOfflineVideoPath(path,KeChengInfoActivity.this);
                    MyApplication.getDRMServer().resetLocalPlay();
                    player.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                isFullScreen = true;
                xianType = 1;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                tv_play_definition.setVisibility(View.GONE);
                tab.setVisibility(View.GONE);
                ivVideoFullScreenBtn.setVisibility(View.GONE);
                llDownlodeBtn.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                ivContentBtn.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                ll_load_video.setVisibility(View.GONE);
                // Full screen is done by stretching the player container to MATCH_PARENT in both
                // directions while the other page sections are hidden.
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                rl_play.setLayoutParams(params);
                tv_video_title.setText(playvideotitle);

                //延时操作（运行在主线程，默认延时时间为毫秒）
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The duration is read 300 ms after prepareAsync(). A duration still at 0
                        // then is reported to the user as a broken download, and no timer is
                        // started.
                        if (player.getDuration() == 0){
                            PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "视频下载出错，请删除重新下载");
                        }else {
                            tv_portrait_video_time.setText(MultiUtils.millsecondsToMinuteSecondStr(player.getDuration()));
                            String s = PrettyBoy.getString(KeChengInfoActivity.this, "savePlayTime", null);
                            if (s != null) {
                                VideoSaveTimeBean videoSaveTimeBean = new Gson().fromJson(s, VideoSaveTimeBean.class);
                                if (videoSaveTimeBean.getDataBean().size() > 0) {
                                    // The saved list is matched on video id. If several entries
                                    // match, the last one wins, and a stored time of 0 or less
                                    // leaves the video at the start.
                                    for (int i = 0; i < videoSaveTimeBean.getDataBean().size(); i++) {
                                        if (videoSaveTimeBean.getDataBean().get(i).getVideoId() != null && videoSaveTimeBean.getDataBean().get(i).getVideoId().equals(playdownlodevideoId)) {
                                            savePlayTime = videoSaveTimeBean.getDataBean().get(i).getTime();
                                            if (savePlayTime > 0) {
                                                player.seekTo(savePlayTime);
                                                player.start();
                                            }
                                        }
                                    }
                                }
                            }
                            // In this branch playdownlodevideoId is never null, so the video
                            // always ends up paused at the restored position, with the play icon
                            // showing.
                            if (playdownlodevideoId != null) {
                                player.pause();
                                isPlayVideo = false;
                                ivPlayPauseBtn.setImageResource(R.mipmap.iv_play);
                                videoHeight = player.getVideoHeight();
                                videoWidth = player.getVideoWidth();
                                setLandScape();
                            }
                            startVideoTimer();
                        }
                    }
                }, 300);
            }
        }

        //播放结束时回到开头
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Completion counts as a real end only if the position is within 1500 ms of the
                // duration. Otherwise playback resumes from the current position and the lesson is
                // not treated as finished.
                if (player.getDuration() == player.getCurrentPosition() || player.getDuration() - player.getCurrentPosition() <= 1500){
                    currentPosition = 0;
                    player.pause();
                    isPlayVideo = false;
                    ivPlayPauseBtn.setImageResource(R.mipmap.iv_play);
                    player.seekTo(currentPosition);
                    // The next-lesson panel is only shown for online playback, where
                    // playdownlodevideoId is null. A downloaded video just rewinds to 0 and
                    // pauses.
                    if (playdownlodevideoId == null){
                        if (saveTimer != null){
                            saveTimer.cancel();
                        }
                        if (liXianSaveTimer != null){
                            liXianSaveTimer.cancel();
                        }
                        rl_play.setVisibility(View.GONE);
                        rlNextPlay.setVisibility(View.VISIBLE);
                        positionDesc();
                        // The title is read through bean at groupPosition and childPosition as
                        // they stand after positionDesc(). bean must be non-null by the time an
                        // online video completes.
                        tvTitleNext.setText("播放下一讲 "+bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getName());
                        Glide.with(KeChengInfoActivity.this).load(logoUrl).into(ivBannerBgPlay);
                    }
                }else {
                    player.start();
                    player.seekTo(player.getCurrentPosition());
                    isPlayVideo = true;
                    ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
                }
                // Both save timers are stopped on any completion callback, whichever branch ran
                // above.
                String timeId = playdownlodevideoId;
                if (saveTimer != null) {
                    saveTimer.cancel();
                }
                if (liXianSaveTimer != null) {
                    liXianSaveTimer.cancel();
                }
            }
        });

        //拖动进度
        sb_portrait_progress.setOnSeekBarChangeListener(new HotspotSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(HotspotSeekBar seekBar) {
                returnListenTime = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(HotspotSeekBar seekBar, float progress) {
                // The progress is a fraction of the duration. For example, 0.25 of a 600000 ms
                // video seeks to 150000 ms. The value is truncated to int before widening back to
                // long.
                long position = ( (int) (progress * player.getDuration()));
                player.seekTo(position);
                player.start();
                isPlayVideo = true;
                ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
            }
        });

        //延时操作（运行在主线程，默认延时时间为毫秒）
        final Handler handlerr = new Handler();
        // The title bar is hidden 5 s after setup, whatever the user has done in the meantime.
        handlerr.postDelayed(new Runnable() {
            @Override
            public void run() {
                titleVisibility = false;
                tv_video_title.setVisibility(View.GONE);
                llTitle.setVisibility(View.GONE);
            }
        }, 5000);

        tv_play_bei_su.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                // beiSuType 0 means the speed list is closed. The adapter is handed currentSpeed
                // and refreshed before the list is shown, and a second tap closes it.
                if (beiSuType == 0){
                    beiSuAdapter.getData(currentSpeed);
                    beiSuAdapter.notifyDataSetChanged();
                    beiSuType = 1;
                    qingXiRecyView.setVisibility(View.GONE);
                    beiSuRecyView.setVisibility(View.VISIBLE);
                }else {
                    beiSuType = 0;
                    qingXiRecyView.setVisibility(View.GONE);
                    beiSuRecyView.setVisibility(View.GONE);
                }
            }
        });
        //长按快进
        tv_paly_video.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press only switches to 2x in full screen and when the chosen speed is
                // not already 2x. Returning true consumes it, so no click toggle follows when the
                // finger is lifted.
                if (currentSpeed != 2.0f){
                    if (isFullScreen){
                        ll_progress_and_fullscreen.setVisibility(View.GONE);
                        llTitle.setVisibility(View.GONE);
                        ll_chang_an_bei_su.setVisibility(View.VISIBLE);
                        iv_anim_kuai_jin.setImageResource(R.drawable.ke_cheng_info_chang_an_kuai_jin_anim);
                        animationDrawable = (AnimationDrawable)iv_anim_kuai_jin.getDrawable();
                        animationDrawable.start();
                        player.setSpeed(2.0F);
                    }
                }else {
                    //当前已是2.0X倍速播放
                    PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "当前已是2.0X倍速播放");
                }
                return true;
            }
        });
        //长按快进
        tv_paly_video2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (currentSpeed != 2.0f){
                    if (isFullScreen){
                        ll_progress_and_fullscreen.setVisibility(View.GONE);
                        llTitle.setVisibility(View.GONE);
                        ll_chang_an_bei_su.setVisibility(View.VISIBLE);
                        iv_anim_kuai_jin.setImageResource(R.drawable.ke_cheng_info_chang_an_kuai_jin_anim);
                        animationDrawable = (AnimationDrawable)iv_anim_kuai_jin.getDrawable();
                        animationDrawable.start();
                        player.setSpeed(2.0F);
                    }
                }else {
                    //当前已是2.0X倍速播放
                    PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "当前已是2.0X倍速播放");
                }
                return true;
            }
        });

        tv_paly_video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        lastX = downX;
                        lastY = downY;
                        // Duration and position are taken once at touch down. Every move step in
                        // this gesture works from these values, not from the live player.
                        videoDuration = player.getDuration();
                        slideProgress = player.getCurrentPosition();
                        // The screen is split at half width. A touch on the left half sets
                        // isChangeBrightness and lowers the vertical threshold to 15 px; the right
                        // half keeps 70 px.
                        halfWidth = MultiUtils.getScreenWidth(KeChengInfoActivity.this)/2;
                        if (downX > halfWidth){
                            isChangeBrightness = false;
                            controlChange = 70;
                        }else {
                            isChangeBrightness = true;
                            controlChange = 15;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float moveY = event.getY();
                        float deltaX = moveX - lastX;
                        float deltaY = moveY - lastY;
                        float absMoveX = Math.abs(deltaX);
                        float absMoveY = Math.abs(deltaY);
                        // The anchor only moves once a step passes its threshold. Smaller moves
                        // therefore add up until one axis clearly wins. Vertical steps only reset
                        // the anchor; horizontal steps of more than 50 px also move slideProgress.
                        if (absMoveY > absMoveX && absMoveY > controlChange) {
                            lastX = moveX;
                            lastY = moveY;
                        } else if (absMoveX > absMoveY && absMoveX > 50) {
                            lastX = moveX;
                            lastY = moveY;
                            int width = MultiUtils.getScreenWidth(KeChengInfoActivity.this);
                            // One screen width of horizontal travel equals the whole video length.
                            // For example, a 108 px step on a 1080 px wide screen with a 600000 ms
                            // video moves the target by 60000 ms. The product is computed in float
                            // and then truncated to long.
                            long danWeiValue = (long) (absMoveX * videoDuration / width);
                            if (deltaX > 0) {
                                slideProgress = slideProgress + danWeiValue;
                            } else {
                                slideProgress = slideProgress - danWeiValue;
                            }
                            // The target is clamped to [0, videoDuration], so swiping past either
                            // end stops at the start or the end.
                            if (slideProgress > videoDuration) {
                                slideProgress = videoDuration;
                            }
                            if (slideProgress < 0) {
                                slideProgress = 0;
                            }
                            String progressStr = MultiUtils.millsecondsToMinuteSecondStr(videoDuration);
                            String slideProgressStr = MultiUtils.millsecondsToMinuteSecondStr(slideProgress);
                            tv_slide_progress.setVisibility(View.VISIBLE);
                            tv_slide_progress.setText(slideProgressStr + "/" + progressStr);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Releasing the finger ends a long-press fast-forward. The speed goes back
                        // to currentSpeed, but only while the animation started by the long press
                        // is still running.
                        if (isFullScreen){
                            if (animationDrawable != null){
                                if (animationDrawable.isRunning() == true){
                                    animationDrawable.stop();
                                    ll_chang_an_bei_su.setVisibility(View.GONE);
                                    player.setSpeed(currentSpeed);
                                }
                            }
                        }
                        upX = event.getX();
                        upY = event.getY();
                        xMove = upX - downX;
                        yMove = upY - downY;
                        absxMove = Math.abs(xMove);
                        absyMove =  Math.abs(yMove);
                        // The seek happens only if the whole gesture, measured from the down
                        // point, is mostly horizontal and longer than 50 px. Taps and vertical
                        // swipes leave the position unchanged.
                        if(absxMove >= absyMove){
                            if(absxMove > 50){
                                tv_slide_progress.setVisibility(View.GONE);
                                player.seekTo((int)slideProgress);
                                //播放视频
                                player.start();
                                isPlayVideo = true;
                                ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
                            }
                        }
                        break;
                }
                // Returning false lets the view still handle the event itself, so the click and
                // long-click listeners keep firing alongside the swipe logic.
                return false;
            }
        });

        //滑动调节进度，抬起时结束长按快进
        tv_paly_video2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        lastX = downX;
                        lastY = downY;
                        videoDuration = player.getDuration();
                        slideProgress = player.getCurrentPosition();
                        halfWidth = MultiUtils.getScreenWidth(KeChengInfoActivity.this)/2;
                        if (downX > halfWidth){
                            isChangeBrightness = false;
                            controlChange = 70;
                        }else {
                            isChangeBrightness = true;
                            controlChange = 15;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float moveY = event.getY();
                        float deltaX = moveX - lastX;
                        float deltaY = moveY - lastY;
                        float absMoveX = Math.abs(deltaX);
                        float absMoveY = Math.abs(deltaY);
                        if (absMoveY > absMoveX && absMoveY > controlChange) {
                            lastX = moveX;
                            lastY = moveY;
                        } else if (absMoveX > absMoveY && absMoveX > 50) {
                            lastX = moveX;
                            lastY = moveY;
                            int width = MultiUtils.getScreenWidth(KeChengInfoActivity.this);
                            long danWeiValue = (long) (absMoveX * videoDuration / width);
                            if (deltaX > 0) {
                                slideProgress = slideProgress + danWeiValue;
                            } else {
                                slideProgress = slideProgress - danWeiValue;
                            }
                            if (slideProgress > videoDuration) {
                                slideProgress = videoDuration;
                            }
                            if (slideProgress < 0) {
                                slideProgress = 0;
                            }
                            String progressStr = MultiUtils.millsecondsToMinuteSecondStr(videoDuration);
                            String slideProgressStr = MultiUtils.millsecondsToMinuteSecondStr(slideProgress);
                            tv_slide_progress.setVisibility(View.VISIBLE);
                            tv_slide_progress.setText(slideProgressStr + "/" + progressStr);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isFullScreen){
                            if (animationDrawable != null){
                                if (animationDrawable.isRunning() == true){
                                    animationDrawable.stop();
                                    ll_chang_an_bei_su.setVisibility(View.GONE);
                                    player.setSpeed(currentSpeed);
                                }
                            }
                        }
                        upX = event.getX();
                        upY = event.getY();
                        xMove = upX - downX;
                        yMove = upY - downY;
                        absxMove = Math.abs(xMove);
                        absyMove =  Math.abs(yMove);
                        if(absxMove >= absyMove){
                            if(absxMove > 50){
                                tv_slide_progress.setVisibility(View.GONE);
                                player.seekTo((int)slideProgress);
                                //播放视频
                                player.start();
                                isPlayVideo = true;
                                ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
                            }
                        }
                        break;
                }
                return false;
            }
        });

        //有网络时上传离线学习进度
        if (PrettyBoy.getString(this,"saveLixianShiPinJinDu",null) != null && PrettyBoy.isNetworkAvailabla(this)){
            saveLiXianXueXiJinDu();
        }
        // Each label selects its ViewPager page, highlights itself and hides the other underlines.
        // onFastClick is empty, so taps routed there do nothing.
        tv_desc_01.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                viewpager.setCurrentItem(0);
                tv_desc_01.setTextColor(Color.parseColor("#4C67F6"));
                view_01.setVisibility(View.VISIBLE);
                tv_desc_02.setTextColor(Color.parseColor("#666666"));
                view_02.setVisibility(View.GONE);
                tv_desc_03.setTextColor(Color.parseColor("#666666"));
                view_03.setVisibility(View.GONE);

                tv_desc_04.setTextColor(Color.parseColor("#666666"));
                view_04.setVisibility(View.GONE);
            }

            @Override
            protected void onFastClick() {
            }
        });
        tv_desc_02.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                viewpager.setCurrentItem(1);
                tv_desc_02.setTextColor(Color.parseColor("#4C67F6"));
                view_02.setVisibility(View.VISIBLE);
                tv_desc_01.setTextColor(Color.parseColor("#666666"));
                view_01.setVisibility(View.GONE);
                tv_desc_03.setTextColor(Color.parseColor("#666666"));
                view_03.setVisibility(View.GONE);

                tv_desc_04.setTextColor(Color.parseColor("#666666"));
                view_04.setVisibility(View.GONE);

            }

            @Override
            protected void onFastClick() {

            }
        });
        tv_desc_03.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                viewpager.setCurrentItem(2);
                tv_desc_03.setTextColor(Color.parseColor("#4C67F6"));
                view_03.setVisibility(View.VISIBLE);
                tv_desc_02.setTextColor(Color.parseColor("#666666"));
                view_02.setVisibility(View.GONE);
                tv_desc_01.setTextColor(Color.parseColor("#666666"));
                view_01.setVisibility(View.GONE);

                tv_desc_04.setTextColor(Color.parseColor("#666666"));
                view_04.setVisibility(View.GONE);
            }

            @Override
            protected void onFastClick() {

            }
        });
        tv_desc_04.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // With tabType 0 the fourth label maps to page index 2 and does not touch label
                // 03. With any other value it maps to index 3 and resets all three other labels.
                if (tabType == 0){
                    viewpager.setCurrentItem(2);
                    tv_desc_04.setTextColor(Color.parseColor("#4C67F6"));
                    view_04.setVisibility(View.VISIBLE);
                    tv_desc_02.setTextColor(Color.parseColor("#666666"));
                    view_02.setVisibility(View.GONE);
                    tv_desc_01.setTextColor(Color.parseColor("#666666"));
                    view_01.setVisibility(View.GONE);
                }else {
                    viewpager.setCurrentItem(3);
                    tv_desc_04.setTextColor(Color.parseColor("#4C67F6"));
                    view_04.setVisibility(View.VISIBLE);
                    tv_desc_03.setTextColor(Color.parseColor("#666666"));
                    view_03.setVisibility(View.GONE);
                    tv_desc_02.setTextColor(Color.parseColor("#666666"));
                    view_02.setVisibility(View.GONE);
                    tv_desc_01.setTextColor(Color.parseColor("#666666"));
                    view_01.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
    }
}
