/*
 * Locates the six views of one ranking row (badge image, logo, title, price, description and the
 * info button container) and assigns them to a TopListAdapter holder, clearing them on unbind.
 * ButterKnife.bind in the holder constructor finds this class by the holder's class name.
 */
package com.belrobex.belrobex.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class TopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopListAdapter.ViewHolder target;

  @UiThread
  public TopListAdapter$ViewHolder_ViewBinding(TopListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type, and
    // the quoted field name goes into that error message.
    target.ivPaiHangNum = Utils.findRequiredViewAsType(source, R.id.iv_pai_hang_num, "field 'ivPaiHangNum'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llInfoBtn = Utils.findRequiredViewAsType(source, R.id.ll_info_btn, "field 'llInfoBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.ivPaiHangNum = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvDesc = null;
    target.llInfoBtn = null;
  }
}
