/*
 * Shows the user's collected questions one at a time, with the correct options already marked and
 * the analysis visible. Questions are fetched from the server in pages of ten and cached in
 * mapData under their 1-based number across the whole list. Every move, whether by the previous or
 * next buttons or by the answer-card popup, first calls moRenUI to reset the option views. It then
 * calls refreshData when the number is already cached, or initData to fetch the page that holds
 * it. tv_num's text is the only record of which number is shown, and the favourite button changes
 * only local state, adding un-favourited ids to strList. The back button and back key send those
 * ids in one batch through modifyShouCangType, which closes the page once the server accepts them.
 * The page also keeps a font-size choice in the "ziHaoType" preference and posts error reports
 * about the current question.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.ShouCangInfoBean;
import com.belrobex.belrobex.model.tiku.TiKuHomeBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.base.MyApplication;
import com.belrobex.belrobex.utils.CustomClickListener;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.tiku.CuoTiDaTiKaAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

/**
 * One onClick switch serves the buttons registered with this; previous and next use
 * CustomClickListener instead, doing their work in onSingleClick and leaving onFastClick empty.
 */
public class TiKuShouCangActivity extends BaseActivity implements View.OnClickListener {

    TextView tvA;
    LinearLayout ll_da_ti_ka_btn;
    LinearLayout llJiuCuo;
    ImageView iv_show_img_da_ti;
    TextView tv_total_num;
    TextView tv_num;
    LinearLayout llShouCangBtn;
    LinearLayout llXiaYiTi;
    LinearLayout llShangYiTi;
    LinearLayout llCancelShouCang;
    ImageView ivXiaoBtn;
    ImageView ivZhongBtn;
    ImageView ivDaBtn;
    LinearLayout llZiHaoSet;
    TextView tvB;
    TextView tvC;
    TextView tvD;
    TextView tvE;
    LinearLayout llYuanA;
    LinearLayout llYuanB;
    LinearLayout llYuanC;
    LinearLayout llYuanD;
    LinearLayout llYuanE;
    LinearLayout llBackBtn;
    TextView tvTabTitle;
    TextView tvTitle;
    TextView tvOptionA;
    TextView tvOptionB;
    TextView tvOptionC;
    LinearLayout ll_da_an_layout;
    TextView tvOptionD;
    TextView tvOptionE;
    TextView tv_jie_xi_desc;
    TextView tvDaAn;
    TextView tvJieXi;
    TextView tv_da_an_jie_xi;
    TextView tv_zheng_que_da_an;
    ImageView ivJieXiImg;
    LinearLayout llBottom;
    ImageView ivShouCang;
    TextView tvShouCang;
    TextView tvType;
    ImageView ivOptionA;
    ImageView ivOptionB;
    ImageView ivOptionC;
    ImageView ivOptionD;
    ImageView ivOptionE;
    LinearLayout llOptionA;
    LinearLayout llOptionB;
    LinearLayout llOptionC;
    LinearLayout llOptionD;
    LinearLayout llOptionE;


    /**
     * Raw Intent extras kept as strings. tiNum (the starting question number) and total (the
     * question count) must be decimal strings, because they are parsed with Integer.parseInt when
     * the view is built, when navigating and when the answer card opens.
     */
    String shiTiId = null;
    String openType = null;
    String vaule = null;
    String tiNum = null;
    String position = null;
    String total = null;

    /**
     * Cleared in initView and not read anywhere else in this class.
     */
    List<ShouCangInfoBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * The latest parsed page response; refreshData checks its code, and cancelShouCang2 saves it
     * as JSON under "shou_cang_data".
     */
    ShouCangInfoBean bean = null;

    int minType = 0;
    int maxType = 0;

    /**
     * Picture URL from fenxi_pic of the question on screen, opened full screen by tapping
     * iv_show_img_da_ti; empty when the question has none.
     */
    String showImgDaAn = "";

    int dataPosition = 0;

    /**
     * Answer picture URL, opened by tapping ivJieXiImg. It is set only when answer_pic is
     * non-empty, and the image view is hidden otherwise, so an older value cannot be opened.
     */
    String imgUrl = "";
    /**
     * Type code and id of the question on screen; questions_id is the id sent with an error
     * report.
     */
    String type = "";
    String questions_id = "";

    /**
     * Loading dialog from the latest initData call, dismissed on response, on error and in
     * onDestroy.
     */
    Dialog dialog = null;

    /**
     * The page number last computed by initData; the response callback reads this field to turn
     * list indexes into question numbers.
     */
    int page = 1;
    /**
     * Gets one entry for every initData call, including repeats of the same page; cleared in
     * initView.
     */
    List<Integer> pageList = new ArrayList<>();
    /**
     * Cache keyed by 1-based question number across all pages, for example the fifth entry of page
     * 3 is stored under (3 - 1) * 10 + 4 + 1 = 25.
     */
    Map<Integer, ShouCangInfoBean.DataBean> mapData = new HashMap<Integer, ShouCangInfoBean.DataBean>();

    /**
     * The entry on screen. It is the same object held in mapData, so a favourite flag changed by
     * cancelShouCang2 is still there when the user comes back to it.
     */
    ShouCangInfoBean.DataBean currentQuestion = null;

    int currKey;
    int currNum;

    /**
     * 0 while the font-size panel is hidden and 1 while it is shown. It is toggled by the
     * font-size button and set back to 0 whenever the panel is closed.
     */
    int ziHaoLayoutDesc = 0;

    String submit_onclick_position = "0";

    /**
     * Ids of questions un-favourited on this page and not yet sent to the server; favouriting a
     * question again removes its id.
     */
    List<String> strList = new ArrayList<>();

    /**
     * Reused builder for the comma-joined id list sent by modifyShouCangType; onBackPressed also
     * checks whether it is empty.
     */
    StringBuilder sb = new StringBuilder();


    PopupWindow goodsSpecDaTiKaPop;
    private PopupWindow goodsSpecPopJiuCuo;
    /**
     * Error category "1" to "4" chosen in the report popup; it goes back to "1" each time the
     * popup opens.
     */
    String typeJiuCuo = "1";

