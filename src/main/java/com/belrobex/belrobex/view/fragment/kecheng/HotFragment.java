/*
 * Shows a paged list of courses filtered by two category ids and a type, fetched from the course
 * index endpoint. The base class calls lazyLoad, which reads the filters from the arguments,
 * resets to page 1 and calls initData. Pull-to-refresh repeats that reset, while load-more
 * increases page and calls initData again. initData posts the request, appends each returned page
 * to keChengList and hands the whole list to the adapter. All three paths share page and
 * keChengList, so a caller must clear the list and set page before calling initData; a response
 * with a failing code or an unparsable body moves page back by one.
 */
package com.belrobex.belrobex.view.fragment.kecheng;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengListBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;
import com.belrobex.belrobex.utils.LazyLoadFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.kecheng.AllKeChengAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

public class HotFragment extends LazyLoadFragment {


    /**
     * Not bound by ButterKnife: lazyLoad looks it up, so it is null until the first lazy load, and
     * initData must not run before then.
     */
    RecyclerView orderRecyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.ll_yes_data)
    LinearLayout llYesData;
    @BindView(R.id.ll_no_data_all)
    LinearLayout llNoDataAll;
    AllKeChengAdapter allKeChengAdapter;

    /**
     * Accumulates every page loaded since the last reset; each caller that sets page back to 1
     * clears it first.
     */
    List<KeChengListBean.DataBean> keChengList = new ArrayList<>();

    /**
     * Filters read from the fragment arguments in lazyLoad and reused by both refresh and
     * load-more.
     */
    String yiJiId = "";
    String erJiId = "";
    int type = -1;

    /**
     * pagesize is sent with every request; page is the 1-based page that the next initData call
     * asks for.
     */
    int pagesize = 10;
    int page = 1;

    /**
     * The loading dialog of the latest request, kept so the response callbacks and onDestroy can
     * close it.
     */
    Dialog dialog = null;

    @Override
    protected int setContentView() {
        return R.layout.fragment_all_order;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before initFresh, which sets listeners on the bound refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        initFresh();
        return view;
    }

    @Override
    protected void lazyLoad() {
        orderRecyView = findViewById(R.id.order_recyView);

        // Bundle.getString returns null for a missing key and getInt returns 0, so a missing type
        // is sent as 0; a null erJiId is sent as an empty string below.
        yiJiId = getArguments().getString("yiJiId");
        erJiId = getArguments().getString("erJiId");
        type = getArguments().getInt("type");


        // Clearing before setting page to 1 makes initData build a fresh adapter over an empty
        // list instead of appending to old rows.
        keChengList.clear();
        page = 1;
        initData(yiJiId, erJiId == null ? "" : erJiId, type);
    }


    @Override
    public void onDestroy() {

        // Closes a loading dialog that is still showing because its request had not answered when
        // the fragment went away.
        if (dialog != null) {
            dialog.dismiss();
        }

        super.onDestroy();
    }


    /**
     * A call for page 1 builds an adapter and attaches it; every call requests page `page`.
     * Results are appended to keChengList and the whole list goes to the adapter, so earlier pages
     * stay visible. Example: page 2 with 10 items shows 20 rows.
     */
    public void initData(String yiJi, String erJi, int typeValue) {
        // A new adapter is made on the first call or whenever page is 1, so a refresh drops the
        // old adapter; later pages reuse it and only add rows.
        if (orderRecyView.getAdapter() == null || page == 1) {
            allKeChengAdapter = new AllKeChengAdapter(getActivity());

            orderRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
            orderRecyView.setAdapter(allKeChengAdapter);
        }

        // The listener is set again on every call; a tap opens the course detail screen with the
        // item id, and the other two values are not used.
        allKeChengAdapter.setOnClickListener(new AllKeChengAdapter.OnClickListener() {
            @Override
            public void setOnClickListener(int position, String itemId, String jiGou) {
                Intent intent = new Intent(getActivity(), KeChengInfoActivity.class);
                intent.putExtra("keChengId", itemId);
                startActivity(intent);
            }
        });

        // The dialog cannot be cancelled by the user. Only onResponse or onError below, or
        // onDestroy, closes it.
        dialog = DialogUIUtils.showLoading(getActivity(), "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Example: the first load-more with no second category sends page=2, pagesize=10,
        // class_one=yiJi, an empty class_two and type=typeValue.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("class_one", yiJi);
        map.put("class_two", erJi);
        map.put("type", String.valueOf(typeValue));
        OkHttpUtils.post()
                .url(URL.ke_cheng_index)
                .params(map)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures close the dialog and leave page and the list unchanged.
                super.onError(call, e, id);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("chen", "课程列表——————" + response);
                // The dialog closes before parsing, so it is also gone on the early returns below.
                if (dialog != null) {
                    dialog.dismiss();
                }
                try {
                    JSONObject json = new JSONObject(response);
                    // A code other than "1" shows the server's message and stops here.
                    if (!json.optString("code").equals("1")) {
                        String message = json.optString("message");
                        PrettyBoy.showShortToastCenter(getActivity(), message);
                        // Undoes the increment made by load-more, so the next load-more asks for
                        // the same page again; example: page 3 fails, page becomes 2, and the next
                        // load-more requests 3.
                        if (page > 1) {
                            page = page - 1;
                        }
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparsable body is handled the same way, but no message is shown.
                    if (page > 1) {
                        page = page - 1;
                    }
                    return;
                }
                Gson gson = new Gson();
                // The body is parsed a second time, now into the typed bean.
                KeChengListBean bean = gson.fromJson(response, KeChengListBean.class);
                if (bean.getCode().equals("1")) {
                    if (bean.getData().size() > 0) {
                        orderRecyView.setVisibility(View.VISIBLE);
                        llYesData.setVisibility(View.VISIBLE);
                        llNoDataAll.setVisibility(View.GONE);

                        // A non-empty page turns load-more back on in case an earlier empty page
                        // had switched it off.
                        refreshLayout.setNoMoreData(false);
                        for (int i = 0; i < bean.getData().size(); i++) {
                            keChengList.add(bean.getData().get(i));
                        }

                        allKeChengAdapter.getData(keChengList);
                        allKeChengAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page after earlier rows means the end was reached: load-more is
                        // turned off and the existing rows stay shown.
                        if (keChengList.size() > 0) {
                            refreshLayout.setNoMoreData(true);
                            orderRecyView.setVisibility(View.VISIBLE);
                            llYesData.setVisibility(View.VISIBLE);
                            llNoDataAll.setVisibility(View.GONE);

                            allKeChengAdapter.getData(keChengList);
                            allKeChengAdapter.notifyDataSetChanged();
                        } else {
                            // No results at all for these filters: the list area is hidden and the
                            // empty-state layout is shown.
                            orderRecyView.setVisibility(View.GONE);
                            llYesData.setVisibility(View.GONE);
                            llNoDataAll.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        });
    }

    /**
     * Both listeners wait 1000 ms before acting, then close their indicator after another 1000 ms,
     * regardless of when the request answers.
     */
    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The two branches differ only in sending an empty second category when
                        // erJiId is null or empty, matching lazyLoad.
                        if (erJiId == null || erJiId.equals("")) {
                            keChengList.clear();
                            page = 1;
                            initData(yiJiId, "", type);
                        } else {
                            keChengList.clear();
                            page = 1;
                            initData(yiJiId, erJiId, type);
                        }
                        refreshlayout.finishRefresh(1000);
                    }
                }, 1000);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The list is not cleared here, so the new page is appended below the rows
                        // already shown.
                        page++;
                        if (erJiId == null || erJiId.equals("")) {
                            initData(yiJiId, "", type);
                        } else {
                            initData(yiJiId, erJiId, type);
                        }
                        refreshlayout.finishLoadmore(1000);
                    }
                }, 1000);
            }
        });
    }
}
