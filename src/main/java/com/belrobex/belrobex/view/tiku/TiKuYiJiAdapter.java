/*
 * Shows a single-select list of titles. The selected row gets blue text and a visible marker view,
 * and every other row gets grey text and a hidden marker. Row 0 has no entry in yiJiData; row p
 * above 0 maps to yiJiData.get(p - 1), so yiJiData needs at least list.size() - 1 entries. A tap
 * marks that row, reports its position and id to the listener (an empty id for row 0), and then
 * rebinds every row.
 */
package com.belrobex.belrobex.view.tiku;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.ZhuanYeBean;

import java.util.List;

public class TiKuYiJiAdapter extends RecyclerView.Adapter<TiKuYiJiAdapter.ViewHolder> {
    Context context;
    List<String> list;
    /**
     * Position of the last tapped row, used once. The first bind that matches it resets it to -1.
     */
    int type = -1;
    /**
     * Row highlighted by the caller. Any tap sets it to the tapped row, so only that row stays marked.
     */
    int descItem;
    List<ZhuanYeBean.DataBean> yiJiData;

    public TiKuYiJiAdapter(Context context, List<String> list, List<ZhuanYeBean.DataBean> yiJiData, int descItem) {
        this.context = context;
        this.list = list;
        this.yiJiData = yiJiData;
        this.descItem = descItem;

    }

    /**
     * Replaces the data and the selected row without notifying; the caller must refresh the
     * adapter.
     */
    public void getData(List<String> list, List<ZhuanYeBean.DataBean> yiJiData, int descItem) {
        this.list = list;
        this.yiJiData = yiJiData;
        this.descItem = descItem;
    }

    @Override
    public TiKuYiJiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_ti_ku_yi_ji, parent, false);
        return new TiKuYiJiAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TiKuYiJiAdapter.ViewHolder holder, final int position) {
        holder.tvTitle.setText(list.get(position));
        // Taps are not debounced here, so every click reports to the listener.
        holder.llBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = position;
                descItem = position;
                // Highlights the tapped holder at once; the full rebind below then makes the other
                // rows follow the new descItem.
                holder.tvTitle.setTextColor(Color.parseColor("#4C67F6"));
                holder.viewBg.setVisibility(View.VISIBLE);
                // The id comes from the entry one index lower: tapping position 3 sends
                // yiJiData.get(2).getId(), and position 0 sends "".
                if (position > 0) {
                    onItemInfoClickListener.setOnItemInfoClickListener(position, yiJiData.get(position - 1).getId());
                } else {
                    onItemInfoClickListener.setOnItemInfoClickListener(position, "");
                }

                // Rebinding every row is what removes the highlight from the previously selected
                // row.
                notifyDataSetChanged();
            }
        });
        // Trace of a tap on row 2: type = 2 and descItem = 2. On rebind, row 2 takes this branch
        // and resets type to -1, and because descItem is still 2 it stays marked on later binds.
        if (type == position) {
            type = -1;
            holder.tvTitle.setTextColor(Color.parseColor("#4C67F6"));
            holder.viewBg.setVisibility(View.VISIBLE);
        } else if (descItem == position) {
            holder.tvTitle.setTextColor(Color.parseColor("#4C67F6"));
            holder.viewBg.setVisibility(View.VISIBLE);

        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
            holder.viewBg.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_bg)
        View viewBg;
        @BindView(R.id.ll_btn)
        LinearLayout llBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be set before the first tap, because onClick calls it directly.
     */
    OnItemInfoClickListener onItemInfoClickListener;

    public void setOnItemInfoClickListener(OnItemInfoClickListener onItemInfoClickListener) {
        this.onItemInfoClickListener = onItemInfoClickListener;
    }

    public interface OnItemInfoClickListener {
        void setOnItemInfoClickListener(int position, String id);
    }
}
