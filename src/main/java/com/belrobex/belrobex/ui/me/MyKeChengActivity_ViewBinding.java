/*
 * Connects MyKeChengActivity's back button: the constructor finds the required view, stores it in
 * llBackBtn and routes debounced clicks to onViewClicked, and unbind undoes both.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class MyKeChengActivity_ViewBinding implements Unbinder {
  private MyKeChengActivity target;

  private View llBackBtnView;

  public MyKeChengActivity_ViewBinding(MyKeChengActivity target) {
    // The one-argument form uses the activity's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyKeChengActivity_ViewBinding(final MyKeChengActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyKeChengActivity target = this.target;
    // A second unbind throws rather than doing nothing; clearing the listener drops the view's
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
  }
}
