/*
 * Lets a signed-in user edit their profile: it loads the current profile from the member-center
 * endpoint into the form, lets the user change sex, birthday, region and avatar through popups and
 * pickers, and posts the edited fields back. The fields heardUrl, heardUrlType and the province,
 * city and district ids are shared by the load callback, the pickers, the avatar upload and the
 * submit step, so whichever step wrote a field last decides what gets sent. An avatar is uploaded
 * as soon as it is picked, and only the path the server returns goes into the later submit. All
 * three network calls send the stored token in a header and only use a response whose JSON "code"
 * field is "1".
 */
package com.belrobex.belrobex.ui.me;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.HeardBean;
import com.belrobex.belrobex.model.me.MyCenterBean;
import com.belrobex.belrobex.model.me.ZiLiaoXiuGaiBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.wxphoto.SelectDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife from the layout returned by getLayoutId, except the title text,
 * which initView looks up by hand.
 */
public class ZiLiaoXiuGaiActivity extends BaseActivity {
    private static final int MY_ADD_CASE_CALL_PHONE = 6;
    TextView tvTabTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit; //提交按钮
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn; // 返回按钮
    @BindView(R.id.tab_title)
    LinearLayout tabTitle;  //搜索、标题、右上角---头部布局
    @BindView(R.id.iv_heard)
    ImageView ivHeard;//头像
    @BindView(R.id.et_ni_cheng_btn)
    EditText etNiChengBtn;  //输入昵称
    @BindView(R.id.tv_xing_bie_btn)
    TextView tvXingBieBtn;  //选择性别
    @BindView(R.id.tv_sheng_ri_btn)
    TextView tvShengRiBtn;  //选择生日日期
    @BindView(R.id.tv_qian_ming)
    TextView tvQianMing;
    @BindView(R.id.et_qian_ming)
    EditText etQianMing;    //输入签名
    @BindView(R.id.et_phone)
    TextView etPhone;   //手机号
    @BindView(R.id.tv_select_di_qu_btn)
    TextView tvSelectDiQuBtn;   //选择城市地址
    @BindView(R.id.et_xiang_xi_address)
    EditText etXiangXiAddress;  //输入详细地址
    /**
     * Kept as fields so the click and dismiss listeners created inside selectPopSex and
     * selectQuanXianPop can close the popup they belong to.
     */
    private PopupWindow goodsSpecPop,goodsSpecPop3;
/**
 * Holds the most recent birthday string chosen in the date picker.
 */
private String format;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder unbinder;

    /**
     * Created with the activity, but it must be given a context through init in initView before
     * showCityPicker is called in wheel.
     */
    CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Province, city and district wheels, so onSelected receives all three beans.
     */
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;

    /**
     * The three ids are what submitMyInfo sends. They are filled either from the loaded profile or
     * from the city picker. The names sheng, shi and qu are set by the picker but not read
     * anywhere else in this class.
     */
    String sheng, shi, qu, heardUrl,shengId,shiId,quId;
    ArrayList<ImageItem> images = null;
    /**
     * Nothing in this class adds to this list, so it stays empty and the gallery select limit
     * works out to 1.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();   //当前选中的图片集合

    String desc = "";
    /**
     * The upload progress dialog, kept as a field so the upload callbacks and onDestroy can
     * dismiss it.
     */
    Dialog dialog2 = null;
    /**
     * Becomes 1 only after a successful upload; while it is 0, submitMyInfo strips the host prefix
     * from the server-supplied URL.
     */
    int heardUrlType = 0;   //0：头像为服务器返回的地址，1：头像为新上传的地址

    @Override
    public int getLayoutId() {
        return R.layout.activity_zi_liao_xiu_gai;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; the
        // matching unbind happens in onDestroy.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        // Closes a loading dialog that may still be open when the activity goes away during an
        // upload.
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        initData();
        //初始化城市选择器
        mCityPickerView.init(this);
        tvTabTitle.setText("资料修改");

        DialogUIUtils.init(this);
    }


