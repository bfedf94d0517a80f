/*
 * Binds the single tvName TextView of an ErJiZhuanYeAdapter row by id, failing if it is missing or
 * not a TextView, and clears it in unbind(). A second unbind() throws IllegalStateException
 * because target is already null.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ErJiZhuanYeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ErJiZhuanYeAdapter.ViewHolder target;

  public ErJiZhuanYeAdapter$ViewHolder_ViewBinding(ErJiZhuanYeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ErJiZhuanYeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
