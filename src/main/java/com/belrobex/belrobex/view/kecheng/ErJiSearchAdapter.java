/*
 * Shows selectable buttons, one per child entry, and highlights a single choice. The choice starts
 * as the entry whose id equals erJiID. A tap moves the choice to the tapped position, stored in
 * type, clears erJiID, reports the entry's id and redraws every row. An empty list still shows one
 * highlighted button with a fixed label.
 */
package com.belrobex.belrobex.view.kecheng;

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
import com.belrobex.belrobex.model.tiku.ZhuanYeBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

public class ErJiSearchAdapter extends RecyclerView.Adapter<ErJiSearchAdapter.ViewHolder> {
    Context context;
    List<ZhuanYeBean.DataBean.ChildBean> list;
    OnClickListener onClickListener;
    /**
     * Holds the position of the last tapped row. The value -1 means there has been no tap yet, so
     * the highlight follows erJiID.
     */
    int type = -1;
    String erJiID;
    public ErJiSearchAdapter(Context context, List<ZhuanYeBean.DataBean.ChildBean> list, String erJiID) {
        this.context = context;
        this.list = list;
        this.erJiID = erJiID;
    }

    /**
     * Replaces the list without notifying the RecyclerView. The list must not be null, because
     * getItemCount and binding call size on it.
     */
    public void getData(List<ZhuanYeBean.DataBean.ChildBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_er_ji_search, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // This block sets the text. The colours it sets are done again by the block after the
        // click handler.
        if (list.size()>0){
            if (list.get(position).getId().equals(erJiID)){
                holder.tvHotBtn.setTextColor(Color.parseColor("#425DEB"));
                holder.tvHotBtn.setBackgroundResource(R.drawable.fen_lei_btn_bg);
            }
            holder.tvHotBtn.setText(list.get(position).getIname());
        }else{
            holder.tvHotBtn.setTextColor(Color.parseColor("#425DEB"));
            holder.tvHotBtn.setBackgroundResource(R.drawable.fen_lei_btn_bg);
            holder.tvHotBtn.setText("全部");
        }
        holder.tvHotBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Clearing erJiID stops the id match from keeping the first choice highlighted.
                // For example, with ids "3", "7" and "9" and erJiID "7", tapping row 2 sets type
                // to 2, and after the redraw only row 2 is highlighted.
                type = position;
                erJiID = "";
                holder.tvHotBtn.setTextColor(Color.parseColor("#425DEB"));
                holder.tvHotBtn.setBackgroundResource(R.drawable.fen_lei_btn_bg);
                // With an empty list the single button has no entry, so no id is reported.
                if (list.size()!=0){
                    onClickListener.setOnClickListener(position,list.get(position).getId());
                }
                notifyDataSetChanged();
            }

            @Override
            protected void onFastClick() {

            }
        });
        // Every branch sets both the colour and the background, because a reused holder may still
        // carry the highlight of another row.
        if (type != position) {
            if (list.size()>0){
                if (list.get(position).getId().equals(erJiID)){
                    holder.tvHotBtn.setTextColor(Color.parseColor("#425DEB"));
                    holder.tvHotBtn.setBackgroundResource(R.drawable.fen_lei_btn_bg);
                }else{
                    holder.tvHotBtn.setTextColor(Color.parseColor("#666666"));
                    holder.tvHotBtn.setBackgroundResource(R.drawable.fen_lei_btn_bg_bai);
                }
            }else {
                holder.tvHotBtn.setTextColor(Color.parseColor("#425DEB"));
                holder.tvHotBtn.setBackgroundResource(R.drawable.fen_lei_btn_bg);
            }
        } else {
            holder.tvHotBtn.setTextColor(Color.parseColor("#425DEB"));
            holder.tvHotBtn.setBackgroundResource(R.drawable.fen_lei_btn_bg);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, which holds the fixed label.
        if (list.size()==0){
            return 1;
        }else {
            return list.size();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hot_btn)
        TextView tvHotBtn;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void setOnClickListener(int i,String id);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
