/*
 * Connects ErrorsInfoActivity to its layout. The constructor finds each view by id under a root
 * view, writes it into the activity's matching field, and gives the nine views named in the
 * activity's @OnClick a debounced listener that calls onViewClicked. It keeps its own reference to
 * every clickable view, so that unbind can null the activity fields, detach those listeners and
 * reject any later call.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

/**
 * Returned by ButterKnife.bind and kept in the activity's unbinder field until onDestroy.
 */
public class ErrorsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here means the bindings were already
   * released.
   */
  private ErrorsInfoActivity target;

  /**
   * Private copies of the clickable views, kept so unbind can still remove their listeners after
   * the activity fields are nulled.
   */
  private View llBackBtnView;
  private View llShangYiTiView;
  private View llJieXiView;
  private View llShouCangView;
  private View llXiaYiTiView;
  private View llCancelShouCangView;
  private View ivXiaoBtnView;
  private View ivZhongBtnView;
  private View ivDaBtnView;

  public ErrorsInfoActivity_ViewBinding(ErrorsInfoActivity target) {
    // Searches from the window's decor view, so the ids below are found only once the activity's
    // layout has been placed in its window.
    this(target, target.getWindow().getDecorView());
  }

  public ErrorsInfoActivity_ViewBinding(final ErrorsInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, so a layout missing any of these ids stops the binding.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout, the field's declared type, before
    // assigning it.
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    // The debouncing listener ignores further clicks until its reset has run on the main thread,
    // so a fast double tap normally reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shang_yi_ti, "field 'llShangYiTi' and method 'onViewClicked'");
    target.llShangYiTi = Utils.castView(view, R.id.ll_shang_yi_ti, "field 'llShangYiTi'", LinearLayout.class);
    llShangYiTiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step, and no private copy is
    // kept, since unbind has no listener to remove from them.
    target.ivJieXi = Utils.findRequiredViewAsType(source, R.id.iv_jie_xi, "field 'ivJieXi'", ImageView.class);
    target.tvJieXi = Utils.findRequiredViewAsType(source, R.id.tv_jie_xi, "field 'tvJieXi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jie_xi, "field 'llJieXi' and method 'onViewClicked'");
    target.llJieXi = Utils.castView(view, R.id.ll_jie_xi, "field 'llJieXi'", LinearLayout.class);
    llJieXiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShouCang = Utils.findRequiredViewAsType(source, R.id.iv_shou_cang, "field 'ivShouCang'", ImageView.class);
    target.tvShouCang = Utils.findRequiredViewAsType(source, R.id.tv_shou_cang, "field 'tvShouCang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shou_cang, "field 'llShouCang' and method 'onViewClicked'");
    target.llShouCang = Utils.castView(view, R.id.ll_shou_cang, "field 'llShouCang'", LinearLayout.class);
    llShouCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xia_yi_ti, "field 'llXiaYiTi' and method 'onViewClicked'");
    target.llXiaYiTi = Utils.castView(view, R.id.ll_xia_yi_ti, "field 'llXiaYiTi'", LinearLayout.class);
    llXiaYiTiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel_shou_cang, "field 'llCancelShouCang' and method 'onViewClicked'");
    target.llCancelShouCang = Utils.castView(view, R.id.ll_cancel_shou_cang, "field 'llCancelShouCang'", LinearLayout.class);
    llCancelShouCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiao_btn, "field 'ivXiaoBtn' and method 'onViewClicked'");
    target.ivXiaoBtn = Utils.castView(view, R.id.iv_xiao_btn, "field 'ivXiaoBtn'", ImageView.class);
    ivXiaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhong_btn, "field 'ivZhongBtn' and method 'onViewClicked'");
    target.ivZhongBtn = Utils.castView(view, R.id.iv_zhong_btn, "field 'ivZhongBtn'", ImageView.class);
    ivZhongBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_da_btn, "field 'ivDaBtn' and method 'onViewClicked'");
    target.ivDaBtn = Utils.castView(view, R.id.iv_da_btn, "field 'ivDaBtn'", ImageView.class);
    ivDaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llZiHaoSet is bound last, but onViewClicked reads it only on a click, after the constructor
    // has finished.
    target.llZiHaoSet = Utils.findRequiredViewAsType(source, R.id.ll_zi_hao_set, "field 'llZiHaoSet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ErrorsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above fire on any later call to unbind.
    this.target = null;

    // After this, any activity code that reads these fields gets null.
    target.llBackBtn = null;
    target.llShangYiTi = null;
    target.ivJieXi = null;
    target.tvJieXi = null;
    target.llJieXi = null;
    target.ivShouCang = null;
    target.tvShouCang = null;
    target.llShouCang = null;
    target.llXiaYiTi = null;
    target.ll = null;
    target.llCancelShouCang = null;
    target.ivXiaoBtn = null;
    target.ivZhongBtn = null;
    target.ivDaBtn = null;
    target.llZiHaoSet = null;

    // Listeners are removed through the private copies, because the activity's fields were already
    // nulled above.
    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
    llShangYiTiView.setOnClickListener(null);
    llShangYiTiView = null;
    llJieXiView.setOnClickListener(null);
    llJieXiView = null;
    llShouCangView.setOnClickListener(null);
    llShouCangView = null;
    llXiaYiTiView.setOnClickListener(null);
    llXiaYiTiView = null;
    llCancelShouCangView.setOnClickListener(null);
    llCancelShouCangView = null;
    ivXiaoBtnView.setOnClickListener(null);
    ivXiaoBtnView = null;
    ivZhongBtnView.setOnClickListener(null);
    ivZhongBtnView = null;
    ivDaBtnView.setOnClickListener(null);
    ivDaBtnView = null;
  }
}
