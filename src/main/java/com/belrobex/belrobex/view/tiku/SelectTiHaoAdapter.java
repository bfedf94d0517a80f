/*
 * Draws the answer-card grid shown while answering, with one numbered cell per question and
 * separate styles for the current question, answered ones and unanswered ones. The grid's size
 * comes from num. myDaAnList holds the user's answer for each index, and itemPosition marks the
 * current question. A tap on any cell forwards that cell's index to the OnClickListener registered
 * through setOnClickListener.
 */
package com.belrobex.belrobex.view.tiku;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

/**
 * 选择答题卡里面的题号
 */
public class SelectTiHaoAdapter extends RecyclerView.Adapter<SelectTiHaoAdapter.ViewHolder> {

    Context context;
    /**
     * Number of cells; getItemCount returns it no matter how large the lists are.
     */
    int num;
    List<String> list;
    /**
     * Holds answers by question index and is read at the same index as the cell. When it is
     * non-empty it needs at least num entries.
     */
    List<String> myDaAnList;
    int itemPosition;
    String openType;


    public SelectTiHaoAdapter(Context context, int num, List<String> list, List<String> myDaAnList, int position,String openType) {
        this.context = context;
        this.num = num;
        this.list = list;
        this.myDaAnList = myDaAnList;
        this.itemPosition =position;
        this.openType = openType;
    }


    @Override
    public SelectTiHaoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new SelectTiHaoAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_xuan_ti_hao_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SelectTiHaoAdapter.ViewHolder viewHolder, int i) {

        final int position = i;

        viewHolder.tvHui.setText((i + 1) + "");


        // The current question takes precedence over its answered state: with itemPosition 2, the
        // third cell is always drawn in the current style.
        if (position == itemPosition) {
            viewHolder.tvHui.setBackgroundResource(R.drawable.yuan_dang_qian_bg);
            viewHolder.tvHui.setTextColor(Color.parseColor("#999999"));
        } else {

            // An empty answer list means nothing has been answered, so every other cell is grey.
            if (myDaAnList.size() > 0) {

                // Any non-null, non-empty text counts as answered, whatever its value. Null or
                // empty entries fall through to the grey style in the next check.
                if (myDaAnList.get(position) != null && !myDaAnList.get(position).equals("")) {
                    viewHolder.tvHui.setBackgroundResource(R.drawable.yuan_yi_zuo_bg);
                    viewHolder.tvHui.setTextColor(Color.parseColor("#FFFFFF"));
                }

                if (myDaAnList.get(position)==null || myDaAnList.get(position).equals("")){
                    viewHolder.tvHui.setBackgroundResource(R.drawable.yuan_999);
                    viewHolder.tvHui.setTextColor(Color.parseColor("#999999"));
                }

            } else {
                viewHolder.tvHui.setBackgroundResource(R.drawable.yuan_999);
                viewHolder.tvHui.setTextColor(Color.parseColor("#999999"));
            }
        }

        viewHolder.tvHui.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                onClickListener.setOnInfoClickListener(position);
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero and any other value both come back unchanged, so the count always equals num.
        if (num != 0) {
            return num;
        } else {

            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hui)
        TextView tvHui;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    SelectTiHaoAdapter.OnClickListener onClickListener;


    public interface OnClickListener {
        void setOnInfoClickListener(int i);
    }

    public void setOnClickListener(SelectTiHaoAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
