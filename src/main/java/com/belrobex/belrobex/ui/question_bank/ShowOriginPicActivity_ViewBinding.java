/*
 * Ties the finish button in the activity's layout to its llFinishBtn field and routes its clicks,
 * debounced, to onViewClicked. The one-argument constructor searches the window's decor view.
 * unbind reverses the wiring and may run only once: a second call throws IllegalStateException
 * because target is already null.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ShowOriginPicActivity_ViewBinding implements Unbinder {
  private ShowOriginPicActivity target;

  private View llFinishBtnView;

  public ShowOriginPicActivity_ViewBinding(ShowOriginPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowOriginPicActivity_ViewBinding(final ShowOriginPicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_finish_btn, "field 'llFinishBtn' and method 'onViewClicked'");
    target.llFinishBtn = Utils.castView(view, R.id.ll_finish_btn, "field 'llFinishBtn'", LinearLayout.class);
    llFinishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShowOriginPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinishBtn = null;

    // The listener is cleared through the saved view reference, because the activity's own field
    // was set to null just above.
    llFinishBtnView.setOnClickListener(null);
    llFinishBtnView = null;
  }
}
