/*
 * Shows one tab of the user's order list and lets the user open, cancel or pay for an order. The
 * tab index comes from the fragment argument position. Every reload clears dataList, sets page
 * back to 1 and calls initData, which posts one page of pagesize rows and appends the parsed rows
 * to dataList, the list the adapter was built with. Pull to refresh restarts from page 1, and load
 * more asks for the next page only while the last page came back full. Cancel and pay run from
 * popups that dim the activity window, and a successful cancel or Alipay payment reloads the list.
 */
package com.belrobex.belrobex.view.fragment.me;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.app_api.alipay.PayResult;
import com.belrobex.belrobex.model.kecheng.WXPayBean;
import com.belrobex.belrobex.model.kecheng.ZhiFuBaoPayBean;
import com.belrobex.belrobex.model.me.CancelOrderBean;
import com.belrobex.belrobex.model.me.OrderListBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.home.GuangGaoH5Activity;
import com.belrobex.belrobex.ui.me.OrderInfoActivity;
import com.belrobex.belrobex.utils.LazyLoadFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.me.AllOrderListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class AllOrderFragment extends LazyLoadFragment{
    Unbinder unbinder;
    @BindView(R.id.order_recyView)
    RecyclerView orderRecyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data_all)
    LinearLayout llNoDataAll;
    @BindView(R.id.ll_yes_data)
    LinearLayout llYesData;
    AllOrderListAdapter adapter;
    /**
     * The adapter is built with this list, and every reload clears it before new rows are
     * appended.
     */
    List<OrderListBean.DataBean> dataList = new ArrayList<>();
    private PopupWindow goodsSpecPop;
    /**
     * Tab index read from the fragment arguments in lazyLoad and sent as the type request
     * parameter; it stays 0 until lazyLoad runs.
     */
    int position;
    int type = 0;
    /**
     * 1-based page number sent with each request; reloads reset it to 1 and load more raises it by
     * one.
     */
    int page = 1;
    int pagesize = 10;
    /**
     * Last page parsed by initData, kept for the load-more check; it is null until the first
     * successful response.
     */
    OrderListBean bean = null;
    private PopupWindow goodsSpecKeFuPop;
    /**
     * Tags the Alipay result message so mHandler can tell it apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created and registered in onCreateView; wxPay sends through it, so that must have run first.
     */
    IWXAPI api;
    Dialog dialog = null;
    /**
     * Holds the chosen pay method: "1" for WeChat Pay, "2" for Alipay, which is the default.
     * It is reset to the default each time the pay popup opens, and it is sent as pay_type.
     */
    String payType = "2";

    @Override
    protected int setContentView() {
        return R.layout.fragment_all_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before initAdapter and initFresh, which use the bound RecyclerView
        // and SmartRefreshLayout.
        unbinder = ButterKnife.bind(this, view);
        api = WXAPIFactory.createWXAPI(getActivity(), null);
        // The same app id is set on every PayReq in wxPay, so both must change together.
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        initAdapter();
        initFresh();
        return view;
    }

    @Override
    public void onDestroy() {
        // Closes a loading dialog that is still open when the fragment goes away, for a request
        // that has not answered yet.
        if (dialog!=null){
            dialog.dismiss();
        }
        super.onDestroy();
        // Clears the bound view fields; it must run only once, since a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Only when type equals 1 does coming back to this fragment reload page 1 of the current
        // tab.
        if (type==1){
            dataList.clear();
             page = 1;
            initData(position);
        }
        super.onResume();
    }

    private void initAdapter() {
        // Each successful load passes this same list to the adapter again through getData before
        // redrawing.
        adapter = new AllOrderListAdapter(getActivity(),dataList);
        orderRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecyView.setAdapter(adapter);
        adapter.setOnClickListener(new AllOrderListAdapter.OnClickListener() {
            @Override
            public void setOnOrderInfoClickListener(int postion,String desc,String id) {
                // Opens the order detail screen with the row's desc and order id as extras.
                Intent intent = new Intent(getActivity(),OrderInfoActivity.class);
                intent.putExtra("desc",desc);
                intent.putExtra("orderId",id);
                startActivity(intent);
            }
        });
        adapter.setOnItemCancelOrderClickListwener(new AllOrderListAdapter.OnItemCancelOrderClickListwener() {
            @Override
            public void setOnItemCancelOrderClickListwener(int postion,String orderId) {
                // Cancelling first asks for confirmation in selectPop; only its confirm button
                // calls cancelOrder.
                selectPop(orderId);
            }
        });
        adapter.setOnItemToPayClickListener(new AllOrderListAdapter.OnItemToPayClickListener() {
            @Override
            public void setOnItemToPayClickListener(int postion,String orderId,String shiFuPrice) {
                // The row's paid amount is both shown in the popup and sent unchanged as
                // pay_price.
                popWindowPay(orderId,shiFuPrice);
            }
        });
        adapter.setOnItemShowXieYiClickListener(new AllOrderListAdapter.OnItemShowXieYiClickListener() {
            @Override
            public void setOnItemShowXieYiClickListener(int postion,String orderId) {
                Intent intent = new Intent(getActivity(), GuangGaoH5Activity.class);
                // The agreement page URL is the order_idchannel base followed by a slash and the
                // order id.
                intent.putExtra("guanggaourl", URL.order_idchannel+"/"+orderId);
                startActivity(intent);
            }
        });
        adapter.setOnItemClickWenJuanListener(new AllOrderListAdapter.OnItemClickWenJuanListener() {
            @Override
            public void setOnItemClickWenJuanListener(int postion,String orderId) {
                // This reads the saved userId, which becomes the last path segment of the survey
                // URL, as in base/orderId/userId.
                String token = PrettyBoy.getString(getActivity(),"userId", null);
                Intent intent = new Intent(getActivity(), GuangGaoH5Activity.class);
                intent.putExtra("guanggaourl", URL.Survey+"/"+orderId+"/"+token);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Reads the tab index when the fragment is first loaded; the arguments must carry
        // position. The reload below then starts from page 1 with an empty list.
        position = getArguments().getInt("position");
        dataList.clear();
        page  = 1;
        initData(position);
    }

    private void initData(int position) {
         // Every request opens a new non-cancelable loading dialog and keeps only the latest one
         // in this field. It is dismissed when a response arrives, when the request fails and in
         // onDestroy.
         dialog = DialogUIUtils.showLoading(getActivity(), "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The token saved under token is sent in the Authori-zation header as Bearer- followed by
        // the token.
        String token = PrettyBoy.getString(getActivity(), "token", null);
        Map<String, String> maps = new HashMap<>();
        // The tab index goes out as type. For example, position 2 on page 3 posts type=2, page=3
        // and pagesize=10.
        maps.put("type", String.valueOf(position));
        maps.put("page", String.valueOf(page));
        maps.put("pagesize", String.valueOf(pagesize));
        OkHttpUtils.post().url(URL.myorder).
                params(maps).
                addHeader("Authori-zation", "Bearer-" + token).build().
                execute(new OkhttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only closes the dialog, so the list keeps the rows it
                        // already had.
                        super.onError(call, e, id);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (dialog!=null){
                            dialog.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A code other than "1" shows the server's message and returns before
                            // the Gson parse, so the list and layouts stay as they were. A body
                            // that is not JSON also returns here, before the Gson parse.
                            if (!jsonObject.optString("code").equals("1")){
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter( getActivity(), message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.d("AllOrderFragment", "全部订单成功————" + response);
                        // Parsed into the field so the load-more listener can see how many rows
                        // this page held.
                        bean = new Gson().fromJson(response, OrderListBean.class);
                        if (bean.getCode().equals("1")) {
                            // A non-empty page is appended after the rows already held, and load
                            // more is allowed again.
                            if (bean.getData().size() > 0) {
                                llNoDataAll.setVisibility(View.GONE);
                                llYesData.setVisibility(View.VISIBLE);
                                refreshLayout.setNoMoreData(false);//有新数据,允许继续加载更多
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    dataList.add(bean.getData().get(i));
                                }
                                adapter.getData(dataList);
                                adapter.notifyDataSetChanged();
                            } else if (dataList.size()>0){ // 没有更多数据
                                // An empty page after earlier pages keeps the list on screen and
                                // stops further load more.
                                refreshLayout.setNoMoreData(true);
                                llNoDataAll.setVisibility(View.GONE);
                                llYesData.setVisibility(View.VISIBLE);
                                adapter.getData(dataList);
                                adapter.notifyDataSetChanged();
                            } else { //一个订单都没有
                                llNoDataAll.setVisibility(View.VISIBLE);
                                llYesData.setVisibility(View.GONE);
                            }
                        }else { // 暂无数据造成的没有数据
                            llNoDataAll.setVisibility(View.VISIBLE);
                            llYesData.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void initFresh() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout layout) {
                // A zero delay still posts the reload to run later on the layout's UI thread,
                // after the refresh callback returns.
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        dataList.clear();
                        initData(position);
                        // The refresh header closes at once, without waiting for the response; the
                        // loading dialog covers the wait.
                        layout.finishRefresh(0);
                    }
                }, 0);
            }
        });
        //加载更多
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout layout) {
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A page with more than 9 rows counts as full, so the next page is
                        // requested; the literal 9 matches a full page only while pagesize is 10.
                        // Example: page 1 returns 10 rows, so load more asks for page 2; page 2
                        // returns 4, so the next load more only sets no more data.
                        if (bean != null && bean.getData().size()>9){
                            page ++;
                            initData(position);
                        }else {
                            refreshLayout.setNoMoreData(true);
                        }
                        // The footer closes right away in both branches; any new rows arrive later
                        // through initData.
                        layout.finishLoadmore(0);
                    }
                }, 0);
            }
        });
    }

    private void cancelOrder(String orderId) {
        // Same token and header as initData; the body carries only order_id.
        String token = PrettyBoy.getString(getActivity(), "token", null);
        Map<String, String> maps = new HashMap<>();
        maps.put("order_id", orderId);
        OkHttpUtils.post().url(URL.cancleorder).
                params(maps).
                addHeader("Authori-zation", "Bearer-" + token).build().
                execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A code other than 1 shows the server message but does not return, so
                            // the Gson parse below still runs; its own code check then skips the
                            // reload.
                            if (!jsonObject.optString("code").equals("1")){
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(), message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e("chen", "取消订单————————" + response);
                        // This local bean shadows the field, so a cancel leaves the page that load
                        // more checks unchanged until the reload replaces it.
                        CancelOrderBean bean = new Gson().fromJson(response, CancelOrderBean.class);
                        if (bean.getCode().equals("1")) {
                            // On success the server message is shown and the list reloads from
                            // page 1, so the cancelled order's new state appears.
                            PrettyBoy.showShortToastCenter(getActivity(),bean.getMessage());
                            dataList.clear();
                            page  = 1;
                            initData(position);
                        }
                    }
                });
    }
    /**
     * 支付方式选择弹窗
     * orderId:订单号
     * shiFuPrice :实付金额
     */
    private void popWindowPay(final String orderId, final String shiFuPrice) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_info_to_pay, null);
        goodsSpecPop = new PopupWindow(contentView);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecPop.setFocusable(true);
        TextView tv_price = contentView.findViewById(R.id.tv_price);

        final TextView tv_to_pay_btn = contentView.findViewById(R.id.tv_to_pay_btn);

        final LinearLayout rl_wx_pay_btn = contentView.findViewById(R.id.rl_wx_pay_btn);
        final LinearLayout rl_zhi_fu_bao_pay_btn = contentView.findViewById(R.id.rl_zhi_fu_bao_pay_btn);
        final ImageView iv_zhi_fu_bao_icon = contentView.findViewById(R.id.iv_zhi_fu_bao_icon);
        final TextView tvZhiFuBao = contentView.findViewById(R.id.tv_zhi_fu_bao);
        //==========================显示价格====================
        tv_price.setText("￥"+shiFuPrice);
        // Every popup starts with Alipay chosen, whichever method was picked last time.
        payType = "2";
        /*选择付款方式 */
        rl_wx_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing WeChat Pay records 1 and swaps the backgrounds, text color and icon so
                // the Alipay row looks unselected.
                payType = "1";
                rl_zhi_fu_bao_pay_btn.setBackgroundResource(R.mipmap.pay_no_bg_);
                tvZhiFuBao.setTextColor(Color.parseColor("#333333"));
                iv_zhi_fu_bao_icon.setImageResource(R.mipmap.zhi_fu_bao_icon);
                rl_wx_pay_btn.setBackgroundResource(R.mipmap.pay_wx_yes_bg);
            }
        });
        rl_zhi_fu_bao_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "2";
                rl_zhi_fu_bao_pay_btn.setBackgroundResource(R.drawable.pay_yes_bg);
                tvZhiFuBao.setTextColor(Color.parseColor("#FFFFFF"));
                iv_zhi_fu_bao_icon.setImageResource(R.mipmap.yes_pay_icon);
                rl_wx_pay_btn.setBackgroundResource(R.mipmap.pay_no_bg_);
            }
        });
        //确认支付
        tv_to_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first runs the dismiss listener, which restores the window alpha,
                // before the pay request goes out.
                goodsSpecPop.dismiss();
                toPay(payType,orderId,shiFuPrice);
            }
        });
        // Dims the whole activity window while the popup is open; the dismiss listener sets it
        // back to 1 however the popup closes.
        setBackgroundAlpha(0.7f);
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_all_order, null);
        // Together with setOutsideTouchable, the background drawable lets a tap outside close the
        // popup and so run the dismiss listener.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        goodsSpecPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 支付
     * @param payType
     * @param orderId
     */
    private void toPay(final String payType, String orderId, String payPrice) {
        Map<String,String> params = new HashMap<>();
        params.put("order_id",orderId);
        params.put("pay_price",payPrice);
        params.put("pay_type",payType);
        OkHttpUtils.post().url(URL.WechatPay).params(params).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // As in cancelOrder, a failing code only shows the message; the bean's own
                    // code check below stops the payment.
                    if (!jsonObject.optString("code").equals("1")){
                        String message = jsonObject.optString("message");
                        PrettyBoy.showShortToastCenter( getActivity(), message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                if (payType.equals("1")){//微信
                    WXPayBean bean = new Gson().fromJson(response, WXPayBean.class);
                    if (bean.getCode().equals("1")){
                        // The signed WeChat order values are stored in the fields declared above
                        // wxPay and then passed straight to it.
                        partnerId = bean.getData().getPartnerid();
                        prepayId = bean.getData().getPrepayid();
                        packageValue = bean.getData().getPackage_value();
                        nonceStr = bean.getData().getNoncestr();
                        timeStamp = bean.getData().getTimestamp();
                        sign = bean.getData().getSign();

                        wxPay(partnerId,prepayId,packageValue,nonceStr,timeStamp , sign);
                    }
                }else if (payType.equals("2")){ //支付宝
                    ZhiFuBaoPayBean bean = new Gson().fromJson(response, ZhiFuBaoPayBean.class);
                    if (bean.getCode().equals("1")){
                        // Hands the server-built pay string to the Alipay SDK on a worker thread.
                        zhiFuBaoPay(bean.getData().getPay_string());
                    }
                }
            }
        });
    }
    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the host activity's window alpha, so the whole screen behind the popup dims, not
        // only this fragment.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
    /**
     * Last WeChat order values stored by toPay; wxPay reads its parameters, not these fields.
     */
    String partnerId,prepayId,packageValue,nonceStr,timeStamp,sign;
    private void wxPay(String partnerId,String prepayId,String packageValue
            ,String nonceStr,String timeStamp,String sign){
        // Builds the WeChat request from the server's signed values, and sendReq passes it to the
        // WeChat app. This class does not reload the list on this path.
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID_PLACEHOLDER";
        request.partnerId = partnerId;
        request.prepayId= prepayId;
        request.packageValue = packageValue;
        request.nonceStr= nonceStr;
        request.timeStamp= timeStamp;
        request.sign= sign;
        api.sendReq(request);
    }

    /**
     * 支付宝业务办理
     * @param payInfo
     */
    private void zhiFuBaoPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes the Alipay flow, which is why it runs off
                // the UI thread.
                PayTask alipay = new PayTask(getActivity());
                Map<String,String> result = alipay.payV2(payInfo,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map goes through mHandler so the toast and reload run on the thread
                // that created the handler.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created with no Looper argument, so it binds to the thread that builds the fragment and
     * handles the Alipay result there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Resets the shared static flag PrettyBoy.isPayKeChengDesc to 0 after a
                        // successful payment.
                        PrettyBoy.isPayKeChengDesc = 0;
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        PrettyBoy.showShortToastCenter(getActivity(),"支付成功");
                        // Reloads from page 1 so the paid order shows its new state.
                        dataList.clear();
                        page = 1;
                        initData(position);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        PrettyBoy.showShortToastCenter(getActivity(),"支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    private void selectPop(final String orderId) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_cancel_order_pop, null);
        // Cancel-confirm popup, rebuilt on each call and shown centered rather than at the bottom.
        goodsSpecKeFuPop = new PopupWindow(contentView);
        goodsSpecKeFuPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecKeFuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecKeFuPop.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecKeFuPop.setFocusable(true);
        final TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        final TextView tv_call = contentView.findViewById(R.id.tv_call);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecKeFuPop.dismiss();
            }
        });
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming closes the popup, which restores the window alpha, and then sends the
                // cancel request.
                goodsSpecKeFuPop.dismiss();
                cancelOrder(orderId);
            }
        });
        setBackgroundAlpha(0.7f);
        goodsSpecKeFuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecKeFuPop.dismiss();
            }
        });
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_all_order, null);
        goodsSpecKeFuPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecKeFuPop.setOutsideTouchable(true);
        goodsSpecKeFuPop.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
