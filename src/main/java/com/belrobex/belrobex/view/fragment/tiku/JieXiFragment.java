/*
 * Renders one already-answered question as a read-only analysis page. onCreateView binds the
 * views, wires two image taps, copies the question data out of the fragment arguments into fields
 * and then calls initData. initData fills the header, question text, correct and given answers and
 * explanation, and hands the option rows to changeDaAn. It ends with setZiTiDaXiao, which sets
 * text sizes from a stored value. Answers are strings of option letters: the overall verdict
 * compares them with equals, and each option is tested with contains, so "AC" marks both A and C.
 */
package com.belrobex.belrobex.view.fragment.tiku;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.ui.question_bank.ShowOriginPicActivity;
import com.belrobex.belrobex.utils.PrettyBoy;

/**
 * Each instance shows a single question. All of its data arrives through the arguments read in
 * onCreateView, and the fields below keep it for initData, changeDaAn and the two click listeners.
 */
public class JieXiFragment extends Fragment {
    /**
     * Header, question, answer and explanation labels, the option texts tvOptionA to tvOptionE,
     * and the letter labels tvA to tvE, which initData sets to A to E.
     */
    TextView tvDiJiTi,tvDesc,tvType,tvTotalNum,tvMyDaAn,tvJieXi,tvDaAn,tvOptionA,tvOptionB,tvOptionC,tvOptionD,tvOptionE,tvTitle,
            tvA,tvB,tvC,tvD,tvE,tvScore,tv_da_an_jie_xi,tv_zheng_que_da_an,tv_my_da_an_desc,tv_jie_xi_desc;
    /**
     * llA to llE are the option rows whose background changechanges with the result. llYuanA to
     * llYuanE are shown when an option gets no icon and hidden when it does. ll_da_an_layout is
     * hidden for type 4.
     */
    LinearLayout llYuanE,llYuanD,llYuanC,llYuanB,llYuanA,llA,llB,llC,llD,llE,ll_da_an_layout;
    /**
     * Zero-based index of this question; initData displays it plus one.
     */
    int position;
    /**
     * ivOptionA to ivOptionE take the place of the llYuan containers when an option is marked.
     * ivJieXiImg and iv_show_img_da_ti show the jieXiImg and showFenXiUrl images and open them
     * when tapped.
     */
    ImageView ivOptionE,ivOptionD,ivOptionC,ivOptionB,ivOptionA,ivJieXiImg,iv_show_img_da_ti;
    /**
     * The empty-string defaults are overwritten by the argument values in onCreateView, so an
     * argument that is missing leaves null here, not "".
     */
    String openType = "",jieXiType = "",name = "",muLu = "",type = "",title = "",zhengQueDaAn = "",meDaAn = "",xuanA="",xuanB="",xuanC="",xuanD="",xuanE="",jieXi="",is_collection = "",questions_id = "";
    public static JieXiFragment instance;
    /**
     * imgUrl stays empty unless jieXiImg is non-empty, in which case it gets the same URL that
     * Glide loads into ivJieXiImg.
     */
    String jieXiImg = "", meiTiFenShu = "",totalNum = "",imgUrl = "",showFenXiUrl = "";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view is returned unattached and its layout
        // parameters are not resolved against container; the fragment manager adds it itself.
        View view = inflater.inflate(R.layout.fragment_jie_xi,null);
        tvDiJiTi = view.findViewById(R.id.tv_di_ji_ti);
        tvTotalNum = view.findViewById(R.id.tv_total_num);
        tvType = view.findViewById(R.id.tv_type);
        tvScore = view.findViewById(R.id.tv_score);
        tvTitle = view.findViewById(R.id.tv_title);
        iv_show_img_da_ti = view.findViewById(R.id.iv_show_img_da_ti);
        tv_da_an_jie_xi = view.findViewById(R.id.tv_da_an_jie_xi);
        tv_zheng_que_da_an = view.findViewById(R.id.tv_zheng_que_da_an);
        tv_my_da_an_desc = view.findViewById(R.id.tv_my_da_an_desc);
        llD = view.findViewById(R.id.ll_d);
        llC = view.findViewById(R.id.ll_c);
        llB = view.findViewById(R.id.ll_b);
        llA = view.findViewById(R.id.ll_a);
        ivOptionE = view.findViewById(R.id.iv_option_e);
        ivOptionD = view.findViewById(R.id.iv_option_d);
        ivOptionC = view.findViewById(R.id.iv_option_c);
        ivOptionB = view.findViewById(R.id.iv_option_b);
        ivOptionA = view.findViewById(R.id.iv_option_a);
        tvOptionE = view.findViewById(R.id.tv_option_e);
        tvOptionD = view.findViewById(R.id.tv_option_d);
        tvOptionC = view.findViewById(R.id.tv_option_c);
        tvOptionB = view.findViewById(R.id.tv_option_b);
        tvOptionA = view.findViewById(R.id.tv_option_a);
        llE = view.findViewById(R.id.ll_e);
        ivJieXiImg = view.findViewById(R.id.iv_jie_xi_img);
        tvDaAn = view.findViewById(R.id.tv_da_an);
        tvMyDaAn = view.findViewById(R.id.tv_my_da_an);
        tvJieXi = view.findViewById(R.id.tv_jie_xi);
        tvDesc = view.findViewById(R.id.tv_desc);
        llYuanE = view.findViewById(R.id.ll_yuan_e);
        tvE = view.findViewById(R.id.tv_e);
        tvB = view.findViewById(R.id.tv_b);
        tvA = view.findViewById(R.id.tv_a);
        llYuanD = view.findViewById(R.id.ll_yuan_d);
        llYuanA = view.findViewById(R.id.ll_yuan_a);
        tvD = view.findViewById(R.id.tv_d);
        tvC = view.findViewById(R.id.tv_c);
        llYuanC = view.findViewById(R.id.ll_yuan_c);
        llYuanB = view.findViewById(R.id.ll_yuan_b);
        tv_jie_xi_desc = view.findViewById(R.id.tv_jie_xi_desc);
        ll_da_an_layout = view.findViewById(R.id.ll_da_an_layout);
        // Both image taps start ShowOriginPicActivity with the URL under the same "imgUrl" extra
        // key. Here it is imgUrl, which initData copies from jieXiImg.
        ivJieXiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShowOriginPicActivity.class);
                intent.putExtra("imgUrl", imgUrl);
                startActivity(intent);
                // Called right after startActivity so that activity_zoom_open applies to the
                // screen being opened; 0 means this screen has no exit animation.
                getActivity().overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });
        // Same target, but passing showFenXiUrl. initData hides this image when that URL is null
        // or empty, and a GONE view receives no taps, so this only fires with a non-empty URL.
        iv_show_img_da_ti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShowOriginPicActivity.class);
                intent.putExtra("imgUrl", showFenXiUrl);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });
        // getArguments() must be non-null here. openType, tiLeiXing, daAn, myDaAn, the five xuan
        // options and jieXiImg must also be present, because initData and changeDaAn call equals
        // or contains on them. showFenXiUrl is the only one checked for null.
        position = getArguments().getInt("position");
        openType = getArguments().getString("openType");
        jieXiType = getArguments().getString("jieXiType");
        name = getArguments().getString("name");
        totalNum = getArguments().getString("totalNum");
        muLu = getArguments().getString("muLu");
        // Type code, read from the labels initData sets: 1 single choice, 2 multiple choice, 3
        // true/false, 4 short answer.
        type = getArguments().getString("tiLeiXing");
        meiTiFenShu = getArguments().getString("meiTiFenShu");
        title = getArguments().getString("title");
        // daAn and myDaAn hold option letters, such as "AC". An empty myDaAn is shown as
        // unanswered.
        zhengQueDaAn = getArguments().getString("daAn");
        meDaAn = getArguments().getString("myDaAn");
        xuanA = getArguments().getString("xuanA");
        xuanB = getArguments().getString("xuanB");
        xuanC = getArguments().getString("xuanC");
        xuanD = getArguments().getString("xuanD");
        xuanE = getArguments().getString("xuanE");
        jieXi = getArguments().getString("jieXi");
        jieXiImg = getArguments().getString("jieXiImg");
        is_collection = getArguments().getString("is_collection");
        questions_id = getArguments().getString("questions_id");
        showFenXiUrl = getArguments().getString("showFenXiUrl");
        // Static reference to the most recently created page. With several pages alive it points
        // to whichever page created its view last. onDestroy clears it if it still points here.
        instance = this;
        // Passes the values just read. Inside initData the position, name and muLu parameters
        // shadow the fields with the same names.
        initData(position,name,muLu);
        return view;
    }
    /**
     * Fills every view from the fields. It first resets the llYuan backgrounds, the letters and
     * the row backgrounds, so changeDaAn starts from the unmarked look. Row visibility and the
     * option text color set by changeDaAn are not reset here.
     */
    public void initData(int position,String name,String muLu){
        llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        // Restores the letters. changeDaAn later hides the llYuan container for any option that
        // gets an icon instead.
        tvA.setText("A");
        tvB.setText("B");
        tvC.setText("C");
        tvD.setText("D");
        tvE.setText("E");
        // openType picks the header. 1 shows muLu and name joined by two spaces, 2 shows name
        // only, and 3 shows the fixed mock-exam title. Any other value leaves the header as it
        // was.
        if(openType.equals("1")){
            tvDesc.setText(muLu + "  " + name);
        }else if(openType.equals("2")){
            tvDesc.setText(name);
        }else if(openType.equals("3")){
            tvDesc.setText("模拟考试");
        }
        // Example: position 4 with totalNum "20" shows 5 and /20. A null totalNum would show as
        // /null.
        tvDiJiTi.setText((position + 1) + "");
        tvTotalNum.setText("/"+totalNum);
        // Types 1 to 3 show ll_da_an_layout. Type 4 hides it and puts the answer in the
        // explanation slot further down. Any other code leaves both the block and tvType as they
        // were.
        if(type.equals("1")){
            ll_da_an_layout.setVisibility(View.VISIBLE);
            tvType.setText("单项选择题");
        }else if(type.equals("2")){
            ll_da_an_layout.setVisibility(View.VISIBLE);
            tvType.setText("多项选择题");
        }else if(type.equals("3")){
            ll_da_an_layout.setVisibility(View.VISIBLE);
            tvType.setText("判断题");
        }else if(type.equals("4")){
            tvType.setText("简答题");
            ll_da_an_layout.setVisibility(View.GONE);
        }
        // Wraps the per-question score, for example "5" becomes 本题5分.
        tvScore.setText("本题"+meiTiFenShu+"分");
        tvTitle.setText(title);
        // Local aliases of the fields, passed to changeDaAn in its parameter order.
        String zdaan = zhengQueDaAn;
        String mdaan = meDaAn;
        String xuana = xuanA;
        String xuanb = xuanB;
        String xuanc = xuanC;
        String xuand = xuanD;
        String xuane = xuanE;
        // Every row starts on ti_ku_xuan_xiang_bg, and changeDaAn switches only the rows it marks.
        llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
        llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
        llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
        llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
        llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
        // An exact string match chooses the mode: 0 marks only the options in the correct answer,
        // and 1 also marks the given answer. Order of letters matters here. "BA" against "AB"
        // takes mode 1, yet A and B still both get new_dui_gou there, because mode 1 tests each
        // letter with contains.
        if (zdaan.equals(mdaan)) {
            //正确
            changeDaAn(0, zdaan, xuana, xuanb, xuanc, xuand, xuane, mdaan, type);
        } else {
            //错误
            changeDaAn(1, zdaan, xuana, xuanb, xuanc, xuand, xuane, mdaan, type);
        }
        // The correct answer is shown unconditionally. For type 4 the same text also goes to
        // tvJieXi below.
        tvDaAn.setText(zhengQueDaAn+"");
        // Uses the same exact match as the mode choice: #35BC35 on a match, #EB4242 otherwise. An
        // unanswered question also gets #EB4242, unless daAn is empty too.
        if(zhengQueDaAn.equals(meDaAn)){
            tvMyDaAn.setTextColor(Color.parseColor("#35BC35"));
        }else{
            tvMyDaAn.setTextColor(Color.parseColor("#EB4242"));
        }
        // An empty answer shows 未作答 instead of leaving the label blank.
        if(meDaAn.equals("")){
            tvMyDaAn.setText("未作答");
        }else{
            tvMyDaAn.setText(meDaAn+"");
        }
        // Short-answer questions reuse the explanation slot: it is labelled 答案 and shows daAn.
        // Every other type shows jieXi under 解析.
        if (type.equals("4")) {
            tv_jie_xi_desc.setText("答案");
            tvJieXi.setText(zhengQueDaAn+"");
        } else {
            tv_jie_xi_desc.setText("解析");
            tvJieXi.setText(jieXi);
        }
        // Null-checked, unlike the other arguments, so a missing showFenXiUrl just hides the
        // image.
        if (showFenXiUrl == null || showFenXiUrl.equals("")) {
            iv_show_img_da_ti.setVisibility(View.GONE);
        } else {
            iv_show_img_da_ti.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously into the view, with the request bound to the
            // host activity's lifecycle.
            Glide.with(getActivity()).load(showFenXiUrl).into(iv_show_img_da_ti);
        }
        // jieXiImg must be non-null here. When it is empty the image is hidden, which also keeps
        // its tap from firing with an empty imgUrl.
        if (!jieXiImg.equals("")) {
            imgUrl = jieXiImg;
            Glide.with(getActivity()).load(jieXiImg).into(ivJieXiImg);
        } else {
            ivJieXiImg.setVisibility(View.GONE);
        }
        // Parses the string PrettyBoy.getString returns for ziHaoType, which defaults to "1". A
        // non-numeric value throws NumberFormatException, and a number other than 1 to 3 leaves
        // all sizes unchanged.
        setZiTiDaXiao(Integer.parseInt(PrettyBoy.getString(getActivity(), "ziHaoType", "1")));
    }
    /**
     * The identity check matters when pages overlap. If a newer page has already replaced
     * instance, destroying an older page must not clear it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
    /**
     * Styles option rows A to E from the correct answer zdaan and the given answer mdaan. day is
     * the mode: 0 when both strings are equal, 1 when they differ, and any other value changes
     * nothing. An empty option text hides its row. Example in mode 1 with zdaan "AC" and mdaan
     * "AB": A gets new_dui_gou, B gets new_hong_cha and text color #EB4242, C gets new_wei_xuan on
     * the select background, and D and E keep their llYuan container.
     */
    public void changeDaAn(int day, String zdaan, String xuana, String xuanb, String xuanc, String xuand, String xuane, String mdaan, String type) {
        // Mode 0: each non-empty option whose letter is in zdaan gets new_dui_gou on
        // ti_ku_xuan_xiang_select_bg. Every other non-empty option shows its llYuan container
        // instead of the icon.
        if (day == 0) {
            // The five blocks repeat this pattern, each with its own letter and views.
            if (!xuana.equals("")) {
                tvOptionA.setText(xuana);
                // The letter is in the correct answer, so the icon replaces the llYuan container.
                if (zdaan.contains("A")) {
                    tvOptionA.setText(xuana);
                    ivOptionA.setImageResource(R.mipmap.new_dui_gou);
                    llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    llYuanA.setVisibility(View.GONE);
                    ivOptionA.setVisibility(View.VISIBLE);
                } else {
                    // The letter is not in the answer. The icon is hidden and the row keeps the
                    // ti_ku_xuan_xiang_bg that initData set.
                    llYuanA.setVisibility(View.VISIBLE);
                    ivOptionA.setVisibility(View.GONE);
                }
            } else {
                // An empty option hides the whole row. For example, a question with options A to C
                // hides D and E.
                llA.setVisibility(View.GONE);
            }
            if (!xuanb.equals("")) {
                tvOptionB.setText(xuanb);
                if (zdaan.contains("B")) {
                    tvOptionB.setText(xuanb);
                    ivOptionB.setImageResource(R.mipmap.new_dui_gou);
                    llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    llYuanB.setVisibility(View.GONE);
                    ivOptionB.setVisibility(View.VISIBLE);
                } else {
                    llYuanB.setVisibility(View.VISIBLE);
                    ivOptionB.setVisibility(View.GONE);
                }
            } else {
                llB.setVisibility(View.GONE);
            }
            if (!xuanc.equals("")) {
                tvOptionC.setText(xuanc);
                if (zdaan.contains("C")) {
                    tvOptionC.setText(xuanc);
                    ivOptionC.setImageResource(R.mipmap.new_dui_gou);
                    llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    llYuanC.setVisibility(View.GONE);
                    ivOptionC.setVisibility(View.VISIBLE);
                } else {
                    llYuanC.setVisibility(View.VISIBLE);
                    ivOptionC.setVisibility(View.GONE);
                }
            } else {
                llC.setVisibility(View.GONE);
            }
            if (!xuand.equals("")) {
                tvOptionD.setText(xuand);
                if (zdaan.contains("D")) {
                    tvOptionD.setText(xuand);
                    ivOptionD.setImageResource(R.mipmap.new_dui_gou);
                    llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    llYuanD.setVisibility(View.GONE);
                    ivOptionD.setVisibility(View.VISIBLE);
                } else {
                    llYuanD.setVisibility(View.VISIBLE);
                    ivOptionD.setVisibility(View.GONE);
                }
            } else {
                llD.setVisibility(View.GONE);
            }
            if (!xuane.equals("")) {
                tvOptionE.setText(xuane);
                if (zdaan.contains("E")) {
                    tvOptionE.setText(xuane);
                    ivOptionE.setImageResource(R.mipmap.new_dui_gou);
                    llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    llYuanE.setVisibility(View.GONE);
                    ivOptionE.setVisibility(View.VISIBLE);
                } else {
                    llYuanE.setVisibility(View.VISIBLE);
                    ivOptionE.setVisibility(View.GONE);
                }
            } else {
                llE.setVisibility(View.GONE);
            }
        } else if (day == 1) {
            // Mode 1: each option falls into one of four cases, depending on whether its letter is
            // in zdaan and whether it is in mdaan. The blocks for B to E repeat this one with
            // their own views.
            if (!xuana.equals("")) {
                tvOptionA.setText(xuana);
                if (zdaan.contains("A")) {
                    // The letter is in both answers, so the option is styled the same as a correct
                    // option in mode 0.
                    if (mdaan.contains("A")) {
                        tvOptionA.setText(xuana);
                        ivOptionA.setImageResource(R.mipmap.new_dui_gou);
                        llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                        llYuanA.setVisibility(View.GONE);
                        ivOptionA.setVisibility(View.VISIBLE);
                    } else {
                        // In the correct answer but not chosen: new_wei_xuan on
                        // ti_ku_xuan_xiang_select_bg. Types 1, 3 and 2 get identical styling. For
                        // any other type the row only gets its text, and the llYuan container and
                        // the icon keep their previous visibility.
                        if (type.equals("1") || type.equals("3")) {
                            tvOptionA.setText(xuana);
                            ivOptionA.setImageResource(R.mipmap.new_wei_xuan);
                            llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                            llYuanA.setVisibility(View.GONE);
                            ivOptionA.setVisibility(View.VISIBLE);
                        } else if (type.equals("2")) {
                            tvOptionA.setText(xuana);
                            ivOptionA.setImageResource(R.mipmap.new_wei_xuan);
                            llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                            llYuanA.setVisibility(View.GONE);
                            ivOptionA.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Chosen but not in the correct answer: the text, icon and background all
                    // switch, and the llYuan container is hidden.
                    if (mdaan.contains("A")) {
                        tvOptionA.setText(xuana);
                        // No other text color is set on the option texts anywhere in this class,
                        // so #EB4242 stays on this text once it is applied.
                        tvOptionA.setTextColor(Color.parseColor("#EB4242"));
                        ivOptionA.setImageResource(R.mipmap.new_hong_cha);
                        llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_hong_cha_bg);
                        llYuanA.setVisibility(View.GONE);
                        ivOptionA.setVisibility(View.VISIBLE);
                    } else {
                        // Neither correct nor chosen: the llYuan container shows, the icon is
                        // hidden, and the plain background is set again explicitly.
                        llYuanA.setVisibility(View.VISIBLE);
                        ivOptionA.setVisibility(View.GONE);
                        llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    }
                }
            } else {
                llA.setVisibility(View.GONE);
            }
            // Option B: the same four cases as option A.
            if (!xuanb.equals("")) {
                tvOptionB.setText(xuanb);
                if (zdaan.contains("B")) {
                    if (mdaan.contains("B")) {
                        tvOptionB.setText(xuanb);
                        ivOptionB.setImageResource(R.mipmap.new_dui_gou);
                        llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                        llYuanB.setVisibility(View.GONE);
                        ivOptionB.setVisibility(View.VISIBLE);
                    } else {
                        if (type.equals("1") || type.equals("3")) {
                            tvOptionB.setText(xuanb);
                            ivOptionB.setImageResource(R.mipmap.new_wei_xuan);
                            llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                            llYuanB.setVisibility(View.GONE);
                            ivOptionB.setVisibility(View.VISIBLE);
                        } else if (type.equals("2")) {
                            tvOptionB.setText(xuanb);
                            ivOptionB.setImageResource(R.mipmap.new_wei_xuan);
                            llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                            llYuanB.setVisibility(View.GONE);
                            ivOptionB.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (mdaan.contains("B")) {
                        tvOptionB.setText(xuanb);
                        tvOptionB.setTextColor(Color.parseColor("#EB4242"));
                        ivOptionB.setImageResource(R.mipmap.new_hong_cha);
                        llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_hong_cha_bg);
                        llYuanB.setVisibility(View.GONE);
                        ivOptionB.setVisibility(View.VISIBLE);
                    } else {
                        llYuanB.setVisibility(View.VISIBLE);
                        ivOptionB.setVisibility(View.GONE);
                        llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    }
                }
            } else {
                llB.setVisibility(View.GONE);
            }
            // Option C: the same four cases as option A.
            if (!xuanc.equals("")) {
                tvOptionC.setText(xuanc);
                if (zdaan.contains("C")) {
                    if (mdaan.contains("C")) {
                        tvOptionC.setText(xuanc);
                        ivOptionC.setImageResource(R.mipmap.new_dui_gou);
                        llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                        llYuanC.setVisibility(View.GONE);
                        ivOptionC.setVisibility(View.VISIBLE);
                    } else {
                        if (type.equals("1") || type.equals("3")) {
                            tvOptionC.setText(xuanc);
                            ivOptionC.setImageResource(R.mipmap.new_wei_xuan);
                            llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                            llYuanC.setVisibility(View.GONE);
                            ivOptionC.setVisibility(View.VISIBLE);
                        } else if (type.equals("2")) {
                            tvOptionC.setText(xuanc);
                            ivOptionC.setImageResource(R.mipmap.new_wei_xuan);
                            llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                            llYuanC.setVisibility(View.GONE);
                            ivOptionC.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (mdaan.contains("C")) {
                        tvOptionC.setText(xuanc);
                        tvOptionC.setTextColor(Color.parseColor("#EB4242"));
                        ivOptionC.setImageResource(R.mipmap.new_hong_cha);
                        llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_hong_cha_bg);
                        llYuanC.setVisibility(View.GONE);
                        ivOptionC.setVisibility(View.VISIBLE);
                    } else {
                        llYuanC.setVisibility(View.VISIBLE);
                        ivOptionC.setVisibility(View.GONE);
                        llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    }
                }
            } else {
                llC.setVisibility(View.GONE);
            }
            // Option D: the same four cases as option A.
            if (!xuand.equals("")) {
                tvOptionD.setText(xuand);
                if (zdaan.contains("D")) {
                    if (mdaan.contains("D")) {
                        tvOptionD.setText(xuand);
                        ivOptionD.setImageResource(R.mipmap.new_dui_gou);
                        llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                        llYuanD.setVisibility(View.GONE);
                        ivOptionD.setVisibility(View.VISIBLE);
                    } else {
                        if (type.equals("1") || type.equals("3")) {
                            tvOptionD.setText(xuand);
                            ivOptionD.setImageResource(R.mipmap.new_wei_xuan);
                            llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                            llYuanD.setVisibility(View.GONE);
                            ivOptionD.setVisibility(View.VISIBLE);
                        } else if (type.equals("2")) {
                            tvOptionD.setText(xuand);
                            ivOptionD.setImageResource(R.mipmap.new_wei_xuan);
                            llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                            llYuanD.setVisibility(View.GONE);
                            ivOptionD.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (mdaan.contains("D")) {
                        tvOptionD.setText(xuand);
                        tvOptionD.setTextColor(Color.parseColor("#EB4242"));
                        ivOptionD.setImageResource(R.mipmap.new_hong_cha);
                        llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_hong_cha_bg);
                        llYuanD.setVisibility(View.GONE);
                        ivOptionD.setVisibility(View.VISIBLE);
                    } else {
                        llYuanD.setVisibility(View.VISIBLE);
                        ivOptionD.setVisibility(View.GONE);
                        llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    }
                }
            } else {
                llD.setVisibility(View.GONE);
            }
            // Option E: the same four cases as option A. An empty xuanE hides the row, as it does
            // for the other letters.
            if (!xuane.equals("")) {
                tvOptionE.setText(xuane);
                if (zdaan.contains("E")) {
                    if (mdaan.contains("E")) {
                        tvOptionE.setText(xuane);
                        ivOptionE.setImageResource(R.mipmap.new_dui_gou);
                        llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                        llYuanE.setVisibility(View.GONE);
                        ivOptionE.setVisibility(View.VISIBLE);
                    } else {
                        if (type.equals("1") || type.equals("3")) {
                            tvOptionE.setText(xuane);
                            ivOptionE.setImageResource(R.mipmap.new_wei_xuan);
                            llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                            llYuanE.setVisibility(View.GONE);
                            ivOptionE.setVisibility(View.VISIBLE);
                        } else if (type.equals("2")) {
                            tvOptionE.setText(xuane);
                            ivOptionE.setImageResource(R.mipmap.new_wei_xuan);
                            llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                            llYuanE.setVisibility(View.GONE);
                            ivOptionE.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (mdaan.contains("E")) {
                        tvOptionE.setText(xuane);
                        tvOptionE.setTextColor(Color.parseColor("#EB4242"));
                        ivOptionE.setImageResource(R.mipmap.new_hong_cha);
                        llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_hong_cha_bg);
                        llYuanE.setVisibility(View.GONE);
                        ivOptionE.setVisibility(View.VISIBLE);
                    } else {
                        llYuanE.setVisibility(View.VISIBLE);
                        ivOptionE.setVisibility(View.GONE);
                        llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    }
                }
            } else {
                llE.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Sets one of three sizes on 18 text views; the letter labels tvA to tvE are not resized.
     * getDimensionPixelSize already converts the dimension to pixels, so COMPLEX_UNIT_PX keeps
     * setTextSize from scaling it a second time. getContext() must be non-null, so this needs the
     * fragment to be attached.
     */
    public void setZiTiDaXiao(int ziTiDaXiao) {
        // 1 uses sp_16, 2 uses sp_18 and 3 uses sp_20. initData passes the parsed ziHaoType value.
        if (ziTiDaXiao == 1) {
            //小
            tvOptionA.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvOptionB.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvOptionC.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvOptionD.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvOptionE.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvDesc.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvDiJiTi.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvTotalNum.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvType.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvScore.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvTitle.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tv_da_an_jie_xi.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tv_zheng_que_da_an.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvDaAn.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tv_my_da_an_desc.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvMyDaAn.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tv_jie_xi_desc.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvJieXi.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
        } else if (ziTiDaXiao == 2) {
            //中
            tvOptionA.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            // Same 18 views, with sp_18.
            tvOptionB.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvOptionC.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvOptionD.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvOptionE.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvDesc.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvDiJiTi.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvTotalNum.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvType.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvScore.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvTitle.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tv_da_an_jie_xi.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tv_zheng_que_da_an.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvDaAn.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tv_my_da_an_desc.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvMyDaAn.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tv_jie_xi_desc.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvJieXi.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
        } else if (ziTiDaXiao == 3) {
            //大
            tvOptionA.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            // Same 18 views, with sp_20.
            tvOptionB.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvOptionC.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvOptionD.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvOptionE.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvDesc.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvDiJiTi.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvTotalNum.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvType.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvScore.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvTitle.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tv_da_an_jie_xi.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tv_zheng_que_da_an.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvDaAn.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tv_my_da_an_desc.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvMyDaAn.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tv_jie_xi_desc.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvJieXi.setTextSize(COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
        }
    }
}
