/*
 * Shows a help-center list. initView looks up the title and RecyclerView and sets the title, then
 * initAdapter attaches a HelpCenterAdapter over the shared list. initData then posts to the
 * help-center endpoint with the stored token. A response whose code is "1" is parsed with Gson,
 * its items replace the list contents, and the adapter redraws. ButterKnife binds the back button
 * in onCreate and releases it in onDestroy, and tapping that button finishes the screen.
 */
package com.belrobex.belrobex.ui.me;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.HelpCenterBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.me.HelpCenterAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BangCenterActivity extends BaseActivity {


    /**
     * The only ButterKnife-bound view here; the title and list views are looked up by hand in
     * initView.
     */
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    TextView tvTabTitle;
    /**
     * Comes from ButterKnife.bind in onCreate and is released once in onDestroy.
     */
    Unbinder unbinder;
    RecyclerView recyHelpView;
    HelpCenterAdapter adapter;
    /**
     * The adapter holds this same list object, so initData refills it in place rather than
     * replacing it.
     */
    List<HelpCenterBean.DataBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_bang_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Needs recyHelpView already set by initView; the request is started last, so the adapter
     * exists by the time the response refreshes it.
     */
    private void initAdapter() {
        adapter = new HelpCenterAdapter(BangCenterActivity.this, list);
        recyHelpView.setLayoutManager(new LinearLayoutManager(this));
        recyHelpView.setAdapter(adapter);
        initData();
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        recyHelpView = findViewById(R.id.recy_help_view);
        tvTabTitle.setText("帮助中心");
        initAdapter();
    }

    private void initData() {
        // With no stored token the null default is concatenated, giving the header value
        // "Bearer-null".
        String token = PrettyBoy.getString(BangCenterActivity.this, "token", null);
        OkHttpUtils.post()
                .url(URL.helpCenter)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("chen", "帮助中心————" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when "code" is absent, which lands in the catch and ends
                    // the callback without touching the list.
                    String status = jsonObject.getString("code");
                    if (!status.equals("1")) {
                        String message = jsonObject.getString("message");
                        PrettyBoy.showShortToastCenter(BangCenterActivity.this, message);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Reached only when code is "1"; a JSONException in the check above returns early.
                HelpCenterBean access = new Gson().fromJson(response, HelpCenterBean.class);
                // Here the code is compared as a number; null or empty data leaves the current
                // list as it is.
                if (access.getCode() == 1 && access.getData() != null && access.getData().size() > 0) {
                    // Clearing first keeps a repeat load from doubling the rows.
                    list.clear();
                    for (int i = 0; i < access.getData().size(); i++) {
                        list.add(access.getData().get(i));
                    }
                    // The same list reference is handed back, and notifyDataSetChanged redraws
                    // every row rather than a range.
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }


    @OnClick(R.id.ll_back_btn)
    public void onClick() {
        finish();
    }
}
