/*
 * Wires a SearchActivity's view fields to views found by id and sends clicks on five of them to
 * the activity's single onViewClicked method, then undoes it all in unbind. The constructor looks
 * up each id under a source view, casts it to the field's type and stores it in the activity; for
 * clickable views it also keeps its own reference so unbind can detach their listeners. unbind may
 * run only once per binding, and the activity's view fields are null after it.
 */
package com.belrobex.belrobex.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrobex.belrobex.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and nulled by unbind, where null means the
   * bindings are already cleared.
   */
  private SearchActivity target;

  /**
   * Clickable views are held here as well as in the activity so unbind can still reach them to
   * remove listeners after it nulls the activity's fields.
   */
  private View tvSearchAllBtnView;

  private View tvSearchKeChengBtnView;

  private View tvSearchZiXunBtnView;

  private View backBtnView;

  private View llSearchBtnView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the quoted text names the field and method
    // for that error; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_search_all_btn, "field 'tvSearchAllBtn' and method 'onViewClicked'");
    target.tvSearchAllBtn = Utils.castView(view, R.id.tv_search_all_btn, "field 'tvSearchAllBtn'", TextView.class);
    tvSearchAllBtnView = view;
    // All five listeners call the same onViewClicked, so the activity has to tell the buttons
    // apart by the clicked view, for example by its id. The debouncing base class drops extra
    // clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_ke_cheng_btn, "field 'tvSearchKeChengBtn' and method 'onViewClicked'");
    target.tvSearchKeChengBtn = Utils.castView(view, R.id.tv_search_ke_cheng_btn, "field 'tvSearchKeChengBtn'", TextView.class);
    tvSearchKeChengBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_zi_xun_btn, "field 'tvSearchZiXunBtn' and method 'onViewClicked'");
    target.tvSearchZiXunBtn = Utils.castView(view, R.id.tv_search_zi_xun_btn, "field 'tvSearchZiXunBtn'", TextView.class);
    tvSearchZiXunBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler use one combined lookup and cast, and need no reference here
    // because there is no listener to remove.
    target.keChengRecyView = Utils.findRequiredViewAsType(source, R.id.ke_cheng_recyView, "field 'keChengRecyView'", RecyclerView.class);
    target.ziXunRecyView = Utils.findRequiredViewAsType(source, R.id.zi_xun_recyView, "field 'ziXunRecyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", LinearLayout.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llKeCheng = Utils.findRequiredViewAsType(source, R.id.ll_ke_cheng, "field 'llKeCheng'", LinearLayout.class);
    target.llZiXun = Utils.findRequiredViewAsType(source, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search_btn, "field 'llSearchBtn' and method 'onViewClicked'");
    target.llSearchBtn = Utils.castView(view, R.id.ll_search_btn, "field 'llSearchBtn'", LinearLayout.class);
    llSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call ends up here because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it keeps no views after unbind; code that reads them
    // later gets null.
    target.tvSearchAllBtn = null;
    target.tvSearchKeChengBtn = null;
    target.tvSearchZiXunBtn = null;
    target.keChengRecyView = null;
    target.ziXunRecyView = null;
    target.backBtn = null;
    target.llKeCheng = null;
    target.llZiXun = null;
    target.llSearchBtn = null;
    target.refreshLayout = null;

    // Each listener captures target, so detaching it stops clicks from reaching the activity once
    // bindings are cleared.
    tvSearchAllBtnView.setOnClickListener(null);
    tvSearchAllBtnView = null;
    tvSearchKeChengBtnView.setOnClickListener(null);
    tvSearchKeChengBtnView = null;
    tvSearchZiXunBtnView.setOnClickListener(null);
    tvSearchZiXunBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    llSearchBtnView.setOnClickListener(null);
    llSearchBtnView = null;
  }
}
