/*
 * Renders a list of question-bank types as text rows and highlights the row whose type matches the
 * content string given at construction. Tapping a row sends its index, zuke_id, industry_id, level
 * and type to the OnItemInfoClickListener. The adapter never changes content itself, so taps do
 * not move the highlight.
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
import com.belrobex.belrobex.model.tiku.TiKuTitleBean;

import java.util.List;

/**
 * 选择题库
 */
public class SelectTiKuTitleAdapter extends RecyclerView.Adapter<SelectTiKuTitleAdapter.ViewHolder> {

    Context context;
    List<TiKuTitleBean.DataBean> list;
    /**
     * Type text of the selected bank; it is compared against each row's trimmed type.
     */
    String content;



    public SelectTiKuTitleAdapter(Context context, List<TiKuTitleBean.DataBean> one_title_list, String content) {
        this.context = context;
        this.list = one_title_list;
        this.content = content;
    }


    @Override
    public SelectTiKuTitleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new SelectTiKuTitleAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_select_ke_cheng_ti_ku, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SelectTiKuTitleAdapter.ViewHolder viewHolder, int i) {

        final int position = i;

        // Only the row's type is trimmed, so type " A " matches content "A", but content " A"
        // matches no row. Both branches set the text and background colours, so recycled rows lose
        // any old highlight.
        if (list.get(i).getType().trim().equals(content)){
            viewHolder.tvContent.setTextColor(Color.parseColor("#333333"));
            viewHolder.tvContent.setBackgroundColor(Color.parseColor("#F3F3F3"));
        }else {
            viewHolder.tvContent.setTextColor(Color.parseColor("#999999"));
            viewHolder.tvContent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // Displays the type untrimmed, exactly as received.
        viewHolder.tvContent.setText(list.get(i).getType());


        viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are read from the list at tap time, at the index captured when the
                // row was bound.
                onItemInfoClickListener.setOnItemInfoClickListener(position, list.get(position).getZuke_id(),list.get(position).getIndustry_id(),list.get(position).getLevel(),list.get(position).getType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //内部接口,条目点击回调
    public interface OnItemInfoClickListener {
        /**
         * Receives the tapped row's index, then four string fields of that row in the order
         * zuke_id, industry_id, level, type.
         */
        void setOnItemInfoClickListener(int position, String zuke_id,String industry_id,String level,String type);
    }


    //定义一个接口实现的对象
    OnItemInfoClickListener onItemInfoClickListener;


    //编写一个自定义方法,设置点击监听的时候
    public void setOnItemInfoClickListener(OnItemInfoClickListener onItemInfoClickListener) {
        this.onItemInfoClickListener = onItemInfoClickListener;
    }



}
