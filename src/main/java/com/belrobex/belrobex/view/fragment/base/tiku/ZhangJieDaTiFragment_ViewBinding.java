/*
 * Connects a question fragment's layout to its fields and sends clicks from eight views to one
 * handler, `target.onViewClicked`. The constructor looks up each view by id, stores it in a field
 * of the target and, for clickable views, keeps its own reference and attaches a listener.
 * `unbind` reverses this: it nulls every target field, then removes and drops each listener. The
 * constructor must run once with the fragment's inflated view, and `unbind` once afterwards,
 * because a second `unbind` call throws.
 */
package com.belrobex.belrobex.view.fragment.base.tiku;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ZhangJieDaTiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first `unbind`, so its null state is what marks the
   * bindings as already cleared.
   */
  private ZhangJieDaTiFragment target;

  /**
   * The eight View fields exist only so `unbind` can remove click listeners; the target's own
   * fields cannot serve, because `unbind` nulls them first.
   */
  private View viewOptionA;

  private View viewOptionB;

  private View viewOptionC;

  private View viewOptionD;

  private View viewOptionE;

  private View viewJieXiImg;

  private View viewShowImgDaTi;

  private View viewShowJieXi;

  /**
   * Requires `source` to contain every id used below, each with the expected class, or the lookup
   * throws and binding stops partway.
   */
  public ZhangJieDaTiFragment_ViewBinding(final ZhangJieDaTiFragment target, View source) {
    this.target = target;

    View view;
    target.tvDiJiTi = Utils.findRequiredViewAsType(source, R.id.tv_di_ji_ti, "field 'tvDiJiTi'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View so one reference feeds the typed field, the saved listener view
    // and `setOnClickListener`. The description names both the field and the method, so an error
    // for a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_option_a, "field 'tvOptionA' and method 'onViewClicked'");
    // Casting the same reference fails if the view at `tv_option_a` is not a TextView.
    target.tvOptionA = Utils.castView(view, R.id.tv_option_a, "field 'tvOptionA'", TextView.class);
    viewOptionA = view;
    // Every clickable view shares the same handler, so `onViewClicked` must tell them apart from
    // the passed view, most likely by its id. Debouncing drops repeat taps that arrive before the
    // first click's frame has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_b, "field 'tvOptionB' and method 'onViewClicked'");
    target.tvOptionB = Utils.castView(view, R.id.tv_option_b, "field 'tvOptionB'", TextView.class);
    viewOptionB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_c, "field 'tvOptionC' and method 'onViewClicked'");
    target.tvOptionC = Utils.castView(view, R.id.tv_option_c, "field 'tvOptionC'", TextView.class);
    viewOptionC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_d, "field 'tvOptionD' and method 'onViewClicked'");
    target.tvOptionD = Utils.castView(view, R.id.tv_option_d, "field 'tvOptionD'", TextView.class);
    viewOptionD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_e, "field 'tvOptionE' and method 'onViewClicked'");
    target.tvOptionE = Utils.castView(view, R.id.tv_option_e, "field 'tvOptionE'", TextView.class);
    viewOptionE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views get a typed lookup and no listener, so nothing needs to be kept for them
    // beyond the target field.
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvLeiXing = Utils.findRequiredViewAsType(source, R.id.tv_lei_xing, "field 'tvLeiXing'", TextView.class);
    target.tvDaAn = Utils.findRequiredViewAsType(source, R.id.tv_da_an, "field 'tvDaAn'", TextView.class);
    target.tvJieXi = Utils.findRequiredViewAsType(source, R.id.tv_jie_xi, "field 'tvJieXi'", TextView.class);
    // Unlike the options, this clickable view is an ImageView, so the cast checks for that class.
    view = Utils.findRequiredView(source, R.id.iv_jie_xi_img, "field 'ivJieXiImg' and method 'onViewClicked'");
    target.ivJieXiImg = Utils.castView(view, R.id.iv_jie_xi_img, "field 'ivJieXiImg'", ImageView.class);
    viewJieXiImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llJieXiLayout = Utils.findRequiredViewAsType(source, R.id.ll_jie_xi_layout, "field 'llJieXiLayout'", LinearLayout.class);
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    target.llYuanA = Utils.findRequiredViewAsType(source, R.id.ll_yuan_a, "field 'llYuanA'", LinearLayout.class);
    target.llA = Utils.findRequiredViewAsType(source, R.id.ll_a, "field 'llA'", LinearLayout.class);
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
    target.llYuanB = Utils.findRequiredViewAsType(source, R.id.ll_yuan_b, "field 'llYuanB'", LinearLayout.class);
    target.llB = Utils.findRequiredViewAsType(source, R.id.ll_b, "field 'llB'", LinearLayout.class);
    target.tvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tvC'", TextView.class);
    target.llYuanC = Utils.findRequiredViewAsType(source, R.id.ll_yuan_c, "field 'llYuanC'", LinearLayout.class);
    target.llC = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'llC'", LinearLayout.class);
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
    target.llYuanD = Utils.findRequiredViewAsType(source, R.id.ll_yuan_d, "field 'llYuanD'", LinearLayout.class);
    target.llD = Utils.findRequiredViewAsType(source, R.id.ll_d, "field 'llD'", LinearLayout.class);
    target.tvE = Utils.findRequiredViewAsType(source, R.id.tv_e, "field 'tvE'", TextView.class);
    target.llYuanE = Utils.findRequiredViewAsType(source, R.id.ll_yuan_e, "field 'llYuanE'", LinearLayout.class);
    target.llE = Utils.findRequiredViewAsType(source, R.id.ll_e, "field 'llE'", LinearLayout.class);
    target.tvShowJieXi = Utils.findRequiredViewAsType(source, R.id.tv_show_jie_xi, "field 'tvShowJieXi'", TextView.class);
    target.tvDaAnJieXi = Utils.findRequiredViewAsType(source, R.id.tv_da_an_jie_xi, "field 'tvDaAnJieXi'", TextView.class);
    target.tvZhengQueDaAn = Utils.findRequiredViewAsType(source, R.id.tv_zheng_que_da_an, "field 'tvZhengQueDaAn'", TextView.class);
    // This view and `ll_show_jie_xi` are bound only for clicks and have no target field, so the
    // saved reference is the only handle to them.
    view = Utils.findRequiredView(source, R.id.iv_show_img_da_ti, "method 'onViewClicked'");
    viewShowImgDaTi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_jie_xi, "method 'onViewClicked'");
    viewShowJieXi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reads the target into a local and nulls the field before any other step, so a repeated call
   * throws `IllegalStateException` even if a later line fails.
   */
  @Override
  public void unbind() {
    ZhangJieDaTiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping views of a destroyed layout reachable.
    target.tvDiJiTi = null;
    target.tvType = null;
    target.tvScore = null;
    target.tvTitle = null;
    target.tvOptionA = null;
    target.tvOptionB = null;
    target.tvOptionC = null;
    target.tvOptionD = null;
    target.tvOptionE = null;
    target.tvTotalNum = null;
    target.tvLeiXing = null;
    target.tvDaAn = null;
    target.tvJieXi = null;
    target.ivJieXiImg = null;
    target.llJieXiLayout = null;
    target.tvA = null;
    target.llYuanA = null;
    target.llA = null;
    target.tvB = null;
    target.llYuanB = null;
    target.llB = null;
    target.tvC = null;
    target.llYuanC = null;
    target.llC = null;
    target.tvD = null;
    target.llYuanD = null;
    target.llD = null;
    target.tvE = null;
    target.llYuanE = null;
    target.llE = null;
    target.tvShowJieXi = null;
    target.tvDaAnJieXi = null;
    target.tvZhengQueDaAn = null;

    // The anonymous listeners capture `target`, so removing them stops each view from keeping the
    // fragment alive. Each saved view is then dropped.
    viewOptionA.setOnClickListener(null);
    viewOptionA = null;
    viewOptionB.setOnClickListener(null);
    viewOptionB = null;
    viewOptionC.setOnClickListener(null);
    viewOptionC = null;
    viewOptionD.setOnClickListener(null);
    viewOptionD = null;
    viewOptionE.setOnClickListener(null);
    viewOptionE = null;
    viewJieXiImg.setOnClickListener(null);
    viewJieXiImg = null;
    viewShowImgDaTi.setOnClickListener(null);
    viewShowImgDaTi = null;
    viewShowJieXi.setOnClickListener(null);
    viewShowJieXi = null;
  }
}
