/*
 * Lists KaoShiJiLuBean.DataBean.ListBean records as rows that show the score with a suffix, the
 * usetime formatted by PrettyBoy.getTime, and the time text. A mode string picks one of two
 * layouts for each row. The constructor sets only the list. vipDesc comes from getData(), and
 * onBindViewHolder() calls equals() on it, so getData() has to run before any row is bound.
 */
package com.belrobex.belrobex.view.tiku;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.KaoShiJiLuBean;
import com.belrobex.belrobex.utils.PrettyBoy;

import java.util.List;

public class ChengJiAdapter extends RecyclerView.Adapter<ChengJiAdapter.ViewHolder> {

    List<KaoShiJiLuBean.DataBean.ListBean> list;
    Context context;
    /**
     * Mode read on every bind. "1" shows the title block with the second time view. "2" shows only
     * the plain time view. Any other value leaves both visibilities as the reused view last had
     * them.
     */
    String vipDesc;

    public ChengJiAdapter(Context context, List<KaoShiJiLuBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void getData(List<KaoShiJiLuBean.DataBean.ListBean> list, String vipDesc) {
        this.list = list;
        this.vipDesc = vipDesc;
    }

    @Override
    public ChengJiAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ChengJiAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_ti_ku_cheng_ji, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ChengJiAdapter.ViewHolder holder, int position) {
        holder.tvSocre.setText(list.get(position).getScore() + "分");
        // An empty usetime counts as 0. A non-empty one is parsed as a decimal int, so non-numeric
        // text throws NumberFormatException.
        if (!list.get(position).getUsetime().isEmpty()) {
            holder.tvHaoShi.setText(PrettyBoy.getTime(Integer.parseInt(list.get(position).getUsetime())));
        } else {
            holder.tvHaoShi.setText(PrettyBoy.getTime(0));
        }
        holder.tvDateTime.setText(list.get(position).getTime());
        // Each branch sets both visibilities because RecyclerView reuses holders. For example, a
        // holder bound in mode "1" has tvDateTime GONE, and mode "2" has to make it VISIBLE again.
        if (vipDesc.equals("1")) {
            holder.llTitle.setVisibility(View.VISIBLE);
            holder.tvDateTime.setVisibility(View.GONE);
            holder.tvDateTime2.setText(list.get(position).getTime());
            holder.tvTitle.setText(list.get(position).getName());
        } else if (vipDesc.equals("2")) {
            holder.tvDateTime.setVisibility(View.VISIBLE);
            holder.llTitle.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_socre_ji_lu)
        TextView tvSocre;
        @BindView(R.id.tv_hao_shi_ji_lu)
        TextView tvHaoShi;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.tv_date_time2)
        TextView tvDateTime2;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
