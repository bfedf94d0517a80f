/*
 * Connects CuoTiInfoActivity's view fields and its single click handler to the activity's layout.
 * The constructor looks up each view by id, throwing on any that is missing, and assigns the ones
 * the activity keeps as fields. It attaches a debouncing listener to every clickable view, and
 * each listener calls onViewClicked with the tapped view. Clickable views are also kept here, so
 * unbind can clear the activity's fields and then detach those listeners. unbind may run only
 * once.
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

public class CuoTiInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private CuoTiInfoActivity target;

  /**
   * Each View field here keeps one clickable view so unbind can remove its listener, whether or
   * not the activity also keeps that view as a field.
   */
  private View llBackBtnView;

  private View llSubmitBtnView;

  private View llShouCangBtnView;

  private View ivXiaoBtnView;

  private View ivZhongBtnView;

  private View ivDaBtnView;

  private View llJiuCuoView;

  private View llCancelShouCangView;

  private View ivJieXiImgView;

  private View tvOptionAView;

  private View tvOptionBView;

  private View tvOptionCView;

  private View tvOptionDView;

  private View tvOptionEView;

  /**
   * Searches the activity window's decor view, so the content view must already be set when this
   * is called.
   */
  public CuoTiInfoActivity_ViewBinding(CuoTiInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source; each lookup throws if its id is absent or, for typed
   * lookups, if the view is of another class.
   */
  public CuoTiInfoActivity_ViewBinding(final CuoTiInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    // Every listener in this constructor calls the same onViewClicked(View) with the tapped view,
    // so that argument is the only thing distinguishing one button's click from another's.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields bound with findRequiredViewAsType get no listener and no View field in this class.
    target.llJieXi = Utils.findRequiredViewAsType(source, R.id.ll_jie_xi, "field 'llJieXi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_submit_btn, "field 'llSubmitBtn' and method 'onViewClicked'");
    target.llSubmitBtn = Utils.castView(view, R.id.ll_submit_btn, "field 'llSubmitBtn'", LinearLayout.class);
    llSubmitBtnView = view;
    // Debouncing listeners ignore a click that arrives while a previous one is still pending, so a
    // fast double tap on submit reaches onViewClicked once.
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
    // ivShouCang and tvShouCang are bound apart from ll_shou_cang_btn, which takes the clicks.
    target.ivShouCang = Utils.findRequiredViewAsType(source, R.id.iv_shou_cang, "field 'ivShouCang'", ImageView.class);
    target.tvShouCang = Utils.findRequiredViewAsType(source, R.id.tv_shou_cang, "field 'tvShouCang'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Each option has a text view paired with a LinearLayout, tv_a with ll_yuan_a through tv_e
    // with ll_yuan_e; these ids differ from tv_option_a to tv_option_e, which are bound further
    // down only for clicks.
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    target.llYuanA = Utils.findRequiredViewAsType(source, R.id.ll_yuan_a, "field 'llYuanA'", LinearLayout.class);
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
    target.llYuanB = Utils.findRequiredViewAsType(source, R.id.ll_yuan_b, "field 'llYuanB'", LinearLayout.class);
    target.tvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tvC'", TextView.class);
    target.llYuanC = Utils.findRequiredViewAsType(source, R.id.ll_yuan_c, "field 'llYuanC'", LinearLayout.class);
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
    target.llYuanD = Utils.findRequiredViewAsType(source, R.id.ll_yuan_d, "field 'llYuanD'", LinearLayout.class);
    target.tvE = Utils.findRequiredViewAsType(source, R.id.tv_e, "field 'tvE'", TextView.class);
    target.llYuanE = Utils.findRequiredViewAsType(source, R.id.ll_yuan_e, "field 'llYuanE'", LinearLayout.class);
    // The option image views are likewise bound without listeners.
    target.ivOptionA = Utils.findRequiredViewAsType(source, R.id.iv_option_a, "field 'ivOptionA'", ImageView.class);
    target.ivOptionB = Utils.findRequiredViewAsType(source, R.id.iv_option_b, "field 'ivOptionB'", ImageView.class);
    target.ivOptionC = Utils.findRequiredViewAsType(source, R.id.iv_option_c, "field 'ivOptionC'", ImageView.class);
    target.ivOptionD = Utils.findRequiredViewAsType(source, R.id.iv_option_d, "field 'ivOptionD'", ImageView.class);
    target.ivOptionE = Utils.findRequiredViewAsType(source, R.id.iv_option_e, "field 'ivOptionE'", ImageView.class);
    // iv_xiao_btn, iv_zhong_btn and iv_da_btn are both fields and click sources, so each is stored
    // on the activity and in its own View field here.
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
    // llZiHaoSet is bound as a plain field with no listener.
    target.llZiHaoSet = Utils.findRequiredViewAsType(source, R.id.ll_zi_hao_set, "field 'llZiHaoSet'", LinearLayout.class);
    // From here on, views are click sources only: the activity has no field for them, so the View
    // field in this class is the binding's only reference to each.
    view = Utils.findRequiredView(source, R.id.ll_jiu_cuo, "method 'onViewClicked'");
    llJiuCuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_shou_cang, "method 'onViewClicked'");
    llCancelShouCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jie_xi_img, "method 'onViewClicked'");
    ivJieXiImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping an option view passes that same view to onViewClicked; for example, tapping
    // tv_option_c passes the view whose id is R.id.tv_option_c.
    view = Utils.findRequiredView(source, R.id.tv_option_a, "method 'onViewClicked'");
    tvOptionAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_b, "method 'onViewClicked'");
    tvOptionBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_c, "method 'onViewClicked'");
    tvOptionCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_d, "method 'onViewClicked'");
    tvOptionDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_e, "method 'onViewClicked'");
    tvOptionEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared first while the activity's fields are
    // still reachable through the local.
    CuoTiInfoActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields sees null.
    target.llBackBtn = null;
    target.llJieXi = null;
    target.llSubmitBtn = null;
    target.llShouCangBtn = null;
    target.ivShouCang = null;
    target.tvShouCang = null;
    target.llBottom = null;
    target.tvA = null;
    target.llYuanA = null;
    target.tvB = null;
    target.llYuanB = null;
    target.tvC = null;
    target.llYuanC = null;
    target.tvD = null;
    target.llYuanD = null;
    target.tvE = null;
    target.llYuanE = null;
    target.ivOptionA = null;
    target.ivOptionB = null;
    target.ivOptionC = null;
    target.ivOptionD = null;
    target.ivOptionE = null;
    target.ivXiaoBtn = null;
    target.ivZhongBtn = null;
    target.ivDaBtn = null;
    target.llZiHaoSet = null;

    // Each listener captured the activity, so removing it breaks the link from the view tree back
    // to the activity; the View fields are then dropped as well.
    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
    llSubmitBtnView.setOnClickListener(null);
    llSubmitBtnView = null;
    llShouCangBtnView.setOnClickListener(null);
    llShouCangBtnView = null;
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
    ivJieXiImgView.setOnClickListener(null);
    ivJieXiImgView = null;
    tvOptionAView.setOnClickListener(null);
    tvOptionAView = null;
    tvOptionBView.setOnClickListener(null);
    tvOptionBView = null;
    tvOptionCView.setOnClickListener(null);
    tvOptionCView = null;
    tvOptionDView.setOnClickListener(null);
    tvOptionDView = null;
    tvOptionEView.setOnClickListener(null);
    tvOptionEView = null;
  }
}
