/*
 * Binds nine views of AddAddressActivity into its fields with ButterKnife, and sends clicks on
 * four of them to the activity's onClick, whose switch on the view id picks the action.
 * ButterKnife.bind(this) in the activity's onCreate creates this binding, and the activity's
 * onDestroy calls unbind.
 */
package com.belrobex.belrobex.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Only views given a click handler are kept here, so unbind can remove their listeners.
   */
  private View llBackBtnView;

  private View ivMoRenTypeBtnView;

  private View rlAiQuBtnView;

  private View tvSaveAddressView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView or castView throws if an id is missing under source or has the wrong view
   * class. tv_tab_title is not bound here, because the activity looks it up itself.
   */
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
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
    // etPhone is cast as an EditText here, matching the field type declared in AddAddressActivity.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvDiQu = Utils.findRequiredViewAsType(source, R.id.tv_di_qu, "field 'tvDiQu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ai_qu_btn, "field 'rlAiQuBtn' and method 'onClick'");
    target.rlAiQuBtn = Utils.castView(view, R.id.rl_ai_qu_btn, "field 'rlAiQuBtn'", RelativeLayout.class);
    rlAiQuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etXiangXiAddress = Utils.findRequiredViewAsType(source, R.id.et_xiang_xi_address, "field 'etXiangXiAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_mo_ren_type_btn, "field 'ivMoRenTypeBtn' and method 'onClick'");
    target.ivMoRenTypeBtn = Utils.castView(view, R.id.iv_mo_ren_type_btn, "field 'ivMoRenTypeBtn'", ImageView.class);
    ivMoRenTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_address, "field 'tvSaveAddress' and method 'onClick'");
    target.tvSaveAddress = Utils.castView(view, R.id.tv_save_address, "field 'tvSaveAddress'", TextView.class);
    tvSaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectDiQu = Utils.findRequiredViewAsType(source, R.id.tv_select_di_qu, "field 'tvSelectDiQu'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call throws because target is already null. The activity calls unbind once, from
    // onDestroy.
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, etName is null on the activity, which the address-loading callback checks before
    // it touches the form.
    target.llBackBtn = null;
    target.etName = null;
    target.etPhone = null;
    target.tvDiQu = null;
    target.rlAiQuBtn = null;
    target.etXiangXiAddress = null;
    target.ivMoRenTypeBtn = null;
    target.tvSaveAddress = null;
    target.tvSelectDiQu = null;

    // Each of the four listeners captures target, so clearing them detaches the activity from its
    // views.
    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
    rlAiQuBtnView.setOnClickListener(null);
    rlAiQuBtnView = null;
    ivMoRenTypeBtnView.setOnClickListener(null);
    ivMoRenTypeBtnView = null;
    tvSaveAddressView.setOnClickListener(null);
    tvSaveAddressView = null;
  }
}
