/*
 * Shows a two-tab pager of an exam-record fragment and a ranking fragment, both fed string extras
 * from the launching Intent. initView finds the title, tab and pager views, reads the extras and
 * picks the tab titles from vipDesc. initViewPageFragment then builds both fragments with argument
 * bundles and hands them to a TitleFragmentPagerAdapter. Only the back button goes through
 * ButterKnife, bound in onCreate and released in onDestroy.
 */
package com.belrobex.belrobex.ui.question_bank;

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
import com.belrobex.belrobex.view.fragment.tiku.KaoShiJiLuFragment;
import com.belrobex.belrobex.view.fragment.tiku.YuePaiHangFragment;

import java.util.ArrayList;
import java.util.List;

public class ChengJiPaiHangActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    /**
     * Returned by ButterKnife.bind in onCreate; unbinding it a second time throws
     * IllegalStateException, so onDestroy is the one place it is released.
     */
    Unbinder unbinder;
    ViewPager viewpager;
    TabLayout tab;
    String vipType = null;
    String guang_bo = null;
    String industry_id = null;
    String vipDesc = null;
    /**
     * Pager pages in tab order; initViewPageFragment appends to this list rather than replacing
     * its contents.
     */
    List<Fragment> fragments = new ArrayList<>();
    YuePaiHangFragment yuePaiHangFragment;
    KaoShiJiLuFragment kaoShiJiLuFragment;
    TextView tvTabTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks up ll_back_btn under the window's decor view and throws if it is
        // absent, so it runs after super.onCreate rather than before.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cheng_ji_pai_hang;
    }

    @Override
    public void onDestroy() {
        // Clears the back-button field and its click listener, which holds a reference to this
        // activity, before the base class tears down.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tab = findViewById(R.id.tab);
        viewpager = findViewById(R.id.viewpager);
        // Any missing extra stays null and is passed on as null inside the fragment bundles.
        vipType = getIntent().getStringExtra("vipType");
        industry_id = getIntent().getStringExtra("industry_id");
        guang_bo = getIntent().getStringExtra("guang_bo");
        vipDesc = getIntent().getStringExtra("vipDesc");
        tvTabTitle.setText("成绩排行");

        // Only the exact string "1" makes the second title 周排行榜; null or any other value, such as
        // "0", gives 月排行榜.
        if (vipDesc != null && vipDesc.equals("1")) {
            String titles[] = {"考试记录", "周排行榜"};
            initViewPageFragment(titles);
        } else {
            String titles[] = {"考试记录", "月排行榜"};
            initViewPageFragment(titles);
        }
    }

    // ViewPage数据
    private void initViewPageFragment(String titles[]) {
        // The record fragment receives all four extras.
        kaoShiJiLuFragment = new KaoShiJiLuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vipType", vipType);
        bundle.putString("guang_bo", guang_bo);
        bundle.putString("vipDesc", vipDesc);
        bundle.putString("industry_id", industry_id);
        kaoShiJiLuFragment.setArguments(bundle);
        fragments.add(kaoShiJiLuFragment);

        // The ranking fragment gets the same keys minus guang_bo.
        yuePaiHangFragment = new YuePaiHangFragment();
        Bundle b = new Bundle();
        b.putString("vipType", vipType);
        b.putString("vipDesc", vipDesc);
        b.putString("industry_id", industry_id);
        yuePaiHangFragment.setArguments(b);
        fragments.add(yuePaiHangFragment);

        // The fragment list and the titles array both put the record tab first and the ranking tab
        // second, so index 0 and index 1 must stay in step if either changes.
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        // TabLayout builds its tabs from the pager's adapter, so this call has to come after
        // setAdapter.
        tab.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        // Finishing on every pause means leaving this screen for any other ends it instead of
        // keeping it to return to.
        finish();
        super.onPause();
    }
}
