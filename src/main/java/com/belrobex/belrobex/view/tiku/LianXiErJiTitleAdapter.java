/*
 * Lists the second-level chapters of a chapter-practice catalogue, one row per ChapterBean,
 * showing the chapter label, its name and its question total. Tapping a row's button opens
 * ZhangJieLianXiActivity for that chapter, passing the chapter id and an openType of "1" as intent
 * extras. Nothing is reported back to the adapter.
 */
package com.belrobex.belrobex.view.tiku;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.TiKuZhangJieLianXiMuLuBean;
import com.belrobex.belrobex.ui.question_bank.ZhangJieLianXiActivity;

import java.util.List;

/**
 * 章节练习列表的二级标题
 */
public class LianXiErJiTitleAdapter extends RecyclerView.Adapter<LianXiErJiTitleAdapter.ViewHolder> {

    Context context;
    List<TiKuZhangJieLianXiMuLuBean.DataBean.ChapterBean> dataList;

    public LianXiErJiTitleAdapter(Context context, List<TiKuZhangJieLianXiMuLuBean.DataBean.ChapterBean> one_title_list) {
        this.context = context;
        this.dataList = one_title_list;
    }


    @Override
    public LianXiErJiTitleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new LianXiErJiTitleAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_zhang_jie_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(LianXiErJiTitleAdapter.ViewHolder viewHolder, int i) {

        final int position = i;

        // Joins the chapter label and name with a full-width colon, so "1" and "Basics" give
        // "1：Basics".
        viewHolder.tvTitle.setText(dataList.get(position).getClass_chater() + "：" + dataList.get(position).getClass_name());
        // Wraps the total as "共N题" (N questions in total), so a total of 12 shows "共12题".
        viewHolder.tvTiNum.setText("共" + dataList.get(position).getTotal() + "题");

        viewHolder.rlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ZhangJieLianXiActivity.class);
               // The id is read from the list at tap time, using the index captured when the row
               // was bound.
               intent.putExtra("id", dataList.get(position).getId());
               intent.putExtra("openType", "1");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches return size(), so the count is simply the list length.
        if (dataList.size() == 0) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_ti_num)
        TextView tvTiNum;
        @BindView(R.id.rl_btn)
        RelativeLayout rlBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
