/*
 * Hosts six pages in a ViewPager under a row of six text tabs, each with an underline view, and
 * keeps the tab styling in step with the page on screen. ButterKnife.bind fills the view fields in
 * onCreate, and onDestroy releases them. initView builds the page list and adapter. A tap goes
 * through onViewClicked, which moves the pager and restyles the row; a swipe goes through the
 * inner listener's onPageSelected, which applies the same styling for the new index. Tab position
 * i (tv_tab_0(i+1)) maps to pager index i, so the list order in initViewPager decides what each
 * tab shows.
 */
package com.belrobex.belrobex.ui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.MyFragmentPagerAdapter;
import com.belrobex.belrobex.view.fragment.base.FourFragment;
import com.belrobex.belrobex.view.fragment.base.OneFragment;
import com.belrobex.belrobex.view.fragment.base.ThreeFragment;
import com.belrobex.belrobex.view.fragment.base.TwoFragment;

import java.util.ArrayList;

public class TabBarActivity extends BaseActivity {

    /**
     * Found with findViewById in initViewPager rather than bound, so it stays null until initView
     * has run; onViewClicked needs it to switch pages.
     */
    ViewPager viewPager;

    /**
     * Each tv_tab_0N / view_tab_0N pair is one tab: the text is recoloured and the underline
     * toggled between VISIBLE and INVISIBLE, and INVISIBLE keeps the underline's layout space,
     * unlike GONE.
     */
    @BindView(R.id.tv_tab_01)
    TextView tvTab01;
    @BindView(R.id.view_tab_01)
    View viewTab01;
    @BindView(R.id.tv_tab_02)
    TextView tvTab02;
    @BindView(R.id.view_tab_02)
    View viewTab02;
    @BindView(R.id.tv_tab_03)
    TextView tvTab03;
    @BindView(R.id.view_tab_03)
    View viewTab03;
    @BindView(R.id.tv_tab_04)
    TextView tvTab04;
    @BindView(R.id.view_tab_04)
    View viewTab04;
    @BindView(R.id.tv_tab_05)
    TextView tvTab05;
    @BindView(R.id.view_tab_05)
    View viewTab05;
    @BindView(R.id.tv_tab_06)
    TextView tvTab06;
    @BindView(R.id.view_tab_06)
    View viewTab06;

