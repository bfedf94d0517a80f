/*
 * Connects JianYiFanKuiActivity to its layout: for each of four ids, it finds the view, casts it
 * into the activity's field, keeps its own reference, and sets a debouncing listener that forwards
 * the view to onViewClicked. unbind clears the activity's fields and detaches every listener, and
 * it may succeed only once.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class JianYiFanKuiActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  private JianYiFanKuiActivity target;

  /**
   * These four references let unbind detach listeners after the activity's own fields are cleared.
   */
  private View backBtnView;

  private View jianYiBtnView;

  private View wenTiBtnView;

  private View touSuBtnView;

  public JianYiFanKuiActivity_ViewBinding(JianYiFanKuiActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public JianYiFanKuiActivity_ViewBinding(final JianYiFanKuiActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    backBtnView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jian_yi_btn, "field 'rlJianYiBtn' and method 'onViewClicked'");
    target.rlJianYiBtn = Utils.castView(view, R.id.rl_jian_yi_btn, "field 'rlJianYiBtn'", RelativeLayout.class);
    jianYiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wen_ti_btn, "field 'rlWenTiBtn' and method 'onViewClicked'");
    target.rlWenTiBtn = Utils.castView(view, R.id.rl_wen_ti_btn, "field 'rlWenTiBtn'", RelativeLayout.class);
    wenTiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tou_su_btn, "field 'rlTouSuBtn' and method 'onViewClicked'");
    target.rlTouSuBtn = Utils.castView(view, R.id.rl_tou_su_btn, "field 'rlTouSuBtn'", RelativeLayout.class);
    touSuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JianYiFanKuiActivity target = this.target;
    // A second unbind call fails here instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;
    target.rlJianYiBtn = null;
    target.rlWenTiBtn = null;
    target.rlTouSuBtn = null;

    // Removing listeners stops the views from holding a reference back to the activity after
    // unbind.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    jianYiBtnView.setOnClickListener(null);
    jianYiBtnView = null;
    wenTiBtnView.setOnClickListener(null);
    wenTiBtnView = null;
    touSuBtnView.setOnClickListener(null);
    touSuBtnView = null;
  }
}
