/*
 * Fills the title, add-time text and row container fields of a ZhengCeZiXunAdapter holder from the
 * inflated row, and nulls them on unbind so the holder drops its view references. ButterKnife.bind
 * in the holder's constructor reaches this class by name.
 */
package com.belrobex.belrobex.view.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ZhengCeZiXunAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZhengCeZiXunAdapter.ViewHolder target;

  @UiThread
  public ZhengCeZiXunAdapter$ViewHolder_ViewBinding(ZhengCeZiXunAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhengCeZiXunAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here rather than clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAddTime = null;
    target.rlBtn = null;
  }
}
