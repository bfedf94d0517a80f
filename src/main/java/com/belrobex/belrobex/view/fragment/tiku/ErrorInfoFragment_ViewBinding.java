/*
 * Connects an ErrorInfoFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id under the given root and stores it in the matching
 * field of the fragment. unbind clears those same fields and detaches the binding from the
 * fragment. The constructor needs a view tree that already contains every listed id, and unbind
 * may be called only once per binding.
 */
package com.belrobex.belrobex.view.fragment.tiku;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this one object and release every
 * bound view through a single call.
 */
public class ErrorInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs; null afterwards marks the binding as spent.
     */
    private ErrorInfoFragment target;

    /**
     * Fills 41 view fields in one pass. findRequiredViewAsType throws an exception naming the
     * field when the id is missing under source or the view has another type. A layout change that
     * drops or retypes any of these views therefore stops binding here instead of leaving a null
     * field.
     */
    public ErrorInfoFragment_ViewBinding(ErrorInfoFragment target, View source) {
        this.target = target;

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each of the five option rows, A to E, binds the same group of five views (tvX, llYuanX,
        // ivOptionX, tvOptionX, llX). Adding or removing a view in one row means editing this
        // group and the matching lines in unbind.
        target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
        target.llYuanA = Utils.findRequiredViewAsType(source, R.id.ll_yuan_a, "field 'llYuanA'", LinearLayout.class);
        target.ivOptionA = Utils.findRequiredViewAsType(source, R.id.iv_option_a, "field 'ivOptionA'", ImageView.class);
        target.tvOptionA = Utils.findRequiredViewAsType(source, R.id.tv_option_a, "field 'tvOptionA'", TextView.class);
        target.llA = Utils.findRequiredViewAsType(source, R.id.ll_a, "field 'llA'", LinearLayout.class);
        target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
        target.llYuanB = Utils.findRequiredViewAsType(source, R.id.ll_yuan_b, "field 'llYuanB'", LinearLayout.class);
        target.ivOptionB = Utils.findRequiredViewAsType(source, R.id.iv_option_b, "field 'ivOptionB'", ImageView.class);
        target.tvOptionB = Utils.findRequiredViewAsType(source, R.id.tv_option_b, "field 'tvOptionB'", TextView.class);
        target.llB = Utils.findRequiredViewAsType(source, R.id.ll_b, "field 'llB'", LinearLayout.class);
        target.tvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tvC'", TextView.class);
        target.llYuanC = Utils.findRequiredViewAsType(source, R.id.ll_yuan_c, "field 'llYuanC'", LinearLayout.class);
        target.ivOptionC = Utils.findRequiredViewAsType(source, R.id.iv_option_c, "field 'ivOptionC'", ImageView.class);
        target.tvOptionC = Utils.findRequiredViewAsType(source, R.id.tv_option_c, "field 'tvOptionC'", TextView.class);
        target.llC = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'llC'", LinearLayout.class);
        target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
        target.llYuanD = Utils.findRequiredViewAsType(source, R.id.ll_yuan_d, "field 'llYuanD'", LinearLayout.class);
        target.ivOptionD = Utils.findRequiredViewAsType(source, R.id.iv_option_d, "field 'ivOptionD'", ImageView.class);
        target.tvOptionD = Utils.findRequiredViewAsType(source, R.id.tv_option_d, "field 'tvOptionD'", TextView.class);
        target.llD = Utils.findRequiredViewAsType(source, R.id.ll_d, "field 'llD'", LinearLayout.class);
        target.tvE = Utils.findRequiredViewAsType(source, R.id.tv_e, "field 'tvE'", TextView.class);
        target.llYuanE = Utils.findRequiredViewAsType(source, R.id.ll_yuan_e, "field 'llYuanE'", LinearLayout.class);
        target.ivOptionE = Utils.findRequiredViewAsType(source, R.id.iv_option_e, "field 'ivOptionE'", ImageView.class);
        target.tvOptionE = Utils.findRequiredViewAsType(source, R.id.tv_option_e, "field 'tvOptionE'", TextView.class);
        target.llE = Utils.findRequiredViewAsType(source, R.id.ll_e, "field 'llE'", LinearLayout.class);
        // From here on the fields are single views rather than per-row groups. Each one still
        // needs a matching null assignment in unbind.
        target.tvDaAnJieXi = Utils.findRequiredViewAsType(source, R.id.tv_da_an_jie_xi, "field 'tvDaAnJieXi'", TextView.class);
        target.tvZhengQueDaAn = Utils.findRequiredViewAsType(source, R.id.tv_zheng_que_da_an, "field 'tvZhengQueDaAn'", TextView.class);
        target.tvDaAn = Utils.findRequiredViewAsType(source, R.id.tv_da_an, "field 'tvDaAn'", TextView.class);
        target.tvMyDaAnDesc = Utils.findRequiredViewAsType(source, R.id.tv_my_da_an_desc, "field 'tvMyDaAnDesc'", TextView.class);
        target.tvMyDaAn = Utils.findRequiredViewAsType(source, R.id.tv_my_da_an, "field 'tvMyDaAn'", TextView.class);
        target.llDaAnLayout = Utils.findRequiredViewAsType(source, R.id.ll_da_an_layout, "field 'llDaAnLayout'", LinearLayout.class);
        target.tvJieXiDesc = Utils.findRequiredViewAsType(source, R.id.tv_jie_xi_desc, "field 'tvJieXiDesc'", TextView.class);
        target.tvJieXi = Utils.findRequiredViewAsType(source, R.id.tv_jie_xi, "field 'tvJieXi'", TextView.class);
        target.ivJieXiImg = Utils.findRequiredViewAsType(source, R.id.iv_jie_xi_img, "field 'ivJieXiImg'", ImageView.class);
        target.llJieXi = Utils.findRequiredViewAsType(source, R.id.ll_jie_xi, "field 'llJieXi'", LinearLayout.class);
        target.ivXiaoBtn = Utils.findRequiredViewAsType(source, R.id.iv_xiao_btn, "field 'ivXiaoBtn'", ImageView.class);
        target.ivZhongBtn = Utils.findRequiredViewAsType(source, R.id.iv_zhong_btn, "field 'ivZhongBtn'", ImageView.class);
        target.ivDaBtn = Utils.findRequiredViewAsType(source, R.id.iv_da_btn, "field 'ivDaBtn'", ImageView.class);
        target.llZiHaoSet = Utils.findRequiredViewAsType(source, R.id.ll_zi_hao_set, "field 'llZiHaoSet'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local first, so the fragment's fields can still be cleared after
        // this.target is reset.
        ErrorInfoFragment target = this.target;
        // A second call finds target already null and throws, so each binding must be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the view tree, so the views can
        // be collected even if the fragment object lives on. Any later use of these fields in the
        // fragment sees null.
        target.tvType = null;
        target.tvTitle = null;
        target.tvA = null;
        target.llYuanA = null;
        target.ivOptionA = null;
        target.tvOptionA = null;
        target.llA = null;
        target.tvB = null;
        target.llYuanB = null;
        target.ivOptionB = null;
        target.tvOptionB = null;
        target.llB = null;
        target.tvC = null;
        target.llYuanC = null;
        target.ivOptionC = null;
        target.tvOptionC = null;
        target.llC = null;
        target.tvD = null;
        target.llYuanD = null;
        target.ivOptionD = null;
        target.tvOptionD = null;
        target.llD = null;
        target.tvE = null;
        target.llYuanE = null;
        target.ivOptionE = null;
        target.tvOptionE = null;
        target.llE = null;
        target.tvDaAnJieXi = null;
        target.tvZhengQueDaAn = null;
        target.tvDaAn = null;
        target.tvMyDaAnDesc = null;
        target.tvMyDaAn = null;
        target.llDaAnLayout = null;
        target.tvJieXiDesc = null;
        target.tvJieXi = null;
        target.ivJieXiImg = null;
        target.llJieXi = null;
        target.ivXiaoBtn = null;
        target.ivZhongBtn = null;
        target.ivDaBtn = null;
        target.llZiHaoSet = null;
    }
}
