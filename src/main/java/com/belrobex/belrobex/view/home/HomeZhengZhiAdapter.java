/*
 * Shows article rows from a list held by reference. Each bound row gets the title, the add time
 * and a click handler that reports its position and id to the listener stored by
 * setOnItemInfoClickListener. getData swaps the list reference without notifying the adapter.
 */
package com.belrobex.belrobex.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.home.HomeBean;

import java.util.List;

/**
 * Home list of policy articles: title and add time; a tap passes the article id.
 */
public class HomeZhengZhiAdapter extends RecyclerView.Adapter<HomeZhengZhiAdapter.ViewHolder> {
    Context context;
    List<HomeBean.DataBean.ArticleBean> list;
    OnItemInfoClickListener onItemInfoClickListener;

    public HomeZhengZhiAdapter(Context context, List<HomeBean.DataBean.ArticleBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Rows redraw from the new list only after the adapter is notified.
     */
    public void getData(List<HomeBean.DataBean.ArticleBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_zheng_ce_zi_xun, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvAddTime.setText(list.get(position).getAdd_time());
        // A plain View.OnClickListener has no debounce, so quick repeated taps each reach the
        // listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from list at tap time using the bind-time position, so it comes
                // from whichever list is held when the tap happens, not the one the row was drawn
                // from.
                onItemInfoClickListener.setOnItemInfoClickListener(position, list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAddTime;

        /**
         * Finds the two text views once per holder, so binding only sets text and the click
         * handler.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAddTime = itemView.findViewById(R.id.tv_add_time);
        }
    }

    public interface OnItemInfoClickListener {
        void setOnItemInfoClickListener(int position, String id);
    }

    public void setOnItemInfoClickListener(OnItemInfoClickListener onItemInfoClickListener) {
        this.onItemInfoClickListener = onItemInfoClickListener;
    }
}
