/*
 * Lists favourite courses in the same row layout as MyKeChengListAdapter, here with the price
 * shown, and reports taps through OnClickItemListener. The owner supplies the list and swaps it
 * with getData. Each bind reads the bean at the given position for the cover, type, name and
 * price. A tap reports that bean's kecheng_id.
 */
package com.belrobex.belrobex.view.me;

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
import com.belrobex.belrobex.model.me.KeChengShouCangListBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

/**
 * The user's favourite courses: cover, type, name and price; a tap passes the course id.
 */
public class MyShouCangListAdapter extends RecyclerView.Adapter<MyShouCangListAdapter.ViewHolder> {
    Context context;
    List<KeChengShouCangListBean.DataBean> list;
    OnClickItemListener onClickItemListener;

    public MyShouCangListAdapter(Context context, List<KeChengShouCangListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only the reference changes, so a notify call must follow.
     */
    public void getData(List<KeChengShouCangListBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is shared with MyKeChengListAdapter, but holders are not shared between
        // adapters, so that adapter hiding tv_price does not affect these rows.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_my_ke_cheng_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getZu_pic()).into(holder.ivLogo);
        holder.tvType.setText(list.get(position).getType());
        holder.tvName.setText(list.get(position).getName());
        // Adds the yuan prefix, so a price of 49.9 shows as ￥49.9.
        holder.tvPrice.setText("￥" + list.get(position).getPrice());
        holder.itemView.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Reports kecheng_id for the bind-time position. The listener must be set first,
                // because a null field throws NullPointerException.
                onClickItemListener.setOnClickItemListener(position, list.get(position).getKecheng_id());
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvType;
        TextView tvName;
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvType = itemView.findViewById(R.id.tv_type);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }

    public interface OnClickItemListener {
        /**
         * kecheng_id receives the bean's getKecheng_id value.
         */
        void setOnClickItemListener(int position, String kecheng_id);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