    /**
     * The same layout is also inflated again as the anchor view for both popups.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_ti_ku_shou_cang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        // Dismissing here closes a still-visible loading dialog when the page closes while a
        // request is running.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // The lists are cleared first, so a repeated call to initView starts from empty lists.
        dataBeanList.clear();
        strList.clear();
        pageList.clear();
        tvA = findViewById(R.id.tv_a);
        ll_da_ti_ka_btn = findViewById(R.id.ll_da_ti_ka_btn);
        llJiuCuo = findViewById(R.id.ll_jiu_cuo);//纠错
        iv_show_img_da_ti = findViewById(R.id.iv_show_img_da_ti);//显示大题图片
        tv_total_num = findViewById(R.id.tv_total_num);
        tv_num = findViewById(R.id.tv_num);
        llShouCangBtn = findViewById(R.id.ll_shou_cang_btn);//收藏按钮
        llXiaYiTi = findViewById(R.id.ll_xia_yi_ti);//下一题按钮
        llShangYiTi = findViewById(R.id.ll_shang_yi_ti);//上一题按钮
        llCancelShouCang = findViewById(R.id.ll_cancel_shou_cang);//更改字号
        ivXiaoBtn = findViewById(R.id.iv_xiao_btn);//小号字体
        ivZhongBtn = findViewById(R.id.iv_zhong_btn);//中号字体
        ivDaBtn = findViewById(R.id.iv_da_btn);//大号字体
        llZiHaoSet = findViewById(R.id.ll_zi_hao_set);//字号切换按钮
        llYuanA = findViewById(R.id.ll_yuan_a);//圆形背景
        tvB = findViewById(R.id.tv_b);//选项
        llYuanB = findViewById(R.id.ll_yuan_b);//圆形背景
        tvC = findViewById(R.id.tv_c);//选项
        llYuanC = findViewById(R.id.ll_yuan_c);//圆形背景
        tvD = findViewById(R.id.tv_d);//选项
        llYuanD = findViewById(R.id.ll_yuan_d);//圆形背景
        tvE = findViewById(R.id.tv_e);//选项
        llYuanE = findViewById(R.id.ll_yuan_e);//圆形背景
        llBackBtn = findViewById(R.id.ll_back_btn);//返回按钮
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvTitle = findViewById(R.id.tv_title);//标题文字
        tvOptionA = findViewById(R.id.tv_option_a);//选项内容
        tvOptionB = findViewById(R.id.tv_option_b);
        tvOptionC = findViewById(R.id.tv_option_c);
        ll_da_an_layout = findViewById(R.id.ll_da_an_layout);
        tvOptionD = findViewById(R.id.tv_option_d);
        tvOptionE = findViewById(R.id.tv_option_e);
        tv_jie_xi_desc = findViewById(R.id.tv_jie_xi_desc);

        // The font-size button (id ll_cancel_shou_cang, with the existing comment describing it as
        // the font-size control) is forced visible on this page.
        llCancelShouCang.setVisibility(View.VISIBLE);

        tvDaAn = findViewById(R.id.tv_da_an);
        tvJieXi = findViewById(R.id.tv_jie_xi);
        tv_da_an_jie_xi = findViewById(R.id.tv_da_an_jie_xi);
        tv_zheng_que_da_an = findViewById(R.id.tv_zheng_que_da_an);
        ivJieXiImg = findViewById(R.id.iv_jie_xi_img);
        llBottom = findViewById(R.id.ll_bottom);//收藏、我要纠错 布局
        ivShouCang = findViewById(R.id.iv_shou_cang);//收藏图标
        tvShouCang = findViewById(R.id.tv_shou_cang);//收藏文字
        tvType = findViewById(R.id.tv_type);//题类型

        ivOptionA = findViewById(R.id.iv_option_a);//选项图标
        ivOptionB = findViewById(R.id.iv_option_b);
        ivOptionC = findViewById(R.id.iv_option_c);
        ivOptionD = findViewById(R.id.iv_option_d);
        ivOptionE = findViewById(R.id.iv_option_e);
        llOptionA = findViewById(R.id.ll_a);//选项布局
        llOptionB = findViewById(R.id.ll_b);
        llOptionC = findViewById(R.id.ll_c);
        llOptionD = findViewById(R.id.ll_d);
        llOptionE = findViewById(R.id.ll_e);

        ivOptionB = findViewById(R.id.iv_option_b);//选项
        ivOptionC = findViewById(R.id.iv_option_c);
        ivOptionD = findViewById(R.id.iv_option_d);
        ivOptionE = findViewById(R.id.iv_option_e);
        tvTabTitle = findViewById(R.id.tv_tab_title);


        tvTabTitle.setText("我的收藏");
        // The extras are read before any listener is set. tiNum is parsed further down whether or
        // not vaule is present, so a missing tiNum fails there.
        shiTiId = getIntent().getStringExtra("shiTiId");
        openType = getIntent().getStringExtra("openType");
        vaule = getIntent().getStringExtra("vaule");
        tiNum = getIntent().getStringExtra("tiNum");
        position = getIntent().getStringExtra("position");
        total = getIntent().getStringExtra("total");
        // vaule is only checked for null. When it is present, the first request loads the page
        // that holds question tiNum.
        if (vaule != null) {//初始化数据
            initData(tiNum);
        } else {
            PrettyBoy.showShortToastCenter(this, "参数为空");
        }
        llJiuCuo.setOnClickListener(this);
        llBackBtn.setOnClickListener(this);//返回按钮
        tvOptionA.setOnClickListener(this);
        tvOptionB.setOnClickListener(this);
        tvOptionC.setOnClickListener(this);
        tvOptionD.setOnClickListener(this);
        tvOptionE.setOnClickListener(this);
        ivJieXiImg.setOnClickListener(this);
        llBottom.setOnClickListener(this);
        ivDaBtn.setOnClickListener(this);
        ivZhongBtn.setOnClickListener(this);
        ivXiaoBtn.setOnClickListener(this);
        ll_da_ti_ka_btn.setOnClickListener(this);
        llCancelShouCang.setOnClickListener(this);
        llShouCangBtn.setOnClickListener(this);
        //上一题
        llShangYiTi.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // tv_num's text is the current position. For example, with "7" shown, key 6 is
                // looked up; if it is missing, initData("6") fetches page 1, and tv_num becomes
                // "6" at once, before any response.
                String shuliang = tv_num.getText().toString().trim();
                if (shuliang.equals("1")) {
                    PrettyBoy.showShortToastCenter(TiKuShouCangActivity.this, "已是第一道题");
                } else {
                    // The render code only adds the tick styling and hides empty options; it never
                    // undoes them. This reset must run before the next question is drawn, or the
                    // previous question's marks remain.
                    moRenUI();
                    if (mapData.get(Integer.parseInt(shuliang) - 1) != null) {
                        refreshData(Integer.parseInt(shuliang) - 1);
                    } else {
                        initData(String.valueOf(Integer.parseInt(shuliang) - 1));
                    }
                    tv_num.setText((Integer.parseInt(shuliang) - 1) + "");
                }
            }

            @Override
            protected void onFastClick() {

            }
        });

        //下一题
        llXiaYiTi.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                String shuliang = tv_num.getText().toString().trim();
                // The last-question check compares text, so tv_num must hold the same decimal form
                // as the total extra; with total "25", pressing next on "25" only shows a toast.
                if (shuliang.equals(total)) {
                    PrettyBoy.showShortToastCenter(TiKuShouCangActivity.this, "已是最后一道题");
                } else {
                    moRenUI();
                    // Same path as previous, one step forward. For example, from "10" key 11 is
                    // not cached yet, so initData("11") fetches page (11 - 1) / 10 + 1 = 2.
                    if (mapData.get(Integer.parseInt(shuliang) + 1) != null) {
                        refreshData(Integer.parseInt(shuliang) + 1);
                    } else {
                        initData(String.valueOf(Integer.parseInt(shuliang) + 1));
                    }
                    tv_num.setText((Integer.parseInt(shuliang) + 1) + "");
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
        //一共显示多少条
        tv_total_num.setText(" / " + total);
        //现在是第几条
        tv_num.setText(Integer.parseInt(tiNum) + "");

        //图片放大显示
        iv_show_img_da_ti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question picture opens in ShowOriginPicActivity through the "imgUrl" extra,
                // with a zoom-in enter animation and no exit animation.
                Intent intent = new Intent(TiKuShouCangActivity.this, ShowOriginPicActivity.class);
                intent.putExtra("imgUrl",showImgDaAn);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_zoom_open,0);
            }
        });


    }


    private void initData(String shuliangStr) {
        //计算出页码
        page = (Integer.parseInt(shuliangStr) - 1) / 10 + 1;
        pageList.add(page);

        // The dialog cannot be cancelled, by back or by touching outside, which blocks input until
        // the request ends.
        dialog = DialogUIUtils.showLoading(TiKuShouCangActivity.this, "加载中...",
                false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // The saved token goes in the header with a "Bearer-" prefix, the same form used by every
        // request in this class.
        String token = PrettyBoy.getString(this, "token", null);
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("pagesize", "10");
        OkHttpUtils
                .post()
                .url(URL.collection_question_list)
                .params(params)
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
                    public void onResponse(String result, int status) {
                        Log.e("chen", "详情————" + result);
                        // The loading dialog is created non-cancelable, so this response and
                        // onError are the only places it is closed while the page stays open.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The code is read as a string first. Any value other than "1" is parsed
                        // into TiKuHomeBean only to toast its message, and a body that is not JSON
                        // ends the callback after printing the stack trace.
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                TiKuHomeBean bean = new Gson().fromJson(result, TiKuHomeBean.class);
                                PrettyBoy.showShortToastCenter(TiKuShouCangActivity.this, bean.getMessage());
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // bean is replaced by the newest page. Entries from earlier pages remain
                        // in mapData, so refreshData can still show them.
                        bean = new Gson().fromJson(result, ShouCangInfoBean.class);
                        if (bean.getCode() == 1) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                // List index i becomes question number (page - 1) * 10 + i + 1; on
                                // page 2, index 0 is stored as 11 and index 9 as 20.
                                mapData.put((((page - 1) * 10) + i + 1), bean.getData().get(i));
                            }
                            // The page must hold an entry for the requested number, because the
                            // code below uses currentQuestion without a null check.
                            currentQuestion = mapData.get(Integer.parseInt(shuliangStr));

                            // fenxi_pic must be non-null; an empty string means the question has
                            // no picture.
                            if (!currentQuestion.getFenxi_pic().equals("")) {//当题含有图片
                                showImgDaAn = currentQuestion.getFenxi_pic();
                            } else {
                                showImgDaAn= "";
                            }
                            // Type codes "1" to "3" show the answer layout with their label. Code
                            // "4" hides it and later puts the answer itself in the explanation
                            // slot. Any other code leaves the label and layout as the previous
                            // question left them.
                            type = currentQuestion.getType();
                            questions_id = currentQuestion.getId();
                            if (type.equals("1")) {
                                ll_da_an_layout.setVisibility(View.VISIBLE);
                                tvType.setText("单项选择题");
                            } else if (type.equals("2")) {
                                ll_da_an_layout.setVisibility(View.VISIBLE);
                                tvType.setText("多项选择题");
                            } else if (type.equals("3")) {
                                ll_da_an_layout.setVisibility(View.VISIBLE);
                                tvType.setText("判断题");
                            } else if (type.equals("4")) {
                                tvType.setText("简答题");
                                ll_da_an_layout.setVisibility(View.GONE);
                            }
                            if (showImgDaAn != null&&!showImgDaAn.equals("")) {//当题含有图片时显示
                                iv_show_img_da_ti.setVisibility(View.VISIBLE);
                                Glide.with(TiKuShouCangActivity.this).load(showImgDaAn).into(iv_show_img_da_ti);
                            } else {
                                showImgDaAn= "";
                                iv_show_img_da_ti.setVisibility(View.GONE);
                            }
                            //标题
                            tvTitle.setText(currentQuestion.getTitle());
                            //答案
                            String answer_str = currentQuestion.getAnswer_str();
                            // 选项a
                            if (!currentQuestion.getOption_a().equals("")) {
                                tvOptionA.setText(currentQuestion.getOption_a());
                                if (answer_str.contains("A")) {//选项正确答案
                                    //覆盖掉选项a
                                    tvOptionA.setText(currentQuestion.getOption_a());
                                    ivOptionA.setImageResource(R.mipmap.new_dui_gou);
                                    llOptionA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                                    llYuanA.setVisibility(View.GONE);
                                    ivOptionA.setVisibility(View.VISIBLE);
                                } else {
                                    llYuanA.setVisibility(View.VISIBLE);
                                    ivOptionA.setVisibility(View.GONE);
                                }
                            } else {

                                // An empty option stays hidden until moRenUI makes it visible
                                // again before the next question.
                                llOptionA.setVisibility(View.GONE);
                            }
                            // 选项b
                            if (!currentQuestion.getOption_b().equals("")) {
                                tvOptionB.setText(currentQuestion.getOption_b());
                                if (answer_str.contains("B")) {//选项正确答案
                                    //覆盖掉选项b
                                    tvOptionB.setText(currentQuestion.getOption_b());
                                    ivOptionB.setImageResource(R.mipmap.new_dui_gou);
                                    llOptionB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                                    llYuanB.setVisibility(View.GONE);
                                    ivOptionB.setVisibility(View.VISIBLE);
                                } else {
                                    llYuanB.setVisibility(View.VISIBLE);
                                    ivOptionB.setVisibility(View.GONE);
                                }
                            } else {

                                llOptionB.setVisibility(View.GONE);
                            }
                            // 选项c
                            if (!currentQuestion.getOption_c().equals("")) {
                                tvOptionC.setText(currentQuestion.getOption_c());
                                if (answer_str.contains("C")) {//选项正确答案
                                    //覆盖掉选项c
                                    tvOptionC.setText(currentQuestion.getOption_c());
                                    ivOptionC.setImageResource(R.mipmap.new_dui_gou);
                                    llOptionC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                                    llYuanC.setVisibility(View.GONE);
                                    ivOptionC.setVisibility(View.VISIBLE);
                                } else {
                                    llYuanC.setVisibility(View.VISIBLE);
                                    ivOptionC.setVisibility(View.GONE);
                                }
                            } else {

                                llOptionC.setVisibility(View.GONE);
                            }
                            // 选项d
                            if (!currentQuestion.getOption_d().equals("")) {
                                tvOptionD.setText(currentQuestion.getOption_d());
                                if (answer_str.contains("D")) {//选项正确答案
                                    //覆盖掉选项d
                                    tvOptionD.setText(currentQuestion.getOption_d());
                                    ivOptionD.setImageResource(R.mipmap.new_dui_gou);
                                    llOptionD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                                    llYuanD.setVisibility(View.GONE);
                                    ivOptionD.setVisibility(View.VISIBLE);
                                } else {
                                    llYuanD.setVisibility(View.VISIBLE);
                                    ivOptionD.setVisibility(View.GONE);
                                }
                            } else {
                                llOptionD.setVisibility(View.GONE);
                            }
                            // 选项e
                            if (!currentQuestion.getOption_e().equals("")) {
                                tvOptionE.setText(currentQuestion.getOption_e());
                                if (answer_str.contains("E")) {//选项正确答案
                                    //覆盖掉选项e
                                    tvOptionE.setText(currentQuestion.getOption_e());
                                    ivOptionE.setImageResource(R.mipmap.new_dui_gou);
                                    llOptionE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                                    llYuanE.setVisibility(View.GONE);
                                    ivOptionE.setVisibility(View.VISIBLE);
                                } else {
                                    llYuanE.setVisibility(View.VISIBLE);
                                    ivOptionE.setVisibility(View.GONE);
                                }
                            } else {

                                llOptionE.setVisibility(View.GONE);
                            }

                            // The raw answer string is always shown in tvDaAn, whatever the type.
                            tvDaAn.setText(currentQuestion.getAnswer_str());
                            // For type "4" the explanation area is labelled as the answer and
                            // shows answer_str; every other type shows the analysis text.
                            if (type.equals("4")) {
                                tv_jie_xi_desc.setText("答案");
                                tvJieXi.setText(currentQuestion.getAnswer_str());
                            } else {
                                tv_jie_xi_desc.setText("解析");
                                tvJieXi.setText(currentQuestion.getAnalysis());
                            }
                            // When answer_pic is empty, the image is hidden and imgUrl keeps its
                            // older value, which cannot be opened because the view is gone.
                            if (!currentQuestion.getAnswer_pic().equals("")) {
                                ivJieXiImg.setVisibility(View.VISIBLE);
                                imgUrl = currentQuestion.getAnswer_pic();
                                Glide.with(TiKuShouCangActivity.this).load(currentQuestion.getAnswer_pic()).into(ivJieXiImg);
                            } else {
                                ivJieXiImg.setVisibility(View.GONE);
                            }
                            // Only an is_collection of 1 counts as favourited; any other value
                            // shows the plain icon and grey text.
                            if (currentQuestion.getIs_collection() == 1) {//赋值是否收藏
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                                tvShouCang.setTextColor(Color.parseColor("#425DEB"));
                                tvShouCang.setText("已收藏");
                            } else {
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                                tvShouCang.setTextColor(Color.parseColor("#666666"));
                                tvShouCang.setText("收藏");
                            }
                        }

                    }
                });
        // Font sizes are applied right after the request is queued, not when it returns. The
        // stored "ziHaoType" defaults to "1", and values other than 1 to 3 leave the sizes
        // unchanged.
        setZiTiDaXiao(Integer.parseInt(PrettyBoy.getString(this, "ziHaoType", "1")));


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opening the error report also closes the font-size panel and resets its flag.
            case R.id.ll_jiu_cuo://纠错
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                jiu_cuo_pop();
                break;
            case R.id.ll_back_btn://返回按钮
                // With pending un-favourited ids, the page closes only after the batch request
                // succeeds; with none it closes at once.
                if (strList.size() > 0) {//有取消收藏的条目就先提交
                    modifyShouCangType();
                } else {
                    finish();
                }
                break;
            case R.id.ll_shou_cang_btn:
                // Only flips the favourite state locally; nothing is sent until the page is left.
                cancelShouCang2(submit_onclick_position);
                break;
            // Each size button highlights its own icon, hides the panel, overwrites the stored
            // "ziHaoType" and applies the new sizes at once.
            case R.id.iv_xiao_btn://小
                ifSelectZiHao("1");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(this, "ziHaoType");
                PrettyBoy.saveString(this, "ziHaoType", "1");
                setZiTiDaXiao(1);
                break;
            case R.id.iv_zhong_btn://中
                ifSelectZiHao("2");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(this, "ziHaoType");
                PrettyBoy.saveString(this, "ziHaoType", "2");
                setZiTiDaXiao(2);
                break;
            case R.id.iv_da_btn://大
                ifSelectZiHao("3");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(this, "ziHaoType");
                PrettyBoy.saveString(this, "ziHaoType", "3");
                setZiTiDaXiao(3);
                break;
            // Shows or hides the panel, then highlights the icon that matches the stored size.
            case R.id.ll_cancel_shou_cang://字号变化
                if (ziHaoLayoutDesc == 0) {
                    ziHaoLayoutDesc = 1;
                    llZiHaoSet.setVisibility(View.VISIBLE);
                } else {
                    ziHaoLayoutDesc = 0;
                    llZiHaoSet.setVisibility(View.GONE);
                }
                ifSelectZiHao(PrettyBoy.getString(this, "ziHaoType", "1"));
                break;
            case R.id.iv_jie_xi_img://解析图片放大
                Intent intent = new Intent(TiKuShouCangActivity.this, ShowOriginPicActivity.class);
                intent.putExtra("imgUrl", imgUrl);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_zoom_open, 0);
                break;
            case R.id.ll_da_ti_ka_btn:
                // The answer card opens on the number in tv_num.
                setDaTiKaPop(tv_num.getText().toString().trim());
                break;
            default:
                break;
        }
    }


    private void cancelShouCang() {
    }

    /*
     * 切换当前题目的收藏状态，取消收藏的题目记入strList
     *
     * */
    private void cancelShouCang2(String position) {
        // Before the first response arrives there is no current question, so a tap does nothing.
        if (currentQuestion == null) {
            return;
        }
        // Un-favouriting queues the id for the batch request, and favouriting again removes it.
        // Toggling twice therefore leaves the list as it was.
        if (currentQuestion.getIs_collection() == 1) {//红心变灰心
            strList.add(currentQuestion.getId());
            currentQuestion.setIs_collection(0);
            ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
            tvShouCang.setTextColor(Color.parseColor("#666666"));
            tvShouCang.setText("收藏");
        } else {//灰心变红心
            // List.remove(Object) removes one matching id by equals; when the id is not in the
            // list, nothing changes.
            strList.remove(currentQuestion.getId());
            currentQuestion.setIs_collection(1);
            ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
            tvShouCang.setTextColor(Color.parseColor("#425DEB"));
            tvShouCang.setText("已收藏");
        }

        // After each toggle the latest page response is saved as JSON. An entry from that page
        // carries the changed flag because the cached entry is the same object as the one in
        // bean's list.
        PrettyBoy.remove(this, "shou_cang_data");
        PrettyBoy.saveString(this, "shou_cang_data", new Gson().toJson(bean));
    }

