/*
 * Looks up the back button, both input fields, and the get-code and submit buttons in a
 * ChangePhoneActivity's view tree, type-checking each one as it fills the activity's fields.
 * Clicks on the three buttons all go to the single onViewClicked(View) handler. Passing the
 * clicked view along lets that handler switch on its id. unbind nulls the five fields and detaches
 * the three listeners, and a second call throws.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View llBackBtnView;

  private View tvGetCodeBtnView;

  private View tvTiJiaoBtnView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout missing one of these ids fails here with an exception
   * instead of leaving a null field.
   */
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields get no listener; they are only read when one of the buttons is tapped.
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code_btn, "field 'tvGetCodeBtn' and method 'onViewClicked'");
    target.tvGetCodeBtn = Utils.castView(view, R.id.tv_get_code_btn, "field 'tvGetCodeBtn'", TextView.class);
    tvGetCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ti_jiao_btn, "field 'tvTiJiaoBtn' and method 'onViewClicked'");
    target.tvTiJiaoBtn = Utils.castView(view, R.id.tv_ti_jiao_btn, "field 'tvTiJiaoBtn'", TextView.class);
    tvTiJiaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;
    target.etNewPhone = null;
    target.etCode = null;
    target.tvGetCodeBtn = null;
    target.tvTiJiaoBtn = null;

    // The kept view references let the listeners be removed even though the activity's fields are
    // already null.
    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
    tvGetCodeBtnView.setOnClickListener(null);
    tvGetCodeBtnView = null;
    tvTiJiaoBtnView.setOnClickListener(null);
    tvTiJiaoBtnView = null;
  }
}
