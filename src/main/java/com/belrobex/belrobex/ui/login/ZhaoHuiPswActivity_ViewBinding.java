/*
 * Wires ZhaoHuiPswActivity's views to its fields and routes clicks from three views to its single
 * onViewClicked(View) handler, which tells them apart by view. The constructor must run after the
 * activity's content view is set, because every lookup is required and fails when the id is
 * missing from the hierarchy passed as source. unbind() reverses the work once: it clears the
 * fields and the click listeners.
 */
package com.belrobex.belrobex.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ZhaoHuiPswActivity_ViewBinding implements Unbinder {
  private ZhaoHuiPswActivity target;

  private View view2131230793;

  private View view2131231030;

  private View view2131231029;

  /**
   * Uses the window's decor view as the lookup root, so the whole activity layout is searched.
   */
  public ZhaoHuiPswActivity_ViewBinding(ZhaoHuiPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhaoHuiPswActivity_ViewBinding(final ZhaoHuiPswActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    view2131230793 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four text fields are bound as fields only; they get no click handling.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'etNewPsw'", EditText.class);
    target.etNewPsw2 = Utils.findRequiredViewAsType(source, R.id.et_new_psw2, "field 'etNewPsw2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "field 'tvConfirmBtn' and method 'onViewClicked'");
    target.tvConfirmBtn = Utils.castView(view, R.id.tv_confirm_btn, "field 'tvConfirmBtn'", TextView.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The get-code button is bound for clicks only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_get_code_btn, "method 'onViewClicked'");
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhaoHuiPswActivity target = this.target;
    // A second unbind() fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;
    target.etPhone = null;
    target.etCode = null;
    target.etNewPsw = null;
    target.etNewPsw2 = null;
    target.tvConfirmBtn = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity.
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
  }
}
