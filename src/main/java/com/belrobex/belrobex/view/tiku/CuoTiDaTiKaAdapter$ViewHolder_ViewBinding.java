/*
 * Binds the single tvHui TextView of a CuoTiDaTiKaAdapter row by id, failing if it is missing or
 * not a TextView, and clears it in unbind(). A second unbind() throws IllegalStateException
 * because target is already null.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class CuoTiDaTiKaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CuoTiDaTiKaAdapter.ViewHolder target;

  public CuoTiDaTiKaAdapter$ViewHolder_ViewBinding(CuoTiDaTiKaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHui = Utils.findRequiredViewAsType(source, R.id.tv_hui, "field 'tvHui'", TextView.class);
  }

  @Override
  public void unbind() {
    CuoTiDaTiKaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHui = null;
  }
}
