/*
 * Copies four views from an inflated layout into a WenDaFragment's fields and clears them again on
 * unbind. The constructor must run on the fragment's root view before the fragment reads those
 * fields. Unbind works once; a second call throws.
 */
package com.belrobex.belrobex.view.fragment.me;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrobex.belrobex.R;

public class WenDaFragment_ViewBinding implements Unbinder {
  private WenDaFragment target;

  @UiThread
  public WenDaFragment_ViewBinding(WenDaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing or has another view type, so a
    // layout change that drops or retypes a view surfaces here rather than as a later null.
    target.orderRecyView = Utils.findRequiredViewAsType(source, R.id.order_recyView, "field 'orderRecyView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoDataAll = Utils.findRequiredViewAsType(source, R.id.ll_no_data_all, "field 'llNoDataAll'", LinearLayout.class);
    target.llYesData = Utils.findRequiredViewAsType(source, R.id.ll_yes_data, "field 'llYesData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenDaFragment target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRecyView = null;
    target.refreshLayout = null;
    target.llNoDataAll = null;
    target.llYesData = null;
  }
}
