/*
 * Binds the back view of HistoryFanKuiActivity to its llBackBtn field and routes its debounced
 * clicks to the activity's no-argument onClick. unbind clears the field and the listener.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class HistoryFanKuiActivity_ViewBinding implements Unbinder {
  private HistoryFanKuiActivity target;

  private View llBackBtnView;

  @UiThread
  public HistoryFanKuiActivity_ViewBinding(HistoryFanKuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryFanKuiActivity_ViewBinding(final HistoryFanKuiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onClick'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the target's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFanKuiActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
  }
}
