/*
 * Shows a list of course entries, each with an image loaded through Glide, a title, a price, an
 * enrolment count and a label for its is_live code. getData stores the list without notifying, so
 * the caller has to refresh the adapter afterwards. A tap on a row's button passes its position,
 * course id and is_live value to the registered listener.
 */
package com.belrobex.belrobex.view.kecheng;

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
import com.belrobex.belrobex.model.kecheng.KeChengListBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewHolder> {
    Context context;
    List<KeChengListBean.DataBean>list;
    OnClickListener onClickListener;

    /**
     * Only stores the reference; the rows stay as they were until the adapter is notified.
     */
    public void getData(List<KeChengListBean.DataBean>list){
        this.list=list;
    }

    public VipAdapter(Context context) {
        this.context=context;
    }

    @Override
    public VipAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VipAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_all_ke_cheng,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull VipAdapter.ViewHolder holder, int position) {
        Glide.with(context).load(list.get(position).getZu_pic()).into(holder.imgBg);
        holder.tvTitle.setText(list.get(position).getTitle());
        // Concatenating with "" yields a String, so the CharSequence overload of setText is used,
        // not the one that takes an int resource id.
        holder.tvPrice.setText(list.get(position).getPrice()+"");
        // A count of 12, for example, shows as "12人报名".
        holder.tvNum.setText(list.get(position).getNum()+"人报名");
        // is_live must not be null; 1 maps to 录播, 2 to 录播+直播, 3 to 直播, and any other value leaves
        // the text this view already had.
        String is_live = list.get(position).getIs_live();
        if(is_live.equals("1")){
            holder.tvLuBoZhiBo.setText("录播");
        }
        if(is_live.equals("2")){
            holder.tvLuBoZhiBo.setText("录播+直播");
        }
        if(is_live.equals("3")){
            holder.tvLuBoZhiBo.setText("直播");
        }
        holder.llBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The listener is used without a null check, so setOnClickListener must be called
                // before the first tap.
                onClickListener.setOnClickListener(position, list.get(position).getId(),list.get(position).getIs_live());
            }

            @Override
            protected void onFastClick() {

            }
        });

    }

    @Override
    public int getItemCount() {
        // Before getData is called the list is null, which gives zero rows, so the adapter can be
        // attached before any data arrives.
        if(list !=null){
            return list.size();
        }else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.tv_lu_bo_zhi_bo)
        TextView tvLuBoZhiBo;        @BindView(R.id.tv_ke_mu)
        TextView tvKeMu;        @BindView(R.id.tv_title)
        TextView tvTitle;        @BindView(R.id.tv_price)
        TextView tvPrice;        @BindView(R.id.ll_btn)
        LinearLayout llBtn;

        @BindView(R.id.tv_num)
        TextView tvNum;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public interface OnClickListener{
        void setOnClickListener(int position,String kcId, String is_live);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener=onClickListener;
    }
}
