/*
 * Connects the phone-binding screen to its layout. The constructor looks up the back button, the
 * phone and code fields, and the bind button, and stores them in the activity's fields. It gives
 * the back, bind and get-code buttons debouncing listeners that all forward to onViewClicked,
 * which tells them apart by view id. unbind nulls the fields and removes the listeners, and may
 * run only once.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class BangDingPhoneActivity_ViewBinding implements Unbinder {
    private BangDingPhoneActivity target;

    private View llBackBtnView;
    private View tvBindPhoneBtnView;
    private View tvGetCodeBtnView;

    public BangDingPhoneActivity_ViewBinding(BangDingPhoneActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public BangDingPhoneActivity_ViewBinding(final BangDingPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the message names the field and method it
        // was meant for.
        view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
        target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
        llBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same required lookup, with the cast to EditText done in one step.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_bind_phone_btn, "field 'tvBindPhoneBtn' and method 'onViewClicked'");
        target.tvBindPhoneBtn = Utils.castView(view, R.id.tv_bind_phone_btn, "field 'tvBindPhoneBtn'", TextView.class);
        tvBindPhoneBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The get-code button only gets a listener here; the activity looks the view up itself in
        // initView and keeps its own field.
        view = Utils.findRequiredView(source, R.id.tv_get_code_btn, "method 'onViewClicked'");
        tvGetCodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BangDingPhoneActivity target = this.target;
        // A cleared target makes a second unbind throw instead of reaching the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackBtn = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvBindPhoneBtn = null;

        // Removing the listeners stops clicks on views that outlive the binding from reaching the
        // activity.
        llBackBtnView.setOnClickListener(null);
        llBackBtnView = null;
        tvBindPhoneBtnView.setOnClickListener(null);
        tvBindPhoneBtnView = null;
        tvGetCodeBtnView.setOnClickListener(null);
        tvGetCodeBtnView = null;
    }
}
