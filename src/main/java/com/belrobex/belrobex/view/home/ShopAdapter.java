/*
 * Shows a fixed set of four shortcut cells, each an icon and a label taken by position from two
 * parallel arrays, and forwards a tap on a cell to a registered callback with only its position.
 * No data comes from outside; the context is used only for inflation and Glide loading.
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
import com.belrobex.belrobex.utils.CustomClickListener;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {
    Context context;
    /**
     * Icons and labels pair by index, so the two arrays must keep the same length and order.
     * getItemCount uses imgList.length, and position 3, for instance, shows the fourth icon with
     * the fourth label.
     */
    int[] imgList={R.mipmap.new_zi_xun,R.mipmap.new_ke_cheng,R.mipmap.new_lianxi,R.mipmap.new_shiting};
    String[] titleList={"政策资讯","课程中心","试题练习","免费试听"};
    public ShopAdapter(Context context){
        this.context=context;
    }
    @NonNull
    @Override
    public ShopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_test,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShopAdapter.ViewHolder holder, final int position) {
        Glide.with(context).load(imgList[position]).into(holder.ivTest);
        holder.tvtitle.setText(titleList[position]);
        holder.llBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The listener receives the position alone, so it must map 0 to 3 onto the
                // matching entries itself; taps routed to onFastClick do nothing.
                onClickListener.setOnBtnClickListener(position);
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    public int getItemCount() {
        return imgList.length;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_test)
        ImageView ivTest;
        @BindView(R.id.tv_title)
        TextView tvtitle;
        @BindView(R.id.ll_btn)
        LinearLayout llBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    ShopAdapter.OnClickListener onClickListener;
    public interface OnClickListener{
        void setOnBtnClickListener(int position);
    }
    public  void setOnClickListener(ShopAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
