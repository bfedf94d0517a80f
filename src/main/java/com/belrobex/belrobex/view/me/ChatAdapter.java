/*
 * Shows a chat thread in a RecyclerView, one message per row. Each message is placed in the llXue
 * or llMe bubble by its from value. A date header is shown only when the message's day differs
 * from the previous message's day, labelled relative to the device clock. Row 0 also carries a
 * show-more control whose text depends on the list size, and its taps go to the
 * OnClickShowMsgListener registered through setOnClickShowMsgListener.
 */
package com.belrobex.belrobex.view.me;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.MsgDetailsBean;
import com.belrobex.belrobex.utils.PrettyBoy;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    Context context;
    List<MsgDetailsBean.DataBean> list;
    OnClickShowMsgListener onClickShowMsgListener;
    /**
     * Day strings of the previous and current message. They are rewritten at the start of every
     * bind, so no value carries over from one row to the next.
     */
    String subDataTime = "";
    String changeTimeDate = "";

    public ChatAdapter(Context context, List<MsgDetailsBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only swaps the list reference; the caller must still notify the adapter for rows to redraw.
     */
    public void getData(List<MsgDetailsBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_adapter_chat_me, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Row 0 has no predecessor, so it compares against itself. getTime is a seconds string,
        // hence the multiply by 1000, and a non-numeric value throws NumberFormatException.
        if (position == 0) {
            subDataTime = PrettyBoy.timeStamp2Date(Long.parseLong(list.get(position).getTime()) * 1000, "yyyy-MM-dd");
        } else {
            subDataTime = PrettyBoy.timeStamp2Date(Long.parseLong(list.get(position - 1).getTime()) * 1000, "yyyy-MM-dd");
        }

        changeTimeDate = PrettyBoy.timeStamp2Date(Long.parseLong(list.get(position).getTime()) * 1000, "yyyy-MM-dd");

        // The first row always shows its header. The message's day is compared with the days of
        // now, now minus 86400 s and now minus 172800 s. For example, a message at 23:50 on the
        // day before today matches date2 and gets the second label plus 23:50.
        if (position == 0) {
            String hourTime = PrettyBoy.timeStamp2Date(Long.parseLong(list.get(position).getTime()) * 1000, "HH:mm");  //具体的时间点
            long a = System.currentTimeMillis() / 1000;   //当前时间戳
            long b = a - 86400;          //往前 24小时
            long c = Long.parseLong(list.get(position).getTime());              //当前时间点的时间戳
            String date1 = PrettyBoy.timeStamp2Date(a * 1000, "yyyy-MM-dd");
            String date2 = PrettyBoy.timeStamp2Date(b * 1000, "yyyy-MM-dd");
            String date3 = PrettyBoy.timeStamp2Date((b - 86400) * 1000, "yyyy-MM-dd");
            String nowDate = PrettyBoy.timeStamp2Date(c * 1000, "yyyy-MM-dd");

            if (nowDate.equals(date1)) {
                holder.tvTime.setText("今天" + hourTime);
            } else if (nowDate.equals(date2)) {
                holder.tvTime.setText("昨天" + hourTime);
            } else if (nowDate.equals(date3)) {
                holder.tvTime.setText("前天" + hourTime);
            } else {
                // Messages older than the third compared day get PrettyBoy's other formatting call
                // in place of a day label.
                String time = PrettyBoy.timeStamp2Date(Long.parseLong(list.get(position).getTime()) * 1000, "");
                holder.tvTime.setText(time);
            }
            holder.tvTime.setVisibility(View.VISIBLE);
        } else {
            // Two messages in a row on the same day show the header only on the first of them. The
            // else branch repeats the row 0 labelling.
            if (subDataTime.equals(changeTimeDate)) {
                holder.tvTime.setVisibility(View.GONE);
            } else {
                String hourTime = PrettyBoy.timeStamp2Date(Long.parseLong(list.get(position).getTime()) * 1000, "HH:mm");  //具体的时间点
                long a = System.currentTimeMillis() / 1000;   //当前时间戳
                long b = a - 86400;          //往前 24小时
                long c = Long.parseLong(list.get(position).getTime());              //当前时间点的时间戳
                String date1 = PrettyBoy.timeStamp2Date(a * 1000, "yyyy-MM-dd");
                String date2 = PrettyBoy.timeStamp2Date(b * 1000, "yyyy-MM-dd");
                String date3 = PrettyBoy.timeStamp2Date((b - 86400) * 1000, "yyyy-MM-dd");
                String nowDate = PrettyBoy.timeStamp2Date(c * 1000, "yyyy-MM-dd");

                if (nowDate.equals(date1)) {
                    holder.tvTime.setText("今天" + hourTime);
                } else if (nowDate.equals(date2)) {
                    holder.tvTime.setText("昨天" + hourTime);
                } else if (nowDate.equals(date3)) {
                    holder.tvTime.setText("前天" + hourTime);
                } else {
                    String time = PrettyBoy.timeStamp2Date(Long.parseLong(list.get(position).getTime()) * 1000, "");
                    holder.tvTime.setText(time);
                }
                holder.tvTime.setVisibility(View.VISIBLE);
            }
        }

        // A from value of 2 shows the llXue bubble and 1 shows the llMe bubble, each hiding the
        // other. Any other value leaves text and visibility as the recycled holder last had them.
        if (list.get(position).getFrom() == 2) {
            holder.tvXue.setText(list.get(position).getContent());
            holder.llXue.setVisibility(View.VISIBLE);
            holder.llMe.setVisibility(View.GONE);
        } else if (list.get(position).getFrom() == 1) {
            holder.tvMe.setText(list.get(position).getContent());
            holder.llMe.setVisibility(View.VISIBLE);
            holder.llXue.setVisibility(View.GONE);
        }

        // Only row 0 shows the control, and it is hidden under 10 messages. An exact multiple of
        // 10 restores the original text and colours; any other size shows the grey text. For
        // example, 20 messages show the original text, 23 show the grey one and 7 show nothing.
        if (position == 0) {
            if (list.size() < 10) {
                holder.tvShowBtn.setVisibility(View.GONE);
            } else {
                if (list.size() % 10 == 0) {
                    holder.tvShowBtn.setText(holder.defaultShowText);
                    holder.tvShowBtn.setTextColor(holder.defaultShowColors);
                    holder.tvShowBtn.setVisibility(View.VISIBLE);
                } else {
                    holder.tvShowBtn.setText("暂无更多消息");
                    holder.tvShowBtn.setTextColor(Color.parseColor("#666666"));
                    holder.tvShowBtn.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.tvShowBtn.setVisibility(View.GONE);
        }

        // The listener is set again on each bind to capture this bind's position.
        // onClickShowMsgListener must be registered before a tap, since it is called without a
        // null check.
        holder.tvShowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickShowMsgListener.setOnClickShowMsgListener(position);
            }
        });

    }

    public interface OnClickShowMsgListener {
        void setOnClickShowMsgListener(int positon);
    }

    public void setOnClickShowMsgListener(OnClickShowMsgListener onClickShowMsgListener) {
        this.onClickShowMsgListener = onClickShowMsgListener;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_xue)
        TextView tvXue;
        @BindView(R.id.tv_me)
        TextView tvMe;
        @BindView(R.id.ll_xue)
        LinearLayout llXue;
        @BindView(R.id.ll_wo)
        LinearLayout llMe;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_show_btn)
        TextView tvShowBtn;
        /**
         * Text and colours of tvShowBtn as inflated, captured before any bind changes them. This
         * lets a recycled holder that showed the grey text be set back.
         */
        CharSequence defaultShowText;
        ColorStateList defaultShowColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultShowText = tvShowBtn.getText();
            defaultShowColors = tvShowBtn.getTextColors();
        }
    }
}
