/*
 * Shows the user's live classes in the adapter_hao_ke rows also used by LiveHotListAdapter, with
 * the same live_status badge mapping. The owner sets the list, swaps it through getData and
 * registers an OnClickItemListener. Each bind captures a single bean, and a tap reports three of
 * that bean's ids.
 */
package com.belrobex.belrobex.view.me;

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
import com.belrobex.belrobex.model.me.MyZhiBoListBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

/**
 * The user's live classes, in the home live row layout; a tap passes room id, zuke id and course id.
 */
public class MyZhiBoListAdapter extends RecyclerView.Adapter<MyZhiBoListAdapter.ViewHolder> {
    Context context;
    List<MyZhiBoListBean.DataBean> list;
    OnClickItemListener onClickItemListener;

    public MyZhiBoListAdapter(Context context, List<MyZhiBoListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the reference without notifying, so a notify call must follow.
     */
    public void getData(List<MyZhiBoListBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder looks up four of the layout's views; tv_content is never set here and stays
        // as inflated.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_hao_ke, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final MyZhiBoListBean.DataBean bean = list.get(position);
        Glide.with(context).load(bean.getZu_pic()).into(holder.ivLogo);
        // The name goes into tvTitle, whereas LiveHotListAdapter puts the type there and the name
        // in tvContent.
        holder.tvTitle.setText(bean.getName());
        // Concatenating with "" turns start_time into text. A null value shows as "null".
        holder.tvTime.setText("" + bean.getStart_time());
        // "1" and "2" select the two badges; any other status, including null, clears the badge so
        // a recycled row drops the old image.
        if ("1".equals(bean.getLive_status())) {
            holder.ivDesc.setImageResource(R.mipmap.new_zhi_bo_desc2);
        } else if ("2".equals(bean.getLive_status())) {
            holder.ivDesc.setImageResource(R.mipmap.new_zhi_bo_desc);
        } else {
            holder.ivDesc.setImageDrawable(null);
        }
        // Uses CustomClickListener, unlike LiveHotListAdapter's plain listener.
        holder.itemView.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Passes room_id, zuke_id and course_id from the captured bean, but not
                // live_status.
                onClickItemListener.setOnClickItemListener(position, bean.getRoom_id(), bean.getZuke_id(), bean.getCourse_id());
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
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvTime;
        ImageView ivDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivDesc = itemView.findViewById(R.id.iv_desc);
        }
    }

    public interface OnClickItemListener {
        /**
         * The three strings arrive in this order: room id, zuke id, course id.
         */
        void setOnClickItemListener(int i, String roomid, String zukeId, String coursId);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
