/*
 * Binds the five views a ShouCangListAdapter.ViewHolder uses, looking each one up by resource id
 * in the row view, and clears them again on unbind. ButterKnife's findRequiredViewAsType throws if
 * an id is missing or has the wrong view type. Call unbind at most once, because a second call
 * throws.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ShouCangListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShouCangListAdapter.ViewHolder target;

  public ShouCangListAdapter$ViewHolder_ViewBinding(ShouCangListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    target.tvZhangJie = Utils.findRequiredViewAsType(source, R.id.tv_zhang_jie, "field 'tvZhangJie'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShouCangListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference marks this binding as released, so any later unbind fails the null
    // check above.
    this.target = null;

    target.tvContent = null;
    target.tvDesc = null;
    target.rlBtn = null;
    target.tvZhangJie = null;
    target.llBtn = null;
  }
}
