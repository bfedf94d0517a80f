/*
 * Binds the activity's views and click handlers for ButterKnife: each required view is looked up
 * by id in the given root (the window's decor view when only the activity is passed), cast into
 * the matching field, and its clicks forwarded through a DebouncingOnClickListener to
 * onViewClicked. tv_right_text gets a listener but no field, since the activity finds that view
 * with findViewById itself. unbind clears the fields and listeners once; a second call throws
 * IllegalStateException.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class MyDownlodeInfoActivity_ViewBinding implements Unbinder {
  private MyDownlodeInfoActivity target;

  /**
   * Kept so unbind can detach each listener.
   */
  private View llBackBtnView;
  private View tvDelView;
  private View tvSelectView;
  private View tvRightTextView;

  public MyDownlodeInfoActivity_ViewBinding(MyDownlodeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDownlodeInfoActivity_ViewBinding(final MyDownlodeInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and this text names what
    // needed it in that error.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onViewClicked'");
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDownlodeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind reaches the null check and throws instead of touching
    // views again.
    this.target = null;

    target.llBackBtn = null;
    target.tvDel = null;
    target.tvSelect = null;
    target.llBottom = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
