/*
 * Lists a course's notes page by page and lets the user submit a new note. lazyLoad reads the
 * course id, lesson id and a pay flag from the arguments, resets page and dataList, and calls
 * initData. Refresh does the same reset, load-more requests the next page only after a full one,
 * and a successful submit in tijiaoNotes resets and reloads from page 1. initData appends each
 * page to dataList and shows either the list or an empty state. After onDestroy unbinds the views,
 * response callbacks that arrive late find null view fields and return without touching the UI.
 */
package com.belrobex.belrobex.view.fragment.kecheng;

import android.os.Bundle;
import android.util.Log;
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
import com.belrobex.belrobex.model.kecheng.KeChengBijiListBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.utils.LazyLoadFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.kecheng.KeChengBiJiAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KeChengBiJiFragment extends LazyLoadFragment {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_ti_jiao_btn)
    LinearLayout tvTiJiaoBtn;
    @BindView(R.id.wen_da_recy_view)
    RecyclerView wenDaRecyView;
    Unbinder unbinder;
    KeChengBiJiAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data_all)
    LinearLayout llNoDataAll;
    /**
     * Found by hand in onCreateView; it holds the empty-state text that initData sets.
     */
    TextView tv_data_content;

    /**
     * Course id used by both requests; while it is null, lazyLoad loads nothing.
     */
    String keChengId = null;
    String keShiId = null;
    int isPay = 0;
    LinearLayout llBottom;
    @Override
    protected int setContentView() {
        return R.layout.fragment_ke_cheng_bi_ji;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        tv_data_content = view.findViewById(R.id.tv_data_content);
        // Order matters: the adapter must exist before lazyLoad notifies it, and initFresh needs
        // the bound refreshLayout.
        initAdapter();
        initFresh();

        return view;
    }

    private void initAdapter() {
        // dataList gets its value when the object is constructed, so it already exists here even
        // though it is declared further down.
        adapter = new KeChengBiJiAdapter(getActivity(), dataList);
        wenDaRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        wenDaRecyView.setFocusable(false);
        wenDaRecyView.setNestedScrollingEnabled(false);
        wenDaRecyView.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields; the null checks in both response callbacks rely on this to skip
        // responses that arrive late.
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {
        llBottom = findViewById(R.id.ll_bottom);

        keChengId = getArguments().getString("keChengId");
        keShiId = getArguments().getString("keShiId");
        isPay = getArguments().getInt("isPay");
        // Old rows are cleared and the adapter notified before page 1 is requested, so running
        // lazyLoad again does not duplicate notes.
        if (keChengId != null) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            initData();
        }
        // Pay flag 1 shows the bottom input bar and 2 hides it; any other value leaves the bar as
        // the layout has it.
        if (isPay == 1) {
            llBottom.setVisibility(View.VISIBLE);
        } else if (isPay == 2) {
            llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * page is the 1-based page that initData requests; bean holds the last list response and
     * decides whether load-more fetches another page.
     */
    int page = 1;
    List<KeChengBijiListBean.DataBean> dataList = new ArrayList<>();
    KeChengBijiListBean bean = null;

    private void initData() {
        // The stored token goes into the authorization header; the page size is fixed at 10, the
        // same count that load-more compares against.
        String token = PrettyBoy.getString(getActivity(), "token", null);
        Map<String, String> map = new HashMap<>();
        map.put("id", keChengId);
        map.put("page", String.valueOf(page));
        map.put("pagesize", "10");
        OkHttpUtils.post()
                .url(URL.course_detail_note)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // refreshLayout is null once the views are unbound, so a response arriving after
                // onDestroy is dropped.
                if (refreshLayout == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    // A failing code shows a fixed message and an unparsable body returns
                    // silently; in both cases page and the list stay as they were.
                    if (!json.optString("code").equals("1")) {
                        PrettyBoy.showShortToastCenter(getActivity(), "参数错误");
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                Gson gson = new Gson();
                bean = gson.fromJson(response, KeChengBijiListBean.class);
                if (bean.getCode().equals("1")) {
                    llNoDataAll.setVisibility(View.GONE);
                    wenDaRecyView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);

                    // A non-empty page is appended and load-more is turned back on.
                    if (bean.getData().size() > 0) {
                        refreshLayout.setNoMoreData(false);
                        for (int i = 0; i < bean.getData().size(); i++) {
                            dataList.add(bean.getData().get(i));
                        }
                        adapter.setData(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page after earlier rows marks the end; an empty first page
                        // shows the empty state with its text.
                        if (dataList.size() > 0) {
                            refreshLayout.setNoMoreData(true);
                            adapter.setData(dataList);
                            adapter.notifyDataSetChanged();
                        } else {
                            llNoDataAll.setVisibility(View.VISIBLE);
                            tv_data_content.setText("暂无笔记");
                            wenDaRecyView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    llNoDataAll.setVisibility(View.VISIBLE);
                    tv_data_content.setText("暂无笔记");
                    wenDaRecyView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.tv_ti_jiao_btn)
    public void onViewClicked() {
        tijiaoNotes();
    }

    private void tijiaoNotes() {
        // The stored preference uses -1 to mean no lesson id; submitting needs either a stored id
        // or one from the arguments.
        final String keShiIds = PrettyBoy.getString(getActivity(), "keShiId", "-1");
        if (keShiId == null && keShiIds.equals("-1")) {
            PrettyBoy.showShortToastCenter(getActivity(), "参数错误");
            return;
        }
        // the stored lesson id wins over the one passed in the arguments
        final String keShi = keShiIds.equals("-1") ? keShiId : keShiIds;
        final String token = PrettyBoy.getString(getActivity(), "token", null);
        // Whitespace-only input counts as empty and is not sent.
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            PrettyBoy.showShortToastCenter(getActivity(), "内容不能为空");
            return;
        }
        // Example: course 5, lesson 12 and the text abc post id=5, course_id=12 and notes=abc.
        Map<String, String> map = new HashMap<>();
        map.put("id", keChengId);
        map.put("course_id", keShi);
        map.put("notes", content);
        OkHttpUtils.post()
                .url(URL.note)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {

                Log.e("chen", "保存笔记————" + response);
                // etContent is null after unbind, so a late response does nothing.
                if (etContent == null) {
                    return;
                }

                try {
                    JSONObject json = new JSONObject(response);
                    if (!json.optString("code").equals("1")) {
                        String message = json.optString("message");
                        PrettyBoy.showShortToastCenter(getActivity(), message);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    PrettyBoy.showShortToastCenter(getActivity(), "参数错误");
                    return;
                }
                Gson gson = new Gson();
                KeChengBiJiSaveBean bean = gson.fromJson(response, KeChengBiJiSaveBean.class);
                // On success the input is cleared, the server message is shown and the list is
                // reloaded from page 1 so the new note appears.
                if (bean.getCode() == 1) {
                    etContent.setText("");
                    etContent.setHint("我要记笔记");
                    PrettyBoy.showShortToastCenter(getActivity(), bean.getMessage());
                    page = 1;
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    initData();
                }
            }
        });
    }

    private void initFresh() {
        // Refresh resets page and dataList and reloads at once; the indicator closes immediately,
        // not when the response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        initData();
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
                        // only a full page of 10 means there may be more to load
                        if (bean != null && bean.getData().size() > 9) {
                            // Example: if the last response held 10 notes, page goes from 1 to 2
                            // and that page is loaded; with 7 notes, or while bean is still null,
                            // the else branch ends loading.
                            page++;
                            initData();
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                        refreshlayout.finishLoadmore(0);
                    }
                }, 0);
            }
        });
    }
}
