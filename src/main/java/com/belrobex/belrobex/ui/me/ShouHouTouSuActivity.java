/*
 * Runs a complaint form that needs the user's enrolled class types before a complaint can be sent.
 * initView sets the title and starts getTabTitle, which fills dataList from the server
 * asynchronously; if that list comes back empty the activity shows a toast and closes. Tapping the
 * class-type field opens a popup list built from dataList; picking an item writes its title into
 * etBanXing and stores its position in preferences under "selectPosition", which the next popup
 * reads to scroll to that row. The submit button runs tiJiao, which checks the fields and then
 * posts the form to the feedback endpoint with type "3".
 */
package com.belrobex.belrobex.ui.me;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.TiJiaoJianYiBean;
import com.belrobex.belrobex.model.tiku.TiKuTitleBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.tiku.SelectTiKuTitleAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouHouTouSuActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_ban_xing)
    TextView etBanXing;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_ti_jiao_btn)
    TextView tvTiJiaoBtn;
    Unbinder unbinder;
    TextView tvTabTitle;

    /**
     * Replaced by a new popup on every call to selectTiKuKeChengPop; the item listener and the
     * dismiss listener act on whichever popup is held here.
     */
    private PopupWindow goodsSpecPop3;
    /**
     * Reloaded from preferences each time the popup opens, so the last pick survives between
     * openings and across activity instances.
     */
    int selectPosition = 0;
    /**
     * Owned by this activity and handed directly to the popup's adapter; it is empty until the
     * course-list response arrives.
     */
    List<TiKuTitleBean.DataBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned Unbinder is kept so onDestroy can release the bound views and click
        // listeners.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void initView() {
        // The title view is not in the ButterKnife bindings, so it is looked up by hand here.
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvTabTitle.setText("售后投诉");

        // The request is asynchronous, so a tap on the class-type field before the response
        // arrives finds dataList empty and only gets the toast.
        getTabTitle();
    }


    @OnClick({R.id.ll_back_btn, R.id.et_ban_xing, R.id.tv_ti_jiao_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.et_ban_xing:

                // An empty list means no class type exists to pick, so a toast is shown instead of
                // the popup.
                if(dataList.size()>0){
                    String course = etBanXing.getText().toString().trim();
                    // The placeholder text means nothing has been picked yet, so an empty string
                    // goes to the adapter; otherwise the current title is passed along.
                    if(course.equals("请选择报名班型")){
                        selectTiKuKeChengPop("");
                    }else {
                        selectTiKuKeChengPop(course);
                    }

                }else {
                    PrettyBoy.showShortToastCenter(ShouHouTouSuActivity.this,"未报名任何班型，不可投诉");
                }


                break;
            case R.id.tv_ti_jiao_btn:
                tiJiao();
                break;
        }
    }

    //提交
    private void tiJiao() {
        // Fields are checked in the order name, phone, class type, content; the first failure
        // shows its toast and returns, so only one message appears per tap.
        String content = etContent.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String course = etBanXing.getText().toString().trim();


        if (name.isEmpty()) {
            PrettyBoy.showShortToastCenter(ShouHouTouSuActivity.this, "请填写姓名");
            return;
        }

        if (phone.isEmpty()) {
            PrettyBoy.showShortToastCenter(ShouHouTouSuActivity.this, "请填写电话");
            return;
        }

        // A class type counts as unselected while the field still shows its placeholder text.
        if (course.equals("请选择报名班型")) {
            PrettyBoy.showShortToastCenter(ShouHouTouSuActivity.this, "请选择报名班型");
            return;
        }

        if (content.isEmpty()) {
            PrettyBoy.showShortToastCenter(ShouHouTouSuActivity.this, "请填写投诉内容");
            return;
        }


        // With no stored token the value is null, and the header becomes the text "Bearer-null".
        String token = PrettyBoy.getString(ShouHouTouSuActivity.this, "token", null);

        Map<String, String> postFormParams = new HashMap<>();
        // The type value is fixed for this form; the other four values come from the trimmed field
        // texts.
        postFormParams.put("type", "3");
        postFormParams.put("content", content);
        postFormParams.put("name", name);
        postFormParams.put("contact", phone);
        postFormParams.put("course", course);



        PostFormBuilder builder = OkHttpUtils.post().url(URL.Feedback).params(postFormParams);
        builder.addHeader("Authori-zation", "Bearer-" + token);
        builder.build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("chen", "新建议提交——————" + response);

                try {
                    // The body is parsed once as plain JSON to check the code before it is mapped
                    // into the typed bean below.
                    JSONObject jsonObject = new JSONObject(response);
                    // Any code other than "1" shows the server message and stops. A body that is
                    // not JSON stops here too.
                    if (!jsonObject.optString("code").equals("1")) {
                        String msg = jsonObject.optString("message");
                        PrettyBoy.showShortToastCenter(ShouHouTouSuActivity.this, msg);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                // On a successful code the server's message is shown and the activity closes,
                // returning the user to the previous screen.
                TiJiaoJianYiBean orderTypeBean = new Gson().fromJson(response, TiJiaoJianYiBean.class);
                if (orderTypeBean.getCode().equals("1")) {
                    PrettyBoy.showShortToastCenter(ShouHouTouSuActivity.this, orderTypeBean.getMessage());
                    finish();
                }

            }

        });


    }

    /**
     * Builds a fresh popup listing dataList, with s passed to the adapter as the current title.
     * Choosing a row dismisses the popup, fills etBanXing and saves the row index; dismissing by
     * any route restores full window opacity.
     */
    public void selectTiKuKeChengPop(String s) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_ke_cheng_ti_ku, null);
        goodsSpecPop3 = new PopupWindow(contentView);
        goodsSpecPop3.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop3.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点击自身以外的地方是否能消失
        goodsSpecPop3.setFocusable(true);
        RecyclerView selectTitleRecyclerView = contentView.findViewById(R.id.select_title_recy_view);

        SelectTiKuTitleAdapter selectTiKuTitleAdapter = new SelectTiKuTitleAdapter(this, dataList,s);

        //创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        //设置布局管理器
        selectTitleRecyclerView.setLayoutManager(layoutManager);

        //设置适配器
        selectTitleRecyclerView.setAdapter(selectTiKuTitleAdapter);

        selectTiKuTitleAdapter.setOnItemInfoClickListener(new SelectTiKuTitleAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(int position, String orderWeight, String tag,String number,String title) {
                goodsSpecPop3.dismiss();
                etBanXing.setText(title);

                // The old entry is cleared before the new index is written as a string, for
                // example position 3 is stored as "3".
                PrettyBoy.clearString(ShouHouTouSuActivity.this, "selectPosition");
                PrettyBoy.saveString(ShouHouTouSuActivity.this, "selectPosition", String.valueOf(position));

            }
        });

        // Defaults to "0" when nothing is saved, so the first opening starts at the top row.
        selectPosition = Integer.parseInt(PrettyBoy.getString(ShouHouTouSuActivity.this, "selectPosition", "0"));
        MoveToPosition(layoutManager, selectTitleRecyclerView, selectPosition);



        // Dims the activity window to 30% opacity while the popup is open; the dismiss listener
        // sets it back to 1.
        setBackgroundAlpha(0.3f);
        goodsSpecPop3.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop3.dismiss();


            }
        });
        //注: 当前popupWindow挂载到哪个 就使用哪个页面的布局

        View view = LayoutInflater.from(this).inflate(R.layout.activity_shou_hou_tou_su, null);


        //去除背景
        goodsSpecPop3.setBackgroundDrawable(new BitmapDrawable());

        //设置背景点击事件
        goodsSpecPop3.setOutsideTouchable(true);
        //设置在view的底部
        goodsSpecPop3.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window, which is how the popup's backdrop is dimmed
     * and then restored.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Brings row n into view. At or above the first visible row, or below the last,
     * scrollToPosition does the work; if the row is already visible, the list scrolls by that
     * child's top offset so the row sits at the top. For example, with rows 2 to 6 visible and n =
     * 4, child index 2 is measured and the list scrolls by its top.
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shou_hou_tou_su;
    }


    /**
     * Loads the user's class types. A non-"1" code shows the server message; on success dataList
     * is refilled, and an empty result closes the activity because there is nothing to complain
     * about.
     */
    private void getTabTitle() {

        String token = PrettyBoy.getString(this, "token", null);

        OkHttpUtils.post().url(URL.courselist_v2)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "biaoti --成功-----" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (!jsonObject.optString("code").equals("1")) {
                                String msg = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(ShouHouTouSuActivity.this, msg);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        TiKuTitleBean tiKuTitleBean = new Gson().fromJson(response, TiKuTitleBean.class);
                        if(tiKuTitleBean.getCode().equals("1")){
                            // Cleared first so a repeated load replaces the entries instead of
                            // appending duplicates.
                            dataList.clear();

                            if(tiKuTitleBean.getData().size()>0){
                                for (int i = 0; i <tiKuTitleBean.getData().size() ; i++) {
                                    dataList.add(tiKuTitleBean.getData().get(i));
                                }
                            }else {
                                PrettyBoy.showShortToastCenter(ShouHouTouSuActivity.this,"未报名任何班型，不可投诉");
                                finish();
                            }



                        }

                    }

                });



    }
}
