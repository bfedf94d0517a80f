/*
 * Binds the title TextView, the marker view and the button layout of a TiKuYiJiAdapter.ViewHolder,
 * and clears them on unbind. Calling unbind twice throws.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class TiKuYiJiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TiKuYiJiAdapter.ViewHolder target;

  public TiKuYiJiAdapter$ViewHolder_ViewBinding(TiKuYiJiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewBg is a plain View, so the lookup has no type cast.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TiKuYiJiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a later unbind throw at the check above.
    this.target = null;

    target.tvTitle = null;
    target.viewBg = null;
    target.llBtn = null;
  }
}
