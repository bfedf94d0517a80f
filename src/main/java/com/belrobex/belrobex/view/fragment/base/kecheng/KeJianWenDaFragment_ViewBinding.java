/*
 * Connects the fragment's annotated view fields and click method to views in its layout. The
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * target. The preview and submit buttons also get click listeners that forward to onViewClicked.
 * unbind reverses all of this and can run only once.
 */
package com.belrobex.belrobex.view.fragment.base.kecheng;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrobex.belrobex.R;

public class KeJianWenDaFragment_ViewBinding implements Unbinder {
  private KeJianWenDaFragment target;

  private View tvKeJianYuLanBtnView;

  private View tvTiJiaoBtnView;

  public KeJianWenDaFragment_ViewBinding(final KeJianWenDaFragment target, View source) {
    this.target = target;

    View view;
    // The raw view is kept so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_ke_jian_yu_lan_btn, "field 'tvKeJianYuLanBtn' and method 'onViewClicked'");
    target.tvKeJianYuLanBtn = Utils.castView(view, R.id.tv_ke_jian_yu_lan_btn, "field 'tvKeJianYuLanBtn'", TextView.class);
    tvKeJianYuLanBtnView = view;
    // The debouncing listener ignores a rapid repeat click; both buttons route to the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ti_jiao_btn, "field 'tvTiJiaoBtn' and method 'onViewClicked'");
    target.tvTiJiaoBtn = Utils.castView(view, R.id.tv_ti_jiao_btn, "field 'tvTiJiaoBtn'", LinearLayout.class);
    tvTiJiaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wenDaRecyView = Utils.findRequiredViewAsType(source, R.id.wen_da_recy_view, "field 'wenDaRecyView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoDataAll = Utils.findRequiredViewAsType(source, R.id.ll_no_data_all, "field 'llNoDataAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KeJianWenDaFragment target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, and removing the listeners
    // stops the views from holding the fragment.
    target.tvKeJianYuLanBtn = null;
    target.etContent = null;
    target.tvTiJiaoBtn = null;
    target.wenDaRecyView = null;
    target.refreshLayout = null;
    target.llNoDataAll = null;

    tvKeJianYuLanBtnView.setOnClickListener(null);
    tvKeJianYuLanBtnView = null;
    tvTiJiaoBtnView.setOnClickListener(null);
    tvTiJiaoBtnView = null;
  }
}
