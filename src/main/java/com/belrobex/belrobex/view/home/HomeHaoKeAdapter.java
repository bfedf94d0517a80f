/*
 * Adapter for live course rows. Each row shows a Glide-loaded picture, a title, a name, a start
 * time and a status badge, and clicks on rlBtn are passed to a listener together with the row's
 * ids. The list is held by reference, not copied, so after replacing it through getData the owner
 * must call a notify method.
 */
package com.belrobex.belrobex.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.home.HomeBean;

import java.util.List;

public class HomeHaoKeAdapter extends RecyclerView.Adapter<HomeHaoKeAdapter.ViewHolder> {

    Context context;
    List<HomeBean.DataBean.LiveBean> list;
    /**
     * Set through setOnItemInfoClickListener; onClick calls it directly, so it has to be set
     * before any row is tapped.
     */
    OnItemInfoClickListener onItemInfoClickListener;
    public HomeHaoKeAdapter(Context context, List<HomeBean.DataBean.LiveBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the held list without notifying, so the caller must follow with a notify call.
     */
    public void getData(List<HomeBean.DataBean.LiveBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_hao_ke, parent, false));
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {

        // Rows are recycled, so each bind sets every view again, including clearing the badge.
        Glide.with(context).load(list.get(position).getZu_pic()).into(holder.ivLogo);
        holder.tvTitle.setText(list.get(position).getType());
        holder.tvContent.setText(list.get(position).getName());
        // Concatenating with "" turns start_time into a string whatever its type, so setText gets
        // text rather than an int resource id.
        holder.tvTime.setText(""+list.get(position).getStart_time());
        // type must be non-null. Only "1" and "2" set a badge; any other value clears ivDesc.
        final String type = list.get(position).getLive_status();
        if (type.equals("1")){
            holder.ivDesc.setImageResource(R.mipmap.new_zhi_bo_desc2);
        }else if (type.equals("2")){
            holder.ivDesc.setImageResource(R.mipmap.new_zhi_bo_desc);
        }else {
            holder.ivDesc.setImageDrawable(null);
        }
        // A new listener is attached on each bind, capturing the position and live status this row
        // was bound with.
        holder.rlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the captured position and type, plus zuke_id, course_id and room_id,
                // which are read from the list when the click happens.
                onItemInfoClickListener.setOnItemInfoClickListener(position,type,list.get(position).getZuke_id(),list.get(position).getCourse_id(),list.get(position).getRoom_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemInfoClickListener {
        void setOnItemInfoClickListener(int position, String type,String zuke_id,String course_id,String room_id);
    }

    public void setOnItemInfoClickListener(OnItemInfoClickListener onItemInfoClickListener) {
        this.onItemInfoClickListener = onItemInfoClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_desc)
        ImageView ivDesc;
        @BindView(R.id.rl_btn)
        RelativeLayout rlBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
