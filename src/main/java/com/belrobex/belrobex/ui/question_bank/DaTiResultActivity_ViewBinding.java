/*
 * Connects DaTiResultActivity to its layout by finding the back button, full-explanation button
 * and wrong-answer explanation button under the given root. It stores the first two in the
 * activity's fields and sends clicks on all three to onViewClicked through debouncing listeners.
 * unbind clears those fields and listeners and may run only once.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class DaTiResultActivity_ViewBinding implements Unbinder {
    private DaTiResultActivity target;

    /**
     * Views kept only so unbind can detach their listeners.
     */
    private View view7f09024a;
    private View view7f0904e4;
    private View view7f090495;

    /**
     * Uses the window's decor view as the root to search.
     */
    public DaTiResultActivity_ViewBinding(DaTiResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DaTiResultActivity_ViewBinding(final DaTiResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
        target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
        view7f09024a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jie_xi_btn, "field 'tvJieXiBtn' and method 'onViewClicked'");
        target.tvJieXiBtn = Utils.castView(view, R.id.tv_jie_xi_btn, "field 'tvJieXiBtn'", TextView.class);
        view7f0904e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This button is not stored in a field; the activity looks it up itself in initView.
        view = Utils.findRequiredView(source, R.id.tv_cuo_ti_jie_xi_btn, "method 'onViewClicked'");
        view7f090495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DaTiResultActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackBtn = null;
        target.tvJieXiBtn = null;

        view7f09024a.setOnClickListener(null);
        view7f09024a = null;
        view7f0904e4.setOnClickListener(null);
        view7f0904e4 = null;
        view7f090495.setOnClickListener(null);
        view7f090495 = null;
    }
}
