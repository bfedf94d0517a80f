/*
 * Lists VIP mock exam papers for a course in a paged RecyclerView and opens ZhangJieLianXiActivity
 * for the paper the user taps. initView reads the ids from the intent, finds the views and wires
 * pull-to-refresh and load-more through initFresh. onResume (when a course id is present) and both
 * gestures call initShiJuan. It posts the page, the page size and the ids with the saved token,
 * then appends each returned page to shiJuanMuLuList, the list the adapter shows. Tapping a paper
 * looks in shared preferences for a saved exam and its position in the weiZhiKey JSON map. It then
 * shows one of three pop-ups: resume or restart, restart after the questions changed, or a plain
 * start.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.ShiJuanMuLuBean;
import com.belrobex.belrobex.model.tiku.ShiJuanShiTiBean;
import com.belrobex.belrobex.model.tiku.TiKuHomeBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.tiku.ShiJuanMuLuAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VIPMoKaoListActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn) LinearLayout llBackBtn;
    SmartRefreshLayout refreshLayout;
    LinearLayout llNoData;
    TextView tv_data_content;
    LinearLayout llSocePaiHang;
    TextView tvTabTitle;
    RecyclerView zhangJieRecyView;
    Unbinder unbinder;

    /**
     * These three are copied from the intent extras in initView. saveKeChengId stays null if the
     * extra is absent, and then onResume never loads the list.
     */
    String erJiId = null;
    String saveKeChengId = null;
    String userLevel = null;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * the RecyclerView shows after notifyDataSetChanged.
     */
    List<ShiJuanMuLuBean.DataBean> shiJuanMuLuList = new ArrayList<>();
    ShiJuanMuLuAdapter shiJuanMuLuAdapter;
    /**
     * Stays 0 until a fetch returns no items while the list already holds some. Load-more treats
     * list size equal to totalSize as the end. With an empty list both are 0, so load-more stops
     * at once.
     */
    int totalSize;
    /**
     * Id of the paper last tapped. The pop-ups use it to build the shared-preference keys, so it
     * must be set before any of them is shown.
     */
    String zhangJieId = "";
    int pagesize = 10;
    /**
     * One-based page number sent to the server. Refresh and onResume reset it to 1, and load-more
     * raises it by one before deciding whether to fetch.
     */
    int page = 1;

    private PopupWindow goodsSpecPop;
    private PopupWindow goodsSpecPopTS;
    PopupWindow goodsSpecPop5;

    /**
     * Holds the position map parsed from the weiZhiKey JSON string. Each entry key is "shijuan" or
     * "lianxi" followed by a paper id.
     */
    Map<String, Object> map2 = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds the @BindView field and the @OnClick method, and keeps the Unbinder so
        // onDestroy can release them.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Page 1 is set first so that a reload here starts from the top instead of continuing the
        // last load-more page.
        page = 1;
        // The static flag in PrettyBoy makes this resume forward once to ZhangJieLianXiActivity,
        // using the id, open type, name and list kept in PrettyBoy. Setting it to 1 stops the next
        // resume from forwarding again, and that resume reloads the list instead.
        if (PrettyBoy.tiao_zhuan_desc == 0) {
            PrettyBoy.tiao_zhuan_desc = 1;
            Intent intent = new Intent(VIPMoKaoListActivity.this, ZhangJieLianXiActivity.class);
            intent.putExtra("id", PrettyBoy.zhang_jie_id);
            intent.putExtra("openType", PrettyBoy.openType);
            intent.putExtra("name", PrettyBoy.name);
            intent.putExtra("muLu", PrettyBoy.muLu);
            startActivity(intent);
        } else {
            if (saveKeChengId != null) {
                // The list is cleared before refetching page 1; otherwise the first page would be
                // appended a second time after the old items.
                shiJuanMuLuList.clear();
                initShiJuan(erJiId, saveKeChengId);
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vipmo_kao_list;
    }

    @Override
    public void initView() {
        // The list is emptied so nothing from an earlier start stays visible before the first
        // fetch.
        shiJuanMuLuList.clear();
        erJiId = getIntent().getStringExtra("erJiId");
        saveKeChengId = getIntent().getStringExtra("saveKeChengId");
        userLevel = getIntent().getStringExtra("userLevel");
        llNoData = findViewById(R.id.ll_no_data_all);
        tv_data_content = findViewById(R.id.tv_data_content);
        refreshLayout = findViewById(R.id.refreshLayout);
        zhangJieRecyView = findViewById(R.id.zhang_jie_recyView);
        llSocePaiHang = findViewById(R.id.ll_soce_pai_hang);
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvTabTitle.setText("VIP模考");
        // The ranking button is shown here because onViewClicked needs it to open the score
        // ranking.
        llSocePaiHang.setVisibility(View.VISIBLE);
        initFresh();
    }

    /**
     * Builds the adapter when needed and fetches one page of papers for the given second-level id
     * and course id. The response is handled asynchronously in the callback, so this method
     * returns before any items are added.
     */
    private void initShiJuan(String erJiId, String saveKeChengId) {
        {
            // The adapter and its click listener are built for page 1. It shares
            // shiJuanMuLuList, so items appended below show through notifyDataSetChanged.
            if (shiJuanMuLuAdapter == null || page == 1) {
            shiJuanMuLuAdapter = new ShiJuanMuLuAdapter(VIPMoKaoListActivity.this, shiJuanMuLuList);
            zhangJieRecyView.setLayoutManager(new LinearLayoutManager(VIPMoKaoListActivity.this));
            zhangJieRecyView.setAdapter(shiJuanMuLuAdapter);
            shiJuanMuLuAdapter.setSetOnClickListener(new ShiJuanMuLuAdapter.SetOnClickListener() {
                @Override
                public void setOnClickMoNiShijuanListener(int position, String id, String name, String vaule) {
                    map2.clear();
                    // weiZhiKey holds a JSON object of saved positions. When it is missing, every
                    // tap goes straight to selectPop.
                    String weiZhiJson = PrettyBoy.getString(VIPMoKaoListActivity.this, "weiZhiKey", null);
                    // zhangJieId is set before any pop-up is shown, because their button handlers
                    // read this field.
                    zhangJieId = id;
                    if (weiZhiJson != null) {
                        map2 = PrettyBoy.getMapForJson(weiZhiJson);
                        // String.valueOf turns a missing entry into the text "null", so an absent
                        // key and a stored "null" value both fall to selectPop.
                        if (!String.valueOf(map2.get("shijuan" + id)).equals("null")) {
                            // 判断是否是更新题目
                            String shiJuanJson = PrettyBoy.getString(VIPMoKaoListActivity.this, "shijuan" + zhangJieId, null);
                            // A position entry without the matching "shijuan" question JSON shows
                            // no pop-up at all.
                            if (shiJuanJson != null) {
                                Gson gson = new Gson();
                                ShiJuanShiTiBean shiJuanShiTiBean = gson.fromJson(shiJuanJson, ShiJuanShiTiBean.class);
                                // vaule must be a decimal integer string; Integer.parseInt throws
                                // NumberFormatException otherwise.
                                if (shiJuanShiTiBean.getData().size() == Integer.parseInt(vaule)) {
                                    daTiLocationPop(2, id, String.valueOf(map2.get("shijuan" + zhangJieId)), name, "");
                                } else { // 更新题目
                                    updateDaTi(2, name, "");
                                }
                            }
                        } else {
                            selectPop(id, name);
                        }
                    } else {
                        selectPop(id, name);
                    }
                }
            });
            }
            // The token saved in preferences is sent in the header after the "Bearer-" prefix.
            String token = PrettyBoy.getString(VIPMoKaoListActivity.this, "token", null);
            Map<String, String> map = new HashMap<>();
            map.put("industry_id", erJiId);  // 二级标签id
            map.put("zuke_id", saveKeChengId);  // 标签id
            map.put("page", String.valueOf(page));  // 当前页
            map.put("pagesize", String.valueOf(pagesize));  // 每页显示的数据条数
            // The request is posted as form parameters to the simulation-exercises address defined
            // in URL.
            OkHttpUtils.post().url(URL.Exercises_simulation_exercises)
                    .params(map)
                    .addHeader("Authori-zation", "Bearer-" + token)
                    .build().execute(new OkhttpCallBack() {
                @Override
                public void onResponse(String response, int state) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String code = object.optString("code");
                        // A code other than "1" shows the server message and stops. A
                        // JSONException stops here as well.
                        if (!code.equals("1")) {
                            TiKuHomeBean tiKuHomeBean = new Gson().fromJson(response, TiKuHomeBean.class);
                            PrettyBoy.showShortToastCenter(VIPMoKaoListActivity.this, tiKuHomeBean.getMessage());
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    // The response is parsed a second time, now as the list bean, only after the
                    // code check above passed.
                    ShiJuanMuLuBean shiJuanMuLuBean = new Gson().fromJson(response, ShiJuanMuLuBean.class);
                    if (shiJuanMuLuBean.getCode().equals("1")) {//成功
                        // Each item of a non-empty page is appended, so page 2 adds after page 1.
                        // The adapter is given the same list and then redrawn.
                        if (shiJuanMuLuBean.getData().size() > 0) {
                            zhangJieRecyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            for (int i = 0; i < shiJuanMuLuBean.getData().size(); i++) {
                                shiJuanMuLuList.add(shiJuanMuLuBean.getData().get(i));
                            }
                            shiJuanMuLuAdapter.getData(shiJuanMuLuList);
                            shiJuanMuLuAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page after earlier pages marks the end. For example, after
                            // 3 pages of 10, page 4 is empty, so totalSize becomes 30. On the next
                            // load-more the page becomes 5, the list size 30 equals 30, and no
                            // more data is set without a request.
                            if (shiJuanMuLuList.size() > 0) {
                                totalSize = shiJuanMuLuList.size();
                                zhangJieRecyView.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                shiJuanMuLuAdapter.getData(shiJuanMuLuList);
                                shiJuanMuLuAdapter.notifyDataSetChanged();
                            } else {
                                // The first page came back empty. The refresh layout is hidden as
                                // well, so pull-to-refresh is not reachable until a later load
                                // returns items.
                                llNoData.setVisibility(View.VISIBLE);
                                tv_data_content.setText("暂无试题，我们正在努力上传中...");
                                zhangJieRecyView.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Wires pull-to-refresh and load-more. Both post their work to the layout's message queue with
     * a zero delay, so it runs after the gesture callback returns.
     */
    private void initFresh() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh resets paging, the total and the no-more-data flag and clears
                        // the list before refetching, so old pages are not kept.
                        page = 1;
                        totalSize = 0;
                        refreshLayout.setNoMoreData(false);
                        shiJuanMuLuList.clear();
                        initShiJuan(erJiId, saveKeChengId);
                        // The refresh indicator is closed as soon as the request has been issued,
                        // not when its response arrives.
                        refreshlayout.finishRefresh(0);
                    }
                }, 0);
            }
        });
        //上拉加载
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised even when no request follows. Only a later refresh or
                        // onResume sets it back to 1.
                        page++;
                        // When the end is not yet known, totalSize may be 0 or a stale count. In
                        // that case the list size decides: any mismatch fetches the next page.
                        if (shiJuanMuLuList.size() == totalSize) {  //已加载  全部  的数据
                            refreshLayout.setNoMoreData(true);
                        } else {
                            initShiJuan(erJiId, saveKeChengId);
                        }
                        refreshlayout.finishLoadmore(0);
                    }
                }, 0);
            }
        });
    }

    /**
     * Offers to continue a saved session or start over. Type 1 uses the "lianxi" keys and passes
     * muLu; any other type uses the "shijuan" keys. This class calls it only with type 2. vaule is
     * the saved position, handed on only when continuing.
     */
    public void daTiLocationPop(int type, String id, String vaule, String name, String muLu) {
        View take_medicine_views = LayoutInflater.from(this).inflate(R.layout.pop_ti_ku_huan_cun, null);
        goodsSpecPop = new PopupWindow(take_medicine_views);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop.setFocusable(true);
        TextView tvLocation = take_medicine_views.findViewById(R.id.tv_location);
        TextView tvStart = take_medicine_views.findViewById(R.id.tv_start);
        TextView tvTitle = take_medicine_views.findViewById(R.id.tv_title);
        if (type == 1) {
            tvLocation.setText("继续练习");
        } else if (type == 2) {
            tvTitle.setText("是否继续考试");
            tvLocation.setText("继续考试");
        }
        // Starting over deletes the stored questions under zhangJieId and the position entry under
        // id, rewrites weiZhiKey, then opens the activity without a position. Both ids match here
        // because the click handler sets zhangJieId to id first.
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop.dismiss();
                if (type == 1) {
                    PrettyBoy.remove(VIPMoKaoListActivity.this, "lianxi" + zhangJieId);
                    String weiZhiJson = PrettyBoy.getString(VIPMoKaoListActivity.this, "weiZhiKey", null);
                    Map<String, Object> map2 = new HashMap<>();
                    if (weiZhiJson != null) {
                        map2.clear();
                        map2 = PrettyBoy.getMapForJson(weiZhiJson);
                        map2.remove("lianxi" + id);
                        // The old string is cleared before the edited map is saved, so the stored
                        // JSON keeps only the remaining entries.
                        PrettyBoy.clearString(VIPMoKaoListActivity.this, "weiZhiKey");
                        PrettyBoy.saveString(VIPMoKaoListActivity.this, "weiZhiKey", new Gson().toJson(map2));
                    }
                } else {
                    PrettyBoy.remove(VIPMoKaoListActivity.this, "shijuan" + zhangJieId);
                    String weiZhiJson = PrettyBoy.getString(VIPMoKaoListActivity.this, "weiZhiKey", null);
                    Map<String, Object> map2 = new HashMap<>();
                    if (weiZhiJson != null) {
                        map2.clear();
                        map2 = PrettyBoy.getMapForJson(weiZhiJson);
                        map2.remove("shijuan" + id);
                        PrettyBoy.clearString(VIPMoKaoListActivity.this, "weiZhiKey");
                        PrettyBoy.saveString(VIPMoKaoListActivity.this, "weiZhiKey", new Gson().toJson(map2));
                    }
                }
                Intent intent = new Intent(VIPMoKaoListActivity.this, ZhangJieLianXiActivity.class);
                intent.putExtra("id", id);
                if (type == 1) {
                    intent.putExtra("openType", "1");
                    intent.putExtra("name", name);
                    intent.putExtra("muLu", muLu);
                } else {
                    intent.putExtra("openType", "2");
                    intent.putExtra("name", name);
                }
                startActivity(intent);
            }
        });
        // Continuing keeps everything stored and passes the saved position as the "vaule" extra,
        // so the next screen can resume from it.
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop.dismiss();
                Intent intent = new Intent(VIPMoKaoListActivity.this, ZhangJieLianXiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("vaule", vaule);
                if (type == 1) {
                    intent.putExtra("openType", "1");
                    intent.putExtra("name", name);
                    intent.putExtra("muLu", muLu);
                } else {
                    intent.putExtra("openType", "2");
                    intent.putExtra("name", name);
                }
                startActivity(intent);
            }
        });
        // The activity window is dimmed while the pop-up shows. The dismiss listener sets the
        // alpha back to 1 however the pop-up closes.
        setBackgroundAlpha(0.5f);
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        // This freshly inflated view only serves as the parent argument of showAtLocation; it is
        // never added to the screen.
        View sharedata = LayoutInflater.from(this).inflate(R.layout.fragment_three, null);
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());// 响应返回键
        goodsSpecPop.setOutsideTouchable(true); // 设置popupwindow外部可点击
        goodsSpecPop.showAtLocation(sharedata, Gravity.CENTER, 0, 0);
    }

    /**
     * Shown when the stored question count no longer matches the server count, and it offers only
     * starting over. Unlike daTiLocationPop, it takes the paper id from zhangJieId for the keys
     * and the intent, so that field must be current.
     */
    public void updateDaTi(int type, String name, String muLu) {
        View take_medicine_views = LayoutInflater.from(this).inflate(R.layout.pop_ti_ku_update_da_ti, null);
        goodsSpecPop5 = new PopupWindow(take_medicine_views);
        goodsSpecPop5.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop5.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop5.setFocusable(true);
        TextView tvStart = take_medicine_views.findViewById(R.id.tv_start);
        TextView tvTitle = take_medicine_views.findViewById(R.id.tv_title);
        tvTitle.setText("试题已更新，请重新开始");
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop5.dismiss();
                if (type == 1) {
                    PrettyBoy.remove(VIPMoKaoListActivity.this, "lianxi" + zhangJieId);
                    String weiZhiJson = PrettyBoy.getString(VIPMoKaoListActivity.this, "weiZhiKey", null);
                    Map<String, Object> map2 = new HashMap<>();
                    if (weiZhiJson != null) {
                        map2.clear();
                        map2 = PrettyBoy.getMapForJson(weiZhiJson);
                        map2.remove("lianxi" + zhangJieId);
                        PrettyBoy.clearString(VIPMoKaoListActivity.this, "weiZhiKey");
                        PrettyBoy.saveString(VIPMoKaoListActivity.this, "weiZhiKey", new Gson().toJson(map2));
                    }
                } else {
                    // The stored questions and their position entry are removed before the
                    // activity opens, so it loads the updated questions from the start.
                    PrettyBoy.remove(VIPMoKaoListActivity.this, "shijuan" + zhangJieId);
                    String weiZhiJson = PrettyBoy.getString(VIPMoKaoListActivity.this, "weiZhiKey", null);
                    Map<String, Object> map2 = new HashMap<>();
                    if (weiZhiJson != null) {
                        map2.clear();
                        map2 = PrettyBoy.getMapForJson(weiZhiJson);
                        map2.remove("shijuan" + zhangJieId);
                        PrettyBoy.clearString(VIPMoKaoListActivity.this, "weiZhiKey");
                        PrettyBoy.saveString(VIPMoKaoListActivity.this, "weiZhiKey", new Gson().toJson(map2));
                    }
                }
                Intent intent = new Intent(VIPMoKaoListActivity.this, ZhangJieLianXiActivity.class);
                intent.putExtra("id", zhangJieId);
                if (type == 1) {
                    intent.putExtra("openType", "1");
                    intent.putExtra("name", name);
                    intent.putExtra("muLu", muLu);
                } else {
                    intent.putExtra("openType", "2");
                    intent.putExtra("name", name);
                }
                startActivity(intent);
            }
        });
        setBackgroundAlpha(0.5f);
        goodsSpecPop5.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件
                setBackgroundAlpha(1f);
                goodsSpecPop5.dismiss();
            }
        });
        View sharedata = LayoutInflater.from(this).inflate(R.layout.fragment_three, null);
        goodsSpecPop5.setBackgroundDrawable(new BitmapDrawable());// 响应返回键
        goodsSpecPop5.setOutsideTouchable(true); // 设置popupwindow外部可点击
        goodsSpecPop5.showAtLocation(sharedata, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, within 0.0 to 1.0. Callers use 0.5 or
        // 0.7 while a pop-up shows and 1 to restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.ll_back_btn, R.id.ll_soce_pai_hang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.ll_soce_pai_hang:
                Intent intent = new Intent(VIPMoKaoListActivity.this, ChengJiPaiHangActivity.class);
                intent.putExtra("vipType", userLevel);
                intent.putExtra("industry_id", erJiId);
                intent.putExtra("vipDesc", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * Shown when no saved exam position exists for the paper. Its tv_cancel button starts the exam
     * fresh with openType "2" and no position. Closing it by a touch outside or the back key opens
     * nothing.
     */
    private void selectPop(String id, String name) {
        View take_medicine_views = LayoutInflater.from(this).inflate(R.layout.vip_ti_shi, null);
        goodsSpecPopTS = new PopupWindow(take_medicine_views);
        goodsSpecPopTS.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPopTS.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPopTS.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecPopTS.setFocusable(true);
        TextView tvCancel = take_medicine_views.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPopTS.dismiss();
                Intent intent = new Intent(VIPMoKaoListActivity.this, ZhangJieLianXiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("openType", "2");
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
        // The window is dimmed to 0.7 here, lighter than the 0.5 of the other two pop-ups, and the
        // dismiss listener restores it to 1.
        setBackgroundAlpha(0.7f);
        goodsSpecPopTS.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件
                setBackgroundAlpha(1f);
                goodsSpecPopTS.dismiss();
            }
        });
        // A new copy of this activity's layout is inflated only to serve as the parent argument
        // for placing the pop-up in the center.
        View sharedata = LayoutInflater.from(this).inflate(R.layout.activity_vipmo_kao_list, null);
        goodsSpecPopTS.setBackgroundDrawable(new BitmapDrawable());// 响应返回键
        goodsSpecPopTS.setOutsideTouchable(true); // 设置popupwindow外部可点击
        goodsSpecPopTS.showAtLocation(sharedata, Gravity.CENTER, 0, 0);
    }
}
