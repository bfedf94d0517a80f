/*
 * Binds ZhangJieLianXiActivity to its layout. Ten views are both activity fields and click
 * targets, llZiHaoSet is a field only, and ll_cancel_shou_cang is only a click target. Every tap
 * goes to the activity's single onViewClicked, which receives the tapped view. unbind clears the
 * eleven fields, detaches the eleven listeners and throws on a second call.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

/** ButterKnife view binding for ZhangJieLianXiActivity: binds its @BindView fields and @OnClick handler. */
public class ZhangJieLianXiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null value is how unbind detects a second call.
   */
  private ZhangJieLianXiActivity target;

  /**
   * One stored view per click target, so unbind can detach each listener; llCancelShouCangView is
   * the only reference to its view, because the activity has no field for it.
   */
  private View llJieXiView;

  private View llJiuCuoView;

  private View llShouCangView;

  private View llShangYiTiView;

  private View llFenLeiView;

  private View llXiaYiTiView;

  private View llBackBtnView;

  private View ivXiaoBtnView;

  private View ivZhongBtnView;

  private View ivDaBtnView;

  private View llCancelShouCangView;

  /**
   * The decor view is the lookup root, so the activity's content view must be set before this
   * runs, or the required lookups throw.
   */
  public ZhangJieLianXiActivity_ViewBinding(ZhangJieLianXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist in the layout under source; a missing one throws, and the
   * description string names the field or method involved.
   */
  public ZhangJieLianXiActivity_ViewBinding(final ZhangJieLianXiActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View, then cast only for the field, because the same view also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_jie_xi, "field 'llJieXi' and method 'onViewClicked'");
    target.llJieXi = Utils.castView(view, R.id.ll_jie_xi, "field 'llJieXi'", LinearLayout.class);
    llJieXiView = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiu_cuo, "field 'llJiuCuo' and method 'onViewClicked'");
    target.llJiuCuo = Utils.castView(view, R.id.ll_jiu_cuo, "field 'llJiuCuo'", LinearLayout.class);
    llJiuCuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shou_cang, "field 'llShouCang' and method 'onViewClicked'");
    target.llShouCang = Utils.castView(view, R.id.ll_shou_cang, "field 'llShouCang'", LinearLayout.class);
    llShouCangView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_fen_lei, "field 'llFenLei' and method 'onViewClicked'");
    target.llFenLei = Utils.castView(view, R.id.ll_fen_lei, "field 'llFenLei'", LinearLayout.class);
    llFenLeiView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivXiaoBtn, ivZhongBtn and ivDaBtn are bound as ImageView rather than LinearLayout; the
    // layout must use an ImageView or a subclass for these ids, or the cast fails at bind time.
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
    // Bound without a listener, so this binding does not route taps on llZiHaoSet to
    // onViewClicked.
    target.llZiHaoSet = Utils.findRequiredViewAsType(source, R.id.ll_zi_hao_set, "field 'llZiHaoSet'", LinearLayout.class);
    // Only the method is bound, so the view is not cast and the description names just
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_cancel_shou_cang, "method 'onViewClicked'");
    llCancelShouCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is set to null before anything
   * else.
   */
  @Override
  public void unbind() {
    ZhangJieLianXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields go back to null, so the activity no longer points at the views; code that uses
    // them after unbind gets null.
    target.llJieXi = null;
    target.llJiuCuo = null;
    target.llShouCang = null;
    target.llShangYiTi = null;
    target.llFenLei = null;
    target.llXiaYiTi = null;
    target.llBackBtn = null;
    target.ivXiaoBtn = null;
    target.ivZhongBtn = null;
    target.ivDaBtn = null;
    target.llZiHaoSet = null;

    // Detaching each listener removes the view's hidden reference to the activity captured by the
    // anonymous listener, and nulling the stored view lets this binding release it.
    llJieXiView.setOnClickListener(null);
    llJieXiView = null;
    llJiuCuoView.setOnClickListener(null);
    llJiuCuoView = null;
    llShouCangView.setOnClickListener(null);
    llShouCangView = null;
    llShangYiTiView.setOnClickListener(null);
    llShangYiTiView = null;
    llFenLeiView.setOnClickListener(null);
    llFenLeiView = null;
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
    llCancelShouCangView.setOnClickListener(null);
    llCancelShouCangView = null;
  }
}
