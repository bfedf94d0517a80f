/*
 * Lists the user's saved questions in pages of ten and opens the detail screen for one when
 * tapped. Each onResume clears the list, resets to page 1 and, after a 500 ms delay that onPause
 * cancels, posts a request with type "2". Pull-to-refresh does the same at once, while load-more
 * advances page and appends. The methods share page, descData (0 means show a loading dialog),
 * totalSize and shouCangList, which the adapter displays. initView must run before onResume,
 * because onResume uses refreshLayout.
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
import com.belrobex.belrobex.model.tiku.ShouCangListBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.tiku.ShouCangListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class ShouCangListActivity extends BaseActivity {

    /**
     * Only llBackBtn and the back click are wired by the binder; the other views are looked up in
     * initView.
     */
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    RecyclerView zhangJieRecyView;
    SmartRefreshLayout refreshLayout;
    TextView tvTabTitle;
    TextView tv_data_content;
    LinearLayout llNoData;
    Unbinder unbinder;
    ShouCangListAdapter shouCangListAdapter;
    /**
     * One list shared with the adapter; pages are appended to it, and it is cleared before every
     * reload from page 1.
     */
    List<ShouCangListBean.DataBean.ListBean> shouCangList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shou_cang_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind returns the Unbinder that onDestroy releases.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        // The loading dialog can still be showing if the screen closes before its delayed dismiss
        // runs.
        if (dialog!=null){
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 0 makes the next fetch open and later close the loading dialog. Load-more sets 1 and only
     * pull-to-refresh sets 0 again, so a reload from onResume after a load-more shows no dialog.
     */
    int descData = 0;
    int pagesize = 10;
    int page = 1;
    /**
     * Server total from the last successful response, passed on to the detail screen as text.
     */
    String total = "";

    @Override
    public void initView() {
        shouCangList.clear();
        llNoData = findViewById(R.id.ll_no_data_all);
        tv_data_content = findViewById(R.id.tv_data_content);
        refreshLayout = findViewById(R.id.refreshLayout);
        zhangJieRecyView = findViewById(R.id.zhang_jie_recyView);
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvTabTitle.setText("我的收藏");
        initFresh();
    }

    @Override
    protected void onResume() {
        shouCangList.clear();
        page = 1;
        // Clears any earlier no-more-data state so load-more works again from page 1.
        refreshLayout.setNoMoreData(false);
        // The fetch starts 500 ms later; if onPause runs first it removes this callback and no
        // request is made.
        resumeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initShouCangData("2");
            }
        }, 500);
        super.onResume();
    }

    Handler resumeHandler = new Handler();

    @Override
    protected void onPause() {
        // Removes only callbacks posted on resumeHandler; the dismiss posted in onResponse uses
        // its own Handler and still runs.
        resumeHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    Dialog dialog = null;

    private void initShouCangData(String type) {
        if (descData == 0) {
            // The user cannot cancel the dialog, so it stays up until onError or the delayed
            // dismiss in onResponse.
            dialog = DialogUIUtils.showLoading(this, "加载中...", false, true, true, false).show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setDimAmount(0.0f);
        }

        // The adapter and layout manager are created for page 1 only. The adapter
        // wraps shouCangList.
        if (shouCangListAdapter == null || page == 1) {
            shouCangListAdapter = new ShouCangListAdapter(this, shouCangList);
            zhangJieRecyView.setLayoutManager(new LinearLayoutManager(this));
            zhangJieRecyView.setNestedScrollingEnabled(false);
            zhangJieRecyView.setFocusable(false);
            zhangJieRecyView.setAdapter(shouCangListAdapter);
        }
        // Set on every call; on later pages it replaces the listener on the same adapter.
        shouCangListAdapter.setOnClickListener(new ShouCangListAdapter.OnClickListener() {
            @Override
            public void setOnClickListener(int p, String id) {
                PrettyBoy.remove(ShouCangListActivity.this, "shou_cang_data");

                //页码
                int x = p / 10;
                String vaule = String.valueOf(x + 1);
                //位置
                int y = p - (x * 10);
                String position = String.valueOf(y);
                Intent intent = new Intent(ShouCangListActivity.this, TiKuShouCangActivity.class);
                intent.putExtra("shiTiId", id);
                intent.putExtra("vaule", vaule);
                intent.putExtra("tiNum", "" + (p + 1));
                intent.putExtra("position", "" + position);
                intent.putExtra("total", total);
                intent.putExtra("openType", "2");
                startActivity(intent);

            }
        });

        String token = PrettyBoy.getString(this, "token", null);
        // 创建Map
        Map<String, String> map = new HashMap<>();
        // page is read when the request is built, so callers set it before calling.
        map.put("type", type);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));

        OkHttpUtils.post().url(URL.ti_ku_collection).params(map).addHeader("Authori-zation", "Bearer-" + token).build().execute(new OkhttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors close the dialog at once and change no list state, so page stays advanced
                // after a failed load-more.
                super.onError(call, e, id);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // On success the dialog closes 1000 ms later, and only for fetches that opened it.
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
                // A code other than "1" shows the server message and stops. A body that is not
                // JSON is logged and dropped.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String message = jsonObject.optString("message");
                    if (!code.equals("1")) {
                        PrettyBoy.showShortToastCenter(ShouCangListActivity.this, message);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Parsed a second time, now into the bean, once the code check above has passed.
                ShouCangListBean shouCangListBean = new Gson().fromJson(response, ShouCangListBean.class);
                if (shouCangListBean.getCode() == 1) {
                    total = shouCangListBean.getData().getTotal();
                    if (shouCangListBean.getData().getList().size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        zhangJieRecyView.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                        // Items are appended, so the list holds every page fetched since the last
                        // reset.
                        for (int i = 0; i < shouCangListBean.getData().getList().size(); i++) {
                            shouCangList.add(shouCangListBean.getData().getList().get(i));
                        }
                        shouCangListAdapter.getData(shouCangList);
                        shouCangListAdapter.notifyDataSetChanged();
                    } else {
                        if (shouCangList.size() > 0) {
                            // An empty page after items were loaded marks the end: totalSize
                            // records the count that load-more compares against.
                            totalSize = shouCangList.size();
                            zhangJieRecyView.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            shouCangListAdapter.getData(shouCangList);
                            shouCangListAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page also hides the refresh layout. A later non-empty
                            // page makes it visible again.
                            llNoData.setVisibility(View.VISIBLE);
                            tv_data_content.setText("暂无试题收藏");
                            zhangJieRecyView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.GONE);
                        }

                    }

                }
            }
        });
    }

    /**
     * Stays 0 until some page comes back empty after items were loaded.
     */
    int totalSize;

    private void initFresh() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Posted with zero delay, so the reload runs on a later pass of the main loop
                // rather than inside the callback.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        // Resets paging and turns the loading dialog back on before fetching page
                        // 1.
                        page = 1;
                        refreshLayout.setNoMoreData(false);
                        shouCangList.clear();
                        descData = 0;
                        initShouCangData("2");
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
                        refreshLayout.finishRefresh();
                        // page advances before the end check, even when no request follows. With
                        // 25 items loaded, page 4 comes back empty and sets totalSize = 25; the
                        // next load-more makes page 5, finds 25 == 25 and sets no more data.
                        page = page + 1;
                        // While totalSize is still 0, any non-empty list keeps loading.
                        if (shouCangList.size() != totalSize) {
                            descData = 1;
                            initShouCangData("2");
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                        refreshlayout.finishLoadmore(0);

                    }
                }, 0);
            }
        });

    }

    /**
     * Bound by the binder to the back row.
     */
    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
        finish();
    }
}
