/*
 * Drives the password login screen. The user either enters a phone number and password, or taps to
 * start a WeChat authorization. On success, values returned by the server are saved through
 * PrettyBoy, and MainActivity is started as the only activity in a new task. onCreate wipes
 * PrettyBoy storage except two download entries, sets up the WeChat API and binds views through
 * ButterKnife. The WeChat path is split in two: the click only sends an auth request, and onResume
 * later picks up a stored "wxCode" and posts it to the server in getUserInfo.
 */
package com.belrobex.belrobex.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.belrobex.belrobex.model.login.LoginBean;
import com.belrobex.belrobex.model.login.WXLoginBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.me.BangDingPhoneActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PswLoginActivity extends BaseActivity {


    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.ll_reg_btn)
    LinearLayout llRegBtn;
    Unbinder unbinder;
    @BindView(R.id.tv_wx_login_btn)
    TextView tvWxLoginBtn;
    /**
     * Hold the "response" and "data" entries across the storage wipe in onCreate. They are read
     * before the wipe and written back after it.
     */
    String shiPinDownlodeData = null;
    String postDownlodeData = null;
    @BindView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    /**
     * Not annotated, so the binding never assigns it. onCreate looks it up directly, while the
     * binding only attaches its click listener.
     */
    TextView tvPswLoginBtn;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psw)
    EditText etPsw;
    /**
     * Created and registered in onCreate. Used to check for the WeChat client and to send the auth
     * request.
     */
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.activity_psw_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvPswLoginBtn = findViewById(R.id.tv_psw_login_btn);
        tvPswLoginBtn.setText("验证码登录");
        // Must be read before clearAllString below, otherwise the values would already be gone.
        shiPinDownlodeData= PrettyBoy.getString(this,"response",null);
        postDownlodeData = PrettyBoy.getString(this,"data",null);

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        // Clear all stored strings but keep the pending download data
        PrettyBoy.clearAllString(this);
        // Both entries are restored only when "response" was present; a stored "data" entry on its
        // own is not kept.
        if (shiPinDownlodeData!=null){
            PrettyBoy.saveString(this,"response",shiPinDownlodeData);
            PrettyBoy.saveString(this,"data",postDownlodeData);
        }
        // Binding comes last, so the annotated fields stay null during the code above. Only
        // tvPswLoginBtn, found directly, is usable there.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initView() {
    }


    @Override
    public void onDestroy() {
        // Throws if called a second time, since the binding nulls its target on the first call.
        unbinder.unbind();


        super.onDestroy();
    }


    @OnClick({R.id.ll_back_btn, R.id.ll_reg_btn,R.id.tv_psw_login_btn,R.id.tv_login_btn,R.id.tv_wx_login_btn})
    public void onViewClicked(View view) {
        // All five clickable ids reach this method through the binding. Note that tv_psw_login_btn
        // opens LoginActivity rather than logging in.
        switch (view.getId()) {
            case R.id.ll_back_btn:
                Intent intent=new Intent(this, MainActivity.class);
                //启动新任务并清空原有任务栈，使MainActivity成为唯一的Activity
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                //用MainActivity的静态变量instance来调用selectFragment(int position)方法
                MainActivity.instance.selectFragment(0);
                break;
            case R.id.ll_reg_btn:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            case R.id.tv_login_btn:
                login();
                break;
            case R.id.tv_psw_login_btn:
                startActivity(new Intent(this, LoginActivity.class));
                break;

            case R.id.tv_wx_login_btn:
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // The state is a random double in [100000, 1000000) appended as text. For
                    // nextDouble() = 0.5, the value is (0.5*9+1)*100000 = 550000.0, giving
                    // "session=550000.0".
                    req.state = "session=" + (new SecureRandom().nextDouble()*9+1)*100000;
                    // sendReq only hands the request to the WeChat client, and nothing here waits
                    // for an answer. The server login happens later, in onResume, once a "wxCode"
                    // entry is present.
                    api.sendReq(req);
                }
                break;

        }
    }

    private void login() {
        // Both inputs are trimmed, so a value of only spaces counts as empty and stops the request
        // with a toast.
        String username = etPhone.getText().toString().trim();
        String psw = etPsw.getText().toString().trim();

        if (username.isEmpty()) {
            PrettyBoy.showShortToastCenter(this, "请输入手机号");
            return;
        }
        if (psw.isEmpty()) {
            PrettyBoy.showShortToastCenter(this, "请输入密码");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("account", username);
        params.put("password", psw);

        // Posts account and password as form parameters. The callback checks the response twice:
        // first as raw JSON, then through the Gson bean.
        OkHttpUtils.post()
                .url(URL.login)
                .params(params)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "登录成功————");
                        try {
                            // A non-"1" code shows the server message and stops here. If the body
                            // is not JSON, the exception is printed and handling stops here too.
                            JSONObject responseJsonObj = new JSONObject(response);
                            String code = responseJsonObj.optString("code");
                            if (code.equals("1")) {

                            } else {
                                String message = responseJsonObj.optString("message");
                                PrettyBoy.showShortToastCenter(PswLoginActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Gson gson = new Gson();//实例化Gson
                        LoginBean loginBean = gson.fromJson(response, LoginBean.class);

                        // On success, saves the user's profile and session values and sets isFirst
                        // in the welcomeGuide store to true, then leaves the screen.
                        if (loginBean.getCode().equals("1")) {
                            PrettyBoy.showShortToastCenter(PswLoginActivity.this, "登录成功");


                            // These saves refill keys that clearAllString in onCreate emptied. The
                            // clearString calls before heard and nickname drop any value written
                            // since then.
                            PrettyBoy.saveString(PswLoginActivity.this, "unionid", loginBean.getData().getUnionid());

                            PrettyBoy.clearString(PswLoginActivity.this, "heard");
                            PrettyBoy.saveString(PswLoginActivity.this, "heard",loginBean.getData().getHead_pic() );

                            PrettyBoy.clearString(PswLoginActivity.this, "nickname");
                            PrettyBoy.saveString(PswLoginActivity.this, "nickname",loginBean.getData().getNickname() );

                            PrettyBoy.saveString(PswLoginActivity.this, "token", loginBean.getData().getToken());
                            PrettyBoy.saveString(PswLoginActivity.this, "userId", loginBean.getData().getId());

                            SPUtils.putBoolean(getBaseContext(), "welcomeGuide", "isFirst", true);

                            Intent intent=new Intent(PswLoginActivity.this, MainActivity.class);
                            //启动新任务并清空原有任务栈，使MainActivity成为唯一的Activity
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            //用MainActivity的静态变量instance来调用selectFragment(int position)方法
                            MainActivity.instance.selectFragment(0);


                        } else {
                            PrettyBoy.showShortToastCenter(PswLoginActivity.this, loginBean.getMessage());
                        }
                    }
                });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts MainActivity without clearing the task and selects its first fragment. It then
        // still returns the default handling, so the back key's normal behaviour also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            MainActivity.instance.selectFragment(0);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default "1" means no code is stored. Any other value is sent to the WeChat login on
        // every resume until a server response below clears it.
        String getWxCode = PrettyBoy.getString(this, "wxCode", "1");

        if (!getWxCode.equals("1")) {
            getUserInfo(getWxCode);
        }
    }

    /**
     * Exchanges the WeChat code for a login. A failed code is cleared so onResume stops resending
     * it. Unlike login, that branch does not return, so execution falls through to the bean check.
     */
    private void getUserInfo(String wxCode) {
        Map<String, String> params = new HashMap<>();
        params.put("code", wxCode);
        OkHttpUtils.post()
                .url(URL.wxLogin)
                .params(params)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject responseJsonObj = new JSONObject(response);
                            String code = responseJsonObj.optString("code");
                            if (code.equals("1")) {

                            } else {
                                String message = responseJsonObj.optString("message");
                                PrettyBoy.showShortToastCenter(PswLoginActivity.this, message);
                                PrettyBoy.clearString(PswLoginActivity.this, "wxCode");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        Log.e("chen", "微信登录成功————");
                        Gson gson = new Gson();//实例化Gson

                        WXLoginBean wxLoginBean = gson.fromJson(response, WXLoginBean.class);
                        if (wxLoginBean.getCode().equals("1")) {

                            // The token is saved whichever branch follows, so an account that
                            // still needs a phone binding has one stored too.
                            PrettyBoy.saveString(PswLoginActivity.this, "token", wxLoginBean.getData().getToken());

                            // An account is already bound: log in directly, otherwise bind a phone number first
                            if (wxLoginBean.getData().getAccount() != null) {
                                // wxCode is cleared in both branches, which ends the resend from
                                // onResume.
                                PrettyBoy.saveString(PswLoginActivity.this, "unionid", wxLoginBean.getData().getUnionid());
                                PrettyBoy.clearString(PswLoginActivity.this, "wxCode");

                                PrettyBoy.clearString(PswLoginActivity.this, "heard");
                                PrettyBoy.saveString(PswLoginActivity.this, "heard", wxLoginBean.getData().getHead_pic());

                                PrettyBoy.clearString(PswLoginActivity.this, "nickname");
                                PrettyBoy.saveString(PswLoginActivity.this, "nickname", wxLoginBean.getData().getNickname());

                                PrettyBoy.saveString(PswLoginActivity.this, "token", wxLoginBean.getData().getToken());
                                PrettyBoy.saveString(PswLoginActivity.this, "userId", wxLoginBean.getData().getId());
                                SPUtils.putBoolean(getBaseContext(), "welcomeGuide", "isFirst", true);
                                Intent intent = new Intent(PswLoginActivity.this, MainActivity.class);
                                //启动新任务并清空原有任务栈，使MainActivity成为唯一的Activity
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                //用MainActivity的静态变量instance来调用selectFragment(int position)方法
                                MainActivity.instance.selectFragment(0);
                            } else {
                                PrettyBoy.saveString(PswLoginActivity.this, "unionid", wxLoginBean.getData().getUnionid());
                                PrettyBoy.clearString(PswLoginActivity.this, "wxCode");
                                // The phone-binding screen receives the user id and type "1". This
                                // activity stays in the stack, unlike in the direct-login branch.
                                Intent intent = new Intent(PswLoginActivity.this, BangDingPhoneActivity.class);
                                intent.putExtra("userId", wxLoginBean.getData().getId());
                                intent.putExtra("type", "1");
                                startActivity(intent);
                            }
                        }
                    }
                });
    }
}
