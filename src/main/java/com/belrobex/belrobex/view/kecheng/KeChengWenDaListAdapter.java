/*
 * Lists course questions with their answers and creation times, one row per bean in list.
 * onCreateViewHolder inflates a row, and its ViewHolder binds the four views through ButterKnife.
 * onBindViewHolder fills these views from the bean at the row's position. setData swaps the list
 * without notifying the view, so a notify call must follow for the rows to change.
 */
package com.belrobex.belrobex.view.kecheng;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengWenDaListBean;

import java.util.List;

public class KeChengWenDaListAdapter extends RecyclerView.Adapter<KeChengWenDaListAdapter.ViewHolder> {

    Context context;
    List<KeChengWenDaListBean.DataBean> list;

    public KeChengWenDaListAdapter(Context context, List<KeChengWenDaListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<KeChengWenDaListBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_ke_cheng_wen_da_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //问题
        holder.tvWenTi.setText(list.get(position).getTitle());

        //回答
        if (!list.get(position).getReply().isEmpty()) {
            holder.tvHuiDa.setText(list.get(position).getReply());
        } else {
            holder.tvHuiDa.setText("暂未回答");
        }

        //时间
        holder.tvTime.setText("" + list.get(position).getCreate_time());


        // Only the last row hides its divider. With three items, position 2 gets GONE and
        // positions 0 and 1 get VISIBLE. Both branches set the state because holders are recycled
        // between positions.
        if (list.size() - 1 == position) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the current list, so the list passed in must not be null.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_wen_ti)
        TextView tvWenTi;
        @BindView(R.id.tv_hui_da)
        TextView tvHuiDa;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
