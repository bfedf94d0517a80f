/*
 * Assigns NewAllFragment's refresh layout and its data and no-data layouts from the inflated view,
 * and unbind sets them back to null. The RecyclerView is not bound here; the fragment finds it in
 * lazyLoad instead.
 */
package com.belrobex.belrobex.view.fragment.kecheng;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrobex.belrobex.R;

public class NewAllFragment_ViewBinding implements Unbinder {
  private NewAllFragment target;

  public NewAllFragment_ViewBinding(NewAllFragment target, View source) {
    this.target = target;

    // Throws if any of the three ids is absent from the view or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llYesData = Utils.findRequiredViewAsType(source, R.id.ll_yes_data, "field 'llYesData'", LinearLayout.class);
    target.llNoDataAll = Utils.findRequiredViewAsType(source, R.id.ll_no_data_all, "field 'llNoDataAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewAllFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.llYesData = null;
    target.llNoDataAll = null;
  }
}
