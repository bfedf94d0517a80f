/*
 * Shows a paged list of the user's coupons requested with status "2", with pull-to-refresh and
 * load-more. onCreateView looks up the views, wires the adapter to the shared list and installs
 * the refresh listeners. lazyLoad and pull-to-refresh reset page to 1 and clear the list before
 * calling initData, while load-more advances page first. initData posts the page request, and its
 * callback appends the returned items and switches between the list view and the empty-state view.
 * The last parsed response is kept in bean so that load-more can decide whether another page
 * exists.
 */
package com.belrobex.belrobex.view.fragment.order;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeYongYouHuiBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.utils.LazyLoadFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.youhuiquan.UsedDiscountCouponListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UsedFragment extends LazyLoadFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy; the views below are
     * found with findViewById, not through binding annotations.
     */
    Unbinder unbinder;
    RecyclerView orderRecyView;
    UsedDiscountCouponListAdapter adapter;
    SmartRefreshLayout refreshLayout;
    LinearLayout llNoDataAll;
    TextView tv_data_content;
    LinearLayout llYesData;
    /**
     * Backing data for the adapter, which is given this same list instance. Items are appended
     * page by page and cleared on every reset, so each clear is followed by notifyDataSetChanged
     * to keep the RecyclerView in step.
     */
    List<KeYongYouHuiBean.DataBean> list = new ArrayList<>();
    /**
     * One-based page number sent to the server; lazyLoad and refresh set it to 1, and only
     * load-more advances it.
     */
    int page = 1;
    /**
     * Last parsed response, null until the first successful parse; load-more reads its data size
     * to decide whether to ask for another page.
     */
    KeYongYouHuiBean bean = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // These lookups must come before initAdapter and initFresh, which use orderRecyView and
        // refreshLayout.
        orderRecyView = findViewById(R.id.order_recyView);
        refreshLayout = findViewById(R.id.refreshLayout);
        llNoDataAll = findViewById(R.id.ll_no_data_all);
        tv_data_content = findViewById(R.id.tv_data_content);
        llYesData = findViewById(R.id.ll_yes_data);
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        initFresh();
        return view;
    }

    private void initAdapter() {
        adapter = new UsedDiscountCouponListAdapter(getActivity(), list);
        orderRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecyView.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_all_order;
    }


    @Override
    protected void lazyLoad() {
        // Clearing and notifying before the fetch drops rows from an earlier load, so page 1 is
        // not appended after them.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        initData();
    }

    private void initData() {
        // Read with a null default; string concatenation then puts "null" after the "Bearer-"
        // prefix in the header.
        String token = PrettyBoy.getString(getActivity(), "token", null);
        Map<String, String> map = new HashMap<>();

        map.put("status", "2");
        map.put("page", String.valueOf(page));
        // Page size 10 pairs with the load-more test below, which asks for the next page only when
        // the last response held more than 9 items.
        map.put("pagesize", "10");
        // Starting again from page 1 turns load-more back on after an earlier response marked the
        // end of the data.
        if (page == 1) {
            refreshLayout.setNoMoreData(false);
        }

        // The request completes later in onResponse, so callers such as the refresh runnable carry
        // on before the list is filled.
        OkHttpUtils.post()
                .url(URL.mycoupon)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            // A code other than "1" shows the server message and stops here. If
                            // the text is not JSON, the stack trace is printed and nothing more
                            // is done.
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(), message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e("chen", "———优惠券列表成功———" + response);
                        // Only a "1" code gets this far, so the parse yields the items of the
                        // requested page.
                        bean = new Gson().fromJson(response, KeYongYouHuiBean.class);
                        if (bean.getCode().equals("1")) {
                            // A non-empty page is appended to the rows already shown, so page 2
                            // adds its items below page 1's ten rows.
                            if (bean.getData().size() > 0) {
                                llNoDataAll.setVisibility(View.GONE);
                                llYesData.setVisibility(View.VISIBLE);
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    list.add(bean.getData().get(i));
                                }
                                adapter.getData(list);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page after earlier pages means the end was reached: the
                                // rows already loaded stay visible and load-more is switched off.
                                if (list.size() > 0) {
                                    refreshLayout.setNoMoreData(true);
                                    llNoDataAll.setVisibility(View.GONE);
                                    llYesData.setVisibility(View.VISIBLE);
                                    adapter.getData(list);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty first page shows the empty-state view with its
                                    // no-used-coupons text instead of the list.
                                    llNoDataAll.setVisibility(View.VISIBLE);
                                    tv_data_content.setText("暂无已使用的优惠券");
                                    llYesData.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            llNoDataAll.setVisibility(View.VISIBLE);
                            tv_data_content.setText("暂无已使用的优惠券");
                            llYesData.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Posted with zero delay, so the reset runs on a later pass of the UI thread's
                // message queue. finishRefresh(0) stops the indicator as soon as the request is
                // sent, not when it returns.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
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
                        // More than 9 items means the last page was full, so another may exist.
                        // For pages of 10 and then 4 items, the first load-more requests page 2
                        // and the next one marks no more data. While bean is still null, nothing
                        // is requested.
                        if (bean != null && bean.getData().size() > 9) {
                            page = page + 1;
                            initData();
                        } else if (bean != null) {
                            //将不会再次触发加载更多事件
                            refreshLayout.setNoMoreData(true);
                        }
                        // The load-more indicator is closed at once, whichever branch ran.
                        refreshlayout.finishLoadmore(0);
                    }
                }, 0);
            }
        });
    }

}
