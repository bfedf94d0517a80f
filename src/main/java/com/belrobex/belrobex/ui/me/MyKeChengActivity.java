/*
 * Shows the user's courses as a paged list with pull-to-refresh and load-more, and opens a
 * course's detail screen when an item is tapped. initAdapter and initFresh, called from onCreate,
 * use views that only initView assigns, so initView must have run before them. Every request goes
 * through initData, which reads the shared page counter, shows a blocking loading dialog and
 * appends the returned page to dataList. The last parsed response, kept in bean, decides whether
 * load-more asks for another page.
 */
package com.belrobex.belrobex.ui.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.belrobex.belrobex.model.me.MyKeChengListBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.base.MyApplication;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.me.MyKeChengListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

/**
 * @Describe:我的课程
 */
public class MyKeChengActivity extends BaseActivity {
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;

    /**
     * Binding from ButterKnife.bind in onCreate; it covers only the back button and is released in
     * onDestroy.
     */
    Unbinder unbinder;

    RecyclerView myKeChengRecyView;
    MyKeChengListAdapter adapter;
    SmartRefreshLayout refreshLayout;
    /**
     * Accumulates every page loaded since the last reset; the adapter receives this same list
     * instance, so clearing or appending here changes what it shows once it is notified.
     */
    List<MyKeChengListBean.DataBean> dataList = new ArrayList<>();
    /**
     * One-based page number sent with each request; reset to 1 by initView and by refresh, raised
     * by one per load-more.
     */
    int page = 1;
    int pagesize = 10;
    /**
     * Last parsed response, null until the first one arrives; load-more reads its data size to
     * decide whether to request another page.
     */
    MyKeChengListBean bean = null;
    LinearLayout llYesData;
    LinearLayout llNoDataAll;
    TextView tv_data_content;
    /**
     * Loading dialog of the most recent request, kept so the callbacks and onDestroy can dismiss
     * it.
     */
    Dialog dialog=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        initAdapter();
        initFresh();
    }

    @Override
    public void onDestroy() {
        // The dialog is otherwise dismissed only when the request ends. Dismissing it here keeps
        // it from outliving the activity's window.
        unbinder.unbind();
        if (dialog!=null){
            dialog.dismiss();
        }
        super.onDestroy();

    }


    @Override
    public void initView() {
        // These views are found by id rather than bound by ButterKnife; initAdapter and initFresh
        // use myKeChengRecyView and refreshLayout, so this lookup has to happen before them.
        llYesData=findViewById(R.id.ll_yes_data);
        llNoDataAll=findViewById(R.id.ll_no_data_all);
        tv_data_content=findViewById(R.id.tv_data_content);
        myKeChengRecyView=findViewById(R.id.my_ke_cheng_recyView);
        refreshLayout=findViewById(R.id.refreshLayout);

        //加载数据
        dataList.clear();
        // Starting from page 1 with an empty list means rerunning initView reloads the first page
        // instead of appending duplicates.
        page = 1;
        initData();
    }

    //初始化数据
    private void initData() {
        // The dialog cannot be cancelled by touch or back. It stays until a response arrives, the
        // request fails or the activity is destroyed.
        dialog= DialogUIUtils.showLoading(this, "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        String token = PrettyBoy.getString(this, "token", null);
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));


        // Posts page and pagesize as form parameters with the stored token in the Authori-zation
        // header.
        OkHttpUtils.post()
                .url(URL.Mycourse)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // After the base handler runs, the dialog is dismissed and the list and views are
                // left as they were.
                super.onError(call, e, id);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (dialog!=null){
                    dialog.dismiss();
                }
                // A first pass with JSONObject checks the code field before Gson parses; any code
                // other than "1" shows the server's message and returns, leaving bean, the list
                // and the views unchanged.
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    if (!code.equals("1")) {
                        String message = object.optString("message");
                        PrettyBoy.showShortToastCenter(MyApplication.getContext(), message);
                        return;
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and the response is not parsed further.
                    e.printStackTrace();
                    return;
                }

                bean = new Gson().fromJson(response, MyKeChengListBean.class);
                if (bean.getCode().equals("1")) {
                    // A non-empty page is appended and load-more is re-enabled; for example, two
                    // full pages of 10 leave 20 items in dataList.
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
                        // An empty page after earlier pages keeps the loaded items and marks the
                        // end of data; an empty first page shows the no-courses message instead.
                        if (dataList.size() > 0) {
                            refreshLayout.setNoMoreData(true);
                            llNoDataAll.setVisibility(View.GONE);
                            llYesData.setVisibility(View.VISIBLE);
                            adapter.getData(dataList);
                            adapter.notifyDataSetChanged();
                        } else {
                            llNoDataAll.setVisibility(View.VISIBLE);
                            tv_data_content.setText("您还没有购买课程");
                            llYesData.setVisibility(View.GONE);
                        }
                    }
                } else {
                    llNoDataAll.setVisibility(View.VISIBLE);
                    tv_data_content.setText("您还没有购买课程");
                    llYesData.setVisibility(View.GONE);
                    PrettyBoy.showShortToastCenter(MyKeChengActivity.this, bean.getMessage());
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new MyKeChengListAdapter(this, dataList);
        myKeChengRecyView.setLayoutManager(new LinearLayoutManager(this));
        myKeChengRecyView.setAdapter(adapter);
        // Tapping an item opens the course detail screen with the item's course id in the
        // keChengId extra.
        adapter.setOnItemClickListener(new MyKeChengListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, String kecheng_id) {
                Intent intent = new Intent(MyKeChengActivity.this, KeChengInfoActivity.class);
                intent.putExtra("keChengId", kecheng_id);
                startActivity(intent);
            }
        });
    }

    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The zero delay defers the work to a later pass of the UI thread's queue.
                // finishRefresh(0) closes the header at once without waiting for the response; the
                // loading dialog covers the wait.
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
                        // With pagesize 10, a last page of more than 9 items was full, so more may
                        // follow. Example: 10 items moves page from 1 to 2 and requests again; 6
                        // items marks no more data without a request.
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
        return R.layout.activity_my_ke_cheng;
    }
}
