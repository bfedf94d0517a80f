/*
 * Lists help-center categories, each row showing a title and a flow layout of child topic labels
 * rebuilt on every bind. Tapping a child label starts HelpCenterInfoActivity with that child's id
 * as cate_id. setData only replaces the list, so the caller must trigger the redraw.
 */
package com.belrobex.belrobex.view.me;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.HelpCenterBean;
import com.belrobex.belrobex.ui.me.HelpCenterInfoActivity;
import com.belrobex.belrobex.utils.CustomClickListener;
import com.belrobex.belrobex.utils.XCFlowLayout;

import java.util.List;

public class HelpCenterAdapter extends RecyclerView.Adapter<HelpCenterAdapter.ViewHolder> {

    Context context;
    List<HelpCenterBean.DataBean> list;

    public HelpCenterAdapter(Context context, List<HelpCenterBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<HelpCenterBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_help_center_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvTitle.setText(list.get(position).getName());
        // Children are built here rather than in onCreateViewHolder because each position has its
        // own child list.
        initApater(holder, position);
    }

    private void initApater(final ViewHolder holder, final int position) {
        // a recycled holder still carries the children of its previous item
        holder.reChlidView.removeAllViews();
        for (int i = 0; i < list.get(position).getChild().size(); i++) {
            // Inflated with the flow layout as parent for its layout params but not attached,
            // since addView below attaches it. A null getChild list throws here.
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flowlayout_item_help_center_child_layout, holder.reChlidView, false);
            tv.setText(list.get(position).getChild().get(i).getTitle());
            // Fixed copy of i, because the anonymous listener needs a final value to look up this
            // child when tapped.
            final int temp = i;
            tv.setOnClickListener(new CustomClickListener() {
                @Override
                protected void onSingleClick() {
                    Intent intent = new Intent(context, HelpCenterInfoActivity.class);
                    intent.putExtra("cate_id", list.get(position).getChild().get(temp).getId());
                    context.startActivity(intent);
                }

                // Left empty, so taps the listener routes here open nothing.
                @Override
                protected void onFastClick() {

                }
            });
            holder.reChlidView.addView(tv);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the title and the flow layout whose children initApater clears and refills on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.re_chlid_view)
        XCFlowLayout reChlidView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
