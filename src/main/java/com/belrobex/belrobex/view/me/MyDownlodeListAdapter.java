/*
 * Binds downloaded courses to rows with two separate callbacks: one for tapping the row and one
 * for its delete button. The owner sets the list, swaps it with getData and registers both
 * listeners. Each bind reads a single bean, which the click handlers capture. Removing an entry
 * and refreshing the list are left to the owner's delete callback.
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
import com.belrobex.belrobex.model.kecheng.VideoDownlodeSanJiBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

/**
 * Downloaded courses, one row each: cover, title, teacher, video count and delete. A tap passes
 * the position and course title, delete the position.
 */
public class MyDownlodeListAdapter extends RecyclerView.Adapter<MyDownlodeListAdapter.ViewHolder> {
    Context context;
    List<VideoDownlodeSanJiBean.DataBean> list;
    /**
     * This listener must be set before a row is tapped, or the tap throws NullPointerException.
     */
    OnItemClickListener onItemClickListener;
    /**
     * This listener must be set before delete is tapped, or the tap throws NullPointerException.
     */
    OnItemDelClickListener onItemDelClickListener;

    public MyDownlodeListAdapter(Context context, List<VideoDownlodeSanJiBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only the reference is replaced, so a notify call must follow, including after the owner
     * removes a deleted entry.
     */
    public void getData(List<VideoDownlodeSanJiBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_my_downlode_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The bean is captured as final, so the course title reported on a tap comes from the
        // object that was bound.
        final VideoDownlodeSanJiBean.DataBean bean = list.get(position);
        Glide.with(context).load(bean.getCourse_pic()).into(holder.ivLogo);
        holder.tvTitle.setText(bean.getCourse_title());
        holder.tvTeacher.setText(bean.getCourse_teacher());
        // A null video count shows empty text; otherwise the count sits inside the Chinese phrase,
        // so 3 becomes 已下载3个视频.
        holder.tvNum.setText(bean.getVideo_num() == null ? "" : "已下载" + bean.getVideo_num() + "个视频");
        holder.itemView.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Passes the bind-time position together with the course title, not any id.
                onItemClickListener.setOnItemClickListener(position, bean.getCourse_title());
            }

            @Override
            protected void onFastClick() {

            }
        });
        // Delete uses a plain click listener, so every tap on it reaches the callback.
        holder.tvDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed. Because this adapter never edits the list itself,
                // the owner must remove the entry and notify.
                onItemDelClickListener.setOnItemDelClickListener(position);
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
        TextView tvTeacher;
        TextView tvNum;
        TextView tvDelBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTeacher = itemView.findViewById(R.id.tv_teacher);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvDelBtn = itemView.findViewById(R.id.tv_del_btn);
        }
    }

    public interface OnItemClickListener {
        /**
         * titleDesc receives the bean's course_title.
         */
        void setOnItemClickListener(int pos, String titleDesc);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemDelClickListener {
        void setOnItemDelClickListener(int pos);
    }

    public void setOnItemDelClickListener(OnItemDelClickListener onItemDelClickListener) {
        this.onItemDelClickListener = onItemDelClickListener;
    }
}
