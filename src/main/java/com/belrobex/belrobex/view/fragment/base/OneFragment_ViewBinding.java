/*
 * Connects OneFragment to the views of its inflated layout through the ButterKnife Unbinder
 * contract. The constructor looks up each id in the given root view, checks its type, stores it in
 * a field on the fragment, and gives every clickable view a debounced listener that forwards to
 * the fragment's single onViewClicked(View) handler. References to the clickable views are also
 * kept here, because unbind() needs them later to remove those listeners. The constructor must run
 * once the layout exists. unbind() must be called exactly once, when the fragment's views go away,
 * so that neither the fragment nor the views hold on to each other.
 */
package com.belrobex.belrobex.view.fragment.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrobex.belrobex.R;

/**
 * Holds the link between one fragment instance and one inflated view tree, from construction until
 * unbind() clears it.
 */
public class OneFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(). A null value marks the binding as
   * already released, and unbind() relies on that to detect a second call.
   */
  private OneFragment target;

  /**
   * This field and the other private View fields below it hold only the views that received a
   * click listener. unbind() uses them to detach each listener, which it could not do once the
   * fragment's own fields are nulled.
   */
  private View advertImg1View;

  private View advertImg2View;

  private View imgHot01View;

  private View imgHot02View;

  private View imgHot03View;

  private View imgHot04View;

  private View etSearchView;

  private View tvNewBtnView;

  private View tvShiTingBtnView;

  private View tvReXiaoBtnView;

  private View tvMingShiBtnView;

  private View llMingShi01View;

  private View llMingShi02View;

  private View llMingShi03View;

  private View msgBtnView;

  private View userBtnView;

  private View llHotBtnView;

  private View llVipBtnView;

  private View advertImg3View;

  private View tvHaoKeBtnView;

  private View tvHotVipBtnView;

  private View tvZiXunBtnView;

  private View tvTopBtnView;

  private View ivCancelBtnView;

  private View rlLoginBtnView;

  private View llBottomView;

  /**
   * Unlike most of these, this view and the one below have no field on the fragment. This
   * reference is the only way unbind() can reach the view to remove its listener.
   */
  private View ivKefuZhanBtnView;

  private View ivKeFuCloseView;

  /**
   * Every lookup uses findRequiredView or findRequiredViewAsType, so the layout under source must
   * contain every id listed here. A missing id throws and stops binding, and so does a view whose
   * class does not match the requested type. The quoted description strings appear only in those
   * error messages.
   */
  public OneFragment_ViewBinding(final OneFragment target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, so one lookup feeds both the typed fragment field
    // and the listener setup.
    View view;
    // Finds and casts the view in one call. This is the form used for views that only need a field
    // and no click handling.
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
    target.shiTingRecyView = Utils.findRequiredViewAsType(source, R.id.shi_ting_recyView, "field 'shiTingRecyView'", RecyclerView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Clickable views are found untyped first because the same View object is needed three times:
    // to cast into the fragment field, to store for unbind(), and to attach the listener.
    view = Utils.findRequiredView(source, R.id.advert_img_1, "field 'advertImg1' and method 'onViewClicked'");
    // The cast throws if the layout declares a different widget type for this id. The click
    // listener is therefore only attached after the type has been confirmed.
    target.advertImg1 = Utils.castView(view, R.id.advert_img_1, "field 'advertImg1'", ImageView.class);
    // Kept so unbind() can call setOnClickListener(null) on exactly this instance.
    advertImg1View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap does not run onViewClicked twice. Every clickable
    // view in this class uses this same listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the one handler on the fragment has to tell the
        // buttons apart, typically by the view's id. The anonymous listener captures target, which
        // is why unbind() must detach it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advert_img_2, "field 'advertImg2' and method 'onViewClicked'");
    target.advertImg2 = Utils.castView(view, R.id.advert_img_2, "field 'advertImg2'", ImageView.class);
    advertImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hot_01, "field 'imgHot01' and method 'onViewClicked'");
    target.imgHot01 = Utils.castView(view, R.id.img_hot_01, "field 'imgHot01'", ImageView.class);
    imgHot01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hot_02, "field 'imgHot02' and method 'onViewClicked'");
    target.imgHot02 = Utils.castView(view, R.id.img_hot_02, "field 'imgHot02'", ImageView.class);
    imgHot02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hot_03, "field 'imgHot03' and method 'onViewClicked'");
    target.imgHot03 = Utils.castView(view, R.id.img_hot_03, "field 'imgHot03'", ImageView.class);
    imgHot03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hot_04, "field 'imgHot04' and method 'onViewClicked'");
    target.imgHot04 = Utils.castView(view, R.id.img_hot_04, "field 'imgHot04'", ImageView.class);
    imgHot04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three head, name and description triples are bound as plain fields with no listeners.
    // Clicks on the surrounding llMingShi containers are what reach onViewClicked.
    target.imgTeacherHeard01 = Utils.findRequiredViewAsType(source, R.id.img_teacher_heard_01, "field 'imgTeacherHeard01'", ImageView.class);
    target.tvTeacherName01 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name_01, "field 'tvTeacherName01'", TextView.class);
    target.tvTeacherDesc01 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc_01, "field 'tvTeacherDesc01'", TextView.class);
    target.imgTeacherHeard02 = Utils.findRequiredViewAsType(source, R.id.img_teacher_heard_02, "field 'imgTeacherHeard02'", ImageView.class);
    target.tvTeacherName02 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name_02, "field 'tvTeacherName02'", TextView.class);
    target.tvTeacherDesc02 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc_02, "field 'tvTeacherDesc02'", TextView.class);
    target.imgTeacherHeard03 = Utils.findRequiredViewAsType(source, R.id.img_teacher_heard_03, "field 'imgTeacherHeard03'", ImageView.class);
    target.tvTeacherName03 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name_03, "field 'tvTeacherName03'", TextView.class);
    target.tvTeacherDesc03 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc_03, "field 'tvTeacherDesc03'", TextView.class);
    // This view is requested as a TextView and given a click listener. Taps on it therefore go to
    // onViewClicked like any button, and the layout must declare a TextView or a subclass for this
    // id.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_btn, "field 'tvNewBtn' and method 'onViewClicked'");
    target.tvNewBtn = Utils.castView(view, R.id.tv_new_btn, "field 'tvNewBtn'", TextView.class);
    tvNewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shi_ting_btn, "field 'tvShiTingBtn' and method 'onViewClicked'");
    target.tvShiTingBtn = Utils.castView(view, R.id.tv_shi_ting_btn, "field 'tvShiTingBtn'", TextView.class);
    tvShiTingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_xiao_btn, "field 'tvReXiaoBtn' and method 'onViewClicked'");
    target.tvReXiaoBtn = Utils.castView(view, R.id.tv_re_xiao_btn, "field 'tvReXiaoBtn'", TextView.class);
    tvReXiaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ming_shi_btn, "field 'tvMingShiBtn' and method 'onViewClicked'");
    target.tvMingShiBtn = Utils.castView(view, R.id.tv_ming_shi_btn, "field 'tvMingShiBtn'", TextView.class);
    tvMingShiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ming_shi_01, "field 'llMingShi01' and method 'onViewClicked'");
    target.llMingShi01 = Utils.castView(view, R.id.ll_ming_shi_01, "field 'llMingShi01'", LinearLayout.class);
    llMingShi01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ming_shi_02, "field 'llMingShi02' and method 'onViewClicked'");
    target.llMingShi02 = Utils.castView(view, R.id.ll_ming_shi_02, "field 'llMingShi02'", LinearLayout.class);
    llMingShi02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ming_shi_03, "field 'llMingShi03' and method 'onViewClicked'");
    target.llMingShi03 = Utils.castView(view, R.id.ll_ming_shi_03, "field 'llMingShi03'", LinearLayout.class);
    llMingShi03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btn, "field 'msgBtn' and method 'onViewClicked'");
    target.msgBtn = Utils.castView(view, R.id.msg_btn, "field 'msgBtn'", ImageView.class);
    msgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_btn, "field 'userBtn' and method 'onViewClicked'");
    target.userBtn = Utils.castView(view, R.id.user_btn, "field 'userBtn'", ImageView.class);
    userBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three cards and the four title, price and buy-count groups below are display-only
    // bindings. Only the fields are filled, and unbind() merely nulls them.
    target.cardView01 = Utils.findRequiredViewAsType(source, R.id.card_view_01, "field 'cardView01'", CardView.class);
    target.cardView02 = Utils.findRequiredViewAsType(source, R.id.card_view_02, "field 'cardView02'", CardView.class);
    target.cardView03 = Utils.findRequiredViewAsType(source, R.id.card_view_03, "field 'cardView03'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvTitle02 = Utils.findRequiredViewAsType(source, R.id.tv_title_02, "field 'tvTitle02'", TextView.class);
    target.tvPrice02 = Utils.findRequiredViewAsType(source, R.id.tv_price_02, "field 'tvPrice02'", TextView.class);
    target.tvBuyNum02 = Utils.findRequiredViewAsType(source, R.id.tv_buy_num_02, "field 'tvBuyNum02'", TextView.class);
    target.tvTitle03 = Utils.findRequiredViewAsType(source, R.id.tv_title_03, "field 'tvTitle03'", TextView.class);
    target.tvPrice03 = Utils.findRequiredViewAsType(source, R.id.tv_price_03, "field 'tvPrice03'", TextView.class);
    target.tvBuyNum03 = Utils.findRequiredViewAsType(source, R.id.tv_buy_num_03, "field 'tvBuyNum03'", TextView.class);
    target.tvTitle04 = Utils.findRequiredViewAsType(source, R.id.tv_title_04, "field 'tvTitle04'", TextView.class);
    target.tvPrice04 = Utils.findRequiredViewAsType(source, R.id.tv_price_04, "field 'tvPrice04'", TextView.class);
    target.tvBuyNum04 = Utils.findRequiredViewAsType(source, R.id.tv_buy_num_04, "field 'tvBuyNum04'", TextView.class);
    target.hotCourseRecyView = Utils.findRequiredViewAsType(source, R.id.hot_course_recy_view, "field 'hotCourseRecyView'", RecyclerView.class);
    // Bound only as a field. Any refresh listeners have to be attached by the fragment itself,
    // because nothing is registered on this view here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.haoKeRecyView = Utils.findRequiredViewAsType(source, R.id.hao_ke_recyView, "field 'haoKeRecyView'", RecyclerView.class);
    target.paiHangRecyView = Utils.findRequiredViewAsType(source, R.id.pai_hang_recy_view, "field 'paiHangRecyView'", RecyclerView.class);
    target.rlPaiHang = Utils.findRequiredViewAsType(source, R.id.rl_pai_hang, "field 'rlPaiHang'", RelativeLayout.class);
    target.zhengZhiRecyView = Utils.findRequiredViewAsType(source, R.id.zheng_zhi_recy_view, "field 'zhengZhiRecyView'", RecyclerView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    // Requested with findRequiredView and no type, so any View class in the layout satisfies it.
    // The same applies to viewVip below.
    target.viewHot = Utils.findRequiredView(source, R.id.view_hot, "field 'viewHot'");
    // From here on, display fields and clickable views are interleaved in layout order. Each
    // clickable view still follows the same pattern: look up, cast, store, attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_hot_btn, "field 'llHotBtn' and method 'onViewClicked'");
    target.llHotBtn = Utils.castView(view, R.id.ll_hot_btn, "field 'llHotBtn'", LinearLayout.class);
    llHotBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.viewVip = Utils.findRequiredView(source, R.id.view_vip, "field 'viewVip'");
    view = Utils.findRequiredView(source, R.id.ll_vip_btn, "field 'llVipBtn' and method 'onViewClicked'");
    target.llVipBtn = Utils.castView(view, R.id.ll_vip_btn, "field 'llVipBtn'", LinearLayout.class);
    llVipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipCourseRecyView = Utils.findRequiredViewAsType(source, R.id.vip_course_recy_view, "field 'vipCourseRecyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.advert_img_3, "field 'advertImg3' and method 'onViewClicked'");
    target.advertImg3 = Utils.castView(view, R.id.advert_img_3, "field 'advertImg3'", ImageView.class);
    advertImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hao_ke_btn, "field 'tvHaoKeBtn' and method 'onViewClicked'");
    target.tvHaoKeBtn = Utils.castView(view, R.id.tv_hao_ke_btn, "field 'tvHaoKeBtn'", TextView.class);
    tvHaoKeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_vip_btn, "field 'tvHotVipBtn' and method 'onViewClicked'");
    // Despite its field name, this id must be a LinearLayout in the layout, or the cast throws.
    // The same applies to tvTopBtn below.
    target.tvHotVipBtn = Utils.castView(view, R.id.tv_hot_vip_btn, "field 'tvHotVipBtn'", LinearLayout.class);
    tvHotVipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zi_xun_btn, "field 'tvZiXunBtn' and method 'onViewClicked'");
    target.tvZiXunBtn = Utils.castView(view, R.id.tv_zi_xun_btn, "field 'tvZiXunBtn'", TextView.class);
    tvZiXunBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_btn, "field 'tvTopBtn' and method 'onViewClicked'");
    target.tvTopBtn = Utils.castView(view, R.id.tv_top_btn, "field 'tvTopBtn'", LinearLayout.class);
    tvTopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only container bound before the cancel, login and bottom clickable views that
    // follow.
    target.rlLiveLike = Utils.findRequiredViewAsType(source, R.id.rl_live_like, "field 'rlLiveLike'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_btn, "field 'ivCancelBtn' and method 'onViewClicked'");
    target.ivCancelBtn = Utils.castView(view, R.id.iv_cancel_btn, "field 'ivCancelBtn'", ImageView.class);
    ivCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_btn, "field 'rlLoginBtn' and method 'onViewClicked'");
    target.rlLoginBtn = Utils.castView(view, R.id.rl_login_btn, "field 'rlLoginBtn'", RelativeLayout.class);
    rlLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is needed here, so the description names the method alone and no cast or
    // fragment field follows. The view must still exist, or the lookup throws.
    view = Utils.findRequiredView(source, R.id.iv_kefu_zhan_btn, "method 'onViewClicked'");
    ivKefuZhanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound the same way as the view above: listener only, no field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_ke_fu_close, "method 'onViewClicked'");
    ivKeFuCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding in two phases. First every view field on the fragment is nulled, then
   * every listener this constructor attached is removed. A second call, or a call after the target
   * was cleared, throws instead of running again.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the rest of the method can still write
    // to the fragment's fields.
    OneFragment target = this.target;
    // Guards against a double unbind, which would otherwise try to call setOnClickListener on
    // private View fields that are already null and fail less clearly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that, if anything below throws, a retry hits the explicit
    // guard above rather than repeating partial work.
    this.target = null;

    // Nulls each field the constructor filled, in the same order, so the fragment stops
    // referencing views from a layout that may be destroyed. Code in the fragment that reads these
    // fields after unbind() will see null.
    target.recyView = null;
    target.shiTingRecyView = null;
    target.tab = null;
    target.viewpager = null;
    target.advertImg1 = null;
    target.advertImg2 = null;
    target.imgHot01 = null;
    target.imgHot02 = null;
    target.imgHot03 = null;
    target.imgHot04 = null;
    target.imgTeacherHeard01 = null;
    target.tvTeacherName01 = null;
    target.tvTeacherDesc01 = null;
    target.imgTeacherHeard02 = null;
    target.tvTeacherName02 = null;
    target.tvTeacherDesc02 = null;
    target.imgTeacherHeard03 = null;
    target.tvTeacherName03 = null;
    target.tvTeacherDesc03 = null;
    target.etSearch = null;
    target.tvNewBtn = null;
    target.tvShiTingBtn = null;
    target.tvReXiaoBtn = null;
    target.tvMingShiBtn = null;
    target.llMingShi01 = null;
    target.llMingShi02 = null;
    target.llMingShi03 = null;
    target.msgBtn = null;
    target.userBtn = null;
    target.cardView01 = null;
    target.cardView02 = null;
    target.cardView03 = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvBuyNum = null;
    target.tvTitle02 = null;
    target.tvPrice02 = null;
    target.tvBuyNum02 = null;
    target.tvTitle03 = null;
    target.tvPrice03 = null;
    target.tvBuyNum03 = null;
    target.tvTitle04 = null;
    target.tvPrice04 = null;
    target.tvBuyNum04 = null;
    target.hotCourseRecyView = null;
    target.refreshLayout = null;
    target.haoKeRecyView = null;
    target.paiHangRecyView = null;
    target.rlPaiHang = null;
    target.zhengZhiRecyView = null;
    target.tvHot = null;
    target.viewHot = null;
    target.llHotBtn = null;
    target.tvVip = null;
    target.viewVip = null;
    target.llVipBtn = null;
    target.vipCourseRecyView = null;
    target.advertImg3 = null;
    target.tvHaoKeBtn = null;
    target.tvHotVipBtn = null;
    target.tvZiXunBtn = null;
    target.tvTopBtn = null;
    target.rlLiveLike = null;
    target.ivCancelBtn = null;
    target.rlLoginBtn = null;
    target.llBottom = null;

    // Each listener holds the fragment through the captured target. Clearing it breaks the
    // reference from the view tree back to the fragment, and nulling the stored view then drops
    // this binder's own reference.
    advertImg1View.setOnClickListener(null);
    advertImg1View = null;
    advertImg2View.setOnClickListener(null);
    advertImg2View = null;
    imgHot01View.setOnClickListener(null);
    imgHot01View = null;
    imgHot02View.setOnClickListener(null);
    imgHot02View = null;
    imgHot03View.setOnClickListener(null);
    imgHot03View = null;
    imgHot04View.setOnClickListener(null);
    imgHot04View = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvNewBtnView.setOnClickListener(null);
    tvNewBtnView = null;
    tvShiTingBtnView.setOnClickListener(null);
    tvShiTingBtnView = null;
    tvReXiaoBtnView.setOnClickListener(null);
    tvReXiaoBtnView = null;
    tvMingShiBtnView.setOnClickListener(null);
    tvMingShiBtnView = null;
    llMingShi01View.setOnClickListener(null);
    llMingShi01View = null;
    llMingShi02View.setOnClickListener(null);
    llMingShi02View = null;
    llMingShi03View.setOnClickListener(null);
    llMingShi03View = null;
    msgBtnView.setOnClickListener(null);
    msgBtnView = null;
    userBtnView.setOnClickListener(null);
    userBtnView = null;
    llHotBtnView.setOnClickListener(null);
    llHotBtnView = null;
    llVipBtnView.setOnClickListener(null);
    llVipBtnView = null;
    advertImg3View.setOnClickListener(null);
    advertImg3View = null;
    tvHaoKeBtnView.setOnClickListener(null);
    tvHaoKeBtnView = null;
    tvHotVipBtnView.setOnClickListener(null);
    tvHotVipBtnView = null;
    tvZiXunBtnView.setOnClickListener(null);
    tvZiXunBtnView = null;
    tvTopBtnView.setOnClickListener(null);
    tvTopBtnView = null;
    ivCancelBtnView.setOnClickListener(null);
    ivCancelBtnView = null;
    rlLoginBtnView.setOnClickListener(null);
    rlLoginBtnView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    // The two listener-only views are cleaned up the same way. Without their stored references
    // they would keep pointing at the fragment, since the fragment has no field for them.
    ivKefuZhanBtnView.setOnClickListener(null);
    ivKefuZhanBtnView = null;
    ivKeFuCloseView.setOnClickListener(null);
    ivKeFuCloseView = null;
  }
}
