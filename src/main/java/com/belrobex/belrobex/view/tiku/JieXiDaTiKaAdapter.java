/*
 * Shows a grid of numbered answer-card cells for graded questions, colouring each cell by whether
 * the chosen answer matches the stored answer or was left empty. The host passes in a context and
 * a question list, then registers an OnClickListener through setOnClickListener. Each cell tap
 * forwards its zero-based index to that listener, so the listener has to be set before the first
 * tap.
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
import com.belrobex.belrobex.model.tiku.JiaoJuanSuccessBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

/**
 * 选择答题卡里面的题号
 */
public class JieXiDaTiKaAdapter extends RecyclerView.Adapter<JieXiDaTiKaAdapter.ViewHolder> {

    Context context;
    List<JiaoJuanSuccessBean.DataBean.QuestionsBean> list;


    public JieXiDaTiKaAdapter(Context context, List<JiaoJuanSuccessBean.DataBean.QuestionsBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public JieXiDaTiKaAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new JieXiDaTiKaAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_xuan_ti_hao_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(JieXiDaTiKaAdapter.ViewHolder viewHolder, int i) {

        // Copied into a final local so the click callback reports the index this cell was bound
        // at.
        final int position = i;

        // Labels are one-based: index 0 shows "1".
        viewHolder.tvHui.setText((i + 1) + "");

        // The three checks run in order, and each one sets both background and text colour, so a
        // recycled cell never keeps a previous row's style.
        if (list.get(position).getAnswer1().equals(list.get(position).getChoose_answer())) {
            viewHolder.tvHui.setBackgroundResource(R.drawable.yuan_da_dui_bg);
            viewHolder.tvHui.setTextColor(Color.parseColor("#FFFFFF"));
        }

        if (!list.get(position).getAnswer1().equals(list.get(position).getChoose_answer())) {
            viewHolder.tvHui.setBackgroundResource(R.drawable.yuan_da_cuo_bg);
            viewHolder.tvHui.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // Runs last so that an unanswered question overrides the wrong-answer style set just
        // above. For example, answer1 "A" with choose_answer "" first gets the wrong style, then
        // grey.
        if (list.get(position).getChoose_answer().equals("")) {
            viewHolder.tvHui.setBackgroundResource(R.drawable.yuan_999);
            viewHolder.tvHui.setTextColor(Color.parseColor("#999999"));
        }

        viewHolder.tvHui.setOnClickListener(new CustomClickListener() {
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
        // A null list gives an empty grid instead of an exception.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hui)
        TextView tvHui;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    JieXiDaTiKaAdapter.OnClickListener onClickListener;


    public interface OnClickListener {
        void setOnInfoClickListener(int i);
    }

    public void setOnClickListener(JieXiDaTiKaAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
