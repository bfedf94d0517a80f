/*
 * Wires OpenHtmlActivity's back button: it finds ll_back_btn under the given root, stores it in
 * llBackBtn and routes its clicks to onViewClicked; unbind clears the field and removes the
 * listener.
 */
package com.belrobex.belrobex.ui.course;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class OpenHtmlActivity_ViewBinding implements Unbinder {
  private OpenHtmlActivity target;

  private View llBackBtnView;

  public OpenHtmlActivity_ViewBinding(OpenHtmlActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public OpenHtmlActivity_ViewBinding(final OpenHtmlActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given field and method description if the layout has no ll_back_btn.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    // Debounced, so rapid repeat taps call onViewClicked once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OpenHtmlActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
  }
}
