/*
 * Displays article search results, one row per list element with a title, category name and add
 * time, and hands a tap on the info container to the registered listener with the position and the
 * article's getId() value. The list is set through the constructor or getData, and the callback
 * through setOnItemInfoClickListener.
 */
package com.belrobex.belrobex.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.home.SearchBean;

import java.util.List;

public class ZiXunSearchAdapter extends RecyclerView.Adapter<ZiXunSearchAdapter.ViewHolder> {
    Context context;
    List<SearchBean.DataBean.ArticleBean> list;

    public ZiXunSearchAdapter(Context context, List<SearchBean.DataBean.ArticleBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Changes the list reference only, so callers must notify the adapter for the count and rows
     * to reflect the new results.
     */
    public void getData(List<SearchBean.DataBean.ArticleBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ZiXunSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_zi_xun_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ZiXunSearchAdapter.ViewHolder holder, final int position) {
        // Each value is fetched again with list.get(position), so every bind does three lookups on
        // the current list.
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvCateName.setText(list.get(position).getCate_name());
        holder.tvData.setText(list.get(position).getAdd_time());
        // A plain OnClickListener forwards every tap. The position is the one captured at bind
        // time, while list is read when the tap happens.
        holder.llBtnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemInfoClickListener.setOnItemInfoClickListener(position,list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list's size, so an empty result list shows no rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_cate_name)
        TextView tvCateName;
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_btn_info)
        LinearLayout llBtnInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    ZiXunSearchAdapter.OnItemInfoClickListener onItemInfoClickListener;

    public interface OnItemInfoClickListener{
        void setOnItemInfoClickListener(int position,String id);
    }

    public void setOnItemInfoClickListener(ZiXunSearchAdapter.OnItemInfoClickListener onItemInfoClickListener) {
        this.onItemInfoClickListener = onItemInfoClickListener;
    }
}
