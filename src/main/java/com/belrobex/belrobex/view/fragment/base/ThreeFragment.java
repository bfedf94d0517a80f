/*
 * Drives a question-bank home screen inside a fragment. It shows the signed-in user's practice
 * totals and lets the user pick a course. For that course it opens the chapter, paper, ranking,
 * wrong-question, favourite, VIP-exam and mock-exam screens. The current course lives in the
 * fields erJiId, saveKeChengId and userLevel, and is mirrored in PrettyBoy's string store under
 * "saveErJiId", "saveKeChengID", "level" and "tabtitle", so click handlers and requests read one
 * shared selection. On first visibility the stored selection is read, and getTabTitle fetches the
 * course list, keeps the stored course or adopts and saves the first one, then calls tiKuIndex for
 * the totals and vipExamRecord for the score ticker. Course-dependent buttons check three things
 * in order: a stored token, a clear PrettyBoy.isPayKeChengDesc flag, and both ids differing from
 * "no".
 */
package com.belrobex.belrobex.view.fragment.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.login.LoginSuccessBean;
import com.belrobex.belrobex.model.tiku.CuoTiListBean;
import com.belrobex.belrobex.model.tiku.KeChengSelectBean;
import com.belrobex.belrobex.model.tiku.ShiJuanMuLuBean;
import com.belrobex.belrobex.model.tiku.ShiJuanShiTiBean;
import com.belrobex.belrobex.model.tiku.ShouCangListBean;
import com.belrobex.belrobex.model.tiku.TiKuHomeBean;
import com.belrobex.belrobex.model.tiku.TiKuTitleBean;
import com.belrobex.belrobex.model.tiku.TiKuZhangJieLianXiMuLuBean;
import com.belrobex.belrobex.model.tiku.VIPSoceGuangBoBean;
import com.belrobex.belrobex.model.tiku.ZhangJieLianXiTiBean;
import com.belrobex.belrobex.model.tiku.ZhuanYeBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.login.LoginActivity;
import com.belrobex.belrobex.ui.question_bank.ChengJiPaiHangActivity;
import com.belrobex.belrobex.ui.question_bank.CuoTiInfoActivity;
import com.belrobex.belrobex.ui.question_bank.CuoTiListActivity;
import com.belrobex.belrobex.ui.question_bank.MoNiKaoShiActivity;
import com.belrobex.belrobex.ui.question_bank.ShouCangListActivity;
import com.belrobex.belrobex.ui.question_bank.TiKuShouCangActivity;
import com.belrobex.belrobex.ui.question_bank.VIPMoKaoListActivity;
import com.belrobex.belrobex.ui.question_bank.ZhangJieLianXiActivity;
import com.belrobex.belrobex.ui.question_bank.ZhangJieListActivity;
import com.belrobex.belrobex.utils.BaseNewFragment;
import com.belrobex.belrobex.utils.CustomClickListener;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.UpRollView;
import com.belrobex.belrobex.view.tiku.CuoTiListAdapter;
import com.belrobex.belrobex.view.tiku.ErJiZhuanYeAdapter;
import com.belrobex.belrobex.view.tiku.SelectTiKuTitleAdapter;
import com.belrobex.belrobex.view.tiku.ShiJuanMuLuAdapter;
import com.belrobex.belrobex.view.tiku.ShouCangListAdapter;
import com.belrobex.belrobex.view.tiku.TiKuEiJiTitleMuLuAdapter;
import com.belrobex.belrobex.view.tiku.TiKuKeChengSelectAdapter;
import com.belrobex.belrobex.view.tiku.YiJiZhuanYeAdapter;
import com.belrobex.belrobex.view.tiku.ZhangJieListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

/**
 * Overrides BaseNewFragment's visibility hooks: the one-time loading happens in
 * onFragmentFirstVisible, and onResume handles the refresh flags. Popups are built on demand and
 * dim the activity window while they show.
 */
public class ThreeFragment extends BaseNewFragment {


    /**
     * Class-wide handle to this fragment. It is null before any view is created, and it is cleared
     * again when the fragment it points to is destroyed.
     */
    public static ThreeFragment instance;
    /**
     * Holds a paged list's size at the point a request came back with no new rows. Load-more
     * compares the list size against it to stop paging. It starts at 0 and is assigned only in the
     * empty-page branch of the three list loaders.
     */
    int totalSize;

    @BindView(R.id.iv_heard)
    ImageView ivHeard;
    @BindView(R.id.tv_name)
    TextView tvName;
    ImmersionBar mImmersionBar;
    /**
     * Expandable list of chapter groups and their chapters, filled by initZhangJieLianXiMuLuData.
     * The field is named ListView, the same as the framework class, which this file does not
     * import.
     */
    ExpandableListView ListView;

    /**
     * Labels inside the popWindow course picker. They are assigned only when popWindow inflates
     * its layout, and the selectPop item callbacks write the chosen names into them.
     */
    TextView tvYiJi;
    TextView tvErJi;
    TextView tvKeCheng;

    /**
     * Rows for the three picker levels. The first holds first-level majors from the getmajor
     * response, the second holds the children of the chosen first-level row, and the third holds
     * the courses handed to the course adapter.
     */
    List<ZhuanYeBean.DataBean> yiJiList = new ArrayList<>();
    List<ZhuanYeBean.DataBean.ChildBean> erJiList = new ArrayList<>();
    List<KeChengSelectBean.DataBean> keChengList = new ArrayList<>();

    /**
     * Current industry id and course id. They hold "no" when the store has nothing saved, and the
     * buttons treat "no" as no selection. They stay null until onFragmentFirstVisible, a picker
     * callback or a response assigns them.
     */
    String erJiId = null;
    String saveKeChengId = null;

    /**
     * Row lists for the directory and the paged lists. The paged loaders append to these lists, so
     * a fresh load depends on the caller clearing them first.
     */
    List<TiKuZhangJieLianXiMuLuBean.DataBean> liXiMuList = new ArrayList<>();
    List<ShiJuanMuLuBean.DataBean> shiJuanMuLuList = new ArrayList<>();
    List<CuoTiListBean.DataBean.ListBean> cuoTiList = new ArrayList<>();

    List<ShouCangListBean.DataBean.ListBean> shouCangList = new ArrayList<>();

    ZhangJieListAdapter adapter;
    ShouCangListAdapter shouCangListAdapter;
    CuoTiListAdapter cuoTiListAdapter;
    ShiJuanMuLuAdapter shiJuanMuLuAdapter;
    TiKuKeChengSelectAdapter tiKuKeChengSelectAdapter;
    YiJiZhuanYeAdapter yiJiZhuanYeAdapter;
    ErJiZhuanYeAdapter erJiZhuanYeAdapter;
    /**
     * Parallel lists for the expandable adapter: contentList.get(i) holds the chapters of
     * titleList.get(i). Both are cleared and rebuilt together, so group indexes and child indexes
     * stay aligned.
     */
    List<TiKuZhangJieLianXiMuLuBean.DataBean> titleList = new ArrayList<>();
    List<List<TiKuZhangJieLianXiMuLuBean.DataBean.ChapterBean>> contentList = new ArrayList<>();

    TiKuEiJiTitleMuLuAdapter myExpandableAdapter;

    Unbinder unbinder;
    /**
     * Level string of the current course. A value of "2" makes the llIfVip row visible. When read
     * from the store, the default is "-1".
     */
    String userLevel = null;
    RecyclerView zhangJieRecyView;
    LinearLayout llShiJuanBtn;
    @BindView(R.id.ll_lian_xi_btn)
    LinearLayout llLianXiBtn;
    @BindView(R.id.ll_cheng_ji_btn)
    LinearLayout llChengJiBtn;
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    LinearLayout llIfVip;
    @BindView(R.id.tv_rotation)
    UpRollView tvRotation;
    RelativeLayout rlGuangBo;
    TextView tvShiJuanBtn, tvLianXiBtn;
    LinearLayout llCuoTiBtn;
    TextView tvCuoTiBtn;

    LinearLayout llShouCangBtn;
    TextView tvShouCangBtn;

    TextView tvNum;
    TextView tvProportion;
    TextView tvScore;

    /**
     * Id of the chapter or paper tapped last. The resume popups build the store keys "lianxi"+id
     * or "shijuan"+id from it, so the tap handler sets it before any popup opens.
     */
    String zhangJieId = "";

    /**
     * Courses from the courselist_v2 response. The list is replaced on each successful response
     * and is shown by selectTiKuKeChengPop.
     */
    List<TiKuTitleBean.DataBean> dataList = new ArrayList<>();

    LinearLayout llXuanzePop;
    TextView tvTopTabTitle;
    int id;
    /**
     * Gates for the picker steps. Each starts at 1 and becomes 0 once its level's popup has been
     * opened, which unlocks the next level. For example, tapping the second-level row while
     * ifSelectYiJi is still 1 only shows a toast asking for a first-level major first.
     */
    int ifSelectYiJi = 1;
    int ifSelectErJi = 1;

    /**
     * Decoded copy of the "weiZhiKey" JSON, which maps keys such as "lianxi"+id and "shijuan"+id
     * to a saved position. It is reloaded from the store on every chapter or paper tap.
     */
    Map<String, Object> map2 = new HashMap<>();

