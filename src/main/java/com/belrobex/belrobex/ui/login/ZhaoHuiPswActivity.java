/*
 * Resets a forgotten password using two requests. A get-code click posts the phone number to
 * URL.sendVerify with send_type "retrieve". A confirm click checks the form and posts the account,
 * new password and code to URL.resetPassword. A successful code request starts a 60-second
 * CountDownTimer, kept in the shared timer field, that disables and relabels the get-code button.
 * The title and get-code views are found in initView rather than bound, so the countdown relies on
 * initView having run, and onDestroy cancels any countdown and releases the ButterKnife bindings.
 */
package com.belrobex.belrobex.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.login.CodeBean;
import com.belrobex.belrobex.model.login.ZhaoHuiPswBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码页面
 */
public class ZhaoHuiPswActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_new_psw)
    EditText etNewPsw;
    @BindView(R.id.et_new_psw2)
    EditText etNewPsw2;
    TextView tvGetCodeBtn;
    @BindView(R.id.tv_confirm_btn)
    TextView tvConfirmBtn;
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;

    TextView tvTabTitle;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Set on each successful code request and null until the first one.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Stops any pending ticks before teardown, since they write to tvGetCodeBtn.
        if (timer != null) {
            timer.cancel();
        }
        // Nulls the bound fields and removes their click listeners before super.onDestroy runs. It
        // relies on onCreate having set unbinder.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhao_hui_psw;
    }

    @Override
    public void initView() {
        // Both views are found by id here because neither carries @BindView.
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvGetCodeBtn = findViewById(R.id.tv_get_code_btn);
        tvTabTitle.setText("忘记密码");
    }

    @OnClick({R.id.ll_back_btn, R.id.tv_get_code_btn, R.id.tv_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                //返回
                if (timer != null) {
                    timer.cancel();
                }
                finish();
                break;
            case R.id.tv_get_code_btn:
                //获取验证码
                String phoneStr = etPhone.getText().toString().trim();
                if (phoneStr.isEmpty()) {
                    PrettyBoy.showShortToastCenter(this, "请输入手机号");
                    return;
                }
                // The trimmed, non-empty number is passed in, so sendVerify does no check of its
                // own.
                sendVerify(phoneStr);
                break;
            case R.id.tv_confirm_btn:
                //确定
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                //确定
                String token = PrettyBoy.getString(this, "token", null);
                String mobile = etPhone.getText().toString().trim();
                // The checks run in order: phone, code, both passwords, match, then length and
                // letters with digits. The first failure shows its toast and returns.
                if (mobile.isEmpty()) {
                    PrettyBoy.showShortToastCenter(this, "请输入手机号");
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (code.isEmpty()) {
                    PrettyBoy.showShortToastCenter(this, "请输入验证码");
                    return;
                }
                String newPsw = etNewPsw.getText().toString().trim();
                if (newPsw.isEmpty()) {
                    PrettyBoy.showShortToastCenter(this, "请输入新密码");
                    return;
                }
                String newPswTwo = etNewPsw2.getText().toString().trim();
                if (newPswTwo.isEmpty()) {
                    PrettyBoy.showShortToastCenter(this, "请再次输入新密码");
                    return;
                }

                if (!newPsw.equals(newPswTwo)) {
                    PrettyBoy.showShortToastCenter(this, "密码输入不一致");
                    return;
                }
                Map<String, String> map = new HashMap<String, String>();
                // Length is counted after trimming. "ab12cd" (6) goes on to the letter-digit
                // check, while "ab12c" (5) gets the length toast.
                if (newPsw.length() >= 6 && newPsw.length() <= 16) {
                    if (!PrettyBoy.isLetterDigit(newPsw)) {//必须包含数字和字母
                        PrettyBoy.showShortToastCenter(this, "密码必须包含字母和数字");
                        return;
                    }
                } else {
                    PrettyBoy.showShortToastCenter(this, "密码长度为6到16位");
                    return;
                }
                map.put("account", mobile);
                // newPswTwo equals newPsw at this point. The code goes under verifycode, not the
                // verify key that RegistActivity uses.
                map.put("password", newPswTwo);
                map.put("verifycode", code);
                PostFormBuilder builder = OkHttpUtils.post().url(URL.resetPassword);
                // Only this request carries a header: "Bearer-" plus the stored token, under
                // Authori-zation.
                builder.params(map).addHeader("Authori-zation","Bearer-"+token).build().execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Any code other than "1" shows the server message and stops. A body
                            // that is not JSON logs the exception and stops too.
                            if (!jsonObject.optString("code").equals("1")) {
                                String code = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(ZhaoHuiPswActivity.this, code);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Logs the whole success body at error level under the tag "chen".
                        Log.e("chen","———————找回密码成功—————"+response);
                        ZhaoHuiPswBean bean = new Gson().fromJson(response, ZhaoHuiPswBean.class);
                        if (bean.getCode().equals("1")) {
                            // Stops the countdown before closing. onDestroy cancels it as well.
                            if (timer != null) {
                                timer.cancel();
                            }
                            PrettyBoy.showShortToastCenter(ZhaoHuiPswActivity.this, bean.getMessage());
                            finish();
                        } else {
                            PrettyBoy.showShortToastCenter(ZhaoHuiPswActivity.this, bean.getMessage());
                        }
                    }
                });


                break;
        }
    }

    /**
     * 获取验证码
     */
    private void sendVerify(String paramStr) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("account", paramStr);
        // "retrieve" marks this as a password-reset code. RegistActivity sends "register" to the
        // same URL.
        map.put("send_type", "retrieve");
        PostFormBuilder builder = OkHttpUtils.post().url(URL.sendVerify);
        builder.params(map).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.optString("code").equals("1")) {
                        String code = jsonObject.optString("message");
                        PrettyBoy.showShortToastCenter(ZhaoHuiPswActivity.this, code);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                CodeBean bean = new Gson().fromJson(response, CodeBean.class);
                if (!bean.getCode().equals("1")) {
                    PrettyBoy.showShortToastCenter(ZhaoHuiPswActivity.this, bean.getMessage());
                } else {
                    PrettyBoy.showShortToastCenter(ZhaoHuiPswActivity.this, "发送成功");
                    //倒计时
                    timer = new CountDownTimer(60 * 1000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            //倒计时间隔中
                            tvGetCodeBtn.setText("还剩" + millisUntilFinished / 1000 + "秒");
                            tvGetCodeBtn.setEnabled(false);
                        }

                        public void onFinish() {
                            //倒计时完成
                            tvGetCodeBtn.setText("请重新获取");
                            tvGetCodeBtn.setEnabled(true);
                        }
                    }.start();
                }

            }
        });


    }
}
