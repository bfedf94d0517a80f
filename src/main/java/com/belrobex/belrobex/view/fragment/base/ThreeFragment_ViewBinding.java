/*
 * Binds ThreeFragment's layout and routes every click to target.onViewClicked. The header image,
 * name text, SmartRefreshLayout and UpRollView become plain typed fields, the two button layouts
 * get a field plus a click listener, and the remaining views get a click listener only. Private
 * View fields keep every clicked view for unbind, which may run only once and clears the fields
 * before the listeners.
 */
package com.belrobex.belrobex.view.fragment.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.utils.UpRollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrobex.belrobex.R;

/** ButterKnife view binding for ThreeFragment: binds its @BindView fields and @OnClick handler. */
public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  private View llLianXiBtnView;

  private View llChengJiBtnView;

  private View ivKeFuCloseView;

  private View ivKefuZhanBtnView;

  private View llIfVipView;

  private View llXuanzePopView;

  private View llShiJuanBtnView;

  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast; a missing or wrongly typed view throws here
    // with the quoted field name.
    target.ivHeard = Utils.findRequiredViewAsType(source, R.id.iv_heard, "field 'ivHeard'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Looks the view up once, casts it for the field and reuses the same view for the listener.
    view = Utils.findRequiredView(source, R.id.ll_lian_xi_btn, "field 'llLianXiBtn' and method 'onViewClicked'");
    target.llLianXiBtn = Utils.castView(view, R.id.ll_lian_xi_btn, "field 'llLianXiBtn'", LinearLayout.class);
    llLianXiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cheng_ji_btn, "field 'llChengJiBtn' and method 'onViewClicked'");
    target.llChengJiBtn = Utils.castView(view, R.id.ll_cheng_ji_btn, "field 'llChengJiBtn'", LinearLayout.class);
    llChengJiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout and tvRotation get a field but no listener from this binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvRotation = Utils.findRequiredViewAsType(source, R.id.tv_rotation, "field 'tvRotation'", UpRollView.class);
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
    // ll_if_vip, ll_xuanze_pop and ll_shi_juan_btn have no fragment field, so onViewClicked is the
    // only way the fragment sees them.
    view = Utils.findRequiredView(source, R.id.ll_if_vip, "method 'onViewClicked'");
    llIfVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xuanze_pop, "method 'onViewClicked'");
    llXuanzePopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shi_juan_btn, "method 'onViewClicked'");
    llShiJuanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThreeFragment target = this.target;
    // Guards against a second unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled first; the listener views follow, each detached before
    // its reference is dropped.
    target.ivHeard = null;
    target.tvName = null;
    target.llLianXiBtn = null;
    target.llChengJiBtn = null;
    target.refreshLayout = null;
    target.tvRotation = null;

    // Every view that got a listener in the constructor is detached here, so no click can reach
    // the fragment after unbind.
    llLianXiBtnView.setOnClickListener(null);
    llLianXiBtnView = null;
    llChengJiBtnView.setOnClickListener(null);
    llChengJiBtnView = null;
    ivKeFuCloseView.setOnClickListener(null);
    ivKeFuCloseView = null;
    ivKefuZhanBtnView.setOnClickListener(null);
    ivKefuZhanBtnView = null;
    llIfVipView.setOnClickListener(null);
    llIfVipView = null;
    llXuanzePopView.setOnClickListener(null);
    llXuanzePopView = null;
    llShiJuanBtnView.setOnClickListener(null);
    llShiJuanBtnView = null;
  }
}
