/*
 * Shows the outcome of a submitted practice or exam. It reads the submission response stored under
 * "DaTiJieGuo_Response" and fills a score view, summary text and a six-column grid of question
 * numbers built from each question's is_right state. It then routes to JieXiActivity for
 * explanations. initView reads the intent extras and calls initData, which parses the response,
 * picks one of two layouts by openType and caches the raw JSON in jsonStr. Grid taps and both
 * explanation buttons put the chosen questions into the shared jieXieList and save them under
 * "jieXiBean" before starting JieXiActivity. onResume merges collection flags into jsonStr, and
 * onStop drops this keyId's saved position from the "weiZhiKey" map.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.TiJiaoLianXiDataBean;
import com.belrobex.belrobex.model.tiku.JiaoJuanSuccessBean;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.CustomClickListener;
import com.belrobex.belrobex.utils.CustomView;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.tiku.XuanTiHaoListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题结果Activity
 */
public class DaTiResultActivity extends BaseActivity {
    /**
     * error_num, right_rate and total_num are filled from the parsed response in initData;
     * right_rate is shown with "%" appended and total_num sizes the question grid.
     */
    int error_num = 0;
    String right_rate = null;
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.tv_jie_xi_btn)
    TextView tvJieXiBtn;
    TextView tv_da_ti_ka;
    LinearLayout llDeFen;
    TextView tvUseTime;
    TextView tvWeiZuoNum;
    TextView tvNoNum;
    TextView tvYesNum;
    TextView tvJiBai;
    TextView tvTotal;
    TextView tvMax;
    TextView tvPingJun;
    TextView tvShiJuanName;
    TextView tvSubmitTime;
    RecyclerView tiHaoRecyView;
    XuanTiHaoListAdapter adapter;
    LinearLayout llContent;
    RelativeLayout rlContent;
    TextView tvHaoShi;
    /** 错题解析 */
    TextView tvCuoTiJieXiBtn;
    /** 成绩展示 */
    CustomView pbDaTiFenShu;
    TextView tvCuoTiNum;
    TextView tvZhengQueLv;
    TextView tvTotalFenShu;
    TextView tvDeFen;
    TextView tvTabTitle;
    /** 继续做题 */
    TextView tvJiXuZuoTiBtn;

    Unbinder unbinder;

    /**
     * Filled from intent extras in initView; openType ("1", "2" or "3") selects layout and button
     * text, and together with keyId forms the position key removed in onStop.
     */
    String keyId = null;
    String openType = null;
    String name = null;
    String muLu = null;
    String total_score = null;
    String score = null;
    int total_num = 0;
    List<TiJiaoLianXiDataBean.DataBean> dataList = new ArrayList<>();
    List<TiJiaoLianXiDataBean.DataBean> lianXiDataList = new ArrayList<>();
    String dataJson = "";
    /**
     * Raw response JSON cached by initData; it stays empty until then, which onResume checks
     * before merging collection flags, and grid taps parse it to save the full question list.
     */
    String jsonStr = "";
    /**
     * Scratch list shared by every explanation path: each path clears it, refills it with all or
     * only wrong questions and sets it back into the bean before serializing.
     */
    List<JiaoJuanSuccessBean.DataBean.QuestionsBean> jieXieList = new ArrayList<>();
    /**
     * Most recently parsed response, reassigned by every path that builds explanation data.
     */
    JiaoJuanSuccessBean bean1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_da_ti_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the onViewClicked handler; the returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Loads the saved-position map and removes this set's entry. Practice (openType "1") uses
        // the key "lianxi"+keyId and anything else uses "shijuan"+keyId; for example openType "2"
        // with keyId "15" removes "shijuan15". Nothing is written when no map was stored.
        String weiZhiStr = PrettyBoy.getString(DaTiResultActivity.this, "weiZhiKey", null);
        /**
         * key:章节Id
         * value:位置
         * */
        Map weiZhiMap = new HashMap<>();
        if (weiZhiStr != null) {
            weiZhiMap.clear();
            weiZhiMap = PrettyBoy.getMapForJson(weiZhiStr);
            if (openType.equals("1")) {
                weiZhiMap.remove("lianxi" + keyId);
            } else {
                weiZhiMap.remove("shijuan" + keyId);
            }
            // The old value is cleared and the remaining map is written back as JSON under the
            // same key.
            PrettyBoy.clearString(DaTiResultActivity.this, "weiZhiKey");
            Gson gson = new Gson();
            String strList = gson.toJson(weiZhiMap);
            PrettyBoy.saveString(DaTiResultActivity.this, "weiZhiKey", strList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void initView() {
        tv_da_ti_ka = this.findViewById(R.id.tv_da_ti_ka);
        llContent = this.findViewById(R.id.ll_content);
        rlContent = this.findViewById(R.id.rl_content);
        llDeFen = this.findViewById(R.id.ll_de_fen);
        tvUseTime = this.findViewById(R.id.tv_use_time);
        tvWeiZuoNum = this.findViewById(R.id.tv_wei_zuo_num);
        tvNoNum = this.findViewById(R.id.tv_no_num);
        tvYesNum = this.findViewById(R.id.tv_yes_num);
        tvJiBai = this.findViewById(R.id.tv_ji_bai);
        tvTotal = this.findViewById(R.id.tv_total);
        tvMax = this.findViewById(R.id.tv_max);
        tvPingJun = this.findViewById(R.id.tv_ping_jun);
        tvShiJuanName = this.findViewById(R.id.tv_shi_juan_name);
        tvSubmitTime = this.findViewById(R.id.tv_submit_time);
        tiHaoRecyView = this.findViewById(R.id.ti_hao_recyView);
        tvHaoShi = this.findViewById(R.id.tv_hao_shi_da_ti);
        tvCuoTiJieXiBtn = this.findViewById(R.id.tv_cuo_ti_jie_xi_btn);
        pbDaTiFenShu = this.findViewById(R.id.pb_da_ti_fen_shu);
        tvCuoTiNum = this.findViewById(R.id.tv_cuo_ti_num);
        tvZhengQueLv = this.findViewById(R.id.tv_zheng_que_lv);
        tvTotalFenShu = this.findViewById(R.id.tv_total_fen_shu);
        tvDeFen = this.findViewById(R.id.tv_de_fen);
        tvTabTitle = this.findViewById(R.id.tv_tab_title);
        tvJiXuZuoTiBtn = this.findViewById(R.id.tv_ji_xu_zuo_ti_btn);
        keyId = getIntent().getStringExtra("keyId");
        openType = getIntent().getStringExtra("openType");
        muLu = getIntent().getStringExtra("muLu");
        name = getIntent().getStringExtra("name");
        total_score = getIntent().getStringExtra("total_score");
        score = getIntent().getStringExtra("score");

        // score and total_score are parsed as doubles for the score view, so both extras must be
        // numeric strings.
        pbDaTiFenShu.init(Double.parseDouble(score),Double.parseDouble(total_score));
        // "1" gets the practice-again label, while "2" and "3" get the exam-again label. Only "3"
        // shows elapsed time, taken from PrettyBoy.KAOSHIHAOSHI parsed as an int and formatted by
        // getTime.
        if (openType.equals("1")) {
            tvJiXuZuoTiBtn.setText("再次练习");
            tvHaoShi.setVisibility(View.GONE);
        } else if (openType.equals("2")) {
            tvHaoShi.setVisibility(View.GONE);
            tvJiXuZuoTiBtn.setText("再次考试");
        } else if (openType.equals("3")) {
            tvJiXuZuoTiBtn.setText("再次考试");
            tvHaoShi.setVisibility(View.VISIBLE);
            tvHaoShi.setText("用时    " + PrettyBoy.getTime(Integer.parseInt(PrettyBoy.KAOSHIHAOSHI)));
        }
        // initData must run after the view lookups above, since it writes to those views.
        initData();
        // Retry copies keyId, name, muLu and openType into PrettyBoy's static fields, resets
        // tiao_zhuan_desc to 0 and closes this screen; the onFastClick path does nothing.
        tvJiXuZuoTiBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                PrettyBoy.zhang_jie_id = keyId;
                PrettyBoy.name = name;
                PrettyBoy.muLu = muLu;
                PrettyBoy.openType = openType;
                PrettyBoy.tiao_zhuan_desc = 0;
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    /**
     * The grid and summary are built only when code is 1 and the question list is non-empty. The
     * wrong-answer button state further down is set whenever the list is non-empty.
     */
    private void initData() {
        List<String> questionsIdList = new ArrayList<>();
        List<String> questionsState = new ArrayList<>();
        String daTiJieGuo = PrettyBoy.getString(DaTiResultActivity.this, "DaTiJieGuo_Response", "");
        JiaoJuanSuccessBean jiaoJuanSuccessBean = new Gson().fromJson(daTiJieGuo, JiaoJuanSuccessBean.class);
        if (jiaoJuanSuccessBean.getCode() == 1 && jiaoJuanSuccessBean.getData().getQuestions().size() > 0) {
            questionsIdList.clear();
            questionsState.clear();
            // Both lists hold one entry per question in response order; questionsState feeds the
            // grid adapter.
            for (int i = 0; i < jiaoJuanSuccessBean.getData().getQuestions().size(); i++) {
                questionsIdList.add(jiaoJuanSuccessBean.getData().getQuestions().get(i).getId());
                questionsState.add(jiaoJuanSuccessBean.getData().getQuestions().get(i).getIs_right());
            }
            PrettyBoy.showShortToastCenter(DaTiResultActivity.this, jiaoJuanSuccessBean.getMessage());
            error_num = jiaoJuanSuccessBean.getData().getError_num();
            right_rate = jiaoJuanSuccessBean.getData().getRight_rate();
            total_num =jiaoJuanSuccessBean.getData().getTotal_num();
            // openType "2" shows the detailed layout with submit time, max, average and beat rate.
            // The wrong count is derived as total minus right minus unanswered: 20 total, 14 right
            // and 2 unanswered shows 4. usetime is parsed as an int and formatted by getTime2.
            if (openType.equals("2")){//考试结果
                tvTabTitle.setText("答题结果");
                tv_da_ti_ka.setVisibility(View.GONE);
                tvJiXuZuoTiBtn.setVisibility(View.GONE);
                llDeFen.setVisibility(View.GONE);
                rlContent.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                tvDeFen.setText(""+score);
                tvTotalFenShu.setText("总分"+total_score);
                tvShiJuanName.setText(name);
                tvSubmitTime.setText(jiaoJuanSuccessBean.getData().getSub_time());
                tvMax.setText(jiaoJuanSuccessBean.getData().getMax());
                tvPingJun.setText(""+jiaoJuanSuccessBean.getData().getAvg());
                tvJiBai.setText(jiaoJuanSuccessBean.getData().getBeatrate()+"%");
                tvTotal.setText(""+jiaoJuanSuccessBean.getData().getTotal_num());
                tvYesNum.setText(""+jiaoJuanSuccessBean.getData().getRight_num());
                tvNoNum.setText(""+(jiaoJuanSuccessBean.getData().getTotal_num() - jiaoJuanSuccessBean.getData().getRight_num() - jiaoJuanSuccessBean.getData().getNot_num()));
                tvWeiZuoNum.setText(""+jiaoJuanSuccessBean.getData().getNot_num());
                tvUseTime.setText(""+ PrettyBoy.getTime2(Integer.parseInt(jiaoJuanSuccessBean.getData().getUsetime())));
            } else {//练习和考试
                tv_da_ti_ka.setVisibility(View.VISIBLE);
                tvJiXuZuoTiBtn.setVisibility(View.VISIBLE);
                llDeFen.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                tvDeFen.setText(""+score);
                tvTotalFenShu.setText("总分"+total_score);
                tvZhengQueLv.setText(right_rate+"%");
                tvCuoTiNum.setText(""+error_num);
                tvTabTitle.setText("答题结果");
            }

            // Grid of question numbers, six per row, sized by total_num with one state string per
            // question.
            adapter = new XuanTiHaoListAdapter(this, total_num, questionsState);
            tiHaoRecyView.setLayoutManager(new GridLayoutManager(this, 6));
            tiHaoRecyView.setAdapter(adapter);
            // A tap at position i saves every question from jsonStr under "jieXiBean" and opens
            // JieXiActivity in mode "1" at that position. jsonStr is assigned below, before any
            // tap can arrive, and may by then carry collection flags merged in onResume.
            adapter.setOnClickListener(new XuanTiHaoListAdapter.OnClickListener() {
                @Override
                public void setOnInfoClickListener(int i) {
                    bean1 = new Gson().fromJson(jsonStr, JiaoJuanSuccessBean.class);
                    if (bean1.getCode() == 1) {
                        jieXieList.clear();
                        if (bean1.getData().getQuestions().size() > 0) {
                            for (int i1 = 0; i1 < bean1.getData().getQuestions().size(); i1++) {
                                jieXieList.add(bean1.getData().getQuestions().get(i1));
                            }
                            bean1.getData().setQuestions(jieXieList);
                            PrettyBoy.remove(DaTiResultActivity.this, "jieXiBean");
                            PrettyBoy.saveString(DaTiResultActivity.this, "jieXiBean", new Gson().toJson(bean1));
                        }
                    }
                    Intent intent = new Intent(DaTiResultActivity.this, JieXiActivity.class);
                    intent.putExtra("jieXiType", "1");
                    intent.putExtra("openType", openType);
                    intent.putExtra("name", name);
                    intent.putExtra("muLu", muLu);
                    intent.putExtra("muLu", muLu);
                    // The position is passed as a string extra.
                    intent.putExtra("itemPosition",""+i);
                    startActivity(intent);
                }
            });
        }

        // The raw JSON is cached here so grid taps and onResume can use it.
        jsonStr = daTiJieGuo;
        bean1 = new Gson().fromJson(jsonStr, JiaoJuanSuccessBean.class);
        // Questions whose is_right is "2" count as wrong. With none, the wrong-answer explanation
        // button is disabled and given the inactive background; otherwise it is enabled.
        if (bean1.getData().getQuestions().size() > 0) {
            jieXieList.clear();
            for (int i = 0; i < bean1.getData().getQuestions().size(); i++) {
                if (bean1.getData().getQuestions().get(i).getIs_right().equals("2")) {
                    jieXieList.add(bean1.getData().getQuestions().get(i));
                }
            }
            if (jieXieList.size() == 0){
                /** 无错题 */
                tvCuoTiJieXiBtn.setEnabled(false);
                tvCuoTiJieXiBtn.setBackgroundResource(R.drawable.jie_xi_zuo_ti_no_bg);
            }else {
                /** 有错题 */
                tvCuoTiJieXiBtn.setEnabled(true);
                tvCuoTiJieXiBtn.setBackgroundResource(R.drawable.jie_xi_zuo_ti_bg);
            }
        }
    }

    /**
     * Each click re-reads the stored response rather than jsonStr. Back closes the screen; the
     * wrong-answer button opens JieXiActivity in mode "2" and the full explanation button opens it
     * in mode "1" with no start position.
     */
    @OnClick({R.id.ll_back_btn, R.id.tv_cuo_ti_jie_xi_btn, R.id.tv_jie_xi_btn})
    public void onViewClicked(View view) {
        String daTiJieGuo = PrettyBoy.getString(DaTiResultActivity.this, "DaTiJieGuo_Response", "");
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.tv_cuo_ti_jie_xi_btn:
                bean1 = new Gson().fromJson(daTiJieGuo, JiaoJuanSuccessBean.class);
                // If this check fails, the previous "jieXiBean" value is left as is and
                // JieXiActivity still starts.
                if (bean1.getCode() == 1 && bean1.getData().getQuestions().size() > 0) {
                    jieXieList.clear();
                    for (int i = 0; i < bean1.getData().getQuestions().size(); i++) {
                        if (bean1.getData().getQuestions().get(i).getIs_right().equals("2")) {
                            jieXieList.add(bean1.getData().getQuestions().get(i));
                        }
                    }
                    // The filtered list replaces the bean's questions so the saved JSON holds only
                    // wrong answers.
                    bean1.getData().setQuestions(jieXieList);
                    PrettyBoy.remove(DaTiResultActivity.this, "jieXiBean");
                    PrettyBoy.saveString(DaTiResultActivity.this, "jieXiBean", new Gson().toJson(bean1));
                }
                intent = new Intent(DaTiResultActivity.this, JieXiActivity.class);
                intent.putExtra("jieXiType", "2");
                intent.putExtra("openType", openType);
                intent.putExtra("name", name);
                intent.putExtra("muLu", muLu);
                startActivity(intent);
                break;
            case R.id.tv_jie_xi_btn:
                // Here the code check and the empty check are separate, so a code of 1 with no
                // questions clears jieXieList but saves nothing.
                bean1 = new Gson().fromJson(daTiJieGuo, JiaoJuanSuccessBean.class);
                if (bean1.getCode() == 1) {
                    jieXieList.clear();
                    if (bean1.getData().getQuestions().size() > 0) {
                        for (int i = 0; i < bean1.getData().getQuestions().size(); i++) {
                            jieXieList.add(bean1.getData().getQuestions().get(i));
                        }
                        bean1.getData().setQuestions(jieXieList);
                        PrettyBoy.remove(DaTiResultActivity.this, "jieXiBean");
                        PrettyBoy.saveString(DaTiResultActivity.this, "jieXiBean", new Gson().toJson(bean1));
                    }
                }
                intent = new Intent(DaTiResultActivity.this, JieXiActivity.class);
                intent.putExtra("jieXiType", "1");
                intent.putExtra("openType", openType);
                intent.putExtra("name", name);
                intent.putExtra("muLu", muLu);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
            // Once jsonStr is cached, each question in it takes is_collection from the question
            // with the same questions_id in the currently stored response, and jsonStr is
            // re-serialized. This way, collection flags changed in the stored response after
            // caching reach the data a grid tap saves. Every cached question is compared with
            // every stored one.
            if (!jsonStr.equals("")) {
                String daTiJieGuo = PrettyBoy.getString(DaTiResultActivity.this, "DaTiJieGuo_Response", null);
                if (daTiJieGuo != null) {
                    JiaoJuanSuccessBean bean = new Gson().fromJson(jsonStr, JiaoJuanSuccessBean.class);
                    JiaoJuanSuccessBean bean2 = new Gson().fromJson(daTiJieGuo, JiaoJuanSuccessBean.class);
                    if (bean2.getData().getQuestions().size() > 0) {
                        for (int i = 0; i < bean.getData().getQuestions().size(); i++) {
                            for (int j = 0; j < bean2.getData().getQuestions().size(); j++) {
                                if (bean.getData().getQuestions().get(i).getQuestions_id().equals(bean2.getData().getQuestions().get(j).getQuestions_id())) {
                                    bean.getData().getQuestions().get(i).setIs_collection(bean2.getData().getQuestions().get(j).getIs_collection());
                                }
                            }
                        }
                        jsonStr = new Gson().toJson(bean);
                    }
                }
            }
    }
}
