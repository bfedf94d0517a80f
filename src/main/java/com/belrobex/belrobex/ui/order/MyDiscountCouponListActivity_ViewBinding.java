/*
 * Wires the back button of MyDiscountCouponListActivity. The constructor finds ll_back_btn under
 * the root view, stores it in llBackBtn and sends debounced clicks to onClick; unbind clears the
 * field and the listener once.
 */
package com.belrobex.belrobex.ui.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class MyDiscountCouponListActivity_ViewBinding implements Unbinder {
  private MyDiscountCouponListActivity target;

  private View llBackBtnView;

  public MyDiscountCouponListActivity_ViewBinding(MyDiscountCouponListActivity target) {
    // With the decor view as root, the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyDiscountCouponListActivity_ViewBinding(final MyDiscountCouponListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onClick'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyDiscountCouponListActivity target = this.target;
    // A null target means unbind has already run, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
  }
}
