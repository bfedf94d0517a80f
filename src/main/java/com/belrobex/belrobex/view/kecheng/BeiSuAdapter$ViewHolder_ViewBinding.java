/*
 * Binds BeiSuAdapter.ViewHolder's single text view: the constructor finds tv_play_definition in
 * the row and stores it, and unbind clears the field. A second unbind throws IllegalStateException
 * because the target is already null.
 */
package com.belrobex.belrobex.view.kecheng;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class BeiSuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BeiSuAdapter.ViewHolder target;

  public BeiSuAdapter$ViewHolder_ViewBinding(BeiSuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPlayDefinition = Utils.findRequiredViewAsType(source, R.id.tv_play_definition, "field 'tvPlayDefinition'", TextView.class);
  }

  @Override
  public void unbind() {
    BeiSuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayDefinition = null;
  }
}
