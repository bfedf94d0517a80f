/*
 * Shows the invoice of one order. initView reads the order_id extra, and initData posts it to
 * URL.orderInvoice with the token in a header. The response callback then fills the status, header
 * type, tax number, amount and date views. ButterKnife binds three views and the click handler in
 * onCreate, while initView looks up the rest with findViewById. The callback also stores pdf_url,
 * which onViewClicked opens with an ACTION_VIEW intent, so the preview tap does nothing until a
 * response with a non-empty URL has arrived.
 */
package com.belrobex.belrobex.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.InvoiceInfoBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceInfoActivity extends BaseActivity {


    @BindView(R.id.tv_hao_shi)
    TextView tvHaoShi;
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.iv_invoice_info)
    ImageView ivInvoiceInfo;
    Unbinder unbinder;
    TextView tvTabTitle;
    TextView tvDate;
    TextView tvPrice;
    TextView tvSh;
    TextView tvTt;
    TextView tvTtType;
    ImageView ivDesc;
    TextView tvInfo;
    TextView tvDesc;
    LinearLayout llShuiHao;
    LinearLayout llYuLan;

    /**
     * Set from the intent in initView. It stays null when the extra is missing, and then no
     * request is made.
     */
    String order_id = null;

    /**
     * Empty until a successful response, then whatever getPdf_url returns, which may be null; this
     * is why onViewClicked checks both null and empty.
     */
    String pdf_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds tvHaoShi, llBackBtn and ivInvoiceInfo and routes their clicks to onViewClicked;
        // the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        // Unbinding clears the bound fields and click listeners. A second unbind throws, so it
        // runs once, before the superclass teardown.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvDate = findViewById(R.id.tv_date);
        tvPrice = findViewById(R.id.tv_price);
        tvSh = findViewById(R.id.tv_sh);
        tvTt = findViewById(R.id.tv_tt);
        tvTtType = findViewById(R.id.tv_tt_type);
        ivDesc = findViewById(R.id.iv_desc);
        tvInfo = findViewById(R.id.tv_info);
        tvDesc = findViewById(R.id.tv_desc);
        llShuiHao = findViewById(R.id.ll_shui_hao);
        llYuLan = findViewById(R.id.ll_yu_lan);
        tvTabTitle.setText("发票详情");
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");

        // Without an order id the views keep their layout defaults and only a toast appears.
        if (order_id != null) {
            initData(order_id);
        } else {
            PrettyBoy.showShortToastCenter(this, "参数为null");

        }

    }

    private void initData(String order_id) {
        // If no token is stored, string concatenation makes the header value "Bearer-null".
        String token = PrettyBoy.getString(this, "token", null);
        Map<String, String> map = new HashMap<>();
        map.clear();
        map.put("order_id", order_id);

        // The request is asynchronous, so every view update below happens later, inside
        // onResponse.
        OkHttpUtils.post().url(URL.orderInvoice).params(map).addHeader("Authori-zation", "Bearer-" + token).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A code other than "1" shows the server message and returns before Gson
                    // parsing. A missing code reads as "" and counts as other. If the body is not
                    // JSON, the exception is printed and the response is ignored.
                    String codeStr = jsonObject.optString("code");
                    if (codeStr.equals("1")) {

                    } else {
                        String message = jsonObject.optString("message");
                        PrettyBoy.showShortToastCenter(InvoiceInfoActivity.this, message);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Reached only when code is "1"; the same body is then parsed a second time, into
                // InvoiceInfoBean.
                Log.e("chen", "发票详情——————" + response);
                InvoiceInfoBean invoiceInfoBean = new Gson().fromJson(response, InvoiceInfoBean.class);

                // Here the code is compared as an int, while the first check used its string form;
                // a reply with code 1 passes both.
                if (invoiceInfoBean.getCode() == 1) {
                    // 1/3: request pending, preview hidden; 2/4: invoice issued, preview shown
                    String status = invoiceInfoBean.getData().getStatus();
                    // A status outside 1 to 4 matches no branch, so the description, icon and
                    // preview row keep their current state.
                    if (status.equals("1")) {
                        llYuLan.setVisibility(View.GONE);
                        tvDesc.setText("申请中");
                        tvInfo.setText("正在处理,如有问题请联系客服");
                        ivDesc.setImageResource(R.mipmap.shen_qing_zhong_icon);
                    } else if (status.equals("2")) {
                        tvDesc.setText("已开票");
                        tvInfo.setText("该订单已开具发票");
                        ivDesc.setImageResource(R.mipmap.yi_kai_fa_piao_icon);
                        llYuLan.setVisibility(View.VISIBLE);
                    } else if (status.equals("3")) {
                        llYuLan.setVisibility(View.GONE);
                        tvDesc.setText("重开申请中");
                        tvInfo.setText("正在处理,如有问题请联系客服");
                        ivDesc.setImageResource(R.mipmap.shen_qing_zhong_icon);
                    } else if (status.equals("4")) {
                        tvDesc.setText("重开成功");
                        tvInfo.setText("该订单已开具发票");
                        ivDesc.setImageResource(R.mipmap.yi_kai_fa_piao_icon);
                        llYuLan.setVisibility(View.VISIBLE);
                    }

                    String c_type = invoiceInfoBean.getData().getC_type();
                    // "01" shows the tax-number row and "03" hides it; any other value leaves the
                    // type text and row as they were.
                    if (c_type.equals("01")) {
                        tvTtType.setText("单位");
                        llShuiHao.setVisibility(View.VISIBLE);
                    } else if (c_type.equals("03")) {
                        tvTtType.setText("个人");
                        llShuiHao.setVisibility(View.GONE);

                    }
                    // Appending "" turns a null value into the text "null" instead of passing null
                    // to setText.
                    tvTt.setText(invoiceInfoBean.getData().getHeader() + "");
                    tvSh.setText(invoiceInfoBean.getData().getTax_num() + "");
                    tvPrice.setText(invoiceInfoBean.getData().getMoney() + "");
                    tvDate.setText(invoiceInfoBean.getData().getApplytime() + "");

                    pdf_url = invoiceInfoBean.getData().getPdf_url();

                }

            }
        });

    }

    @OnClick({R.id.ll_back_btn, R.id.iv_invoice_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.iv_invoice_info:
                // A tap before the response arrives, or when the response has no PDF URL, is
                // ignored.
                if (pdf_url == null || pdf_url.isEmpty()) {
                    break;
                }
                Uri uri = Uri.parse(pdf_url);
                // The parsed URL goes to whichever installed app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_info;
    }
}
