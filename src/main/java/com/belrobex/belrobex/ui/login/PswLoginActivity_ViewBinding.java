/*
 * Wires a PswLoginActivity to its layout in the form ButterKnife generates. The two text inputs
 * are bound by type alone. Four clickable views are bound to fields and given debouncing listeners
 * that call onViewClicked, while tv_psw_login_btn gets only a listener. Each listener view is kept
 * so unbind can remove its listener; unbind clears target first and throws on any later call.
 */
package com.belrobex.belrobex.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class PswLoginActivity_ViewBinding implements Unbinder {
    private PswLoginActivity target;

    private View loginBtnView;
    private View wxLoginBtnView;
    private View regBtnView;
    private View backBtnView;
    /**
     * Kept only for its listener; no activity field is assigned for this id.
     */
    private View pswLoginBtnView;

    public PswLoginActivity_ViewBinding(PswLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PswLoginActivity_ViewBinding(final PswLoginActivity target, View source) {
        this.target = target;

        View view;
        // The inputs are looked up and cast in one step because they need no listener. A missing
        // id or a wrong type throws here.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLoginBtn' and method 'onViewClicked'");
        target.tvLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx_login_btn, "field 'tvWxLoginBtn' and method 'onViewClicked'");
        // Cast to TextView to match the activity's field type. LoginActivity's binding casts the
        // same id to ImageView, so the two layouts differ for this view.
        target.tvWxLoginBtn = Utils.castView(view, R.id.tv_wx_login_btn, "field 'tvWxLoginBtn'", TextView.class);
        wxLoginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reg_btn, "field 'llRegBtn' and method 'onViewClicked'");
        target.llRegBtn = Utils.castView(view, R.id.ll_reg_btn, "field 'llRegBtn'", LinearLayout.class);
        regBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
        target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description mentions only the method, since the activity has no bound field for this
        // id and fetches the view itself in onCreate.
        view = Utils.findRequiredView(source, R.id.tv_psw_login_btn, "method 'onViewClicked'");
        pswLoginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PswLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // tvPswLoginBtn is not cleared here because this binding never set it.
        target.etPhone = null;
        target.etPsw = null;
        target.tvLoginBtn = null;
        target.tvWxLoginBtn = null;
        target.llRegBtn = null;
        target.llBackBtn = null;

        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        wxLoginBtnView.setOnClickListener(null);
        wxLoginBtnView = null;
        regBtnView.setOnClickListener(null);
        regBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        // The listener still has to be detached even though there is no field, since it holds the
        // activity.
        pswLoginBtnView.setOnClickListener(null);
        pswLoginBtnView = null;
    }
}
