/*
 * Fills the six view fields of a HomeHaoKeAdapter row holder from the row's view and sets them
 * back to null on unbind. The constructor runs when the holder is created, so every field is set
 * before onBindViewHolder uses it. findRequiredViewAsType throws with the field's name if an id is
 * absent or the view has another class.
 */
package com.belrobex.belrobex.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class HomeHaoKeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeHaoKeAdapter.ViewHolder target;

    @UiThread
    public HomeHaoKeAdapter$ViewHolder_ViewBinding(HomeHaoKeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivDesc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'ivDesc'", ImageView.class);
        target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeHaoKeAdapter.ViewHolder target = this.target;
        // target is nulled before the fields, so unbind works once and any repeat call throws
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvTime = null;
        target.ivDesc = null;
        target.rlBtn = null;
    }
}
