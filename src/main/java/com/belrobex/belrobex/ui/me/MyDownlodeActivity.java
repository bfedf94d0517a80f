/*
 * Lists offline downloads saved as a JSON string under the key "response". Each onResume rebuilds
 * the adapter and listeners, shows a loading dialog, and after one second parses the saved string
 * into bean, copies its entries into dataList, and shows either the list or the empty view.
 * Deleting an item removes it from bean, saves bean back under "response", and reloads. Tapping an
 * item opens MyDownlodeInfoActivity with the item's position and title. onDestroy dismisses the
 * dialog and drops any pending delayed load.
 */
package com.belrobex.belrobex.ui.me;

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
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.VideoDownlodeSanJiBean;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.me.MyDownlodeListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyDownlodeActivity extends BaseActivity {
    RecyclerView xiaZaiRecyView;
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.ll_cancel_shou_cang)
    LinearLayout llCancelShouCang;
    @BindView(R.id.tab_title)
    LinearLayout tabTitle;
    @BindView(R.id.ll_no_data_all)
    LinearLayout llNoDataAll;
    TextView tv_data_content;

    MyDownlodeListAdapter adapter;
    TextView tvTabTitle;
    Unbinder unbinder;
    VideoDownlodeSanJiBean bean;
    /**
     * The adapter holds this same list, so initData clears and refills it in place rather than
     * replacing it.
     */
    List<VideoDownlodeSanJiBean.DataBean> dataList = new ArrayList<>();
    String getData = null;
    /**
     * Kept so an earlier dialog can be dismissed before a new one is shown, and again in
     * onDestroy.
     */
    Dialog dialog = null;
    /**
     * The delayed load is posted on this handler so onDestroy can cancel it.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        if (dialog != null) dialog.dismiss();
        // Drops a pending initData so it cannot touch views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_downlode;
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        xiaZaiRecyView = findViewById(R.id.xia_zai_recy_view);
        tv_data_content = findViewById(R.id.tv_data_content);
        tvTabTitle.setText("离线下载");
        // Only a first read; initData reads the key again each time it runs.
        getData = PrettyBoy.getString(MyDownlodeActivity.this, "response", null);
    }

    private void initAdapter() {
        adapter = new MyDownlodeListAdapter(MyDownlodeActivity.this, dataList);
        xiaZaiRecyView.setLayoutManager(new LinearLayoutManager(MyDownlodeActivity.this));
        xiaZaiRecyView.setAdapter(adapter);
        //设置删除点击事件
        adapter.setOnItemDelClickListener(new MyDownlodeListAdapter.OnItemDelClickListener() {
            @Override
            public void setOnItemDelClickListener(int pos) {
                // pos indexes bean's list, which matches dataList because initData copies the
                // entries in the same order.
                bean.getData().remove(pos);
                PrettyBoy.remove(MyDownlodeActivity.this, "response");
                PrettyBoy.saveString(MyDownlodeActivity.this, "response", new Gson().toJson(bean));
                // Reloads straight from the rewritten string without the dialog or delay.
                initData();
            }
        });
        //设置条目点击事件
        adapter.setOnItemClickListener(new MyDownlodeListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int pos, String titleDesc) {
                Intent intent = new Intent(MyDownlodeActivity.this, MyDownlodeInfoActivity.class);
                // The position travels as a string, for example "2", under the key "psotion".
                intent.putExtra("psotion", "" + pos);
                intent.putExtra("titleDesc", titleDesc);
                startActivity(intent);
            }
        });

        // onResume can run many times, so any earlier dialog is closed before a new one replaces
        // the reference.
        if (dialog != null) dialog.dismiss();
        dialog = DialogUIUtils.showLoading(MyDownlodeActivity.this, "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by the user; only initData or onDestroy dismisses it.
        dialog.setCancelable(false);
        // The load waits 1000 ms after the dialog appears, then runs initData on the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 1000);

    }

    private void initData() {
        getData = PrettyBoy.getString(MyDownlodeActivity.this, "response", null);
        // A null string means nothing was ever saved, which leads to the same empty view as an
        // empty list.
        if (getData != null) {
            if (dialog != null) dialog.dismiss();
            bean = new Gson().fromJson(getData, VideoDownlodeSanJiBean.class);
            if (bean.getData().size() > 0) {
                PrettyBoy.remove(MyDownlodeActivity.this, "data");
                xiaZaiRecyView.setVisibility(View.VISIBLE);
                llNoDataAll.setVisibility(View.GONE);
                dataList.clear();
                // Copies each entry, so 3 saved downloads give dataList 3 items in the same order.
                for (int i = 0; i < bean.getData().size(); i++) {
                    dataList.add(bean.getData().get(i));
                }
                adapter.getData(dataList);
                adapter.notifyDataSetChanged();
            } else {
                xiaZaiRecyView.setVisibility(View.GONE);
                llNoDataAll.setVisibility(View.VISIBLE);
                tv_data_content.setText("暂无下载课程");
            }

            // Runs for both branches, so "data" always mirrors bean's current list; an empty list
            // is saved as "[]".
            PrettyBoy.saveString(MyDownlodeActivity.this, "data", new Gson().toJson(bean.getData()));
        } else {
            if (dialog != null) dialog.dismiss();
            xiaZaiRecyView.setVisibility(View.GONE);
            llNoDataAll.setVisibility(View.VISIBLE);
            tv_data_content.setText("暂无下载课程");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling this on every resume makes the list reload after returning from the info screen
        // or elsewhere.
        initAdapter();
    }

    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
        finish();
    }
}
