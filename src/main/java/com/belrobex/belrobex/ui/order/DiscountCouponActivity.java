/*
 * Shows the user's coupons in three tabs, each backed by its own fragment, with a back button that
 * closes the screen. initView builds the fragment list, hands it with the tab titles to a pager
 * adapter, and links the TabLayout to the ViewPager so tabs follow swipes and taps.
 */
package com.belrobex.belrobex.ui.order;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.TitleFragmentPagerAdapter;
import com.belrobex.belrobex.view.fragment.order.OutOfDateFragment;
import com.belrobex.belrobex.view.fragment.order.UnusedFragment;
import com.belrobex.belrobex.view.fragment.order.UsedFragment;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponActivity extends BaseActivity {
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    Unbinder unbinder;
    TabLayout tab;
    ViewPager viewpager;

    TextView tvTabTitle;
    /**
     * Filled once in initZhengCeFragment, in the same order as the titles in lable.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles in the same order as the fragments added below: unused, used, expired.
     */
    String[] lable = new String[]{"未使用","已使用", "已过期"};

      @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          // Only llBackBtn and its click are bound here. tab, viewpager and the title are looked
          // up in initView.
          unbinder= ButterKnife.bind(this);



    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();


    }

    @Override
    public void initView() {
        tab=findViewById(R.id.tab);
        viewpager=findViewById(R.id.viewpager);
        tvTabTitle=findViewById(R.id.tv_tab_title);
        tvTabTitle.setText("我的优惠券");
        initZhengCeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_coupon;
    }
    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
        finish();
    }
    private void initZhengCeFragment() {
        // Added in the same order as the titles in lable, which are passed alongside them to the
        // pager adapter.
        fragments.add(new UnusedFragment());
        fragments.add(new UsedFragment());
        fragments.add(new OutOfDateFragment());
        TitleFragmentPagerAdapter pageAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, lable);
        viewpager.setAdapter(pageAdapter);
        //将TabLayout和ViewPager关联起来。
        tab.setupWithViewPager(viewpager);
    }
}
