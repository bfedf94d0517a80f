/*
 * Connects an InvoiceInfoActivity to its views. The constructor finds tv_hao_shi, ll_back_btn and
 * iv_invoice_info under a root view and stores them in the activity's fields, and clicks on the
 * last two go to onViewClicked; unbind reverses all of this once.
 */
package com.belrobex.belrobex.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class InvoiceInfoActivity_ViewBinding implements Unbinder {
  private InvoiceInfoActivity target;

  private View llBackBtnView;
  private View ivInvoiceInfoView;

  public InvoiceInfoActivity_ViewBinding(InvoiceInfoActivity target) {
    // The window's decor view is the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceInfoActivity_ViewBinding(final InvoiceInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or has the
    // wrong type.
    target.tvHaoShi = Utils.findRequiredViewAsType(source, R.id.tv_hao_shi, "field 'tvHaoShi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invoice_info, "field 'ivInvoiceInfo' and method 'onViewClicked'");
    target.ivInvoiceInfo = Utils.castView(view, R.id.iv_invoice_info, "field 'ivInvoiceInfo'", ImageView.class);
    ivInvoiceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceInfoActivity target = this.target;
    // A null target marks a finished unbind, so a second call fails loudly instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHaoShi = null;
    target.llBackBtn = null;
    target.ivInvoiceInfo = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the activity.
    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
    ivInvoiceInfoView.setOnClickListener(null);
    ivInvoiceInfoView = null;
  }
}
