/*
 * Shows saved question entries as RecyclerView rows. Each row gets the question title, a chapter
 * and class label or the bank name, and a Chinese label for the question type. A tap on the row's
 * button passes the position and question id to the registered OnClickListener. getData swaps the
 * backing list without notifying, so the caller must trigger a refresh afterwards.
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
import com.belrobex.belrobex.model.tiku.ShouCangListBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

public class ShouCangListAdapter  extends RecyclerView.Adapter<ShouCangListAdapter.ViewHolder> {
    List<ShouCangListBean.DataBean.ListBean> list;
    Context context;
    public ShouCangListAdapter(Context context,List<ShouCangListBean.DataBean.ListBean> list) {
        this.context=context;
        this.list=list;
        notifyDataSetChanged();
    }
    /**
     * Only replaces the reference; rows keep showing old data until the caller calls
     * notifyDataSetChanged or a similar method.
     */
    public void getData(List<ShouCangListBean.DataBean.ListBean> list){
        this.list=list;
    }
    @Override
    public ShouCangListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_cuo_ti_list, parent, false);
        return new ShouCangListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShouCangListAdapter.ViewHolder holder, final int position) {
        holder.tvContent.setText(list.get(position).getTitle());
        // If either the chapter or the class name is empty, the bank name is shown instead.
        // Otherwise both are joined by two tabs: chapter "A", class "B" gives "A\t\tB".
        if (list.get(position).getClass_chater().equals("")|| list.get(position).getClass_name().equals("")){
            holder.tvZhangJie.setText( list.get(position).getBank_name());
        }else{
            holder.tvZhangJie.setText( list.get(position).getClass_chater()+"\t\t"+ list.get(position).getClass_name());
        }
        // Type codes "1" to "4" map to single choice, multiple choice, true/false and short
        // answer; any other code leaves tvDesc untouched.
        String type = list.get(position).getType();
        if (type.equals("1")){
            holder.tvDesc.setText("单项选择题");
        }else if (type.equals("2")){
            holder.tvDesc.setText("多项选择题");
        }else if (type.equals("3")){
            holder.tvDesc.setText("判断题");
        }else if (type.equals("4")){
            holder.tvDesc.setText("简答题");
        }
        // Only onSingleClick reports the tap; onFastClick is empty, so clicks that
        // CustomClickListener routes there do nothing.
        holder.llBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Uses the position captured at bind time, and it needs onClickListener to be set
                // before the first tap.
                onClickListener.setOnClickListener(position,list.get(position).getQuestions_id());
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    public int getItemCount() {

        // Needs a non-null list, because size is read directly.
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
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
    public interface OnClickListener{
        void setOnClickListener(int position , String id);
    }
}
