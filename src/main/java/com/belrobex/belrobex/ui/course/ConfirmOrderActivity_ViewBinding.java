/*
 * Binds a ConfirmOrderActivity to its layout. Each view is looked up by id in a source view,
 * checked against the declared type and stored in the matching activity field. Fourteen of these
 * views also get a click listener that forwards to the activity's one onViewClicked. Those
 * clickable views are kept in this object so that unbind can later null every activity field,
 * remove each listener and drop its own references. Unbind may run only once.
 */
package com.belrobex.belrobex.ui.course;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {

    private ConfirmOrderActivity target;

    /**
     * Each of the fourteen View fields holds a view that was given a click listener; they exist
     * only so that unbind can detach those listeners.
     */
    private View view2131296814;

    private View view2131297085;

    private View view2131297063;

    private View view2131297045;

    private View view2131296534;

    private View view2131296506;

    private View view2131296487;

    private View view2131296536;

    private View view2131297082;

    private View view2131297074;

    private View view2131296471;

    private View view2131297094;

    private View view2131297073;

    private View view2131296482;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or every required lookup fails.
     */
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target){
        this(target,target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it to call onViewClicked.
     */
    public ConfirmOrderActivity_ViewBinding(final  ConfirmOrderActivity target, View source){
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once with findRequiredView and
        // then type-checked with castView. A missing id or a wrong type throws with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.ll_back_btn,"field 'llBackBtn' and method 'onViewClicked'");
        target.llBackBtn = Utils.castView(view, R.id.ll_back_btn,"field 'llBackBtn'",LinearLayout.class);
        view2131296814 = view;
        // Every listener is a DebouncingOnClickListener, which drops extra clicks that arrive in
        // quick succession, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Field-only views need no listener, so findRequiredViewAsType does the lookup and the
        // type check in one call, and nothing is kept for unbind.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo,"field 'ivLogo'",ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,"field 'tvTitle'",TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price,"field 'tvPrice'",TextView.class);
        target.tvKeChengPrice = Utils.findRequiredViewAsType(source, R.id.tv_ke_cheng_price,"field 'tvKeChengPrice'",TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price,"field 'tvTotalPrice'",TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name,"field 'etName'",EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone,"field 'tvPhone'",TextView.class);
        target.tvZhanWei = Utils.findRequiredViewAsType(source, R.id.tv_zhan_wei,"field 'tvZhanWei'",TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone,"field 'etPhone'",EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address,"field 'tvAddress'",TextView.class);

        // Like every clickable view here, this one reaches the same onViewClicked, which must
        // branch on the view's id to tell the fourteen apart.
        view = Utils.findRequiredView(source, R.id.tv_select_di_zhi,"field 'tvSelectDiZhi' and method 'onViewClicked'");
        target.tvSelectDiZhi = Utils.castView(view, R.id.tv_select_di_zhi,"field 'tvSelectDiZhi'",TextView.class);
        view2131297085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // This field is bound from the id tv_xiang_xi_di_zhi, not from an et_ id, and that view
        // must be an EditText or the cast throws.
        target.etXiangXiDiZhi = Utils.findRequiredViewAsType(source, R.id.tv_xiang_xi_di_zhi,"field 'etXiangXiDiZhi'",EditText.class);

        view = Utils.findRequiredView(source, R.id.rl_wx_pay_btn,"field 'rlWxPayBtn' and method 'onViewClicked'");
        // The view for this id must be a LinearLayout; castView throws if it has any other type.
        target.rlWxPayBtn = Utils.castView(view, R.id.rl_wx_pay_btn,"field 'rlWxPayBtn'",LinearLayout.class);
        view2131297063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ivZhiFuBaoIcon = Utils.findRequiredViewAsType(source, R.id.iv_zhi_fu_bao_icon,"field 'ivZhiFuBaoIcon'",ImageView.class);

        view = Utils.findRequiredView(source, R.id.rl_zhi_fu_bao_pay_btn,"field 'rlZhiFuBaoPayBtn' and method 'onViewClicked'");
        // Has the same LinearLayout requirement as rl_wx_pay_btn above.
        target.rlZhiFuBaoPayBtn = Utils.castView(view, R.id.rl_zhi_fu_bao_pay_btn,"field 'rlZhiFuBaoPayBtn'",LinearLayout.class);
        view2131297045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // This image view is both a stored field and a click target, so taps on it reach
        // onViewClicked just as the buttons do.
        view = Utils.findRequiredView(source, R.id.iv_check_xie_yi,"field 'ivCheckXieYi' and method 'onViewClicked'");
        target.ivCheckXieYi = Utils.castView(view, R.id.iv_check_xie_yi,"field 'ivCheckXieYi'",ImageView.class);
        view2131296534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_buy_xie_yi_btn,"field 'tvBuyXieYiBtn' and method 'onViewClicked'");
        target.tvBuyXieYiBtn = Utils.castView(view, R.id.tv_buy_xie_yi_btn,"field 'tvBuyXieYiBtn'",TextView.class);
        view2131296506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price,"field 'tvBottomPrice'",TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_go_buy_btn,"field 'tvGoBuyBtn' and method 'onViewClicked'");
        target.tvGoBuyBtn = Utils.castView(view, R.id.tv_go_buy_btn,"field 'tvGoBuyBtn'",TextView.class);
        view2131296487 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // llAddress and the three text views after it are stored without listeners; only the
        // change button below responds to taps.
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address,"field 'llAddress'",LinearLayout.class);
        target.tvShouHuoName = Utils.findRequiredViewAsType(source, R.id.tv_shou_huo_name,"field 'tvShouHuoName'",TextView.class);
        target.tvLxrPhone = Utils.findRequiredViewAsType(source, R.id.tv_lxr_phone,"field 'tvLxrPhone'",TextView.class);
        target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info,"field 'tvAddressInfo'",TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_address_change_btn,"field 'rlAddressChangeBtn' and method 'onViewClicked'");
        // Unlike the two pay rows, this rl_ id must resolve to a RelativeLayout.
        target.rlAddressChangeBtn = Utils.castView(view, R.id.rl_address_change_btn,"field 'rlAddressChangeBtn'",RelativeLayout.class);
        view2131296536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title,"field 'tvShopTitle'",TextView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price,"field 'tvShopPrice'",TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc,"field 'tvDesc'",TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_you_hui_quan_btn,"field 'tvYouHuiQuanBtn' and method 'onViewClicked'");
        target.tvYouHuiQuanBtn = Utils.castView(view, R.id.tv_you_hui_quan_btn,"field 'tvYouHuiQuanBtn'",TextView.class);
        view2131297082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // tv_pay_xie_yi and iv_pay_xie_yi, bound next, are separate clickable views, each with its
        // own kept reference and listener.
        view = Utils.findRequiredView(source, R.id.tv_pay_xie_yi,"field 'tvPayXieYi' and method 'onViewClicked'");
        target.tvPayXieYi = Utils.castView(view, R.id.tv_pay_xie_yi,"field 'tvPayXieYi'",TextView.class);
        view2131297074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_pay_xie_yi,"field 'ivPayXieYi' and method 'onViewClicked'");
        target.ivPayXieYi = Utils.castView(view, R.id.iv_pay_xie_yi,"field 'ivPayXieYi'",ImageView.class);
        view2131296471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // tvTatalPrice is a separate field and id from tvTotalPrice above, and both are bound.
        target.tvTatalPrice = Utils.findRequiredViewAsType(source, R.id.tv_tatal_price,"field 'tvTatalPrice'",TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_ti_jiao_order_btn,"field 'tvTiJiaoOrderBtn' and method 'onViewClicked'");
        target.tvTiJiaoOrderBtn = Utils.castView(view, R.id.tv_ti_jiao_order_btn,"field 'tvTiJiaoOrderBtn'",TextView.class);
        view2131297094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.etBaoKaoName = Utils.findRequiredViewAsType(source, R.id.et_bao_kao_name,"field 'etBaoKaoName'",EditText.class);
        target.etBaoKaoPhone = Utils.findRequiredViewAsType(source, R.id.et_bao_kao_phone,"field 'etBaoKaoPhone'",EditText.class);

        // This is the last clickable view that also has a field; after it come only tvZhiFuBao and
        // the field-less rl_add_address_btn.
        view = Utils.findRequiredView(source, R.id.tv_select_bao_kao_di,"field 'tvSelectBaoKaoDi' and method 'onViewClicked'");
        target.tvSelectBaoKaoDi = Utils.castView(view, R.id.tv_select_bao_kao_di,"field 'tvSelectBaoKaoDi'",TextView.class);
        view2131297073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvZhiFuBao = Utils.findRequiredViewAsType(source, R.id.tv_zhi_fu_bao,"field 'tvZhiFuBao'",TextView.class);

        // This view has no activity field, only a listener, so unbind clears only the reference
        // kept here.
        view = Utils.findRequiredView(source, R.id.rl_add_address_btn,"method 'onViewClicked'");
        view2131296482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


    }

    @Override
    public void unbind(){
        // Reads target into a local before clearing it, so the fields can still be nulled after
        // this.target is set to null.
        ConfirmOrderActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind call throws above.
        this.target = null;

        // Nulling each field lets the activity drop its view references; any use of these fields
        // after unbind finds null.
        target.llBackBtn = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvKeChengPrice = null;
        target.tvTotalPrice = null;
        target.etName = null;
        target.tvPhone = null;
        target.tvZhanWei = null;
        target.etPhone = null;
        target.tvAddress = null;
        target.tvSelectDiZhi = null;
        target.etXiangXiDiZhi = null;
        target.rlWxPayBtn = null;
        target.ivZhiFuBaoIcon = null;
        target.rlZhiFuBaoPayBtn = null;
        target.ivCheckXieYi = null;
        target.tvBuyXieYiBtn = null;
        target.tvBottomPrice = null;
        target.tvGoBuyBtn = null;
        target.llAddress = null;
        target.tvShouHuoName = null;
        target.tvLxrPhone = null;
        target.tvAddressInfo = null;
        target.rlAddressChangeBtn = null;
        target.tvShopTitle = null;
        target.tvShopPrice = null;
        target.tvDesc = null;
        target.tvYouHuiQuanBtn = null;
        target.tvPayXieYi = null;
        target.ivPayXieYi = null;
        target.tvTatalPrice = null;
        target.tvTiJiaoOrderBtn = null;
        target.etBaoKaoName = null;
        target.etBaoKaoPhone = null;
        target.tvSelectBaoKaoDi = null;
        target.tvZhiFuBao = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners that capture the activity.
        view2131296814.setOnClickListener(null);
        view2131296814 = null;
        view2131297085.setOnClickListener(null);
        view2131297085 = null;
        view2131297063.setOnClickListener(null);
        view2131297063 = null;
        view2131297045.setOnClickListener(null);
        view2131297045 = null;
        view2131296534.setOnClickListener(null);
        view2131296534 = null;
        view2131296506.setOnClickListener(null);
        view2131296506 = null;
        view2131296487.setOnClickListener(null);
        view2131296487 = null;
        view2131296536.setOnClickListener(null);
        view2131296536 = null;
        view2131297082.setOnClickListener(null);
        view2131297082 = null;
        view2131297074.setOnClickListener(null);
        view2131297074 = null;
        view2131296471.setOnClickListener(null);
        view2131296471 = null;
        view2131297094.setOnClickListener(null);
        view2131297094 = null;
        view2131297073.setOnClickListener(null);
        view2131297073 = null;
        view2131296482.setOnClickListener(null);
        view2131296482 = null;
    }
}
