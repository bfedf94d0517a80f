/*
 * Shows a paged list of coupons requested with status "3", ten per page, in a RecyclerView inside
 * a pull-to-refresh layout. onCreateView binds the views, builds the adapter over the shared list
 * and installs the refresh and load-more listeners. lazyLoad and pull-to-refresh reset to page 1
 * and fetch. Each successful reply appends its items to the shared list and switches between the
 * data panel and the empty panel. Load-more asks for the next page only when the last parsed reply
 * held a full page.
 */
package com.belrobex.belrobex.view.fragment.order;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.belrobex.belrobex.view.youhuiquan.OutOfDateDiscountCouponListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OutOfDateFragment extends LazyLoadFragment {


    /**
     * These two panels are filled by the generated binding class; the other view fields are looked
     * up by id in onCreateView.
     */
    @BindView(R.id.ll_yes_data)
    LinearLayout llYesData;
    @BindView(R.id.ll_no_data_all)
    LinearLayout llNoDataAll;
    Unbinder unbinder;
    SmartRefreshLayout refreshLayout;
    TextView tv_data_content;
    RecyclerView orderRecyView;
    OutOfDateDiscountCouponListAdapter adapter;
    /**
     * The adapter is built on this same list instance. Replies append to it, and refresh and
     * lazyLoad clear it.
     */
    List<KeYongYouHuiBean.DataBean> list = new ArrayList<>();
    /**
     * The 1-based page number sent with each request. Refresh and lazyLoad reset it to 1;
     * load-more increments it.
     */
    int page = 1;
    /**
     * Holds the last parsed reply. Load-more reads its item count to decide whether another page
     * exists, and it stays null until a reply gets past the code check.
     */
    KeYongYouHuiBean bean = null;
    @Override
    protected int setContentView() {
        return R.layout.fragment_all_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding and the lookups below need the inflated view, and initAdapter and initFresh use
        // orderRecyView and refreshLayout, so this order must hold.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        orderRecyView = findViewById(R.id.order_recyView);
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_data_content = findViewById(R.id.tv_data_content);
        initAdapter();
        initFresh();
        return view;
    }
    private void initAdapter() {
        adapter = new OutOfDateDiscountCouponListAdapter(getActivity(),list);
        orderRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecyView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Unbind nulls llYesData and llNoDataAll. onResponse tests llNoDataAll for null so that
        // replies arriving after this point are ignored.
        unbinder.unbind();
        super.onDestroy();
    }
    @Override
    protected void lazyLoad() {
        // Old rows are removed and the adapter is told before the request goes out, so stale
        // coupons do not stay on screen while it runs.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        initData();
    }

    private void initData() {
        String token = PrettyBoy.getString(getActivity(), "token", null);
        Map<String, String> map1 = new HashMap<>();
        map1.put("status", "3");
        map1.put("page", String.valueOf(page));
        map1.put("pagesize", "10");
        // Only a first-page request clears the no-more-data flag that an earlier empty page may
        // have set.
        if (page == 1) {
            refreshLayout.setNoMoreData(false);
        }
        PostFormBuilder url = OkHttpUtils.post().url(URL.mycoupon);
        // If no token is stored, the null is concatenated into the header as the text "null".
        url
                .params(map1)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        // A null llNoDataAll means the views were already unbound, so the reply is
                        // dropped rather than touching cleared fields.
                        if (llNoDataAll == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            // A code other than "1" shows the server message and stops. A body
                            // that is not JSON is logged and also stops here.
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(), message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e("devlog", "———优惠券列表成功———" + response);
                        // The body is parsed twice: once as a JSONObject for the code check and
                        // once by Gson. The Gson result replaces the previous page's bean.
                        bean = new Gson().fromJson(response, KeYongYouHuiBean.class);

                        if (bean.getCode().equals("1")) {
                            // A non-empty page is appended after earlier pages. For example, a
                            // second page of 10 items after a first page of 10 leaves 20 rows.
                            if (bean.getData().size() > 0) {
                                llNoDataAll.setVisibility(View.GONE);
                                llYesData.setVisibility(View.VISIBLE);
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    list.add(bean.getData().get(i));
                                }
                                adapter.getData(list);
                                adapter.notifyDataSetChanged();

                            } else {
                                // An empty page with rows already listed means paging passed the
                                // end, so further loading is stopped and the list stays visible.
                                // An empty first page shows the empty panel with a message that
                                // there are no expired coupons.
                                if (list.size()>0){
                                    refreshLayout.setNoMoreData(true);
                                    llNoDataAll.setVisibility(View.GONE);
                                    llYesData.setVisibility(View.VISIBLE);
                                    adapter.getData(list);
                                    adapter.notifyDataSetChanged();
                                }else {
                                    llNoDataAll.setVisibility(View.VISIBLE);
                                    tv_data_content.setText("暂无已过期的优惠券");
                                    llYesData.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            llNoDataAll.setVisibility(View.VISIBLE);
                            tv_data_content.setText("暂无已过期的优惠券");
                            llYesData.setVisibility(View.GONE);
                        }

                    }
                });

    }

    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A delay of 0 still defers the reload to a later pass of the layout's message
                // queue instead of running it inside the listener call.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        initData();
                        // finishRefresh runs right after the request is started, so the indicator
                        // closes before the reply arrives.
                        refreshlayout.finishRefresh(0);
                    }
                }, 0);
            }
        });

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // More than 9 items means a full page of 10, so another page may follow.
                        // For example, 10 items moves to the next page and 7 items sets no more
                        // data. With bean still null, neither happens and only the loader closes.
                        if (bean != null && bean.getData().size() > 9) {
                            page = page + 1;
                            initData();
                        } else if (bean != null) {
                            refreshLayout.setNoMoreData(true);
                        }
                        refreshlayout.finishLoadmore(0);
                    }
                }, 0);
            }
        });
    }
}
