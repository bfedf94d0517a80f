/*
 * Signs a user in by phone and password, by phone and SMS code, or through WeChat, then stores the
 * returned profile and leaves for the main screen or a course page. Clicks go through
 * onViewClicked to login, verifyLogin or sendVerify. Each of these posts a form and checks the
 * reply's code field with JSONObject before parsing the body with Gson. WeChat sign-in happens in
 * two steps: the button sends an auth request, and onResume later passes any stored wxCode to
 * getUserInfo. The fields ifOpenInfo, keChengId_Login and courseOpened decide where each exit
 * leads and whether onPause finishes the page, and timer drives the resend countdown on the code
 * button.
 */
package com.belrobex.belrobex.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.login.CodeBean;
import com.belrobex.belrobex.model.login.LoginBean;
import com.belrobex.belrobex.model.login.WXLoginBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;
import com.belrobex.belrobex.ui.me.BangDingPhoneActivity;
import com.belrobex.belrobex.ui.me.YinSiZhengCeActivity;
import com.belrobex.belrobex.utils.CustomCoinNameFilter;
import com.belrobex.belrobex.utils.InputFilterUtils;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.ll_reg_btn)
    LinearLayout llRegBtn;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    @BindView(R.id.tv_psw_login_btn)
    TextView tvPswLoginBtn;
    @BindView(R.id.tv_xie_yi_btn)
    TextView tvXieYiBtn;
    @BindView(R.id.tv_wx_login_btn)
    ImageView tvWxLoginBtn;
    @BindView(R.id.tv_zhao_hui_psw_btn)
    TextView tvZhaoHuiPswBtn;
    @BindView(R.id.tv_zheng_ce_btn)
    TextView tvZhengCeBtn;
    @BindView(R.id.tv_get_code_btn)
    TextView tvGetCodeBtn;
    /**
     * These four views are looked up with findViewById in initView rather than bound by
     * ButterKnife, so they are null until initView has run.
     */
    EditText etPhone;
    LinearLayout llBottom;
    /**
     * Holds the SMS code. It is shown only while loginType is 0, and verifyLogin reads it.
     */
    EditText etCodeYanZhengMa;

    /**
     * Holds the password. It is shown while loginType is 1, and login reads it.
     */
    EditText etCode;
    Unbinder unbinder;
    // 微信登录
    private IWXAPI api;
    int loginType = 1;// 默认是密码登录 1密码登录，0短信验证码登录
    /**
     * Stays null until a sendVerify succeeds, which is why every use checks for null. Each
     * successful send stores a new timer here.
     */
    CountDownTimer timer;
    String ifOpenInfo = null;//点击课程未登录进到登录页面这个值就为3
    /**
     * Course id from the launching intent. While it is set, a successful login, the back button
     * and the back key all lead to that course instead of MainActivity.
     */
    String keChengId_Login = null;
    // Set when this screen opens the course page, or the phone binding on the way to it.
    boolean courseOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any @BindView field is touched; onDestroy releases it
        // through unbinder.
        unbinder = ButterKnife.bind(this);
        // The same app id string is passed to createWXAPI and to registerApp.
        api = WXAPIFactory.createWXAPI(this,
                "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        // Opening the page removes the stored session keys. Because wxCode is among them, onResume
        // cannot send a code left over from before. The unionid key is not cleared here.
        PrettyBoy.clearString(LoginActivity.this, "userId");
        PrettyBoy.clearString(LoginActivity.this, "wxCode");
        PrettyBoy.clearString(LoginActivity.this, "heard");
        PrettyBoy.clearString(LoginActivity.this, "nickname");
        PrettyBoy.clearString(LoginActivity.this, "token");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is stopped so no tick touches the unbound button (a password login leaves
        // it running).
        if (timer != null) {
            timer.cancel();
        }
        // Unbinding comes after the timer is cancelled, so no tick can reach the unbound button.
        unbinder.unbind();
    }

    @Override
    public void initView() {
        // These extras are read here, but onResume then resets ifOpenInfo according to whether
        // keChengId_Login is set.
        ifOpenInfo = getIntent().getStringExtra("ifOpenInfo");
        keChengId_Login = getIntent().getStringExtra("keChengId_Login");

        etPhone = findViewById(R.id.et_phone);
        etCodeYanZhengMa = findViewById(R.id.et_code_yan_zheng_ma);
        etCode = findViewById(R.id.et_code);
        llBottom = findViewById(R.id.ll_bottom);
        //禁止输入空格
        InputFilterUtils.setEditTextInhibitInputSpaChat(etPhone);
        InputFilterUtils.setEditTextInhibitInputSpaChat(etCode);
        InputFilterUtils.setEditTextInhibitInputSpaChat(etCodeYanZhengMa);
        // The phone field's filters are replaced with a single CustomCoinNameFilter built with 11.
        etPhone.setFilters(new InputFilter[]{new CustomCoinNameFilter(11)});
    }

    @OnClick({R.id.ll_back_btn, R.id.ll_reg_btn, R.id.tv_zheng_ce_btn,
            R.id.tv_zhao_hui_psw_btn, R.id.tv_wx_login_btn, R.id.tv_xie_yi_btn,
            R.id.tv_psw_login_btn, R.id.tv_get_code_btn, R.id.tv_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                // Only cancel is called, without onFinish, because the page is being left and the
                // button does not need resetting.
                if (timer != null) {
                    timer.cancel();
                }
                // In course mode this reopens the course page and sets courseOpened, so onPause
                // finishes the login page. onResume sets "3" only when keChengId_Login is
                // non-null, so the inner check normally passes.
                if (ifOpenInfo != null && ifOpenInfo.equals("3")) {
                    if (keChengId_Login != null) {
                        Intent intent = new Intent(LoginActivity.this, KeChengInfoActivity.class);
                        intent.putExtra("keChengId", keChengId_Login);
                        courseOpened = true;
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the task, so back from
                    // MainActivity does not return here. After that, selectFragment(0) is called
                    // on the static MainActivity.instance.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    MainActivity.instance.selectFragment(0);
                }
                break;
            case R.id.ll_reg_btn:
                // While ifOpenInfo is "1", onPause does not finish this page, so the user can
                // return from the register screen. onResume sets the value back when they do.
                ifOpenInfo = "1";
                if (timer != null) {
                    // Calling onFinish by hand right after cancel re-enables the code button and
                    // shows "请重新获取" at once.
                    timer.cancel();
                    timer.onFinish();
                }
                startActivity(new Intent(LoginActivity.this, RegistActivity.class));
                break;
            case R.id.tv_zheng_ce_btn:
                ifOpenInfo = "1";
                Intent intent = new Intent(LoginActivity.this, YinSiZhengCeActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.tv_zhao_hui_psw_btn:
                ifOpenInfo = "1";
                startActivity(new Intent(LoginActivity.this, ZhaoHuiPswActivity.class));
                break;
            case R.id.tv_wx_login_btn:
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                }
                // Without the WeChat client, only a toast is shown and no request is sent.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    ifOpenInfo = "1";
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // The state is a random double in the range [100000, 1000000). For example, a
                    // nextDouble of 0.5 gives (9*0.5+1)*100000 = 550000.0, which is sent as
                    // "session=550000.0".
                    req.state = "session=" + ((9 * new SecureRandom().nextDouble() + 1) * 100000);
                    // The auth result is not handled here. This page acts on WeChat only through
                    // the stored wxCode, which onResume reads.
                    api.sendReq(req);
                }
                break;
            case R.id.tv_xie_yi_btn: // 登录协议
                ifOpenInfo = "1";
                Intent intent1 = new Intent(LoginActivity.this, YinSiZhengCeActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.tv_psw_login_btn: // 密码登录
                // Switches from SMS mode to password mode: the code field and the get-code button
                // are hidden, etCode is shown and emptied, and "forgot password" becomes visible.
                if (loginType == 0) {
                    loginType = 1;
                    etCodeYanZhengMa.setVisibility(View.GONE);
                    tvGetCodeBtn.setVisibility(View.GONE);

                    etCode.setHint("请输入密码");
                    etCode.setText("");
                    tvDesc.setText("密码登录");
                    tvPswLoginBtn.setText("免密码登录");
                    tvZhaoHuiPswBtn.setVisibility(View.VISIBLE);
                    etCode.setVisibility(View.VISIBLE);
                } else if (loginType == 1) {
                    // Switches to SMS mode: the code field and the get-code button appear, while
                    // etCode and "forgot password" are hidden. etCode's hint changes even though
                    // it is no longer shown.
                    loginType = 0;
                    tvGetCodeBtn.setVisibility(View.VISIBLE);
                    etCode.setHint("请输入验证码");
                    etCodeYanZhengMa.setText("");
                    tvDesc.setText("手机号登录");
                    etCodeYanZhengMa.setVisibility(View.VISIBLE);
                    etCode.setVisibility(View.GONE);
                    tvPswLoginBtn.setText("密码登录");
                    tvZhaoHuiPswBtn.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_get_code_btn:
                // Only emptiness is checked here; the input filter set in initView limits what can
                // be typed.
                String phone = etPhone.getText().toString().trim();
                if (phone.isEmpty()) {
                    PrettyBoy.showShortToastCenter(LoginActivity.this, "请输入手机号");
                    return;
                }
                sendVerify(phone);
                break;
            case R.id.tv_login_btn: // 登录
                // loginType decides both which field is read and which endpoint is called.
                if (loginType == 0) {
                    verifyLogin();
                } else if (loginType == 1) {
                    login();
                }
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void sendVerify(String phone) {
        // Posts the phone number as account, with send_type "login", to request an SMS code.
        Map<String, String> map = new HashMap<String, String>();
        map.put("account", phone);
        map.put("send_type", "login");
        OkHttpUtils
                .post()
                .url(URL.sendVerify)
                .params(map)
                .build()
                .execute(new OkhttpCallBack() {

                    @Override
                    public void onResponse(String response, int id) {
                        // The server's code and message are read first with JSONObject so its own
                        // message is shown on failure. If the body is not valid JSON, the
                        // exception is printed and it returns before the Gson parse below.
                        try {
                            // JSONObject:代表json对象
                            JSONObject jsonObject = new JSONObject(response);
                            // optString returns "" when code is missing, so a reply without a code
                            // counts as a failure and its message (possibly empty) is shown.
                            if (!jsonObject.optString("code").equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(LoginActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        CodeBean bean = new Gson().fromJson(response,
                                CodeBean.class);
                        if (!bean.getCode().equals("1")) {
                            PrettyBoy.showShortToastCenter(LoginActivity.this,
                                    bean.getMessage());
                        } else {
                            PrettyBoy.showShortToastCenter(LoginActivity.this, "发送成功");
                            // The countdown lasts 60 000 ms and ticks every 1 000 ms. For example,
                            // at l = 45000 the button reads "还剩45秒". The button is disabled again
                            // on every tick, and onFinish restores it.
                            timer = new CountDownTimer(1 * 60 * 1000, 1 * 1000) { // 按钮防抖
                                @Override
                                public void onTick(long l) {
                                    // Integer division truncates, so 59 999 ms left is shown as
                                    // 59.
                                    tvGetCodeBtn.setText("还剩" + l / 1000 + "秒");
                                    tvGetCodeBtn.setEnabled(false);
                                }

                                @Override
                                public void onFinish() {
                                    tvGetCodeBtn.setText("请重新获取");
                                    tvGetCodeBtn.setEnabled(true);
                                }
                            }.start();
                        }
                    }
                });
    }

    /**
     * 验证码登录
     */
    private void verifyLogin() {
        // The countdown is stopped and the get-code button re-enabled before the input is checked,
        // so this happens even when validation fails.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
        String phone = etPhone.getText().toString().trim();
        String verifyCode = etCodeYanZhengMa.getText().toString().trim();
        if (phone.isEmpty()) {
            PrettyBoy.showShortToastCenter(this, "请输入手机号");
            return;
        }
        if (verifyCode.isEmpty()) {
            PrettyBoy.showShortToastCenter(this, "请输入验证码");
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("account", phone);
        map.put("verifycode", verifyCode);
        // The "channel" value "android" is sent with each of the three login requests in this
        // page.
        map.put("channel", "android");
        OkHttpUtils
                .post()
                .url(URL.verifyLogin)
                .params(map)
                .build()
                .execute(new OkhttpCallBack() {

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "———————————登录—————————————");
                        try {
                            // JSONObject:代表json对象
                            JSONObject jsonObject = new JSONObject(response);
                            if (!jsonObject.optString("code").equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(LoginActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        // The body is parsed with Gson only after the JSONObject check has found
                        // code "1".
                        LoginBean bean = new Gson().fromJson(response,
                                LoginBean.class);
                        if (bean.getCode().equals("1")) {
                            // On success, userId, unionid, heard, nickname and token are saved
                            // from the reply data, and userId is written a second time below.
                            PrettyBoy.clearString(LoginActivity.this, "userId");
                            PrettyBoy.saveString(LoginActivity.this, "userId",
                                    bean.getData().getId());
                            PrettyBoy.saveString(LoginActivity.this, "unionid",
                                    bean.getData().getUnionid());
                            PrettyBoy.showShortToastCenter(LoginActivity.this, "登录成功");
                            PrettyBoy.clearString(LoginActivity.this, "heard");
                            PrettyBoy.saveString(LoginActivity.this, "heard",
                                    bean.getData().getHead_pic());
                            PrettyBoy.clearString(LoginActivity.this, "nickname");
                            PrettyBoy.saveString(LoginActivity.this, "nickname",
                                    bean.getData().getNickname());
                            PrettyBoy.saveString(LoginActivity.this, "token",
                                    bean.getData().getToken());
                            PrettyBoy.saveString(LoginActivity.this, "userId",
                                    bean.getData().getId());
                            // Marks welcomeGuide/isFirst as true on every successful login path.
                            SPUtils.putBoolean(getBaseContext(), "welcomeGuide", "isFirst", true);
                            // The route after login is the same as for the back button: the course
                            // page in course mode, otherwise a cleared task with MainActivity.
                            if (ifOpenInfo != null && ifOpenInfo.equals("3")) {
                                if (keChengId_Login != null) {
                                    Intent intent = new Intent(LoginActivity.this, KeChengInfoActivity.class);
                                    intent.putExtra("keChengId", keChengId_Login);
                                    courseOpened = true;
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                MainActivity.instance.selectFragment(0);
                            }
                        } else {
                            PrettyBoy.showShortToastCenter(LoginActivity.this,
                                    bean.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the page, so any "1" that a click set earlier is replaced
        // by "3" whenever a course id exists.
        if (keChengId_Login != null) {
            ifOpenInfo = "3";
        } else {
            ifOpenInfo = "1";
        }
        // A stored value of "1" (the default) means there is no WeChat code. Any other value is
        // sent to getUserInfo on every resume until it is cleared.
        String code = PrettyBoy.getString(LoginActivity.this, "wxCode", "1");
        if (!code.equals("1")) {
            getUserInfo(code);
        }
    }

    /**
     * 获取微信的信息
     *
     * @param code
     */
    private void getUserInfo(String code) {
        // Posts the stored WeChat code, with channel "android", so the server can look up or
        // create the matching account.
        Map<String, String> map = new HashMap<String, String>();
        map.put("code", code);
        map.put("channel", "android");
        OkHttpUtils
                .post()
                .url(URL.wxLogin)
                .params(map)
                .build()
                .execute(new OkhttpCallBack() {

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            // JSONObject:代表json对象
                            JSONObject jsonObject = new JSONObject(response);
                            // A failure reply clears wxCode so the next onResume does not send it
                            // again. A body that is not JSON returns without clearing it, so the
                            // same code is sent on the next resume.
                            if (!jsonObject.optString("code").equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(LoginActivity.this, message);
                                PrettyBoy.clearString(LoginActivity.this, "wxCode");
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        Log.e("chen", "微信登录成功————");

                        WXLoginBean bean = new Gson().fromJson(response,
                                WXLoginBean.class);
                        // There is no else branch: if the parsed code is not "1", nothing is shown
                        // and wxCode stays stored.
                        if (bean.getCode().equals("1")) {
                            // A null or empty account means no phone is linked yet, so the user is
                            // sent to BangDingPhoneActivity with the WeChat ids instead of being
                            // logged in.
                            if (bean.getData().getAccount() == null || bean.getData().getAccount().equals("")) { // 未绑定手机号
                                PrettyBoy.saveString(LoginActivity.this, "unionid",
                                        bean.getData().getUnionid());
                                PrettyBoy.clearString(LoginActivity.this, "wxCode");
                                // bindWxType "0" is stored, and the "type" extra "1" is passed,
                                // for the binding screen to read.
                                PrettyBoy.saveString(LoginActivity.this, "bindWxType", "0");
                                Intent intent = new Intent(LoginActivity.this,
                                        BangDingPhoneActivity.class);
                                intent.putExtra("userId", bean.getData().getId());
                                intent.putExtra("openid", bean.getData().getOpenid());
                                intent.putExtra("unionid", bean.getData().getUnionid());
                                // The course extras are forwarded only in course mode, so the
                                // binding screen can carry on to the course.
                                if (ifOpenInfo != null && ifOpenInfo.equals("3")) {
                                    intent.putExtra("ifOpenInfo", ifOpenInfo);
                                    intent.putExtra("keChengId_Login", keChengId_Login);
                                }
                                intent.putExtra("type", "1");
                                // courseOpened is set even outside course mode, but onPause
                                // finishes the page only when ifOpenInfo is also "3".
                                courseOpened = true;
                                startActivity(intent);
                            } else { // 已绑定手机号，数据保存到本地
                                // A linked account stores the same keys as the password login, and
                                // also clears wxCode so onResume does not send it again.
                                PrettyBoy.clearString(LoginActivity.this, "userId");
                                PrettyBoy.saveString(LoginActivity.this, "userId",
                                        bean.getData().getId());
                                PrettyBoy.saveString(LoginActivity.this, "token",
                                        bean.getData().getToken());
                                PrettyBoy.saveString(LoginActivity.this, "unionid",
                                        bean.getData().getUnionid());
                                PrettyBoy.clearString(LoginActivity.this, "wxCode");
                                PrettyBoy.clearString(LoginActivity.this, "heard");
                                PrettyBoy.saveString(LoginActivity.this, "heard", bean
                                        .getData().getHead_pic());
                                PrettyBoy.clearString(LoginActivity.this, "nickname");
                                PrettyBoy.saveString(LoginActivity.this, "nickname", bean
                                        .getData().getNickname());
                                PrettyBoy.saveString(LoginActivity.this, "userId",
                                        bean.getData().getId());
                                // As in the other login paths, success sets welcomeGuide/isFirst
                                // and then routes by course mode.
                                SPUtils.putBoolean(getBaseContext(), "welcomeGuide", "isFirst", true);
                                if (ifOpenInfo != null && ifOpenInfo.equals("3")) {
                                    if (keChengId_Login != null) {
                                        Intent intent = new Intent(LoginActivity.this, KeChengInfoActivity.class);
                                        intent.putExtra("keChengId", keChengId_Login);
                                        courseOpened = true;
                                        startActivity(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    MainActivity.instance.selectFragment(0);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        // In course mode the login page finishes once it has opened the course page, so returning
        // from there does not land here again. Another app in front (such as the messages with the
        // code) leaves it as it is.
        if (ifOpenInfo != null && ifOpenInfo.equals("3") && courseOpened) {
            finish();
        }
        super.onPause();
    }

    //监听返回键
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key routes like the back button but does not call selectFragment(0).
        // super.onKeyUp still runs afterwards, so the default back handling follows.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (timer != null) {
                timer.cancel();
            }
            if (ifOpenInfo != null && ifOpenInfo.equals("3")) {
                if (keChengId_Login != null) {
                    Intent intent = new Intent(LoginActivity.this, KeChengInfoActivity.class);
                    intent.putExtra("keChengId", keChengId_Login);
                    courseOpened = true;
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 登录
     */
    private void login() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // The keyboard toggle above runs before validation, so it happens even when a field turns
        // out to be empty.
        String phone = etPhone.getText().toString().trim();
        String password = etCode.getText().toString().trim();
        if (phone.isEmpty()) {
            PrettyBoy.showShortToastCenter(LoginActivity.this, "请输入手机号");
            return;
        }
        if (password.isEmpty()) {
            PrettyBoy.showShortToastCenter(LoginActivity.this, "请输入密码");
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("account", phone);
        // The password is sent as the trimmed text of etCode, in a form post alongside the
        // account.
        map.put("password", password);
        map.put("channel", "android");
        OkHttpUtils
                .post()
                .url(URL.login)
                .params(map)
                .build()
                .execute(new OkhttpCallBack() {

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // JSONObject:代表json对象
                            JSONObject jsonObject = new JSONObject(response);
                            // Any reply without code "1" shows the server's message and stops, so
                            // nothing is stored.
                            if (!jsonObject.optString("code").equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(LoginActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        LoginBean bean = new Gson().fromJson(response,
                                LoginBean.class);
                        // Success stores userId, unionid, heard, nickname and token in the same
                        // way as verifyLogin.
                        if (bean.getCode().equals("1")) {
                            PrettyBoy.clearString(LoginActivity.this, "userId");
                            PrettyBoy.saveString(LoginActivity.this, "userId", bean
                                    .getData().getId());
                            PrettyBoy.showShortToastCenter(LoginActivity.this, "登录成功");
                            PrettyBoy.saveString(LoginActivity.this, "unionid",
                                    bean.getData().getUnionid());
                            PrettyBoy.clearString(LoginActivity.this, "heard");
                            PrettyBoy.saveString(LoginActivity.this, "heard", bean
                                    .getData().getHead_pic());
                            PrettyBoy.clearString(LoginActivity.this, "nickname");
                            PrettyBoy.saveString(LoginActivity.this, "nickname", bean
                                    .getData().getNickname());
                            PrettyBoy.saveString(LoginActivity.this, "token",
                                    bean.getData().getToken());
                            PrettyBoy.saveString(LoginActivity.this, "userId",
                                    bean.getData().getId());
                            SPUtils.putBoolean(getBaseContext(), "welcomeGuide", "isFirst", true);
                            // The route after a password login is the same as after an SMS login:
                            // the course page when ifOpenInfo is "3", otherwise a cleared task
                            // with MainActivity.
                            if (ifOpenInfo != null && ifOpenInfo.equals("3")) {
                                if (keChengId_Login != null) {
                                    Intent intent = new Intent(LoginActivity.this, KeChengInfoActivity.class);
                                    intent.putExtra("keChengId", keChengId_Login);
                                    courseOpened = true;
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                MainActivity.instance.selectFragment(0);
                            }
                        } else {
                            PrettyBoy.showShortToastCenter(LoginActivity.this,
                                    bean.getMessage());
                        }
                    }
                });
    }
}
