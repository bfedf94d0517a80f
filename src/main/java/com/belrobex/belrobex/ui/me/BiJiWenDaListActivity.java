/*
 * Shows notes and Q&A in two swipeable tabs. initView looks up the tab bar, pager and title, then
 * builds one fragment per page and links the tab bar to the pager. ButterKnife binds the back
 * button, which finishes the screen.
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
import com.belrobex.belrobex.view.fragment.me.BIjIJiLuFragment;
import com.belrobex.belrobex.view.fragment.me.WenDaFragment;

import java.util.ArrayList;
import java.util.List;

public class BiJiWenDaListActivity extends BaseActivity {

    List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles in the same order as the fragments added in initZhengCeFragment: notes first, then
     * Q&A.
     */
    String[] lable = {"笔记", "问答"};
    TextView tvTabTitle;

    TabLayout tab;
    ViewPager viewPager;
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.tab_title)
    LinearLayout tabTitle;
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bi_ji_wen_da_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Here unbind runs after super.onDestroy, the reverse of the other screens.
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void initView() {
        tab = findViewById(R.id.tab);
        viewPager = findViewById(R.id.viewpager);
        tvTabTitle = findViewById(R.id.tv_tab_title);
        initZhengCeFragment();
        tvTabTitle.setText("笔记/问答");
    }

    /**
     * Appends to the fragments field, so each call adds two more pages.
     */
    private void initZhengCeFragment() {
        fragments.add(new BIjIJiLuFragment());
        fragments.add(new WenDaFragment());
        TitleFragmentPagerAdapter titleFragmentPagerAdapter = new TitleFragmentPagerAdapter(
                getSupportFragmentManager(),
                fragments, lable);
        viewPager.setAdapter(titleFragmentPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles and keeps selection
        // in sync both ways.
        tab.setupWithViewPager(viewPager);
    }


    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
        finish();
    }
}
