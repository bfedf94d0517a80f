/*
 * Shows the user's wrong questions as a paged list, ten per page, loaded from the
 * wrong_question_set_v2 endpoint, with pull-to-refresh and load-more. initView reads the intent
 * extras, finds the views and requests page 1, and initFresh wires the two gestures. Every
 * response is appended to the shared cuoTiList, which the adapter wraps, so pages pile up until a
 * refresh clears it. Tapping an item opens CuoTiInfoActivity and sets httpDataType to 1, so that
 * each later onResume reloads from page 1 after 500 ms if saveKeChengId is set.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.CuoTiListBean;
import com.belrobex.belrobex.model.tiku.TiKuHomeBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.tiku.CuoTiListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class CuoTiListActivity extends BaseActivity {
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    /**
     * Only llBackBtn is bound by ButterKnife; these views are looked up with findViewById in
     * initView.
     */
    TextView tvTabTitle;
    SmartRefreshLayout refreshLayout;
    LinearLayout llNoData;
    TextView tv_data_content;
    RecyclerView zhangJieRecyView;
    CuoTiListAdapter cuoTiListAdapter;
    Unbinder unbinder;
    String erJiId = null;
    /**
     * A non-null value here is required for onResume to reload the list.
     */
    String saveKeChengId = null;
    List<CuoTiListBean.DataBean.ListBean> cuoTiList = new ArrayList<>();
    /**
     * 0 until an item is tapped, then 1 for the rest of the activity's life; onResume reloads only
     * when it is 1.
     */
    int httpDataType = 0;
    //页码
    int pagesize = 10;
    /**
     * One-based page number sent as "page"; refresh and resume reset it to 1, and load-more adds
     * 1.
     */
    int page = 1;
    /**
     * The server's data.total, kept as a string and passed on to the detail screen.
     */
    String total = "";
    /**
     * Set only when a page comes back empty while items are already loaded. Load-more stops when
     * the list size equals it; it starts at 0, so with nothing loaded load-more ends at once.
     */
    int totalSize;
    /**
     * 0 means the request shows the loading dialog (first load, refresh); 1 means a silent
     * load-more.
     */
    int descData = 0;
    /**
     * Holds the latest loading dialog; it is dismissed on error, 1 s after a response, and in
     * onDestroy.
     */
    Dialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds llBackBtn and its click handler through CuoTiListActivity_ViewBinding; the
        // returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        // Dismissing here keeps the loading dialog from outliving the activity's window.
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cuo_ti_list;
    }

    @Override
    public void initView() {
        // The list starts empty, so the first response fills it from scratch.
        cuoTiList.clear();
        erJiId = getIntent().getStringExtra("erJiId");
        saveKeChengId = getIntent().getStringExtra("saveKeChengId");
        llNoData = findViewById(R.id.ll_no_data_all);
        tv_data_content = findViewById(R.id.tv_data_content);
        tvTabTitle = findViewById(R.id.tv_tab_title);
        zhangJieRecyView = findViewById(R.id.zhang_jie_recyView);
        refreshLayout = findViewById(R.id.refreshLayout);

        tvTabTitle.setText("错题助手");
        // Runs with page 1 and descData 0, so the loading dialog shows.
        initCuoTiListData(erJiId, saveKeChengId);

        initFresh();
    }

    @Override
    protected void onResume() {
        // The reload does not reset descData, so whether the dialog shows depends on the last
        // request.
        if (httpDataType == 1) {
            if (saveKeChengId != null) {
                resumeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        refreshLayout.setNoMoreData(false);
                        cuoTiList.clear();
                        initCuoTiListData(erJiId, saveKeChengId);
                    }
                }, 500);
            }
        }
        super.onResume();
    }

    Handler resumeHandler = new Handler();

    @Override
    protected void onPause() {
        // Drops a pending resume reload so it cannot fire while the activity is paused.
        resumeHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void initCuoTiListData(String erJiId, String saveKeChengId) {
        if (descData == 0) {
            // The dialog cannot be cancelled by touch or back and does not dim the screen.
            dialog = DialogUIUtils.showLoading(this, "加载中...", false, true, false, false).show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setDimAmount(0.0f);
        }
        // The adapter is built for page 1 only. It wraps cuoTiList, so earlier pages stay in
        // the list.
        if (cuoTiListAdapter == null || page == 1) {
            cuoTiListAdapter = new CuoTiListAdapter(this, cuoTiList);
            zhangJieRecyView.setLayoutManager(new LinearLayoutManager(this));
            zhangJieRecyView.setNestedScrollingEnabled(false);
            zhangJieRecyView.setFocusable(false);
            zhangJieRecyView.setAdapter(cuoTiListAdapter);
        }
        // Re-registered on every request, on whichever adapter is current.
        cuoTiListAdapter.setOnClickListener(new CuoTiListAdapter.OnClickListener() {
            @Override
            public void setOnClickListener(int i, String id) {
                // Clears the stored "error_question_data" before the detail screen opens.
                PrettyBoy.remove(CuoTiListActivity.this, "error_question_data");
                httpDataType = 1;
                // Splits the overall index into page and offset. For i = 23: mod = 2, p = 3, so
                // vaule = "3" (one-based page), position = "3", tiNum = "24".
                int mod = i / pagesize;
                int p = i - mod * pagesize;
                String vaule = String.valueOf(mod + 1);
                String position = String.valueOf(p);
                Intent intent = new Intent(CuoTiListActivity.this, CuoTiInfoActivity.class);
                intent.putExtra("shiTiId", id);
                intent.putExtra("vaule", vaule);
                intent.putExtra("tiNum", (i + 1) + "");
                intent.putExtra("position", position + "");
                intent.putExtra("total", total);
                intent.putExtra("openType", "1");
                startActivity(intent);
            }
        });
        // The token comes from preferences, with null as the default, and is sent with a "Bearer-"
        // prefix.
        String token = PrettyBoy.getString(this, "token", null);
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        OkHttpUtils
                .get()
                .url(URL.wrong_question_set_v2)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only requests that showed the dialog close it, one second after the
                        // response arrives.
                        if (descData == 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            }, 1000);
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.optString("code");
                            // Any code other than "1" shows the server message and stops.
                            // Unparseable JSON is logged and also stops.
                            if (!code.equals("1")) {
                                // Error responses are read as TiKuHomeBean only to get the message
                                // to show.
                                TiKuHomeBean tiKuHomeBean = new Gson().fromJson(response, TiKuHomeBean.class);
                                PrettyBoy.showShortToastCenter(CuoTiListActivity.this, tiKuHomeBean.getMessage());
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // The response is parsed a second time into the list model, and the code
                        // is checked again.
                        CuoTiListBean cuoTiListBean = new Gson().fromJson(response, CuoTiListBean.class);
                        if (cuoTiListBean.getCode() == 1) {
                            total = cuoTiListBean.getData().getTotal();
                            // A non-empty page is appended to what earlier pages already loaded.
                            if (cuoTiListBean.getData().getList().size() > 0) {
                                zhangJieRecyView.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                for (int i = 0; i < cuoTiListBean.getData().getList().size(); i++) {
                                    cuoTiList.add(cuoTiListBean.getData().getList().get(i));
                                }
                                cuoTiListAdapter.getData(cuoTiList);
                                cuoTiListAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page after earlier ones marks the end. totalSize stores
                                // the count, so the next load-more stops without a request.
                                if (cuoTiList.size() > 0) {
                                    totalSize = cuoTiList.size();
                                    zhangJieRecyView.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                    cuoTiListAdapter.getData(cuoTiList);
                                    cuoTiListAdapter.notifyDataSetChanged();
                                } else {
                                    // Nothing was loaded at all. The refresh layout is hidden too,
                                    // so neither gesture can retry from this state.
                                    llNoData.setVisibility(View.VISIBLE);
                                    tv_data_content.setText("暂无错题记录");
                                    zhangJieRecyView.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.GONE);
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
                // A delay of 0 defers the work to the next pass of the message queue, after the
                // gesture callback returns.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        page = 1;
                        refreshLayout.setNoMoreData(false);
                        cuoTiList.clear();
                        // Resets descData so the refresh shows the loading dialog.
                        descData = 0;
                        initCuoTiListData(erJiId, saveKeChengId);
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
                        refreshLayout.finishRefresh();
                        // The page is raised before the check. Example: 20 items are loaded and
                        // page 3 returns empty, so totalSize is 20; the next load-more moves to
                        // page 4, finds 20 == 20 and only sets no-more-data.
                        page = page + 1;
                        if (cuoTiList.size() == totalSize) {
                            refreshLayout.setNoMoreData(true);
                        } else {
                            descData = 1;
                            initCuoTiListData(erJiId, saveKeChengId);
                        }
                        refreshlayout.finishLoadmore(0);
                    }
                }, 0);
            }
        });
    }

    /**
     * Reached through the debouncing listener set up in CuoTiListActivity_ViewBinding.
     */
    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
        finish();
    }


}
