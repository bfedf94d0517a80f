/*
 * Shows a course ranking. initView sets up the list over an empty backing list, then initData
 * posts to URL.TopList and, on success, refills that list and redraws it. Tapping a row opens
 * KeChengInfoActivity with the row's id as "keChengId". The adapter and the request share the
 * list, so it is cleared and refilled in place rather than replaced.
 */
package com.belrobex.belrobex.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.home.TopBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.home.TopListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The whole ranking list of the home page's "更多" (URL.TopList); a row opens that course.
 */
public class HomeTopActivity extends BaseActivity {
    TextView tvTabTitle;
    RecyclerView topRecyView;
    /**
     * Created once and handed to TopListAdapter; every later load changes this same instance.
     */
    List<TopBean.DataBean> list = new ArrayList<>();
    TopListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_top;
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        topRecyView = findViewById(R.id.top_recy_view);
        findViewById(R.id.ll_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTabTitle.setText("排行榜");

        adapter = new TopListAdapter(HomeTopActivity.this, list);
        topRecyView.setLayoutManager(new LinearLayoutManager(HomeTopActivity.this));
        topRecyView.setAdapter(adapter);
        adapter.setOnItemInfoClickListener(new TopListAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(int position, String id) {
                Intent intent = new Intent(HomeTopActivity.this, KeChengInfoActivity.class);
                intent.putExtra("keChengId", id);
                startActivity(intent);
            }
        });
        // Called after the adapter is attached, so the reply always has an adapter to update.
        initData();
    }

    private void initData() {
        OkHttpUtils
                .post()
                .url(URL.TopList)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        // A first parse only checks the status. Any code other than "1" shows the
                        // server's message centered and stops. A body that is not JSON is logged
                        // and ignored, with no message to the user.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (!jsonObject.optString("code").equals("1")) {
                                PrettyBoy.showShortToastCenter(HomeTopActivity.this, jsonObject.optString("message"));
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Parsed a second time into TopBean to get typed rows; by this point the
                        // code is already known to be "1".
                        TopBean bean = new Gson().fromJson(response, TopBean.class);
                        if (bean.getCode().equals("1")) {
                            // Clearing before adding keeps a reload from duplicating rows: with 10
                            // old rows and 8 new ones, 8 remain.
                            list.clear();
                            list.addAll(bean.getData());
                            adapter.getData(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
