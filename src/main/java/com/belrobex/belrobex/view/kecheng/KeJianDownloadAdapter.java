/*
 * Lists course files by name and hands a file's url to the system when its button is tapped. The
 * owner supplies the list and replaces it through setData. onBindViewHolder sets the name and
 * attaches a click handler to the button. That handler reads the url from the list at the
 * bind-time position.
 */
package com.belrobex.belrobex.view.kecheng;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeJianListBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

/**
 * Courseware of one course: name and a download button that hands the file's url to the system.
 */
public class KeJianDownloadAdapter extends RecyclerView.Adapter<KeJianDownloadAdapter.ViewHolder> {
    Context context;
    List<KeJianListBean.DataBean> list;

    public KeJianDownloadAdapter(Context context, List<KeJianListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Does not notify RecyclerView, so the caller must call a notify method after swapping the
     * list.
     */
    public void setData(List<KeJianListBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_ke_jian_download, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the name is shown; the url is read later, when the button is tapped.
        holder.tvName.setText(list.get(position).getName());
        // The handler is on the button, not the row, so tapping elsewhere in the row does nothing.
        holder.tvDownloadBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // ACTION_VIEW with the parsed url lets the system pick an app to open it. If no
                // installed app handles the url, startActivity throws ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).getUrl())));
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
        TextView tvName;
        TextView tvDownloadBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDownloadBtn = itemView.findViewById(R.id.tv_download_btn);
        }
    }
}
