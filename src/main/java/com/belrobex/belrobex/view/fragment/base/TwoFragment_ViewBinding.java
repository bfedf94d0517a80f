/*
 * Connects TwoFragment's fields to views in its layout and routes their clicks. The constructor
 * looks up each view by id, failing if one is missing or of the wrong type. It gives five views a
 * listener that forwards to onViewClicked and keeps those views so unbind can detach the
 * listeners. TwoFragment receives this object as the Unbinder from ButterKnife.bind and calls
 * unbind in onDestroy.
 */
package com.belrobex.belrobex.view.fragment.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrobex.belrobex.R;

public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View llFenLeiView;
  private View tvAllView;
  private View tvHotView;
  private View tvShiTingView;
  private View tvVipView;

  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, and the quoted text names the field in the
    // error.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // This view is both a bound field and a click source, so its description names both.
    view = Utils.findRequiredView(source, R.id.ll_fen_lei, "field 'llFenLei' and method 'onViewClicked'");
    target.llFenLei = Utils.castView(view, R.id.ll_fen_lei, "field 'llFenLei'", LinearLayout.class);
    llFenLeiView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shi_ting, "field 'tvShiTing' and method 'onViewClicked'");
    target.tvShiTing = Utils.castView(view, R.id.tv_shi_ting, "field 'tvShiTing'", TextView.class);
    tvShiTingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TwoFragment target = this.target;
    // unbind works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewpager = null;
    target.llFenLei = null;
    target.tvAll = null;
    target.tvHot = null;
    target.tvShiTing = null;
    target.tvVip = null;

    // Listeners are detached so the views no longer call into the fragment after unbinding.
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
  }
}
