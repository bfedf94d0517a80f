/*
 * Lists expired coupons in a RecyclerView. Each row uses the shared coupon layout and shows the
 * price, title and end date, with the price and button text greyed. The button shows the word held
 * in state, which a subclass can replace in its constructor before any row is bound. getData swaps
 * the backing list, and the row count follows that list's size.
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

import java.util.List;

/**
 * Expired coupons: value, title and expiry date, marked as expired.
 */
public class OutOfDateDiscountCouponListAdapter extends RecyclerView.Adapter<OutOfDateDiscountCouponListAdapter.ViewHolder> {
    Context context;
    /**
     * Backing list read directly by getItemCount and by every bind, so it must be set before the
     * adapter is attached.
     */
    List<KeYongYouHuiBean.DataBean> list;
    /** The word on each row's button. */
    String state = "已过期";

    public OutOfDateDiscountCouponListAdapter(Context context, List<KeYongYouHuiBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void getData(List<KeYongYouHuiBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_discount_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The price gets a yuan sign in front: a coupon_value of "20" shows as ￥20.
        holder.tvPrice.setText("￥" + list.get(position).getCoupon_value());
        // 0xFF999999 is an opaque grey (alpha FF), the same colour the button text gets below.
        holder.tvPrice.setTextColor(0xFF999999);
        holder.tvTitle.setText(list.get(position).getTitle());
        // The end time follows the words for valid until and is shown as the bean holds it, with
        // no date formatting.
        holder.tvTime.setText("有效期至" + list.get(position).getEnd_time());
        holder.tvBtn.setText(state);
        holder.tvBtn.setTextColor(0xFF999999);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four text views that are looked up once per inflated row, so a bind does not
     * search the view tree again.
     */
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
}
