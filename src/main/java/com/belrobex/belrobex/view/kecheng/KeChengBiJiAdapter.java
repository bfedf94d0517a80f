/*
 * Shows one course's notes as read-only rows, with no click handling. The owner passes the list in
 * and replaces it through setData. Each bind copies three strings from the bean. The holder hides
 * the row's chapter and delete views once, when it is created.
 */
package com.belrobex.belrobex.view.kecheng;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengBijiListBean;

import java.util.List;

/**
 * Notes of one course, in the note record row: lesson name, note and time (no delete here).
 */
public class KeChengBiJiAdapter extends RecyclerView.Adapter<KeChengBiJiAdapter.ViewHolder> {
    Context context;
    List<KeChengBijiListBean.DataBean> list;

    public KeChengBiJiAdapter(Context context, List<KeChengBijiListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only the reference changes, so a notify call must follow for the rows to redraw.
     */
    public void setData(List<KeChengBijiListBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bi_ji_ji_lu_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The name, notes and create_time are shown exactly as received, with no formatting.
        holder.tvTitle.setText(list.get(position).getName());
        holder.tvContent.setText(list.get(position).getNotes());
        holder.tvTime.setText(list.get(position).getCreate_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            // Hiding these views once per holder is enough, because onBindViewHolder never changes
            // their visibility.
            itemView.findViewById(R.id.tv_zhang_jie).setVisibility(View.GONE);
            // With the delete container gone, the row offers no action.
            itemView.findViewById(R.id.ll_del_btn).setVisibility(View.GONE);
        }
    }
}
