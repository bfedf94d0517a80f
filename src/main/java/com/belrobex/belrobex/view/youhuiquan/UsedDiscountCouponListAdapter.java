package com.belrobex.belrobex.view.youhuiquan;

import android.content.Context;

import com.belrobex.belrobex.model.kecheng.KeYongYouHuiBean;

import java.util.List;

/**
 * Used coupons: the rows of the expired ones, marked as used.
 */
public class UsedDiscountCouponListAdapter extends OutOfDateDiscountCouponListAdapter {

    public UsedDiscountCouponListAdapter(Context context, List<KeYongYouHuiBean.DataBean> list) {
        super(context, list);
        state = "已使用";
    }
}
