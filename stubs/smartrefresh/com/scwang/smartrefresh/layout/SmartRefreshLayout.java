/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh 1.0.x), which no registry
 * serves: a FrameLayout around one content view with a header and footer built in code. Pulling
 * down past the header while the content is at its top asks for a refresh; pulling up past the
 * footer at the content's end, or scrolling the content up to its end, asks for more (when
 * load-more is on, a listener is set and there is more data). autoRefresh()/autoLoadmore() do the
 * same from code.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int NONE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;
    private static final float DRAG_RATE = 0.5f;

    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int headerHeight;
    private final int footerHeight;
    private final TextView header;
    private final TextView footer;

    private int state = NONE;
    private float offset;
    private ValueAnimator animator;
    private float downX, downY, lastY, dragStartY, lastMoveDy;
    private View scrollTarget;

    private final Runnable finishRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (state == REFRESHING) {
                header.setText("刷新完成");
                state = NONE;
                animateTo(0);
            }
        }
    };

    private final Runnable finishLoadmoreTask = new Runnable() {
        @Override
        public void run() {
            if (state == LOADING) {
                footer.setText("加载完成");
                state = NONE;
                animateTo(0);
            }
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener scrollChanged =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkReachedEnd();
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to FrameLayout, and no refresh setting is read from the layout's XML
     * attributes. This differs from the library, which takes options such as load-more from its
     * srl attributes; here load-more starts on and can only be changed from code.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        footerHeight = (int) (50 * density);
        // The header and footer are fixed text views added as children. The library, by contrast,
        // shows whatever refresh header and footer views are set on it.
        header = indicator(context, "下拉刷新", headerHeight, Gravity.TOP);
        footer = indicator(context, "上拉加载更多", footerHeight, Gravity.BOTTOM);
        applyOffset(0);
    }

    private TextView indicator(Context context, String text, int height, int gravity) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.parseColor("#666666"));
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, gravity));
        return v;
    }

    /** The wrapped content: the first child that is not the header or the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != header && c != footer) {
                return c;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChanged);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChanged);
        super.onDetachedFromWindow();
    }

    private void applyOffset(float o) {
        offset = o;
        View content = content();
        if (content != null) {
            content.setTranslationY(o);
        }
        header.setTranslationY(o - headerHeight);
        header.setVisibility(o > 0 ? VISIBLE : INVISIBLE);
        footer.setTranslationY(footerHeight + o);
        footer.setVisibility(o < 0 ? VISIBLE : INVISIBLE);
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!isAttachedToWindow() || offset == target) {
            applyOffset(target);
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                applyOffset((Float) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    private static boolean isScrollable(View v) {
        return v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView
                || v instanceof ScrollingView;
    }

    /** The outer-most scrollable view under (x, y), in v's own coordinates. */
    private static View scrollableAt(View v, float x, float y) {
        if (isScrollable(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                float cx = x + g.getScrollX() - c.getLeft() - c.getTranslationX();
                float cy = y + g.getScrollY() - c.getTop() - c.getTranslationY();
                if (c.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()) {
                    View r = scrollableAt(c, cx, cy);
                    if (r != null) {
                        return r;
                    }
                }
            }
        }
        return null;
    }

    /** The first visible scrollable view inside v. */
    private static View firstScrollable(View v) {
        if (v.getVisibility() != VISIBLE) {
            return null;
        }
        if (isScrollable(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = firstScrollable(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private boolean canLoadMoreNow() {
        return state == NONE && enableLoadMore && !noMoreData && loadmoreListener != null;
    }

    /** Reaching the end of the content while scrolling up asks for more. */
    private void checkReachedEnd() {
        View content = content();
        if (!canLoadMoreNow() || lastMoveDy >= 0 || content == null || !isShown()) {
            return;
        }
        View target = scrollTarget != null ? scrollTarget : firstScrollable(content);
        if (target != null && !target.canScrollVertically(1) && target.canScrollVertically(-1)) {
            startLoadmore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = lastY = ev.getY();
            lastMoveDy = 0;
            View content = content();
            scrollTarget = content == null ? null : scrollableAt(content,
                    ev.getX() - content.getLeft() - content.getTranslationX(),
                    ev.getY() - content.getTop() - content.getTranslationY());
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (ev.getY() != lastY) {
                lastMoveDy = ev.getY() - lastY;
            }
            lastY = ev.getY();
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE || ev.getActionMasked() == MotionEvent.ACTION_UP) {
            checkReachedEnd();
        }
        return handled;
    }

    /** Starts a pull when a move from the down point calls for one; returns whether it did. */
    private boolean maybeStartPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (state != NONE || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
            return false;
        }
        View target = scrollTarget != null ? scrollTarget : content();
        if (dy > 0 && (target == null || !target.canScrollVertically(-1))) {
            state = PULL_DOWN;
            header.setText("下拉刷新");
        } else if (dy < 0 && canLoadMoreNow() && (target == null || !target.canScrollVertically(1))) {
            state = PULL_UP;
            footer.setText("上拉加载更多");
        } else {
            return false;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        dragStartY = ev.getY() - offset / DRAG_RATE;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == PULL_DOWN || state == PULL_UP) {
            return true;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && maybeStartPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state != PULL_DOWN && state != PULL_UP && !maybeStartPull(ev)) {
                    return true;
                }
                float pulled = (ev.getY() - dragStartY) * DRAG_RATE;
                if (state == PULL_DOWN) {
                    applyOffset(Math.max(0, Math.min(pulled, headerHeight * 3)));
                    header.setText(offset >= headerHeight ? "释放立即刷新" : "下拉刷新");
                } else {
                    applyOffset(Math.min(0, Math.max(pulled, -footerHeight * 3)));
                    footer.setText(-offset >= footerHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (state == PULL_DOWN) {
                    state = NONE;
                    if (!up || offset < headerHeight || !startRefresh()) {
                        animateTo(0);
                    }
                } else if (state == PULL_UP) {
                    state = NONE;
                    if (!up || -offset < footerHeight || !startLoadmore()) {
                        animateTo(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean startRefresh() {
        if (state != NONE) {
            return false;
        }
        state = REFRESHING;
        lastMoveDy = 0;
        header.setText("正在刷新...");
        animateTo(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh(1000);
        }
        return true;
    }

    private boolean startLoadmore() {
        if (!canLoadMoreNow()) {
            return false;
        }
        state = LOADING;
        lastMoveDy = 0;
        footer.setText("正在加载...");
        animateTo(-footerHeight);
        loadmoreListener.onLoadmore(this);
        return true;
    }

    @Override
    public boolean autoRefresh() {
        if (state != NONE) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (!canLoadMoreNow()) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                startLoadmore();
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        handler.removeCallbacks(finishRefreshTask);
        handler.postDelayed(finishRefreshTask, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        handler.removeCallbacks(finishLoadmoreTask);
        handler.postDelayed(finishLoadmoreTask, Math.max(0, delayed));
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }
}
