/*
 * Binds and releases the four views of a ZhangJieListAdapter.ViewHolder. The constructor fills the
 * title TextView, the arrow ImageView, the clickable header RelativeLayout and the nested chapter
 * RecyclerView from the item view. unbind nulls each of them.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ZhangJieListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZhangJieListAdapter.ViewHolder target;

  public ZhangJieListAdapter$ViewHolder_ViewBinding(ZhangJieListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDesc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'ivDesc'", ImageView.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    // The nested RecyclerView must exist in the row layout under zhang_jie_recyView. Like the
    // other three lookups, this one throws otherwise.
    target.zhangJieRecyView = Utils.findRequiredViewAsType(source, R.id.zhang_jie_recyView, "field 'zhangJieRecyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhangJieListAdapter.ViewHolder target = this.target;
    // Prevents a double unbind, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDesc = null;
    target.rlBtn = null;
    target.zhangJieRecyView = null;
  }
}
