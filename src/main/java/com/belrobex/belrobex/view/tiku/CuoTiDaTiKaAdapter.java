/*
 * Renders a run of numbered cells, one for each index from 0 to total-1, with no backing data
 * list. The cell whose index equals dangQianPosition gets its own background drawable. Tapping a
 * cell passes its index to the OnClickListener stored by setOnClickListener(), which has to be set
 * before the first tap.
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

public class CuoTiDaTiKaAdapter extends RecyclerView.Adapter<CuoTiDaTiKaAdapter.ViewHolder> {

    Context context;
    int total;
    /**
     * Index of the highlighted cell, fixed in the constructor. No setter is shown, so it stays the
     * same for this adapter.
     */
    int dangQianPosition;

    public CuoTiDaTiKaAdapter(Context context, int dangQianPosition, int total) {
        this.context = context;
        this.total = total;
        this.dangQianPosition = dangQianPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_xuan_ti_hao_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Labels are 1-based: position 0 shows "1" and position 4 shows "5". The concatenation
        // yields a String, so setText does not treat the number as a resource id.
        holder.tvHui.setText("" + (position+1));
        if(dangQianPosition==position){
            holder.tvHui.setBackgroundResource(R.drawable.yuan_dang_qian_bg);
            holder.tvHui.setTextColor(Color.parseColor("#999999"));
        }else{
            // Both branches set the same text color, so the current cell differs only by its
            // background drawable.
            holder.tvHui.setBackgroundResource(R.drawable.yuan_999);
            holder.tvHui.setTextColor(Color.parseColor("#999999"));
        }

        // Only onSingleClick forwards the tap. onFastClick is empty, so any click
        // CustomClickListener routes there sends nothing.
        holder.tvHui.setOnClickListener(new CustomClickListener() {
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
        return total;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hui)
        TextView tvHui;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void setOnInfoClickListener(int pos);
    }
}