    /**
     * 编辑用户信息
     *
     */
    private void submitMyInfo() {
        // The stripping runs only for a URL that came from the profile load. After an upload,
        // heardUrl already holds the server's savepath and is sent as is.
        if (heardUrlType == 0) {
            //去掉域名前缀，只提交相对路径
            if (heardUrl != null && heardUrl.startsWith("https://img.site.example")) {
                // The cut of 24 characters equals the length of the prefix tested just above, so
                // only the relative path after it remains; a value of prefix plus "/a.jpg" becomes
                // "/a.jpg".
                heardUrl = heardUrl.substring(24, heardUrl.length());
            }
            if (heardUrl != null && heardUrl.startsWith("https://www.site.example")) {
                heardUrl = heardUrl.substring(24, heardUrl.length());
            }
        }

        // The token is read through PrettyBoy under the key "token", with null passed as the
        // fallback.
        String token = PrettyBoy.getString(ZiLiaoXiuGaiActivity.this, "token", null);
        String ni_cheng = etNiChengBtn.getText().toString().trim();     //昵称
        String xingBei = tvXingBieBtn.getText().toString().trim();      //性别
        final String shengRi = tvShengRiBtn.getText().toString().trim();    //生日日期
        final String qian_ming = etQianMing.getText().toString().trim();    //签名
        // Maps the sex label back to the server codes 1, 2 and 3, the reverse of the mapping in
        // initData; any other text leaves sex as an empty string.
        String sex = "";
        if (xingBei.equals("男")) {
            sex = "1";
        }
        if (xingBei.equals("女")) {
            sex = "2";
        }
        if (xingBei.equals("保密")) {
            sex = "3";
        }
        // Checks run in the order nickname, sex, birthday. The first empty one shows a toast and
        // returns before any request is made; signature and address may be empty.
        if (ni_cheng.isEmpty()) {
            PrettyBoy.showShortToastCenter(ZiLiaoXiuGaiActivity.this, "请填写昵称");
            return;
        }
        if (xingBei.isEmpty()) {
            PrettyBoy.showShortToastCenter(ZiLiaoXiuGaiActivity.this, "请选择性别");
            return;
        }
        if (shengRi.isEmpty()) {
            PrettyBoy.showShortToastCenter(ZiLiaoXiuGaiActivity.this, "请选择生日日期");
            return;
        }
        // heardUrl is set only by a successful profile load or upload, so a submit before either
        // of these has finished returns silently.
        if (heardUrl == null) {
            return;
        }
        // The province, city and area ids are whatever the last load or pick left, and may be null
        // if neither has run.
        Map<String, String> map = new HashMap<>();
        map.put("head_pic", heardUrl);
        map.put("nickname", ni_cheng);
        map.put("sex", sex);
        map.put("birthday", shengRi);
        map.put("signature", qian_ming);
        map.put("province_id", shengId);
        map.put("city_id", shiId);
        map.put("area_id", quId);
        // addr is the displayed region text: after a pick, the three names joined by tabs,
        // otherwise the address from the profile.
        map.put("addr", tvSelectDiQuBtn.getText().toString().trim());
        map.put("detailed", etXiangXiAddress.getText().toString().trim());

        // Form-encoded POST; the header name and the "Bearer-" prefix are sent exactly as written
        // here.
        OkHttpUtils.post()
                .url(URL.modBaseData)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the form stays open and keeps its values, so the
                        // user can submit again.
                        Log.e("chen", "---" + e);
                        PrettyBoy.showShortToastCenter(ZiLiaoXiuGaiActivity.this, "资料修改失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "---" + response);
                        try {
                            // A quick org.json check of "code" comes before the Gson parse: a body
                            // that is not JSON, or any code other than "1", ends with the failure
                            // toast.
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            if (code.equals("1")) {
                            } else {
                                PrettyBoy.showShortToastCenter(ZiLiaoXiuGaiActivity.this, "资料修改失败");
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            PrettyBoy.showShortToastCenter(ZiLiaoXiuGaiActivity.this, "资料修改失败");
                            return;
                        }
                        // This point is reached only when code was "1", so the success branch
                        // below runs and the server's message is shown.
                        Gson gson = new Gson();
                        ZiLiaoXiuGaiBean ziLiaoXiuGaiBean = gson.fromJson(response, ZiLiaoXiuGaiBean.class);
                        final String code = ziLiaoXiuGaiBean.getCode();
                        final String msg = ziLiaoXiuGaiBean.getMessage();
                        if (code.equals("1")) {
                            // The new nickname is stored locally under "nickname" before the
                            // activity closes.
                            PrettyBoy.clearString(ZiLiaoXiuGaiActivity.this, "nickname");
                            PrettyBoy.saveString(ZiLiaoXiuGaiActivity.this, "nickname", ni_cheng);
                            PrettyBoy.showShortToastCenter(ZiLiaoXiuGaiActivity.this, msg);
                            finish();
                        }
                    }
                });

    }


    /**
     * 显示用户信息
     *
     */
    private void initData() {
        // Fetches the current profile with the stored token and copies each field into the form
        // and the shared fields.
        String token = PrettyBoy.getString(ZiLiaoXiuGaiActivity.this, "token", null);
        OkHttpUtils.post()
                .url(URL.memberCenter)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "资料修改——显示资料成功——" + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            // The same JSON code gate as in submitMyInfo; on failure or bad JSON
                            // the form is simply left empty.
                            if (code.equals("1")) {
                            } else {
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        Gson gson = new Gson();
                        MyCenterBean myCenterBean = gson.fromJson(response, MyCenterBean.class);
                        final String code = myCenterBean.getCode();
                        if (code.equals("1")) {
                            // After onDestroy, unbind sets the bound views back to null, so a
                            // response that arrives late returns here instead of writing to views
                            // that are gone.
                            if (ivHeard == null) {
                                return;
                            }
                            // Stores the full URL returned by the server; heardUrlType stays 0, so
                            // submitMyInfo will strip the prefix.
                            heardUrl = myCenterBean.getData().getHead_pic();
                            PrettyBoy.addYuanImgHeard(myCenterBean.getData().getHead_pic(), ivHeard);
                            etNiChengBtn.setText(myCenterBean.getData().getNickname());
                            // Sex code "1" shows the male label and "2" the female label; any
                            // other value, including "3", shows the undisclosed label.
                            if (myCenterBean.getData().getSex().equals("1")) {
                                tvXingBieBtn.setText("男");
                            } else if (myCenterBean.getData().getSex().equals("2")) {
                                tvXingBieBtn.setText("女");

                            } else {
                                tvXingBieBtn.setText("保密");
                            }
                            tvShengRiBtn.setText(myCenterBean.getData().getBirthday());
                            etQianMing.setText(myCenterBean.getData().getSignature());
                            etPhone.setText(myCenterBean.getData().getAccount());
                            tvSelectDiQuBtn.setText(myCenterBean.getData().getAddr());
                            // Keeping the loaded ids means a submit without a new region pick
                            // sends the same ids back unchanged.
                            shengId=myCenterBean.getData().getProvince_id();
                            shiId=myCenterBean.getData().getCity_id();
                            quId=myCenterBean.getData().getArea_id();
                            etXiangXiAddress.setText(myCenterBean.getData().getDetailed());
                        }
                    }
                });

    }


    @OnClick({2131296842, 2131296542, 2131297704, 2131297618, 2131297612, 2131296704, 2131297639})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id without a case here does nothing.
        switch (view.getId()) {
            case R.id.ll_back_btn:  //返回
                finish();
                break;
            case R.id.tv_submit:    //提交
               submitMyInfo();
                break;
            case R.id.tv_xing_bie_btn:  //选择性别
                selectPopSex();
                break;
            case R.id.tv_select_di_qu_btn:  //选择城市
                wheel();
                break;
            case R.id.tv_sheng_ri_btn:  //选择日期
                selectData();
                break;
            case R.id.iv_heard:     //修改头像
                selectPhoto();
                break;
        }
    }


    /**
     * 选择日期
     *
     */
    private void selectData() {
        // The pattern yyyy-MM-dd turns a pick of 5 March 1990 into "1990-03-05", the same string
        // later submitted as the birthday.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero, so 0 is January and 11 is December, which gives a range
        // from 1 January 1000 to 31 December 2100.
        startDate.set(1000, 0, 1);  //时间控件起始年月日
        endDate.set(2100, 11, 31);  //时间控件结束年月日

        // The type array that follows turns on the year, month and day columns and hides hour,
        // minute and second; the labels are all blank.
        TimePickerView pvTime20 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is formatted once, then kept in the field and shown in the
                // birthday view that submitMyInfo reads.
                format = simpleDateFormat.format(date);

                Calendar cal2 = Calendar.getInstance();

                cal2.setTime(date);

                long time2 = date.getTime();

                tvShengRiBtn.setText(format);

            }

        }).setLabel("", "", "", "", "", "").setType(new boolean[]{true, true, true, false, false, false}).setRangDate(startDate, endDate).build();

        // The picker opens on today's date, not on the birthday already shown.
        pvTime20.setDate(Calendar.getInstance());
        pvTime20.show();

    }


    /**
     * 选择性别
     *
     */
    private void selectPopSex() {
        View selectLayout = LayoutInflater.from(ZiLiaoXiuGaiActivity.this).inflate(R.layout
                .pop_select_sex, null);
        // Full width and content height, shown at the bottom of the screen below.
        goodsSpecPop = new PopupWindow(selectLayout);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow从底部弹起的动画
        goodsSpecPop.setAnimationStyle(R.style.popwin_anim_style);
        // Focusable, together with the outside-touchable flag and the background drawable set
        // below, lets a tap outside close the popup.
        goodsSpecPop.setFocusable(true);

        TextView tvNan = selectLayout.findViewById(R.id.tv_nan);
        TextView tvNv = selectLayout.findViewById(R.id.tv_nv);
        TextView tvBaoMi = selectLayout.findViewById(R.id.tv_bao_mi);
        tvNan.setOnClickListener(new View.OnClickListener() {   //男
            @Override
            public void onClick(View v) {
                // Each option closes the popup and writes its label. The label must match one of
                // the strings that submitMyInfo maps to a code.
                goodsSpecPop.dismiss();
                tvXingBieBtn.setText("男");
            }
        });
        tvNv.setOnClickListener(new View.OnClickListener() {    //女
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
                tvXingBieBtn.setText("女");
            }
        });
        tvBaoMi.setOnClickListener(new View.OnClickListener() {    //保密
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
                tvXingBieBtn.setText("保密");
            }
        });

        // Dims the activity window while the popup is open; the dismiss listener puts it back to
        // fully opaque, whichever way the popup is closed.
        setBackgroundAlpha(0.7f);
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                goodsSpecPop.dismiss();
            }
        });

        //找个布局充当父布局
        View dimmisLayout = LayoutInflater.from(ZiLiaoXiuGaiActivity.this).inflate(R.layout.activity_zi_liao_xiu_gai, null);
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        // Shown at the bottom of the screen with no offset.
        goodsSpecPop.showAtLocation(dimmisLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the alpha of this activity's whole window, not of the popup; the value runs from 0.0
     * to 1.0.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * 滚轮
     *
     */
    private void wheel() {

        // Opens on Beijing as the default selection with seven visible rows. Only the province
        // wheel wraps around, and the Hong Kong, Macau and Taiwan data is included.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")  //标题
                .visibleItemsCount(7)   //设置选择器item数量
                .province("北京")
                .city("北京市")
                .district("东城区")
                .provinceCyclic(true)   //显示省份滚轮是否循环滚动
                .cityCyclic(false)  //显示城市滚轮是否循环滚动
                .districtCyclic(false) //显示地县滚轮是否循环滚动
                .setCityWheelType(mWheelType)   //设置滚轮样式
                .setCustomItemLayout(R.layout.itme_layout)  //自定义item布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)    //自定义item布局里的id
                .setShowGAT(true)   //是否显示港澳台数据
                .build();
        // The config and listener are applied again on every open, before the picker is shown.
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean
                    district) {

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("选择的结果：").append("\n");
                // The fields change only when all three levels come back; otherwise the earlier
                // region and ids stay in place.
                if (province != null && city != null && district != null) {
                    sheng = province.getName();
                    shi = city.getName();
                    qu = district.getName();
                    shengId=province.getId();
                    shiId=city.getId();
                    quId=district.getId();

                    // The names are joined with tab characters, and this text is what submitMyInfo
                    // sends as addr.
                    tvSelectDiQuBtn.setText(province.getName() + "\t" +
                            city.getName() + "\t" + district.getName());    //选择完毕了
                }

            }

            @Override
            public void onCancel() {
            }
        });

        mCityPickerView.showCityPicker();

    }


    /**
     * 获取相机相册的权限
     * 修改头像
     */
    public void selectPhoto() {
        // The list order sets the positions handled below: 0 is the camera and 1 is the gallery.
        List<String> data = new ArrayList<String>();
        data.add("拍照");
        data.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 拍照
                        // The camera route goes through the permission check, which opens the
                        // camera picker only when storage permission is already granted.
                        getPermission();
                        break;
                    case 1: // 从相册中选择
                        ImagePicker imagePicker = ImagePicker.getInstance();
                        // With selImageList empty, the limit is 1 - 0 = 1, so a single image can
                        // be chosen.
                        imagePicker.setSelectLimit(1 - selImageList.size());
                        Intent intent = new Intent(ZiLiaoXiuGaiActivity.this, ImageGridActivity.class);

                        // Both the gallery and camera routes use request code 100, so
                        // onActivityResult handles them in the same way.
                        startActivityForResult(intent, 100);
                        break;
                    default:
                        break;
                }
            }
        }, data);
    }

    /**
     * The dialog is shown only if the activity is not finishing, but it is returned in both cases.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(
                ZiLiaoXiuGaiActivity.this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!ZiLiaoXiuGaiActivity.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than the picker's items code, such as a cancel, is ignored.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS)
            return;

        if (data != null && requestCode == 100) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images == null)
                return;

            // Only the first returned image is uploaded, which fits the limit of one.
            uplodePhoto(images.get(0).path);
        }

    }

    /**
     * 上传图片
     *
     * @param path 本地图片路径
     */
    private void uplodePhoto(String path) {
        // Uploads the chosen file, and on success points heardUrl at the server's saved path and
        // shows the local image.
        File file = new File(path);
        String token = PrettyBoy.getString(ZiLiaoXiuGaiActivity.this, "token", null);
        // The dialog is blocked from back and outside-touch cancel, so it closes only through the
        // dismiss calls in the response and error handlers or in onDestroy.
        dialog2 = DialogUIUtils.showLoading(ZiLiaoXiuGaiActivity.this, "上传中...", false, true, true, false).show();
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setCancelable(false);
        // Multipart POST under the form field "file" with the fixed file name "heard.jpg",
        // whatever the local name is.
        OkHttpUtils.post()
                .url(URL.uploadimage)
                .addFile("file", "heard.jpg", file)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The base callback's onError runs first, then the dialog is closed and
                        // the toast is shown.
                        super.onError(call, e, id);
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        PrettyBoy.showShortToastCenter(ZiLiaoXiuGaiActivity.this, "上传头像出错");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //解析Json字符串
                        Log.e("chen", "头像上传——————" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            // Every failure path closes the loading dialog before returning, so
                            // the non-cancelable dialog never stays open.
                            if (code.equals("1")) {
                            } else {
                                if (dialog2 != null) {
                                    dialog2.dismiss();
                                }
                                PrettyBoy.showShortToastCenter(ZiLiaoXiuGaiActivity.this, "上传头像出错");
                                desc = "上传头像出错";
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            }
                            PrettyBoy.showShortToastCenter(ZiLiaoXiuGaiActivity.this, "上传头像出错");
                            desc = "上传头像出错";
                            return;
                        }
                        Gson gson = new Gson();
                        HeardBean heardBean = gson.fromJson(response, HeardBean.class);
                        // The Gson bean holds the code as an int here, compared with 1, while the
                        // earlier check read it as a string.
                        if (heardBean.getCode() == 1) {
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            }
                            // Marks the avatar as newly uploaded so that submitMyInfo sends
                            // savepath without stripping it.
                            heardUrlType = 1;

                            // Shows the local file right away instead of downloading the uploaded
                            // copy.
                            PrettyBoy.addYuanImgHeard(path, ivHeard);

                            heardUrl = heardBean.getData().getSavepath();
                            // The local path is stored under "heard" as well.
                            PrettyBoy.clearString(ZiLiaoXiuGaiActivity.this, "heard");
                            PrettyBoy.saveString(ZiLiaoXiuGaiActivity.this, "heard", path);
                        }
                    }
                });

    }

    /**
     * Only the first entry, write external storage, is checked here. If it is granted, the picker
     * opens in camera mode; if not, a prompt popup appears instead of a system request.
     */
    public void getPermission() {  //权限管理
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (ContextCompat.checkSelfPermission(this, perms[0]) != PackageManager.PERMISSION_GRANTED) {   //系统禁止我们的权限
            PrettyBoy.showShortToastCenter(ZiLiaoXiuGaiActivity.this, "请打开相机权限");
            selectQuanXianPop();
        } else {
// 拍照
            Intent intent = new Intent(ZiLiaoXiuGaiActivity.this, ImageGridActivity.class);
            // This extra tells ImageGridActivity to take a photo, and the result comes back
            // through onActivityResult with code 100.
            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);   //标识可以拍照
            startActivityForResult(intent, 100);

        }

    }


    /**
     * 权限管理
     *
     */
    private void selectQuanXianPop() { // 展示权限提示的pop
        // Shows a centered prompt with a cancel button and a button that leads to the system
        // permission request.
        View selectLayout = LayoutInflater.from(ZiLiaoXiuGaiActivity.this).inflate(R.layout
                .xiang_ji_pop_quan_xian, null);
        goodsSpecPop3 = new PopupWindow(selectLayout);
        goodsSpecPop3.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop3.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow弹出的动画
        goodsSpecPop3.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecPop3.setFocusable(true);

        TextView tvCancel = selectLayout.findViewById(R.id.tv_cancel); //取消按钮
        TextView tvCall = selectLayout.findViewById(R.id.tv_call);  //去开启权限
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop3.dismiss();

            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first, and its dismiss listener restores the window alpha
                // before the system dialog appears.
                goodsSpecPop3.dismiss();

                //请求权限
                getPermission2();

            }
        });

        // Uses the same dimming and restoring as the sex popup.
        setBackgroundAlpha(0.7f);
        goodsSpecPop3.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                goodsSpecPop3.dismiss();
            }
        });

        //找个布局充当父布局
        View dimmisLayout = LayoutInflater.from(ZiLiaoXiuGaiActivity.this).inflate(R.layout.activity_main, null);
        goodsSpecPop3.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop3.setOutsideTouchable(true);
        goodsSpecPop3.showAtLocation(dimmisLayout, Gravity.CENTER, 0, 0);

    }

    private void getPermission2() {

        // Asks for all three permissions at once with request code 100; when write storage is
        // already granted nothing happens.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (ContextCompat.checkSelfPermission(this, perms[0]) != PackageManager.PERMISSION_GRANTED) {   //系统禁止我们的权限
            ActivityCompat.requestPermissions(this, perms, 100);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Index 0 of the results is write external storage, because the request used the same
        // order. If it was granted, getPermission runs again, passes its check and opens the
        // camera picker.
        if (requestCode == 100 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getPermission();
        }
    }


}
