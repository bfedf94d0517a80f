/*
 * Collects invoice details for one order, posts them as a form request, and opens
 * InvoiceInfoActivity with the order id when the server answers with code "1". initView fills the
 * header from the intent extras orderId, orderNum and price. changeType switches between the
 * personal type ("03") and the unit type ("01"), which decides which fields are shown and
 * required. toOpenInvoice checks the input, shows a CustomDialog and sends the request. The shared
 * fields timeOut, closeType and infoOpened allow one automatic resend on a timeout, block the back
 * key while a request is running, and finish this screen on pause once the info screen has been
 * started.
 */
package com.belrobex.belrobex.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.downlode.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:申请开票
 */
public class InvoiceActivity extends BaseActivity {


    @BindView(R.id.tv_hao_shi)
    TextView tvHaoShi;
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.ll_cancel_shou_cang)
    LinearLayout llCancelShouCang;
    @BindView(R.id.tab_title)
    LinearLayout tabTitle;
    @BindView(R.id.iv_ge_ren)
    ImageView ivGeRen;
    @BindView(R.id.iv_dan_wei)
    ImageView ivDanWei;
    @BindView(R.id.et_tai_tou)
    EditText etTaiTou;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.et_qi_ye_address)
    EditText etQiYeAddress;
    @BindView(R.id.et_qi_ye_tel)
    EditText etQiYeTel;
    @BindView(R.id.iv_zhan_kai_btn)
    ImageView ivZhanKaiBtn;
    @BindView(R.id.tv_open_invoice_btn)
    TextView tvOpenInvoiceBtn;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    @BindView(R.id.rl_shuai_hao)
    RelativeLayout rlShuaiHao;
    @BindView(R.id.tv_ge_ren)
    TextView tvGeRen;
    @BindView(R.id.tv_dan_wei)
    TextView tvDanWei;
    Unbinder unbinder;
    TextView tvTabTitle;
    TextView tvInvoicePrice;
    EditText etShuiHao;
    TextView tvOrderNum;
    /**
     * Read from the launching intent in initView. orderId is sent as order_id and passed on to
     * InvoiceInfoActivity, and it stays null if that extra is absent.
     */
    String orderId = null;
    String price = null;
    String orderNum = null;
    private CustomDialog customDialog;
    /**
     * 1 while the optional detail block llDesc is expanded and 0 while it is collapsed. The expand
     * button toggles it, and switching to the personal type resets it to 0.
     */
    int desc = 0;
    /**
     * Invoice type sent as c_type: "03" for personal, which is the starting state, and "01" for
     * unit. Only changeType changes it.
     */
    String c_type = "03";
    /**
     * Becomes 1 after the single automatic resend that follows a "timeout" error, so a second
     * timeout shows the error instead of resending again. Every branch that ends a request sets it
     * back to 0.
     */
    int timeOut = 0;
    /**
     * Set to 0 on the first attempt of a submit, which makes onBackPressed ignore the back key.
     * The branches that end the request put it back to 1.
     */
    int closeType = 1;
    /**
     * Becomes true once InvoiceInfoActivity is started, so onPause can finish this screen.
     */
    private boolean infoOpened = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Unbinder returned here is released in onDestroy, before super.onDestroy runs.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void initView() {
        // These four views are looked up directly instead of through ButterKnife fields, so unbind
        // never clears them.
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvOrderNum = findViewById(R.id.tv_order_num);
        etShuiHao = findViewById(R.id.et_shui_hao);
        tvInvoicePrice = findViewById(R.id.tv_invoice_price);
        orderId = getIntent().getStringExtra("orderId");
        price = getIntent().getStringExtra("price");
        orderNum = getIntent().getStringExtra("orderNum");
        tvTabTitle.setText("申请开票");
        // The header texts are filled only when orderId is present. A missing orderNum or price
        // extra would show the text "null", because string concatenation turns a null into "null".
        if (orderId != null) {
            tvOrderNum.setText("订单编号： " + orderNum);
            tvInvoicePrice.setText(price + "");
        }
    }

    /**
     * The icon and the label of each type option call changeType with the same argument, so either
     * one selects that type.
     */
    @OnClick({R.id.iv_dan_wei, R.id.iv_ge_ren, R.id.iv_zhan_kai_btn, R.id.tv_dan_wei, R.id.tv_ge_ren, R.id.tv_open_invoice_btn, R.id.ll_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ge_ren:
                changeType(0);
                break;
            case R.id.iv_dan_wei:
                changeType(1);
                break;
            case R.id.iv_zhan_kai_btn:
                // Toggles the detail block between shown and gone and swaps the button icon to
                // match, with desc recording the current state.
                if (desc == 0) {
                    desc = 1;
                    llDesc.setVisibility(View.VISIBLE);
                    ivZhanKaiBtn.setImageResource(R.mipmap.shou_qi_icon);
                } else {
                    desc = 0;
                    llDesc.setVisibility(View.GONE);
                    ivZhanKaiBtn.setImageResource(R.mipmap.zhan_kai_icon);
                }
                break;
            case R.id.tv_dan_wei:
                changeType(1);
                break;
            case R.id.tv_ge_ren:
                changeType(0);
                break;
            case R.id.tv_open_invoice_btn:
                toOpenInvoice();
                break;
            case R.id.ll_back_btn:
                finish();
                break;
        }
    }

    /**
     * Reads every field, checks the ones required for the current type, and posts them. onError
     * also calls it for the single timeout resend; timeOut is already 1 then, so no second dialog
     * is created.
     */
    private void toOpenInvoice() {
        String token = PrettyBoy.getString(InvoiceActivity.this, "token", null);
        String header = etTaiTou.getText().toString().trim();
        String taxNum = etShuiHao.getText().toString().trim();
        String address = etQiYeAddress.getText().toString().trim();
        String bank = etBank.getText().toString().trim();
        String bankAccount = etBankNum.getText().toString().trim();
        String tel = etQiYeTel.getText().toString().trim();
        // Only logs the tax number with its spaces removed. The value that is sent is just trimmed
        // at both ends, so inner spaces stay.
        Log.e("chen", "长度——————" + Pattern.compile(" ").matcher(taxNum).replaceAll(""));
        // The header is always required. The tax number is required only for the unit type: for
        // example, c_type "01" with an empty tax field stops at the next check with a toast and
        // sends nothing.
        if (header.isEmpty()) {
            if (c_type.equals("03")) {
                PrettyBoy.showShortToastCenter(this, "请填写需要开具发票的姓名");
            } else {
                PrettyBoy.showShortToastCenter(this, "请填写需要开具发票的单位名称");
            }
            return;
        }

        if (!c_type.equals("03") && taxNum.isEmpty()) {
            PrettyBoy.showShortToastCenter(this, "请填写纳税人识别号");
            return;
        }
        // The dialog is created only on the first attempt. On the resend timeOut is 1, so the
        // dialog already on screen stays up until whichever callback ends the request dismisses
        // it.
        if (timeOut == 0) {
            closeType = 0;
            customDialog = new CustomDialog(this);
            customDialog.show();
        }
        // Optional fields that are empty are still sent as empty strings, and czdm is always "10".
        Map<String, String> map = new HashMap<>();
        map.clear();
        map.put("order_id",orderId);
        map.put("c_type",c_type);
        map.put("header",header);
        map.put("tax_num",taxNum);
        map.put("c_addr",address);
        map.put("bank",bank);
        map.put("bank_account",bankAccount);
        map.put("c_tel",tel);
        map.put("czdm","10");
        OkHttpUtils
                .post()
                .url(URL.openInvoice)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("chen", "失败————————" + e.getMessage());
                        // A failure with no message shows no error. After a 10 second delay it
                        // dismisses the dialog and opens InvoiceInfoActivity, the same way a
                        // successful response does.
                        if (e.getMessage() == null) {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    customDialog.dismiss();
                                    closeType = 1;
                                    timeOut = 0;
                                    // Set before startActivity so that the onPause which follows
                                    // finishes this screen.
                                    infoOpened = true;
                                    Intent intent = new Intent(InvoiceActivity.this, InvoiceInfoActivity.class);
                                    intent.putExtra("order_id",orderId);
                                    startActivity(intent);
                                }
                            }, 10000);//10秒后
                        } else {
                            // Only the exact message "timeout" resends automatically, and only
                            // once per submit.
                            if (e.getMessage().equals("timeout") && timeOut == 0) {
                                timeOut = 1;
                                toOpenInvoice();
                            } else {
                                timeOut = 0;
                                customDialog.dismiss();
                                closeType = 1;
                                PrettyBoy.showShortToastCenter(InvoiceActivity.this, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject object = null;
                        try {
                            // A body that is not JSON goes to the catch branch, which closes the
                            // dialog and resets the state but shows no message and does not
                            // navigate.
                            object = new JSONObject(response);
                            // A code other than "1" shows the server message, dismisses the
                            // dialog and returns.
                            if (!object.optString("code").equals("1")) {
                                String message = object.optString("message");
                                PrettyBoy.showShortToastCenter(InvoiceActivity.this, message);
                                customDialog.dismiss();
                                closeType = 1;
                                timeOut = 0;
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            customDialog.dismiss();
                            closeType = 1;
                            timeOut = 0;
                            return;
                        }
                        // Reached only when code is "1". It closes the dialog, unblocks the back
                        // key and opens the info screen for this order.
                        Log.e("chen", "开票————————" + response);
                        customDialog.dismiss();
                        closeType = 1;
                        timeOut = 0;
                        infoOpened = true;
                        Intent intent = new Intent(InvoiceActivity.this, InvoiceInfoActivity.class);
                        intent.putExtra("order_id",orderId);
                        startActivity(intent);

                    }
                });
    }

    /**
     * Any value other than 0 or 1 changes nothing. Choosing personal hides the tax row and both
     * collapses and hides the detail block. Choosing unit shows the tax row and the expand button,
     * but leaves the block collapsed until the user expands it.
     */
    public void changeType(int type) {
        if (type == 0) {
            c_type = "03";
            ivGeRen.setImageResource(R.mipmap.yes_icon);
            ivDanWei.setImageResource(R.mipmap.no_icon);
            rlShuaiHao.setVisibility(View.GONE);
            etTaiTou.setHint("填写需要开具发票的姓名");
            desc = 0;
            llDesc.setVisibility(View.GONE);
            ivZhanKaiBtn.setVisibility(View.GONE);
            ivZhanKaiBtn.setImageResource(R.mipmap.zhan_kai_icon);
        } else if (type == 1) {
            c_type = "01";
            ivDanWei.setImageResource(R.mipmap.yes_icon);
            ivGeRen.setImageResource(R.mipmap.no_icon);
            rlShuaiHao.setVisibility(View.VISIBLE);
            etTaiTou.setHint("填写需要开具发票的单位名称");
            ivZhanKaiBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The key does nothing while closeType is 0, during a submit. The toolbar back button calls
     * finish() directly and is not blocked.
     */
    @Override
    public void onBackPressed() {
        if (closeType == 1) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // Finishing on pause after InvoiceInfoActivity is started keeps this screen off the
        // back stack.
        if (infoOpened) {
            finish();
        }
        super.onPause();
    }
}
