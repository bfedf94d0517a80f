/*
 * Shows a paged list of courses for one category tab, fetched from the server by POST and shown in
 * a RecyclerView. lazyLoad reads the tab position from the arguments and saves it to PrettyBoy
 * storage. It then resolves the first-level category id from a cached JSON tab list, where
 * position 0 means all courses, and requests page 1 through initData. initData picks or keeps an
 * adapter by type, shows a loading dialog, posts the page and filter parameters, then appends the
 * results to keChengList and switches between the data view and the no-data view. Pull-to-refresh
 * resets the page to 1 and load-more moves to the next page, while the four filter tabs set
 * changeType and recolor themselves.
 */
package com.belrobex.belrobex.view.fragment.base.kecheng;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengListBean;
import com.belrobex.belrobex.model.tiku.ZhuanYeBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.utils.LazyLoadFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.kecheng.AllKeChengAdapter;
import com.belrobex.belrobex.view.kecheng.ErJiSearchAdapter;
import com.belrobex.belrobex.view.kecheng.VipAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list state below (page, keChengList, yiJiId, changeType) is shared by lazyLoad, the refresh
 * and load-more listeners and the response callback, so every request after the first reuses it.
 */
public class KeChengFragment extends LazyLoadFragment {


    /**
     * The annotated view fields are assigned by the generated binding when ButterKnife.bind runs
     * in onCreateView, and are set back to null by its unbind.
     */
    @BindView(R.id.er_ji_search_recyView)
    RecyclerView erJiSearchRecyView;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_shi_ting)
    TextView tvShiTing;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_yes_data)
    LinearLayout llYesData;
    @BindView(R.id.ll_no_data_all)
    LinearLayout llNoDataAll;
    Unbinder unbinder;
    AllKeChengAdapter allKeChengAdapter;
    VipAdapter vipAdapter;
    ErJiSearchAdapter erJiSearchAdapter;
    List<ZhuanYeBean.DataBean.ChildBean> erJiList = new ArrayList<>();
    /**
     * Holds every page loaded so far, and the same list object is handed to the adapters through
     * getData. A fresh load must therefore clear it before new items arrive.
     */
    List<KeChengListBean.DataBean> keChengList = new ArrayList<>();

    /**
     * Not bound by ButterKnife; it is looked up with findViewById in lazyLoad, or in initData if
     * that runs first.
     */
    RecyclerView keChengRecyView;
    /**
     * The 1-based page number sent with each request. It is reset to 1 for a fresh load and raised
     * by one on each load-more.
     */
    int page = 1;
    String erJiIDShuaXinJiaZai = "";

    /**
     * The first-level category id. It stays empty for the all-courses tab at position 0, and
     * refresh and load-more reuse it.
     */
    String yiJiId="";


    private PopupWindow goodsSpecPop;


    /**
     * The number of items asked for per request.
     */
    int pagesize = 10;

    /**
     * The single loading dialog. Each request replaces it, and the response callback and onDestroy
     * dismiss it.
     */
    Dialog dialog = null;

    /**
     * The tab index from the arguments. 0 is the all-courses tab, and n > 0 maps to entry n - 1 of
     * the cached tab list.
     */
    int position;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before initFresh, which registers its listeners on refreshLayout.
        unbinder = ButterKnife.bind(this, view);

        initAdapter();

        initFresh();
        
        // Points the static field at the most recently created view of this fragment.
        instance=this;
        return view;
    }

    @Override
    public void onDestroy() {
        // The loading dialog is dismissed here so that it does not outlive the fragment.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Clears the static field only if it still refers to this fragment, so a newer fragment's
        // reference is kept.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_ke_cheng;
    }

    @Override
    protected void lazyLoad() {

        keChengRecyView = findViewById(R.id.ke_cheng_recyView);

        // getInt returns 0 when the key is absent, which selects the all-courses path below.
        position = getArguments().getInt("position");


        // The position is stored as a string under "position", with the old value cleared first.
        PrettyBoy.clearString(getActivity(), "position");
        PrettyBoy.saveString(getActivity(), "position", String.valueOf(position));


        // Starts from an empty list at page 1 each time the lazy load runs.
        keChengList.clear();
        page = 1;

        if (position == 0) {//全部课程
            initData("", "", changeType, 0);

        } else {
            // The tab list is read as cached JSON under "kechengTab", with null as the default.
            // Entry position - 1 is used because tab 0 is not in that list. For example, position
            // 2 reads data index 1.
            String kechengTabBean = PrettyBoy.getString(getActivity(), "kechengTab", null);

            ZhuanYeBean keTangTabBean = new Gson().fromJson(kechengTabBean, ZhuanYeBean.class);
           yiJiId=keTangTabBean.getData().get(position-1).getId();
            initData(yiJiId, "", changeType, 0);
        }

        erJiList.clear();


    }


    // loadType 0 starts a fresh list, any other value appends the next page
    public void initData(String classOneId, String classTwo, int type, final int loadType) {

        // initData is public and may run before lazyLoad has looked up the list view, so the view
        // is fetched here on demand.
        if(keChengRecyView==null){
            keChengRecyView = findViewById(R.id.ke_cheng_recyView);
        }
        // Only types 0 and 3 install a new adapter, on a fresh load or when their adapter is not
        // the one shown. For types 1 and 2 the current adapter is kept as it is.
        if (type == 0 && (loadType == 0 || allKeChengAdapter == null || keChengRecyView.getAdapter() != allKeChengAdapter)) {
            allKeChengAdapter = new AllKeChengAdapter(getActivity());

            // A new adapter always comes with a fresh layout manager. For example, type 0 with
            // loadType 1 while allKeChengAdapter is shown skips this block and only appends.
            keChengRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
            keChengRecyView.setAdapter(allKeChengAdapter);

        } else if (type == 3 && (loadType == 0 || vipAdapter == null || keChengRecyView.getAdapter() != vipAdapter)) {

            vipAdapter = new VipAdapter(getActivity());

            keChengRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
            keChengRecyView.setAdapter(vipAdapter);
        }


        // Appending keeps the earlier pages. With a pagesize of 10, loading page 2 leaves up to 20
        // items in the list.
        if (loadType == 0) {
            keChengList.clear();
        }

        // The dialog can be cancelled by the user only with the back key. Otherwise it is closed
        // when a response arrives or in onDestroy.
        if (dialog != null) {
            // Any dialog left from an earlier request is dismissed first, so only one loading
            // dialog is open at a time.
            dialog.dismiss();
        }
        dialog = DialogUIUtils.showLoading(getActivity(), "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));


        map.put("pagesize", String.valueOf(pagesize));

        // class_one is empty on the all-courses tab, and class_two is empty unless a second-level
        // id is passed.
        map.put("class_one", classOneId);
        map.put("class_two", classTwo);
        map.put("type", String.valueOf(type));

        // The request runs asynchronously, and the list and views are updated only inside
        // onResponse.
        OkHttpUtils.post()
                .url(URL.ke_cheng_index)
                .params(map)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(final String response, int id) {
                        Log.e("chen", "课程列表————————" + response);

                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            // A code other than "1" shows the server message. A parse failure is
                            // logged and the response is dropped.
                            if (!jsonObject1.optString("code").equals("1")) {
                                String message = jsonObject1.optString("message");

                                PrettyBoy.showShortToastCenter(getActivity(), message);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        // The response is parsed a second time into the typed bean. A code other
                        // than "1" stops here after the toast already shown.
                        KeChengListBean bean = new Gson().fromJson(response, KeChengListBean.class);
                        if ("1".equals(bean.getCode())) {
                            // A non-empty page shows the list and appends its items.
                            if (bean.getData().size() > 0) {
                                keChengRecyView.setVisibility(View.VISIBLE);
                                llYesData.setVisibility(View.VISIBLE);
                                llNoDataAll.setVisibility(View.GONE);

                                // Re-enables load-more in case an earlier empty page had marked
                                // the end of the data.
                                refreshLayout.setNoMoreData(false);

                                for (int i = 0; i < bean.getData().size(); i++) {
                                    keChengList.add(bean.getData().get(i));
                                }

                                // Types 0 and 3 update their own adapter. Types 1 and 2 update
                                // whichever adapter is currently set on the list, checking the VIP
                                // adapter first.
                                if (type == 0) {
                                    allKeChengAdapter.getData(keChengList);
                                    allKeChengAdapter.notifyDataSetChanged();
                                } else if (type == 3) {
                                    vipAdapter.getData(keChengList);
                                    vipAdapter.notifyDataSetChanged();
                                } else if (vipAdapter != null && keChengRecyView.getAdapter() == vipAdapter) {
                                    vipAdapter.getData(keChengList);
                                    vipAdapter.notifyDataSetChanged();
                                } else if (allKeChengAdapter != null) {
                                    allKeChengAdapter.getData(keChengList);
                                    allKeChengAdapter.notifyDataSetChanged();
                                }


                            } else {
                                // An empty page after earlier pages means the end of the data, so
                                // load-more is turned off and the list stays visible. An empty
                                // first page shows the no-data layout instead.
                                if (keChengList.size() > 0) {
                                    refreshLayout.setNoMoreData(true);
                                    keChengRecyView.setVisibility(View.VISIBLE);
                                    llYesData.setVisibility(View.VISIBLE);
                                    llNoDataAll.setVisibility(View.GONE);

                                    allKeChengAdapter.getData(keChengList);
                                    allKeChengAdapter.notifyDataSetChanged();
                                } else {
                                    keChengRecyView.setVisibility(View.GONE);
                                    llYesData.setVisibility(View.GONE);
                                    llNoDataAll.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }
                });
    }

    private void initFresh() {

        // This local is read from storage under "erJiId" only once, when the listeners are set up.
        // It shadows the field and is captured by both listeners, so a later change to the stored
        // value is not seen by them.
        final String erJiIDShuaXinJiaZai = PrettyBoy.getString(getActivity(), "erJiId", "");


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload starts 1000 ms after the pull, and finishRefresh(1000) then ends the
                // refresh animation after another 1000 ms.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no second-level id, only the first-level category filter is sent.
                        if (erJiIDShuaXinJiaZai == null || erJiIDShuaXinJiaZai.equals("")) {
                            keChengList.clear();
                            page = 1;
                            initData(yiJiId, "", changeType, 0);
                        } else {
                            keChengList.clear();
                            page = 1;
                            initData(yiJiId, erJiIDShuaXinJiaZai, changeType, 0);
                        }


                        refreshlayout.finishRefresh(1000);
                    }
                }, 1000);
            }
        });

        // Load-more is switched on here, and a response can later turn it off with setNoMoreData.
        refreshLayout.setEnableLoadMore(true);
        //触发加载更多事件
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised before the request. For example, from page 1 this
                        // asks for page 2 with loadType 1, which appends to the list.
                        page = page + 1;
                        if (erJiIDShuaXinJiaZai == null || erJiIDShuaXinJiaZai.equals("")) {

                            initData(yiJiId, "", changeType, 1);
                        } else {

                            initData(yiJiId, erJiIDShuaXinJiaZai, changeType, 1);


                        }


                        refreshlayout.finishLoadmore(1000);
                    }
                }, 1000);
            }
        });


    }

    private void initAdapter() {
    }

    /**
     * Each tab sets changeType and recolors the tabs without fetching anything. The new type is
     * sent with the next refresh, load-more or lazy load.
     */
    @OnClick({R.id.tv_all, R.id.tv_hot, R.id.tv_shi_ting, R.id.tv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                changeType = 0;

                changeBtn(changeType);

                break;
            case R.id.tv_hot:
                changeType = 1;
                changeBtn(changeType);

                break;
            case R.id.tv_shi_ting:
                changeType = 2;
                changeBtn(changeType);
                break;
            case R.id.tv_vip:
                changeType = 3;
                changeBtn(changeType);

                break;
        }
    }

    /**
     * Dims the whole activity window: 1 is fully opaque and lower values make it more transparent.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Set from the clicked tab: tv_all gives 0, tv_hot 1, tv_shi_ting 2 and tv_vip 3. It is sent
     * as the "type" parameter and decides which adapter initData installs.
     */
    int changeType = 0;

    /**
     * The tab matching type gets the highlight color and the other three get gray. A type outside
     * 0 to 3 leaves all four unchanged.
     */
    public void changeBtn(int type) {
        if (type == 0) {
            tvAll.setTextColor(Color.parseColor("#4C67F6"));

            tvHot.setTextColor(Color.parseColor("#666666"));

            tvShiTing.setTextColor(Color.parseColor("#666666"));

            tvVip.setTextColor(Color.parseColor("#666666"));
        }

        if (type == 1) {
            tvHot.setTextColor(Color.parseColor("#4C67F6"));
            tvAll.setTextColor(Color.parseColor("#666666"));

            tvShiTing.setTextColor(Color.parseColor("#666666"));

            tvVip.setTextColor(Color.parseColor("#666666"));

        }

        if (type == 2) {
            tvShiTing.setTextColor(Color.parseColor("#4C67F6"));
            tvHot.setTextColor(Color.parseColor("#666666"));
            tvAll.setTextColor(Color.parseColor("#666666"));

            tvVip.setTextColor(Color.parseColor("#666666"));

        }

        if (type == 3) {
            tvVip.setTextColor(Color.parseColor("#4C67F6"));
            tvHot.setTextColor(Color.parseColor("#666666"));
            tvShiTing.setTextColor(Color.parseColor("#666666"));

            tvAll.setTextColor(Color.parseColor("#666666"));


        }
    }

    /**
     * The view matching type (0 for view1 through 3 for view4) gets fen_lei_btn_bg at alpha 0.3,
     * and the others get fen_lei_btn_bg_bai at full alpha. Any other type changes nothing.
     */
    public void changeFenLeiBtn(int type, View view1, View view2, View view3, View view4) {


        if (type == 0) {
            view1.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg));
            view1.setAlpha((float) 0.3);


            view2.setAlpha(1);
            view2.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg_bai));

            view3.setAlpha(1);
            view3.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg_bai));


            view4.setAlpha(1);
            view4.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg_bai));


        }

        if (type == 1) {

            view2.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg));
            view2.setAlpha((float) 0.3);

            view1.setAlpha(1);
            view1.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg_bai));

            view3.setAlpha(1);
            view3.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg_bai));


            view4.setAlpha(1);
            view4.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg_bai));

        }

        if (type == 2) {

            view3.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg));
            view3.setAlpha((float) 0.3);

            view1.setAlpha(1);
            view1.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg_bai));

            view2.setAlpha(1);
            view2.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg_bai));

            view4.setAlpha(1);
            view4.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg_bai));


        }

        if (type == 3) {

            view4.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg));
            view4.setAlpha((float) 0.3);

            view1.setAlpha(1);
            view1.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg_bai));

            view2.setAlpha(1);
            view2.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg_bai));

            view3.setAlpha(1);
            view3.setBackground(getResources().getDrawable(R.drawable.fen_lei_btn_bg_bai));


        }
    }


    /**
     * Set in onCreateView and cleared in onDestroy, so it is null while no view of this fragment
     * exists.
     */
    public static KeChengFragment instance=null;


}
