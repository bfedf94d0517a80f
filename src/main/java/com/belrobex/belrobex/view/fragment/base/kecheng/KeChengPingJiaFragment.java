/*
 * Shows a paged list of course reviews and lets the user submit one review through a popup.
 * lazyLoad reads the course id, order id and the pay and review flags from the arguments, resets
 * paging and calls initData. initData posts the id and page and appends the results to dataList,
 * the same list the adapter displays. Pull-to-refresh restarts at page 1, and load-more asks for
 * the next page only after a full page. Tapping the bottom bar opens popWindow, where star changes
 * reload keywords through getPingJia and confirm checks the input before tiJiaoPingJia posts the
 * review.
 */
package com.belrobex.belrobex.view.fragment.base.kecheng;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.GuanJianCiBean;
import com.belrobex.belrobex.model.kecheng.LeiJiPingJiaListBean;
import com.belrobex.belrobex.model.kecheng.PingJiaSaveBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.utils.LazyLoadFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.kecheng.KeChengPingJiaBiaoQianAdapter;
import com.belrobex.belrobex.view.kecheng.LeiJiPingJiaListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import per.wsj.library.AndRatingBar;

/**
 * 评价的fragment
 */
public class KeChengPingJiaFragment extends LazyLoadFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroy; the binding wires the
     * ll_bottom click to onViewClicked.
     */
    Unbinder unbinder;
    LinearLayout llBottom;
    RecyclerView pingJiaRecyView;
    SmartRefreshLayout refreshLayout;
    LinearLayout llNoDataAll;
    TextView tv_data_content;
    /**
     * Stays null when the argument is missing, and then lazyLoad makes no list request.
     */
    String keChengId = null;
    /**
     * Sent as order_id when a review is submitted.
     */
    String orderId = null;
    int isPay = 0;// 1显示底部按钮，2隐藏底部按钮
    /**
     * Set to 1 after a successful submit, so later taps on the bottom bar only show a toast
     * instead of the popup.
     */
    int isPingJia = 0;// 1已经评价，2没有评价
    LeiJiPingJiaListAdapter adapter;
    /**
     * Holds every page loaded so far. This same list instance is handed to the adapter, so
     * clearing it and notifying empties the visible list.
     */
    List<LeiJiPingJiaListBean.DataBean> dataList = new ArrayList<>();
    /**
     * The page number is 1-based. lazyLoad and refresh reset it to 1, and only load-more
     * increments it.
     */
    int page = 1;
    /**
     * The last parsed list response. Load-more reads its data size to decide whether another page
     * may exist.
     */
    LeiJiPingJiaListBean bean = null;


    private PopupWindow goodsSpecPop;
    KeChengPingJiaBiaoQianAdapter adapterGuanJianZi;
    /**
     * Built on confirm by joining the selected tags, each followed by a comma, so ["a","b"]
     * becomes "a,b,".
     */
    String keyWord = null;
    /**
     * These five lists hold keywords per star level. getPingJia clears all five and fills only the
     * one for the current rating.
     */
    List<GuanJianCiBean.DataBean.OneBean> guanJianZiOneBean = new ArrayList<>();
    List<GuanJianCiBean.DataBean.TwoBean> guanJianZiTwoBean = new ArrayList<>();
    List<GuanJianCiBean.DataBean.ThreeBean> guanJianZiThreeBean = new ArrayList<>();
    List<GuanJianCiBean.DataBean.FourBean> guanJianZiFourBean = new ArrayList<>();
    List<GuanJianCiBean.DataBean.FiveBean> guanJianZiFiveBean = new ArrayList<>();
    /**
     * Sent as the star value on submit and updated by the rating bar. popWindow does not reset it,
     * so it keeps the last rating chosen.
     */
    int star = 5;  //默认5颗星星


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up on the root returned by the base class, and only then is ButterKnife
        // bound to the same root.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        pingJiaRecyView = view.findViewById(R.id.ping_jia_recyView);
        llNoDataAll = view.findViewById(R.id.ll_no_data_all);
        tv_data_content = view.findViewById(R.id.tv_data_content);
        unbinder = ButterKnife.bind(this, view);
        // The adapter must exist before lazyLoad, which calls adapter.notifyDataSetChanged, and
        // before any refresh callback runs.
        initAdapter();
        initFresh();
        return view;
    }

    private void initAdapter() {
        adapter = new LeiJiPingJiaListAdapter(getActivity(), dataList);
        pingJiaRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pingJiaRecyView.setAdapter(adapter);

    }


    @Override
    public void onDestroy() {
        // Removes the ll_bottom click listener. A second unbind throws IllegalStateException from
        // the binding class.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_lei_ji_ping_jia;
    }

    @Override
    protected void lazyLoad() {
        llBottom = findViewById(R.id.ll_bottom);
        // getArguments is dereferenced directly, so the fragment needs an arguments Bundle.
        // Missing int keys read as 0.
        keChengId = getArguments().getString("keChengId");
        isPay = getArguments().getInt("isPay");
        isPingJia = getArguments().getInt("isPingJia");
        orderId = getArguments().getString("orderId");
        // Clears old items and resets the page before the first request, so a repeated lazyLoad
        // does not append duplicates.
        if (keChengId != null) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            initData(keChengId);
        }

        // Any value other than 1 or 2, including 0 when the argument is missing, leaves the bar as
        // the layout defines it.
        if (isPay == 1) {
            llBottom.setVisibility(View.VISIBLE);
        } else if (isPay == 2) {
            llBottom.setVisibility(View.GONE);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the course id, the current page and a fixed page size of 10. The response is handled
     * asynchronously in the callback below.
     */
    private void initData(String keChengId) {
        String id = keChengId;
        // The stored token defaults to null, in which case the header value is the string
        // "Bearer-null".
        String token = PrettyBoy.getString(getActivity(), "token", null);
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page", String.valueOf(page));
        map.put("pagesize", "10");
        OkHttpUtils.post()
                .url(URL.course_detail_evaluate)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        // This first pass only toasts the server message when the code is not "1".
                        // Malformed JSON stops here.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String s = jsonObject.optString("code");
                            if (!s.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(), message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e("chen", "——累计评价————" + response);
                        // The response is parsed a second time into the typed bean. Because the
                        // code is checked again, a failed response leaves the list untouched.
                        bean = new Gson().fromJson(response, LeiJiPingJiaListBean.class);
                        if (bean.getCode().equals("1")) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            pingJiaRecyView.setVisibility(View.VISIBLE);
                            llNoDataAll.setVisibility(View.GONE);
                            // A non-empty page is appended and the no-more flag is cleared. An
                            // empty page after earlier pages marks the end of the data. An empty
                            // first page hides the list and shows the empty-state text.
                            if (bean.getData().size() > 0) {
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    dataList.add(bean.getData().get(i));
                                }
                                adapter.getData(dataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                if (dataList.size() > 0) {
                                    refreshLayout.setNoMoreData(true);
                                    adapter.getData(dataList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    refreshLayout.setVisibility(View.GONE);
                                    pingJiaRecyView.setVisibility(View.GONE);
                                    llNoDataAll.setVisibility(View.VISIBLE);
                                    tv_data_content.setText("暂无评价");
                                }

                            }

                        }
                    }
                });

    }

    private void initFresh() {
        // Refresh resets the page and list and then reloads. finishRefresh(0) runs right away,
        // without waiting for the response.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // A delay of 0 defers the work to the next pass of the main looper instead of
                // running it inside the listener call.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        initData(keChengId);
                        refreshLayout.finishRefresh(0);
                    }
                }, 0);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A page counts as full when it has more than 9 items, matching the page
                        // size of 10. For example, 10 items lead to a request for page 2, while 7
                        // items set no more data.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 9) {
                            page = page + 1;
                            initData(keChengId);
                        } else {
                            // Uses the fragment's field, because the callback parameter of the
                            // same name shadows it.
                            KeChengPingJiaFragment.this.refreshLayout.setNoMoreData(true);
                        }
                        refreshLayout.finishLoadmore(0);

                    }
                }, 0);
            }
        });
    }

    @OnClick(R.id.ll_bottom)
    public void onViewClicked() {
        // Only 2 opens the popup. Any other value, including 0 from a missing argument, shows the
        // already-reviewed toast.
        if (isPingJia == 2) {
            popWindow();
        } else {
            PrettyBoy.showShortToastCenter(getActivity(), "已评价");
        }

    }

    public void popWindow() {
        // keyWord is reset for each popup. keyWordList and sb are local to this popup and captured
        // by its listeners.
        keyWord = null;
        StringBuilder sb = new StringBuilder();
        List<String> keyWordList = new ArrayList<>();
        keyWordList.clear();
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_info_ping_jia, null);
        // Full-screen and focusable, so the EditText inside can receive keyboard input.
        goodsSpecPop = new PopupWindow(popView);
        goodsSpecPop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setFocusable(true);
        RecyclerView biao_qian_recy_view = popView.findViewById(R.id.biao_qian_recy_view);
        EditText et_content = popView.findViewById(R.id.et_content);
        AndRatingBar xingPingFen = popView.findViewById(R.id.xing_ping_fen);
        LinearLayout ll_close_btn = popView.findViewById(R.id.ll_close_btn);
        TextView tv_confirm_btn = popView.findViewById(R.id.tv_confirm_btn);
        // Loads the keywords for the default 5-star rating. The response callback uses
        // adapterGuanJianZi, which is assigned just below.
        getPingJia(5);
        adapterGuanJianZi = new KeChengPingJiaBiaoQianAdapter(getActivity(), guanJianZiOneBean, guanJianZiTwoBean, guanJianZiThreeBean, guanJianZiFourBean, guanJianZiFiveBean);
        biao_qian_recy_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
        biao_qian_recy_view.setAdapter(adapterGuanJianZi);
        adapterGuanJianZi.setOnItemPingJiaClickListener(new KeChengPingJiaBiaoQianAdapter.OnItemPingJiaClickListener() {
            @Override
            public void setOnItemPingJiaClickListener(int position, String keyWordText, String checkedText) {
                // A non-empty checkedText means the tag was selected, so it is added. An empty one
                // means it was deselected, so entries equal to the text are removed.
                if (!checkedText.equals("")) {
                    keyWordList.add(keyWordText);

                } else {
                    if (keyWordList.size() > 0) {
                        for (int i = 0; i < keyWordList.size(); i++) {
                            if (keyWordList.get(i).equals(keyWordText)) {
                                keyWordList.remove(i);
                            }
                        }
                    }
                }
            }
        });
        xingPingFen.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Selected tags are cleared because the tag set reloads for the new star level.
                // The rating is truncated to an int, so 3.5 becomes 3.
                keyWordList.clear();
                int rating1 = (int) rating;
                Log.e("chen", "——————————————这是多少rating——————————————" + rating1);
                star = rating1;
                getPingJia(rating1);
            }
        });

        tv_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sb lives across confirm taps, so it is emptied before the tags are joined again.
                sb.delete(0, sb.length());
                for (int i = 0; i < keyWordList.size(); i++) {
                    sb.append(keyWordList.get(i) + ",");
                }
                keyWord = sb.toString();  //关键字
                // Validation runs in order: first at least one tag (hint type 1), then non-blank
                // content (hint type 2). Only when both pass is the review submitted.
                if (keyWordList.size() == 0) {
                    noDataPopWindow(1);
                } else {
                    String content = et_content.getText().toString().trim(); //评价内容
                    if (content.isEmpty()) {
                        noDataPopWindow(2);
                    } else {
                        // The popup closes before the request. A failed submit only shows a toast,
                        // and the typed text is not kept.
                        goodsSpecPop.dismiss();
                        tiJiaoPingJia(content);
                    }
                }

            }
        });
        ll_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
            }
        });
        // An alpha of 1f leaves the activity window undimmed.
        setBackgroundAlpha(1f);
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_lei_ji_ping_jia, null);
        // A background drawable together with setOutsideTouchable lets a tap outside the popup
        // dismiss it.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        goodsSpecPop.showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    /**
     * Sets the alpha of the host activity's window. It needs getActivity() to be non-null when
     * called.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * One request returns every star group, without sending the rating. pingFen then chooses which
     * group is copied into its list and passed to the adapter.
     */
    private void getPingJia(int pingFen) {
        String token = PrettyBoy.getString(getActivity(), "token", null);
        OkHttpUtils.post()
                .url(URL.getEvaluateKeyword)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String s = jsonObject.optString("code");
                            if (!s.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(), message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e("chen", "关键词——————" + response);
                        GuanJianCiBean bean = new Gson().fromJson(response, GuanJianCiBean.class);
                        if (bean.getCode().equals("1")) {
                            guanJianZiOneBean.clear();
                            guanJianZiTwoBean.clear();
                            guanJianZiThreeBean.clear();
                            guanJianZiFourBean.clear();
                            guanJianZiFiveBean.clear();
                            // Only values 1 to 5 match a branch. A rating of 0 leaves all five
                            // lists empty after the clear.
                            if (pingFen == 1) {
                                for (int i = 0; i < bean.getData().getOne().size(); i++) {
                                    guanJianZiOneBean.add(bean.getData().getOne().get(i));
                                }
                                adapterGuanJianZi.setData(guanJianZiOneBean, guanJianZiTwoBean, guanJianZiThreeBean, guanJianZiFourBean, guanJianZiFiveBean, pingFen, 1);
                                adapterGuanJianZi.notifyDataSetChanged();
                            }
                            if (pingFen == 2) {
                                for (int i = 0; i < bean.getData().getTwo().size(); i++) {
                                    guanJianZiTwoBean.add(bean.getData().getTwo().get(i));
                                }
                                adapterGuanJianZi.setData(guanJianZiOneBean, guanJianZiTwoBean, guanJianZiThreeBean, guanJianZiFourBean, guanJianZiFiveBean, pingFen, 1);
                                adapterGuanJianZi.notifyDataSetChanged();
                            }
                            if (pingFen == 3) {
                                for (int i = 0; i < bean.getData().getThree().size(); i++) {
                                    guanJianZiThreeBean.add(bean.getData().getThree().get(i));
                                }
                                adapterGuanJianZi.setData(guanJianZiOneBean, guanJianZiTwoBean, guanJianZiThreeBean, guanJianZiFourBean, guanJianZiFiveBean, pingFen, 1);
                                adapterGuanJianZi.notifyDataSetChanged();
                            }
                            if (pingFen == 4) {
                                for (int i = 0; i < bean.getData().getFour().size(); i++) {
                                    guanJianZiFourBean.add(bean.getData().getFour().get(i));
                                }
                                adapterGuanJianZi.setData(guanJianZiOneBean, guanJianZiTwoBean, guanJianZiThreeBean, guanJianZiFourBean, guanJianZiFiveBean, pingFen, 1);
                                adapterGuanJianZi.notifyDataSetChanged();
                            }
                            if (pingFen == 5) {
                                for (int i = 0; i < bean.getData().getFive().size(); i++) {
                                    guanJianZiFiveBean.add(bean.getData().getFive().get(i));
                                }
                                adapterGuanJianZi.setData(guanJianZiOneBean, guanJianZiTwoBean, guanJianZiThreeBean, guanJianZiFourBean, guanJianZiFiveBean, pingFen, 1);
                                adapterGuanJianZi.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }

    private void tiJiaoPingJia(String content) {
        String token = PrettyBoy.getString(getActivity(), "token", null);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("star", String.valueOf(star));
        map.put("content", content);
        // keyWord carries the trailing comma from the join on confirm.
        map.put("keyword", keyWord);

        OkHttpUtils.post()
                .url(URL.order_comment)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "评价——————" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String s = jsonObject.optString("code");
                            if (!s.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(), message);
                                // On a non-"1" code the toast is shown and nothing else runs. If
                                // JSON parsing fails, nothing runs either.
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        PingJiaSaveBean bean = new Gson().fromJson(response, PingJiaSaveBean.class);
                        // On success isPingJia becomes 1, so the bottom bar stops opening the
                        // popup.
                        if (bean.getCode().equals("1")) {
                            isPingJia = 1;
                            PrettyBoy.showShortToastCenter(getActivity(), bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Holds the short hint popup shown by noDataPopWindow.
     */
    PopupWindow goodsSpecPop2;

    /**
     * Type 1 asks the user to pick a tag and type 2 asks for review text. Any other type leaves
     * the layout's own text.
     */
    public void noDataPopWindow(int type) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_wei_zuo_da, null);
        goodsSpecPop2 = new PopupWindow(popView);
        goodsSpecPop2.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        goodsSpecPop2.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        TextView tv_desc = popView.findViewById(R.id.tv_desc);
        if (type == 1) {
            tv_desc.setText("请选择标签");
        } else if (type == 2) {
            tv_desc.setText("请填写评价内容");
        }
        // The Handler posts to the calling thread's looper and closes the hint after 2000 ms, that
        // is 2 seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goodsSpecPop2.dismiss();
            }
        }, 2000);
        setBackgroundAlpha(1f);
        goodsSpecPop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop2.dismiss();
            }
        });
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_lei_ji_ping_jia, null);
        goodsSpecPop2.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop2.setOutsideTouchable(true);
        goodsSpecPop2.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
