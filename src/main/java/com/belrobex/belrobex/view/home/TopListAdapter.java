/*
 * Renders a ranked list, one row per element of the supplied list. Each row has a position badge,
 * a Glide-loaded logo, the type text as title, a price and a count line. Taps on the info button
 * go to a registered listener with the row position and the entry's getZuke_id() value. Data
 * arrives through the constructor or getData, and the callback through setOnItemInfoClickListener;
 * onBindViewHolder reads both.
 */
package com.belrobex.belrobex.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.home.TopBean;

import java.util.List;

public class TopListAdapter extends RecyclerView.Adapter<TopListAdapter.ViewHolder> {
    Context context;
    List<TopBean.DataBean> list;
    public TopListAdapter(Context context,List<TopBean.DataBean> list){
        this.context=context;
        this.list = list;
    }
    /**
     * Replaces the list reference only, so the caller must notify the adapter afterwards for the
     * row count and contents to follow the new list.
     */
    public void getData(List<TopBean.DataBean> list){
        this.list=list;
    }
    @NonNull
    @Override
    public TopListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_home_pai_hang,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopListAdapter.ViewHolder holder, final int position) {
        // Positions 0 through 9 each map to their own badge image; for any higher position the
        // badge image is cleared.
        if (position==0){
            holder.ivPaiHangNum.setImageResource(R.mipmap.pai_hang_yi);
        }
        if (position==1){
            holder.ivPaiHangNum.setImageResource(R.mipmap.pai_hang_2);
        }
        if (position==2){
            holder.ivPaiHangNum.setImageResource(R.mipmap.pai_hang_san);
        }
        if (position==3){
            holder.ivPaiHangNum.setImageResource(R.mipmap.pai_hang_4);
        }
        if (position==4){
            holder.ivPaiHangNum.setImageResource(R.mipmap.pai_hang_5);
        }
        if (position==5){
            holder.ivPaiHangNum.setImageResource(R.mipmap.pai_hang_6);
        }
        if (position==6){
            holder.ivPaiHangNum.setImageResource(R.mipmap.pai_hang_7);
        }
        if (position==7){
            holder.ivPaiHangNum.setImageResource(R.mipmap.pai_hang_8);
        }
        if (position==8){
            holder.ivPaiHangNum.setImageResource(R.mipmap.pai_hang_9);
        }
        if (position==9){
            holder.ivPaiHangNum.setImageResource(R.mipmap.pai_hang_10);
        }
        // Clearing is needed because holders are recycled: a holder last bound at position 2 and
        // reused at position 12 would otherwise still show position 2's badge.
        if (position>9){
            holder.ivPaiHangNum.setImageDrawable(null);
        }
        // Glide loading into the same ImageView cancels any earlier request for it, so a recycled
        // row does not end up with a previous entry's logo.
        Glide.with(context).load(list.get(position).getZu_pic()).into(holder.ivLogo);
        // The title shows getType(), not a name field, and the price is prefixed with a yuan sign,
        // so 128 becomes ￥128.
        holder.tvTitle.setText(list.get(position).getType());
        holder.tvPrice.setText("￥"+list.get(position).getPrice());
        // The count is followed by the zi_xun string resource, which is resolved from the
        // adapter's context on every bind.
        holder.tvDesc.setText(list.get(position).getNum()+context.getResources().getString(R.string.zi_xun));
        // A plain OnClickListener passes on every tap. The position is fixed at bind time while
        // list is read when the tap happens, so the id comes from whatever list the adapter holds
        // at that moment.
        holder.llInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemInfoClickListener.setOnItemInfoClickListener(position,list.get(position).getZuke_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pai_hang_num)
        ImageView ivPaiHangNum;
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.ll_info_btn)
        LinearLayout llInfoBtn;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    TopListAdapter.OnItemInfoClickListener onItemInfoClickListener;
    public interface OnItemInfoClickListener{
        void setOnItemInfoClickListener(int position,String id);
    }

    public void setOnItemInfoClickListener(TopListAdapter.OnItemInfoClickListener onItemInfoClickListener) {
        this.onItemInfoClickListener = onItemInfoClickListener;
    }
}
