/*
 * Shows a filterable, paged course list under a horizontal strip of top-level entries, with a
 * popup for picking an entry, one of its children and a filter type. onFragmentFirstVisible calls
 * initYiJiData, which fetches the entries from URL.getmajor (or reuses yiJiData already held),
 * stores the raw response under "kechengTab", then calls initData for page 1. initData posts page,
 * pagesize, class_one, class_two and type to URL.ke_cheng_index and appends each page to
 * keChengList; pull-to-refresh clears and restarts at page 1, and load-more bumps page. The fields
 * yiJiID, erJiID, type, page and p form the current query shared by all these paths, while
 * selectYiJiId and selectErJiId hold popup choices that only become the query when the popup is
 * confirmed.
 */
package com.belrobex.belrobex.view.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengListBean;
import com.belrobex.belrobex.model.tiku.TiKuHomeBean;
import com.belrobex.belrobex.model.tiku.ZhuanYeBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;
import com.belrobex.belrobex.ui.login.LoginActivity;
import com.belrobex.belrobex.utils.BaseNewFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.kecheng.AllKeChengAdapter;
import com.belrobex.belrobex.view.kecheng.ErJiSearchAdapter;
import com.belrobex.belrobex.view.kecheng.ShaiXuanAdapter;
import com.belrobex.belrobex.view.tiku.TiKuYiJiAdapter;
import com.belrobex.belrobex.view.tiku.YiJiPopZhuanYeAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面  课程
 */


public class TiKuFragment extends BaseNewFragment {
    Unbinder unbinder;
    RecyclerView keChengRecyView;
    RecyclerView yiJiRecyView;
    LinearLayout llFenLei;
    TextView tvAll;
    TextView tvHot;
    TextView tvShiTing;
    TextView tvVip;
    LinearLayout llYesData;
    LinearLayout llNoDataAll;
    SmartRefreshLayout refreshLayout;
    /**
     * Floating box that the scroll listener slides right during a fling and back after two idle
     * seconds; initData shows it only while a "token" value is stored.
     */
    RelativeLayout rl_anim;
    /**
     * Replaced by a new adapter on every initData call, which is then fed the whole accumulated
     * keChengList.
     */
    AllKeChengAdapter allKeChengAdapter;
    TiKuYiJiAdapter adapter;
    LinearLayoutManager yiJilayoutManager;//布局
    /**
     * Display names for the strip; when entries exist, "全部" is added first, so name index i
     * matches yiJiData index i - 1, an offset popWindow relies on.
     */
    List<String> yiJiList = new ArrayList<>();
    /**
     * Entries parsed from the URL.getmajor response; a non-empty list lets initYiJiData skip the
     * network on later calls.
     */
    List<ZhuanYeBean.DataBean> yiJiData = new ArrayList<>();
    ImmersionBar mImmersionBar;
    /**
     * Static handle to the live fragment; set in onCreateView and cleared in onDestroy only if it
     * still points to this instance.
     */
    public static TiKuFragment instance;
    /**
     * The current query's class_one value; an empty string is sent as is when nothing is chosen.
     */
    String yiJiID = "";//一级分类ID
    /**
     * The current query's class_two value; empty means no child filter, and the refresh and
     * load-more paths send "" whenever it is null or empty.
     */
    String erJiID = "";//二级分类ID
    /**
     * Filter sent as the "type" parameter; 0 is the tv_all tab, and changeBtn highlights only
     * values 0 to 3.
     */
    int type = 0;//筛选列表 1：付费 2：试听 3：VIP
    /**
     * Started when scrolling stops and cancelled on the next drag or fling, so the box returns
     * only after two seconds without scrolling.
     */
    CountDownTimer timer = null;   //悬浮按钮box  开始位移动画
    ObjectAnimator objectAnimator = null;
    /**
     * 0 while the box is at rest, 1 once it has slid out; it prevents a second slide-out while
     * already out.
     */
    int animType = 0;//动画标记
    /**
     * Selected index into yiJiList, where 0 is the leading "全部" name and any higher value maps to
     * yiJiData[p - 1].
     */
    int p = 0;//一级选中下标
    /*分页加载*/
    int pagesize = 10;
    /**
     * One-based page number; every path that starts a new list sets it to 1 and clears keChengList
     * first.
     */
    int page = 1;
    /**
     * Set to 1 by load-more and cleared by initData after it scrolls, so only a load-more response
     * moves the list.
     */
    int tiaoZhuanDesc = 0;//是否跳到底部：0：否  1：是
    /**
     * All courses loaded so far for the current query, across pages; initData only appends to it.
     */
    List<KeChengListBean.DataBean> keChengList = new ArrayList<>();
    /**
     * Last parsed list response; load-more checks its page size to decide whether another page may
     * exist.
     */
    KeChengListBean bean = null;
    private PopupWindow goodsSpecPop;//全部分类列表
    List<ZhuanYeBean.DataBean.ChildBean> erJiList = new ArrayList<>();
    ErJiSearchAdapter erJiSearchAdapter;
    /**
     * Pending popup choices; they become yiJiID and erJiID only when the popup's confirm button is
     * pressed.
     */
    String selectYiJiId = "";
    String selectErJiId = "";
    private PopupWindow goodsSpecPop2;//未登录时提示窗

