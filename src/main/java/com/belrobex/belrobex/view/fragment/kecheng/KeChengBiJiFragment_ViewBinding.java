/*
 * Wires KeChengBiJiFragment's input field, submit button, list, refresh layout and empty-state
 * container to the inflated layout, routes submit clicks to onViewClicked, and undoes all of it on
 * unbind.
 */
package com.belrobex.belrobex.view.fragment.kecheng;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrobex.belrobex.R;

public class KeChengBiJiFragment_ViewBinding implements Unbinder {
    private KeChengBiJiFragment target;

    private View tvTiJiaoBtnView;

    public KeChengBiJiFragment_ViewBinding(final KeChengBiJiFragment target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // The button is fetched as a plain View first, so the same view can fill the typed field
        // and receive the click listener; it is kept in tvTiJiaoBtnView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_ti_jiao_btn, "field 'tvTiJiaoBtn' and method 'onViewClicked'");
        target.tvTiJiaoBtn = Utils.castView(view, R.id.tv_ti_jiao_btn, "field 'tvTiJiaoBtn'", LinearLayout.class);
        tvTiJiaoBtnView = view;
        // The debouncing listener ignores a repeat click that arrives before the first has been
        // handled, which limits duplicate note submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.wenDaRecyView = Utils.findRequiredViewAsType(source, R.id.wen_da_recy_view, "field 'wenDaRecyView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llNoDataAll = Utils.findRequiredViewAsType(source, R.id.ll_no_data_all, "field 'llNoDataAll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        KeChengBiJiFragment target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.tvTiJiaoBtn = null;
        target.wenDaRecyView = null;
        target.refreshLayout = null;
        target.llNoDataAll = null;

        // Removing the listener stops a click on the old view from reaching the unbound fragment.
        tvTiJiaoBtnView.setOnClickListener(null);
        tvTiJiaoBtnView = null;
    }
}