    /**
     * Selects which paged list refresh and load-more reload: 1 means papers, 2 wrong questions, 3
     * favourites. The values -1 and 0 match none of these, so the handlers then only finish their
     * spinner. page counts from 1, and pagesize rows are requested per page.
     */
    int ltiXingType = -1;
    int pagesize = 10;
    int page = 1;

    /**
     * Row of the last chosen course, restored from the stored "selectPosition" when the course
     * picker opens.
     */
    int selectPosition = 0;


    ImageView iv_kefu_zhan_btn;
    ImageView iv_ke_fu_close;
    RelativeLayout rl_anim;

    //弹出框控件
    private PopupWindow goodsSpecPop;
    /**
     * goodsSpecPop is shared by selectPop and daTiLocationPop; goodsSpecPop2 by popWindow,
     * keChengLoginTiShiPop and isPayTiShiPop; goodsSpecPop3 by selectTiKuKeChengPop. Each field
     * holds the popup built last by any of its methods, and dismiss calls go through the field.
     */
    private PopupWindow goodsSpecPop2;
    private PopupWindow goodsSpecPop3;

    /**
     * Holds the mock exam loading dialog so the response and error handlers and onDestroy can close it.
     */
    Dialog dialog = null;

    /**
     * Left empty, so later show/hide changes reload nothing. Loading happens once in
     * onFragmentFirstVisible, and onResume handles the refresh flags.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife then binds the @BindView fields, and the returned
        // Unbinder is kept so onDestroy can release the bindings.
        View rootView = inflater.inflate(R.layout.fragment_three, null);
        unbinder = ButterKnife.bind(this, rootView);

        // Views without @BindView are looked up by hand here. They must be assigned before
        // initFresh and any click handler uses them.
        ListView = rootView.findViewById(R.id.Expandable);
        zhangJieRecyView = rootView.findViewById(R.id.zhang_jie_recyView);
        llShiJuanBtn = rootView.findViewById(R.id.ll_shi_juan_btn);
        llNoData = rootView.findViewById(R.id.ll_no_data);
        llIfVip = rootView.findViewById(R.id.ll_if_vip);
        rlGuangBo = rootView.findViewById(R.id.rl_guang_bo);

        llCuoTiBtn = rootView.findViewById(R.id.ll_cuo_ti_btn);

        llShouCangBtn = rootView.findViewById(R.id.ll_shou_cang_btn);


        tvNum = rootView.findViewById(R.id.tv_num);
        tvProportion = rootView.findViewById(R.id.tv_proportion);
        tvScore = rootView.findViewById(R.id.tv_score);

        llXuanzePop = rootView.findViewById(R.id.ll_xuanze_pop);
        tvTopTabTitle = rootView.findViewById(R.id.tv_top_tab_title);
        iv_kefu_zhan_btn = rootView.findViewById(R.id.iv_kefu_zhan_btn);
        iv_ke_fu_close = rootView.findViewById(R.id.iv_ke_fu_close);
        rl_anim = rootView.findViewById(R.id.rl_anim);


        // Wrong-question list button. Checks run in order: no token shows the login popup, and a
        // set unpaid flag shows the pay prompt. CuoTiListActivity opens with both ids only when
        // neither id is "no"; otherwise a toast says there are no wrong-question records yet.
        llCuoTiBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                String token = PrettyBoy.getString(getActivity(), "token", null);
                if (token == null) {
                    keChengLoginTiShiPop();
                    return;
                }
                if (PrettyBoy.isPayKeChengDesc == 1) {
                    isPayTiShiPop();
                    return;
                }
                if (!erJiId.equals("no") && !saveKeChengId.equals("no")) {
                    Intent intent = new Intent(getActivity(), CuoTiListActivity.class);
                    intent.putExtra("erJiId", erJiId);
                    intent.putExtra("saveKeChengId", saveKeChengId);
                    startActivity(intent);
                } else {
                    PrettyBoy.showShortToastCenter(getActivity(), "暂无错题纪录");
                }

            }

            // Empty, so rapid repeat clicks reported as fast clicks do nothing; only onSingleClick
            // acts.
            @Override
            protected void onFastClick() {

            }
        });

        // Favourites button with the same three checks. ShouCangListActivity is started without
        // extras, so the current selection is not passed to it.
        llShouCangBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                String token = PrettyBoy.getString(getActivity(), "token", null);
                if (token == null) {
                    keChengLoginTiShiPop();
                    return;
                }
                if (PrettyBoy.isPayKeChengDesc == 1) {
                    isPayTiShiPop();
                    return;
                }
                if (!erJiId.equals("no") && !saveKeChengId.equals("no")) {
                    Intent intent = new Intent(getActivity(), ShouCangListActivity.class);
                    startActivity(intent);
                } else {
                    PrettyBoy.showShortToastCenter(getActivity(), "暂无收藏");
                }

            }

            @Override
            protected void onFastClick() {

            }
        });
        // The static reference points at the fragment whose view was created last, until destroyed.
        instance = this;
        initFresh();
        return rootView;
    }


    @Override
    public void onDestroy() {
        // Closes a mock-exam loading dialog that is still showing, so it does not outlive the
        // fragment.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView; the bound views should not be
        // used after this.
        unbinder.unbind();
        // The handle is cleared only while it still points here, so a newer fragment's handle
        // survives this one's destruction.
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    protected void onFragmentFirstVisible() {
        // Avatar, nickname and status bar are set up even without a token. Everything after the
        // token check needs a signed-in user.
        initImmersionBar();

        String token = PrettyBoy.getString(getActivity(), "token", null);
        if (token == null) {
            return;
        }

        // The request runs asynchronously, so its response is handled after the stored ids below
        // have been read. It can therefore rely on erJiId and saveKeChengId being loaded.
        getTabTitle();

        // Clears rows from an earlier load so later paged requests start from empty lists.
        shiJuanMuLuList.clear();
        cuoTiList.clear();
        shouCangList.clear();

        // The default "no" marks a missing value, which the buttons and the VIP toggle check for.
        // userLevel defaults to "-1", which never shows the VIP row.
        erJiId = PrettyBoy.getString(getActivity(), "saveErJiId", "no");
        saveKeChengId = PrettyBoy.getString(getActivity(), "saveKeChengID", "no");
        userLevel = PrettyBoy.getString(getActivity(), "level", "-1");



        // The VIP row is shown only when a course is stored and its level is "2". With nothing
        // stored, visibility is left unchanged here and getTabTitle's response decides it.
        if (!erJiId.equals("no") && !saveKeChengId.equals("no")) {
            if (userLevel.equals("2")) {
                llIfVip.setVisibility(View.VISIBLE);
            } else {
                llIfVip.setVisibility(View.GONE);
            }

        }

    }


    /**
     * Loads recent VIP exam scores for the current course, sending zuke_id, industry_id and level,
     * and feeds them to the UpRollView ticker. It is called only when erJiId equals "83", from
     * getTabTitle's response and from the course picker.
     */
    private void vipExamRecord() {
        String token = PrettyBoy.getString(getActivity(), "token", null);
        Map<String, String> postParams = new HashMap<>();
        postParams.put("zuke_id", saveKeChengId);
        postParams.put("industry_id", erJiId);
        postParams.put("level", userLevel);
        OkHttpUtils
                .post()
                .url(URL.vipExamRecord)//
                .params(postParams)//
                .addHeader("Authori-zation", "Bearer-" + token)//
                .build()//
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "VIP模考最新考试记录————成功-----" + response);
                        try {
                            // Reads the code from the raw JSON before Gson binding. Any code other
                            // than "1" shows the server's message and stops. Malformed JSON stops
                            // after printing the stack trace, so the ticker keeps its previous
                            // state.
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(), message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        VIPSoceGuangBoBean vipSoceGuangBoBean = new Gson().fromJson(response, VIPSoceGuangBoBean.class);
                        if (vipSoceGuangBoBean.getCode() == 1) {
                            if (vipSoceGuangBoBean.getData().size() > 0) {
                                rlGuangBo.setVisibility(View.VISIBLE);

                                // Builds one TextView per score entry, sized in pixels from
                                // R.dimen.sp_14 and coloured text2. Each reads "congratulations
                                // <nickname>, this exam scored <score> points". For example, three
                                // entries give the ticker three rolling views.
                                List<View> list = new ArrayList<>();
                                list.clear();
                                for (int i = 0; i < vipSoceGuangBoBean.getData().size(); i++) {
                                    TextView textView = new TextView(getContext());
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_14));
                                    textView.setTextColor(getContext().getResources().getColor(R.color.text2));
                                    textView.setText("恭喜" + vipSoceGuangBoBean.getData().get(i).getNickname() + "本次考试取得" + vipSoceGuangBoBean.getData().get(i).getScore() + "分");
                                    list.add(textView);
                                }

                                tvRotation.setViews(list);

                                tvRotation.setOnItemClickListener(new UpRollView.OnItemClickListener() {

                                    // The level is re-read from the store at tap time, so a course
                                    // switch since the ticker was filled is picked up. guang_bo
                                    // "1" and vipDesc "1" mark this entry; the ranking button
                                    // sends vipDesc "2" and no guang_bo.
                                    @Override
                                    public void onItemClick(int pos, View view) {
                                        userLevel = PrettyBoy.getString(getActivity(), "level", "-1");

                                        Intent intent = new Intent(getActivity(), ChengJiPaiHangActivity.class);
                                        intent.putExtra("vipType", userLevel);
                                        intent.putExtra("guang_bo", "1");
                                        intent.putExtra("industry_id", erJiId);

                                        intent.putExtra("vipDesc", "1");
                                        startActivity(intent);

                                    }
                                });

                            } else {
                                // An empty score list hides the whole ticker container.
                                rlGuangBo.setVisibility(View.GONE);
                            }
                        }
                    }

                });
    }


    /**
     * Fetches the user's courses from courselist_v2 and settles the current selection. A stored
     * "tabtitle" means a course was chosen before, so only the label is restored and the ids read
     * in onFragmentFirstVisible stay. Otherwise the first course is adopted and its ids, level and
     * title are written to the store. After either case, and after the empty case, tiKuIndex
     * reloads the totals.
     */
    private void getTabTitle() {

        String token = PrettyBoy.getString(getActivity(), "token", null);

        OkHttpUtils
                .post()
                .url(URL.courselist_v2)//
                .addHeader("Authori-zation", "Bearer-" + token)//
                .build()//
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "biaoti --成功-----" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(), message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }


                        TiKuTitleBean tiKuTitleBean = new Gson().fromJson(response, TiKuTitleBean.class);
                        if (tiKuTitleBean.getCode().equals("1")) {
                            // dataList is replaced rather than appended, so the picker shows only
                            // the latest response.
                            dataList.clear();
                            if (tiKuTitleBean.getData().size() > 0) {
                                // Having at least one course clears the unpaid flag that the
                                // action buttons check, and shows the picker button.
                                PrettyBoy.isPayKeChengDesc = 0;
                                llXuanzePop.setVisibility(View.VISIBLE);
                                for (int i = 0; i < tiKuTitleBean.getData().size(); i++) {
                                    dataList.add(tiKuTitleBean.getData().get(i));
                                }

                                final String tabtitle = PrettyBoy.getString(getActivity(), "tabtitle", null);
                                if (tabtitle != null) {
                                    tvTopTabTitle.setText(tabtitle);

                                } else {
                                    // First-course fallback. For example, a first item with
                                    // industry id A and zuke id B gives erJiId=A and
                                    // saveKeChengId=B, and both are saved. Because "tabtitle" is
                                    // then saved too, the next run takes the stored branch above.
                                    erJiId = tiKuTitleBean.getData().get(0).getIndustry_id();
                                    saveKeChengId = tiKuTitleBean.getData().get(0).getZuke_id();
                                    userLevel = tiKuTitleBean.getData().get(0).getLevel();


                                    // An empty type string hides the picker button and shows the
                                    // fixed title 题库 (question bank).
                                    if (!tiKuTitleBean.getData().get(0).getType().equals("")) {
                                        tvTopTabTitle.setText(tiKuTitleBean.getData().get(0).getType());
                                    } else {
                                        llXuanzePop.setVisibility(View.GONE);
                                        tvTopTabTitle.setText("题库");
                                    }
                                    // Old values are cleared and then rewritten, so all four keys
                                    // describe the same first course.
                                    PrettyBoy.clearString(getActivity(), "saveErJiId");
                                    PrettyBoy.clearString(getActivity(), "saveKeChengID");
                                    PrettyBoy.clearString(getActivity(), "level");
                                    PrettyBoy.clearString(getActivity(), "tabtitle");
                                    PrettyBoy.saveString(getActivity(), "saveErJiId", tiKuTitleBean.getData().get(0).getIndustry_id());
                                    PrettyBoy.saveString(getActivity(), "saveKeChengID", tiKuTitleBean.getData().get(0).getZuke_id());
                                    PrettyBoy.saveString(getActivity(), "level", tiKuTitleBean.getData().get(0).getLevel());
                                    PrettyBoy.saveString(getActivity(), "tabtitle", tiKuTitleBean.getData().get(0).getType());

                                    if (tiKuTitleBean.getData().get(0).getLevel().equals("2")) {
                                        llIfVip.setVisibility(View.VISIBLE);
                                    } else {
                                        llIfVip.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // No courses: the list areas and the picker are hidden, and the
                                // unpaid flag is set so the action buttons show the pay prompt.
                                // That prompt is also shown right away.
                                llNoData.setVisibility(View.GONE);
                                ListView.setVisibility(View.GONE);
                                zhangJieRecyView.setVisibility(View.GONE);
                                llXuanzePop.setVisibility(View.GONE);
                                PrettyBoy.isPayKeChengDesc = 1;
                                isPayTiShiPop();
                            }
                            // Runs whether or not courses came back, so the totals are refreshed
                            // in both cases.
                            tiKuIndex();

                            // The ticker is loaded only for industry id "83"; any other selection
                            // hides its container.
                            if (erJiId.equals("83")) {
                                vipExamRecord();
                            } else {
                                rlGuangBo.setVisibility(View.GONE);
                            }
                        }


                    }
                });
    }


    /**
     * Loads the header totals: total, proportion (shown with a % suffix) and score. With a token
     * the request carries the Authori-zation header with the "Bearer-" prefix; without one it is
     * sent bare.
     */
    private void tiKuIndex() {
        final String token = PrettyBoy.getString(getActivity(), "token", null);

        if (token != null) {


            OkHttpUtils
                    .post()
                    .url(URL.Exercises_index_v2)//
                    .addHeader("Authori-zation", "Bearer-" + token)//
                    .build()//
                    .execute(new OkhttpCallBack() {
                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("chen", "--------题库-首页成功--------" + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String code = jsonObject.optString("code");
                                if (!code.equals("1")) {
                                    TiKuHomeBean mainPageBean = new Gson().fromJson(response, TiKuHomeBean.class);
                                    PrettyBoy.showShortToastCenter(getActivity(), mainPageBean.getMessage());
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }


                            // Parsed as LoginSuccessBean, whose data carries total, proportion and
                            // score. For example, a proportion of 85 is shown as "85%", and
                            // numbers are turned into text by concatenating them with "".
                            LoginSuccessBean tiKuHomeBean = new Gson().fromJson(response, LoginSuccessBean.class);
                            if (tiKuHomeBean.getCode().equals("1")) {
                                tvNum.setText("" + tiKuHomeBean.getData().getTotal());
                                tvProportion.setText("" + tiKuHomeBean.getData().getProportion() + "%");
                                tvScore.setText("" + tiKuHomeBean.getData().getScore());


                            } else {

                                startActivity(new Intent(getActivity(), LoginActivity.class));

                            }


                        }
                    });

        } else {


            // Branch for a missing token. No header is sent, and the header fields are left as
            // they are; only the response code is checked.
            OkHttpUtils
                    .post()
                    .url(URL.Exercises_index_v2)//
                    .build()//
                    .execute(new OkhttpCallBack() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String code = jsonObject.optString("code");
                                if (!code.equals("1")) {
                                    TiKuHomeBean mainPageBean = new Gson().fromJson(response, TiKuHomeBean.class);
                                    PrettyBoy.showShortToastCenter(getActivity(), mainPageBean.getMessage());
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }


                            TiKuHomeBean tiKuHomeBean = new Gson().fromJson(response, TiKuHomeBean.class);
                            if (!tiKuHomeBean.getCode().equals("1")) {

                                startActivity(new Intent(getActivity(), LoginActivity.class));

                            }


                        }
                    });

        }
    }

    /**
     * Fetches the first-level major tree. The raw response is cached under "tiKuZhuanYeData"
     * before any check, so initErJiData can later read second-level children without another
     * request. The caller must create yiJiZhuanYeAdapter first, because this callback feeds it.
     */
    private void initData() {
        final String token = PrettyBoy.getString(getActivity(), "token", null);


        OkHttpUtils
                .post()
                .url(URL.getmajor)//
                .addHeader("Authori-zation", "Bearer-" + token)//
                .build()//
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        PrettyBoy.clearString(getActivity(), "tiKuZhuanYeData");
                        PrettyBoy.saveString(getActivity(), "tiKuZhuanYeData", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                TiKuHomeBean mainPageBean = new Gson().fromJson(response, TiKuHomeBean.class);
                                PrettyBoy.showShortToastCenter(getActivity(), mainPageBean.getMessage());
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }


                        ZhuanYeBean zhuanYeBean = new Gson().fromJson(response, ZhuanYeBean.class);
                        if (zhuanYeBean.getCode().equals("1")) {
                            // Null data leaves the previous first-level rows in place.
                            if (zhuanYeBean.getData() == null) {
                                return;
                            }
                            yiJiList.clear();

                            for (int i = 0; i < zhuanYeBean.getData().size(); i++) {
                                yiJiList.add(zhuanYeBean.getData().get(i));
                            }
                            yiJiZhuanYeAdapter.getData(yiJiList);
                            yiJiZhuanYeAdapter.notifyDataSetChanged();
                        }


                    }
                });
    }

    /**
     * Three-step course picker shown centred at full size: first-level major, then second-level
     * major, then course. Each row opens selectPop for its level once the level before it has been
     * opened. Confirm accepts only a course id that is neither null nor "no".
     */
    private void popWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tiku_ke_cheng_center, null);

        goodsSpecPop2 = new PopupWindow(view);
        goodsSpecPop2.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop2.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop2.setFocusable(true);

        RelativeLayout rlYiJi = view.findViewById(R.id.rl_yi_ji);
        tvYiJi = view.findViewById(R.id.tv_yi_ji);
        tvErJi = view.findViewById(R.id.tv_er_ji);
        tvKeCheng = view.findViewById(R.id.tv_ke_cheng);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        RelativeLayout rlErJi = view.findViewById(R.id.rl_er_ji);
        RelativeLayout rlKeCheng = view.findViewById(R.id.rl_ke_cheng);

        rlYiJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the first level unlocks the second-level row, even if no first-level
                // item is then picked.
                ifSelectYiJi = 0;
                selectPop(0);
            }
        });

        rlErJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses the second level until the first-level popup has been opened at least
                // once, showing a toast instead.
                if (ifSelectYiJi == 0) {
                    ifSelectErJi = 0;
                    selectPop(1);
                } else {
                    PrettyBoy.showShortToastCenter(getActivity(), "请先选择一级专业");
                }

            }
        });

        rlKeCheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses the course level until the second-level popup has been opened, with a
                // matching toast.
                if (ifSelectErJi == 0) {
                    selectPop(2);
                } else {
                    PrettyBoy.showShortToastCenter(getActivity(), "请先选择二级专业");
                }

            }
        });


        tvConfirm.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Confirm saves only the course id. The industry id and the level were already
                // saved when the user picked them in selectPop.
                if (saveKeChengId != null && !saveKeChengId.equals("no")) {
                    goodsSpecPop2.dismiss();
                    PrettyBoy.saveString(getActivity(), "saveKeChengID", saveKeChengId);
                    if (userLevel.equals("2")) {
                        llIfVip.setVisibility(View.VISIBLE);
                    } else {
                        llIfVip.setVisibility(View.GONE);
                    }

                } else {
                    PrettyBoy.showShortToastCenter(getActivity(), "请选择专业课程");

                }
            }

            @Override
            protected void onFastClick() {

            }
        });


        // Dims the activity to half opacity while the picker shows. The dismiss listener restores
        // full opacity.
        setBackgroundAlpha(0.5f);
        goodsSpecPop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop2.dismiss();
            }
        });
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_three, null);
        //将此rootview与弹出控件绑定起来；
        goodsSpecPop2.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop2.setOutsideTouchable(true);
        goodsSpecPop2.showAtLocation(rootview, Gravity.CENTER, 0, 0);


    }

    /**
     * Loads the chapter-practice directory for an industry and a course, and shows it as an
     * expandable list with every group expanded. Tapping a chapter either offers to resume or
     * restart progress saved under "weiZhiKey", or opens ZhangJieLianXiActivity from the start.
     */
    private void initZhangJieLianXiMuLuData(String erJiId, String saveKeChengId) {
        String token = PrettyBoy.getString(getActivity(), "token", null);
        Map<String, String> postParams = new HashMap<>();
        postParams.put("industry_id", erJiId);
        postParams.put("zuke_id", saveKeChengId);
        OkHttpUtils
                .post()
                .url(URL.chapter_exercises_v1)//
                .params(postParams)//
                .addHeader("Authori-zation", "Bearer-" + token)//
                .build()//
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "———题库-章节练习目录成功—————" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                TiKuHomeBean mainPageBean = new Gson().fromJson(response, TiKuHomeBean.class);
                                PrettyBoy.showShortToastCenter(getActivity(), mainPageBean.getMessage());
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }


                        TiKuZhangJieLianXiMuLuBean tiKuZhangJieLianXiMuLuBean = new Gson().fromJson(response, TiKuZhangJieLianXiMuLuBean.class);
                        if (tiKuZhangJieLianXiMuLuBean.getCode().equals("1")) {

                            // Every directory and list buffer is cleared before rebuilding, so a
                            // course switch does not mix chapters from two courses.
                            shiJuanMuLuList.clear();
                            liXiMuList.clear();
                            titleList.clear();
                            contentList.clear();

                            // Non-empty directory: only the expandable list stays visible, and the
                            // refresh layout, recycler and no-data view are hidden.
                            if (tiKuZhangJieLianXiMuLuBean.getData().size() > 0) {
                                llNoData.setVisibility(View.GONE);
                                ListView.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                                zhangJieRecyView.setVisibility(View.GONE);

                                // Builds the parallel lists: the chapters of group i go into a new
                                // list at contentList index i. For example, two groups with 3 and
                                // 0 chapters give contentList entries of size 3 and 0.
                                for (int i = 0; i < tiKuZhangJieLianXiMuLuBean.getData().size(); i++) {
                                    titleList.add(tiKuZhangJieLianXiMuLuBean.getData().get(i));
                                    List<TiKuZhangJieLianXiMuLuBean.DataBean.ChapterBean> list = new ArrayList<>();
                                    for (int j = 0; j < tiKuZhangJieLianXiMuLuBean.getData().get(i).getChapter().size(); j++) {
                                        list.add(tiKuZhangJieLianXiMuLuBean.getData().get(i).getChapter().get(j));
                                    }
                                    contentList.add(list);
                                }

                                myExpandableAdapter = new TiKuEiJiTitleMuLuAdapter(getActivity(), titleList, contentList);

                                //  销毁默认的Group指示器
                                ListView.setGroupIndicator(null);
                                //  销毁默认的child指示器
                                ListView.setChildIndicator(null);
                                //  设置适配器
                                ListView.setAdapter(myExpandableAdapter);

                                //  默认展开全部组，需要遍历
                                for (int i = 0; i < titleList.size(); i++) {
                                    ListView.expandGroup(i);
                                }
                                // Chapter tap handler. It receives the chapter id, name, directory
                                // label and total question count as a string.
                                myExpandableAdapter.setOnItemHuanCunClickListener(new TiKuEiJiTitleMuLuAdapter.OnItemHuanCunClickListener() {
                                    @Override
                                    public void onOnItemHuanCunClickListener(final String id, final String name, final String muLu, String sumNum) {
                                        map2.clear();

                                        zhangJieId = id;

                                        // "weiZhiKey" is a JSON object of saved positions.
                                        // String.valueOf turns a missing key into "null", so the
                                        // check below asks whether this chapter has a saved
                                        // position.
                                        String weiZhiKey = PrettyBoy.getString(context, "weiZhiKey", null);
                                        if (weiZhiKey != null) {
                                            map2 = PrettyBoy.getMapForJson(weiZhiKey);
                                            if (!String.valueOf(map2.get("lianxi" + id)).equals("null")) {

                                                // A saved position counts only if the cached
                                                // question set for the chapter still has sumNum
                                                // questions. For example, sumNum "30" with 30 cached
                                                // questions offers to continue; 28 cached means the
                                                // questions changed, so updateDaTi asks for a
                                                // restart. With no cached set, the tap does nothing.
                                                String lianxiPosition = PrettyBoy.getString(getActivity(), "lianxi" + zhangJieId, null);
                                                if (lianxiPosition != null) {
                                                    ZhangJieLianXiTiBean zhangJieLianXiTiBean = new Gson().fromJson(lianxiPosition, ZhangJieLianXiTiBean.class);
                                                    if (zhangJieLianXiTiBean.getData().size() == Integer.parseInt(sumNum)) {
                                                        daTiLocationPop(1, id, String.valueOf(map2.get("lianxi" + id)), name, muLu);
                                                    } else {
                                                        updateDaTi(1, name, muLu);
                                                    }
                                                }
                                            } else {
                                                // No saved position for this chapter: practice opens
                                                // from the start with openType "1", the chapter name
                                                // and its directory label.
                                                Intent intent = new Intent(getActivity(), ZhangJieLianXiActivity.class);
                                                intent.putExtra("id", id);
                                                intent.putExtra("openType", "1");
                                                intent.putExtra("name", name);
                                                intent.putExtra("muLu", muLu);
                                                context.startActivity(intent);
                                            }


                                        } else {
                                            // No position map is stored at all, so the same fresh
                                            // start is used.
                                            Intent intent = new Intent(getActivity(), ZhangJieLianXiActivity.class);
                                            intent.putExtra("id", id);
                                            intent.putExtra("openType", "1");
                                            intent.putExtra("name", name);
                                            intent.putExtra("muLu", muLu);
                                            context.startActivity(intent);
                                        }


                                    }
                                });

                            } else {

                                // Empty directory: an empty adapter is still installed so old
                                // chapters disappear, and then every list area, including the
                                // no-data view, is hidden.
                                myExpandableAdapter = new TiKuEiJiTitleMuLuAdapter(getActivity(), titleList, contentList);
                                ListView.setGroupIndicator(null);
                                //  销毁默认的child指示器
                                ListView.setChildIndicator(null);
                                //  设置适配器
                                ListView.setAdapter(myExpandableAdapter);

                                //  默认展开全部组，需要遍历
                                for (int i = 0; i < titleList.size(); i++) {
                                    ListView.expandGroup(i);
                                }
                                llNoData.setVisibility(View.GONE);
                                ListView.setVisibility(View.GONE);
                                zhangJieRecyView.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.GONE);


                            }

                        }

                    }

                });
    }


    //设置添加屏幕的背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, where 1 is fully opaque. The fragment must
        // be attached, because the window comes from getActivity().
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * Shows one picker level at the bottom of the screen: 0 for first-level majors, 1 for
     * second-level majors of the row picked at level 0, and 2 for courses. Picking a row dismisses
     * the popup; for levels 0 and 1 it then opens the next level, so one chain walks all three
     * steps.
     */
    private void selectPop(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_ceshi_layout, null);

        goodsSpecPop = new PopupWindow(view);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体动画效果
        goodsSpecPop.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecPop.setFocusable(true);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        RecyclerView recyclerView = view.findViewById(R.id.zhuan_ye_recyView);


        if (position == 0) {
            tvTitle.setText("一级专业");

            // The adapter is created before initData runs, because initData's callback writes the
            // fetched rows into it.
            yiJiZhuanYeAdapter = new YiJiZhuanYeAdapter(getActivity(), yiJiList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(yiJiZhuanYeAdapter);
            yiJiZhuanYeAdapter.setSetOnClickListener(new YiJiZhuanYeAdapter.SetOnClickListener() {
                @Override
                public void setOnYiJiZhuanYeListener(int position, String name) {
                    goodsSpecPop.dismiss();
                    // The row index stored next lets level 1 load that row's children from the
                    // cached response.
                    id = position;

                    tvYiJi.setText(name);
                    selectPop(1);

                }
            });
            initData();
        } else if (position == 1) {
            tvTitle.setText("二级专业");

            erJiZhuanYeAdapter = new ErJiZhuanYeAdapter(getActivity(), erJiList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(erJiZhuanYeAdapter);
            erJiZhuanYeAdapter.setSetOnClickListener(new ErJiZhuanYeAdapter.SetOnClickListener() {
                @Override
                public void setOnYiJiZhuanYeListener(int position, String name, String erJiId) {
                    goodsSpecPop.dismiss();

                    tvErJi.setText(name);
                    // Assigned through ThreeFragment.this because the callback's parameter of the
                    // same name shadows the field.
                    ThreeFragment.this.erJiId = erJiId;

                    PrettyBoy.saveString(getActivity(), "saveErJiId", erJiId);
                    selectPop(2);

                }
            });
            // Reads the children at once from the cache that initData fills. If level 0's request
            // has not returned yet, the cache holds an earlier response or nothing.
            initErJiData(id);
        } else if (position == 2) {
            tvTitle.setText("课程");

            tiKuKeChengSelectAdapter = new TiKuKeChengSelectAdapter(getActivity(), keChengList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(tiKuKeChengSelectAdapter);
            tiKuKeChengSelectAdapter.setSetOnClickListener(new TiKuKeChengSelectAdapter.SetOnClickListener() {
                @Override
                public void setOnYiJiZhuanYeListener(int position, String name, String saveKeChengId, String level, String income) {
                    goodsSpecPop.dismiss();

                    // The chosen course's level is saved right away, but its course id is saved
                    // only when the confirm button is pressed.
                    userLevel = level;
                    PrettyBoy.saveString(getActivity(), "level", level);

                    ThreeFragment.this.saveKeChengId = saveKeChengId;

                    tvKeCheng.setText(name);
                }
            });
        }


        // Pickers dim to 0.7, while the outer picker uses 0.5; each dismiss listener resets the
        // window to 1.
        setBackgroundAlpha(0.7f);
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_three, null);
        //将此rootview与弹出控件绑定起来；
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        goodsSpecPop.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);


    }

    /**
     * Fills erJiList with the children of first-level row "position" from the cached getmajor
     * response; for example, position 2 takes the child list of data item 2. Nothing happens when
     * the cache is empty, its code is not "1", or its data is null.
     */
    private void initErJiData(int position) {
        String zhuanye = PrettyBoy.getString(getActivity(), "tiKuZhuanYeData", null);
        if (zhuanye != null) {

            ZhuanYeBean zhuanYeBean1 = new Gson().fromJson(zhuanye, ZhuanYeBean.class);
            if (zhuanYeBean1.getCode().equals("1")) {
                if (zhuanYeBean1.getData() == null) {
                    return;
                }

                erJiList.clear();
                for (int i = 0; i < zhuanYeBean1.getData().get(position).getChild().size(); i++) {
                    erJiList.add(zhuanYeBean1.getData().get(position).getChild().get(i));
                }
                erJiZhuanYeAdapter.getData(erJiList);
                erJiZhuanYeAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * ButterKnife attaches this handler to the listed view ids; the switch matches view.getId()
     * against R.id constants.
     */
    @OnClick({2131296717, 2131296715, 2131296886, 2131296858, 2131296900, 2131296949, 2131296868, 2131296951,
            2131296977, 2131297674})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ke_fu_close:
                rl_anim.setVisibility(View.GONE);
                break;

            case R.id.iv_kefu_zhan_btn:
                // Delegates to the hosting MainActivity through its static instance.
                MainActivity.instance.selectPop();
                break;

            case R.id.ll_cheng_ji_btn:
                // The list areas are hidden before the checks, so they stay hidden even when a
                // check stops the click.
                refreshLayout.setVisibility(View.GONE);
                zhangJieRecyView.setVisibility(View.GONE);

                String token = PrettyBoy.getString(getActivity(), "token", null);
                if (token == null) {
                    keChengLoginTiShiPop();
                    return;
                }
                if (PrettyBoy.isPayKeChengDesc == 1) {
                    isPayTiShiPop();
                    return;
                }
                if (!erJiId.equals("no") && !saveKeChengId.equals("no")) {
                    Intent intent = new Intent(getActivity(), ChengJiPaiHangActivity.class);
                    // vipDesc "2" marks a ranking opened from this button; the ticker sends "1"
                    // instead.
                    intent.putExtra("vipType", userLevel);
                    intent.putExtra("industry_id", erJiId);

                    intent.putExtra("vipDesc", "2");
                    startActivity(intent);
                } else {
                    PrettyBoy.showShortToastCenter(getActivity(), "暂无数据");
                }

                break;

            case R.id.ll_if_vip:
                // VIP mock list: after the same token and payment checks, the ids and the level
                // are passed so the list matches the current course.
                String token2 = PrettyBoy.getString(getActivity(), "token", null);
                if (token2 == null) {
                    keChengLoginTiShiPop();
                    return;
                }
                if (PrettyBoy.isPayKeChengDesc == 1) {
                    isPayTiShiPop();
                    return;
                }

                if (!erJiId.equals("no") && !saveKeChengId.equals("no")) {
                    Intent intent = new Intent(getActivity(), VIPMoKaoListActivity.class);
                    intent.putExtra("erJiId", erJiId);
                    intent.putExtra("saveKeChengId", saveKeChengId);
                    intent.putExtra("userLevel", userLevel);

                    startActivity(intent);
                } else {
                    PrettyBoy.showShortToastCenter(getActivity(), "题库更新中");
                }


                break;

            case R.id.ll_xuanze_pop:
                // Passes the current label, trimmed, so the picker can compare its rows against
                // it.
                selectTiKuKeChengPop(tvTopTabTitle.getText().toString().trim());
                break;

            case R.id.ll_lian_xi_btn:
                // Sets the list type to 0, which refresh and load-more ignore, and then opens the
                // chapter list screen for the current ids.
                ltiXingType = 0;
                refreshLayout.setVisibility(View.GONE);
                zhangJieRecyView.setVisibility(View.GONE);

                String token2_2 = PrettyBoy.getString(getActivity(), "token", null);
                if (token2_2 == null) {
                    keChengLoginTiShiPop();
                    return;
                }

                if (PrettyBoy.isPayKeChengDesc == 1) {
                    isPayTiShiPop();
                    return;
                }
                if (!erJiId.equals("no") && !saveKeChengId.equals("no")) {
                    Intent intent = new Intent(getActivity(), ZhangJieListActivity.class);
                    intent.putExtra("erJiId", erJiId);
                    intent.putExtra("saveKeChengId", saveKeChengId);
                    startActivity(intent);
                } else {
                    PrettyBoy.showShortToastCenter(getActivity(), "题库更新中");
                }

                break;

            case R.id.ll_shi_juan_btn:

                String token2_3 = PrettyBoy.getString(getActivity(), "token", null);
                if (token2_3 == null) {
                    keChengLoginTiShiPop();
                    return;
                }
                if (PrettyBoy.isPayKeChengDesc == 1) {
                    isPayTiShiPop();
                    return;
                }
                if (!erJiId.equals("no") && !saveKeChengId.equals("no")) {
                    // Loads the mock paper for the current course and level. The exam screen opens
                    // only if enough questions come back.
                    initMoNiKaoData(saveKeChengId, userLevel);

                } else {
                    PrettyBoy.showShortToastCenter(getActivity(), "题库更新中");
                }


                break;
            default:
                break;
        }
    }


    /**
     * Loads one page of favourites of the given type and appends it to shouCangList. A new adapter
     * over the same list is installed first; callers clear the list for a fresh load, as refresh
     * does. Tapping a row opens TiKuShouCangActivity with the question id and openType "2".
     */
    private void initShouCangData(String openType) {
        shouCangListAdapter = new ShouCangListAdapter(getActivity(), shouCangList);
        zhangJieRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        zhangJieRecyView.setAdapter(shouCangListAdapter);

        shouCangListAdapter.setOnClickListener(new ShouCangListAdapter.OnClickListener() {
            @Override
            public void setOnClickListener(int position, String shiTiId) {
                Intent intent = new Intent(getActivity(), TiKuShouCangActivity.class);
                intent.putExtra("shiTiId", shiTiId);
                intent.putExtra("openType", "2");
                startActivity(intent);
            }
        });

        String token = PrettyBoy.getString(getActivity(), "token", null);
        Map<String, String> postParams = new HashMap<>();
        postParams.put("type", openType);
        postParams.put("page", String.valueOf(page));
        postParams.put("pagesize", String.valueOf(pagesize));

        OkHttpUtils
                .post()
                .url(URL.collection)//
                .params(postParams)//
                .addHeader("Authori-zation", "Bearer-" + token)//
                .build()//
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            // A failing code only shows the message here. The list update below is
                            // still guarded by the code check on the parsed bean.
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(), message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        ShouCangListBean shouCangListBean = new Gson().fromJson(response, ShouCangListBean.class);
                        if (shouCangListBean.getCode() == 1) {

                            // A non-empty page hides the no-data view, clears the other list
                            // buffers and appends the rows. For example, with 10 rows held, a full
                            // page gives 20.
                            if (shouCangListBean.getData().getList().size() > 0) {
                                zhangJieRecyView.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                cuoTiList.clear();
                                shiJuanMuLuList.clear();
                                liXiMuList.clear();

                                for (int i = 0; i < shouCangListBean.getData().getList().size(); i++) {
                                    shouCangList.add(shouCangListBean.getData().getList().get(i));
                                }
                                shouCangListAdapter.getData(shouCangList);
                                shouCangListAdapter.notifyDataSetChanged();
                            } else {
                                // Empty page with rows already held: totalSize records the count
                                // so load-more can stop. For example, pages of 10, 10 and 5
                                // followed by an empty page set totalSize to 25.
                                if (shouCangList.size() > 0) {
                                    totalSize = shouCangList.size();
                                    zhangJieRecyView.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                    cuoTiList.clear();
                                    shiJuanMuLuList.clear();
                                    liXiMuList.clear();
                                    shouCangListAdapter.getData(shouCangList);
                                    shouCangListAdapter.notifyDataSetChanged();
                                } else {
                                    llNoData.setVisibility(View.GONE);
                                    ListView.setVisibility(View.GONE);
                                    zhangJieRecyView.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.GONE);

                                }
                            }

                        }

                    }

                });
    }


    /**
     * Same paging scheme for wrong questions, fetched with GET using page and pagesize. Tapping a
     * row opens CuoTiInfoActivity with the question id and openType "1".
     */
    private void initCuoTiListData(String erJiId, String saveKeChengId) {
        cuoTiListAdapter = new CuoTiListAdapter(getActivity(), cuoTiList);
        zhangJieRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        zhangJieRecyView.setAdapter(cuoTiListAdapter);

        cuoTiListAdapter.setOnClickListener(new CuoTiListAdapter.OnClickListener() {
            @Override
            public void setOnClickListener(int position, String shiTiId) {
                Intent intent = new Intent(getActivity(), CuoTiInfoActivity.class);
                intent.putExtra("shiTiId", shiTiId);
                intent.putExtra("openType", "1");
                startActivity(intent);
            }
        });

        String token = PrettyBoy.getString(getActivity(), "token", null);
        Map<String, String> postParams = new HashMap<>();
        postParams.put("page", String.valueOf(page));
        postParams.put("pagesize", String.valueOf(pagesize));

        OkHttpUtils
                .get()
                .url(URL.wrong_question_set_v2)//
                .params(postParams)//
                .addHeader("Authori-zation", "Bearer-" + token)//
                .build()//
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                TiKuHomeBean mainPageBean = new Gson().fromJson(response, TiKuHomeBean.class);
                                PrettyBoy.showShortToastCenter(getActivity(), mainPageBean.getMessage());
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }


                        CuoTiListBean cuoTiListBean = new Gson().fromJson(response, CuoTiListBean.class);
                        if (cuoTiListBean.getCode() == 1) {

                            // New rows are appended after clearing only the paper and directory
                            // buffers, so earlier wrong-question pages are kept for load-more.
                            if (cuoTiListBean.getData().getList().size() > 0) {
                                zhangJieRecyView.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                shiJuanMuLuList.clear();
                                liXiMuList.clear();

                                for (int i = 0; i < cuoTiListBean.getData().getList().size(); i++) {
                                    cuoTiList.add(cuoTiListBean.getData().getList().get(i));
                                }
                                cuoTiListAdapter.getData(cuoTiList);
                                cuoTiListAdapter.notifyDataSetChanged();
                            } else {
                                if (cuoTiList.size() > 0) {
                                    totalSize = cuoTiList.size();
                                    zhangJieRecyView.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                    shiJuanMuLuList.clear();
                                    liXiMuList.clear();
                                    cuoTiListAdapter.getData(cuoTiList);
                                    cuoTiListAdapter.notifyDataSetChanged();
                                } else {
                                    llNoData.setVisibility(View.GONE);
                                    ListView.setVisibility(View.GONE);
                                    zhangJieRecyView.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.GONE);

                                }
                            }

                        }

                    }

                });
    }


    /**
     * Loads one page of mock papers for the industry and the course, and appends it to
     * shiJuanMuLuList. Tapping a paper uses the same resume rules as chapters, but with "shijuan"
     * keys, openType "2" and no directory label.
     */
    private void initShiJuan(String erJiId, String saveKeChengId) {
        shiJuanMuLuAdapter = new ShiJuanMuLuAdapter(getActivity(), shiJuanMuLuList);
        zhangJieRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        zhangJieRecyView.setAdapter(shiJuanMuLuAdapter);

        shiJuanMuLuAdapter.setSetOnClickListener(new ShiJuanMuLuAdapter.SetOnClickListener() {
            @Override
            public void setOnClickMoNiShijuanListener(int position, final String id, final String name, String sumNum) {
                map2.clear();

                String weiZhiKey = PrettyBoy.getString(context, "weiZhiKey", null);
                zhangJieId = id;

                if (weiZhiKey != null) {
                    map2 = PrettyBoy.getMapForJson(weiZhiKey);
                    if (!String.valueOf(map2.get("shijuan" + id)).equals("null")) {

                        String lianxiPosition = PrettyBoy.getString(getActivity(), "shijuan" + zhangJieId, null);
                        if (lianxiPosition != null) {
                            ShiJuanShiTiBean zhangJieLianXiTiBean = new Gson().fromJson(lianxiPosition, ShiJuanShiTiBean.class);
                            // For example, sumNum "50" with 50 cached questions offers to continue
                            // the exam from the saved position, while any other count leads to a
                            // restart prompt.
                            if (zhangJieLianXiTiBean.getData().size() == Integer.parseInt(sumNum)) {
                                daTiLocationPop(2, id, String.valueOf(map2.get("shijuan" + id)), name, "");
                            } else {
                                updateDaTi(2, name, "");
                            }
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), ZhangJieLianXiActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("openType", "2");
                        intent.putExtra("name", name);
                        startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(getActivity(), ZhangJieLianXiActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("openType", "2");
                    intent.putExtra("name", name);
                    startActivity(intent);
                }
            }
        });


        String token = PrettyBoy.getString(getActivity(), "token", null);
        Map<String, String> postParams = new HashMap<>();
        postParams.put("industry_id", erJiId);
        postParams.put("zuke_id", saveKeChengId);
        postParams.put("page", String.valueOf(page));
        postParams.put("pagesize", String.valueOf(pagesize));
        OkHttpUtils
                .post()
                .url(URL.Exercises_simulation_exercises)//
                .params(postParams)//
                .addHeader("Authori-zation", "Bearer-" + token)//
                .build()//
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                TiKuHomeBean mainPageBean = new Gson().fromJson(response, TiKuHomeBean.class);
                                PrettyBoy.showShortToastCenter(getActivity(), mainPageBean.getMessage());
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }


                        ShiJuanMuLuBean shiJuanMuLuBean = new Gson().fromJson(response, ShiJuanMuLuBean.class);
                        if (shiJuanMuLuBean.getCode().equals("1")) {

                            // A non-empty page shows the recycler and appends the papers; an empty
                            // page either records totalSize or hides every area, as in the other
                            // loaders.
                            if (shiJuanMuLuBean.getData().size() > 0) {
                                zhangJieRecyView.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                liXiMuList.clear();
                                for (int i = 0; i < shiJuanMuLuBean.getData().size(); i++) {
                                    shiJuanMuLuList.add(shiJuanMuLuBean.getData().get(i));
                                }
                                shiJuanMuLuAdapter.getData(shiJuanMuLuList);
                                shiJuanMuLuAdapter.notifyDataSetChanged();
                            } else {
                                if (shiJuanMuLuList.size() > 0) {
                                    totalSize = shiJuanMuLuList.size();
                                    zhangJieRecyView.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                    liXiMuList.clear();
                                    shiJuanMuLuAdapter.getData(shiJuanMuLuList);
                                    shiJuanMuLuAdapter.notifyDataSetChanged();
                                } else {
                                    llNoData.setVisibility(View.GONE);
                                    ListView.setVisibility(View.GONE);
                                    zhangJieRecyView.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.GONE);

                                }
                            }

                        }

                    }
                });
    }


    /**
     * Shows the stored avatar through PrettyBoy and the stored nickname, both defaulting to "",
     * and then sets a white status bar and navigation bar with dark status text.
     */
    public void initImmersionBar() {
        String heard = PrettyBoy.getString(getActivity(), "heard", "");
        PrettyBoy.addYuanImgHeard(heard, ivHeard);
        String name = PrettyBoy.getString(getActivity(), "nickname", "");
        tvName.setText(name);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.bg_white)
                .barAlpha(0.2f)
                .navigationBarColor(R.color.bg_white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .fitsSystemWindows(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    /**
     * Resume prompt for type 1 (chapter practice) or type 2 (paper exam). "Start" erases the saved
     * progress and opens from the beginning, while the location button reopens at the saved
     * position "vaule". Both open ZhangJieLianXiActivity with the same openType and name rules.
     */
    public void daTiLocationPop(final int lTiXingType, final String id, final String vaule, final String name, final String muLu) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_ti_ku_huan_cun, null);

        goodsSpecPop = new PopupWindow(view);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop.setFocusable(true);

        TextView tvLocation = view.findViewById(R.id.tv_location);
        TextView tvStartDaTi = view.findViewById(R.id.tv_start);
        TextView tvTitle=view.findViewById(R.id.tv_title);
        // Type 1 only relabels the continue button; type 2 also changes the title to ask whether
        // to continue the exam.
        if (lTiXingType == 1) {
            tvLocation.setText("继续练习");
        } else if (lTiXingType == 2) {
            tvTitle.setText("是否继续考试");
            tvLocation.setText("继续考试");
        }


        tvStartDaTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();

                // Start over: the cached question set and its entry in the position map are
                // removed, and the map is written back before the screen opens, so nothing is left
                // to resume. Here zhangJieId equals id, because the tap handler set it.
                if (lTiXingType == 1) {
                    PrettyBoy.remove(getActivity(), "lianxi" + zhangJieId);
                    String weiZhiKey = PrettyBoy.getString(getActivity(), "weiZhiKey", null);
                    Map<String, Object> obMap = new HashMap<>();
                    if (weiZhiKey != null) {
                        obMap.clear();
                        obMap = PrettyBoy.getMapForJson(weiZhiKey);
                        obMap.remove("lianxi" + id);
                        PrettyBoy.clearString(getActivity(), "weiZhiKey");
                        String dataString = new Gson().toJson(obMap);
                        PrettyBoy.saveString(getActivity(), "weiZhiKey", dataString);
                    }
                } else {
                    PrettyBoy.remove(getActivity(), "shijuan" + zhangJieId);
                    String weiZhiKey = PrettyBoy.getString(getActivity(), "weiZhiKey", null);
                    Map<String, Object> obMap = new HashMap<>();
                    if (weiZhiKey != null) {
                        obMap.clear();
                        obMap = PrettyBoy.getMapForJson(weiZhiKey);
                        obMap.remove("shijuan" + id);
                        PrettyBoy.clearString(getActivity(), "weiZhiKey");
                        String dataString = new Gson().toJson(obMap);
                        PrettyBoy.saveString(getActivity(), "weiZhiKey", dataString);
                    }

                }


                Intent intent = new Intent(getActivity(), ZhangJieLianXiActivity.class);
                intent.putExtra("id", id);

                if (lTiXingType == 1) {
                    intent.putExtra("openType", "1");
                    intent.putExtra("name", name);
                    intent.putExtra("muLu", muLu);
                } else {
                    intent.putExtra("openType", "2");
                    intent.putExtra("name", name);
                }

                context.startActivity(intent);
            }
        });

        // Continue: the saved position is passed as the "vaule" extra, and nothing is removed from
        // the store.
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();


                Intent intent = new Intent(getActivity(), ZhangJieLianXiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("vaule", vaule);
                if (lTiXingType == 1) {
                    intent.putExtra("openType", "1");
                    intent.putExtra("name", name);
                    intent.putExtra("muLu", muLu);
                } else {
                    intent.putExtra("openType", "2");
                    intent.putExtra("name", name);
                }

                context.startActivity(intent);
            }
        });


        setBackgroundAlpha(0.5f);
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_three, null);
        //将此rootview与弹出控件绑定起来；
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        goodsSpecPop.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    /**
     * Wires pull-to-refresh and load-more for the paged lists, keyed on ltiXingType. Refresh
     * resets page to 1 and clears the list; load-more advances the page unless the list size
     * already equals totalSize.
     */
    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Posted with zero delay, so the work runs on a later pass of the message loop,
                // after this callback returns.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Resets paging and re-enables load-more before the chosen list is cleared
                        // and reloaded.
                        page = 1;
                        refreshLayout.setNoMoreData(false);
                        if (ltiXingType == 1) {
                            shiJuanMuLuList.clear();
                            initShiJuan(erJiId, saveKeChengId);
                        } else if (ltiXingType == 2) {
                            cuoTiList.clear();
                            initCuoTiListData(erJiId, saveKeChengId);
                        } else if (ltiXingType == 3) {
                            shouCangList.clear();
                            initShouCangData("2");
                        }


                        // Ends the spinner at once; rows arrive later in the response callback.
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
                        // Advances the page before checking, so the page number grows even when no
                        // request is sent.
                        page = page + 1;

                        if (ltiXingType == 1) {
                            // Continuing the example: with 25 rows and totalSize 0, page 4 is
                            // requested and returns empty, which sets totalSize to 25. On the next
                            // load-more 25 equals 25, so no-more-data is shown.
                            if (shiJuanMuLuList.size() != totalSize) {
                                initShiJuan(erJiId, saveKeChengId);
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else if (ltiXingType == 2) {
                            if (cuoTiList.size() != totalSize) {
                                initCuoTiListData(erJiId, saveKeChengId);
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else if (ltiXingType == 3) {
                            if (shouCangList.size() != totalSize) {
                                initShouCangData("2");
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }

                        }
                        // Ends the load-more spinner at once, whether or not a request was sent.
                        refreshlayout.finishLoadmore(0);
                    }
                }, 0);
            }
        });
    }


    @Override
    public void onResume() {
        String token = PrettyBoy.getString(getActivity(), "token", null);
        if (token == null) {
            // The floating panel (rl_anim) is hidden when signed out and shown when signed in,
            // checked on every resume.
            rl_anim.setVisibility(View.GONE);
        } else {
            rl_anim.setVisibility(View.VISIBLE);
        }
        super.onResume();

        // A 0 in this static flag triggers one refresh of the totals. Setting it to 1 first stops
        // later resumes from repeating the refresh until something sets it back to 0.
        if (PrettyBoy.TIKUZUOOTINUMSHUUAXIN == 0) {
            PrettyBoy.TIKUZUOOTINUMSHUUAXIN = 1;
            shuaXinDaTiNum();
        }

        // Same one-shot pattern: when the jump flag is 0 and PrettyBoy.openType is "3", the mock
        // exam is loaded again for the current course.
        if (PrettyBoy.tiao_zhuan_desc == 0) {
            PrettyBoy.tiao_zhuan_desc = 1;
            if (PrettyBoy.openType.equals("3")) {
                initMoNiKaoData(saveKeChengId, userLevel);

            }
        }
    }


    /**
     * Full-screen prompt asking the user to log in before practising. Confirm opens LoginActivity,
     * and close and cancel restart MainActivity. Every button uses NEW_TASK with CLEAR_TASK, so
     * the current task's activities are replaced.
     */
    public void keChengLoginTiShiPop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_login_ti_ku_live, null);

        goodsSpecPop2 = new PopupWindow(view);
        goodsSpecPop2.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop2.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop2.setFocusable(true);
        LinearLayout llclose = view.findViewById(R.id.ll_close_btn);
        LinearLayout llCancel = view.findViewById(R.id.ll_cancel_btn);
        LinearLayout llConfirm = view.findViewById(R.id.ll_confirm_btn);

        TextView tvTitle = view.findViewById(R.id.tv_title);

        TextView desc_01 = view.findViewById(R.id.tv_desc_01);
        TextView desc_02 = view.findViewById(R.id.tv_desc_02);
        TextView desc_03 = view.findViewById(R.id.tv_desc_03);

        tvTitle.setText("请登录后开始做题");

        desc_01.setText("同步做题足迹");
        desc_02.setText("更新学习进度");
        desc_03.setText("记录成长轨迹");


        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop2.dismiss();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        llclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop2.dismiss();

                Intent intent1 = new Intent(getActivity(), MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
            }
        });

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop2.dismiss();
                Intent intent1 = new Intent(getActivity(), MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);

            }
        });

        // The window dims to 0.3 behind the login prompt and returns to 1 on dismiss.
        setBackgroundAlpha(0.3f);
        goodsSpecPop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop2.dismiss();
            }
        });
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_three, null);
        //将此rootview与弹出控件绑定起来；
        goodsSpecPop2.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop2.setOutsideTouchable(true);
        goodsSpecPop2.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Pay prompt sized to its content and centred. No buttons are wired here, and unlike the other
     * popups it is not made focusable.
     */
    public void isPayTiShiPop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_is_pay_ti_ku, null);
        goodsSpecPop2 = new PopupWindow(view);
        goodsSpecPop2.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundAlpha(0.3f);
        goodsSpecPop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop2.dismiss();
            }
        });
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_three, null);
        //将此rootview与弹出控件绑定起来；
        goodsSpecPop2.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop2.setOutsideTouchable(true);
        goodsSpecPop2.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Bottom sheet listing the user's courses from dataList. Picking one stores its ids, level,
     * title and row in fields and the store, toggles the VIP row and ticker, and reloads the
     * chapter directory for it.
     */
    public void selectTiKuKeChengPop(String tabTitle) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_select_ke_cheng_ti_ku, null);
        goodsSpecPop3 = new PopupWindow(view);
        goodsSpecPop3.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop3.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop3.setFocusable(true);
        RecyclerView recyclerView = view.findViewById(R.id.select_title_recy_view);

        SelectTiKuTitleAdapter selectTiKuTitleAdapter = new SelectTiKuTitleAdapter(getActivity(), dataList, tabTitle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(selectTiKuTitleAdapter);
        selectTiKuTitleAdapter.setOnItemInfoClickListener(new SelectTiKuTitleAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(int position, String saveKeChengID, String saveErJiId, String level, String title) {
                goodsSpecPop3.dismiss();
                erJiId = saveErJiId;
                saveKeChengId = saveKeChengID;
                tvTopTabTitle.setText(title);
                userLevel = level;

                // Each key is cleared and then rewritten, so the store and the fields describe the
                // same course; "selectPosition" lets the next opening scroll back to this row.
                PrettyBoy.clearString(getActivity(), "saveErJiId");
                PrettyBoy.clearString(getActivity(), "saveKeChengID");
                PrettyBoy.clearString(getActivity(), "level");
                PrettyBoy.clearString(getActivity(), "selectPosition");
                PrettyBoy.clearString(getActivity(), "tabtitle");
                PrettyBoy.saveString(getActivity(), "saveErJiId", saveErJiId);
                PrettyBoy.saveString(getActivity(), "saveKeChengID", saveKeChengID);
                PrettyBoy.saveString(getActivity(), "level", level);
                PrettyBoy.saveString(getActivity(), "tabtitle", title);
                PrettyBoy.saveString(getActivity(), "selectPosition", String.valueOf(position));
                Log.e("chen", "更换的题库——level——" + PrettyBoy.getString(getActivity(), "level", null));


                if (level.equals("2")) {
                    llIfVip.setVisibility(View.VISIBLE);
                } else {
                    llIfVip.setVisibility(View.GONE);
                }

                // As in getTabTitle, only industry id "83" loads the score ticker; any other
                // course hides it.
                if (erJiId.equals("83")) {
                    vipExamRecord();
                } else {
                    rlGuangBo.setVisibility(View.GONE);
                }


                initZhangJieLianXiMuLuData(erJiId, saveKeChengId);
            }
        });

        // Falls back to row 0 when no position is stored. The string is parsed with
        // Integer.parseInt.
        selectPosition = Integer.parseInt(PrettyBoy.getString(getActivity(), "selectPosition", "0"));
        MoveToPosition(linearLayoutManager, recyclerView, selectPosition);

        setBackgroundAlpha(0.3f);
        goodsSpecPop3.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop3.dismiss();
            }
        });
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_three, null);
        //将此rootview与弹出控件绑定起来；
        goodsSpecPop3.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop3.setOutsideTouchable(true);
        goodsSpecPop3.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);


    }


    /**
     * Re-fetches the header totals. Unlike tiKuIndex, a missing token does nothing, and a failing
     * parsed code leaves the fields unchanged instead of opening LoginActivity.
     */
    private void shuaXinDaTiNum() {
        String token = PrettyBoy.getString(getActivity(), "token", null);
        if (token == null) {
            return;
        }

        OkHttpUtils
                .post()
                .url(URL.Exercises_index_v2)//
                .addHeader("Authori-zation", "Bearer-" + token)//
                .build()//
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                TiKuHomeBean mainPageBean = new Gson().fromJson(response, TiKuHomeBean.class);
                                PrettyBoy.showShortToastCenter(getActivity(), mainPageBean.getMessage());
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }


                        LoginSuccessBean tiKuHomeBean = new Gson().fromJson(response, LoginSuccessBean.class);
                        if (tiKuHomeBean.getCode().equals("1")) {
                            tvNum.setText("" + tiKuHomeBean.getData().getTotal());
                            tvProportion.setText("" + tiKuHomeBean.getData().getProportion() + "%");
                            tvScore.setText("" + tiKuHomeBean.getData().getScore());


                        }


                    }
                });
    }


    /**
     * Prompt shown when the cached question count no longer matches the server's count. Its only
     * button erases the saved progress for zhangJieId and opens the practice or exam from the
     * start.
     */
    public void updateDaTi(final int lTiXingType, final String name, final String muLu) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_ti_ku_update_da_ti, null);

        goodsSpecPop5 = new PopupWindow(view);
        goodsSpecPop5.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop5.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop5.setFocusable(true);

        TextView tvStartDaTi = view.findViewById(R.id.tv_start);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("试题已更新，请重新开始");

        tvStartDaTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop5.dismiss();

                if (lTiXingType == 1) {
                    PrettyBoy.remove(getActivity(), "lianxi" + zhangJieId);
                    String weiZhiKey = PrettyBoy.getString(getActivity(), "weiZhiKey", null);
                    Map<String, Object> obMap = new HashMap<>();
                    if (weiZhiKey != null) {
                        obMap.clear();
                        obMap = PrettyBoy.getMapForJson(weiZhiKey);
                        obMap.remove("lianxi" + zhangJieId);
                        PrettyBoy.clearString(getActivity(), "weiZhiKey");
                        String dataString = new Gson().toJson(obMap);
                        PrettyBoy.saveString(getActivity(), "weiZhiKey", dataString);
                    }
                } else {
                    PrettyBoy.remove(getActivity(), "shijuan" + zhangJieId);
                    String weiZhiKey = PrettyBoy.getString(getActivity(), "weiZhiKey", null);
                    Map<String, Object> obMap = new HashMap<>();
                    if (weiZhiKey != null) {
                        obMap.clear();
                        obMap = PrettyBoy.getMapForJson(weiZhiKey);
                        obMap.remove("shijuan" + zhangJieId);
                        PrettyBoy.clearString(getActivity(), "weiZhiKey");
                        String dataString = new Gson().toJson(obMap);
                        PrettyBoy.saveString(getActivity(), "weiZhiKey", dataString);
                    }

                }


                Intent intent = new Intent(getActivity(), ZhangJieLianXiActivity.class);
                // The id comes from zhangJieId, which the tap that opened this popup set.
                intent.putExtra("id", zhangJieId);

                if (lTiXingType == 1) {
                    intent.putExtra("openType", "1");
                    intent.putExtra("name", name);
                    intent.putExtra("muLu", muLu);
                } else {
                    intent.putExtra("openType", "2");
                    intent.putExtra("name", name);
                }

                context.startActivity(intent);
            }
        });


        setBackgroundAlpha(0.5f);
        goodsSpecPop5.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop5.dismiss();
            }
        });
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_three, null);
        //将此rootview与弹出控件绑定起来；
        goodsSpecPop5.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop5.setOutsideTouchable(true);
        goodsSpecPop5.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    PopupWindow goodsSpecPop5;


    /**
     * Scrolls so that row n becomes visible. If n is at or above the first visible row, or below
     * the last one, it uses scrollToPosition. If n is within the visible range, it scrolls by that
     * child's top offset; for example, with first=2, last=6 and n=4, child index 2's top is used.
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // When called right after setAdapter, before layout, both lookups return
        // RecyclerView.NO_POSITION (-1). A position n ≥ 0, for example 3, then fails the first two
        // checks and takes the last branch.
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);

        }
    }

    /**
     * Fetches a mock exam paper. The loading dialog is neither cancelable nor dismissable by
     * outside touch, so it stays until a response arrives or the request fails.
     */
    private void initMoNiKaoData(String saveKeChengId, String userLevel) {

        dialog = DialogUIUtils.showLoading(getActivity(), "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(false);

        String token = PrettyBoy.getString(getActivity(), "token", null);

        Map<String, String> postParams = new HashMap<>();

        // Only the course id and the level are sent for the mock paper.
        postParams.put("zuke_id", saveKeChengId);
        postParams.put("level", userLevel);

        final String mock_examination = URL.mock_examination;
        OkHttpUtils
                .post()
                .url(mock_examination)//
                .params(postParams)//
                .addHeader("Authori-zation", "Bearer-" + token)//
                .build()//
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // super.onError runs first, so the base callback's handling still happens
                        // before the dialog closes.
                        super.onError(call, e, id);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "模拟考试——————" + response);
                        // The dialog closes before parsing, so every path below, including the
                        // early returns, leaves it closed.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                ZhangJieLianXiTiBean mainPageBean = new Gson().fromJson(response, ZhangJieLianXiTiBean.class);
                                PrettyBoy.showShortToastCenter(getActivity(), mainPageBean.getMessage());
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }


                        ZhangJieLianXiTiBean zhangJieLianXiTiBean = new Gson().fromJson(response, ZhangJieLianXiTiBean.class);
                        if (zhangJieLianXiTiBean.getCode().equals("1")) {
                            // At least 50 questions are needed: 50 starts the exam, while 49 shows
                            // the question-bank-updating toast. The raw response is stored under
                            // "monikaoshiData", replacing any earlier paper, before
                            // MoNiKaoShiActivity is started.
                            if (zhangJieLianXiTiBean.getData().size() >= 50) {
                                PrettyBoy.clearString(getActivity(), "monikaoshiData");
                                PrettyBoy.saveString(getActivity(), "monikaoshiData", response);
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
