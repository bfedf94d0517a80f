/*
 * Shows selectable buttons labelled with titles 1 to n-1, highlights the tapped button, and
 * reports the tap as position + 1 with an id taken from yiJiData. Before any tap, descItem marks
 * the highlighted row by its one-based title index. The first tap sets descItem to -1 and stores
 * the tapped position in type, so from then on only that row draws highlighted. getData swaps both
 * lists and descItem without notifying, so the caller must refresh the view itself.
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
import com.belrobex.belrobex.model.tiku.ZhuanYeBean;

import java.util.List;

public class YiJiPopZhuanYeAdapter extends RecyclerView.Adapter<YiJiPopZhuanYeAdapter.ViewHolder> {

    Context context;
    List<String> list;
    OnItemInfoClickListener onItemInfoClickListener;
    List<ZhuanYeBean.DataBean> yiJiData;
    /**
     * Adapter position of the last tapped row. It stays -1 until the first tap, so no row matches
     * it before then.
     */
    int type = -1;
    /**
     * Title index (position + 1) of the row to highlight before any tap, or -1 once a tap has
     * happened.
     */
    int descItem;


    /**
     * Replaces the titles, the category data and the preselected title index, but does not call
     * notifyDataSetChanged.
     */
    public void getData(List<String> Titlelist, List<ZhuanYeBean.DataBean> list,int i) {
        this.list=Titlelist;
        this.yiJiData=list;
        this.descItem=i;
    }

    public YiJiPopZhuanYeAdapter(Context context, List<String> list, List<ZhuanYeBean.DataBean> yiJiData, int i) {
        this.context=context;
        this.list=list;
        this.yiJiData=yiJiData;
        this.descItem=i;
    }



    @Override
    public YiJiPopZhuanYeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_yi_ji_pop_zhuan_ye, viewGroup,false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The first title is skipped, so item position maps to title position + 1
        if (position<list.size()-1){
            holder.tvYiJiBtn.setText(list.get(position+1));
        }
        holder.tvYiJiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type and descItem are updated before notifyDataSetChanged so that the rebind
                // pass highlights only this row. The colour set just below shows at once.
                type=position;
                descItem=-1;
                holder.tvYiJiBtn.setTextColor(Color.parseColor("#4C67F6"));
                holder.tvYiJiBtn.setBackgroundResource(R.drawable.pop_shai_xuan_btn_bg_yes);

                // Each row takes the id at the same position in yiJiData, the category whose title
                // it shows, while reporting position + 1. For example, item 2 reports 3 with
                // yiJiData[2]'s id.
                String zhuanYeId=yiJiData.get(position).getId();
                // onItemInfoClickListener must be set before a tap. It receives the one-based
                // title index and the id string.
                onItemInfoClickListener.setOnItemInfoClickListener(position+1,zhuanYeId);
                notifyDataSetChanged();

            }
        });



        // A row is highlighted when it is the tapped one or, before any tap, when descItem equals
        // position + 1. For example, descItem 3 highlights position 2, which shows list[3]. Every
        // other row is reset to grey, which also clears a highlight left on a recycled holder.
        if (type==position){
            holder.tvYiJiBtn.setTextColor(Color.parseColor("#4C67F6"));
            holder.tvYiJiBtn.setBackgroundResource(R.drawable.pop_shai_xuan_btn_bg_yes);
        }else {
            if (descItem==(position+1)){
                holder.tvYiJiBtn.setTextColor(Color.parseColor("#4C67F6"));
                holder.tvYiJiBtn.setBackgroundResource(R.drawable.pop_shai_xuan_btn_bg_yes);

            }else {
                holder.tvYiJiBtn.setTextColor(Color.parseColor("#666666"));
                holder.tvYiJiBtn.setBackgroundResource(R.drawable.pop_shai_xuan_btn_bg_no);

            }
        }

    }


    @Override
    public int getItemCount() {
        // One less than the title count because title 0 is never shown, so four titles give three
        // rows.
        return (list!=null)?list.size()-1:0;
    }



    public void setOnItemInfoClickListener(OnItemInfoClickListener onItemInfoClickListener) {
        this.onItemInfoClickListener = onItemInfoClickListener;
    }

    public interface OnItemInfoClickListener{
        /**
         * ID is the one-based title index and id is the string id from yiJiData.
         */
        void setOnItemInfoClickListener(int ID, String id);
    }




    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_yi_ji_btn)
        TextView tvYiJiBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
