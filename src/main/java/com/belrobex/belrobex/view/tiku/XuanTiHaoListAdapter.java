/*
 * Shows one numbered button per position and styles each from a status string in list. A single
 * click is forwarded to the registered OnClickListener. The row count comes from num, not from
 * list.size(), so list must hold at least num entries or onBindViewHolder fails on list.get. Each
 * bind labels the button position + 1 and picks white text on yuan_lan for "1", white on yuan_red
 * for "2", and grey on yuan_999 for "3".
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

public class XuanTiHaoListAdapter extends RecyclerView.Adapter<XuanTiHaoListAdapter.ViewHolder> {
    Context context;
    int num;
    List<String> list;
    OnClickListener onClickListener;


    public XuanTiHaoListAdapter(Context context, int num, List<String> list){
        this.context=context;
        this.num=num;
        this.list=list;
    }




    @Override
    public XuanTiHaoListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_xuan_ti_hao_list, viewGroup,false);
        return new ViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

    // Statuses other than "1", "2" and "3" set no text, colour or background here.
    if (list.get(i).equals("1")){
        holder.tvHui.setText(""+(1+i));
        holder.tvHui.setTextColor(Color.parseColor("#FFFFFF"));
        holder.tvHui.setBackgroundResource(R.drawable.yuan_lan);
    }else if (list.get(i).equals("2")){
        holder.tvHui.setText(""+(1+i));
        holder.tvHui.setTextColor(Color.parseColor("#FFFFFF"));
        holder.tvHui.setBackgroundResource(R.drawable.yuan_red);
    }else if (list.get(i).equals("3")){
        holder.tvHui.setText(""+(1+i));
        holder.tvHui.setTextColor(Color.parseColor("#999999"));
        holder.tvHui.setBackgroundResource(R.drawable.yuan_999);

    }



        // CustomClickListener splits taps into single and fast ones, and only a single tap is
        // reported. The value passed is the zero-based i, while the label shows i + 1.
        // onClickListener must be set before any tap.
        holder.tvHui.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {

                onClickListener.setOnInfoClickListener(i);
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Yields num in every case, since a nonzero num passes through unchanged and zero maps to
        // zero.
        return (num!=0)?num:0;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        /**
         * num is the zero-based adapter position of the tapped button.
         */
        void setOnInfoClickListener(int num);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hui)
        TextView tvHui;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
