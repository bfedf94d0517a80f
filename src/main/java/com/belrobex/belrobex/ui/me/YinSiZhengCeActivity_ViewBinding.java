/*
 * Binds the privacy screen's back button into its field and forwards its clicks, debounced, to
 * onViewClicked, which takes no view argument. unbind nulls the field and removes the listener,
 * and calling unbind a second time throws.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class YinSiZhengCeActivity_ViewBinding implements Unbinder {
  private YinSiZhengCeActivity target;

  private View llBackBtnView;

  public YinSiZhengCeActivity_ViewBinding(YinSiZhengCeActivity target) {
    // The decor view root means the back button is found anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  public YinSiZhengCeActivity_ViewBinding(final YinSiZhengCeActivity target, View source) {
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
    YinSiZhengCeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
  }
}
