/*
 * Shows a list of course entries in a RecyclerView, one adapter_all_ke_cheng row per item. The
 * caller supplies the list with getData and the listener with setOnClickListener. onBindViewHolder
 * fills each row from its entry and hooks the row's button to report the entry's position, id and
 * is_live value.
 */
package com.belrobex.belrobex.view.kecheng;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengListBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

public class AllKeChengAdapter extends RecyclerView.Adapter<AllKeChengAdapter.ViewHolder> {
    Context context;
    List<KeChengListBean.DataBean> list;
    OnClickListener onClickListener;

    public AllKeChengAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller has to trigger a refresh
     * afterwards; null is allowed and shows no rows.
     */
    public void getData(List<KeChengListBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_all_ke_cheng, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getZu_pic()).into(holder.imgBg);
        holder.tvTitle.setText(list.get(position).getTitle());
        // Concatenating with an empty string hands setText text built from the price.
        holder.tvPrice.setText(list.get(position).getPrice() + "");
        holder.tvNum.setText(list.get(position).getNum() + context.getResources().getString(R.string.zi_xun));
        // The is_live value picks one of three fixed labels for the codes "1", "2" and "3". Any
        // other code sets nothing, so a reused row keeps the label it showed before.
        String is_live = list.get(position).getIs_live();
        if (is_live.equals("1")){
            holder.tvLuBoZhiBo.setText("录播");
        }
        if (is_live.equals("2")){
            holder.tvLuBoZhiBo.setText("录播+直播");
        }
        if (is_live.equals("3")){
            holder.tvLuBoZhiBo.setText("直播");
        }

        // The listener field is read only when the button is tapped, so it must be set before
        // then. onFastClick is left empty, so only the onSingleClick path reaches the listener.
        holder.llBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                onClickListener.setOnClickListener(position, list.get(position).getId(),list.get(position).getIs_live());
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.tv_lu_bo_zhi_bo)
        TextView tvLuBoZhiBo;
        @BindView(R.id.tv_ke_mu)
        TextView tvKeMu;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_btn)
        LinearLayout llBtn;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnClickListener {
        void setOnClickListener(int i, String courseId,String IsLive);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
