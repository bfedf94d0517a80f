/*
 * Runs a search screen with a keyword box, three tabs and two lists, one of courses and one of
 * articles, both filled from paged POST requests to URL.search. initData sends a request and, on
 * reply, appends each returned page to courseBeanList and articleBeanList, showing or hiding each
 * section by the tab held in searchTypt. The search button, the tabs, pull-to-refresh and initView
 * clear both lists and restart at page 1, while load-more only raises page. requestSeq drops
 * replies to superseded requests, and destroyed stops replies and delayed refresh work after
 * onDestroy.
 */
package com.belrobex.belrobex.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.belrobex.belrobex.model.home.SearchBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.home.KeChengSearchAdapter;
import com.belrobex.belrobex.view.home.ZiXunSearchAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {

    Unbinder unbinder;
    @BindView(R.id.back_btn)
    LinearLayout backBtn;
    /**
     * etSearch is found by id in initView rather than bound by ButterKnife, so it is null until
     * initView has run.
     */
    EditText etSearch;
    @BindView(R.id.tv_search_all_btn)
    TextView tvSearchAllBtn;
    @BindView(R.id.tv_search_ke_cheng_btn)
    TextView tvSearchKeChengBtn;
    @BindView(R.id.tv_search_zi_xun_btn)
    TextView tvSearchZiXunBtn;
    @BindView(R.id.ll_ke_cheng)
    LinearLayout llKeCheng;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.ke_cheng_recyView)
    RecyclerView keChengRecyView;
    @BindView(R.id.zi_xun_recyView)
    RecyclerView ziXunRecyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_search_btn)
    LinearLayout llSearchBtn;


    KeChengSearchAdapter keChengSearchAdapter;
    ZiXunSearchAdapter ziXunSearchAdapter;

    /**
     * These lists hold every page loaded so far for the current query and are handed to the two
     * adapters in initAdapter. Each new query clears them before requesting page 1.
     */
    List<SearchBean.DataBean.CourseBean> courseBeanList = new ArrayList<>();
    List<SearchBean.DataBean.ArticleBean> articleBeanList = new ArrayList<>();
    /**
     * key stays null until the search button or a tab is tapped. After that it holds the trimmed
     * box text, which may be empty, and refresh and load-more use it to choose between a keyword
     * search and a browse by tab.
     */
    String key = null;

    /**
     * page is 1-based and is sent with each request. It is reset to 1 together with the lists and
     * raised only by load-more.
     */
    int page = 1;
    // Only the response of the latest request is applied.
    private int requestSeq = 0;
    /**
     * Set in onDestroy and checked by the reply callback and by the delayed refresh and load-more
     * runnables, since these can run after the screen is gone.
     */
    private boolean destroyed = false;
    /**
     * Tab code: "0" is all, "1" courses only, "2" articles only. It is sent as the type only when
     * browsing without a keyword, but it always decides which sections initData shows.
     */
    String searchTypt = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        initAdapter();

        initFresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        unbinder.unbind();
    }

    @Override
    public void initView() {
        etSearch = findViewById(R.id.et_search);
        courseBeanList.clear();
        articleBeanList.clear();
        page = 1;
        // On entry, an empty keyword with type "0" loads a first page for the all tab before
        // anything is typed.
        initData("", "0");

    }


    private void initAdapter() {
        //课程课题
        keChengSearchAdapter = new KeChengSearchAdapter(SearchActivity.this, courseBeanList);
        keChengRecyView.setLayoutManager(new LinearLayoutManager(this));
        keChengRecyView.setAdapter(keChengSearchAdapter);
        keChengRecyView.setNestedScrollingEnabled(false);

        //资讯适配器
        ziXunSearchAdapter = new ZiXunSearchAdapter(SearchActivity.this, articleBeanList);
        ziXunRecyView.setLayoutManager(new LinearLayoutManager(this));
        ziXunRecyView.setAdapter(ziXunSearchAdapter);
        ziXunRecyView.setNestedScrollingEnabled(false);

        //设置点击监听
        keChengSearchAdapter.setOnItemInfoClickListener(new KeChengSearchAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(int position, String keChengId) {
                Intent intent = new Intent(SearchActivity.this, KeChengInfoActivity.class);
                intent.putExtra("keChengId", keChengId);
                startActivity(intent);
            }
        });
        ziXunSearchAdapter.setOnItemInfoClickListener(new ZiXunSearchAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(int position, String keChengId) {

                // Article clicks open ZiXunInfoActivity with the id as the "newsId" extra. Course
                // clicks above use KeChengInfoActivity with "keChengId".
                Intent intent = new Intent(SearchActivity.this, ZiXunInfoActivity.class);
                intent.putExtra("newsId", keChengId);
                startActivity(intent);
            }

        });

    }

    private void initData(String name, String type) {
        // Each call takes a new sequence number, and its reply is applied only if no later call
        // has started. For example, a search sends seq 3 and a tab tap then sends seq 4, so a late
        // reply for 3 is ignored.
        final int seq = ++requestSeq;
        Map<String, String> param = new HashMap<>();
        param.put("keyword", name);
        param.put("type", type);
        param.put("page", String.valueOf(page));
        param.put("pagesize", "5");

        OkHttpUtils.post()
                .url(URL.search)
                .params(param)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Replies for an older request, or arriving after onDestroy, are dropped
                        // before any view or list is touched.
                        if (destroyed || seq != requestSeq) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A code other than "1" only shows the server's message as a toast.
                            // Parsing continues, and the Gson code check below then skips every
                            // list update. A reply that is not JSON is logged and otherwise
                            // ignored.
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(SearchActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        // All four views are made visible first, and the tab-specific branches
                        // below hide whatever does not apply.
                        keChengRecyView.setVisibility(View.VISIBLE);
                        ziXunRecyView.setVisibility(View.VISIBLE);
                        llZiXun.setVisibility(View.VISIBLE);
                        llKeCheng.setVisibility(View.VISIBLE);
                        Log.e("chen", "请求成功——————" + response);
                        SearchBean searchBean = new Gson().fromJson(response, SearchBean.class);
                        if (searchBean.getCode().equals("1")) {
                            // When the reply has courses, they are appended and more data is
                            // allowed. When it has none, an existing list is kept and no-more-data
                            // is set, while an empty list hides the course section. The articles
                            // tab hides the course section outright.
                            if (searchTypt.equals("0") || searchTypt.equals("1")) {
                                if (searchBean.getData().getCourse() != null) {
                                    refreshLayout.setNoMoreData(false);
                                    for (int i = 0; i < searchBean.getData().getCourse().size(); i++) {
                                        courseBeanList.add(searchBean.getData().getCourse().get(i));
                                    }
                                    keChengSearchAdapter.getData(courseBeanList);
                                    keChengSearchAdapter.notifyDataSetChanged();
                                } else {
                                    if (courseBeanList.size() > 0) {
                                        refreshLayout.setNoMoreData(true);
                                        keChengSearchAdapter.getData(courseBeanList);
                                        keChengSearchAdapter.notifyDataSetChanged();
                                    } else {
                                        keChengRecyView.setVisibility(View.GONE);
                                        ziXunRecyView.setVisibility(View.VISIBLE);
                                        llZiXun.setVisibility(View.VISIBLE);
                                        llKeCheng.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                keChengRecyView.setVisibility(View.GONE);
                                ziXunRecyView.setVisibility(View.VISIBLE);
                                llZiXun.setVisibility(View.VISIBLE);
                                llKeCheng.setVisibility(View.GONE);
                            }
                            if (searchTypt.equals("0") || searchTypt.equals("2")) {
                                // Same rule as for courses: a null article list with articles
                                // already shown sets no-more-data unless courses came back in the
                                // all tab, and with none shown the article section is hidden.
                                if (searchBean.getData().getArticle() != null) {
                                    refreshLayout.setNoMoreData(false);
                                    for (int i = 0; i < searchBean.getData().getArticle().size(); i++) {
                                        articleBeanList.add(searchBean.getData().getArticle().get(i));
                                    }
                                    ziXunSearchAdapter.getData(articleBeanList);
                                    ziXunSearchAdapter.notifyDataSetChanged();
                                } else {
                                    if (articleBeanList.size() > 0) {
                                        refreshLayout.setNoMoreData(!(searchTypt.equals("0") && searchBean.getData().getCourse() != null));
                                        ziXunSearchAdapter.getData(articleBeanList);
                                        ziXunSearchAdapter.notifyDataSetChanged();
                                    } else {
                                        ziXunRecyView.setVisibility(View.GONE);
                                        llZiXun.setVisibility(View.GONE);
                                        llKeCheng.setVisibility(View.VISIBLE);
                                        keChengRecyView.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                ziXunRecyView.setVisibility(View.GONE);
                                llZiXun.setVisibility(View.GONE);
                                llKeCheng.setVisibility(View.VISIBLE);
                                keChengRecyView.setVisibility(View.VISIBLE);
                            }

                        }

                    }
                });
    }


    @Override
    public int getLayoutId() {

        return R.layout.activity_search;
    }

    @OnClick({R.id.ll_search_btn, R.id.tv_search_all_btn, R.id.tv_search_ke_cheng_btn, R.id.tv_search_zi_xun_btn, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_search_btn:
                key = etSearch.getText().toString().trim();
                // An empty or blank box only shows a toast: nothing is cleared and no request is
                // sent.
                if (key.isEmpty()) {
                    PrettyBoy.showShortToastCenter(SearchActivity.this, "请输入要搜索的课程信息");
                    return;
                }
                courseBeanList.clear();
                articleBeanList.clear();
                page = 1;
                // A keyword search sends an empty type, so the server is not told the tab.
                // searchTypt then only filters what is displayed.
                initData(key, "");
                break;
            case R.id.tv_search_all_btn: {
                searchTypt = "0";
                // The tapped tab gets white text and the selected background, and the other two
                // get grey text and the plain background. The three tab cases differ only in this
                // and in the tab code.
                tvSearchAllBtn.setTextColor(Color.parseColor("#FFFFFF"));
                tvSearchAllBtn.setBackgroundResource(R.drawable.search_bg_lan);
                tvSearchKeChengBtn.setTextColor(Color.parseColor("#333333"));
                tvSearchKeChengBtn.setBackgroundResource(R.drawable.search_bg_eee);
                tvSearchZiXunBtn.setTextColor(Color.parseColor("#333333"));
                tvSearchZiXunBtn.setBackgroundResource(R.drawable.search_bg_eee);
                key = etSearch.getText().toString().trim();
                // With an empty box the tab browses its own type, for example the courses tab
                // sends keyword "" and type "1". With text it runs the same keyword search as the
                // search button.
                if (key.isEmpty()) {
                    courseBeanList.clear();
                    articleBeanList.clear();
                    page = 1;
                    initData("", "0");
                    break;
                }
                courseBeanList.clear();
                articleBeanList.clear();
                page = 1;
                initData(key, "");
            }
            break;
            case R.id.tv_search_ke_cheng_btn: {//课程
                searchTypt = "1";
                tvSearchAllBtn.setTextColor(Color.parseColor("#333333"));
                tvSearchAllBtn.setBackgroundResource(R.drawable.search_bg_eee);
                tvSearchKeChengBtn.setTextColor(Color.parseColor("#FFFFFF"));
                tvSearchKeChengBtn.setBackgroundResource(R.drawable.search_bg_lan);
                tvSearchZiXunBtn.setTextColor(Color.parseColor("#333333"));
                tvSearchZiXunBtn.setBackgroundResource(R.drawable.search_bg_eee);
                key = etSearch.getText().toString().trim();
                if (key.isEmpty()) {
                    courseBeanList.clear();
                    articleBeanList.clear();
                    page = 1;
                    initData("", "1");
                    break;
                }
                courseBeanList.clear();
                articleBeanList.clear();
                page = 1;
                initData(key, "");
            }
            break;
            case R.id.tv_search_zi_xun_btn: {//资讯
                searchTypt = "2";
                tvSearchAllBtn.setTextColor(Color.parseColor("#333333"));
                tvSearchAllBtn.setBackgroundResource(R.drawable.search_bg_eee);
                tvSearchKeChengBtn.setTextColor(Color.parseColor("#333333"));
                tvSearchKeChengBtn.setBackgroundResource(R.drawable.search_bg_eee);
                tvSearchZiXunBtn.setTextColor(Color.parseColor("#FFFFFF"));
                tvSearchZiXunBtn.setBackgroundResource(R.drawable.search_bg_lan);
                key = etSearch.getText().toString().trim();
                if (key.isEmpty()) {
                    courseBeanList.clear();
                    articleBeanList.clear();
                    page = 1;
                    initData("", "2");
                    break;
                }
                courseBeanList.clear();
                articleBeanList.clear();
                page = 1;
                initData(key, "");
            }
            break;
            default:
                break;

        }
    }

    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The work is posted on the layout's view with a 1000 ms delay, which is why the
                // runnable checks destroyed first.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (destroyed) {
                            return;
                        }
                        // Once key has been set, even to an empty string, refresh sends a keyword
                        // search with an empty type. Only before any tap does it browse by
                        // searchTypt.
                        if (key != null) {
                            courseBeanList.clear();
                            articleBeanList.clear();
                            page = 1;
                            initData(key, "");

                        } else {
                            courseBeanList.clear();
                            articleBeanList.clear();
                            page = 1;
                            initData("", searchTypt);
                        }
                        // finishRefresh(1000) ends the refresh animation a further second later.
                        // It does not wait for the reply.
                        refreshLayout.finishRefresh(1000);
                    }
                }, 1000);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (destroyed) {
                            return;
                        }
                        // A further page is requested only if either list holds more than four
                        // items, with five requested per page. For example, a first page of 3
                        // courses and 2 articles fails the test and sets no-more-data without
                        // sending a request.
                        if (courseBeanList.size() > 4 || articleBeanList.size() > 4) {
                            // The page number advances before the request is sent and is not
                            // lowered again if the reply brings nothing.
                            page++;
                            if (key != null) {
                                initData(key, "");
                            } else {
                                initData("", searchTypt);
                            }
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                        refreshlayout.finishLoadmore(1000);
                    }
                }, 1000);
            }
        });
    }


}
