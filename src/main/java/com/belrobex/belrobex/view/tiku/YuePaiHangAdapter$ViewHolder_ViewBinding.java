/*
 * Binds and releases the six views of a YuePaiHangAdapter.ViewHolder. The constructor looks up
 * each id in the item view and stores it in the matching field: the rank image, rank number,
 * avatar, user name, score and time. unbind nulls all six.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class YuePaiHangAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YuePaiHangAdapter.ViewHolder target;

  public YuePaiHangAdapter$ViewHolder_ViewBinding(YuePaiHangAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has a different view type, so the
    // row layout must contain all six.
    target.ivPaiMing = Utils.findRequiredViewAsType(source, R.id.iv_pai_ming, "field 'ivPaiMing'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivHeard = Utils.findRequiredViewAsType(source, R.id.iv_heard, "field 'ivHeard'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSocre = Utils.findRequiredViewAsType(source, R.id.tv_socre, "field 'tvSocre'", TextView.class);
    target.tvHaoShi = Utils.findRequiredViewAsType(source, R.id.tv_hao_shi, "field 'tvHaoShi'", TextView.class);
  }

  @Override
  public void unbind() {
    YuePaiHangAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the item's views.
    target.ivPaiMing = null;
    target.tvNum = null;
    target.ivHeard = null;
    target.tvUserName = null;
    target.tvSocre = null;
    target.tvHaoShi = null;
  }
}
