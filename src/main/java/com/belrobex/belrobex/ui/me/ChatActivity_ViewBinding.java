/*
 * Looks up a ChatActivity's views by id beneath a root view, stores them in the activity's fields,
 * and routes clicks on the three button views to the activity's single onClick(View), which has to
 * tell them apart by view id. The constructor does all the wiring at once. unbind reverses it: it
 * nulls the activity's fields and detaches the listeners through the View references kept here.
 * ButterKnife finds this class through its name pattern, so renaming either class or a bound field
 * breaks binding.
 */
package com.belrobex.belrobex.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * These three are kept only so unbind can detach the click listeners; the activity's own fields
   * are cleared separately.
   */
  private View llBackBtnView;
  private View ivTiaoZhuanBtnView;
  private View tvSendBtnView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing, so a
    // layout change that drops one of these ids crashes binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onClick'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    llBackBtnView = view;
    // The debouncing wrapper drops a second click that arrives before the main thread has handled
    // the first, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tiao_zhuan_btn, "field 'ivTiaoZhuanBtn' and method 'onClick'");
    target.ivTiaoZhuanBtn = Utils.castView(view, R.id.iv_tiao_zhuan_btn, "field 'ivTiaoZhuanBtn'", ImageView.class);
    ivTiaoZhuanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etShuRu and llBottom get no listener; they are only stored for the activity's use.
    target.etShuRu = Utils.findRequiredViewAsType(source, R.id.et_shu_ru, "field 'etShuRu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_btn, "field 'tvSendBtn' and method 'onClick'");
    target.tvSendBtn = Utils.castView(view, R.id.tv_send_btn, "field 'tvSendBtn'", TextView.class);
    tvSendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackBtn = null;
    target.ivTiaoZhuanBtn = null;
    target.etShuRu = null;
    target.tvSendBtn = null;
    target.llBottom = null;

    llBackBtnView.setOnClickListener(null);
    llBackBtnView = null;
    ivTiaoZhuanBtnView.setOnClickListener(null);
    ivTiaoZhuanBtnView = null;
    tvSendBtnView.setOnClickListener(null);
    tvSendBtnView = null;
  }
}
