/*
 * Builds a bottom action sheet entirely in code in onCreate, with no layout resource. It stacks a
 * rounded white list of the given names above a separate rounded cancel button. It then sets the
 * window to be transparent, full width, anchored to the bottom and animated with
 * popwin_anim_style. A row tap dismisses the sheet first and then forwards the full click to the
 * listener; a cancel tap only dismisses it.
 */
package com.belrobex.belrobex.utils.wxphoto;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrobex.belrobex.R;

import java.util.List;

/**
 * Action sheet at the bottom of the screen: one row per name (e.g. "拍照", "相册") and a cancel
 * button. Tapping a row closes the sheet and passes the row's position to the listener.
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * This has the same signature as AdapterView.OnItemClickListener, so the list's parent, view,
     * position and id pass through unchanged.
     */
    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private final Activity mActivity;
    private final SelectDialogListener mListener;
    private final List<String> mName;

    /**
     * Tapping outside the sheet dismisses it without notifying the listener.
     */
    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        mActivity = activity;
        mListener = listener;
        mName = names;
        setCanceledOnTouchOutside(true);
    }

    /**
     * Converts dp to pixels for the activity's display and truncates the result; at density 2.0,
     * dp(10) is 20 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mActivity.getResources().getDisplayMetrics());
    }

    /**
     * Returns a new drawable on each call, so the list and the cancel button each get their own
     * background.
     */
    private GradientDrawable roundedWhite() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        return bg;
    }

    private TextView row(String text) {
        TextView tv = new TextView(mActivity);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setMinHeight(dp(50));
        return tv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(10), 0, dp(10), dp(10));

        ListView list = new ListView(mActivity);
        list.setBackground(roundedWhite());
        list.setDivider(new ColorDrawable(Color.parseColor("#EEEEEE")));
        list.setDividerHeight(1);
        // The names list is handed to the adapter directly. getView builds or reuses its own
        // styled TextView, so the simple_list_item_1 layout is not what the rows show.
        list.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, mName) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused only when it is a TextView; otherwise a new 50dp-high
                // styled row is created.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : row("");
                tv.setText(getItem(position));
                return tv;
            }
        });
        list.setOnItemClickListener(this);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = row("取消");
        cancel.setBackground(roundedWhite());
        cancel.setOnClickListener(this);
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelLp.topMargin = dp(8);
        root.addView(cancel, cancelLp);

        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The window background is made transparent so that only the rounded shapes and the side
        // and bottom padding show. Gravity BOTTOM with MATCH_PARENT width pins the sheet to the
        // bottom edge.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.popwin_anim_style);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The sheet is dismissed before the listener runs, so the listener runs after the sheet
        // has started closing.
        dismiss();
        if (mListener != null) {
            mListener.onItemClick(parent, view, position, id);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel only closes the sheet and never calls the listener.
        dismiss();
    }
}
