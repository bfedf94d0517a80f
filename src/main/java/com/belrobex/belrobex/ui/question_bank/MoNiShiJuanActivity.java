/*
 * Reads an "id" extra and, when present, posts it as bank_id with the stored bearer token to
 * URL.simulation_questions, logging the response.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.os.Bundle;
import android.util.Log;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class MoNiShiJuanActivity extends BaseActivity {
    String bank_id = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mo_ni_shi_juan;
    }

    @Override
    public void initView() {
        bank_id = getIntent().getStringExtra("id");
        // Without the extra no request is made.
        if (bank_id != null)
            initData(bank_id);
    }

    private void initData(String bank_id) {
        // With no stored token the header carries the literal text "Bearer-null".
        String token = PrettyBoy.getString(this, "token", null);
        Map<String, String> map = new HashMap<>();
        map.put("bank_id", bank_id);
        OkHttpUtils.post().url(URL.simulation_questions).params(map).addHeader("Authori-zation", "Bearer-" + token).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("chen", "试卷成功——————" + response);
            }
        });
    }
}
