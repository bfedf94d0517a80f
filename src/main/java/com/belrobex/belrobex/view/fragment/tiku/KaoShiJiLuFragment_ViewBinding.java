/*
 * Binds KaoShiJiLuFragment's result list and its exam button, and sends clicks on that button to
 * onViewClicked. unbind undoes both.
 */
package com.belrobex.belrobex.view.fragment.tiku;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class KaoShiJiLuFragment_ViewBinding implements Unbinder {
    private KaoShiJiLuFragment target;

    private View goKaoShiView;

    public KaoShiJiLuFragment_ViewBinding(final KaoShiJiLuFragment target, View source) {
        this.target = target;

        target.chengJiList = Utils.findRequiredViewAsType(source, R.id.cheng_ji_list, "field 'chengJiList'", RecyclerView.class);
        // The button is looked up once, cast into the field, and also kept in goKaoShiView so
        // unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_go_kao_shi, "field 'tvGoKaoShi' and method 'onViewClicked'");
        target.tvGoKaoShi = Utils.castView(view, R.id.tv_go_kao_shi, "field 'tvGoKaoShi'", TextView.class);
        goKaoShiView = view;
        // DebouncingOnClickListener drops further clicks until its posted reset runs on the main
        // thread. This limits repeated onViewClicked calls from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        KaoShiJiLuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chengJiList = null;
        target.tvGoKaoShi = null;

        // Removing the listener stops clicks from reaching the fragment after its views are
        // released.
        goKaoShiView.setOnClickListener(null);
        goKaoShiView = null;
    }
}
