/*
 * Lists the user's feedback entries, each row showing an icon, category label, content, time and
 * an unread dot. These are chosen from the item's type and msg_status. Tapping the row opens
 * ChatActivity for that feedback_id, and the delete control hands the same id to the registered
 * OnClikeDelListener. getData swaps the list without notifying the RecyclerView.
 */
package com.belrobex.belrobex.view.me;

import android.content.Context;
import android.content.Intent;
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
import com.belrobex.belrobex.model.me.HistoryListBean;
import com.belrobex.belrobex.ui.me.ChatActivity;

import java.util.List;

public class HistoryFanKuiListAdapter extends RecyclerView.Adapter<HistoryFanKuiListAdapter.ViewHolder> {


    Context context;
    List<HistoryListBean.DataBean> list;
    /**
     * Indexed by type minus 1, so types 1, 2 and 3 map to the first, second and third icon. Any
     * other type throws ArrayIndexOutOfBoundsException at the Glide call, before the type branches
     * run.
     */
    int[] iconList = {R.mipmap.jian_yi_icon, R.mipmap.ti_yan_icon, R.mipmap.tou_su_icon};
    OnClikeDelListener onClikeDelListener;

    public HistoryFanKuiListAdapter(Context context, List<HistoryListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void getData(List<HistoryListBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_adapter_fan_kui, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        Glide.with(context).load(iconList[list.get(position).getType() - 1]).into(holder.ivIcon);
        // Each of the three types sets its own category label and otherwise fills the row the same
        // way. A msg_status of 0 hides the dot with INVISIBLE, keeping its space in the layout,
        // and any other status shows it.
        if (list.get(position).getType() == 1) {
            holder.tvDesc.setText("新功能建议");
            holder.tvContent.setText(list.get(position).getContent());
            // Appending an empty string turns whatever getTime returns into text for setText.
            holder.tvTime.setText(list.get(position).getTime() + "");

            if (list.get(position).getMsg_status() == 0) {
                holder.tvHongDian.setVisibility(View.INVISIBLE);
            } else {
                holder.tvHongDian.setVisibility(View.VISIBLE);
            }

        } else if (list.get(position).getType() == 2) {
            holder.tvDesc.setText("功能异常&体验问题");
            holder.tvContent.setText(list.get(position).getContent());
            holder.tvTime.setText(list.get(position).getTime() + "");

            if (list.get(position).getMsg_status() == 0) {
                holder.tvHongDian.setVisibility(View.INVISIBLE);
            } else {
                holder.tvHongDian.setVisibility(View.VISIBLE);
            }

        } else if (list.get(position).getType() == 3) {
            holder.tvDesc.setText("售后投诉");
            holder.tvContent.setText(list.get(position).getContent());
            holder.tvTime.setText(list.get(position).getTime() + "");

            if (list.get(position).getMsg_status() == 0) {
                holder.tvHongDian.setVisibility(View.INVISIBLE);
            } else {
                holder.tvHongDian.setVisibility(View.VISIBLE);
            }
        }

        // Both listeners are set again on each bind so they read the item at this bind's position.
        holder.rlInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("feedback_id", list.get(position).getFeedback_id());
                context.startActivity(intent);
            }
        });

        holder.tvDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the feedback id, not the position. onClikeDelListener must be registered
                // first, since it is called without a null check.
                onClikeDelListener.setOnClikeDelListener(list.get(position).getFeedback_id());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnClikeDelListener {
        void setOnClikeDelListener(String feedbackId);
    }

    public void setOnClikeDelListener(OnClikeDelListener onClikeDelListener) {
        this.onClikeDelListener = onClikeDelListener;
    }


    /**
     * Its fields are filled through ButterKnife.bind in the constructor and cleared by the
     * matching binding's unbind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_hong_dian)
        TextView tvHongDian;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_del_btn)
        TextView tvDelBtn;
        @BindView(R.id.rl_info_btn)
        RelativeLayout rlInfoBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
