/*
 * Shows the evaluation tags for one star rating at a time in a RecyclerView. pingFen, from 1 to 5,
 * picks which of five bean lists supplies the item count, each tag's keyword and its check flag.
 * setData swaps the lists, the rating and the reset mode together. It does not notify the view, so
 * the caller must follow it with a notify call. A tap toggles the check flag on the bean, repaints
 * the tag and reports the keyword and the new state to the registered listener. It then rebinds
 * every row.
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
import com.belrobex.belrobex.model.kecheng.GuanJianCiBean;

import java.util.List;

//所有评价标签adapter
public class KeChengPingJiaBiaoQianAdapter extends RecyclerView.Adapter<KeChengPingJiaBiaoQianAdapter.ViewHolder> {

    Context context;
    /**
     * Tag lists for ratings 1 to 5, in that order. Each access is guarded by a pingFen test, so
     * only the list that matches the current rating is read. The other lists are never touched
     * while a different rating is active.
     */
    List<GuanJianCiBean.DataBean.OneBean> list;
    List<GuanJianCiBean.DataBean.TwoBean> list2;
    List<GuanJianCiBean.DataBean.ThreeBean> list3;
    List<GuanJianCiBean.DataBean.FourBean> list4;
    List<GuanJianCiBean.DataBean.FiveBean> list5;

    /**
     * When 1, every bind paints the tag as unselected. A click sets it back to 0 so that later
     * binds paint each tag from its check flag.
     */
    int desc;//0默认初始化，1重置

    /**
     * Values 1 to 5 select list to list5. With 0 or any other value, getItemCount returns 0 and no
     * row is bound.
     */
    int pingFen = 0;//评分几星

    public KeChengPingJiaBiaoQianAdapter(Context context, List<GuanJianCiBean.DataBean.OneBean> list, List<GuanJianCiBean.DataBean.TwoBean> list2,
                                         List<GuanJianCiBean.DataBean.ThreeBean> list3, List<GuanJianCiBean.DataBean.FourBean> list4,
                                         List<GuanJianCiBean.DataBean.FiveBean> list5) {
        this.context = context;
        this.list = list;
        this.list2 = list2;
        this.list3 = list3;
        this.list4 = list4;
        this.list5 = list5;
    }

    /**
     * Replaces all five lists, the rating and the mode in one call. Passing desc 1 makes the next
     * binds paint every tag as unselected. It leaves the beans' check flags unchanged.
     */
    public void setData(List<GuanJianCiBean.DataBean.OneBean> list, List<GuanJianCiBean.DataBean.TwoBean> list2,
                        List<GuanJianCiBean.DataBean.ThreeBean> list3, List<GuanJianCiBean.DataBean.FourBean> list4,
                        List<GuanJianCiBean.DataBean.FiveBean> list5, int pingFen, int desc) {
        this.list = list;
        this.list2 = list2;
        this.list3 = list3;
        this.list4 = list4;
        this.list5 = list5;
        this.desc = desc;
        this.pingFen = pingFen;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_ping_jia_biao_qian, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The reset mode paints every tag as unselected. Otherwise the style follows the bean's
        // check flag.
        if (desc == 1) {
            holder.tvPingJia.setBackgroundResource(R.drawable.ping_jia_no_bg);
            holder.tvPingJia.setTextColor(Color.parseColor("#999999"));
        } else {
            // The && short-circuits on the pingFen test, so with pingFen 3 only list3's flag at
            // this position is read. The other four lists are not accessed.
            boolean checked = (pingFen == 1 && list.get(position).isCheck())
                    || (pingFen == 2 && list2.get(position).isCheck())
                    || (pingFen == 3 && list3.get(position).isCheck())
                    || (pingFen == 4 && list4.get(position).isCheck())
                    || (pingFen == 5 && list5.get(position).isCheck());
            holder.tvPingJia.setBackgroundResource(checked ? R.drawable.ping_jia_select_bg : R.drawable.ping_jia_no_bg);
            holder.tvPingJia.setTextColor(Color.parseColor(checked ? "#EB4242" : "#999999"));
        }

        // For pingFen 1 to 5, exactly one of these blocks runs. The text therefore comes from the
        // same list as the count and the check flag.
        if (pingFen == 1) {
            holder.tvPingJia.setText(list.get(position).getKeyword());
        }

        if (pingFen == 2) {
            holder.tvPingJia.setText(list2.get(position).getKeyword());
        }

        if (pingFen == 3) {
            holder.tvPingJia.setText(list3.get(position).getKeyword());
        }

        if (pingFen == 4) {
            holder.tvPingJia.setText(list4.get(position).getKeyword());
        }

        if (pingFen == 5) {
            holder.tvPingJia.setText(list5.get(position).getKeyword());
        }

        // The listener captures this bind's position and holder. Each rebind installs a fresh
        // listener with the current values. The listener field is used without a null check, so
        // setOnItemPingJiaClickListener must be called before any tag can be tapped.
        holder.tvPingJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaving reset mode here means the notify at the end repaints every tag from its
                // bean's flag. Tags whose flags were still true during a reset show as selected
                // again after any tap.
                desc = 0;

                //1级评论
                if (pingFen == 1) {

                    // A tap toggles the tag. An unchecked tag becomes checked, turns red and is
                    // reported with state "yes". A checked tag is cleared, turns grey and is
                    // reported with an empty state. The keyword is sent in both cases.
                    if (!list.get(position).isCheck()) {//选中
                        list.get(position).setCheck(true);
                        holder.tvPingJia.setBackgroundResource(R.drawable.ping_jia_select_bg);
                        holder.tvPingJia.setTextColor(Color.parseColor("#EB4242"));

                        onItemPingJiaClickListener.setOnItemPingJiaClickListener(position, list.get(position).getKeyword(), "yes");

                    } else {//取消选中
                        list.get(position).setCheck(false);
                        holder.tvPingJia.setBackgroundResource(R.drawable.ping_jia_no_bg);
                        holder.tvPingJia.setTextColor(Color.parseColor("#999999"));

                        onItemPingJiaClickListener.setOnItemPingJiaClickListener(position, list.get(position).getKeyword(), "");
                    }
                }

                //2级评论
                if (pingFen == 2) {
                    // The same toggle as rating 1, applied to list2.
                    if (!list2.get(position).isCheck()) {//选中
                        list2.get(position).setCheck(true);
                        holder.tvPingJia.setBackgroundResource(R.drawable.ping_jia_select_bg);
                        holder.tvPingJia.setTextColor(Color.parseColor("#EB4242"));

                        onItemPingJiaClickListener.setOnItemPingJiaClickListener(position, list2.get(position).getKeyword(), "yes");

                    } else {//取消选中
                        list2.get(position).setCheck(false);
                        holder.tvPingJia.setBackgroundResource(R.drawable.ping_jia_no_bg);
                        holder.tvPingJia.setTextColor(Color.parseColor("#999999"));

                        onItemPingJiaClickListener.setOnItemPingJiaClickListener(position, list2.get(position).getKeyword(), "");
                    }
                }

                //3级评论
                if (pingFen == 3) {
                    // The same toggle, applied to list3.
                    if (!list3.get(position).isCheck()) {//选中
                        list3.get(position).setCheck(true);
                        holder.tvPingJia.setBackgroundResource(R.drawable.ping_jia_select_bg);
                        holder.tvPingJia.setTextColor(Color.parseColor("#EB4242"));

                        onItemPingJiaClickListener.setOnItemPingJiaClickListener(position, list3.get(position).getKeyword(), "yes");

                    } else {//取消选中
                        list3.get(position).setCheck(false);
                        holder.tvPingJia.setBackgroundResource(R.drawable.ping_jia_no_bg);
                        holder.tvPingJia.setTextColor(Color.parseColor("#999999"));

                        onItemPingJiaClickListener.setOnItemPingJiaClickListener(position, list3.get(position).getKeyword(), "");
                    }
                }

                //4级评论
                if (pingFen == 4) {
                    // The same toggle, applied to list4.
                    if (!list4.get(position).isCheck()) {//选中
                        list4.get(position).setCheck(true);
                        holder.tvPingJia.setBackgroundResource(R.drawable.ping_jia_select_bg);
                        holder.tvPingJia.setTextColor(Color.parseColor("#EB4242"));

                        onItemPingJiaClickListener.setOnItemPingJiaClickListener(position, list4.get(position).getKeyword(), "yes");

                    } else {//取消选中
                        list4.get(position).setCheck(false);
                        holder.tvPingJia.setBackgroundResource(R.drawable.ping_jia_no_bg);
                        holder.tvPingJia.setTextColor(Color.parseColor("#999999"));

                        onItemPingJiaClickListener.setOnItemPingJiaClickListener(position, list4.get(position).getKeyword(), "");
                    }
                }

                //5级评论
                if (pingFen == 5) {
                    // The same toggle, applied to list5.
                    if (!list5.get(position).isCheck()) {//选中
                        list5.get(position).setCheck(true);
                        holder.tvPingJia.setBackgroundResource(R.drawable.ping_jia_select_bg);
                        holder.tvPingJia.setTextColor(Color.parseColor("#EB4242"));

                        onItemPingJiaClickListener.setOnItemPingJiaClickListener(position, list5.get(position).getKeyword(), "yes");

                    } else {//取消选中
                        list5.get(position).setCheck(false);
                        holder.tvPingJia.setBackgroundResource(R.drawable.ping_jia_no_bg);
                        holder.tvPingJia.setTextColor(Color.parseColor("#999999"));

                        onItemPingJiaClickListener.setOnItemPingJiaClickListener(position, list5.get(position).getKeyword(), "");
                    }
                }

                // Rebinds every item. With desc now 0, the bind paints each view from its check flag.
                KeChengPingJiaBiaoQianAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The branches mirror the bind, so the count always matches the list the bind reads. For
        // example, pingFen 4 with six beans in list4 gives six rows.
        if (pingFen == 0) {
            return 0;
        } else if (pingFen == 1) {
            return list.size();
        } else if (pingFen == 2) {
            return list2.size();
        } else if (pingFen == 3) {
            return list3.size();
        } else if (pingFen == 4) {
            return list4.size();
        } else if (pingFen == 5) {
            return list5.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the one tag TextView. ButterKnife binds it from tv_ping_jia when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ping_jia)
        TextView tvPingJia;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    OnItemPingJiaClickListener onItemPingJiaClickListener;

    /**
     * Receives the tapped position, the tag's keyword, and "yes" when the tag became checked or an
     * empty string when it was unchecked.
     */
    public interface OnItemPingJiaClickListener {
        void setOnItemPingJiaClickListener(int position, String guanJianCi, String state);
    }

    /**
     * Replaces any earlier listener. A single listener receives every tag tap.
     */
    public void setOnItemPingJiaClickListener(OnItemPingJiaClickListener onItemPingJiaClickListener) {
        this.onItemPingJiaClickListener = onItemPingJiaClickListener;
    }
}
