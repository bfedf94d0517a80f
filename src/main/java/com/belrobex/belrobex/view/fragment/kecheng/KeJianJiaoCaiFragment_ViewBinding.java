/*
 * Assigns the fragment's RecyclerView and no-data layout from the inflated view, and unbind sets
 * both fields back to null, after which KeJianJiaoCaiFragment's response callback returns early.
 */
package com.belrobex.belrobex.view.fragment.kecheng;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class KeJianJiaoCaiFragment_ViewBinding implements Unbinder {
  private KeJianJiaoCaiFragment target;

  public KeJianJiaoCaiFragment_ViewBinding(KeJianJiaoCaiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the view or the view has another
    // type.
    target.listRecyView = Utils.findRequiredViewAsType(source, R.id.list_recy_view, "field 'listRecyView'", RecyclerView.class);
    target.llNoDataAll = Utils.findRequiredViewAsType(source, R.id.ll_no_data_all, "field 'llNoDataAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KeJianJiaoCaiFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyView = null;
    target.llNoDataAll = null;
  }
}
