/*
 * Binds ShouCangListActivity's back row to its llBackBtn field and forwards debounced clicks to
 * onViewClicked(), undoing both in unbind.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ShouCangListActivity_ViewBinding implements Unbinder {
  private ShouCangListActivity target;

  private View llBackBtnView;

  public ShouCangListActivity_ViewBinding(ShouCangListActivity target) {
    // Searches the whole window decor view for the id.
    this(target, target.getWindow().getDecorView());
  }

  public ShouCangListActivity_ViewBinding(final ShouCangListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ll_back_btn is missing or is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShouCangListActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
  }
}
