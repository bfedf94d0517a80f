/*
 * Shows the signed-in user's live courses as a paged list and opens a chosen one in the live
 * player. initView looks up the views and requests page 1, and initData posts page and pagesize
 * with the stored token, then appends each returned item to dataList, which the adapter shares,
 * switching between the list panel and an empty-state panel. Pull to refresh resets to page 1 and
 * clears the list, while load-more asks for the next page only when the last parsed page was full.
 * Tapping an item first posts study progress for it, then logs into its live room through DWLive
 * and starts LivePlayActivity once login succeeds.
 */
package com.belrobex.belrobex.ui.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.app_api.cc.activity.LivePlayActivity;
import com.belrobex.belrobex.model.me.MyZhiBoListBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.me.MyZhiBoListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的直播
 */
public class MyZhiBoActivity extends BaseActivity {
    /**
     * Bound by MyZhiBoActivity_ViewBinding, which also sends clicks on this view to onViewClicked.
     */
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    TextView tv_title_tab,tv_data_content;
    LinearLayout llNoDataAll,llYesData;

    SmartRefreshLayout refreshLayout;
    RecyclerView myKeChengRecyView;
    /**
     * The same list instance is handed to the adapter at construction and again through getData;
     * pages are appended here in arrival order, and it is cleared only when loading restarts from
     * page 1.
     */
    List<MyZhiBoListBean.DataBean> dataList = new ArrayList<>();
    MyZhiBoListAdapter adapter;
    /**
     * 1-based page number sent to the server; set to 1 in initView and on refresh, and incremented
     * only by load-more.
     */
    int page=1;
    /**
     * Page size sent with every request; load-more counts a page as full when it has more than 9
     * items, which matches this value of 10.
     */
    int pagesize=10;

