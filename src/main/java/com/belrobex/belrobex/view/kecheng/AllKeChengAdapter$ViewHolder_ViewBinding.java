/*
 * Wires the row views of AllKeChengAdapter.ViewHolder: the constructor looks up seven views by id
 * in the inflated row and stores each in the holder's matching field, and unbind clears those
 * fields again. ButterKnife.bind in the holder's constructor creates this object, so the lookups
 * run once for each created row.
 */
package com.belrobex.belrobex.view.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class AllKeChengAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllKeChengAdapter.ViewHolder target;

  public AllKeChengAdapter$ViewHolder_ViewBinding(AllKeChengAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so the layout and the holder's fields must stay in step.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvLuBoZhiBo = Utils.findRequiredViewAsType(source, R.id.tv_lu_bo_zhi_bo, "field 'tvLuBoZhiBo'", TextView.class);
    target.tvKeMu = Utils.findRequiredViewAsType(source, R.id.tv_ke_mu, "field 'tvKeMu'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AllKeChengAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.tvLuBoZhiBo = null;
    target.tvKeMu = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llBtn = null;
    target.tvNum = null;
  }
}
