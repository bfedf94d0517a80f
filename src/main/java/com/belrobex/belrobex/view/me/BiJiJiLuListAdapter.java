/*
 * Lists note records in a RecyclerView, with each row showing the type, chapter name, note text
 * and creation time. A tap on a row's delete control goes to a host listener with the position and
 * the record id. Rows are inflated in onCreateViewHolder, bound by ButterKnife in the ViewHolder
 * and filled in onBindViewHolder from the shared list.
 */
package com.belrobex.belrobex.view.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.BiJiListBean;

import java.util.List;

public class BiJiJiLuListAdapter extends RecyclerView.Adapter<BiJiJiLuListAdapter.ViewHolder> {

    Context context;

    List<BiJiListBean.DataBean> list;

    public BiJiJiLuListAdapter(Context context, List<BiJiListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 更新数据
     */
    public void getData(List<BiJiListBean.DataBean> list) {
        // Replaces the list without calling any notify method. The caller must refresh the
        // RecyclerView for the change to show.
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_bi_ji_ji_lu_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        //笔记类型标题
        viewHolder.tvTitle.setText(list.get(position).getType());

        //笔记章节
        viewHolder.tvZhangJie.setText(list.get(position).getName());

        //笔记内容
        viewHolder.tvContent.setText(list.get(position).getNotes());

        //笔记时间
        viewHolder.tvTime.setText(list.get(position).getCreate_time());

        //删除按钮
        viewHolder.llDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. The listener is called without a
                // null check, so it must be set before a delete control is tapped.
                onItemDelClickListener.setOnItemDelClickListener(position, list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows whichever list getData last set.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_zhang_jie)
        TextView tvZhangJie;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_btn)
        LinearLayout llBtn;
        @BindView(R.id.ll_del_btn)
        LinearLayout llDelBtn;

        /**
         * ButterKnife.bind runs BiJiJiLuListAdapter$ViewHolder_ViewBinding, so the six fields are
         * set once this returns.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stays null until setOnItemDelClickListener runs.
     */
    OnItemDelClickListener onItemDelClickListener;

    public interface OnItemDelClickListener{
        void setOnItemDelClickListener(int position, String id);
    }

    public void setOnItemDelClickListener(OnItemDelClickListener onItemDelClickListener) {
        this.onItemDelClickListener = onItemDelClickListener;
    }
}