    /**
     * Pages in display order; index i is the page behind tab i.
     */
    private ArrayList<Fragment> fragmentList;
    /**
     * Handle returned by ButterKnife.bind; unbind nulls the bound fields and clears the tab click
     * listeners, and a second unbind throws.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the twelve views are found only if the layout is
        // already in place by then; a missing required view makes bind throw.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // Layout that holds the viewPager and the six tab/underline pairs looked up by id in this
        // class.
        return R.layout.activity_tab_bar;
    }

    @Override
    public void onDestroy() {

        // super.onDestroy runs first and the bindings are dropped afterwards; unbinder is assigned
        // only in onCreate, and unbinding a second time throws IllegalStateException.
        super.onDestroy();

        unbinder.unbind();

    }

    @Override
    public void initView() {
        // The pager, its list and its adapter are built only here, so onViewClicked has no pager
        // to move before this runs.
        initViewPager();
    }




    private void initViewPager() {
        viewPager = findViewById(R.id.viewPager);

        // Two instances each of ThreeFragment and FourFragment are created, so pages 2 and 4, and
        // pages 3 and 5, are separate objects of the same class with their own state.
        OneFragment oneFragment = new OneFragment();
        TwoFragment twoFragment = new TwoFragment();
        ThreeFragment threeFragment = new ThreeFragment();
        FourFragment fourFragment = new FourFragment();
        FourFragment fourFragment2 = new FourFragment();
        ThreeFragment threeFragment2 = new ThreeFragment();

        fragmentList = new ArrayList<Fragment>();
        // The add order, not the variable names, sets the pages: 0 TwoFragment, 1 OneFragment, 2
        // FourFragment, 3 ThreeFragment, 4 FourFragment, 5 ThreeFragment. Six entries match the
        // six tabs and the cases 0 to 5 below, so adding or removing a page needs a matching tab
        // and case.
        fragmentList.add(twoFragment);
        fragmentList.add(oneFragment);
        fragmentList.add(fourFragment2);
        fragmentList.add(threeFragment);
        fragmentList.add(fourFragment);
        fragmentList.add(threeFragment2);

        // The adapter gets the activity's support FragmentManager together with the list; how it
        // creates and keeps pages is decided inside MyFragmentPagerAdapter.
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(mAdapter);
        // The listener is registered after setCurrentItem(0), so no onPageSelected arrives for the
        // first page, and the initial tab styling comes from the layout itself.
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new TabBarActivity.myOnPageChangeListener());
    }

    /**
     * Shows the tapped tab's page and restyles the tab row. Each case marks one tab active (#333333 text, underline visible)
     * and the other five inactive (#999999 text, underline hidden).
     */
    @OnClick({R.id.tv_tab_01, R.id.tv_tab_02, R.id.tv_tab_03, R.id.tv_tab_04, R.id.tv_tab_05, R.id.tv_tab_06})
    public void onViewClicked(View view) {
        // Each case moves the pager to the tab's index (tab_01 to 0 through tab_06 to 5), then
        // styles the row directly. When the page really changes, the pager also calls
        // onPageSelected with the same index, which reapplies identical styling. Tapping the tab
        // already shown changes no page, so only the styling here runs.
        switch (view.getId()) {
            case R.id.tv_tab_01:
                // With one argument, setCurrentItem scrolls smoothly once the pager has been laid
                // out, and jumps before that.
                viewPager.setCurrentItem(0);
                tvTab01.setTextColor(Color.parseColor("#333333"));
                viewTab01.setVisibility(View.VISIBLE);

                tvTab02.setTextColor(Color.parseColor("#999999"));
                tvTab03.setTextColor(Color.parseColor("#999999"));
                tvTab04.setTextColor(Color.parseColor("#999999"));
                tvTab05.setTextColor(Color.parseColor("#999999"));
                tvTab06.setTextColor(Color.parseColor("#999999"));


                viewTab02.setVisibility(View.INVISIBLE);
                viewTab03.setVisibility(View.INVISIBLE);
                viewTab04.setVisibility(View.INVISIBLE);
                viewTab05.setVisibility(View.INVISIBLE);
                viewTab06.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_tab_02:
                viewPager.setCurrentItem(1);
                tvTab02.setTextColor(Color.parseColor("#333333"));
                viewTab02.setVisibility(View.VISIBLE);

                tvTab01.setTextColor(Color.parseColor("#999999"));
                tvTab03.setTextColor(Color.parseColor("#999999"));
                tvTab04.setTextColor(Color.parseColor("#999999"));
                tvTab05.setTextColor(Color.parseColor("#999999"));
                tvTab06.setTextColor(Color.parseColor("#999999"));

                viewTab01.setVisibility(View.INVISIBLE);
                viewTab03.setVisibility(View.INVISIBLE);
                viewTab04.setVisibility(View.INVISIBLE);
                viewTab05.setVisibility(View.INVISIBLE);
                viewTab06.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_tab_03:
                viewPager.setCurrentItem(2);
                tvTab03.setTextColor(Color.parseColor("#333333"));
                viewTab03.setVisibility(View.VISIBLE);

                tvTab01.setTextColor(Color.parseColor("#999999"));
                tvTab02.setTextColor(Color.parseColor("#999999"));
                tvTab04.setTextColor(Color.parseColor("#999999"));
                tvTab05.setTextColor(Color.parseColor("#999999"));
                tvTab06.setTextColor(Color.parseColor("#999999"));

                viewTab01.setVisibility(View.INVISIBLE);
                viewTab02.setVisibility(View.INVISIBLE);
                viewTab04.setVisibility(View.INVISIBLE);
                viewTab05.setVisibility(View.INVISIBLE);
                viewTab06.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_tab_04:
                viewPager.setCurrentItem(3);
                tvTab04.setTextColor(Color.parseColor("#333333"));
                viewTab04.setVisibility(View.VISIBLE);

                tvTab01.setTextColor(Color.parseColor("#999999"));
                tvTab02.setTextColor(Color.parseColor("#999999"));
                tvTab03.setTextColor(Color.parseColor("#999999"));
                tvTab05.setTextColor(Color.parseColor("#999999"));
                tvTab06.setTextColor(Color.parseColor("#999999"));

                viewTab01.setVisibility(View.INVISIBLE);
                viewTab02.setVisibility(View.INVISIBLE);
                viewTab03.setVisibility(View.INVISIBLE);
                viewTab05.setVisibility(View.INVISIBLE);
                viewTab06.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_tab_05:
                viewPager.setCurrentItem(4);
                tvTab05.setTextColor(Color.parseColor("#333333"));
                viewTab05.setVisibility(View.VISIBLE);

                tvTab01.setTextColor(Color.parseColor("#999999"));
                tvTab02.setTextColor(Color.parseColor("#999999"));
                tvTab03.setTextColor(Color.parseColor("#999999"));
                tvTab04.setTextColor(Color.parseColor("#999999"));
                tvTab06.setTextColor(Color.parseColor("#999999"));

                viewTab01.setVisibility(View.INVISIBLE);
                viewTab02.setVisibility(View.INVISIBLE);
                viewTab03.setVisibility(View.INVISIBLE);
                viewTab04.setVisibility(View.INVISIBLE);
                viewTab06.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_tab_06:
                viewPager.setCurrentItem(5);
                tvTab06.setTextColor(Color.parseColor("#333333"));
                viewTab06.setVisibility(View.VISIBLE);

                tvTab01.setTextColor(Color.parseColor("#999999"));
                tvTab02.setTextColor(Color.parseColor("#999999"));
                tvTab03.setTextColor(Color.parseColor("#999999"));
                tvTab04.setTextColor(Color.parseColor("#999999"));
                tvTab05.setTextColor(Color.parseColor("#999999"));

                viewTab01.setVisibility(View.INVISIBLE);
                viewTab02.setVisibility(View.INVISIBLE);
                viewTab03.setVisibility(View.INVISIBLE);
                viewTab04.setVisibility(View.INVISIBLE);
                viewTab05.setVisibility(View.INVISIBLE);
                break;
            // Only the six tab ids are wired to this handler, so default is not reached through
            // the binding.
            default:
                break;
        }
    }

