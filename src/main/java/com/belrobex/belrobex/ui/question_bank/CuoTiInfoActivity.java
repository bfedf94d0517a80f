/*
 * Pages through a user's wrongly answered questions. It fetches them ten per page from the
 * wrong_question_list endpoint and caches each bean in mapData under its 1-based question number,
 * while tv_num holds the number on screen. Moving away from a question (previous, next or the
 * answer-card grid) first calls saveDaAn, which writes the current selection and collection state
 * into the cached bean. The move then either redraws from the cache with refreshData or fetches
 * the page with initData, and both end in isHaveDone, which restores the selection or grades a
 * submitted question again. Local grading in submit_shi_juan compares the stored answer with
 * answer_str as strings and appends the id of a correctly answered question to sb; leaving the
 * page sends sb to batch_edit_error and closes it once the server answers code "1". The same
 * screen also toggles a question's collection state, stores a font size choice under the
 * "ziHaoType" preference, and posts error reports from a popup.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.ErrorInfoDataBean;
import com.belrobex.belrobex.model.tiku.EventAddListBean;
import com.belrobex.belrobex.model.tiku.ShouCangBean;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

/**
 * 功能描述： 错题助手详情页
 */
public class CuoTiInfoActivity extends BaseActivity {
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    /**
     * Letter label inside option A's circle. initData and refreshData set it to "A", and an option
     * tap reads its first character as the chosen letter, so changing this text changes the answer
     * that gets stored and graded.
     */
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.ll_yuan_a)
    LinearLayout llYuanA;
    TextView tvOptionA;
    @BindView(R.id.iv_option_a)
    ImageView ivOptionA;
    /**
     * Whole row for option A. Its background switches between the plain, selected and wrong-answer
     * drawables, and the row is hidden when the question has no option A text.
     */
    LinearLayout llA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.ll_yuan_b)
    LinearLayout llYuanB;
    TextView tvOptionB;
    @BindView(R.id.iv_option_b)
    ImageView ivOptionB;
    LinearLayout llB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.ll_yuan_c)
    LinearLayout llYuanC;
    TextView tvOptionC;
    @BindView(R.id.iv_option_c)
    ImageView ivOptionC;
    LinearLayout llC;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.ll_yuan_d)
    LinearLayout llYuanD;
    TextView tvOptionD;
    @BindView(R.id.iv_option_d)
    ImageView ivOptionD;
    LinearLayout llD;
    @BindView(R.id.tv_e)
    TextView tvE;
    @BindView(R.id.ll_yuan_e)
    LinearLayout llYuanE;
    TextView tvOptionE;
    @BindView(R.id.iv_option_e)
    ImageView ivOptionE;
    LinearLayout llE;
    /**
     * Shown for question types "1" to "3" and hidden for type "4", the short-answer type, which
     * has no option letters to pick or grade.
     */
    LinearLayout llDaAnLayout;
    TextView tvDaAn;
    TextView tvJieXi;
    TextView tvMyDaAn;
    @BindView(R.id.ll_submit_btn)
    LinearLayout llSubmitBtn;
    /**
     * Explanation block. submit_shi_juan makes it visible after grading; changeDefault hides it
     * again, and isHaveDone hides it for a question that has not been submitted.
     */
    @BindView(R.id.ll_jie_xi)
    LinearLayout llJieXi;
    @BindView(R.id.iv_shou_cang)
    ImageView ivShouCang;
    @BindView(R.id.tv_shou_cang)
    TextView tvShouCang;
    @BindView(R.id.ll_shou_cang_btn)
    LinearLayout llShouCangBtn;
    TextView tvType;
    TextView tvTitle;
    ImageView ivJieXiImg;
    TextView tvJieXiDesc;
    LinearLayout llShangYiTi;
    LinearLayout llXiaYiTi;
    @BindView(R.id.iv_da_btn)
    ImageView ivDaBtn;
    @BindView(R.id.iv_xiao_btn)
    ImageView ivXiaoBtn;
    @BindView(R.id.iv_zhong_btn)
    ImageView ivZhongBtn;
    /**
     * Font size panel, opened and closed by ll_cancel_shou_cang, closed after a size is picked and
     * closed when the error report popup opens; ziHaoLayoutDesc mirrors whether it is showing.
     */
    @BindView(R.id.ll_zi_hao_set)
    LinearLayout llZiHaoSet;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    TextView tvTabTitle;
    LinearLayout llCancelShouCang;
    /**
     * Current 1-based question number as text. The navigation handlers, onViewClicked and the
     * answer card parse it to find the mapData key, so it must hold digits only and is updated
     * each time another question is loaded.
     */
    TextView tv_num;
    TextView tv_total_num;
    LinearLayout llJiuCuo;

    TextView tv_zheng_que_da_an;
    ImageView iv_cuo_ti_da_ti_ka_btn;
    ImageView iv_show_img_da_ti;
    TextView tv_da_an_jie_xi;
    TextView tv_my_da_an_desc;
    Unbinder unbinder;

    /**
     * Hint popup that popWindow shows when the user submits with nothing chosen; it closes itself
     * after 2000 ms.
     */
    private PopupWindow goodsSpecPop;
    private PopupWindow goodsSpecPopJiuCuo;
    /**
     * Answer-card popup built by setDaTiKaPop; picking a number in it loads that question.
     */
    PopupWindow goodsSpecDaTiKaPop;
    int currKey;
    /**
     * Time window in milliseconds used by onBackPressed: a second press within 2000 ms of the
     * recorded one goes to the default back handling.
     */
    private static final int TIME_EXIT = 2000;
    /**
     * shiTiId, total, vaule, tiNum, position and openType come from the launching intent as
     * strings. tiNum is the number to open first and total is the question count; the
     * next-question button compares tv_num text with total.
     */
    String shiTiId = null;
    String total = null;
    String vaule = null;
    String tiNum = null;
    /**
     * Only tested for null in initView: when this extra is missing no question is requested.
     */
    String position = null;
    String openType = null;
    List<ErrorInfoDataBean.DataBean> listErrorData = new ArrayList<>();
    /**
     * Cache keyed by 1-based question number across all pages; a response for page p puts its
     * items under keys (p-1)*10+1 upward, so page 3 fills 21 to 30. The cached beans also carry
     * the user's session state: my_da_an, is_have_done, is_submit and is_collection.
     */
    Map<Integer, ErrorInfoDataBean.DataBean> mapData = new HashMap<>();
    int minType = 0;
    int maxType = 0;
    /**
     * Analysis picture of the current question, loaded into iv_show_img_da_ti and passed to the
     * full-screen viewer; it is "" when the question has none.
     */
    String imgUrlDaTi = "";
    int dataPosition = 0;
    /**
     * Answer picture opened by iv_jie_xi_img; it is assigned only when the question being drawn
     * has a non-empty answer_pic.
     */
    String imgUrl = "";
    /**
     * Type code of the current question: "1" single choice, "2" multiple choice, "3" true or
     * false, "4" short answer, matching the labels set in initData. Option taps, saving, restoring
     * and grading all branch on this field.
     */
    String type = "";
    String questions_id = "";
    /**
     * answer_str of the current question, compared by exact string equality with myDaAn or bb. For
     * multiple choice the user's letters are sorted and joined with commas, so a match needs the
     * server string in the same form, such as "A,C".
     */
    String zhengQueDaAn = "";
    int currNum;
    /**
     * Last parsed page response from initData.
     */
    ErrorInfoDataBean bean = null;
    Dialog dialog = null;
    /**
     * Page last requested by initData; its response callback uses this field to compute cache
     * keys, and each new request overwrites it.
     */
    int page = 1;
    /**
     * Every page number initData requests is appended here, repeats included.
     */
    List<Integer> pageList = new ArrayList<>();
    /**
     * Bean of the question on screen. It is the same object stored in mapData, so setters called
     * on b change the cache directly; most methods read and mutate it without looking it up again.
     */
    ErrorInfoDataBean.DataBean b = null;
    /**
     * Time of the last back press recorded by onBackPressed, in milliseconds.
     */
    private long mBackPressed;
    List<EventAddListBean> myDaAnList = new ArrayList<>();
    /**
     * selectAType to selectEType are 0 or 1 for options A to E and say whether that option is
     * currently picked in a multiple-choice question; an option tap flips its flag, and isHaveDone
     * sets all five from the saved answer.
     */
    int selectAType = 0;
    int selectBType = 0;
    int selectCType = 0;
    int selectDType = 0;
    int selectEType = 0;
    /**
     * Multiple-choice answer being built, letters sorted and joined with commas, such as "A,C";
     * saveDaAn and isHaveDone reset it to "".
     */
    String bb = "";
    /**
     * Single letter chosen for a type "1" or type "3" question; reset to "" when another question
     * is loaded.
     */
    String myDaAn = "";
    /**
     * Letters picked in a multiple-choice question. After saveDuoXuanDaAn runs, list and listSave
     * refer to the same list object, so clearing either one empties both.
     */
    List<String> list = new ArrayList<>();
    /**
     * 1 while the font size panel is showing, 0 while it is hidden.
     */
    int ziHaoLayoutDesc = 0;
    String submit_onclick_position = "0";
    /**
     * Set to 1 by every option tap. onViewClicked resets it to 0 and merges answers through
     * saveDuoXuanDaAn when the current question is already done, and saveDaAn reads it to decide
     * whether a done multiple-choice answer must be merged before saving.
     */
    int ifChange = 0;
    /**
     * Ids of questions graded correct, each followed by a comma, such as "12,15,". Nothing in this
     * class clears it, so grading the same question again, which isHaveDone does whenever a
     * submitted question is shown again, appends its id once more.
     */
    StringBuilder sb = new StringBuilder();
    /**
     * -1 means the collection state was not changed on this visit; the collection response sets 1
     * or 0, and saveDaAn copies that into b when the user leaves the question, then resets it to
     * -1.
     */
    int is_collection_type = -1;
    List<String> listSave = new ArrayList<>();
    /**
     * Category of an error report, "1" to "4" for the four rows in the report popup; jiu_cuo_pop
     * resets it to "1" each time the popup opens.
     */
    String typeJiuCuo = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cuo_ti_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the @OnClick handler after super.onCreate; the Unbinder
        // is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        // Closes a loading dialog that is still showing, so the dialog's window is not leaked when
        // the activity goes away in the middle of a request.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void initView() {
        // Clearing the caches means every question is fetched again from the server each time the
        // page is set up.
        listErrorData.clear();
        pageList.clear();
        mapData.clear();

        // These views have no @BindView annotation, so they are looked up here; they are used by
        // the click handlers below and by every drawing method.
        llShangYiTi = findViewById(R.id.ll_shang_yi_ti);
        iv_cuo_ti_da_ti_ka_btn = findViewById(R.id.iv_cuo_ti_da_ti_ka_btn);
        llA = findViewById(R.id.ll_a);
        llB = findViewById(R.id.ll_b);
        llC = findViewById(R.id.ll_c);
        llD = findViewById(R.id.ll_d);
        llE = findViewById(R.id.ll_e);
        ivJieXiImg = findViewById(R.id.iv_jie_xi_img);
        llDaAnLayout = findViewById(R.id.ll_da_an_layout);
        llJiuCuo = findViewById(R.id.ll_jiu_cuo);
        llXiaYiTi = findViewById(R.id.ll_xia_yi_ti);
        tvDaAn = findViewById(R.id.tv_da_an);
        tvJieXiDesc = findViewById(R.id.tv_jie_xi_desc);
        tvJieXi = findViewById(R.id.tv_jie_xi);
        tvMyDaAn = findViewById(R.id.tv_my_da_an);
        tvType = findViewById(R.id.tv_type);
        tvTitle = findViewById(R.id.tv_title);
        tvOptionA = findViewById(R.id.tv_option_a);
        tvOptionB = findViewById(R.id.tv_option_b);
        tvOptionC = findViewById(R.id.tv_option_c);
        tvOptionD = findViewById(R.id.tv_option_d);
        tvOptionE = findViewById(R.id.tv_option_e);
        tv_da_an_jie_xi = findViewById(R.id.tv_da_an_jie_xi);
        iv_show_img_da_ti = findViewById(R.id.iv_show_img_da_ti);
        tv_my_da_an_desc = findViewById(R.id.tv_my_da_an_desc);
        tv_zheng_que_da_an = findViewById(R.id.tv_zheng_que_da_an);
        tvTabTitle = findViewById(R.id.tv_tab_title);
        llCancelShouCang = findViewById(R.id.ll_cancel_shou_cang);
        tv_total_num = findViewById(R.id.tv_total_num);
        tv_num = findViewById(R.id.tv_num);

        // All extras are read as strings. tiNum and total must parse as integers, because
        // navigation, initData and the answer card call Integer.parseInt on them.
        Intent intent = getIntent();
        vaule = intent.getStringExtra("vaule");
        shiTiId = intent.getStringExtra("shiTiId");
        tiNum = intent.getStringExtra("tiNum");
        position = intent.getStringExtra("position");
        openType = intent.getStringExtra("openType");
        total = intent.getStringExtra("total");

        // ll_cancel_shou_cang is the button that opens and closes the font size panel in
        // onViewClicked.
        llCancelShouCang.setVisibility(View.VISIBLE);

        // Only the page holding the first question is requested here; other pages are fetched when
        // navigation reaches a number that is not yet in mapData.
        if (position != null) {
            initData(tiNum);
        } else {
            PrettyBoy.showShortToastCenter(this, "参数为空");
        }

        tvTabTitle.setText("错题助手");
        tv_total_num.setText(" / " + total);
        // tv_num starts at tiNum, so the number on screen and the key initData looks up for the
        // first question agree.
        tv_num.setText("" + tiNum);

        iv_cuo_ti_da_ti_ka_btn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The question number is taken from tv_num each time, so the popup opens at
                // whatever question is on screen now.
                String nums = tv_num.getText().toString().trim(); //当前题号

                // Saving before the card opens keeps the current selection in mapData, because
                // choosing a number in the card loads another question without saving again.
                saveDaAn(nums);//暂存用户选择的数据

                setDaTiKaPop(nums);
            }

            @Override
            protected void onFastClick() {

            }
        });

        llShangYiTi.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {

                String nums = tv_num.getText().toString().trim(); //当前题号
                // Question 1 has no predecessor, so only a toast appears and nothing is saved or
                // loaded.
                if (nums.equals("1")) {
                    PrettyBoy.showShortToastCenter(CuoTiInfoActivity.this, "已是第一道题");
                } else {
                    // saveDaAn has to run while b and type still describe the question being left;
                    // refreshData or initData replace them right after.
                    saveDaAn(nums);//暂存用户选择的数据

                    // Example: on question 11, i is 10; key 10 belongs to page 1, so it is redrawn
                    // from the cache if page 1 was fetched, otherwise initData requests page
                    // (10-1)/10+1 = 1.
                    int i = Integer.parseInt(nums) - 1;
                    if (mapData.get(i) != null) {
                        refreshData(i); //刷新数据
                    } else {
                        initData(String.valueOf(i));
                    }
                    // The number is updated right after the call, while an initData request may
                    // still be in flight; its callback uses the number passed to it, not tv_num.
                    tv_num.setText("" + (Integer.parseInt(nums) - 1));
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
        llXiaYiTi.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {

                String nums = tv_num.getText().toString().trim(); //当前题号
                // The check compares with the total extra as text, so the last-question toast
                // appears only when tv_num text equals total exactly.
                if (nums.equals(total)) {
                    PrettyBoy.showShortToastCenter(CuoTiInfoActivity.this, "已是最后一道题");
                } else {
                    saveDaAn(nums);//暂存用户选择的数据

                    // Example: moving from question 10 to 11 with only page 1 cached calls
                    // initData("11"), which requests page 2 and fills keys 11 to 20.
                    int i = Integer.parseInt(nums) + 1;
                    if (mapData.get(i) != null) {
                        refreshData(i); //刷新数据
                    } else {
                        initData(String.valueOf(i));
                    }
                    tv_num.setText("" + (Integer.parseInt(nums) + 1));
                }
            }

            @Override
            protected void onFastClick() {

            }
        });

        iv_show_img_da_ti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the analysis picture full screen; when the current question has none the
                // image is hidden and cannot be tapped.
                Intent intent = new Intent(CuoTiInfoActivity.this, ShowOriginPicActivity.class);
                intent.putExtra("imgUrl", imgUrlDaTi);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });
    }

    /**
     * 获取详情
     *
     * @param nums
     */
    private void initData(String nums) {
        //当前题号的页码
        page = (Integer.parseInt(nums) - 1) / 10 + 1;
        // Example: nums "23" gives page (23-1)/10+1 = 3, the page holding questions 21 to 30;
        // integer division keeps question 10 on page 1 and question 11 on page 2.
        pageList.add(page);

        // The loading dialog ignores back and outside touches. Only the response and error
        // callbacks or onDestroy dismiss it.
        dialog = DialogUIUtils.showLoading(this, "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // The stored token is sent as "Bearer-" plus the token in the authorization header, the
        // same way every request in this class sends it.
        String token = PrettyBoy.getString(this, "token", null);

        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // The page size of 10 must stay equal to the 10 used in the page and key arithmetic, or
        // questions would be cached under the wrong numbers.
        map.put("pagesize", "10");
        OkHttpUtils.post().url(URL.wrong_question_list).params(map).addHeader("Authori-zation", "Bearer-" + token).build().execute(new OkhttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the dialog closes but nothing is cached, so the same number
                // is requested again the next time it is reached; tv_num already shows the new
                // number.
                super.onError(call, e, id);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("chen", "详情————" + response);

                // The dialog is closed before parsing, so a body that fails the checks below still
                // leaves the screen usable.
                if (dialog != null) {
                    dialog.dismiss();
                }

                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.optString("code");
                    // Any code other than "1" shows the server message and stops, leaving the map
                    // and the screen unchanged. A body that is not JSON is only logged here and
                    // also stops.
                    if (!code.equals("1")) {
                        // The error body is parsed as TiKuHomeBean only to read its message for
                        // the toast.
                        TiKuHomeBean bean = new Gson().fromJson(response, TiKuHomeBean.class);
                        PrettyBoy.showShortToastCenter(CuoTiInfoActivity.this, bean.getMessage());
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                // The same body is parsed again, this time into the list bean, once the raw code
                // has been checked.
                bean = new Gson().fromJson(response, ErrorInfoDataBean.class);
                if (bean.getCode() == 1) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // Example: item i = 3 of page 2 is stored under (2-1)*10+3+1 = 14.
                        mapData.put(((page - 1) * 10) + i + 1, bean.getData().get(i));
                    }

                    // b is read by the number that was asked for, not by the first item of the
                    // page, so a jump to question 23 shows question 23.
                    b = mapData.get(Integer.parseInt(nums));
                    // The string fields of the bean are compared with equals, so they are expected
                    // to be non-null; an empty string means the question has no such picture or
                    // option.
                    if (!b.getFenxi_pic().equals("")) {
                        imgUrlDaTi = b.getFenxi_pic();
                    } else {
                        imgUrlDaTi = "";
                    }
                    // type, questions_id and zhengQueDaAn are refreshed here so that later taps,
                    // grading and error reports all refer to this question.
                    type = b.getType(); //类型
                    questions_id = b.getId(); //当前题的ID
                    zhengQueDaAn = b.getAnswer_str();
                    // Only these four codes change the label and the answer area; any other code
                    // leaves both as the previous question set them.
                    if (type.equals("1")) {
                        llDaAnLayout.setVisibility(View.VISIBLE);
                        tvType.setText("单项选择题");
                    } else if (type.equals("2")) {
                        llDaAnLayout.setVisibility(View.VISIBLE);
                        tvType.setText("多项选择题");
                    } else if (type.equals("3")) {
                        llDaAnLayout.setVisibility(View.VISIBLE);
                        tvType.setText("判断题");
                    } else if (type.equals("4")) {
                        tvType.setText("简答题");
                        llDaAnLayout.setVisibility(View.GONE);
                    }

                    if (imgUrlDaTi != null && !imgUrlDaTi.equals("")) {
                        Glide.with(CuoTiInfoActivity.this).load(imgUrlDaTi).into(iv_show_img_da_ti);
                        iv_show_img_da_ti.setVisibility(View.VISIBLE);
                    } else {
                        imgUrlDaTi = "";
                        iv_show_img_da_ti.setVisibility(View.GONE);
                    }

                    tvTitle.setText(b.getTitle());

                    // Each present option gets its letter and the unselected circle back; row
                    // backgrounds and check icons are reset later by changeDefault inside
                    // isHaveDone.
                    if (!b.getOption_a().equals("")) {
                        llA.setVisibility(View.VISIBLE);
                        tvOptionA.setText(b.getOption_a());
                        tvA.setText("A");
                        tvA.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    } else {
                        llA.setVisibility(View.GONE);
                    }

                    if (!b.getOption_b().equals("")) {
                        llB.setVisibility(View.VISIBLE);
                        tvOptionB.setText(b.getOption_b());
                        tvB.setText("B");
                        tvB.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    } else {
                        llB.setVisibility(View.GONE);
                    }

                    if (!b.getOption_c().equals("")) {
                        llC.setVisibility(View.VISIBLE);
                        tvOptionC.setText(b.getOption_c());
                        tvC.setText("C");
                        tvC.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    } else {
                        llC.setVisibility(View.GONE);
                    }

                    if (!b.getOption_d().equals("")) {
                        llD.setVisibility(View.VISIBLE);
                        tvOptionD.setText(b.getOption_d());
                        tvD.setText("D");
                        tvD.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    } else {
                        llD.setVisibility(View.GONE);
                    }

                    if (!b.getOption_e().equals("")) {
                        llE.setVisibility(View.VISIBLE);
                        tvOptionE.setText(b.getOption_e());
                        tvE.setText("E");
                        tvE.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                    } else {
                        llE.setVisibility(View.GONE);
                    }

                    // The correct answer text is filled in now but sits inside llJieXi, which
                    // stays hidden until the question is graded.
                    tvDaAn.setText(b.getAnswer_str());
                    // A short-answer question shows its reference answer in the explanation slot
                    // instead of the analysis text.
                    if (type.equals("4")) {
                        tvJieXiDesc.setText("答案");
                        tvJieXi.setText(b.getAnswer_str());
                    } else {
                        tvJieXiDesc.setText("解析");
                        tvJieXi.setText(b.getAnalysis());
                    }

                    // The answer picture view is shown only for a non-empty answer_pic, and only
                    // then does imgUrl change.
                    if (!b.getAnswer_pic().equals("")) {
                        ivJieXiImg.setVisibility(View.VISIBLE);
                        imgUrl = b.getAnswer_pic();
                        Glide.with(CuoTiInfoActivity.this).load(b.getAnswer_pic()).into(ivJieXiImg);
                    } else {
                        ivJieXiImg.setVisibility(View.GONE);
                    }

                    // Any is_collection other than 1 is stored back as 0, so later code sees only
                    // 0 or 1.
                    if (b.getIs_collection() == 1) {
                        ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                        tvShouCang.setTextColor(Color.parseColor("#425DEB"));
                        tvShouCang.setText("已收藏");
                    } else {
                        ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                        tvShouCang.setTextColor(Color.parseColor("#666666"));
                        tvShouCang.setText("收藏");
                        b.setIs_collection(0);
                    }
                }

                // Restores this question's saved state; it runs after the option rows are filled
                // because it recolors them.
                isHaveDone(Integer.parseInt(nums));
            }
        });

        //设置字号大小
        String ziHaoType = PrettyBoy.getString(CuoTiInfoActivity.this, "ziHaoType", "1");
        // The size is applied when the request is sent, not when the response arrives; the text
        // sizes carry over to the text set later by the callback.
        setZiTiDaXiao(Integer.parseInt(ziHaoType));
    }

    @OnClick({R.id.ll_back_btn, R.id.ll_submit_btn,
            R.id.ll_jiu_cuo, R.id.ll_shou_cang_btn, R.id.iv_jie_xi_img,
            R.id.tv_option_a, R.id.tv_option_b, R.id.tv_option_c, R.id.tv_option_d, R.id.tv_option_e,
            R.id.iv_da_btn, R.id.iv_xiao_btn, R.id.iv_zhong_btn, R.id.ll_cancel_shou_cang})
    public void onViewClicked(View view) {
        // The current number is read once and used by the collection, submit and option branches
        // below.
        String nums = tv_num.getText().toString().trim(); //当前题号
        //判断当前题号是否改变原来的答案
        if (ifChange == 1 && b.isIs_have_done()) {
            // A question already marked done has its saved answer in b merged with bb by
            // saveDuoXuanDaAn before this tap is handled; resetting ifChange to 0 makes the merge
            // happen once per change.
            ifChange = 0;
            saveDuoXuanDaAn();
        }

        switch (view.getId()) {

            // Opens or closes the font panel and marks the size stored in preferences, "1" when
            // none is stored.
            case R.id.ll_cancel_shou_cang:
                //显示或隐藏字号设置
                if (ziHaoLayoutDesc == 0) {
                    // Remembered so the next tap on the same button hides the panel.
                    ziHaoLayoutDesc = 1;
                    llZiHaoSet.setVisibility(View.VISIBLE);
                } else {
                    ziHaoLayoutDesc = 0;
                    llZiHaoSet.setVisibility(View.GONE);
                }
                String ziHaoType3 = PrettyBoy.getString(CuoTiInfoActivity.this, "ziHaoType", "1");
                ifSelectZiHao(ziHaoType3);
                break;
            // With no correct answers recorded the page closes at once; otherwise
            // modifyWrongQuestion closes it only after the batch request succeeds.
            case R.id.ll_back_btn:
                if ((String.valueOf(sb)).isEmpty()){
                    finish();
                }else {
                    modifyWrongQuestion();//保存错题
                }
                break;
            // cancelShouCang posts the id of b, the question on screen; the number passed in is
            // only logged.
            case R.id.ll_shou_cang_btn:
                //收藏
                cancelShouCang(nums);
                break;
            case R.id.iv_jie_xi_img:
                Intent intent3 = new Intent(CuoTiInfoActivity.this, ShowOriginPicActivity.class);
                intent3.putExtra("imgUrl", imgUrl);
                startActivity(intent3);
                overridePendingTransition(R.anim.activity_zoom_open, 0);
                break;
            // Each size button marks its icon, closes the panel, replaces the stored preference
            // and applies the size, so the choice also holds for later questions and later visits.
            case R.id.iv_da_btn: //大
                ifSelectZiHao("3");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(CuoTiInfoActivity.this, "ziHaoType");
                PrettyBoy.saveString(CuoTiInfoActivity.this, "ziHaoType", "3");

                //设置字号大小
                setZiTiDaXiao(3);

                break;
            case R.id.iv_zhong_btn: //中
                ifSelectZiHao("2");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(CuoTiInfoActivity.this, "ziHaoType");
                PrettyBoy.saveString(CuoTiInfoActivity.this, "ziHaoType", "2");

                //设置字号大小
                setZiTiDaXiao(2);
                break;
            case R.id.iv_xiao_btn: //小
                ifSelectZiHao("1");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(CuoTiInfoActivity.this, "ziHaoType");
                PrettyBoy.saveString(CuoTiInfoActivity.this, "ziHaoType", "1");

                //设置字号大小
                setZiTiDaXiao(1);
                break;
            // Single choice or true or false: changeBg(0) leaves A as the only highlighted row,
            // and the saved letter is the first character of tvA's text, which initData and
            // refreshData set to "A".
            case R.id.tv_option_a: //A
                ifChange = 1;
                if (type.equals("1") || type.equals("3")) {
                    myDaAnList.clear();
                    changeBg(0); //A

                    // Applying substring(0, 1) twice yields the same single character; tvA's text
                    // must not be empty here.
                    myDaAn = tvA.getText().toString().trim().substring(0, 1).substring(0, 1); //选择的答案

                    b.setMy_da_an(myDaAn); //用户之前选择的答案
                    // Since b is the object already cached under this number, the remove and put
                    // keep the key mapped to it with the new answer.
                    mapData.remove(Integer.parseInt(nums));
                    mapData.put(Integer.parseInt(nums), b);
                } else if (type.equals("2")) {
                    myDaAnList.clear();
                    if (selectAType == 0) {
                        selectAType = 1;
                        list.add("A");

                        tvA.setTextColor(Color.parseColor("#FFFFFF"));
                        llYuanA.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                        llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    } else {
                        selectAType = 0;
                        tvA.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);

                        String choseAnser = tvA.getText().toString().trim().substring(0, 1);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(choseAnser)) {
                                list.remove(i);
                            }
                        }
                    }

                    // The HashSet drops repeated letters, and the sort gives a fixed A-to-E order,
                    // so the joined string can equal answer_str.
                    HashSet<String> hashSet = new HashSet<>(list);//去除集合内重复数据
                    list.clear();
                    list.addAll(hashSet);
                    Collections.sort(list);//将集合内元素排序
                    StringBuilder builder = new StringBuilder();
                    // Example: list [C, A] is sorted to [A, C], joined as "A,C," and then cut to
                    // "A,C" by removing the last comma.
                    for (int i = 0; i < list.size(); i++) {
                        builder.append(list.get(i) + ",");
                    }

                    if (builder.toString().length() > 0) {
                        bb = builder.toString().substring(0, builder.toString().length() - 1);

                        b.setMy_da_an(bb); //用户之前选择的答案
                        mapData.remove(Integer.parseInt(nums));
                        mapData.put(Integer.parseInt(nums), b);
                    } else {
                        // When every letter has been taken back, bb and my_da_an become "", which
                        // submit_shi_juan treats as no answer.
                        bb = "";
                        b.setMy_da_an(bb); //用户之前选择的答案
                        mapData.remove(Integer.parseInt(nums));
                        mapData.put(Integer.parseInt(nums), b);
                    }
                }
                break;
            // Same flow as option A, for B: changeBg(1) for single choice or true or false, and
            // the selectBType toggle for multiple choice.
            case R.id.tv_option_b: //B
                ifChange = 1;
                if (type.equals("1") || type.equals("3")) {
                    myDaAnList.clear();
                    changeBg(1); //B

                    myDaAn = tvB.getText().toString().trim().substring(0, 1).substring(0, 1); //选择的答案

                    b.setMy_da_an(myDaAn); //用户之前选择的答案
                    mapData.remove(Integer.parseInt(nums));
                    mapData.put(Integer.parseInt(nums), b);
                } else if (type.equals("2")) {
                    myDaAnList.clear();
                    if (selectBType == 0) {
                        selectBType = 1;
                        list.add("B");
                        tvB.setTextColor(Color.parseColor("#FFFFFF"));
                        llYuanB.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                        llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    } else {
                        selectBType = 0;

                        tvB.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);

                        String choseAnser = tvB.getText().toString().trim().substring(0, 1);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(choseAnser)) {
                                list.remove(i);
                            }
                        }
                    }

                    HashSet<String> hashSet = new HashSet<>(list);//去除集合内重复数据
                    list.clear();
                    list.addAll(hashSet);
                    Collections.sort(list);//将集合内元素排序
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        builder.append(list.get(i) + ",");
                    }
                    if (builder.toString().length() > 0) {
                        bb = builder.toString().substring(0, builder.toString().length() - 1);

                        b.setMy_da_an(bb); //用户之前选择的答案
                        mapData.remove(Integer.parseInt(nums));
                        mapData.put(Integer.parseInt(nums), b);
                    } else {
                        bb = "";
                        b.setMy_da_an(bb); //用户之前选择的答案
                        mapData.remove(Integer.parseInt(nums));
                        mapData.put(Integer.parseInt(nums), b);
                    }
                }
                break;
            // Same flow as option A, for C: changeBg(2) for single choice or true or false, and
            // the selectCType toggle for multiple choice.
            case R.id.tv_option_c: //C
                ifChange = 1;
                if (type.equals("1") || type.equals("3")) {
                    myDaAnList.clear();
                    changeBg(2); //C

                    myDaAn = tvC.getText().toString().trim().substring(0, 1).substring(0, 1); //选择的答案

                    b.setMy_da_an(myDaAn); //用户之前选择的答案
                    mapData.remove(Integer.parseInt(nums));
                    mapData.put(Integer.parseInt(nums), b);
                } else if (type.equals("2")) {
                    myDaAnList.clear();
                    if (selectCType == 0) {
                        selectCType = 1;
                        list.add("C");
                        tvC.setTextColor(Color.parseColor("#FFFFFF"));
                        llYuanC.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                        llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    } else {
                        selectCType = 0;

                        tvC.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);

                        String choseAnser = tvC.getText().toString().trim().substring(0, 1);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(choseAnser)) {
                                list.remove(i);
                            }
                        }
                    }

                    HashSet<String> hashSet = new HashSet<>(list);//去除集合内重复数据
                    list.clear();
                    list.addAll(hashSet);
                    Collections.sort(list);//将集合内元素排序
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        builder.append(list.get(i) + ",");
                    }
                    if (builder.toString().length() > 0) {
                        bb = builder.toString().substring(0, builder.toString().length() - 1);

                        b.setMy_da_an(bb); //用户之前选择的答案
                        mapData.remove(Integer.parseInt(nums));
                        mapData.put(Integer.parseInt(nums), b);
                    } else {
                        bb = "";
                        b.setMy_da_an(bb); //用户之前选择的答案
                        mapData.remove(Integer.parseInt(nums));
                        mapData.put(Integer.parseInt(nums), b);
                    }
                }
                break;
            // Same flow as option A, for D: changeBg(3) for single choice or true or false, and
            // the selectDType toggle for multiple choice.
            case R.id.tv_option_d: //D
                ifChange = 1;
                if (type.equals("1") || type.equals("3")) {
                    myDaAnList.clear();
                    changeBg(3); //D

                    myDaAn = tvD.getText().toString().trim().substring(0, 1).substring(0, 1); //选择的答案

                    b.setMy_da_an(myDaAn); //用户之前选择的答案
                    mapData.remove(Integer.parseInt(nums));
                    mapData.put(Integer.parseInt(nums), b);
                } else if (type.equals("2")) {
                    myDaAnList.clear();

                    if (selectDType == 0) {
                        selectDType = 1;
                        list.add("D");
                        tvD.setTextColor(Color.parseColor("#FFFFFF"));
                        llYuanD.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                        llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    } else {
                        selectDType = 0;

                        tvD.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);

                        String choseAnser = tvD.getText().toString().trim().substring(0, 1);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(choseAnser)) {
                                list.remove(i);
                            }
                        }
                    }

                    HashSet<String> hashSet = new HashSet<>(list);//去除集合内重复数据
                    list.clear();
                    list.addAll(hashSet);
                    Collections.sort(list);//将集合内元素排序
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        builder.append(list.get(i) + ",");
                    }
                    if (builder.toString().length() > 0) {
                        bb = builder.toString().substring(0, builder.toString().length() - 1);

                        b.setMy_da_an(bb); //用户之前选择的答案
                        mapData.remove(Integer.parseInt(nums));
                        mapData.put(Integer.parseInt(nums), b);
                    } else {
                        bb = "";
                        b.setMy_da_an(bb); //用户之前选择的答案
                        mapData.remove(Integer.parseInt(nums));
                        mapData.put(Integer.parseInt(nums), b);
                    }
                }
                break;
            // Same flow as option A, for E: changeBg(4) for single choice or true or false, and
            // the selectEType toggle for multiple choice.
            case R.id.tv_option_e: //E
                ifChange = 1;
                if (type.equals("1") || type.equals("3")) {
                    myDaAnList.clear();
                    changeBg(4); //E

                    myDaAn = tvE.getText().toString().trim().substring(0, 1).substring(0, 1); //选择的答案

                    b.setMy_da_an(myDaAn); //用户之前选择的答案
                    mapData.remove(Integer.parseInt(nums));
                    mapData.put(Integer.parseInt(nums), b);
                } else if (type.equals("2")) {
                    myDaAnList.clear();

                    if (selectEType == 0) {
                        selectEType = 1;
                        list.add("E");
                        tvE.setTextColor(Color.parseColor("#FFFFFF"));
                        llYuanE.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                        llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                    } else {
                        selectEType = 0;

                        tvE.setTextColor(Color.parseColor("#65C7B0"));
                        llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                        llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);

                        String choseAnser = tvE.getText().toString().trim().substring(0, 1);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(choseAnser)) {
                                list.remove(i);
                            }
                        }
                    }

                    HashSet<String> hashSet = new HashSet<>(list);//去除集合内重复数据
                    list.clear();
                    list.addAll(hashSet);
                    Collections.sort(list);//将集合内元素排序
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        builder.append(list.get(i) + ",");
                    }
                    if (builder.toString().length() > 0) {
                        bb = builder.toString().substring(0, builder.toString().length() - 1);

                        b.setMy_da_an(bb); //用户之前选择的答案
                        mapData.remove(Integer.parseInt(nums));
                        mapData.put(Integer.parseInt(nums), b);
                    } else {
                        bb = "";
                        b.setMy_da_an(bb); //用户之前选择的答案
                        mapData.remove(Integer.parseInt(nums));
                        mapData.put(Integer.parseInt(nums), b);
                    }
                }
                break;
            // Grading happens on the device; nothing about the answer is sent until the page is
            // left and sb goes to the batch endpoint.
            case R.id.ll_submit_btn:
                submit_shi_juan(Integer.parseInt(nums)); //本地提交判断对错
                break;
            // The font panel is closed first so it is not left open under the report popup.
            case R.id.ll_jiu_cuo:
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);

                jiu_cuo_pop(); //纠错
                break;
        }
    }

    /**
     * 刷新数据
     *
     * @param i
     */
    private void refreshData(int i) {
        // Redraws a cached question without any network call. The steps match the response
        // handling in initData, so a change to how a question is drawn has to be made in both
        // places.
        b = mapData.get(i);
        // The same non-null rule as in initData applies: an empty string marks a missing picture
        // or option.
        if (!b.getFenxi_pic().equals("")) {
            imgUrlDaTi = b.getFenxi_pic();
        } else {
            imgUrlDaTi = "";
        }
        type = b.getType(); //类型
        questions_id = b.getId(); //当前题的ID
        zhengQueDaAn = b.getAnswer_str();
        // The label and answer area follow the same four type codes as in initData.
        if (type.equals("1")) {
            llDaAnLayout.setVisibility(View.VISIBLE);
            tvType.setText("单项选择题");
        } else if (type.equals("2")) {
            llDaAnLayout.setVisibility(View.VISIBLE);
            tvType.setText("多项选择题");
        } else if (type.equals("3")) {
            llDaAnLayout.setVisibility(View.VISIBLE);
            tvType.setText("判断题");
        } else if (type.equals("4")) {
            tvType.setText("简答题");
            llDaAnLayout.setVisibility(View.GONE);
        }

        if (imgUrlDaTi != null && !imgUrlDaTi.equals("")) {
            iv_show_img_da_ti.setVisibility(View.VISIBLE);
            Glide.with(CuoTiInfoActivity.this).load(imgUrlDaTi).into(iv_show_img_da_ti);
        } else {
            imgUrlDaTi = "";
            iv_show_img_da_ti.setVisibility(View.GONE);
        }

        tvTitle.setText(b.getTitle());

        // Option rows are redrawn from the bean; backgrounds and icons are reset later by
        // changeDefault inside isHaveDone.
        if (!b.getOption_a().equals("")) {
            llA.setVisibility(View.VISIBLE);
            tvOptionA.setText(b.getOption_a());
            tvA.setText("A");
            tvA.setTextColor(Color.parseColor("#65C7B0"));
            llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        } else {
            llA.setVisibility(View.GONE);
        }

        if (!b.getOption_b().equals("")) {
            llB.setVisibility(View.VISIBLE);
            tvOptionB.setText(b.getOption_b());
            tvB.setText("B");
            tvB.setTextColor(Color.parseColor("#65C7B0"));
            llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        } else {
            llB.setVisibility(View.GONE);
        }

        if (!b.getOption_c().equals("")) {
            llC.setVisibility(View.VISIBLE);
            tvOptionC.setText(b.getOption_c());
            tvC.setText("C");
            tvC.setTextColor(Color.parseColor("#65C7B0"));
            llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        } else {
            llC.setVisibility(View.GONE);
        }

        if (!b.getOption_d().equals("")) {
            llD.setVisibility(View.VISIBLE);
            tvOptionD.setText(b.getOption_d());
            tvD.setText("D");
            tvD.setTextColor(Color.parseColor("#65C7B0"));
            llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        } else {
            llD.setVisibility(View.GONE);
        }

        if (!b.getOption_e().equals("")) {
            llE.setVisibility(View.VISIBLE);
            tvOptionE.setText(b.getOption_e());
            tvE.setText("E");
            tvE.setTextColor(Color.parseColor("#65C7B0"));
            llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        } else {
            llE.setVisibility(View.GONE);
        }

        // For type "4" the explanation slot shows the reference answer, otherwise the analysis.
        tvDaAn.setText(b.getAnswer_str());
        if (type.equals("4")) {
            tvJieXiDesc.setText("答案");
            tvJieXi.setText(b.getAnswer_str());
        } else {
            tvJieXiDesc.setText("解析");
            tvJieXi.setText(b.getAnalysis());
        }

        if (!b.getAnswer_pic().equals("")) {
            ivJieXiImg.setVisibility(View.VISIBLE);
            imgUrl = b.getAnswer_pic();
            Glide.with(CuoTiInfoActivity.this).load(b.getAnswer_pic()).into(ivJieXiImg);
        } else {
            ivJieXiImg.setVisibility(View.GONE);
        }

        // The cached is_collection already holds any change copied in by saveDaAn, so the label
        // matches the last toggle made on this question.
        if (b.getIs_collection() == 1) {
            ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
            tvShouCang.setTextColor(Color.parseColor("#425DEB"));
            tvShouCang.setText("已收藏");
        } else {
            ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
            tvShouCang.setTextColor(Color.parseColor("#666666"));
            tvShouCang.setText("收藏");

            b.setIs_collection(0);
        }

        // Restores the saved selection or grades again, exactly as initData does after a fetch.
        isHaveDone(i);
    }

    /**
     * 本地提交判断对错
     *
     * @param nums
     */
    private void submit_shi_juan(int nums) {
        // b is read again from mapData for the given number. The submit button and option texts
        // are disabled to lock the answer while the result shows; popWindow enables them again
        // when nothing was chosen, and isHaveDone does so for questions that are not submitted.
        b = mapData.get(nums);
        llSubmitBtn.setEnabled(false);
        tvOptionA.setEnabled(false);
        tvOptionB.setEnabled(false);
        tvOptionC.setEnabled(false);
        tvOptionD.setEnabled(false);
        tvOptionE.setEnabled(false);

        // A single-choice or true-or-false question with no saved letter stops here with the hint
        // popup.
        if (type.equals("1") || type.equals("3")) {
            myDaAn = b.getMy_da_an();
            if (myDaAn == null || myDaAn.equals("")) {
                popWindow();
                return;
            }
        } else if (type.equals("2")) {
            // A multiple-choice question with a null or empty joined answer stops the same way.
            bb = b.getMy_da_an();
            if (bb == null || bb.equals("")) {
                popWindow();
                return;
            }
        }

        // Marking the question submitted before grading makes isHaveDone grade it again whenever
        // the user comes back to it. A short-answer question passes both type blocks: it is marked
        // submitted and only logged, with no answer check and no explanation shown.
        if (!b.isIs_submit()) {
            b.setIs_submit(true);
        }

        if (type.equals("1") || type.equals("3")) {
            //答对了
            if (zhengQueDaAn.equals(myDaAn)) {
                // Correct: the id goes into sb for the batch request. Example: answer "B" and
                // chosen "B" append the id and tick B; chosen "C" instead leads to changeDaAn(1),
                // which ticks B and crosses C.
                sb.append(b.getId() + ",");

                changeDaAn(0, zhengQueDaAn, b.getOption_a(), b.getOption_b(), b.getOption_c(),
                        b.getOption_d(), b.getOption_e(), myDaAn, type);
                llJieXi.setVisibility(View.VISIBLE);
                tvMyDaAn.setText(myDaAn);
            } else { //答错了
                llJieXi.setVisibility(View.VISIBLE);
                tvMyDaAn.setText(myDaAn);

                changeDaAn(1, zhengQueDaAn, b.getOption_a(), b.getOption_b(), b.getOption_c(),
                        b.getOption_d(), b.getOption_e(), myDaAn, type);
                // A wrong answer returns before the log line, leaving sb unchanged.
                return;
            }
        } else if (type.equals("2")) {

            //答对了
            if (zhengQueDaAn.equals(bb)) {
                // Only an exact string match counts. Example: answer_str "A,C" and bb "A,C" match,
                // while bb "A" does not, although A is part of the answer.
                sb.append(b.getId() + ",");

                changeDaAn(0, zhengQueDaAn, b.getOption_a(), b.getOption_b(), b.getOption_c(),
                        b.getOption_d(), b.getOption_e(), bb, type);
                llJieXi.setVisibility(View.VISIBLE);
                tvMyDaAn.setText(bb);
            } else { //答错了
                llJieXi.setVisibility(View.VISIBLE);
                tvMyDaAn.setText(bb);

                changeDaAn(1, zhengQueDaAn, b.getOption_a(), b.getOption_b(), b.getOption_c(),
                        b.getOption_d(), b.getOption_e(), bb, type);
                return;
            }
        }

        // Logs the collected ids after a correct answer.
        Log.e("chen", "题目ID——————" + sb);
    }

    /**
     * 收藏或取消收藏
     *
     * @param position
     */
    private void cancelShouCang(String position) {
        String token = PrettyBoy.getString(CuoTiInfoActivity.this, "token", null);

        Log.e("chen", "position————————" + position);

        Map<String, String> map = new HashMap<>();
        // The request carries only the id of the question on screen; the response message decides
        // which state is shown.
        map.put("id", b.getId());
        OkHttpUtils.post().url(URL.questions_collection).params(map).addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.optString("code");
                    // A code other than "1" shows the server message but does not return; the bean
                    // check below then leaves the label unchanged.
                    if (!code.equals("1")) {
                        String message = obj.optString("message");
                        PrettyBoy.showShortToastCenter(CuoTiInfoActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                // The code is read again through ShouCangBean and compared as a string.
                ShouCangBean bean = new Gson().fromJson(response, ShouCangBean.class);
                if (bean.getCode().equals("1")) {
                    PrettyBoy.showShortToastCenter(CuoTiInfoActivity.this, bean.getMessage());

                    // The new state follows the exact success message text "收藏成功"; any other
                    // message that comes with code "1" is shown as not collected.
                    if (bean.getMessage().equals("收藏成功")) {
                        ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                        tvShouCang.setTextColor(Color.parseColor("#425DEB"));
                        tvShouCang.setText("已收藏");
                        // Kept until saveDaAn copies it into b when the user leaves the question,
                        // so a later redraw from the cache shows the same state.
                        is_collection_type = 1;
                    } else {
                        ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                        tvShouCang.setTextColor(Color.parseColor("#666666"));
                        tvShouCang.setText("收藏");
                        is_collection_type = 0;
                    }
                }
            }
        });
    }

    /**
     * 改变答案、提示语的背景颜色
     *
     * @param type
     */
    public void changeBg(int type) {
        // Marks one option for single choice or true or false, with type 0 to 4 standing for A to
        // E. The chosen row gets the selected background, letter color and filled circle; the
        // other rows get the plain background, empty circle, their letter, the normal option text
        // color and a hidden check icon, which clears marks left by grading.
        if (type == 0) {
            llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
            tvA.setTextColor(Color.parseColor("#FFFFFF"));
            llYuanA.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);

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

            // In branches 0 and 1 the other rows' text colors are reset next to their labels;
            // branches 2 to 4 reset them at the end, and the resulting look is the same.
            tvB.setText("B");
            tvOptionB.setTextColor(Color.parseColor("#666666"));
            llYuanB.setVisibility(View.VISIBLE);
            ivOptionB.setVisibility(View.GONE);

            tvC.setText("C");
            tvOptionC.setTextColor(Color.parseColor("#666666"));
            llYuanC.setVisibility(View.VISIBLE);
            ivOptionC.setVisibility(View.GONE);

            tvD.setText("D");
            tvOptionD.setTextColor(Color.parseColor("#666666"));
            llYuanD.setVisibility(View.VISIBLE);
            ivOptionD.setVisibility(View.GONE);

            tvE.setText("E");
            tvOptionE.setTextColor(Color.parseColor("#666666"));
            llYuanE.setVisibility(View.VISIBLE);
            ivOptionE.setVisibility(View.GONE);
        } else if (type == 1) {
            llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
            tvB.setTextColor(Color.parseColor("#FFFFFF"));
            llYuanB.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);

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

            tvA.setText("A");
            tvOptionA.setTextColor(Color.parseColor("#666666"));
            llYuanA.setVisibility(View.VISIBLE);
            ivOptionA.setVisibility(View.GONE);

            tvC.setText("C");
            tvOptionC.setTextColor(Color.parseColor("#666666"));
            llYuanC.setVisibility(View.VISIBLE);
            ivOptionC.setVisibility(View.GONE);

            tvD.setText("D");
            tvOptionD.setTextColor(Color.parseColor("#666666"));
            llYuanD.setVisibility(View.VISIBLE);
            ivOptionD.setVisibility(View.GONE);

            tvE.setText("E");
            tvOptionE.setTextColor(Color.parseColor("#666666"));
            llYuanE.setVisibility(View.VISIBLE);
            ivOptionE.setVisibility(View.GONE);
        } else if (type == 2) {
            llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
            tvC.setTextColor(Color.parseColor("#FFFFFF"));
            llYuanC.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);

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

            tvA.setText("A");
            llYuanA.setVisibility(View.VISIBLE);
            ivOptionA.setVisibility(View.GONE);

            tvB.setText("B");
            llYuanB.setVisibility(View.VISIBLE);
            ivOptionB.setVisibility(View.GONE);

            tvD.setText("D");
            llYuanD.setVisibility(View.VISIBLE);
            ivOptionD.setVisibility(View.GONE);

            tvE.setText("E");
            llYuanE.setVisibility(View.VISIBLE);
            ivOptionE.setVisibility(View.GONE);

            // Text colors of the four rows that were not chosen go back to the normal option
            // color.
            tvOptionA.setTextColor(Color.parseColor("#666666"));
            tvOptionB.setTextColor(Color.parseColor("#666666"));
            tvOptionD.setTextColor(Color.parseColor("#666666"));
            tvOptionE.setTextColor(Color.parseColor("#666666"));
        } else if (type == 3) {
            llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
            tvD.setTextColor(Color.parseColor("#FFFFFF"));
            llYuanD.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);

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

            tvA.setText("A");
            llYuanA.setVisibility(View.VISIBLE);
            ivOptionA.setVisibility(View.GONE);

            tvB.setText("B");
            llYuanB.setVisibility(View.VISIBLE);
            ivOptionB.setVisibility(View.GONE);

            tvC.setText("C");
            llYuanC.setVisibility(View.VISIBLE);
            ivOptionC.setVisibility(View.GONE);

            tvE.setText("E");
            llYuanE.setVisibility(View.VISIBLE);
            ivOptionE.setVisibility(View.GONE);

            tvOptionA.setTextColor(Color.parseColor("#666666"));
            tvOptionB.setTextColor(Color.parseColor("#666666"));
            tvOptionC.setTextColor(Color.parseColor("#666666"));
            tvOptionE.setTextColor(Color.parseColor("#666666"));
        } else if (type == 4) {
            llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
            tvE.setTextColor(Color.parseColor("#FFFFFF"));
            llYuanE.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);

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

            tvB.setText("B");
            llYuanB.setVisibility(View.VISIBLE);
            ivOptionB.setVisibility(View.GONE);

            tvC.setText("C");
            llYuanC.setVisibility(View.VISIBLE);
            ivOptionC.setVisibility(View.GONE);

            tvD.setText("D");
            llYuanD.setVisibility(View.VISIBLE);
            ivOptionD.setVisibility(View.GONE);

            tvA.setText("A");
            llYuanA.setVisibility(View.VISIBLE);
            ivOptionA.setVisibility(View.GONE);

            tvOptionA.setTextColor(Color.parseColor("#666666"));
            tvOptionB.setTextColor(Color.parseColor("#666666"));
            tvOptionC.setTextColor(Color.parseColor("#666666"));
            tvOptionD.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * 未作答提示弹框
     */
    public void popWindow() {
        // Builds the hint popup shown by submit_shi_juan when no answer is saved; it fills the
        // screen and receives focus.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_wei_zuo_da, null);
        goodsSpecPop = new PopupWindow(contentView);
        goodsSpecPop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT); //表示弹框的宽度
        goodsSpecPop.setHeight(LinearLayout.LayoutParams.MATCH_PARENT); //表示弹框的高度

        goodsSpecPop.setFocusable(true); //表示弹框中的组件是否具有获取焦点的能力
        RecyclerView erjiRecyclerView = contentView.findViewById(R.id.er_ji_recy_view);

        // submit_shi_juan disabled these just before returning early, so they are enabled again to
        // let the user pick an answer.
        llSubmitBtn.setEnabled(true);
        tvOptionA.setEnabled(true);
        tvOptionB.setEnabled(true);
        tvOptionC.setEnabled(true);
        tvOptionD.setEnabled(true);
        tvOptionE.setEnabled(true);

        // The Handler is created on the main thread and closes the hint after 2000 ms; an outside
        // tap may already have closed it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goodsSpecPop.dismiss();
            }
        }, 2000);

        // Alpha 1 keeps the page undimmed under this hint, unlike the report and answer-card
        // popups, which dim it to 0.7.
        this.setBackgroundAlpha(1f);
        /**
         * 设置弹窗关闭监听
         */
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });

        //创建PopupWindow的contentView
        View showView = LayoutInflater.from(this).inflate(R.layout.activity_cuo_ti_info, null);
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        //点击外部关闭。
        goodsSpecPop.setOutsideTouchable(true);
        //设置Gravity，让它显示在中心。
        goodsSpecPop.showAtLocation(showView, Gravity.CENTER,
                0, 0);
    }

    /**
     * Changes the alpha of the activity window's layout parameters: 0.7f while the report or
     * answer-card popup shows, and back to 1f in their dismiss listeners.
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * 解析里面选项的对错提示
     *
     * @param type 对错标示
     * @param zhengQueDaAn 正确的答案
     * @param option_a A选项
     * @param option_b B选项
     * @param option_c C选项
     * @param option_d D选项
     * @param option_e E选项
     * @param myAnswer 自己选择的答案
     * @param type2 题类型
     */
    public void changeDaAn(int type, String zhengQueDaAn, String option_a, String option_b, String option_c, String option_d,
                           String option_e, String myAnswer, String type2) {
        // type is the outcome, 0 correct and 1 wrong, and type2 is the question type. For a
        // correct answer every letter found in zhengQueDaAn gets the check icon and the selected
        // background, and the other rows keep their circle; contains is used, so "A,C" marks both
        // A and C.
        if (type == 0) {
            //答案设置
            if (!option_a.equals("")) {
                tvOptionA.setText(option_a);
                if (zhengQueDaAn.contains("A")) {
                    tvOptionA.setText(option_a);
                    tvOptionA.setTextColor(Color.parseColor("#666666"));
                    ivOptionA.setImageResource(R.mipmap.new_dui_gou);
                    llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                    llYuanA.setVisibility(View.GONE);
                    ivOptionA.setVisibility(View.VISIBLE);
                } else {
                    llYuanA.setVisibility(View.VISIBLE);
                    ivOptionA.setVisibility(View.GONE);
                }
            } else {
                // A row whose option text is empty is hidden here as well.
                llA.setVisibility(View.GONE);
            }

            if (!option_b.equals("")) {
                tvOptionB.setText(option_b);
                if (zhengQueDaAn.contains("B")) {
                    tvOptionB.setText(option_b);
                    tvOptionB.setTextColor(Color.parseColor("#666666"));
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

            if (!option_c.equals("")) {
                tvOptionC.setText(option_c);
                if (zhengQueDaAn.contains("C")) {
                    tvOptionC.setText(option_c);
                    tvOptionC.setTextColor(Color.parseColor("#666666"));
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

            if (!option_d.equals("")) {
                tvOptionD.setText(option_d);
                if (zhengQueDaAn.contains("D")) {
                    tvOptionD.setText(option_d);
                    tvOptionD.setTextColor(Color.parseColor("#666666"));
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

            if (!option_e.equals("")) {
                tvOptionE.setText(option_e);
                if (zhengQueDaAn.contains("E")) {
                    tvOptionE.setText(option_e);
                    tvOptionE.setTextColor(Color.parseColor("#666666"));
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
        } else if (type == 1) {
            //答案设置
            if (!option_a.equals("")) {
                // Wrong outcome, per row: correct and chosen shows a check; correct but not chosen
                // shows a check for single choice or true or false and the missed icon for
                // multiple choice; chosen but not correct shows the red cross and red background;
                // neither shows a plain row. Example: answer "A,B" and chosen "A,C" in multiple
                // choice give A a check, B the missed icon, C a cross, and D and E plain.
                tvOptionA.setText(option_a);
                if (zhengQueDaAn.contains("A")) {
                    if (myAnswer.contains("A")) {
                        tvOptionA.setText(option_a);
                        tvOptionA.setTextColor(Color.parseColor("#666666"));
                        ivOptionA.setImageResource(R.mipmap.new_dui_gou);
                        llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                        llYuanA.setVisibility(View.GONE);
                        ivOptionA.setVisibility(View.VISIBLE);
                    } else {
                        // The question type only decides how a correct option the user did not
                        // pick is drawn.
                        if (type2.equals("1") || type2.equals("3")) {
                            tvOptionA.setText(option_a);
                            tvOptionA.setTextColor(Color.parseColor("#666666"));
                            ivOptionA.setImageResource(R.mipmap.new_dui_gou);
                            llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                            llYuanA.setVisibility(View.GONE);
                            ivOptionA.setVisibility(View.VISIBLE);
                        } else if (type2.equals("2")) {
                            tvOptionA.setText(option_a);
                            tvOptionA.setTextColor(Color.parseColor("#666666"));
                            ivOptionA.setImageResource(R.mipmap.new_wei_xuan);
                            llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                            llYuanA.setVisibility(View.GONE);
                            ivOptionA.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    //用户选择了A，但是不是正确选项
                    if (myAnswer.contains("A")) {
                        // Chosen but wrong: the row switches to the wrong-answer background and
                        // the circle gives way to the cross icon.
                        tvOptionA.setText(option_a);
                        tvOptionA.setTextColor(Color.parseColor("#EB4242")); //红色
                        ivOptionA.setImageResource(R.mipmap.new_hong_cha);
                        llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_hong_cha_bg);

                        llYuanA.setVisibility(View.GONE);
                        ivOptionA.setVisibility(View.VISIBLE);

                    } else {
                        //用户没选择A，也不是正确选项
                        tvOptionA.setTextColor(Color.parseColor("#666666"));
                        llYuanA.setVisibility(View.VISIBLE);
                        ivOptionA.setVisibility(View.GONE);
                        llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    }
                }
            } else {
                llA.setVisibility(View.GONE);
            }

            // Same rules as option A, applied to B.
            if (!option_b.equals("")) {
                tvOptionB.setText(option_b);
                if (zhengQueDaAn.contains("B")) {
                    if (myAnswer.contains("B")) {
                        tvOptionB.setText(option_b);
                        tvOptionB.setTextColor(Color.parseColor("#666666"));
                        ivOptionB.setImageResource(R.mipmap.new_dui_gou);
                        llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                        llYuanB.setVisibility(View.GONE);
                        ivOptionB.setVisibility(View.VISIBLE);
                    } else {
                        if (type2.equals("1") || type2.equals("3")) {
                            tvOptionB.setText(option_b);
                            tvOptionB.setTextColor(Color.parseColor("#666666"));
                            ivOptionB.setImageResource(R.mipmap.new_dui_gou);
                            llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                            llYuanB.setVisibility(View.GONE);
                            ivOptionB.setVisibility(View.VISIBLE);
                        } else if (type2.equals("2")) {
                            tvOptionB.setText(option_b);
                            tvOptionB.setTextColor(Color.parseColor("#666666"));
                            ivOptionB.setImageResource(R.mipmap.new_wei_xuan);
                            llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                            llYuanB.setVisibility(View.GONE);
                            ivOptionB.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    //用户选择了B，但是不是正确选项
                    if (myAnswer.contains("B")) {
                        tvOptionB.setText(option_b);
                        tvOptionB.setTextColor(Color.parseColor("#EB4242")); //红色
                        ivOptionB.setImageResource(R.mipmap.new_hong_cha);
                        llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_hong_cha_bg);

                        llYuanB.setVisibility(View.GONE);
                        ivOptionB.setVisibility(View.VISIBLE);
                    } else {
                        //用户没选择B，也不是正确选项
                        tvOptionB.setTextColor(Color.parseColor("#666666"));
                        llYuanB.setVisibility(View.VISIBLE);
                        ivOptionB.setVisibility(View.GONE);
                        llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    }
                }
            } else {
                llB.setVisibility(View.GONE);
            }

            // Same rules as option A, applied to C.
            if (!option_c.equals("")) {
                tvOptionC.setText(option_c);
                if (zhengQueDaAn.contains("C")) {
                    if (myAnswer.contains("C")) {
                        tvOptionC.setText(option_c);
                        tvOptionC.setTextColor(Color.parseColor("#666666"));
                        ivOptionC.setImageResource(R.mipmap.new_dui_gou);
                        llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                        llYuanC.setVisibility(View.GONE);
                        ivOptionC.setVisibility(View.VISIBLE);
                    } else {
                        if (type2.equals("1") || type2.equals("3")) {
                            tvOptionC.setText(option_c);
                            tvOptionC.setTextColor(Color.parseColor("#666666"));
                            ivOptionC.setImageResource(R.mipmap.new_dui_gou);
                            llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                            llYuanC.setVisibility(View.GONE);
                            ivOptionC.setVisibility(View.VISIBLE);
                        } else if (type2.equals("2")) {
                            tvOptionC.setText(option_c);
                            tvOptionC.setTextColor(Color.parseColor("#666666"));
                            ivOptionC.setImageResource(R.mipmap.new_wei_xuan);
                            llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                            llYuanC.setVisibility(View.GONE);
                            ivOptionC.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    //用户选择了C，但是不是正确选项
                    if (myAnswer.contains("C")) {
                        tvOptionC.setText(option_c);
                        tvOptionC.setTextColor(Color.parseColor("#EB4242")); //红色
                        ivOptionC.setImageResource(R.mipmap.new_hong_cha);
                        llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_hong_cha_bg);

                        llYuanC.setVisibility(View.GONE);
                        ivOptionC.setVisibility(View.VISIBLE);
                    } else {
                        //用户没选择C，也不是正确选项
                        tvOptionC.setTextColor(Color.parseColor("#666666"));
                        llYuanC.setVisibility(View.VISIBLE);
                        ivOptionC.setVisibility(View.GONE);
                        llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    }
                }
            } else {
                llC.setVisibility(View.GONE);
            }

            // Same rules as option A, applied to D.
            if (!option_d.equals("")) {
                tvOptionD.setText(option_d);
                if (zhengQueDaAn.contains("D")) {
                    if (myAnswer.contains("D")) {
                        tvOptionD.setText(option_d);
                        tvOptionD.setTextColor(Color.parseColor("#666666"));
                        ivOptionD.setImageResource(R.mipmap.new_dui_gou);
                        llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                        llYuanD.setVisibility(View.GONE);
                        ivOptionD.setVisibility(View.VISIBLE);
                    } else {
                        if (type2.equals("1") || type2.equals("3")) {
                            tvOptionD.setText(option_d);
                            tvOptionD.setTextColor(Color.parseColor("#666666"));
                            ivOptionD.setImageResource(R.mipmap.new_dui_gou);
                            llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                            llYuanD.setVisibility(View.GONE);
                            ivOptionD.setVisibility(View.VISIBLE);
                        } else if (type2.equals("2")) {
                            tvOptionD.setText(option_d);
                            tvOptionD.setTextColor(Color.parseColor("#666666"));
                            ivOptionD.setImageResource(R.mipmap.new_wei_xuan);
                            llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                            llYuanD.setVisibility(View.GONE);
                            ivOptionD.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    //用户选择了D，但是不是正确选项
                    if (myAnswer.contains("D")) {
                        tvOptionD.setText(option_d);
                        tvOptionD.setTextColor(Color.parseColor("#EB4242")); //红色
                        ivOptionD.setImageResource(R.mipmap.new_hong_cha);
                        llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_hong_cha_bg);

                        llYuanD.setVisibility(View.GONE);
                        ivOptionD.setVisibility(View.VISIBLE);
                    } else {
                        //用户没选择D，也不是正确选项
                        tvOptionD.setTextColor(Color.parseColor("#666666"));
                        llYuanD.setVisibility(View.VISIBLE);
                        ivOptionD.setVisibility(View.GONE);
                        llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                    }
                }
            } else {
                llD.setVisibility(View.GONE);
            }

            // Same rules as option A, applied to E.
            if (!option_e.equals("")) {
                tvOptionE.setText(option_e);
                if (zhengQueDaAn.contains("E")) {
                    if (myAnswer.contains("E")) {
                        tvOptionE.setText(option_e);
                        tvOptionE.setTextColor(Color.parseColor("#666666"));
                        ivOptionE.setImageResource(R.mipmap.new_dui_gou);
                        llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                        llYuanE.setVisibility(View.GONE);
                        ivOptionE.setVisibility(View.VISIBLE);
                    } else {
                        if (type2.equals("1") || type2.equals("3")) {
                            tvOptionE.setText(option_e);
                            tvOptionE.setTextColor(Color.parseColor("#666666"));
                            ivOptionE.setImageResource(R.mipmap.new_dui_gou);
                            llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                            llYuanE.setVisibility(View.GONE);
                            ivOptionE.setVisibility(View.VISIBLE);
                        } else if (type2.equals("2")) {
                            tvOptionE.setText(option_e);
                            tvOptionE.setTextColor(Color.parseColor("#666666"));
                            ivOptionE.setImageResource(R.mipmap.new_wei_xuan);
                            llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);

                            llYuanE.setVisibility(View.GONE);
                            ivOptionE.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    //用户选择了E，但是不是正确选项
                    if (myAnswer.contains("E")) {
                        tvOptionE.setText(option_e);
                        tvOptionE.setTextColor(Color.parseColor("#EB4242")); //红色
                        ivOptionE.setImageResource(R.mipmap.new_hong_cha);
                        llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_hong_cha_bg);

                        llYuanE.setVisibility(View.GONE);
                        ivOptionE.setVisibility(View.VISIBLE);
                    } else {
                        //用户没选择E，也不是正确选项
                        tvOptionE.setTextColor(Color.parseColor("#666666"));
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
     * 设置字体大小
     *
     * @param zitiSize
     */
    public void setZiTiDaXiao(int zitiSize) {
        // Size code 1, 2 or 3 selects the dimensions sp_16, sp_18 or sp_20 for the options, title,
        // type label, answers and explanation. getDimensionPixelSize already returns pixels, so
        // the sizes are applied in COMPLEX_UNIT_PX and not scaled a second time; any other code
        // changes nothing. Resources come from the application context.
        if (zitiSize == 1) {
            tvOptionA.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_16));
            tvOptionB.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_16));
            tvOptionC.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_16));
            tvOptionD.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_16));
            tvOptionE.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_16));

            tvType.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_16));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_16));
            tv_da_an_jie_xi.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_16));
            tv_zheng_que_da_an.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_16));
            tvDaAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_16));
            tv_my_da_an_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_16));
            tvMyDaAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_16));
            tvJieXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_16));
            tvJieXiDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_16));
        } else if (zitiSize == 2) {
            // Code 2, medium: every listed text view gets the sp_18 dimension.
            tvOptionA.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_18));
            tvOptionB.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_18));
            tvOptionC.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_18));
            tvOptionD.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_18));
            tvOptionE.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_18));

            tvType.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_18));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_18));
            tv_da_an_jie_xi.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_18));
            tv_zheng_que_da_an.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_18));
            tvDaAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_18));
            tv_my_da_an_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_18));
            tvMyDaAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_18));
            tvJieXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_18));
            tvJieXiDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_18));
        } else if (zitiSize == 3) {
            // Code 3, large: every listed text view gets the sp_20 dimension.
            tvOptionA.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_20));
            tvOptionB.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_20));
            tvOptionC.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_20));
            tvOptionD.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_20));
            tvOptionE.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_20));

            tvType.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_20));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_20));
            tv_da_an_jie_xi.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_20));
            tv_zheng_que_da_an.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_20));
            tvDaAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_20));
            tv_my_da_an_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_20));
            tvMyDaAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_20));
            tvJieXi.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_20));
            tvJieXiDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sp_20));
        }
    }

    /**
     * 选中哪一个字号
     *
     * @param zitiSize
     */
    private void ifSelectZiHao(String zitiSize) {
        // Marks exactly one of the three size icons for the codes "1" to "3"; any other string
        // leaves all icons as they are.
        if (zitiSize.equals("1")) {
            ivXiaoBtn.setImageResource(R.mipmap.zi_ti_da_xiao_yes_icon);
            ivZhongBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivDaBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
        } else if (zitiSize.equals("2")) {
            ivXiaoBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivZhongBtn.setImageResource(R.mipmap.zi_ti_da_xiao_yes_icon);
            ivDaBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
        } else if (zitiSize.equals("3")) {
            ivXiaoBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivZhongBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivDaBtn.setImageResource(R.mipmap.zi_ti_da_xiao_yes_icon);
        }
    }

    public void changeDefault() {
        // Brings the option rows back to the unanswered look and hides the explanation. Row
        // visibility is not touched, so rows hidden for empty options stay hidden; isHaveDone
        // calls this before restoring a selection or grading again.
        llJieXi.setVisibility(View.GONE);
        llYuanA.setVisibility(View.VISIBLE);
        llYuanB.setVisibility(View.VISIBLE);
        llYuanC.setVisibility(View.VISIBLE);
        llYuanD.setVisibility(View.VISIBLE);
        llYuanE.setVisibility(View.VISIBLE);

        tvA.setText("A");
        tvOptionA.setTextColor(Color.parseColor("#666666"));
        ivOptionA.setVisibility(View.GONE);

        tvB.setText("B");
        tvOptionB.setTextColor(Color.parseColor("#666666"));
        ivOptionB.setVisibility(View.GONE);

        tvC.setText("C");
        tvOptionC.setTextColor(Color.parseColor("#666666"));
        ivOptionC.setVisibility(View.GONE);

        tvD.setText("D");
        tvOptionD.setTextColor(Color.parseColor("#666666"));
        ivOptionD.setVisibility(View.GONE);

        tvE.setText("E");
        tvOptionE.setTextColor(Color.parseColor("#666666"));
        ivOptionE.setVisibility(View.GONE);

        tvA.setTextColor(Color.parseColor("#65C7B0"));
        llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);

        tvB.setTextColor(Color.parseColor("#65C7B0"));
        llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);

        tvC.setTextColor(Color.parseColor("#65C7B0"));
        llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);

        tvD.setTextColor(Color.parseColor("#65C7B0"));
        llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);

        tvE.setTextColor(Color.parseColor("#65C7B0"));
        llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 批量修改错题
     */
    private void modifyWrongQuestion() {
        // With no correct answers there is nothing to send, so the page closes straight away.
        if ((String.valueOf(sb)).isEmpty()) {
            finish();
            return;
        }
        String token = PrettyBoy.getString(this, "token", null);

        Map<String, String> map = new HashMap<>();
        // sb is sent as it is, trailing comma included, for example "12,15,".
        map.put("questions_id", String.valueOf(sb));
        OkHttpUtils.post().url(URL.batch_edit_error).params(map).addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.optString("code");
                    // On failure the message is shown and the page stays open, so leaving again
                    // repeats the request.
                    if (!code.equals("1")) {
                        String message = obj.optString("message");
                        PrettyBoy.showShortToastCenter(CuoTiInfoActivity.this, message);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                // On success the stored "error_question_data" preference is removed before the
                // page closes.
                PrettyBoy.remove(CuoTiInfoActivity.this, "error_question_data");

                Log.e("chen", "批量修改错题————" + response);

                finish();
            }
        });
    }

    /**
     * 保存用户选择的答案
     *
     * @param num
     */
    public void saveDaAn(String num) {
        // num is the tv_num text of the question being left; b is read again from mapData for that
        // number so the save lands on the right bean.
        b = mapData.get(Integer.parseInt(num));

        // Single choice and true or false read the saved answer into myDaAn; every other type,
        // short answer included, reads it into bb.
        if (type.equals("1") || type.equals("3")) {
            myDaAn = b.getMy_da_an();
        } else {
            bb = b.getMy_da_an();
        }

        // A null saved answer means nothing was stored for this question, so its answer and done
        // flag are left as they are.
        if (((type.equals("1") || type.equals("3")) ? myDaAn : bb) != null) {
            if (type.equals("1") || type.equals("3")) {
                // Both branches store the same letter, whether or not the question was done
                // before.
                if (!b.isIs_have_done()) {
                    b.setMy_da_an(myDaAn);
                } else {
                    b.setMy_da_an(myDaAn);
                }
            } else {
                if (!b.isIs_have_done()) {
                    b.setMy_da_an(bb);
                } else {
                    // An answer edited on this visit (ifChange 1) is kept as it is; otherwise the
                    // saved letters go through saveDuoXuanDaAn and are sorted and joined again.
                    if (ifChange == 1) {
                        b.setMy_da_an(bb);
                    } else {
                        ifChange = 1;

                        saveDuoXuanDaAn();

                        // Example: a saved "A,C" merged with bb, which holds the same "A,C", gives
                        // "A,C,A,C"; listSave becomes [A, C] and bb becomes "A,C".
                        HashSet<String> hashSet = new HashSet<>(listSave);//去除集合内重复数据
                        listSave.clear();
                        listSave.addAll(hashSet);
                        Collections.sort(listSave);//将集合内元素排序
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < listSave.size(); i++) {
                            builder.append(listSave.get(i) + ",");
                        }
                        // When listSave is empty, bb keeps the value it already had.
                        if (builder.toString().length() > 0) {
                            bb = builder.toString().substring(0, builder.toString().length() - 1);
                        }

                        b.setMy_da_an(bb);
                    }
                }
            }

            // Any stored answer, even "" after every letter was taken back, marks the question
            // done.
            if (!b.isIs_have_done()) {
                b.setIs_have_done(true);
            }
        }

        // A collection change made on this visit is copied into the bean so a later redraw shows
        // it.
        if (is_collection_type != -1) {
            b.setIs_collection(is_collection_type);
        }

        // The per-question scratch values are cleared so the next question starts clean;
        // isHaveDone refills them from that question's bean.
        myDaAn = "";
        bb = "";
        list.clear();
        is_collection_type = -1;

        // b is the same object as the cached bean, so this keeps the mapping and stores the
        // changes.
        mapData.remove(Integer.parseInt(num));
        mapData.put(Integer.parseInt(num), b);
    }

    private void saveDuoXuanDaAn() {
        listSave.clear();
        // Joins the saved answer with bb and collects every letter A to E it contains, always in
        // A-to-E order. Example: saved "A,C" and bb "B" give "A,C,B" and listSave [A, B, C]. A
        // null saved answer turns into the text "null", which holds none of these capital letters,
        // so only the letters in bb count.
        String duoXuanBB = b.getMy_da_an() + "," + bb;
        Log.e("chen", "———duoXuanBB———" + duoXuanBB);
        if (duoXuanBB.contains("A")) {
            listSave.add("A");
        }
        if (duoXuanBB.contains("B")) {
            listSave.add("B");
        }
        if (duoXuanBB.contains("C")) {
            listSave.add("C");
        }
        if (duoXuanBB.contains("D")) {
            listSave.add("D");
        }
        if (duoXuanBB.contains("E")) {
            listSave.add("E");
        }

        Log.e("chen", "———listSave———" + listSave);

        // list now points at listSave itself, so later option taps add to and remove from the
        // merged set.
        list = listSave;
    }

    /**
     * 处理当前题是否完成
     *
     * @param position
     */
    public void isHaveDone(int position) {
        // Runs after a question is drawn by initData or refreshData; position is its 1-based
        // number. A done question gets its answer restored; any other question is reset to blank.
        if (b.isIs_have_done()) {
            // Every type except "2" keeps its answer in myDaAn; multiple choice keeps it in bb.
            if (!type.equals("2")) {
                myDaAn = b.getMy_da_an();
            } else {
                bb = b.getMy_da_an();
            }

            // The rows are reset first so marks from the previous question do not remain.
            changeDefault();
            // A submitted question is graded again, which disables the inputs and redraws the
            // marks; a correct answer adds its id to sb again.
            if (b.isIs_submit()) {
                submit_shi_juan(position);
            } else {
                llSubmitBtn.setEnabled(true);
                tvOptionA.setEnabled(true);
                tvOptionB.setEnabled(true);
                tvOptionC.setEnabled(true);
                tvOptionD.setEnabled(true);
                tvOptionE.setEnabled(true);

                llJieXi.setVisibility(View.GONE);

                // changeBg is called only for an exact single letter; "" or any other value leaves
                // every row plain.
                if (type.equals("1") || type.equals("3")) {
                    if (myDaAn != null) {
                        if (myDaAn.equals("A")) {
                            changeBg(0);
                        }
                        if (myDaAn.equals("B")) {
                            changeBg(1);
                        }
                        if (myDaAn.equals("C")) {
                            changeBg(2);
                        }
                        if (myDaAn.equals("D")) {
                            changeBg(3);
                        }
                        if (myDaAn.equals("E")) {
                            changeBg(4);
                        }
                    }
                } else {
                    // Each option is checked with contains, so a saved "B,D" selects B and D, sets
                    // their flags to 1 and the rest to 0; list is not refilled here.
                    if (bb != null) {
                        if (!bb.contains("A")) {
                            selectAType = 0;

                            tvOptionA.setTextColor(Color.parseColor("#666666"));
                            tvA.setTextColor(Color.parseColor("#65C7B0"));
                            llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                            llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                        } else {
                            selectAType = 1;

                            llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                            tvA.setTextColor(Color.parseColor("#FFFFFF"));
                            llYuanA.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                        }

                        if (!bb.contains("B")) {
                            selectBType = 0;
                            tvOptionB.setTextColor(Color.parseColor("#666666"));
                            tvB.setTextColor(Color.parseColor("#65C7B0"));
                            llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                            llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                        } else {
                            selectBType = 1;

                            llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                            tvB.setTextColor(Color.parseColor("#FFFFFF"));
                            llYuanB.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                        }

                        if (!bb.contains("C")) {
                            selectCType = 0;

                            tvOptionC.setTextColor(Color.parseColor("#666666"));
                            tvC.setTextColor(Color.parseColor("#65C7B0"));
                            llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                            llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                        } else {
                            selectCType = 1;
                            llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                            tvC.setTextColor(Color.parseColor("#FFFFFF"));
                            llYuanC.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                        }

                        if (!bb.contains("D")) {
                            selectDType = 0;

                            tvOptionD.setTextColor(Color.parseColor("#666666"));
                            tvD.setTextColor(Color.parseColor("#65C7B0"));
                            llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                            llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                        } else {
                            selectDType = 1;

                            llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                            tvD.setTextColor(Color.parseColor("#FFFFFF"));
                            llYuanD.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                        }

                        if (!bb.contains("E")) {
                            selectEType = 0;

                            tvOptionE.setTextColor(Color.parseColor("#666666"));
                            tvE.setTextColor(Color.parseColor("#65C7B0"));
                            llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
                            llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
                        } else {
                            selectEType = 1;

                            llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
                            tvE.setTextColor(Color.parseColor("#FFFFFF"));
                            llYuanE.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);
                        }
                    }
                }
            }
        } else {
            // A question never answered opens blank and editable, with every per-question value
            // cleared.
            llSubmitBtn.setEnabled(true);
            tvOptionA.setEnabled(true);
            tvOptionB.setEnabled(true);
            tvOptionC.setEnabled(true);
            tvOptionD.setEnabled(true);
            tvOptionE.setEnabled(true);

            changeDefault();

            myDaAn = "";
            bb = "";
            selectAType = 0;
            selectBType = 0;
            selectCType = 0;
            selectDType = 0;
            selectEType = 0;
            list.clear();
            is_collection_type = -1;
        }
    }

    /**
     * Resets the rows like changeDefault, but also makes all five rows visible and leaves letters
     * and colors as they are, so rows for empty options would appear.
     */
    public void moRenUI() {
        llJieXi.setVisibility(View.GONE);
        llYuanA.setVisibility(View.VISIBLE);
        ivOptionA.setVisibility(View.GONE);
        llA.setVisibility(View.VISIBLE);
        llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
        llYuanB.setVisibility(View.VISIBLE);
        ivOptionB.setVisibility(View.GONE);
        llB.setVisibility(View.VISIBLE);
        llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
        llYuanC.setVisibility(View.VISIBLE);
        ivOptionC.setVisibility(View.GONE);
        llC.setVisibility(View.VISIBLE);
        llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
        llYuanD.setVisibility(View.VISIBLE);
        ivOptionD.setVisibility(View.GONE);
        llD.setVisibility(View.VISIBLE);
        llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
        llYuanE.setVisibility(View.VISIBLE);
        ivOptionE.setVisibility(View.GONE);
        llE.setVisibility(View.VISIBLE);
        llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
    }

    public void jiu_cuo_pop() {
        // Error report popup: four category rows set typeJiuCuo to "1" to "4" and mark one icon, a
        // text field takes the report, and submit hands both to questions_correct for the question
        // on screen.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_jiu_cuo, null);
        goodsSpecPopJiuCuo = new PopupWindow(contentView);
        goodsSpecPopJiuCuo.setWidth(LinearLayout.LayoutParams.MATCH_PARENT); //表示弹框的宽度
        goodsSpecPopJiuCuo.setHeight(LinearLayout.LayoutParams.MATCH_PARENT); //表示弹框的高度

        goodsSpecPopJiuCuo.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecPopJiuCuo.setFocusable(true); //表示弹框中的组件是否具有获取焦点的能力

        //提交
        LinearLayout llSubmit = contentView.findViewById(R.id.ll_submit);
        //取消
        LinearLayout llCancel = contentView.findViewById(R.id.ll_cancel);
        LinearLayout llType01 = contentView.findViewById(R.id.ll_type_01);
        LinearLayout llType02 = contentView.findViewById(R.id.ll_type_02);
        LinearLayout llType03 = contentView.findViewById(R.id.ll_type_03);
        LinearLayout llType04 = contentView.findViewById(R.id.ll_type_04);
        EditText et_text = contentView.findViewById(R.id.et_text);
        ImageView iv_type_01 = contentView.findViewById(R.id.iv_type_01);
        ImageView iv_type_02 = contentView.findViewById(R.id.iv_type_02);
        ImageView iv_type_03 = contentView.findViewById(R.id.iv_type_03);
        ImageView iv_type_04 = contentView.findViewById(R.id.iv_type_04);

        et_text.setText("");
        // The text and category are reset on every opening so a previous report does not carry
        // over.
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
                // This only warns when the text goes past 100 characters; typing is not blocked,
                // and the submit handler refuses text over 100 characters.
                int length = s.length();
                if (length > 100) {
                    PrettyBoy.showShortToastCenter(CuoTiInfoActivity.this, "只能输入100字哦");
                }
            }
        });

        // Each category row stores its code and marks only its own icon.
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

        //取消点击事件
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPopJiuCuo.dismiss();
            }
        });

        //提交点击事件
        llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jieXiText = et_text.getText().toString().trim();
                // Text that is blank after trimming is refused. Text over 100 characters gets a
                // warning and is not sent.
                if (jieXiText.isEmpty()) {
                    PrettyBoy.showShortToastCenter(CuoTiInfoActivity.this, "请输入纠错内容");
                    return;
                }

                int length = jieXiText.length();
                if (length > 100) {
                    PrettyBoy.showShortToastCenter(CuoTiInfoActivity.this, "只能输入100字哦");
                    return;
                }

                // The popup is closed before the request goes out; its dismiss listener brings the
                // window alpha back to 1.
                goodsSpecPopJiuCuo.dismiss();

                questions_correct(typeJiuCuo, jieXiText);
            }
        });

        //设置弹窗外可点击，可以点击消失弹窗
        goodsSpecPopJiuCuo.setOutsideTouchable(true);
        // The page is dimmed while the popup shows.
        this.setBackgroundAlpha(0.7f);

        /**
         * 设置弹窗关闭监听
         */
        goodsSpecPopJiuCuo.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // Whether closed by cancel, by submit or by an outside tap, the page brightness comes
            // back here.
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPopJiuCuo.dismiss();
            }
        });

        //创建PopupWindow的contentView
        View showView = LayoutInflater.from(this).inflate(R.layout.activity_cuo_ti_info, null);
        goodsSpecPopJiuCuo.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPopJiuCuo.showAtLocation(showView, Gravity.CENTER,
                0, 0);
    }

    /**
     * 纠错
     *
     * @param type
     * @param jieXiText
     */
    public void questions_correct(String type, String jieXiText) {
        // Sends error_type, question_id and txt; question_id is questions_id at send time, which
        // is the question that was on screen when submit was tapped.
        String token = PrettyBoy.getString(CuoTiInfoActivity.this, "token", null);

        Map<String, String> map = new HashMap<>();
        map.put("error_type", type);
        map.put("question_id", questions_id);
        map.put("txt", jieXiText);
        OkHttpUtils.post().url(URL.questions_correct).params(map).addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.optString("code");
                    // A failure code shows the server message and skips the thank-you toast.
                    if (!code.equals("1")) {
                        String message = obj.optString("message");
                        PrettyBoy.showShortToastCenter(CuoTiInfoActivity.this, message);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                Log.e("chen", "" + response);
                // Reached only for code "1".
                PrettyBoy.showShortToastCenter(CuoTiInfoActivity.this, "老师已收到，请耐心等待");
            }
        });
    }


    @Override
    public void onBackPressed() {
        // With sb empty, a press within 2000 ms of the recorded one goes to the default back
        // handling; otherwise the time is recorded and modifyWrongQuestion is called, which closes
        // the page at once because sb is empty.
        if ((String.valueOf(sb)).isEmpty()) {
            if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                mBackPressed = System.currentTimeMillis();
                modifyWrongQuestion(); //保存错题
            }
        } else {
            // With correct answers pending, back always goes through the batch request. The page
            // closes only after code "1".
            modifyWrongQuestion(); //保存错题
        }

    }

    private void setDaTiKaPop(String nums) {
        // Answer-card popup shown at the bottom of the screen: a six-column grid of question
        // numbers with a cancel button, over a page dimmed to 0.7.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_select_cuo_ti_da_ti_ka, null);
        goodsSpecDaTiKaPop = new PopupWindow(contentView);
        goodsSpecDaTiKaPop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT); //表示弹框的宽度
        goodsSpecDaTiKaPop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT); //表示弹框的高度

        goodsSpecDaTiKaPop.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecDaTiKaPop.setFocusable(true); //表示弹框中的组件是否具有获取焦点的能力
        RecyclerView erjiRecyclerView = contentView.findViewById(R.id.ti_hao_recyView);
        LinearLayout llCancelBtn = contentView.findViewById(R.id.ll_cancel_btn);// 取消按钮

        //获取答题卡的题号
        CuoTiDaTiKaAdapter adapter = new CuoTiDaTiKaAdapter(this, Integer.parseInt(nums) - 1, Integer.parseInt(total));
        // The adapter receives the 0-based index of the current question and the total count; grid
        // positions are 0-based while question numbers start at 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        erjiRecyclerView.setLayoutManager(layoutManager);
        erjiRecyclerView.setAdapter(adapter);
        // Scrolls the grid so the current question can be seen when the card opens.
        MoveToPosition(layoutManager, erjiRecyclerView, Integer.parseInt(nums) - 1);

        adapter.setOnClickListener(new CuoTiDaTiKaAdapter.OnClickListener() {
            @Override
            public void setOnInfoClickListener(int position) {
                // Example: tapping grid item 14 opens question 15; it is redrawn from the cache if
                // present, otherwise page 2 is requested. No save happens here, because the
                // handler that opened the card already saved.
                if (mapData.get(position + 1) != null) {
                    refreshData(position + 1); //刷新数据
                } else {
                    initData(String.valueOf(position + 1));
                }
                tv_num.setText("" + (position + 1));

                // The card closes after the new question starts loading.
                goodsSpecDaTiKaPop.dismiss();
            }
        });

        //取消点击事件
        llCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecDaTiKaPop.dismiss();
            }
        });

        // The page is dimmed while the card shows; the dismiss listener restores it.
        this.setBackgroundAlpha(0.7f);
        /**
         * 设置弹窗关闭监听
         */
        goodsSpecDaTiKaPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecDaTiKaPop.dismiss();
            }
        });

        //创建PopupWindow的contentView
        View showView = LayoutInflater.from(this).inflate(R.layout.activity_cuo_ti_info, null);
        goodsSpecDaTiKaPop.setBackgroundDrawable(new BitmapDrawable());
        //点击外部关闭。
        goodsSpecDaTiKaPop.setOutsideTouchable(true);
        goodsSpecDaTiKaPop.showAtLocation(showView, Gravity.BOTTOM,
                0, 0);
    }

    /**
     * 跳到每一个item，展示到第一个的位置
     *
     * @param mIndex 跳到位置
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int mIndex) {
        // Brings item mIndex into view and, when it is already on screen, scrolls it to the top.
        // Called before the grid has laid out, both finders return RecyclerView.NO_POSITION (-1),
        // so any index of 0 or more reaches the last branch.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (mIndex <= firstItem) {
            mRecyclerView.scrollToPosition(mIndex);
        } else if (mIndex <= lastItem) {
            // Example: first visible item 6 and mIndex 14 give child 8, and scrolling by its top
            // offset moves that item's row to the top.
            int top = mRecyclerView.getChildAt(mIndex - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(mIndex);
        }
    }
}
