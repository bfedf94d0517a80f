/*
 * Connects OrderInfoActivity to the views of its order detail screen and removes those connections
 * again. The constructor looks up each view by id in a source view and writes it into a field of
 * the activity. Six clickable views get a debounced listener that passes the clicked view to
 * target.onViewClicked(View), and the activity tells them apart by id. unbind then nulls every
 * field, detaches every listener and forgets the activity. Call unbind at most once per binding.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private OrderInfoActivity target;

  /**
   * Holds the back button only so unbind can detach its listener; the five other view fields below
   * do the same for the other clickable views.
   */
  private View view7f09024a;

  private View view7f0904c7;

  private View view7f090560;

  private View view7f0904c8;

  private View view7f09048a;

  private View view7f090587;

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Uses the activity's decor view, so every id below is searched for in the whole window
    // content, and the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the quoted field and method, if the id is not found in
    // source; castView then checks the view is a LinearLayout before it is assigned.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    view7f09024a = view;
    // DebouncingOnClickListener ignores a second click that comes before the main thread has
    // handled the first, so a quick double tap runs onViewClicked once; p0 is the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", LinearLayout.class);
    target.tvBianHao = Utils.findRequiredViewAsType(source, R.id.tv_bian_hao, "field 'tvBianHao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fu_zhi, "field 'tvFuZhi' and method 'onViewClicked'");
    target.tvFuZhi = Utils.castView(view, R.id.tv_fu_zhi, "field 'tvFuZhi'", TextView.class);
    view7f0904c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvKeChengPrice = Utils.findRequiredViewAsType(source, R.id.tv_ke_cheng_price, "field 'tvKeChengPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_desc, "field 'tvPayDesc'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvShiFu = Utils.findRequiredViewAsType(source, R.id.tv_shi_fu, "field 'tvShiFu'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvQueRenMa = Utils.findRequiredViewAsType(source, R.id.tv_que_ren_ma, "field 'tvQueRenMa'", TextView.class);
    target.tvYouHui = Utils.findRequiredViewAsType(source, R.id.tv_you_hui, "field 'tvYouHui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_xie_yi_btn, "field 'tvShowXieYiBtn' and method 'onViewClicked'");
    target.tvShowXieYiBtn = Utils.castView(view, R.id.tv_show_xie_yi_btn, "field 'tvShowXieYiBtn'", TextView.class);
    view7f090560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKuaiDiBianHao = Utils.findRequiredViewAsType(source, R.id.tv_kuai_di_bian_hao, "field 'tvKuaiDiBianHao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fu_zhi_kuai_di, "field 'tvFuZhiKuaiDi' and method 'onViewClicked'");
    target.tvFuZhiKuaiDi = Utils.castView(view, R.id.tv_fu_zhi_kuai_di, "field 'tvFuZhiKuaiDi'", TextView.class);
    view7f0904c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llKuaiDi = Utils.findRequiredViewAsType(source, R.id.ll_kuai_di, "field 'llKuaiDi'", LinearLayout.class);
    // The cancel button gets a listener but no activity field, so the activity reaches it only
    // through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cance_order_btn, "method 'onViewClicked'");
    view7f09048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button is bound the same way: a listener only, with no field.
    view = Utils.findRequiredView(source, R.id.tv_to_pay_btn, "method 'onViewClicked'");
    view7f090587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // The first unbind cleared target, so calling unbind a second time throws instead of repeating
    // the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds any views from its layout after
    // unbinding.
    target.llBackBtn = null;
    target.tabTitle = null;
    target.tvBianHao = null;
    target.tvFuZhi = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvDesc = null;
    target.tvKeChengPrice = null;
    target.tvTotalPrice = null;
    target.tvTime = null;
    target.tvPayDesc = null;
    target.tvPayType = null;
    target.tvPayPrice = null;
    target.tvShiFu = null;
    target.ivLogo = null;
    target.tvQueRenMa = null;
    target.tvYouHui = null;
    target.tvShowXieYiBtn = null;
    target.tvKuaiDiBianHao = null;
    target.tvFuZhiKuaiDi = null;
    target.llKuaiDi = null;

    // Each anonymous listener holds target, so the listeners are removed to stop the views keeping
    // the activity reachable.
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
    view7f090560.setOnClickListener(null);
    view7f090560 = null;
    view7f0904c8.setOnClickListener(null);
    view7f0904c8 = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
    view7f090587.setOnClickListener(null);
    view7f090587 = null;
  }
}
