/*
 * Shows a paged list of the user's past exam results and a best score, with a button that starts a
 * new exam. onFragmentFirstVisible reads the fragment arguments and loads page 1 through initData.
 * initData posts to one of two record endpoints, depending on vipDesc, and appends each page's
 * rows to the shared list behind ChengJiAdapter. Pull-to-refresh resets the page and the list,
 * then reloads; load-more asks for the next page only while the previous response was a full page.
 * The button fetches a question set through initMoNiKaoData, opens a VIP exam list or closes the
 * host activity, depending on the same arguments.
 */
package com.belrobex.belrobex.view.fragment.tiku;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belrobex.belrobex.model.tiku.KaoShiJiLuBean;
import com.belrobex.belrobex.model.tiku.ZhangJieLianXiTiBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.question_bank.MoNiKaoShiActivity;
import com.belrobex.belrobex.ui.question_bank.VIPMoKaoListActivity;
import com.belrobex.belrobex.utils.BaseNewFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.tiku.ChengJiAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

/**
 * Loading starts from the first-visible hook of BaseNewFragment. initData writes to the views and
 * adapter created in onCreateView, so those must exist before it runs.
 */
public class KaoShiJiLuFragment extends BaseNewFragment {


    @BindView(R.id.cheng_ji_list)
    RecyclerView chengJiList;

