package com.belrobex.belrobex.utils;

import android.view.View;

/**
 * Click listener that ignores repeated taps: a tap more than MIN_CLICK_DELAY_TIME ms after the
 * last accepted one goes to onSingleClick, a quicker one to onFastClick (which does nothing
 * unless overridden).
 */
public abstract class CustomClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;

    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime > MIN_CLICK_DELAY_TIME) {
            mLastClickTime = now;
            onSingleClick();
        } else {
            onFastClick();
        }
    }

    protected abstract void onSingleClick();

    protected void onFastClick() {
    }
}
