/*
 * Connects MyDownlodeActivity to its layout. It finds the back button, stores it, and gives it a
 * debouncing listener that calls onViewClicked. It looks up three more layouts by id and type.
 * unbind clears all four fields and the listener, and a second call throws.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class MyDownlodeActivity_ViewBinding implements Unbinder {
  private MyDownlodeActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's field is nulled.
   */
  private View backBtnView;

  public MyDownlodeActivity_ViewBinding(MyDownlodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDownlodeActivity_ViewBinding(final MyDownlodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // Finds and casts in one step, and throws IllegalStateException if the id is missing or the
    // view is not a LinearLayout.
    target.llCancelShouCang = Utils.findRequiredViewAsType(source, R.id.ll_cancel_shou_cang, "field 'llCancelShouCang'", LinearLayout.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", LinearLayout.class);
    target.llNoDataAll = Utils.findRequiredViewAsType(source, R.id.ll_no_data_all, "field 'llNoDataAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyDownlodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;
    target.llCancelShouCang = null;
    target.tabTitle = null;
    target.llNoDataAll = null;

    // Detaching the listener keeps the button from referencing the activity after unbind.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
