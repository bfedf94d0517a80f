/*
 * Shows a pull-to-refresh list of live courses fetched from the server, and handles a tap on an
 * entry based on its status and on the user's login and payment state. initView creates the
 * adapter, which starts the first list load behind a loading dialog that cannot be cancelled, and
 * each pull-down repeats that load after a one-second delay. A tap on a status "2" entry asks the
 * server whether the course is paid. A paid course records study progress, logs into the live room
 * and opens the player once login succeeds; an unpaid course opens the course detail page. Without
 * a stored token, a login prompt popup appears instead.
 */
package com.belrobex.belrobex.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.app_api.cc.activity.LivePlayActivity;
import com.belrobex.belrobex.model.home.IsPayBean;
import com.belrobex.belrobex.model.home.LiveHotListBean;
import com.belrobex.belrobex.model.tiku.TiKuHomeBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;
import com.belrobex.belrobex.ui.login.LoginActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.home.LiveHotListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//      好课直播
public class LiveHotActivity extends BaseActivity {
    /**
     * These three views are looked up in initView with findViewById, not bound by ButterKnife.
     */
    TextView tvTabTitle;
    RecyclerView hotCourseRecyView;
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * The adapter holds this same list instance, so it is always cleared and refilled in place and
     * never reassigned.
     */
    List<LiveHotListBean.DataBean> list = new ArrayList<>();
    LiveHotListAdapter adapter;
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.ll_cancel_shou_cang)
    LinearLayout llCancelShouCang;
    @BindView(R.id.tab_title)
    LinearLayout tabTitle;
    /**
     * Rebuilt on each call to keChengLoginTiShiPop, so it refers only to the most recent login
     * prompt.
     */
    private PopupWindow goodsSpecPop2;
    /**
     * Holds the loading dialog from the latest initData call; each refresh replaces it with a new
     * one.
     */
    Dialog dialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_hot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Unbinder kept here is released in onDestroy, which clears the bound views and the
        // back-button listener.
        unbinder = ButterKnife.bind(LiveHotActivity.this);
    }

    @Override
    public void onDestroy() {
        // Covers the case where the screen closes before the list request returns, so the dialog
        // is not left open over a finished activity.
        if (dialog != null) {
            dialog.dismiss();//包含对话框是否在显示中的判断
        }
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        tvTabTitle = findViewById(R.id.tv_tab_title);
        hotCourseRecyView = findViewById(R.id.hot_course_recy_view);

        tvTabTitle.setText("直播好课");
        // initAdapter sends the first list request itself, so that request is already out before
        // the refresh listener is attached.
        initAdapter();
        initFresh();
    }

    private void initAdapter() {
        adapter = new LiveHotListAdapter(LiveHotActivity.this, list);
        hotCourseRecyView.setLayoutManager(new LinearLayoutManager(LiveHotActivity.this));
        hotCourseRecyView.setAdapter(adapter);
        // The adapter reports the tapped row's room id, zuke_id, course_id and status; all four
        // must be non-null, because isEmpty is called on each.
        adapter.setOnClickItemListener(new LiveHotListAdapter.OnClickItemListener() {
            @Override
            public void setOnClickItemListener(int position, String roomId, String zuke_id, String course_id, String status) {
                // If any field is an empty string, the tap stops here with a toast, before any
                // login or network check.
                if (status.isEmpty() || zuke_id.isEmpty() || course_id.isEmpty() || roomId.isEmpty()) {
                    PrettyBoy.showShortToastCenter(LiveHotActivity.this, "参数为null");
                    return;
                }
                // The null default means a missing "token" key counts as logged out.
                String token = PrettyBoy.getString(LiveHotActivity.this, "token", null);
                if (token == null) {
                    keChengLoginTiShiPop();
                    return;
                }

                // Status "1" only shows a "not started" toast, status "2" goes on to the payment
                // check, and any other status does nothing.
                if (status.equals("1")) {
                    PrettyBoy.showShortToastCenter(LiveHotActivity.this, "直播未开始");
                } else if (status.equals("2")) {
                    // The payment check identifies the course by zuke_id, sent as "id", with the
                    // token in the same "Bearer-" header form that saveXueXiJinDu uses.
                    Map<String, String> params = new HashMap<>();
                    params.put("id", zuke_id);
                    OkHttpUtils
                            .post()
                            .url(URL.checkpaystatus)
                            .params(params)
                            .addHeader("Authori-zation", "Bearer-" + token)
                            .build()
                            .execute(new OkhttpCallBack() {
                                @Override
                                public void onResponse(String response, int id) {
                                    Log.e("chen", "----------判断是否购买--------" + response);
                                    // The raw code is read first so failure bodies are parsed only
                                    // as the message bean; a JSONException is logged and the
                                    // reply is dropped.
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        String code = jsonObject.optString("code");
                                        if (!code.equals("1")) {
                                            TiKuHomeBean bean = new Gson().fromJson(response, TiKuHomeBean.class);
                                            PrettyBoy.showShortToastCenter(LiveHotActivity.this, bean.getMessage());
                                            return;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                    // Reached only when code is "1".
                                    IsPayBean bean = new Gson().fromJson(response, IsPayBean.class);
                                    // If is_pay is "1", doLiveLogin runs; any other value opens
                                    // KeChengInfoActivity, with zuke_id passed as the "keChengId"
                                    // extra.
                                    if (bean.getCode().equals("1")) {
                                        if (bean.getData().getIs_pay().equals("1")) {
                                            doLiveLogin(roomId, zuke_id, course_id);
                                        } else {
                                            Intent intent = new Intent(LiveHotActivity.this, KeChengInfoActivity.class);
                                            intent.putExtra("keChengId", zuke_id);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                }
            }
        });

        initData();
    }

    private void initData() {
        // The loading dialog cannot be cancelled by touch or back, so it stays until onResponse, onError or
        // onDestroy dismisses it.
        dialog = DialogUIUtils.showLoading(LiveHotActivity.this, "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        OkHttpUtils
                .post()
                .url(URL.highQualityLive)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is dismissed after the base callback's own error handling has
                        // run.
                        super.onError(call, e, id);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Dismissed before parsing, so the dialog closes even when the reply has a
                        // failure code or is not valid JSON.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                TiKuHomeBean bean = new Gson().fromJson(response, TiKuHomeBean.class);
                                PrettyBoy.showShortToastCenter(LiveHotActivity.this, bean.getMessage());
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // A second parse into the list bean, reached only after the raw code has
                        // been checked as "1".
                        LiveHotListBean bean = new Gson().fromJson(response, LiveHotListBean.class);
                        if (bean.getCode().equals("1")) {
                            // Cleared and refilled in place so the adapter's reference to list
                            // stays current. An empty reply leaves the list empty on screen too.
                            list.clear();
                            adapter.notifyDataSetChanged();
                            // With, for example, three items in the reply, all three are copied
                            // into list in server order, and then the adapter is told about them.
                            if (bean.getData().size() > 0) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    list.add(bean.getData().get(i));
                                }
                                adapter.getData(list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // A pull waits one second and then reloads, which shows the loading dialog again.
                // finishRefresh(1000) closes the header a further second later, whether or not the
                // reply has come back: with a pull at 0 s, the request goes out at about 1 s and
                // the header closes at about 2 s.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                        refreshlayout.finishRefresh(1000);
                    }
                }, 1000);
            }
        });
        // Only pull-down refresh is used; the whole list comes from one request, so there is no
        // paging.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Bound through LiveHotActivity_ViewBinding, which wraps this call in a debouncing click
     * listener.
     */
    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
        finish();
    }

    public void doLiveLogin(String roomId, String zuke_id, String course_id) {
        // The progress save runs before login and its result is only logged, so login goes ahead
        // whether or not the save succeeds.
        saveXueXiJinDu(zuke_id, course_id);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId("YOUR_CC_USER_ID");
        // The viewer name comes from the stored "userId", or is empty if none is saved.
        loginInfo.setViewerName(PrettyBoy.getString(this, "userId", ""));
        loginInfo.setViewerToken("123456");
        loginInfo.setGroupId("");
        // The listener is registered before startLogin, so the onLogin callback can open
        // LivePlayActivity with the viewer's marquee in the intent bundle.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("marquee", viewer.getMarquee());
                Intent intent = new Intent(LiveHotActivity.this, LivePlayActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onException(DWLiveException e) {

            }
        }, loginInfo);
        DWLive.getInstance().startLogin();
    }

    /**
     * Sends zuke_id and course_id for the course about to be watched. It uses a plain
     * StringCallback, so both success and failure are only logged and nothing is shown to the
     * user.
     */
    private void saveXueXiJinDu(String zuke_id, String course_id) {
        String token = PrettyBoy.getString(this, "token", null);
        Map<String, String> params = new HashMap<>();
        params.put("zuke_id", zuke_id);
        params.put("course_id", course_id);
        OkHttpUtils
                .post()
                .url(URL.sub_study_situation)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("chen", "保存进度————失败————" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "保存进度————成功————" + response);
                    }
                });
    }

    /**
     * Builds a new focusable, full-width popup on every call, dims the window behind it, and shows
     * it centred.
     */
    public void keChengLoginTiShiPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_login_ti_ku_live, null);
        goodsSpecPop2 = new PopupWindow(popView);
        goodsSpecPop2.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop2.setFocusable(true);

        LinearLayout ll_close_btn = popView.findViewById(R.id.ll_close_btn);
        LinearLayout ll_cancel_btn = popView.findViewById(R.id.ll_cancel_btn);
        LinearLayout ll_confirm_btn = popView.findViewById(R.id.ll_confirm_btn);
        TextView tv_title = popView.findViewById(R.id.tv_title);
        TextView tv_desc_01 = popView.findViewById(R.id.tv_desc_01);
        TextView tv_desc_02 = popView.findViewById(R.id.tv_desc_02);
        TextView tv_desc_03 = popView.findViewById(R.id.tv_desc_03);

        // Confirm closes the popup and opens LoginActivity with NEW_TASK and CLEAR_TASK, which
        // clears the current task so login starts fresh.
        ll_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop2.dismiss();

                Intent intent = new Intent(LiveHotActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        // The close button and the cancel button both only dismiss the popup.
        ll_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop2.dismiss();
            }
        });

        ll_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop2.dismiss();
            }
        });

        // The window is dimmed to 0.3 while the popup is open; the dismiss listener sets it back
        // to 1.0, however the popup was closed.
        setBackgroundAlpha((float) 0.3);

        //添加pop窗口关闭事件
        goodsSpecPop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                goodsSpecPop2.dismiss();
            }
        });

        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_live_hot, null);

        //设置PopupWindow显示和隐藏时的背景
        goodsSpecPop2.setBackgroundDrawable(new BitmapDrawable());
        //设置点击pop外侧消失，默认为false；在focusable为true时点击外侧始终消失
        goodsSpecPop2.setOutsideTouchable(true);
        // The popup is centred with no offset.
        goodsSpecPop2.showAtLocation(rootView, Gravity.CENTER, 0, 0);

    }

    /**
     * Changes the alpha of this activity's whole window through its layout attributes; 1.0 is
     * fully opaque.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置背景色遮罩透明度0.0f-1.0f 0.0表示完全透明，1.0表示完全不透明
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
