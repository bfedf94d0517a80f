/*
 * Fills AllOrderFragment's four @BindView fields from its inflated layout and clears them on
 * unbind. ButterKnife.bind in onCreateView returns this object, which the fragment keeps as its
 * unbinder.
 */
package com.belrobex.belrobex.view.fragment.me;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrobex.belrobex.R;

public class AllOrderFragment_ViewBinding implements Unbinder {
    private AllOrderFragment target;

    @UiThread
    public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type,
        // so the layout must hold all four views.
        target.orderRecyView = Utils.findRequiredViewAsType(source, R.id.order_recyView, "field 'orderRecyView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llNoDataAll = Utils.findRequiredViewAsType(source, R.id.ll_no_data_all, "field 'llNoDataAll'", LinearLayout.class);
        target.llYesData = Utils.findRequiredViewAsType(source, R.id.ll_yes_data, "field 'llYesData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AllOrderFragment target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderRecyView = null;
        target.refreshLayout = null;
        target.llNoDataAll = null;
        target.llYesData = null;
    }
}
