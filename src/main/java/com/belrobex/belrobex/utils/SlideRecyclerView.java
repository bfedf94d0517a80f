package com.belrobex.belrobex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose rows slide left to reveal a menu (a delete button). A row is a ViewGroup
 * whose last child is the menu, laid out to the right of the content (e.g. a horizontal
 * LinearLayout: content with the list's full width, then the button with a fixed width). A
 * horizontal drag scrolls that row by up to the menu's width; on release it snaps open or shut.
 * Touching another row, or scrolling the list, shuts the open one.
 */
public class SlideRecyclerView extends RecyclerView {

    private static final int SNAP_VELOCITY = 600;

    private final int touchSlop;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;

    private float lastX;
    private float firstX;
    private float firstY;
    private boolean isSlide;
    /** The row being dragged or left open. */
    private ViewGroup flingView;
    private int menuViewWidth = -1;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        // A row scrolled open must not show up open again when its view is reused.
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (view.getScrollX() != 0) {
                    view.scrollTo(0, 0);
                }
                if (view == flingView) {
                    scroller.abortAnimation();
                    flingView = null;
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        closeMenu();
        flingView = null;
        super.setAdapter(adapter);
    }

    private void obtainVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void releaseVelocity() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        obtainVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                firstX = lastX = x;
                firstY = y;
                View touched = findChildViewUnder(x, y);
                ViewGroup previous = flingView;
                flingView = touched instanceof ViewGroup ? (ViewGroup) touched : null;
                // Touching anywhere else shuts a row left open.
                if (previous != null && previous != flingView && previous.getScrollX() != 0) {
                    previous.scrollTo(0, 0);
                }
                if (flingView != null && flingView.getChildCount() >= 2) {
                    menuViewWidth = flingView.getChildAt(flingView.getChildCount() - 1).getWidth();
                } else {
                    menuViewWidth = -1;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSlide(x, y)) {
                    isSlide = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * True when the current gesture is a horizontal drag on a row that has a menu: moved past
     * the touch slop more sideways than up or down, or flung sideways.
     */
    private boolean isHorizontalSlide(float x, float y) {
        if (flingView == null || menuViewWidth <= 0 || velocityTracker == null) {
            return false;
        }
        velocityTracker.computeCurrentVelocity(1000);
        float xVelocity = velocityTracker.getXVelocity();
        float yVelocity = velocityTracker.getYVelocity();
        float dx = Math.abs(x - firstX);
        float dy = Math.abs(y - firstY);
        return (Math.abs(xVelocity) > SNAP_VELOCITY && Math.abs(xVelocity) > Math.abs(yVelocity))
                || (dx >= touchSlop && dx > dy);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When no row child took the press (nothing clickable under the finger), the moves come
        // here without passing onInterceptTouchEvent, so the slide is detected here as well.
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            // A press already went through onInterceptTouchEvent, which tracked it.
            obtainVelocity(e);
        }
        if (!isSlide && e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (isHorizontalSlide(e.getX(), e.getY())) {
                isSlide = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        if (isSlide && flingView != null && menuViewWidth > 0) {
            float x = e.getX();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    int target = (int) (flingView.getScrollX() + lastX - x);
                    target = Math.max(0, Math.min(menuViewWidth, target));
                    flingView.scrollTo(target, 0);
                    lastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int scrollX = flingView.getScrollX();
                    velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = velocityTracker.getXVelocity();
                    boolean open;
                    if (xVelocity < -SNAP_VELOCITY) {
                        open = true;
                    } else if (xVelocity > SNAP_VELOCITY) {
                        open = false;
                    } else {
                        open = scrollX >= menuViewWidth / 2;
                    }
                    int to = open ? menuViewWidth : 0;
                    scroller.startScroll(scrollX, 0, to - scrollX, 0, Math.abs(to - scrollX));
                    invalidate();
                    isSlide = false;
                    menuViewWidth = -1;
                    releaseVelocity();
                    break;
                default:
                    break;
            }
            return true;
        }
        // A list scroll (or any touch not sliding a row) shuts an open row.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            closeMenu();
        }
        if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            releaseVelocity();
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset() && flingView != null) {
            flingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Shuts the row that is open, if any.
     */
    public void closeMenu() {
        if (flingView != null && flingView.getScrollX() != 0) {
            scroller.abortAnimation();
            flingView.scrollTo(0, 0);
        }
    }
}
