/*
 * Lets the user type a suggestion and posts it to the feedback endpoint with the type passed in
 * the launching intent. initView reads the "type" extra and sets the title for "1" or "2". A
 * single click on submit trims the text, rejects empty input with a toast and calls tiJiao. A
 * response code of "1" shows the server message and closes the screen, while other codes show the
 * message and stay.
 */
package com.belrobex.belrobex.ui.me;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.TiJiaoJianYiBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.CustomClickListener;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建议
 */
public class NewJianYiActivity extends BaseActivity {
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    TextView tvTiJiaoBtn,tvTabTitle;
    EditText etJianYi;
    /**
     * type holds the intent's "type" extra from initView and is sent unchanged; it is null when
     * the extra is missing.
     */
    String jianYi,type=null;
    @BindView(R.id.tab_title)
    LinearLayout tabTitle;
    Unbinder unbinder;
    @Override
    public int getLayoutId() {
        return R.layout.activity_new_jian_yi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        // These views are looked up directly rather than bound, and the text is read only at click
        // time.
        etJianYi = findViewById(R.id.et_jian_yi);
        tvTiJiaoBtn = findViewById(R.id.tv_ti_jiao_btn);
        //提交
        tvTiJiaoBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                jianYi=etJianYi.getText().toString().trim();
                // The check runs after trim, so whitespace-only input such as "  " is rejected the
                // same way as an empty field.
                if (jianYi.isEmpty()){
                    PrettyBoy.showShortToastCenter(NewJianYiActivity.this,"请填写您的建议");
                    return;
                }
                tiJiao();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     *
     提交建议
     post
     参数
     type
     1功能建议
     2功能体验
     */
    private void tiJiao() {
        String token = PrettyBoy.getString(NewJianYiActivity.this, "token", null);
        Map<String, String> params = new HashMap<>();
        // Only type and content carry data; name, contact and course are sent as empty strings.
        params.put("type", type);
        params.put("content", jianYi);
        params.put("name", "");
        params.put("contact", "");
        params.put("course", "");
        OkHttpUtils
                .post()
                .url(URL.Feedback)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "新建议提交——————————" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A non-"1" code shows the message and falls through to the bean parse
                            // below, where the code check does nothing further. Malformed JSON
                            // stops in the catch block.
                            if (jsonObject.optString("code").equals("1")) {

                            } else {
                                String error = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(NewJianYiActivity.this, error);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // The response is parsed again into TiJiaoJianYiBean, and only code "1"
                        // toasts the server message and finishes the activity.
                        TiJiaoJianYiBean bean = new Gson().fromJson(response, TiJiaoJianYiBean.class);
                        if (bean.getCode().equals("1")) {
                            PrettyBoy.showShortToastCenter(NewJianYiActivity.this, bean.getMessage());
                            finish();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        // Only "1" and "2" set a title; any other value, or a missing extra, leaves the layout's
        // own title text.
        type = getIntent().getStringExtra("type");
        if (type!=null) {
            if (type.equals("1")) {
                tvTabTitle.setText("功能建议");
            } else if (type.equals("2")) {
                tvTabTitle.setText("功能体验");
            }
        }
    }

    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
        finish();
    }
}
