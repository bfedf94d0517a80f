/*
 * Binds the single name TextView of a TiKuKeChengSelectAdapter.ViewHolder by id, and nulls it on
 * unbind. A second unbind throws.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class TiKuKeChengSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TiKuKeChengSelectAdapter.ViewHolder target;

  public TiKuKeChengSelectAdapter$ViewHolder_ViewBinding(TiKuKeChengSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TiKuKeChengSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the null check above makes any repeat unbind throw.
    this.target = null;

    target.tvName = null;
  }
}
