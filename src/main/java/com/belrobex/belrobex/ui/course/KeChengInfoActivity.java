/*
 * Shows a course's detail page and plays its lessons. initView either requests the course detail,
 * picks the last-watched or first lesson and passes it to play(), or, when the intent carries
 * playdownlodevideoId, opens that downloaded file in landscape full screen. One DWIjkMediaPlayer
 * draws on the Surface built in onSurfaceTextureAvailable. onPrepared starts it, restores a saved
 * position and starts VideoTask, which refreshes the time labels and progress bar once a second
 * and records the position that onStop and play() persist. Study progress is a CountDownTimer per
 * lesson whose remaining seconds are mirrored into preferences under saveShiPinJinDu (online) or
 * saveLixianShiPinJinDu (offline); at zero the progress is posted to the server and the local
 * entry is pruned or cleared. Live and replay lessons log in through DWLive and DWLiveReplay and
 * set liveType to 1, so onStop, onResume and onDestroy stop pausing and resuming the video player.
 */
package com.belrobex.belrobex.ui.course;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.bokecc.sdk.mobile.download.DownloadConfig;
import com.bokecc.sdk.mobile.download.DownloadOperator;
import com.bokecc.sdk.mobile.download.VodDownloadBean;
import com.bokecc.sdk.mobile.download.VodDownloadManager;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.GuanJianCiBean;
import com.belrobex.belrobex.model.kecheng.KeChengMuLuBean;
import com.belrobex.belrobex.model.kecheng.VideoDownlodeSanJiBean;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.HotspotSeekBar;
import com.belrobex.belrobex.utils.NoScrollViewPager;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.fragment.base.kecheng.KeChengPingJiaFragment;
import com.belrobex.belrobex.view.fragment.base.kecheng.KeJianWenDaFragment;
import com.belrobex.belrobex.view.fragment.kecheng.DianZiJiaoCaiFragment;
import com.belrobex.belrobex.view.fragment.kecheng.KeChengBiJiFragment;
import com.belrobex.belrobex.view.fragment.kecheng.KeChengMuLuFragment;
import com.belrobex.belrobex.view.fragment.kecheng.KeJianJieShaoFragment;
import com.belrobex.belrobex.view.kecheng.BeiSuAdapter;
import com.belrobex.belrobex.view.kecheng.KeChengPingJiaBiaoQianAdapter;
import com.belrobex.belrobex.view.kecheng.QingXiDuListAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.belrobex.belrobex.model.kecheng.VideoSaveTimeBean;
import java.io.IOException;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.belrobex.belrobex.ui.base.MyApplication;
import com.belrobex.belrobex.utils.CustomClickListener;
import com.belrobex.belrobex.utils.MultiUtils;
import android.util.Log;
import com.belrobex.belrobex.model.kecheng.LiXianSaveVideoJinDuBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;
import com.dou361.dialogui.DialogUIUtils;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import com.belrobex.belrobex.utils.TitleFragmentPagerAdapter;
import com.belrobex.belrobex.utils.downlode.DownloadService;
import android.Manifest;
import android.os.Build;
import android.widget.Toast;
import butterknife.OnClick;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.home.GuangGaoH5Activity;
import com.belrobex.belrobex.view.kecheng.MyExpandableAdapter;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RatingBar;
import androidx.recyclerview.widget.GridLayoutManager;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.belrobex.belrobex.app_api.cc.activity.LivePlayActivity;
import com.belrobex.belrobex.app_api.cc.activity.extra.ReplayPlayActivity;
import com.belrobex.belrobex.model.kecheng.KeChengShouCangBean;
import com.belrobex.belrobex.model.kecheng.PingJiaSaveBean;
import per.wsj.library.AndRatingBar;
import androidx.core.content.ContextCompat;
import com.bokecc.sdk.mobile.exception.HuodeException;
import android.widget.FrameLayout;
import com.belrobex.belrobex.ui.login.LoginActivity;

/**
 * Course information screen: video playback, downloads and the course tabs.
 * A handler wires video download progress and completion into the stored download list.
 *
 * Course player screen. It plays an online lesson or a downloaded file through DWIjkMediaPlayer,
 * drawn on a TextureView, and adds swipe seeking, long-press 2x playback, speed selection and a
 * tabbed detail pager.
 *
 * Course detail screen. It uploads study progress and watch history, and on success clears or
 * prunes the progress kept in local storage.
 *
 * Course detail screen. It shows the tabbed course pages and plays videos through a
 * DWIjkMediaPlayer drawing to a TextureView surface. Per-video play positions and watch countdowns
 * are kept in preferences through PrettyBoy.
 *
 * Course detail screen: click handling, full screen switching, moving to the
 * next lesson and starting downloads.
 *
 * This is the course detail screen. It renders video through a TextureView and handles both player
 * and SDK errors. It also hosts the rating popup, the favourite toggle and the live and replay
 * logins.
 *
 * 课程详情
 */
