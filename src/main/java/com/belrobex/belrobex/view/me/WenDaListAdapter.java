/*
 * Shows WenDaListBean.DataBean entries as rows and reports taps on a row's delete button to the
 * caller. getItemCount() and onBindViewHolder() read the list passed to the constructor or to
 * getData() directly. A list swapped in through getData() therefore appears only after the caller
 * tells the RecyclerView to refresh. Delete taps go to the OnItemDelClickListener stored by
 * setOnItemDelClickListener(), which has to be set before any delete button is pressed.
 */
package com.belrobex.belrobex.view.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.WenDaListBean;

import java.util.List;

public class WenDaListAdapter extends RecyclerView.Adapter<WenDaListAdapter.ViewHolder> {

    List<WenDaListBean.DataBean> list;
    Context context;

    public WenDaListAdapter(Context context, List<WenDaListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void getData(List<WenDaListBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_zhi_shi_wen_da_list, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvTitle.setText(list.get(position).getType());
        holder.tvZhangJie.setText(list.get(position).getName());
        holder.tvWenTi.setText(list.get(position).getTitle());
        // An empty reply shows a fixed placeholder text instead of a blank answer. The reply must
        // be non-null, since equals() is called on it.
        if (list.get(position).getReply().equals("")) {
            holder.tvHuiDa.setText("暂未回答");
        } else {
            holder.tvHuiDa.setText(list.get(position).getReply());
        }
        // Concatenating with empty strings turns create_time into a String whatever its type, so
        // setText never reads the value as a resource id.
        holder.tvTime.setText(""+list.get(position).getCreate_time()+"");
        holder.llDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time together with the id of the entry now
                // at that index in the list.
                onItemDelClickListener.setOnItemDelClickListener(position, list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_btn)
        LinearLayout llBtn;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_wen_ti)
        TextView tvWenTi;
        @BindView(R.id.tv_hui_da)
        TextView tvHuiDa;
        @BindView(R.id.ll_del_btn)
        LinearLayout llDelBtn;
        @BindView(R.id.tv_zhang_jie)
        TextView tvZhangJie;
        @BindView(R.id.tv_time)
        TextView tvTime;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    OnItemDelClickListener onItemDelClickListener;

    public void setOnItemDelClickListener(OnItemDelClickListener onItemDelClickListener) {
        this.onItemDelClickListener = onItemDelClickListener;
    }

    public interface OnItemDelClickListener {
        void setOnItemDelClickListener(int pos, String id);
    }

}
