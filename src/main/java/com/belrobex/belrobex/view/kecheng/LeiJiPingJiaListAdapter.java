/*
 * Shows one course's evaluations, turning each numeric star rating into a row of star characters.
 * The owner supplies the list and swaps it through getData. Binding loads the avatar with Glide,
 * fills the text fields and builds the star string. Nothing in this list reacts to taps.
 */
package com.belrobex.belrobex.view.kecheng;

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
import com.belrobex.belrobex.model.kecheng.LeiJiPingJiaListBean;

import java.util.List;

/**
 * Evaluations of one course: avatar, nickname, stars, content and time.
 */
public class LeiJiPingJiaListAdapter extends RecyclerView.Adapter<LeiJiPingJiaListAdapter.ViewHolder> {
    Context context;
    List<LeiJiPingJiaListBean.DataBean> list;

    public LeiJiPingJiaListAdapter(Context context, List<LeiJiPingJiaListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the reference only, so the owner must call a notify method for the rows to change.
     */
    public void getData(List<LeiJiPingJiaListBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_lei_ji_ping_jia_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bean is read once and reused for every field below.
        LeiJiPingJiaListBean.DataBean bean = list.get(position);
        Glide.with(context).load(bean.getHead_pic()).into(holder.ivHead);
        holder.tvName.setText(bean.getNickname());
        // Starts as an empty string, so any rating that fails to parse leaves the star view empty.
        String stars = "";
        try {
            // The star value is parsed as an int: "3" gives three ★ characters. A value of "0" or
            // a negative number gives none. A non-number or null makes Integer.parseInt throw
            // NumberFormatException before any star is added.
            for (int i = 0; i < Integer.parseInt(bean.getStar()); i++) {
                stars += "★";
            }
        } catch (NumberFormatException e) {
            // The failure is only printed, and binding goes on with the stars still empty.
            e.printStackTrace();
        }
        // The star text is set on every bind, so a recycled row never keeps the previous row's
        // stars.
        holder.tvStar.setText(stars);
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getCreate_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvStar;
        TextView tvContent;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStar = itemView.findViewById(R.id.tv_star);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
