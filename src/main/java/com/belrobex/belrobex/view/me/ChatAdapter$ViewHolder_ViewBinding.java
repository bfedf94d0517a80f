/*
 * Looks up each view the chat row needs by its id in the inflated row and stores it in the
 * matching ChatAdapter.ViewHolder field. Utils.findRequiredViewAsType fails if a required id is
 * absent or has the wrong type. unbind nulls those same fields. The holder reference is kept so
 * unbind can reach it, and clearing it first makes a second unbind throw instead of running twice.
 */
package com.belrobex.belrobex.view.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ViewHolder target;

  @UiThread
  public ChatAdapter$ViewHolder_ViewBinding(ChatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvXue = Utils.findRequiredViewAsType(source, R.id.tv_xue, "field 'tvXue'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    target.llXue = Utils.findRequiredViewAsType(source, R.id.ll_xue, "field 'llXue'", LinearLayout.class);
    target.llMe = Utils.findRequiredViewAsType(source, R.id.ll_wo, "field 'llMe'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvShowBtn = Utils.findRequiredViewAsType(source, R.id.tv_show_btn, "field 'tvShowBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXue = null;
    target.tvMe = null;
    target.llXue = null;
    target.llMe = null;
    target.tvTime = null;
    target.tvShowBtn = null;
  }
}
