/*
 * Links a phone number to an account that arrived through a third-party login. initView reads the
 * login details from intent extras. The get-code button calls sendVerify, which on success starts
 * a 60-second countdown that keeps the button disabled. The bind button picks a path by type: "1"
 * runs wxBindPhone, which sends openid and unionid, stores the returned session and profile, then
 * opens a course or the main screen; "2" runs bindPhone, which sends the user id and opens the
 * main screen. Both bind paths stop the countdown first, and onPause closes the screen once a
 * course has been opened.
 */
package com.belrobex.belrobex.ui.me;

import android.content.Intent;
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
import com.belrobex.belrobex.model.login.WXLoginBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BangDingPhoneActivity extends BaseActivity {


    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_bind_phone_btn)
    TextView tvBindPhoneBtn;
    TextView tvTabTitle;
    TextView tvGetCodeBtn;

    /**
     * Null until the first code is sent; each successful sendVerify assigns a new, already started
     * timer.
     */
    CountDownTimer timer;

    /**
     * Sent as m_id by bindPhone; wxBindPhone does not use it.
     */
    String userId = null;
    /**
     * Chooses the bind path in onViewClicked: "1" or "2".
     */
    String type = null;
    /**
     * openid and unionid come from the intent and are sent only by wxBindPhone.
     */
    String openid = null;
    String unionid = null;
    String ifOpenInfo = null;
    String keChengId_Login = null;
    /**
     * Set just before the course screen starts in wxBindPhone, and read in onPause to finish this
     * screen.
     */
    boolean courseOpened = false;
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bang_ding_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void initView() {
        // ifOpenInfo "3" together with this course id decides in wxBindPhone whether the course
        // screen opens after binding.
        ifOpenInfo = getIntent().getStringExtra("ifOpenInfo");
        keChengId_Login = getIntent().getStringExtra("keChengId_Login");//登录后打开课程ID
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvGetCodeBtn = findViewById(R.id.tv_get_code_btn);
        // Missing extras leave these fields null.
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getStringExtra("type");
        unionid = getIntent().getStringExtra("unionid");
        openid = getIntent().getStringExtra("openid");
        tvTabTitle.setText("绑定手机");
    }

    /**
     * Cancelling does not call onFinish, so it is called here to re-enable the get-code button.
     */
    private void bindPhone() {
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
        // The token may be null; it is sent as "Bearer-" plus its text either way.
        String token = PrettyBoy.getString(BangDingPhoneActivity.this, "token", null);
        String phone = etPhone.getText().toString().trim();
        String verifycode = etCode.getText().toString().trim();
        // Validation runs after the countdown is stopped, so even a rejected attempt re-enables
        // the get-code button.
        if (phone.isEmpty()) {
            PrettyBoy.showShortToastCenter(BangDingPhoneActivity.this, "请输入手机号");
            return;
        }
        if (verifycode.isEmpty()) {
            PrettyBoy.showShortToastCenter(BangDingPhoneActivity.this, "请输入验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("account", phone);
        params.put("verifycode", verifycode);
        // Identifies the account by the user id from the intent, whereas wxBindPhone sends openid
        // and unionid to a different endpoint.
        params.put("m_id", userId);

        OkHttpUtils.post().url(URL.threeLoginBindAccount)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString yields "" when "code" is missing, so that case counts as a failure
                    // and the toast shows the message, itself "" if absent.
                    String status = jsonObject.optString("code");
                    if (!status.equals("1")) {
                        String message = jsonObject.optString("message");
                        PrettyBoy.showShortToastCenter(BangDingPhoneActivity.this, message);
                        return;
                    }
                } catch (JSONException e) {
                    // Unparseable responses are only printed; the user gets no toast and nothing
                    // navigates.
                    e.printStackTrace();
                    return;
                }
                // Reached only when the response is valid JSON with code "1".
                Log.e("chen", "绑定手机号成功————" + response);
                Intent intent = new Intent(BangDingPhoneActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK drops the existing task, so this screen and every
                // screen under it are removed and the main screen starts a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // Selects tab 0 through the static MainActivity.instance, read right after
                // startActivity returns.
                MainActivity.instance.selectFragment(0);
            }
        });
    }

    @OnClick({R.id.ll_back_btn, R.id.tv_bind_phone_btn, R.id.tv_get_code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                // Only cancel here; onFinish is skipped because the screen is closing.
                if (timer != null) {
                    timer.cancel();
                }
                finish();
                break;
            case R.id.tv_bind_phone_btn:
                // type must be non-null; any value other than "1" or "2" leaves the click with no
                // effect.
                if (type.equals("1")) {//wx
                    wxBindPhone();
                } else if (type.equals("2")) {
                    bindPhone();
                }
                break;
            case R.id.tv_get_code_btn:
                String phone = etPhone.getText().toString().trim();
                // Only emptiness is checked before the request.
                if (phone.isEmpty()) {
                    PrettyBoy.showShortToastCenter(BangDingPhoneActivity.this, "请输入手机号");
                    return;
                }
                sendVerify(phone);
                break;
        }
    }


    private void wxBindPhone() {
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
        String token = PrettyBoy.getString(BangDingPhoneActivity.this, "token", null);
        String phone = etPhone.getText().toString().trim();
        String verifycode = etCode.getText().toString().trim();
        if (phone.isEmpty()) {
            PrettyBoy.showShortToastCenter(BangDingPhoneActivity.this, "请输入手机号");
            return;
        }
        if (verifycode.isEmpty()) {
            PrettyBoy.showShortToastCenter(BangDingPhoneActivity.this, "请输入验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("account", phone);
        params.put("verifycode", verifycode);
        params.put("openid", openid);
        params.put("unionid", unionid);

        OkHttpUtils.post().url(URL.threeLoginBindAccount_v2)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // Logs every response, including failures, before the code is checked.
                Log.e("chen", "绑定手机号成功————" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    if (!code.equals("1")) {
                        String message = jsonObject.optString("message");
                        PrettyBoy.showShortToastCenter(BangDingPhoneActivity.this, message);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Gson reparses the same text, and the code is compared again, now as the bean's
                // string.
                WXLoginBean bean = new Gson().fromJson(response, WXLoginBean.class);
                if (bean.getCode().equals("1")) {
                    //保存userid$unionid$token
                    PrettyBoy.clearString(BangDingPhoneActivity.this, "userId");
                    PrettyBoy.saveString(BangDingPhoneActivity.this, "userId", bean.getData().getId());
                    PrettyBoy.saveString(BangDingPhoneActivity.this, "token", bean.getData().getToken());
                    PrettyBoy.saveString(BangDingPhoneActivity.this, "unionid", bean.getData().getUnionid());

                    //跳转之前，移除userInfo的数据
                    PrettyBoy.clearString(BangDingPhoneActivity.this, "wxCode");
                    PrettyBoy.clearString(BangDingPhoneActivity.this, "heard");
                    PrettyBoy.saveString(BangDingPhoneActivity.this, "heard", bean.getData().getHead_pic());

                    PrettyBoy.clearString(BangDingPhoneActivity.this, "nickname");
                    PrettyBoy.saveString(BangDingPhoneActivity.this, "nickname", bean.getData().getNickname());

                    PrettyBoy.saveString(BangDingPhoneActivity.this, "token", bean.getData().getToken());
                    PrettyBoy.saveString(BangDingPhoneActivity.this, "userId", bean.getData().getId());

                    //记录引导页标记
                    SPUtils.putBoolean(getBaseContext(), "welcomeGuide", "isFirst", true);


                    // ifOpenInfo "3" with a course id opens that course and marks courseOpened;
                    // "3" without an id navigates nowhere and this screen stays open; any other
                    // value, null included, restarts on the main screen.
                    if (ifOpenInfo != null && ifOpenInfo.equals("3")) {
                        //跳到自己所点击的课程
                        if (keChengId_Login != null) {
                            Intent intent = new Intent(BangDingPhoneActivity.this, KeChengInfoActivity.class);
                            intent.putExtra("keChengId", keChengId_Login);
                            // Marks the course as opened so onPause finishes this screen as it
                            // leaves the foreground.
                            courseOpened = true;
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(BangDingPhoneActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        MainActivity.instance.selectFragment(0);
                    }
                } else {
                    PrettyBoy.showShortToastCenter(BangDingPhoneActivity.this, bean.getMessage());
                }
            }
        });
    }

    /**
     * With ifOpenInfo "3", the screen finishes when it leaves the foreground after the course
     * screen opens, so it is gone from the back stack then.
     */
    @Override
    protected void onPause() {
        //移除当前activity
        if (ifOpenInfo != null && ifOpenInfo.equals("3") && courseOpened) {
            finish();
        }
        super.onPause();
    }

    /**
     * Posts without the Authori-zation header that the bind requests send.
     */
    private void sendVerify(String phone) {
        /**
         * account：手机号
         * send_type：re_bind
         */
        Map<String, String> params = new HashMap<>();
        params.put("account", phone);
        params.put("send_type", "re_bind");
        OkHttpUtils.post().url(URL.sendVerify)
                .params(params)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    if (!code.equals("1")) {
                        String message = jsonObject.optString("message");
                        PrettyBoy.showShortToastCenter(BangDingPhoneActivity.this, message);
                        // A rejected request starts no countdown, so the button stays usable.
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                CodeBean bean = new Gson().fromJson(response, CodeBean.class);
                if (bean.getCode().equals("1")) {
                    PrettyBoy.showShortToastCenter(BangDingPhoneActivity.this, "发送成功");
                    // Counts 60 000 ms in 1 000 ms steps; m is truncated to whole seconds, so 45
                    // 800 ms left shows 45.
                    timer = new CountDownTimer(60 * 1000, 1000) {//开始时间和间隔时间
                        @Override
                        public void onTick(long m) {
                            tvGetCodeBtn.setText("还剩" + m / 1000 + "秒");
                            // Disabling on each tick keeps the button locked for the whole
                            // countdown; only onFinish turns it back on.
                            tvGetCodeBtn.setEnabled(false);
                        }

                        @Override
                        public void onFinish() {
                            // Runs at the natural end and also when a bind method calls it
                            // directly after cancel.
                            tvGetCodeBtn.setText("请重新获取");
                            tvGetCodeBtn.setEnabled(true);
                        }
                    }.start();
                } else {
                    PrettyBoy.showShortToastCenter(BangDingPhoneActivity.this, bean.getMessage());
                }
            }
        });
    }
}
