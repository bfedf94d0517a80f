/*
 * Wires the help-center screen's back button. The constructor finds the button in the given root
 * view, stores it in the activity's field and sets a debouncing listener that calls onClick.
 * unbind clears both and may run only once.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class BangCenterActivity_ViewBinding implements Unbinder {
    private BangCenterActivity target;

    private View llBackBtnView;

    public BangCenterActivity_ViewBinding(BangCenterActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public BangCenterActivity_ViewBinding(final BangCenterActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the message names the field and method it was meant
        // for.
        view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onClick'");
        target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
        llBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        BangCenterActivity target = this.target;
        // A second unbind throws rather than failing on the nulled view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackBtn = null;

        llBackBtnView.setOnClickListener(null);
        llBackBtnView = null;
    }
}
