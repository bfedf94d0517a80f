/*
 * Looks up the back-button and title layouts in a BiJiWenDaListActivity's view tree and stores
 * them in the activity's fields. Back-button clicks go to the activity's no-argument onViewClicked
 * through a debouncing listener, and unbind nulls those fields and detaches the listener.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class BiJiWenDaListActivity_ViewBinding implements Unbinder {
  private BiJiWenDaListActivity target;

  private View llBackBtnView;

  public BiJiWenDaListActivity_ViewBinding(BiJiWenDaListActivity target) {
    // Binding against the window's decor view lets the lookups find views anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public BiJiWenDaListActivity_ViewBinding(final BiJiWenDaListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    // The view is kept here so unbind can still remove its click listener after the activity field
    // is nulled.
    llBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BiJiWenDaListActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;
    target.tabTitle = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
  }
}
