/*
 * Connects a WenDaListAdapter.ViewHolder to the views inside one inflated row, and later releases
 * them. The constructor looks up each id under the source view and stores it, cast to its widget
 * type, in the holder's matching field. unbind() clears those fields and the stored target, so it
 * can succeed only once per binding.
 */
package com.belrobex.belrobex.view.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class WenDaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WenDaListAdapter.ViewHolder target;

  public WenDaListAdapter$ViewHolder_ViewBinding(WenDaListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the row layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvZhangJie = Utils.findRequiredViewAsType(source, R.id.tv_zhang_jie, "field 'tvZhangJie'", TextView.class);
    target.tvWenTi = Utils.findRequiredViewAsType(source, R.id.tv_wen_ti, "field 'tvWenTi'", TextView.class);
    target.tvHuiDa = Utils.findRequiredViewAsType(source, R.id.tv_hui_da, "field 'tvHuiDa'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llDelBtn = Utils.findRequiredViewAsType(source, R.id.ll_del_btn, "field 'llDelBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WenDaListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvZhangJie = null;
    target.tvWenTi = null;
    target.tvHuiDa = null;
    target.llBtn = null;
    target.tvTime = null;
    target.llDelBtn = null;
  }
}
