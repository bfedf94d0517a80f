/*
 * Lists four fixed playback speed labels and marks the one equal to currentSpeed. Each bind
 * converts its label to a float and compares it with the speed given to the constructor or
 * getData. A tap reports the row's position and label to the listener set through
 * setOnItemInfoClickListener.
 */
package com.belrobex.belrobex.view.kecheng;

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

public class BeiSuAdapter extends RecyclerView.Adapter<BeiSuAdapter.ViewHolder> {
    Context context;
    float currentSpeed;
    OnItemInfoClickListener onItemInfoClickListener;
    String[] beiSu = {"0.5X", "1.0X", "1.5X", "2.0X"};

    public BeiSuAdapter(Context context, float currentSpeed) {
        this.context = context;
        this.currentSpeed = currentSpeed;
    }

    /**
     * Stores the new speed without notifying the RecyclerView, so rows change colour only when
     * they are bound again.
     */
    public void getData(float currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_qing_xi_du_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Maps the label to its numeric speed; for example, "1.5X" gives 1.5f. All four values are
        // exact in binary, so the == test below matches when currentSpeed is exactly one of them,
        // and a speed such as 1.25f highlights no row.
        float s = 0f;
        if (beiSu[position].equals("0.5X")) {
            s = 0.5f;
        }
        if (beiSu[position].equals("1.0X")) {
            s = 1.0f;
        }
        if (beiSu[position].equals("1.5X")) {
            s = 1.5f;
        }
        if (beiSu[position].equals("2.0X")) {
            s = 2.0f;
        }

        if (currentSpeed == s) {
            holder.tvPlayDefinition.setTextColor(Color.parseColor("#FFA500"));
        } else {
            holder.tvPlayDefinition.setTextColor(Color.parseColor("#FFFFFF"));
        }
        holder.tvPlayDefinition.setText(beiSu[position]);
        // The listener must be set before the first tap.
        holder.tvPlayDefinition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemInfoClickListener.setOnItemInfoClickListener(position, beiSu[position]);
            }
        });

    }

    @Override
    public int getItemCount() {
        return beiSu.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_play_definition)
        TextView tvPlayDefinition;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemInfoClickListener(OnItemInfoClickListener onItemInfoClickListener) {
        this.onItemInfoClickListener = onItemInfoClickListener;
    }

    public interface OnItemInfoClickListener {
        void setOnItemInfoClickListener(int i, String info);
    }
}
