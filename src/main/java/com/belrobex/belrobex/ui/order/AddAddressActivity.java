/*
 * Shows a form for adding a shipping address, or for editing one when the intent carries an
 * "addr_id" extra. In edit mode initView calls getAddress, whose response fills the text fields,
 * the default flag moRenType and the region ids. Otherwise the region ids come from the picker
 * opened in wheel(), and the default flag from tapping its image. Tapping save checks the form and
 * posts it to URL.InsertAddr or URL.EditAddr, depending on whether addr_id is set. The screen
 * closes when the server answers code "1".
 */
package com.belrobex.belrobex.ui.order;

import android.os.Bundle;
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

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.DanGeAddressBean;
import com.belrobex.belrobex.model.kecheng.SaveAddressBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_di_qu)
    TextView tvDiQu;
    @BindView(R.id.rl_ai_qu_btn)
    RelativeLayout rlAiQuBtn;
    @BindView(R.id.et_xiang_xi_address)
    EditText etXiangXiAddress;
    @BindView(R.id.tv_save_address)
    TextView tvSaveAddress;
    @BindView(R.id.iv_mo_ren_type_btn)
    ImageView ivMoRenTypeBtn;
    @BindView(R.id.tv_select_di_qu)
    TextView tvSelectDiQu;
    /**
     * Not bound by ButterKnife: initView looks it up itself, so unbind does not clear it.
     */
    TextView tvTabTitle;

    /**
     * Sent as is_default. The toggle in onClick treats "1" as on and any other value as off.
     */
    String moRenType = "0";

    String sheng;
    String shi;
    String qu;
    /**
     * shengId decides whether a region counts as chosen: both save paths refuse while it is null
     * or empty.
     */
    String shengId;
    String shiId;
    String quId="";
    /**
     * Null means add mode. It is read from the intent in initView, picks the endpoint on save, and
     * is sent as the addr_id form field when editing.
     */
    String addr_id=null;

    /**
     * One picker for the whole screen. initView initialises it with this activity, and wheel()
     * sets a fresh config on it before each show.
     */
    CityPickerView mCityPickerView = new CityPickerView();

    /**
     * PRO_CITY_DIS shows province, city and district wheels. The picker callback relies on this,
     * because it stores a choice only when all three are non-null.
     */
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;//省市区类型

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates AddAddressActivity_ViewBinding, which finds the annotated views and attaches the
        // click listeners. The returned Unbinder is kept so onDestroy can release them.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Unbinding before super nulls the view fields, so a network reply that arrives later
        // finds etName null and leaves the form alone. A second unbind would throw.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void initView() {
        // The title view is found directly rather than through ButterKnife. Next the city picker
        // is initialised with this activity, so wheel() can show it on a later tap.
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvTabTitle.setText("添加收货地址");
        //对地址初始化
        mCityPickerView.init(this);
        //获取intent
        addr_id = getIntent().getStringExtra("addr_id");
        // getStringExtra gives null when the extra is absent, which keeps the screen in add mode.
        if (addr_id!=null){
            //先判断是否传了addr_id 有的话说明是编辑现有地址
            getAddress(addr_id);
        }
    }

    /**
     * Posts addr_id to URL.GetAddr with the token in the "Authori-zation" header and fills the
     * form from the reply. The reply is read twice: first with JSONObject to check code, then with
     * Gson into DanGeAddressBean. optString returns an empty string for a missing key, so a reply
     * without code counts as failure and shows an empty message.
     */
    private void getAddress(String addr_id) {
        String token = PrettyBoy.getString(this, "token", null);
        Map<String, String> params = new HashMap<>();
        params.put("addr_id",addr_id);

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(URL.GetAddr);
        postFormBuilder
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String strResult, int arg1) {
                        // A code other than "1" shows the server message and stops. Unparseable
                        // JSON is logged and also stops.
                        try {
                            JSONObject jsonObject = new JSONObject(strResult);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(AddAddressActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        Log.e("chen","单个地址成功——————"+strResult);
                        DanGeAddressBean danGeAddressBean = new Gson().fromJson(strResult, DanGeAddressBean.class);
                        // etName is null once the activity has been unbound, so a reply arriving
                        // after onDestroy changes nothing. The ids and moRenType are copied from
                        // the server, so saving without opening the picker resends the stored
                        // region and default flag.
                        if (etName != null && danGeAddressBean.getCode().equals("1")) {
                            etName.setText(danGeAddressBean.getData().getName());
                            etPhone.setText(danGeAddressBean.getData().getMobile());
                            tvSelectDiQu.setText(danGeAddressBean.getData().getAddr());
                            etXiangXiAddress.setText(danGeAddressBean.getData().getDetailed());
                            // Only "1" shows the selected image, while moRenType takes the raw
                            // value. With is_default "0", the first tap in onClick sets it to "1".
                            if (danGeAddressBean.getData().getIs_default().equals("1")){
                                ivMoRenTypeBtn.setImageResource(R.mipmap.pay_xie_yi_yes);
                            }else {
                                ivMoRenTypeBtn.setImageResource(R.mipmap.pay_xie_yi_no);
                            }
                            shengId = danGeAddressBean.getData().getProvince_id();
                            shiId = danGeAddressBean.getData().getCity_id();
                            quId = danGeAddressBean.getData().getArea_id();
                            moRenType = danGeAddressBean.getData().getIs_default();
                        }
                    }
                });

    }

    /**
     * Layout id handed to BaseActivity. The ids bound in AddAddressActivity_ViewBinding and
     * tv_tab_title are looked up among the activity's views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    /**
     * One handler for the four click views. ButterKnife's binding calls it with the tapped view,
     * and the switch picks the action by id.
     */
    @OnClick({R.id.ll_back_btn, R.id.iv_mo_ren_type_btn, R.id.rl_ai_qu_btn,R.id.tv_save_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            // Toggles between "1" and "0" and swaps the image to match. Any value other than "1"
            // becomes "1" on a tap. Example: "0", tap, "1" with the yes image, tap again, "0" with
            // the no image.
            case R.id.iv_mo_ren_type_btn:
                if (moRenType.equals("1")) {
                    moRenType = "0";
                    ivMoRenTypeBtn.setImageResource(R.mipmap.pay_xie_yi_no);
                } else {
                    moRenType = "1";
                    ivMoRenTypeBtn.setImageResource(R.mipmap.pay_xie_yi_yes);
                }
                break;
            case R.id.rl_ai_qu_btn:
                wheel();
                break;
            case R.id.tv_save_address:

                if (addr_id!=null){
                    //先判断时候传了addrid过来 有的话说明是编辑地址
                    bianJiAddress();
                }else {
                    //没有传说明是新增
                    saveAddress();
                }
                break;
        }
    }

    /**
     * Checks the form the same way as saveAddress, then posts every field plus addr_id to
     * URL.EditAddr. The checks run in the order name, phone, region, detailed address. The first
     * one that fails shows a toast and returns before any request is sent.
     */
    private void bianJiAddress() {

        String token = PrettyBoy.getString(this, "token", null);
        // Inputs are trimmed, so a name made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etXiangXiAddress.getText().toString().trim();

        if (name.isEmpty()) {
            PrettyBoy.showShortToastCenter(AddAddressActivity.this, "请输入姓名");
            return;
        }

        if (phone.isEmpty()) {
            PrettyBoy.showShortToastCenter(AddAddressActivity.this, "请输入手机号");
            return;
        }

        // Only shengId is checked. shiId and quId are sent as they stand, and quId starts as an
        // empty string, not null.
        if (shengId == null) {
            PrettyBoy.showShortToastCenter(AddAddressActivity.this, "请选择地区");
            return;
        } else {
            if (shengId.equals("")) {
                PrettyBoy.showShortToastCenter(AddAddressActivity.this, "请选择地区");
                return;
            }
        }

        if (address.isEmpty()) {
            PrettyBoy.showShortToastCenter(AddAddressActivity.this, "请输入详细地址");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("mobile", phone);
        params.put("province_id", shengId);
        params.put("city_id", shiId);
        params.put("area_id", quId);
        params.put("detailed", address);
        params.put("is_default", moRenType);
        // addr_id is the one field that saveAddress does not send.
        params.put("addr_id", addr_id);

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(URL.EditAddr);
        postFormBuilder
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String strResult, int arg1) {
                        try {
                            JSONObject jsonObject = new JSONObject(strResult);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(AddAddressActivity.this, message);
                                return;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        // Reached only when code is "1"; the Gson result decides.
                        SaveAddressBean saveAddressBean = new Gson().fromJson(strResult, SaveAddressBean.class);
                        // On success the server message is shown and finish() closes this screen.
                        // Otherwise the message is shown and the form stays open for another try.
                        if (saveAddressBean.getCode().equals("1")) {
                            PrettyBoy.showShortToastCenter(AddAddressActivity.this, saveAddressBean.getMessage());
                                finish();
                        }else {
                            PrettyBoy.showShortToastCenter(AddAddressActivity.this, saveAddressBean.getMessage());
                        }

                    }
                });

    }

    /**
     * Same checks and fields as bianJiAddress without addr_id, posted to URL.InsertAddr. A code
     * other than "1", or JSON that cannot be parsed, stops early; code "1" shows the server
     * message and finishes.
     */
    private void saveAddress() {
        String token = PrettyBoy.getString(this, "token", null);
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etXiangXiAddress.getText().toString().trim();

        if (name.isEmpty()) {
            PrettyBoy.showShortToastCenter(AddAddressActivity.this, "请输入姓名");
            return;
        }

        if (phone.isEmpty()) {
            PrettyBoy.showShortToastCenter(AddAddressActivity.this, "请输入手机号");
            return;
        }

        if (shengId == null) {
            PrettyBoy.showShortToastCenter(AddAddressActivity.this, "请选择地区");
            return;
        } else {
            if (shengId.equals("")) {
                PrettyBoy.showShortToastCenter(AddAddressActivity.this, "请选择地区");
                return;
            }
        }

        if (address.isEmpty()) {
            PrettyBoy.showShortToastCenter(AddAddressActivity.this, "请输入详细地址");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("mobile", phone);
        params.put("province_id", shengId);
        params.put("city_id", shiId);
        params.put("area_id", quId);
        params.put("detailed", address);
        params.put("is_default", moRenType);

        // The token comes from PrettyBoy with null as its default, and is prefixed with "Bearer-"
        // in the "Authori-zation" header, as in the other two requests.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(URL.InsertAddr);
        postFormBuilder
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String strResult, int arg1) {
                        try {
                            JSONObject jsonObject = new JSONObject(strResult);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(AddAddressActivity.this, message);
                                return;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        SaveAddressBean saveAddressBean = new Gson().fromJson(strResult, SaveAddressBean.class);
                        if (saveAddressBean.getCode().equals("1")) {
                            PrettyBoy.showShortToastCenter(AddAddressActivity.this, saveAddressBean.getMessage());
                            finish();
                        }else {
                            PrettyBoy.showShortToastCenter(AddAddressActivity.this, saveAddressBean.getMessage());
                        }

                    }
                });

    }

    //--省市区选择
    private void wheel() {
        //创建配置
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")//标题
                .visibleItemsCount(7)//可见的item数量
                .province("北京")
                .city("北京市")
                .district("东城区")
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .districtCyclic(false)//区县滚轮是否循环滚动
                .setCityWheelType(mWheelType)//显示类，只显示省份一级，显示省市两级还是显示省市区三级
                .setCustomItemLayout(R.layout.itme_layout)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里面的textViewid
                .setShowGAT(true)//是否显示港澳台数据
                .build();

        //设置配置
        mCityPickerView.setConfig(cityConfig);
        //点击监听回调
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder sb = new StringBuilder();
                sb.append("选择的结果：\n");
                // A choice is stored only when province, city and district are all present.
                // Otherwise the previous ids and label stay, so an earlier choice is kept.
                if (province != null && city != null && district != null) {
                    sheng = province.getName();
                    shi = city.getName();
                    qu = district.getName();
                    // The ids, not the names, are what both save methods send. A new pick
                    // overwrites any ids loaded by getAddress.
                    shengId = province.getId();
                    shiId = city.getId();
                    quId = district.getId();

                    // The label joins the three names with tab characters, so a pick of P, C and D
                    // shows as P, tab, C, tab, D on one line.
                    tvSelectDiQu.setText(province.getName()+"\t"+city.getName()+"\t"+district.getName());
                }
            }

            // Cancelling leaves the region fields and label unchanged.
            @Override
            public void onCancel() {
            }
        });

        //显示
        mCityPickerView.showCityPicker();
    }

}
