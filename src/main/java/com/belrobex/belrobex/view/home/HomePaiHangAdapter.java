/*
 * Adapter for a ranked list of top items. The first three positions get a rank image, and every
 * row gets a Glide-loaded picture, a title, a price with a currency sign and a count followed by a
 * string resource. Clicks on llInfoBtn pass the row's zuke_id to a listener. The list is held by
 * reference and changed only through getData, which does not notify.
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
import com.belrobex.belrobex.model.home.HomeBean;

import java.util.List;

public class HomePaiHangAdapter extends RecyclerView.Adapter<HomePaiHangAdapter.ViewHolder> {

    Context context;
    List<HomeBean.DataBean.Top10Bean> list;
    /**
     * Set through setOnItemInfoClickListener; onClick calls it directly, so it has to be set
     * before any row is tapped.
     */
    OnItemInfoClickListener onItemInfoClickListener;
    public HomePaiHangAdapter(Context context, List<HomeBean.DataBean.Top10Bean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the held list without notifying, so the caller follows with a notify call.
     */
    public void getData(List<HomeBean.DataBean.Top10Bean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_home_pai_hang, parent, false));
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        // Only positions 0, 1 and 2 set ivPaiHangNum. Later rows have the image cleared.
        holder.ivPaiHangNum.setImageDrawable(null);
        if (position == 0){
            holder.ivPaiHangNum.setImageResource(R.mipmap.pai_hang_yi);
        }
        if (position == 1){
            holder.ivPaiHangNum.setImageResource(R.mipmap.pai_hang_2);
        }
        if (position == 2){
            holder.ivPaiHangNum.setImageResource(R.mipmap.pai_hang_san);
        }
        Glide.with(context).load(list.get(position).getZu_pic()).into(holder.ivLogo);
        holder.tvTitle.setText(list.get(position).getType());
        // The price gets a leading currency sign; for example, a price of 99 shows as ￥99.
        holder.tvPrice.setText("￥"+list.get(position).getPrice());
        // The count comes first and the zi_xun string resource follows directly, with no space
        // added.
        holder.tvDesc.setText(list.get(position).getNum()+context.getResources().getString(R.string.zi_xun));
        // A new listener is attached on each bind; it keeps the bound position and reads zuke_id
        // from the list when clicked.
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

    /**
     * Receives the tapped row's position and that row's zuke_id.
     */
    public interface OnItemInfoClickListener {
        void setOnItemInfoClickListener(int position, String zuke_id);
    }

    public void setOnItemInfoClickListener(OnItemInfoClickListener onItemInfoClickListener) {
        this.onItemInfoClickListener = onItemInfoClickListener;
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
