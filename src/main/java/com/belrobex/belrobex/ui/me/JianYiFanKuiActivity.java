/*
 * Shows a feedback menu with a back button and three rows; two rows open NewJianYiActivity with a
 * "type" extra of "1" or "2", and the third row asks the server for a list before it allows a
 * complaint. ButterKnife binds the four clickable views in onCreate and releases them in
 * onDestroy, while the title text view is looked up directly in initView. The complaint row posts
 * to URL.courselist_v2 with the saved token. It opens ShouHouTouSuActivity only when the reply has
 * code "1" and a non-empty data list.
 */
package com.belrobex.belrobex.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.TiKuTitleBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JianYiFanKuiActivity extends BaseActivity {

    /**
     * Reused by both feedback rows; each click replaces it with a fresh Intent before starting the
     * activity.
     */
    Intent intent;
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.rl_jian_yi_btn)
    RelativeLayout rlJianYiBtn;
    @BindView(R.id.rl_wen_ti_btn)
    RelativeLayout rlWenTiBtn;
    @BindView(R.id.rl_tou_su_btn)
    RelativeLayout rlTouSuBtn;
    /**
     * Not annotated, so ButterKnife leaves it alone; initView fills it with findViewById.
     */
    TextView tvTabTitle;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound fields and click listeners; the binding throws
        // IllegalStateException if unbind runs twice.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jian_yi_fan_kui;
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvTabTitle.setText("意见反馈/售后投诉");
    }


    /**
     * All four ids route here; the switch on the clicked view's id picks the action.
     */
    @OnClick({R.id.ll_back_btn, R.id.rl_jian_yi_btn, R.id.rl_wen_ti_btn, R.id.rl_tou_su_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.rl_jian_yi_btn:
                intent = new Intent(JianYiFanKuiActivity.this, NewJianYiActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.rl_wen_ti_btn:
                intent = new Intent(JianYiFanKuiActivity.this, NewJianYiActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.rl_tou_su_btn:
                // No screen opens directly here; the server reply decides whether
                // ShouHouTouSuActivity starts.
                getTabTitle();
                break;
        }
    }

    public void getTabTitle() {
        // The stored token defaults to null when none is saved, and it is sent as the header value
        // after the "Bearer-" prefix.
        String token = PrettyBoy.getString(JianYiFanKuiActivity.this, "token", null);
        //FormpostRequest
        OkHttpUtils
                .post()
                .url(URL.courselist_v2)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Logs the whole raw reply before any parsing.
                        Log.e("chen", "biaoti --成功-----" + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // Any code other than "1" shows the server message and stops. A JSON
                            // parse failure prints the stack trace and stops before the Gson
                            // parse below.
                            if (!json.optString("code").equals("1")) {//状态不对
                                String message = json.optString("message");
                                PrettyBoy.showShortToastCenter(JianYiFanKuiActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Runs only after the JSONObject check passed, so code is "1" here and the
                        // reply is valid JSON.
                        TiKuTitleBean bean = new Gson().fromJson(response, TiKuTitleBean.class);
                        if (bean.getCode().equals("1")) {
                            // The data list size decides the outcome: a list with 2 entries opens
                            // the complaint screen, and an empty list only shows a toast.
                            if (bean.getData().size() > 0) {
                                startActivity(new Intent(JianYiFanKuiActivity.this, ShouHouTouSuActivity.class));
                            } else {
                                PrettyBoy.showShortToastCenter(JianYiFanKuiActivity.this, "未报名任何班型，不可投诉");
                            }
                        }
                    }
                });
    }
}
