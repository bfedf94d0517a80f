/*
 * Looks up the title, question-count and button views of a LianXiErJiTitleAdapter.ViewHolder in
 * its item view and assigns them to the holder's fields. unbind later sets them back to null.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class LianXiErJiTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LianXiErJiTitleAdapter.ViewHolder target;

  public LianXiErJiTitleAdapter$ViewHolder_ViewBinding(LianXiErJiTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and names the field
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTiNum = Utils.findRequiredViewAsType(source, R.id.tv_ti_num, "field 'tvTiNum'", TextView.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LianXiErJiTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call throw instead of repeating the
    // work.
    this.target = null;

    target.tvTitle = null;
    target.tvTiNum = null;
    target.rlBtn = null;
  }
}
