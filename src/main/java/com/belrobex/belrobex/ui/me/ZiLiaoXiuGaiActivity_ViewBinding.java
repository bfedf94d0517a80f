/*
 * Binds twelve views of ZiLiaoXiuGaiActivity into that activity's fields with ButterKnife, and
 * sends clicks on seven of them to its single onViewClicked method. The constructor looks up each
 * view by resource id and stores it on the target. For a clickable view it also keeps the view in
 * a private field, so unbind can later detach the listener. unbind undoes all of this in one pass
 * and may run only once per binding.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ZiLiaoXiuGaiActivity_ViewBinding implements Unbinder {
  private ZiLiaoXiuGaiActivity target;

  /**
   * Each of these *View fields holds a view that got a click listener, kept only so unbind can
   * remove it. Views bound without a click handler have no such field.
   */
  private View llBackBtnView;

  private View ivHeardView;

  private View etNiChengBtnView;

  private View tvXingBieBtnView;

  private View tvShengRiBtnView;

  private View tvSelectDiQuBtnView;

  private View tvSubmitView;

  /**
   * For an activity the lookup root is the window's decor view, so ids anywhere in the activity's
   * content are found.
   */
  public ZiLiaoXiuGaiActivity_ViewBinding(ZiLiaoXiuGaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when the id is absent under source, and castView throws when the view
   * is not of the stated class. The quoted description strings only feed those error messages.
   * Every listener calls the same target.onViewClicked with the clicked view, so the activity must
   * tell the seven views apart by id.
   */
  public ZiLiaoXiuGaiActivity_ViewBinding(final ZiLiaoXiuGaiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    // DebouncingOnClickListener ignores clicks that come before the main thread has re-enabled it
    // after an earlier one, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_heard, "field 'ivHeard' and method 'onViewClicked'");
    target.ivHeard = Utils.castView(view, R.id.iv_heard, "field 'ivHeard'", ImageView.class);
    ivHeardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etNiChengBtn is an EditText that also gets a click listener, so taps on this text field
    // reach onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.et_ni_cheng_btn, "field 'etNiChengBtn' and method 'onViewClicked'");
    target.etNiChengBtn = Utils.castView(view, R.id.et_ni_cheng_btn, "field 'etNiChengBtn'", EditText.class);
    etNiChengBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xing_bie_btn, "field 'tvXingBieBtn' and method 'onViewClicked'");
    target.tvXingBieBtn = Utils.castView(view, R.id.tv_xing_bie_btn, "field 'tvXingBieBtn'", TextView.class);
    tvXingBieBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sheng_ri_btn, "field 'tvShengRiBtn' and method 'onViewClicked'");
    target.tvShengRiBtn = Utils.castView(view, R.id.tv_sheng_ri_btn, "field 'tvShengRiBtn'", TextView.class);
    tvShengRiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQianMing = Utils.findRequiredViewAsType(source, R.id.tv_qian_ming, "field 'tvQianMing'", TextView.class);
    target.etQianMing = Utils.findRequiredViewAsType(source, R.id.et_qian_ming, "field 'etQianMing'", EditText.class);
    // etPhone is cast as a TextView here, so the activity field must accept a TextView.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_di_qu_btn, "field 'tvSelectDiQuBtn' and method 'onViewClicked'");
    target.tvSelectDiQuBtn = Utils.castView(view, R.id.tv_select_di_qu_btn, "field 'tvSelectDiQuBtn'", TextView.class);
    tvSelectDiQuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etXiangXiAddress = Utils.findRequiredViewAsType(source, R.id.et_xiang_xi_address, "field 'etXiangXiAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second call throw IllegalStateException instead of
    // clearing the fields twice.
    ZiLiaoXiuGaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means later code can spot a torn-down screen with a null
    // check, and the activity no longer points at its views.
    target.llBackBtn = null;
    target.tabTitle = null;
    target.ivHeard = null;
    target.etNiChengBtn = null;
    target.tvXingBieBtn = null;
    target.tvShengRiBtn = null;
    target.tvQianMing = null;
    target.etQianMing = null;
    target.etPhone = null;
    target.tvSelectDiQuBtn = null;
    target.etXiangXiAddress = null;
    target.tvSubmit = null;

    // Removing the listeners detaches the anonymous listener objects, which capture target, from
    // the views. These fields are non-null here because the constructor either set all seven or
    // threw.
    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
    ivHeardView.setOnClickListener(null);
    ivHeardView = null;
    etNiChengBtnView.setOnClickListener(null);
    etNiChengBtnView = null;
    tvXingBieBtnView.setOnClickListener(null);
    tvXingBieBtnView = null;
    tvShengRiBtnView.setOnClickListener(null);
    tvShengRiBtnView = null;
    tvSelectDiQuBtnView.setOnClickListener(null);
    tvSelectDiQuBtnView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
