/*
 * Supplies a two-level expandable list. Groups come from groupitem_name, and the children of group
 * i come from the parallel list chilitem_name.get(i). Group rows show the group name and an icon
 * that changes with the expanded state. Child rows show the chapter and class, the total question
 * count and the number of people who have done it. Tapping a child's study button either reports
 * that child to the registered listener or shows a toast when its total is "0". Both row kinds
 * reuse views through holder objects kept in the view tag.
 */
package com.belrobex.belrobex.view.tiku;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.TiKuZhangJieLianXiMuLuBean;
import com.belrobex.belrobex.utils.CustomClickListener;
import com.belrobex.belrobex.utils.PrettyBoy;

import java.util.List;

public class TiKuEiJiTitleMuLuAdapter extends BaseExpandableListAdapter {
    Context context;
    List<TiKuZhangJieLianXiMuLuBean.DataBean> groupitem_name;
    /**
     * Must have at least as many inner lists as groupitem_name has groups, since children are
     * looked up by group index.
     */
    List<List<TiKuZhangJieLianXiMuLuBean.DataBean.ChapterBean>> chilitem_name;

    public TiKuEiJiTitleMuLuAdapter(Context context, List<TiKuZhangJieLianXiMuLuBean.DataBean> groupitem_name, List<List<TiKuZhangJieLianXiMuLuBean.DataBean.ChapterBean>> chilitem_name) {
        this.context = context;
        this.groupitem_name = groupitem_name;
        this.chilitem_name = chilitem_name;
    }

    @Override
    public int getGroupCount() {
        return groupitem_name.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws IndexOutOfBoundsException if groupPosition has no matching inner list.
        return chilitem_name.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupitem_name.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return chilitem_name.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * The child id is the child position alone, so children at the same index in different groups
     * return the same id.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Groupitem groupitem;
        // Inflates and looks up the views only for a new row. Recycled rows get their holder back
        // from the tag, so setTag and getTag must stay paired.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_lian_xi_title_list, parent, false);
            groupitem = new Groupitem();
            groupitem.tv_title = convertView.findViewById(R.id.tv_title);
            groupitem.iv_desc = convertView.findViewById(R.id.iv_desc);
            groupitem.rl_btn = convertView.findViewById(R.id.rl_btn);
            convertView.setTag(groupitem);
        } else {
            groupitem = (Groupitem) convertView.getTag();
        }
        groupitem.tv_title.setText(groupitem_name.get(groupPosition).getName());
        // Expanded groups show new_jian_hao and collapsed groups show new_lian_xi_icon; this is
        // reset on every bind because views are recycled.
        if (isExpanded) {//第groupPosition个被打开
            groupitem.iv_desc.setImageResource(R.mipmap.new_jian_hao);
        } else {
            groupitem.iv_desc.setImageResource(R.mipmap.new_lian_xi_icon);
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        chilItem item;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zhang_jie_list, parent, false);
            item = new chilItem();
            item.rl_btn = convertView.findViewById(R.id.rl_btn);
            item.tv_title = convertView.findViewById(R.id.tv_title);
            item.tv_ti_num = convertView.findViewById(R.id.tv_ti_num);
            item.tv_ren_shu = convertView.findViewById(R.id.tv_ren_shu);
            item.ll_xue_xi_btn = convertView.findViewById(R.id.ll_xue_xi_btn);
            convertView.setTag(item);
        } else {
            item = (chilItem) convertView.getTag();
        }
        // Joins chapter and class with a full-width colon: chapter "A", class "B" gives "A：B".
        item.tv_title.setText(chilitem_name.get(groupPosition).get(childPosition).getClass_chater()+"："+chilitem_name.get(groupPosition).get(childPosition).getClass_name());
        // Wraps the total string in the count text: total "12" shows 共12题.
        item.tv_ti_num.setText("共" + chilitem_name.get(groupPosition).get(childPosition).getTotal() + "题");
        // Appends the done count to 人已做: done "30" shows 30人已做.
        item.tv_ren_shu.setText( chilitem_name.get(groupPosition).get(childPosition).getDone() + "人已做");

        // A new listener is set on every bind so the captured group and child positions match the
        // row now shown.
        item.ll_xue_xi_btn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // total is compared as a string, so only exactly "0" takes the toast branch; any
                // other value calls the listener.
                if (!chilitem_name.get(groupPosition).get(childPosition).getTotal().equals("0")){
                    // Arguments go in the order id, class name, chapter, total, matching the
                    // interface parameters id, name, zhangjie and total.
                    onItemHuanCunClickListener.onOnItemHuanCunClickListener(chilitem_name.get(groupPosition).get(childPosition).getId(),
                            chilitem_name.get(groupPosition).get(childPosition).getClass_name(),
                            chilitem_name.get(groupPosition).get(childPosition).getClass_chater(),
                            chilitem_name.get(groupPosition).get(childPosition).getTotal() );
                }else{
                    PrettyBoy.showShortToastCenter(context,"题库更新中");
                }

            }

            @Override
            protected void onFastClick() {

            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class Groupitem {
        TextView tv_title;
        ImageView iv_desc;
        RelativeLayout rl_btn;
    }

    class chilItem {
        RelativeLayout rl_btn;
        TextView tv_title;
        TextView tv_ti_num;
        TextView tv_ren_shu;
        LinearLayout ll_xue_xi_btn;
    }
    /**
     * Must be set before any child with a non-zero total is tapped, because the click handler
     * calls it directly.
     */
    OnItemHuanCunClickListener onItemHuanCunClickListener;
    public void setOnItemHuanCunClickListener(OnItemHuanCunClickListener onItemHuanCunClickListener){
        this.onItemHuanCunClickListener=onItemHuanCunClickListener;
    }
    public interface OnItemHuanCunClickListener{
        void onOnItemHuanCunClickListener(String id,String name, String zhangjie, String total);
    }
}
