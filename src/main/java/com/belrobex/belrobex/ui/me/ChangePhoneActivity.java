/*
 * Lets the user replace the account phone number in two steps: request a verification code for the
 * new number, then submit the number with that code. Both requests post form fields with the
 * stored token in a header. Each response's JSON code field is read first, and unless it is "1"
 * the server message is shown and the response is dropped before bean parsing. A successful code
 * request starts a 60-second countdown on the get-code button, held in the shared timer field that
 * back, submit and onDestroy cancel. A successful submit stores the new number under the phone key
 * and closes the screen.
 */
package com.belrobex.belrobex.ui.me;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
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
import com.belrobex.belrobex.model.me.ChangePhoneBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity {

    /**
     * Not bound by annotation; initView looks it up and sets the title text.
     */
    TextView tvTabTitle;
    /**
     * 返回按钮
     */
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    /**
     * 新手机号
     */
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    /**
     * 验证码
     */
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * 获取验证码 按钮
     */
    @BindView(R.id.tv_get_code_btn)
    TextView tvGetCodeBtn;
    /**
     * 提交 按钮
     */
    @BindView(R.id.tv_ti_jiao_btn)
    TextView tvTiJiaoBtn;
    Unbinder unbinder;
    /**
     * Holds the latest code countdown so back, submit and onDestroy can cancel it; it stays null
     * until a code request succeeds.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvTabTitle.setText("更换手机号");
    }

    @OnClick({R.id.ll_back_btn, R.id.tv_get_code_btn, R.id.tv_ti_jiao_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                // Cancelling before finish keeps ticks from writing to the button after the screen
                // closes; timer is null if no code request has succeeded yet.
                if (timer != null) {
                    timer.cancel();
                }
                ChangePhoneActivity.this.finish();
                break;
            case R.id.tv_get_code_btn:
                // Only emptiness is checked here; the number's format is left to the server's
                // answer.
                String phone = etNewPhone.getText().toString().trim();
                if (phone.isEmpty()) {
                    PrettyBoy.showShortToastCenter(ChangePhoneActivity.this, "请输入手机号");
                    return;
                }
                sendVerify(phone);
                break;
            case R.id.tv_ti_jiao_btn:
                tiJiao();
                break;
        }
    }

    private void tiJiao() {
        // The countdown is stopped and the code button reset as soon as submit is tapped, even if
        // the checks below then fail.
        if (timer != null) {
            timer.cancel();
            // cancel alone would leave the countdown text on a disabled button, so onFinish is
            // called directly to show the retry text and re-enable it.
            timer.onFinish();
        }
        // With no stored token, the null default is concatenated as the text null into the header
        // below.
        String token = PrettyBoy.getString(ChangePhoneActivity.this, "token", null);
        final String phone = etNewPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (phone.isEmpty()) {
            PrettyBoy.showShortToastCenter(ChangePhoneActivity.this, "请填写新手机号");
            return;
        }
        if (code.isEmpty()) {
            PrettyBoy.showShortToastCenter(ChangePhoneActivity.this, "请填写验证码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("verifycode", code);
        // The new number and code go out as form params; the header name and Bearer- prefix are
        // sent exactly as written.
        OkHttpUtils.post().url(URL.bindAccount).params(map).addHeader("Authori-zation", "Bearer-" + token).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("chen", "手机号修改成功————" + response);
                try {
                    // A malformed body prints the JSONException and stops before the Gson parse.
                    JSONObject object = new JSONObject(response);
                    // optString yields an empty string when code is absent, so a missing field
                    // counts as failure and the server message, or an empty one, is shown.
                    String code = object.optString("code");
                    if (!code.equals("1")) {
                        String message = object.optString("message");
                        PrettyBoy.showShortToastCenter(ChangePhoneActivity.this, message);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Parsing again into the bean supplies the message text shown in the toast.
                ChangePhoneBean changePhoneBean = new Gson().fromJson(response,ChangePhoneBean.class);
                String code = changePhoneBean.getCode();
                if (code.equals("1")){
                    // The saved phone entry is cleared and rewritten with the new number before
                    // the screen closes, so later reads of phone see the change.
                    PrettyBoy.clearString(ChangePhoneActivity.this,"phone");
                    PrettyBoy.saveString(ChangePhoneActivity.this,"phone",phone);
                    PrettyBoy.showShortToastCenter(ChangePhoneActivity.this,changePhoneBean.getMessage());
                    ChangePhoneActivity.this.finish();
                }else {
                    PrettyBoy.showShortToastCenter(ChangePhoneActivity.this,changePhoneBean.getMessage());
                }
            }
        });
    }

    private void sendVerify(String phone){
        String token = PrettyBoy.getString(ChangePhoneActivity.this, "token", null);
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        // send_type is fixed to re_bind for every code request from this screen.
        map.put("send_type", "re_bind");
        OkHttpUtils.post().url(URL.sendVerify).params(map).addHeader("Authori-zation", "Bearer-" + token).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    if (!code.equals("1")) {
                        String message = object.optString("message");
                        PrettyBoy.showShortToastCenter(ChangePhoneActivity.this, message);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                Log.e("chen", "修改手机号————" + response);
                CodeBean codeBean = new Gson().fromJson(response, CodeBean.class);
                String code = codeBean.getCode();
                if (code.equals("1")) {
                    //显示验证码倒计时
                    if (tvGetCodeBtn == null) {
                        // Reached when the response arrives after onDestroy has unbound the views;
                        // no countdown is started then.
                        return;
                    }
                    // 60000 ms in 1000 ms ticks; integer division truncates, so a tick at 58700 ms
                    // remaining shows 58 seconds, and the button stays disabled until onFinish.
                    timer = new CountDownTimer(60000,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvGetCodeBtn.setText("还剩"+millisUntilFinished/1000+"秒");
                            tvGetCodeBtn.setEnabled(false);
                        }

                        @Override
                        public void onFinish() {
                            tvGetCodeBtn.setText("请重新获取");
                            tvGetCodeBtn.setEnabled(true);
                        }
                    }.start();
                }else {
                    PrettyBoy.showShortToastCenter(ChangePhoneActivity.this,codeBean.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is stopped so no tick touches the unbound button (system back leaves it
        // running).
        if (timer != null) {
            timer.cancel();
        }
        // Unbinding nulls the view fields, which the null check in sendVerify relies on.
        unbinder.unbind();
    }
}
