/*
 * Looks up the four views of one audition row inside the inflated item view and stores them in the
 * holder's fields, then clears them again on unbind. ButterKnife.bind in the holder constructor
 * reaches this class by the holder's class name, so the constructor runs once per holder, before
 * any bind call reads the fields.
 */
package com.belrobex.belrobex.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ShiTingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null to mark the bindings cleared.
   */
  private ShiTingListAdapter.ViewHolder target;

  @UiThread
  public ShiTingListAdapter$ViewHolder_ViewBinding(ShiTingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.auditionImg = Utils.findRequiredViewAsType(source, R.id.audition_img, "field 'auditionImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiTingListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auditionImg = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvBuyNum = null;
  }
}
