/*
 * Connects HelpCenterInfoActivity's back and customer-service views to its fields and sends clicks
 * on both to its onClick(View), which tells them apart by id. unbind clears the two fields and
 * removes the listeners through the view references kept here.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class HelpCenterInfoActivity_ViewBinding implements Unbinder {
  private HelpCenterInfoActivity target;

  /**
   * Kept only so unbind can detach the listeners.
   */
  private View llBackBtnView;
  private View tvKeFuBtnView;

  @UiThread
  public HelpCenterInfoActivity_ViewBinding(HelpCenterInfoActivity target) {
    // Searches from the decor view, so both ids must be in the activity's layout or binding
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterInfoActivity_ViewBinding(final HelpCenterInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onClick'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ke_fu_btn, "field 'tvKeFuBtn' and method 'onClick'");
    target.tvKeFuBtn = Utils.castView(view, R.id.tv_ke_fu_btn, "field 'tvKeFuBtn'", TextView.class);
    tvKeFuBtnView = view;
    // Debounced like the back button, so a fast double tap opens the customer-service popup only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterInfoActivity target = this.target;
    // A repeated unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;
    target.tvKeFuBtn = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
    tvKeFuBtnView.setOnClickListener(null);
    tvKeFuBtnView = null;
  }
}
