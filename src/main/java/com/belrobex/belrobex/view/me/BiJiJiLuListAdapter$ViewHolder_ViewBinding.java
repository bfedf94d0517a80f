/*
 * Fills the six view fields of a BiJiJiLuListAdapter.ViewHolder from one row's layout by id, and
 * clears them on unbind. Every lookup happens in the constructor. unbind works only once and
 * throws on a second call.
 */
package com.belrobex.belrobex.view.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class BiJiJiLuListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder. A null value means the bindings were already cleared.
   */
  private BiJiJiLuListAdapter.ViewHolder target;

  public BiJiJiLuListAdapter$ViewHolder_ViewBinding(BiJiJiLuListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row layout with the stated view type, or ButterKnife throws and
    // names the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvZhangJie = Utils.findRequiredViewAsType(source, R.id.tv_zhang_jie, "field 'tvZhangJie'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.llDelBtn = Utils.findRequiredViewAsType(source, R.id.ll_del_btn, "field 'llDelBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BiJiJiLuListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvZhangJie = null;
    target.tvContent = null;
    target.tvTime = null;
    target.llBtn = null;
    target.llDelBtn = null;
  }
}
