/*
 * Binds NewJianYiActivity's back button and tab title by view id and sends back-button clicks to
 * onViewClicked through a debouncing listener. unbind nulls both fields and removes the listener.
 * It clears target first, so a second call throws IllegalStateException.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class NewJianYiActivity_ViewBinding implements Unbinder {
  private NewJianYiActivity target;

  /**
   * Held only so that unbind can detach the click listener from the back button.
   */
  private View view7f09024a;

  public NewJianYiActivity_ViewBinding(NewJianYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewJianYiActivity_ViewBinding(final NewJianYiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tabTitle is only looked up and assigned; no listener is attached to it, so unbind just nulls
    // the field.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewJianYiActivity target = this.target;
    // A repeated unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;
    target.tabTitle = null;

    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
  }
}
