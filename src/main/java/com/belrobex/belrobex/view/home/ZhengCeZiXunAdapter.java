/*
 * Lists items, one row per list element showing a title and an add time, and reports a tap on a
 * row's container to the registered callback with the position and the item's getId() value. The
 * list comes from the constructor or getData, and the callback from setOnClickListener.
 */
package com.belrobex.belrobex.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.home.ZhengCeZiXunBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

public class ZhengCeZiXunAdapter extends RecyclerView.Adapter<ZhengCeZiXunAdapter.ViewHolder> {
    Context context;
    List<ZhengCeZiXunBean.DataBean> list;
    public ZhengCeZiXunAdapter(Context context,List<ZhengCeZiXunBean.DataBean> list){
        this.context=context;
        this.list = list;
    }
    /**
     * Assigns the new list without notifying RecyclerView, so callers follow it with a notify call
     * to make the visible rows match.
     */
    public void getData(List<ZhengCeZiXunBean.DataBean> list){
        this.list=list;
    }
    @NonNull
    @Override
    public ZhengCeZiXunAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_zheng_ce_zi_xun,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ZhengCeZiXunAdapter.ViewHolder holder,final int position) {
        // Binding here is just two setText calls, and both values are shown exactly as the bean
        // returns them, with no formatting of the time.
        holder.tvAddTime.setText(list.get(position).getAdd_time());
        holder.tvTitle.setText(list.get(position).getTitle());
        // The container listener is replaced on every bind so a recycled row reports its current
        // position; taps routed to onFastClick do nothing because that body is empty.
        holder.rlBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                onClickListener.setOnNewsInfoClickListener(position,list.get(position).getId());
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
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_add_time)
        TextView tvAddTime;
        @BindView(R.id.rl_btn)
        RelativeLayout rlBtn;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    ZhengCeZiXunAdapter.OnClickListener onClickListener;
    public interface OnClickListener{
        void setOnNewsInfoClickListener(int position,String newsId);
    }
    public  void setOnClickListener(ZhengCeZiXunAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
