/*
 * Binds and releases the seven child views of a VipAdapter course row. The constructor looks each
 * view up by id in the row and stores it on the holder. unbind nulls every field and can run only
 * once.
 */
package com.belrobex.belrobex.view.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class VipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipAdapter.ViewHolder target;

  @UiThread
  public VipAdapter$ViewHolder_ViewBinding(VipAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type, so the
    // row layout must hold all seven views with these types.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvLuBoZhiBo = Utils.findRequiredViewAsType(source, R.id.tv_lu_bo_zhi_bo, "field 'tvLuBoZhiBo'", TextView.class);
    target.tvKeMu = Utils.findRequiredViewAsType(source, R.id.tv_ke_mu, "field 'tvKeMu'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated call throws here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.imgBg = null;
    target.tvLuBoZhiBo = null;
    target.tvKeMu = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llBtn = null;
    target.tvNum = null;
  }
}
