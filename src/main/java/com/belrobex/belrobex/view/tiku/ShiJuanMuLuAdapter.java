/*
 * Lists exam papers; each row shows a cover image, the paper name, its question count in two
 * labels and how many people have taken it. The study button hands the paper's position, id, name
 * and count to the SetOnClickListener registered via setSetOnClickListener. When the count is "0",
 * the button instead shows a centred "题库更新中" (question bank updating) toast. getData swaps in a
 * new list.
 */
package com.belrobex.belrobex.view.tiku;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.ShiJuanMuLuBean;
import com.belrobex.belrobex.utils.PrettyBoy;

import java.util.List;

public class ShiJuanMuLuAdapter extends RecyclerView.Adapter<ShiJuanMuLuAdapter.ViewHolder> {

    Context context;
    List<ShiJuanMuLuBean.DataBean> list;

    SetOnClickListener setOnClickListener;

    public ShiJuanMuLuAdapter(Context context, List<ShiJuanMuLuBean.DataBean> list) {
        this.context = context;
        this.list = list;
        // Runs before any RecyclerView can observe this adapter, so there are no rows to refresh
        // yet.
        notifyDataSetChanged();
    }



    /**
     * Only replaces the list reference; the rows on screen change after the caller notifies the
     * adapter.
     */
    public void getData(List<ShiJuanMuLuBean.DataBean> list) {
        this.list = list;
    }


    @Override
    public ShiJuanMuLuAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ShiJuanMuLuAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_shi_juan_mu_lu, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ShiJuanMuLuAdapter.ViewHolder viewHolder, int i) {

        int position = i;
        viewHolder.tvTitle.setText(list.get(i).getName());
        // Shows "共N题" (N questions in total), and below it "试答N题" (try N questions) with the same
        // num. The taker count becomes "N人已做" (N people have done it).
        viewHolder.tvTiNum.setText("共" + list.get(i).getNum() + "题");

        viewHolder.tvShiDaBtn.setText("试答" + list.get(i).getNum() + "题");
        viewHolder.tvRenShu.setText(list.get(i).getDone() + "人已做");


        // Glide loads the paper's picture asynchronously into imgLogo.
        Glide.with(context).load(list.get(i).getQuestions_pic()).into(viewHolder.imgLogo);



        //模拟考试
        viewHolder.llXueXiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // num is compared as text, so only the exact string "0" counts as a paper with no
                // questions.
                if (!list.get(position).getNum().equals("0")) {
                    setOnClickListener.setOnClickMoNiShijuanListener(position, list.get(position).getId(), list.get(position).getName(), list.get(position).getNum());
                } else {
                    PrettyBoy.showShortToastCenter(context, "题库更新中");
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count is the current list's size, which includes any list swapped in by getData.
        return list.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_logo)
        ImageView imgLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_ti_num)
        TextView tvTiNum;
        @BindView(R.id.tv_shi_da_btn)
        TextView tvShiDaBtn;
        @BindView(R.id.rl_btn)
        RelativeLayout rlBtn;
        @BindView(R.id.tv_ren_shu)
        TextView tvRenShu;
        @BindView(R.id.ll_xue_xi_btn)
        LinearLayout llXueXiBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    public interface SetOnClickListener {
        void setOnClickMoNiShijuanListener(int position, String id,  String name, String num);
    }

    public void setSetOnClickListener(SetOnClickListener setOnClickListener) {
        this.setOnClickListener = setOnClickListener;
    }


}
