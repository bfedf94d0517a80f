/*
 * Binds MyZhiBoActivity's llBackBtn to the view with id ll_back_btn and sends its clicks to
 * onViewClicked through a debouncing listener. unbind clears the field and the listener, and
 * throws if called a second time.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class MyZhiBoActivity_ViewBinding implements Unbinder {
  private MyZhiBoActivity target;

  /**
   * Held only so that unbind can remove the click listener from the same view.
   */
  private View view7f09024a;

  public MyZhiBoActivity_ViewBinding(MyZhiBoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyZhiBoActivity_ViewBinding(final MyZhiBoActivity target, View source) {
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
  }

  @Override
  public void unbind() {
    MyZhiBoActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call lands here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;

    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
  }
}
