/*
 * Shows four fixed filter buttons and highlights one as selected. Two fields decide the highlight:
 * descItem is the index chosen at construction, and type is the index the user last tapped. A tap
 * sets type, clears descItem, calls the listener, and redraws every row, so only one button stays
 * highlighted.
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
import com.belrobex.belrobex.utils.CustomClickListener;

public class ShaiXuanAdapter extends RecyclerView.Adapter<ShaiXuanAdapter.ViewHolder> {
    String[]title={"全部","热门","试听课","VIP精品课"};
    Context context;
    OnClickListener onClickListener;
    /**
     * -1 means nothing tapped yet, since it matches no index from 0 to 3.
     */
    int type=-1;
    /**
     * Index shown as selected before any tap; set to -1 on the first tap so that from then on only
     * type picks the highlight.
     */
    int descItem;
    public ShaiXuanAdapter(Context context, int descItem) {
        this.context=context;
        this.descItem=descItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_er_ji_search,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvHotBtn.setText(title[position]);
        holder.tvHotBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                type=position;
                descItem=-1;
                // This styling shows at once, but notifyDataSetChanged below rebinds the row,
                // which then takes the selected colours from the type check.
                holder.tvHotBtn.setBackgroundResource(R.drawable.fen_lei_btn_bg);
                holder.tvHotBtn.setTextColor(Color.parseColor("#425DEB"));
                // onClickListener has no null check, so setOnClickListener must be called before
                // the first tap.
                onClickListener.setOnClickListener(position);
                notifyDataSetChanged();
            }

            @Override
            protected void onFastClick() {

            }
        });
        // Example: with descItem 2, item 2 starts highlighted; after a tap on item 0, type is 0
        // and descItem is -1, so only item 0 stays highlighted.
        if(type==position){
            holder.tvHotBtn.setTextColor(Color.parseColor("#4C67F6"));
            holder.tvHotBtn.setBackgroundResource(R.drawable.pop_shai_xuan_btn_bg_yes);
        }else if(descItem==position){
            holder.tvHotBtn.setTextColor(Color.parseColor("#4C67F6"));
            holder.tvHotBtn.setBackgroundResource(R.drawable.pop_shai_xuan_btn_bg_yes);
        }else{
            holder.tvHotBtn.setTextColor(Color.parseColor("#666666"));
            holder.tvHotBtn.setBackgroundResource(R.drawable.pop_shai_xuan_btn_bg_no);
        }
    }

    @Override
    public int getItemCount() {
        return title.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_hot_btn)
        TextView tvHotBtn;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    public interface OnClickListener{
        void setOnClickListener(int distance);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener=onClickListener;
    }
}
