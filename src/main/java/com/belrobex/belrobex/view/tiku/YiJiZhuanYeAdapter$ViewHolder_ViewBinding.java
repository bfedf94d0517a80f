/*
 * Binds and releases the single view of a YiJiZhuanYeAdapter.ViewHolder. The constructor fills
 * tvName from R.id.tv_name, and unbind sets it back to null.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class YiJiZhuanYeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YiJiZhuanYeAdapter.ViewHolder target;

  public YiJiZhuanYeAdapter$ViewHolder_ViewBinding(YiJiZhuanYeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row layout has no TextView with id tv_name.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    YiJiZhuanYeAdapter.ViewHolder target = this.target;
    // unbind may run only once, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