public class KeChengInfoActivity extends BaseActivity implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnErrorListener, OnDreamWinErrorListener {
    /**
     * Cover image on the next-lesson panel (rlNextPlay). The completion listener loads the course
     * logo into it when an online video ends.
     */
    @BindView(R.id.iv_banner_bg_play)
    ImageView ivBannerBgPlay;
    /**
     * Button on the next-lesson panel. onViewClicked resumes the lesson that just ended and
     * restores the chapter and lesson indexes that positionDesc had advanced.
     */
    @BindView(R.id.ll_replay_btn)
    LinearLayout llReplayBtn;
    /**
     * Button on the next-lesson panel. onViewClicked plays the lesson at groupPosition and
     * childPosition, which positionDesc set when the previous video ended.
     */
    @BindView(R.id.ll_next_play_btn)
    LinearLayout llNextPlayBtn;
    @BindView(R.id.tv_error_info)
    TextView tvErrorInfo;
    /**
     * Error overlay shown by onError once automatic retries are used up or for codes other than
     * -10000. The tvOperation button inside it resumes playback.
     */
    @BindView(R.id.ll_play_error)
    LinearLayout llPlayError;
    /**
     * One of two favourite icons. initData and getShouCang keep it in step with imgShouCang and
     * the tvShouCang label.
     */
    @BindView(R.id.iv_shou_cang)
    ImageView ivShouCang;
    LinearLayout ivBack;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_shou_cang)
    ImageView imgShouCang;
    /**
     * Enrol button. initData shows it as bought and disables it when isPay is 1, and enables it
     * when isPay is 2. A click without a token opens the login prompt; otherwise it opens
     * ConfirmOrderActivity for this course.
     */
    @BindView(R.id.tv_bao_ming)
    TextView tvBaoMing;
    @BindView(R.id.ll_ping_jia_btn)
    LinearLayout llPingJiaBtn;
    @BindView(R.id.tv_ping_jia)
    TextView tvPingJia;
    @BindView(R.id.ll_shou_cang_btn)
    LinearLayout llShouCangBtn;
    @BindView(R.id.tv_shou_cang)
    TextView tvShouCang;
    @BindView(R.id.ll_home_btn)
    LinearLayout llHomeBtn;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.tv_home)
    TextView tvHome;
    /**
     * Retry button label inside llPlayError; onError replaces its click listener each time the
     * overlay is shown.
     */
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Four custom tab labels above the pager. initViewPageFragment sets their texts, and the click
     * listeners in initView move the pager, colour the chosen label and show its matching
     * underline view_01 to view_04.
     */
    TextView tv_desc_01;
    TextView tv_desc_02;
    TextView tv_desc_03;
    TextView tv_desc_04;

    View view_01;
    View view_02;
    View view_03;
    View view_04;

    /**
     * Container of the third label; it is hidden for the three-page layout (tabType 0) and shown
     * for the four-page layout.
     */
    LinearLayout ll_desc_03;


    /**
     * Opens and closes the definition list qingXiRecyView; the type field records whether the list
     * is open.
     */
    @BindView(R.id.ll_speed_def_select_btn)
    LinearLayout llSpeedDefSelectBtn;
    ImageView ivVideoFullScreenBtn;
    ImageView ivContentBtn;
    ImageView ivGuangGaoImg;
    ImageView ivPlayPauseBtn;
    ImageView iv_banner_bg;
    LinearLayout llDownlodeBtn;
    /**
     * TabLayout linked to the pager in initViewPageFragment. The full-screen, back and next-lesson
     * paths set it to GONE, so the custom labels act as the visible tabs.
     */
    TabLayout tab;
    /**
     * Pager holding the course pages; tab and the four custom labels both drive it.
     */
    NoScrollViewPager viewpager;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Progress bar container under the video; its id is looked up in initView.
     */
    private LinearLayout ll_bottom_pressbar;


    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    private TextView tv_loading;
    ImageView iv_anim_kuai_jin;
    /**
     * tv_slide_progress shows "target/total" while a horizontal swipe is in progress.
     * tv_paly_video2 is a second touch surface that gets the same tap, long-press and swipe
     * handlers as the TextureView.
     */
    private TextView tv_play_definition, tv_portrait_current_time, tv_slide_progress, tv_portrait_video_time, tv_video_title, tv_play_bei_su, tv_paly_video2;
    private TextView tv_live_desc;
    private HotspotSeekBar sb_portrait_progress;
    /**
     * TextureView the player draws on. This activity is registered as its SurfaceTextureListener,
     * so the Surface field is created and released with the texture.
     */
    private TextureView tv_paly_video;
    /**
     * params belongs to the player box rl_play and params2 to the next-lesson box rlNextPlay. They
     * are captured once in initView and resized between the 250dp portrait height and MATCH_PARENT
     * for full screen.
     */
    LinearLayout.LayoutParams params, params2;
    Activity activity;
    /**
     * Replaced with the current operator list on each download update callback and matched by
     * video id against the download list stored under "response".
     */
    private List<DownloadOperator> downloadingInfos;
    /**
     * Created in onCreate. The customer-service button checks that the app it targets is
     * installed, then sends a WXOpenCustomerServiceChat request through it.
     */
    IWXAPI api;
    Unbinder unbinder;


    /**
     * Overlay shown while a long press plays at 2x in full screen; ACTION_UP hides it again when
     * the animation is running.
     */
    LinearLayout ll_chang_an_bei_su;


    private Timer netSpeedTimer;
    private String netSpeed;


    private boolean isForbidDragToUnPlayPart;

    MediaController mc;
    QingXiDuListAdapter adapter;

    /**
     * Static handle to the live screen. onCreate sets it and onDestroy clears it only if it still
     * points at this object, so a newer screen's handle is not cleared by an older one being
     * destroyed.
     */
    public static KeChengInfoActivity instance;
    /**
     * Speed list adapter; initAdapter builds it with currentSpeed and the speed button refreshes
     * it with the current value before showing the list.
     */
    BeiSuAdapter beiSuAdapter;
    KeChengPingJiaBiaoQianAdapter adapterGuanJianZi;

    /**
     * Rating popup built by popWindowPingJia; the submit button dismisses it before sending the
     * review.
     */
    private PopupWindow goodsSpecPop;
    /**
     * Login prompt built by keChengLoginTiShiPop.
     */
    private PopupWindow goodsSpecPop2;
    /**
     * "Buy first" prompt built by popTiShiWindow; it closes itself after 2000 ms.
     */
    PopupWindow goodsSpecPop3;
    /**
     * "Live not started" prompt built by popLiveTiShhiWindow; it closes itself after 2000 ms.
     */
    PopupWindow goodsSpecPop4;
    /**
     * Storage permission explanation popup built by selectQuanXianPop.
     */
    private PopupWindow goodsSpecPoppop;
    /**
     * Popup built by selectPop, shown when upload_ppt is not "1" and the download is refused.
     */
    private PopupWindow goodsSpecPopXiaZai;
    /**
     * java.util.Timer that runs VideoTask once a second; startVideoTimer cancels the old Timer and
     * task before creating new ones.
     */
    Timer timer;
    private VideoTask videoTask;
    private static final int SDK_PAY_FLAG = 1;
    private SurfaceTexture mTexture;
    private Surface surface;
    /**
     * The one player reused for every lesson. play() pauses, stops and resets it and feeds it new
     * video info instead of creating another, huiFangLiveLogin stops it, and onDestroy releases
     * it.
     */
    private DWIjkMediaPlayer player;

    /**
     * Definition label to SDK value, filled from player.getDefinitions() in onPrepared.
     */
    private Map<String, Integer> definitions;
    /**
     * Target position in ms during a swipe. It starts from the current position at ACTION_DOWN,
     * moves by steps on ACTION_MOVE and is clamped to the range 0 to videoDuration.
     */
    private long slideProgress;

    private boolean isPlayCompleted;

    /**
     * Starts at the SDK's normal definition until another one is chosen.
     * 视频的当前播放的清晰度
     * currentDefinition selects which definition label onPrepared shows.
     */
    private int currentDefinition = DWMediaPlayer.NORMAL_DEFINITION;
    /**
     * Position in ms saved just before a definition switch. onPrepared reads 0 as a fresh lesson
     * (restore the saved position and start VideoTask) and a positive value as "seek back here
     * after the switch"; play() resets it to 0.
     */
    private long switchDefPos = 0;
    /**
     * Account id and key passed to setVideoPlayInfo in play() and to VodDownloadManager.init in
     * mHandler.
     */
    private String USERID = "YOUR_CC_USER_ID";
    private String API_KEY = "YOUR_CC_API_KEY";

    /**
     * Encrypted id of the lesson chosen in initData; play() receives it as its first argument.
     */
    private String videoId = null;
    /**
     * Passed as the verification code to setVideoPlayInfo and to the DownloadConfig built in
     * mHandler.
     */
    private String verificationCode = null;
    /**
     * Pager pages. initView clears the list and initViewPageFragment appends the fragments for the
     * chosen layout before building the adapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Course id from the intent extra "keChengId". It is sent with the detail, history, progress,
     * favourite, collection and download requests and passed to the pages and to the login screen.
     */
    String keChengId = null;
    /**
     * 直播类型
     * 1:录播
     * 2:录播+直播
     * 3:直播
     */
    String isLive = null;
    /**
     * 返回收听的秒儿
     */
    private int returnListenTime = 0;
    /**
     * Order id from the detail response; tiJiaoPingJia sends it with the review and the rating
     * page receives it as an argument.
     */
    String orderId = null;
    /**
     * Lesson id picked in initData and passed to the Q&A and notes pages.
     */
    String keShiId = "";
    KeChengMuLuFragment keChengMuLuFragment;
    KeJianWenDaFragment keJianWenDaFragment;
    KeChengPingJiaFragment keChengPingJiaFragment;
    DianZiJiaoCaiFragment dianZiJiaoCaiFragment;
    KeJianJieShaoFragment keJianJieShaoFragment;
    KeChengBiJiFragment keChengBiJiFragment;
    /**
     * Title bar over the video. It is hidden five seconds after initView and toggled by taps on
     * the video.
     */
    RelativeLayout llTitle;

    /**
     * Slides URL of the chosen lesson, passed to the Q&A page.
     */
    String pdfUrl = "";
    /**
     * Flag from the detail response. "1" lets the download button continue to the network and
     * permission checks; any other value shows the refusal popup.
     */
    String upload_ppt;


    /**
     * Cleared by the delayed runnable that hides the title five seconds after setup.
     */
    boolean titleVisibility = false;
    /**
     * 0 while portrait. initView only sets up playback when it is 0, and offline playback and full
     * screen switch it to 1.
     */
    int xianType = 0;    //  1全屏
    /**
     * 1f is normal playback speed.
     * 视频的当前播放场速
     * This is the speed the user picked. The long-press fast-forward forces 2x and restores this
     * value on release.
     */
    private float currentSpeed = 1f;
    /**
     * Brightness scale value kept alongside the touch fields.
     */
    private int maxBrightness = 100;
    private int halfWidth = 0;

    /**
     * Anchor of the last accepted move. A move is handled only after it travels more than the
     * threshold from this point, so the swipe target grows in steps rather than on every event.
     */
    private float lastX;
    private float lastY;
    /**
     * Vertical move threshold in pixels: 70 for touches that start on the right half of the screen
     * and 15 for the left half, chosen at ACTION_DOWN.
     */
    private int controlChange = 70;

    /**
     * Whole-gesture deltas between ACTION_DOWN and ACTION_UP. A mostly horizontal gesture longer
     * than 50 px commits the swipe seek on release.
     */
    private float xMove;
    private float yMove;
    private float absxMove;
    private float absyMove;
    private float downX;
    private float downY;
    private float upX;
    private float upY;
    /**
     * Set at ACTION_DOWN from the side of the screen that was touched (left half true, right half
     * false).
     */
    private boolean isChangeBrightness = false;
    private long playedTime = 0;
    /**
     * Non-null when the screen was opened to play a downloaded file. It switches the screen into
     * offline mode: no detail request, forced landscape, and the offline countdown instead of the
     * online one.
     */
    String playdownlodevideoId = null;
    /**
     * File extension appended to playvideotitle to build the local file path in initView.
     */
    String format = null;
    String playvideotitle = null;
    /**
     * Course id from the intent, stored with each offline progress entry in lixiansave.
     */
    String zuke_id = null;
    /**
     * 是否购买了此课
     * 1:购买
     * 2:未购买
     * 1 when the course is paid. 2 prompts for a purchase before reviewing.
     */
    int isPay;
    /**
     * play() keeps copies of its arguments in these fields. is_completeError is read by onResume
     * and playOrPauseVideo to decide whether the online countdown restarts.
     */
    String nameError;
    String subject_idError;
    /**
     * 完整老师名称
     */
    String jiaoShiName;
    /**
     * User id read from preferences in initView and sent as the viewer name in the live and replay
     * logins.
     */
    String viewerName = "";
    /**
     * Offline remaining seconds per downloaded video id. ContinueTime(0) rebuilds it from
     * saveLixianShiPinJinDu and its timer writes it back on each tick.
     */
    Map<String, Object> liXianmap = null;
    /**
     * Tab titles. initData uses four entries for a bought course and three otherwise, and
     * initViewPageFragment picks its layout from the length.
     */
    String[] lable;
    //视频清晰度显示
    String nameDesc = "清晰";
    /**
     * Starts at 1 so the first onResume after creation does not restart the player; onStop sets it
     * to 0 so later resumes do.
     */
    int onResumeType = 1;

    @BindView(R.id.tv_title_next)
    TextView tvTitleNext;
    /**
     * rl_no_live covers the player area with a message when there is nothing to play; rl_qing_xi
     * is looked up in initView.
     */
    RelativeLayout rl_no_live, rl_qing_xi;

    /**
     * More copies of play()'s arguments for the lesson currently loaded.
     */
    String erJiTitleError;
    String complete_time;
    String selectShiPinIdError;
    String videoIdError;
    String videoTitle;
    /**
     * Course type of the chosen lesson. "1" plays a video through play(); other values go to the
     * live or replay handling.
     */
    String isBoFangType;
    int industry_id;
    /**
     * 电子讲义数量
     */
    int ebook_num;
    /**
     * Rating state from the detail response. A bought course with 2 opens the rating popup; 1
     * shows the "already rated" toast.
     */
    int evaluateStatus;

    /**
     * Chapter and lesson index of the item the next-lesson button will play. play() sets them and
     * positionDesc advances them when a video ends.
     */
    int groupPosition;
    int childPosition;
    /**
     * Indexes of the lesson currently playing. The replay button copies them back after
     * positionDesc moved groupPosition and childPosition.
     */
    int chongXinGroupPosition;
    int chongXinChildPosition;

    /**
     * Height and top margin of rl_play saved by setLandScape and put back by setPortrait.
     */
    int landScapeHeight;
    int landScapeMarginTop;

    /**
     * Whether the controls and title are showing; a tap on either video surface flips it.
     */
    boolean isVisibility = true;

    /**
     * Frame animation shown during a long-press 2x. ACTION_UP uses isRunning to tell that a long
     * press happened, then restores currentSpeed.
     */
    AnimationDrawable animationDrawable = null;

    //使用recyerView播放倍数
    int beiSuType = 0;

    /**
     * 是否试听班（试听班：0 否 1 是）
     */
    int is_audition;
    /**
     * Audition badge, shown when the course is not bought and is_audition is 1.
     */
    ImageView iv_if_shi_ting;
    /**
     * Id of the lesson whose online countdown is running; it is the key in the saveShiPinJinDu map
     * and the course_id sent by saveXueXiJinDu.
     */
    String shiPinId = null;
    /**
     * Completion flag ("0" not complete) of the lesson chosen in initData; onResume and
     * playOrPauseVideo read it when is_completeError is null.
     */
    String isSavePlayCompleted = null;//是否播放完成
    /**
     * Last watched lesson id from the server. When it is non-empty, initData searches each chapter
     * for it instead of taking the first lesson.
     */
    String historyShiPinID = null;
    /**
     * Course cover URL used for the placeholder images and sent with the download request.
     */
    private String logoUrl = "";
    /**
     * Parsed course detail. positionDesc and the next-lesson button index into its contents, so it
     * must be set before a video can end online.
     */
    KeChengMuLuBean bean = null;
    /**
     * Loading dialog shown by initData; both request callbacks and onDestroy dismiss it.
     */
    Dialog dialog = null;
    /**
     * Details of the lesson loaded by play(). downloadFile sends them and mHandler uses the id and
     * title for the download entry.
     */
    String dowloadTitle = "";
    String downlodeVideoId = "";
    String erJiName = "";
    String subject_ID = "";
    CountDownTimer saveTimer = null;    //倒计时

    /**
     * 上传本地保存的离线学习进度
     */
    CountDownTimer liXianSaveTimer = null;
    /**
     * Remaining countdown seconds as text, rewritten on each tick of either timer. It is empty
     * until a timer ticks, and ContinueTime only restarts from it when it is non-empty.
     */
    String saveTime = "";
    /**
     * 线上保存进度
     */
    Map<String, Object> map = new HashMap<>();

    /**
     * Completion time of the chosen lesson, passed on to the replay login.
     */
    String complete_timeError = "";
    String is_completeError = null;

    /**
     * 0 for the three-page layout and 1 for the four-page layout; the fourth label uses it to
     * choose page 2 or page 3.
     */
    int tabType = 0;


    /**
     * Handles message 1 sent by mHandlerdownlode. It initialises VodDownloadManager with the path
     * in msg.obj, queues the current lesson, and installs callbacks that copy progress and
     * completion into the download list stored under "response".
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message other than 1 falls through the switch and is ignored.
            int msgType = msg.what;
            switch (msgType) {
                case 1:
                    // 进行下载
                    VodDownloadManager.getInstance().init(KeChengInfoActivity.this, USERID, API_KEY, (String) msg.obj);
                    PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "文件已加入下载列表");

                    // The entry is built from the id and title that play() stored for the current
                    // lesson; the remaining constructor arguments are zero, null or empty.
                    DownloadConfig config = new DownloadConfig(downlodeVideoId, verificationCode, dowloadTitle, 0, 0, null, 0, "");
                    VodDownloadManager.getInstance().insertDownload(config);

                    // Calls update() every 1000 ms, starting 1000 ms after scheduling. The task
                    // runs on the Timer's own thread.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            VodDownloadManager.getInstance().update();// 每秒刷新下载器状态
                        }
                    }, 1000, 1000);
                    VodDownloadManager.getInstance().setOnUpdateDownload(new VodDownloadManager.OnUpdateDownload() {
                        @Override
                        public void updateDownload() {
                            // Latest operator list. The loops below walk chapters, sections and
                            // videos of the stored list and, for each video id that matches an
                            // operator, write its formatted start and end sizes and its status.
                            downloadingInfos = VodDownloadManager.getInstance().getDownloadOperators();

                            // 把下载进度写回本地保存的下载列表
                            String response = PrettyBoy.getString(KeChengInfoActivity.this, "response", null);
                            // Without a stored list there is nothing to update or save.
                            if (response != null) {
                                VideoDownlodeSanJiBean saveBean = new Gson().fromJson(response, VideoDownlodeSanJiBean.class);
                                if (saveBean.getData().size() > 0) {
                                    for (int i = 0; i < saveBean.getData().size(); i++) {
                                        for (int j = 0; j < saveBean.getData().get(i).getChild().size(); j++) {
                                            for (int k = 0; k < saveBean.getData().get(i).getChild().get(j).getChild().size(); k++) {
                                                for (int l = 0; l < downloadingInfos.size(); l++) {
                                                    if (saveBean.getData().get(i).getChild().get(j).getChild().get(k).getVideo_id().equals(downloadingInfos.get(l).getVodDownloadBean().getVideoId())) {
                                                        // Complete_size comes from getStart and Total_size
                                                        // from getEnd, both passed through
                                                        // Formatter.formatFileSize for display.
                                                        saveBean.getData().get(i).getChild().get(j).getChild().get(k).setComplete_size(Formatter.formatFileSize(KeChengInfoActivity.this, downloadingInfos.get(l).getVodDownloadBean().getStart()));
                                                        saveBean.getData().get(i).getChild().get(j).getChild().get(k).setTotal_size(Formatter.formatFileSize(KeChengInfoActivity.this, downloadingInfos.get(l).getVodDownloadBean().getEnd()));
                                                        saveBean.getData().get(i).getChild().get(j).getChild().get(k).setDownload_status(String.valueOf(downloadingInfos.get(l).getVodDownloadBean().getStatus()));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // The whole list is saved back, so videos with no matching
                                // operator keep their previous values.
                                PrettyBoy.saveString(KeChengInfoActivity.this, "response", new Gson().toJson(saveBean));
                            }
                        }
                    });

                    // A finished download is written the same way, matching the single finished
                    // bean instead of the operator list.
                    VodDownloadManager.getInstance().setOnDownloadFinishListener(new VodDownloadManager.OnDownloadFinishListener() {
                        @Override
                        public void onDownloadFinish(final VodDownloadBean vodDownloadBean) {
                            // 下载完成时更新本地保存的下载列表信息
                            String response = PrettyBoy.getString(KeChengInfoActivity.this, "response", null);
                            // Without a stored list the finished download is not recorded here.
                            if (response == null) {
                                return;
                            }
                            // The stored list is parsed again here rather than reusing the update
                            // callback's copy, so it reflects the latest saved progress.
                            VideoDownlodeSanJiBean saveBean = new Gson().fromJson(response, VideoDownlodeSanJiBean.class);
                            if (saveBean.getData().size() > 0) {
                                for (int i = 0; i < saveBean.getData().size(); i++) {
                                    for (int j = 0; j < saveBean.getData().get(i).getChild().size(); j++) {
                                        for (int k = 0; k < saveBean.getData().get(i).getChild().get(j).getChild().size(); k++) {
                                            if (saveBean.getData().get(i).getChild().get(j).getChild().get(k).getVideo_id().equals(vodDownloadBean.getVideoId())) {
                                                saveBean.getData().get(i).getChild().get(j).getChild().get(k).setComplete_size(Formatter.formatFileSize(KeChengInfoActivity.this, vodDownloadBean.getStart()));
                                                saveBean.getData().get(i).getChild().get(j).getChild().get(k).setTotal_size(Formatter.formatFileSize(KeChengInfoActivity.this, vodDownloadBean.getEnd()));
                                                saveBean.getData().get(i).getChild().get(j).getChild().get(k).setDownload_status(String.valueOf(vodDownloadBean.getStatus()));
                                            }
                                        }
                                    }
                                }
                            }
                            PrettyBoy.saveString(KeChengInfoActivity.this, "response", new Gson().toJson(saveBean));

                        }
                    });
                    break;
            }

        }


    };


    /**
     * 1 while the definition list is open and 0 otherwise; the speed button and a definition
     * choice reset it to 0.
     */
    int type = 0;
    /**
     * Id of the chosen rating tag. tiJiaoPingJia refuses to submit while it is null.
     */
    String keyWord = null;
    /**
     * Latest rating from the bar, sent as "star" with the review; it keeps 1 until the bar
     * changes.
     */
    int star = 1;
    /**
     * Tag lists for ratings one to five. getPingJia clears all five and refills only the list for
     * the requested rating.
     */
    List<GuanJianCiBean.DataBean.OneBean> guanJianZiOneBean = new ArrayList<>();
    List<GuanJianCiBean.DataBean.TwoBean> guanJianZiTwoBean = new ArrayList<>();
    List<GuanJianCiBean.DataBean.ThreeBean> guanJianZiThreeBean = new ArrayList<>();
    List<GuanJianCiBean.DataBean.FourBean> guanJianZiFourBean = new ArrayList<>();
    List<GuanJianCiBean.DataBean.FiveBean> guanJianZiFiveBean = new ArrayList<>();
    /**
     * 0 while the video player is in use and 1 after a live or replay login; play() sets it back
     * to 0.
     */
    int liveType = 0;
    /**
     * Position onPrepared seeks to after a non-definition restart when positive.
     */
    int lastPlayPosition = 0;
    boolean isPlayVideoAd = false;
    /**
     * Definition labels and their SDK values in matching order, rebuilt in onPrepared and handed
     * to the definition adapter.
     */
    List<String> qingXiDuList = new ArrayList<>();
    List<Integer> valueList = new ArrayList<>();
    /**
     * Mirrors whether playback was last started or paused here; the play/pause icon is set
     * alongside it.
     */
    private boolean isPlayVideo = true;
    /**
     * Gate for VideoTask's UI updates; it starts true and a definition switch sets it true again.
     */
    boolean isPrepared = true;
    int jinDuSaveType = 1;
    /**
     * Latest position in ms recorded by VideoTask. onStop and play() write it into the
     * "savePlayTime" list under saveVideoId.
     */
    long savePlayTime = 0;
    /**
     * Video id that savePlayTime belongs to. It stays empty until VideoTask first runs, and play()
     * skips saving the previous position while it is empty.
     */
    String saveVideoId = "";
    /**
     * Automatic restarts done by onError for code -10000; three are allowed before the error
     * overlay appears.
     */
    int retryPlayTimes = 0;
    /**
     * True while the video fills the screen in landscape. setLandScape and setPortrait switch it,
     * and the long-press 2x and back handling depend on it.
     */
    boolean isFullScreen = false;
    /**
     * Last mode passed to setSize.
     */
    int currentVideoSizePos = 1;
    /**
     * Set to 1 when the login prompt opens LoginActivity, which makes onPause finish this screen.
     */
    int ifInfoLoginDesc = 0;//0不是  1是

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on during playback. FLAG_SECURE keeps the window out of screenshots and
        // screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Fills the @BindView fields and wires onViewClicked to the ids in its @OnClick list.
        unbinder = ButterKnife.bind(this);
        instance = KeChengInfoActivity.this;
        activity = this;
        // initAdapter sets up beiSuRecyView and qingXiRecyView, so those views must already be
        // found when this line runs.
        initAdapter();

        // The IWXAPI object is created once here and reused by the customer-service button.
        api = WXAPIFactory.createWXAPI(KeChengInfoActivity.this, "YOUR_WECHAT_APP_ID");

    }
    RecyclerView qingXiRecyView, beiSuRecyView;

    @Override
    public void onDestroy() {
        // The loading dialog is dismissed so it does not outlive the screen.
        if (dialog != null) {
            dialog.dismiss();
        }

        // Unbind views before releasing the player; it is paused and stopped only when liveType is 0.
        unbinder.unbind();
        // Stops the once-a-second VideoTask so it no longer reads the player after release.
        cancelVideoTimer();
        if (instance == this) {
            instance = null;
        }
        // For liveType 1 the player was already paused and stopped by the replay path or left
        // idle, so only release() runs below.
        if (liveType == 0) {
            // Pause and stop before release. The player must not be used after release().
            player.pause();
            player.stop();
        }
        // release() runs whatever liveType is, so the player must not be used after this line.
        player.release();

        // Cancelling both countdowns stops further tick writes into preferences after the screen
        // is gone.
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
        // Only the video player state is saved; with liveType 1 nothing here runs.
        if (liveType == 0) {
            player.pause();
            isPlayVideo = false;
            ivPlayPauseBtn.setImageResource(R.mipmap.iv_play);
            // Makes the next onResume restart playback and the countdown.
            onResumeType = 0;
            //进行播放时间的保存
            List<Long> saveTimes = new ArrayList<>();
            List<String> saveVideoIds = new ArrayList<>();
            saveTimes.clear();
            saveVideoIds.clear();
            // The local variable shadows the savePlayTime field; the field is read as
            // this.savePlayTime when the current entry is appended.
            String savePlayTime = PrettyBoy.getString(this, "savePlayTime", null);
            if (savePlayTime != null) {
                VideoSaveTimeBean oldBean = new Gson().fromJson(savePlayTime, VideoSaveTimeBean.class);
                if (oldBean.getDataBean().size() > 0) {
                    for (int i = 0; i < oldBean.getDataBean().size(); i++) {
                        if (oldBean.getDataBean().get(i).getVideoId() != null) {
                            // The current id is saveVideoId once VideoTask has run, or the
                            // downloaded file's id before that.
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
            // The current position goes last, paired with the id chosen by the same rule.
            saveTimes.add(this.savePlayTime);
            if (!saveVideoId.equals("")) {
                saveVideoIds.add(saveVideoId);
            } else {
                saveVideoIds.add(playdownlodevideoId);
            }

            // The two parallel lists are zipped back into DataBean entries in the same order.
            VideoSaveTimeBean videoSaveTimeBean = new VideoSaveTimeBean();
            List<VideoSaveTimeBean.DataBean> videoSaveTimeBeans = new ArrayList<>();
            for (int i = 0; i < saveTimes.size(); i++) {
                VideoSaveTimeBean.DataBean dataBean = new VideoSaveTimeBean.DataBean();
                dataBean.setTime(saveTimes.get(i));
                dataBean.setVideoId(saveVideoIds.get(i));
                videoSaveTimeBeans.add(dataBean);
            }
            videoSaveTimeBean.setDataBean(videoSaveTimeBeans);
            PrettyBoy.clearString(KeChengInfoActivity.this, "savePlayTime");
            PrettyBoy.saveString(KeChengInfoActivity.this, "savePlayTime", new Gson().toJson(videoSaveTimeBean));

            // While "saveTime_huiFang" is stored nothing more is saved here; play() and
            // huiFangLiveLogin clear that key.
            if (PrettyBoy.getString(this, "saveTime_huiFang", null) != null) {
            } else {
                // Only an existing online timer triggers this save. Its remaining saveTime is
                // written for shiPinId on top of the stored map.
                if (saveTimer != null) {
                    saveTimer.cancel();
                    List<String> videoIds = new ArrayList<>();
                    Map<String, Object> hashMap2 = new HashMap<>();
                    String saveShiPinJinDu = PrettyBoy.getString(this, "saveShiPinJinDu", null);
                    if (saveShiPinJinDu != null) {
                        videoIds.clear();
                        // The field map is cleared and refilled from storage, so it matches what
                        // was saved before the current lesson is added.
                        map.clear();
                        hashMap2.clear();
                        Map<String, Object> mapForJson = PrettyBoy.getMapForJson(saveShiPinJinDu);
                        for (String str : mapForJson.keySet()) {
                            videoIds.add(str);
                        }
                        for (int i = 0; i < videoIds.size(); i++) {
                            map.put(videoIds.get(i), mapForJson.get(videoIds.get(i)));
                        }

                        // Example: stored {L1:"40"}, shiPinId L2 and saveTime "25" save {L1:"40",
                        // L2:"25"}.
                        map.put(shiPinId, saveTime);

                    } else {
                        map.put(shiPinId, saveTime);
                    }
                    // The key is cleared before saving the rebuilt map in its place.
                    PrettyBoy.clearString(this, "saveShiPinJinDu");
                    PrettyBoy.saveString(this, "saveShiPinJinDu", new Gson().toJson(map));
                }
            }

            // The offline countdown is stopped; its last tick already wrote the remaining seconds.
            if (liXianSaveTimer != null) {
                liXianSaveTimer.cancel();
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs only when returning from onStop with the video player; the first resume after
        // creation has onResumeType 1 and skips this.
        if (liveType == 0 && onResumeType == 0) {
            player.start();
            isPlayVideo = true;
            ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
            //开启自动保存播放时间
            if (playdownlodevideoId == null) {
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
                // Offline file: ContinueTime(0) restarts the offline countdown when there are
                // seconds left to count.
                if (!saveTime.equals("")) {
                    ContinueTime(0);
                }
            }
        }
        // super.onResume runs after the restart logic rather than before it.
        super.onResume();
    }

    /**
     * 初始化倍数的数据
     */

    private void initAdapter() {
        // The adapter is built with the current speed so it can mark that entry as selected.
        beiSuAdapter = new BeiSuAdapter(this, currentSpeed);
        beiSuRecyView.setLayoutManager(new LinearLayoutManager(this));
        beiSuRecyView.setAdapter(beiSuAdapter);
        // A chosen label sets both the player speed and currentSpeed, so a long-press 2x later
        // restores the chosen value.
        beiSuAdapter.setOnItemInfoClickListener(new BeiSuAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(int i, String s) {
                // Labels are compared as text. A label other than the four below leaves the speed
                // unchanged, but the list still closes.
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

                // Resetting beiSuType makes the next tap on the speed button open the list again.
                beiSuType = 0;
                beiSuRecyView.setVisibility(View.GONE);
            }
        });

        // Definition adapter starts with the lists and label onPrepared will fill later.
        adapter = new QingXiDuListAdapter(this, qingXiDuList, valueList, nameDesc);
        qingXiRecyView.setLayoutManager(new LinearLayoutManager(this));
        qingXiRecyView.setAdapter(adapter);
        // A chosen definition reloads the stream at the same position.
        adapter.setOnItemClickListener(new QingXiDuListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, String desc, int definition) {
                // The player is reset below, so currentSpeed is reset to 1.0 along with the new
                // label.
                nameDesc = desc;
                currentSpeed = 1.0f;
                tv_play_definition.setText(desc);
                //                上个清晰度位置，保存继续播放
                try {
                    // currentDefinition is set first so onPrepared shows the matching label after
                    // the reload.
                    currentDefinition = definition;
                    // The position is read before reset(); onPrepared then seeks back to it
                    // because switchDefPos is positive. Example: switching at 95000 ms makes
                    // onPrepared seek to 95000.
                    switchDefPos = player.getCurrentPosition();
                    ll_load_video.setVisibility(View.VISIBLE);
                    // After reset() the surface has to be set again, or the reloaded stream has
                    // nothing to draw on.
                    player.reset();
                    player.setSurface(surface);
                    isPrepared = true;
                    // The default definition and the active one are both set to the chosen value
                    // before the stream loads.
                    player.setDefaultDefinition(currentDefinition);
                    player.setDefinition(KeChengInfoActivity.this, definition);
                } catch (IOException e) {
                    // On failure the loading view hides, the list closes and the button shows
                    // "play"; the player is left reset.
                    e.printStackTrace();
                    ll_load_video.setVisibility(View.GONE);
                    PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "清晰度切换失败");
                    type = 0;
                    isPlayVideo = false;
                    ivPlayPauseBtn.setImageResource(R.mipmap.iv_play);
                    qingXiRecyView.setVisibility(View.GONE);
                    return;
                }
                // Success path: the list closes and the button shows "pause" while the reloaded
                // stream prepares.
                type = 0;
                isPlayVideo = true;
                ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
                qingXiRecyView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initView() {
        // The player is created here, so code that uses player depends on initView having run
        // first.
        player = new DWIjkMediaPlayer();
        // The player is told the local DRM server port before any video or file is set.
        player.setDRMServerPort(MyApplication.getDrmServerPort());
        // Empty string when no user id is stored.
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
        tv_portrait_video_time = findViewById(R.id.tv_portrait_video_time);
        ivPlayPauseBtn = findViewById(R.id.iv_play_pause_btn);
        tv_portrait_current_time = findViewById(R.id.tv_portrait_current_time);
        tv_paly_video = findViewById(R.id.tv_paly_video);
        tv_paly_video2 = findViewById(R.id.tv_paly_video2);
        rl_qing_xi = findViewById(R.id.rl_qing_xi);
        llDownlodeBtn = findViewById(R.id.ll_downlode_btn);
        ivVideoFullScreenBtn = findViewById(R.id.iv_video_full_screen_btn);
        tv_slide_progress = findViewById(R.id.tv_slide_progress);
        // A tap toggles the controls and title; both lists are closed whichever way it goes.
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
                // The lists close on every tap, including when the controls are being hidden.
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
        tv_play_definition = findViewById(R.id.tv_play_definition);
        tv_play_bei_su = findViewById(R.id.tv_play_bei_su);
        sb_portrait_progress = findViewById(R.id.sb_portrait_progress);
        ll_progress_and_fullscreen = findViewById(R.id.ll_progress_and_fullscreen);
        viewpager = findViewById(R.id.viewpager);
        ll_load_video = findViewById(R.id.ll_load_video);
        tv_video_title = findViewById(R.id.tv_video_title);
        qingXiRecyView.setVisibility(View.GONE);
        beiSuRecyView.setVisibility(View.GONE);

        // These intent extras choose the mode: a present playdownlodevideoId means offline
        // playback of a local file.
        keChengId = getIntent().getStringExtra("keChengId");
        playdownlodevideoId = getIntent().getStringExtra("playdownlodevideoId");
        format = getIntent().getStringExtra("format");
        playvideotitle = getIntent().getStringExtra("playvideotitle");
        zuke_id = getIntent().getStringExtra("zuke_id");
        // Clears any pages from before, so initViewPageFragment starts from an empty list.
        fragments.clear();
        // These are the LayoutParams objects the views hold; changing them and calling
        // setLayoutParams resizes the views.
        params = (LinearLayout.LayoutParams) rl_play.getLayoutParams();
        params2 = (LinearLayout.LayoutParams)rlNextPlay.getLayoutParams();
        //监听TextureView的SurfaceTexture事件
        tv_paly_video.setSurfaceTextureListener(this);
        // xianType is 0 on a fresh screen, so this setup runs once per creation.
        if (xianType == 0){
            if (playdownlodevideoId == null){
                // Online mode: autoplay is on, and initData's response chooses the lesson and
                // calls play().
                player.setAutoPlay(true);
                tv_play_definition.setVisibility(View.VISIBLE);
                //获取一个SurfaceTexture
                mTexture = tv_paly_video.getSurfaceTexture();
                // surface is still null here unless the texture was already available;
                // onSurfaceTextureAvailable sets the real Surface.
                player.setSurface(surface);
                ivBack.setVisibility(View.VISIBLE);
                initData();
            }else {
                // Offline mode: the status and navigation bars are styled, then the local file is
                // loaded.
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
                // Autoplay is off so the delayed runnable below can seek to the saved position
                // before playback.
                player.setAutoPlay(false);
                try {
                    // Path is the download folder followed by the title and format, e.g. title
                    // "Lesson1" and format ".mp4" give the folder path plus "Lesson1.mp4".
                    String path = MultiUtils.createDownloadPath().concat(playvideotitle).concat(format);
                    player.setDRMServerPort(MyApplication.getDrmServerPort());
                    player.setOfflineVideoPath(path,KeChengInfoActivity.this);
                    // The DRM server is reset for local playback before prepareAsync.
                    MyApplication.getDRMServer().resetLocalPlay();
                    player.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Offline playback opens in forced landscape full screen, with tabs, pager, bottom
                // bar, definition, download and full-screen buttons hidden.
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
                // The player box fills the screen.
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                rl_play.setLayoutParams(params);
                tv_video_title.setText(playvideotitle);

                //延时操作（运行在主线程，默认延时时间为毫秒）
                final Handler handler = new Handler();
                // Waits 300 ms before the first duration check.
                handler.postDelayed(new Runnable() {
                    int tries = 0;

                    @Override
                    public void run() {
                        // The duration is 0 until the player has prepared, so it is read again
                        // every 300 ms, for 15 s at most, and no longer once the screen is gone. A
                        // duration still at 0 then is reported to the user as a broken download,
                        // and no timer is started.
                        if (isDestroyed()) {
                            return;
                        }
                        if (player.getDuration() == 0 && ++tries < 50) {
                            handler.postDelayed(this, 300);
                            return;
                        }
                        // A duration still at 0 after the retries is reported as a broken download
                        // and no timer starts.
                        if (player.getDuration() == 0){
                            PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "视频下载出错，请删除重新下载");
                        }else {
                            tv_portrait_video_time.setText(MultiUtils.millsecondsToMinuteSecondStr(player.getDuration()));
                            // Restores this file's saved position from the "savePlayTime" list
                            // when it is above 0.
                            String s = PrettyBoy.getString(KeChengInfoActivity.this, "savePlayTime", null);
                            if (s != null) {
                                VideoSaveTimeBean videoSaveTimeBean = new Gson().fromJson(s, VideoSaveTimeBean.class);
                                if (videoSaveTimeBean.getDataBean().size() > 0) {
                                    for (int i = 0; i < videoSaveTimeBean.getDataBean().size(); i++) {
                                        // Entries with a null id are skipped.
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
                            // playdownlodevideoId is non-null on this branch, so playback is
                            // paused after the seek and waits for the play button; the video size
                            // is read for setLandScape.
                            if (playdownlodevideoId != null) {
                                player.pause();
                                isPlayVideo = false;
                                ivPlayPauseBtn.setImageResource(R.mipmap.iv_play);
                                videoHeight = player.getVideoHeight();
                                videoWidth = player.getVideoWidth();
                                setLandScape();
                            }
                            // VideoTask starts updating the time labels and the progress bar.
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
                // Counts as a real end when the position is within 1500 ms of the duration.
                // Example: duration 600000 and position 598800 is a gap of 1200, which counts.
                // Otherwise playback restarts from the current position.
                if (player.getDuration() == player.getCurrentPosition() || player.getDuration() - player.getCurrentPosition() <= 1500){
                    // Rewinds to 0 and pauses, so the replay button can start the lesson again
                    // from the beginning.
                    currentPosition = 0;
                    player.pause();
                    isPlayVideo = false;
                    ivPlayPauseBtn.setImageResource(R.mipmap.iv_play);
                    player.seekTo(currentPosition);
                    // Online only: both countdowns stop, the next-lesson panel replaces the
                    // player, and positionDesc advances the indexes so the title names the
                    // following lesson.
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
                        // The title reads from bean with the advanced indexes, so bean must be
                        // set.
                        tvTitleNext.setText("播放下一讲 "+bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getName());
                        Glide.with(KeChengInfoActivity.this).load(logoUrl).into(ivBannerBgPlay);
                    }
                }else {
                    player.start();
                    player.seekTo(player.getCurrentPosition());
                    isPlayVideo = true;
                    ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
                }
                String timeId = playdownlodevideoId;
                // Both countdowns are cancelled after either branch, including the restart branch.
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
                // Remembers where the drag started.
                returnListenTime = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(HotspotSeekBar seekBar, float progress) {
                // progress is a fraction from 0 to 1 of the duration; e.g. 0.25 of 600000 ms seeks
                // to 150000. Playback starts after the seek.
                long position = ( (int) (progress * player.getDuration()));
                player.seekTo(position);
                player.start();
                isPlayVideo = true;
                ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
            }
        });

        //延时操作（运行在主线程，默认延时时间为毫秒）
        final Handler handlerr = new Handler();
        // Hides the title bar and video title five seconds after setup.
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
                // Opening the speed list closes the definition list and clears its flag.
                type = 0;
                // beiSuType 0 means the list is closed; the adapter is refreshed with currentSpeed
                // before it opens.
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
                // In full screen a long press sets 2x without changing currentSpeed, so ACTION_UP
                // can restore the chosen speed. In portrait nothing happens. When 2x is already
                // chosen a toast says so.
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
                // Returning true consumes the long press, so no click is delivered for it.
                return true;
            }
        });
        //长按快进
        tv_paly_video2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Same long-press behaviour as on the TextureView.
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

        // The two touch handlers share the down, last and slide fields.
        tv_paly_video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getAction is compared directly, so events for additional pointers do not match
                // these cases.
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        lastX = downX;
                        lastY = downY;
                        // Duration and position captured at touch-down anchor the swipe.
                        videoDuration = player.getDuration();
                        slideProgress = player.getCurrentPosition();
                        // The screen's left or right half picks the vertical threshold; vertical
                        // moves only move the anchor and do not seek.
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
                        // A mostly vertical move beyond the threshold just moves the anchor.
                        if (absMoveY > absMoveX && absMoveY > controlChange) {
                            lastX = moveX;
                            lastY = moveY;
                        } else if (absMoveX > absMoveY && absMoveX > 50) {
                            lastX = moveX;
                            lastY = moveY;
                            int width = MultiUtils.getScreenWidth(KeChengInfoActivity.this);
                            // danWeiValue = absMoveX × duration / width. Example: 108 px on a 1080
                            // px screen with a 600000 ms video gives 60000 ms.
                            long danWeiValue = (long) (absMoveX * videoDuration / width);
                            if (deltaX > 0) {
                                slideProgress = slideProgress + danWeiValue;
                            } else {
                                slideProgress = slideProgress - danWeiValue;
                            }
                            // Clamps the target to the range 0 to videoDuration.
                            if (slideProgress > videoDuration) {
                                slideProgress = videoDuration;
                            }
                            if (slideProgress < 0) {
                                slideProgress = 0;
                            }
                            // Shows the target and the total as minutes and seconds while
                            // dragging.
                            String progressStr = MultiUtils.millsecondsToMinuteSecondStr(videoDuration);
                            String slideProgressStr = MultiUtils.millsecondsToMinuteSecondStr(slideProgress);
                            tv_slide_progress.setVisibility(View.VISIBLE);
                            tv_slide_progress.setText(slideProgressStr + "/" + progressStr);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Release first ends a long-press 2x if its animation is running,
                        // restoring currentSpeed.
                        if (isFullScreen){
                            if (animationDrawable != null){
                                if (animationDrawable.isRunning() == true){
                                    animationDrawable.stop();
                                    ll_chang_an_bei_su.setVisibility(View.GONE);
                                    player.setSpeed(currentSpeed);
                                }
                            }
                        }
                        // Measures the whole gesture from touch-down.
                        upX = event.getX();
                        upY = event.getY();
                        xMove = upX - downX;
                        yMove = upY - downY;
                        absxMove = Math.abs(xMove);
                        absyMove =  Math.abs(yMove);
                        // Seeks only when the gesture is mostly horizontal and longer than 50 px;
                        // shorter or vertical gestures leave the position alone.
                        if(absxMove >= absyMove){
                            if(absxMove > 50){
                                tv_slide_progress.setVisibility(View.GONE);
                                // Seeks to the last computed target, then starts playback.
                                player.seekTo((int)slideProgress);
                                //播放视频
                                player.start();
                                isPlayVideo = true;
                                ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
                            }
                        }
                        break;
                }
                // Returning false lets the click and long-click listeners see the same events.
                return false;
            }
        });

        //滑动调节进度，抬起时结束长按快进
        tv_paly_video2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Same swipe and release logic as the TextureView's handler, on the same fields.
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
            // Uploads offline progress left from earlier sessions before anything plays.
            saveLiXianXueXiJinDu();
        }
        // CustomClickListener sends a click to onSingleClick or onFastClick; fast repeat clicks do
        // nothing here.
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
                // With three pages (tabType 0) the fourth label is the rating page at index 2;
                // with four pages it is index 3.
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
    /**
     * Uploads the offline entries listed under "beanSave" and clears the offline keys on success.
     */
    private void saveLiXianXueXiJinDu() {
        // "beanSave" holds the entries whose offline countdown reached its end; only their
        // DataBean list is posted, as JSON under "data".
        String string = PrettyBoy.getString(this, "beanSave", null);
        String beanSave = "";
        if (string != null) {
            LiXianSaveVideoJinDuBean liXianSaveVideoJinDuBean = new Gson().fromJson(string, LiXianSaveVideoJinDuBean.class);
            if (liXianSaveVideoJinDuBean.getDataBean().size()>0){
                beanSave = new Gson().toJson(liXianSaveVideoJinDuBean.getDataBean());
            }
        }
        // An empty or missing list returns without a request.
        if (beanSave.equals("")) {
            return;
        }
        // Without a token nothing is sent and the local data stays for a later attempt.
        String token = PrettyBoy.getString(this, "token", null);
        if (token == null) {
            return;
        }
        // Local map; it does not touch the map field used for online progress.
        Map<String, String> map = new HashMap<>();
        map.put("data", beanSave);
        map.put("channel", "android");
        PostFormBuilder post = OkHttpUtils.post();
        // The token is sent in the "Authori-zation" header with the "Bearer-" prefix, as in the
        // other requests here.
        post.url(URL.sub_cache_study_situation)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "离线保存成功--------" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A code other than "1" shows the server message and keeps the local
                            // data, so the next call sends the same entries again.
                            if (jsonObject.optString("code").equals("1")) {

                            } else {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // On success the offline timer stops and the keys lixiansave, beanSave and
                        // saveLixianShiPinJinDu are cleared, so the same entries are not posted
                        // twice.
                        if (liXianSaveTimer!=null){
                            liXianSaveTimer.cancel();
                        }
                        //保存完成后清除数据
                        PrettyBoy.clearString(KeChengInfoActivity.this, "lixiansave");
                        PrettyBoy.clearString(KeChengInfoActivity.this, "beanSave");
                        PrettyBoy.clearString(KeChengInfoActivity.this, "saveLixianShiPinJinDu");
                    }
                });
    }

    /**
     * Posts the lesson to the watch history. For type "2" it then starts the replay login with the
     * other arguments; callers that only record history pass "0" and empty strings.
     */
    public void initHistoryPlay(String share_code, final String roomId, final String liveId, final String recordId
            , final String complete_time_huiFang, final String shiPinId_huiFang, final String is_complete, final String type) {
        // Without a token neither history nor replay login happens.
        String token = PrettyBoy.getString(this, "token", null);
        if (token == null) {
            return;
        }
        // zuke_id carries the course id and course_id the lesson id.
        Map<String, String> map = new HashMap<>();
        map.put("zuke_id", keChengId);
        map.put("course_id", share_code);
        PostFormBuilder post = OkHttpUtils.post();
        post.url(URL.addhistroy)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "观看历史————" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Code "1" falls through to the replay step.
                            if (jsonObject.optString("code").equals("1")) {

                            } else {
                                // A failing code clears the stored token and stops, so the replay
                                // login does not run.
                                PrettyBoy.clearString(KeChengInfoActivity.this, "token");
                                return;
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON still falls through to the replay step.
                            e.printStackTrace();
                        }
                        // type must not be null, since equals is called on it.
                        if (type.equals("2")) {
                            //回放
                            huiFangLiveLogin(roomId, liveId, recordId, complete_time_huiFang, shiPinId_huiFang, is_complete);
                        }
                    }
                });
    }
    /**
     * Posts completion of shiPinId. On success it cancels saveTimer and removes shiPinId from
     * saveShiPinJinDu. For islive "1" the live login starts right after sending, without waiting
     * for the response.
     */
    private void saveXueXiJinDu(final String roomId, final String islive) {
        String token = PrettyBoy.getString(this, "token", null);
        if (token == null) {
            return;
        }
        // The local map shadows the field map.
        Map<String, String> map = new HashMap<>();
        map.put("zuke_id", keChengId);
        map.put("course_id", shiPinId);
        PostFormBuilder post = OkHttpUtils.post();
        post.url(URL.sub_study_situation)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "保存进度————成功————" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Code "1" falls through to the cleanup below.
                            if (jsonObject.optString("code").equals("1")) {

                            } else {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // The countdown that reached zero is cancelled so it cannot fire again.
                        if (saveTimer!=null){
                            saveTimer.cancel();
                        }
                        //保存完成后从本地进度中移除当前视频
                        Map<String,Object> map=new HashMap<>();
                        // Starts from an empty map when nothing is stored, so an empty JSON object
                        // is saved.
                        String saveShiPinJinDu = PrettyBoy.getString(KeChengInfoActivity.this, "saveShiPinJinDu", null);
                        if (saveShiPinJinDu != null) {
                            map.clear();
                            map = PrettyBoy.getMapForJson(saveShiPinJinDu);
                            map.remove(shiPinId);
                        }
                        // The pruned map replaces the stored one.
                        PrettyBoy.clearString(KeChengInfoActivity.this, "saveShiPinJinDu");
                        PrettyBoy.saveString(KeChengInfoActivity.this,"saveShiPinJinDu",new Gson().toJson(map));
                    }
                });
        //如果是直播则进入直播间
        if (islive.equals("1")) {
            doLiveLogin(roomId);
        }
    }

    /**
     * 请求课程详情
     */
    private void initData() {
        // The loading dialog cannot be dismissed by touch or back, so the screen stays blocked
        // until onResponse or onError dismisses it.
        dialog = DialogUIUtils.showLoading(KeChengInfoActivity.this, "加载中...", false, true, true, false).show();
        // The dialog cannot be dismissed by touch or back, so it stays until a callback dismisses
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        String token = PrettyBoy.getString(this, "token", null);

        // The request sends the course id and the "android" channel.
        Map<String, String> map = new HashMap<>();
        map.put("id", keChengId);
        map.put("channel", "android");
        OkHttpUtils.post()
                .url(URL.course_detail)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()                //构建请求
                .execute(new OkhttpCallBack() {                     //通过Callback回调执行结果
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error only the dialog is dismissed; the screen stays
                        // without content.
                        super.onError(call, e, id);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {       //成功
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A code other than "1" shows the message, but parsing continues;
                            // bean.getCode() below gates the rest.
                            if (!jsonObject.optString("code").equals("1")) {
                                String error = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, error);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        Log.e("kecheng", "课程-------" + s);
                        // The raw response is cached under kechengmuluData, replacing the earlier
                        // copy.
                        PrettyBoy.clearString(KeChengInfoActivity.this, "kechengmuluData");
                        PrettyBoy.saveString(KeChengInfoActivity.this, "kechengmuluData", s);
                        bean = new Gson().fromJson(s, KeChengMuLuBean.class);
                        // Everything below runs only for a "1" code.
                        if (bean.getCode().equals("1")) {
                            //解析正确
                            isPay = bean.getData().getIs_pay();

                            // upload_ppt decides later whether downloading is allowed.
                            upload_ppt = bean.getData().getUpload_ppt();

                            industry_id = bean.getData().getIndustry_id();

                            String desc = bean.getData().getDesc();


                            // The ad image is shown only when a URL is set in PrettyBoy.
                            if (PrettyBoy.keChengGuangGaoImg != null) {
                                ivGuangGaoImg.setVisibility(View.VISIBLE);
                                Glide.with(KeChengInfoActivity.this).load(PrettyBoy.keChengGuangGaoImg).into(ivGuangGaoImg);
                            } else {
                                ivGuangGaoImg.setVisibility(View.GONE);
                            }
                            tvPrice.setText(bean.getData().getPrice() + "");
                            tvNum.setText(bean.getData().getNum()+getResources().getString(R.string.zi_xun));
                            tvTitle.setText(bean.getData().getType() + "");
                            // isLive is also passed to the catalogue page.
                            isLive = bean.getData().getIs_live();
                            ebook_num = bean.getData().getEbook_num();

                            logoUrl = bean.getData().getZu_pic();
                            videoTitle = bean.getData().getType();
                            jiaoShiName = bean.getData().getTeacher_name();

                            // Last watched lesson, searched for below.
                            historyShiPinID = bean.getData().getLast_course_id();
                            is_audition = bean.getData().getIs_audition();

                            String live_type = bean.getData().getIs_live();
                            // is_live codes: "1" recorded, "2" recorded plus live, "3" live.
                            if (live_type.equals("1")) {
                                tvType.setText("录播");
                            } else if (live_type.equals("2")) {
                                tvType.setText("录播+直播");
                            } else if (live_type.equals("3")) {
                                tvType.setText("直播");
                            }

                            // evaluateStatus controls the rating button.
                            evaluateStatus = bean.getData().getEvaluateStatus();

                            orderId =  bean.getData().getPay_order_id();



                            //是否收藏
                            if (bean.getData().getCollection() == 1) {
                                // A collection value of 1 shows both icons as favourited.
                                tvShouCang.setText("已收藏");
                                imgShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                            } else {
                                tvShouCang.setText("收藏");
                                imgShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                            }

                            //有目录
                            if (bean.getData().getContents().size() > 0) {

                                /**
                                 * 有最后观看记录则定位到该课时,否则取第一个目录的第一个课时
                                 */

                                if (historyShiPinID != null && !historyShiPinID.equals("")) {

                                    /**
                                     * 查找最后观看的课时
                                     */
                                    for (int group = 0; group < bean.getData().getContents().size(); group++) {
                                        // Scans each chapter. If the id appears more than once the
                                        // last match wins; if it is absent nothing is chosen and
                                        // the second pass finds nothing to play.
                                        for (int j = 0; j < bean.getData().getContents().get(group).getCourse_list().size(); j++) {
                                            // Records ids, slides URL, type and completion time of
                                            // the match.
                                            if (historyShiPinID.equals(bean.getData().getContents().get(group).getCourse_list().get(j).getId())) {
                                                keShiId = bean.getData().getContents().get(group).getCourse_list().get(j).getId();
                                                pdfUrl = bean.getData().getContents().get(group).getCourse_list().get(j).getPpt_url();

                                                isBoFangType = bean.getData().getContents().get(group).getCourse_list().get(j).getCourse_type();
                                                videoId = bean.getData().getContents().get(group).getCourse_list().get(j).getEncryptionid();
                                                shiPinId = bean.getData().getContents().get(group).getCourse_list().get(j).getId();

                                                complete_timeError = bean.getData().getContents().get(group).getCourse_list().get(j).getComplete_time();
                                            }
                                        }
                                    }
                                } else {
                                    // Without history the first lesson of the first chapter is
                                    // chosen; an empty first chapter shows the placeholder cover
                                    // instead.
                                    if (bean.getData().getContents().get(0).getCourse_list().size() > 0) {
                                        keShiId = bean.getData().getContents().get(0).getCourse_list().get(0).getId();
                                        pdfUrl = bean.getData().getContents().get(0).getCourse_list().get(0).getPpt_url();
                                        isBoFangType = bean.getData().getContents().get(0).getCourse_list().get(0).getCourse_type();
                                        videoId = bean.getData().getContents().get(0).getCourse_list().get(0).getEncryptionid();
                                        shiPinId = bean.getData().getContents().get(0).getCourse_list().get(0).getId();

                                        isSavePlayCompleted = bean.getData().getContents().get(0).getCourse_list().get(0).getIs_complete();
                                        complete_time = bean.getData().getContents().get(0).getCourse_list().get(0).getComplete_time();
                                    } else {
                                        // Placeholder cover replaces the player.
                                        tv_video_no_data.setVisibility(View.VISIBLE);
                                        Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                        rl_play.setVisibility(View.GONE);

                                        // rl_no_live covers the player area only when the course
                                        // is not bought.
                                        if (isPay == 1) {
                                            rl_no_live.setVisibility(View.GONE);
                                        } else {
                                            rl_no_live.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }


                                // Second pass: decides how to show the chosen lesson.
                                if (historyShiPinID != null && !historyShiPinID.equals("")) {

                                    /**
                                     * 查找最后观看的课时
                                     */
                                    for (int group = 0; group < bean.getData().getContents().size(); group++) {
                                        // Same scan as above, so the same lesson matches.
                                        for (int j = 0; j < bean.getData().getContents().get(group).getCourse_list().size(); j++) {
                                            if (historyShiPinID.equals(bean.getData().getContents().get(group).getCourse_list().get(j).getId())) {
                                                // A lesson plays when the course is bought or the
                                                // lesson's type is "1". Otherwise the placeholder
                                                // shows and, for courses that are not auditions and
                                                // not marked isPay 2, the buy prompt opens.
                                                if (isPay == 1 || bean.getData().getContents().get(group).getCourse_list().get(j).getType().equals("1")) {

                                                    /**
                                                     * 判断是不是点播
                                                     * 1点播
                                                     */
                                                    if (isBoFangType.equals("1")) {
                                                        // Title and completion fields come from the matched
                                                        // lesson.
                                                        String title = bean.getData().getContents().get(group).getCourse_list().get(j).getName();
                                                        isSavePlayCompleted = bean.getData().getContents().get(group).getCourse_list().get(j).getIs_complete();
                                                        complete_time = bean.getData().getContents().get(group).getCourse_list().get(j).getComplete_time();


                                                        // Player visible, placeholder hidden.
                                                        tv_video_no_data.setVisibility(View.GONE);
                                                        rl_play.setVisibility(View.VISIBLE);

                                                        // group and j are passed so play() records the
                                                        // position for the next-lesson handling.
                                                        play(videoId, title, shiPinId, bean.getData().getContents().get(group).getName(), bean.getData().getContents().get(group).getId(), isSavePlayCompleted, complete_time, group, j);

                                                        // History type "0" only records the lesson.
                                                        initHistoryPlay(shiPinId, "", "", "", "", "", "", "0");

                                                    } else {
                                                        //直播或者回放或者直播已结束

                                                        //正在直播
                                                        if (bean.getData().getContents().get(group).getCourse_list().get(j).getLive().getLive_status().equals("2")) {
                                                            // live_status "2" with a room id goes through
                                                            // saveXueXiJinDu with islive "1", which logs into
                                                            // the room.
                                                            if (bean.getData().getContents().get(group).getCourse_list().get(j).getLive().getRoom_id() != null) {
                                                                saveXueXiJinDu(bean.getData().getContents().get(group).getCourse_list().get(j).getLive().getRoom_id(), "1");
                                                                // yinCang hides the next-lesson panel and shows the
                                                                // player box; the lines below hide the player box
                                                                // again.
                                                                yinCang();
                                                            } else {
                                                                // A missing room id shows an error toast instead.
                                                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "参数错误");
                                                            }

                                                            // The placeholder says the live is running.
                                                            tv_video_no_data.setVisibility(View.VISIBLE);
                                                            Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                                            tv_live_desc.setText("直播中");
                                                            rl_play.setVisibility(View.GONE);
                                                        }
                                                        //直播结束了,直接显示回放
                                                        else if (bean.getData().getContents().get(group).getCourse_list().get(j).getLive().getLive_status().equals("4")) {

                                                            // live_status "4": the completion time is refreshed
                                                            // and the replay path runs through initHistoryPlay
                                                            // with type "2".
                                                            complete_timeError = bean.getData().getContents().get(group).getCourse_list().get(j).getComplete_time();
                                                            initHistoryPlay(shiPinId, bean.getData().getContents().get(group).getCourse_list().get(j).getLive().getRoom_id(), bean.getData().getContents().get(group).getCourse_list().get(j).getLive().getLive_id(), bean.getData().getContents().get(group).getCourse_list().get(j).getLive().getRecord_id(), complete_timeError, bean.getData().getContents().get(group).getCourse_list().get(j).getId(), bean.getData().getContents().get(group).getCourse_list().get(j).getIs_complete(), "2");
                                                            yinCang();
                                                            tv_video_no_data.setVisibility(View.VISIBLE);
                                                            Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                                            tv_live_desc.setText("直播已结束");
                                                            rl_play.setVisibility(View.GONE);
                                                        }
                                                    }
                                                } else {
                                                    // Buy prompt only for courses that are not auditions
                                                    // and not marked isPay 2.
                                                    if (is_audition == 0 && isPay != 2) {
                                                        popTiShiWindow();
                                                    }

                                                    // Placeholder cover for a lesson that cannot be
                                                    // played.
                                                    tv_video_no_data.setVisibility(View.VISIBLE);
                                                    Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                                    rl_play.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }

                                } else {
                                    // Same handling for the first lesson when there is no history.
                                    if (bean.getData().getContents().get(0).getCourse_list().size() > 0) {
                                        /**
                                         * 判断是不是点播
                                         * 1点播
                                         */

                                        //已经购买或者有课可试听
                                        if (isPay == 1 || bean.getData().getContents().get(0).getCourse_list().get(0).getType().equals("1")) {

                                            // isBoFangType was set from the same first lesson
                                            // above.
                                            if (isBoFangType.equals("1")) {
                                                String title = bean.getData().getContents().get(0).getCourse_list().get(0).getName();
                                                isSavePlayCompleted = bean.getData().getContents().get(0).getCourse_list().get(0).getIs_complete();
                                                complete_time = bean.getData().getContents().get(0).getCourse_list().get(0).getComplete_time();


                                                tv_video_no_data.setVisibility(View.GONE);
                                                rl_play.setVisibility(View.VISIBLE);

                                                // Indexes 0 and 0 mark the first lesson.
                                                play(videoId, title, shiPinId, bean.getData().getContents().get(0).getName(), bean.getData().getContents().get(0).getId(), isSavePlayCompleted, complete_time, 0, 0);

                                                // History type "0" only records the lesson.
                                                initHistoryPlay(shiPinId, "", "", "", "", "", "", "0");

                                            } else {
                                                //直播或者回放或者直播已结束

                                                //正在直播
                                                if (bean.getData().getContents().get(0).getCourse_list().get(0).getLive().getLive_status().equals("2")) {
                                                    // A live session needs a room id for the login.
                                                    if (bean.getData().getContents().get(0).getCourse_list().get(0).getLive().getRoom_id() != null) {
                                                        // islive "1" makes saveXueXiJinDu log into the room
                                                        // after posting progress.
                                                        saveXueXiJinDu(bean.getData().getContents().get(0).getCourse_list().get(0).getLive().getRoom_id(), "1");
                                                    } else {
                                                        PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "参数错误");
                                                    }

                                                    tv_video_no_data.setVisibility(View.VISIBLE);
                                                    Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                                    tv_live_desc.setText("直播中");
                                                    rl_play.setVisibility(View.GONE);
                                                }
                                                //直播结束了,直接显示回放
                                                else if (bean.getData().getContents().get(0).getCourse_list().get(0).getLive().getLive_status().equals("4")) {
                                                    // complete_timeError is refreshed from the first
                                                    // lesson so that initHistoryPlay receives its
                                                    // completion time.
                                                    complete_timeError = bean.getData().getContents().get(0).getCourse_list().get(0).getComplete_time();
                                                    // The replay path through initHistoryPlay with type
                                                    // "2".
                                                    initHistoryPlay(shiPinId, bean.getData().getContents().get(0).getCourse_list().get(0).getLive().getRoom_id(), bean.getData().getContents().get(0).getCourse_list().get(0).getLive().getLive_id(), bean.getData().getContents().get(0).getCourse_list().get(0).getLive().getRecord_id(), complete_timeError, bean.getData().getContents().get(0).getCourse_list().get(0).getId(), bean.getData().getContents().get(0).getCourse_list().get(0).getIs_complete(), "2");

                                                    tv_video_no_data.setVisibility(View.VISIBLE);
                                                    Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                                    tv_live_desc.setText("直播已结束");
                                                    rl_play.setVisibility(View.GONE);
                                                }
                                            }

                                        } else {

                                            // Same buy prompt rule as the history branch.
                                            if (is_audition == 0 && isPay != 2) {
                                                popTiShiWindow();
                                            }

                                            // Placeholder cover replaces the player.
                                            tv_video_no_data.setVisibility(View.VISIBLE);
                                            Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                            rl_play.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // An empty first chapter shows the placeholder.
                                        tv_video_no_data.setVisibility(View.VISIBLE);
                                        Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                        rl_play.setVisibility(View.GONE);

                                        // rl_no_live covers the player area only when the course
                                        // is not bought.
                                        if (isPay == 1) {
                                            rl_no_live.setVisibility(View.GONE);
                                        } else {
                                            rl_no_live.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }


                                // isPay 1: four tabs, bought label, bottom bar and price hidden,
                                // favourite and content buttons shown. isPay 2: three tabs, enrol
                                // button enabled and, for courses that are not auditions, the buy
                                // prompt.
                                if (isPay == 1) {
                                    /**
                                     * 是否是试听班 (0 否 1 是）
                                     */
                                    iv_if_shi_ting.setVisibility(View.GONE);
                                    //每页title
                                    lable = new String[]{"目录", "问答", "笔记", "评价"};
                                    // The enrol button is shown as bought and disabled.
                                    tvBaoMing.setText("已购买");
                                    tvBaoMing.setEnabled(false);
                                    ll_bottom.setVisibility(View.GONE);
                                    tvType.setVisibility(View.GONE);

                                    ivShouCang.setVisibility(View.VISIBLE);
                                    ivContentBtn.setVisibility(View.VISIBLE);
                                    tvIcon.setVisibility(View.GONE);
                                    tvPrice.setVisibility(View.GONE);
                                    tvBaoMing.setBackgroundResource(R.drawable.check_yes_bg);

                                } else if (isPay == 2) {

                                    /**
                                     * 是否是试听班 (0 否 1 是）
                                     */
                                    if (is_audition == 0) {
                                        // A course that is not an audition hides the badge and
                                        // prompts for purchase.
                                        iv_if_shi_ting.setVisibility(View.GONE);
                                        popTiShiWindow();
                                    } else if (is_audition == 1) {
                                        iv_if_shi_ting.setVisibility(View.VISIBLE);
                                    }
                                    //每页title
                                    lable = new String[]{"详情", "目录", "评价"};
                                    // The enrol button label is set for an unbought course.
                                    tvBaoMing.setText("立即报名");
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    tvType.setVisibility(View.VISIBLE);
                                    ivShouCang.setVisibility(View.GONE);
                                    ivContentBtn.setVisibility(View.INVISIBLE);
                                    tvIcon.setVisibility(View.VISIBLE);
                                    tvPrice.setVisibility(View.VISIBLE);
                                    tvBaoMing.setEnabled(true);
                                    tvBaoMing.setBackgroundResource(R.drawable.login_bg);

                                }


                                /**
                                 * 每个页面的tablayout布置
                                 */
                                initViewPageFragment(lable, desc, historyShiPinID, isPay, bean.getData().getEvaluateStatus());
                            } else {
                                //没有目录

                                tv_video_no_data.setVisibility(View.VISIBLE);
                                // No chapters: the placeholder shows, and the tab setup follows
                                // the same isPay rules.
                                Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                rl_play.setVisibility(View.GONE);

                                // For a bought course the "no lesson" cover is hidden.
                                if (isPay == 1) {
                                    rl_no_live.setVisibility(View.GONE);

                                    /**
                                     * 是否是试听班 (0 否 1 是）
                                     */
                                    iv_if_shi_ting.setVisibility(View.GONE);
                                    //每页title
                                    lable = new String[]{"目录", "问答", "笔记", "评价"};
                                    tvBaoMing.setText("已购买");
                                    tvBaoMing.setEnabled(false);
                                    ll_bottom.setVisibility(View.GONE);
                                    tvType.setVisibility(View.GONE);

                                    ivShouCang.setVisibility(View.VISIBLE);
                                    ivContentBtn.setVisibility(View.VISIBLE);
                                    tvIcon.setVisibility(View.GONE);
                                    tvPrice.setVisibility(View.GONE);
                                    tvBaoMing.setBackgroundResource(R.drawable.check_yes_bg);
                                } else if (isPay == 2) {
                                    // For an unbought course the "no lesson" cover is shown.
                                    rl_no_live.setVisibility(View.VISIBLE);

                                    /**
                                     * 是否是试听班 (0 否 1 是）
                                     */
                                    if (is_audition == 0) {
                                        iv_if_shi_ting.setVisibility(View.GONE);
                                        popTiShiWindow();
                                    } else if (is_audition == 1) {
                                        iv_if_shi_ting.setVisibility(View.VISIBLE);
                                    }
                                    //每页title
                                    lable = new String[]{"详情", "目录", "评价"};
                                    tvBaoMing.setText("立即报名");
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    tvType.setVisibility(View.VISIBLE);
                                    ivShouCang.setVisibility(View.GONE);
                                    ivContentBtn.setVisibility(View.INVISIBLE);
                                    tvIcon.setVisibility(View.VISIBLE);
                                    tvPrice.setVisibility(View.VISIBLE);
                                    tvBaoMing.setEnabled(true);
                                    tvBaoMing.setBackgroundResource(R.drawable.login_bg);
                                }


                                // The pager is still built, so the description, rating and
                                // catalogue pages exist without chapters.
                                initViewPageFragment(lable, desc, historyShiPinID, isPay, bean.getData().getEvaluateStatus());
                            }
                        }
                    }
                });
    }

    /**
     * Switches the player to another lesson and restarts online progress tracking. The order
     * matters: pause, stop and reset before setVideoPlayInfo and setSurface, then reset the DRM
     * server and call prepareAsync; onPrepared later starts playback.
     */
    public void play(String videoId, String videoTitle, String courseId, String secondTitle, String subFeatureId, String isComplete, String completeTime, int grop, int child) {
        // Speed returns to 1.0 and switchDefPos to 0, so onPrepared treats this as a fresh start.
        currentSpeed = (float) 1.0;
        switchDefPos = 0;
        // Both index pairs point at the new lesson; positionDesc later moves only groupPosition
        // and childPosition.
        chongXinGroupPosition = grop;
        chongXinChildPosition = child;
        groupPosition = chongXinGroupPosition;
        childPosition = chongXinChildPosition;

        // Clearing saveTime_huiFang lets onStop save online progress again.
        PrettyBoy.clearString(KeChengInfoActivity.this, "saveTime_huiFang");
        // The player is stopped and reset before new video info is set.
        player.pause();
        player.stop();
        player.reset();
        // Loads the lesson by encrypted id with the account id, key and verification code.
        player.setVideoPlayInfo(videoId, USERID, API_KEY, verificationCode, this);
        // The Surface is set again after reset().
        player.setSurface(surface);
        // The icon shows "pause" ahead of onPrepared starting playback.
        ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
        // Back to the video player, so the lifecycle methods handle it again.
        liveType = 0;
        // Copies of the arguments for later use.
        videoIdError = videoId;
        nameError = videoTitle;
        selectShiPinIdError = courseId;
        erJiTitleError = secondTitle;
        subject_idError = subFeatureId;
        is_completeError = isComplete;
        complete_timeError = completeTime;
        // Player visible, placeholder and next-lesson panel hidden, loading view shown until
        // onPrepared.
        tv_video_no_data.setVisibility(View.GONE);
        rl_play.setVisibility(View.VISIBLE);
        rlNextPlay.setVisibility(View.GONE);
        ll_load_video.setVisibility(View.VISIBLE);
        // The DRM server is reset before prepareAsync, as in the offline path.
        MyApplication.getDRMServer().reset();
        // Preparation is asynchronous; onPrepared continues from here.
        player.prepareAsync();
        tv_video_title.setText(videoTitle);
        // Download fields follow the new lesson.
        dowloadTitle = videoTitle;
        erJiName = secondTitle;
        downlodeVideoId = videoId;
        subject_ID = subFeatureId;


        // Saves the previous video's position before switching: other ids are kept and
        // saveVideoId's entry is replaced by savePlayTime. Skipped while no video has ticked yet.
        if (!saveVideoId.equals("")) {
            List<Long> saveTimeList = new ArrayList<>();
            List<String> saveVideoIdList = new ArrayList<>();
            saveTimeList.clear();
            saveVideoIdList.clear();
            // Reads the same "savePlayTime" list that onStop writes.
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
            // The previous video's position goes last.
            saveTimeList.add(savePlayTime);
            if (saveVideoId.equals("")) {
                saveVideoIdList.add(videoId);
            } else {
                saveVideoIdList.add(saveVideoId);
            }
            // Zips the parallel lists back into entries.
            VideoSaveTimeBean timeSaveShiPinBean = new VideoSaveTimeBean();

            List<VideoSaveTimeBean.DataBean> dataBeans = new ArrayList<>();
            for (int a = 0; a < saveTimeList.size(); a++) {
                VideoSaveTimeBean.DataBean timeSaveShiPinBean1 = new VideoSaveTimeBean.DataBean();
                timeSaveShiPinBean1.setTime(saveTimeList.get(a));
                timeSaveShiPinBean1.setVideoId(saveVideoIdList.get(a));
                dataBeans.add(timeSaveShiPinBean1);
            }
            timeSaveShiPinBean.setDataBean(dataBeans);
            // The key is cleared before saving the rebuilt list.
            PrettyBoy.clearString(KeChengInfoActivity.this, "savePlayTime");
            PrettyBoy.saveString(KeChengInfoActivity.this, "savePlayTime", new Gson().toJson(timeSaveShiPinBean));
        }
        // shiPinId now names the new lesson, so countdown ticks write under its id.
        shiPinId = courseId;
        // Only lessons that are not complete ("0") get a countdown; completeTime must be numeric
        // seconds, since parseLong throws on anything else.
        if (isComplete.equals("0")) {

            // Default countdown comes from the server's completion time.
            long time = Long.parseLong(completeTime);
            // Any earlier countdown is stopped before a new one is made.
            if (saveTimer != null) {
                saveTimer.cancel();
            }
            // Local map shadows the field map while the stored data is read.
            List<String> saveShiPinId = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            String timeSaveShiPinID = PrettyBoy.getString(KeChengInfoActivity.this, "saveShiPinJinDu", null);
            if (timeSaveShiPinID != null) {
                saveShiPinId.clear();
                // The field map is refilled from storage and written back before the timer starts.
                this.map.clear();
                map.clear();
                // The stored JSON is parsed into a map of lesson id to remaining seconds.
                map = PrettyBoy.getMapForJson(timeSaveShiPinID);
                for (String key : map.keySet()) {
                    saveShiPinId.add(key);
                }
                for (int i = 0; i < saveShiPinId.size(); i++) {
                    this.map.put(saveShiPinId.get(i), map.get(saveShiPinId.get(i)));
                }
                // The key is cleared and saved again with the refilled field map.
                PrettyBoy.clearString(KeChengInfoActivity.this, "saveShiPinJinDu");
                PrettyBoy.saveString(KeChengInfoActivity.this, "saveShiPinJinDu", new Gson().toJson(this.map));
                // A stored, non-empty remainder for this lesson overrides the server value.
                // Example: completeTime "300" with stored {id:"120"} counts down 120 s.
                if (this.map.get(courseId) != null) {
                    if (!this.map.get(courseId).equals("") ) {
                        time = Long.parseLong(String.valueOf(this.map.get(courseId)));
                    }
                }
            }
            // Ticks every 1000 ms. Each tick stores the whole seconds left, e.g. 119500 ms left
            // gives "119".
            saveTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // saveTime feeds ContinueTime when playback resumes.
                    saveTime = String.valueOf(millisUntilFinished / 1000);
                    KeChengInfoActivity.this.map.put(shiPinId, saveTime);
                    PrettyBoy.clearString(KeChengInfoActivity.this, "saveShiPinJinDu");
                    PrettyBoy.saveString(KeChengInfoActivity.this, "saveShiPinJinDu", new Gson().toJson(KeChengInfoActivity.this.map));
                    Log.e("chen", "playSaveTime------------------" + saveTime);
                }

                @Override
                public void onFinish() {
                    // At zero the lesson is reported complete; an empty room id and "0" skip the
                    // live login.
                    saveXueXiJinDu("", "0");
                }
            };
            saveTimer.start();
        } else {
            // Completed lessons stop any running countdown.
            if (saveTimer != null) {
                saveTimer.cancel();
            }
        }
    }

    /**
     * Builds the pager pages from the title count. Three titles give intro, catalogue and rating;
     * otherwise catalogue, Q&A, notes and rating. Fragments are appended to the list initView
     * cleared.
     */
    private void initViewPageFragment(String[] split, String desc, String historyShiPinId,int isShouFei,int isPingJia) {

        // Three titles mean the unbought layout.
        if (split.length == 3) {
            // tabType 0 makes the fourth label open page 2.
            tabType = 0;
            tv_desc_01.setText("详情");
            tv_desc_02.setText("目录");
            ll_desc_03.setVisibility(View.GONE);
            tv_desc_04.setText("评价");
            // The intro page gets the course description.
            keJianJieShaoFragment = new KeJianJieShaoFragment();
            Bundle desc01 = new Bundle();
            desc01.putString("desc", desc);
            keJianJieShaoFragment.setArguments(desc01);
            fragments.add(keJianJieShaoFragment);


            // The catalogue page gets the course id, live type and last watched lesson.
            keChengMuLuFragment = new KeChengMuLuFragment();
            Bundle keChengIdBundle01 = new Bundle();
            keChengIdBundle01.putString("keChengId", keChengId);
            keChengIdBundle01.putString("isLive", isLive);
            keChengIdBundle01.putString("historyShiPinID", historyShiPinId);
            keChengMuLuFragment.setArguments(keChengIdBundle01);
            fragments.add(keChengMuLuFragment);


            // The rating page gets the course id, order id, pay state and rating state.
            keChengPingJiaFragment = new KeChengPingJiaFragment();
            Bundle orderIdBundle = new Bundle();
            orderIdBundle.putString("keChengId", keChengId);
            orderIdBundle.putString("orderId", orderId);
            orderIdBundle.putInt("isPay", isShouFei);
            orderIdBundle.putInt("isPingJia", isPingJia);
            keChengPingJiaFragment.setArguments(orderIdBundle);
            fragments.add(keChengPingJiaFragment);

        } else {
            // Four-page layout for a bought course.
            tabType = 1;
            tv_desc_01.setText("目录");
            tv_desc_02.setText("问答");
            tv_desc_03.setText("笔记");
            ll_desc_03.setVisibility(View.VISIBLE);
            tv_desc_04.setText("评价");

            // The catalogue page comes first in this layout.
            keChengMuLuFragment = new KeChengMuLuFragment();
            Bundle keChengIdBundle = new Bundle();
            keChengIdBundle.putString("keChengId", keChengId);
            keChengIdBundle.putString("isLive", isLive);
            keChengIdBundle.putString("historyShiPinID", historyShiPinId);
            keChengMuLuFragment.setArguments(keChengIdBundle);
            fragments.add(keChengMuLuFragment);

            // The Q&A page gets lesson id, slides URL, pay state and course id.
            keJianWenDaFragment = new KeJianWenDaFragment();
            Bundle keShiIDBundle = new Bundle();
            keShiIDBundle.putString("keShiId", keShiId);
            keShiIDBundle.putString("pdfUrl", pdfUrl);
            keShiIDBundle.putInt("isPay", isShouFei);
            keShiIDBundle.putString("keChengId", keChengId);
            keJianWenDaFragment.setArguments(keShiIDBundle);
            fragments.add(keJianWenDaFragment);

            // The notes page gets course id, lesson id and pay state.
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
        // The same titles array labels the tabs.
        TitleFragmentPagerAdapter titleFragmentPagerAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, split);
        viewpager.setAdapter(titleFragmentPagerAdapter);
        // Links the TabLayout to the pager.
        tab.setupWithViewPager(viewpager);
    }

    /**
     * Refuses a lesson already in the stored download list. Otherwise it posts the lesson details
     * with the cached list and, for a "1" reply, replaces "response" and "data". The toast and
     * DownloadService start happen straight away, before the reply arrives.
     */
    public void downloadFile() {
        // Searches the stored list by video id.
        String response = PrettyBoy.getString(KeChengInfoActivity.this, "response", null);
        if (response != null) {
            VideoDownlodeSanJiBean videoDownlodeSanJiBean = new Gson().fromJson(response, VideoDownlodeSanJiBean.class);
            if (videoDownlodeSanJiBean.getData().size() > 0) {
                for (int m = 0; m < videoDownlodeSanJiBean.getData().size(); m++) {
                    for (int x = 0; x < videoDownlodeSanJiBean.getData().get(m).getChild().size(); x++) {
                        for (int n = 0; n < videoDownlodeSanJiBean.getData().get(m).getChild().get(x).getChild().size(); n++) {
                            // A match shows "file exists" and stops.
                            if (videoDownlodeSanJiBean.getData().get(m).getChild().get(x).getChild().get(n).getVideo_id().equals(downlodeVideoId)) {
                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "该文件已存在");
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Sends the cached list, or an empty string when none is stored.
        String data = PrettyBoy.getString(KeChengInfoActivity.this, "data", null);
        Map<String, String> stringStringMap = new HashMap<>();
        if (data != null) {
            stringStringMap.put("cachedata", data);
        } else {
            stringStringMap.put("cachedata", "");
        }
        // Course and lesson details collected by initData and play().
        stringStringMap.put("course_id", keChengId);
        stringStringMap.put("course_title", videoTitle);
        stringStringMap.put("course_pic", logoUrl);
        stringStringMap.put("course_teacher", jiaoShiName);
        stringStringMap.put("subject_id", subject_ID);
        stringStringMap.put("subject_title", erJiName);
        stringStringMap.put("video_id", downlodeVideoId);
        stringStringMap.put("video_title", dowloadTitle);
        // This request has no authorization header.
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
                            // not JSON prints the stack trace and stops here.
                            if (!code.equals("1")){
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this,message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        Log.e("chen", "-------------下载-----------" + response);
                        // The reply is parsed as the download list bean.
                        VideoDownlodeSanJiBean videoDownlodeSanJiBean = new Gson().fromJson(response, VideoDownlodeSanJiBean.class);
                        // Only a "1" code replaces the stored lists.
                        if (videoDownlodeSanJiBean.getCode().equals("1")) {
                            // Both keys are removed before saving the new values.
                            PrettyBoy.remove(KeChengInfoActivity.this, "response");
                            PrettyBoy.remove(KeChengInfoActivity.this, "data");
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // "data" keeps only the data field of the reply.
                                String data = jsonObject.optString("data");
                                PrettyBoy.saveString(KeChengInfoActivity.this, "data", data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // "response" keeps the whole reply, which the mHandler callbacks later
                            // update.
                            PrettyBoy.saveString(KeChengInfoActivity.this, "response", response);
                        }
                    }
                });
        // Shown before the server answers.
        PrettyBoy.showShortToastCenter(this, "文件已加入下载列表");
        // Id and title are put in PrettyBoy's static fields before DownloadService starts.
        PrettyBoy.downlodeVideoId = downlodeVideoId;
        PrettyBoy.dowloadTitle = dowloadTitle;
        Intent intent = new Intent(this, DownloadService.class);
        startService(intent);
    }

    /**
     * Posts message 1 with the download path from a worker thread; mHandler runs it on the main
     * thread, where it was created.
     */
    private void mHandlerdownlode(final String downloadPath) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Log.e("chen", "-----------asd----------------" + "1111111");
                // what 1 is the only case mHandler handles.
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
     * True when the permission is already granted.
     */
    public boolean checkPermission(String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }


    @OnClick({R.id.iv_shou_cang, R.id.iv_play_pause_btn, R.id.ll_downlode_btn, R.id.iv_guang_gao_img,
            R.id.ll_shou_cang_btn, R.id.ll_ping_jia_btn, R.id.tv_bao_ming, R.id.iv_video_full_screen_btn,
            R.id.ll_speed_def_select_btn, R.id.iv_back, R.id.ll_replay_btn, R.id.ll_next_play_btn,
            R.id.ll_home_btn, R.id.iv_content_btn, R.id.iv_ke_fu_btn})
    public void onViewClicked(View view) {
        // The token is read once for the cases that need a login.
        String token = PrettyBoy.getString(KeChengInfoActivity.this, "token", null);
        // Dispatches by view id.
        switch (view.getId()) {
            case R.id.ll_speed_def_select_btn://清晰度选择
                beiSuType = 0;
                // Opens or closes the definition list; opening refreshes it with the current lists
                // and label.
                if (type == 0) {
                    adapter.setData(qingXiDuList, valueList, nameDesc);
                    adapter.notifyDataSetChanged();
                    type = 1;
                    qingXiRecyView.setVisibility(View.VISIBLE);
                    beiSuRecyView.setVisibility(View.GONE);

                } else {
                    type = 0;
                    qingXiRecyView.setVisibility(View.GONE);
                    beiSuRecyView.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_back:
                // In full screen online playback returns to portrait at 250dp; offline playback or
                // portrait finishes the screen.
                if (isFullScreen) {
                    mImmersionBar = ImmersionBar.with(this);
                    mImmersionBar.statusBarColor(R.color.bg_white).barAlpha(0.2f).navigationBarColor(R.color.bg_white).statusBarDarkFont(true, 0.2f).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).fitsSystemWindows(true).navigationBarWithKitkatEnable(false).init();
                    // Offline playback has no portrait layout, so back finishes it.
                    if (playdownlodevideoId == null) {
                        tab.setVisibility(View.GONE);
                        ivBack.setVisibility(View.VISIBLE);
                        viewpager.setVisibility(View.VISIBLE);
                        if (isPay == 1) {
                            ll_bottom.setVisibility(View.GONE);
                            ivContentBtn.setVisibility(View.VISIBLE);
                        } else {
                            ll_bottom.setVisibility(View.VISIBLE);
                            ivContentBtn.setVisibility(View.INVISIBLE);
                        }

                        // Marks portrait before setPortrait resizes the views.
                        xianType = 0;
                        setPortrait();
                        // Both boxes go back to the dp_250 height and full width.
                        params.height = MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_250);
                        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        params2.height = MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_250);
                        params2.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        rl_play.setLayoutParams(params);
                        rlNextPlay.setLayoutParams(params2);

                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.iv_video_full_screen_btn:
                // Toggles: from full screen back to portrait at 250dp; otherwise landscape with
                // pager, tabs and bottom bar hidden and both boxes filling the screen.
                if (isFullScreen) {
                    mImmersionBar = ImmersionBar.with(this);
                    mImmersionBar.statusBarColor(R.color.bg_white).barAlpha(0.2f).navigationBarColor(R.color.bg_white).statusBarDarkFont(true, 0.2f).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).fitsSystemWindows(true).navigationBarWithKitkatEnable(false).init();
                    tab.setVisibility(View.GONE);
                    viewpager.setVisibility(View.VISIBLE);
                    if (isPay == 1) {
                        ivContentBtn.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.GONE);
                    } else {
                        ll_bottom.setVisibility(View.VISIBLE);
                        ivContentBtn.setVisibility(View.INVISIBLE);
                    }
                    ivBack.setVisibility(View.VISIBLE);
                    xianType = 0;
                    setPortrait();
                    params.height = MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_250);
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params2.height = MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_250);
                    params2.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    rl_play.setLayoutParams(params);
                    rlNextPlay.setLayoutParams(params2);
                } else {
                    // Entering full screen styles the bars without fitting system windows.
                    mImmersionBar = ImmersionBar.with(this);
                    mImmersionBar.statusBarColor(R.color.bg_white).barAlpha(0.2f).navigationBarColor(R.color.bg_white).statusBarDarkFont(true, 0.2f).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).fitsSystemWindows(false).navigationBarWithKitkatEnable(false).init();
                    // setLandScape saves the portrait size, requests landscape and sets
                    // isFullScreen.
                    xianType = 1;
                    setLandScape();
                    tab.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);
                    ivContentBtn.setVisibility(View.INVISIBLE);
                    ivBack.setVisibility(View.VISIBLE);
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rl_play.setLayoutParams(params);
                    rlNextPlay.setLayoutParams(params2);
                }

                break;
            case R.id.ll_downlode_btn:
                // upload_ppt "1" continues to the network check and then the permission check.
                if (upload_ppt.equals("1")) {
                    if (PrettyBoy.isNetworkAvailabla(KeChengInfoActivity.this) != true) {
                        PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "请连接网络");
                        return;
                    }
                    // getPermission explains and asks, or downloads when storage access is
                    // granted.
                    getPermission();

                } else {
                    // Any other value shows the refusal popup.
                    selectPop();
                }
                break;
            case R.id.iv_shou_cang:
                // Favourites need a login; without a token the prompt opens.
                if (token == null) {
                    keChengLoginTiShiPop();
                    return;
                }
                getShouCang();
                break;
            case R.id.iv_guang_gao_img:
                // "#" in keChengGuangGaoUrl means there is no target page.
                if (!PrettyBoy.keChengGuangGaoUrl.equals("#")) {
                    Intent intent7 = new Intent(KeChengInfoActivity.this, GuangGaoH5Activity.class);
                    intent7.putExtra("guanggaourl", PrettyBoy.keChengGuangGaoUrl);
                    startActivity(intent7);
                }
                break;
            case R.id.iv_play_pause_btn:
                // The play/pause button toggles playback and the countdowns.
                playOrPauseVideo();
                break;
            case R.id.ll_shou_cang_btn:
                if (token == null) {
                    keChengLoginTiShiPop();
                    return;
                }
                getShouCang();

                break;
            case R.id.ll_ping_jia_btn:
                // Rating opens only for a bought course with evaluateStatus 2.
                if (isPay == 1 && evaluateStatus == 2) {
                    popWindowPingJia();

                } else if (isPay == 2) {
                    PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "请购买后评价");
                } else if (evaluateStatus == 1) {
                    PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "已评价");
                }
                break;
            case R.id.tv_bao_ming:
                // Enrolling needs a login.
                if (token == null) {
                    keChengLoginTiShiPop();
                    return;
                }
                // Opens the order screen for this course.
                Intent intent = new Intent(KeChengInfoActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("keChengId", keChengId);
                startActivity(intent);
                break;
            case R.id.iv_content_btn:
                // Opens the course introduction screen with the course id and the download flag.
                Intent intent1 = new Intent(KeChengInfoActivity.this, KeJianJiaoShaoActivity.class);
                intent1.putExtra("keChengId", keChengId);
                intent1.putExtra("upload_ppt", upload_ppt);
                startActivity(intent1);
                break;
            case R.id.ll_replay_btn:
                // The video was paused at 0 by the completion listener, so this starts it again.
                playOrPauseVideo();
                // Indexes go back to the lesson that just ended.
                groupPosition = chongXinGroupPosition;
                childPosition = chongXinChildPosition;
                rl_play.setVisibility(View.VISIBLE);
                rlNextPlay.setVisibility(View.GONE);
                break;
            case R.id.ll_next_play_btn:
                // Leaves full screen first, then plays the lesson chosen by positionDesc.
                tuiChuQuanPing();

                // Course type "1" is a video.
                if (bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getCourse_type().equals("1")) {
                    // A video plays when the course is bought or the lesson's type is "1";
                    // otherwise the buy prompt opens.
                    if (isPay == 1 ||
                            bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getType().equals("1")) {
                        rl_play.setVisibility(View.VISIBLE);
                        rlNextPlay.setVisibility(View.GONE);

                        // Tells the catalogue page the new lesson id; keShiId and pdfUrl are
                        // stored for it.
                        KeChengMuLuFragment.instane.getShiPinId(bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getId());
                        // Old values are cleared before the new lesson's values are saved.
                        PrettyBoy.clearString(KeChengInfoActivity.this, "keShiId");
                        PrettyBoy.clearString(KeChengInfoActivity.this, "pdfUrl");
                        PrettyBoy.saveString(KeChengInfoActivity.this, "keShiId", bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getId());
                        PrettyBoy.saveString(KeChengInfoActivity.this, "pdfUrl", bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getPpt_url());

                        // Plays with the advanced indexes; play() copies them into the replay
                        // indexes.
                        play(bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getEncryptionid(),
                                bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getName(),
                                bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getId(),
                                bean.getData().getContents().get(groupPosition).getName(),
                                bean.getData().getContents().get(groupPosition).getId(),
                                bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getIs_complete(),
                                bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getComplete_time(),
                                groupPosition,
                                childPosition);
                        // Records the watch history with type "0".
                        initHistoryPlay(bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getId(), "", "", "", "", "", "", "0");
                        // Highlights the new lesson in the catalogue list.
                        MyExpandableAdapter.instance.changeText(groupPosition, childPosition);

                    } else {
                        // The lesson cannot be played without buying.
                        KeChengInfoActivity.this.popTiShiWindow();
                    }

                } else if (bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getCourse_type().equals("2")
                        && bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getLive().getLive_id() != null) {
                    // Only a finished live ("4") opens the replay; other states show a toast
                    // asking for a manual switch.
                    if (bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getLive().getLive_status().equals("4")) {
                        rl_play.setVisibility(View.VISIBLE);
                        rlNextPlay.setVisibility(View.GONE);
                        KeChengMuLuFragment.instane.getShiPinId(bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getId());

                        // Type "2" makes initHistoryPlay start the replay login.
                        initHistoryPlay(bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getId(),
                                bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getLive().getRoom_id(),
                                bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getLive().getLive_id(),
                                bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getLive().getRecord_id(),
                                bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getComplete_time(),
                                bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getId(),
                                bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getIs_complete(),
                                "2");
                        MyExpandableAdapter.instance.changeText(groupPosition, childPosition);

                    } else {
                        // Live lessons that have not ended are not started from here.
                        PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "请手动切换直播课");
                    }
                }

                break;
            case R.id.ll_home_btn:
                // Returns to the home screen in a new task, clearing this one.
                Intent intent11 = new Intent(KeChengInfoActivity.this, MainActivity.class);
                intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent11);
                break;
            case R.id.iv_ke_fu_btn:

                // Without the messaging app installed a toast shows and nothing is sent.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(KeChengInfoActivity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Builds the customer-service chat request sent through api.
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                // 企业的corpId
                req.corpId = "YOUR_CORP_ID";
                //客服URL
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                //调用api接口发送数据到微信
                api.sendReq(req);

                break;
        }
    }

    /**
     * Same portrait restore as the back button but without the bar styling; outside full screen it
     * does nothing.
     */
    private void tuiChuQuanPing() {
        // Only a full-screen layout needs restoring.
        if (isFullScreen) {
            tab.setVisibility(View.GONE);
            viewpager.setVisibility(View.VISIBLE);
            if (isPay == 1) {
                ivContentBtn.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.GONE);
            } else {
                ll_bottom.setVisibility(View.VISIBLE);
                ivContentBtn.setVisibility(View.INVISIBLE);
            }
            ivBack.setVisibility(View.VISIBLE);
            xianType = 0;
            setPortrait();
            params.height = MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_250);
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params2.height = MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_250);
            params2.width = LinearLayout.LayoutParams.MATCH_PARENT;
            rl_play.setLayoutParams(params);
            rlNextPlay.setLayoutParams(params2);
        }
    }

    // 移到下一个课时，最后一章的最后一节之后回到开头
    private void positionDesc() {
        // Example with chapters of 3 and 2 lessons: (0,1) becomes (0,2), (0,2) becomes (1,0), and
        // (1,1) wraps to (0,0).
        if (bean.getData().getContents().get(groupPosition).getCourse_list().size() - 1 > childPosition) {
            groupPosition = groupPosition;
            childPosition = childPosition + 1;
        } else if (bean.getData().getContents().size() - 1 > groupPosition) {
            // Moves to the first lesson of the next chapter.
            groupPosition = groupPosition + 1;
            childPosition = 0;
        } else {
            // After the last lesson of the last chapter it wraps to the start.
            groupPosition = 0;
            childPosition = 0;
        }

    }


    /**
     * Runs the download after a one-time folder wipe and the storage permission check.
     */
    public void downloaderVideo() {
        // DOWNLODE_FILE_DEL_TYPE 1 wipes the download folder once and restarts the service.
        if (PrettyBoy.DOWNLODE_FILE_DEL_TYPE == 1) {
            PrettyBoy.DOWNLODE_FILE_DEL_TYPE = 0;
            PrettyBoy.deleteDirectory(MultiUtils.createDownloadPath());
            Intent intent = new Intent(KeChengInfoActivity.this, DownloadService.class);
            startService(intent);
        }
        // Request code 1 comes back through onRequestPermissionsResult, which calls this method
        // again when granted.
        if (Build.VERSION.SDK_INT > 16) {//如果sdk版本高于16，则使用requestPermissions()
            // Granted write access downloads at once.
            if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadFile();
            } else {
                ActivityCompat.requestPermissions(KeChengInfoActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {//sdk版本不高于16，直接下载
            downloadFile();
        }

    }
    RelativeLayout tv_video_no_data, rlNextPlay,rl_play;

    /**
     * Shows the rating popup. Tags come from getPingJia(5), a rating change reloads the tags for
     * that star count, and submitting needs text and a tag.
     */
    private void popWindowPingJia() {

        // The popup layout holds the stars, the tag grid, the text box and the submit button.
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_ke_cheng_ping_jia, null);
        goodsSpecPop = new PopupWindow(inflate);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的动画效果
        goodsSpecPop.setAnimationStyle(com.belrobex.belrobex.R.style.popwin_anim_style);
        // Focusable so the text box can take input.
        goodsSpecPop.setFocusable(true);
        TextView tv_ti_jiao_btn = inflate.findViewById(R.id.tv_ti_jiao_btn);

        AndRatingBar trb_specs_dialog= inflate.findViewById(R.id.xing_ping_fen);
        RecyclerView biao_qian_recy_view= inflate.findViewById(R.id.biao_qian_recy_view);
        EditText et_content= inflate.findViewById(R.id.et_content);


        // The adapter shares the five tag lists that getPingJia refills.
        adapterGuanJianZi = new KeChengPingJiaBiaoQianAdapter(KeChengInfoActivity.this,guanJianZiOneBean,guanJianZiTwoBean,guanJianZiThreeBean,guanJianZiFourBean,guanJianZiFiveBean);
        // Tags show three per row.
        GridLayoutManager manager = new GridLayoutManager(KeChengInfoActivity.this, 3);
        biao_qian_recy_view.setLayoutManager(manager);
        biao_qian_recy_view.setAdapter(adapterGuanJianZi);

        adapterGuanJianZi.setOnItemPingJiaClickListener(new KeChengPingJiaBiaoQianAdapter.OnItemPingJiaClickListener() {
            @Override
            public void setOnItemPingJiaClickListener(int onels, String id, String keyword) {
            // Only the tag id is kept as keyWord.
            keyWord=id+"";
            }
        });

        trb_specs_dialog.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean k) {
                // The rating is truncated to an int, e.g. 3.5 becomes 3.
                int stars= (int) rating;
                Log.e("chen", "——————————————这是多少rating——————————————"+stars);
                star = stars;
                getPingJia(star);
            }
        });

        // Submit checks the text, closes the popup, then sends.
        tv_ti_jiao_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String evalute=et_content.getText().toString().trim();
                // Empty text shows a toast and keeps the popup open.
                if (evalute.isEmpty()){
                    PrettyBoy.showShortToastCenter(KeChengInfoActivity.this,"请填写评价内容");
                    return;
                }
                goodsSpecPop.dismiss();

                tiJiaoPingJia(evalute);
            }
        });

        // Initial tags are for five stars; star keeps its earlier value until the bar changes.
        getPingJia(5);
        // The window is dimmed while the popup shows.
        setBackgroundAlpha(0.7f);//设置屏幕透明度

        // Dismissing restores full opacity.
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f); //设置屏幕透明度
                goodsSpecPop.dismiss();
            }
        });

        // A fresh inflate of the activity layout is used only as the anchor for showAtLocation.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_ke_cheng_info, null);

        // An empty background drawable lets outside touches dismiss the popup.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        goodsSpecPop.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    /**
     * Sends the review for orderId; a null keyWord stops with a toast before any request.
     */
    private void tiJiaoPingJia(String evalute) {
        String token = PrettyBoy.getString(KeChengInfoActivity.this, "token", null);
        // A tag must be chosen before submitting.
        if (keyWord==null){
            PrettyBoy.showShortToastCenter(KeChengInfoActivity.this,"请选择评价标签");
            return;
        }
        // Sends order id, star count, text and tag id.
        Map<String, String> maps = new HashMap<>();
        maps.put("order_id", orderId);
        maps.put("star", star+"");
        maps.put("content", evalute);
        maps.put("keyword", keyWord);
        OkHttpUtils
                .post()
                .url(URL.order_comment)
                .params(maps)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()

                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.optString("code");
                            if (!status.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e("chen", "评价——————" + response);
                        PingJiaSaveBean bean = new Gson().fromJson(response, PingJiaSaveBean.class);
                        // On "1" the server message is shown.
                        if (bean.getCode().equals("1")) {
                            PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, bean.getMessage());
                        }
                    }
                });

    }

    /**
     * Fetches the tags for all ratings, clears the five lists and fills only the one for ping;
     * values outside 1 to 5 leave all five empty.
     */
    private void getPingJia(int ping) {
        String token = PrettyBoy.getString(KeChengInfoActivity.this, "token", null);
        // The request has no parameters; the server returns the tags for every rating.
        OkHttpUtils
                .post()
                .url(URL.getEvaluateKeyword)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()

                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.optString("code");
                            if (!status.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e("chen", "关键词——————" + response);
                        GuanJianCiBean bean = new Gson().fromJson(response, GuanJianCiBean.class);
                        // Only a "1" code changes the lists.
                        if (bean.getCode().equals("1")) {
                            guanJianZiOneBean.clear();
                            guanJianZiTwoBean.clear();
                            guanJianZiThreeBean.clear();
                            guanJianZiFourBean.clear();
                            guanJianZiFiveBean.clear();
                            // Each star count copies its list and then refreshes the adapter with
                            // that count.
                            if (ping==1){
                                for (int i = 0; i <bean.getData().getOne().size(); i++) {
                                    guanJianZiOneBean.add(bean.getData().getOne().get(i));
                                }
                                adapterGuanJianZi.setData(guanJianZiOneBean,guanJianZiTwoBean,guanJianZiThreeBean,guanJianZiFourBean,guanJianZiFiveBean, ping, 1);
                                adapterGuanJianZi.notifyDataSetChanged();
                            }
                            if (ping==2){
                                for (int i = 0; i <bean.getData().getTwo().size(); i++) {
                                    guanJianZiTwoBean.add(bean.getData().getTwo().get(i));
                                }
                                adapterGuanJianZi.setData(guanJianZiOneBean,guanJianZiTwoBean,guanJianZiThreeBean,guanJianZiFourBean,guanJianZiFiveBean, ping, 1);
                                adapterGuanJianZi.notifyDataSetChanged();
                            }
                            if (ping==3){
                                for (int i = 0; i <bean.getData().getThree().size(); i++) {
                                    guanJianZiThreeBean.add(bean.getData().getThree().get(i));
                                }
                                adapterGuanJianZi.setData(guanJianZiOneBean,guanJianZiTwoBean,guanJianZiThreeBean,guanJianZiFourBean,guanJianZiFiveBean, ping, 1);
                                adapterGuanJianZi.notifyDataSetChanged();
                            }
                            if (ping==4){
                                for (int i = 0; i <bean.getData().getFour().size(); i++) {
                                    guanJianZiFourBean.add(bean.getData().getFour().get(i));
                                }
                                adapterGuanJianZi.setData(guanJianZiOneBean,guanJianZiTwoBean,guanJianZiThreeBean,guanJianZiFourBean,guanJianZiFiveBean, ping, 1);
                                adapterGuanJianZi.notifyDataSetChanged();
                            }
                            if (ping==5){
                                for (int i = 0; i <bean.getData().getFive().size(); i++) {
                                    guanJianZiFiveBean.add(bean.getData().getFive().get(i));
                                }
                                adapterGuanJianZi.setData(guanJianZiOneBean,guanJianZiTwoBean,guanJianZiThreeBean,guanJianZiFourBean,guanJianZiFiveBean, ping, 1);
                                adapterGuanJianZi.notifyDataSetChanged();
                            }

                        }

                    }
                });

    }

    /**
     * The same request toggles the favourite; the UI follows the message the server sends back.
     */
    private void getShouCang() {
        String token = PrettyBoy.getString(KeChengInfoActivity.this, "token", null);
        Map<String, String> maps = new HashMap<>();
        maps.put("id", keChengId);
        OkHttpUtils
                .post()
                .url(URL.KeChengcollection)
                .params(maps)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()

                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.optString("code");
                            if (!status.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e("chen", "课程收藏——————" + response);
                        KeChengShouCangBean bean = new Gson().fromJson(response, KeChengShouCangBean.class);
                        // On "1" the server message is shown.
                        if (bean.getCode().equals("1")) {
                            PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, bean.getMessage());

                            // The exact success text for "favourited" shows both icons filled; any
                            // other success message shows them empty.
                            if (bean.getMessage().equals("收藏成功")) {
                                tvShouCang.setText("已收藏");
                                imgShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                            } else {
                                tvShouCang.setText("收藏");
                                imgShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                            }
                        }
                    }
                });
    }

    /**
     * Logs into a live room; the recordId parameter is the room id. On login LivePlayActivity
     * opens; errors show the exception message.
     */
    public void doLiveLogin(String recordId) {
        String token = PrettyBoy.getString(KeChengInfoActivity.this, "token", null);

        // Without a token a toast asks for a login.
        if (token == null) {
            PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "请先登录");
            return;
        }
        // Speed goes back to 1.0.
        currentSpeed = 1.0f;
        rlNextPlay.setVisibility(View.GONE);
        // The online countdown stops while the live session runs.
        if (saveTimer != null) {
            saveTimer.cancel();
        }
        // liveType 1 stops the lifecycle methods from pausing and resuming the video player.
        liveType = 1;
        // Login info: room, account, viewer name, token and an empty group.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(recordId);
        loginInfo.setUserId("YOUR_CC_USER_ID");
        loginInfo.setViewerName(viewerName);
        loginInfo.setViewerToken("123456");
        loginInfo.setGroupId("");
        // The login result arrives through the listener below.
        DWLive.getInstance().startLogin(loginInfo, new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                // On success the live player screen opens.
                LivePlayActivity.openActivity(KeChengInfoActivity.this, false);
            }

            @Override
            public void onException(DWLiveException e) {
                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, e.getMessage());
            }
        });
    }
    /**
     * Replay login. The third parameter, named shiPinId, carries the record id. It shows the
     * ended-live cover, pauses and stops the player and sets liveType 1; on success it stores the
     * replay keys and opens ReplayPlayActivity.
     */
    public void huiFangLiveLogin( String recordId,  String liveid,String shiPinId,String complete_time_huiFang,String shiPinId_huiFang,String is_complete) {//回放
        String token = PrettyBoy.getString(KeChengInfoActivity.this, "token", null);
        if (token == null) {
            PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "请先登录");
            return;
        }
        // Speed goes back to 1.0.
        currentSpeed = 1.0f;

        // saveTime_huiFang is cleared at the start of the replay path.
        PrettyBoy.clearString(KeChengInfoActivity.this, "saveTime_huiFang");
        if (saveTimer != null) {
            saveTimer.cancel();
        }
        // The cover says the live has ended and replaces the player.
        tv_video_no_data.setVisibility(View.VISIBLE);
        Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
        tv_live_desc.setText("直播已结束");
        rl_play.setVisibility(View.GONE);

        // The video player is stopped but not reset.
        player.pause();
        player.stop();
        // liveType 1 stops the lifecycle methods from pausing and resuming the player.
        liveType = 1;
        final ReplayLoginInfo loginInfo = new ReplayLoginInfo();
        // Room, live id and record id come from the lesson's live data.
        loginInfo.setRoomId(recordId);
        loginInfo.setUserId("YOUR_CC_USER_ID");
        loginInfo.setLiveId(liveid);
        loginInfo.setRecordId(shiPinId);
        loginInfo.setViewerName(viewerName);
        loginInfo.setViewerToken("123456");
        loginInfo.setGroupId("");
        DWLiveReplay.getInstance().startLogin(loginInfo, new DWLiveReplayLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Marquee marquee) {
                // The keys huiFangKeChengId, huiFangShiPinId, complete_timeError and is_complete
                // are replaced with this lesson's values.
                PrettyBoy.clearString(KeChengInfoActivity.this,"huiFangKeChengId");
                PrettyBoy.clearString(KeChengInfoActivity.this,"huiFangShiPinId");
                PrettyBoy.clearString(KeChengInfoActivity.this,"complete_timeError");
                PrettyBoy.saveString(KeChengInfoActivity.this,"huiFangKeChengId",keChengId);
                PrettyBoy.saveString(KeChengInfoActivity.this,"huiFangShiPinId",shiPinId_huiFang);
                PrettyBoy.saveString(KeChengInfoActivity.this,"complete_timeError",complete_time_huiFang);
                PrettyBoy.saveString(KeChengInfoActivity.this,"is_complete",is_complete);

                // The replay screen opens with the record id from the login info.
                ReplayPlayActivity.openActivity( KeChengInfoActivity.this,  false,loginInfo.getRecordId( ));
            }

            @Override
            public void onException(DWLiveException e) {
                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, e.getMessage());
            }
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Wraps the texture in a Surface kept in the field, so play() and definition switches can
        // attach it again after reset().
        this.surface = new Surface(surface);
        // onPrepared is registered here rather than in initView.
        player.setOnPreparedListener(this);
        // The player draws to the new Surface.
        player.setSurface(this.surface);
    }
    //底部按钮栏
    private LinearLayout ll_bottom, ll_progress_and_fullscreen, ll_load_video;
    int videoHeight, videoWidth;

    @Override
    protected void onPause() {
        // After the login prompt opened LoginActivity, leaving this screen finishes it.
        if (ifInfoLoginDesc == 1) {
            finish();
        }
        super.onPause();
    }
    /**
     * Pausing cancels the active countdown (online or offline). Playing restarts it through
     * ContinueTime, by the same rules as onResume.
     */
    private void playOrPauseVideo() {
        // Chooses by the player's own playing state.
        if (player.isPlaying()) {
            player.pause();
            isPlayVideo = false;
            ivPlayPauseBtn.setImageResource(R.mipmap.iv_play);
            // Online and offline modes use different timers.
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
            // Starts playback and switches the icon to "pause".
            player.start();
            isPlayVideo = true;
            ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
            // Online: an incomplete lesson with saved seconds restarts the countdown; a complete
            // one or unknown state cancels it.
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
                // Offline: ContinueTime(0) restarts when there are seconds left.
                if (!saveTime.equals("")) {
                    ContinueTime(0);
                }
            }
        }
    }

    /**
     * Creates the Timer and VideoTask that drive the time labels.
     */
    private void startVideoTimer() {
        // Cancel first so a single task runs.
        cancelVideoTimer();
        timer = new Timer();
        videoTask = new VideoTask();
        // Runs at once, then every 1000 ms.
        timer.schedule(videoTask, 0, 1000);
    }

    /**
     * Stops both; safe to call before any timer exists because both are null-checked.
     */
    private void cancelVideoTimer() {
        if (timer != null) {
            timer.cancel();
        }
        if (videoTask != null) {
            videoTask.cancel();
        }
    }//是否播放完成
    /**
     * Runs when the player is ready: it starts or seeks, sizes the video and rebuilds the
     * definition list.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        // A null player reference skips everything.
        if (mp != null) {
            // switchDefPos 0 means a fresh lesson, not a definition switch.
            if (switchDefPos == 0) {
                // Starts playback at once.
                mp.start();
                // Online only: the saved position for downlodeVideoId is restored, labels are set
                // and VideoTask starts. Offline files use the delayed runnable in initView
                // instead.
                if (playdownlodevideoId == null) {
                    //获取数据
                    String jsons = PrettyBoy.getString(this, "savePlayTime", null);
                    // Reads the list onStop and play() write.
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
                    // Duration and current position fill the time labels.
                    videoDuration = player.getDuration();
                    currentPosition = player.getCurrentPosition();
                    ll_load_video.setVisibility(View.GONE);
                    // Loading view and controls are hidden once ready.
                    ll_progress_and_fullscreen.setVisibility(View.GONE);
                    tv_portrait_video_time.setText(MultiUtils.millsecondsToMinuteSecondStr(videoDuration));
                    tv_portrait_current_time.setText(MultiUtils.millsecondsToMinuteSecondStr(currentPosition));
                    // VideoTask keeps the labels and progress bar current.
                    startVideoTimer();
                }
            } else {
                // Definition switch: seek back to switchDefPos.
                if (switchDefPos > 0) {
                    player.seekTo((int) switchDefPos);
                    player.start();
                } else {
                    // lastPlayPosition is used only when it is positive.
                    if (lastPlayPosition > 0) {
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
                // Loading view and controls hidden after a switch.
                ll_load_video.setVisibility(View.GONE);
                ll_progress_and_fullscreen.setVisibility(View.GONE);
                // The current time label shows the switch position.
                tv_portrait_current_time.setText(MultiUtils.millsecondsToMinuteSecondStr(switchDefPos));
                startVideoTimer();
            }

            // Video size drives the layout methods below.
            videoHeight = player.getVideoHeight();
            videoWidth = player.getVideoWidth();

            // In portrait setPortVideo fits the box; in full screen setSize(1) fits the screen.
            if (!isFullScreen) {
                setPortVideo();
            } else {
                setSize(1);
            }
            // Rebuilds the definition lists and shows the label whose value equals
            // currentDefinition.
            definitions = player.getDefinitions();
            if (definitions != null) {
                qingXiDuList.clear();
                valueList.clear();
                for (String key : definitions.keySet()) {
                    qingXiDuList.add(key);
                    valueList.add(definitions.get(key));
                    // Marks the label of the active definition.
                    if (currentDefinition == definitions.get(key)) {
                        tv_play_definition.setText(key);
                    }
                }
                adapter.setData(qingXiDuList, valueList, nameDesc);
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Handles player errors on the UI thread.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // UI work is posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code -10000 with a network retries up to three times (counter 0, 1, 2 to 3);
                // after that, or for other codes, the overlay shows the code and a retry button.
                if (what == -10000 && retryPlayTimes < 3 && PrettyBoy.isNetworkAvailabla(KeChengInfoActivity.this)) {//播放异常，尝试重连，连接三次失败后显示失败控件
                    retryPlayTimes++;
                    player.start();
                    player.seekTo(player.getCurrentPosition());
                    isPlayVideo = true;
                    ivPlayPauseBtn.setImageResource(R.mipmap.iv_pause);
                } else {
                    // The overlay shows the code in the message.
                    llPlayError.setVisibility(View.VISIBLE);
                    tvErrorInfo.setText(String.format("当前网络异常（%d）", what));
                    tvOperation.setText("重试");
                    tvOperation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A manual retry resets the counter, so three more automatic retries
                            // are allowed.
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
        // Returning true marks the error as handled.
        return true;
    }

    /**
     * SDK errors are only logged.
     */
    @Override
    public void onPlayError(HuodeException he) {
        Log.e("KeChengInfo", "视频播放错误日志--------" + he);
    }

    /**
     * Switches the player box to full screen and sizes the video for landscape.
     */
    private void setLandScape() {
        // The progress bar hotspots show in landscape.
        sb_portrait_progress.setHotspotShown(true);
        // Offline mode already set landscape in initView, so only online mode requests it here.
        if (playdownlodevideoId == null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Saves the portrait height and margin before filling the parent, for setPortrait.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_play.getLayoutParams();
        landScapeHeight = layoutParams.height;
        landScapeMarginTop = layoutParams.topMargin;
        // Removes the top margin so the box fills the screen.
        layoutParams.topMargin = 0;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        rl_play.setLayoutParams(layoutParams);
        // Sizes the texture, then marks full screen.
        setLandScapeVideo();
        isFullScreen = true;
    }

    /**
     * Fits the video inside the screen, using the short side as the view height.
     */
    private void setLandScapeVideo() {
        int width = 0, height = 0;
        // Nothing happens before the video height is known.
        if (videoHeight > 0) {
            ViewGroup.LayoutParams layoutParams = tv_paly_video.getLayoutParams();
            // Narrower videos use the screen size; wider ones start from MATCH_PARENT.
            if (videoWidth < 800) {
                width = MultiUtils.getScreenWidth(activity);
                height = MultiUtils.getScreenHeight(activity);
                width = MultiUtils.getScreenWidth(activity);
                height = MultiUtils.getScreenHeight(activity);
            } else {
                width = LinearLayout.LayoutParams.MATCH_PARENT;
                height = LinearLayout.LayoutParams.MATCH_PARENT;
            }
            // Swaps so width holds the short side and height the long side.
            if (width > height) {
                int temp = width;
                width = height;
                height = temp;
            }
            // Example: short side 1080 and long side 2340 with a 640×360 video: 1080 × 640 / 360 =
            // 1920, which is not above 2340, so the long side becomes 1920.
            if (width * videoWidth / videoHeight > height) {
                width = height * videoHeight / videoWidth;
            } else {
                height = width * videoWidth / videoHeight;
            }

            // The short side becomes the view height and the long side the view width, e.g. 1080
            // high and 1920 wide.
            layoutParams.height = width;
            layoutParams.width = height;
            tv_paly_video.setLayoutParams(layoutParams);
        }
    }

    /**
     * Leaves full screen: clears the flag, requests portrait and restores the saved size.
     */
    private void setPortrait() {
        sb_portrait_progress.setHotspotShown(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The saved portrait height and margin go back on rl_play.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_play.getLayoutParams();
        layoutParams.topMargin = landScapeMarginTop;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = landScapeHeight;
        rl_play.setLayoutParams(layoutParams);
        // Sizes the texture for portrait, then clears isFullScreen.
        setPortVideo();
        isFullScreen = false;
    }

    /**
     * Fits the video into the portrait box.
     */
    private void setPortVideo() {
        int width = 0, height = 0;
        // Nothing happens before the video height is known.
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
            // Width is reset to the screen's short side.
            width = Math.min(MultiUtils.getScreenWidth(activity), MultiUtils.getScreenHeight(activity));
            // Example, if dp_250 resolves to 750 px: short side 1080 with a 640×360 video gives
            // 1080 × 360 / 640 = 607, which is not above 750, so the view is 1080 wide and 607
            // high.
            if (width * videoHeight / videoWidth > height) {
                width = height * videoWidth / videoHeight;
            } else {
                height = width * videoHeight / videoWidth;
            }
            // The computed size goes on the TextureView.
            layoutParams.height = height;
            layoutParams.width = width;
            tv_paly_video.setLayoutParams(layoutParams);
        }
    }


    /**
     * Sizes the video in full screen by aspect ratio, then applies the mode.
     */
    private void setSize(int mode) {
        currentVideoSizePos = mode;
        int width = 0;
        int height = 0;
        // Nothing happens before the video height is known.
        if (videoHeight > 0) {
            ViewGroup.LayoutParams layoutParams = tv_paly_video.getLayoutParams();
            // Height comes from the screen and width follows the aspect ratio.
            height = MultiUtils.getScreenHeight(this);
            width = videoWidth * height / videoHeight;
            int screenWidth = MultiUtils.getScreenWidth(this);
            // A width wider than the screen is clamped and the height follows. Example: with a
            // 2340×1080 screen and a 640×360 video, height 1080 gives width 1920, which fits, so
            // mode 1 keeps 1920×1080.
            if (width > screenWidth) {
                width = screenWidth;
                height = videoHeight * width / videoWidth;
            }
            //屏幕的原始尺寸
            if (mode == 0) {
                // Mode 0 fills the screen, 1 keeps the fit, 2 is 75% and 3 is 50%.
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
            // The result goes on the TextureView.
            layoutParams.height = height;
            layoutParams.width = width;
            tv_paly_video.setLayoutParams(layoutParams);
        }
    }
    //改变透明度
    public void setBackgroundAlpha(float alpha) {
        // Dims the whole window; popups set it below 1 and restore 1 on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
    @Override
    public void onBackPressed() {
        //全屏时先退回竖屏
        if (playdownlodevideoId == null) {
            // Online full screen returns to portrait instead of leaving; offline playback or
            // portrait leaves.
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
                // The same layout restore as the back button.
                tab.setVisibility(View.GONE);
                viewpager.setVisibility(View.VISIBLE);
                if (isPay == 1) {
                    ll_bottom.setVisibility(View.GONE);
                    ivContentBtn.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.VISIBLE);
                    ivContentBtn.setVisibility(View.INVISIBLE);
                }
                ivBack.setVisibility(View.VISIBLE);
                xianType = 0;
                // setPortrait resizes the box and clears isFullScreen.
                setPortrait();
                params.height = MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_250);
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params2.height = MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_250);
                params2.width = LinearLayout.LayoutParams.MATCH_PARENT;
                rl_play.setLayoutParams(params);
                rlNextPlay.setLayoutParams(params2);
            } else {
                // Outside full screen back leaves the screen.
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Checks only the write permission. Without it a toast and the explanation popup show; with it
     * the download proceeds.
     */
    private void getPermission() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // permissions[0] is the write permission.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            PrettyBoy.showShortToastCenter(this, "请打开存储权限");
            selectQuanXianPop();
        } else {
            // Granted: download at once.
            downloaderVideo();
        }
    }
    //权限提示
    private void selectQuanXianPop() {
        // Explains the storage permission; the confirm button asks for it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_quan_xian, null);
        goodsSpecPoppop = new PopupWindow(contentView);
        goodsSpecPoppop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPoppop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //弹出动画
        goodsSpecPoppop.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecPoppop.setFocusable(true);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_call = contentView.findViewById(R.id.tv_call);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the popup.
                goodsSpecPoppop.dismiss();
            }
        });

        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes the popup and requests the permission.
                goodsSpecPoppop.dismiss();
                getPermission2();
            }
        });

        // The window is dimmed while the popup shows.
        setBackgroundAlpha(0.7f);
        //添加pop窗口关闭事件
        goodsSpecPoppop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPoppop.dismiss();
            }
        });
        // A fresh inflate of the main layout is used only as the anchor.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        goodsSpecPoppop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPoppop.setOutsideTouchable(true);
        goodsSpecPoppop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }
    /**
     * Position and duration in ms shared by VideoTask, onPrepared and the swipe handlers.
     */
    private long currentPosition = 0, videoDuration = 0;
    /**
     * Requests storage access with code 100 when the write permission is missing.
     */
    private void getPermission2() {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        int result = ContextCompat.checkSelfPermission(this, permission[0]);
        if (result != PackageManager.PERMISSION_GRANTED) {
            // Code 100 comes back through onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permission, 100);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Accepts codes 1 and 100 and looks only at the first result.
        if ((requestCode == 1 || requestCode == 100) && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Granted: continues with downloaderVideo.
            downloaderVideo();
        }
    }

    /**
     * 确定提示（请先购买）
     */
    public void popTiShiWindow() {

        // "Buy first" popup; it closes after 2000 ms and leaves the window at full opacity.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_wei_zuo_da, null);// 引入弹窗布局
        goodsSpecPop3 = new PopupWindow(view);
        goodsSpecPop3.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop3.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop3.setFocusable(true);

        final TextView tv_desc = view.findViewById(R.id.tv_desc);
        tv_desc.setText("请先购买后观看");


        // Closes itself after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                goodsSpecPop3.dismiss();
            }
        }, 2000);

        // Full opacity, so the screen is not dimmed.
        setBackgroundAlpha(1.0f);
        goodsSpecPop3.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                goodsSpecPop3.dismiss();
            }
        });

        // A fresh inflate of the activity layout is used only as the anchor.
        View rootview = LayoutInflater.from(this).inflate(
                R.layout.activity_ke_cheng_info, null);
        goodsSpecPop3.setBackgroundDrawable(new BitmapDrawable());

        goodsSpecPop3.setOutsideTouchable(true);
        goodsSpecPop3.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows "live not started" with the given time; it closes after 2000 ms.
     */
    public void popLiveTiShhiWindow(String time) {

        View view = LayoutInflater.from(this).inflate(R.layout.pop_wei_zuo_da, null);// 引入弹窗布局
        goodsSpecPop4 = new PopupWindow(view);
        goodsSpecPop4.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop4.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop4.setFocusable(true);


        final TextView tv_desc = view.findViewById(R.id.tv_desc);
        final TextView tv_time = view.findViewById(R.id.tv_time);
        final LinearLayout ll_time = view.findViewById(R.id.ll_time);

        // The time row is shown only in this popup.
        ll_time.setVisibility(View.VISIBLE);
        tv_desc.setText("直播还未开始~敬请期待~");
        tv_time.setText(time + "   直播");


        // Closes itself after 2000 ms.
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
     * Restarts a progress countdown after a pause. Type 1 restarts the online timer from saveTime
     * seconds; any other type runs the offline bookkeeping for the downloaded file.
     */
    public void ContinueTime(int type) {
        // Type 1: the new online timer counts saveTime seconds, writes the map each tick and
        // reports completion at zero.
        if (type == 1) {
            /**
             * 线上保存进度
             */
            saveTimer = new CountDownTimer(Long.parseLong(saveTime) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    saveTime = String.valueOf(millisUntilFinished / 1000);

                    map.put(shiPinId, saveTime);

                    PrettyBoy.clearString(KeChengInfoActivity.this, "saveShiPinJinDu");
                    PrettyBoy.saveString(KeChengInfoActivity.this, "saveShiPinJinDu", new Gson().toJson(map));
                    Log.e("chen", "playSaveTime------------------" + saveTime);
                }

                @Override
                public void onFinish() {
                    saveXueXiJinDu("", "0");
                }
            }.start();
        } else {
            /**
             * 剩余时间已到（0或1秒）的离线视频不再计时
             */
            String savesp = PrettyBoy.getString(KeChengInfoActivity.this, "saveLixianShiPinJinDu", null);
            // Offline: a stored remainder of 0 or 1 second means this file's countdown has already
            // ended, so nothing restarts.
            Map<String, Object> maps = new HashMap<>();
            List<String> lst = new ArrayList<>();
            // Without stored offline seconds the countdown starts fresh.
            if (savesp != null) {
                maps.clear();
                lst.clear();
                maps = PrettyBoy.getMapForJson(savesp);
                for (String key : maps.keySet()) {
                    lst.add(key);
                }
                for (int i = 0; i < lst.size(); i++) {
                    // The stored values must be integer text, since parseInt is applied to them.
                    if (playdownlodevideoId.equals(lst.get(i)) && (Integer.parseInt(String.valueOf(maps.get(playdownlodevideoId))) == 0 || Integer.parseInt(String.valueOf(maps.get(playdownlodevideoId))) == 1)) {
                        return;
                    }
                }
            }


            // Rebuilds lixiansave: other videos are kept and this one is appended with zuke_id, so
            // its id appears once.
            List<LiXianSaveVideoJinDuBean.DataBean> li = new ArrayList<>();
            LiXianSaveVideoJinDuBean lbean = new LiXianSaveVideoJinDuBean();
            // Reads the offline entry list.
            String lixianSave = PrettyBoy.getString(KeChengInfoActivity.this, "lixiansave", null);
            if (lixianSave != null) {
                LiXianSaveVideoJinDuBean listype = new Gson().fromJson(lixianSave, LiXianSaveVideoJinDuBean.class);
                li.clear();
                if (listype.getDataBean().size() > 0) {
                    for (int j = 0; j < listype.getDataBean().size(); j++) {
                        // Drops the current file's old entry.
                        if (!playdownlodevideoId.equals(listype.getDataBean().get(j).getCourse_id())) {
                            LiXianSaveVideoJinDuBean.DataBean bean = new LiXianSaveVideoJinDuBean.DataBean();
                            bean.setZuke_id(listype.getDataBean().get(j).getZuke_id());
                            bean.setCourse_id(listype.getDataBean().get(j).getCourse_id());
                            li.add(bean);
                        }
                    }
                }
            }
            // The current file goes last.
            LiXianSaveVideoJinDuBean.DataBean bean1 = new LiXianSaveVideoJinDuBean.DataBean();
            bean1.setZuke_id(zuke_id);
            bean1.setCourse_id(playdownlodevideoId);
            li.add(bean1);
            lbean.setDataBean(li);
            // The key is cleared before saving the new list.
            PrettyBoy.clearString(KeChengInfoActivity.this, "lixiansave");
            PrettyBoy.saveString(KeChengInfoActivity.this, "lixiansave", new Gson().toJson(lbean));


            /**
             * 离线进度保存
             */
            List<String> lst_lixian = new ArrayList<>();
            // Remaining offline seconds per file are read below.
            Map<String, Object> maplixian = new HashMap<>();
            // liXianmap is replaced with a fresh map each call.
            liXianmap = new HashMap<>();
            // The default countdown is 30% of the duration in seconds, e.g. 600000 ms gives 180 s.
            long duration = (long) (0.3 * player.getDuration()) / 1000;

            // A stored remainder for this file overrides the default.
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
                // A non-empty value for this file replaces the default duration.
                if (liXianmap.get(playdownlodevideoId) != null && !liXianmap.get(playdownlodevideoId).equals("")) {
                    duration = Long.parseLong(String.valueOf(liXianmap.get(playdownlodevideoId)));
                }
            }

            Log.e("chen", "player.getDuration()*0.0003--------------" + duration);

            // Counts down by whole seconds.
            liXianSaveTimer = new CountDownTimer(duration * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick stores the whole seconds left.
                    saveTime = String.valueOf(millisUntilFinished / 1000);

                    // The whole map is written on each tick.
                    liXianmap.put(playdownlodevideoId, saveTime);
                    PrettyBoy.clearString(KeChengInfoActivity.this, "saveLixianShiPinJinDu");
                    PrettyBoy.saveString(KeChengInfoActivity.this, "saveLixianShiPinJinDu", new Gson().toJson(liXianmap));
                    Log.e("chen", "playSaveTime------------------" + saveTime);
                }

                @Override
                public void onFinish() {

                    // At zero, each file in saveLixianShiPinJinDu with 0 or 1 second left that is
                    // also in lixiansave is copied into beanSave, which saveLiXianXueXiJinDu
                    // uploads when a network is available.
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
                        // The stored map holds the remaining seconds per file.
                        mapre = PrettyBoy.getMapForJson(savesp);
                        for (String key : mapre.keySet()) {
                            lstre.add(key);
                        }
                        for (int i = 0; i < lstre.size(); i++) {
                            if (lstre.get(i) != null && !lstre.get(i).equals("")) {
                                // Requires lixiansave to exist; values are parsed as integers.
                                if ((Integer.parseInt(String.valueOf(mapre.get(lstre.get(i)))) == 1 || Integer.parseInt(String.valueOf(mapre.get(lstre.get(i)))) == 0) && retype != null) {
                                    LiXianSaveVideoJinDuBean liretype = new Gson().fromJson(retype, LiXianSaveVideoJinDuBean.class);
                                    if (liretype.getDataBean().size() > 0) {
                                        for (int j = 0; j < liretype.getDataBean().size(); j++) {
                                            // Copies the matching entry's course and lesson ids.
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
                        // beanSave is replaced with the finished entries.
                        lbean.setDataBean(listre3);
                        PrettyBoy.clearString(KeChengInfoActivity.this, "beanSave");
                        // Without a network the entries stay stored for the upload in initView.
                        PrettyBoy.saveString(KeChengInfoActivity.this, "beanSave", new Gson().toJson(lbean));

                        //判断网络是否连接
                        if (PrettyBoy.isNetworkAvailabla(KeChengInfoActivity.this))
                            saveLiXianXueXiJinDu();
                    }
                }
            }.start();
        }

    }

    /**
     * Login prompt. Confirm sets ifInfoLoginDesc so onPause finishes this screen, and passes "3"
     * and the course id to LoginActivity.
     */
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

                // Closes the popup before opening the login screen.
                goodsSpecPop2.dismiss();
                // onPause will finish this screen.
                ifInfoLoginDesc = 1;
                Intent intent = new Intent(KeChengInfoActivity.this, LoginActivity.class);
                // Tells LoginActivity where it was opened from and which course.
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
        // The window is dimmed more strongly than for the other popups.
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
     * Hides the next-lesson panel and shows the player box.
     */
    public void yinCang() {
        rlNextPlay.setVisibility(View.GONE);
        rl_play.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the next-lesson panel only.
     */
    public void yinCang2() {
        rlNextPlay.setVisibility(View.GONE);
    }

    /**
     * Shown when downloading is not allowed for this course.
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

        // The message says downloads are not allowed until seven days after enrolling.
        tv_content.setText("报名未满7日，不可下载，请先在线观看学习。");

        tv_call.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                goodsSpecPopXiaZai.dismiss();
            }
        });


        // The window is dimmed while the popup shows.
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

    /**
     * Layout used for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_ke_cheng_info;
    }


    /**
     * Size changes need no work here.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The Surface wrapping the texture is released here. Returning true lets the TextureView
        // release the SurfaceTexture.
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        return true;
    }

    /**
     * Frame updates need no work here.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }


    /**
     * Runs on the Timer's thread. It checks that the activity is alive, then posts UI work to the
     * main thread, where the player is read.
     */
    class VideoTask extends TimerTask {
        @Override
        public void run() {
            // Skips the update once the activity is finishing or gone.
            if (!MultiUtils.isActivityAlive(KeChengInfoActivity.this)) {
                return;
            }

            // Views can only be changed on the main thread.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Updates run only while isPrepared is set.
                    if(isPrepared){
                        currentPosition = player.getCurrentPosition();
                        tv_portrait_current_time.setText(MultiUtils.millsecondsToMinuteSecondStr(currentPosition));
                        // The bar receives position and duration as ints.
                        sb_portrait_progress.setProgress((int) currentPosition, (int) player.getDuration());
                        // The position recorded here is what onStop and play() persist.
                        savePlayTime = player.getCurrentPosition();
                        // saveVideoId takes the online lesson id or the offline file id.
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
