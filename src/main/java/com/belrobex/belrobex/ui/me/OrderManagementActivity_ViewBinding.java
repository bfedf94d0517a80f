/*
 * Connects the back button of OrderManagementActivity. The constructor looks the button up, stores
 * it in llBackBtn, and sends debounced clicks to the activity's onViewClicked, which takes no
 * argument. unbind clears the field and the listener, and may be called only once.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class OrderManagementActivity_ViewBinding implements Unbinder {
  private OrderManagementActivity target;

  private View view7f09024a;

  public OrderManagementActivity_ViewBinding(OrderManagementActivity target) {
    // The activity's decor view is the root in which the back button is searched for.
    this(target, target.getWindow().getDecorView());
  }

  public OrderManagementActivity_ViewBinding(final OrderManagementActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because the activity's handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderManagementActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;

    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
  }
}
