/*
 * Lets the user either change an existing password or set a first one, with the mode chosen by the
 * "setPsw" value. initView adapts the title and the old-password field to that mode. A tap on
 * submit runs tiJiao, which checks the inputs in a fixed order and stops with a centered toast at
 * the first failure. Otherwise it posts the new password to the mode's endpoint. A reply with code
 * "1" restarts at MainActivity in a fresh task, and any other code shows the server's message.
 */
package com.belrobex.belrobex.ui.me;

import android.content.Intent;
import android.os.Bundle;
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
import com.belrobex.belrobex.model.me.SetPswBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 设置/修改密码界面
 * */

public class SetPswActivity extends BaseActivity {

    /**
     * These annotated fields are filled by the generated binding during ButterKnife.bind, so they
     * must stay non-private.
     */
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.et_new_psw)
    EditText etNewPsw;
    @BindView(R.id.et_new_psw_2)
    EditText etNewPsw2;
    @BindView(R.id.tv_ti_jiao_btn)
    TextView tvTiJiaoBtn;

    /**
     * Found with findViewById in initView rather than bound, so unbind never clears it or the two
     * views below.
     */
    EditText etOldPsw;

    Unbinder unbinder;
    TextView tvTabTitle;
    View viewLine;

    /**
     * Read in initView and reused in tiJiao, so initView must run before any submit.
     */
    String setPsw = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind uses the generated binding class, which throws if a bound id is missing from the
        // current layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws when called twice, so onDestroy must stay its only caller.
        unbinder.unbind();
    }

    @Override
    public void initView() {
        //根据这个参数判断是 修改密码还是设置密码
        // setPsw: 1 修改密码   2   设置密码
        setPsw = PrettyBoy.getString(SetPswActivity.this, "setPsw", "-1");
        tvTabTitle = findViewById(R.id.tv_tab_title);
        etOldPsw = findViewById(R.id.et_old_psw);
        viewLine = findViewById(R.id.view_line);
        // With the "-1" fallback, or any value other than "1" and "2", neither branch runs and the
        // title and old-password field keep their layout defaults.
        if (setPsw.equals("1")){
            tvTabTitle.setText("修改密码");
            etOldPsw.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else if (setPsw.equals("2")){
            tvTabTitle.setText("设置密码");
            etOldPsw.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_psw;
    }

    @OnClick({R.id.ll_back_btn, R.id.tv_ti_jiao_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.tv_ti_jiao_btn:
                tiJiao();
                break;
        }
    }

    private void tiJiao() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, and it runs before any check, so it happens
        // even when validation then fails.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        Map<String, String> params = new HashMap<>();

        // A null token still builds a header, because string concatenation turns it into
        // "Bearer-null".
        String token = PrettyBoy.getString(SetPswActivity.this, "token", null);

        // Both entries are trimmed, so " abc123" and "abc123" count as equal and surrounding
        // spaces do not count toward the length.
        String newPsw = etNewPsw.getText().toString().trim();
        String newPsw2 = etNewPsw2.getText().toString().trim();

        String url = "";
        // Only "1" takes the change path; "2", the "-1" fallback and anything else post to
        // setPassword without an old password.
        if (setPsw.equals("1")) {
            //修改密码
            String oldPsw = etOldPsw.getText().toString().trim();//原有的密码
            url = URL.modPassword;
            if (oldPsw.isEmpty()) {
                PrettyBoy.showShortToastCenter(SetPswActivity.this, "请输入旧密码");
                return;
            } else {
                params.put("old_password", oldPsw);//原有的密码
            }
        } else {
            //设置密码
            url = URL.setPassword;
        }
        // Only the first failing check is reported. For example, "abc12" typed twice passes the
        // emptiness and match checks and then stops at the length check, because 5 is below the
        // inclusive range 6 to 16.
        if (newPsw.isEmpty()) {
            PrettyBoy.showShortToastCenter(SetPswActivity.this, "请输入新密码");
            return;
        } else if (newPsw2.isEmpty()) {
            PrettyBoy.showShortToastCenter(SetPswActivity.this, "请再次输入新密码");
            return;
        } else if (!newPsw.equals(newPsw2)) {
            PrettyBoy.showShortToastCenter(SetPswActivity.this, "密码输入不一致");
            return;
        } else if (newPsw.length() < 6 || newPsw.length() > 16) {
            PrettyBoy.showShortToastCenter(SetPswActivity.this, "密码长度为6到16位");
            return;
        } else if (!PrettyBoy.isLetterDigit(newPsw)) {
            PrettyBoy.showShortToastCenter(SetPswActivity.this, "密码必须包含字母和数字");
            return;
        }

        params.put("password", newPsw);//密码
        params.put("repassword", newPsw2);//再次确认密码

        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("wang", "修改密码成功——————" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString gives an empty string when "code" is absent, so such a
                            // reply counts as a failure and shows its "message", which may be
                            // empty.
                            String isOk = jsonObject.optString("code");
                            if (!isOk.equals("1")) {
                                String msg = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(SetPswActivity.this, msg);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        // This second parse is reached only after the raw code check passed, and
                        // its message becomes the success toast.
                        SetPswBean setPswBean = new Gson().fromJson(response, SetPswBean.class);
                        if (setPswBean.getCode().equals("1")) {
                            PrettyBoy.showShortToastCenter(SetPswActivity.this, setPswBean.getMessage());
                            Intent intent = new Intent(SetPswActivity.this, MainActivity.class);
                            //新建一个任务栈
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            PrettyBoy.showShortToastCenter(SetPswActivity.this, setPswBean.getMessage());
                        }
                    }
                });
    }
}
