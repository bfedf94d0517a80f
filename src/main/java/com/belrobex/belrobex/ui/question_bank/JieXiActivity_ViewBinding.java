/*
 * Connects JieXiActivity to its layout: each required id is found under a root view and written
 * into a field of the activity, and ten views get a debounced click listener that forwards to the
 * activity's onViewClicked. unbind nulls the activity fields, removes the ten listeners, and
 * throws if the bindings were already cleared. The activity's fields are assigned directly from
 * this class, so they cannot be private.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class JieXiActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; its being null is how a repeated unbind is
   * detected.
   */
  private JieXiActivity target;

  private View llBackBtnView;
  private View llShangYiTiBtnView;
  private View llDaTiKaBtnView;
  private View llShouCangBtnView;
  private View llXiaYiTiBtnView;
  private View ivXiaoBtnView;
  private View ivZhongBtnView;
  private View ivDaBtnView;
  private View llJiuCuoView;
  /**
   * ll_cancel_shou_cang is held only here: it is bound for clicks but has no matching field on the
   * activity.
   */
  private View llCancelShouCangView;

  public JieXiActivity_ViewBinding(JieXiActivity target) {
    // Searches from the window's decor view, so the ids are found only once the activity's layout
    // has been placed in its window.
    this(target, target.getWindow().getDecorView());
  }

  public JieXiActivity_ViewBinding(final JieXiActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from the layout makes findRequiredView throw during construction, quoting
    // this description, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    // Every listener forwards to the one onViewClicked, which must tell the buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tabTitle has no click handler, so it is only found and cast, and no private copy is kept.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shang_yi_ti_btn, "field 'llShangYiTiBtn' and method 'onViewClicked'");
    target.llShangYiTiBtn = Utils.castView(view, R.id.ll_shang_yi_ti_btn, "field 'llShangYiTiBtn'", LinearLayout.class);
    llShangYiTiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_da_ti_ka_btn, "field 'llDaTiKaBtn' and method 'onViewClicked'");
    target.llDaTiKaBtn = Utils.castView(view, R.id.ll_da_ti_ka_btn, "field 'llDaTiKaBtn'", LinearLayout.class);
    llDaTiKaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shou_cang_btn, "field 'llShouCangBtn' and method 'onViewClicked'");
    target.llShouCangBtn = Utils.castView(view, R.id.ll_shou_cang_btn, "field 'llShouCangBtn'", LinearLayout.class);
    llShouCangBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xia_yi_ti_btn, "field 'llXiaYiTiBtn' and method 'onViewClicked'");
    target.llXiaYiTiBtn = Utils.castView(view, R.id.ll_xia_yi_ti_btn, "field 'llXiaYiTiBtn'", LinearLayout.class);
    llXiaYiTiBtnView = view;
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
    // llZiHaoSet is found and cast to LinearLayout, with no listener attached.
    target.llZiHaoSet = Utils.findRequiredViewAsType(source, R.id.ll_zi_hao_set, "field 'llZiHaoSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_jiu_cuo, "field 'llJiuCuo' and method 'onViewClicked'");
    target.llJiuCuo = Utils.castView(view, R.id.ll_jiu_cuo, "field 'llJiuCuo'", LinearLayout.class);
    llJiuCuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because this view feeds no field; the reference lives
    // only in llCancelShouCangView.
    view = Utils.findRequiredView(source, R.id.ll_cancel_shou_cang, "method 'onViewClicked'");
    llCancelShouCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JieXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above fire on any later call to unbind.
    this.target = null;

    // Eleven fields are cleared, one fewer than the twelve views bound, because
    // ll_cancel_shou_cang has no activity field.
    target.llBackBtn = null;
    target.tabTitle = null;
    target.llShangYiTiBtn = null;
    target.llDaTiKaBtn = null;
    target.llShouCangBtn = null;
    target.llXiaYiTiBtn = null;
    target.ivXiaoBtn = null;
    target.ivZhongBtn = null;
    target.ivDaBtn = null;
    target.llZiHaoSet = null;
    target.llJiuCuo = null;

    // Listeners are removed through the private copies, which still point at the views after the
    // activity fields are nulled.
    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
    llShangYiTiBtnView.setOnClickListener(null);
    llShangYiTiBtnView = null;
    llDaTiKaBtnView.setOnClickListener(null);
    llDaTiKaBtnView = null;
    llShouCangBtnView.setOnClickListener(null);
    llShouCangBtnView = null;
    llXiaYiTiBtnView.setOnClickListener(null);
    llXiaYiTiBtnView = null;
    ivXiaoBtnView.setOnClickListener(null);
    ivXiaoBtnView = null;
    ivZhongBtnView.setOnClickListener(null);
    ivZhongBtnView = null;
    ivDaBtnView.setOnClickListener(null);
    ivDaBtnView = null;
    llJiuCuoView.setOnClickListener(null);
    llJiuCuoView = null;
    // Its listener is removed here even though no activity field was nulled for it.
    llCancelShouCangView.setOnClickListener(null);
    llCancelShouCangView = null;
  }
}
