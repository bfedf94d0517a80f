/*
 * Wires the activity's back button: it finds ll_back_btn under the given root, stores it in
 * llBackBtn and routes its clicks to onViewClicked; unbind undoes both steps.
 */
package com.belrobex.belrobex.ui.course;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class KeJianJiaoShaoActivity_ViewBinding implements Unbinder {
  private KeJianJiaoShaoActivity target;

  private View llBackBtnView;

  public KeJianJiaoShaoActivity_ViewBinding(KeJianJiaoShaoActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public KeJianJiaoShaoActivity_ViewBinding(final KeJianJiaoShaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread has moved
    // past the first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KeJianJiaoShaoActivity target = this.target;
    // A second unbind throws; clearing target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
  }
}
