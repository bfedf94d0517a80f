/*
 * Binds course search hits to rows and reports taps to the owner. The owner supplies the list,
 * swaps it with getData and registers an OnItemInfoClickListener. onBindViewHolder fills each row
 * from the bean at its position and hides the tv_lu_bo_zhi_bo view, which this list never shows.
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

import com.bumptech.glide.Glide;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.home.SearchBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

/**
 * Course search results: cover, name, price and sign-up count; a tap passes the course id.
 */
public class KeChengSearchAdapter extends RecyclerView.Adapter<KeChengSearchAdapter.ViewHolder> {
    Context context;
    List<SearchBean.DataBean.CourseBean> list;
    OnItemInfoClickListener onItemInfoClickListener;

    public KeChengSearchAdapter(Context context, List<SearchBean.DataBean.CourseBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the reference without notifying, so the caller must trigger a notify for the rows to
     * refresh.
     */
    public void getData(List<SearchBean.DataBean.CourseBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout includes a tv_lu_bo_zhi_bo view that every bind below hides.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_all_ke_cheng, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getZu_pic()).into(holder.imgBg);
        // This view is hidden on every bind and nothing in this adapter makes it visible, so no
        // recycled row ever shows it.
        holder.tvLuBoZhiBo.setVisibility(View.GONE);
        holder.tvTitle.setText(list.get(position).getName());
        // Unlike HotCourseAdapter, this code adds no currency prefix, so the text is exactly the
        // bean's price value.
        holder.tvPrice.setText(list.get(position).getPrice());
        // The count is followed by the zi_xun string resource, so a count of 8 shows as 8 and then
        // that text.
        holder.tvNum.setText(list.get(position).getNum() + context.getResources().getString(R.string.zi_xun));
        holder.itemView.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Reports the zuke_id of the bean at the bind-time position. The listener must be
                // set first, because a null field throws NullPointerException.
                onItemInfoClickListener.setOnItemInfoClickListener(position, list.get(position).getZuke_id());
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws NullPointerException; an empty one yields no rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgBg;
        TextView tvLuBoZhiBo;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            imgBg = itemView.findViewById(R.id.img_bg);
            tvLuBoZhiBo = itemView.findViewById(R.id.tv_lu_bo_zhi_bo);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }

    public interface OnItemInfoClickListener {
        /**
         * The second argument receives the bean's zuke_id, even though the parameter is named
         * keChengId.
         */
        void setOnItemInfoClickListener(int position, String keChengId);
    }

    public void setOnItemInfoClickListener(OnItemInfoClickListener onItemInfoClickListener) {
        this.onItemInfoClickListener = onItemInfoClickListener;
    }
}
