/*
 * Binds and releases the single view of a YiJiPopZhuanYeAdapter.ViewHolder. The constructor stores
 * the R.id.tv_yi_ji_btn TextView in tvYiJiBtn, and unbind nulls it.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class YiJiPopZhuanYeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YiJiPopZhuanYeAdapter.ViewHolder target;

  public YiJiPopZhuanYeAdapter$ViewHolder_ViewBinding(YiJiPopZhuanYeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated layout lacks a TextView with id tv_yi_ji_btn.
    target.tvYiJiBtn = Utils.findRequiredViewAsType(source, R.id.tv_yi_ji_btn, "field 'tvYiJiBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    YiJiPopZhuanYeAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYiJiBtn = null;
  }
}
