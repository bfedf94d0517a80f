/*
 * Connects TabBarActivity's twelve tab fields and its onViewClicked handler to views under a given
 * root, and undoes that on unbind. For each tv_tab view the constructor looks it up, stores it in
 * the target field and in a private click-view field, and attaches a debounced listener that
 * forwards the click to onViewClicked. Each view_tab underline is only looked up and stored.
 * unbind nulls the target's fields, then detaches and forgets the six listeners, and a second call
 * throws.
 */
package com.belrobex.belrobex.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class TabBarActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first by unbind; a null here marks the binding as already released.
     */
    private TabBarActivity target;

    /**
     * Kept apart from the target's fields so unbind can still detach the listeners after those
     * fields have been nulled.
     */
    private View tvTab01ClickView;
    private View tvTab02ClickView;
    private View tvTab03ClickView;
    private View tvTab04ClickView;
    private View tvTab05ClickView;
    private View tvTab06ClickView;

    public TabBarActivity_ViewBinding(final TabBarActivity activity) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException naming the field if the id is missing, and castView
     * throws if a tv_tab view is not a TextView. A layout without all twelve ids therefore fails
     * here instead of leaving null fields for later.
     */
    public TabBarActivity_ViewBinding(final TabBarActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_tab_01, "field 'tvTab01' and method 'onViewClicked'");
        target.tvTab01 = Utils.castView(view, R.id.tv_tab_01, "field 'tvTab01'", TextView.class);
        tvTab01ClickView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
        // passes the tapped view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Underlines get no listener; they are only targets of setVisibility.
        target.viewTab01 = Utils.findRequiredView(source, R.id.view_tab_01, "field 'viewTab01'");
        view = Utils.findRequiredView(source, R.id.tv_tab_02, "field 'tvTab02' and method 'onViewClicked'");
        target.tvTab02 = Utils.castView(view, R.id.tv_tab_02, "field 'tvTab02'", TextView.class);
        tvTab02ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewTab02 = Utils.findRequiredView(source, R.id.view_tab_02, "field 'viewTab02'");
        view = Utils.findRequiredView(source, R.id.tv_tab_03, "field 'tvTab03' and method 'onViewClicked'");
        target.tvTab03 = Utils.castView(view, R.id.tv_tab_03, "field 'tvTab03'", TextView.class);
        tvTab03ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewTab03 = Utils.findRequiredView(source, R.id.view_tab_03, "field 'viewTab03'");
        view = Utils.findRequiredView(source, R.id.tv_tab_04, "field 'tvTab04' and method 'onViewClicked'");
        target.tvTab04 = Utils.castView(view, R.id.tv_tab_04, "field 'tvTab04'", TextView.class);
        tvTab04ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewTab04 = Utils.findRequiredView(source, R.id.view_tab_04, "field 'viewTab04'");
        view = Utils.findRequiredView(source, R.id.tv_tab_05, "field 'tvTab05' and method 'onViewClicked'");
        target.tvTab05 = Utils.castView(view, R.id.tv_tab_05, "field 'tvTab05'", TextView.class);
        tvTab05ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewTab05 = Utils.findRequiredView(source, R.id.view_tab_05, "field 'viewTab05'");
        view = Utils.findRequiredView(source, R.id.tv_tab_06, "field 'tvTab06' and method 'onViewClicked'");
        target.tvTab06 = Utils.castView(view, R.id.tv_tab_06, "field 'tvTab06'", TextView.class);
        tvTab06ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewTab06 = Utils.findRequiredView(source, R.id.view_tab_06, "field 'viewTab06'");
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be nulled through it after this.target has been cleared.
        TabBarActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTab01 = null;
        target.viewTab01 = null;
        target.tvTab02 = null;
        target.viewTab02 = null;
        target.tvTab03 = null;
        target.viewTab03 = null;
        target.tvTab04 = null;
        target.viewTab04 = null;
        target.tvTab05 = null;
        target.viewTab05 = null;
        target.tvTab06 = null;
        target.viewTab06 = null;

        // Listeners are removed through the stored click views, because the target's fields are
        // already null at this point.
        tvTab01ClickView.setOnClickListener(null);
        tvTab01ClickView = null;
        tvTab02ClickView.setOnClickListener(null);
        tvTab02ClickView = null;
        tvTab03ClickView.setOnClickListener(null);
        tvTab03ClickView = null;
        tvTab04ClickView.setOnClickListener(null);
        tvTab04ClickView = null;
        tvTab05ClickView.setOnClickListener(null);
        tvTab05ClickView = null;
        tvTab06ClickView.setOnClickListener(null);
        tvTab06ClickView = null;
    }
}
