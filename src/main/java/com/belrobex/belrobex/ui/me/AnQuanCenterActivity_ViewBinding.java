/*
 * Binds four of AnQuanCenterActivity's rows to its @BindView fields and sends clicks from five
 * views, including the WeChat row, to onViewClicked(View), which switches on the view id. Every
 * lookup is required, so the constructor fails if any id is absent from the source hierarchy.
 * unbind() may run only once: it clears the four fields and removes all five listeners.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class AnQuanCenterActivity_ViewBinding implements Unbinder {
  private AnQuanCenterActivity target;

  private View view2131230793;

  private View view2131231039;

  private View view2131231047;

  private View view2131231158;

  private View view2131231048;

  public AnQuanCenterActivity_ViewBinding(AnQuanCenterActivity target) {
    // Searches the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AnQuanCenterActivity_ViewBinding(final AnQuanCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    view2131230793 = view;
    // Each debounced listener forwards to the same handler, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_phone_btn, "field 'rlChangePhoneBtn' and method 'onViewClicked'");
    target.rlChangePhoneBtn = Utils.castView(view, R.id.rl_change_phone_btn, "field 'rlChangePhoneBtn'", RelativeLayout.class);
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_psw_btn, "field 'rlSetPswBtn' and method 'onViewClicked'");
    target.rlSetPswBtn = Utils.castView(view, R.id.rl_set_psw_btn, "field 'rlSetPswBtn'", RelativeLayout.class);
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhu_xiao_btn, "field 'rlZhuXiaoBtn' and method 'onViewClicked'");
    target.rlZhuXiaoBtn = Utils.castView(view, R.id.rl_zhu_xiao_btn, "field 'rlZhuXiaoBtn'", RelativeLayout.class);
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat row has no bound field; the activity assigns rlWxBtn itself in initView.
    view = Utils.findRequiredView(source, R.id.rl_wx_btn, "method 'onViewClicked'");
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnQuanCenterActivity target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;
    target.rlChangePhoneBtn = null;
    target.rlSetPswBtn = null;
    target.rlZhuXiaoBtn = null;

    // Removing the listeners releases the anonymous listeners, which capture the activity.
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
  }
}
