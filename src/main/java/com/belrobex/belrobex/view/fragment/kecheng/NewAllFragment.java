/*
 * Lists courses filtered by two category ids and a type, fetched page by page from
 * URL.ke_cheng_index into a RecyclerView with pull-to-refresh and load-more. lazyLoad and
 * onRefresh reset page to 1 and clear keChengList before calling initData, while onLoadmore raises
 * page first. initData sends the current page, and its callback appends to keChengList or switches
 * to the no-data view, lowering page again when a response fails. The dialog field is shared with
 * onDestroy, and other code can reach the live fragment through the static instance.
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

public class NewAllFragment extends LazyLoadFragment {

    AllKeChengAdapter allKeChengAdapter;

    /**
     * Courses from all pages loaded since the last reset; the adapter receives this same list
     * through getData.
     */
    List<KeChengListBean.DataBean> keChengList = new ArrayList<>();
    RecyclerView orderRecyView;
    Unbinder unbinder;

    @BindView(R.id.ll_yes_data)
    LinearLayout llYesData;
    @BindView(R.id.ll_no_data_all)
    LinearLayout llNoDataAll;

    String yiJiId = "";
    String erJiId = "";
    /**
     * -1 until lazyLoad reads the argument; Bundle.getInt yields 0 when the key is absent.
     */
    int type = -1;

    /**
     * Sent with every request as the page size.
     */
    int pagesize = 10;
    /**
     * 1-based page requested next; page == 1 also decides whether initData builds a new adapter
     * and whether the response replaces the list.
     */
    int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Dialog dialog = null;

    @Override
    protected int setContentView() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void lazyLoad() {
        // orderRecyView has no @BindView, so initData depends on this lookup having run.
        orderRecyView = findViewById(R.id.order_recyView);
        yiJiId = getArguments().getString("yiJiId");
        erJiId = getArguments().getString("erJiId");
        type = getArguments().getInt("type");
        keChengList.clear();
        // Clears the list and restarts at page 1 so every first load begins empty.
        page = 1;
        initData(yiJiId, erJiId == null ? "" : erJiId, type);
    }

    public static NewAllFragment instance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initFresh();
        instance = this;
        return view;
    }

    @Override
    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Cleared only while it still points here, so destroying an older instance leaves a newer
        // one reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * A call for the first page creates a new adapter and sets it on the RecyclerView; every call
     * then requests the current page. Tapping an item opens the course detail with its id as
     * "keChengId".
     */
    public void initData(String yiJiId, String erJiId, int type) {
        // A first-page load replaces the adapter, so rows of the previous one disappear until the
        // response supplies new data.
        if (page == 1) {
            allKeChengAdapter = new AllKeChengAdapter(getActivity());
            orderRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
            orderRecyView.setAdapter(allKeChengAdapter);

            allKeChengAdapter.setOnClickListener(new AllKeChengAdapter.OnClickListener() {
                @Override
                public void setOnClickListener(int position, String id, String pay_money) {
                    Intent intent = new Intent(getActivity(), KeChengInfoActivity.class);
                    intent.putExtra("keChengId", id);

                    startActivity(intent);

                }
            });
        }

        // The dialog cannot be cancelled by the user. It closes only in onResponse, onError or onDestroy.
        dialog = DialogUIUtils.showLoading(getActivity(), "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        // These ids come from the arguments; a null or empty erJiId is sent as "".
        map.put("class_one", yiJiId);
        map.put("class_two", erJiId);
        map.put("type", String.valueOf(type));

        OkHttpUtils.post().url(URL.ke_cheng_index).params(map).build().execute(new OkhttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the dialog is dismissed; page and keChengList keep their values.
                super.onError(call, e, id);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("chen", "课程列表————————" + response);
                if (dialog != null) {

                    dialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.optString("code").equals("1")) {
                        String msg = jsonObject.optString("message");
                        PrettyBoy.showShortToastCenter(getActivity(), msg);
                        // Rolling page back makes the next load-more request the same page again.
                        // Example: a failed page 3 leaves page at 2, and the next load-more raises
                        // it to 3 again.
                        if (page > 1) {
                            page = page - 1;
                        }
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (page > 1) {
                        page = page - 1;
                    }
                    return;
                }
                KeChengListBean bean = new Gson().fromJson(response, KeChengListBean.class);
                if (bean.getCode().equals("1")) {
                    if (bean.getData().size() > 0) {

                        // A non-empty page 1 clears keChengList first; later pages are appended.
                        // For example, a page 2 with 10 items adds those 10 to page 1's items.
                        if (page == 1) {
                            keChengList.clear();
                        }
                        orderRecyView.setVisibility(View.VISIBLE);
                        llYesData.setVisibility(View.VISIBLE);
                        llNoDataAll.setVisibility(View.GONE);
                        // Re-enables load-more after an earlier empty page set no-more-data.
                        refreshLayout.setNoMoreData(false);

                        for (int i = 0; i < bean.getData().size(); i++) {
                            keChengList.add(bean.getData().get(i));
                        }
                        allKeChengAdapter.getData(keChengList);
                        allKeChengAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page after earlier pages marks the end of data but keeps the
                        // loaded rows visible; only an empty result with no rows shows the no-data
                        // view.
                        if (keChengList.size() > 0) {
                            refreshLayout.setNoMoreData(true);
                            orderRecyView.setVisibility(View.VISIBLE);
                            llYesData.setVisibility(View.VISIBLE);
                            llNoDataAll.setVisibility(View.GONE);
                            allKeChengAdapter.getData(keChengList);
                            allKeChengAdapter.notifyDataSetChanged();

                        } else {
                            orderRecyView.setVisibility(View.GONE);
                            llYesData.setVisibility(View.GONE);
                            llNoDataAll.setVisibility(View.VISIBLE);
                            return;

                        }

                    }
                }


            }
        });

    }

    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload starts 1000 ms after the pull gesture.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The three branches differ only in the second id passed: erJiId when
                        // non-empty, otherwise "". Each clears the list and restarts at page 1.
                        if (erJiId != null) {
                            if (!erJiId.equals("")) {
                                keChengList.clear();
                                page = 1;
                                initData(yiJiId, erJiId, type);

                            } else {
                                keChengList.clear();
                                page = 1;
                                initData(yiJiId, "", type);

                            }
                        } else {
                            keChengList.clear();
                            page = 1;
                            initData(yiJiId, "", type);


                        }
                        // Called right after the request is sent, not when it returns, so the
                        // refresh indicator ends about 1000 ms later regardless of the response.
                        refreshlayout.finishRefresh(1000);
                    }
                }, 1000);
            }
        });

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is raised before the request; the response callback lowers it again
                        // on failure.
                        page = page + 1;

                        if (erJiId != null) {
                            if (!erJiId.equals("")) {
                                initData(yiJiId, erJiId, type);

                            } else {
                                initData(yiJiId, "", type);
                            }
                        } else {
                            initData(yiJiId, "", type);
                        }
                        // Ends the load-more indicator after 1000 ms, independent of the response.
                        refreshlayout.finishLoadmore(1000);
                    }
                }, 1000);
            }
        });
    }

}