    /**
     * Inflates the layout, looks up the views, wires refresh and load-more, and installs the
     * scroll listener that drives the floating box.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ti_ku, null);
        unbinder = ButterKnife.bind(this, view);

        // Published before any request starts, so other classes can reach this fragment through
        // the static field.
        instance = this;
        keChengRecyView = view.findViewById(R.id.ke_cheng_recyView);
        yiJiRecyView = view.findViewById(R.id.yi_ji_recy_view);//一级分类绑定
        llFenLei = view.findViewById(R.id.ll_fen_lei);//弹出分类框


        tvAll = view.findViewById(R.id.tv_all);//全部
        tvHot = view.findViewById(R.id.tv_hot);//付费
        tvShiTing = view.findViewById(R.id.tv_shi_ting);//试听
        tvVip = view.findViewById(R.id.tv_vip);//VIP

        // 无数据展示层
        llYesData = view.findViewById(R.id.ll_yes_data);
        llNoDataAll = view.findViewById(R.id.ll_no_data_all);

        refreshLayout = view.findViewById(R.id.refreshLayout);//刷新加载
        rl_anim = view.findViewById(R.id.rl_anim);//动画父框

        // Must run after refreshLayout is assigned above, since initFresh installs its listeners
        // on that view.
        initFresh();//初始化刷新与加载
        // Drag cancels any pending return, a fling slides the box out, and idle schedules the
        // return two seconds later.
        keChengRecyView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A new touch drag stops the countdown, so the box stays out while the user keeps
                // scrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (timer != null) {
                        timer.cancel();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    //左右位移动画
                    if (animType == 0) {
                        animType = 1;
                        // translationX is in pixels, so the box moves 140 px to the right over 200
                        // ms.
                        objectAnimator = ObjectAnimator.ofFloat(rl_anim, "translationX", 0, 140);// X轴从 0 移动到 140
                        objectAnimator.setDuration(200);
                        objectAnimator.start();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Total 2000 ms with a 1000 ms tick; onTick does nothing, so only onFinish
                    // matters.
                    timer = new CountDownTimer(2 * 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                            //左右位移动画
                            if (objectAnimator != null && animType == 1) {
                                objectAnimator.reverse();
                            }
                            animType = 0;
                        }
                    }.start();
                }
            }
        });
        return view;
    }


    /**
     * Releases the ButterKnife binding and drops the static handle, keeping it if a newer instance
     * has already replaced it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();//解除绑定
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        initImmersionBar();
        initYiJiData(type);


    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }


    /**
     * Styles the status and navigation bars through ImmersionBar's builder; nothing takes effect
     * until init() is called at the end of the chain.
     */
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);

        mImmersionBar.statusBarColor(R.color.bg_white)  // 状态栏颜色，不写默认透明色
                .barAlpha(0.2f)//着色时状态栏透明度，取值范围0~1，0为透明，1为不透明
                .navigationBarColor(R.color.bg_white) // 导航栏颜色
                .statusBarDarkFont(true, 0.2f) // 状态栏字体是深色，不写默认为亮色, flymeOS4+需要设置单独的light参数，否则会使用此参数值
                .keyboardEnable(true) // 解决软键盘与底部输入框冲突问题,默认为false，还有一个重载方法，可以指定软键盘mode
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) // 单独指定软键盘模式
                .fitsSystemWindows(true) // 解决状态栏和布局重叠问题，任选其一，默认为false(当布局是appbarlayout 和toolbar的时候requestFocus()
                .navigationBarWithKitkatEnable(false)// 是否可以修改安卓4.4和emui3.1手机导航栏颜色，默认为flase  不可以
                .init();
    }

    /*一级分类数据*/
    public void initYiJiData(int types) {
        //初始化ID
        yiJiID = "";//一级分类ID
        // Clears the committed and pending entry and child ids, so the reload that follows is
        // unfiltered; p is left as is for the adapter built next.
        erJiID = "";//二级分类ID
        selectErJiId = "";
        selectYiJiId = "";
        // Store the requested filter and recolour the tabs before any request so the UI matches
        // what will be sent.
        type = types;
        changeBtn(type);//按钮切换

        //一级科目列表
        adapter = new TiKuYiJiAdapter(getActivity(), yiJiList, yiJiData, p);
        // A new horizontal layout manager and adapter are installed on each call;
        // yiJilayoutManager is kept so the popup's confirm can scroll this strip.
        yiJilayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        yiJiRecyView.setLayoutManager(yiJilayoutManager);//设置布局方向
        yiJiRecyView.setAdapter(adapter);//适配器
        // Tapping a different entry makes it both current and pending, drops any child filter and
        // reloads from page 1; tapping the already-current id does nothing.
        adapter.setOnItemInfoClickListener(new TiKuYiJiAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(int index, String yiJiIds) {//选择一级科目

                if (!yiJiID.equals(yiJiIds)) {
                    yiJiID = yiJiIds;
                    selectYiJiId = yiJiIds;
                    erJiID = "";
                    selectErJiId = "";
                    p = index;
                    keChengList.clear();//清空
                    page = 1;
                    initData(yiJiID, erJiID, type);//初始化数据
                }
            }
        });
        //设置初始化数据
        if (yiJiData.size() > 0) {//渲染缓存数据
            // Cached path: entries fetched earlier are reused, the strip is reset to index 0 and
            // only the course list is requested.
            p = 0;
            adapter.getData(yiJiList, yiJiData, p);
            adapter.notifyDataSetChanged();
            keChengList.clear();//清空
            page = 1;
            initData(yiJiID, erJiID, type);//初始化数据
        } else {//请求数据
            // First load: fetch the entries, then load page 1 of courses from inside the callback
            // so the list request follows the entry data.
            OkHttpUtils.post()
                    .url(URL.getmajor)
                    .build()
                    .execute(new OkhttpCallBack() {
                        @Override
                        public void onResponse(String response, int id) {

                            // The raw text is stored before the code check, so whatever the server
                            // returned becomes the "kechengTab" value popWindow parses later.
                            PrettyBoy.clearString(getActivity(), "kechengTab");
                            PrettyBoy.saveString(getActivity(), "kechengTab", response);

                            try {
                                // A code other than "1" shows the server message and stops; text
                                // that is not JSON prints a stack trace and also stops, leaving
                                // the entries unchanged.
                                JSONObject jsonObjectCode = new JSONObject(response);
                                String code = jsonObjectCode.optString("code");
                                if (!code.equals("1")) {
                                    //code 不为 1 表示出错
                                    TiKuHomeBean bean = new Gson().fromJson(response, TiKuHomeBean.class);
                                    String message = bean.getMessage();
                                    PrettyBoy.showShortToastCenter(getActivity(), message);
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                            //请求成功，解析数据
                            ZhuanYeBean bean = new Gson().fromJson(response, ZhuanYeBean.class);
                            // Rebuild both lists together; "全部" is added only when data is
                            // non-empty, e.g. three entries give four names and name 2 pairs with
                            // data 1.
                            if (bean.getCode().equals("1")) {
                                yiJiList.clear();//清空
                                yiJiData.clear();
                                if (bean.getData().size() > 0) {
                                    //循环添加数据
                                    yiJiList.add("全部");
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        yiJiList.add(bean.getData().get(i).getIname());
                                        yiJiData.add(bean.getData().get(i));
                                    }
                                    adapter.getData(yiJiList, yiJiData, p);
                                    adapter.notifyDataSetChanged();
                                }
                                // The course list loads even when no entries came back, using
                                // whatever ids initYiJiData reset them to.
                                keChengList.clear();//清空
                                page = 1;
                                initData(yiJiID, erJiID, type);//初始化数据
                            }

                        }
                    });
        }
    }

    /**
     * Click handler bound by ButterKnife; each filter tab sets type, recolours the tabs and
     * reloads page 1 with the current entry and child ids.
     */
    @OnClick({R.id.ll_fen_lei, R.id.tv_all, R.id.tv_hot, R.id.tv_shi_ting, R.id.tv_vip, R.id.iv_kefu_zhan_btn, R.id.iv_ke_fu_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ke_fu_close://关闭按钮
                // Hides the floating box; initData makes it visible again on the next load if a
                // token is stored.
                rl_anim.setVisibility(View.GONE);
                break;
            case R.id.iv_kefu_zhan_btn://弹出客服提示
                // Goes through MainActivity's static instance field, so that activity must have
                // set it before this button is pressed.
                MainActivity.instance.selectPop();
                break;
            case R.id.ll_fen_lei: //分类弹出层
                // Opens the popup on the strip's current index so its child section matches the
                // committed entry.
                popWindow(p);
                break;
            case R.id.tv_all://全部
                type = 0;
                changeBtn(type);
                keChengList.clear();//清空
                page = 1;
                initData(yiJiID, erJiID, type);//初始化数据
                break;
            case R.id.tv_hot://热门
                type = 1;
                changeBtn(type);
                keChengList.clear();//清空
                page = 1;
                initData(yiJiID, erJiID, type);//初始化数据
                break;
            case R.id.tv_shi_ting://免费
                type = 2;
                changeBtn(type);
                page = 1;
                keChengList.clear();//清空
                initData(yiJiID, erJiID, type);//初始化数据
                break;
            case R.id.tv_vip://vip
                type = 3;
                changeBtn(type);
                keChengList.clear();
                page = 1;
                initData(yiJiID, erJiID, type);//初始化数据
                break;
            default:
                break;
        }
    }

    //课程列表
    public void initData(String yiJiID, String erJiID, int types) {
        // The floating box is tied to whether a "token" value is stored: hidden when it is null,
        // shown otherwise.
        if (PrettyBoy.getString(getActivity(), "token", null) == null) {
            rl_anim.setVisibility(View.GONE);//提示框移除
        } else {
            //已登录的情况下
            rl_anim.setVisibility(View.VISIBLE);//提示框加入
        }
        // A fresh adapter and layout manager on every call; the list survives because the adapter
        // is re-fed keChengList, which the callers clear before a new query.
        allKeChengAdapter = new AllKeChengAdapter(getActivity());
        final LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        keChengRecyView.setLayoutManager(linearLayout);
        keChengRecyView.setHasFixedSize(true);
        keChengRecyView.setNestedScrollingEnabled(false);
        keChengRecyView.setAdapter(allKeChengAdapter);
        // A course tap opens KeChengInfoActivity with the course id under the "keChengId" extra.
        allKeChengAdapter.setOnClickListener(new AllKeChengAdapter.OnClickListener() {
            @Override
            public void setOnClickListener(int index, String kechengId, String tag) {
                //课程详情跳转
                Intent intent = new Intent(getActivity(), KeChengInfoActivity.class);
                intent.putExtra("keChengId", kechengId);
                startActivity(intent);
            }
        });
        // Example: the second page of all courses with no filters sends page=2, pagesize=10,
        // class_one="", class_two="", type=0.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("class_one", yiJiID);
        params.put("class_two", erJiID);
        params.put("type", String.valueOf(types));
        PostFormBuilder builder = OkHttpUtils.post().url(URL.ke_cheng_index);
        builder.params(params).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // Unlike initYiJiData, a non-"1" code only shows the message and does not return;
                // the getCode check below is what then leaves the list untouched.
                try {
                    JSONObject jsonObjectCode = new JSONObject(response);

                    String code = jsonObjectCode.optString("code");
                    if (!code.equals("1")) {
                        //code 不为 1 表示出错
                        String message = jsonObjectCode.optString("message");
                        PrettyBoy.showShortToastCenter(getActivity(), message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                //课程列表—————————
                Log.e("chen", "课程列表——————" + response);

                // Kept in the field so load-more can see how many items this page returned.
                bean = new Gson().fromJson(response, KeChengListBean.class);
                if (bean.getCode().equals("1")) {
                    // Non-empty page: show the list, re-enable load-more, append the items and
                    // redraw the whole list.
                    if (bean.getData().size() > 0) {
                        keChengRecyView.setVisibility(View.VISIBLE);
                        llYesData.setVisibility(View.VISIBLE);
                        llNoDataAll.setVisibility(View.GONE);
                        refreshLayout.setNoMoreData(false);
                        //循环添加数据
                        for (int i = 0; i < bean.getData().size(); i++) {
                            //循环添加数据
                            keChengList.add(bean.getData().get(i));
                        }
                        allKeChengAdapter.getData(keChengList);
                        allKeChengAdapter.notifyDataSetChanged();
                        //分页跳转
                        if (tiaoZhuanDesc == 1) {//滚动到底部
                            tiaoZhuanDesc = 0;
                            // Fewer than 10 items means only a short first page is loaded, so the
                            // last item is the target.
                            if (keChengList.size() < 10) {//第一页数据跳转到底部
                                MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 1);
                            } else if (keChengList.size() == page * 10) {//判断数据在第一页
                                if (keChengList.size() < 20) {//第二页前，跳到该页顶部
                                    MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 1);
                                } else {//第三页及以后，跳到当前值的第一页结尾
                                    MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 12);
                                }
                            } else if (page * 10 - keChengList.size() == 1) {
                                MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 11);
                            } else if (page * 10 - keChengList.size() == 2) {
                                MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 10);
                            } else if (page * 10 - keChengList.size() == 3) {
                                MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 9);
                            } else if (page * 10 - keChengList.size() == 4) {
                                MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 8);
                            } else if (page * 10 - keChengList.size() == 5) {
                                MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 7);
                            } else if (page * 10 - keChengList.size() == 6) {
                                MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 6);
                            } else if (page * 10 - keChengList.size() == 7) {
                                MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 5);
                            } else if (page * 10 - keChengList.size() == 8) {
                                MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 4);
                            } else if (page * 10 - keChengList.size() == 9) {
                                MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 3);
                            }
                        }
                    } else {
                        // An empty page after earlier ones marks the end of the data but keeps the
                        // loaded list on screen.
                        if (keChengList.size() > 0) {
                            refreshLayout.setNoMoreData(true);
                            keChengRecyView.setVisibility(View.VISIBLE);
                            llYesData.setVisibility(View.VISIBLE);
                            llNoDataAll.setVisibility(View.GONE);
                            //课程列表
                            allKeChengAdapter.getData(keChengList);
                            allKeChengAdapter.notifyDataSetChanged();
                            //分页跳转
                            if (tiaoZhuanDesc == 1) {//滚动到底部
                                tiaoZhuanDesc = 0;
                                if (keChengList.size() < 10) {//第一页数据跳转到底部
                                    MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 1);
                                } else if (keChengList.size() == page * 10) {//判断数据在第一页
                                    if (keChengList.size() < 20) {//第二页前，跳到该页顶部
                                        MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 1);
                                    } else {//第三页及以后，跳到当前值的第一页结尾
                                        MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 12);
                                    }
                                } else if (page * 10 - keChengList.size() == 1) {
                                    MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 11);
                                } else if (page * 10 - keChengList.size() == 2) {
                                    MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 10);
                                } else if (page * 10 - keChengList.size() == 3) {
                                    MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 9);
                                } else if (page * 10 - keChengList.size() == 4) {
                                    MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 8);
                                } else if (page * 10 - keChengList.size() == 5) {
                                    MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 7);
                                } else if (page * 10 - keChengList.size() == 6) {
                                    MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 6);
                                } else if (page * 10 - keChengList.size() == 7) {
                                    MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 5);
                                } else if (page * 10 - keChengList.size() == 8) {
                                    MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 4);
                                } else if (page * 10 - keChengList.size() == 9) {
                                    MoveToPosition(linearLayout, keChengRecyView, keChengList.size() - 3);
                                }
                            }
                        } else {
                            // An empty first page swaps the list for the empty-data layout.
                            keChengRecyView.setVisibility(View.GONE);
                            llYesData.setVisibility(View.GONE);
                            llNoDataAll.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }


    /*下拉刷新与上拉加载*/

    private void initFresh() {
        /*下拉刷新*/
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            // Pull-to-refresh restarts from page 1 with the same entry, child and type, and clears
            // the scroll-to-end flag so the list is not moved.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With a 0 ms delay the work runs on a later pass of the view's message queue,
                // after the refresh callback has returned.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        tiaoZhuanDesc = 0;//顶部
                        // A null child id is replaced by "" so the request parameters never hold
                        // null.
                        if (erJiID == null || erJiID.equals("")) {
                            //所有二级分类
                            keChengList.clear();//清空
                            page = 1;
                            initData(yiJiID, "", type);//初始化数据
                        } else {
                            //具体二级分类
                            keChengList.clear();//清空
                            page = 1;
                            initData(yiJiID, erJiID, type);//初始化数据
                        }
                        // The refresh indicator is closed right after the request starts, without
                        // waiting for the response.
                        refreshlayout.finishRefresh(0);
                    }
                }, 0);
            }

        });
        //加载更多
        refreshLayout.setEnableLoadMore(true);
        // Load-more asks for the next page only if the previous response was a full page.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // More than 9 items means a full page of 10, so another may exist; e.g. a
                        // last page of 7 marks the end without a request.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 9) {
                            // Tells initData to scroll near the join between the old and new items
                            // once the page arrives.
                            tiaoZhuanDesc = 1;//滚动到底部标记
                            page++;//第几页
                            if (erJiID == null || erJiID.equals("")) {
                                //所有二级分类
                                //筛选课程信息
                                initData(yiJiID, "", type);//初始化数据
                            } else {
                                //具体二级分类
                                initData(yiJiID, erJiID, type);//初始化数据
                            }

                        } else {
                            //加载完毕
                            refreshLayout.setNoMoreData(true);
                        }
                        // Closes the load-more indicator right away, whether or not a request was
                        // sent.
                        refreshlayout.finishLoadmore(0);
                    }
                }, 0);
            }
        });
    }

    //button  点击事件/   最热、全部、免费
    public void changeBtn(int i) {
        // Gives the tab matching the value the highlight colour and the other three the default
        // colour; any other value changes no tab.
        if (i == 0) {
            tvAll.setTextColor(Color.parseColor("#4C67F6"));
            tvHot.setTextColor(Color.parseColor("#666666"));
            tvShiTing.setTextColor(Color.parseColor("#666666"));
            tvVip.setTextColor(Color.parseColor("#666666"));
        }
        if (i == 1) {
            tvHot.setTextColor(Color.parseColor("#4C67F6"));
            tvAll.setTextColor(Color.parseColor("#666666"));
            tvShiTing.setTextColor(Color.parseColor("#666666"));
            tvVip.setTextColor(Color.parseColor("#666666"));
        }
        if (i == 2) {
            tvShiTing.setTextColor(Color.parseColor("#4C67F6"));
            tvHot.setTextColor(Color.parseColor("#666666"));
            tvAll.setTextColor(Color.parseColor("#666666"));
            tvVip.setTextColor(Color.parseColor("#666666"));
        }
        if (i == 3) {
            tvVip.setTextColor(Color.parseColor("#4C67F6"));

            tvHot.setTextColor(Color.parseColor("#666666"));
            tvShiTing.setTextColor(Color.parseColor("#666666"));
            tvAll.setTextColor(Color.parseColor("#666666"));
        }
    }

    //  分类弹出层，  点击弹出全部
    public void popWindow(int index) {
        //初始化pop
        View popupWindows = LayoutInflater.from(getActivity()).inflate(R.layout.pop_course_fen_lei, null);
        // A new popup is built on each call and stored in goodsSpecPop, so the listeners below
        // always dismiss the one currently shown.
        goodsSpecPop = new PopupWindow(popupWindows);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setFocusable(true);
        RecyclerView shaiXuanRecyView = popupWindows.findViewById(R.id.shai_xuan_recy_view);//筛选框绑定
        RecyclerView popYiJiRecyView = popupWindows.findViewById(R.id.yi_ji_recy_view);//一级分类框
        RecyclerView erJiRecyView = popupWindows.findViewById(R.id.er_ji_recy_view);//二级分类框
        TextView tv_cancel_btn = popupWindows.findViewById(R.id.tv_cancel_btn);//取消按钮
        TextView tv_confirm_btn = popupWindows.findViewById(R.id.tv_confirm_btn);//确定按钮
        LinearLayout dismissLayout = popupWindows.findViewById(R.id.ll_dismiss);//点击空白处取消按钮
        LinearLayout ll_zhuan_ye = popupWindows.findViewById(R.id.ll_zhuan_ye);


        //筛选列表
        ShaiXuanAdapter adapter1 = new ShaiXuanAdapter(getActivity(), type);
        // Three-column filter grid; a tap changes type and the tab colours at once, while the list
        // reloads only on confirm.
        shaiXuanRecyView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        shaiXuanRecyView.setAdapter(adapter1);
        adapter1.setOnClickListener(new ShaiXuanAdapter.OnClickListener() {
            @Override
            public void setOnClickListener(int dataTpye) {
                type = dataTpye;
                changeBtn(type);//筛选按钮切换
            }
        });
        //一级课程
        YiJiPopZhuanYeAdapter zhuanYeAdapter = new YiJiPopZhuanYeAdapter(getActivity(), yiJiList, yiJiData, p);
        // Three-column grid of the same names as the strip, built with the current index p.
        popYiJiRecyView.setLayoutManager(new GridLayoutManager(getActivity(), 3));//布局方向
        popYiJiRecyView.setAdapter(zhuanYeAdapter);//适配器
        // Tapping an entry sets it as pending, clears the pending child and moves p at once; the
        // strip only follows p after confirm.
        zhuanYeAdapter.setOnItemInfoClickListener(new YiJiPopZhuanYeAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(int indexPop, String yiJiIds) {
                //选中一级科目，对应二级科目对应填入
                selectYiJiId = yiJiIds;
                selectErJiId = "";
                p = indexPop;
                //循环添加数据
                if (indexPop > 0) {
                    // Converts the name index to a data index because of the leading "全部" name;
                    // tapping name 2 reads entry 1.
                    indexPop = indexPop - 1;
                    //二级
                    erJiSearchAdapter = new ErJiSearchAdapter(getActivity(), erJiList, selectErJiId);
                    erJiRecyView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    erJiRecyView.setAdapter(erJiSearchAdapter);
                    erJiSearchAdapter.setOnClickListener(new ErJiSearchAdapter.OnClickListener() {
                        @Override
                        public void setOnClickListener(int index, String erJiId) {
                            // A child tap records the pending child and also stores it under
                            // "erJiId".
                            selectErJiId = erJiId;
                            PrettyBoy.clearString(getActivity(), "erJiId");
                            PrettyBoy.saveString(getActivity(), "erJiId", erJiId);
                        }
                    });
                    // Child lists come from re-parsing the stored "kechengTab" text rather than
                    // from yiJiData, so that text must be present for any index above 0.
                    String type = PrettyBoy.getString(getActivity(), "kechengTab", null);
                    ZhuanYeBean zhuanYeChuLiBean = new Gson().fromJson(type, ZhuanYeBean.class);
                    if (zhuanYeChuLiBean.getCode().equals("1")) {
                        if (zhuanYeChuLiBean.getData() != null) {
                            erJiList.clear();
                            // The child section is shown only for more than one child; with zero
                            // or one it is hidden and erJiList stays empty, so confirm sends no
                            // child filter.
                            if (zhuanYeChuLiBean.getData().get(indexPop).getChild().size() > 1) {
                                ll_zhuan_ye.setVisibility(View.VISIBLE);
                                for (int j = 0; j < zhuanYeChuLiBean.getData().get(indexPop).getChild().size(); j++) {
                                    erJiList.add(zhuanYeChuLiBean.getData().get(indexPop).getChild().get(j));
                                }
                                erJiSearchAdapter.getData(erJiList);
                                erJiSearchAdapter.notifyDataSetChanged();
                            } else {
                                ll_zhuan_ye.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // The "全部" entry has no children, so the child section is cleared and hidden.
                    erJiList.clear();
                    ll_zhuan_ye.setVisibility(View.GONE);
                }
            }
        });
        //默认数据
        if (index > 0) {
            // Same index mapping for the popup's initial state, taken from the strip's current
            // index.
            int firstIndex = index - 1;
            //二级
            erJiSearchAdapter = new ErJiSearchAdapter(getActivity(), erJiList, erJiID);
            erJiRecyView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            erJiRecyView.setAdapter(erJiSearchAdapter);
            erJiSearchAdapter.setOnClickListener(new ErJiSearchAdapter.OnClickListener() {
                @Override
                public void setOnClickListener(int index, String erJiId) {
                    selectErJiId = erJiId;
                    PrettyBoy.clearString(getActivity(), "erJiId");
                    PrettyBoy.saveString(getActivity(), "erJiId", erJiId);
                }
            });

            String type = PrettyBoy.getString(getActivity(), "kechengTab", null);
            ZhuanYeBean zhuanYeChuLiBean = new Gson().fromJson(type, ZhuanYeBean.class);
            if (zhuanYeChuLiBean.getCode().equals("1")) {
                if (zhuanYeChuLiBean.getData() != null) {
                    erJiList.clear();
                    if (zhuanYeChuLiBean.getData().get(firstIndex).getChild().size() > 1) {
                        ll_zhuan_ye.setVisibility(View.VISIBLE);
                        for (int j = 0; j < zhuanYeChuLiBean.getData().get(firstIndex).getChild().size(); j++) {
                            erJiList.add(zhuanYeChuLiBean.getData().get(firstIndex).getChild().get(j));
                        }
                        erJiSearchAdapter.getData(erJiList);
                        erJiSearchAdapter.notifyDataSetChanged();

                    } else {
                        ll_zhuan_ye.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            erJiList.clear();
            ll_zhuan_ye.setVisibility(View.GONE);
        }


        // Tapping the blank area dismisses without committing anything.
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop.dismiss();
            }
        });
        //取消事件
        tv_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop.dismiss();
            }
        });
        //确定事件
        tv_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm makes the pending choices the query, syncs and scrolls the strip to p,
                // and reloads from page 1 with the current type.
                yiJiID = selectYiJiId;
                erJiID = selectErJiId;
                //获取数据
                goodsSpecPop.dismiss();
                adapter.getData(yiJiList, yiJiData, p);
                adapter.notifyDataSetChanged();
                MoveToPosition(yiJilayoutManager, yiJiRecyView, p);//跳转到当前点击处的位置
                page = 1;
                keChengList.clear();//清空
                initData(yiJiID, erJiID, type);//初始化数据
            }
        });
        //设置背景颜色变暗
        setBackgroundAlpha(0.3f);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity, undoing the 0.3 dim applied before showing.
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });

        //这里是位置显示方式,在右侧显示
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_ti_ku, null);
        // A background drawable plus outside touch lets taps outside the popup dismiss it.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        // Anchored on a newly inflated copy of this fragment's layout, with right gravity and no
        // offset.
        goodsSpecPop.showAtLocation(rootView, Gravity.RIGHT, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the host activity's whole window, from 0 (clear) to 1 (opaque), so
        // getActivity() must be non-null when it is called.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


    /*未登录时考试弹窗*/
    public void keChengLoginTiShiPop() {
        //初始化pop
        View popupWindows = LayoutInflater.from(getActivity()).inflate(R.layout.pop_login_ti_ku_live, null);
        // Builds a full-screen, focusable prompt whose confirm button leads to login; the other
        // two buttons only dismiss it.
        goodsSpecPop2 = new PopupWindow(popupWindows);
        goodsSpecPop2.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop2.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop2.setFocusable(true);
        LinearLayout closeBtnLayout = popupWindows.findViewById(R.id.ll_close_btn);//点击空白处隐藏弹窗
        LinearLayout cancelBtnLayout = popupWindows.findViewById(R.id.ll_cancel_btn);//关闭弹窗
        LinearLayout confirmBtnLayout = popupWindows.findViewById(R.id.ll_confirm_btn);//跳转登录
        TextView tvTitle = popupWindows.findViewById(R.id.tv_title);//提示文字1
        TextView tvDesc01 = popupWindows.findViewById(R.id.tv_desc_01);//提示文字2
        TextView tvDesc02 = popupWindows.findViewById(R.id.tv_desc_02);//提示文字3
        TextView tvDesc03 = popupWindows.findViewById(R.id.tv_desc_03);//提示文字4

        confirmBtnLayout.setOnClickListener(new View.OnClickListener() {//跳转至登录页面
            @Override
            public void onClick(View view) {
                // Dismiss first so the window dim is restored before the new activity starts.
                goodsSpecPop2.dismiss();
                Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task, leaving
                // LoginActivity as the only activity.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
            }
        });
        closeBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop2.dismiss();
            }
        });
        cancelBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop2.dismiss();
            }
        });
        //设置背景颜色变暗
        setBackgroundAlpha(0.3f);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        goodsSpecPop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undo the dim when the prompt closes by any route.
                setBackgroundAlpha(1f);
                goodsSpecPop2.dismiss();
            }
        });

        //这里是位置显示方式,在底部显示
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_one, null);
        // Same outside-touch dismissal as the category popup, but placed at the bottom of the
        // screen.
        goodsSpecPop2.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop2.setOutsideTouchable(true);
        goodsSpecPop2.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Scrolls so that position n is in view, and at the top edge when it is already on screen.
     */
    public void MoveToPosition(LinearLayoutManager mLinearLayoutManager, RecyclerView mRecyclerView, int n) {
        // Both positions are -1 (NO_POSITION) when nothing is laid out.
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // At or above the first visible item, scrollToPosition is enough to bring it into view.
        if (n <= firstItem) {//跳转位置在第一个可见项之前
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {//跳转位置在第一个可见项之后
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {//跳转位置在最后可见项之后
            // Below the last visible item, LinearLayoutManager scrolls only as far as needed, so
            // the target ends up near the bottom edge.
            mRecyclerView.scrollToPosition(n);
        }
    }
}
