package com.belrobex.belrobex.ui.course;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.app_api.cc.activity.LivePlayActivity;
import com.belrobex.belrobex.app_api.cc.activity.extra.ReplayPlayActivity;
import com.belrobex.belrobex.model.kecheng.GuanJianCiBean;
import com.belrobex.belrobex.model.kecheng.KeChengMuLuBean;
import com.belrobex.belrobex.model.kecheng.KeChengShouCangBean;
import com.belrobex.belrobex.model.kecheng.PingJiaSaveBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.kecheng.KeChengPingJiaBiaoQianAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import per.wsj.library.AndRatingBar;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * This is the course detail screen. It renders video through a TextureView and handles both player
 * and SDK errors. It also hosts the rating popup, the favourite toggle and the live and replay
 * logins.
 */
public class KeChengInfoActivity extends BaseActivity implements  TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener,IMediaPlayer.OnErrorListener,OnDreamWinErrorListener {
    String keChengId = null;
    String orderId = null;
    @BindView(R.id.img_shou_cang)
    ImageView imgShouCang;
    @BindView(R.id.tv_shou_cang)
    TextView tvShouCang;
    @BindView(R.id.iv_shou_cang)
    ImageView ivShouCang;
    private PopupWindow goodsSpecPop;
    ImageView iv_banner_bg;
    RelativeLayout tv_video_no_data, rlNextPlay,rl_play;
    private Surface surface;
    private DWIjkMediaPlayer player;
    private TextView tv_live_desc;
    KeChengPingJiaBiaoQianAdapter adapterGuanJianZi;
    Activity activity;

    /**
     * This builds a new rating popup on every call. It loads the 5-star tags first and dims the
     * screen to 0.7 until it is dismissed.
     */
    private void popWindowPingJia() {

        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_ke_cheng_ping_jia, null);
        goodsSpecPop = new PopupWindow(inflate);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的动画效果
        goodsSpecPop.setAnimationStyle(com.belrobex.belrobex.R.style.popwin_anim_style);
        // The popup is focusable so that the EditText can receive keyboard input.
        goodsSpecPop.setFocusable(true);
        TextView tv_ti_jiao_btn = inflate.findViewById(R.id.tv_ti_jiao_btn);

        AndRatingBar trb_specs_dialog= (AndRatingBar) inflate.findViewById(R.id.xing_ping_fen);
        RecyclerView biao_qian_recy_view= (RecyclerView) inflate.findViewById(R.id.biao_qian_recy_view);
        EditText et_content= (EditText) inflate.findViewById(R.id.et_content);


        // The adapter is given these exact list instances, and getPingJia clears and refills them
        // in place. Reassigning the fields would leave the adapter holding lists that are no
        // longer updated.
        adapterGuanJianZi = new KeChengPingJiaBiaoQianAdapter(KeChengInfoActivity.this,guanJianZiOneBean,guanJianZiTwoBean,guanJianZiThreeBean,guanJianZiFourBean,guanJianZiFiveBean);
        GridLayoutManager manager = new GridLayoutManager(KeChengInfoActivity.this, 3);
        biao_qian_recy_view.setLayoutManager(manager);
        biao_qian_recy_view.setAdapter(adapterGuanJianZi);

        adapterGuanJianZi.setOnItemPingJiaClickListener(new KeChengPingJiaBiaoQianAdapter.OnItemPingJiaClickListener() {
            @Override
            public void setOnItemPingJiaClickListener(int onels, String id, String keyword) {
            // The stored value is the tag id, not the keyword text, and the last tapped tag
            // replaces any earlier one. tiJiaoPingJia sends this id as the "keyword" parameter.
            keyWord=id+"";
            }
        });

