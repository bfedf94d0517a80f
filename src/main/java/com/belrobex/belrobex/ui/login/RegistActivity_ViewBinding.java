/*
 * Connects RegistActivity's view fields and click handler to its layout, and undoes that on
 * unbind. The constructor looks up each of the eleven ids in the source view, casts it to the
 * field's type and stores it on the target. The seven clickable views also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and each is kept in a private
 * field. unbind uses those fields to detach the listeners, nulls the target's view fields, and may
 * run only once.
 */
package com.belrobex.belrobex.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here marks the bindings as already
   * cleared.
   */
  private RegistActivity target;

  /**
   * This field and the six like it hold the clickable views so unbind can still reach them to
   * detach listeners after the target's fields are nulled.
   */
  private View viewTvGetCodeBtn;

  private View viewTvRegistBtn;

  private View viewLlLoginBtn;

  private View viewLlBackBtn;

  private View viewTvZhuCeXieYiBtn;

  private View viewTvYinSiBtn;

  private View viewIvBtn;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredViewAsType throw, and the quoted text names the field in that
    // error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The lookup and the cast are split so the uncast view can also be kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code_btn, "field 'tvGetCodeBtn' and method 'onViewClicked'");
    target.tvGetCodeBtn = Utils.castView(view, R.id.tv_get_code_btn, "field 'tvGetCodeBtn'", TextView.class);
    viewTvGetCodeBtn = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etPswTwo = Utils.findRequiredViewAsType(source, R.id.et_psw_two, "field 'etPswTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_btn, "field 'tvRegistBtn' and method 'onViewClicked'");
    target.tvRegistBtn = Utils.castView(view, R.id.tv_regist_btn, "field 'tvRegistBtn'", TextView.class);
    viewTvRegistBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_btn, "field 'llLoginBtn' and method 'onViewClicked'");
    target.llLoginBtn = Utils.castView(view, R.id.ll_login_btn, "field 'llLoginBtn'", LinearLayout.class);
    viewLlLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    viewLlBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhu_ce_xie_yi_btn, "field 'tvZhuCeXieYiBtn' and method 'onViewClicked'");
    target.tvZhuCeXieYiBtn = Utils.castView(view, R.id.tv_zhu_ce_xie_yi_btn, "field 'tvZhuCeXieYiBtn'", TextView.class);
    viewTvZhuCeXieYiBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yin_si_btn, "field 'tvYinSiBtn' and method 'onViewClicked'");
    target.tvYinSiBtn = Utils.castView(view, R.id.tv_yin_si_btn, "field 'tvYinSiBtn'", TextView.class);
    viewTvYinSiBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn, "field 'ivBtn' and method 'onViewClicked'");
    target.ivBtn = Utils.castView(view, R.id.iv_btn, "field 'ivBtn'", ImageView.class);
    viewIvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCodeBtn = null;
    target.etPsw = null;
    target.etPswTwo = null;
    target.tvRegistBtn = null;
    target.llLoginBtn = null;
    target.llBackBtn = null;
    target.tvZhuCeXieYiBtn = null;
    target.tvYinSiBtn = null;
    target.ivBtn = null;

    // Listeners are removed from the views themselves. Each listener captures target, so a view
    // that outlives this binding would otherwise keep the activity reachable.
    viewTvGetCodeBtn.setOnClickListener(null);
    viewTvGetCodeBtn = null;
    viewTvRegistBtn.setOnClickListener(null);
    viewTvRegistBtn = null;
    viewLlLoginBtn.setOnClickListener(null);
    viewLlLoginBtn = null;
    viewLlBackBtn.setOnClickListener(null);
    viewLlBackBtn = null;
    viewTvZhuCeXieYiBtn.setOnClickListener(null);
    viewTvZhuCeXieYiBtn = null;
    viewTvYinSiBtn.setOnClickListener(null);
    viewTvYinSiBtn = null;
    viewIvBtn.setOnClickListener(null);
    viewIvBtn = null;
  }
}
