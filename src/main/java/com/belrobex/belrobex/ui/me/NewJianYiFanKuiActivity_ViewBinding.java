package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

/**
 * Attaches the activity's view fields and routes every clickable view to the single onClick
 * method, which switches on the view id.
 */
public class NewJianYiFanKuiActivity_ViewBinding implements Unbinder {
  private NewJianYiFanKuiActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View llBackBtnView;
  private View rlHistoryBtnView;
  private View tvNewJianYiBtnView;
  private View tvTiYanBtnView;
  private View tvTouSuBtnView;
  private View etBanXingView;
  private View tvConfirmBtnView;

  public NewJianYiFanKuiActivity_ViewBinding(NewJianYiFanKuiActivity target) {
    // Looks views up in the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewJianYiFanKuiActivity_ViewBinding(final NewJianYiFanKuiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onClick'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    // The debouncing listener lets only the first of several quick taps reach onClick, so a double
    // tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_history_btn, "field 'rlHistoryBtn' and method 'onClick'");
    target.rlHistoryBtn = Utils.castView(view, R.id.rl_history_btn, "field 'rlHistoryBtn'", RelativeLayout.class);
    rlHistoryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHongDian = Utils.findRequiredViewAsType(source, R.id.rl_hong_dian, "field 'rlHongDian'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_new_jian_yi_btn, "field 'tvNewJianYiBtn' and method 'onClick'");
    target.tvNewJianYiBtn = Utils.castView(view, R.id.tv_new_jian_yi_btn, "field 'tvNewJianYiBtn'", TextView.class);
    tvNewJianYiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ti_yan_btn, "field 'tvTiYanBtn' and method 'onClick'");
    target.tvTiYanBtn = Utils.castView(view, R.id.tv_ti_yan_btn, "field 'tvTiYanBtn'", TextView.class);
    tvTiYanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tou_su_btn, "field 'tvTouSuBtn' and method 'onClick'");
    target.tvTouSuBtn = Utils.castView(view, R.id.tv_tou_su_btn, "field 'tvTouSuBtn'", TextView.class);
    tvTouSuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_ban_xing, "field 'etBanXing' and method 'onClick'");
    target.etBanXing = Utils.castView(view, R.id.et_ban_xing, "field 'etBanXing'", TextView.class);
    etBanXingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBanXing = Utils.findRequiredViewAsType(source, R.id.ll_ban_xing, "field 'llBanXing'", LinearLayout.class);
    target.etMiaoShu = Utils.findRequiredViewAsType(source, R.id.et_miao_shu, "field 'etMiaoShu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "field 'tvConfirmBtn' and method 'onClick'");
    target.tvConfirmBtn = Utils.castView(view, R.id.tv_confirm_btn, "field 'tvConfirmBtn'", TextView.class);
    tvConfirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewJianYiFanKuiActivity target = this.target;
    // A second unbind throws here. The target is cleared first so the object cannot unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields are nulled so the activity no longer holds views after destruction.
    target.llBackBtn = null;
    target.tvHistory = null;
    target.rlHistoryBtn = null;
    target.rlHongDian = null;
    target.tvNewJianYiBtn = null;
    target.tvTiYanBtn = null;
    target.tvTouSuBtn = null;
    target.etBanXing = null;
    target.llBanXing = null;
    target.etMiaoShu = null;
    target.tvConfirmBtn = null;

    // Listeners are removed because each one holds the activity through target.
    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
    rlHistoryBtnView.setOnClickListener(null);
    rlHistoryBtnView = null;
    tvNewJianYiBtnView.setOnClickListener(null);
    tvNewJianYiBtnView = null;
    tvTiYanBtnView.setOnClickListener(null);
    tvTiYanBtnView = null;
    tvTouSuBtnView.setOnClickListener(null);
    tvTouSuBtnView = null;
    etBanXingView.setOnClickListener(null);
    etBanXingView = null;
    tvConfirmBtnView.setOnClickListener(null);
    tvConfirmBtnView = null;
  }
}
