/*
 * Binds DeliveryAddressActivity's annotated fields to views found by id under the given root and
 * routes clicks on the back and add buttons to its onClick. The two clickable views are kept so
 * unbind can remove their listeners. unbind then nulls every bound field and may be called only
 * once.
 */
package com.belrobex.belrobex.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrobex.belrobex.R;

public class DeliveryAddressActivity_ViewBinding implements Unbinder {
  private DeliveryAddressActivity target;

  private View view7f09024a;

  private View view7f090470;

  /**
   * Uses the activity's decor view as the root, so every id must exist in its content layout.
   */
  public DeliveryAddressActivity_ViewBinding(DeliveryAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryAddressActivity_ViewBinding(final DeliveryAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, instead of leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onClick'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    view7f09024a = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a rapid double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressRecyView = Utils.findRequiredViewAsType(source, R.id.address_recy_view, "field 'addressRecyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address_btn, "field 'tvAddAddressBtn' and method 'onClick'");
    target.tvAddAddressBtn = Utils.castView(view, R.id.tv_add_address_btn, "field 'tvAddAddressBtn'", TextView.class);
    view7f090470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llYesData = Utils.findRequiredViewAsType(source, R.id.ll_yes_data, "field 'llYesData'", LinearLayout.class);
    target.llNoDataAll = Utils.findRequiredViewAsType(source, R.id.ll_no_data_all, "field 'llNoDataAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the activity's network callback tests (refreshLayout == null) to detect
    // a destroyed screen.
    target.llBackBtn = null;
    target.addressRecyView = null;
    target.tvAddAddressBtn = null;
    target.refreshLayout = null;
    target.llYesData = null;
    target.llNoDataAll = null;

    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f090470.setOnClickListener(null);
    view7f090470 = null;
  }
}