    /**
     * Keeps the tab row in step when the page changes by swiping or by setCurrentItem; only
     * onPageSelected does any work.
     */
    private class myOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Scroll state and offsets are not used, so the styling switches only once a page is
         * selected, not while dragging between pages.
         */
        @Override
        public void onPageScrollStateChanged(int arg0) {


        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {

            // arg0 is the newly selected page index, and each case styles tab arg0+1 exactly as
            // the matching click case does. For example, swiping to index 3 turns tvTab04 #333333
            // with its underline shown, and the other five #999999 with underlines hidden.
            switch (arg0) {
                case 0:
                    tvTab01.setTextColor(Color.parseColor("#333333"));
                    viewTab01.setVisibility(View.VISIBLE);

                    tvTab02.setTextColor(Color.parseColor("#999999"));
                    tvTab03.setTextColor(Color.parseColor("#999999"));
                    tvTab04.setTextColor(Color.parseColor("#999999"));
                    tvTab05.setTextColor(Color.parseColor("#999999"));
                    tvTab06.setTextColor(Color.parseColor("#999999"));

                    viewTab02.setVisibility(View.INVISIBLE);
                    viewTab03.setVisibility(View.INVISIBLE);
                    viewTab04.setVisibility(View.INVISIBLE);
                    viewTab05.setVisibility(View.INVISIBLE);
                    viewTab06.setVisibility(View.INVISIBLE);

                    break;
                case 1:
                    tvTab02.setTextColor(Color.parseColor("#333333"));
                    viewTab02.setVisibility(View.VISIBLE);

                    tvTab01.setTextColor(Color.parseColor("#999999"));
                    tvTab03.setTextColor(Color.parseColor("#999999"));
                    tvTab04.setTextColor(Color.parseColor("#999999"));
                    tvTab05.setTextColor(Color.parseColor("#999999"));
                    tvTab06.setTextColor(Color.parseColor("#999999"));

                    viewTab01.setVisibility(View.INVISIBLE);
                    viewTab03.setVisibility(View.INVISIBLE);
                    viewTab04.setVisibility(View.INVISIBLE);
                    viewTab05.setVisibility(View.INVISIBLE);
                    viewTab06.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    tvTab03.setTextColor(Color.parseColor("#333333"));
                    viewTab03.setVisibility(View.VISIBLE);

                    tvTab01.setTextColor(Color.parseColor("#999999"));
                    tvTab02.setTextColor(Color.parseColor("#999999"));
                    tvTab04.setTextColor(Color.parseColor("#999999"));
                    tvTab05.setTextColor(Color.parseColor("#999999"));
                    tvTab06.setTextColor(Color.parseColor("#999999"));

                    viewTab01.setVisibility(View.INVISIBLE);
                    viewTab02.setVisibility(View.INVISIBLE);
                    viewTab04.setVisibility(View.INVISIBLE);
                    viewTab05.setVisibility(View.INVISIBLE);
                    viewTab06.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    tvTab04.setTextColor(Color.parseColor("#333333"));
                    viewTab04.setVisibility(View.VISIBLE);

                    tvTab01.setTextColor(Color.parseColor("#999999"));
                    tvTab02.setTextColor(Color.parseColor("#999999"));
                    tvTab03.setTextColor(Color.parseColor("#999999"));
                    tvTab05.setTextColor(Color.parseColor("#999999"));
                    tvTab06.setTextColor(Color.parseColor("#999999"));

                    viewTab01.setVisibility(View.INVISIBLE);
                    viewTab02.setVisibility(View.INVISIBLE);
                    viewTab03.setVisibility(View.INVISIBLE);
                    viewTab05.setVisibility(View.INVISIBLE);
                    viewTab06.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    tvTab05.setTextColor(Color.parseColor("#333333"));
                    viewTab05.setVisibility(View.VISIBLE);

                    tvTab01.setTextColor(Color.parseColor("#999999"));
                    tvTab02.setTextColor(Color.parseColor("#999999"));
                    tvTab03.setTextColor(Color.parseColor("#999999"));
                    tvTab04.setTextColor(Color.parseColor("#999999"));
                    tvTab06.setTextColor(Color.parseColor("#999999"));

                    viewTab01.setVisibility(View.INVISIBLE);
                    viewTab02.setVisibility(View.INVISIBLE);
                    viewTab03.setVisibility(View.INVISIBLE);
                    viewTab04.setVisibility(View.INVISIBLE);
                    viewTab06.setVisibility(View.INVISIBLE);
                    break;
                case 5:
                    tvTab06.setTextColor(Color.parseColor("#333333"));
                    viewTab06.setVisibility(View.VISIBLE);

                    tvTab01.setTextColor(Color.parseColor("#999999"));
                    tvTab02.setTextColor(Color.parseColor("#999999"));
                    tvTab03.setTextColor(Color.parseColor("#999999"));
                    tvTab04.setTextColor(Color.parseColor("#999999"));
                    tvTab05.setTextColor(Color.parseColor("#999999"));

                    viewTab01.setVisibility(View.INVISIBLE);
                    viewTab02.setVisibility(View.INVISIBLE);
                    viewTab03.setVisibility(View.INVISIBLE);
                    viewTab04.setVisibility(View.INVISIBLE);
                    viewTab05.setVisibility(View.INVISIBLE);
                    break;

                // An index above 5 would leave the styling unchanged; the six-entry page list
                // keeps arg0 within 0 to 5.
                default:
                    break;

            }
        }

    }
}