        trb_specs_dialog.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean k) {
                // The cast truncates the rating, so 3.5 becomes 3. The result is both the star
                // value that gets submitted and the keyword group that is loaded.
                int stars= (int) rating;
                Log.e("chen", "——————————————这是多少rating——————————————"+stars);
                star = stars;
                getPingJia(star);
            }
        });

        tv_ti_jiao_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
                String evalute=et_content.getText().toString().trim();
                if (evalute.isEmpty()){
                    PrettyBoy.showShortToastCenter(KeChengInfoActivity.this,"请填写评价内容");
                    return;
                }

                tiJiaoPingJia(evalute);
            }
        });

        // This is the first tag load, made before the rating bar reports any change. Meanwhile
        // star keeps its default of 1 until the bar fires a change.
        getPingJia(5);
        setBackgroundAlpha(0.7f);//设置屏幕透明度

        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the popup by any route brings the screen back to full opacity,
                // undoing the 0.7 dimming.
                setBackgroundAlpha(1f); //设置屏幕透明度
                goodsSpecPop.dismiss();
            }
        });

        View view = LayoutInflater.from(this).inflate(R.layout.activity_ke_cheng_info, null);

        // Outside touches only close the popup when a non-null background is set together with
        // setOutsideTouchable.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        goodsSpecPop.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    String keyWord=null;
    int star=1;
    /**
     * A tag must be chosen before submitting. keyWord is never reset, so a tag chosen in an
     * earlier popup still counts. If no token is stored, string concatenation produces the header
     * value "Bearer-null".
     */
    private void tiJiaoPingJia(String evalute) {
        String token = PrettyBoy.getString(KeChengInfoActivity.this, "token", null);
        if (keyWord==null){
            PrettyBoy.showShortToastCenter(KeChengInfoActivity.this,"请选择评价标签");
            return;
        }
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
                        // The reply is parsed twice. This first pass only shows the server message
                        // when code is not "1". The Gson pass below shows the message when code is
                        // "1".
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.optString("code");
                            if (!status.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.e("chen", "评价——————" + response);
                        PingJiaSaveBean bean = new Gson().fromJson(response, PingJiaSaveBean.class);
                        if (bean.getCode().equals("1")) {
                            PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, bean.getMessage());
                        }
                    }
                });

    }

    /**
     * There is one list per star level, shared with the tag adapter. After each load, at most one
     * of them holds data.
     */
    List<GuanJianCiBean.DataBean.OneBean> guanJianZiOneBean=new ArrayList<>();
    List<GuanJianCiBean.DataBean.TwoBean> guanJianZiTwoBean=new ArrayList<>();
    List<GuanJianCiBean.DataBean.ThreeBean> guanJianZiThreeBean=new ArrayList<>();
    List<GuanJianCiBean.DataBean.FourBean> guanJianZiFourBean=new ArrayList<>();
    List<GuanJianCiBean.DataBean.FiveBean> guanJianZiFiveBean=new ArrayList<>();

    /**
     * Every call fetches the whole keyword set, then keeps only the group that matches ping (1 to
     * 5). The other groups in the response are thrown away.
     */
    private void getPingJia(int ping) {
        String token = PrettyBoy.getString(KeChengInfoActivity.this, "token", null);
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
                        }
                        Log.e("chen", "关键词——————" + response);
                        GuanJianCiBean bean = new Gson().fromJson(response, GuanJianCiBean.class);
                        if (bean.getCode().equals("1")) {
                            // All five lists are cleared before one is refilled, so only the tags
                            // for the current star level remain. For example, ping 3 leaves lists
                            // one, two, four and five empty. A ping outside 1 to 5 clears every
                            // list but never calls setData or refreshes the view.
                            guanJianZiOneBean.clear();
                            guanJianZiTwoBean.clear();
                            guanJianZiThreeBean.clear();
                            guanJianZiFourBean.clear();
                            guanJianZiFiveBean.clear();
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
     * This toggles the course favourite for keChengId. The server decides the new state, and the
     * text and both icons follow its reply.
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
                        }
                        Log.e("chen", "课程收藏——————" + response);
                        KeChengShouCangBean bean = new Gson().fromJson(response, KeChengShouCangBean.class);
                        if (bean.getCode().equals("1")) {
                            PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, bean.getMessage());

                            // The favourite state is inferred from the server's message text. Any
                            // successful reply whose message is not "收藏成功" switches the UI back to
                            // the unfavourited text and icons.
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



    private float currentSpeed = 1.0f;
    String viewerName = "";
    private String logoUrl = "";

    /**
     * This is the live login, and it needs a stored token. It resets the speed to 1.0, hides the
     * next-play row and cancels saveTimer before logging in. On success it opens LivePlayActivity;
     * on failure it shows the SDK's message.
     */
    public void doLiveLogin(String recordId) {
        String token = PrettyBoy.getString(KeChengInfoActivity.this, "token", null);

        if (token == null) {
            PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "请先登录");
            return;
        }
        currentSpeed = 1.0f;
        rlNextPlay.setVisibility(View.GONE);
        if (saveTimer != null) {
            saveTimer.cancel();
        }
        // Both login paths set liveType to 1.
        liveType = 1;
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(recordId);
        loginInfo.setUserId("YOUR_CC_USER_ID");
        loginInfo.setViewerName(viewerName);
        loginInfo.setViewerToken("123456");
        loginInfo.setGroupId("");
        DWLive.getInstance().startLogin(loginInfo, new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                LivePlayActivity.openActivity(KeChengInfoActivity.this, false);
            }

            @Override
            public void onException(DWLiveException e) {
                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, e.getMessage());
            }
        });
    }
    /**
     * This is the replay login. It clears the saved replay time, cancels the save timer, shows the
     * "ended" placeholder and stops the local player before the replay login starts. player must
     * already exist when this is called.
     */
    public void huiFangLiveLogin( String recordId,  String liveid,String shiPinId,String complete_time_huiFang,String shiPinId_huiFang,String is_complete) {//回放
        String token = PrettyBoy.getString(KeChengInfoActivity.this, "token", null);
        if (token == null) {
            PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "请先登录");
            return;
        }
        currentSpeed = 1.0f;

        PrettyBoy.clearString(KeChengInfoActivity.this, "saveTime_huiFang");
        if (saveTimer != null) {
            saveTimer.cancel();
        }
        tv_video_no_data.setVisibility(View.VISIBLE);
        Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
        tv_live_desc.setText("直播已结束");
        rl_play.setVisibility(View.GONE);

        player.pause();
        player.stop();
        liveType = 1;
        final ReplayLoginInfo loginInfo = new ReplayLoginInfo();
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
                // Each key is cleared and then written again before the replay screen opens. This
                // means a login for a different lesson never mixes in values from the previous
                // one.
                PrettyBoy.clearString(KeChengInfoActivity.this,"huiFangKeChengId");
                PrettyBoy.clearString(KeChengInfoActivity.this,"huiFangShiPinId");
                PrettyBoy.clearString(KeChengInfoActivity.this,"complete_timeError");
                PrettyBoy.saveString(KeChengInfoActivity.this,"huiFangKeChengId",keChengId);
                PrettyBoy.saveString(KeChengInfoActivity.this,"huiFangShiPinId",shiPinId_huiFang);
                PrettyBoy.saveString(KeChengInfoActivity.this,"complete_timeError",complete_time_huiFang);
                PrettyBoy.saveString(KeChengInfoActivity.this,"is_complete",is_complete);

                // The record id passed here is shiPinId, which was set on loginInfo above. The id
                // that opens the screen therefore matches the one used for the login.
                ReplayPlayActivity.openActivity( KeChengInfoActivity.this,  false,loginInfo.getRecordId( ));
            }

            @Override
            public void onException(DWLiveException e) {
                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, e.getMessage());
            }
        });
    }
    /**
     * liveType starts at 0 and becomes 1 once either login method runs.
     */
    int liveType = 0;

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The SurfaceTexture is wrapped in a Surface and kept in the field, since the parameter
        // shadows the field name. The prepared listener is attached before the surface is handed
        // to the player.
        this.surface = new Surface(surface);
        player.setOnPreparedListener(this);
        player.setSurface(this.surface);
    }
    LinearLayout.LayoutParams params;
    KeChengMuLuBean bean = null;
    CountDownTimer saveTimer = null;
}
