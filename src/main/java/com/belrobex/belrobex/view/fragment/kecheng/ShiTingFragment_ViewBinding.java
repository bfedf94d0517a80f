/*
 * Looks up the three @BindView fields of ShiTingFragment in the given view and assigns them, then
 * nulls them again on unbind.
 */
package com.belrobex.belrobex.view.fragment.kecheng;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrobex.belrobex.R;

public class ShiTingFragment_ViewBinding implements Unbinder {
  private ShiTingFragment target;

  public ShiTingFragment_ViewBinding(ShiTingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llYesData = Utils.findRequiredViewAsType(source, R.id.ll_yes_data, "field 'llYesData'", LinearLayout.class);
    target.llNoDataAll = Utils.findRequiredViewAsType(source, R.id.ll_no_data_all, "field 'llNoDataAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShiTingFragment target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.llYesData = null;
    target.llNoDataAll = null;
  }
}
