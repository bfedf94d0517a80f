/*
 * Home screen fragment. The first time it becomes visible, it sets up the status bar and builds
 * one RecyclerView adapter for each shared list field. It then posts to URL.index_v2 and fills the
 * banner, the scrolling headlines, the live, audition, hot, VIP, top-ten and article lists, up to
 * three teacher cards and a tabbed pager of article categories from one response. Pull-to-refresh
 * reruns the same fetch, and both refresh and onResume poll the unread-message count to toggle a
 * red dot. Tapping a live item checks the stored token, the live status and the payment status,
 * then records study progress and logs into DWLive before opening the play screen. Touching the
 * scroll view slides a floating service button aside, and a timer slides it back two seconds after
 * the finger lifts.
 */
package com.belrobex.belrobex.view.fragment.base;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ycbjie.ycstatusbarlib.bar.YCAppBar;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.app_api.cc.activity.LivePlayActivity;
import com.belrobex.belrobex.model.home.HomeBean;
import com.belrobex.belrobex.model.home.IsPayBean;
import com.belrobex.belrobex.model.me.HistoryMessageNumBean;
import com.belrobex.belrobex.model.tiku.TiKuHomeBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.base.MyApplication;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;
import com.belrobex.belrobex.ui.home.GuangGaoH5Activity;
import com.belrobex.belrobex.ui.home.HomeTopActivity;
import com.belrobex.belrobex.ui.home.LiveHotActivity;
import com.belrobex.belrobex.ui.home.MingShiH5ListActivity;
import com.belrobex.belrobex.ui.home.MingShiInfoActivity;
import com.belrobex.belrobex.ui.home.SearchActivity;
import com.belrobex.belrobex.ui.home.ZhengCeZiXunH5ListActivity;
import com.belrobex.belrobex.ui.home.ZiXunInfoActivity;
import com.belrobex.belrobex.ui.login.LoginActivity;
import com.belrobex.belrobex.ui.me.NewJianYiFanKuiActivity;
import com.belrobex.belrobex.utils.BaseNewFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.TitleFragmentPagerAdapter;
import com.belrobex.belrobex.utils.UpRollView;
import com.belrobex.belrobex.view.fragment.TiKuFragment;
import com.belrobex.belrobex.view.home.HomeHaoKeAdapter;
import com.belrobex.belrobex.view.home.HomePaiHangAdapter;
import com.belrobex.belrobex.view.home.HomeVipCourseAdapter;
import com.belrobex.belrobex.view.home.HomeZhengZhiAdapter;
import com.belrobex.belrobex.view.home.HotCourseAdapter;
import com.belrobex.belrobex.view.home.ShiTingListAdapter;
import com.belrobex.belrobex.view.home.ShopAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseNewFragment and uses its hooks: onFragmentFirstVisible does the one-time setup and
 * first load, and onFragmentVisibleChange is left empty. The static instance field lets other
 * screens reach the live fragment.
 */
public class OneFragment extends BaseNewFragment {

    //导航栏处理
    ImmersionBar mImmersionBar;

