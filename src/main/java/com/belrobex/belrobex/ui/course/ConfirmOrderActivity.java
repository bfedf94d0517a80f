/*
 * Shows an order-confirmation screen for the item whose id arrives in the "keChengId" intent
 * extra. It loads settlement data from URL.confirmOrder and submits the order to URL.createOrder,
 * paying with either WeChat or Alipay. Fields carry state between the network callbacks, click
 * handlers, the city picker listener and the EventBus subscribers: price, post_type, addressId,
 * shengId/shiId, youHuiId, payType and the agreement flag buyXieYiType. onResume reloads the
 * settlement data unless desc is 1, which child-screen clicks and both subscribers set so a chosen
 * address or coupon survives the return. Submitting runs goBuy, which validates the input, posts
 * the order and passes the returned payment data to wxPay or zhiFuBaoPay; the Alipay result comes
 * back through mHandler.
 */
package com.belrobex.belrobex.ui.course;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.app_api.alipay.PayResult;
import com.belrobex.belrobex.model.kecheng.EventBusSelectAddressBean;
import com.belrobex.belrobex.model.kecheng.EventYouHuiBean;
import com.belrobex.belrobex.model.kecheng.JieSuanXinXiBean;
import com.belrobex.belrobex.model.kecheng.WXPayBean;
import com.belrobex.belrobex.model.kecheng.ZhiFuBaoPayBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.me.OrderManagementActivity;
import com.belrobex.belrobex.ui.order.AddAddressActivity;
import com.belrobex.belrobex.ui.order.DeliveryAddressActivity;
import com.belrobex.belrobex.ui.order.MyDiscountCouponListActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    /**
     * Not bound by ButterKnife; initView assigns it with findViewById, so it is null until
     * initView runs.
     */
    TextView tvTabTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_lxr_phone)
    TextView tvLxrPhone;

    @BindView(R.id.tv_ke_cheng_price)
    TextView tvKeChengPrice;
    @BindView(R.id.tv_you_hui_quan_btn)
    TextView tvYouHuiQuanBtn;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_tatal_price)
    TextView tvTatalPrice;
    @BindView(R.id.tv_pay_xie_yi)
    TextView tvPayXieYi;
    @BindView(R.id.iv_pay_xie_yi)
    ImageView ivPayXieYi;
    @BindView(R.id.tv_go_buy_btn)
    TextView tvGoBuyBtn;
    @BindView(R.id.tv_buy_xie_yi_btn)
    TextView tvBuyXieYiBtn;
    @BindView(R.id.iv_check_xie_yi)
    ImageView ivCheckXieYi;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Assigned in initView, like tvTabTitle; initData and goBuy toggle it against
     * rlAddressChangeBtn depending on post_type.
     */
    RelativeLayout rlAddAddressBtn;
    @BindView(R.id.rl_address_change_btn)
    RelativeLayout rlAddressChangeBtn;
    @BindView(R.id.tv_shou_huo_name)
    TextView tvShouHuoName;
    @BindView(R.id.tv_zhan_wei)
    TextView tvZhanWei;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.tv_ti_jiao_order_btn)
    TextView tvTiJiaoOrderBtn;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_select_di_zhi)
    TextView tvSelectDiZhi;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    /**
     * sheng, shi and qu hold the names from the last complete picker selection; only the matching
     * shengId and shiId are sent with an order, and only when post_type is "0".
     */
    String sheng;
    String shi;
    String qu;
    String shengId;
    String shiId;
    @BindView(R.id.tv_select_bao_kao_di)
    TextView tvSelectBaoKaoDi;
    @BindView(R.id.tv_xiang_xi_di_zhi)
    EditText etXiangXiDiZhi;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_bao_kao_name)
    EditText etBaoKaoName;
    @BindView(R.id.et_bao_kao_phone)
    EditText etBaoKaoPhone;
    @BindView(R.id.rl_wx_pay_btn)
    LinearLayout rlWxPayBtn;
    @BindView(R.id.tv_zhi_fu_bao)
    TextView tvZhiFuBao;
    @BindView(R.id.iv_zhi_fu_bao_icon)
    ImageView ivZhiFuBaoIcon;
    @BindView(R.id.rl_zhi_fu_bao_pay_btn)
    LinearLayout rlZhiFuBaoPayBtn;
    /**
     * Assigned in initView; it holds the ll_bao_kao views that are shown instead of the address
     * rows when post_type is "0".
     */
    LinearLayout ll_bao_kao;
    Unbinder unbinder;
    /**
     * Filled from the settlement response and passed unchanged to OpenHtmlActivity; it stays null
     * until initData succeeds.
     */
    String agreement = null;

    /**
     * Message code that ties the Alipay worker thread's result message to the matching case in
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PrettyBoy.showShortToastCenter(ConfirmOrderActivity.this, "支付成功");
                        // Clears the shared static flag in PrettyBoy before moving on to the order
                        // list.
                        PrettyBoy.isPayKeChengDesc = 0;
                        startActivity(new Intent(ConfirmOrderActivity.this,OrderManagementActivity.class));
                    } else {
                        PrettyBoy.showShortToastCenter(ConfirmOrderActivity.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Created and registered in onCreate; wxPay sends its request through it, so onCreate must
     * have run first.
     */
    IWXAPI api;
    /**
     * These six values are copied from the create-order response in goBuy and passed straight to
     * wxPay.
     */
    String prepayId;
    String nonceStr;
    String partnerId;
    String packageValue;
    String timeStamp;
    String sign;

    String keChengId = null;
    /**
     * zongPrice keeps the undiscounted price for the coupon list, while price is the amount sent
     * with the order and is lowered by the coupon event. post_type "1" uses the address rows and
     * needs addressId; "0" uses ll_bao_kao and needs a picked region.
     */
    String zongPrice = "", price = "", post_type = "1", addressId;
    /**
     * "1" selects WeChat and "2" selects Alipay; the default "2" matches the Alipay button in its
     * selected state.
     */
    String payType = "2";
    /**
     * 1 means the agreement is not accepted and 0 means it is; both agreement images flip this
     * single value, and submission goes ahead only at 0.
     */
    int buyXieYiType = 1;
    String quId = "";
    //城市选择器
    CityPickerView mCityPickerView = new CityPickerView();

    //滚轮显示的类型
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY;

    /**
     * When 1, the next onResume skips the reload once and resets it to 0, so state chosen on a
     * child screen is not overwritten.
     */
    int desc = 0;

    String youHuiJia = "";
    /**
     * Sent as coupon_id with every order; an empty string means no coupon. The coupon event sets
     * it and each reload clears it.
     */
    String youHuiId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        // Creates the WeChat API with no app id and registers one right after; wxPay puts the same
        // id in each PayReq.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // Needed for the two @Subscribe methods below; onDestroy removes the registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the view bindings made in onCreate, after EventBus can no longer deliver events
        // that touch those views.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        rlAddAddressBtn = findViewById(R.id.rl_add_address_btn);
        ll_bao_kao = findViewById(R.id.ll_bao_kao);
        tvTabTitle.setText("提交订单");
        // May be null if the extra is absent; onResume then loads nothing.
        keChengId = getIntent().getStringExtra("keChengId");
        // The picker needs this context before wheel() configures and shows it.
        mCityPickerView.init(this);

    }

    @Override
    protected void onResume() {
        // Example: tapping the coupon button sets desc to 1, so on return this branch is skipped
        // and desc goes back to 0; the next resume reloads. A reload resets price and youHuiId,
        // which would drop the chosen coupon.
        if (desc != 1) {
            if (keChengId != null) {
                initData(keChengId);
            }
        }else {
            desc = 0;
        }
        super.onResume();
    }

    private void initData(String keChengId) {
        String token = PrettyBoy.getString(this, "token", null);
        HashMap<String, String> params = new HashMap<>();
        params.put("zuke_id", keChengId);
        // The empty addr_id leaves the address to whatever the server returns in getAddress.
        params.put("addr_id", "");
        OkHttpUtils.post()
                .url(URL.confirmOrder)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "结算信息——————" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A first parse only checks the code: any code other than "1" shows
                            // the server message and stops, and malformed JSON stops after
                            // printing the stack trace.
                            if (jsonObject.optString("code").equals("1")) {
                            } else {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(ConfirmOrderActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        // The response can arrive after the activity is gone; Glide rejects loads
                        // for a destroyed activity, and the views would no longer be in use.
                        if (isDestroyed()) {
                            return;
                        }
                        JieSuanXinXiBean jieSuanXinXiBean = new Gson().fromJson(response, JieSuanXinXiBean.class);
                        if (jieSuanXinXiBean.getCode().equals("1")) {
                            Glide.with(ConfirmOrderActivity.this)
                                    .load(jieSuanXinXiBean.getData().getZu_pic())
                                    .into(ivLogo);

                            tvShopTitle.setText(jieSuanXinXiBean.getData().getType());

                            // Both zongPrice and price start at the full price; only the coupon
                            // event later lowers price.
                            zongPrice = jieSuanXinXiBean.getData().getPrice();

                            tvShopPrice.setText("￥" + jieSuanXinXiBean.getData().getPrice());
                            tvTatalPrice.setText("￥" + jieSuanXinXiBean.getData().getPrice());
                            price = jieSuanXinXiBean.getData().getPrice();
                            // The full price comes back, so a chosen coupon is dropped with it.
                            youHuiId = "";
                            agreement = jieSuanXinXiBean.getData().getAgreement();
                            post_type = jieSuanXinXiBean.getData().getPost_type();
                            // An empty post_type leaves both layouts as they were; "0" shows the
                            // region entry and anything else shows the add-address row.
                            if (!post_type.equals("")) {
                                if (post_type.equals("0")) {
                                    rlAddAddressBtn.setVisibility(View.GONE);
                                    ll_bao_kao.setVisibility(View.VISIBLE);
                                } else {
                                    rlAddAddressBtn.setVisibility(View.VISIBLE);
                                    ll_bao_kao.setVisibility(View.GONE);
                                }
                            }
                            String coupon = jieSuanXinXiBean.getData().getCoupon();
                            // coupon is a count sent as a string; for example "3" reads "3张可用"
                            // with the button enabled, and "0" disables it and greys the text.
                            if (!coupon.equals("0")) {
                                tvYouHuiQuanBtn.setText(coupon + "张可用");
                                tvYouHuiQuanBtn.setEnabled(true);
                            } else {
                                tvYouHuiQuanBtn.setEnabled(false);
                                tvYouHuiQuanBtn.setText("暂无可用优惠券");
                                tvYouHuiQuanBtn.setTextColor(Color.parseColor("#999999"));
                            }

                            // A non-null name means the server returned a saved address; its id
                            // becomes addressId and its parts fill the labels that goBuy later
                            // reads back.
                            if (jieSuanXinXiBean.getData().getAddress().getName() != null) {
                                if (post_type.equals("1")) {
                                    rlAddressChangeBtn.setVisibility(View.VISIBLE);
                                    rlAddAddressBtn.setVisibility(View.GONE);
                                }

                                tvShouHuoName.setText("收货人：" + jieSuanXinXiBean.getData().getAddress().getName());
                                tvLxrPhone.setText(jieSuanXinXiBean.getData().getAddress().getMobile());
                                tvAddressInfo.setText("地址：" + jieSuanXinXiBean.getData().getAddress().getAddr() + jieSuanXinXiBean.getData().getAddress().getDetailed());
                                addressId = jieSuanXinXiBean.getData().getAddress().getAddr_id();
                            } else {
                                // With no saved address on the shipping path, addressId is
                                // cleared, so goBuy asks for an address until one is chosen.
                                if (post_type.equals("1")){
                                    addressId = "";
                                    rlAddressChangeBtn.setVisibility(View.GONE);
                                    rlAddAddressBtn.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.ll_back_btn, R.id.tv_you_hui_quan_btn, R.id.tv_pay_xie_yi
            , R.id.iv_check_xie_yi
            , R.id.iv_pay_xie_yi
            , R.id.tv_select_di_zhi
            , R.id.tv_select_bao_kao_di
            , R.id.tv_ti_jiao_order_btn
            , R.id.rl_add_address_btn
            , R.id.rl_address_change_btn
            , R.id.rl_wx_pay_btn
            , R.id.rl_zhi_fu_bao_pay_btn
            , R.id.tv_buy_xie_yi_btn
            , R.id.tv_go_buy_btn})
    public void onViewClicked(View v) {
        // One handler serves every id listed in the annotation and branches on the clicked view's
        // id.
        switch (v.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.tv_you_hui_quan_btn:
                // Setting desc keeps the current selections when returning; the chosen coupon
                // comes back as an EventYouHuiBean handled by event(EventYouHuiBean).
                desc = 1;
                Intent intent = new Intent(this, MyDiscountCouponListActivity.class);
                intent.putExtra("totalPrice", zongPrice);
                intent.putExtra("zuke_id", keChengId);
                startActivity(intent);
                break;
            case R.id.tv_pay_xie_yi://购买协议
                desc = 1;
                intent = new Intent(this, OpenHtmlActivity.class);
                intent.putExtra("agreement", agreement);
                startActivity(intent);
                break;
            case R.id.iv_check_xie_yi:
                // Example: starting at 1, the first tap sets 0 and shows check_yes, and a second
                // tap goes back to 1 with check_no.
                if (buyXieYiType == 1) {
                    buyXieYiType = 0;
                    ivCheckXieYi.setImageResource(R.mipmap.check_yes);
                } else if (buyXieYiType == 0) {
                    ivCheckXieYi.setImageResource(R.mipmap.check_no);
                    buyXieYiType = 1;
                }
                break;
            case R.id.iv_pay_xie_yi:
                // This flips the same buyXieYiType as iv_check_xie_yi but updates only this image.
                if (buyXieYiType == 1) {
                    buyXieYiType = 0;
                    ivPayXieYi.setImageResource(R.mipmap.pay_xie_yi_yes);
                } else if (buyXieYiType == 0) {
                    buyXieYiType = 1;
                    ivPayXieYi.setImageResource(R.mipmap.pay_xie_yi_no);
                }
                break;
            case R.id.tv_select_di_zhi:
                wheel();
                break;
            case R.id.tv_select_bao_kao_di:
                // Hides the keyboard left open by the name and phone fields before the picker
                // wheel appears.
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                wheel();
                break;
            case R.id.tv_ti_jiao_order_btn:
                // Only 0, meaning accepted, goes on to goBuy, which still validates name, phone
                // and address itself.
                if (buyXieYiType == 0) {
                    goBuy(payType);
                } else {
                    PrettyBoy.showShortToastCenter(this, "请阅读并同意购买协议");
                }
                break;
            case R.id.rl_add_address_btn:
                // desc 0 forces a reload on return, so a newly added address comes back from the
                // server.
                desc = 0;
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
            case R.id.rl_address_change_btn:
                 // desc is left unchanged here; if an EventBusSelectAddressBean is delivered
                 // before returning, its handler sets desc to 1 and the reload is skipped,
                 // otherwise onResume reloads.
                 intent = new Intent(this, DeliveryAddressActivity.class);
                intent.putExtra("desc", "1");
                startActivity(intent);
                break;
            case R.id.rl_wx_pay_btn:
                // Stores the choice that goBuy sends as pay_type and restyles both buttons so only
                // WeChat looks selected.
                payType = "1";
                rlZhiFuBaoPayBtn.setBackgroundResource(R.mipmap.pay_no_bg_);
                tvZhiFuBao.setTextColor(Color.parseColor("#333333"));
                ivZhiFuBaoIcon.setImageResource(R.mipmap.zhi_fu_bao_icon);

                rlWxPayBtn.setBackgroundResource(R.mipmap.pay_wx_yes_bg);
                break;
            case R.id.rl_zhi_fu_bao_pay_btn:
                // Alipay becomes the selected style and WeChat is restyled as unselected.
                payType = "2";
                rlZhiFuBaoPayBtn.setBackgroundResource(R.drawable.pay_yes_bg);
                tvZhiFuBao.setTextColor(Color.parseColor("#FFFFFF"));
                ivZhiFuBaoIcon.setImageResource(R.mipmap.yes_pay_icon);

                rlWxPayBtn.setBackgroundResource(R.mipmap.pay_no_bg_);
                break;
        }

    }

    private void goBuy(String payType) {
        String token = PrettyBoy.getString(this, "token", null);

        String name, phone;
        if (post_type.equals("1")) {
            // The shipping name and phone are read back from the labels, so the "收货人：" prefix is
            // stripped; for example "收货人：A" becomes "A".
            name = tvShouHuoName.getText().toString().replace("收货人：", "").trim();
            phone = tvLxrPhone.getText().toString().trim();
        } else {
            name = etBaoKaoName.getText().toString().trim();
            phone = etBaoKaoPhone.getText().toString().trim();
        }
        if (name.isEmpty()) {
            PrettyBoy.showShortToastCenter(this, "请填写姓名");
            return;
        }
        if (phone.isEmpty()) {
            PrettyBoy.showShortToastCenter(this, "请填写电话");
            return;
        }
        // Rejects "0" before any request is sent; the pay buttons only set "1" or "2".
        if (payType.equals("0")) {
            PrettyBoy.showShortToastCenter(this, "请选择支付方式");
            return;
        }
        // Each delivery type checks its own target: "1" needs a non-empty addressId and "0" needs
        // a region from the picker.
        if (!post_type.equals("")) {
            if (post_type.equals("1")) {
                if (addressId == null || addressId.equals("")) {
                    PrettyBoy.showShortToastCenter(this, "请选择收货地址");
                    return;
                }
            }
            if (post_type.equals("0")) {
                // Only shengId is checked, because the picker listener sets shengId and shiId
                // together.
                if (shengId == null) {
                    PrettyBoy.showShortToastCenter(this, "请选择（省市）");
                    return;
                }
            }
        }

        String detailed = "";
        if (post_type.equals("1")) {
            // The label holds addr and detailed joined together, so detailed receives that
            // combined text without the "地址：" prefix.
            detailed = tvAddressInfo.getText().toString().replace("地址：", "").trim();
        }

        // zuke_id, price, pay_type, name, mobile and coupon_id are always sent; region ids are
        // added only for "0", and detailed and addr_id only for "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("zuke_id", keChengId);
        params.put("price", price);
        params.put("pay_type", payType);
        params.put("name", name);
        params.put("mobile", phone);
        if (post_type.equals("0")) {
            params.put("province_id", shengId);
            params.put("city_id", shiId);
        }

        params.put("coupon_id", youHuiId);
        if (post_type.equals("1")) {
            params.put("detailed", detailed);
            params.put("addr_id", addressId);
        }
        OkHttpUtils.post()
                .url(URL.createOrder)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "支付结果——————" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The same code check as in initData: any code other than "1" shows
                            // the server message and nothing is paid.
                            if (jsonObject.optString("code").equals("1")) {
                            } else {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(ConfirmOrderActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        // payType here is the method parameter captured when goBuy was called, so
                        // changing the pay button while the request runs does not change how the
                        // response is read.
                        if (payType.equals("1")) {
                            WXPayBean wxPayBean = new Gson().fromJson(response, WXPayBean.class);
                            if (wxPayBean.getCode().equals("1")) {
                                partnerId = wxPayBean.getData().getPartnerid();
                                prepayId = wxPayBean.getData().getPrepayid();
                                packageValue = wxPayBean.getData().getPackage_value();
                                nonceStr = wxPayBean.getData().getNoncestr();
                                timeStamp = wxPayBean.getData().getTimestamp();
                                sign = wxPayBean.getData().getSign();
                                // The values are kept in fields and passed straight to wxPay,
                                // which builds the WeChat request from them.
                                wxPay(partnerId, prepayId, packageValue, nonceStr, timeStamp, sign);
                            }
                        } else if (payType.equals("2")) {
                            ZhiFuBaoPayBean zhiFuBaoPayBean = new Gson().fromJson(response, ZhiFuBaoPayBean.class);
                            if (zhiFuBaoPayBean.getCode().equals("1")) {
                                zhiFuBaoPay(zhiFuBaoPayBean.getData().getPay_string());
                            }
                        }

                    }
                });
    }

    /**
     * 支付宝支付业务
     */
    private void zhiFuBaoPay(final String stringZhiFu) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread and hands its
        // result back through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //构造PayTask 对象
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(stringZhiFu, true);

                // Tagging the message with SDK_PAY_FLAG routes it to the result case in
                // mHandler.handleMessage.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * 微信支付业务
     */
    private void wxPay(String partnerId, String prepayId, String package_value, String nonceStr, String timeStamp, String sign) {
        // All the signing values come from the server response; appId must match the id registered
        // in onCreate for api to accept the request.
        PayReq payReq = new PayReq();
        payReq.appId = "WX_APP_ID_PLACEHOLDER";
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.packageValue = package_value;
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timeStamp;
        payReq.sign = sign;
        api.sendReq(payReq);
    }

    //城市选择滚轮
    private void wheel() {
        // Each call builds a fresh config: 7 visible rows, a cyclic province wheel, the wheel type
        // from mWheelType and the custom item layout.
        CityConfig cityConfig = new CityConfig.Builder().title("选择城市")
                .visibleItemsCount(7)
                .province("北京")
                .city("北京市")
                .district("东城区")
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCityWheelType(mWheelType)
                .setCustomItemLayout(R.layout.itme_layout)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .setShowGAT(true)
                .build();

        // The listener is replaced on every call, so only the latest picker session writes the
        // selection fields.
        mCityPickerView.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder tip = new StringBuilder("选择的结果：\n");
                // A selection is stored only when all three beans are non-null; otherwise the
                // previous region stays as it was.
                if (null != province && null != city && null != district) {
                    sheng = province.getName();
                    shi = city.getName();
                    qu = district.getName();

                    shengId = province.getId();
                    shiId = city.getId();
                    quId = district.getId();

                    // Shows the chosen names separated by tabs; goBuy uses the ids, not this text.
                    tvSelectBaoKaoDi.setText(province.getName() + "\t" + city.getName() + "\t" + district.getName());

                }
            }

            @Override
            public void onCancel() {

            }
        });

        //显示
        mCityPickerView.showCityPicker();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusSelectAddressBean eventBusSelectAddressBean) {
        desc = 1;
        tvShouHuoName.setText("收货人：" + eventBusSelectAddressBean.getName());
        tvLxrPhone.setText(eventBusSelectAddressBean.getPhone());
        tvAddressInfo.setText("地址：" + eventBusSelectAddressBean.getAddressInfo());
        addressId = eventBusSelectAddressBean.getAddressId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventYouHuiBean bean) {
        desc = 1;
        tvYouHuiQuanBtn.setText("- " + bean.getYouHuiJia());
        BigDecimal youHuiJia = new BigDecimal(bean.getTotalPrice()).subtract(new BigDecimal(bean.getYouHuiJia()));
        // toPlainString keeps the amount free of exponent notation before it is shown and sent as
        // price.
        price = youHuiJia.toPlainString();
        tvTatalPrice.setText("￥" + price);
        youHuiId = bean.getYouHuiId();
    }
}
