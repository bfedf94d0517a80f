/*
 * Binds VIPMoKaoListActivity to its layout: the back button becomes both an activity field and a
 * click target, ll_soce_pai_hang is only a click target, and both taps go to onViewClicked. unbind
 * clears the field, detaches both listeners and throws if it is called again.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

/** ButterKnife view binding for VIPMoKaoListActivity: binds its @BindView fields and @OnClick handler. */
public class VIPMoKaoListActivity_ViewBinding implements Unbinder {
  private VIPMoKaoListActivity target;

  private View llBackBtnView;

  /**
   * Held only here, because the activity has no field for this view; unbind needs it to remove the
   * listener.
   */
  private View llSocePaiHangView;

  public VIPMoKaoListActivity_ViewBinding(VIPMoKaoListActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public VIPMoKaoListActivity_ViewBinding(final VIPMoKaoListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_soce_pai_hang, "method 'onViewClicked'");
    llSocePaiHangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VIPMoKaoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
    llSocePaiHangView.setOnClickListener(null);
    llSocePaiHangView = null;
  }
}
