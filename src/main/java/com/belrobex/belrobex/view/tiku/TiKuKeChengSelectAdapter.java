/*
 * Lists items by their type string as RecyclerView rows. Tapping a row's name passes the position
 * and the item's type, id, level and is_pay values to the registered SetOnClickListener. getData
 * replaces the list without notifying, so the caller must refresh the adapter afterwards.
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
import com.belrobex.belrobex.model.tiku.KeChengSelectBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

public class TiKuKeChengSelectAdapter extends RecyclerView.Adapter<TiKuKeChengSelectAdapter.ViewHolder> {
    Context context;
    List<KeChengSelectBean.DataBean> list;

    public TiKuKeChengSelectAdapter(Context context, List<KeChengSelectBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the list reference only; rows update only after the caller notifies the adapter.
     */
    public void getData(List<KeChengSelectBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public TiKuKeChengSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_zhuanye_list, parent, false);
        return new TiKuKeChengSelectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TiKuKeChengSelectAdapter.ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).getType());
        // The click target is the name TextView, not the whole row, so taps elsewhere in the row
        // are not reported.
        holder.tvName.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // getType is passed as zhanyeName and getId as specialityId, in the interface's
                // parameter order; setOnClickListener must already be set.
                setOnClickListener.setOnYiJiZhuanYeListener(position,list.get(position).getType(),list.get(position).getId(),list.get(position).getLevel(),list.get(position).getIs_pay());

            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list.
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

    public interface SetOnClickListener {
        void setOnYiJiZhuanYeListener(int position, String zhanyeName, String specialityId, String level, String isPay);
    }
}
