/*
 * Fills the help-center row holder's title text and flow-layout container from the inflated row by
 * id, failing when an id is missing or of another type. unbind nulls both fields and the stored
 * holder, so a second call throws IllegalStateException.
 */
package com.belrobex.belrobex.view.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.utils.XCFlowLayout;

public class HelpCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpCenterAdapter.ViewHolder target;

  @UiThread
  public HelpCenterAdapter$ViewHolder_ViewBinding(HelpCenterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.reChlidView = Utils.findRequiredViewAsType(source, R.id.re_chlid_view, "field 'reChlidView'", XCFlowLayout.class);
  }

  @Override
  public void unbind() {
    HelpCenterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.reChlidView = null;
  }
}
