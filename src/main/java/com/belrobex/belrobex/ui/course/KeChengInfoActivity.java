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

/**
 * Course information screen: video playback, downloads and the course tabs.
 * A handler wires video download progress and completion into the stored download list.
 */
public class KeChengInfoActivity extends BaseActivity implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnErrorListener, OnDreamWinErrorListener {
    @BindView(R.id.iv_banner_bg_play)
    ImageView ivBannerBgPlay;
    @BindView(R.id.ll_replay_btn)
    LinearLayout llReplayBtn;
    @BindView(R.id.ll_next_play_btn)
    LinearLayout llNextPlayBtn;
    @BindView(R.id.tv_error_info)
    TextView tvErrorInfo;
    @BindView(R.id.ll_play_error)
    LinearLayout llPlayError;
    @BindView(R.id.iv_shou_cang)
    ImageView ivShouCang;
    LinearLayout ivBack;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_shou_cang)
    ImageView imgShouCang;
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
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    TextView tv_desc_01;
    TextView tv_desc_02;
    TextView tv_desc_03;
    TextView tv_desc_04;

    View view_01;
    View view_02;
    View view_03;
    View view_04;

    LinearLayout ll_desc_03;


    @BindView(R.id.ll_speed_def_select_btn)
    LinearLayout llSpeedDefSelectBtn;
    ImageView ivVideoFullScreenBtn;
    ImageView ivContentBtn;
    ImageView ivGuangGaoImg;
    ImageView ivPlayPauseBtn;
    ImageView iv_banner_bg;
    LinearLayout llDownlodeBtn;
    TabLayout tab;
    NoScrollViewPager viewpager;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private LinearLayout ll_progress_and_fullscreen;
    private LinearLayout ll_bottom;
    private LinearLayout ll_bottom_pressbar;


    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    private TextView tv_loading;
    private LinearLayout ll_load_video;
    ImageView iv_anim_kuai_jin;
    private TextView tv_play_definition, tv_portrait_current_time, tv_slide_progress, tv_portrait_video_time, tv_video_title, tv_play_bei_su, tv_paly_video2;
    private TextView tv_live_desc;
    private HotspotSeekBar sb_portrait_progress;
    private TextureView tv_paly_video;
    LinearLayout.LayoutParams params, params2;
    Activity activity;
    private List<DownloadOperator> downloadingInfos;
    IWXAPI api;
    Unbinder unbinder;


    LinearLayout ll_chang_an_bei_su;


    private Timer netSpeedTimer;
    private String netSpeed;


    private boolean isForbidDragToUnPlayPart;

    MediaController mc;
    RecyclerView beiSuRecyView;
    QingXiDuListAdapter adapter;
    RecyclerView qingXiRecyView;

    /**
     * Static handle to the most recently created instance. Each onCreate replaces it.
     */
    public static KeChengInfoActivity instance;
    BeiSuAdapter beiSuAdapter;
    KeChengPingJiaBiaoQianAdapter adapterGuanJianZi;

    private PopupWindow goodsSpecPop;
    private PopupWindow goodsSpecPop2;
    PopupWindow goodsSpecPop3;
    PopupWindow goodsSpecPop4;
    private PopupWindow goodsSpecPoppop;
    private PopupWindow goodsSpecPopXiaZai;
    Timer timer;
    private VideoTask videoTask;
    private static final int SDK_PAY_FLAG = 1;
    private SurfaceTexture mTexture;
    private Surface surface;
    private DWIjkMediaPlayer player;

    private Map<String, Integer> definitions;
    private long slideProgress;

    private boolean isPlayCompleted;

    /**
     * Starts at the SDK's normal definition until another one is chosen.
     */
    private int currentDefinition = DWMediaPlayer.NORMAL_DEFINITION;
    private long switchDefPos = 0;
    private long currentPosition = 0;
    private long videoDuration = 0;
    private String USERID = "YOUR_CC_USER_ID";
    private String API_KEY = "YOUR_CC_API_KEY";

    private String videoId = null;
    private String verificationCode = null;
    List<Fragment> fragments = new ArrayList<>();
    String keChengId = null;
    String isLive = null;
    private int returnListenTime = 0;
    String orderId = null;
    String keShiId = "";
    KeChengMuLuFragment keChengMuLuFragment;
    KeJianWenDaFragment keJianWenDaFragment;
    KeChengPingJiaFragment keChengPingJiaFragment;
    DianZiJiaoCaiFragment dianZiJiaoCaiFragment;
    KeJianJieShaoFragment keJianJieShaoFragment;
    KeChengBiJiFragment keChengBiJiFragment;
    RelativeLayout llTitle;

    String pdfUrl = "";
    String upload_ppt;


    boolean titleVisibility = false;
    int xianType = 0;
    /**
     * 1f is normal playback speed.
     */
    private float currentSpeed = 1f;
    private int maxBrightness = 100;
    private int halfWidth = 0;

    private float lastX;
    private float lastY;
    private int controlChange = 70;

    private float xMove;
    private float yMove;
    private float absxMove;
    private float absyMove;
    private float downX;
    private float downY;
    private float upX;
    private float upY;


    private boolean isChangeBrightness;
    private long playedTime = 0;
    String playdownlodevideoId = null;
    String format = null;
    String playvideotitle = null;
    String zuke_id = null;
    int isPay;
    String nameError;
    String subject_idError;
    String jiaoShiName;
    String viewerName = "";
    Map<String, Object> liXianmap = null;
    String[] lable;
    String nameDesc = "清晰";
    int onResumeType = 1;

    @BindView(R.id.tv_title_next)
    TextView tvTitleNext;
    RelativeLayout rlNextPlay;
    RelativeLayout rl_no_live, rl_play, rl_qing_xi;
    RelativeLayout tv_video_no_data;

    String erJiTitleError;
    String complete_time;
    String selectShiPinIdError;
    String videoIdError;
    String videoTitle;
    String isBoFangType;
    int industry_id;
    int ebook_num;
    int evaluateStatus;

    int groupPosition;
    int childPosition;
    int chongXinGroupPosition;
    int chongXinChildPosition;

    int landScapeHeight;
    int landScapeMarginTop;
    int videoWidth;
    int videoHeight;

    boolean isVisibility = true;

    AnimationDrawable animationDrawable = null;

    int beiSuType = 0;

    int is_audition;
    ImageView iv_if_shi_ting;
    String shiPinId = null;
    String isSavePlayCompleted = null;
    String historyShiPinID = null;
    private String logoUrl = "";
    KeChengMuLuBean bean = null;
    Dialog dialog = null;
    String dowloadTitle = "";
    String downlodeVideoId = "";
    String erJiName = "";
    String subject_ID = "";
    CountDownTimer saveTimer = null;

    CountDownTimer liXianSaveTimer = null;
    String saveTime = "";
    Map<String, Object> map = new HashMap<>();

    String complete_timeError = "";
    String is_completeError = null;

    int tabType = 0;


    /**
     * Built without an explicit Looper, so it binds to the thread that creates the activity, which
     * is the main thread. Only what == 1 is handled; other messages are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int msgType = msg.what;
            switch (msgType) {
                // Download request. msg.obj must be a String. downlodeVideoId, verificationCode
                // and dowloadTitle are read when the message is handled, not when it is sent, so
                // they must already hold the target video's values by then.
                case 1:
                    // 进行下载
                    VodDownloadManager.getInstance().init(KeChengInfoActivity.this, USERID, API_KEY, (String) msg.obj);
                    PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "文件已加入下载列表");

                    DownloadConfig config = new DownloadConfig(downlodeVideoId, verificationCode, dowloadTitle, 0, 0, null, 0, "");
                    VodDownloadManager.getInstance().insertDownload(config);

                    // Polls the manager on the Timer's own thread, first after 1000 ms and then
                    // every 1000 ms. Each download message starts a separate Timer.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            VodDownloadManager.getInstance().update();// 每秒刷新下载器状态
                        }
                    }, 1000, 1000);
                    // Called after each update(). Copies the state of every live task into the
                    // list stored under "response".
                    VodDownloadManager.getInstance().setOnUpdateDownload(new VodDownloadManager.OnUpdateDownload() {
                        @Override
                        public void updateDownload() {
                            downloadingInfos = VodDownloadManager.getInstance().getDownloadOperators();

                            // 把下载进度写回本地保存的下载列表
                            String response = PrettyBoy.getString(KeChengInfoActivity.this, "response", null);
                            // If nothing is stored under "response", there is no list to patch and
                            // nothing is written.
                            if (response != null) {
                                VideoDownlodeSanJiBean saveBean = new Gson().fromJson(response, VideoDownlodeSanJiBean.class);
                                if (saveBean.getData().size() > 0) {
                                    // Walks data → child → child. Each leaf whose video id equals
                                    // a task's id gets that task's start and end byte counts as
                                    // size strings and its status as a string. Leaves with no
                                    // matching task keep their old values.
                                    for (int i = 0; i < saveBean.getData().size(); i++) {
                                        for (int j = 0; j < saveBean.getData().get(i).getChild().size(); j++) {
                                            for (int k = 0; k < saveBean.getData().get(i).getChild().get(j).getChild().size(); k++) {
                                                for (int l = 0; l < downloadingInfos.size(); l++) {
                                                    if (saveBean.getData().get(i).getChild().get(j).getChild().get(k).getVideo_id().equals(downloadingInfos.get(l).getVodDownloadBean().getVideoId())) {
                                                        // formatFileSize turns a byte count into display
                                                        // text, such as "1.5 MB" for 1,500,000 bytes on
                                                        // newer Android versions. The stored list therefore
                                                        // holds text, not raw byte counts.
                                                        saveBean.getData().get(i).getChild().get(j).getChild().get(k).setComplete_size(Formatter.formatFileSize(KeChengInfoActivity.this, downloadingInfos.get(l).getVodDownloadBean().getStart()));
                                                        saveBean.getData().get(i).getChild().get(j).getChild().get(k).setTotal_size(Formatter.formatFileSize(KeChengInfoActivity.this, downloadingInfos.get(l).getVodDownloadBean().getEnd()));
                                                        saveBean.getData().get(i).getChild().get(j).getChild().get(k).setDownload_status(String.valueOf(downloadingInfos.get(l).getVodDownloadBean().getStatus()));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Written back on every update, even when nothing matched or data
                                // was empty, so the stored JSON is always re-serialized from the
                                // parsed bean.
                                PrettyBoy.saveString(KeChengInfoActivity.this, "response", new Gson().toJson(saveBean));
                            }
                        }
                    });

                    // Same patch as the update listener, but only for the one finished task, so
                    // its final sizes and status end up in the stored list.
                    VodDownloadManager.getInstance().setOnDownloadFinishListener(new VodDownloadManager.OnDownloadFinishListener() {
                        @Override
                        public void onDownloadFinish(final VodDownloadBean vodDownloadBean) {
                            // 下载完成时更新本地保存的下载列表信息
                            String response = PrettyBoy.getString(KeChengInfoActivity.this, "response", null);
                            if (response == null) {
                                return;
                            }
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
                            // Both listeners read and then rewrite the whole "response" value. A
                            // write from one replaces any change the other made after it was read.
                            PrettyBoy.saveString(KeChengInfoActivity.this, "response", new Gson().toJson(saveBean));

                        }
                    });
                    break;
            }

        }


    };


    int type = 0;
    String keyWord = null;
    int star = 1;
    List<GuanJianCiBean.DataBean.OneBean> guanJianZiOneBean = new ArrayList<>();
    List<GuanJianCiBean.DataBean.TwoBean> guanJianZiTwoBean = new ArrayList<>();
    List<GuanJianCiBean.DataBean.ThreeBean> guanJianZiThreeBean = new ArrayList<>();
    List<GuanJianCiBean.DataBean.FourBean> guanJianZiFourBean = new ArrayList<>();
    List<GuanJianCiBean.DataBean.FiveBean> guanJianZiFiveBean = new ArrayList<>();
    int liveType = 0;
    int lastPlayPosition = 0;
    boolean isPlayVideoAd = false;
    List<String> qingXiDuList = new ArrayList<>();
    List<Integer> valueList = new ArrayList<>();
    private boolean isPlayVideo = true;
    boolean isPrepared = true;
    int jinDuSaveType = 1;
    long savePlayTime = 0;
    String saveVideoId = "";
    int retryPlayTimes = 0;
    boolean isFullScreen = false;
    int currentVideoSizePos = 1;
    int ifInfoLoginDesc = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this screen is shown, so it does not dim during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks its
        // preview in the recent-apps list.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Fills only the @BindView fields. Unannotated views such as ivBack, tab and viewpager are
        // not set by this call.
        unbinder = ButterKnife.bind(this);
        instance = KeChengInfoActivity.this;
        activity = this;
        // Runs after binding, so any bound view it touches is already set.
        initAdapter();

        // The IWXAPI handle is kept in api for later WeChat calls from this screen.
        api = WXAPIFactory.createWXAPI(KeChengInfoActivity.this, "YOUR_WECHAT_APP_ID");

    }
}
