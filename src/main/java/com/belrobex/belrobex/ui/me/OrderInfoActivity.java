/*
 * Shows one order's details, fetched by order id, and lets the user copy the order and delivery
 * numbers, open the order's agreement or prize page, cancel the order, or pay it by WeChat or
 * Alipay. initView reads the "desc" and "orderId" extras and sets which buttons show, then
 * schedules initData one second later; its response fills the views and stores the amount due in
 * shiFuPrice. The pay button opens popWindowPay, whose confirm button calls toPay with the chosen
 * payType. toPay's response goes either to wxPay, which hands a signed request to the WeChat SDK,
 * or to zhiFuBaoPay, which runs the Alipay SDK on a worker thread and reports back through
 * mHandler. The cancel button opens selectPop, whose confirm button calls cancelOrder.
 */
package com.belrobex.belrobex.ui.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.app_api.alipay.PayResult;
import com.belrobex.belrobex.model.kecheng.WXPayBean;
import com.belrobex.belrobex.model.kecheng.ZhiFuBaoPayBean;
import com.belrobex.belrobex.model.me.CancelOrderBean;
import com.belrobex.belrobex.model.me.OrderInfoBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.home.GuangGaoH5Activity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.tab_title)
    LinearLayout tabTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    TextView tvToPayBtn;
    ImageView ivGuangGaoImg;
    LinearLayout ll_address;
    ImageView iv_order_info_icon;
    ImageView iv_bao_kao_icon;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_ke_cheng_price)
    TextView tvKeChengPrice;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_you_hui)
    TextView tvYouHui;
    @BindView(R.id.tv_shi_fu)
    TextView tvShiFu;
    @BindView(R.id.tv_bian_hao)
    TextView tvBianHao;

    @BindView(R.id.tv_kuai_di_bian_hao)
    TextView tvKuaiDiBianHao;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay_desc)
    TextView tvPayDesc;
    @BindView(R.id.tv_fu_zhi)
    TextView tvFuZhi;
    @BindView(R.id.tv_fu_zhi_kuai_di)
    TextView tvFuZhiKuaiDi;
    TextView tvCanceOrderBtn;
    RelativeLayout rlShouXieYi;
    @BindView(R.id.tv_show_xie_yi_btn)
    TextView tvShowXieYiBtn;
    /**
     * Holds the binding made in onCreate so that onDestroy can release it; after unbind,
     * ButterKnife sets the bound view fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_kuai_di)
    LinearLayout llKuaiDi;
    TextView tvTabTitle;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_que_ren_ma)
    TextView tvQueRenMa;
    /**
     * Payment method popup. popWindowPay builds a new one on each call, and its own listeners
     * dismiss it through this field.
     */
    private PopupWindow goodsSpecPop;

    /**
     * Cancel-confirmation popup, built anew by each selectPop call.
     */
    private PopupWindow goodsSpecKeFuPop;


    /**
     * Copied from the "desc" extra. "1" shows both the cancel and pay buttons, while "2" and "3"
     * hide both. Null or any other value leaves them as the layout sets them.
     */
    String desc = null;
    /**
     * Order id from the "orderId" extra. It is sent as order_id by initData, toPay and
     * cancelOrder, and is appended to the agreement and prize URLs.
     */
    String orderId = null;
    /**
     * WeChat SDK handle. onCreate creates and registers it, and wxPay sends the payment request
     * through it.
     */
    IWXAPI api;
    String shiFuPrice;
    /**
     * The WeChat payment fields from prepayId to partnerId are set together in toPay from a
     * successful WXPayBean and then passed straight to wxPay.
     */
    String prepayId;
    String packageValue;
    String timeStamp;
    String nonceStr;
    String sign;
    String partnerId;
    /**
     * Defaults to "2", so pressing pay without tapping a method takes the Alipay branch of toPay.
     * popWindowPay sets it back to "2" each time the popup opens, as the popup shows Alipay picked.
     */
    String payType = "2";
    /**
     * The `what` value the Alipay worker thread puts on its message. mHandler acts only on
     * messages carrying it.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        unbinder = ButterKnife.bind(this);

        // The app id registered here is the same string that wxPay puts in request.appId.
        api = WXAPIFactory.createWXAPI(OrderInfoActivity.this, null);
        // 将该app注册到微信

        api.registerApp("YOUR_WX_APP_ID");


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        ivGuangGaoImg = findViewById(R.id.iv_guang_gao_img);
        iv_order_info_icon = findViewById(R.id.iv_order_info_icon);
        iv_bao_kao_icon = findViewById(R.id.iv_bao_kao_icon);
        rlShouXieYi = findViewById(R.id.rl_shou_xie_yi);
        tvCanceOrderBtn = findViewById(R.id.tv_cance_order_btn);

        tvToPayBtn = findViewById(R.id.tv_to_pay_btn);
        ll_address = findViewById(R.id.ll_address);

        // The tab title text means "Order details".
        tvTabTitle.setText("订单详情");
        desc = getIntent().getStringExtra("desc");
        orderId = getIntent().getStringExtra("orderId");


        // The three checks are independent ifs, so exactly one applies for a known value.
        if (desc != null) {
            if (desc.equals("1")) {
                tvCanceOrderBtn.setVisibility(View.VISIBLE);
                tvToPayBtn.setVisibility(View.VISIBLE);
            }
            if (desc.equals("2")) {
                tvCanceOrderBtn.setVisibility(View.GONE);
                tvToPayBtn.setVisibility(View.GONE);
            }
            if (desc.equals("3")) {
                tvCanceOrderBtn.setVisibility(View.GONE);
                tvToPayBtn.setVisibility(View.GONE);
            }
        }
        // The Handler is created on the main thread, so initData runs there one second after
        // initView. Any response handling therefore starts at least that late.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(orderId);
            }
        }, 1000);

        // This image becomes visible only when initData finds pay_status "2" and prize_status "1".
        // Tapping it opens the web page at URL.Lottery + "/" + orderId.
        ivGuangGaoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderInfoActivity.this, GuangGaoH5Activity.class);
                intent.putExtra("guanggaourl", URL.Lottery + "/" + orderId);
                startActivity(intent);
            }
        });

    }

    /**
     * Posts order_id, with the stored token in an "Authori-zation" header, to URL.order_details
     * and fills every detail view from the reply. The reply also sets shiFuPrice, which the pay
     * button needs.
     */
    private void initData(String orderId) {
        String token = PrettyBoy.getString(OrderInfoActivity.this, "token", null);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        // The request is a form POST; the OkhttpCallBack's onResponse is called with the raw body
        // string.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(URL.order_details);
        postFormBuilder.params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {

                // This null check skips a reply that arrives after onDestroy has unbound the
                // views, since the setText calls below would otherwise hit null fields.
                if (tvName == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // A code other than "1" shows the server message and returns before Gson
                    // parsing. If the body is not JSON, the exception is printed and it returns
                    // too.
                    if (!object.optString("code").equals("1")) {

                        String mesage = object.optString("message");

                        PrettyBoy.showShortToastCenter(OrderInfoActivity.this, mesage);
                        return;

                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    return;
                }
                Log.e("chen", "订单详情————" + response);
                // Parsing runs only after the raw JSON check has confirmed code "1". The bean's
                // own code check then decides whether the views are filled.
                OrderInfoBean orderInfoBean = new Gson().fromJson(response, OrderInfoBean.class);
                if (orderInfoBean.getCode().equals("1")) {
                    tvName.setText("" + orderInfoBean.getData().getName());
                    tvPhone.setText(orderInfoBean.getData().getMobile());
                    // When addr is non-empty, the address shows as addr followed directly by
                    // detailed, with no separator; an empty addr hides the whole address row.
                    if (!orderInfoBean.getData().getAddr().equals("")) {
                        tvAddress.setText(orderInfoBean.getData().getAddr() + orderInfoBean.getData().getDetailed());
                    } else {
                        ll_address.setVisibility(View.GONE);
                    }

                    tvTitle.setText(orderInfoBean.getData().getSub_title());
                    // The price label is prefixed with "Total price ￥".
                    tvPrice.setText("总价￥" + orderInfoBean.getData().getPrice());

                    tvQueRenMa.setText("" + orderInfoBean.getData().getVerif_code());


                    tvKeChengPrice.setText("" + orderInfoBean.getData().getPrice());
                    // Glide loads the order's pic URL into the logo asynchronously.
                    Glide.with(OrderInfoActivity.this).load(orderInfoBean.getData().getPic()).into(ivLogo);

                    tvTotalPrice.setText("" + orderInfoBean.getData().getPrice());
                    tvBianHao.setText("" + orderInfoBean.getData().getOrdernum());

                    // A delivery number that is null or empty hides the delivery row. Otherwise
                    // the row is shown, and the number it displays is what the copy button reads
                    // later.
                    if (orderInfoBean.getData().getDelivery_number() == null || orderInfoBean.getData().getDelivery_number().equals("")) {
                        llKuaiDi.setVisibility(View.GONE);
                    } else {
                        llKuaiDi.setVisibility(View.VISIBLE);
                        tvKuaiDiBianHao.setText("" + orderInfoBean.getData().getDelivery_number());
                    }

                    tvTime.setText(orderInfoBean.getData().getCreate_time());
                    String pay_status = orderInfoBean.getData().getPay_status();
                    String prize_status = orderInfoBean.getData().getPrize_status();
                    // post_type "0" shows the bao_kao icon; any other value shows the order-info
                    // icon instead.
                    if (orderInfoBean.getData().getPost_type().equals("0")) {
                        iv_order_info_icon.setVisibility(View.GONE);
                        iv_bao_kao_icon.setVisibility(View.VISIBLE);

                    } else {
                        iv_order_info_icon.setVisibility(View.VISIBLE);
                        iv_bao_kao_icon.setVisibility(View.GONE);
                    }
                    // pay_status "1" shows "Awaiting payment", "2" shows "Purchased" and "3" shows
                    // "Cancelled". Each of these hides rlShouXieYi, while any other value leaves
                    // the label and that row unchanged.
                    if (pay_status.equals("1")) {
                        tvPayDesc.setText("待付款");
                        rlShouXieYi.setVisibility(View.GONE);

                    }

                    if (pay_status.equals("2")) {
                        tvPayDesc.setText("已购买");
                        rlShouXieYi.setVisibility(View.GONE);
                        // For a purchased order, prize_status "1" loads the prize image into the
                        // ad view and shows it. Any other prize_status hides it.
                        if (prize_status.equals("1")) {
                            Glide.with(OrderInfoActivity.this).load(orderInfoBean.getData().getPrize_url()).into(ivGuangGaoImg);
                            ivGuangGaoImg.setVisibility(View.VISIBLE);
                        } else {
                            ivGuangGaoImg.setVisibility(View.GONE);
                        }
                    }

                    if (pay_status.equals("3")) {
                        tvPayDesc.setText("已取消");
                        rlShouXieYi.setVisibility(View.GONE);
                        // This runs after the delivery check above, so a cancelled order hides the
                        // delivery row even when it has a delivery number.
                        llKuaiDi.setVisibility(View.GONE);
                    }

                    tvPayType.setText("" + orderInfoBean.getData().getPay_type());
                    tvPayPrice.setText("" + orderInfoBean.getData().getPrice());
                    // The discount is shown with a leading "- ", and the amount actually paid is
                    // shown on the next line.
                    tvYouHui.setText("- " + orderInfoBean.getData().getCoupon_price());
                    tvShiFu.setText("" + orderInfoBean.getData().getTrue_price());
                    // shiFuPrice is set only here. Until this response arrives it is null, and
                    // the pay button does not open popWindowPay.
                    shiFuPrice = orderInfoBean.getData().getTrue_price();
                }


            }
        });
    }


    @OnClick({R.id.ll_back_btn, R.id.tv_fu_zhi, R.id.tv_fu_zhi_kuai_di,
            R.id.tv_show_xie_yi_btn, R.id.tv_cance_order_btn, R.id.tv_to_pay_btn})
    public void onViewClicked(View view) {
        // The cases correspond one to one with the ids in the @OnClick annotation; a click on any
        // other view does nothing.
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.tv_fu_zhi:
                // The text is read back from the view rather than from the bean. Before initData
                // fills it, the view holds whatever text the layout gives it, and the empty check
                // shows "Order number is empty" instead of copying.
                String bianhao = tvBianHao.getText().toString().trim();
                if (bianhao.isEmpty()) {
                    PrettyBoy.showShortToastCenter(OrderInfoActivity.this, "订单编号为空");
                    return;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip replaces the current primary clipboard content. A toast reading
                // "Copied" then confirms it.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", bianhao));
                PrettyBoy.showShortToastCenter(OrderInfoActivity.this, "复制成功");
                break;
            case R.id.tv_fu_zhi_kuai_di:
                // Works the same way for the delivery number, showing "Delivery number is empty"
                // when the view has no text.
                String kuaidibianhao = tvKuaiDiBianHao.getText().toString().trim();
                if (kuaidibianhao.isEmpty()) {
                    PrettyBoy.showShortToastCenter(OrderInfoActivity.this, "快递单号为空");
                    return;
                }
                ClipboardManager cmbkuaidi = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmbkuaidi.setPrimaryClip(ClipData.newPlainText("Label", kuaidibianhao));
                PrettyBoy.showShortToastCenter(OrderInfoActivity.this, "复制成功");
                break;

            case R.id.tv_show_xie_yi_btn:
                Intent intent = new Intent(OrderInfoActivity.this, GuangGaoH5Activity.class);
                // Opens the agreement page at URL.order_idchannel + "/" + orderId in the same web
                // activity that the ad image uses.
                intent.putExtra("guanggaourl", URL.order_idchannel + "/" + orderId);
                startActivity(intent);
                break;
            case R.id.tv_cance_order_btn:
                //取消订单

                selectPop(orderId);

                break;
            case R.id.tv_to_pay_btn:
                //去支付
                if (shiFuPrice == null) {
                    // The toast reads "Order info loading".
                    PrettyBoy.showShortToastCenter(OrderInfoActivity.this, "订单信息加载中");
                    break;
                }
                popWindowPay();
                break;
        }

    }


    /**
     * Builds and shows a full-width bottom popup that shows ￥ plus shiFuPrice and offers WeChat or
     * Alipay. The window is dimmed to 0.7 while the popup is open and goes back to 1 when it is
     * dismissed. The popup's confirm button passes the current payType to toPay.
     */
    private void popWindowPay() {

        //加载布局文件
        View popupCouponView = LayoutInflater.from(OrderInfoActivity.this).inflate(R.layout.pop_order_info_to_pay, null);
        /***************************底部弹出popuwindow************************/
        //设置弹框的宽高
        goodsSpecPop = new PopupWindow(popupCouponView);

        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画
        goodsSpecPop.setAnimationStyle(R.style.popwin_anim_style);

        goodsSpecPop.setFocusable(true);

        TextView tv_price = popupCouponView.findViewById(R.id.tv_price);
        TextView tv_to_pay_btn = popupCouponView.findViewById(R.id.tv_to_pay_btn);

        //微信支付
        LinearLayout rl_wx_pay_btn = popupCouponView.findViewById(R.id.rl_wx_pay_btn);
        //支付宝支付
        LinearLayout rl_zhi_fu_bao_pay_btn = popupCouponView.findViewById(R.id.rl_zhi_fu_bao_pay_btn);


        TextView tv_zhi_fu_bao = popupCouponView.findViewById(R.id.tv_zhi_fu_bao);
        ImageView iv_zhi_fu_bao_icon = popupCouponView.findViewById(R.id.iv_zhi_fu_bao_icon);

        tv_price.setText("￥" + shiFuPrice);
        payType = "2";
        // Choosing WeChat sets payType "1". It resets the Alipay row to its unselected background,
        // grey text and plain icon, and marks the WeChat row as selected.
        rl_wx_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "1";
                rl_zhi_fu_bao_pay_btn.setBackgroundResource(R.mipmap.pay_no_bg_);
                tv_zhi_fu_bao.setTextColor(Color.parseColor("#333333"));
                iv_zhi_fu_bao_icon.setImageResource(R.mipmap.zhi_fu_bao_icon);
                rl_wx_pay_btn.setBackgroundResource(R.mipmap.pay_wx_yes_bg);
            }
        });

        // Choosing Alipay sets payType "2" and reverses the styling: the Alipay row is highlighted
        // with white text and a check icon, and the WeChat row gets the unselected background.
        rl_zhi_fu_bao_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "2";
                rl_zhi_fu_bao_pay_btn.setBackgroundResource(R.drawable.pay_yes_bg);
                tv_zhi_fu_bao.setTextColor(Color.parseColor("#FFFFFF"));
                iv_zhi_fu_bao_icon.setImageResource(R.mipmap.yes_pay_icon);
                rl_wx_pay_btn.setBackgroundResource(R.mipmap.pay_no_bg_);
            }
        });

        tv_to_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first fires the dismiss listener, which restores the window alpha
                // before the payment request starts.
                goodsSpecPop.dismiss();
                toPay(payType);

            }
        });


        // Lowers the whole activity window's alpha while the popup is open.
        setBackgroundAlpha(0.7f);
        //设置popuwindow消失后 收回背景动画
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        //随便找一层布局  放在popu底部
        View vv = LayoutInflater.from(OrderInfoActivity.this).inflate(R.layout.activity_order_info, null);
        // Setting a background drawable, together with setOutsideTouchable(true), lets a tap
        // outside the popup dismiss it, which in turn triggers the alpha-restoring listener.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        // 这句是为了防止弹出菜单获取焦点之后，点击activity的其他组件没有响应
        goodsSpecPop.setOutsideTouchable(true);
        // The view passed as the parent is a freshly inflated copy of the activity layout, used
        // only as the anchor for showAtLocation.
        goodsSpecPop.showAtLocation(vv, Gravity.BOTTOM, 0, 0);


    }

    /**
     * Posts order_id, pay_price (the stored shiFuPrice) and pay_type to URL.WechatPay for both
     * payment methods. The reply is parsed as WXPayBean for "1" or ZhiFuBaoPayBean for "2"; any
     * other type parses nothing.
     */
    private void toPay(String zhifu_type) {

        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("pay_price", shiFuPrice);
        map.put("pay_type", zhifu_type);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(URL.WechatPay);
        postFormBuilder.params(map)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject object = new JSONObject(response);
                    // Unlike initData, this branch shows the message but does not return. The Gson
                    // parse below still runs, and the bean's code check decides whether payment
                    // starts.
                    if (!object.optString("code").equals("1")) {

                        String mesage = object.optString("message");

                        PrettyBoy.showShortToastCenter(OrderInfoActivity.this, mesage);

                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    return;
                }
                if (zhifu_type.equals("1")) {
                    WXPayBean wxPayBean = new Gson().fromJson(response, WXPayBean.class);
                    if (wxPayBean.getCode().equals("1")) {
                        // The fields are kept on the activity and passed together to wxPay.
                        partnerId = wxPayBean.getData().getPartnerid();
                        prepayId = wxPayBean.getData().getPrepayid();
                        packageValue = wxPayBean.getData().getPackage_value();
                        nonceStr = wxPayBean.getData().getNoncestr();
                        timeStamp = wxPayBean.getData().getTimestamp();
                        sign = wxPayBean.getData().getSign();
                        wxPay(partnerId, prepayId, packageValue, nonceStr, timeStamp, sign);

                    }
                } else if (zhifu_type.equals("2")) {
                    ZhiFuBaoPayBean zhiFuBaoPayBean = new Gson().fromJson(response, ZhiFuBaoPayBean.class);
                    if (zhiFuBaoPayBean.getCode().equals("1")) {
                        // pay_string is the order string that the Alipay SDK's payV2 takes as its
                        // input.
                        String payInfo = zhiFuBaoPayBean.getData().getPay_string();
                        zhiFuBaoPay(payInfo);
                    }
                }
            }
        });

    }


    /**
     * Sets the alpha of the activity's window. The popups pass 0.7f to dim it and 1f to restore
     * it.
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * Posts order_id with the token header to URL.cancleorder. On success it shows the server's
     * message and opens OrderManagementActivity, without finishing this activity.
     */
    private void cancelOrder(String orderId) {
        String token = PrettyBoy.getString(OrderInfoActivity.this, "token", null);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(URL.cancleorder);
        postFormBuilder.params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject object = new JSONObject(response);
                    // A failure message is shown here, and the bean's code check below then keeps
                    // the success path from running.
                    if (!object.optString("code").equals("1")) {

                        String mesage = object.optString("message");

                        PrettyBoy.showShortToastCenter(OrderInfoActivity.this, mesage);

                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    return;
                }
                Log.e("chen", "取消订单——————" + response);
                CancelOrderBean cancelOrderBean = new Gson().fromJson(response, CancelOrderBean.class);
                if (cancelOrderBean.getCode().equals("1")) {
                    PrettyBoy.showShortToastCenter(OrderInfoActivity.this, cancelOrderBean.getMessage());
                    Intent intent = new Intent(OrderInfoActivity.this, OrderManagementActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Copies the server-signed fields into a PayReq and hands it to the WeChat app through
     * api.sendReq. This method does not handle the payment result.
     */
    private void wxPay(String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {

        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;

        api.sendReq(request);
    }

    /**
     * Runs the Alipay payment on a new thread because payV2 blocks until the user finishes paying.
     * The true argument asks the SDK to show its loading indicator.
     */
    private void zhiFuBaoPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderInfoActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);

                // The result map is sent as a message to mHandler so that the toasts and
                // navigation run on the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Built at field initialization with the no-argument Handler constructor, so it runs on the
     * looper of the thread that creates the activity.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the map returned by payV2. Only the status is used to choose
                    // between the success and failure paths.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        PrettyBoy.showShortToastCenter(OrderInfoActivity.this, "支付成功");
                        PrettyBoy.isPayKeChengDesc = 0;
                        Intent intent = new Intent(OrderInfoActivity.this, OrderManagementActivity.class);
                        startActivity(intent);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        PrettyBoy.showShortToastCenter(OrderInfoActivity.this, "支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Shows a centered confirmation popup with the same dimming and outside-tap dismissal as
     * popWindowPay. tv_cancel only dismisses it, while tv_call dismisses it and then calls
     * cancelOrder with the given id.
     */
    private void selectPop(String orderId) {
        //加载布局文件
        View popupCouponView1 = LayoutInflater.from(OrderInfoActivity.this).inflate(R.layout.pop_cancel_order_pop, null);
        //设置弹框的宽高
        goodsSpecKeFuPop = new PopupWindow(popupCouponView1);

        goodsSpecKeFuPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecKeFuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画
        goodsSpecKeFuPop.setAnimationStyle(R.style.popwin_anim_style);

        goodsSpecKeFuPop.setFocusable(true);

        TextView tv_cancel = popupCouponView1.findViewById(R.id.tv_cancel);
        TextView tv_call = popupCouponView1.findViewById(R.id.tv_call);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecKeFuPop.dismiss();
            }
        });
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecKeFuPop.dismiss();
                //取消订单
                cancelOrder(orderId);
            }
        });

        setBackgroundAlpha(0.7f);
        //设置popuwindow消失后 收回背景动画
        goodsSpecKeFuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecKeFuPop.dismiss();
            }
        });
        //随便找一层布局  居中显示popu
        View vv = LayoutInflater.from(OrderInfoActivity.this).inflate(R.layout.activity_order_info, null);
        goodsSpecKeFuPop.setBackgroundDrawable(new BitmapDrawable());
        // 这句是为了防止弹出菜单获取焦点之后，点击activity的其他组件没有响应
        goodsSpecKeFuPop.setOutsideTouchable(true);
        goodsSpecKeFuPop.showAtLocation(vv, Gravity.CENTER, 0, 0);

    }
}