    Unbinder unbinder;
    @BindView(R.id.tv_go_kao_shi)
    TextView tvGoKaoShi;
    ChengJiAdapter adapter;
    /**
     * Shared with the adapter. Rows from every loaded page accumulate here, and the adapter is
     * handed this same list after each append.
     */
    List<KaoShiJiLuBean.DataBean.ListBean> list = new ArrayList<>();
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent to the server. It is reset to 1 on first show and on refresh, and
     * raised by one for each load-more.
     */
    int page = 1;
    /**
     * The last parsed response. Load-more reads its row count to decide whether another page
     * exists, so it reflects only the most recent page, not the whole list.
     */
    KaoShiJiLuBean bean = null;
    String industry_id = null;
    String vipType = null;
    //是否广播  1√  0×
    String guang_bo = null;
    String vipDesc = null;
    ImageView ivHeard;
    TextView tvZuiGaoSocre;
    LinearLayout llYesData;
    LinearLayout llNoData;
    TextView tv_data_content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kao_shi_ji_lu, null);
        // ButterKnife fills chengJiList and tvGoKaoShi and wires the button click; the other views
        // are found by hand just below. The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        ivHeard = view.findViewById(R.id.iv_heard);
        tvZuiGaoSocre = view.findViewById(R.id.tv_zui_gao_socre);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        llYesData = view.findViewById(R.id.ll_yes_data);
        llNoData = view.findViewById(R.id.ll_no_data_all);
        tv_data_content = view.findViewById(R.id.tv_data_content);
        initAdapter();
        initFresh();

        return view;
    }

    /**
     * The adapter receives the shared list once here. Later pages are appended to that same list
     * and announced with notifyDataSetChanged.
     */
    private void initAdapter() {
        adapter = new ChengJiAdapter(getActivity(), list);
        chengJiList.setLayoutManager(new LinearLayoutManager(getActivity()));
        chengJiList.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        // Releases the bound views; the binding throws if it is released twice.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // Reads four strings from the arguments, so getArguments must not be null here. vipDesc
        // and vipType are later called with equals, so those two values are expected to be
        // present.
        industry_id = getArguments().getString("industry_id");
        vipType = getArguments().getString("vipType");
        guang_bo = getArguments().getString("guang_bo");
        vipDesc = getArguments().getString("vipDesc");
        // Clears any rows and restarts at page 1, so the first load never appends to stale data.
        list.clear();
        page = 1;
        initData();
    }

    private void initData() {
        String token = PrettyBoy.getString(getActivity(), "token", null);
        String mparth = URL.examination_record;
        Map<String, String> p = new HashMap<>();
        p.put("page", String.valueOf(page));
        // Page size is fixed at 20. The load-more check in initFresh (more than 19 rows) compares
        // against this number.
        p.put("pagesize", "20");
        // vipDesc "2" uses the plain record endpoint with no industry filter. Any other value uses
        // the VIP endpoint and adds industry_id.
        if (vipDesc.equals("2")) {
            mparth = URL.examination_record;
        } else {
            p.put("industry_id", industry_id);
            mparth = URL.vip_examination_record;
        }
        OkHttpUtils.post()
                .url(mparth)
                .params(p)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "模拟考试-考试记录————" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            // A code other than "1" shows the server message and returns, leaving
                            // list and views unchanged. If the body is not JSON, the exception is
                            // logged and the response is dropped.
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(), message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Reached only when code was "1". The whole body is parsed into
                        // KaoShiJiLuBean and kept in bean for the load-more check.
                        bean = new Gson().fromJson(response, KaoShiJiLuBean.class);

                        if (bean.getCode() == 1) {
                            llNoData.setVisibility(View.GONE);
                            llYesData.setVisibility(View.VISIBLE);
                            // Only the first page resets the no-more-data flag and fills the
                            // header. The string saved under "heard" goes with ivHeard to
                            // PrettyBoy.addYuanImgHeard, and the score line shows getMine, or 0
                            // when that string is empty.
                            if (page == 1) {
                                refreshLayout.setNoMoreData(false);
                                String avatar = PrettyBoy.getString(getActivity(), "heard", "");
                                PrettyBoy.addYuanImgHeard(avatar, ivHeard);

                                if (!bean.getData().getMine().isEmpty()) {
                                    tvZuiGaoSocre.setText("您的历史最高成绩" + bean.getData().getMine() + "分");
                                } else {
                                    tvZuiGaoSocre.setText("您的历史最高成绩0分");
                                }
                            }
                            // Rows are appended to the shared list, so a refresh must clear it
                            // first. An empty page switches to the no-records view only when no
                            // rows are shown yet.
                            if (bean.getData().getList().size() > 0) {
                                for (int i = 0; i < bean.getData().getList().size(); i++) {
                                    list.add(bean.getData().getList().get(i));
                                }
                                adapter.getData(list, vipDesc);
                                adapter.notifyDataSetChanged();
                            } else if (list.isEmpty()) {
                                llNoData.setVisibility(View.VISIBLE);
                                tv_data_content.setText("还没有做题暂无考试记录");
                                llYesData.setVisibility(View.GONE);
                            }
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            tv_data_content.setText("还没有做题暂无考试记录");
                            llYesData.setVisibility(View.GONE);
                        }


                    }
                });
    }


    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets paging and empties the shared list before reloading, because
                        // initData appends rows. finishRefresh(0) then ends the refresh animation
                        // at once; it does not wait for the reply.
                        refreshLayout.setNoMoreData(false);
                        page = 1;
                        list.clear();
                        initData();
                        refreshlayout.finishRefresh(0);
                    }
                }, 0);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A next page is requested only if the last response held at least 20
                        // rows. Example: page 1 returns 20 rows, so page 2 is requested; page 2
                        // returns 7, so the next pull sets no-more-data and sends nothing. Before
                        // any response has arrived, bean is null and no request is sent.
                        if (bean != null && bean.getData().getList().size() > 19) {
                            refreshLayout.setNoMoreData(false);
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

    @OnClick(R.id.tv_go_kao_shi)
    public void onViewClicked() {
        // vipDesc "2" starts an exam directly from the course id and level saved in preferences.
        // "no" is the default for a course id that was never saved, and in that case nothing
        // happens.
        if (vipDesc.equals("2")) {
            //模拟考试
            String keChengID = PrettyBoy.getString(getActivity(), "saveKeChengID", "no");
            String level = PrettyBoy.getString(getActivity(), "level", "-1");
            if (!keChengID.equals("no")) {
                //进入模拟考试界面
                initMoNiKaoData(keChengID, level);
            }
        } else {
            // Every other vipDesc needs vipType "2", otherwise only a toast is shown. With
            // guang_bo "1", the saved ids and level go to VIPMoKaoListActivity as extras. With
            // guang_bo null or any other value, the host activity is closed.
            if (vipType.equals("2")) {
                if (guang_bo != null) {
                    if (guang_bo.equals("1")) {
                        //模拟考试
                        String keChengID = PrettyBoy.getString(getActivity(), "saveKeChengID", "no");
                        String level = PrettyBoy.getString(getActivity(), "level", "-1");
                        String erJiId = PrettyBoy.getString(getActivity(), "saveErJiId", "no");
                        if (!keChengID.equals("no")) {
                            //进入模拟考试界面
                            Intent intent = new Intent(getActivity(), VIPMoKaoListActivity.class);
                            intent.putExtra("erJiId", erJiId);
                            intent.putExtra("saveKeChengId", keChengID);
                            intent.putExtra("userLevel", level);
                            startActivity(intent);
                        }
                    } else {
                        getActivity().finish();
                    }
                } else {
                    getActivity().finish();
                }
            } else {
                PrettyBoy.showShortToastCenter(getActivity(), "该模块仅VIP学员可以学习哈！");
            }
        }
    }

    /**
     * The loading dialog of the current exam request, kept as a field so the callbacks can dismiss
     * it.
     */
    Dialog dialog = null;

    //模拟考试数据接口
    private void initMoNiKaoData(String newID, String level) {
        // The loading dialog cannot be cancelled by touch or back while the request runs. It is
        // dismissed when a response arrives or the request fails.
        dialog = DialogUIUtils.showLoading(getActivity(), "加载中...", false, true, true, false).
                show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Sends the course id as zuke_id along with the level. The caller falls back to "-1" for
        // the level when none is saved.
        String token = PrettyBoy.getString(getActivity(), "token", null);
        String mparth = URL.mock_examination;
        Map<String, String> p = new HashMap<>();
        p.put("zuke_id", newID);
        p.put("level", level);
        OkHttpUtils.post()
                .url(mparth)
                .params(p)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "模拟考试——————" + response);
                        // The dialog is dismissed before parsing, so it closes whatever the reply
                        // contains.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            // A code other than "1" is parsed again with Gson only to read its
                            // message for a toast.
                            if (code.equals("1")) {
                            } else {
                                ZhangJieLianXiTiBean zhangJieLianXiTiBean = new Gson().fromJson(response, ZhangJieLianXiTiBean.class);
                                PrettyBoy.showShortToastCenter(getActivity(), zhangJieLianXiTiBean.getMessage());
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        ZhangJieLianXiTiBean zhangJieLianXiTiBean = new Gson().fromJson(response, ZhangJieLianXiTiBean.class);
                        if (zhangJieLianXiTiBean.getCode().equals("1")) {
                            // At least 50 questions are required. The raw response is written to
                            // preferences under "monikaoshiData", replacing any earlier value,
                            // before MoNiKaoShiActivity is started. With fewer questions a toast
                            // is shown and nothing starts.
                            if (zhangJieLianXiTiBean.getData().size() >= 50) {
                                PrettyBoy.clearString(getActivity(), "monikaoshiData");
                                PrettyBoy.saveString(getActivity(), "monikaoshiData", response);
                                //进入模拟考试界面
                                Intent intent = new Intent(getActivity(), MoNiKaoShiActivity.class);
                                startActivity(intent);
                            } else {
                                PrettyBoy.showShortToastCenter(getActivity(), "题库更新中");
                            }
                        }
                    }
                });
    }
}
