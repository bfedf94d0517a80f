/*
 * Connects CuoTiListActivity's back button to its llBackBtn field and sends clicks, through a
 * debouncing listener, to onViewClicked. unbind clears the field and the listener; a second call
 * throws IllegalStateException.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class CuoTiListActivity_ViewBinding implements Unbinder {
  private CuoTiListActivity target;

  /**
   * Keeps the bound view so that unbind can remove its click listener.
   */
  private View view2131296842;

  public CuoTiListActivity_ViewBinding(CuoTiListActivity target) {
    // Uses the activity's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CuoTiListActivity_ViewBinding(final CuoTiListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks ll_back_btn; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CuoTiListActivity target = this.target;
    // Nulling target below makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;

    view2131296842.setOnClickListener(null);
    view2131296842 = null;
  }
}
