/*
 * Connects the ll_bottom view to KeChengPingJiaFragment.onViewClicked through a debouncing click
 * listener when the binding is built. unbind removes that listener and drops both references, and
 * calling it a second time throws IllegalStateException.
 */
package com.belrobex.belrobex.view.fragment.base.kecheng;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class KeChengPingJiaFragment_ViewBinding implements Unbinder {
  private KeChengPingJiaFragment target;

  private View llBottomView;

  public KeChengPingJiaFragment_ViewBinding(final KeChengPingJiaFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if ll_bottom is missing from source, and its message names
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    llBottomView.setOnClickListener(null);
    llBottomView = null;
  }
}
