package com.belrobex.belrobex.ui.course;
import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.OnClick;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengMuLuBean;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.base.MyApplication;
import com.belrobex.belrobex.ui.home.GuangGaoH5Activity;
import com.belrobex.belrobex.utils.MultiUtils;
import com.belrobex.belrobex.utils.NoScrollViewPager;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.downlode.DownloadService;
import com.belrobex.belrobex.view.fragment.kecheng.KeChengMuLuFragment;
import com.belrobex.belrobex.view.kecheng.MyExpandableAdapter;
import com.belrobex.belrobex.view.kecheng.QingXiDuListAdapter;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Course detail screen: click handling, full screen switching, moving to the
 * next lesson and starting downloads.
 */
public class KeChengInfoActivity extends BaseActivity implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnErrorListener, OnDreamWinErrorListener {

    TabLayout tab;
    NoScrollViewPager viewpager;
    LinearLayout ivBack;
    ImageView ivContentBtn;
    RelativeLayout rl_play;

    IWXAPI api;
    LinearLayout.LayoutParams params;
    LinearLayout.LayoutParams params2;
    String keChengId = null;
    /**
     * 0 while portrait, 1 while landscape.
     */
    int xianType = 0;
    String playdownlodevideoId = null;

    //视频清晰度显示
    String nameDesc = "清晰";
    //使用recyerView播放倍数
    int beiSuType = 0;

    KeChengMuLuBean bean = null;

    //底部按钮栏
    private LinearLayout ll_bottom;

    RelativeLayout rlNextPlay;

    int type = 0;
    RecyclerView qingXiRecyView;
    RecyclerView beiSuRecyView;
    QingXiDuListAdapter adapter;
    List<String> qingXiDuList = new ArrayList<>();
    List<Integer> valueList = new ArrayList<>();
    boolean isFullScreen = false;
    /**
     * Chapter index into bean's contents, used with childPosition as the index into that chapter's
     * course_list.
     */
    int groupPosition;
    int childPosition;
    String upload_ppt;
    /**
     * 1 when the course is paid. 2 prompts for a purchase before reviewing.
     */
    int isPay;
    /**
     * 2 allows a review, 1 means already reviewed.
     */
    int evaluateStatus;
    int chongXinGroupPosition;
    int chongXinChildPosition;


    @OnClick({R.id.iv_shou_cang, R.id.iv_play_pause_btn, R.id.ll_downlode_btn, R.id.iv_guang_gao_img,
            R.id.ll_shou_cang_btn, R.id.ll_ping_jia_btn, R.id.tv_bao_ming, R.id.iv_video_full_screen_btn,
            R.id.ll_speed_def_select_btn, R.id.iv_back, R.id.ll_replay_btn, R.id.ll_next_play_btn,
            R.id.ll_home_btn, R.id.iv_content_btn, R.id.iv_ke_fu_btn})
    public void onViewClicked(View view) {
        // Read once per click. A null token sends the favourite and sign-up buttons to the login
        // prompt.
        String token = PrettyBoy.getString(KeChengInfoActivity.this, "token", null);
        switch (view.getId()) {
            case R.id.ll_speed_def_select_btn://清晰度选择
                beiSuType = 0;
                // type 0 means the definition list is closed and 1 means open, so each tap toggles
                // it. beiSuType is reset and the speed list is always hidden.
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
                // In full screen with no playdownlodevideoId, back returns to the portrait layout
                // instead of leaving. When an id is set, or when not in full screen, the activity
                // finishes.
                if (isFullScreen) {
                    mImmersionBar = ImmersionBar.with(this);
                    mImmersionBar.statusBarColor(R.color.bg_white).barAlpha(0.2f).navigationBarColor(R.color.bg_white).statusBarDarkFont(true, 0.2f).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).fitsSystemWindows(true).navigationBarWithKitkatEnable(false).init();
                    if (playdownlodevideoId == null) {
                        tab.setVisibility(View.GONE);
                        ivBack.setVisibility(View.VISIBLE);
                        viewpager.setVisibility(View.VISIBLE);
                        // A paid course (isPay 1) shows the content button and hides the bottom
                        // bar. Otherwise the bottom bar shows, and the content button stays
                        // INVISIBLE so it still holds its space.
                        if (isPay == 1) {
                            ll_bottom.setVisibility(View.GONE);
                            ivContentBtn.setVisibility(View.VISIBLE);
                        } else {
                            ll_bottom.setVisibility(View.VISIBLE);
                            ivContentBtn.setVisibility(View.INVISIBLE);
                        }

                        xianType = 0;
                        setPortrait();
                        // rl_play and rlNextPlay get the same size (dp_250 high, full width) so
                        // the next-lesson panel covers exactly the player's area.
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
                    // Landscape uses fitsSystemWindows(false) so the player can extend under the
                    // system bars. The portrait branches use true.
                    mImmersionBar = ImmersionBar.with(this);
                    mImmersionBar.statusBarColor(R.color.bg_white).barAlpha(0.2f).navigationBarColor(R.color.bg_white).statusBarDarkFont(true, 0.2f).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).fitsSystemWindows(false).navigationBarWithKitkatEnable(false).init();
                    xianType = 1;
                    setLandScape();
                    tab.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);
                    ivContentBtn.setVisibility(View.INVISIBLE);
                    ivBack.setVisibility(View.VISIBLE);
                    // Both player containers fill the screen in landscape.
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rl_play.setLayoutParams(params);
                    rlNextPlay.setLayoutParams(params2);
                }

