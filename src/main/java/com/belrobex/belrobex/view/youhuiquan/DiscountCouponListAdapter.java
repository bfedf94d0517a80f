/*
 * Binds unused coupons to rows and reports taps on each row's button by position only. The owner
 * sets the list, swaps it through getData and registers an OnItemClickListener. Binding formats
 * the value and the expiry text and sets the button label. The owner then uses the reported
 * position to look up the coupon.
 */
package com.belrobex.belrobex.view.youhuiquan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeYongYouHuiBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

/**
 * Unused coupons: value, title and expiry date; the "去使用" text leads to the courses.
 */
public class DiscountCouponListAdapter extends RecyclerView.Adapter<DiscountCouponListAdapter.ViewHolder> {
    Context context;
    List<KeYongYouHuiBean.DataBean> list;
    OnItemClickListener onItemClickListener;

    public DiscountCouponListAdapter(Context context, List<KeYongYouHuiBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the reference only, so the owner must call a notify method.
     */
    public void getData(List<KeYongYouHuiBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_discount_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Adds the yuan prefix to the coupon value, so 20 shows as ￥20.
        holder.tvPrice.setText("￥" + list.get(position).getCoupon_value());
        holder.tvTitle.setText(list.get(position).getTitle());
        // end_time is appended exactly as received after the fixed validity prefix.
        holder.tvTime.setText("有效期至" + list.get(position).getEnd_time());
        // The label is set on every bind, replacing whatever text the layout defines.
        holder.tvBtn.setText("去使用");
        // Only the button is clickable; the rest of the row has no handler.
        holder.tvBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Passes only the position, so the owner's list must hold the same order as this
                // adapter's. The listener must be set first, because a null field throws
                // NullPointerException.
                onItemClickListener.setOnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws NullPointerException; an empty one shows no coupons.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPrice;
        TextView tvTitle;
        TextView tvTime;
        TextView tvBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvBtn = itemView.findViewById(R.id.tv_btn);
        }
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
