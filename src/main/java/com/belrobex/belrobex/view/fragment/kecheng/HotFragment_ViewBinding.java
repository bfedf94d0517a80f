/*
 * Connects HotFragment's refresh layout and its data and empty-state containers to views in the
 * inflated layout, and clears them again on unbind.
 */
package com.belrobex.belrobex.view.fragment.kecheng;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrobex.belrobex.R;

public class HotFragment_ViewBinding implements Unbinder {
    private HotFragment target;

    public HotFragment_ViewBinding(HotFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the recycler view
        // is not bound here, so HotFragment looks it up itself.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llYesData = Utils.findRequiredViewAsType(source, R.id.ll_yes_data, "field 'llYesData'", LinearLayout.class);
        target.llNoDataAll = Utils.findRequiredViewAsType(source, R.id.ll_no_data_all, "field 'llNoDataAll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HotFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.llYesData = null;
        target.llNoDataAll = null;
    }
}
