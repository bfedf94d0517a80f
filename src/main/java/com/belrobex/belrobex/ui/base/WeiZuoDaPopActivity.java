/*
 * A BaseActivity screen that supplies its layout id, sets up a back button that finishes it, and
 * publishes its live instance in a static field. popWindow shows a full-screen focusable popup and
 * dims the window behind it to 30% opacity. Dismissing the popup restores full opacity.
 */
package com.belrobex.belrobex.ui.base;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.belrobex.R;

public class WeiZuoDaPopActivity extends BaseActivity {

    /**
     * Public and static, so any code can reach the current screen through it; it holds the
     * activity from onCreate until that same activity's onDestroy, and null otherwise.
     */
    public static WeiZuoDaPopActivity instance;
    TextView tv_back;
    private PopupWindow goodsSpecPop;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public void onDestroy() {
        // The identity check stops a newer instance, created before this one is destroyed, from
        // being cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        tv_back = findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void popWindow(){
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_wei_zuo_da, null);
        goodsSpecPop = new PopupWindow(popView);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setFocusable(true);
        RecyclerView mErJiRecyView = popView.findViewById(R.id.er_ji_recy_view  );
        // Dims the window before showing the popup; the dismiss listener below sets alpha back to
        // 1f.
        setBackgroundAlpha(0.3f);
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        View view = LayoutInflater.from(this).inflate(R.layout.activity_wei_zuo_da_pop, null);
        // A background drawable, together with setOutsideTouchable, is what lets taps outside the
        // popup dismiss it on older platform versions.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());//这行很重要
        goodsSpecPop.setOutsideTouchable(true);
        goodsSpecPop.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void setBackgroundAlpha(float alpha) {
        // Alpha is changed on a copy of the window attributes and then written back, which fades
        // the whole activity window; 0.3f leaves it 30% opaque.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wei_zuo_da_pop;
    }
}
