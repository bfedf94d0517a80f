/*
 * Binds the single tvHui TextView of a SelectTiHaoAdapter.ViewHolder and releases it again.
 * Construction has to come before unbind, which can succeed only once.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class SelectTiHaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectTiHaoAdapter.ViewHolder target;

  public SelectTiHaoAdapter$ViewHolder_ViewBinding(SelectTiHaoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming field tvHui, when the layout lacks a TextView with id tv_hui.
    target.tvHui = Utils.findRequiredViewAsType(source, R.id.tv_hui, "field 'tvHui'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectTiHaoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHui = null;
  }
}
