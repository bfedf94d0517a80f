/*
 * Binds and releases the single view of an XuanTiHaoListAdapter.ViewHolder. The constructor looks
 * up R.id.tv_hui in the item view and stores it in tvHui, and unbind clears that field again.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class XuanTiHaoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XuanTiHaoListAdapter.ViewHolder target;

  public XuanTiHaoListAdapter$ViewHolder_ViewBinding(XuanTiHaoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the layout has no tv_hui view of type
    // TextView.
    target.tvHui = Utils.findRequiredViewAsType(source, R.id.tv_hui, "field 'tvHui'", TextView.class);
  }

  @Override
  public void unbind() {
    XuanTiHaoListAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHui = null;
  }
}
