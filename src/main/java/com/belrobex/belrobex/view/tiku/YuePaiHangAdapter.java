/*
 * Renders a ranking list of ChengJiPaiHangBean entries. Each row shows a rank badge, an avatar,
 * the nickname, the score with a 分 suffix, and a time produced by PrettyBoy.getTime. Rank follows
 * the adapter position, so the list must already be in rank order. getData swaps the list without
 * notifying, and the list must be non-null for getItemCount.
 */
package com.belrobex.belrobex.view.tiku;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.ChengJiPaiHangBean;
import com.belrobex.belrobex.utils.PrettyBoy;

import java.util.List;

public class YuePaiHangAdapter extends RecyclerView.Adapter<YuePaiHangAdapter.ViewHolder> {
    Context context;
    List<ChengJiPaiHangBean.DataBean.ListBean> list;



    /**
     * Replaces the entries without calling notifyDataSetChanged, so the caller must refresh.
     */
    public void getData(List<ChengJiPaiHangBean.DataBean.ListBean> list){
        this.list=list;
    }

    public YuePaiHangAdapter(Context context, List<ChengJiPaiHangBean.DataBean.ListBean> list){
        this.context=context;
        this.list=list;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_ti_ku_yue_pai_hang, viewGroup,false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The top three ranks show a medal image, the rest show their number
        holder.ivPaiMing.setVisibility(View.VISIBLE);
        holder.tvNum.setVisibility(View.GONE);
        if (position==0){
            holder.ivPaiMing.setImageResource(R.mipmap.bang_01);
        }else if (position==1){
            holder.ivPaiMing.setImageResource(R.mipmap.bang_02);
        }else if (position==2){
            holder.ivPaiMing.setImageResource(R.mipmap.bang_03);
        }else {
            holder.ivPaiMing.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.VISIBLE);
            // One-based rank, so position 3 shows "4".
            holder.tvNum.setText(""+(1+position));
        }
        PrettyBoy.addYuanImgHeard(list.get(position).getHead_pic(),holder.ivHeard);
        holder.tvUserName.setText(list.get(position).getNickname());
        holder.tvSocre.setText(list.get(position).getScore()+"分");
        // getUsetime must be an integer string, or Integer.parseInt throws NumberFormatException.
        // The parsed value goes to PrettyBoy.getTime for display.
        holder.tvHaoShi.setText(PrettyBoy.getTime(Integer.parseInt(list.get(position).getUsetime())));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pai_ming)
        ImageView ivPaiMing;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_heard)
        ImageView ivHeard;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_socre)
        TextView tvSocre;
        @BindView(R.id.tv_hao_shi)
        TextView tvHaoShi;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