    /**
     * Last response that passed the code check; load-more reads its item count to decide whether
     * to request another page. It stays null until the first response with code "1" arrives, and
     * load-more then marks no more data.
     */
    MyZhiBoListBean bean=null;
    /**
     * Kept as a field so the response and error handlers and onDestroy can dismiss the loading dialog.
     */
    Dialog dialog=null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ke_cheng;
    }

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds llBackBtn and its click handler; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // initAdapter uses myKeChengRecyView, which is assigned in initView, so initView has to
        // have run before this call.
        initAdapter();
        initFresh();
    }

    @Override
    public void onDestroy() {
        // Closes the loading dialog if a request is still pending when the activity is destroyed.
        if (dialog!=null){
            dialog.dismiss();
        }
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void initView() {
        tv_title_tab = findViewById(R.id.tv_title_tab);
        llNoDataAll = findViewById(R.id.ll_no_data_all);
        tv_data_content = findViewById(R.id.tv_data_content);
        llYesData = findViewById(R.id.ll_yes_data);
        refreshLayout = findViewById(R.id.refreshLayout);
        myKeChengRecyView = findViewById(R.id.my_ke_cheng_recyView);

        tv_title_tab.setText("我的直播");
        // Starting from an empty list at page 1 means the first response fills the list from its
        // first item.
        dataList.clear();
        page=1;
        initData();
    }

    private void initData() {
        // Non-cancelable loading dialog. It is dismissed when a response arrives or the request
        // fails.
        dialog = DialogUIUtils.showLoading(MyZhiBoActivity.this, "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);//可使用dialog.dismiss();取消
        // Token is read from stored preferences and sent in the header with a "Bearer-" prefix;
        // the same pattern is used in saveXueXiJinDu.
        String token = PrettyBoy.getString(MyZhiBoActivity.this, "token", null);
        Map<String, String> params = new HashMap<>();
        params.put("page",String.valueOf(page));
        params.put("pagesize",String.valueOf(pagesize));
        OkHttpUtils
                .post()
                .url(URL.Mylive)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Keeps OkhttpCallBack's own error handling and only adds closing the
                        // dialog.
                        super.onError(call, e, id);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("MyZhiBoActivity","我的直播——成功———" + response);
                        if (dialog!=null){
                            dialog.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A code of "1" is success. Any other code shows the server message
                            // and stops before parsing. Malformed JSON prints the exception and
                            // stops too.
                            if (jsonObject.optString("code").equals("1")) {

                            } else {
                                String error = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(MyZhiBoActivity.this, error);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Only reached when the raw JSON code is "1"; the same response is then
                        // parsed a second time into the typed bean.
                        bean = new Gson().fromJson(response, MyZhiBoListBean.class);
                        if (bean.getCode().equals("1")) {
                                // A non-empty page appends its items in server order and redraws.
                                // Resetting no-more-data here lets load-more work again after an
                                // earlier end was reached.
                                if(bean.getData().size()>0){//有数据
                                    llNoDataAll.setVisibility(View.GONE);
                                    llYesData.setVisibility(View.VISIBLE);
                                    refreshLayout.setNoMoreData(false);
                                    for (int i=0;i<bean.getData().size();i++){
                                        dataList.add(bean.getData().get(i));
                                    }
                                    adapter.getData(dataList);
                                    adapter.notifyDataSetChanged();
                                }else {//本页没有数据
                                    // An empty page after earlier pages marks the end of the list
                                    // and keeps the loaded items visible. For example, if page 3
                                    // returns nothing after 20 items, those 20 stay shown.
                                    if (dataList.size()>0) {
                                        refreshLayout.setNoMoreData(true);
                                        llNoDataAll.setVisibility(View.GONE);
                                        llYesData.setVisibility(View.VISIBLE);
                                        adapter.getData(dataList);
                                        adapter.notifyDataSetChanged();
                                    }else{
                                        //显示无数据
                                        llNoDataAll.setVisibility(View.VISIBLE);
                                        tv_data_content.setText("暂无直播课，请看看其他课程");
                                        llYesData.setVisibility(View.GONE);
                                    }
                                }
                        } else {
                            //显示无数据
                            llNoDataAll.setVisibility(View.VISIBLE);
                            tv_data_content.setText("暂无直播课，请看看其他课程");
                            llYesData.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void initAdapter() {
        // Because the adapter holds the same dataList, later appends reach it once
        // notifyDataSetChanged is called.
        adapter = new MyZhiBoListAdapter(MyZhiBoActivity.this,dataList);
        myKeChengRecyView.setLayoutManager(new LinearLayoutManager(MyZhiBoActivity.this));
        myKeChengRecyView.setAdapter(adapter);

        adapter.setOnClickItemListener(new MyZhiBoListAdapter.OnClickItemListener() {
            @Override
            public void setOnClickItemListener(int i, String roomid,String zukeId,String coursId) {
                // The progress post and the live login start back to back, and neither waits for
                // the other's result.
                saveXueXiJinDu(zukeId,coursId);
                doLiveLogin(roomid);
            }
        });
    }

    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Posts the reload to the layout's message queue with no delay instead of running
                // it inside the listener call.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                     @Override
                     public void run() {
                         page=1;
                         dataList.clear();
                         initData();
                         // finishRefresh(0) ends the refresh animation at once, and the list
                         // updates later when the response arrives while the loading dialog covers
                         // the wait.
                         refreshlayout.finishRefresh(0);
                     }
                 }, 0);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A full page means more may exist. For example, 10 items on page 1
                        // requests page 2; 7 items, or no page loaded yet, marks no more data.
                        if (bean != null && bean.getData().size() > 9) {
                            page++;
                            initData();
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                        // The load-more indicator is closed at once whether or not a request was
                        // made.
                        refreshlayout.finishLoadmore(0);
                    }
                }, 0);
            }
        });
    }

    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * Logs in to a live room with an empty user id, token and group id, using the stored "userId"
     * preference as the viewer name. On success the viewer's marquee goes into the bundle passed
     * to LivePlayActivity; onException does nothing.
     */
    public void doLiveLogin(String roomID) {

        /**
         * 配置登录参数
         */
        LoginInfo info = new LoginInfo();
        // 设置房间号
        info.setRoomId(roomID);
        // 设置用户id，如果是游客用户登录，userid传空字符串""
        info.setUserId("");
        // 设置用户名，不能为空
        info.setViewerName(PrettyBoy.getString(MyZhiBoActivity.this,"userId",""));

        // 设置用户token
        info.setViewerToken("");
        // 设置groupId，分组id，如果没有分组，传空字符串""
        info.setGroupId("");

        /**
         * 配置登录
         */
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("marquee", viewer.getMarquee());

                Intent intent = new Intent(MyZhiBoActivity.this, LivePlayActivity.class);
                intent.putExtras(bundle);

                startActivity(intent);
            }
            @Override
            public void onException(DWLiveException exception) {

            }
        }, info);
        // startLogin uses the parameters and listener registered just above, so the two calls have
        // to stay in this order.
        DWLive.getInstance().startLogin();
    }

    /**
     * Posts zuke_id and course_id as study progress for the tapped item; both outcomes are only
     * logged, and the screen does not change.
     */
    private void saveXueXiJinDu(String zukeShuInfoId, String coursId) {
        String token = PrettyBoy.getString(MyZhiBoActivity.this, "token", null);
        Map<String, String> params = new HashMap<>();
        params.put("zuke_id", zukeShuInfoId);
        params.put("course_id", coursId);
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
}
