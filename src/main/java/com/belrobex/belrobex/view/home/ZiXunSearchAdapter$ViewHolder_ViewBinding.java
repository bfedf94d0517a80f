/*
 * Binds the five views of one search-result row (title, category name, date text, time text and
 * the info container) to a ZiXunSearchAdapter holder, and nulls them on unbind. ButterKnife.bind
 * in the holder constructor locates this class by the holder's class name, so all five fields are
 * set before any bind.
 */
package com.belrobex.belrobex.view.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ZiXunSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZiXunSearchAdapter.ViewHolder target;

  @UiThread
  public ZiXunSearchAdapter$ViewHolder_ViewBinding(ZiXunSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws at this point, with the quoted field name in
    // the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tvCateName'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llBtnInfo = Utils.findRequiredViewAsType(source, R.id.ll_btn_info, "field 'llBtnInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiXunSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCateName = null;
    target.tvData = null;
    target.tvTime = null;
    target.llBtnInfo = null;
  }
}
