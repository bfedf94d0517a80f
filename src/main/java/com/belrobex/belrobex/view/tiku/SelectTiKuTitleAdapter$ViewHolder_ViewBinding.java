/*
 * Connects the tvContent TextView of a SelectTiKuTitleAdapter.ViewHolder to its item view on
 * construction, and drops the reference on unbind.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class SelectTiKuTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectTiKuTitleAdapter.ViewHolder target;

  public SelectTiKuTitleAdapter$ViewHolder_ViewBinding(SelectTiKuTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming field tvContent if the layout has no matching TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectTiKuTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.tvContent = null;
  }
}
