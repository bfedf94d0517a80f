/*
 * Wires a LoginActivity to its layout the way ButterKnife's generated bindings do. The constructor
 * looks up each required view by id, type-checks it and stores it into the activity's field. For
 * the nine clickable views it also attaches a debouncing listener that forwards the tap to the
 * activity's onViewClicked. Those clickable views are kept in private fields so unbind can detach
 * their listeners later. unbind may run only once after construction; a second call throws.
 */
package com.belrobex.belrobex.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value is how unbind detects that it has
     * already run.
     */
    private LoginActivity target;

    /**
     * Each of these nine fields keeps the raw view whose click listener was set, so unbind can
     * still reach it after the activity's own fields are cleared.
     */
    private View loginBtnView;
    private View pswLoginBtnView;
    private View wxLoginBtnView;
    private View regBtnView;
    private View getCodeBtnView;
    private View backBtnView;
    private View zhaoHuiPswBtnView;
    private View xieYiBtnView;
    private View zhengCeBtnView;

    /**
     * Uses the window's decor view as the search root, so every id must be in the activity's
     * content hierarchy.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent, with the quoted description naming the
     * field and method involved. A layout that lacks any of these ids therefore fails here rather
     * than later with a null field.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLoginBtn' and method 'onViewClicked'");
        target.tvLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
        loginBtnView = view;
        // Every listener passes the tapped view to the same onViewClicked, which has to tell the
        // controls apart by id. The debouncing base drops taps that arrive right after one that is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_psw_login_btn, "field 'tvPswLoginBtn' and method 'onViewClicked'");
        target.tvPswLoginBtn = Utils.castView(view, R.id.tv_psw_login_btn, "field 'tvPswLoginBtn'", TextView.class);
        pswLoginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx_login_btn, "field 'tvWxLoginBtn' and method 'onViewClicked'");
        // Unlike the other controls, this one is cast to ImageView, so the layout element must be
        // an ImageView or a subclass.
        target.tvWxLoginBtn = Utils.castView(view, R.id.tv_wx_login_btn, "field 'tvWxLoginBtn'", ImageView.class);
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
        view = Utils.findRequiredView(source, R.id.tv_get_code_btn, "field 'tvGetCodeBtn' and method 'onViewClicked'");
        target.tvGetCodeBtn = Utils.castView(view, R.id.tv_get_code_btn, "field 'tvGetCodeBtn'", TextView.class);
        getCodeBtnView = view;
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
        // The only bound view without a click handler. It is bound by type alone and has no entry
        // among the listener fields.
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zhao_hui_psw_btn, "field 'tvZhaoHuiPswBtn' and method 'onViewClicked'");
        target.tvZhaoHuiPswBtn = Utils.castView(view, R.id.tv_zhao_hui_psw_btn, "field 'tvZhaoHuiPswBtn'", TextView.class);
        zhaoHuiPswBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xie_yi_btn, "field 'tvXieYiBtn' and method 'onViewClicked'");
        target.tvXieYiBtn = Utils.castView(view, R.id.tv_xie_yi_btn, "field 'tvXieYiBtn'", TextView.class);
        xieYiBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zheng_ce_btn, "field 'tvZhengCeBtn' and method 'onViewClicked'");
        target.tvZhengCeBtn = Utils.castView(view, R.id.tv_zheng_ce_btn, "field 'tvZhengCeBtn'", TextView.class);
        zhengCeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and clears target first, so the null check catches a repeat call before anything
        // else is touched.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to views from a layout that is being
        // torn down.
        target.tvLoginBtn = null;
        target.tvPswLoginBtn = null;
        target.tvWxLoginBtn = null;
        target.llRegBtn = null;
        target.tvGetCodeBtn = null;
        target.llBackBtn = null;
        target.tvDesc = null;
        target.tvZhaoHuiPswBtn = null;
        target.tvXieYiBtn = null;
        target.tvZhengCeBtn = null;

        // Listeners are removed because each anonymous listener holds the activity. Without this,
        // the views would keep the activity reachable.
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        pswLoginBtnView.setOnClickListener(null);
        pswLoginBtnView = null;
        wxLoginBtnView.setOnClickListener(null);
        wxLoginBtnView = null;
        regBtnView.setOnClickListener(null);
        regBtnView = null;
        getCodeBtnView.setOnClickListener(null);
        getCodeBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        zhaoHuiPswBtnView.setOnClickListener(null);
        zhaoHuiPswBtnView = null;
        xieYiBtnView.setOnClickListener(null);
        xieYiBtnView = null;
        zhengCeBtnView.setOnClickListener(null);
        zhengCeBtnView = null;
    }
}
