/*
 * Looks up the seven views of a ShiJuanMuLuAdapter.ViewHolder and stores them in the holder's
 * fields: logo image, title, question count, trial-answer label, row layout, taker count and study
 * button. unbind releases all of them after clearing its own target reference, so it succeeds only
 * once.
 */
package com.belrobex.belrobex.view.tiku;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ShiJuanMuLuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShiJuanMuLuAdapter.ViewHolder target;

  public ShiJuanMuLuAdapter$ViewHolder_ViewBinding(ShiJuanMuLuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist with the stated view class. Otherwise it throws, and
    // the quoted field name appears in the message.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTiNum = Utils.findRequiredViewAsType(source, R.id.tv_ti_num, "field 'tvTiNum'", TextView.class);
    target.tvShiDaBtn = Utils.findRequiredViewAsType(source, R.id.tv_shi_da_btn, "field 'tvShiDaBtn'", TextView.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    target.tvRenShu = Utils.findRequiredViewAsType(source, R.id.tv_ren_shu, "field 'tvRenShu'", TextView.class);
    target.llXueXiBtn = Utils.findRequiredViewAsType(source, R.id.ll_xue_xi_btn, "field 'llXueXiBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShiJuanMuLuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails at once with the
    // IllegalStateException above.
    this.target = null;

    target.imgLogo = null;
    target.tvTitle = null;
    target.tvTiNum = null;
    target.tvShiDaBtn = null;
    target.rlBtn = null;
    target.tvRenShu = null;
    target.llXueXiBtn = null;
  }
}
