/*
 * Finds the tag TextView inside a row view and stores it on the holder. unbind clears that
 * reference again, and a holder can be unbound only once.
 */
package com.belrobex.belrobex.view.kecheng;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class KeChengPingJiaBiaoQianAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeChengPingJiaBiaoQianAdapter.ViewHolder target;

  public KeChengPingJiaBiaoQianAdapter$ViewHolder_ViewBinding(
      KeChengPingJiaBiaoQianAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPingJia = Utils.findRequiredViewAsType(source, R.id.tv_ping_jia, "field 'tvPingJia'", TextView.class);
  }

  @Override
  public void unbind() {
    KeChengPingJiaBiaoQianAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPingJia = null;
  }
}
