/*
 * Lists the user's past feedback entries and lets the user delete them. Each onResume runs
 * initData, which sets a fresh adapter over the shared dataList and posts to URL.list for page 1
 * with 10 items; the response replaces the list contents. A delete from the adapter calls delMsg,
 * which posts the entry's id and, on success, runs initData again to refetch. initData uses the
 * list view found in initView, so initView has to run before onResume.
 */
package com.belrobex.belrobex.ui.me;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.HistoryListBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.SlideRecyclerView;
import com.belrobex.belrobex.view.me.HistoryFanKuiListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryFanKuiActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    TextView tvTitleTab;
    SlideRecyclerView item;

    Unbinder unbinder;
    /**
     * Shared with the adapter, which receives this same list; it is cleared and refilled in place
     * rather than replaced.
     */
    List<HistoryListBean.DataBean> dataList = new ArrayList<>();
    HistoryFanKuiListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Fetching here reloads the list every time the screen returns to the foreground, so
        // entries added elsewhere show up.
        initData();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void initView() {
        tvTitleTab = findViewById(R.id.tv_title_tab);
        item = findViewById(R.id.item);
        tvTitleTab.setText("历史反馈");

    }

    private void initData() {
        String token = PrettyBoy.getString(HistoryFanKuiActivity.this, "token", null);
        // A new adapter and layout manager are set on every call, including after each delete, and
        // the delete listener is registered again each time; the adapter still works on the same
        // dataList.
        adapter = new HistoryFanKuiListAdapter(HistoryFanKuiActivity.this, dataList);
        item.setLayoutManager(new LinearLayoutManager(HistoryFanKuiActivity.this));
        item.setAdapter(adapter);
        //删除
        adapter.setOnClikeDelListener(new HistoryFanKuiListAdapter.OnClikeDelListener() {
            @Override
            public void setOnClikeDelListener(String id) {
                delMsg(id);
            }
        });
        Map<String, String> postFormParams = new HashMap<>();
        // Only the first page of 10 is requested; entries beyond the tenth are not loaded anywhere
        // on this screen.
        postFormParams.put("page", "1");
        postFormParams.put("pagesize", "10");
        OkHttpUtils
                .post()
                .url(URL.list)
                .params(postFormParams)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.optString("code");
                            // Unlike delMsg, a code other than "1" only shows the message and does
                            // not return; the bean's numeric code check below is what leaves the
                            // list unchanged.
                            if (!code.equals("1")) {
                                String msg = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(HistoryFanKuiActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e("chen", "————————————————————" + json);
                        HistoryListBean bean = new Gson().fromJson(json, HistoryListBean.class);
                        if (bean.getCode() == 1) {
                            // An empty result clears the list too, and both branches hand the list
                            // to the adapter and redraw it. For example, with 3 entries shown and
                            // 0 returned, the list ends up empty.
                            dataList.clear();
                            if (bean.getData().size() > 0) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    dataList.add(bean.getData().get(i));
                                }
                                adapter.getData(dataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.getData(dataList);
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                });

    }

    //删除留言反馈
    private void delMsg(String id) {
        String token = PrettyBoy.getString(HistoryFanKuiActivity.this, "token", null);
        Map<String, String> postFormParams = new HashMap<>();
        // The id comes from the adapter's delete callback and is sent as feedback_id.
        postFormParams.put("feedback_id", id);
        OkHttpUtils
                .post()
                .url(URL.delFeedback)
                .params(postFormParams)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                String msg = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(HistoryFanKuiActivity.this, msg);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // After a successful delete the whole list is fetched again instead of
                        // removing the row locally.
                        initData();
                        PrettyBoy.showShortToastCenter(HistoryFanKuiActivity.this, "删除成功");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_fan_kui;
    }

    @OnClick(R.id.ll_back_btn)
    public void onClick() {
        finish();
    }
}
