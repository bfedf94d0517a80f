/*
 * Stand-in for the DialogUI library (com.dou361.dialogui): the settings of a loading dialog;
 * show() builds it in code (ProgressBar and message, no resources), shows and returns it.
 */
package com.dou361.dialogui.bean;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds the loading dialog in code: a ProgressBar and the message in a rounded box, stacked or
 * side by side, on white or translucent black. It then shows the dialog and returns it.
 */
public class BuildBean {
    public Context mContext;
    public CharSequence msg;
    public boolean isVertical;
    public boolean cancelable;
    public boolean outsideTouchable;
    public boolean isWhiteBg;

    public Dialog show() {
        float density = mContext.getResources().getDisplayMetrics().density;
        Dialog d = new Dialog(mContext);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(isVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(8 * density);
        bg.setColor(isWhiteBg ? Color.WHITE : Color.parseColor("#CC000000"));
        box.setBackground(bg);

        int size = (int) ((isVertical ? 40 : 28) * density);
        box.addView(new ProgressBar(mContext), new LinearLayout.LayoutParams(size, size));

        TextView text = new TextView(mContext);
        text.setText(msg);
        text.setTextColor(isWhiteBg ? Color.parseColor("#333333") : Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isVertical) {
            tp.topMargin = pad / 2;
        } else {
            tp.leftMargin = pad * 3 / 4;
        }
        box.addView(text, tp);

        d.setContentView(box);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(outsideTouchable);
        d.show();
        return d;
    }
}
