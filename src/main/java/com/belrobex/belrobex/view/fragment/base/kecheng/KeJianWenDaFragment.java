/*
 * Shows a course's question-and-answer list as a paged, pull-to-refresh list, and lets a user post
 * a new question. When lazyLoad runs, it reads the course, lesson, PDF and payment values from the
 * fragment arguments. initData then fetches one page and appends it to dataList, which the adapter
 * shares. Pull-down refresh, load-more and a successful post each either reset page to 1 (clearing
 * dataList first) or advance it, then call initData again. The bottom bar with the question box is
 * shown only when isPay is 1, and the preview button opens the courseware download screen with the
 * course id.
 */
package com.belrobex.belrobex.view.fragment.base.kecheng;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengBiJiSaveBean;
import com.belrobex.belrobex.model.kecheng.KeChengWenDaListBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.course.KeJianDownloadActivity;
import com.belrobex.belrobex.utils.LazyLoadFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.kecheng.KeChengWenDaListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KeJianWenDaFragment extends LazyLoadFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_ke_jian_yu_lan_btn)
    TextView tvKeJianYuLanBtn;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_ti_jiao_btn)
    LinearLayout tvTiJiaoBtn;
    //底部操作栏，已购买时显示
    LinearLayout llBottom;

    @BindView(R.id.wen_da_recy_view)
    RecyclerView wenDaRecyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data_all)
    LinearLayout llNoDataAll;

    /**
     * Lesson id from the arguments; tiJiaoWenTi uses it only when no lesson id is saved in
     * preferences.
     */
    String keShiId = null;
    String keChengId = null;//用于查询问答列表和课件下载
    String pdfUrl = null;
    KeChengWenDaListAdapter adapter;

    /**
     * A value of 1 shows the bottom bar; an absent argument reads as 0 and hides it.
     */
    int isPay = 0;
    /**
     * Holds every page loaded so far, in arrival order; the adapter renders this same list, so
     * each clear is followed by notifyDataSetChanged.
     */
    List<KeChengWenDaListBean.DataBean> dataList = new ArrayList<>();
    /**
     * 1-based page number sent to the server; reset to 1 on every fresh load and incremented only
     * by load-more.
     */
    int page = 1;
    int pagesize = 10;
    /**
     * Response of the most recent page request, read by load-more to judge whether another page
     * may exist.
     */
    KeChengWenDaListBean bean = null;

    TextView tv_data_content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initAdapter and initFresh, which use the bound RecyclerView and
        // refresh layout.
        unbinder = ButterKnife.bind(this, inflate);

        // The empty-state text is not among the bound fields, so it is looked up directly.
        tv_data_content= inflate.findViewById(R.id.tv_data_content);
        initAdapter();
        initFresh();
        return inflate;
    }

    /**
     * The adapter gets the same dataList instance that initData later fills.
     */
    private void initAdapter() {
        adapter = new KeChengWenDaListAdapter(getActivity(), dataList);
        wenDaRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        wenDaRecyView.setNestedScrollingEnabled(false);
        wenDaRecyView.setFocusable(false);
        wenDaRecyView.setAdapter(adapter);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_ke_cheng_ke_jian_wen_da;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {
        // The bottom bar is not among the ButterKnife bindings, so it is found here instead.
        llBottom = findViewById(R.id.ll_bottom);
        keShiId = getArguments().getString("keShiId");
        keChengId = getArguments().getString("keChengId");
        pdfUrl = getArguments().getString("pdfUrl");
        isPay = getArguments().getInt("isPay");

        // Without a course id nothing is requested; otherwise the list is emptied first, because
        // initData appends to it.
        if (keChengId != null) {
            //请求问答列表的接口
            dataList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            initData();
        }

        if(isPay==1) {
            llBottom.setVisibility(View.VISIBLE);
        }else{
            llBottom.setVisibility(View.GONE);
        }
    }

    private void initData() {
        String token = PrettyBoy.getString(getActivity(),"token",null);
        Map<String, String> map = new HashMap<>();
        map.put("id", keChengId);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));

        OkHttpUtils.post()
                .url(URL.course_detail_solving)
                .params(map)
                .addHeader("Authori-zation", "Bearer-"+token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A body that is not JSON stops here; a code other than "1" only shows
                            // the server's message, and the block below then leaves the list
                            // unchanged.
                            if (!obj.optString("code").equals("1")) {
                                String message = obj.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(),message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        Gson gson = new Gson();
                        // Stored in the field rather than a local, so load-more can inspect the
                        // last page's size.
                        bean = gson.fromJson(response, KeChengWenDaListBean.class);

                        if (bean.getCode().equals("1")) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            wenDaRecyView.setVisibility(View.VISIBLE);
                            llNoDataAll.setVisibility(View.GONE);

                            // A non-empty page is appended to what is already shown and re-enables
                            // loading more.
                            if (bean.getData().size() > 0) {
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    dataList.add(bean.getData().get(i));
                                }
                                adapter.setData(dataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                // On an empty page, if earlier pages exist this was the end, so
                                // load-more is switched off; if nothing was ever loaded, the list
                                // is swapped for the no-data placeholder.
                                if (dataList.size() > 0) {
                                    refreshLayout.setNoMoreData(true);
                                    adapter.setData(dataList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    refreshLayout.setVisibility(View.GONE);
                                    wenDaRecyView.setVisibility(View.GONE);
                                    llNoDataAll.setVisibility(View.VISIBLE);
                                    tv_data_content.setText("暂无问答");
                                }
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.tv_ke_jian_yu_lan_btn, R.id.tv_ti_jiao_btn})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_ke_jian_yu_lan_btn:
                //课件下载
                Intent intent = new Intent(getActivity(), KeJianDownloadActivity.class);
                intent.putExtra("keChengId", keChengId);
                startActivity(intent);
                break;

            case R.id.tv_ti_jiao_btn:
                //提交问题
                tiJiaoWenTi();
                break;
        }
    }

    private void tiJiaoWenTi() {
        String token = PrettyBoy.getString(getActivity(),"token",null);
        // "-1" marks that no lesson id is saved in preferences.
        String currentKeShiId = PrettyBoy.getString(getActivity(),"keShiId","-1");
        String keShiId;
        // Example: argument "12" with nothing saved uses "12"; a saved "30" wins over the
        // argument; with neither, an error toast is shown and nothing is sent.
        if (this.keShiId == null && currentKeShiId.equals("-1")) {
            PrettyBoy.showShortToastCenter(getActivity(),"参数错误");
            return;
        }
        //优先使用已保存的课时id
        if (currentKeShiId.equals("-1")) {
            keShiId = this.keShiId;
        } else {
            keShiId = currentKeShiId;
        }

        // Trimmed, so input of only spaces counts as empty and is rejected.
        String title = etContent.getText().toString().trim();
        if (title.isEmpty()) {
            PrettyBoy.showShortToastCenter(getActivity(),"请填写要提交的问题");
            return;
        }

        Map<String, String> map = new HashMap<>();
        // The course id is sent as id and the chosen lesson id as course_id.
        map.put("id", keChengId);
        map.put("course_id", keShiId);
        map.put("title", title);

        OkHttpUtils.post()
                .url(URL.problem)
                .params(map)
                .addHeader("Authori-zation", "Bearer-"+token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (!obj.optString("code").equals("1")) {
                                String message = obj.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(),message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        Gson gson = new Gson();
                        KeChengBiJiSaveBean bean = gson.fromJson(response, KeChengBiJiSaveBean.class);

                        if (bean.getCode() == 1) {
                            //问答添加成功
                            PrettyBoy.showShortToastCenter(getActivity(),bean.getMessage());
                            // After a successful post the box is cleared and the list is reloaded
                            // from page 1, so the new question can appear.
                            etContent.setText("");
                            etContent.setHint("我要提问");

                            //刷新问答列表
                            page = 1;
                            pagesize = 10;
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            initData();
                        }
                    }
                });
    }

    private void initFresh() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // A zero delay still posts the work to the UI thread's queue, so it runs after
                // this listener callback returns.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reset before the call, since initData reads page and appends to whatever
                        // dataList holds.
                        page = 1;
                        pagesize = 10;
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        initData();
                        // The refresh indicator closes right away, not when the response arrives.
                        refreshlayout.finishRefresh(0);
                    }
                }, 0);
            }
        });

        //上拉加载
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // A full page (more than 9 items, with pagesize 10) suggests another may
                        // follow; e.g. a last response of 10 items moves page from 1 to 2 and
                        // requests it, while 7 items marks no more data without a request.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 9) {
                            page = page + 1;
                            initData();
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }

                        // As with refresh, the load-more indicator closes at once; any new items
                        // arrive later through initData's callback.
                        refreshlayout.finishLoadmore(0);
                    }
                }, 0);
            }
        });
    }
}
