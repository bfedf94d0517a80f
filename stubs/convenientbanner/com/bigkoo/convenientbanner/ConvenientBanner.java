/*
 * Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner) for this app: a looping
 * androidx ViewPager whose pages come from the holders of a CBViewHolderCreator, optional indicator
 * dots (setPageIndicator), automatic turning (paused while a finger is down) and page clicks.
 * Declared in layout XML; its views are built in code.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout holding a ViewPager that repeats the list LOOP_COPIES times and opens in the
 * middle. A list of 3 items gets 3000 pages and starts on page 1500. The dots and click positions
 * map each page back to its item with position % size. Auto-turning stops while a finger is down
 * and restarts when it lifts.
 */
public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** Copies of the item list laid end to end so the pager can keep turning one way. */
    private static final int LOOP_COPIES = 1000;

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    private boolean manualPageable = true;
    private List<T> datas;
    private int[] pageIndicatorId;
    private OnItemClickListener onItemClickListener;
    private boolean turning;
    private long autoTurningTime;

    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (turning && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                postDelayed(this, autoTurningTime);
            }
        }
    };

    /**
     * Only the (Context, AttributeSet) constructor exists here, so the banner can be inflated from
     * XML. It cannot be made with new ConvenientBanner(context), which the library also allows.
     */
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context) {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return manualPageable && super.onTouchEvent(ev);
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return manualPageable && super.onInterceptTouchEvent(ev);
            }
        };
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pointLayout = new LinearLayout(context);
        LayoutParams plp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int margin = Math.round(10 * getResources().getDisplayMetrics().density);
        plp.setMargins(margin, margin, margin, margin);
        addView(pointLayout, plp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints();
            }
        });
    }

    public ConvenientBanner setPages(final CBViewHolderCreator holderCreator, List<T> list) {
        final List<T> datas = new ArrayList<>(list);
        this.datas = datas;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size() > 1 ? datas.size() * LOOP_COPIES : datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                final int real = position % datas.size();
                Holder<T> holder = (Holder<T>) holderCreator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), real, datas.get(real));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(real);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(datas.size() > 1 ? datas.size() * (LOOP_COPIES / 2) : 0, false);
        if (pageIndicatorId != null) {
            setPageIndicator(pageIndicatorId);
        }
        return this;
    }

    /** ids[0]: the dot of the other pages; ids[1]: the dot of the page shown. */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        this.pageIndicatorId = pageIndicatorId;
        pointLayout.removeAllViews();
        int pad = Math.round(5 * getResources().getDisplayMetrics().density);
        for (int i = 0; datas != null && i < datas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(pad, 0, pad, 0);
            pointLayout.addView(point);
        }
        updatePoints();
        return this;
    }

    private void updatePoints() {
        if (pageIndicatorId == null || datas == null || datas.isEmpty()) {
            return;
        }
        int current = viewPager.getCurrentItem() % datas.size();
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            ((ImageView) pointLayout.getChildAt(i)).setImageResource(pageIndicatorId[i == current ? 1 : 0]);
        }
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        pointLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) pointLayout.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        pointLayout.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        stopTurning();
        this.autoTurningTime = autoTurningTime;
        turning = true;
        postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    public ConvenientBanner setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoTurningTime > 0) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopTurning();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startTurning(autoTurningTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
