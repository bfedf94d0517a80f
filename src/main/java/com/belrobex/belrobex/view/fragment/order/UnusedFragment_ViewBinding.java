/*
 * Copies the data panel and the empty panel of an UnusedFragment from its inflated layout into its
 * fields, and nulls them on unbind. The fragment's callback treats a null llNoDataAll as unbound
 * and ignores late replies. Unbind works once; a second call throws.
 */
package com.belrobex.belrobex.view.fragment.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class UnusedFragment_ViewBinding implements Unbinder {
  private UnusedFragment target;

  @UiThread
  public UnusedFragment_ViewBinding(UnusedFragment target, View source) {
    this.target = target;

    target.llYesData = Utils.findRequiredViewAsType(source, R.id.ll_yes_data, "field 'llYesData'", LinearLayout.class);
    target.llNoDataAll = Utils.findRequiredViewAsType(source, R.id.ll_no_data_all, "field 'llNoDataAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnusedFragment target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llYesData = null;
    target.llNoDataAll = null;
  }
}
