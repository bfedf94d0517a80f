/*
 * Binds and releases the one text view of a ShaiXuanAdapter.ViewHolder. The constructor finds
 * tv_hot_btn in the row view, and unbind sets that field back to null.
 */
package com.belrobex.belrobex.view.kecheng;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ShaiXuanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShaiXuanAdapter.ViewHolder target;

  @UiThread
  public ShaiXuanAdapter$ViewHolder_ViewBinding(ShaiXuanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHotBtn = Utils.findRequiredViewAsType(source, R.id.tv_hot_btn, "field 'tvHotBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaiXuanAdapter.ViewHolder target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotBtn = null;
  }
}
