/*
 * Shows five rows of the adapter_tabar layout. getItemCount returns the constant 5 and
 * onBindViewHolder sets nothing, so every row shows the layout exactly as inflated.
 */
package com.belrobex.belrobex.view.kecheng;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.belrobex.R;

public class TabarAdapter extends RecyclerView.Adapter<TabarAdapter.ViewHolder> {
    Context context;
    public TabarAdapter(Context context) {
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_tabar,parent,false));
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
