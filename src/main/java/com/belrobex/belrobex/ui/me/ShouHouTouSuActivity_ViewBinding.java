/*
 * Binds the complaint form's views by id into the activity's fields and wires the back button, the
 * class-type field and the submit button to its single onViewClicked handler. The activity calls
 * unbind when it is destroyed, which nulls those fields and removes the listeners.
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

public class ShouHouTouSuActivity_ViewBinding implements Unbinder {
  private ShouHouTouSuActivity target;

  /**
   * Raw view references are kept only so unbind can remove their click listeners.
   */
  private View llBackBtnView;

  private View etBanXingView;

  private View tvTiJiaoBtnView;

  public ShouHouTouSuActivity_ViewBinding(ShouHouTouSuActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ShouHouTouSuActivity_ViewBinding(final ShouHouTouSuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the layout;
    // the description string feeds that message.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap cannot submit or open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name, phone and content fields are only bound and get no click listener.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_ban_xing, "field 'etBanXing' and method 'onViewClicked'");
    target.etBanXing = Utils.castView(view, R.id.et_ban_xing, "field 'etBanXing'", TextView.class);
    etBanXingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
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
    ShouHouTouSuActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;
    target.etName = null;
    target.etPhone = null;
    target.etBanXing = null;
    target.etContent = null;
    target.tvTiJiaoBtn = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
    etBanXingView.setOnClickListener(null);
    etBanXingView = null;
    tvTiJiaoBtnView.setOnClickListener(null);
    tvTiJiaoBtnView = null;
  }
}
