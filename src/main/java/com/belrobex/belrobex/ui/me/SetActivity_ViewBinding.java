/*
 * Wires the settings screen's views into a SetActivity. The constructor finds each view by id
 * under the given root and stores it in the activity's field of matching type. For ten of those
 * views it also installs a debounced listener that forwards every click to the activity's single
 * onViewClicked(View). The icon ivKaiGuan is only found and stored, with no listener. unbind must
 * follow the constructor exactly once.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

/**
 * Every bound field of SetActivity is assigned directly from here, so none of those fields can be
 * private.
 */
public class SetActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private SetActivity target;

    /**
     * Own references to the clickable views, kept so unbind can still reach them to clear their
     * listeners after the activity's fields are nulled.
     */
    private View llBackBtnView;
    private View rlAnQuanBtnView;
    private View rlBanBenBtnView;
    private View rlHuanCunBtnView;
    private View rlPingfenBtnView;
    private View rlYinSiBtnView;
    private View rlXieYiBtnView;
    private View rlAboutBtnView;
    private View tvExitLoginView;
    private View rlTuiSongKaiGuanBtnView;

    public SetActivity_ViewBinding(SetActivity target) {
        // Binding against the window's decor view means the activity's layout must already be set;
        // any id not found there makes findRequiredView throw.
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when the id is
        // absent, so a layout missing any of these views fails at bind time rather than on first
        // use.
        view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout, so changing the widget type in
        // the layout requires changing the field type too.
        target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
        llBackBtnView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has
        // finished its main-thread cycle, so a very fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on unchanged, so one handler can tell all ten buttons
                // apart by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_an_quan_btn, "field 'rlAnQuanBtn' and method 'onViewClicked'");
        target.rlAnQuanBtn = Utils.castView(view, R.id.rl_an_quan_btn, "field 'rlAnQuanBtn'", RelativeLayout.class);
        rlAnQuanBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ban_ben_btn, "field 'rlBanBenBtn' and method 'onViewClicked'");
        target.rlBanBenBtn = Utils.castView(view, R.id.rl_ban_ben_btn, "field 'rlBanBenBtn'", RelativeLayout.class);
        rlBanBenBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_huan_cun_btn, "field 'rlHuanCunBtn' and method 'onViewClicked'");
        target.rlHuanCunBtn = Utils.castView(view, R.id.rl_huan_cun_btn, "field 'rlHuanCunBtn'", RelativeLayout.class);
        rlHuanCunBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pingfen_btn, "field 'rlPingfenBtn' and method 'onViewClicked'");
        target.rlPingfenBtn = Utils.castView(view, R.id.rl_pingfen_btn, "field 'rlPingfenBtn'", RelativeLayout.class);
        rlPingfenBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yin_si_btn, "field 'rlYinSiBtn' and method 'onViewClicked'");
        target.rlYinSiBtn = Utils.castView(view, R.id.rl_yin_si_btn, "field 'rlYinSiBtn'", RelativeLayout.class);
        rlYinSiBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_xie_yi_btn, "field 'rlXieYiBtn' and method 'onViewClicked'");
        target.rlXieYiBtn = Utils.castView(view, R.id.rl_xie_yi_btn, "field 'rlXieYiBtn'", RelativeLayout.class);
        rlXieYiBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_btn, "field 'rlAboutBtn' and method 'onViewClicked'");
        target.rlAboutBtn = Utils.castView(view, R.id.rl_about_btn, "field 'rlAboutBtn'", RelativeLayout.class);
        rlAboutBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onViewClicked'");
        target.tvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
        tvExitLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tui_song_kai_guan_btn, "field 'rlTuiSongKaiGuanBtn' and method 'onViewClicked'");
        // Unlike the RelativeLayout rows above, this view is cast to LinearLayout, so the layout
        // must declare it as one.
        target.rlTuiSongKaiGuanBtn = Utils.castView(view, R.id.rl_tui_song_kai_guan_btn, "field 'rlTuiSongKaiGuanBtn'", LinearLayout.class);
        rlTuiSongKaiGuanBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType finds and casts in one step; no reference is kept here because
        // there is no listener to remove later.
        target.ivKaiGuan = Utils.findRequiredViewAsType(source, R.id.iv_kai_guan, "field 'ivKaiGuan'", ImageView.class);
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        // A second unbind throws instead of quietly repeating, because target was cleared by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views.
        target.llBackBtn = null;
        target.rlAnQuanBtn = null;
        target.rlBanBenBtn = null;
        target.rlHuanCunBtn = null;
        target.rlPingfenBtn = null;
        target.rlYinSiBtn = null;
        target.rlXieYiBtn = null;
        target.rlAboutBtn = null;
        target.tvExitLogin = null;
        target.rlTuiSongKaiGuanBtn = null;
        target.ivKaiGuan = null;

        // Each anonymous listener holds the activity as target, so removing them keeps the views
        // from keeping the activity reachable.
        llBackBtnView.setOnClickListener(null);
        llBackBtnView = null;
        rlAnQuanBtnView.setOnClickListener(null);
        rlAnQuanBtnView = null;
        rlBanBenBtnView.setOnClickListener(null);
        rlBanBenBtnView = null;
        rlHuanCunBtnView.setOnClickListener(null);
        rlHuanCunBtnView = null;
        rlPingfenBtnView.setOnClickListener(null);
        rlPingfenBtnView = null;
        rlYinSiBtnView.setOnClickListener(null);
        rlYinSiBtnView = null;
        rlXieYiBtnView.setOnClickListener(null);
        rlXieYiBtnView = null;
        rlAboutBtnView.setOnClickListener(null);
        rlAboutBtnView = null;
        tvExitLoginView.setOnClickListener(null);
        tvExitLoginView = null;
        rlTuiSongKaiGuanBtnView.setOnClickListener(null);
        rlTuiSongKaiGuanBtnView = null;
    }
}
