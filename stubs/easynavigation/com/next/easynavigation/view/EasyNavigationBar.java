/*
 * Stand-in for the EasyNavigation library (com.next.easynavigation EasyNavigationBar), which no
 * registry serves: a vertical LinearLayout built in code with a fragment container (id
 * android.R.id.tabcontent) above a row of tabs (icon + title). build() adds every fragment hidden
 * (so each exists from the start) and shows the first; a tap on a tab asks the OnTabClickListener
 * first (true = consumed), then shows that tab's fragment and hides the others, also setting the
 * user-visible hint as the real library's ViewPager does. selectTab(position) switches directly.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        /** Returns true to keep the current tab. */
        boolean onTabClickEvent(View view, int position);
    }

    private static final String TAG_PREFIX = "easynavigation:";
    /**
     * Tab title colours are fixed here, while the library lets them be set through its builder
     * methods.
     */
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int SELECT_COLOR = Color.parseColor("#333333");

    private final FrameLayout container;
    private final LinearLayout navigationLayout;
    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private final List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();
    private Fragment primary;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(android.R.id.tabcontent);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#f7f7f7"));
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));
        navigationLayout = new LinearLayout(context);
        navigationLayout.setBackgroundColor(Color.WHITE);
        addView(navigationLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(60)));
    }

    private int dp(float v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        fragments.clear();
        fragments.addAll(fragmentList);
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Swiping between pages; there is no pager here. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        // The argument is ignored, so tabs change only by a tap or by selectTab, whereas the
        // library passes it to its pager to allow or block swiping.
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public void build() {
        navigationLayout.removeAllViews();
        icons.clear();
        texts.clear();
        for (int i = 0; i < titleItems.length; i++) {
            final int position = i;
            final LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            item.addView(icon, new LayoutParams(dp(20), dp(20)));
            TextView text = new TextView(getContext());
            text.setText(titleItems[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            LayoutParams tp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tp.topMargin = dp(2);
            item.addView(text, tp);
            OnClickListener click = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClickListener == null || !onTabClickListener.onTabClickEvent(item, position)) {
                        selectTab(position);
                    }
                }
            };
            item.setOnClickListener(click);
            icon.setOnClickListener(click);
            text.setOnClickListener(click);
            navigationLayout.addView(item, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            icons.add(icon);
            texts.add(text);
        }
        // fragments restored with the activity take the place of the new ones
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = fragmentManager.findFragmentByTag(TAG_PREFIX + i);
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        primary = null;
        selectTab(0);
    }

    /** Shows the tab at position without asking the tab click listener. */
    @SuppressWarnings("deprecation")
    public void selectTab(int position) {
        for (int i = 0; i < icons.size(); i++) {
            int[] res = i == position ? selectIconItems : normalIconItems;
            icons.get(i).setImageResource(res[i]);
            texts.get(i).setTextColor(i == position ? SELECT_COLOR : NORMAL_COLOR);
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f.getTag() == null) {
                f.setMenuVisibility(false);
                f.setUserVisibleHint(false);
                ft.add(container.getId(), f, TAG_PREFIX + i);
            }
            if (i == position) {
                ft.show(f);
            } else {
                ft.hide(f);
            }
        }
        Fragment target = fragments.get(position);
        if (primary != target) {
            if (primary != null) {
                primary.setMenuVisibility(false);
                primary.setUserVisibleHint(false);
            }
            target.setMenuVisibility(true);
            target.setUserVisibleHint(true);
            primary = target;
        }
        ft.commitAllowingStateLoss();
    }
}
