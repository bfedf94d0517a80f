/*
 * Connects AllAdvertListActivity's two bound views to its layout. The constructor looks up
 * R.id.iv_guang_gao and R.id.tv_time under a root view, assigns them to the activity's fields and
 * installs click listeners that forward to onViewClicked. unbind reverses this by nulling the
 * fields and listeners, and the activity calls it from onDestroy through the Unbinder returned by
 * ButterKnife.bind.
 */
package com.belrobex.belrobex.ui.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class AllAdvertListActivity_ViewBinding implements Unbinder {
  private AllAdvertListActivity target;

  private View ivGuangGaoView;
  private View tvTimeView;

  public AllAdvertListActivity_ViewBinding(AllAdvertListActivity target) {
    // The window's decor view is used as the root, so the lookups search the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AllAdvertListActivity_ViewBinding(final AllAdvertListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_guang_gao, "field 'ivGuangGao' and method 'onViewClicked'");
    target.ivGuangGao = Utils.castView(view, R.id.iv_guang_gao, "field 'ivGuangGao'", ImageView.class);
    ivGuangGaoView = view;
    // Both views share onViewClicked, which tells them apart by view id; the debouncing listener
    // filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AllAdvertListActivity target = this.target;
    // Each binding can be cleared once; a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuangGao = null;
    target.tvTime = null;

    ivGuangGaoView.setOnClickListener(null);
    ivGuangGaoView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
