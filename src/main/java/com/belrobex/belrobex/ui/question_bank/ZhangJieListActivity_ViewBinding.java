/*
 * Connects ZhangJieListActivity's back button. The constructor finds ll_back_btn in the given root
 * view (or the window's decor view), stores it in llBackBtn and sends its clicks to onViewClicked
 * through a debouncing listener. unbind undoes this once; a second call throws
 * IllegalStateException.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ZhangJieListActivity_ViewBinding implements Unbinder {
    private ZhangJieListActivity target;

    /**
     * Keeps the bound view so unbind can detach its click listener after the target's field has
     * been cleared.
     */
    private View view7f09024a;

    public ZhangJieListActivity_ViewBinding(ZhangJieListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhangJieListActivity_ViewBinding(final ZhangJieListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
        target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
        view7f09024a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ZhangJieListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackBtn = null;

        view7f09024a.setOnClickListener(null);
        view7f09024a = null;
    }
}
