/*
 * Registers a new account from a form holding a phone number, a verification code, a password
 * typed twice and a tick box, using two form POSTs. A get-code click sends the phone number to
 * URL.sendVerify. A reply with code "1" starts a 60-second CountDownTimer, kept in the shared
 * timer field, that disables and relabels the get-code button. A register click checks the fields
 * locally, posts them to URL.register and closes the screen on success. Leaving the screen or
 * opening either document page cancels any running countdown first.
 */
package com.belrobex.belrobex.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.login.CodeBean;
import com.belrobex.belrobex.model.login.RegistBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.me.YinSiZhengCeActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegistActivity extends BaseActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code_btn)
    TextView tvGetCodeBtn;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_psw_two)
    EditText etPswTwo;
    @BindView(R.id.tv_regist_btn)
    TextView tvRegistBtn;
    @BindView(R.id.ll_login_btn)
    LinearLayout llLoginBtn;
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.tv_zhu_ce_xie_yi_btn)
    TextView tvZhuCeXieYiBtn;
    @BindView(R.id.tv_yin_si_btn)
    TextView tvYinSiBtn;
    @BindView(R.id.iv_btn)
    ImageView ivBtn;
    /**
     * Reused for each document page opened by the two link buttons.
     */
    Intent intent;
    /**
     * Holds the countdown started by a successful code request. It is null until the first one and
     * is replaced by each later success.
     */
    CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    /**
     * Tick box state, flipped by iv_btn. register refuses to send while it is false.
     */
    boolean isXieYi = false;

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes every id listed in @OnClick below to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.ll_back_btn, R.id.tv_regist_btn, R.id.tv_get_code_btn, R.id.ll_login_btn,
            R.id.tv_zhu_ce_xie_yi_btn, R.id.tv_yin_si_btn, R.id.iv_btn})
    public void onViewClicked(View view) {
        // An id with no case here does nothing.
        switch (view.getId()) {
            case R.id.ll_back_btn:
                // Cancelling stops further onTick calls, so the countdown stops touching the
                // button of a closing screen.
                if (timer != null) {
                    timer.cancel();
                }
                finish();
                break;
            case R.id.tv_regist_btn:
                //注册
                register();
                break;
            case R.id.tv_get_code_btn:
                //获取验证码
                String phoneStr = etPhone.getText().toString().trim();
                // Checked here as well as in sendVerify, so an empty number shows the prompt
                // without sending a request.
                if (phoneStr.isEmpty()) {
                    PrettyBoy.showShortToastCenter(this, "请输入手机号");
                    return;
                }
                sendVerify();
                break;

            case R.id.ll_login_btn:
                if (timer != null) {
                    timer.cancel();
                }
                finish();
                break;
            case R.id.tv_zhu_ce_xie_yi_btn:
                // cancel alone does not call onFinish, so onFinish is called directly to put the
                // button back to its enabled retry text before leaving for the page.
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                }
                intent = new Intent(this, YinSiZhengCeActivity.class);
                // The two document pages are opened the same way and differ only in this extra:
                // "1" here, "0" for tv_yin_si_btn.
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_yin_si_btn:
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                }
                intent = new Intent(this, YinSiZhengCeActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.iv_btn:
                // Each click flips the flag and swaps the image to match, so the image always
                // shows the current state.
                if (!isXieYi) {
                    isXieYi = true;
                    ivBtn.setImageResource(R.mipmap.fang_kuang_yes);
                } else {
                    isXieYi = false;
                    ivBtn.setImageResource(R.mipmap.fang_kuang);
                }
                break;

        }
    }

    /**
     * 注册
     */
    private void register() {
        // toggleSoftInput flips the keyboard's visibility. HIDE_NOT_ALWAYS keeps it from hiding a
        // keyboard that was shown with SHOW_FORCED.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // A register attempt also ends any running countdown and re-enables the get-code button,
        // so a new code can be requested at once if this attempt fails.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();

        }
        // All four values are trimmed, so surrounding spaces never count toward the password
        // length or the match check.
        String phoneStr = etPhone.getText().toString().trim();
        String codeStr = etCode.getText().toString().trim();
        String pswStr = etPsw.getText().toString().trim();
        String pswTwoStr = etPswTwo.getText().toString().trim();
        // The checks run in a fixed order, and the first failure shows its toast and returns. For
        // example, "abc12" typed twice with the box ticked passes the match and tick checks and
        // stops at the length check.
        if (phoneStr.isEmpty()) {
            PrettyBoy.showShortToastCenter(this, "请输入手机号");
            return;
        }
        if (codeStr.isEmpty()) {
            PrettyBoy.showShortToastCenter(this, "请输入验证码");
            return;
        }
        if (pswStr.isEmpty()) {
            PrettyBoy.showShortToastCenter(this, "请输入密码");
            return;
        }
        if (pswTwoStr.isEmpty()) {
            PrettyBoy.showShortToastCenter(this, "请再次输入密码");
            return;
        }
        if (!pswStr.equals(pswTwoStr)) {
            PrettyBoy.showShortToastCenter(this, "密码输入不一致");
            return;
        }
        if (!isXieYi) {
            PrettyBoy.showShortToastCenter(this, "请勾选协议条款");
            return;
        }
        // Only pswStr is measured, since the equality check above gives both entries the same
        // length. Lengths 6 and 16 are both accepted.
        if (pswStr.length() < 6 || pswStr.length() > 16) {
            PrettyBoy.showShortToastCenter(this, "密码长度为6到16位");
            return;
        }
        if (!PrettyBoy.isLetterDigit(pswStr)) {//必须包含数字和字母
            PrettyBoy.showShortToastCenter(this, "密码必须包含字母和数字");
            return;
        }
        Map<String, String> map = new HashMap<String, String>();


        // Both password entries are sent, under password and repassword, with the code under
        // verify.
        map.put("account", phoneStr);
        map.put("verify", codeStr);
        map.put("password", pswStr);
        map.put("repassword", pswTwoStr);
        PostFormBuilder builder = OkHttpUtils.post().url(URL.register);
        builder.params(map).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any code other than "1" shows the server message and stops. That includes a
                    // missing code, which optString turns into "". A body that is not JSON
                    // logs the exception and stops there.
                    if (!jsonObject.optString("code").equals("1")) {
                        String code = jsonObject.optString("message");
                        PrettyBoy.showShortToastCenter(RegistActivity.this, code);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // This is reached only when code is "1".
                RegistBean bean = new Gson().fromJson(response, RegistBean.class);
                if (bean.getCode().equals("1")) {
                    PrettyBoy.showShortToastCenter(RegistActivity.this, bean.getMessage());
                    finish();
                } else {
                    PrettyBoy.showShortToastCenter(RegistActivity.this, bean.getMessage());
                }
            }
        });

    }

    /**
     * 获取验证码
     */
    private void sendVerify() {
        // Repeats the click handler's empty-number check, so this method refuses an empty number
        // whatever calls it.
        String phoneStr = etPhone.getText().toString().trim();
        if (phoneStr.isEmpty()) {
            PrettyBoy.showShortToastCenter(RegistActivity.this, "请输入手机号");
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("account", phoneStr);
        // send_type marks this as a registration code. ZhaoHuiPswActivity sends "retrieve" to the
        // same URL.
        map.put("send_type", "register");
        PostFormBuilder builder = OkHttpUtils.post().url(URL.sendVerify);
        builder.params(map).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.optString("code").equals("1")) {
                        String code = jsonObject.optString("message");
                        PrettyBoy.showShortToastCenter(RegistActivity.this, code);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                CodeBean bean = new Gson().fromJson(response, CodeBean.class);
                if (!bean.getCode().equals("1")) {
                    PrettyBoy.showShortToastCenter(RegistActivity.this, bean.getMessage());
                } else {
                    PrettyBoy.showShortToastCenter(RegistActivity.this, "发送成功");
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
