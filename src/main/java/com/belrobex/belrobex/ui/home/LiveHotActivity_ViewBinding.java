/*
 * Connects LiveHotActivity's back button and two layouts to views found under a source view, and
 * sends back-button taps through a debouncing listener to onViewClicked. unbind clears those
 * references and the listener. It can run once; a second call throws.
 */
package com.belrobex.belrobex.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class LiveHotActivity_ViewBinding implements Unbinder {
  private LiveHotActivity target;

  private View llBackBtnView;

  public LiveHotActivity_ViewBinding(LiveHotActivity target) {
    // With one argument, the window's decor view is the root that views are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  public LiveHotActivity_ViewBinding(final LiveHotActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    // The debouncing listener keeps rapid repeated taps from calling onViewClicked more than once
    // for a quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.llCancelShouCang = Utils.findRequiredViewAsType(source, R.id.ll_cancel_shou_cang, "field 'llCancelShouCang'", LinearLayout.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveHotActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here and does not clear
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;
    target.llCancelShouCang = null;
    target.tabTitle = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
  }
}
