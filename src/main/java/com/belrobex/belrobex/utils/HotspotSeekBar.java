package com.belrobex.belrobex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Progress bar of the video player: a track, the played part and a round thumb. The player pushes
 * the position with {@link #setProgress(int, int)}; the user drags anywhere on the bar, and on
 * release the listener gets the chosen point as a fraction of the duration (0..1). While a drag is
 * in progress, position updates from the player are ignored.
 */
public class HotspotSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onStartTrackingTouch(HotspotSeekBar seekBar);

        /**
         * @param progress the released point as a fraction of the duration, 0 to 1
         */
        void onStopTrackingTouch(HotspotSeekBar seekBar, float progress);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private final float density;
    private final float trackHeight;
    private final float thumbRadius;

    private int progress = 0;
    private int duration = 0;
    /** Drawn fraction, 0..1: from setProgress, or from the finger while dragging. */
    private float fraction = 0f;
    private boolean isTracking = false;
    private boolean isHotspotShown = false;

    private OnSeekBarChangeListener listener;

    public HotspotSeekBar(Context context) {
        this(context, null);
    }

    public HotspotSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackHeight = 2 * density;
        thumbRadius = 6 * density;
        trackPaint.setColor(Color.parseColor("#80FFFFFF"));
        progressPaint.setColor(Color.parseColor("#FF8A00"));
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the played position: position and duration in milliseconds. Ignored during a drag.
     */
    public void setProgress(int position, int duration) {
        this.progress = Math.max(0, position);
        this.duration = Math.max(0, duration);
        if (!isTracking) {
            fraction = this.duration > 0 ? Math.min(1f, (float) this.progress / this.duration) : 0f;
            invalidate();
        }
    }

    /**
     * The last position given to setProgress, in milliseconds.
     */
    public int getProgress() {
        return progress;
    }

    /**
     * Hotspots are the marked points of a video; they are drawn only when shown (the player shows
     * them in landscape). This app's player passes no marked points, so only the setting is kept.
     */
    public void setHotspotShown(boolean shown) {
        if (isHotspotShown != shown) {
            isHotspotShown = shown;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = left();
        float right = right();
        if (right <= left) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = left + (right - left) * fraction;
        rect.set(left, cy - trackHeight / 2, right, cy + trackHeight / 2);
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, trackPaint);
        rect.set(left, cy - trackHeight / 2, x, cy + trackHeight / 2);
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, progressPaint);
        canvas.drawCircle(x, cy, isTracking ? thumbRadius : thumbRadius * 0.8f, thumbPaint);
    }

    private float fractionAt(float x) {
        float left = left();
        float right = right();
        if (right <= left) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (x - left) / (right - left)));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTracking = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                fraction = fractionAt(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isTracking) {
                    fraction = fractionAt(event.getX());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isTracking) {
                    fraction = fractionAt(event.getX());
                    isTracking = false;
                    invalidate();
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, fraction);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag seeks nowhere; the bar goes back to the played position.
                isTracking = false;
                fraction = duration > 0 ? Math.min(1f, (float) progress / duration) : 0f;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
