/*
 * Connects the views of a MoNiKaoShiActivity layout to that activity's fields and click handler,
 * and undoes this on unbind. The constructor looks up each view by id under a root view and casts
 * it into the matching activity field. Eleven views get a debounced listener that forwards to
 * onViewClicked(View), and each of these views is also kept in a field here. unbind relies on
 * those kept views to detach the listeners, and it may run only once per binding.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class MoNiKaoShiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MoNiKaoShiActivity target;

  /**
   * Each of these holds the view that was given a listener, so unbind can remove it after the
   * activity's fields are nulled; for llCancelShouCangView it is the only reference kept.
   */
  private View llShangYiTiView;

  private View llJieXiView;

  private View llFenLeiView;

  private View llShouCangView;

  private View llXiaYiTiView;

  private View llBackBtnView;

  private View ivXiaoBtnView;

  private View ivZhongBtnView;

  private View ivDaBtnView;

  private View llJiuCuoView;

  private View llCancelShouCangView;

  /**
   * Uses the window's decor view as the search root, so the ids may sit anywhere in the activity's
   * content.
   */
  public MoNiKaoShiActivity_ViewBinding(MoNiKaoShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoNiKaoShiActivity_ViewBinding(final MoNiKaoShiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the field and method text, if the id is not under source,
    // and castView throws if the view is not a LinearLayout, so layout ids and field types must
    // stay in step.
    view = Utils.findRequiredView(source, R.id.ll_shang_yi_ti, "field 'llShangYiTi' and method 'onViewClicked'");
    target.llShangYiTi = Utils.castView(view, R.id.ll_shang_yi_ti, "field 'llShangYiTi'", LinearLayout.class);
    llShangYiTiView = view;
    // Every listener forwards the clicked view to the same onViewClicked, which lets one handler
    // tell the buttons apart; the debouncing base class keeps rapid repeat taps from each reaching
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jie_xi, "field 'llJieXi' and method 'onViewClicked'");
    target.llJieXi = Utils.castView(view, R.id.ll_jie_xi, "field 'llJieXi'", LinearLayout.class);
    llJieXiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fen_lei, "field 'llFenLei' and method 'onViewClicked'");
    target.llFenLei = Utils.castView(view, R.id.ll_fen_lei, "field 'llFenLei'", LinearLayout.class);
    llFenLeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shou_cang, "field 'llShouCang' and method 'onViewClicked'");
    target.llShouCang = Utils.castView(view, R.id.ll_shou_cang, "field 'llShouCang'", LinearLayout.class);
    llShouCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xia_yi_ti, "field 'llXiaYiTi' and method 'onViewClicked'");
    target.llXiaYiTi = Utils.castView(view, R.id.ll_xia_yi_ti, "field 'llXiaYiTi'", LinearLayout.class);
    llXiaYiTiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three are bound as ImageView, unlike the LinearLayout rows above.
    view = Utils.findRequiredView(source, R.id.iv_xiao_btn, "field 'ivXiaoBtn' and method 'onViewClicked'");
    target.ivXiaoBtn = Utils.castView(view, R.id.iv_xiao_btn, "field 'ivXiaoBtn'", ImageView.class);
    ivXiaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhong_btn, "field 'ivZhongBtn' and method 'onViewClicked'");
    target.ivZhongBtn = Utils.castView(view, R.id.iv_zhong_btn, "field 'ivZhongBtn'", ImageView.class);
    ivZhongBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_da_btn, "field 'ivDaBtn' and method 'onViewClicked'");
    target.ivDaBtn = Utils.castView(view, R.id.iv_da_btn, "field 'ivDaBtn'", ImageView.class);
    ivDaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a click listener, so it has no kept-view field and unbind only nulls the
    // activity field.
    target.llZiHaoSet = Utils.findRequiredViewAsType(source, R.id.ll_zi_hao_set, "field 'llZiHaoSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_jiu_cuo, "field 'llJiuCuo' and method 'onViewClicked'");
    target.llJiuCuo = Utils.castView(view, R.id.ll_jiu_cuo, "field 'llJiuCuo'", LinearLayout.class);
    llJiuCuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets a listener but no activity field, so the message names only the method.
    view = Utils.findRequiredView(source, R.id.ll_cancel_shou_cang, "method 'onViewClicked'");
    llCancelShouCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoNiKaoShiActivity target = this.target;
    // A second call throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShangYiTi = null;
    target.llJieXi = null;
    target.llFenLei = null;
    target.llShouCang = null;
    target.llXiaYiTi = null;
    target.llBackBtn = null;
    target.ivXiaoBtn = null;
    target.ivZhongBtn = null;
    target.ivDaBtn = null;
    target.llZiHaoSet = null;
    target.llJiuCuo = null;

    // Listeners are removed through the kept views because the activity fields are already null,
    // and ll_cancel_shou_cang never had a field.
    llShangYiTiView.setOnClickListener(null);
    llShangYiTiView = null;
    llJieXiView.setOnClickListener(null);
    llJieXiView = null;
    llFenLeiView.setOnClickListener(null);
    llFenLeiView = null;
    llShouCangView.setOnClickListener(null);
    llShouCangView = null;
    llXiaYiTiView.setOnClickListener(null);
    llXiaYiTiView = null;
    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
    ivXiaoBtnView.setOnClickListener(null);
    ivXiaoBtnView = null;
    ivZhongBtnView.setOnClickListener(null);
    ivZhongBtnView = null;
    ivDaBtnView.setOnClickListener(null);
    ivDaBtnView = null;
    llJiuCuoView.setOnClickListener(null);
    llJiuCuoView = null;
    llCancelShouCangView.setOnClickListener(null);
    llCancelShouCangView = null;
  }
}
