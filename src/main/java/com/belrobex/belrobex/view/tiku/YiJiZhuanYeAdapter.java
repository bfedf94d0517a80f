/*
 * Lists ZhuanYeBean.DataBean entries by their Iname and reports a single tap to the
 * SetOnClickListener with the row position and that name. getData swaps the list without
 * notifying, so the caller refreshes afterwards. The list must be non-null, because getItemCount
 * reads its size directly.
 */
package com.belrobex.belrobex.view.tiku;

import android.content.Context;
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

/**
 *        专业的适配器
 */

public class YiJiZhuanYeAdapter extends RecyclerView.Adapter<YiJiZhuanYeAdapter.ViewHolder> {
    Context context;
    SetOnClickListener setOnClickListener;
    List<ZhuanYeBean.DataBean> list;


    /**
     * Replaces the list only. Rows change after the caller calls notifyDataSetChanged.
     */
    public void getData(List<ZhuanYeBean.DataBean> list) {
        this.list=list;
    }

    public YiJiZhuanYeAdapter(Context context, List<ZhuanYeBean.DataBean> list) {
        this.context=context;
        this.list=list;

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_zhuanye_list, viewGroup,false);
        return new ViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        holder.tvName.setText(list.get(position).getIname());

        // Only single taps reach the listener, and fast repeated taps are dropped.
        holder.tvName.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // position is fixed at bind time, but list is read at tap time, so the name comes
                // from whichever list the field holds then. setOnClickListener must already be
                // set.
                setOnClickListener.setOnYiJiZhuanYeListener(position,list.get(position).getIname());
            }

            @Override
            protected void onFastClick() {

            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setSetOnClickListener(SetOnClickListener setOnClickListener) {
        this.setOnClickListener = setOnClickListener;
    }

    public interface SetOnClickListener{
        /**
         * position is the zero-based row index and zhuanYeName is that row's Iname.
         */
        void setOnYiJiZhuanYeListener(int position,String zhuanYeName);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
