/*
 * Binds BIjIJiLuFragment's four @BindView fields: the constructor finds each view by id under
 * source, requires it to exist with the expected type, and stores it in the fragment, and unbind
 * sets them back to null.
 */
package com.belrobex.belrobex.view.fragment.me;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrobex.belrobex.R;

public class BIjIJiLuFragment_ViewBinding implements Unbinder {
  private BIjIJiLuFragment target;

  public BIjIJiLuFragment_ViewBinding(BIjIJiLuFragment target, View source) {
    this.target = target;

    target.orderRecyView = Utils.findRequiredViewAsType(source, R.id.order_recyView, "field 'orderRecyView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoDataAll = Utils.findRequiredViewAsType(source, R.id.ll_no_data_all, "field 'llNoDataAll'", LinearLayout.class);
    target.llYesData = Utils.findRequiredViewAsType(source, R.id.ll_yes_data, "field 'llYesData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BIjIJiLuFragment target = this.target;
    // Unbinding works once: the first call clears target, so a second call throws rather than
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRecyView = null;
    target.refreshLayout = null;
    target.llNoDataAll = null;
    target.llYesData = null;
  }
}
