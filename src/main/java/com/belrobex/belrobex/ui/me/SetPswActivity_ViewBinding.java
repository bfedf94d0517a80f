/*
 * Wires SetPswActivity's back button, submit button and two new-password fields from the given
 * root into the activity's fields. Clicks on the two buttons go through debounced listeners to
 * onViewClicked. unbind, which the activity calls from onDestroy, clears those fields and
 * listeners.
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

public class SetPswActivity_ViewBinding implements Unbinder {
    private SetPswActivity target;

    private View llBackBtnView;
    /**
     * Only the two clickable views are kept here; the text fields need no listener, so unbind just
     * nulls them on the activity.
     */
    private View tvTiJiaoBtnView;

    public SetPswActivity_ViewBinding(SetPswActivity target) {
        // The decor view must already hold the layout, or the first required lookup throws
        // IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    public SetPswActivity_ViewBinding(final SetPswActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
        target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
        llBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The old-password field, title and divider are not bound here; the activity finds them
        // itself in initView.
        target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'etNewPsw'", EditText.class);
        target.etNewPsw2 = Utils.findRequiredViewAsType(source, R.id.et_new_psw_2, "field 'etNewPsw2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ti_jiao_btn, "field 'tvTiJiaoBtn' and method 'onViewClicked'");
        target.tvTiJiaoBtn = Utils.castView(view, R.id.tv_ti_jiao_btn, "field 'tvTiJiaoBtn'", TextView.class);
        tvTiJiaoBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SetPswActivity target = this.target;
        // Throws on a second call, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackBtn = null;
        target.etNewPsw = null;
        target.etNewPsw2 = null;
        target.tvTiJiaoBtn = null;

        llBackBtnView.setOnClickListener(null);
        llBackBtnView = null;
        tvTiJiaoBtnView.setOnClickListener(null);
        tvTiJiaoBtnView = null;
    }
}
