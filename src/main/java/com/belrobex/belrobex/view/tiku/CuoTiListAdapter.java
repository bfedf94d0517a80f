/*
 * Lists CuoTiListBean.DataBean.ListBean entries. Each row shows the title, a chapter line, and a
 * label for the question type code. A tap sends the entry's questions_id. getData() only replaces
 * the list reference, so the rows change when the caller notifies the RecyclerView. Taps reach the
 * OnClickListener set by setOnClickListener(), which has to be set before the first tap.
 */
package com.belrobex.belrobex.view.tiku;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.CuoTiListBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

public class CuoTiListAdapter extends RecyclerView.Adapter<CuoTiListAdapter.ViewHolder> {

    List<CuoTiListBean.DataBean.ListBean> list;
    Context context;

    public CuoTiListAdapter(Context context, List<CuoTiListBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    public void getData(List<CuoTiListBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_cuo_ti_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvContent.setText(list.get(position).getTitle());
        // Falls back to bank_name when either class_chater or class_name is empty. Only when both
        // are non-empty are they joined with two tab characters, so "A" and "B" give "A\t\tB".
        // Both must be non-null, since equals() is called on them.
        if (list.get(position).getClass_chater().equals("") || list.get(position).getClass_name().equals("")) {
            holder.tvZhangJie.setText(list.get(position).getBank_name());
        } else {
            holder.tvZhangJie.setText(list.get(position).getClass_chater() + "\t\t" + list.get(position).getClass_name());
        }
        // Codes "1" to "4" each map to a fixed label. Any other code sets no text here, so tvDesc
        // keeps whatever it last showed.
        String type = list.get(position).getType();
        if (type.equals("1")) {
            holder.tvDesc.setText("单项选择题");
        } else if (type.equals("2")) {
            holder.tvDesc.setText("多项选择题");
        } else if (type.equals("3")) {
            holder.tvDesc.setText("判断题");
        } else if (type.equals("4")) {
            holder.tvDesc.setText("简答题");
        }
        holder.llBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Sends the position captured at bind time and the questions_id of the entry now
                // at that index.
                onClickListener.setOnClickListener(position, list.get(position).getQuestions_id());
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
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.rl_btn)
        RelativeLayout rlBtn;
        @BindView(R.id.tv_zhang_jie)
        TextView tvZhangJie;
        @BindView(R.id.ll_btn)
        LinearLayout llBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void setOnClickListener(int pos, String id);
    }
}
