/*
 * Builds a tabbed course screen. When the page is first shown, it styles the system bars and posts
 * a request for the category list. It caches the raw reply under "kechengTab" and, on code "1",
 * fills the ViewPager with one KeChengFragment per title, with the tabs linked to it. Four filter
 * buttons store a type from 0 to 3, recolour themselves through changeBtn, and ask
 * KeChengFragment.instance to reload for the category picked by the stored "position" string. The
 * public static instance field lets code outside the class reach the live fragment, and onDestroy
 * unbinds the views and clears that field.
 */
package com.belrobex.belrobex.view.fragment.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.TiKuHomeBean;
import com.belrobex.belrobex.model.tiku.ZhuanYeBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.utils.BaseNewFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.TitleFragmentPagerAdapter;
import com.belrobex.belrobex.view.fragment.base.kecheng.KeChengFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request is sent from onFragmentFirstVisible, not from onCreateView, so nothing is loaded
 * until that hook runs.
 */
public class TwoFragment extends BaseNewFragment {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    @BindView(R.id.ll_fen_lei)
    LinearLayout llFenLei;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_shi_ting)
    TextView tvShiTing;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    /**
     * Refilled by initZhengCeFragment in title order, so the page at index i carries "position" i.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds only the last page created in the loop; the pager reads its pages from fragments.
     */
    KeChengFragment keChengFragment;
    /**
     * Reassigned in every onCreateView, so it points at the fragment whose view was created last
     * until that fragment is destroyed.
     */
    public static TwoFragment instance;
    /**
     * Tab titles: index 0 is always "全部", and index k ≥ 1 is category k-1 of bean.getData(). This
     * offset is why onViewClicked subtracts one.
     */
    List<String> yiJiList = new ArrayList<>();
    ImmersionBar mImmersionBar;
    /**
     * Stays null until a reply with code "1" arrives; onViewClicked ignores clicks while it is
     * null.
     */
    ZhuanYeBean bean = null;
    int changeType = 0;//用于切换4中类型
    String erJiID = "";//用于点击类型时保存二级id

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, null);
        unbinder = ButterKnife.bind(this, view);
        instance = this;
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        initImmersionBar();
        initData();

    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {

    }


    /**
     * 沉浸式状态栏
     */
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.bg_white)
                .barAlpha(0.2f)
                .navigationBarColor(R.color.bg_white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .fitsSystemWindows(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    private void initData() {

        OkHttpUtils.post()
                .url(URL.getmajor)
                .build()
                .execute(new OkhttpCallBack() {
                            @Override
                            public void onResponse(String response, int id) {
                                // An answer that comes after the screen is gone is dropped.
                                if (getActivity() == null) {
                                    return;
                                }
                                //缓存课程分类数据
                                PrettyBoy.clearString(getActivity(), "kechengTab");
                                PrettyBoy.saveString(getActivity(), "kechengTab", response);
                                try {
                                    JSONObject object = new JSONObject(response);
                                    String code = object.optString("code");
                                    // A code other than "1" shows the server message and stops. If
                                    // the text is not valid JSON, the exception is printed and it
                                    // stops too.
                                    if (!code.equals("1")) {
                                        // The reply is parsed a second time, as TiKuHomeBean, only
                                        // to read its message for the toast.
                                        TiKuHomeBean bean = new Gson().fromJson(response, TiKuHomeBean.class);
                                        String Message = bean.getMessage();
                                        PrettyBoy.showShortToastCenter(getActivity(), Message);
                                        return;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                // Kept in the field so later clicks can map a page position to a
                                // category id.
                                bean = new Gson().fromJson(response, ZhuanYeBean.class);
                                if (!bean.getCode().equals("1")) {
                                    return;
                                }
                                // Cleared first so that a repeated reply does not add its titles
                                // twice.
                                yiJiList.clear();
                                // With an empty category list, no pages are built and the pager
                                // keeps whatever adapter it had.
                                if (bean.getData().size() > 0) {

                                    yiJiList.add("全部");
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        yiJiList.add(bean.getData().get(i).getIname());
                                    }
                                    int size = yiJiList.size();
                                    String[] titles = yiJiList.toArray(new String[size]);
                                    initZhengCeFragment(titles);
                                }
                            }
                        }
                );
    }

    /**
     * Each page gets only its index, under "position". For example, titles ["全部","A","B"] give
     * three pages with positions 0, 1 and 2. A new adapter on the child fragment manager replaces
     * any earlier one.
     */
    private void initZhengCeFragment(String[] titles) {
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            keChengFragment = new KeChengFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            keChengFragment.setArguments(bundle);
            fragments.add(keChengFragment);
        }
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        // Runs after setAdapter so the tabs take their titles from the new adapter.
        tab.setupWithViewPager(viewpager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Clears the static reference only if it still points here, so a newer fragment's
        // reference is not wiped.
        if (instance == this) {
            instance = null;
        }
    }


    /**
     * ll_fen_lei is routed here, but no case matches its id, so a click on it changes nothing.
     */
    @OnClick({R.id.ll_fen_lei, R.id.tv_all, R.id.tv_hot,R.id.tv_shi_ting, R.id.tv_vip})
    public void onViewClicked(View view) {
        // The string "0" stands for the "全部" page and sends an empty category id. Any other value
        // n selects bean.getData().get(n-1); for example, "3" uses the id of data item 2.
        String position = PrettyBoy.getString(getActivity(),"position",null);
        // Until the categories have come there are no pages to reload.
        if (bean == null) {
            return;
        }
        // The four cases differ only in the type number: each stores it, recolours the buttons,
        // and reloads page 0 of KeChengFragment.instance with the category id, erJiID and the
        // type.
        switch (view.getId()) {
            case R.id.tv_all:
                changeType = 0;
                changeBtn(changeType, erJiID);
                if(position.equals("0")){
                    KeChengFragment.instance.initData("",erJiID,changeType,0);
                }else{
                    ZhuanYeBean.DataBean dataBean = bean.getData().get(Integer.parseInt(position)-1);
                    KeChengFragment.instance.initData(dataBean.getId(), erJiID,changeType, 0);
                }
                break;
            case R.id.tv_hot:
                changeType = 1;
                changeBtn(changeType, erJiID);
                if(position.equals("0")){
                    KeChengFragment.instance.initData("",erJiID,changeType,0);
                }else{
                    ZhuanYeBean.DataBean dataBean = bean.getData().get(Integer.parseInt(position)-1);
                    KeChengFragment.instance.initData(dataBean.getId(), erJiID,changeType, 0);
                }
                break;
            case R.id.tv_shi_ting:
                changeType = 2;
                changeBtn(changeType, erJiID);
                if(position.equals("0")){
                    KeChengFragment.instance.initData("",erJiID,changeType,0);
                }else{
                    ZhuanYeBean.DataBean dataBean = bean.getData().get(Integer.parseInt(position)-1);
                    KeChengFragment.instance.initData(dataBean.getId(), erJiID,changeType, 0);
                }
                break;
            case R.id.tv_vip:
                changeType = 3;
                changeBtn(changeType, erJiID);
                if(position.equals("0")){
                    KeChengFragment.instance.initData("",erJiID,changeType,0);
                }else{
                    ZhuanYeBean.DataBean dataBean = bean.getData().get(Integer.parseInt(position)-1);
                    KeChengFragment.instance.initData(dataBean.getId(), erJiID,changeType, 0);
                }
                break;
        }
    }

    //改变4个按钮的颜色
    public void changeBtn(int changeType, String erJiID) {
        // Both arguments are saved to the fields, so later button clicks reuse this erJiID. The
        // chosen button gets "#4C67F6" and the other three get "#666666". A type outside 0–3 is
        // stored but changes no colour.
        TwoFragment.this.changeType = changeType;
        TwoFragment.this.erJiID = erJiID;
        if (changeType == 0) {
            tvAll.setTextColor(Color.parseColor("#4C67F6"));
            tvHot.setTextColor(Color.parseColor("#666666"));
            tvShiTing.setTextColor(Color.parseColor("#666666"));
            tvVip.setTextColor(Color.parseColor("#666666"));
        }if (changeType == 1) {
            tvHot.setTextColor(Color.parseColor("#4C67F6"));
            tvAll.setTextColor(Color.parseColor("#666666"));
            tvShiTing.setTextColor(Color.parseColor("#666666"));
            tvVip.setTextColor(Color.parseColor("#666666"));
        } if (changeType == 2) {
            tvShiTing.setTextColor(Color.parseColor("#4C67F6"));
            tvHot.setTextColor(Color.parseColor("#666666"));
            tvAll.setTextColor(Color.parseColor("#666666"));
            tvVip.setTextColor(Color.parseColor("#666666"));
        } if (changeType == 3) {
            tvVip.setTextColor(Color.parseColor("#4C67F6"));
            tvHot.setTextColor(Color.parseColor("#666666"));
            tvShiTing.setTextColor(Color.parseColor("#666666"));
            tvAll.setTextColor(Color.parseColor("#666666"));
        }
    }
}
