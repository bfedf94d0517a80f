/*
 * Connects the fragment's annotated view fields to views in the inflated layout and sends clicks
 * on the four filter tabs to onViewClicked. The constructor looks up each id and casts it to the
 * field's type. Each tab view is kept in a field so that unbind can remove its click listener.
 * unbind nulls the fragment's fields and can succeed only once.
 */
package com.belrobex.belrobex.view.fragment.base.kecheng;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrobex.belrobex.R;

public class KeChengFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Once it is null, the bindings have been cleared.
   */
  private KeChengFragment target;

  /**
   * The tab views are kept only so that unbind can detach their listeners.
   */
  private View tvAllView;
  private View tvHotView;
  private View tvShiTingView;
  private View tvVipView;

  public KeChengFragment_ViewBinding(final KeChengFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type.
    // The quoted text names the field in that error.
    target.erJiSearchRecyView = Utils.findRequiredViewAsType(source, R.id.er_ji_search_recyView, "field 'erJiSearchRecyView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llYesData = Utils.findRequiredViewAsType(source, R.id.ll_yes_data, "field 'llYesData'", LinearLayout.class);
    target.llNoDataAll = Utils.findRequiredViewAsType(source, R.id.ll_no_data_all, "field 'llNoDataAll'", LinearLayout.class);
    View view;
    // Each tab view is looked up once and used both as the fragment field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener drops repeated rapid clicks, so one tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shi_ting, "field 'tvShiTing' and method 'onViewClicked'");
    target.tvShiTing = Utils.castView(view, R.id.tv_shi_ting, "field 'tvShiTing'", TextView.class);
    tvShiTingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    KeChengFragment target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erJiSearchRecyView = null;
    target.refreshLayout = null;
    target.llYesData = null;
    target.llNoDataAll = null;
    target.tvAll = null;
    target.tvHot = null;
    target.tvShiTing = null;
    target.tvVip = null;

    // Removing the listeners stops the tab views from keeping a reference to the fragment after
    // unbinding.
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