                break;
            case R.id.ll_downlode_btn:
                // upload_ppt must be set before this button is used. "1" needs a network and the
                // permission flow. Any other value opens the selection popup.
                if (upload_ppt.equals("1")) {
                    if (PrettyBoy.isNetworkAvailabla(KeChengInfoActivity.this) != true) {
                        PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "请连接网络");
                        return;
                    }
                    getPermission();

                } else {
                    selectPop();
                }
                break;
            case R.id.iv_shou_cang:
                // Only signed-in users can favourite. The login prompt is shown instead.
                if (token == null) {
                    keChengLoginTiShiPop();
                    return;
                }
                getShouCang();
                break;
            case R.id.iv_guang_gao_img:
                // "#" means there is no ad link, so the tap is ignored.
                if (!PrettyBoy.keChengGuangGaoUrl.equals("#")) {
                    Intent intent7 = new Intent(KeChengInfoActivity.this, GuangGaoH5Activity.class);
                    intent7.putExtra("guanggaourl", PrettyBoy.keChengGuangGaoUrl);
                    startActivity(intent7);
                }
                break;
            case R.id.iv_play_pause_btn:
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
                // Reviewing needs isPay 1 and evaluateStatus 2. isPay 2 asks for a purchase first,
                // and evaluateStatus 1 reports an existing review. Any other combination does
                // nothing.
                if (isPay == 1 && evaluateStatus == 2) {
                    popWindowPingJia();

                } else if (isPay == 2) {
                    PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "请购买后评价");
                } else if (evaluateStatus == 1) {
                    PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "已评价");
                }
                break;
            case R.id.tv_bao_ming:
                if (token == null) {
                    keChengLoginTiShiPop();
                    return;
                }
                Intent intent = new Intent(KeChengInfoActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("keChengId", keChengId);
                startActivity(intent);
                break;
            case R.id.iv_content_btn:
                Intent intent1 = new Intent(KeChengInfoActivity.this, KeJianJiaoShaoActivity.class);
                intent1.putExtra("keChengId", keChengId);
                intent1.putExtra("upload_ppt", upload_ppt);
                startActivity(intent1);
                break;
            // Restores the positions saved in chongXinGroupPosition/chongXinChildPosition so the
            // cursor points back at the lesson being replayed, then swaps the next-lesson panel
            // for the player.
            case R.id.ll_replay_btn:
                playOrPauseVideo();
                groupPosition = chongXinGroupPosition;
                childPosition = chongXinChildPosition;
                rl_play.setVisibility(View.VISIBLE);
                rlNextPlay.setVisibility(View.GONE);
                break;
            // Reads the lesson at the current groupPosition/childPosition as they stand, so both
            // must already index into bean's contents and course_list, or get() throws. Full
            // screen is left first so the next lesson starts in the portrait layout.
            case R.id.ll_next_play_btn:
                tuiChuQuanPing();

                // course_type "1" is played here as a video. "2" with a live_id goes through
                // initHistoryPlay. Any other type does nothing beyond leaving full screen.
                if (bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getCourse_type().equals("1")) {
                    // A video lesson plays if the course is paid (isPay 1) or the lesson's own
                    // type is "1". Otherwise the prompt window is shown.
                    if (isPay == 1 ||
                            bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getType().equals("1")) {
                        rl_play.setVisibility(View.VISIBLE);
                        rlNextPlay.setVisibility(View.GONE);

                        KeChengMuLuFragment.instane.getShiPinId(bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getId());
                        // keShiId and pdfUrl are cleared before being saved, so a null id or ppt
                        // url from this lesson never leaves the previous lesson's values in place.
                        PrettyBoy.clearString(KeChengInfoActivity.this, "keShiId");
                        PrettyBoy.clearString(KeChengInfoActivity.this, "pdfUrl");
                        PrettyBoy.saveString(KeChengInfoActivity.this, "keShiId", bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getId());
                        PrettyBoy.saveString(KeChengInfoActivity.this, "pdfUrl", bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getPpt_url());

                        play(bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getEncryptionid(),
                                bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getName(),
                                bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getId(),
                                bean.getData().getContents().get(groupPosition).getName(),
                                bean.getData().getContents().get(groupPosition).getId(),
                                bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getIs_complete(),
                                bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getComplete_time(),
                                groupPosition,
                                childPosition);
                        // The last argument is "0" for a video lesson and "2" for a live lesson.
                        // For a video the live room, live and record ids are passed empty.
                        initHistoryPlay(bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getId(), "", "", "", "", "", "", "0");
                        MyExpandableAdapter.instance.changeText(groupPosition, childPosition);

                    } else {
                        KeChengInfoActivity.this.popTiShiWindow();
                    }

                } else if (bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getCourse_type().equals("2")
                        && bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getLive_id() != null) {
                    // A live lesson starts automatically only when live_status is "4". In any
                    // other state the user is told to switch to it by hand.
                    if (bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getLive().getLive_status().equals("4")) {
                        rl_play.setVisibility(View.VISIBLE);
                        rlNextPlay.setVisibility(View.GONE);
                        KeChengMuLuFragment.instane.getShiPinId(bean.getData().getContents().get(groupPosition).getCourse_list().get(childPosition).getId());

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
                        PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "请手动切换直播课");
                    }
                }

                break;
            case R.id.ll_home_btn:
                Intent intent11 = new Intent(KeChengInfoActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK drops the whole back stack, so MainActivity becomes the
                // only screen and back does not return here.
                intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent11);
                break;
            case R.id.iv_ke_fu_btn:

                // The customer service chat opens in the WeChat client, so without it only a toast
                // is shown.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(KeChengInfoActivity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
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
     * Restores the portrait layout like the full screen button, but leaves the immersion bar
     * settings untouched. Does nothing when not in full screen.
     */
    private void tuiChuQuanPing() {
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
        // Example with chapters of 3 and 2 lessons: (0,2) goes to (1,0), and (1,1) wraps to (0,0).
        // An empty course_list gives size-1 = -1, so it moves on to the next chapter. An empty
        // contents list throws on get().
        if (bean.getData().getContents().get(groupPosition).getCourse_list().size() - 1 > childPosition) {
            groupPosition = groupPosition;
            childPosition = childPosition + 1;
        } else if (bean.getData().getContents().size() - 1 > groupPosition) {
            groupPosition = groupPosition + 1;
            childPosition = 0;
        } else {
            groupPosition = 0;
            childPosition = 0;
        }

    }


    /**
     * Starts a download after the optional cleanup and the storage permission check.
     */
    public void downloaderVideo() {
        // A flag value of 1 wipes the download directory and starts DownloadService once. It is
        // reset to 0 first, so later calls skip this.
        if (PrettyBoy.DOWNLODE_FILE_DEL_TYPE == 1) {
            PrettyBoy.DOWNLODE_FILE_DEL_TYPE = 0;
            PrettyBoy.deleteDirectory(MultiUtils.createDownloadPath());
            Intent intent = new Intent(KeChengInfoActivity.this, DownloadService.class);
            startService(intent);
        }
        // Above API 16 the write permission is checked first. Request code 1 identifies this
        // request in the permission result callback. Below that, the download starts at once.
        if (Build.VERSION.SDK_INT > 16) {//如果sdk版本高于16，则使用requestPermissions()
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

}
