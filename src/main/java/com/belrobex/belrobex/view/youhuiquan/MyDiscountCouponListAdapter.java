/*
 * Reuses the parent adapter's row binding for the unused coupons and turns each row's button into
 * a use button; a tap hands the row's position, coupon id and coupon value to the listener the
 * screen registers through setOnItemYouHuiListener.
 */
package com.belrobex.belrobex.view.youhuiquan;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belrobex.belrobex.model.kecheng.KeYongYouHuiBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

/**
 * Coupons usable for an order: the unused coupons' rows, where "使用" passes the coupon id and value.
 */
public class MyDiscountCouponListAdapter extends DiscountCouponListAdapter {
    /**
     * Receives the chosen coupon; it is set by setOnItemYouHuiListener and read only when a row's
     * button is tapped.
     */
    OnItemYouHuiListener onItemYouHuiListener;

    public MyDiscountCouponListAdapter(Context context, List<KeYongYouHuiBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The parent fills the row first, and the button text and click handler below are applied
        // after it.
        super.onBindViewHolder(holder, position);
        holder.tvBtn.setText("使用");
        holder.tvBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The list is read at tap time with the bound position, so the id and value come
                // from the item at that index when the tap happens.
                onItemYouHuiListener.setOnItemYouHuiListener(position, list.get(position).getCoupon_id(), list.get(position).getCoupon_value());
            }
        });
    }

    public interface OnItemYouHuiListener {
        void setOnItemYouHuiListener(int position, String coupon_id, String coupon_value);
    }

    public void setOnItemYouHuiListener(OnItemYouHuiListener onItemYouHuiListener) {
        this.onItemYouHuiListener = onItemYouHuiListener;
    }
}
