/*
 * Lists the coupons usable for one zuke_id and returns the one the user picks. initView reads
 * totalPrice and zuke_id from the intent and attaches the adapter over the shared list; initData
 * then posts zuke_id to URL.usablecoupon. A successful reply refills the list and the title count.
 * Tapping an item posts an EventYouHuiBean on the default EventBus with the coupon value, the
 * coupon id and the unchanged totalPrice, then closes the screen.
 */
package com.belrobex.belrobex.ui.order;

import android.content.Intent;
import android.os.Bundle;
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
import com.belrobex.belrobex.model.kecheng.EventYouHuiBean;
import com.belrobex.belrobex.model.kecheng.KeYongYouHuiBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.youhuiquan.MyDiscountCouponListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDiscountCouponListActivity extends BaseActivity {


    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    Unbinder unbinder;
    TextView tvTabTitle;
    RecyclerView discountCouponList;

    MyDiscountCouponListAdapter adapter;
    /**
     * Shared with the adapter from construction on; initData refills this same instance rather
     * than replacing it.
     */
    List<KeYongYouHuiBean.DataBean> list = new ArrayList<>();
    /**
     * Only passed through into the posted event; this screen neither reads nor parses it.
     */
    String totalPrice = null;
    String zuke_id = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);


    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy; a second unbind would throw.
        unbinder.unbind();
        super.onDestroy();

    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        discountCouponList = findViewById(R.id.discount_coupon_list);
        Intent intent = getIntent();
        totalPrice = intent.getStringExtra("totalPrice");
        zuke_id = intent.getStringExtra("zuke_id");
        // The adapter is created before any request, so the list is attached, and empty, even when
        // no zuke_id is given.
        initAdapter();
        // Without zuke_id no request is made, and the list and title stay as initialised.
        if (zuke_id != null) {
            initData(zuke_id);
        }

    }

    private void initData(String zuke_id) {
        String token = PrettyBoy.getString(this, "token", null);
        Map<String, String> map = new HashMap<>();
        map.put("zuke_id", zuke_id);
        OkHttpUtils.post().url(URL.usablecoupon).params(map).addHeader("Authori-zation", "Bearer-" + token).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String codeStr = jsonObject.optString("code");
                    // A code other than "1" shows the server message and skips parsing. A non-JSON
                    // body is printed and also skips parsing.
                    if (codeStr.equals("1")) {

                    } else {
                        String message = jsonObject.optString("message");
                        PrettyBoy.showShortToastCenter(MyDiscountCouponListActivity.this, message);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                KeYongYouHuiBean keYongYouHuiBean = new Gson().fromJson(response, KeYongYouHuiBean.class);
                // The code is compared as a string here, which matches the earlier raw check.
                if (keYongYouHuiBean.getCode().equals("1")) {
                    // An empty data list leaves the earlier items and title unchanged. For
                    // example, three coupons give the title 可使用优惠券(3).
                    if (keYongYouHuiBean.getData().size() > 0) {
                        list.clear();
                        for (int i = 0; i < keYongYouHuiBean.getData().size(); i++) {
                            list.add(keYongYouHuiBean.getData().get(i));
                        }
                        tvTabTitle.setText("可使用优惠券(" + list.size() + ")");
                        adapter.getData(list);
                        adapter.notifyDataSetChanged();
                    }

                }

            }
        });

    }

    private void initAdapter() {
        adapter = new MyDiscountCouponListAdapter(this, list);
        discountCouponList.setLayoutManager(new LinearLayoutManager(this));
        discountCouponList.setAdapter(adapter);
        adapter.setOnItemYouHuiListener(new MyDiscountCouponListAdapter.OnItemYouHuiListener() {
            @Override
            public void setOnItemYouHuiListener(int position, String coupon_id, String coupon_value) {
                // Subscribers receive the coupon value, the coupon id and the original totalPrice,
                // all as strings; the screen then closes.
                EventBus.getDefault().post(new EventYouHuiBean(coupon_value, coupon_id, totalPrice));
                finish();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_discount_coupon_list;
    }

    /**
     * Bound to the back button by MyDiscountCouponListActivity_ViewBinding.
     */
    @OnClick(R.id.ll_back_btn)
    public void onClick() {
        finish();
    }
}
