/*
 * Shows the user's favourite courses as a paged list with pull-to-refresh and load-more, opening
 * the course detail screen when an item is tapped. ButterKnife binds the list, the refresh layout
 * and both state containers in onCreate, before initAdapter and initFresh use them, while initView
 * looks up the title and message views and starts the first request. Each request goes through
 * initData, which reads the shared page counter and appends the returned page to dataList; the
 * last response, kept in bean, drives load-more.
 */
package com.belrobex.belrobex.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.belrobex.belrobex.model.me.KeChengShouCangListBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.me.MyShouCangListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe:我的收藏-课程
 */
public class MyShouCangListActivity extends BaseActivity {
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.shou_cang_recyView)
    RecyclerView shouCangRecyView;
    MyShouCangListAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds every page loaded since the last reset; the adapter is given this same list.
     */
    List<KeChengShouCangListBean.DataBean> dataList=new ArrayList<>();
    TextView tvTabTitle,tv_data_content;
    /**
     * page is one-based, reset to 1 on refresh and raised by one per load-more; pagesize stays 10.
     */
    int page=1,pagesize=10;
    @BindView(R.id.ll_yes_data)
    LinearLayout llYesData;
    @BindView(R.id.ll_no_data_all)
    LinearLayout llNoDataAll;

    Unbinder unbinder;
    /**
     * Last parsed response, null until one arrives; load-more reads its data size.
     */
    KeChengShouCangListBean bean=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder= ButterKnife.bind(this);
        initAdapter();
        initFresh();
    }

    private void initAdapter() {
        adapter=new MyShouCangListAdapter(this,dataList);
        shouCangRecyView.setLayoutManager(new LinearLayoutManager(this));
        shouCangRecyView.setAdapter(adapter);
        adapter.setOnClickItemListener(new MyShouCangListAdapter.OnClickItemListener() {
            @Override
            public void setOnClickItemListener(int position, String kecheng_id) {
                // Opens the course detail screen with the tapped item's course id as keChengId.
                Intent intent=new Intent(MyShouCangListActivity.this, KeChengInfoActivity.class);
                intent.putExtra("keChengId",kecheng_id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // After unbind the bound view fields are null; the response callback checks llNoDataAll
        // for that, so a reply arriving after destroy is dropped.
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void initView() {
        tvTabTitle=findViewById(R.id.tv_tab_title);
        tv_data_content=findViewById(R.id.tv_data_content);
        tvTabTitle.setText("收藏课程");

        //加载数据
        dataList.clear();
        // Resetting to page 1 with an empty list makes the first request start fresh instead of
        // appending to old items.
        page=1;
        initData();
    }

    //请求我的收藏课程列表
    private void initData() {
        String token = PrettyBoy.getString(this, "token", null);
        Map<String, String> map = new HashMap<>();
        // Each request carries a fixed type of "1" alongside the paging values, with the stored
        // token in the Authori-zation header.
        map.put("type","1");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        OkHttpUtils.post()
                .url(URL.collection)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The binding clears this field in unbind, so null here means the screen is gone
                // and none of the views below may be touched.
                if (llNoDataAll == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    // A code other than "1" shows the message but does not return, so parsing
                    // continues and the else branch below shows the empty message.
                    if (!code.equals("1")) {
                        String message = object.optString("message");
                        PrettyBoy.showShortToastCenter(MyShouCangListActivity.this, message);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and the response is not parsed further.
                    e.printStackTrace();
                    return;
                }
                Log.e("devlog","课程收藏成功——————"+response);

                bean =new Gson().fromJson(response, KeChengShouCangListBean.class);
                if (bean.getCode().equals("1")) {
                    // A non-empty page is appended and load-more re-enabled; two full pages give
                    // 20 items.
                    if (bean.getData().size() > 0) {
                        llNoDataAll.setVisibility(View.GONE);
                        llYesData.setVisibility(View.VISIBLE);
                        refreshLayout.setNoMoreData(false);
                        for (int i = 0; i < bean.getData().size(); i++) {
                            dataList.add(bean.getData().get(i));
                        }
                        adapter.getData(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page after earlier pages keeps them and marks the end; an empty
                        // first page shows the no-favourites message.
                        if (dataList.size() > 0) {
                            refreshLayout.setNoMoreData(true);
                            llNoDataAll.setVisibility(View.GONE);
                            llYesData.setVisibility(View.VISIBLE);
                            adapter.getData(dataList);
                            adapter.notifyDataSetChanged();
                        } else {
                            llNoDataAll.setVisibility(View.VISIBLE);
                            tv_data_content.setText("暂无收藏课程");
                            llYesData.setVisibility(View.GONE);
                        }
                    }
                } else {
                    llNoDataAll.setVisibility(View.VISIBLE);
                    tv_data_content.setText("暂无收藏课程");
                    llYesData.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The zero delay defers the reset and request to a later pass of the UI thread's
                // queue; the header closes at once without waiting for the response.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        dataList.clear();
                        initData();
                        refreshlayout.finishRefresh(0);
                    }
                }, 0);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A last page of more than 9 items was full for pagesize 10, so page
                        // advances, for example from 1 to 2; a shorter page, say 4 items, marks no
                        // more data.
                        if (bean != null && bean.getData().size() > 9) {
                            page = page + 1;
                            initData();
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                        refreshlayout.finishLoadmore(0);
                    }
                }, 0);
            }
        });
    }

    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        // The layout must hold every id bound by ButterKnife and those looked up in initView.
        return R.layout.activity_my_shou_cang_list;
    }
}
