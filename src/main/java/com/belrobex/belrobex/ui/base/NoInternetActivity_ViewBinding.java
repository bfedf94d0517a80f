/*
 * Binds a NoInternetActivity to its layout. The retry text view is found in a source view and
 * stored in the activity's tvChongShi field. Both it and the back button send clicks to the
 * activity's one onViewClicked, which must tell them apart by view id. Both clicked views are kept
 * here so that unbind can remove their listeners, and unbind works only once.
 */
package com.belrobex.belrobex.ui.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class NoInternetActivity_ViewBinding implements Unbinder {

    private NoInternetActivity target;

    private View view2131296720;

    private View view2131296814;

    public NoInternetActivity_ViewBinding(NoInternetActivity target){
        // The decor view is the lookup root, so the activity's content view must be set before
        // this runs.
        this(target,target.getWindow().getDecorView());
    }

    public NoInternetActivity_ViewBinding(final NoInternetActivity target, View source){
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, and the error quotes the given description.
        view = Utils.findRequiredView(source, R.id.tv_chong_shi,"field 'tvChongShi' and method 'onViewClicked'");
        target.tvChongShi = Utils.castView(view, R.id.tv_chong_shi,"field 'tvChongShi'",TextView.class);
        view2131296720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_back_btn,"method 'onViewClicked'");
        view2131296814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    public void unbind(){
        NoInternetActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any second unbind throw above.
        this.target = null;

        target.tvChongShi = null;

        view2131296720.setOnClickListener(null);
        view2131296720 = null;
        view2131296814.setOnClickListener(null);
        view2131296814 = null;
    }
}
