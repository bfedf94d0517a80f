/*
 * Shows one exam question in a fragment and records the user's pick. onCreateView binds the views
 * and calls initData. initData reads the mode and index from the arguments, rebuilds per-question
 * lists from stored JSON, restores any cached answer, and fills the screen for that index.
 * onViewClicked grades option taps and posts each answer on the default EventBus; it also toggles
 * the analysis panel and opens images full screen. The static instance field points at the live
 * fragment between onCreateView and onDestroy.
 */
package com.belrobex.belrobex.view.fragment.base.tiku;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.EventJieXieBean;
import com.belrobex.belrobex.model.tiku.DuoXuanBean;
import com.belrobex.belrobex.model.tiku.ShiJuanShiTiBean;
import com.belrobex.belrobex.model.tiku.ZhangJieLianXiTiBean;
import com.belrobex.belrobex.ui.question_bank.ShowOriginPicActivity;
import com.belrobex.belrobex.utils.PrettyBoy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one question's views and pick state. The question data is not passed in directly: initData
 * rereads it from stored JSON and indexes it with the position argument.
 */
public class ZhangJieDaTiFragment extends Fragment {
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroy. It is null until the view
     * is created, which is why onDestroy checks it.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_jie_xi_img)
    ImageView ivJieXiImg;
    @BindView(R.id.ll_jie_xi_layout)
    LinearLayout llJieXiLayout;

    @BindView(R.id.tv_option_a)
    TextView tvOptionA;
    @BindView(R.id.tv_option_b)
    TextView tvOptionB;
    @BindView(R.id.tv_option_c)
    TextView tvOptionC;
    @BindView(R.id.tv_option_d)
    TextView tvOptionD;
    @BindView(R.id.tv_option_e)
    TextView tvOptionE;
    /**
     * Letter badges for the options. initData writes "A" to "E" into them, and the click handler
     * reads the first character back as the chosen letter, so their text must start with that
     * letter.
     */
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.tv_e)
    TextView tvE;
    /**
     * Whole option rows. A row is hidden when its option string is empty. Its background switches
     * between ti_ku_xuan_xiang_select_bg and ti_ku_xuan_xiang_bg to show whether it is picked.
     */
    @BindView(R.id.ll_a)
    LinearLayout llA;
    @BindView(R.id.ll_b)
    LinearLayout llB;
    @BindView(R.id.ll_c)
    LinearLayout llC;
    @BindView(R.id.ll_d)
    LinearLayout llD;
    @BindView(R.id.ll_e)
    LinearLayout llE;
    /**
     * Filled with the stored answer string only when the analysis panel is opened.
     */
    @BindView(R.id.tv_da_an)
    TextView tvDaAn;
    @BindView(R.id.tv_jie_xi)
    TextView tvJieXi;
    /**
     * Shows the question-type label that initData chooses from leiXingList.
     */
    @BindView(R.id.tv_lei_xing)
    TextView tvLeiXing;
    @BindView(R.id.tv_score)
    TextView tvScore;
    /**
     * One-based question number. Together with tvTotalNum it reads like "3" followed by "/20".
     */
    @BindView(R.id.tv_di_ji_ti)
    TextView tvDiJiTi;

    /**
     * Circle behind each letter. It switches between the new_xuan_ze_yuan and new_wei_xuan_yuan
     * mipmaps together with the letter's white or #65C7B0 text colour.
     */
    @BindView(R.id.ll_yuan_a)
    LinearLayout llYuanA;
    @BindView(R.id.ll_yuan_b)
    LinearLayout llYuanB;
    @BindView(R.id.ll_yuan_c)
    LinearLayout llYuanC;
    @BindView(R.id.ll_yuan_d)
    LinearLayout llYuanD;
    @BindView(R.id.ll_yuan_e)
    LinearLayout llYuanE;
    /**
     * Looked up with findViewById in onCreateView. It shares R.id.tv_da_an_jie_xi with the bound
     * tvDaAnJieXi, so both fields refer to one view. This is the view whose on-screen visibility
     * the delayed scroll check tests.
     */
    TextView tv_da_an_jie_xi;
    /**
     * Button that opens and closes the analysis panel. initData shows it for openType "1" and
     * hides it for "2" or when mokao is "3".
     */
    LinearLayout llShowJieXi;
    /**
     * Question image. It is hidden when the question has no image URL; a tap opens imgUrlDaTi full
     * screen.
     */
    ImageView iv_show_img_da_ti;
    @BindView(R.id.tv_show_jie_xi)
    TextView tvShowJieXi;
    @BindView(R.id.tv_da_an_jie_xi)
    TextView tvDaAnJieXi;
    @BindView(R.id.tv_zheng_que_da_an)
    TextView tvZhengQueDaAn;
    /**
     * Header line. For openType "1" it shows muLu and name joined by a space; for "2" it shows
     * name alone.
     */
    TextView tvDesc;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Parallel per-question lists, sixteen in all. initData clears every one and appends one entry
     * each per question in a single loop. Index i therefore describes the same question in every
     * list, and position indexes all of them.
     */
    ArrayList<String> leiXingList = new ArrayList<>();
    ArrayList<String> showImgDaTi = new ArrayList<>();
    ArrayList<String> fenShuList = new ArrayList<>();
    ArrayList<String> tiMuList = new ArrayList<>();
    ArrayList<String> xuanXiangAList = new ArrayList<>();
    ArrayList<String> xuanXiangBList = new ArrayList<>();
    ArrayList<String> xuanXiangCList = new ArrayList<>();
    ArrayList<String> xuanXiangDList = new ArrayList<>();
    ArrayList<String> xuanXiangEList = new ArrayList<>();
    /**
     * Correct answers, compared verbatim with the user's pick. Mode "1" fills them from
     * getAnswer_str and mode "2" from getAnswer1.
     */
    ArrayList<String> daAnList = new ArrayList<>();
    ArrayList<String> jieXiImgList = new ArrayList<>();
    ArrayList<String> jieXiList = new ArrayList<>();
    /**
     * Question ids. A cached answer is restored only when the cached entry's id matches the id at
     * the same index.
     */
    ArrayList<String> idList = new ArrayList<>();
    ArrayList<String> tiKuIdList = new ArrayList<>();
    ArrayList<String> isShouCangList = new ArrayList<>();
    ArrayList<String> isShouFeiList = new ArrayList<>();
    /**
     * Scroll container for the question. The analysis toggle scrolls it when the answer view is
     * off screen.
     */
    ScrollView scrollView_to;
    LinearLayout ll_da_an_layout;
    TextView tv_jie_xi_desc;
    LinearLayout ll_layout;
    /**
     * Copied from the fragment arguments in initData. zhangJieId becomes part of the cache keys
     * "lianxi" + zhangJieId and "shijuan" + zhangJieId.
     */
    String tiKuId, openType, name, zhangJieId, muLu;
    /**
     * Null unless passed in the arguments. The value "3" switches the chapter answer cache to the
     * "kaoshi" key and hides the analysis button.
     */
    String mokao = null;
    /**
     * Zero-based index of this fragment's question. It indexes every parallel list and both cached
     * answer lists.
     */
    int position;
    /**
     * Static reference to the most recently created view of this fragment. It is cleared in
     * onDestroy only while it still points at the fragment being destroyed.
     */
    public static ZhangJieDaTiFragment instance;

    /**
     * Binds the ButterKnife fields first, then the extra findViewById fields, and only then calls
     * initData. initData writes to both sets of views, so calling it earlier would dereference
     * null fields. The inflater is given a null root, so the view is not attached here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhang_jie_da_ti, null);
        unbinder = ButterKnife.bind(this, view);
        tvDesc = view.findViewById(R.id.tv_desc);
        scrollView_to = view.findViewById(R.id.scrollView_to);
        ll_da_an_layout = view.findViewById(R.id.ll_da_an_layout);
        tv_jie_xi_desc = view.findViewById(R.id.tv_jie_xi_desc);
        ll_layout = view.findViewById(R.id.ll_layout);
        tv_da_an_jie_xi = view.findViewById(R.id.tv_da_an_jie_xi);
        llShowJieXi = view.findViewById(R.id.ll_show_jie_xi);
        iv_show_img_da_ti = view.findViewById(R.id.iv_show_img_da_ti);

        // Published before initData runs, so outside code can reach this fragment as soon as its
        // view exists.
        instance = this;
        initData();
        return view;
    }

    /**
     * Builds the screen in three phases. First it reloads the parallel lists, then it restores a
     * cached pick and paints options A to E, then it sets the number, type, image, score, title
     * and font size. Preconditions: the arguments must hold openType "1" or "2", and the stored
     * set must have an entry at position. If the set is empty, the lists stay empty and the get
     * calls near the end throw IndexOutOfBoundsException.
     */
    private void initData() {
        // getArguments must be non-null. A missing "position" reads as 0, because Bundle.getInt
        // returns 0 for an absent key.
        position = getArguments().getInt("position");
        tiKuId = getArguments().getString("tiKuId");
        openType = getArguments().getString("openType");
        name = getArguments().getString("name");
        zhangJieId = getArguments().getString("zhangJieId");
        muLu = getArguments().getString("muLu");
        mokao = getArguments().getString("mokao");
        // Debug log of the header values under the tag "tester".
        Log.e("tester", "传过来了吗————————————" + name + "---------------" + muLu);
        // Sets the mode-dependent header and analysis button first. The mokao check at the end of
        // the method can hide the button again.
        if (openType.equals("1")) {//章节练习
            tvDesc.setText(muLu + " " + name);
            llShowJieXi.setVisibility(View.VISIBLE);
        } else if (openType.equals("2")) {//试卷练习
            tvDesc.setText(name);
            llShowJieXi.setVisibility(View.GONE);
        }
        if (openType.equals("1")) {//章节
            // Mode "1" reads the whole question set as JSON under "savebean" with a null default.
            // A null result leaves the lists as they were, which for a new fragment means empty.
            String saveBean = PrettyBoy.getString(getActivity(), "savebean", null);
            if (saveBean != null) {
                ZhangJieLianXiTiBean zhangJieLianXiBean;
                Gson gson = new Gson();
                zhangJieLianXiBean = gson.fromJson(saveBean, ZhangJieLianXiTiBean.class);
                // The lists are cleared only when the parsed set has questions. An empty set
                // therefore keeps whatever the lists already held.
                if (zhangJieLianXiBean.getData().size() > 0) {
                    showImgDaTi.clear();
                    leiXingList.clear();
                    fenShuList.clear();
                    tiMuList.clear();
                    xuanXiangAList.clear();
                    xuanXiangBList.clear();
                    xuanXiangCList.clear();
                    xuanXiangDList.clear();
                    xuanXiangEList.clear();
                    daAnList.clear();
                    jieXiImgList.clear();
                    jieXiList.clear();
                    idList.clear();
                    tiKuIdList.clear();
                    isShouCangList.clear();
                    isShouFeiList.clear();
                    // One pass appends to all sixteen lists so they stay the same length. idList
                    // and tiKuIdList both receive getId, so the two hold equal values.
                    for (int i = 0; i < zhangJieLianXiBean.getData().size(); i++) {
                        showImgDaTi.add(zhangJieLianXiBean.getData().get(i).getFenxi_pic());
                        leiXingList.add(zhangJieLianXiBean.getData().get(i).getType());
                        fenShuList.add(zhangJieLianXiBean.getData().get(i).getScore());
                        tiMuList.add(zhangJieLianXiBean.getData().get(i).getTitle());
                        xuanXiangAList.add(zhangJieLianXiBean.getData().get(i).getOption_a());
                        xuanXiangBList.add(zhangJieLianXiBean.getData().get(i).getOption_b());
                        xuanXiangCList.add(zhangJieLianXiBean.getData().get(i).getOption_c());
                        xuanXiangDList.add(zhangJieLianXiBean.getData().get(i).getOption_d());
                        xuanXiangEList.add(zhangJieLianXiBean.getData().get(i).getOption_e());
                        // Chapter sets supply the correct answer through getAnswer_str.
                        daAnList.add(zhangJieLianXiBean.getData().get(i).getAnswer_str());
                        jieXiList.add(zhangJieLianXiBean.getData().get(i).getAnalysis());
                        jieXiImgList.add(zhangJieLianXiBean.getData().get(i).getAnswer_pic());
                        idList.add(zhangJieLianXiBean.getData().get(i).getId());
                        tiKuIdList.add(zhangJieLianXiBean.getData().get(i).getId());
                        isShouCangList.add(zhangJieLianXiBean.getData().get(i).getIs_collection());
                        isShouFeiList.add(zhangJieLianXiBean.getData().get(i).getIs_fee());
                    }

                }

            }

        } else if (openType.equals("2")) {
            //试卷
            String saveBean = PrettyBoy.getString(getActivity(), "saveShiTiBean", null);
            // Mode "2" reads its set from "saveShiTiBean" and parses it as ShiJuanShiTiBean. Apart
            // from the answer field, each question maps into the lists the same way as in the
            // chapter branch.
            if (saveBean != null) {
                ShiJuanShiTiBean shiJuanShiTiBean;
                Gson gson = new Gson();
                shiJuanShiTiBean = gson.fromJson(saveBean, ShiJuanShiTiBean.class);
                if (shiJuanShiTiBean.getData().size() > 0) {
                    showImgDaTi.clear();
                    leiXingList.clear();
                    fenShuList.clear();
                    tiMuList.clear();
                    xuanXiangAList.clear();
                    xuanXiangBList.clear();
                    xuanXiangCList.clear();
                    xuanXiangDList.clear();
                    xuanXiangEList.clear();
                    daAnList.clear();
                    jieXiImgList.clear();
                    jieXiList.clear();
                    idList.clear();
                    tiKuIdList.clear();
                    isShouCangList.clear();
                    isShouFeiList.clear();
                    for (int i = 0; i < shiJuanShiTiBean.getData().size(); i++) {
                        showImgDaTi.add(shiJuanShiTiBean.getData().get(i).getFenxi_pic());
                        leiXingList.add(shiJuanShiTiBean.getData().get(i).getType());
                        fenShuList.add(shiJuanShiTiBean.getData().get(i).getScore());
                        tiMuList.add(shiJuanShiTiBean.getData().get(i).getTitle());
                        xuanXiangAList.add(shiJuanShiTiBean.getData().get(i).getOption_a());
                        xuanXiangBList.add(shiJuanShiTiBean.getData().get(i).getOption_b());
                        xuanXiangCList.add(shiJuanShiTiBean.getData().get(i).getOption_c());
                        xuanXiangDList.add(shiJuanShiTiBean.getData().get(i).getOption_d());
                        xuanXiangEList.add(shiJuanShiTiBean.getData().get(i).getOption_e());
                        // Paper sets take the correct answer from getAnswer1, so daAnList holds
                        // that string for every question in this mode.
                        daAnList.add(shiJuanShiTiBean.getData().get(i).getAnswer1());
                        jieXiList.add(shiJuanShiTiBean.getData().get(i).getAnalysis());
                        jieXiImgList.add(shiJuanShiTiBean.getData().get(i).getAnswer_pic());
                        idList.add(shiJuanShiTiBean.getData().get(i).getId());
                        tiKuIdList.add(shiJuanShiTiBean.getData().get(i).getId());
                        isShouCangList.add(shiJuanShiTiBean.getData().get(i).getIs_collection());
                        isShouFeiList.add(shiJuanShiTiBean.getData().get(i).getIs_fee());
                    }

                }

            }
        }
        // Second phase: load the cached answers for this set, then paint options A to E for this
        // position. Each option is drawn either from the cached pick or in the plain unselected
        // style.
        if (openType.equals("1")) {
            String titleStr = null;
            // With mokao "3" the cache is the single "kaoshi" entry. Otherwise it is keyed per
            // chapter: "lianxi" followed by zhangJieId.
            if (mokao != null && mokao.equals("3")) {
                titleStr = PrettyBoy.getString(getActivity(), "kaoshi", null);
            } else {
                titleStr = PrettyBoy.getString(getActivity(), "lianxi" + zhangJieId, null);
            }
            if (titleStr != null) {
                ZhangJieLianXiTiBean zhangJieLianXiBeanHuanCun;
                Gson gson = new Gson();
                zhangJieLianXiBeanHuanCun = gson.fromJson(titleStr, ZhangJieLianXiTiBean.class);
                if (zhangJieLianXiBeanHuanCun.getData().size() > 0) {
                    // The cached list and the multi-pick list are reset only when fresh cached
                    // data exists. With no cache, both keep their initial empty contents.
                    huanCunlist.clear();
                    list.clear();
                    for (int i = 0; i < zhangJieLianXiBeanHuanCun.getData().size(); i++) {
                        huanCunlist.add(zhangJieLianXiBeanHuanCun.getData().get(i));
                    }
                }
            }
            // Restore the answers saved earlier for this question, if any
            if (huanCunlist.size() > 0 && huanCunlist.size() - 1 >= position) {
                // Bounds example: with 5 cached entries, positions 0 to 4 enter this branch, while
                // position 5 falls through to the plain rendering further down.
                String answer = huanCunlist.get(position).getAnswer();
                String[] split = new String[0];
                // A saved answer counts only if it is non-empty and the cached entry here has the
                // same id as the question. For example, answer "A,C" splits into ["A","C"], and
                // both letters go into list so later multi-pick taps build on them.
                if (answer != null && !answer.equals("") && idList.get(position).equals(huanCunlist.get(position).getId())) {
                    split = answer.split(",");
                    for (int i = 0; i < split.length; i++) {
                        list.add(split[i]);
                    }
                }

                // Every option block has the same shape. It hides the row when the option list is
                // empty or this option's text is empty; otherwise it sets the option text and
                // letter and picks a style.
                if (xuanXiangAList.size() > 0) {
                    if (!xuanXiangAList.get(position).equals("")) {
                        // When the ids match and an answer exists, A is highlighted only if "A"
                        // appears in split. If A is not in split, no colours are set here and
                        // selectAType keeps its initial 0.
                        if (idList.get(position).equals(huanCunlist.get(position).getId()) && huanCunlist.get(position).getAnswer() != null) {
                            tvOptionA.setText(xuanXiangAList.get(position));
                            tvA.setText("A");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].equals("A")) {
                                    // Marks A as picked, so the first multi-pick tap on A removes
                                    // it instead of adding a duplicate.
                                    selectAType = 1;
                                    tvA.setTextColor(Color.parseColor("#FFFFFF"));
                                    llYuanA.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                                    llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                                }
                            }
                        } else {
                            tvOptionA.setText(xuanXiangAList.get(position));
                            tvA.setText("A");
                            // The id differs or nothing was cached for this entry, so A is drawn
                            // unselected and its flag is set to 0.
                            selectAType = 0;
                            tvA.setTextColor(Color.parseColor("#65C7B0"));
                            llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        }

                    } else {
                        // An empty option text hides the whole row. For example, a question whose
                        // options C to E are empty strings shows only rows A and B.
                        llA.setVisibility(View.GONE);
                    }

                } else {
                    llA.setVisibility(View.GONE);
                }
                // Option B follows the same rules as A, using selectBType, tvB and llYuanB. Its
                // highlight depends on "B" being in split.
                if (xuanXiangBList.size() > 0) {
                    if (!xuanXiangBList.get(position).equals("")) {
                        if (idList.get(position).equals(huanCunlist.get(position).getId()) && huanCunlist.get(position).getAnswer() != null) {
                            tvOptionB.setText(xuanXiangBList.get(position));
                            tvB.setText("B");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].equals("B")) {
                                    selectBType = 1;
                                    tvB.setTextColor(Color.parseColor("#FFFFFF"));
                                    llYuanB.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                                    llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                                }
                            }
                        } else {
                            tvOptionB.setText(xuanXiangBList.get(position));
                            tvB.setText("B");
                            selectBType = 0;
                            tvB.setTextColor(Color.parseColor("#65C7B0"));
                            llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        }

                    } else {
                        llB.setVisibility(View.GONE);
                    }

                } else {
                    llB.setVisibility(View.GONE);
                }
                // Option C, same rules: highlighted only when "C" is in the restored split and the
                // ids match.
                if (xuanXiangCList.size() > 0) {
                    if (!xuanXiangCList.get(position).equals("")) {
                        if (idList.get(position).equals(huanCunlist.get(position).getId()) && huanCunlist.get(position).getAnswer() != null) {
                            tvOptionC.setText(xuanXiangCList.get(position));
                            tvC.setText("C");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].equals("C")) {
                                    selectCType = 1;
                                    tvC.setTextColor(Color.parseColor("#FFFFFF"));
                                    llYuanC.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                                    llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                                }
                            }
                        } else {
                            tvOptionC.setText(xuanXiangCList.get(position));
                            tvC.setText("C");
                            selectCType = 0;
                            tvC.setTextColor(Color.parseColor("#65C7B0"));
                            llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        }

                    } else {
                        llC.setVisibility(View.GONE);
                    }

                } else {
                    llC.setVisibility(View.GONE);
                }
                // Option D, same rules, driven by selectDType and the restored split.
                if (xuanXiangDList.size() > 0) {
                    if (!xuanXiangDList.get(position).equals("")) {
                        if (idList.get(position).equals(huanCunlist.get(position).getId()) && huanCunlist.get(position).getAnswer() != null) {
                            tvOptionD.setText(xuanXiangDList.get(position));
                            tvD.setText("D");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].equals("D")) {
                                    selectDType = 1;
                                    tvD.setTextColor(Color.parseColor("#FFFFFF"));
                                    llYuanD.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                                    llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                                }
                            }
                        } else {
                            tvOptionD.setText(xuanXiangDList.get(position));
                            tvD.setText("D");
                            selectDType = 0;
                            tvD.setTextColor(Color.parseColor("#65C7B0"));
                            llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        }

                    } else {
                        llD.setVisibility(View.GONE);
                    }

                } else {
                    llD.setVisibility(View.GONE);
                }
                // Option E, same rules. An empty E string, common when a question has fewer
                // options, hides llE.
                if (xuanXiangEList.size() > 0) {
                    if (!xuanXiangEList.get(position).equals("")) {
                        if (idList.get(position).equals(huanCunlist.get(position).getId()) && huanCunlist.get(position).getAnswer() != null) {
                            tvOptionE.setText(xuanXiangEList.get(position));
                            tvE.setText("E");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].equals("E")) {
                                    selectEType = 1;
                                    tvE.setTextColor(Color.parseColor("#FFFFFF"));
                                    llYuanE.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                                    llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                                }
                            }
                        } else {
                            tvOptionE.setText(xuanXiangEList.get(position));
                            tvE.setText("E");
                            selectEType = 0;
                            tvE.setTextColor(Color.parseColor("#65C7B0"));
                            llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        }

                    } else {
                        llE.setVisibility(View.GONE);
                    }

                } else {
                    llE.setVisibility(View.GONE);
                }

            } else {
                // No usable cache entry for this index. Each non-empty option is filled in the
                // plain style; no select flags change, so all stay 0 and multi-pick starts from
                // nothing.
                if (xuanXiangAList.size() > 0) {
                    if (!xuanXiangAList.get(position).equals("")) {
                        tvOptionA.setText(xuanXiangAList.get(position));
                        tvA.setText("A");
                        tvA.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    } else {
                        llA.setVisibility(View.GONE);
                    }

                } else {
                    llA.setVisibility(View.GONE);
                }
                // Option B, plain style or hidden, as for A above.
                if (xuanXiangBList.size() > 0) {
                    if (!xuanXiangBList.get(position).equals("")) {
                        tvOptionB.setText(xuanXiangBList.get(position));
                        tvB.setText("B");
                        tvB.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    } else {
                        llB.setVisibility(View.GONE);
                    }

                } else {
                    llB.setVisibility(View.GONE);
                }
                // Option C, plain style or hidden.
                if (xuanXiangCList.size() > 0) {
                    if (!xuanXiangCList.get(position).equals("")) {
                        tvOptionC.setText(xuanXiangCList.get(position));
                        tvC.setText("C");
                        tvC.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    } else {
                        llC.setVisibility(View.GONE);
                    }

                } else {
                    llC.setVisibility(View.GONE);
                }
                // Option D, plain style or hidden.
                if (xuanXiangDList.size() > 0) {
                    if (!xuanXiangDList.get(position).equals("")) {
                        tvOptionD.setText(xuanXiangDList.get(position));
                        tvD.setText("D");
                        tvD.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    } else {
                        llD.setVisibility(View.GONE);
                    }
                } else {
                    llD.setVisibility(View.GONE);
                }
                // Option E, plain style or hidden.
                if (xuanXiangEList.size() > 0) {
                    if (!xuanXiangEList.get(position).equals("")) {
                        tvOptionE.setText(xuanXiangEList.get(position));
                        tvE.setText("E");
                        tvE.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    } else {
                        llE.setVisibility(View.GONE);
                    }

                } else {
                    llE.setVisibility(View.GONE);
                }

            }
        } else {
            // Every mode other than "1" takes its cached answers from "shijuan" + zhangJieId and
            // parses them as ShiJuanShiTiBean.
            String result = PrettyBoy.getString(getActivity(), "shijuan" + zhangJieId, null);
            if (result != null) {
                ShiJuanShiTiBean shiJuanShiTiBean;
                Gson gson = new Gson();
                shiJuanShiTiBean = gson.fromJson(result, ShiJuanShiTiBean.class);
                if (shiJuanShiTiBean.getData().size() > 0) {
                    // As in the chapter branch, the cached list and list are reset only when the
                    // parsed cache holds entries.
                    shiJuanhuanCunlist.clear();
                    list.clear();
                    for (int i = 0; i < shiJuanShiTiBean.getData().size(); i++) {
                        shiJuanhuanCunlist.add(shiJuanShiTiBean.getData().get(i));
                    }
                }
            }
            // Mirrors the chapter restore above, with shiJuanhuanCunlist as the cached source. The
            // same index bound applies: the cache must reach at least position + 1 entries.
            if (shiJuanhuanCunlist.size() > 0 && shiJuanhuanCunlist.size() - 1 >= position) {
                String answer = shiJuanhuanCunlist.get(position).getAnswer();
                String[] split = new String[0];
                // Same id and non-empty checks as the chapter branch. For example, a cached "B,D"
                // seeds list with "B" and "D" and marks those two options picked.
                if (answer != null && !answer.equals("") && idList.get(position).equals(shiJuanhuanCunlist.get(position).getId())) {
                    split = answer.split(",");
                    for (int i = 0; i < split.length; i++) {
                        list.add(split[i]);
                    }
                }

                // Option A in paper mode, restored or plain. Each block matches its chapter
                // counterpart.
                if (xuanXiangAList.size() > 0) {
                    if (!xuanXiangAList.get(position).equals("")) {
                        if (idList.get(position).equals(shiJuanhuanCunlist.get(position).getId()) && shiJuanhuanCunlist.get(position).getAnswer() != null) {
                            tvOptionA.setText(xuanXiangAList.get(position));
                            tvA.setText("A");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].equals("A")) {
                                    selectAType = 1;
                                    tvA.setTextColor(Color.parseColor("#FFFFFF"));
                                    llYuanA.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                                    llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                                }
                            }
                        } else {
                            tvOptionA.setText(xuanXiangAList.get(position));
                            tvA.setText("A");
                            selectAType = 0;
                            tvA.setTextColor(Color.parseColor("#65C7B0"));
                            llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        }

                    } else {
                        llA.setVisibility(View.GONE);
                    }

                } else {
                    llA.setVisibility(View.GONE);
                }
                // Option B in paper mode, highlighted only when "B" is in the restored split.
                if (xuanXiangBList.size() > 0) {
                    if (!xuanXiangBList.get(position).equals("")) {
                        if (idList.get(position).equals(shiJuanhuanCunlist.get(position).getId()) && shiJuanhuanCunlist.get(position).getAnswer() != null) {
                            tvOptionB.setText(xuanXiangBList.get(position));
                            tvB.setText("B");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].equals("B")) {
                                    selectBType = 1;
                                    tvB.setTextColor(Color.parseColor("#FFFFFF"));
                                    llYuanB.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                                    llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                                }
                            }
                        } else {
                            tvOptionB.setText(xuanXiangBList.get(position));
                            tvB.setText("B");
                            selectBType = 0;
                            tvB.setTextColor(Color.parseColor("#65C7B0"));
                            llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        }

                    } else {
                        llB.setVisibility(View.GONE);
                    }

                } else {
                    llB.setVisibility(View.GONE);
                }
                // Option C in paper mode, same restore rules.
                if (xuanXiangCList.size() > 0) {
                    if (!xuanXiangCList.get(position).equals("")) {
                        if (idList.get(position).equals(shiJuanhuanCunlist.get(position).getId()) && shiJuanhuanCunlist.get(position).getAnswer() != null) {
                            tvOptionC.setText(xuanXiangCList.get(position));
                            tvC.setText("C");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].equals("C")) {
                                    selectCType = 1;
                                    tvC.setTextColor(Color.parseColor("#FFFFFF"));
                                    llYuanC.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                                    llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                                }
                            }
                        } else {
                            tvOptionC.setText(xuanXiangCList.get(position));
                            tvC.setText("C");
                            selectCType = 0;
                            tvC.setTextColor(Color.parseColor("#65C7B0"));
                            llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        }

                    } else {
                        llC.setVisibility(View.GONE);
                    }

                } else {
                    llC.setVisibility(View.GONE);
                }
                // Option D in paper mode, same restore rules.
                if (xuanXiangDList.size() > 0) {
                    if (!xuanXiangDList.get(position).equals("")) {
                        if (idList.get(position).equals(shiJuanhuanCunlist.get(position).getId()) && shiJuanhuanCunlist.get(position).getAnswer() != null) {
                            tvOptionD.setText(xuanXiangDList.get(position));
                            tvD.setText("D");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].equals("D")) {
                                    selectDType = 1;
                                    tvD.setTextColor(Color.parseColor("#FFFFFF"));
                                    llYuanD.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                                    llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                                }
                            }
                        } else {
                            tvOptionD.setText(xuanXiangDList.get(position));
                            tvD.setText("D");
                            selectDType = 0;
                            tvD.setTextColor(Color.parseColor("#65C7B0"));
                            llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        }

                    } else {
                        llD.setVisibility(View.GONE);
                    }

                } else {
                    llD.setVisibility(View.GONE);
                }
                // Option E in paper mode, same restore rules.
                if (xuanXiangEList.size() > 0) {
                    if (!xuanXiangEList.get(position).equals("")) {
                        if (idList.get(position).equals(shiJuanhuanCunlist.get(position).getId()) && shiJuanhuanCunlist.get(position).getAnswer() != null) {
                            tvOptionE.setText(xuanXiangEList.get(position));
                            tvE.setText("E");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].equals("E")) {
                                    selectEType = 1;
                                    tvE.setTextColor(Color.parseColor("#FFFFFF"));
                                    llYuanE.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                                    llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                                }
                            }
                        } else {
                            tvOptionE.setText(xuanXiangEList.get(position));
                            tvE.setText("E");
                            selectEType = 0;
                            tvE.setTextColor(Color.parseColor("#65C7B0"));
                            llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        }

                    } else {
                        llE.setVisibility(View.GONE);
                    }

                } else {
                    llE.setVisibility(View.GONE);
                }

            } else {
                // Paper mode with no usable cache entry: options are drawn plain, and empty ones
                // are hidden.
                if (xuanXiangAList.size() > 0) {
                    if (!xuanXiangAList.get(position).equals("")) {
                        tvOptionA.setText(xuanXiangAList.get(position));
                        tvA.setText("A");
                        tvA.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    } else {
                        llA.setVisibility(View.GONE);
                    }

                } else {
                    llA.setVisibility(View.GONE);
                }
                if (xuanXiangBList.size() > 0) {
                    if (!xuanXiangBList.get(position).equals("")) {
                        tvOptionB.setText(xuanXiangBList.get(position));
                        tvB.setText("B");
                        tvB.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    } else {
                        llB.setVisibility(View.GONE);
                    }

                } else {
                    llB.setVisibility(View.GONE);
                }
                if (xuanXiangCList.size() > 0) {
                    if (!xuanXiangCList.get(position).equals("")) {
                        tvOptionC.setText(xuanXiangCList.get(position));
                        tvC.setText("C");
                        tvC.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    } else {
                        llC.setVisibility(View.GONE);
                    }

                } else {
                    llC.setVisibility(View.GONE);
                }
                if (xuanXiangDList.size() > 0) {
                    if (!xuanXiangDList.get(position).equals("")) {
                        tvOptionD.setText(xuanXiangDList.get(position));
                        tvD.setText("D");
                        tvD.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    } else {
                        llD.setVisibility(View.GONE);
                    }
                } else {
                    llD.setVisibility(View.GONE);
                }
                if (xuanXiangEList.size() > 0) {
                    if (!xuanXiangEList.get(position).equals("")) {
                        tvOptionE.setText(xuanXiangEList.get(position));
                        tvE.setText("E");
                        tvE.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    } else {
                        llE.setVisibility(View.GONE);
                    }

                } else {
                    llE.setVisibility(View.GONE);
                }

            }
        }
        // Third phase. The number is one-based: position 2 shows "3". The total is the list size,
        // for example "/20" for twenty questions.
        tvDiJiTi.setText(position + 1 + "");
        tvTotalNum.setText("/" + tiMuList.size());
        // Type codes: "1", "2" and "3" keep the answer layout visible, with single-choice,
        // multiple-choice and true-or-false labels. "4" shows the short-answer label and hides
        // that layout. Any other code leaves both unchanged.
        if (leiXingList.get(position).equals("1")) {
            ll_da_an_layout.setVisibility(View.VISIBLE);
            tvLeiXing.setText("单项选择题");
        } else if (leiXingList.get(position).equals("2")) {
            ll_da_an_layout.setVisibility(View.VISIBLE);
            tvLeiXing.setText("多项选择题");
        } else if (leiXingList.get(position).equals("3")) {
            ll_da_an_layout.setVisibility(View.VISIBLE);
            tvLeiXing.setText("判断题");
        } else if (leiXingList.get(position).equals("4")) {
            tvLeiXing.setText("简答题");
            ll_da_an_layout.setVisibility(View.GONE);
        }
        // imgUrlDaTi is set in both branches, so the full-screen tap always opens the current
        // question's image URL or an empty one.
        if (!showImgDaTi.get(position).equals("")) {
            iv_show_img_da_ti.setVisibility(View.VISIBLE);
            imgUrlDaTi = showImgDaTi.get(position);
            Glide.with(getActivity()).load(imgUrlDaTi).into(iv_show_img_da_ti);
        } else {
            imgUrlDaTi = "";
            iv_show_img_da_ti.setVisibility(View.GONE);
        }
        // Wraps the stored score in the label text; a score of "5" becomes 本题5分.
        tvScore.setText("本题" + fenShuList.get(position) + "分");
        tvTitle.setText(tiMuList.get(position));
        // The analysis panel always starts hidden, which matches ifShowJieXi starting at 0.
        llJieXiLayout.setVisibility(View.GONE);
        // The font-size preference defaults to "1". Integer.parseInt throws NumberFormatException
        // if the stored value is not numeric.
        setZiTiDaXiao(Integer.parseInt(PrettyBoy.getString(getActivity(), "ziHaoType", "1")));
        // Runs last so it overrides the VISIBLE state set for mode "1" at the start of initData.
        if(mokao!= null && mokao.equals("3")){
            llShowJieXi.setVisibility(View.GONE);
        }

    }

    /**
     * Releases the ButterKnife bindings and the static reference before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The identity check keeps a newer fragment's reference intact when an older fragment is
        // destroyed after it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Per-option pick flags: 1 when picked, 0 when not. They are seeded from the cached answer in
     * initData, and the multi-pick branch uses them to choose between adding and removing a
     * letter.
     */
    int selectAType = 0;
    int selectBType = 0;
    int selectCType = 0;
    int selectDType = 0;
    int selectEType = 0;
    /**
     * Cached answer entries for the whole set, indexed like the parallel lists. Chapter mode fills
     * huanCunlist and paper mode fills shiJuanhuanCunlist.
     */
    List<ZhangJieLianXiTiBean.DataBean> huanCunlist = new ArrayList<>();
    List<ShiJuanShiTiBean.DataBean> shiJuanhuanCunlist = new ArrayList<>();
    /**
     * Letters currently picked in multi-pick mode. It is seeded from the cached answer, then
     * deduplicated and sorted after every tap.
     */
    List<String> list = new ArrayList<>();
    /**
     * Maps position to the latest answer string. The same map object is passed in every
     * DuoXuanBean this fragment posts.
     */
    Map<Integer, String> mapDaAn = new HashMap<>();

    /**
     * URL of the question image opened by a tap on iv_show_img_da_ti; initData sets it.
     */
    String imgUrlDaTi = "";
    /**
     * 0 while the analysis panel is hidden and 1 while it is shown; each tap on ll_show_jie_xi
     * flips it.
     */
    int ifShowJieXi = 0;
    /**
     * Analysis image URL, set when the panel opens with a non-empty image and opened full screen
     * by a tap on iv_jie_xi_img.
     */
    String imgUrl = "";
    /**
     * One handler for every registered view. For option taps, types "1" and "3" act as a single
     * pick, type "2" as a multi pick, and other types do nothing. Each pick posts a DuoXuanBean
     * with mapDaAn and position. A graded wrong pick in mode "1" also posts EventJieXieBean(1).
     */
    @OnClick({R.id.tv_option_a, R.id.tv_option_b, R.id.tv_option_c, R.id.tv_option_d, R.id.tv_option_e, R.id.iv_show_img_da_ti, R.id.iv_jie_xi_img, R.id.ll_show_jie_xi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_option_a:
                // Single pick: A takes the selected style and B to E are reset, so only one row
                // shows as picked.
                if (leiXingList.get(position).equals("1") || leiXingList.get(position).equals("3")) {
                    llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    llYuanA.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                    tvA.setTextColor(Color.parseColor("#FFFFFF"));
                    llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvB.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvC.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvD.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvE.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    // The chosen letter is the first character of tvA's text, so s is "A";
                    // selectName repeats the same cut. Empty text would make substring throw
                    // StringIndexOutOfBoundsException.
                    String s = tvA.getText().toString().trim().substring(0, 1);
                    String selectName = s.substring(0, 1);
                    // Overwrites any earlier pick for this position before posting, so listeners
                    // always see the latest single letter.
                    mapDaAn.put(position, selectName);
                    EventBus.getDefault().post(new DuoXuanBean(mapDaAn, position));
                    // Grading: is_right becomes "1" when s contains the stored answer, for example
                    // pick "A" against answer "A". Otherwise it becomes "2", for example when the
                    // answer is "C".
                    if (s.contains(daAnList.get(position))) {
                        is_right = "1";
                    } else {
                        is_right = "2";
                        if (openType.equals("1")) {
                            EventBus.getDefault().post(new EventJieXieBean(1));
                        }
                    }
                    if (s.isEmpty()) {
                        is_right = "3";
                    }
                    // Only mode "1" calls initTiJiao after grading.
                    if (openType.equals("1")) {
                        initTiJiao();
                    }
                } else if (leiXingList.get(position).equals("2")) {
                    // Multi pick toggles A: if unpicked, "A" is added to list and styled selected;
                    // otherwise it is restyled plain and removed. selectAType records the new
                    // state.
                    if (selectAType == 0) {
                        selectAType = 1;
                        list.add("A");
                        llYuanA.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                        tvA.setTextColor(Color.parseColor("#FFFFFF"));
                        llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    } else {
                        selectAType = 0;
                        llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                        tvA.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        String s = tvA.getText().toString().trim().substring(0, 1);
                        // Removes the entry equal to the tapped letter from list so the joined
                        // answer no longer contains it.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(s)) {
                                list.remove(i);
                            }
                        }
                    }
                    // Deduplicates, sorts, then joins with commas. For example, list ["C","A"]
                    // becomes ["A","C"], the builder holds "A,C,", and dropping the trailing comma
                    // gives "A,C".
                    HashSet<String> set = new HashSet<String>(list);
                    list.clear();
                    list.addAll(set);
                    Collections.sort(list);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        stringBuilder.append(list.get(i) + ",");
                    }
                    String selectName = "";
                    // An empty builder means nothing is picked, so selectName stays "" rather than
                    // cutting a character from an empty string.
                    if (stringBuilder.toString().length() > 0) {
                        selectName = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                    }
                    // The answer is posted on every tap, including taps where the grading below is
                    // skipped.
                    mapDaAn.put(position, selectName);
                    EventBus.getDefault().post(new DuoXuanBean(mapDaAn, position));
                    // Grade only once the selection is as long as the correct answer
                    if (selectName.length() == daAnList.get(position).length()) {
                        if (selectName.equals((daAnList.get(position)))) {
                            is_right = "1";
                        } else {
                            is_right = "2";
                            if (openType.equals("1")) {
                                EventBus.getDefault().post(new EventJieXieBean(1));
                            }
                        }
                        if (selectName.isEmpty()) {
                            is_right = "3";
                        }
                        if (openType.equals("1")) {
                            initTiJiao();
                        }
                    }
                }
                break;
            // Option B: same single and multi pick logic as A, with B taking the selected style.
            case R.id.tv_option_b:
                if (leiXingList.get(position).equals("1") || leiXingList.get(position).equals("3")) {
                    llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    llYuanB.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                    tvB.setTextColor(Color.parseColor("#FFFFFF"));
                    llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvA.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvC.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvD.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvE.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    // Reads B's letter from tvB. Grading uses the same contains test as option A.
                    String s = tvB.getText().toString().trim().substring(0, 1);
                    String selectName = s.substring(0, 1);
                    mapDaAn.put(position, selectName);
                    EventBus.getDefault().post(new DuoXuanBean(mapDaAn, position));

                    if (s.contains(daAnList.get(position))) {
                        is_right = "1";
                    } else {
                        is_right = "2";
                        if (openType.equals("1")) {
                            EventBus.getDefault().post(new EventJieXieBean(1));
                        }
                    }
                    if (s.isEmpty()) {
                        is_right = "3";
                    }
                    if (openType.equals("1")) {
                        initTiJiao();
                    }
                } else if (leiXingList.get(position).equals("2")) {
                    // Multi pick toggle for B, tracked by selectBType; the shared dedupe, sort and
                    // join follow.
                    if (selectBType == 0) {
                        selectBType = 1;
                        list.add("B");
                        llYuanB.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                        tvB.setTextColor(Color.parseColor("#FFFFFF"));
                        llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    } else {
                        selectBType = 0;
                        llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                        tvB.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        String s = tvB.getText().toString().trim().substring(0, 1);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(s)) {
                                list.remove(i);
                            }
                        }
                    }
                    // Same normalisation as for A, so the stored string stays sorted whatever
                    // order the letters were tapped in.
                    HashSet<String> set = new HashSet<String>(list);
                    list.clear();
                    list.addAll(set);
                    Collections.sort(list);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        stringBuilder.append(list.get(i) + ",");
                    }
                    String selectName = "";
                    if (stringBuilder.toString().length() > 0) {
                        selectName = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                    }
                    mapDaAn.put(position, selectName);
                    EventBus.getDefault().post(new DuoXuanBean(mapDaAn, position));
                    // Same length gate as for A: no grading until the joined selection is as long
                    // as the stored answer.
                    if (selectName.length() == daAnList.get(position).length()) {
                        if (selectName.equals((daAnList.get(position)))) {
                            is_right = "1";
                        } else {
                            is_right = "2";
                            if (openType.equals("1")) {
                                EventBus.getDefault().post(new EventJieXieBean(1));
                            }
                        }
                        if (selectName.isEmpty()) {
                            is_right = "3";
                        }
                        if (openType.equals("1")) {
                            initTiJiao();
                        }
                    }
                }
                break;
            // Option C: single pick restyles C as selected and resets A, B, D and E.
            case R.id.tv_option_c:
                if (leiXingList.get(position).equals("1") || leiXingList.get(position).equals("3")) {
                    llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    llYuanC.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                    tvC.setTextColor(Color.parseColor("#FFFFFF"));
                    llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvB.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvA.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvD.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvE.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    // Reads C's letter from tvC for the map entry and the contains grading.
                    String s = tvC.getText().toString().trim().substring(0, 1);
                    String selectName = s.substring(0, 1);
                    mapDaAn.put(position, selectName);
                    EventBus.getDefault().post(new DuoXuanBean(mapDaAn, position));
                    if (s.contains(daAnList.get(position))) {
                        is_right = "1";
                    } else {
                        is_right = "2";
                        if (openType.equals("1")) {
                            EventBus.getDefault().post(new EventJieXieBean(1));
                        }
                    }
                    if (s.isEmpty()) {
                        is_right = "3";
                    }
                    if (openType.equals("1")) {
                        initTiJiao();
                    }
                } else if (leiXingList.get(position).equals("2")) {
                    // Multi pick toggle for C, tracked by selectCType.
                    if (selectCType == 0) {
                        selectCType = 1;
                        list.add("C");
                        llYuanC.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                        tvC.setTextColor(Color.parseColor("#FFFFFF"));
                        llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    } else {
                        selectCType = 0;
                        tvC.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                        String s = tvC.getText().toString().trim().substring(0, 1);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(s)) {
                                list.remove(i);
                            }
                        }
                    }
                    // Dedupe and sort. For example, picking C then A yields "A,C", not "C,A".
                    HashSet<String> set = new HashSet<String>(list);
                    list.clear();
                    list.addAll(set);
                    Collections.sort(list);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        stringBuilder.append(list.get(i) + ",");
                    }
                    String selectName = "";
                    if (stringBuilder.toString().length() > 0) {
                        selectName = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                    }
                    mapDaAn.put(position, selectName);
                    EventBus.getDefault().post(new DuoXuanBean(mapDaAn, position));
                    // Grades C's multi pick under the same length and exact-match rules.
                    if (selectName.length() == daAnList.get(position).length()) {
                        if (selectName.equals((daAnList.get(position)))) {
                            is_right = "1";
                        } else {
                            is_right = "2";
                            if (openType.equals("1")) {
                                EventBus.getDefault().post(new EventJieXieBean(1));
                            }
                        }
                        if (selectName.isEmpty()) {
                            is_right = "3";
                        }
                        if (openType.equals("1")) {
                            initTiJiao();
                        }
                    }

                }
                break;
            // Option D: single pick restyles D as selected and resets the other four rows.
            case R.id.tv_option_d:
                if (leiXingList.get(position).equals("1") || leiXingList.get(position).equals("3")) {
                    llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    llYuanD.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                    tvD.setTextColor(Color.parseColor("#FFFFFF"));
                    llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvB.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvC.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvA.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvE.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    // Reads D's letter from tvD for the map entry and grading.
                    String s = tvD.getText().toString().trim().substring(0, 1);
                    String selectName = s.substring(0, 1);
                    mapDaAn.put(position, selectName);
                    EventBus.getDefault().post(new DuoXuanBean(mapDaAn, position));
                    if (s.contains(daAnList.get(position))) {
                        is_right = "1";
                    } else {
                        is_right = "2";
                        if (openType.equals("1")) {
                            EventBus.getDefault().post(new EventJieXieBean(1));
                        }
                    }
                    if (s.isEmpty()) {
                        is_right = "3";
                    }
                    if (openType.equals("1")) {
                        initTiJiao();
                    }
                } else if (leiXingList.get(position).equals("2")) {
                    // Multi pick toggle for D, tracked by selectDType.
                    if (selectDType == 0) {
                        selectDType = 1;
                        list.add("D");
                        llYuanD.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                        tvD.setTextColor(Color.parseColor("#FFFFFF"));
                        llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    } else {
                        selectDType = 0;
                        tvD.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                        String s = tvD.getText().toString().trim().substring(0, 1);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(s)) {
                                list.remove(i);
                            }
                        }
                    }
                    // Same dedupe, sort and comma join as the other letters.
                    HashSet<String> set = new HashSet<String>(list);
                    list.clear();
                    list.addAll(set);
                    Collections.sort(list);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        stringBuilder.append(list.get(i) + ",");
                    }
                    String selectName = "";
                    if (stringBuilder.toString().length() > 0) {
                        selectName = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                    }
                    mapDaAn.put(position, selectName);
                    EventBus.getDefault().post(new DuoXuanBean(mapDaAn, position));
                    // Grades D's multi pick once the lengths match.
                    if (selectName.length() == daAnList.get(position).length()) {
                        if (selectName.equals((daAnList.get(position)))) {
                            is_right = "1";
                        } else {
                            is_right = "2";
                            if (openType.equals("1")) {
                                EventBus.getDefault().post(new EventJieXieBean(1));
                            }
                        }
                        if (selectName.isEmpty()) {
                            is_right = "3";
                        }
                        if (openType.equals("1")) {
                            initTiJiao();
                        }
                    }
                }
                break;
            // Option E: single pick restyles E as selected and resets A to D.
            case R.id.tv_option_e:
                if (leiXingList.get(position).equals("1") || leiXingList.get(position).equals("3")) {
                    llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    llYuanE.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                    tvE.setTextColor(Color.parseColor("#FFFFFF"));
                    llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvB.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvC.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvD.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    tvA.setTextColor(Color.parseColor("#65C7B0"));
                    llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    // Reads E's letter from tvE for the map entry and grading.
                    String s = tvE.getText().toString().trim().substring(0, 1);
                    String selectName = s.substring(0, 1);
                    mapDaAn.put(position, selectName);
                    EventBus.getDefault().post(new DuoXuanBean(mapDaAn, position));

                    if (s.contains(daAnList.get(position))) {
                        is_right = "1";
                    } else {
                        is_right = "2";
                        if (openType.equals("1")) {
                            EventBus.getDefault().post(new EventJieXieBean(1));
                        }
                    }
                    if (s.isEmpty()) {
                        is_right = "3";
                    }
                    if (openType.equals("1")) {
                        initTiJiao();
                    }
                } else if (leiXingList.get(position).equals("2")) {
                    // Multi pick toggle for E, tracked by selectEType. Here the letter is read
                    // before the row is restyled, which does not change it.
                    if (selectEType == 0) {
                        selectEType = 1;
                        list.add("E");
                        llYuanE.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                        tvE.setTextColor(Color.parseColor("#FFFFFF"));
                        llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    } else {
                        selectEType = 0;
                        String s = tvE.getText().toString().trim().substring(0, 1);
                        tvE.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(s)) {
                                list.remove(i);
                            }
                        }
                    }
                    // Same dedupe, sort and comma join as the other letters.
                    HashSet<String> set = new HashSet<String>(list);
                    list.clear();
                    list.addAll(set);
                    Collections.sort(list);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        stringBuilder.append(list.get(i) + ",");
                    }

                    String selectName = "";
                    if (stringBuilder.toString().length() > 0) {
                        selectName = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                    }
                    mapDaAn.put(position, selectName);
                    EventBus.getDefault().post(new DuoXuanBean(mapDaAn, position));
                    // Grades E's multi pick once the lengths match.
                    if (selectName.length() == daAnList.get(position).length()) {

                        if (selectName.equals((daAnList.get(position)))) {
                            is_right = "1";
                        } else {
                            is_right = "2";
                            if (openType.equals("1")) {
                                EventBus.getDefault().post(new EventJieXieBean(1));
                            }
                        }
                        if (selectName.isEmpty()) {
                            is_right = "3";
                        }
                        if (openType.equals("1")) {
                            initTiJiao();
                        }
                    }


                }
                break;
            // Opens the question image full screen, passing imgUrlDaTi under the "imgUrl" extra.
            case R.id.iv_show_img_da_ti:
                Intent intents = new Intent(getActivity(), ShowOriginPicActivity.class);
                intents.putExtra("imgUrl", imgUrlDaTi);
                startActivity(intents);
                break;
            // Opens the analysis image full screen. imgUrl is only set once the panel has been
            // opened with an image.
            case R.id.iv_jie_xi_img:
                Intent intent = new Intent(getActivity(), ShowOriginPicActivity.class);
                intent.putExtra("imgUrl", imgUrl);
                startActivity(intent);

                break;
            // Toggles the analysis panel. Opening it fills the answer, the label and text, and the
            // image; closing it only hides the layout. Both paths then run the delayed scroll
            // check.
            case R.id.ll_show_jie_xi:
                if (ifShowJieXi == 0) {
                    ifShowJieXi = 1;
                    llJieXiLayout.setVisibility(View.VISIBLE);
                    // Concatenating "" turns a null answer into the text "null" instead of passing
                    // null to setText.
                    tvDaAn.setText(daAnList.get(position) + "");
                    // Short-answer questions (type "4") show the stored answer under the answer
                    // label. Other types show the analysis text under the analysis label.
                    if (leiXingList.get(position).equals("4")) {
                        tv_jie_xi_desc.setText("答案");
                        tvJieXi.setText(daAnList.get(position) + "");
                    } else {
                        tv_jie_xi_desc.setText("解析");
                        tvJieXi.setText(jieXiList.get(position));
                    }
                    // With an image, its URL is kept in imgUrl for the full-screen tap and loaded
                    // into ivJieXiImg by Glide. Without one, the view is hidden.
                    if (!jieXiImgList.get(position).equals("")) {
                        imgUrl = jieXiImgList.get(position);
                        Glide.with(getActivity()).load(jieXiImgList.get(position)).into(ivJieXiImg);
                    } else {
                        ivJieXiImg.setVisibility(View.GONE);
                    }
                } else if (ifShowJieXi == 1) {
                    ifShowJieXi = 0;
                    llJieXiLayout.setVisibility(View.GONE);
                }
                // Scroll down to the explanation if it is off screen
                Handler handler = new Handler();
                // The first 300 ms delay lets the new panel state lay out before the check.
                // getActivity returns null if the fragment detached during the wait, so the check
                // stops there.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        Point outSize = new Point();
                        getActivity().getWindowManager().getDefaultDisplay().getSize(outSize);
                        int width = outSize.x;
                        int height = outSize.y;
                        Rect rect = new Rect(0, 0, width, height);
                        int[] location = new int[2];
                        tv_da_an_jie_xi.getLocationInWindow(location);
                        // getLocalVisibleRect returns false when no part of tv_da_an_jie_xi is
                        // visible on screen; only then is a scroll queued.
                        if (!tv_da_an_jie_xi.getLocalVisibleRect(rect)) {
                            scrollView_to.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // After a further 300 ms, the scroll view moves to a fixed y
                                    // of 800 pixels rather than to the view's own position.
                                    scrollView_to.smoothScrollTo(0, 800);
                                }
                            }, 300);
                        }

                    }
                }, 300);

                break;


        }
    }

    private void initTiJiao() {
    }

    /**
     * Result of the last graded pick: "1" right, "2" wrong, "3" empty selection. It is null until
     * the first graded tap.
     */
    String is_right = null;

    /**
     * Applies one of three size presets to seventeen text views: 1 uses sp_16, 2 uses sp_18, 3
     * uses sp_20. Any other value leaves sizes unchanged. It needs an attached context, since
     * getContext is dereferenced for every view.
     */
    public void setZiTiDaXiao(int type) {
        if (type == 1) {
            // getDimensionPixelSize already converts the dimension to whole pixels.
            // COMPLEX_UNIT_PX then applies that value as is, so the scaled-pixel conversion is not
            // applied a second time.
            tvOptionA.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvOptionB.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvOptionC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvOptionD.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvOptionE.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvDiJiTi.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvTotalNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvLeiXing.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvShowJieXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvDaAnJieXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvZhengQueDaAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvDaAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tv_jie_xi_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvJieXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));

        } else if (type == 2) {
            // Medium preset: the same seventeen views at the sp_18 dimension.
            tvOptionA.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvOptionB.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvOptionC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvOptionD.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvOptionE.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvDiJiTi.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvTotalNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvLeiXing.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvShowJieXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvDaAnJieXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvZhengQueDaAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvDaAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tv_jie_xi_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvJieXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));

        } else if (type == 3) {
            // Large preset: the same seventeen views at the sp_20 dimension.
            tvOptionA.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvOptionB.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvOptionC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvOptionD.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvOptionE.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvDiJiTi.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvTotalNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvLeiXing.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvShowJieXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvDaAnJieXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvZhengQueDaAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvDaAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tv_jie_xi_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvJieXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));

        }
    }
}
