/*
 * Turns a list of course beans into grid cells and reports taps to the screen that owns the
 * adapter. The owner builds it with a context and a list, registers an OnItemInfoClickListener,
 * and later swaps the list through getData. RecyclerView asks getItemCount for the row count, then
 * inflates cells in onCreateViewHolder and fills them in onBindViewHolder. Each cell's fields are
 * read directly from the list at the given position.
 */
package com.belrobex.belrobex.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.home.HomeBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

/**
 * Home grid of hot courses (and, through HomeVipCourseAdapter, of VIP courses): cover, name, price
 * and sign-up count; a tap passes the course id.
 */
public class HotCourseAdapter extends RecyclerView.Adapter<HotCourseAdapter.ViewHolder> {
    Context context;
    /**
     * The wildcard accepts a list of any AuditionBean subtype. Through this reference the list can
     * only be read, never added to.
     */
    List<? extends HomeBean.DataBean.AuditionBean> list;
    OnItemInfoClickListener onItemInfoClickListener;

    public HotCourseAdapter(Context context, List<? extends HomeBean.DataBean.AuditionBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only the reference is swapped and nothing is notified, so the caller must call a notify
     * method afterwards or the cells keep their old data.
     */
    public void getData(List<? extends HomeBean.DataBean.AuditionBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_shi_ting_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Glide loads the cover asynchronously into the recycled ImageView, so a reused cell shows
        // the new item's cover once the load finishes.
        Glide.with(context).load(list.get(position).getZu_pic()).into(holder.auditionImg);
        holder.tvTitle.setText(list.get(position).getName());
        // The price is prefixed with the yuan sign, so a price of 199 shows as ￥199.
        holder.tvPrice.setText("￥" + list.get(position).getPrice());
        // The count is followed by the zi_xun string resource, so a count of 35 shows as 35
        // followed by that text.
        holder.tvBuyNum.setText(list.get(position).getNum() + context.getResources().getString(R.string.zi_xun));
        holder.itemView.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The bind-time position selects the bean whose zuke_id is reported. The listener
                // must be registered before any tap, because a null field throws
                // NullPointerException here.
                onItemInfoClickListener.setOnItemInfoClickListener(position, list.get(position).getZuke_id());
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cells. A null list throws NullPointerException here.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView auditionImg;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvBuyNum;

        public ViewHolder(View itemView) {
            super(itemView);
            auditionImg = itemView.findViewById(R.id.audition_img);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvBuyNum = itemView.findViewById(R.id.tv_buy_num);
        }
    }

    public interface OnItemInfoClickListener {
        void setOnItemInfoClickListener(int position, String id);
    }

    public void setOnItemInfoClickListener(OnItemInfoClickListener onItemInfoClickListener) {
        this.onItemInfoClickListener = onItemInfoClickListener;
    }
}
