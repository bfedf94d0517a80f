/*
 * Shows ZhuanYeBean.DataBean.ChildBean entries as rows holding one name each, and reports a tap on
 * a name to the SetOnClickListener stored by setSetOnClickListener(). getData() only replaces the
 * list reference, so the caller has to trigger the refresh. The listener has to be set before the
 * first tap.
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

public class ErJiZhuanYeAdapter extends RecyclerView.Adapter<ErJiZhuanYeAdapter.ViewHolder> {

    List<ZhuanYeBean.DataBean.ChildBean> list;
    Context context;

    public ErJiZhuanYeAdapter(Context context, List<ZhuanYeBean.DataBean.ChildBean> list) {
        this.context = context;
        this.list = list;
    }

    public void getData(List<ZhuanYeBean.DataBean.ChildBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_zhuanye_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).getIname());
        holder.tvName.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The position is fixed at bind time, but iname and id are read from the list
                // field when the tap happens. A list swapped in by getData() before a refresh is
                // therefore what supplies them.
                setOnClickListener.setOnYiJiZhuanYeListener(position, list.get(position).getIname(), list.get(position).getId());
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    SetOnClickListener setOnClickListener;

    public void setSetOnClickListener(SetOnClickListener setOnClickListener) {
        this.setOnClickListener = setOnClickListener;
    }

    /**
     * Callback for a name tap. pos is the row index, and name and id come from the entry at that
     * index.
     */
    public interface SetOnClickListener {
        void setOnYiJiZhuanYeListener(int pos, String name, String id);
    }

}
