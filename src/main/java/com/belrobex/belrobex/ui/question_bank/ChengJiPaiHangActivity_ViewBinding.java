/*
 * Connects the ranking activity's back-button field and click handler to its view. The constructor
 * finds ll_back_btn, stores it on the target and routes its clicks to onViewClicked. unbind
 * reverses both steps and may run only once.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ChengJiPaiHangActivity_ViewBinding implements Unbinder {
  private ChengJiPaiHangActivity target;

  private View llBackBtnView;

  public ChengJiPaiHangActivity_ViewBinding(ChengJiPaiHangActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChengJiPaiHangActivity_ViewBinding(final ChengJiPaiHangActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no ll_back_btn; the description string names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still pending,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChengJiPaiHangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the exception above.
    this.target = null;

    target.llBackBtn = null;

    // Removing the listener drops its captured reference to the activity.
    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
  }
}
