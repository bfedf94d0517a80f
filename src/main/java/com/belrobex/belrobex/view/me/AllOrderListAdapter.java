/*
 * Shows order records in a RecyclerView, one row per order, and passes taps on a row or its
 * buttons to listeners the host registers. onCreateViewHolder inflates the row layout, and the
 * ViewHolder gets its views through ButterKnife. onBindViewHolder then fills the texts and logo,
 * picks the status label and colour, and decides which buttons show from the pay status, parent
 * industry id, level and true price. Each click handler reads the position and the order id from
 * list. So list and the registered listeners are state shared between binding and later taps.
 */
package com.belrobex.belrobex.view.me;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.OrderListBean;
import com.belrobex.belrobex.utils.CustomClickListener;

import java.util.List;

public class AllOrderListAdapter extends RecyclerView.Adapter<AllOrderListAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and as the Glide context for loading each logo.
     */
    Context context;

    /**
     * Backs every row. getItemCount, binding and every click handler index into it, so it must be
     * non-null before the RecyclerView asks for rows.
     */
    List<OrderListBean.DataBean> list;

    public AllOrderListAdapter(Context context, List<OrderListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 更新数据
     */
    public void getData(List<OrderListBean.DataBean> list) {
        // Only swaps the reference and calls no notify method. The RecyclerView shows the new rows
        // only after the caller triggers a refresh.
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing viewGroup still
        // lets the size parameters of the layout's root apply.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_all_order_list, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Fills one row from the record at position. desc and pay_status read the same getter. The
     * true price must parse as a double, or Double.parseDouble throws NumberFormatException and
     * binding fails.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        //订单产生时间
        viewHolder.tvTime.setText(list.get(position).getCreate_time());
        //订单状态
        final String desc = list.get(position).getPay_status();
        //一级分类的id
        final String parent_industry_id = list.get(position).getParent_industry_id();
        //等级
        final String level = list.get(position).getLevel();

        //商品金额
        double price = Double.parseDouble(list.get(position).getTrue_price());
        //订单状态
        final String pay_status = list.get(position).getPay_status();

        //初始化布局
        if(desc.equals("1")) {
            //1待付款 2已购买 3已取消
            viewHolder.tvDesc.setText("待付款");
            viewHolder.tvDesc.setTextColor(Color.parseColor("#E32C2C"));
            // A pending order (status "1") shows the button row with only cancel and pay visible.
            // Both agreement buttons and the questionnaire button are hidden.
            viewHolder.rlBtn.setVisibility(View.VISIBLE);
            viewHolder.tvCancleOrder.setVisibility(View.VISIBLE);
            viewHolder.tvToPay.setVisibility(View.VISIBLE);
            viewHolder.tvShowXieYiBtn.setVisibility(View.GONE);
            viewHolder.tvShowXieYiGouMaiBtn.setVisibility(View.GONE);
            viewHolder.tvShowWenJuan.setVisibility(View.GONE);
        }
        if(desc.equals("2")) {
            //1待付款 2已购买 3已取消
            viewHolder.tvDesc.setText("已购买");
            // A purchased order (status "2") gets a green label. Cancel and pay are hidden because
            // the order is already paid.
            viewHolder.tvDesc.setTextColor(Color.parseColor("#0D9E59"));
            viewHolder.rlBtn.setVisibility(View.VISIBLE);
            viewHolder.tvCancleOrder.setVisibility(View.GONE);
            viewHolder.tvToPay.setVisibility(View.GONE);
            viewHolder.tvShowXieYiBtn.setVisibility(View.GONE);
            //一级行业分类id为82且等级为2时才显示问卷调查
            if(parent_industry_id.equals("82")) {
                // The questionnaire button shows only when the parent industry id is "82" and the
                // level is "2". For example, industry "82" with level "1" hides it, and so does
                // any other industry id.
                if(level.equals("2")) {
                    //查看问卷调查
                    viewHolder.tvShowWenJuan.setVisibility(View.VISIBLE);
                    viewHolder.tvShowWenJuan.setText("问卷调查");
                } else {
                    viewHolder.tvShowWenJuan.setVisibility(View.GONE);
                }
            } else {
                //查看问卷调查
                viewHolder.tvShowWenJuan.setVisibility(View.GONE);
            }

            //已购买显示查看协议
            if(price > 0 && pay_status.equals("2")) {
                //消费金额大于0，已完成订单即显示
                viewHolder.tvShowXieYiGouMaiBtn.setVisibility(View.VISIBLE);
            } else {
                // Inside this status "2" branch pay_status is always "2", so only the price
                // decides this button. A true price of "0.00" parses to 0.0 and hides it, while
                // "99.00" shows it.
                viewHolder.tvShowXieYiGouMaiBtn.setVisibility(View.GONE);
            }
        }
        if(desc.equals("3")) {
            //1待付款 2已购买 3已取消
            viewHolder.tvDesc.setText("已取消");
            viewHolder.tvDesc.setTextColor(Color.parseColor("#858B9C"));
            // A cancelled order (status "3") hides the whole button row. The visibility of each
            // button inside the row is left as it was.
            viewHolder.rlBtn.setVisibility(View.GONE);
        }

        //商品logo
        Glide.with(context).load(list.get(position).getZu_pic()).into(viewHolder.ivLogo);
        //商品标题
        viewHolder.tvTitle.setText(list.get(position).getTitle());
        //订单编号
        viewHolder.tvBianHao.setText(list.get(position).getOrdernum());
        //合计金额
        viewHolder.tvTotalPrice.setText(list.get(position).getPrice());
        //实付金额
        viewHolder.tvPrice.setText(list.get(position).getTrue_price());

        //条目点击事件，需要区分待付款/已完成(已购买)/已取消
        viewHolder.llBtn.setOnClickListener(new CustomClickListener() {
            // Only the onSingleClick path reports the tap. onFastClick is empty, so any tap that
            // CustomClickListener sends there is ignored.
            @Override
            protected void onSingleClick() {
                // Passes the position captured at bind time, the raw status string and the order
                // id. With these the host can tell pending, purchased and cancelled orders apart.
                onClickListener.setOnOrderInfoClickListener(position, desc, list.get(position).getId());
            }

            @Override
            protected void onFastClick() {

            }
        });

        //取消订单按钮
        viewHolder.tvCancleOrder.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Reports the order id for cancellation. Only status "1" rows show this button.
                onItemCancelOrderClickListwener.setOnItemCancelOrderClickListwener(position, list.get(position).getId());
            }

            @Override
            protected void onFastClick() {

            }
        });

        //立即支付按钮
        viewHolder.tvToPay.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Besides the id, passes the raw true price string, which is the same text shown
                // in tvPrice.
                onItemToPayClickListener.setOnItemToPayClickListener(position, list.get(position).getId(), list.get(position).getTrue_price());
            }

            @Override
            protected void onFastClick() {

            }
        });

        //查看协议按钮，点击可以查看协议
        viewHolder.tvShowXieYiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both agreement buttons call the same listener with the same arguments, so the
                // host cannot tell which one was tapped.
                onItemShowXieYiClickListener.setOnItemShowXieYiClickListener(position, list.get(position).getId());
            }
        });

        //已完成状态下的查看协议按钮，点击可以查看协议
        viewHolder.tvShowXieYiGouMaiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemShowXieYiClickListener.setOnItemShowXieYiClickListener(position, list.get(position).getId());
            }
        });

        //已完成状态下的查看问卷调查按钮
        viewHolder.tvShowWenJuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button uses a plain View.OnClickListener. Unlike the row, cancel and pay
                // handlers, it has no single and fast click split.
                onItemClickWenJuanListener.setOnItemClickWenJuanListener(position, list.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the current list, including after getData replaces it.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_bian_hao)
        TextView tvBianHao;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_cancle_order)
        TextView tvCancleOrder;
        @BindView(R.id.tv_to_pay)
        TextView tvToPay;
        @BindView(R.id.ll_btn)
        LinearLayout llBtn;
        @BindView(R.id.rl_btn)
        RelativeLayout rlBtn;
        @BindView(R.id.tv_show_xie_yi_btn)
        TextView tvShowXieYiBtn;
        @BindView(R.id.tv_show_xie_yi_gou_mai_btn)
        TextView tvShowXieYiGouMaiBtn;
        @BindView(R.id.tv_show_wen_juan)
        TextView tvShowWenJuan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each listener field stays null until its setter runs. The click handlers call them without a
     * check, so each must be set before its button can be tapped.
     */
    OnClickListener onClickListener;

    public interface OnClickListener{
        /**
         * state receives the raw pay status string, the same value onBindViewHolder compares
         * against "1", "2" and "3".
         */
        void setOnOrderInfoClickListener(int position, String state, String id);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    OnItemCancelOrderClickListwener onItemCancelOrderClickListwener;

    public interface OnItemCancelOrderClickListwener{
        void setOnItemCancelOrderClickListwener(int position, String id);
    }

    public void setOnItemCancelOrderClickListwener(OnItemCancelOrderClickListwener onItemCancelOrderClickListwener) {
        this.onItemCancelOrderClickListwener = onItemCancelOrderClickListwener;
    }

    OnItemToPayClickListener onItemToPayClickListener;

    public interface OnItemToPayClickListener{
        void setOnItemToPayClickListener(int position, String id, String true_price);
    }

    public void setOnItemToPayClickListener(OnItemToPayClickListener onItemToPayClickListener) {
        this.onItemToPayClickListener = onItemToPayClickListener;
    }

    OnItemShowXieYiClickListener onItemShowXieYiClickListener;

    public interface OnItemShowXieYiClickListener{
        void setOnItemShowXieYiClickListener(int position, String id);
    }

    public void setOnItemShowXieYiClickListener(OnItemShowXieYiClickListener onItemShowXieYiClickListener) {
        this.onItemShowXieYiClickListener = onItemShowXieYiClickListener;
    }

    OnItemClickWenJuanListener onItemClickWenJuanListener;

    public interface OnItemClickWenJuanListener{
        void setOnItemClickWenJuanListener(int position, String id);
    }

    public void setOnItemClickWenJuanListener(OnItemClickWenJuanListener onItemClickWenJuanListener) {
        this.onItemClickWenJuanListener = onItemClickWenJuanListener;
    }
}