    /**
     * @param vaule 字号大小值
     */
    public void setZiTiDaXiao(int vaule) {
        // Levels 1, 2 and 3 use the dimensions sp_16, sp_18 and sp_20 on the same twelve text
        // views. getDimensionPixelSize already converts them to pixels, so they are set with
        // COMPLEX_UNIT_PX to avoid scaling them twice.
        if (vaule == 1) {
            //小
            tvOptionA.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvOptionB.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvOptionC.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvOptionD.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvOptionE.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvType.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tv_da_an_jie_xi.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tv_zheng_que_da_an.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvDaAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvJieXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
            tv_jie_xi_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
        } else if (vaule == 2) {
            //中
            tvOptionA.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvOptionB.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvOptionC.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvOptionD.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvOptionE.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvType.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tv_da_an_jie_xi.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tv_zheng_que_da_an.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvDaAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tvJieXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
            tv_jie_xi_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
        } else if (vaule == 3) {
            //大
            tvOptionA.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvOptionB.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvOptionC.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvOptionD.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvOptionE.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvType.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tv_da_an_jie_xi.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tv_zheng_que_da_an.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvDaAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvJieXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
            tv_jie_xi_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
        }
    }


    /**
     * 打开答题卡
     */
    private void setDaTiKaPop(String currShuLiang) {
        // A new popup and view tree are built on every open; the field holds only the latest one.
        View view1 = LayoutInflater.from(this).inflate(R.layout.pop_select_cuo_ti_da_ti_ka, null);
        goodsSpecDaTiKaPop = new PopupWindow(view1);
        goodsSpecDaTiKaPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置宽度
        goodsSpecDaTiKaPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置高度
        goodsSpecDaTiKaPop.setAnimationStyle(R.style.popwin_anim_style);// 设置动画效果
        goodsSpecDaTiKaPop.setFocusable(true); // 设置PopupWindow可获得焦点

        RecyclerView ti_hao_recyView = view1.findViewById(R.id.ti_hao_recyView);
        LinearLayout ll_cancel_btn = view1.findViewById(R.id.ll_cancel_btn);

        // The adapter gets the current question as a zero-based index plus the total count, for
        // example "14" becomes index 13, and the grid shows six numbers per row.
        CuoTiDaTiKaAdapter adapter = new CuoTiDaTiKaAdapter(this, Integer.parseInt(currShuLiang) - 1, Integer.parseInt(total));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        ti_hao_recyView.setLayoutManager(gridLayoutManager);
        ti_hao_recyView.setAdapter(adapter);
        // Called right after setAdapter, before any layout. Both visible positions are then
        // RecyclerView.NO_POSITION (-1), so MoveToPosition takes its scrollToPosition branch.
        MoveToPosition(gridLayoutManager, ti_hao_recyView, Integer.parseInt(currShuLiang) - 1);

        adapter.setOnClickListener(new CuoTiDaTiKaAdapter.OnClickListener() {
            @Override
            public void setOnInfoClickListener(int position) {
                moRenUI();
                if (mapData.get(position + 1) != null) {
                    refreshData(position + 1);
                } else {
                    initData(String.valueOf(position + 1));
                }
                tv_num.setText((position + 1) + "");
                goodsSpecDaTiKaPop.dismiss();
            }
        });

        ll_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecDaTiKaPop.dismiss();
            }
        });

        // The activity window is dimmed to 0.7 while the card is open, and the dismiss listener
        // sets it back to 1.
        setBackgroundAlpha(0.7f);

        // 设置PopupWindow退出监听
        goodsSpecDaTiKaPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecDaTiKaPop.dismiss();
            }
        });
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_ti_ku_shou_cang, null);
        // A background drawable together with outside touch lets a tap outside the card dismiss
        // it.
        goodsSpecDaTiKaPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecDaTiKaPop.setOutsideTouchable(true);
        goodsSpecDaTiKaPop.showAtLocation(parent, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
    }


    private void ifSelectZiHao(String type) {
        // Only "1", "2" and "3" change the icons; any other value leaves all three as they were.
        if (type.equals("1")) {//小
            ivXiaoBtn.setImageResource(R.mipmap.zi_ti_da_xiao_yes_icon);
            ivZhongBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivDaBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
        } else if (type.equals("2")) {
            ivXiaoBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivZhongBtn.setImageResource(R.mipmap.zi_ti_da_xiao_yes_icon);
            ivDaBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
        } else if (type.equals("3")) {
            ivXiaoBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivZhongBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivDaBtn.setImageResource(R.mipmap.zi_ti_da_xiao_yes_icon);
        }
    }

    /**
     * keypage is a question number used as a key in mapData, not a page number; every caller
     * checks that the key exists first. The steps match initData's response handler without the
     * network call.
     */
    public void refreshData(int keypage) {
        currentQuestion = mapData.get(keypage);
        // bean is the latest page response, not necessarily the one this entry came from; this
        // check only needs some earlier response with code 1.
        if (bean.getCode() == 1) {

            type = currentQuestion.getType();

            if (!currentQuestion.getFenxi_pic().equals("")) {//当题含有图片
                showImgDaAn = currentQuestion.getFenxi_pic();
            } else {
                showImgDaAn= "";
            }
            questions_id = currentQuestion.getId();
            if (type.equals("1")) {
                ll_da_an_layout.setVisibility(View.VISIBLE);
                tvType.setText("单项选择题");
            } else if (type.equals("2")) {
                ll_da_an_layout.setVisibility(View.VISIBLE);
                tvType.setText("多项选择题");
            } else if (type.equals("3")) {
                ll_da_an_layout.setVisibility(View.VISIBLE);
                tvType.setText("判断题");
            } else if (type.equals("4")) {
                tvType.setText("简答题");
                ll_da_an_layout.setVisibility(View.GONE);
            }
            if (showImgDaAn != null&&!showImgDaAn.equals("")) {//当题含有图片时显示
                iv_show_img_da_ti.setVisibility(View.VISIBLE);
                Glide.with(TiKuShouCangActivity.this).load(showImgDaAn).into(iv_show_img_da_ti);
            } else {
                showImgDaAn= "";
                iv_show_img_da_ti.setVisibility(View.GONE);
            }
            //标题
            tvTitle.setText(currentQuestion.getTitle());
            //答案
            String answer_str = currentQuestion.getAnswer_str();
            // 选项a
            if (!currentQuestion.getOption_a().equals("")) {
                tvOptionA.setText(currentQuestion.getOption_a());
                if (answer_str.contains("A")) {//选项正确答案
                    //覆盖掉选项a
                    tvOptionA.setText(currentQuestion.getOption_a());
                    ivOptionA.setImageResource(R.mipmap.new_dui_gou);
                    llOptionA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    llYuanA.setVisibility(View.GONE);
                    ivOptionA.setVisibility(View.VISIBLE);
                } else {
                    llYuanA.setVisibility(View.VISIBLE);
                    ivOptionA.setVisibility(View.GONE);
                }
            } else {

                llOptionA.setVisibility(View.GONE);
            }
            // 选项b
            if (!currentQuestion.getOption_b().equals("")) {
                tvOptionB.setText(currentQuestion.getOption_b());
                if (answer_str.contains("B")) {//选项正确答案
                    //覆盖掉选项b
                    tvOptionB.setText(currentQuestion.getOption_b());
                    ivOptionB.setImageResource(R.mipmap.new_dui_gou);
                    llOptionB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    llYuanB.setVisibility(View.GONE);
                    ivOptionB.setVisibility(View.VISIBLE);
                } else {
                    llYuanB.setVisibility(View.VISIBLE);
                    ivOptionB.setVisibility(View.GONE);
                }
            } else {

                llOptionB.setVisibility(View.GONE);
            }
            // 选项c
            if (!currentQuestion.getOption_c().equals("")) {
                tvOptionC.setText(currentQuestion.getOption_c());
                if (answer_str.contains("C")) {//选项正确答案
                    //覆盖掉选项c
                    tvOptionC.setText(currentQuestion.getOption_c());
                    ivOptionC.setImageResource(R.mipmap.new_dui_gou);
                    llOptionC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    llYuanC.setVisibility(View.GONE);
                    ivOptionC.setVisibility(View.VISIBLE);
                } else {
                    llYuanC.setVisibility(View.VISIBLE);
                    ivOptionC.setVisibility(View.GONE);
                }
            } else {

                llOptionC.setVisibility(View.GONE);
            }
            // 选项d
            if (!currentQuestion.getOption_d().equals("")) {
                tvOptionD.setText(currentQuestion.getOption_d());
                if (answer_str.contains("D")) {//选项正确答案
                    //覆盖掉选项d
                    tvOptionD.setText(currentQuestion.getOption_d());
                    ivOptionD.setImageResource(R.mipmap.new_dui_gou);
                    llOptionD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    llYuanD.setVisibility(View.GONE);
                    ivOptionD.setVisibility(View.VISIBLE);
                } else {
                    llYuanD.setVisibility(View.VISIBLE);
                    ivOptionD.setVisibility(View.GONE);
                }
            } else {
                llOptionD.setVisibility(View.GONE);
            }
            // 选项e
            if (!currentQuestion.getOption_e().equals("")) {
                tvOptionE.setText(currentQuestion.getOption_e());
                if (answer_str.contains("E")) {//选项正确答案
                    //覆盖掉选项e
                    tvOptionE.setText(currentQuestion.getOption_e());
                    ivOptionE.setImageResource(R.mipmap.new_dui_gou);
                    llOptionE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    llYuanE.setVisibility(View.GONE);
                    ivOptionE.setVisibility(View.VISIBLE);
                } else {
                    llYuanE.setVisibility(View.VISIBLE);
                    ivOptionE.setVisibility(View.GONE);
                }
            } else {

                llOptionE.setVisibility(View.GONE);
            }

            tvDaAn.setText(currentQuestion.getAnswer_str());
            if (type.equals("4")) {
                tv_jie_xi_desc.setText("答案");
                tvJieXi.setText(currentQuestion.getAnswer_str());
            } else {
                tv_jie_xi_desc.setText("解析");
                tvJieXi.setText(currentQuestion.getAnalysis());
            }
            if (!currentQuestion.getAnswer_pic().equals("")) {
                ivJieXiImg.setVisibility(View.VISIBLE);
                imgUrl = currentQuestion.getAnswer_pic();
                Glide.with(TiKuShouCangActivity.this).load(currentQuestion.getAnswer_pic()).into(ivJieXiImg);
            } else {
                ivJieXiImg.setVisibility(View.GONE);
            }
            if (currentQuestion.getIs_collection() == 1) {//赋值是否收藏
                ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                tvShouCang.setTextColor(Color.parseColor("#425DEB"));
                tvShouCang.setText("已收藏");
            } else {
                ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                tvShouCang.setTextColor(Color.parseColor("#666666"));
                tvShouCang.setText("收藏");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /*
     * 提交批量取消收藏，成功后关闭页面
     *
     * */
    private void modifyShouCangType() {
        //判断收藏的集合里面是否为空的
        if (strList.size() <= 0) {
            // With nothing to send, the page closes without a request.
            finish();
            return;
        }
        // Ids are joined with a trailing comma, e.g. ["12", "34"] becomes "12,34,". sb is a field
        // and is cleared first.
        sb.setLength(0);
        for (int i = 0; i < strList.size(); i++) {
            sb.append(strList.get(i) + ",");
        }
        //批量取消收藏
        String token = PrettyBoy.getString(this, "token", null);
        Map<String, String> params = new HashMap<String, String>();
        params.put("questions_id", sb.toString());
        OkHttpUtils.post()
                .url(URL.batch_cancel_collection)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String result, int id) {
                        // Only onResponse is overridden here, so the page closes only after a body
                        // with code "1". Any other code toasts the server's message and keeps the
                        // page open.
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(TiKuShouCangActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Once the batch is accepted, the JSON saved by cancelShouCang2 is removed
                        // before closing.
                        PrettyBoy.remove(TiKuShouCangActivity.this, "shou_cang_data");
                        Log.e("chen", "批量取消收藏————" + result);
                        finish();
                    }
                });
    }

    /*
     * 所有的选项变成默认的状态
     *
     * */
    public void moRenUI() {
        //选项a
        llYuanA.setVisibility(View.VISIBLE);
        // Every option returns to its default look: shown, plain background, circle visible and
        // tick hidden. This undoes what the previous question's render left behind.
        ivOptionA.setVisibility(View.GONE);
        llOptionA.setVisibility(View.VISIBLE);
        llOptionA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
        //选项b
        llYuanB.setVisibility(View.VISIBLE);
        ivOptionB.setVisibility(View.GONE);
        llOptionB.setVisibility(View.VISIBLE);
        llOptionB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
        //选项c
        llYuanC.setVisibility(View.VISIBLE);
        ivOptionC.setVisibility(View.GONE);
        llOptionC.setVisibility(View.VISIBLE);
        llOptionC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
        //选项d
        llYuanD.setVisibility(View.VISIBLE);
        ivOptionD.setVisibility(View.GONE);
        llOptionD.setVisibility(View.VISIBLE);
        llOptionD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
        //选项e
        llYuanE.setVisibility(View.VISIBLE);
        ivOptionE.setVisibility(View.GONE);
        llOptionE.setVisibility(View.VISIBLE);
        llOptionE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
    }

    /*
     * 用户纠错
     *
     *
     * */
    public void jiu_cuo_pop() {
        // The report popup is rebuilt each time, fills the screen and is shown centred.
        View view1 = LayoutInflater.from(this).inflate(R.layout.pop_jiu_cuo, null);
        goodsSpecPopJiuCuo = new PopupWindow(view1);
        goodsSpecPopJiuCuo.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置宽度
        goodsSpecPopJiuCuo.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置高度
        goodsSpecPopJiuCuo.setAnimationStyle(R.style.popwin_anim_style);// 设置动画效果
        goodsSpecPopJiuCuo.setFocusable(true); // 设置PopupWindow可获得焦点

        LinearLayout llCancel = view1.findViewById(R.id.ll_cancel);
        LinearLayout llSubmit = view1.findViewById(R.id.ll_submit);
        LinearLayout llType01 = view1.findViewById(R.id.ll_type_01);
        LinearLayout llType02 = view1.findViewById(R.id.ll_type_02);
        LinearLayout llType03 = view1.findViewById(R.id.ll_type_03);
        LinearLayout llType04 = view1.findViewById(R.id.ll_type_04);
        EditText et_text = view1.findViewById(R.id.et_text);

        ImageView iv_type_01 = view1.findViewById(R.id.iv_type_01);
        ImageView iv_type_02 = view1.findViewById(R.id.iv_type_02);
        ImageView iv_type_03 = view1.findViewById(R.id.iv_type_03);
        ImageView iv_type_04 = view1.findViewById(R.id.iv_type_04);

        // Each opening starts with empty text and category "1".
        et_text.setText("");
        typeJiuCuo = "1";
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over 100 characters only triggers a toast here; the text is not cut, and the
                // submit button enforces the limit.
                if (s.length() > 100) {
                    PrettyBoy.showShortToastCenter(TiKuShouCangActivity.this, "只能输入100字哦");
                }
            }
        });

        // The four category rows act as a single choice: the tapped row gets type_yes, the other
        // three get type_no, and typeJiuCuo takes its code.
        llType01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeJiuCuo = "1";
                iv_type_01.setImageResource(R.mipmap.type_yes);
                iv_type_02.setImageResource(R.mipmap.type_no);
                iv_type_03.setImageResource(R.mipmap.type_no);
                iv_type_04.setImageResource(R.mipmap.type_no);
            }
        });
        llType02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeJiuCuo = "2";
                iv_type_02.setImageResource(R.mipmap.type_yes);
                iv_type_01.setImageResource(R.mipmap.type_no);
                iv_type_03.setImageResource(R.mipmap.type_no);
                iv_type_04.setImageResource(R.mipmap.type_no);
            }
        });
        llType03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeJiuCuo = "3";
                iv_type_03.setImageResource(R.mipmap.type_yes);
                iv_type_02.setImageResource(R.mipmap.type_no);
                iv_type_01.setImageResource(R.mipmap.type_no);
                iv_type_04.setImageResource(R.mipmap.type_no);
            }
        });
        llType04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeJiuCuo = "4";
                iv_type_04.setImageResource(R.mipmap.type_yes);
                iv_type_02.setImageResource(R.mipmap.type_no);
                iv_type_03.setImageResource(R.mipmap.type_no);
                iv_type_01.setImageResource(R.mipmap.type_no);
            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPopJiuCuo.dismiss();
            }
        });

        llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed before checking. Empty text or more than 100 characters (a
                // 120-character report, for example) is rejected with a toast; anything else
                // closes the popup and is sent.
                String content = et_text.getText().toString().trim();
                if (content.isEmpty()) {
                    PrettyBoy.showShortToastCenter(TiKuShouCangActivity.this, "请输入纠错内容");
                    return;
                }
                if (content.length() > 100) {
                    PrettyBoy.showShortToastCenter(TiKuShouCangActivity.this, "只能输入100字哦");
                    return;
                }
                goodsSpecPopJiuCuo.dismiss();
                // The popup is dismissed before sending, so the result toast appears over the
                // question page.
                questions_correct(typeJiuCuo, content);

            }
        });

        setBackgroundAlpha(0.7f);

        // 设置PopupWindow退出监听
        goodsSpecPopJiuCuo.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPopJiuCuo.dismiss();
            }
        });
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_ti_ku_shou_cang, null);
        goodsSpecPopJiuCuo.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPopJiuCuo.setOutsideTouchable(true);
        goodsSpecPopJiuCuo.showAtLocation(parent, Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置
    }


    /**
     * 设置屏幕背景透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // Changing the window's alpha attribute dims the whole activity behind a popup; 1 restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /*
     * 用户纠错提交接口
     *
     * */
    public void questions_correct(String str, String content) {
        // The report is tied to questions_id at the moment of sending, which is the question on
        // screen when the popup was submitted.
        String token = PrettyBoy.getString(this, "token", null);
        Map<String, String> params = new HashMap<String, String>();
        params.put("error_type", str);
        params.put("question_id", questions_id);
        params.put("txt", content);
        OkHttpUtils.post()
                .url(URL.questions_correct)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String result, int id) {
                        // Only code "1" counts as success; any other code toasts the server's
                        // message, and a body that is not JSON is only logged through
                        // printStackTrace.
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(TiKuShouCangActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e("chen", result + "");
                        PrettyBoy.showShortToastCenter(TiKuShouCangActivity.this, "老师已收到，请耐心等待");
                    }
                });
    }


    /**
     * Time in milliseconds of the last back press recorded while sb was empty; 0 until the first
     * one.
     */
    private long mBackPressed;

    /**
     * 返回时先提交取消的收藏
     */
    @Override
    public void onBackPressed() {
        // sb is filled only inside modifyShouCangType. While it is empty, a press at least
        // TIME_EXIT after the recorded time stores the time and calls modifyShouCangType, which
        // closes the page at once when no ids are pending. A second press within 2000 ms, for
        // example at +1500 ms, goes to the default back handling. Once a batch has been built,
        // every press sends it again.
        StringBuilder builder = sb;
        if (String.valueOf(builder).isEmpty()) {
            if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
                super.onBackPressed();
                return;
            } else {
                mBackPressed = System.currentTimeMillis();
                //修改收藏状态
                modifyShouCangType();
            }
        } else {
            modifyShouCangType();
        }
    }

    /**
     * 滚动到指定位置
     *
     * @param mIndex
     */

    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int mIndex) {
        // 先从RecyclerView的LayoutManager中获取第一项和最后一项的Postion
        int firstItem = manager.findFirstVisibleItemPosition();
        // Accepts a GridLayoutManager because it extends LinearLayoutManager. A target above the
        // first visible item or below the last is brought on screen with scrollToPosition. A
        // target already visible is scrolled by its child's top offset; for example, with first
        // visible 6 and target 14, child 8 is measured.
        int lastItem = manager.findLastVisibleItemPosition();
        // 然后区分情况
        if (mIndex <= firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.scrollToPosition(mIndex);
        } else if (mIndex <= lastItem) {
            // 当要置顶的项已经在屏幕上显示时
            int top = mRecyclerView.getChildAt(mIndex - firstItem).getTop();
            // A positive top moves the content up by that many pixels, so the target row lands at
            // the top of the list.
            mRecyclerView.scrollBy(0, top);
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.scrollToPosition(mIndex);
        }
    }


    /**
     * Two-second window in milliseconds for the repeated back press in onBackPressed.
     */
    private static final int TIME_EXIT = 2000;


}
