/*
 * Fills the view fields of an AllOrderListAdapter.ViewHolder with views found by id in one row's
 * layout, and clears them again on unbind. The constructor does every lookup at once, so the
 * holder's fields can be used as soon as it returns. unbind can run only once: a second call finds
 * target already null and throws IllegalStateException.
 */
package com.belrobex.belrobex.view.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class AllOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder. Setting it to null on unbind also marks this binding
   * as cleared.
   */
  private AllOrderListAdapter.ViewHolder target;

  public AllOrderListAdapter$ViewHolder_ViewBinding(AllOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the child with this id inside source and casts it to the given class. If
    // the id is absent or the view has another type, ButterKnife throws and puts the quoted field
    // text in its message. So the row layout must contain all fourteen ids with these types.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBianHao = Utils.findRequiredViewAsType(source, R.id.tv_bian_hao, "field 'tvBianHao'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCancleOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancle_order, "field 'tvCancleOrder'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    target.tvShowXieYiBtn = Utils.findRequiredViewAsType(source, R.id.tv_show_xie_yi_btn, "field 'tvShowXieYiBtn'", TextView.class);
    target.tvShowXieYiGouMaiBtn = Utils.findRequiredViewAsType(source, R.id.tv_show_xie_yi_gou_mai_btn, "field 'tvShowXieYiGouMaiBtn'", TextView.class);
    target.tvShowWenJuan = Utils.findRequiredViewAsType(source, R.id.tv_show_wen_juan, "field 'tvShowWenJuan'", TextView.class);
  }

  @Override
  public void unbind() {
    AllOrderListAdapter.ViewHolder target = this.target;
    // Copying target into a local first lets the null check guard against a second unbind. The
    // field is then nulled before the holder's fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvTime = null;
    target.tvDesc = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvBianHao = null;
    target.tvTotalPrice = null;
    target.tvPrice = null;
    target.tvCancleOrder = null;
    target.tvToPay = null;
    target.llBtn = null;
    target.rlBtn = null;
    target.tvShowXieYiBtn = null;
    target.tvShowXieYiGouMaiBtn = null;
    target.tvShowWenJuan = null;
  }
}
