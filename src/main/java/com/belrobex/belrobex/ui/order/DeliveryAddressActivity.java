/*
 * Lists the user's delivery addresses in a paged, pull-to-refresh list and lets the user delete,
 * edit, pick, or set one as the default. addressList is shared with the adapter, and getAddress
 * appends one page per call. Every full reload (onResume, pull-down, delete, set-default) first
 * clears the list and resets page to 1, so pages are not duplicated. Load-more decides whether to
 * ask for the next page from the size of the last response kept in bean. When the screen is opened
 * with the "desc" extra equal to "1", tapping an address posts it on the default EventBus and
 * closes the screen.
 */
package com.belrobex.belrobex.ui.order;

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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.AddressListBean;
import com.belrobex.belrobex.model.kecheng.DelAddressBean;
import com.belrobex.belrobex.model.kecheng.EventBusSelectAddressBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.address.AddressListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryAddressActivity extends BaseActivity {
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.address_recy_view)
    RecyclerView addressRecyView;
    @BindView(R.id.tv_add_address_btn)
    TextView tvAddAddressBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_yes_data)
    LinearLayout llYesData;
    @BindView(R.id.ll_no_data_all)
    LinearLayout llNoDataAll;
    TextView tv_data_content;
    AddressListAdapter adapter;
    /**
     * The adapter gets this same list instance in initAdapter and again after each page, so
     * clearing it empties what the list shows once notifyDataSetChanged runs.
     */
    List<AddressListBean.DataBean> addressList=new ArrayList<>();

    Unbinder unbinder;
    TextView tvTabTitle;
    /**
     * Copied from the "desc" intent extra. Only the value "1" turns an item tap into a selection
     * that returns the address.
     */
    String desc=null;
    /**
     * One-based page number sent to the server. It is reset to 1 before every full reload and is
     * incremented only by load-more.
     */
    int page=1;
    int pagesize=10;
    /**
     * Last successfully parsed response. Load-more reads its data size to decide whether another
     * page may exist, and it stays null until the first page arrives.
     */
    AddressListBean bean=null;
    private PopupWindow goodsSpecPop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initFresh, which calls methods on refreshLayout and would
        // fail on a null field.
        unbinder = ButterKnife.bind(this);
        initFresh();
    }

    @Override
    public void onDestroy() {
        // Unbinding sets refreshLayout and the other bound views to null, which the callback in
        // getAddress checks before touching the UI.
        unbinder.unbind();
        super.onDestroy();


    }

    @Override
    public void initView() {
        addressRecyView=findViewById(R.id.address_recy_view);
        tvTabTitle=findViewById(R.id.tv_tab_title);
        tv_data_content=findViewById(R.id.tv_data_content);
        tvTabTitle.setText("收货地址管理");
        desc=getIntent().getStringExtra("desc");
        initAdapter();
    }

    @Override
    protected void onResume() {
        // The list is refetched from page 1 each time the screen becomes visible, so edits made in
        // AddAddressActivity appear on return. Clearing first keeps the first page from being
        // appended twice.
        addressList.clear();
        adapter.notifyDataSetChanged();
        page=1;
        getAddress();
        super.onResume();
    }

    /**
     * Fetches one page and appends it to addressList. A code other than "1" shows the server
     * message and stops. If the body is not JSON the exception is logged and it also stops.
     */
    private void getAddress() {
        String token = PrettyBoy.getString(DeliveryAddressActivity.this, "token", null);
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("page",String.valueOf(page));
        stringStringMap.put("pagesize",String.valueOf(pagesize));
        // A new first page re-enables load-more, which an earlier empty page may have switched
        // off.
        if (page == 1 && refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        OkHttpUtils
                .post()
                .url(URL.GetAddrList)
                .params(stringStringMap)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        // A response arriving after onDestroy finds the bound views already
                        // nulled, and returning here avoids touching them.
                        if (refreshLayout == null) {
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(response);
                            String code = json.optString("code");
                            if (!code.equals("1")) {
                                String message = json.optString("message");
                                PrettyBoy.showShortToastCenter(DeliveryAddressActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Gson parsing runs only after the code check passed, so bean is replaced
                        // only by a successful response.
                        bean = new Gson().fromJson(response, AddressListBean.class);
                        if (bean.getCode().equals("1")) {
                            // On a non-empty page each item is appended after what earlier pages
                            // loaded. For example, page 2 with 3 items grows a 10-item list to 13.
                            if(bean.getData().size()>0){
                                //有数据
                                llNoDataAll.setVisibility(View.GONE);
                                llYesData.setVisibility(View.VISIBLE);
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    addressList.add(bean.getData().get(i));
                                }
                                adapter.getData(addressList);
                                adapter.notifyDataSetChanged();
                            }else{
                               // An empty page after earlier pages means the end was reached, so
                               // load-more is turned off while the list stays visible.
                               if(addressList.size()>0){
                                   //有数据
                                   refreshLayout.setNoMoreData(true);
                                   llNoDataAll.setVisibility(View.GONE);
                                   llYesData.setVisibility(View.VISIBLE);
                                   adapter.getData(addressList);
                                   adapter.notifyDataSetChanged();
                               }else{
                                   //无数据
                                   adapter.getData(addressList);
                                   adapter.notifyDataSetChanged();
                                   llNoDataAll.setVisibility(View.VISIBLE);
                                   tv_data_content.setText("暂无收货地址，请添加");
                                   llYesData.setVisibility(View.GONE);
                               }
                            }
                        } else {
                            llNoDataAll.setVisibility(View.VISIBLE);
                            tv_data_content.setText("暂无收货地址，请添加");
                            llYesData.setVisibility(View.GONE);
                        }
                    }
                });
    }





    private void initAdapter() {
        // The adapter receives addressList itself, so later changes to that list show up after
        // notifyDataSetChanged.
        adapter = new AddressListAdapter(DeliveryAddressActivity.this, addressList);
        addressRecyView.setLayoutManager(new LinearLayoutManager(DeliveryAddressActivity.this));
        addressRecyView.setAdapter(adapter);
        adapter.setOnItemDelAddressListener(new AddressListAdapter.OnItemDelAddressListener() {
            @Override
            public void setOnItemDelAddressListener(int pos, String addr_id) {
                // Deleting goes through a confirmation popup first, and the request is sent only
                // from its confirm button.
                selectPop(addr_id);
            }
        });
        adapter.setOnItemBianJiAddressListener(new AddressListAdapter.OnItemBianJiAddressListener() {
            @Override
            public void setOnItemBianJiAddressListener(int pos, String addr_id) {
                // Editing opens AddAddressActivity with the addr_id extra, while the add button in
                // onClick opens the same screen without it.
                Intent intent=new Intent(DeliveryAddressActivity.this,AddAddressActivity.class);
                intent.putExtra("addr_id",addr_id);
                startActivity(intent);
            }
        });
        adapter.setOnItemSelectAddressListener(new AddressListAdapter.OnItemSelectAddressListener() {
            @Override
            public void setOnItemSelectAddressListener(int pos, String id, String mobile, String name, String desc) {
                // Outside selection mode (desc missing or not "1") a tap does nothing here. The
                // outer field is named explicitly because this callback's own parameter is also
                // called desc.
                if (DeliveryAddressActivity.this.desc != null && DeliveryAddressActivity.this.desc.equals("1")) {
                    // Sends the tapped address's id, mobile, name and desc to EventBus
                    // subscribers, then closes so the caller's screen shows again.
                    EventBus.getDefault().post(new EventBusSelectAddressBean(id, mobile, name, desc));
                    finish();
                }
            }
        });
        adapter.setOnItemMoRenListener(new AddressListAdapter.OnItemMoRenListener() {
            @Override
            public void setOnItemMoRenListener(int pos, String addr_id) {
                  setMoRenAddress(addr_id);
            }
        });

    }

    /**
     * Asks the server to mark addr_id as the default address. On success it shows the server
     * message and reloads from page 1 so the list reflects the new default.
     */
    private void setMoRenAddress(String addr_id) {
        String token = PrettyBoy.getString(DeliveryAddressActivity.this, "token", null);
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("addr_id",addr_id);
        OkHttpUtils
                .post()
                .url(URL.SetDefaultAddr)
                .params(stringStringMap)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String code = json.optString("code");
                            if (!code.equals("1")) {
                                String message = json.optString("message");
                                PrettyBoy.showShortToastCenter(DeliveryAddressActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e("dev","moren成功——————"+response);
                        DelAddressBean bean=new Gson().fromJson(response,DelAddressBean.class);
                        if(bean.getCode().equals("1")){
                            PrettyBoy.showShortToastCenter(DeliveryAddressActivity.this,bean.getMessage());
                            // The list is cleared and page reset before getAddress, since that
                            // method appends to addressList rather than replacing it.
                            addressList.clear();
                            adapter.notifyDataSetChanged();
                            page=1;
                            getAddress();
                        }else{
                            PrettyBoy.showShortToastCenter(DeliveryAddressActivity.this,bean.getMessage());
                        }

                    }
                });
    }



    /**
     * Deletes addr_id on the server once the user has confirmed in selectPop. On success it
     * reloads the list from page 1; on a failing code it only shows the server message.
     */
    private void delAddress(String addr_id) {
        String token = PrettyBoy.getString(DeliveryAddressActivity.this, "token", null);
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("addr_id",addr_id);
        OkHttpUtils
                .post()
                .url(URL.DelAddr)
                .params(stringStringMap)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String code = json.optString("code");
                            if (!code.equals("1")) {
                                String message = json.optString("message");
                                PrettyBoy.showShortToastCenter(DeliveryAddressActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e("dev","删除地址成功——————"+response);
                        DelAddressBean bean=new Gson().fromJson(response,DelAddressBean.class);
                        if(bean.getCode().equals("1")){
                            // The deleted row disappears because the whole list is refetched, not
                            // because it is removed locally.
                            addressList.clear();
                            adapter.notifyDataSetChanged();
                            page=1;
                            getAddress();
                            PrettyBoy.showShortToastCenter(DeliveryAddressActivity.this,bean.getMessage());
                        }else{
                            PrettyBoy.showShortToastCenter(DeliveryAddressActivity.this,bean.getMessage());
                        }

                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_address;
    }

    /**
     * Called through the view binding class for both the back button and the add button.
     */
    @OnClick({R.id.ll_back_btn, R.id.tv_add_address_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.tv_add_address_btn:
                // Opens the address form with no addr_id extra, unlike the edit path in
                // initAdapter.
                Intent intent = new Intent(DeliveryAddressActivity.this, AddAddressActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Wires pull-down to reload page 1 and pull-up to fetch the next page. Both post their work to
     * the layout's message queue with zero delay.
     */
    private void initFresh() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        addressList.clear();
                        adapter.notifyDataSetChanged();
                        getAddress();
                        // The spinner is closed right away, without waiting for the response to
                        // getAddress.
                        refreshlayout.finishRefresh(0);
                    }
                }, 0);
            }
        });
        //上拉加载
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                      // A full last page (more than 9 items, which is at least pagesize 10) means
                      // more may exist. Page 1 with 10 items leads to a request for page 2, while
                      // a page of 4 marks no more data. If no page has loaded yet (bean is null),
                      // nothing is requested.
                      if(bean != null && bean.getData().size()>9){
                          page=page+1;
                          getAddress();
                      }else if(bean != null){
                          refreshLayout.setNoMoreData(true);
                      }
                        // Load-more is finished in every branch so the footer never stays
                        // spinning.
                        refreshlayout.finishLoadmore(0);
                    }
                }, 0);
            }
        });
    }

    /**
     * Shows a centered confirmation popup for deleting addr_id. tv_cancel only closes it, while
     * tv_call closes it and calls delAddress.
     */
    private void selectPop(final String addr_id){
        View  contentView = LayoutInflater.from(DeliveryAddressActivity.this).inflate(R.layout.pop_del_address, null);
        goodsSpecPop = new PopupWindow(contentView);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecPop.setFocusable(true);
        TextView tv_cancel =  contentView.findViewById(R.id.tv_cancel);
        TextView tv_call =contentView.findViewById(R.id.tv_call);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop.dismiss();

            }
        });
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop.dismiss();
                delAddress(addr_id);

            }
        });
        // Dims the activity window while the popup is open. The dismiss listener restores full
        // opacity however the popup closes.
        setBackgroundAlpha(0.7f);
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();

            }
        });
        View view= LayoutInflater.from(DeliveryAddressActivity.this).inflate(R.layout.fragment_four, null);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it, which also runs the dismiss listener.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        goodsSpecPop.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque). 0.7 dims it
     * while the delete popup shows.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
