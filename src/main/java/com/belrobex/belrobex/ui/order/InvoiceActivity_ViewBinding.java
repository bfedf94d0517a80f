/*
 * Connects InvoiceActivity's annotated view fields and its click handler to a view tree, and
 * releases them again. The constructor looks up each id under source, requiring it to be there,
 * and casts the view to the field's type. For each of the seven clickable ids it also keeps the
 * view in a field and installs a DebouncingOnClickListener that forwards to onViewClicked. unbind
 * reverses all of this: it nulls every bound field, removes each listener and drops the kept
 * views, and it can succeed only once.
 */
package com.belrobex.belrobex.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target means the bindings have already been cleared.
   */
  private InvoiceActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners. The constructor
   * assigns each of them once, right after the matching lookup.
   */
  private View view2131296842;

  private View view2131296699;

  private View view2131296694;

  private View view2131296792;

  private View view2131297552;

  private View view2131297481;

  private View view2131297437;

  /**
   * Searches the whole window decor view, so the ids must already be in the content the activity
   * has set.
   */
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    // Reused for each clickable id. The same view goes into the kept field and is also cast into
    // the activity's field.
    View view;
    target.tvHaoShi = Utils.findRequiredViewAsType(source, R.id.tv_hao_shi, "field 'tvHaoShi'", TextView.class);
    // findRequiredView fails if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'llBackBtn' and method 'onViewClicked'");
    target.llBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    view2131296842 = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked, which
    // dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast, and keep no extra reference here.
    target.llCancelShouCang = Utils.findRequiredViewAsType(source, R.id.ll_cancel_shou_cang, "field 'llCancelShouCang'", LinearLayout.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ge_ren, "field 'ivGeRen' and method 'onViewClicked'");
    target.ivGeRen = Utils.castView(view, R.id.iv_ge_ren, "field 'ivGeRen'", ImageView.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dan_wei, "field 'ivDanWei' and method 'onViewClicked'");
    target.ivDanWei = Utils.castView(view, R.id.iv_dan_wei, "field 'ivDanWei'", ImageView.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTaiTou = Utils.findRequiredViewAsType(source, R.id.et_tai_tou, "field 'etTaiTou'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    target.etQiYeAddress = Utils.findRequiredViewAsType(source, R.id.et_qi_ye_address, "field 'etQiYeAddress'", EditText.class);
    target.etQiYeTel = Utils.findRequiredViewAsType(source, R.id.et_qi_ye_tel, "field 'etQiYeTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_zhan_kai_btn, "field 'ivZhanKaiBtn' and method 'onViewClicked'");
    target.ivZhanKaiBtn = Utils.castView(view, R.id.iv_zhan_kai_btn, "field 'ivZhanKaiBtn'", ImageView.class);
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This listener is the only click route to toOpenInvoice.
    view = Utils.findRequiredView(source, R.id.tv_open_invoice_btn, "field 'tvOpenInvoiceBtn' and method 'onViewClicked'");
    target.tvOpenInvoiceBtn = Utils.castView(view, R.id.tv_open_invoice_btn, "field 'tvOpenInvoiceBtn'", TextView.class);
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.rlShuaiHao = Utils.findRequiredViewAsType(source, R.id.rl_shuai_hao, "field 'rlShuaiHao'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ge_ren, "field 'tvGeRen' and method 'onViewClicked'");
    target.tvGeRen = Utils.castView(view, R.id.tv_ge_ren, "field 'tvGeRen'", TextView.class);
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dan_wei, "field 'tvDanWei' and method 'onViewClicked'");
    target.tvDanWei = Utils.castView(view, R.id.tv_dan_wei, "field 'tvDanWei'", TextView.class);
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound fields are null. The four views that InvoiceActivity finds
    // itself in initView are left as they are.
    target.tvHaoShi = null;
    target.llBackBtn = null;
    target.llCancelShouCang = null;
    target.tabTitle = null;
    target.ivGeRen = null;
    target.ivDanWei = null;
    target.etTaiTou = null;
    target.etBank = null;
    target.etBankNum = null;
    target.etQiYeAddress = null;
    target.etQiYeTel = null;
    target.ivZhanKaiBtn = null;
    target.tvOpenInvoiceBtn = null;
    target.llDesc = null;
    target.rlShuaiHao = null;
    target.tvGeRen = null;
    target.tvDanWei = null;

    // Removing each listener stops the views from holding references to these listeners, which
    // point back to the activity.
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
  }
}
