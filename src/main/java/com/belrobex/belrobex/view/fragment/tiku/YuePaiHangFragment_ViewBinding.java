/*
 * Binds the three @BindView fields of YuePaiHangFragment to its inflated view and releases them
 * again. The constructor looks up each field by id and casts it, failing with the field's name if
 * a view is missing. unbind sets each field back to null.
 */
package com.belrobex.belrobex.view.fragment.tiku;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class YuePaiHangFragment_ViewBinding implements Unbinder {
    private YuePaiHangFragment target;

    @UiThread
    public YuePaiHangFragment_ViewBinding(YuePaiHangFragment target, View source) {
        this.target = target;

        target.orderRecyView = Utils.findRequiredViewAsType(source, R.id.order_recyView, "field 'orderRecyView'", RecyclerView.class);
        target.llYesData = Utils.findRequiredViewAsType(source, R.id.ll_yes_data, "field 'llYesData'", LinearLayout.class);
        target.llNoDataAll = Utils.findRequiredViewAsType(source, R.id.ll_no_data_all, "field 'llNoDataAll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YuePaiHangFragment target = this.target;
        // Because target is cleared on the first unbind, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderRecyView = null;
        target.llYesData = null;
        target.llNoDataAll = null;
    }
}
