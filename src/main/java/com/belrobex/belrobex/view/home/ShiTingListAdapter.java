/*
 * Shows audition items in a RecyclerView, one row per list entry with an image, name, price and
 * count line, and reports a tap on the image to a registered listener with the row's position and
 * the item's getZuke_id() value. The caller supplies the list at construction or through getData,
 * and registers the callback through setOnItemClickListener. The inner ViewHolder binds its views
 * through ButterKnife when each row is inflated.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.home.HomeBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

public class ShiTingListAdapter extends RecyclerView.Adapter<ShiTingListAdapter.ViewHolder> {
    Context context;

    List<HomeBean.DataBean.AuditionBean> auditionBeanList;

    public ShiTingListAdapter(Context context,List<HomeBean.DataBean.AuditionBean> auditionBeanList){
        this.context=context;
        this.auditionBeanList = auditionBeanList;
    }
    /**
     * Only swaps the list reference and does not notify the adapter, so callers follow it with a
     * notify call for the new rows to show.
     */
    public void getData(List<HomeBean.DataBean.AuditionBean> auditionBeanList){
        this.auditionBeanList = auditionBeanList;
    }
    @NonNull
    @Override
    public ShiTingListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_shi_ting_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShiTingListAdapter.ViewHolder holder, final int position) {
        // The image listener is set on every bind rather than in onCreateViewHolder, because a
        // recycled holder must report the position and id of the row it now shows.
        Glide.with(context).load(auditionBeanList.get(position).getZu_pic()).into(holder.auditionImg);
        holder.tvTitle.setText(auditionBeanList.get(position).getName());
        // The price is shown with a yuan sign prefix; for example, a price of 99 displays as ￥99.
        holder.tvPrice.setText("￥"+auditionBeanList.get(position).getPrice());
        holder.tvBuyNum.setText(auditionBeanList.get(position).getNum()+context.getResources().getString(R.string.zi_xun));
        holder.auditionImg.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                onItemClickListener.setOnItemClickListener(position,auditionBeanList.get(position).getZuke_id());
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    public int getItemCount() {
        return auditionBeanList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.audition_img)
        ImageView auditionImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_buy_num)
        TextView tvBuyNum;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    ShiTingListAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void setOnItemClickListener(int position,String id);
    }

    public void setOnItemClickListener(ShiTingListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



}
