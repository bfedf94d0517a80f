/*
 * Binds and releases the single text view of a QingXiDuListAdapter.ViewHolder. The constructor
 * finds tv_play_definition in the row view and stores it on the holder, and unbind clears that
 * field again.
 */
package com.belrobex.belrobex.view.kecheng;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class QingXiDuListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QingXiDuListAdapter.ViewHolder target;

  @UiThread
  public QingXiDuListAdapter$ViewHolder_ViewBinding(QingXiDuListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPlayDefinition = Utils.findRequiredViewAsType(source, R.id.tv_play_definition, "field 'tvPlayDefinition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QingXiDuListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind can succeed only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayDefinition = null;
  }
}
