/*
 * Fills the six view fields of a HomePaiHangAdapter row holder from the row's view, including the
 * rank image ivPaiHangNum and the llInfoBtn click target, and sets them back to null on unbind.
 * Each lookup casts to the declared type and throws, naming the field, when the id is missing or
 * the view has another class.
 */
package com.belrobex.belrobex.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class HomePaiHangAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomePaiHangAdapter.ViewHolder target;

    @UiThread
    public HomePaiHangAdapter$ViewHolder_ViewBinding(HomePaiHangAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivPaiHangNum = Utils.findRequiredViewAsType(source, R.id.iv_pai_hang_num, "field 'ivPaiHangNum'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.llInfoBtn = Utils.findRequiredViewAsType(source, R.id.ll_info_btn, "field 'llInfoBtn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePaiHangAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a second unbind hits the check above and throws.
        this.target = null;

        target.ivPaiHangNum = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvDesc = null;
        target.llInfoBtn = null;
    }
}
