/*
 * Lists the user's courses and reports the tapped course's kecheng_id. The owner supplies the
 * list, swaps it through getData and registers an OnItemClickListener. Binding loads the cover
 * with Glide, sets the type and name, and hides the price view that the shared row layout
 * contains.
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
import com.belrobex.belrobex.model.me.MyKeChengListBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

/**
 * The user's bought courses: cover, type and name; a tap passes the course id.
 */
public class MyKeChengListAdapter extends RecyclerView.Adapter<MyKeChengListAdapter.ViewHolder> {
    Context context;
    List<MyKeChengListBean.DataBean> list;
    OnItemClickListener onItemClickListener;

    public MyKeChengListAdapter(Context context, List<MyKeChengListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the reference without notifying, so the owner must call a notify method.
     */
    public void getData(List<MyKeChengListBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // MyShouCangListAdapter inflates the same layout and fills its tv_price, which this list
        // hides.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_my_ke_cheng_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getZu_pic()).into(holder.ivLogo);
        holder.tvType.setText(list.get(position).getType());
        holder.tvName.setText(list.get(position).getName());
        // The price view is hidden on every bind, and nothing in this adapter shows it again.
        holder.tvPrice.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Reads kecheng_id at tap time for the bind-time position. The listener must be
                // set first, because a null field throws NullPointerException.
                onItemClickListener.setOnItemClickListener(position, list.get(position).getKecheng_id());
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws NullPointerException; an empty one shows no rows.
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

    public interface OnItemClickListener {
        /**
         * kecheng_id receives the bean's getKecheng_id value.
         */
        void setOnItemClickListener(int position, String kecheng_id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
