/*
 * Connects TiKuFragment's layout to its click handler. The constructor finds each clickable view
 * in the source view, keeps it in a field and routes its clicks to target.onViewClicked, which
 * receives the tapped view and can tell the views apart by id. unbind undoes this exactly once,
 * clearing the target and every listener so the fragment and views can be collected.
 */
package com.belrobex.belrobex.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

/** ButterKnife view binding for TiKuFragment: binds its @BindView fields and @OnClick handler. */
public class TiKuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private TiKuFragment target;

  /**
   * These view fields exist only so unbind can remove the listener each view was given; no
   * fragment field receives these views.
   */
  private View llFenLeiView;

  private View tvAllView;

  private View tvHotView;

  private View tvShiTingView;

  private View tvVipView;

  private View ivKefuZhanBtnView;

  private View ivKeFuCloseView;

  public TiKuFragment_ViewBinding(final TiKuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted description, if the layout lacks the id, so a
    // missing view fails at binding rather than at the first tap.
    view = Utils.findRequiredView(source, R.id.ll_fen_lei, "method 'onViewClicked'");
    llFenLeiView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its reset runs on
    // the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "method 'onViewClicked'");
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shi_ting, "method 'onViewClicked'");
    tvShiTingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onViewClicked'");
    tvVipView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_ke_fu_close, "method 'onViewClicked'");
    ivKeFuCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiKuFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // fragment cannot call back into it.
    llFenLeiView.setOnClickListener(null);
    llFenLeiView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvShiTingView.setOnClickListener(null);
    tvShiTingView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    ivKefuZhanBtnView.setOnClickListener(null);
    ivKefuZhanBtnView = null;
    ivKeFuCloseView.setOnClickListener(null);
    ivKeFuCloseView = null;
  }
}
