/*
 * Finds the question, answer, time and divider views in a question row and stores them on the
 * holder. unbind sets all four references back to null, and a second unbind call throws
 * IllegalStateException.
 */
package com.belrobex.belrobex.view.kecheng;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class KeChengWenDaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeChengWenDaListAdapter.ViewHolder target;

  public KeChengWenDaListAdapter$ViewHolder_ViewBinding(
      KeChengWenDaListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvWenTi = Utils.findRequiredViewAsType(source, R.id.tv_wen_ti, "field 'tvWenTi'", TextView.class);
    target.tvHuiDa = Utils.findRequiredViewAsType(source, R.id.tv_hui_da, "field 'tvHuiDa'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The divider is looked up as a plain View with no type check, because only its visibility is
    // changed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    KeChengWenDaListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWenTi = null;
    target.tvHuiDa = null;
    target.tvTime = null;
    target.viewLine = null;
  }
}
