/*
 * Connects MyShouCangListActivity's views: the constructor finds the back button, list, refresh
 * layout and both state containers under a root view and routes debounced back clicks to
 * onViewClicked, and unbind clears all of those fields and the click listener. The activity relies
 * on that clearing, since its response callback treats a null llNoDataAll as the screen being
 * destroyed.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrobex.belrobex.R;

public class MyShouCangListActivity_ViewBinding implements Unbinder {
  private MyShouCangListActivity target;

  private View llBackBtnView;

  public MyShouCangListActivity_ViewBinding(MyShouCangListActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyShouCangListActivity_ViewBinding(final MyShouCangListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.shouCangRecyView = Utils.findRequiredViewAsType(source, R.id.shou_cang_recyView, "field 'shouCangRecyView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llYesData = Utils.findRequiredViewAsType(source, R.id.ll_yes_data, "field 'llYesData'", LinearLayout.class);
    target.llNoDataAll = Utils.findRequiredViewAsType(source, R.id.ll_no_data_all, "field 'llNoDataAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyShouCangListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;
    target.shouCangRecyView = null;
    target.refreshLayout = null;
    target.llYesData = null;
    target.llNoDataAll = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
  }
}