    Unbinder unbinder;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.msg_btn)
    ImageView msgBtn;
    @BindView(R.id.user_btn)
    ImageView userBtn;
    /**
     * Not bound by ButterKnife; onCreateView looks it up directly, as it does tvRotation and the
     * floating service views.
     */
    ConvenientBanner convenientBanner;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.shi_ting_recyView)
    RecyclerView shiTingRecyView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.view_vip)
    View viewVip;
    @BindView(R.id.view_hot)
    View viewHot;
    @BindView(R.id.hot_course_recy_view)
    RecyclerView hotCourseRecyView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.img_hot_01)
    ImageView imgHot01;
    @BindView(R.id.img_hot_02)
    ImageView imgHot02;
    @BindView(R.id.vip_course_recy_view)
    RecyclerView vipCourseRecyView;
    @BindView(R.id.img_hot_03)
    ImageView imgHot03;
    @BindView(R.id.img_hot_04)
    ImageView imgHot04;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Holds only the most recently created page from initZhengCeFragment; all of the pages live in
     * the fragments list.
     */
    ZhengCeZiXunFragment zhengCeZiXunFragment;
    @BindView(R.id.img_teacher_heard_01)
    ImageView imgTeacherHeard01;
    @BindView(R.id.tv_teacher_name_01)
    TextView tvTeacherName01;
    @BindView(R.id.tv_teacher_desc_01)
    TextView tvTeacherDesc01;
    @BindView(R.id.card_view_01)
    CardView cardView01;
    @BindView(R.id.img_teacher_heard_02)
    ImageView imgTeacherHeard02;
    @BindView(R.id.tv_teacher_name_02)
    TextView tvTeacherName02;
    @BindView(R.id.tv_teacher_desc_02)
    TextView tvTeacherDesc02;
    @BindView(R.id.card_view_02)
    CardView cardView02;
    @BindView(R.id.img_teacher_heard_03)
    ImageView imgTeacherHeard03;
    @BindView(R.id.tv_teacher_name_03)
    TextView tvTeacherName03;
    @BindView(R.id.tv_teacher_desc_03)
    TextView tvTeacherDesc03;
    @BindView(R.id.card_view_03)
    CardView cardView03;
    @BindView(R.id.zheng_zhi_recy_view)
    RecyclerView zhengZhiRecyView;
    @BindView(R.id.tv_re_xiao_btn)
    TextView tvReXiaoBtn;
    @BindView(R.id.tv_shi_ting_btn)
    TextView tvShiTingBtn;
    @BindView(R.id.tv_ming_shi_btn)
    TextView tvMingShiBtn;
    @BindView(R.id.tv_zi_xun_btn)
    TextView tvZiXunBtn;
    @BindView(R.id.tv_new_btn)
    TextView tvNewBtn;
    @BindView(R.id.tv_title_02)
    TextView tvTitle02;
    @BindView(R.id.tv_price_02)
    TextView tvPrice02;
    @BindView(R.id.tv_buy_num_02)
    TextView tvBuyNum02;
    @BindView(R.id.tv_title_03)
    TextView tvTitle03;
    @BindView(R.id.tv_price_03)
    TextView tvPrice03;
    @BindView(R.id.tv_buy_num_03)
    TextView tvBuyNum03;
    @BindView(R.id.tv_title_04)
    TextView tvTitle04;
    @BindView(R.id.tv_price_04)
    TextView tvPrice04;
    @BindView(R.id.tv_buy_num_04)
    TextView tvBuyNum04;
    UpRollView tvRotation;
    @BindView(R.id.iv_cancel_btn)
    ImageView ivCancelBtn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_ming_shi_01)
    LinearLayout llMingShi01;
    @BindView(R.id.ll_ming_shi_02)
    LinearLayout llMingShi02;
    @BindView(R.id.ll_ming_shi_03)
    LinearLayout llMingShi03;
    @BindView(R.id.tv_top_btn)
    LinearLayout tvTopBtn;
    @BindView(R.id.advert_img_1)
    ImageView advertImg1;
    @BindView(R.id.advert_img_2)
    ImageView advertImg2;
    @BindView(R.id.advert_img_3)
    ImageView advertImg3;
    @BindView(R.id.rl_login_btn)
    RelativeLayout rlLoginBtn;
    @BindView(R.id.ll_hot_btn)
    LinearLayout llHotBtn;
    @BindView(R.id.ll_vip_btn)
    LinearLayout llVipBtn;
    @BindView(R.id.tv_hao_ke_btn)
    TextView tvHaoKeBtn;
    @BindView(R.id.hao_ke_recyView)
    RecyclerView haoKeRecyView;
    @BindView(R.id.rl_live_like)
    RelativeLayout rlLiveLike;
    /**
     * Each adapter is created once in initAdapter over one of the list fields below and is
     * refreshed in place after every home response.
     */
    ShiTingListAdapter shiTingListAdapter;
    ShopAdapter adapter;
    HotCourseAdapter hotCourseAdapter;
    HomeVipCourseAdapter vipCourseAdapter;
    HomeZhengZhiAdapter zhengZhiAdapter;
    HomePaiHangAdapter paiHangAdapter;
    HomeHaoKeAdapter homeHaoKeAdapter;
    @BindView(R.id.rl_pai_hang)
    RelativeLayout rlPaiHang;
    /**
     * Parallel lists filled from the same banner entries, so index i of imgs (the image passed to
     * Glide) and index i of imgsUrl (the click target) always describe one slide.
     */
    List<String> imgs = new ArrayList<>();
    List<String> imgsUrl = new ArrayList<>();
    /**
     * label and ziXunIdList are rebuilt together: label[0] is the fixed first tab and label[i]
     * pairs with ziXunIdList[i - 1], which initZhengCeFragment relies on.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> label = new ArrayList<>();
    List<String> ziXunIdList = new ArrayList<>();
    /**
     * These lists are handed to the adapters at construction and later cleared and refilled in
     * place, so the adapters keep seeing the same list objects.
     */
    List<HomeBean.DataBean.AuditionBean> auditionBeanList = new ArrayList<>();
    List<HomeBean.DataBean.LiveBean> liveList = new ArrayList<>();
    List<HomeBean.DataBean.HotBean> hotList = new ArrayList<>();
    List<HomeBean.DataBean.VipBean> vipList = new ArrayList<>();
    List<HomeBean.DataBean.Top10Bean> topList = new ArrayList<>();
    List<HomeBean.DataBean.ArticleBean> zhengZhiList = new ArrayList<>();
    @BindView(R.id.pai_hang_recy_view)
    RecyclerView paiHangRecyView;
    /**
     * Teacher ids for the three cards, taken from the first three teacher entries; an id is only
     * overwritten when the response has that many teachers, so a card hidden after a shorter
     * response keeps its earlier id.
     */
    String mingShiId, mingShiId2, mingShiId3;
    String shiPinDownlodeData = null;
    String postDownlodeData = null;
    /**
     * objectAnimator, animType and timer form the slide state of the floating service button:
     * animType 0 means it is in place, and 1 means it has been slid out and is waiting for the
     * timer to return it.
     */
    ObjectAnimator objectAnimator = null;
    int animType = 0;
    CountDownTimer timer = null;


    /**
     * Loading dialog shown by initData; it is dismissed on error, on a non-success code, on a
     * parse failure, before the UI is filled, and in onDestroy.
     */
    Dialog dialog = null;
    /**
     * Found by id in onCreateView rather than bound: the unread-message dot, the animated
     * container of the service button, the scroll view whose touches drive the animation, and the
     * service buttons.
     */
    TextView tv_hong_dian;
    RelativeLayout rl_anim;
    ScrollView sv_hua_dong_btn;
    ImageView ivKefuZhanBtn, ivKeFuShouBtn, ivKeFuClose;

    /**
     * Selected course tab: 1 for hot and 3 for VIP. ll_hot_btn and ll_vip_btn set it,
     * tv_hot_vip_btn passes it to TiKuFragment.initYiJiData, and initData uses it to decide
     * whether the reloaded VIP list is shown.
     */
    int type = 1;

    @BindView(R.id.tv_hot_vip_btn)
    LinearLayout tvHotVipBtn;

    /**
     * Login-prompt popup, replaced with a new PopupWindow on every keChengLoginTiShiPop call.
     */
    private PopupWindow goodsSpecPop2;

    /**
     * Set in onCreateView and cleared in onDestroy only while it still points at this object.
     */
    public static OneFragment instance;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the returned view is not attached here; the fragment
        // machinery adds it to the container.
        View view = inflater.inflate(R.layout.fragment_one, null);
        convenientBanner = view.findViewById(R.id.convenientBanner);
        tvRotation = view.findViewById(R.id.tv_rotation);

        ivKefuZhanBtn = view.findViewById(R.id.iv_kefu_zhan_btn);
        ivKeFuShouBtn = view.findViewById(R.id.iv_ke_fu_shou_btn);
        sv_hua_dong_btn = view.findViewById(R.id.sv_hua_dong_btn);
        ivKeFuClose = view.findViewById(R.id.iv_ke_fu_close);
        tv_hong_dian = view.findViewById(R.id.tv_hong_dian);
        rl_anim = view.findViewById(R.id.rl_anim);
        // Binding runs after inflation and before anything below uses a @BindView field.
        unbinder = ButterKnife.bind(this, view);
        instance = this;
        // 滑动时把客服按钮移到一边，停止后延时移回
        sv_hua_dong_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (timer != null) {
                            timer.cancel();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (timer != null) {
                            timer.cancel();
                        }
                        // ACTION_MOVE arrives many times per drag, so animType makes the slide-out
                        // start only once: the first move sets it to 1 and later moves skip this
                        // block.
                        if (animType == 0) {
                            animType = 1;
                            // Moves the container 140 px to the right over 200 ms, starting from
                            // translationX 0.
                            objectAnimator = ObjectAnimator.ofFloat(rl_anim, "translationX", 0f, 140f);
                            objectAnimator.setDuration(200);
                            objectAnimator.start();
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        // A 2000 ms countdown with 1000 ms ticks whose ticks do nothing; only
                        // onFinish matters. For example, if the finger lifts at t = 0 and nothing
                        // touches the view, the button starts sliding back at t = 2 s, while a
                        // touch at t = 1 s cancels the timer and the button stays out.
                        timer = new CountDownTimer(2 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                // Resetting animType lets the next drag slide the button out
                                // again.
                                animType = 0;
                                if (objectAnimator != null) {
                                    // Reversing the same animator plays 140 → 0, so the button
                                    // returns to where it started.
                                    objectAnimator.reverse();
                                }

                            }
                        }.start();
                        break;
                }
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls
                // normally.
                return false;
            }
        });
        return view;
    }

    /**
     * 咨询\名师
     *
     * @param ziXunIdList1
     */
    private void initZhengCeFragment(String[] titles, List<String> ziXunIdList1) {
        // 先清空旧的fragment，避免再次请求数据时重复添加
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            zhengCeZiXunFragment = new ZhengCeZiXunFragment();
            if (i > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("ziXunId", ziXunIdList1.get(i - 1));
                zhengCeZiXunFragment.setArguments(bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("ziXunId", "1");
                zhengCeZiXunFragment.setArguments(bundle);
            }
            fragments.add(zhengCeZiXunFragment);
        }
        // A new adapter is set on every successful load, replacing the pages from the previous
        // response.
        TitleFragmentPagerAdapter ad = new TitleFragmentPagerAdapter(getFragmentManager(), fragments, titles);
        viewpager.setAdapter(ad);
        // The tab labels come from the titles held by the pager adapter.
        tab.setupWithViewPager(viewpager);

    }



    /**
     * 首页分类
     */
    private void initAdapter() {
        shiPinDownlodeData = PrettyBoy.getString(getActivity(), "response", null);
        postDownlodeData = PrettyBoy.getString(getActivity(), "data", null);
        adapter = new ShopAdapter(getActivity());
        // A four-column grid of home categories; the click position is mapped to a destination in
        // the switch below.
        recyView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyView.setFocusable(false);
        // Nested scrolling is off so this list scrolls with the page around it; the other lists
        // here use the same setting.
        recyView.setNestedScrollingEnabled(false);
        recyView.setAdapter(adapter);
        adapter.setOnClickListener(new ShopAdapter.OnClickListener() {
            @Override
            public void setOnBtnClickListener(int position) {
                // Positions 0 to 3 map to destinations: 0 opens the article list, 1 switches
                // MainActivity to tab 1, 2 switches to tab 2 and reapplies ThreeFragment's status
                // bar, and 3 first asks TiKuFragment for category 2 and then switches to tab 1.
                // The last three reach other screens through their static instance fields, which
                // must already be set.
                switch (position) {
                    case 0:
                        //政策资讯
                        startActivity(new Intent(getActivity(), ZhengCeZiXunH5ListActivity.class));
                        break;
                    case 1:
                        MainActivity.instance.selectFragment(1);
                        TiKuFragment.instance.initImmersionBar();
                        break;
                    case 2:
                        MainActivity.instance.selectFragment(2);
                        ThreeFragment.instance.initImmersionBar();
                        break;
                    case 3:
                        // The category is requested before the tab switch so the question-bank
                        // screen shows category 2 when it appears.
                        TiKuFragment.instance.initYiJiData(2);
                        MainActivity.instance.selectFragment(1);
                        TiKuFragment.instance.initImmersionBar();
                        break;
                }
            }
        });

        shiTingListAdapter = new ShiTingListAdapter(getActivity(), auditionBeanList);
        // A horizontal, single-row strip of audition courses.
        shiTingRecyView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        shiTingRecyView.setFocusable(false);
        shiTingRecyView.setNestedScrollingEnabled(false);
        shiTingRecyView.setAdapter(shiTingListAdapter);

        //item's click event
        shiTingListAdapter.setOnItemClickListener(new ShiTingListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int pos, String cid) {
                //课程信息
                Intent intent = new Intent(getActivity(), KeChengInfoActivity.class);
                intent.putExtra("keChengId", cid);
                startActivity(intent);
            }
        });
        hotCourseAdapter = new HotCourseAdapter(getActivity(), hotList);
        // A two-column grid; the VIP grid below uses the same layout, and the two are swapped by
        // the hot and VIP tab buttons.
        hotCourseRecyView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        hotCourseRecyView.setFocusable(false);
        hotCourseRecyView.setNestedScrollingEnabled(false);
        hotCourseRecyView.setAdapter(hotCourseAdapter);
        hotCourseAdapter.setOnItemInfoClickListener(new HotCourseAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(int position, String id) {
                //课程详情
                Intent intent = new Intent(getActivity(), KeChengInfoActivity.class);
                intent.putExtra("keChengId", id);
                startActivity(intent);
            }
        });

        homeHaoKeAdapter = new HomeHaoKeAdapter(getActivity(), liveList);
        haoKeRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        haoKeRecyView.setFocusable(false);
        haoKeRecyView.setNestedScrollingEnabled(false);
        haoKeRecyView.setAdapter(homeHaoKeAdapter);
        homeHaoKeAdapter.setOnItemInfoClickListener(new HomeHaoKeAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(int position, String zhiBoZhaungTai, String zhuKeID, String keChengId, String roomId) {
                // All four values must be non-empty; otherwise a toast is shown and nothing else
                // happens.
                if (zhiBoZhaungTai.isEmpty() || zhuKeID.isEmpty() || keChengId.isEmpty() || roomId.isEmpty()) {
                    PrettyBoy.showShortToastCenter(getActivity(), "参数为null");
                } else {
                    String token = PrettyBoy.getString(getActivity(), "token", null);
                    // A null token means no user is logged in, so the login prompt popup is shown
                    // instead.
                    if (token == null) {
                        keChengLoginTiShiPop();
                    } else {
                        // Only live status "2" goes on to the payment check; "1" shows a
                        // not-started toast, and any other value does nothing.
                        if (zhiBoZhaungTai.equals("1")) {
                            PrettyBoy.showShortToastCenter(getActivity(), "直播未开始");
                        } else if (zhiBoZhaungTai.equals("2")) {
                            Map<String, String> map = new HashMap<>();
                            map.put("id", zhuKeID);
                            // The payment check sends the course id as "id" and the token in the
                            // "Authori-zation" header with a "Bearer-" prefix, the header form
                            // used by every authenticated call in this file.
                            OkHttpUtils.post()
                                    .url(URL.checkpaystatus)
                                    .params(map)
                                    .addHeader("Authori-zation", "Bearer-" + token)
                                    .build()
                                    .execute(new OkhttpCallBack() {
                                        @Override
                                        public void onResponse(String response, int id) {
                                            Log.e("chen", "----------判断是否购买--------" + response);
                                            //生成APPBEAN
                                            try {
                                                // The response is parsed in two steps: a JSONObject
                                                // read of "code" first, then a Gson bean only when
                                                // code is "1". A failing code shows the server
                                                // message read through the TiKuHomeBean shape, and
                                                // unparsable JSON is logged and dropped.
                                                JSONObject jsonObject = new JSONObject(response);
                                                String code = jsonObject.optString("code");
                                                if (!code.equals("1")) {
                                                    TiKuHomeBean resultJsonBean = new Gson().fromJson(response, TiKuHomeBean.class);
                                                    String message = resultJsonBean.getMessage();
                                                    PrettyBoy.showShortToastCenter(getActivity(), message);
                                                    return;
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                return;
                                            }
                                            IsPayBean resultJsonBean = new Gson().fromJson(response, IsPayBean.class);
                                            if (resultJsonBean.getCode().equals("1")) {
                                                // is_pay "1" starts the live login for this room.
                                                // Any other value opens the course detail screen,
                                                // passing zhuKeID as the keChengId extra.
                                                if (resultJsonBean.getData().getIs_pay().equals("1")) {
                                                    doLiveLogin(roomId, zhuKeID, keChengId);
                                                } else {
                                                    Intent intent = new Intent(getActivity(), KeChengInfoActivity.class);
                                                    intent.putExtra("keChengId", zhuKeID);
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        });


        paiHangAdapter = new HomePaiHangAdapter(getActivity(), topList);
        paiHangRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        paiHangRecyView.setFocusable(false);
        paiHangRecyView.setNestedScrollingEnabled(false);
        paiHangRecyView.setAdapter(paiHangAdapter);
        paiHangAdapter.setOnItemInfoClickListener(new HomePaiHangAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(int position, String id) {
                Intent intent = new Intent(getActivity(), KeChengInfoActivity.class);
                intent.putExtra("keChengId", id);
                startActivity(intent);
            }
        });


        zhengZhiAdapter = new HomeZhengZhiAdapter(getActivity(), zhengZhiList);
        zhengZhiRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        zhengZhiRecyView.setFocusable(false);
        zhengZhiRecyView.setNestedScrollingEnabled(false);
        zhengZhiRecyView.setAdapter(zhengZhiAdapter);
        zhengZhiAdapter.setOnItemInfoClickListener(new HomeZhengZhiAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(int position, String id) {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("newsId", id);
                startActivity(intent);
            }
        });

        vipCourseAdapter = new HomeVipCourseAdapter(getActivity(), vipList);
        vipCourseRecyView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        vipCourseRecyView.setFocusable(false);
        vipCourseRecyView.setNestedScrollingEnabled(false);
        vipCourseRecyView.setAdapter(vipCourseAdapter);
        vipCourseAdapter.setOnItemClickListener(new HomeVipCourseAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, String id) {
                //课程详情
                Intent intent = new Intent(getActivity(), KeChengInfoActivity.class);
                intent.putExtra("keChengId", id);
                startActivity(intent);
            }
        });
        // initData runs only after every adapter exists, because its response handler notifies
        // each of them.
        initData();
    }

    @Override
    protected void onFragmentFirstVisible() {
        //加载布局和初始化广告
        initImmersionBar();
        initAdapter();
        initFresh();
        if (PrettyBoy.getString(getActivity(), "token", null) != null) {
            intMessageStatus();
        }
    }

    /**
     * Shows or hides the floating service buttons and the bottom login bar according to the stored
     * token, then loads the whole home payload.
     */
    private void initData() {
        String token = PrettyBoy.getString(getActivity(), "token", null);

        if (token == null) {
            ivKeFuClose.setVisibility(View.GONE);
            ivKefuZhanBtn.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            ivKeFuClose.setVisibility(View.VISIBLE);
            ivKefuZhanBtn.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        }
        // The dialog can be closed neither by the back key nor by an outside touch, so only the
        // request callbacks or onDestroy remove it.
        dialog = DialogUIUtils.showLoading(getActivity(), "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        OkHttpUtils.post()
                .url(URL.index_v2)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The dialog is dismissed before the base callback's own error handling
                        // runs.
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The same two-step parse as the payment check: a non-"1" code or
                            // unparsable JSON closes the dialog and returns without touching any
                            // list.
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                TiKuHomeBean resultJsonBean = new Gson().fromJson(response, TiKuHomeBean.class);
                                String message = resultJsonBean.getMessage();
                                // The application context is used for this toast rather than the
                                // activity.
                                PrettyBoy.showShortToastCenter(MyApplication.getContext(), message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            return;
                        }
                        // The dialog is closed before the sections are filled, so a later failure
                        // while filling cannot leave it showing.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        //生成APPBEAN
                        HomeBean resultJsonBean = new Gson().fromJson(response, HomeBean.class);
                        String code1 = resultJsonBean.getCode();
                        if (code1.equals("1")) {
                            // The banner is rebuilt only when the response has entries; an empty
                            // banner list leaves the previous slides in place.
                            if (!resultJsonBean.getData().getBanner().isEmpty()) {
                                imgs.clear();
                                imgsUrl.clear();
                                for (int i = 0; i < resultJsonBean.getData().getBanner().size(); i++) {
                                    String file_id = resultJsonBean.getData().getBanner().get(i).getFile_id();
                                    imgs.add(file_id);
                                    String url = resultJsonBean.getData().getBanner().get(i).getUrl();
                                    imgsUrl.add(url);
                                }
                                if (imgs.size() > 0) {
                                    initBanner();
                                }
                            }

                            if (!resultJsonBean.getData().getRotation().isEmpty()) {
                                // Builds one single-line TextView per headline, ellipsized at the
                                // end. A click at position p opens the article with the id of
                                // entry p from this same response, which the listener captures.
                                List<View> views = new ArrayList<>();
                                for (int i = 0; i < resultJsonBean.getData().getRotation().size(); i++) {
                                    final TextView textView = new TextView(getContext());
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_14));
                                    textView.setTextColor(getContext().getResources().getColor(R.color.text));
                                    textView.setText(resultJsonBean.getData().getRotation().get(i).getTitle());
                                    textView.setLines(1);
                                    textView.setEllipsize(TextUtils.TruncateAt.END);
                                    views.add(textView);
                                }
                                tvRotation.setViews(views);

                                tvRotation.setOnItemClickListener(new UpRollView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, View view) {
                                        //开启一个新的界面 跳转到资讯
                                        Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                                        intent.putExtra("newsId", resultJsonBean.getData().getRotation().get(position).getId());
                                        startActivity(intent);
                                    }
                                });
                            }

                            // The live section is the only list that is cleared and hidden on an
                            // empty response; the audition, hot, VIP and article lists below keep
                            // their old entries when the response list is empty.
                            if (resultJsonBean.getData().getLive().size() > 0) {
                                rlLiveLike.setVisibility(View.VISIBLE);
                                liveList.clear();
                                for (int i = 0; i < resultJsonBean.getData().getLive().size(); i++) {
                                    liveList.add(resultJsonBean.getData().getLive().get(i));
                                }
                                // getData is handed the same list object the adapter was built
                                // with, followed by a full notify.
                                homeHaoKeAdapter.getData(liveList);
                                homeHaoKeAdapter.notifyDataSetChanged();
                            } else {
                                liveList.clear();
                                homeHaoKeAdapter.getData(liveList);
                                homeHaoKeAdapter.notifyDataSetChanged();
                                rlLiveLike.setVisibility(View.GONE);
                            }
                            //试听课程
                            if (!resultJsonBean.getData().getAudition().isEmpty()) {
                                // Cleared and refilled only inside the non-empty branch, so an
                                // empty audition list shows the previous load.
                                auditionBeanList.clear();
                                for (int i = 0; i < resultJsonBean.getData().getAudition().size(); i++) {
                                    auditionBeanList.add(resultJsonBean.getData().getAudition().get(i));
                                }
                                shiTingListAdapter.getData(auditionBeanList);
                                shiTingListAdapter.notifyDataSetChanged();
                            }

                            //热卖课程
                            if (!resultJsonBean.getData().getHot().isEmpty()) {
                                hotList.clear();
                                if (resultJsonBean.getData().getHot().size() > 0) {
                                    for (int i = 0; i < resultJsonBean.getData().getHot().size(); i++) {
                                        hotList.add(resultJsonBean.getData().getHot().get(i));
                                    }
                                    hotCourseAdapter.getData(hotList);
                                    hotCourseAdapter.notifyDataSetChanged();
                                }
                            }

                            //vip
                            if (resultJsonBean.getData().getVip().size() > 0) {
                                // After a reload the VIP grid is visible only if the VIP tab (type
                                // 3) is the current selection; otherwise the hot grid stays in
                                // front.
                                vipCourseRecyView.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
                                vipList.clear();
                                for (int i = 0; i < resultJsonBean.getData().getVip().size(); i++) {
                                    vipList.add(resultJsonBean.getData().getVip().get(i));
                                }
                                vipCourseAdapter.getData(vipList);
                                vipCourseAdapter.notifyDataSetChanged();
                            }

                            //top
                            if (resultJsonBean.getData().getTop10().size() > 0) {
                                topList.clear();
                                for (int i = 0; i < resultJsonBean.getData().getTop10().size(); i++) {
                                    topList.add(resultJsonBean.getData().getTop10().get(i));
                                }
                                paiHangAdapter.getData(topList);
                                paiHangAdapter.notifyDataSetChanged();
                                paiHangRecyView.setVisibility(View.VISIBLE);
                                tvTopBtn.setVisibility(View.VISIBLE);
                                rlPaiHang.setVisibility(View.VISIBLE);
                            } else {
                                paiHangRecyView.setVisibility(View.GONE);
                                tvTopBtn.setVisibility(View.GONE);
                                rlPaiHang.setVisibility(View.GONE);
                            }


                            //article
                            if (resultJsonBean.getData().getArticle().size() > 0) {
                                zhengZhiList.clear();
                                for (int i = 0 ; i < resultJsonBean.getData().getArticle().size() ; i++){
                                    zhengZhiList.add(resultJsonBean.getData().getArticle().get(i));
                                }
                                zhengZhiAdapter.getData(zhengZhiList);
                                zhengZhiAdapter.notifyDataSetChanged();
                            }



                            //知名讲师
                            if (!resultJsonBean.getData().getTeacher().isEmpty()) {
                                // Three or more teachers fill all three cards from the first three
                                // entries. Two teachers fill cards 1 and 2 and make card 3
                                // INVISIBLE, which keeps its space in the layout. One teacher
                                // leaves only card 1 visible. An empty list changes nothing.
                                if (resultJsonBean.getData().getTeacher().size() >= 3) {
                                    cardView01.setVisibility(View.VISIBLE);
                                    cardView02.setVisibility(View.VISIBLE);
                                    cardView03.setVisibility(View.VISIBLE);
                                    Glide.with(getActivity())
                                            .load(resultJsonBean.getData().getTeacher().get(0).getT_pic())
                                            .into(imgTeacherHeard01);
                                    Glide.with(getActivity())
                                            .load(resultJsonBean.getData().getTeacher().get(1).getT_pic())
                                            .into(imgTeacherHeard02);
                                    Glide.with(getActivity())
                                            .load(resultJsonBean.getData().getTeacher().get(2).getT_pic())
                                            .into(imgTeacherHeard03);
                                    tvTeacherName01.setText(resultJsonBean.getData().getTeacher().get(0).getName());
                                    tvTeacherName02.setText(resultJsonBean.getData().getTeacher().get(1).getName());
                                    tvTeacherName03.setText(resultJsonBean.getData().getTeacher().get(2).getName());

                                    tvTeacherDesc01.setText(resultJsonBean.getData().getTeacher().get(0).getIndustry());
                                    tvTeacherDesc02.setText(resultJsonBean.getData().getTeacher().get(1).getIndustry());
                                    tvTeacherDesc03.setText(resultJsonBean.getData().getTeacher().get(2).getIndustry());

                                    mingShiId = resultJsonBean.getData().getTeacher().get(0).getId();
                                    mingShiId2 = resultJsonBean.getData().getTeacher().get(1).getId();
                                    mingShiId3 = resultJsonBean.getData().getTeacher().get(2).getId();
                                } else if (resultJsonBean.getData().getTeacher().size() == 2) {
                                    cardView01.setVisibility(View.VISIBLE);
                                    cardView02.setVisibility(View.VISIBLE);
                                    cardView03.setVisibility(View.INVISIBLE);
                                    Glide.with(getActivity())
                                            .load(resultJsonBean.getData().getTeacher().get(0).getT_pic())
                                            .into(imgTeacherHeard01);
                                    Glide.with(getActivity())
                                            .load(resultJsonBean.getData().getTeacher().get(1).getT_pic())
                                            .into(imgTeacherHeard02);

                                    tvTeacherName01.setText(resultJsonBean.getData().getTeacher().get(0).getName());
                                    tvTeacherName02.setText(resultJsonBean.getData().getTeacher().get(1).getName());

                                    tvTeacherDesc01.setText(resultJsonBean.getData().getTeacher().get(0).getIndustry());
                                    tvTeacherDesc02.setText(resultJsonBean.getData().getTeacher().get(1).getIndustry());

                                    mingShiId = resultJsonBean.getData().getTeacher().get(0).getId();
                                    mingShiId2 = resultJsonBean.getData().getTeacher().get(1).getId();

                                } else if (resultJsonBean.getData().getTeacher().size() == 1) {
                                    cardView01.setVisibility(View.VISIBLE);
                                    cardView02.setVisibility(View.INVISIBLE);
                                    cardView03.setVisibility(View.INVISIBLE);
                                    Glide.with(getActivity())
                                            .load(resultJsonBean.getData().getTeacher().get(0).getT_pic())
                                            .into(imgTeacherHeard01);
                                    tvTeacherName01.setText(resultJsonBean.getData().getTeacher().get(0).getName());
                                    tvTeacherDesc01.setText(resultJsonBean.getData().getTeacher().get(0).getIndustry());
                                    mingShiId = resultJsonBean.getData().getTeacher().get(0).getId();
                                }
                            }
                            // The tabs are rebuilt on every successful load: a fixed first label,
                            // then one label per article category, with each category id added at
                            // the same step so labels and ids stay aligned.
                            label.clear();
                            ziXunIdList.clear();
                            label.add("热门");
                            for (HomeBean.DataBean.ArticleCateBean cate : resultJsonBean.getData().getArticle_cate()) {
                                label.add(cate.getName());
                                ziXunIdList.add(cate.getId());
                            }
                            initZhengCeFragment(label.toArray(new String[0]), ziXunIdList);
                        }
                    }
                });
    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {
    }


    @Override
    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        // Unbinding comes after super.onDestroy; after this line the bound views must no longer be
        // used.
        unbinder.unbind();
        // The check keeps a newer OneFragment that has already replaced instance from being
        // cleared by an older one being destroyed.
        if (instance == this) {
            instance = null;
        }
    }

    private void initBanner() {
        // Slides come from imgs, with centered page dots, automatic turning every 2000 ms and
        // manual swiping allowed.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new LocalImageHolderView();
            }
        }, imgs).setPointViewVisible(true)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000)
                .setManualPageable(true);

        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //开启一个新的界面
                if (!imgsUrl.get(position).equals("#")) {
                    Intent intent = new Intent(getActivity(), GuangGaoH5Activity.class);
                    intent.putExtra("guanggaourl", imgsUrl.get(position));
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * 轮播图图片加载器
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // data is the banner's file_id string, loaded by Glide as the image source.
            Glide.with(getActivity())
                    .load(data).into(imageView);
        }
    }

    /**
     * One handler serves every listed view. The switch has a case only for the R.id constants, so
     * any other id in the list reaches no case and does nothing.
     */
    @OnClick({R.id.rl_login_btn, R.id.et_search, R.id.msg_btn, R.id.user_btn, R.id.tv_hot_vip_btn, R.id.ll_hot_btn, R.id.ll_vip_btn,
            R.id.tv_hao_ke_btn, R.id.iv_ke_fu_close, R.id.tv_re_xiao_btn, R.id.tv_shi_ting_btn, R.id.tv_ming_shi_btn, R.id.tv_zi_xun_btn, R.id.iv_kefu_zhan_btn, R.id.iv_cancel_btn,
            R.id.ll_ming_shi_01, R.id.ll_ming_shi_02, R.id.ll_ming_shi_03, R.id.advert_img_1, R.id.advert_img_2, R.id.advert_img_3, R.id.tv_new_btn, R.id.tv_top_btn,
            2131296649, 2131296650, 2131296651, 2131296652, 2131296884})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                //搜索
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.msg_btn:
                //反馈消息
                if (PrettyBoy.getString(getActivity(), "token", null) != null) {
                    startActivity(new Intent(getActivity(), NewJianYiFanKuiActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the current task, so login becomes the only
                    // activity and back cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.rl_login_btn:
                //登录
                Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                break;
            case R.id.tv_new_btn:
                //更多
                startActivity(new Intent(getActivity(), ZhengCeZiXunH5ListActivity.class));
                break;
            case R.id.tv_top_btn:
                //更多
                startActivity(new Intent(getActivity(), HomeTopActivity.class));
                break;
            // The advert images map to destinations: images 1 and 3 open the question-bank tab on
            // categories 2 and 3, and image 2 opens the article list.
            case R.id.advert_img_1:
                TiKuFragment.instance.initYiJiData(2);
                MainActivity.instance.selectFragment(1);
                TiKuFragment.instance.initImmersionBar();
                break;
            case R.id.advert_img_2:
                //政策资讯
                startActivity(new Intent(getActivity(), ZhengCeZiXunH5ListActivity.class));
                break;
            case R.id.advert_img_3:
                TiKuFragment.instance.initYiJiData(3);
                MainActivity.instance.selectFragment(1);
                TiKuFragment.instance.initImmersionBar();
                break;
            case R.id.ll_ming_shi_01:
                //名师
                Intent intentMing = new Intent(getActivity(), MingShiInfoActivity.class);
                intentMing.putExtra("newsId", mingShiId);
                startActivity(intentMing);
                break;
            case R.id.ll_ming_shi_02:
                //名师
                Intent intentMing02 = new Intent(getActivity(), MingShiInfoActivity.class);
                intentMing02.putExtra("newsId", mingShiId2);
                startActivity(intentMing02);
                break;
            case R.id.ll_ming_shi_03:
                //名师
                Intent intentMing03 = new Intent(getActivity(), MingShiInfoActivity.class);
                intentMing03.putExtra("newsId", mingShiId3);
                startActivity(intentMing03);
                break;
            case R.id.iv_cancel_btn:
                //关闭按钮
                llBottom.setVisibility(View.GONE);
                break;
            case R.id.iv_ke_fu_close:
                //关闭客服
                ivKefuZhanBtn.setVisibility(View.GONE);
                ivKeFuClose.setVisibility(View.GONE);
                break;
            case R.id.iv_kefu_zhan_btn:
                //跳转到客服
                MainActivity.instance.selectPop();

                break;
            case R.id.tv_re_xiao_btn:
                //热销课程
                TiKuFragment.instance.initYiJiData(1);
                MainActivity.instance.selectFragment(1);
                TiKuFragment.instance.initImmersionBar();
                break;
            case R.id.tv_shi_ting_btn:
                //试听课程
                TiKuFragment.instance.initYiJiData(2);
                MainActivity.instance.selectFragment(1);
                TiKuFragment.instance.initImmersionBar();
                break;
            case R.id.tv_ming_shi_btn:
                //名师

                startActivity(new Intent(getActivity(), MingShiH5ListActivity.class));
                break;
            case R.id.tv_zi_xun_btn:
                //咨询
                startActivity(new Intent(getActivity(), ZhengCeZiXunH5ListActivity.class));
                break;
            case R.id.tv_hao_ke_btn:
                //好课推荐
                startActivity(new Intent(getActivity(), LiveHotActivity.class));
                break;
            case R.id.tv_hot_vip_btn:
                // Passes the current type, 1 after ll_hot_btn and 3 after ll_vip_btn, so the
                // "more" button opens whichever course tab is selected.
                TiKuFragment.instance.initYiJiData(type);
                MainActivity.instance.selectFragment(1);
                TiKuFragment.instance.initImmersionBar();
                break;
            case R.id.ll_hot_btn:
                //热卖
                type = 1;
                tvVip.setTextColor(Color.parseColor("#999999"));
                tvVip.setTextSize(13);
                tvHot.setTextColor(Color.parseColor("#333333"));
                tvHot.setTextSize(18);
                viewHot.setVisibility(View.VISIBLE);
                viewVip.setVisibility(View.GONE);
                hotCourseRecyView.setVisibility(View.VISIBLE);
                vipCourseRecyView.setVisibility(View.GONE);
                break;
            case R.id.ll_vip_btn:
                //vip
                type = 3;
                tvHot.setTextColor(Color.parseColor("#999999"));
                tvHot.setTextSize(13);
                tvVip.setTextColor(Color.parseColor("#333333"));
                tvVip.setTextSize(18);
                viewHot.setVisibility(View.GONE);
                viewVip.setVisibility(View.VISIBLE);
                vipCourseRecyView.setVisibility(View.VISIBLE);
                hotCourseRecyView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 初始化状态
     */
    public void initImmersionBar() {
        // Makes the status bar translucent and then lets ImmersionBar lay content under it. The
        // method is public because other code calls it, such as when switching back to this tab.
        YCAppBar.translucentStatusBar(getActivity(), true);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(false).init();  //必须调用方可沉浸式
    }

    private void initFresh() {

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Posting with a 0 ms delay runs the reload on a later pass of the main thread,
                // after the refresh callback returns.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //获取页面数据
                        if (PrettyBoy.getString(getActivity(), "token", null) != null) {
                            intMessageStatus();
                        }
                        initData();
                        // The refresh header closes right away; the loading dialog from initData
                        // covers the rest of the request.
                        refreshlayout.finishRefresh(0);
                    }
                }, 0);
            }
        });

        //关闭下拉加载
        refreshLayout.setEnableLoadMore(false);

    }

    /**
     * 进行直播登录
     *
     * @param liveId
     */
    public void doLiveLogin(String liveId, String zhuKeId, String keChengId) {
        //提交学习记录
        saveXueXiJinDu(zhuKeId, keChengId);
        final LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(liveId);
        loginInfo.setUserId("");
        loginInfo.setViewerName(PrettyBoy.getString(getActivity(), "userId", ""));
        loginInfo.setViewerToken("");
        loginInfo.setGroupId("");
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                //登录成功
                Bundle bundle = new Bundle();
                bundle.putSerializable("marquee", viewer.getMarquee());
                Intent intent = new Intent(getActivity(), LivePlayActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onException(DWLiveException e) {
                //登录失败
            }
        }, loginInfo);

        // Login starts only after the parameters and listener have been set on the shared DWLive
        // instance.
        DWLive.getInstance().startLogin();
    }


    /**
     * Sends the "zuke_id" and "course_id" pair with the stored token; success and failure are only
     * logged, so the caller's flow never depends on this call.
     */
    private void saveXueXiJinDu(String zhuKeId, String keChengId) {
        String token = PrettyBoy.getString(getActivity(), "token", null);
        Map<String, String> map = new HashMap<>();
        map.put("zuke_id", zhuKeId);
        map.put("course_id", keChengId);
        OkHttpUtils.post()
                .url(URL.sub_study_situation)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("chen", "保存进度————失败————" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "保存进度————成功————" + response);
                    }
                });


    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: keChengLoginTiShiPop dims to 0.3 while the
        // popup is up, and its dismiss listener restores 1.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * A full-width, focusable popup centered on screen. Confirm dismisses it and goes to login
     * with the task cleared; close and cancel only dismiss it. Every path out runs the dismiss
     * listener, which restores the window alpha.
     */
    public void keChengLoginTiShiPop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_login_ti_ku_live, null);
        goodsSpecPop2 = new PopupWindow(view);
        goodsSpecPop2.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        goodsSpecPop2.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        goodsSpecPop2.setFocusable(true);
        LinearLayout ll_close_btn = view.findViewById(R.id.ll_close_btn);
        LinearLayout ll_cancel_btn = view.findViewById(R.id.ll_cancel_btn);
        LinearLayout ll_confirm_btn = view.findViewById(R.id.ll_confirm_btn);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_desc_01 = view.findViewById(R.id.tv_desc_01);
        TextView tv_desc_02 = view.findViewById(R.id.tv_desc_02);
        TextView tv_desc_03 = view.findViewById(R.id.tv_desc_03);
        ll_confirm_btn.setOnClickListener(new View.OnClickListener() {    //去登录
            @Override
            public void onClick(View v) {
                goodsSpecPop2.dismiss();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        ll_close_btn.setOnClickListener(new View.OnClickListener() {    //取消pop
            @Override
            public void onClick(View v) {
                goodsSpecPop2.dismiss();
            }
        });
        ll_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop2.dismiss();
            }
        });
        setBackgroundAlpha(0.3f);
        goodsSpecPop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop2.dismiss();
            }
        });
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_one, null);

        // With a background drawable set, setOutsideTouchable lets a touch outside the popup
        // dismiss it, which also restores the dimmed window.
        goodsSpecPop2.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop2.setOutsideTouchable(true);    //设置可触摸弹出框以外的区域
        goodsSpecPop2.showAtLocation(contentView, Gravity.CENTER, 0, 0);

    }

    @Override
    public void onResume() {
        String token = PrettyBoy.getString(getActivity(), "token", null);

        if (token == null) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        if (token != null) {
            intMessageStatus();
        }

        super.onResume();
    }

    /**
     * Posts the stored token to URL.status. A non-"1" code toasts the server message, and
     * unparsable JSON is dropped. Otherwise the count decides the dot: for example, num 3 shows
     * the red dot and num 0 hides it. The bean reads code as an int, unlike the string code
     * checked first.
     */
    private void intMessageStatus() {

        String token = PrettyBoy.getString(getActivity(), "token", null);

        OkHttpUtils.post()
                .url(URL.status)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        //生成APPBEAN
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(), message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e("chen", "消息——————" + response);
                        HistoryMessageNumBean resultJsonBean = new Gson().fromJson(response, HistoryMessageNumBean.class);
                        int code = resultJsonBean.getCode();
                        if (code == 1) {
                            int num = resultJsonBean.getData().getNum();
                            if (num > 0) {
                                tv_hong_dian.setVisibility(View.VISIBLE);
                            } else {
                                tv_hong_dian.setVisibility(View.GONE);
                            }
                        }
                    }
                });

    }
}
