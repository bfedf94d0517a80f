/*
 * Connects KeChengInfoActivity to its layout. The constructor looks up each view by id under a
 * root view, stores typed references in the activity's fields and routes taps on fifteen views to
 * the activity's single onViewClicked, which receives the tapped view. Eight of those views are
 * also activity fields, seven are click targets with no field, and the rest are fields without
 * listeners. unbind reverses this once: it clears the activity fields, detaches every listener and
 * drops the stored views, and calling it a second time throws.
 */
package com.belrobex.belrobex.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

/** ButterKnife view binding for KeChengInfoActivity: binds its @BindView fields and @OnClick handler. */
public class KeChengInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind, and unbind uses its null
   * value to detect a second call.
   */
  private KeChengInfoActivity target;

  /**
   * Each ...View field keeps a clicked view so unbind can remove its listener; for the last seven,
   * from ivPlayPauseBtnView on, it is the binding's only reference, because the activity has no
   * field for those views.
   */
  private View llReplayBtnView;

  private View llNextPlayBtnView;

  private View ivShouCangView;

  private View tvBaoMingView;

  private View llPingJiaBtnView;

  private View llShouCangBtnView;

  private View llHomeBtnView;

  private View llSpeedDefSelectBtnView;

  private View ivPlayPauseBtnView;

  private View llDownlodeBtnView;

  private View ivGuangGaoImgView;

  private View ivVideoFullScreenBtnView;

  private View ivBackView;

  private View ivContentBtnView;

  private View ivKeFuBtnView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found; the content view must already be set, or the required lookups throw.
   */
  public KeChengInfoActivity_ViewBinding(KeChengInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; a missing required view throws, and the message
   * names the field or method from the description string, so the layout must contain all of these
   * ids.
   */
  public KeChengInfoActivity_ViewBinding(final KeChengInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast for the field if there is one, kept
    // for unbind, then given a listener.
    View view;
    // findRequiredViewAsType both finds and casts, so a view of the wrong type fails here at bind
    // time rather than at first use.
    target.ivBannerBgPlay = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg_play, "field 'ivBannerBgPlay'", ImageView.class);
    // Found as a plain View first because it serves two bindings; castView then checks the type
    // only for the field.
    view = Utils.findRequiredView(source, R.id.ll_replay_btn, "field 'llReplayBtn' and method 'onViewClicked'");
    target.llReplayBtn = Utils.castView(view, R.id.ll_replay_btn, "field 'llReplayBtn'", LinearLayout.class);
    llReplayBtnView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the first has been
    // handled, so a double tap runs onViewClicked once; the anonymous class captures target, which
    // is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next_play_btn, "field 'llNextPlayBtn' and method 'onViewClicked'");
    target.llNextPlayBtn = Utils.castView(view, R.id.ll_next_play_btn, "field 'llNextPlayBtn'", LinearLayout.class);
    llNextPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as the error text and its container are bound as fields with no
    // listener.
    target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
    target.llPlayError = Utils.findRequiredViewAsType(source, R.id.ll_play_error, "field 'llPlayError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shou_cang, "field 'ivShouCang' and method 'onViewClicked'");
    target.ivShouCang = Utils.castView(view, R.id.iv_shou_cang, "field 'ivShouCang'", ImageView.class);
    ivShouCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgShouCang = Utils.findRequiredViewAsType(source, R.id.img_shou_cang, "field 'imgShouCang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_bao_ming, "field 'tvBaoMing' and method 'onViewClicked'");
    target.tvBaoMing = Utils.castView(view, R.id.tv_bao_ming, "field 'tvBaoMing'", TextView.class);
    tvBaoMingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ping_jia_btn, "field 'llPingJiaBtn' and method 'onViewClicked'");
    target.llPingJiaBtn = Utils.castView(view, R.id.ll_ping_jia_btn, "field 'llPingJiaBtn'", LinearLayout.class);
    llPingJiaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPingJia = Utils.findRequiredViewAsType(source, R.id.tv_ping_jia, "field 'tvPingJia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shou_cang_btn, "field 'llShouCangBtn' and method 'onViewClicked'");
    target.llShouCangBtn = Utils.castView(view, R.id.ll_shou_cang_btn, "field 'llShouCangBtn'", LinearLayout.class);
    llShouCangBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShouCang = Utils.findRequiredViewAsType(source, R.id.tv_shou_cang, "field 'tvShouCang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_btn, "field 'llHomeBtn' and method 'onViewClicked'");
    target.llHomeBtn = Utils.castView(view, R.id.ll_home_btn, "field 'llHomeBtn'", LinearLayout.class);
    llHomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // All of these clicks reach the same onViewClicked, so the handler can tell sources apart only
    // through the view p0 it receives; a new clickable id needs handling there as well as a
    // binding here.
    view = Utils.findRequiredView(source, R.id.ll_speed_def_select_btn, "field 'llSpeedDefSelectBtn' and method 'onViewClicked'");
    target.llSpeedDefSelectBtn = Utils.castView(view, R.id.ll_speed_def_select_btn, "field 'llSpeedDefSelectBtn'", LinearLayout.class);
    llSpeedDefSelectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvTitleNext = Utils.findRequiredViewAsType(source, R.id.tv_title_next, "field 'tvTitleNext'", TextView.class);
    // From here on the views get a click handler but no activity field, so nothing is cast and the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_play_pause_btn, "method 'onViewClicked'");
    ivPlayPauseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_downlode_btn, "method 'onViewClicked'");
    llDownlodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guang_gao_img, "method 'onViewClicked'");
    ivGuangGaoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_full_screen_btn, "method 'onViewClicked'");
    ivVideoFullScreenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_content_btn, "method 'onViewClicked'");
    ivContentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ke_fu_btn, "method 'onViewClicked'");
    ivKeFuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs at most once per binding; a second call throws because target is set to null before
   * anything else.
   */
  @Override
  public void unbind() {
    KeChengInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; any code that reads these
    // fields after unbind gets null.
    target.ivBannerBgPlay = null;
    target.llReplayBtn = null;
    target.llNextPlayBtn = null;
    target.tvErrorInfo = null;
    target.llPlayError = null;
    target.ivShouCang = null;
    target.tvType = null;
    target.imgShouCang = null;
    target.tvBaoMing = null;
    target.llPingJiaBtn = null;
    target.tvPingJia = null;
    target.llShouCangBtn = null;
    target.tvShouCang = null;
    target.llHomeBtn = null;
    target.tvIcon = null;
    target.tvHome = null;
    target.tvOperation = null;
    target.tvTitle = null;
    target.llSpeedDefSelectBtn = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.llLayout = null;
    target.tvTitleNext = null;

    // Removing each listener breaks the link from the view back to the activity it captured, and
    // nulling the stored view releases it from this binding as well.
    llReplayBtnView.setOnClickListener(null);
    llReplayBtnView = null;
    llNextPlayBtnView.setOnClickListener(null);
    llNextPlayBtnView = null;
    ivShouCangView.setOnClickListener(null);
    ivShouCangView = null;
    tvBaoMingView.setOnClickListener(null);
    tvBaoMingView = null;
    llPingJiaBtnView.setOnClickListener(null);
    llPingJiaBtnView = null;
    llShouCangBtnView.setOnClickListener(null);
    llShouCangBtnView = null;
    llHomeBtnView.setOnClickListener(null);
    llHomeBtnView = null;
    llSpeedDefSelectBtnView.setOnClickListener(null);
    llSpeedDefSelectBtnView = null;
    ivPlayPauseBtnView.setOnClickListener(null);
    ivPlayPauseBtnView = null;
    llDownlodeBtnView.setOnClickListener(null);
    llDownlodeBtnView = null;
    ivGuangGaoImgView.setOnClickListener(null);
    ivGuangGaoImgView = null;
    ivVideoFullScreenBtnView.setOnClickListener(null);
    ivVideoFullScreenBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivContentBtnView.setOnClickListener(null);
    ivContentBtnView = null;
    ivKeFuBtnView.setOnClickListener(null);
    ivKeFuBtnView = null;
  }
}
