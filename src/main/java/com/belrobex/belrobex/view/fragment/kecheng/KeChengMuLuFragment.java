/*
 * Shows a course's catalogue as an expandable list of sections and their lessons, built from a
 * JSON response cached under "kechengmuluData" rather than fetched here. lazyLoad reads the course
 * id and the lesson to highlight from the arguments, then posts initData 200 ms later. initData
 * fills titleList, contentList and the flat idList, hands them to MyExpandableAdapter, expands
 * every group and scrolls to the highlighted lesson. getShiPinId replaces the highlighted lesson
 * for the next lazyLoad, and itemDesc lets other code expand or collapse all sections through the
 * static instane.
 */
package com.belrobex.belrobex.view.fragment.kecheng;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengMuLuBean;
import com.belrobex.belrobex.utils.LazyLoadFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.kecheng.MyExpandableAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KeChengMuLuFragment extends LazyLoadFragment {
    private ExpandableListView ListView;
    private MyExpandableAdapter myExpandableAdapter;

    /**
     * titleList holds one entry per section; both lists are cleared and rebuilt on each successful
     * initData.
     */
    List<KeChengMuLuBean.DataBean.ContentsBean> titleList = new ArrayList<>();
    /**
     * contentList holds the lessons of the section at the same index in titleList.
     */
    List<List<KeChengMuLuBean.DataBean.ContentsBean.CourseListBean>> contentList = new ArrayList<>();

    String keChengId = null;
    String isLive = null;
    String historyShiPinID = null;

    /**
     * Index in idList of the lesson to highlight, counted across all sections without headers; if
     * no id matches, it keeps its previous value, 0 at first.
     */
    int childPosition = 0;
    int groupPosition = 0;
    /**
     * Ids of every lesson in every section, in display order, so an index here is a lesson's
     * position counted across sections.
     */
    List<String> idList = new ArrayList<>();
    LinearLayout llNoDataAll;
    RelativeLayout rlData;
    RelativeLayout rlJinDu;
    ProgressBar pbTiao;
    TextView tvJinDu;
    TextView tvTotalTime;
    int isPay;
    Unbinder unbinder;
    /**
     * Set by each new view; onDestroy clears it only while it still points here, so destroying an
     * older instance leaves a newer one reachable.
     */
    public static KeChengMuLuFragment instane;

    String selectShiPinId = "";

    @Override
    protected int setContentView() {
        return R.layout.fragment_ke_cheng_mu_lu;
    }

    @Override
    protected void lazyLoad() {
        keChengId = getArguments().getString("keChengId");
        isLive = getArguments().getString("isLive");
        // A lesson id passed to getShiPinId takes precedence over the one in the arguments.
        if (selectShiPinId.equals("")) {
            historyShiPinID = getArguments().getString("historyShiPinID");
        } else {
            historyShiPinID = selectShiPinId;
        }
        rlJinDu = findViewById(R.id.rl_jin_du);
        pbTiao = findViewById(R.id.pb_tiao);
        tvJinDu = findViewById(R.id.tv_jin_du);
        tvTotalTime = findViewById(R.id.tv_total_time);

        // With no course id nothing is loaded; otherwise initData runs 200 ms later on the Looper
        // of the calling thread.
        if (keChengId != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData(keChengId);

                }
            }, 200);


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        instane = this;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (instane == this) {
            instane = null;
        }
    }

    /**
     * Only looks up the list and the two state views; the adapter is created later in initData
     * once data exists.
     */
    private void initAdapter() {
        ListView = findViewById(R.id.Expandable);
        rlData = findViewById(R.id.rl_data);
        llNoDataAll = findViewById(R.id.ll_no_data_all);

    }

    /**
     * Returns early when the cached response's code is not "1". A JSONException is logged and
     * returns early too.
     */
    private void initData(String iid) {
        // The catalogue is read from the locally cached response, not requested here
        String keChengMuLu = PrettyBoy.getString(getActivity(), "kechengmuluData", null);
        try {
            JSONObject jsonObject = new JSONObject(keChengMuLu);
            if (!jsonObject.optString("code").equals("1")) {

                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }


        // The same string is parsed again, now into the bean, only after the raw code check has
        // passed.
        KeChengMuLuBean bean = new Gson().fromJson(keChengMuLu, KeChengMuLuBean.class);

        if (bean.getCode().equals("1")) {

            titleList.clear();
            contentList.clear();

            isPay = bean.getData().getIs_pay();

            if (bean.getData().getContents().size() > 0) {
                rlData.setVisibility(View.VISIBLE);
                llNoDataAll.setVisibility(View.GONE);

                idList.clear();

                for (int i = 0; i < bean.getData().getContents().size(); i++) {
                    titleList.add(bean.getData().getContents().get(i));

                    List<KeChengMuLuBean.DataBean.ContentsBean.CourseListBean> chiLiTitle = new ArrayList<>();
                    for (int j = 0; j < bean.getData().getContents().get(i).getCourse_list().size(); j++) {
                        chiLiTitle.add(bean.getData().getContents().get(i).getCourse_list().get(j));
                        idList.add(bean.getData().getContents().get(i).getCourse_list().get(j).getId());
                    }
                    contentList.add(chiLiTitle);

                }
                // The loop does not stop at a match, so with duplicate ids the last match wins.
                for (int i = 0; i < idList.size(); i++) {
                    if (idList.get(i).equals(historyShiPinID)) {
                        childPosition = i;

                    }
                }

                myExpandableAdapter = new MyExpandableAdapter(getActivity(), titleList, contentList, isPay, iid, historyShiPinID);
                ListView.setGroupIndicator(null);
                ListView.setChildIndicator(null);
                ListView.setAdapter(myExpandableAdapter);


                // Every group is expanded so that list positions count each header plus all its
                // children, which the position calculation below relies on.
                for (int i = 0; i < titleList.size(); i++) {
                    ListView.expandGroup(i);
                }

                // Converts the lesson index to a list position by adding one per section header at
                // or before it. Example: sections of 3 and 2 lessons with childPosition 4 see n =
                // 0 and 3, both ≤ 4, so flatPosition becomes 6, since the headers sit at 0 and 4
                // and the lessons at 1–3, 5 and 6.
                int flatPosition = childPosition;
                for (int i = 0, n = 0; i < contentList.size() && n <= childPosition; n += contentList.get(i).size(), i++) {
                    flatPosition++;
                }
                ListView.setSelection(flatPosition);

            } else {
                rlData.setVisibility(View.GONE);
                llNoDataAll.setVisibility(View.VISIBLE);

            }


        }

    }

    /**
     * 0 expands every section and any other value collapses them all; only sections already in
     * titleList are affected.
     */
    public void itemDesc(int isMuLuDes) {

        if (isMuLuDes == 0) {
            for (int i = 0; i < titleList.size(); i++) {
                ListView.expandGroup(i);
            }

        } else {
            for (int i = 0; i < titleList.size(); i++) {
                ListView.collapseGroup(i);
            }

        }

    }

    /**
     * Only stores the id; the next lazyLoad reads it, so a list already built keeps its current
     * highlight.
     */
    public void getShiPinId(String shiPinId) {
        selectShiPinId = shiPinId;
    }
}
