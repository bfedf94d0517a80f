/*
 * Lists courses page by page, filtered by the yiJiId, erJiId and type arguments, with
 * pull-to-refresh and load-more. lazyLoad and refresh both clear keChengList and set page to 1
 * before calling initData; load-more raises page and keeps the list. initData posts the page
 * request and shows a loading dialog. On success, its callback appends the new items and re-sends
 * the full list to the adapter. The fields page, keChengList, the adapter and the dialog are
 * shared between the UI handlers and the callbacks, and page is stepped back when a response
 * reports an error.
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

import androidx.annotation.Nullable;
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

public class VipFragment extends LazyLoadFragment {
    /**
     * Result of ButterKnife.bind in onCreateView; its unbind clears the three bound views.
     */
    Unbinder unbinder;
    /**
     * Found by id in lazyLoad rather than bound, so it is null until lazyLoad has run.
     */
    RecyclerView orderRecyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    AllKeChengAdapter allKeChengAdapter;
    @BindView(R.id.ll_yes_data)
    LinearLayout llYesData;
    @BindView(R.id.ll_no_data_all)
    LinearLayout llNoDataAll;
    /**
     * Accumulates items across pages since the last reset; the adapter always receives this full
     * list.
     */
    List<KeChengListBean.DataBean> keChengList = new ArrayList<>();
    String yiJiId = "";
    /**
     * May be null when the argument is absent; every request path then sends class_two as an empty
     * string.
     */
    String erJiId = "";
    int type = -1;
    int pagesize = 10;
    /**
     * Starts at 1; load-more raises it before the request, and a failing response steps it back,
     * never below 1.
     */
    int page = 1;
    /**
     * Only the newest loading dialog is kept, since each initData call overwrites this field.
     */
    Dialog dialog=null;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Has to run before initFresh, because initFresh uses the bound refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        initFresh();
        return view;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_all_order;
    }
    @Override
    public void onDestroy() {
        // Closes a loading dialog left open when the fragment is destroyed while a request is
        // still pending.
        if(dialog!=null){
            dialog.dismiss();
        }

        super.onDestroy();
    }
    @Override
    protected void lazyLoad() {
        orderRecyView = findViewById(R.id.order_recyView);
        // Requires arguments carrying yiJiId, erJiId and type; without a Bundle this throws, and
        // an absent type gives 0.
        yiJiId = getArguments().getString("yiJiId");
        erJiId = getArguments().getString("erJiId");
        type = getArguments().getInt("type");
        // Resetting here means each lazy load begins at page 1 with an empty list and a newly
        // built adapter.
        keChengList.clear();
        page = 1;
        initData(yiJiId, erJiId == null ? "" : erJiId, type);

    }

    /**
     * Sends one page request as form params, rebuilds the adapter and click handler for the first
     * page and shows the loading dialog each time.
     */
    public void initData(String class_one, String class_two, int type) {
        // A fresh adapter is made only for the first page. Later pages reuse it with the whole keChengList.
        if (page == 1) {
            allKeChengAdapter = new AllKeChengAdapter(getActivity());
            orderRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
            orderRecyView.setAdapter(allKeChengAdapter);
            allKeChengAdapter.setOnClickListener(new AllKeChengAdapter.OnClickListener() {
                @Override
                public void setOnClickListener(int position, String keChengId, String yiJi) {
                    Intent intent=new Intent(getActivity(),KeChengInfoActivity.class);
                    intent.putExtra("keChengId",keChengId);
                    startActivity(intent);

                }
            });
        }
        dialog = DialogUIUtils.showLoading(getActivity(), "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by the user. It closes on the response, on a failed request or in onDestroy.
        dialog.setCancelable(false);
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        // Page 2 with an empty second id, for example, sends page=2, pagesize=10,
        // class_one=yiJiId, class_two="" and the type.
        map.put("class_one", class_one);
        map.put("class_two", class_two);
        map.put("type", String.valueOf(type));
        OkHttpUtils.post()
                .url(URL.ke_cheng_index).params(map)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the dialog is dismissed; page and the list stay unchanged.
                        super.onError(call, e, id);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String ress, int id) {
                        Log.e("chen", "课程列表——————" + ress);
                        // Closing first means the dialog goes away even when the body turns out to
                        // be an error or bad JSON.
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                        // A code other than "1" shows the server message as a toast; in both
                        // failure cases nothing further is processed.
                        try {
                            JSONObject jsonObject = new JSONObject(ress);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(), message);
                                // Returns page to the value before load-more, e.g. a failed page 4
                                // goes back to 3, so the next load-more repeats page 4.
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


                        // Only responses whose code passed the check above reach this parse.
                        KeChengListBean keChengListBean = new Gson().fromJson(ress, KeChengListBean.class);
                        if (keChengListBean.getCode().equals("1")) {
                            // New items are appended and load-more is allowed again.
                            if (keChengListBean.getData().size() > 0) {
                                orderRecyView.setVisibility(View.VISIBLE);
                                llYesData.setVisibility(View.VISIBLE);
                                llNoDataAll.setVisibility(View.GONE);
                                refreshLayout.setNoMoreData(false);
                                for (int j = 0; j < keChengListBean.getData().size(); j++) {
                                    keChengList.add(keChengListBean.getData().get(j));
                                }
                                allKeChengAdapter.getData(keChengList);
                                allKeChengAdapter.notifyDataSetChanged();
                            } else if (keChengList.size() > 0) {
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
                            }
                        }
                    }
                });
    }

    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // After a 1000 ms delay the list is reset and page 1 is requested;
                // finishRefresh(1000) ends the header one second later regardless of the response.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //先显示加载框的样式;
                        if (erJiId != null && !erJiId.equals("")) {
                            // The two branches differ only in whether erJiId or an empty string is
                            // sent as class_two.
                            keChengList.clear();
                            page = 1;
                            initData(yiJiId, erJiId, type);
                        } else {
                            keChengList.clear();
                            page = 1;
                            initData(yiJiId, "", type);
                        }
                        refreshlayout.finishRefresh(1000);
                    }
                }, 1000);
            }
        });
        // Stays usable until a response sets no-more-data; a later non-empty page clears that
        // state.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //先显示加载框的样式;
                        page = page + 1;
                        // page was raised just before this, so this requests the following page
                        // and keeps the items already loaded.
                        if (erJiId != null && !erJiId.equals("")) {
                            initData(yiJiId, erJiId, type);
                        } else {
                            initData(yiJiId, "", type);
                        }
                        // The footer closes one second after the request is sent, independently of
                        // when the response arrives.
                        refreshlayout.finishLoadmore(1000);
                    }
                }, 1000);
            }
        });

    }
}
