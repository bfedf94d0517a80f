/*
 * Looks up the seven views of a feedback-history row by id and stores them in the matching
 * HistoryFanKuiListAdapter.ViewHolder fields. unbind nulls them all again along with the stored
 * holder reference.
 */
package com.belrobex.belrobex.view.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class HistoryFanKuiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryFanKuiListAdapter.ViewHolder target;

  @UiThread
  public HistoryFanKuiListAdapter$ViewHolder_ViewBinding(
      HistoryFanKuiListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class, so the row
    // layout must contain all seven.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvHongDian = Utils.findRequiredViewAsType(source, R.id.tv_hong_dian, "field 'tvHongDian'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDelBtn = Utils.findRequiredViewAsType(source, R.id.tv_del_btn, "field 'tvDelBtn'", TextView.class);
    target.rlInfoBtn = Utils.findRequiredViewAsType(source, R.id.rl_info_btn, "field 'rlInfoBtn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HistoryFanKuiListAdapter.ViewHolder target = this.target;
    // Clearing the reference before nulling the fields makes a repeated unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvHongDian = null;
    target.tvDesc = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvDelBtn = null;
    target.rlInfoBtn = null;
  }
}
