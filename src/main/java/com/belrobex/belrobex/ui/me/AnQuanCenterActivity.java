/*
 * Runs the account and security screen: it shows the stored phone number, password state and
 * WeChat binding state, and routes taps to phone change, password setup, WeChat authorization or
 * account removal. WeChat binding happens in two steps: a tap sends a SendAuth request through
 * IWXAPI, and onResume later calls bindWx when a "wxCode" value is stored while "bindWxType" is
 * empty. Removal goes through selectPop, then zhuXiao, which on success calls
 * PrettyBoy.clearAllString, deletes the download path and starts LoginActivity in a new task. Both
 * network calls send the stored token in an "Authori-zation" header as "Bearer-" plus the token.
 */
package com.belrobex.belrobex.ui.me;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.belrobex.belrobex.model.me.BindWxBean;
import com.belrobex.belrobex.model.me.ZhuXiaoBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.login.LoginActivity;
import com.belrobex.belrobex.utils.MultiUtils;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnQuanCenterActivity extends BaseActivity {


    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;

    Unbinder unbinder;
    @BindView(R.id.rl_change_phone_btn)
    RelativeLayout rlChangePhoneBtn;
    @BindView(R.id.rl_set_psw_btn)
    RelativeLayout rlSetPswBtn;
    TextView tvTabTitle;

    TextView tvPhone;
    Intent intent;

    @BindView(R.id.rl_zhu_xiao_btn)
    RelativeLayout rlZhuXiaoBtn;
    private PopupWindow goodsSpecPop;
    IWXAPI api;
    TextView tvBindWx;

    TextView tvDesc;
    /**
     * The "setPsw" flag is read in initView; "1" and "2" pick the label of the password row.
     */
    String setPsw = null;

    RelativeLayout rlWxBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_an_quan_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);

        // api must be created and registered here before onViewClicked uses it for the WeChat row.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvDesc = findViewById(R.id.tv_desc);
        tvTabTitle.setText("账户与安全");
        tvBindWx = findViewById(R.id.tv_bind_wx);
        rlWxBtn = findViewById(R.id.rl_wx_btn);
        // A non-empty stored "unionid" marks the account as bound and disables the WeChat row so
        // it cannot start another authorization.
        if(!PrettyBoy.getString(this,"unionid","").equals("")){
            tvBindWx.setText("已绑定");
            rlWxBtn.setEnabled(false);
        }else {
            tvBindWx.setText("未绑定");
            rlWxBtn.setEnabled(true);
        }

        setPsw = PrettyBoy.getString(this, "setPsw", "");
        // Any value other than "1" or "2", including the empty default, leaves tvDesc with its
        // layout text.
        if (setPsw.equals("1")) {
            tvDesc.setText("修改密码");
        } else if (setPsw.equals("2")) {
            tvDesc.setText("设置密码");
        }
    }

    @OnClick({R.id.ll_back_btn, R.id.rl_change_phone_btn, R.id.rl_set_psw_btn,R.id.rl_wx_btn, R.id.rl_zhu_xiao_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.rl_change_phone_btn:
                intent = new Intent(this, ChangePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_set_psw_btn:
                intent = new Intent(this, SetPswActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_zhu_xiao_btn:
                selectPop();
                break;
            case R.id.rl_wx_btn:
                // Without the WeChat client the request cannot be delivered, so only a toast is
                // shown.
                if(!api.isWXAppInstalled()){
                    Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                }else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // nextDouble() lies in [0,1), so the number lies in [100000, 1000000); e.g.
                    // 0.5 gives (0.5*9+1)*100000 = 550000.0 and the state "session=550000.0".
                    req.state = "session=" + (new SecureRandom().nextDouble() * (10 - 1) + 1) * 100000;
                    api.sendReq(req);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // The phone is re-read on every resume, so a value stored while another screen was open
        // shows on return; an empty stored value keeps the current text.
        tvPhone = findViewById(R.id.tv_phone);
        String phone = PrettyBoy.getString(this, "phone", "");
        if (!phone.equals("")) {
            tvPhone.setText(phone);
        }
        super.onResume();
        String bindWxType = PrettyBoy.getString(this, "bindWxType", "");
        String wxCode = PrettyBoy.getString(this, "wxCode", "");
        // Binding runs at most once per code: both outcomes in bindWx clear "wxCode", and success
        // also sets "bindWxType" to "0".
        if (bindWxType.equals("")&&!wxCode.equals("")){
            bindWx(wxCode);
        }
    }

    private void bindWx(String wxCode) {
        // With the null default, a missing token is sent as "Bearer-null".
        String token = PrettyBoy.getString(this, "token", null);
        Map<String, String> params = new HashMap<>();
        params.put("code",wxCode);
        OkHttpUtils.post()
                .url(URL.bind_Wechat)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "绑定微信——————" + response);
                        try {

                            // The body is checked with org.json first, so a body that is not JSON
                            // returns before Gson parses it.
                            JSONObject jsonObject = new JSONObject(response);
                            if (!jsonObject.optString("code").equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(AnQuanCenterActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        BindWxBean bindWxBean = new Gson().fromJson(response,BindWxBean.class);
                        // On success the response's unionid is stored, and that is the value
                        // initView checks to show the row as bound.
                        if(bindWxBean.getCode().equals("1")){
                            tvBindWx.setText("已绑定");
                            PrettyBoy.saveString(AnQuanCenterActivity.this, "bindWxType", "0");
                            PrettyBoy.saveString(AnQuanCenterActivity.this,"unionid",bindWxBean.getData().getUnionid());
                            rlWxBtn.setEnabled(false);

                            PrettyBoy.clearString(AnQuanCenterActivity.this, "wxCode");
                        }else {
                            // Failure also clears "wxCode" and resets "unionid", so the code is
                            // not retried and the next initView shows the row as unbound.
                            PrettyBoy.clearString(AnQuanCenterActivity.this, "wxCode");
                            PrettyBoy.saveString(AnQuanCenterActivity.this, "bindWxType", "");
                            PrettyBoy.saveString(AnQuanCenterActivity.this,"unionid","");
                            PrettyBoy.showShortToastCenter(AnQuanCenterActivity.this, bindWxBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds a full-width confirmation popup from zhu_xiao_zhang_hao; its tv_call button dismisses
     * the popup and calls zhuXiao, while tv_cancel only dismisses it.
     */
    private void selectPop() {
        final View contentView = LayoutInflater.from(this).inflate(
                R.layout.zhu_xiao_zhang_hao, null);
        goodsSpecPop = new PopupWindow(contentView);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecPop.setFocusable(true);

        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvCall = contentView.findViewById(R.id.tv_call);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
                zhuXiao();
            }
        });
        // Dims the activity window to 70 percent while the popup is open; the dismiss listener
        // restores full opacity however the popup closes, including outside taps.
        setBackgroundAlpha(0.7f);
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 恢复背景透明度
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });

        final View rootview = LayoutInflater.from(this).inflate(
                R.layout.activity_an_quan_center, null);
        // A background drawable together with setOutsideTouchable lets taps outside the popup
        // dismiss it.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        goodsSpecPop.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    private void zhuXiao() {

        // Sends no body parameters; the account is identified only by the token header.
        String token = PrettyBoy.getString(this, "token", null);
        OkHttpUtils.post()
                .url(URL.delmember)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            // Any code other than "1", or a body that is not JSON, ends here
                            // without touching stored data.
                            if (!jsonObject.optString("code").equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(AnQuanCenterActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }


                        Log.e("chen", "注销账号——————" + response);
                        ZhuXiaoBean zhuXiaoBean = new Gson().fromJson(response, ZhuXiaoBean.class);
                        // Here code is compared as a number, while the check above compared it
                        // with the string "1".
                        if (zhuXiaoBean.getCode() == 1) {
                            PrettyBoy.clearAllString(AnQuanCenterActivity.this);
                            //删除下载目录
                            PrettyBoy.deleteDirectory(MultiUtils.createDownloadPath());
                            PrettyBoy.showShortToastCenter(AnQuanCenterActivity.this, "注销账号成功");
                            Intent intent1 = new Intent(AnQuanCenterActivity.this, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes this activity and every
                            // activity below it, so Back cannot return to the removed account's
                            // screens.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        } else {
                            PrettyBoy.showShortToastCenter(AnQuanCenterActivity.this, zhuXiaoBean.getMessage());
                        }
                    }
                });
    }

    /**
     * @param bgAlpha 透明度
     *                * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, from 0.0 transparent to 1.0 opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }
}
