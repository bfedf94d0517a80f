/*
 * Looks up the views of one ChengJiAdapter row by id under the source view and stores them, cast
 * to their types, in the holder's fields. unbind() later nulls those fields and the target
 * reference. A second unbind() finds target already null and throws IllegalStateException.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ChengJiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChengJiAdapter.ViewHolder target;

  public ChengJiAdapter$ViewHolder_ViewBinding(ChengJiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSocre = Utils.findRequiredViewAsType(source, R.id.tv_socre_ji_lu, "field 'tvSocre'", TextView.class);
    target.tvHaoShi = Utils.findRequiredViewAsType(source, R.id.tv_hao_shi_ji_lu, "field 'tvHaoShi'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvDateTime2 = Utils.findRequiredViewAsType(source, R.id.tv_date_time2, "field 'tvDateTime2'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChengJiAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated call hits this check instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSocre = null;
    target.tvHaoShi = null;
    target.tvDateTime = null;
    target.tvDateTime2 = null;
    target.tvTitle = null;
    target.llTitle = null;
  }
}
