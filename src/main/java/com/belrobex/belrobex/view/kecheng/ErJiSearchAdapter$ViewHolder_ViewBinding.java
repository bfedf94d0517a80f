/*
 * Binds ErJiSearchAdapter.ViewHolder's one text view: the constructor finds tv_hot_btn in the row
 * and stores it, and unbind clears the field. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.belrobex.belrobex.view.kecheng;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ErJiSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ErJiSearchAdapter.ViewHolder target;

  public ErJiSearchAdapter$ViewHolder_ViewBinding(ErJiSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHotBtn = Utils.findRequiredViewAsType(source, R.id.tv_hot_btn, "field 'tvHotBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ErJiSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotBtn = null;
  }
}
