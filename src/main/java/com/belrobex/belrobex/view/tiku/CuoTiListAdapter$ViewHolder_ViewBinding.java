/*
 * Fills the five view fields of a CuoTiListAdapter.ViewHolder from one inflated row. Each id is
 * found under source and cast to its field's type, and a missing view fails with an error naming
 * the field. unbind() nulls the same fields and the target, and throws IllegalStateException if
 * called again.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class CuoTiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CuoTiListAdapter.ViewHolder target;

  public CuoTiListAdapter$ViewHolder_ViewBinding(CuoTiListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    target.tvZhangJie = Utils.findRequiredViewAsType(source, R.id.tv_zhang_jie, "field 'tvZhangJie'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CuoTiListAdapter.ViewHolder target = this.target;
    // Reading and clearing target up front means a second unbind() fails here rather than nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvDesc = null;
    target.rlBtn = null;
    target.tvZhangJie = null;
    target.llBtn = null;
  }
}
