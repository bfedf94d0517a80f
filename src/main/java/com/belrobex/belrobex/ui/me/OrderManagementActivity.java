/*
 * Shows the order list as tabs. It builds one AllOrderFragment page per label in lable and tells
 * each page its index through a "position" argument. A ViewPager holds the pages and is linked to
 * a TabLayout. onCreate binds llBackBtn with ButterKnife and onDestroy releases it, while initView
 * finds the other views with findViewById and builds the pages.
 */
package com.belrobex.belrobex.ui.me;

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
import com.belrobex.belrobex.view.fragment.me.AllOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderManagementActivity extends BaseActivity {


    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    Unbinder unbinder;
    TextView tvTabTitle;
    TabLayout tab;
    ViewPager viewpager;
    /**
     * The page list is reused; initZhengCeFragment clears it first, so calling that method again
     * replaces the pages instead of adding a second set.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * The tab titles: their count sets how many pages are built, and each index becomes that
     * page's position argument, from 0 for the first title to 3 for the last.
     */
    String[] lable = {"全部", "待付款", "已购买", "已取消"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in onCreate; unbinding twice throws.
        unbinder.unbind();
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tab = findViewById(R.id.tab);
        viewpager = findViewById(R.id.viewpager);
        tvTabTitle.setText("订单管理");
        initZhengCeFragment();
    }


    private void initZhengCeFragment() {
        fragments.clear();

        for (int i = 0; i < lable.length; i++) {
            AllOrderFragment orderFragment = new AllOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            orderFragment.setArguments(bundle);
            fragments.add(orderFragment);
        }


        // The adapter gets the same lable array that set the page count, so there is one title for
        // each page.
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, lable);
        viewpager.setAdapter(adapter);
        // Links the tabs to the pager, so choosing a tab and swiping between pages stay in step.
        tab.setupWithViewPager(viewpager);
    }


    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_management;
    }
}
