/*
 * Binds each address bean to a row and turns taps into callbacks. onBindViewHolder fills in the
 * name, phone, joined address and default-state text. It then attaches one click handler to the
 * row and one to each of the three action texts. Each handler forwards the bind-time position and
 * the bean's addr_id to a listener that its setter stored in a field. The list is held by
 * reference and can be swapped with getData, and each listener has to be set before its view can
 * be tapped.
 */
package com.belrobex.belrobex.view.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.AddressListBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

/**
 * Delivery addresses: name, phone, address and default mark. A row tap selects the address; the
 * default, edit and delete texts pass its addr_id.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    Context context;
    /**
     * Backing rows for the adapter; getItemCount and onBindViewHolder read this reference directly
     * on every call.
     */
    List<AddressListBean.DataBean> list;
    /**
     * The four callbacks are each null until their setter is called, and the matching click
     * handler calls them directly.
     */
    OnItemDelAddressListener onItemDelAddressListener;
    OnItemBianJiAddressListener onItemBianJiAddressListener;
    OnItemSelectAddressListener onItemSelectAddressListener;
    OnItemMoRenListener onItemMoRenListener;

    public AddressListAdapter(Context context, List<AddressListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference only; rows already on screen keep their text until the adapter
     * is notified of the change.
     */
    public void getData(List<AddressListBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_address_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The click handlers below capture position, so a tap reports the index the row had when
        // it was bound.
        final AddressListBean.DataBean bean = list.get(position);
        // Region and detail are joined with no separator: getAddr() "Region" and getDetailed()
        // "Street 1" give "RegionStreet 1", and a null part shows as "null". The same string goes
        // to the row and to the select callback.
        final String address = bean.getAddr() + bean.getDetailed();
        holder.tvName.setText(bean.getName());
        holder.tvPhone.setText(bean.getMobile());
        holder.tvAddress.setText(address);
        // Comparing from the literal makes a null is_default count as not default; only the exact
        // string "1" marks the default address.
        if ("1".equals(bean.getIs_default())) {
            holder.tvMoRenBtn.setText("默认地址");
            holder.tvMoRenBtn.setTextColor(0xFFE32C2C);
        } else {
            holder.tvMoRenBtn.setText("设为默认");
            holder.tvMoRenBtn.setTextColor(0xFF666666);
        }
        // A row tap sends the position, addr_id, mobile, name and joined address, so the receiver
        // can use the address without looking the bean up again.
        holder.itemView.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                onItemSelectAddressListener.setOnItemSelectAddressListener(position, bean.getAddr_id(), bean.getMobile(), bean.getName(), address);
            }
        });
        // The default text is clickable in both states, so tapping it on the current default still
        // reports that address's addr_id.
        holder.tvMoRenBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                onItemMoRenListener.setOnItemMoRenListener(position, bean.getAddr_id());
            }
        });
        holder.tvBianJiBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                onItemBianJiAddressListener.setOnItemBianJiAddressListener(position, bean.getAddr_id());
            }
        });
        holder.tvDelBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                onItemDelAddressListener.setOnItemDelAddressListener(position, bean.getAddr_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        TextView tvMoRenBtn;
        TextView tvBianJiBtn;
        TextView tvDelBtn;

        /**
         * Finds the row's text views once per holder, so binding only sets text and listeners.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvMoRenBtn = itemView.findViewById(R.id.tv_mo_ren_btn);
            tvBianJiBtn = itemView.findViewById(R.id.tv_bian_ji_btn);
            tvDelBtn = itemView.findViewById(R.id.tv_del_btn);
        }
    }

    public interface OnItemDelAddressListener {
        void setOnItemDelAddressListener(int pos, String addr_id);
    }

    public void setOnItemDelAddressListener(OnItemDelAddressListener onItemDelAddressListener) {
        this.onItemDelAddressListener = onItemDelAddressListener;
    }

    public interface OnItemBianJiAddressListener {
        void setOnItemBianJiAddressListener(int pos, String addr_id);
    }

    public void setOnItemBianJiAddressListener(OnItemBianJiAddressListener onItemBianJiAddressListener) {
        this.onItemBianJiAddressListener = onItemBianJiAddressListener;
    }

    public interface OnItemSelectAddressListener {
        void setOnItemSelectAddressListener(int pos, String id, String mobile, String name, String desc);
    }

    public void setOnItemSelectAddressListener(OnItemSelectAddressListener onItemSelectAddressListener) {
        this.onItemSelectAddressListener = onItemSelectAddressListener;
    }

    public interface OnItemMoRenListener {
        void setOnItemMoRenListener(int pos, String addr_id);
    }

    public void setOnItemMoRenListener(OnItemMoRenListener onItemMoRenListener) {
        this.onItemMoRenListener = onItemMoRenListener;
    }
}
