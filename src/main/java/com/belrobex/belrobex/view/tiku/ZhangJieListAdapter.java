/*
 * Shows expandable sections, each with a title header and a nested RecyclerView of its chapters
 * driven by LianXiErJiTitleAdapter. Collapse state lives in selectPosition, so at most one row,
 * the one at that position, has its chapters hidden while every other row stays expanded. Tapping
 * a header toggles selectPosition between that position and -1. notifyDataSetChanged then makes
 * each row recompute its visibility in onBindViewHolder. getData replaces the sections and
 * refreshes at once.
 */
package com.belrobex.belrobex.view.tiku;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.TiKuZhangJieLianXiMuLuBean;

import java.util.ArrayList;
import java.util.List;

public class ZhangJieListAdapter extends RecyclerView.Adapter<ZhangJieListAdapter.ViewHolder> {
    Context context;
    List<TiKuZhangJieLianXiMuLuBean.DataBean> list;
    /**
     * Nested adapter of the most recently bound row. Each bind replaces it.
     */
    LianXiErJiTitleAdapter adapter;
    /**
     * Chapter list of the most recently bound row; each bind gets its own list.
     */
    List<TiKuZhangJieLianXiMuLuBean.DataBean.ChapterBean> dataList = new ArrayList<>();
    /**
     * Scratch flag shared by bind and click, where 1 means collapsed and 0 expanded. It is
     * recomputed before every use and carries no state between calls.
     */
    int type=0;
    /**
     * Position of the collapsed row, or -1 when every row is expanded.
     */
    int selectPosition=-1;



    public void getData(List<TiKuZhangJieLianXiMuLuBean.DataBean> list) {
        this.list=list;
        notifyDataSetChanged();
    }

    public ZhangJieListAdapter(Context context, List<TiKuZhangJieLianXiMuLuBean.DataBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_lian_xi_title_list, viewGroup,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvTitle.setText(list.get(position).getName());
        // A fresh list per row so rows don't share chapters.
        dataList = new ArrayList<>();
        // Copies the section's chapters one by one, so getChapter() must be non-null.
        for(int i=0;i<list.get(position).getChapter().size();i++){
            dataList.add(list.get(position).getChapter().get(i));
        }
        adapter = new LianXiErJiTitleAdapter(context,dataList);
        // The layout manager and adapter are set on every bind, so a recycled nested list shows
        // this row's chapters.
        holder.zhangJieRecyView.setLayoutManager(new LinearLayoutManager(context));
        holder.zhangJieRecyView.setAdapter(adapter);
        holder.rlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the collapsed row expands it. Tapping any other row collapses that row
                // and, because selectPosition moves, the previously collapsed row re-expands on
                // refresh. For example, with selectPosition 2, tapping row 5 gives type 0, and
                // selectPosition becomes 5.
                type = selectPosition == position ? 1 : 0;
                if (type==0){
                    selectPosition = position;
                    type=1;
                    // The views are updated directly for immediate feedback. The refresh below
                    // then redraws the same state.
                    holder.zhangJieRecyView.setVisibility(View.GONE);
                    holder.ivDesc.setImageResource(R.mipmap.shou_qi);
                }else if (type==1){
                    selectPosition = -1;
                    type=0;
                    holder.zhangJieRecyView.setVisibility(View.VISIBLE);
                    holder.ivDesc.setImageResource(R.mipmap.zhan_kai);
                }
                notifyDataSetChanged();
            }
        });
        // type becomes 1 only for the collapsed row. A click recomputes it from selectPosition.
        if (selectPosition == position){
            type = 1;
        }else {
            type = 0;
        }
        // Both visibility and arrow icon are set on every bind, so recycled holders never keep
        // another row's collapsed look.
        holder.zhangJieRecyView.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        holder.ivDesc.setImageResource(type == 1 ? R.mipmap.shou_qi : R.mipmap.zhan_kai);

    }

    @Override
    public int getItemCount() {
        // list must be non-null, because its size is read directly.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_desc)
        ImageView ivDesc;
        @BindView(R.id.rl_btn)
        RelativeLayout rlBtn;
        @BindView(R.id.zhang_jie_recyView)
        RecyclerView zhangJieRecyView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
