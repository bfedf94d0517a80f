/*
 * Shows a list of label strings as tappable rows and reports each tap with the row's position, its
 * label and the integer at the same index of a parallel value list. The row whose label equals
 * nameDesc is coloured orange and every other row white. The constructor or setData supplies both
 * lists and the current name. setData only swaps the references, so the caller has to notify the
 * adapter before the rows redraw.
 */
package com.belrobex.belrobex.view.kecheng;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrobex.belrobex.R;

import java.util.List;

public class QingXiDuListAdapter extends RecyclerView.Adapter<QingXiDuListAdapter.ViewHolder> {

    /**
     * Labels and values are matched by index, so value must be at least as long as list or a tap
     * on a later row fails.
     */
    List<String> list;
    List<Integer>value;
    Context context;
    String nameDesc; //当前清晰度名称
    OnItemClickListener onItemClickListener;

    public QingXiDuListAdapter(Context context, List<String> list, List<Integer>value, String nameDesc) {
        this.context=context;
        this.list=list;
        this.value=value;
        this.nameDesc=nameDesc;
    }

    public void setData(List<String> list, List<Integer>value, String nameDesc) {
        this.list=list;
        this.nameDesc=nameDesc;
        this.value=value;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_qing_xi_du_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // nameDesc.equals is called directly, so nameDesc must not be null; a label equal to it
        // gets #FFA500, any other label #FFFFFF.
        if(nameDesc.equals(list.get(position))){
            holder.tvPlayDefinition.setTextColor(Color.parseColor("#FFA500"));
        }else {
            holder.tvPlayDefinition.setTextColor(Color.parseColor("#FFFFFF"));
        }
        holder.tvPlayDefinition.setText(list.get(position));
        holder.tvPlayDefinition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position this row was bound with; the listener is used without a null
                // check, so setOnItemClickListener must be called before the first tap.
                onItemClickListener.setOnItemClickListener(position,list.get(position),value.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count comes from list alone, so value plays no part in how many rows appear.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener=onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_play_definition)
        TextView tvPlayDefinition;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{
        /**
         * Receives the tapped index, its label, and the value at that index.
         */
        void setOnItemClickListener(int position,String str,int s);
    }

}
