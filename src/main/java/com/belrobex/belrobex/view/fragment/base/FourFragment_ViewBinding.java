/*
 * Wires FourFragment's layout into the fragment. The constructor looks up each view by id and
 * stores those the fragment declares as fields into target, cast to LinearLayout or
 * RelativeLayout. For clickable views it attaches a listener that forwards the tapped view to
 * target.onViewClicked. Some views get both a field and a listener, the ll1 to ll7 group gets only
 * a field, and a few views get only a listener. Each clickable view is also kept in a private
 * field so unbind can detach it; unbind runs once, nulling the target's fields first and then the
 * listeners.
 */
package com.belrobex.belrobex.view.fragment.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

/** ButterKnife view binding for FourFragment: binds its @BindView fields and @OnClick handler. */
public class FourFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterward marks the binding as spent.
   */
  private FourFragment target;

  /**
   * These private references mirror the clickable views, including those the fragment has no field
   * for, because unbind needs every view whose listener it must clear.
   */
  private View llZiLiaoSetView;

  private View rlZiLiaoSetView;

  private View rlSetBtnView;

  private View orderBtnView;

  private View llOrderBtnView;

  private View llMyShouCangBtnView;

  private View llMyXiaZaiBtnView;

  private View rlKeFuBtnView;

  private View bangZhuBtnView;

  private View rlYiJianBtnView;

  private View rlMyKeChengBtnView;

  private View rlMyAddressBtnView;

  private View anQuanBtnView;

  private View wenDaBtnView;

  private View rlMyYouHuiQuanBtnView;

  private View rlZhiBoBtnView;

  /**
   * heard_img and the views after it are click-only, so the fragment reaches them solely through
   * onViewClicked.
   */
  private View heardImgView;

  private View ivGuangGaoImgView;

  private View ivKeFuCloseView;

  private View ivKefuZhanBtnView;

  /**
   * Each listener captures target through the final parameter rather than the field, so clearing
   * the field in unbind does not reach them; that is why unbind also removes every listener.
   */
  public FourFragment_ViewBinding(final FourFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception for a missing id says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_zi_liao_set, "field 'llZiLiaoSet' and method 'onViewClicked'");
    // castView throws if the view under ll_zi_liao_set is not a LinearLayout. The same lookup
    // result is reused for the listener, so the id is searched only once.
    target.llZiLiaoSet = Utils.castView(view, R.id.ll_zi_liao_set, "field 'llZiLiaoSet'", LinearLayout.class);
    llZiLiaoSetView = view;
    // Each view gets its own debouncing instance, but all of them call the same onViewClicked,
    // which has to branch on the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zi_liao_set, "field 'rlZiLiaoSet' and method 'onViewClicked'");
    target.rlZiLiaoSet = Utils.castView(view, R.id.rl_zi_liao_set, "field 'rlZiLiaoSet'", RelativeLayout.class);
    rlZiLiaoSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_btn, "field 'rlSetBtn' and method 'onViewClicked'");
    target.rlSetBtn = Utils.castView(view, R.id.rl_set_btn, "field 'rlSetBtn'", RelativeLayout.class);
    rlSetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // order_btn and ll_order_btn are separate views cast to different types, each with its own
    // field and listener.
    view = Utils.findRequiredView(source, R.id.order_btn, "field 'orderBtn' and method 'onViewClicked'");
    target.orderBtn = Utils.castView(view, R.id.order_btn, "field 'orderBtn'", RelativeLayout.class);
    orderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_1 through ll_7 are required and typed but get no listener, so they need no private
    // reference and unbind only nulls the target fields.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'll6'", LinearLayout.class);
    target.ll7 = Utils.findRequiredViewAsType(source, R.id.ll_7, "field 'll7'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_order_btn, "field 'llOrderBtn' and method 'onViewClicked'");
    target.llOrderBtn = Utils.castView(view, R.id.ll_order_btn, "field 'llOrderBtn'", LinearLayout.class);
    llOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_shou_cang_btn, "field 'llMyShouCangBtn' and method 'onViewClicked'");
    target.llMyShouCangBtn = Utils.castView(view, R.id.ll_my_shou_cang_btn, "field 'llMyShouCangBtn'", LinearLayout.class);
    llMyShouCangBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_xia_zai_btn, "field 'llMyXiaZaiBtn' and method 'onViewClicked'");
    target.llMyXiaZaiBtn = Utils.castView(view, R.id.ll_my_xia_zai_btn, "field 'llMyXiaZaiBtn'", LinearLayout.class);
    llMyXiaZaiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ke_fu_btn, "field 'rlKeFuBtn' and method 'onViewClicked'");
    target.rlKeFuBtn = Utils.castView(view, R.id.rl_ke_fu_btn, "field 'rlKeFuBtn'", RelativeLayout.class);
    rlKeFuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bang_zhu_btn, "field 'bangZhuBtn' and method 'onViewClicked'");
    target.bangZhuBtn = Utils.castView(view, R.id.bang_zhu_btn, "field 'bangZhuBtn'", RelativeLayout.class);
    bangZhuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yi_jian_btn, "field 'rlYiJianBtn' and method 'onViewClicked'");
    target.rlYiJianBtn = Utils.castView(view, R.id.rl_yi_jian_btn, "field 'rlYiJianBtn'", RelativeLayout.class);
    rlYiJianBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_ke_cheng_btn, "field 'rlMyKeChengBtn' and method 'onViewClicked'");
    target.rlMyKeChengBtn = Utils.castView(view, R.id.rl_my_ke_cheng_btn, "field 'rlMyKeChengBtn'", RelativeLayout.class);
    rlMyKeChengBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_address_btn, "field 'rlMyAddressBtn' and method 'onViewClicked'");
    target.rlMyAddressBtn = Utils.castView(view, R.id.rl_my_address_btn, "field 'rlMyAddressBtn'", RelativeLayout.class);
    rlMyAddressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.an_quan_btn, "field 'anQuanBtn' and method 'onViewClicked'");
    target.anQuanBtn = Utils.castView(view, R.id.an_quan_btn, "field 'anQuanBtn'", RelativeLayout.class);
    anQuanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wen_da_btn, "field 'wenDaBtn' and method 'onViewClicked'");
    target.wenDaBtn = Utils.castView(view, R.id.wen_da_btn, "field 'wenDaBtn'", RelativeLayout.class);
    wenDaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_you_hui_quan_btn, "field 'rlMyYouHuiQuanBtn' and method 'onViewClicked'");
    target.rlMyYouHuiQuanBtn = Utils.castView(view, R.id.rl_my_you_hui_quan_btn, "field 'rlMyYouHuiQuanBtn'", RelativeLayout.class);
    rlMyYouHuiQuanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhi_bo_btn, "field 'rlZhiBoBtn' and method 'onViewClicked'");
    target.rlZhiBoBtn = Utils.castView(view, R.id.rl_zhi_bo_btn, "field 'rlZhiBoBtn'", RelativeLayout.class);
    rlZhiBoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No castView here, because the fragment has no field for heard_img and only gets the click
    // route.
    view = Utils.findRequiredView(source, R.id.heard_img, "method 'onViewClicked'");
    heardImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guang_gao_img, "method 'onViewClicked'");
    ivGuangGaoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_ke_fu_close and iv_kefu_zhan_btn are bound as required views here and in the TiKuFragment
    // and ThreeFragment bindings, so each of those layouts must contain both ids.
    view = Utils.findRequiredView(source, R.id.iv_ke_fu_close, "method 'onViewClicked'");
    ivKeFuCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu_zhan_btn, "method 'onViewClicked'");
    ivKefuZhanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the method clear this.target straight away and still null
    // the fragment's fields through the local.
    FourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be collected while the fragment
    // instance itself stays alive.
    target.llZiLiaoSet = null;
    target.rlZiLiaoSet = null;
    target.rlSetBtn = null;
    target.orderBtn = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.ll7 = null;
    target.llOrderBtn = null;
    target.llMyShouCangBtn = null;
    target.llMyXiaZaiBtn = null;
    target.rlKeFuBtn = null;
    target.bangZhuBtn = null;
    target.rlYiJianBtn = null;
    target.rlMyKeChengBtn = null;
    target.rlMyAddressBtn = null;
    target.anQuanBtn = null;
    target.wenDaBtn = null;
    target.rlMyYouHuiQuanBtn = null;
    target.rlZhiBoBtn = null;

    // Each listener holds the fragment; removing it and then dropping the view reference breaks
    // the path from views back to the fragment and from this binding to the views.
    llZiLiaoSetView.setOnClickListener(null);
    llZiLiaoSetView = null;
    rlZiLiaoSetView.setOnClickListener(null);
    rlZiLiaoSetView = null;
    rlSetBtnView.setOnClickListener(null);
    rlSetBtnView = null;
    orderBtnView.setOnClickListener(null);
    orderBtnView = null;
    llOrderBtnView.setOnClickListener(null);
    llOrderBtnView = null;
    llMyShouCangBtnView.setOnClickListener(null);
    llMyShouCangBtnView = null;
    llMyXiaZaiBtnView.setOnClickListener(null);
    llMyXiaZaiBtnView = null;
    rlKeFuBtnView.setOnClickListener(null);
    rlKeFuBtnView = null;
    bangZhuBtnView.setOnClickListener(null);
    bangZhuBtnView = null;
    rlYiJianBtnView.setOnClickListener(null);
    rlYiJianBtnView = null;
    rlMyKeChengBtnView.setOnClickListener(null);
    rlMyKeChengBtnView = null;
    rlMyAddressBtnView.setOnClickListener(null);
    rlMyAddressBtnView = null;
    anQuanBtnView.setOnClickListener(null);
    anQuanBtnView = null;
    wenDaBtnView.setOnClickListener(null);
    wenDaBtnView = null;
    rlMyYouHuiQuanBtnView.setOnClickListener(null);
    rlMyYouHuiQuanBtnView = null;
    rlZhiBoBtnView.setOnClickListener(null);
    rlZhiBoBtnView = null;
    heardImgView.setOnClickListener(null);
    heardImgView = null;
    ivGuangGaoImgView.setOnClickListener(null);
    ivGuangGaoImgView = null;
    ivKeFuCloseView.setOnClickListener(null);
    ivKeFuCloseView = null;
    ivKefuZhanBtnView.setOnClickListener(null);
    ivKefuZhanBtnView = null;
  }
}
