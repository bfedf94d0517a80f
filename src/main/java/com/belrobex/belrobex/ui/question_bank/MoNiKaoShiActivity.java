/*
 * Runs a two-hour timed exam over a stored question set. initData parses the saved server
 * response, closes the screen when its code is not "1" or it holds fewer than 50 questions, fills
 * parallel per-question lists and builds one ZhangJieDaTiFragment page per question. The shared
 * index page follows the pager listener, the previous/next buttons and the answer-card popup, and
 * it picks the entry that the favourite, correction and label code use. Answers arrive as
 * DuoXuanBean events on the main thread, are written into bean and saved, and daTiNum decides
 * which submit prompt appears. initJiaoJuanData posts every answer, builds a result object
 * locally, stores it and opens DaTiResultActivity; the next onPause then finishes this screen.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dou361.dialogui.DialogUIUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.EventJieXieBean;
import com.belrobex.belrobex.model.kecheng.TiJiaoLianXiDataBean;
import com.belrobex.belrobex.model.tiku.DuoXuanBean;
import com.belrobex.belrobex.model.tiku.HouTaiJiaoJuanDataBean;
import com.belrobex.belrobex.model.tiku.JiaoJuanSuccessBean;
import com.belrobex.belrobex.model.tiku.ShiJuanShiTiBean;
import com.belrobex.belrobex.model.tiku.ShouCangBean;
import com.belrobex.belrobex.model.tiku.ZhangJieLianXiTiBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.TitleFragmentPagerAdapter;
import com.belrobex.belrobex.view.fragment.base.tiku.ZhangJieDaTiFragment;
import com.belrobex.belrobex.view.tiku.SelectTiHaoAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly all state here is keyed by question position: index i of every list, of bean.getData()
 * and of the pager all refer to the same question, and the int field page holds the position
 * currently shown.
 */
public class MoNiKaoShiActivity extends BaseActivity {

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Static handle to the running screen, set in onCreate; onDestroy clears it only while it
     * still points at this object, so an older instance being destroyed does not wipe a newer
     * one's reference.
     */
    public static MoNiKaoShiActivity instance = null;//模拟考试

    Unbinder unbinder;
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.ll_jiu_cuo)
    LinearLayout llJiuCuo;
    @BindView(R.id.ll_shou_cang)
    LinearLayout llShouCang;//收藏
    @BindView(R.id.ll_fen_lei)
    LinearLayout llFenLei;//分类
    @BindView(R.id.ll_jie_xi)
    LinearLayout llJieXi;//交卷
    @BindView(R.id.ll_shang_yi_ti)
    LinearLayout llShangYiTi;
    @BindView(R.id.ll_xia_yi_ti)
    LinearLayout llXiaYiTi;
    @BindView(R.id.ll_zi_hao_set)
    LinearLayout llZiHaoSet;//字号设置
    TabLayout tab;
    TextView tvTabTitle;//标题
    ViewPager viewPageDaTi;
    /**
     * Reassigned once per page inside initZhengCeFragment, so after a rebuild it refers to the
     * last page created, not the page on screen.
     */
    ZhangJieDaTiFragment zhangJieDaTiFragment;//习题Fragment
    @BindView(R.id.iv_xiao_btn)
    ImageView ivXiaoBtn;//小字号按钮
    @BindView(R.id.iv_zhong_btn)
    ImageView ivZhongBtn;//中字号按钮
    @BindView(R.id.iv_da_btn)
    ImageView ivDaBtn;//大字号按钮
    TextView tvHaoShi;//剩余时间
    TextView tvShouCang;//收藏
    TextView tvFenLei;//答题卡
    TextView tvJieXi;//交卷
    ImageView ivShouCang;//收藏图片
    ImageView ivJieXi;//交卷图片
    /**
     * initView makes it visible; its click flips llZiHaoSet between shown and hidden through
     * ziHaoLayoutDesc.
     */
    LinearLayout llCancelShouCang;//字号设置按钮

    //数据
    ZhangJieLianXiTiBean bean;
    ShiJuanShiTiBean shiTiBean;
    /**
     * Passed to every page as its "tiKuId" argument and to the result screen as "keyId".
     */
    String zhangJieId = null;//章节ID
    String openType = null;
    /**
     * Intent extra read in initView; initZhengCeFragment parses it as the starting question index
     * once and then sets it to null, so later rebuilds keep the current page instead.
     */
    String vaule = null;//初始显示的题目位置
    String name = null;//题目名称
    String muLu = null;

    /**
     * Holds one page per question; initZhengCeFragment clears and refills it on every rebuild.
     */
    List<Fragment> fragments = new ArrayList<>();//Fragment数据
    /**
     * Shared by the answer-card popup and the unanswered-notice popup, so it refers to whichever
     * of them was shown most recently.
     */
    PopupWindow goodsSpecPop;//弹出选题框
    private PopupWindow kaoShiTimeEndPop;//考试时间到

    //题的类型
    ArrayList<String> leiXingList = new ArrayList<>();
    /**
     * Parallel lists: initData clears them all together and appends one entry per question in the
     * same loop, so each has the size of bean.getData() and index i is question i.
     */
    ArrayList<String> fenShuList = new ArrayList<>();
    ArrayList<String> tiMuList = new ArrayList<>();
    ArrayList<String> xuanXiangAList = new ArrayList<>();
    ArrayList<String> xuanXiangBList = new ArrayList<>();
    ArrayList<String> xuanXiangCList = new ArrayList<>();
    ArrayList<String> xuanXiangDList = new ArrayList<>();
    ArrayList<String> xuanXiangEList = new ArrayList<>();
    ArrayList<String> daAnList = new ArrayList<>();
    ArrayList<String> jieXiList = new ArrayList<>();
    ArrayList<String> jieXiImg = new ArrayList<>();
    ArrayList<String> idList = new ArrayList<>();
    ArrayList<String> tiKuIdList = new ArrayList<>();
    /**
     * Holds "0" for a question not in favourites; every favourite label refresh reads it at the
     * current page, and addShouCang rewrites one entry when the server answers.
     */
    ArrayList<String> isShouCangList = new ArrayList<>();
    ArrayList<String> isShouFeiList = new ArrayList<>();
    /**
     * Question titles as an array. It gives both the page count and the tab titles, and it is kept
     * so the font-size buttons can rebuild the pages without parsing again.
     */
    String[] arr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before EventBus registration, so the bound views exist by the time any
        // subscriber below can be called.
        unbinder = ButterKnife.bind(this);
        // 注册事件
        EventBus.getDefault().register(this);
        // Registration enables both Event(...) subscribers; onDestroy unregisters only if still
        // registered, so it is not undone twice.
        instance = this;
    }


    @Override
    public void onDestroy() {
        // A loading dialog left showing from a submit in progress would otherwise outlive the
        // window it belongs to.
        if (dialog != null) {
            dialog.dismiss();
        }
        unbinder.unbind();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Without this cancel, onTick would keep writing to tvHaoShi and onFinish could open
        // timeEndPop or call finish on a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        // The identity check keeps a newer instance's reference intact.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        // The same layout is also inflated again, detached from the screen, as the anchor view
        // passed to showAtLocation by every popup below.
        return R.layout.activity_zhang_jie_lian_xi;
    }


    @Override
    public void initView() {
        // vaule is read from the intent before initData so that initData's call to
        // initZhengCeFragment can use it to choose the starting page.
        tvTabTitle = findViewById(R.id.tv_tab_title);
        viewPageDaTi = findViewById(R.id.view_page_da_ti);
        tab = findViewById(R.id.tab);
        ivShouCang = findViewById(R.id.iv_shou_cang);
        tvShouCang = findViewById(R.id.tv_shou_cang);
        tvFenLei = findViewById(R.id.tv_fen_lei);
        ivJieXi = findViewById(R.id.iv_jie_xi);
        tvJieXi = findViewById(R.id.tv_jie_xi);
        tvHaoShi = findViewById(R.id.tv_hao_shi);
        llCancelShouCang = findViewById(R.id.ll_cancel_shou_cang);

        //初始显示的题目位置
        vaule = getIntent().getStringExtra("vaule");
        //初始化数据
        initData();

        // initData may already have called finish, but these lines still run; they only set labels
        // and visibility on views that exist either way.
        llCancelShouCang.setVisibility(View.VISIBLE);
        tvTabTitle.setText("模拟考试");
        tvJieXi.setText("交卷");
        ivJieXi.setImageResource(R.mipmap.new_jiao_juan_btn);
        tvHaoShi.setVisibility(View.VISIBLE);//耗时
        //开始倒计时
        if (bean != null) {
            // bean stays null when initData returned on a non-"1" code, so no timer starts then;
            // the "3" travels in msg.obj, but handleMessage tests only msg.what.
            mHandlerTime("3");
        }

    }

    /**
     * Created in mHandler on the main thread and cancelled by onDestroy or timeEndPop.
     */
    CountDownTimer timer = null;
    /**
     * Remaining whole seconds as a string, rewritten on each tick; initJiaoJuanData subtracts it
     * from 7200 to report the time used.
     */
    String saveTime = "";
    /**
     * Constructed during activity construction on the main thread, so it uses the main looper, and
     * the timer it creates delivers onTick and onFinish there, where touching views is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // 2 × 60 × 60 × 1000 = 7,200,000 ms, which is two hours ticking once per second;
                // this matches the 7200 seconds used when computing usetime at submit.
                timer = new CountDownTimer(2 * 60 * 60 * 1000, 1000) {// 第一个参数是总的计时时间，第二个是计时间隔
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the milliseconds, e.g. 7,199,400 ms until finish
                        // gives "7199", which is then passed to PrettyBoy.getTime for display.
                        saveTime = String.valueOf(millisUntilFinished / 1000);//剩余时间
                        tvHaoShi.setText(PrettyBoy.getTime(Integer.parseInt(saveTime)));//剩余时间
                    }

                    @Override
                    public void onFinish() {
                        // With at least one answer recorded, the time-end popup forces a submit;
                        // with none there is nothing to grade, so the screen just closes with a
                        // toast.
                        if (daTiNum != 0) {
                            timeEndPop();
                        } else {
                            finish();
                            PrettyBoy.showShortToastCenter(MoNiKaoShiActivity.this, "考试时间已到，结束答题");
                        }
                    }
                }.start();
            }
        }
    };


    /**
     * The worker thread only sends message 1; the CountDownTimer itself is built in handleMessage
     * on the main thread, because the timer posts its callbacks to the thread that creates it.
     */
    private void mHandlerTime(String mokao) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = mokao;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(runnable).start();
    }


    /**
     * Builds one page per entry of data, passing each its index as "position" together with fixed
     * exam arguments. initData calls it first, and the font-size buttons call it again after
     * saving ziHaoType so every page is recreated.
     */
    private void initZhengCeFragment(String[] data) {
        // Clearing first keeps a rebuild from appending a second full set of pages.
        fragments.clear();
        for (int i = 0; i < data.length; i++) {
            zhangJieDaTiFragment = new ZhangJieDaTiFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);//数据位置
            bundle.putString("openType", "1");
            bundle.putString("name", "模拟考试");
            bundle.putString("zhangJieId", "");
            bundle.putString("muLu", "");
            bundle.putString("mokao", "3");
            bundle.putString("tiKuId", zhangJieId);//题库id
            zhangJieDaTiFragment.setArguments(bundle);
            fragments.add(zhangJieDaTiFragment);
        }
        // data serves as the page titles, which setupWithViewPager below shows as the tab labels.
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, data);
        viewPageDaTi.setAdapter(adapter);
        // Each rebuild adds a new listener, so the old one is removed first; otherwise page-change
        // handling would run once per earlier rebuild.
        viewPageDaTi.clearOnPageChangeListeners();
        viewPageDaTi.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            //滑动中
            private int position;
            private int oldPositon;

            /**
             * @param position             当前页面位置
             * @param positionOffset       当前页面的偏移比例
             * @param positionOffsetPixels 当前页面偏移的像素
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                this.position = position;
            }

            //滑动后状态
            // 0:空闲   1：拖动中 2：自动滑动中
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is a user drag and 0 is idle. Example: dragging from question 4 to 3
                // records oldPositon 4; at idle position is 3, so the backward branch sets page to
                // 3.
                if (state == 1) {
                    oldPositon = position;
                }
                if (state == 0) {// 结束滑动
                    // Idle on the same page the drag started from means the swipe did not change
                    // pages, so page and the labels stay as they are.
                    if (position == oldPositon) {//手势滑动到头了
                        if (position != 0) {
                            //后一项
                            int b = viewPageDaTi.getAdapter().getCount() - 1;
                        }
                    } else if (position < oldPositon) {
                        // At position 0 only page is reset; the pager is already on the first
                        // question, so setCurrentItem is not called again.
                        if (position > 0) {
                            tvFenLei.setText("答题卡");
                            viewPageDaTi.setCurrentItem(position);
                            page = position;
                        } else {
                            tvFenLei.setText("答题卡");
                            page = 0;
                        }
                        // The label shows "收藏" when the stored flag is "0" or shouCangType is 1;
                        // any other flag shows "已收藏". The same rule appears at every navigation
                        // path.
                        if (isShouCangList.get(position).equals("0") || shouCangType == 1) {
                            tvShouCang.setText("收藏");
                            ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                        } else {
                            tvShouCang.setText("已收藏");
                            ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                        }
                    } else {
                        //未到最后一题
                        if (position < tiMuList.size() - 1) {
                            // Forward drag: positions before the last question are applied through
                            // setCurrentItem, while the last one only updates page.
                            viewPageDaTi.setCurrentItem(position);
                            tvFenLei.setText("答题卡");
                            page = position;
                        } else if (position == tiMuList.size() - 1) {
                            page = tiMuList.size() - 1;
                            tvFenLei.setText("答题卡");
                        }
                        if (isShouCangList.get(position).equals("0") || shouCangType == 1) {
                            tvShouCang.setText("收藏");
                            ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                        } else {
                            tvShouCang.setText("已收藏");
                            ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                        }
                    }
                }
            }
        });
        // Must run after setAdapter so the tabs are built from the adapter's titles.
        tab.setupWithViewPager(viewPageDaTi);

        // vaule is applied only on the first build and then nulled, so a font-size rebuild falls
        // through to the setCurrentItem(page) below and stays on the current question.
        if (vaule != null) {
            viewPageDaTi.setCurrentItem(Integer.parseInt(vaule));
            page = Integer.parseInt(vaule);
            vaule = null;
            tvFenLei.setText("答题卡");
        }
        // Restores the current question after a rebuild; on the first build with vaule set it
        // repeats the same index.
        viewPageDaTi.setCurrentItem(page);
    }

    /**
     * ButterKnife routes clicks on all listed views here; the buttons found by findViewById in
     * initView are not part of this list.
     */
    @OnClick({R.id.ll_back_btn, R.id.ll_jiu_cuo, R.id.ll_fen_lei, R.id.ll_jie_xi, R.id.ll_shou_cang,
            R.id.ll_shang_yi_ti, R.id.ll_xia_yi_ti, R.id.iv_xiao_btn, R.id.iv_zhong_btn, R.id.iv_da_btn, R.id.ll_cancel_shou_cang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ll_back_btn:
                finish();
                break;
            //纠错
            case R.id.ll_jiu_cuo:
                // The font-size panel is closed, and its toggle state reset, before the correction
                // popup opens.
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                //纠错
                jiu_cuo_pop();
                break;
            //字号设置
            case R.id.ll_cancel_shou_cang:
                // ziHaoLayoutDesc mirrors the panel: 0 hidden, 1 shown, so each click flips both.
                if (ziHaoLayoutDesc == 0) {
                    ziHaoLayoutDesc = 1;
                    llZiHaoSet.setVisibility(View.VISIBLE);
                } else {
                    ziHaoLayoutDesc = 0;
                    llZiHaoSet.setVisibility(View.GONE);
                }
                // Highlights the stored size, using "1" when none has been saved yet.
                ifSelectZiHao(PrettyBoy.getString(MoNiKaoShiActivity.this, "ziHaoType", "1"));
                break;
            //分类
            case R.id.ll_fen_lei:
                // Opens the answer card with value "1" and the current question index.
                selectPop("1", page);
                break;
            //交卷
            case R.id.ll_jie_xi:
                // No answers shows the two-second notice; daTiNum at least the question count
                // gives the plain submit confirmation (1); otherwise the unfinished warning (2).
                // Example: 50 questions with 48 answered gives 2.
                if (daTiNum != 0) {
                    if (tiMuList.size() <= daTiNum) {
                        //1 交卷
                        popJiaoJuanWindow(1);
                    } else {
                        //2 继续做题
                        popJiaoJuanWindow(2);
                    }
                } else {
                    popWindow();
                }
                break;
            //收藏
            case R.id.ll_shou_cang:
                addShouCang();
                break;
            //上一题
            case R.id.ll_shang_yi_ti:
                // Example: on question 0, page becomes -1, so the else branch shows the
                // first-question toast and clamps page back to 0 before the favourite list is
                // read.
                page--;
                if (page >= 0) {
                    viewPageDaTi.setCurrentItem(page);
                    tvFenLei.setText("答题卡");
                } else {
                    PrettyBoy.showShortToastCenter(MoNiKaoShiActivity.this, "已是第一题");
                    viewPageDaTi.setCurrentItem(0);
                    tvFenLei.setText("答题卡");
                    page = 0;
                }
                // Runs after the clamp, so the index is always within 0..size-1 here.
                if (isShouCangList.get(page).equals("0") || shouCangType == 1) {
                    tvShouCang.setText("收藏");
                    ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                } else {
                    tvShouCang.setText("已收藏");
                    ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                }
                break;
            //下一题
            case R.id.ll_xia_yi_ti:
                // Example with 50 questions: on index 49, page becomes 50, which is above 49, so
                // the last-question toast shows and page is clamped back to 49.
                page++;
                if (page <= tiMuList.size() - 1) {
                    viewPageDaTi.setCurrentItem(page);
                    tvFenLei.setText("答题卡");
                } else if (page > tiMuList.size() - 1) {
                    PrettyBoy.showShortToastCenter(MoNiKaoShiActivity.this, "已是最后一题");
                    page = tiMuList.size() - 1;
                    viewPageDaTi.setCurrentItem(page);
                    tvFenLei.setText("答题卡");
                }
                // The clamp above already keeps page at or below size-1 before this check; both
                // arms then apply the same label rule at page.
                if (page >= tiMuList.size()) {
                    page = tiMuList.size() - 1;
                    if (isShouCangList.get(page).equals("0") || shouCangType == 1) {
                        tvShouCang.setText("收藏");
                        ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                    } else {
                        tvShouCang.setText("已收藏");
                        ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                    }
                } else {
                    if (isShouCangList.get(page).equals("0") || shouCangType == 1) {
                        tvShouCang.setText("收藏");
                        ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                    } else {
                        tvShouCang.setText("已收藏");
                        ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                    }
                }
                break;
            //小字号
            case R.id.iv_xiao_btn:
                // Each size button hides the panel, replaces the stored ziHaoType ("1" small, "2"
                // medium, "3" large) and rebuilds all pages; only the order of the highlight call
                // differs between the buttons.
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(MoNiKaoShiActivity.this, "ziHaoType");
                PrettyBoy.saveString(MoNiKaoShiActivity.this, "ziHaoType", "1");//1小号                   2中号                  3大号
                initZhengCeFragment(arr);
                ifSelectZiHao("1");
                break;
            //中字号
            case R.id.iv_zhong_btn:
                ifSelectZiHao("2");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(MoNiKaoShiActivity.this, "ziHaoType");
                PrettyBoy.saveString(MoNiKaoShiActivity.this, "ziHaoType", "2");//1小号                   2中号                  3大号
                initZhengCeFragment(arr);
                break;
            //大字号
            case R.id.iv_da_btn:
                ifSelectZiHao("3");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(MoNiKaoShiActivity.this, "ziHaoType");
                PrettyBoy.saveString(MoNiKaoShiActivity.this, "ziHaoType", "3");//1小号                   2中号                  3大号
                initZhengCeFragment(arr);
                break;
        }
    }

    /**
     * 0 when the font-size panel is hidden, 1 when it is shown; see the ll_cancel_shou_cang click.
     */
    int ziHaoLayoutDesc = 0;

    /**
     * Marks exactly one of the three size icons as selected; any value other than "1", "2" or "3"
     * leaves the icons unchanged.
     */
    private void ifSelectZiHao(String ziHaoType){
        if (ziHaoType.equals("1")) {
            //小号
            ivXiaoBtn.setImageResource(R.mipmap.zi_ti_da_xiao_yes_icon);
            ivZhongBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivDaBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
        } else if (ziHaoType.equals("2")) {
            //中号
            ivXiaoBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivZhongBtn.setImageResource(R.mipmap.zi_ti_da_xiao_yes_icon);
            ivDaBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
        } else if (ziHaoType.equals("3")) {
            //大号
            ivXiaoBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivZhongBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivDaBtn.setImageResource(R.mipmap.zi_ti_da_xiao_yes_icon);
        }
    }


    /**
     * Posts the current question's id to the favourites endpoint and updates the local flag from
     * the reply message.
     */
    private void addShouCang() {
        String token = PrettyBoy.getString(MoNiKaoShiActivity.this, "token", null);
        Map<String, String> params = new HashMap<>();
        // page is captured because the user may move to another question before the reply arrives;
        // the list and bean are updated at the captured index, and the label only if that question
        // is still on screen.
        final int shouCangPage = page;
        params.put("id", idList.get(page));
        // The request carries the stored token in the "Authori-zation" header with a "Bearer-"
        // prefix, the same form used by the submit and correction requests.
        OkHttpUtils
                .post()
                .url(URL.questions_collection)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PrettyBoy.showShortToastCenter(MoNiKaoShiActivity.this, "网络连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A non-"1" code only shows the server message; parsing continues, and
                            // the code check on the bean below then skips the update.
                            if (!jsonObject.optString("code").equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(MoNiKaoShiActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        ShouCangBean shouCangBean = new Gson().fromJson(response, ShouCangBean.class);
                        if (shouCangBean.getCode().equals("1")) {
                            PrettyBoy.showShortToastCenter(MoNiKaoShiActivity.this, shouCangBean.getMessage());
                            // The exact success text "收藏成功" marks the question as a favourite; any
                            // other message with code "1" is taken as removal, setting the flag to
                            // "0".
                            if (shouCangBean.getMessage().equals("收藏成功")) {
                                bean.getData().get(shouCangPage).setIs_collection("1");
                                isShouCangList.set(shouCangPage, "1");
                                if (shouCangPage == page) {
                                    tvShouCang.setText("已收藏");
                                    ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                                }
                            } else {
                                bean.getData().get(shouCangPage).setIs_collection("0");
                                isShouCangList.set(shouCangPage, "0");
                                if (shouCangPage == page) {
                                    tvShouCang.setText("收藏");
                                    ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Loads the question set saved under "monikaoshiData", validates it, and fills every
     * per-question list before building the pages.
     */
    private void initData() {
        //选择题数据
        String data = PrettyBoy.getString(MoNiKaoShiActivity.this, "monikaoshiData", null);
        // The whole raw response is written to the log.
        Log.e("kaoshi_log", "模拟考试——————" + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.optString("code");
            // On a non-"1" code the response is parsed only for its message, which is shown before
            // the screen closes; bean stays null, so initView starts no timer.
            if (!code.equals("1")) {
                ZhangJieLianXiTiBean changeBean1 = new Gson().fromJson(data, ZhangJieLianXiTiBean.class);
                PrettyBoy.showShortToastCenter(MoNiKaoShiActivity.this, changeBean1.getMessage());
                finish();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When the JSON could not be parsed above, execution continues here and relies on Gson
        // parsing the same string.
        bean = new Gson().fromJson(data, ZhangJieLianXiTiBean.class);
        if (bean.getCode().equals("1")) {
            // Fewer than 50 questions shows an updating notice and closes the screen; exactly 50
            // or more proceeds.
            if (bean.getData().size() < 50) {
                PrettyBoy.showShortToastCenter(MoNiKaoShiActivity.this, "题库更新中");
                finish();
            } else {
                //解析数据存储
                PrettyBoy.clearString(MoNiKaoShiActivity.this, "savebean");
                // The parsed set is also saved under "savebean", replacing any earlier value.
                PrettyBoy.saveString(MoNiKaoShiActivity.this, "savebean", new Gson().toJson(bean));
                leiXingList.clear();
                fenShuList.clear();
                tiMuList.clear();
                xuanXiangAList.clear();
                xuanXiangBList.clear();
                xuanXiangCList.clear();
                xuanXiangDList.clear();
                xuanXiangEList.clear();
                daAnList.clear();
                jieXiList.clear();
                jieXiImg.clear();
                idList.clear();
                tiKuIdList.clear();
                isShouCangList.clear();
                isShouFeiList.clear();
                // listDaAn is refilled with one "" per question in the loop below, so the answered
                // markers start empty and keep the same size as the question lists.
                listDaAn.clear();
                for (int i = 0; i < bean.getData().size(); i++) {
                    leiXingList.add(bean.getData().get(i).getType());
                    fenShuList.add(bean.getData().get(i).getScore());
                    tiMuList.add(bean.getData().get(i).getTitle());
                    xuanXiangAList.add(bean.getData().get(i).getOption_a());
                    xuanXiangBList.add(bean.getData().get(i).getOption_b());
                    xuanXiangCList.add(bean.getData().get(i).getOption_c());
                    xuanXiangDList.add(bean.getData().get(i).getOption_d());
                    xuanXiangEList.add(bean.getData().get(i).getOption_e());
                    daAnList.add(bean.getData().get(i).getAnswer_str());
                    jieXiList.add(bean.getData().get(i).getAnalysis());
                    jieXiImg.add(bean.getData().get(i).getAnswer_pic());
                    idList.add(bean.getData().get(i).getId());
                    listDaAn.add("");
                    tiKuIdList.add(bean.getData().get(i).getBank_id());
                    isShouCangList.add(bean.getData().get(i).getIs_collection());
                    isShouFeiList.add(bean.getData().get(i).getIs_fee());
                }
                //收藏状态
                if (bean.getData().get(0).getIs_collection().equals("0")) {
                    // The starting label uses question 0's flag directly, without the shouCangType
                    // rule used elsewhere.
                    tvShouCang.setText("收藏");
                    ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                } else {
                    tvShouCang.setText("已收藏");
                    ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                }
                tvFenLei.setText("答题卡");
                int size = tiMuList.size();
                // The array must be built before initZhengCeFragment, which takes its length as
                // the page count.
                arr = tiMuList.toArray(new String[size]);
                //加载fragment
                initZhengCeFragment(arr);
            }
        }
    }

    /**
     * The current answer of every question, refreshed each time the answer card opens and passed
     * to SelectTiHaoAdapter.
     */
    List<String> myDaAnList = new ArrayList<>();

    /**
     * @param value
     * @param page  分类弹出选择
     */
    private void selectPop(String value, int page) {
        //答案赋值
        if (!bean.getData().isEmpty()) {
            // The copy is rebuilt from bean on each open, so answers recorded by the Event handler
            // since the last open are included.
            myDaAnList.clear();
            for (int i = 0; i < bean.getData().size(); i++) {
                myDaAnList.add(bean.getData().get(i).getAnswer());
            }
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_lian_xi_ti, null);
        goodsSpecPop = new PopupWindow(contentView);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop.setAnimationStyle(R.style.popwin_anim_style);
        //生成动画
        goodsSpecPop.setFocusable(true);
        //初始化控件
        RecyclerView recyclerView = contentView.findViewById(R.id.ti_hao_recyView);//题号列表
        LinearLayout cancelLayout = contentView.findViewById(R.id.ll_cancel_btn);//取消按钮
        TextView jiaoJuanText = contentView.findViewById(R.id.tv_jiao_juan_btn);//交卷按钮

        // The adapter receives the field this.page, while the scroll call below uses the parameter
        // page; both hold the same value at the one call site.
        SelectTiHaoAdapter selectTiHaoAdapter = new SelectTiHaoAdapter(this, tiMuList.size(), tiMuList, myDaAnList, this.page, value);
        // Six question numbers per row; GridLayoutManager extends LinearLayoutManager, which is
        // why it can be passed to MoveToPosition.
        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(this, 6);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(selectTiHaoAdapter);
        // Aims the list at the entry before the current question, e.g. current index 13 scrolls
        // toward index 12.
        MoveToPosition(staggeredGridLayoutManager, recyclerView, page - 1);
        selectTiHaoAdapter.setOnClickListener(new SelectTiHaoAdapter.OnClickListener() {
            @Override
            public void setOnInfoClickListener(int position) {//哪个item需要单独操作就传它的位置position，这样就可以单独操作了
                goodsSpecPop.dismiss();
                // Tapping a number makes that index the shared current question, then moves the
                // pager and refreshes the favourite label with the same rule as navigation.
                MoNiKaoShiActivity.this.page = position;
                tvFenLei.setText("答题卡");
                viewPageDaTi.setCurrentItem(position);
                if (isShouCangList.get(position).equals("0") || shouCangType == 1) {
                    tvShouCang.setText("收藏");
                    ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                } else {
                    tvShouCang.setText("已收藏");
                    ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                }
            }
        });
        //交卷
        jiaoJuanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
                // Same three-way choice as the bottom submit button, made after the answer card is
                // dismissed.
                if (daTiNum != 0) {
                    if (tiMuList.size() <= daTiNum) {
                        //1 交卷
                        popJiaoJuanWindow(1);
                    } else {
                        //2 继续做题
                        popJiaoJuanWindow(2);
                    }
                } else {
                    popWindow();
                }
            }
        });
        //取消
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
            }
        });
        //设置背景变暗
        setBackgroundAlpha(0.7f);
        //关闭时恢复背景
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dimming to 0.7 is applied while the card is shown; undoing it here covers every
                // way of closing, including an outside touch.
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        //用于显示的父布局
        View rootview = LayoutInflater.from(MoNiKaoShiActivity.this).inflate(R.layout.activity_zhang_jie_lian_xi, null);
        //设置弹出窗体的背景
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        //点击外部可关闭
        goodsSpecPop.setOutsideTouchable(true);
        //显示当前PopupWindow的地方
        goodsSpecPop.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Index of the question on screen, shared by navigation, favourites, correction reports and
     * the answer card.
     */
    int page = 0;
    /**
     * When 1, every favourite label shows "收藏" regardless of the stored flag; it starts at -1.
     */
    int shouCangType = -1;
    /**
     * One entry per question: "" until that question's first answer event, then "1"; it is used
     * only to count each question once in daTiNum.
     */
    List<String> listDaAn = new ArrayList<>();
    /**
     * This counts distinct questions answered at least once. The submit buttons compare it with the
     * number of questions to choose which prompt to show.
     */
    int daTiNum = 0;//用来判断是否已经答过题

    /**
     * Delivered on the main thread, so the lists and views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DuoXuanBean event) {//接收到消息时进行相应的操作
        // Example: answering question 3 twice flips its marker and raises daTiNum only the first
        // time, so changing an answer never inflates the count.
        if (listDaAn.get(event.getPosition()).equals("")) {
            listDaAn.set(event.getPosition(), "1");
            daTiNum++;
        }
        // The event's answer map is read at the event's own position, and the value becomes that
        // question's answer in bean, which initJiaoJuanData later submits.
        bean.getData().get(event.getPosition()).setAnswer(event.getMapDaAn().get(event.getPosition()));
        //保存答题数据
        PrettyBoy.clearString(MoNiKaoShiActivity.this, "kaoshi");
        // The whole bean, answers included, is saved under "kaoshi" after every answer; a
        // successful submit clears this key.
        PrettyBoy.saveString(MoNiKaoShiActivity.this, "kaoshi", new Gson().toJson(bean));
    }


    //设置添加屏幕的背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.7 or 0.3 dims it behind a popup and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Written only by the EventJieXieBean subscriber; the popJiaoJuanWindow parameter of the same
     * name shadows it inside that method.
     */
    int jieXieType = 1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventJieXieBean eventJieXieBean) {
        jieXieType = eventJieXieBean.getJieXieType();
    }


    /**
     * 1 normally; a successful submit sets 0, so the next onPause, when the result screen covers
     * this one, finishes it and sets 1 again.
     */
    int closeType = 1;

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing in onPause rather than right after startActivity lets the result screen open
        // first.
        if (closeType == 0) {
            closeType = 1;
            finish();//交卷成功后就结束
        }

    }

    /**
     * 未答题提示，2秒后自动关闭
     */
    public void popWindow() {
        // Full-screen notice shown when submitting with no answers; it is not dimmed and closes by
        // itself after two seconds or on an outside touch.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_wei_zuo_da, null);
        goodsSpecPop = new PopupWindow(contentView);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setFocusable(true);
        //初始化控件
        RecyclerView recyclerView = contentView.findViewById(R.id.er_ji_recy_view);
        //2秒后关闭
        new Handler().postDelayed(new Runnable() {
            // The delayed dismiss reads the field goodsSpecPop at run time, so it closes whichever
            // popup that field holds two seconds later.
            public void run() {
                goodsSpecPop.dismiss();
            }
        }, 2000);
        //背景不变暗
        setBackgroundAlpha(1f);
        //关闭时恢复背景
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        //用于显示的父布局
        View rootview = LayoutInflater.from(MoNiKaoShiActivity.this).inflate(R.layout.activity_zhang_jie_lian_xi, null);
        //设置弹出窗体的背景
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        //点击外部可关闭
        goodsSpecPop.setOutsideTouchable(true);
        //显示当前PopupWindow的地方
        goodsSpecPop.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Kept as a field so the submit error callback can close the confirmation popup too.
     */
    private PopupWindow goodsSpecPop4;

    /**
     * @param jieXieType 1 结束交卷  2 继续答题
     */
    public void popJiaoJuanWindow(int jieXieType) {
        // Type 1 asks to confirm the submit: confirm submits and cancel closes. Type 2 warns about
        // unfinished questions, with the roles swapped: confirm closes to keep answering and
        // cancel submits.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_que_ren, null);
        goodsSpecPop4 = new PopupWindow(contentView);
        goodsSpecPop4.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop4.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop4.setFocusable(true);
        //初始化控件
        LinearLayout llConfirm = contentView.findViewById(R.id.ll_confirm);//确认按钮
        LinearLayout llCancel = contentView.findViewById(R.id.ll_cancel);//取消按钮

        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        // The parameter decides only the texts and which button calls initJiaoJuanData.
        if (jieXieType == 1) {
            tvContent.setText("是否继续交卷？");
            tvConfirm.setText("交卷");
            tvCancel.setText("检查");
            //确认按钮
            llConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsSpecPop4.dismiss();
                    //交卷
                    initJiaoJuanData();
                }
            });
            //取消按钮
            llCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsSpecPop4.dismiss();
                }
            });
        } else {
            tvConfirm.setText("继续做题");
            tvCancel.setText("交卷");
            tvContent.setText("您还有试题尚未完成，是否交卷？");
            //确认按钮
            llConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsSpecPop4.dismiss();
                }
            });
            //取消按钮
            llCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsSpecPop4.dismiss();
                    //交卷
                    initJiaoJuanData();
                }
            });
        }

        //设置背景变暗
        setBackgroundAlpha(0.3f);
        //关闭时恢复背景
        goodsSpecPop4.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop4.dismiss();
            }
        });
        //用于显示的父布局
        View rootview = LayoutInflater.from(MoNiKaoShiActivity.this).inflate(R.layout.activity_zhang_jie_lian_xi, null);
        //设置弹出窗体的背景
        goodsSpecPop4.setBackgroundDrawable(new BitmapDrawable());
        //点击外部可关闭
        goodsSpecPop4.setOutsideTouchable(true);
        //显示当前PopupWindow的地方
        goodsSpecPop4.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    List<TiJiaoLianXiDataBean.DataBean> dataList = new ArrayList<>();
    /**
     * Rebuilt on every submit; it is cleared at the start and in the error callback, so a retry
     * never appends a second set of entries.
     */
    List<TiJiaoLianXiDataBean.DataBean> lianXiDataList = new ArrayList<>();
    String dataJson = "";
    Dialog dialog = null;

    /**
     * 交卷向后台提交数据
     */
    private void initJiaoJuanData() {
        // The loading dialog is neither cancelable nor closed by outside touches; it stays until a
        // network callback dismisses it or the screen is destroyed.
        lianXiDataList.clear();
        dialog = DialogUIUtils.showLoading(MoNiKaoShiActivity.this, "交卷中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        String token = PrettyBoy.getString(MoNiKaoShiActivity.this, "token", null);
        //提交数据
        TiJiaoLianXiDataBean tiJiaoLianXiDataBean = new TiJiaoLianXiDataBean();
        // Each question becomes one entry with id, expected answer (A), score (S) and type (T); U
        // holds the user's answer.
        if (bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                TiJiaoLianXiDataBean.DataBean dataBean = new TiJiaoLianXiDataBean.DataBean();
                dataBean.setId(bean.getData().get(i).getId());
                dataBean.setA(bean.getData().get(i).getAnswer_str());
                dataBean.setS(bean.getData().get(i).getScore());
                dataBean.setT(bean.getData().get(i).getType());
                // An empty answer leaves U unset, which the result loop later reads as an
                // unanswered question.
                if (!bean.getData().get(i).getAnswer().equals("")) {
                    dataBean.setU(bean.getData().get(i).getAnswer());
                }
                lianXiDataList.add(dataBean);
            }
            tiJiaoLianXiDataBean.setDataBean(lianXiDataList);
        }

        // Only the entry list is serialized and sent as the "data" form field.
        dataJson = new Gson().toJson(tiJiaoLianXiDataBean.getDataBean());
        //耗时
        String haoShiTime = String.valueOf(PrettyBoy.KAOSHIHAOSHI = String.valueOf(7200 - Integer.parseInt(saveTime)));
        String url = URL.sub_paper;
        Map<String, String> params = new HashMap<>();
        params.clear();
        Log.e("kaoshi_log", "data多少数据——————" + dataJson);
        // type "2" with chapter_id and bank_id "0" describes this exam to the submit endpoint,
        // together with the serialized answers and the time used.
        params.put("data", dataJson);         //传入数据集合
        params.put("type", "2");           //类型
        params.put("chapter_id", "0");           //章节id
        params.put("bank_id", "0");              //题库id
        params.put("usetime", haoShiTime);              //耗时
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request closes the dialog and the confirmation popup and clears
                        // the entries, so the user can submit again from the same state.
                        Log.e("kaoshi_log", "试卷提交失败——————————" + e);
                        PrettyBoy.showShortToastCenter(MoNiKaoShiActivity.this, "网络连接失败");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (goodsSpecPop4 != null) {
                            goodsSpecPop4.dismiss();
                        }
                        lianXiDataList.clear();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is closed first, so it also closes on a non-"1" code or
                        // unparseable JSON, which both return early.
                        dialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (!jsonObject.optString("code").equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(MoNiKaoShiActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Set before the result screen starts, so the onPause it causes finishes
                        // this screen.
                        closeType = 0;
                        Log.e("kaoshi_log", "试卷提交成功————————" + response);
                        //交卷清除数据
                        PrettyBoy.clearString(MoNiKaoShiActivity.this, "kaoshi");
                        // The summary fields come from the server reply, while the per-question
                        // list is built here from bean and the submitted entries.
                        List<JiaoJuanSuccessBean.DataBean.QuestionsBean> questionsBeans = new ArrayList<>();
                        questionsBeans.clear();
                        HouTaiJiaoJuanDataBean jiaoJuanSuccessBean = new Gson().fromJson(response, HouTaiJiaoJuanDataBean.class);
                        JiaoJuanSuccessBean jiaoJuanSuccessBean1 = new JiaoJuanSuccessBean();
                        JiaoJuanSuccessBean.DataBean dataBean = new JiaoJuanSuccessBean.DataBean();
                        dataBean.setType(jiaoJuanSuccessBean.getData().getType());
                        dataBean.setM_id(jiaoJuanSuccessBean.getData().getM_id());
                        dataBean.setBank_id(jiaoJuanSuccessBean.getData().getBank_id());
                        dataBean.setChapter_id(jiaoJuanSuccessBean.getData().getChapter_id());
                        dataBean.setRight_num(jiaoJuanSuccessBean.getData().getRight_num());
                        dataBean.setError_num(jiaoJuanSuccessBean.getData().getError_num());
                        dataBean.setTotal_num(jiaoJuanSuccessBean.getData().getTotal_num());
                        dataBean.setTotal_score(jiaoJuanSuccessBean.getData().getTotal_score());
                        dataBean.setScore(jiaoJuanSuccessBean.getData().getScore());
                        dataBean.setTime(jiaoJuanSuccessBean.getData().getTime());
                        dataBean.setUsetime(jiaoJuanSuccessBean.getData().getUsetime());
                        dataBean.setNot_num(jiaoJuanSuccessBean.getData().getNot_num());
                        dataBean.setRight_rate(jiaoJuanSuccessBean.getData().getRight_rate());
                        dataBean.setLog_id(jiaoJuanSuccessBean.getData().getLog_id());
                        //解析
                        for (int i = 0; i < bean.getData().size(); i++) {
                            JiaoJuanSuccessBean.DataBean.QuestionsBean questionsBean = new JiaoJuanSuccessBean.DataBean.QuestionsBean();
                            // Index i lines up with the submitted entries because both lists were
                            // built from bean in the same order.
                            questionsBean.setChoose_answer(tiJiaoLianXiDataBean.getDataBean().get(i).getU());
                            questionsBean.setQuestions_id(bean.getData().get(i).getId());
                            questionsBean.setTitle(bean.getData().get(i).getTitle());
                            questionsBean.setType(bean.getData().get(i).getType());
                            questionsBean.setOption_a(bean.getData().get(i).getOption_a());
                            questionsBean.setOption_b(bean.getData().get(i).getOption_b());
                            questionsBean.setOption_c(bean.getData().get(i).getOption_c());
                            questionsBean.setOption_d(bean.getData().get(i).getOption_d());
                            questionsBean.setOption_e(bean.getData().get(i).getOption_e());
                            questionsBean.setFenxi_pic(bean.getData().get(i).getFenxi_pic());
                            questionsBean.setAnswer1(bean.getData().get(i).getAnswer_str());
                            questionsBean.setAnswer_pic(bean.getData().get(i).getAnswer_pic());
                            questionsBean.setAnalysis(bean.getData().get(i).getAnalysis());
                            questionsBean.setScore(bean.getData().get(i).getScore());
                            // is_collection is stored as a string in bean and converted to an int
                            // for the result object.
                            questionsBean.setIs_collection(Integer.parseInt(bean.getData().get(i).getIs_collection()));
                            // is_right is "3" for an empty user answer (u is left unset then), "1"
                            // when it equals the expected answer a exactly as a string, and "2" otherwise.
                            if (tiJiaoLianXiDataBean.getDataBean().get(i).getU() == null) {
                                questionsBean.setIs_right("3");//未做
                            } else if (tiJiaoLianXiDataBean.getDataBean().get(i).getU().equals(tiJiaoLianXiDataBean.getDataBean().get(i).getA())) {
                                questionsBean.setIs_right("1");//正确
                            } else {
                                questionsBean.setIs_right("2");//错误
                            }
                            questionsBeans.add(questionsBean);
                        }
                        // The assembled result carries code 1 and message "提交成功" and is saved as
                        // JSON under "DaTiJieGuo_Response", replacing any earlier value.
                        dataBean.setQuestions(questionsBeans);
                        jiaoJuanSuccessBean1.setCode(1);
                        jiaoJuanSuccessBean1.setMessage("提交成功");
                        jiaoJuanSuccessBean1.setData(dataBean);
                        PrettyBoy.clearString(MoNiKaoShiActivity.this, "DaTiJieGuo_Response");
                        PrettyBoy.saveString(MoNiKaoShiActivity.this, "DaTiJieGuo_Response", new Gson().toJson(jiaoJuanSuccessBean1));
                        //清除模拟考试返回数据
                        PrettyBoy.clearString(MoNiKaoShiActivity.this, "monikaoshiData");
                        // initData reads "monikaoshiData", which is cleared just above, so opening
                        // this screen again needs that key saved again; the result screen opens
                        // only when the reply's code is 1.
                        if (jiaoJuanSuccessBean.getCode() == 1) {
                            // The counter is reset only on this successful path.
                            PrettyBoy.TIKUZUOOTINUMSHUUAXIN = 0;
                            // Opened with openType "3"; the scores are passed as strings built
                            // from the server reply.
                            Intent intent = new Intent(MoNiKaoShiActivity.this, DaTiResultActivity.class);
                            intent.putExtra("keyId", zhangJieId);
                            intent.putExtra("openType", "3");
                            intent.putExtra("muLu", muLu);
                            intent.putExtra("name", name);
                            intent.putExtra("total_score", jiaoJuanSuccessBean.getData().getTotal_score() + "");
                            intent.putExtra("score", jiaoJuanSuccessBean.getData().getScore() + "");
                            startActivity(intent);
                        }

                    }
                });
    }


    /**
     * //考试时间到
     */
    private void timeEndPop() {
        // The countdown is stopped first, so the label freezes and onFinish cannot run a second
        // time.
        if (timer != null) {//关闭倒计时
            timer.cancel();
        }
        // Non-focusable and not dismissed by outside touches, so the only way out is its submit
        // button.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_kao_shi_time_end, null);
        kaoShiTimeEndPop = new PopupWindow(contentView);
        kaoShiTimeEndPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        kaoShiTimeEndPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        kaoShiTimeEndPop.setAnimationStyle(R.style.popwin_anim_style);
        //生成动画
        kaoShiTimeEndPop.setFocusable(false);
        //初始化控件

        TextView tvCall = contentView.findViewById(R.id.tv_call);//交卷按钮
        //交卷
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before submitting, and its dismiss listener restores full
                // window brightness.
                kaoShiTimeEndPop.dismiss();
                //交卷
                initJiaoJuanData();
            }
        });
        //设置背景变暗
        setBackgroundAlpha(0.7f);
        //关闭时恢复背景
        kaoShiTimeEndPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                kaoShiTimeEndPop.dismiss();
            }
        });
        //用于显示的父布局
        View rootview = LayoutInflater.from(MoNiKaoShiActivity.this).inflate(R.layout.activity_zhang_jie_lian_xi, null);
        //设置弹出窗体的背景
        kaoShiTimeEndPop.setBackgroundDrawable(new BitmapDrawable());
        //点击外部不可关闭
        kaoShiTimeEndPop.setOutsideTouchable(false);
        //显示当前PopupWindow的地方
        kaoShiTimeEndPop.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Correction-report popup; the selected category is kept in type and the text is limited to
     * 100 characters at submit.
     */
    private PopupWindow goodsSpecPopJiuCuo;//弹出纠错框

    /**
     * Selected error category "1" to "4", reset to "1" whenever the correction popup opens.
     */
    String type = "1";

    /**
     * Builds the correction popup: four category rows, a text box and submit/cancel buttons;
     * submit validates the text and calls questions_correct.
     */
    public void jiu_cuo_pop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_jiu_cuo, null);
        goodsSpecPopJiuCuo = new PopupWindow(contentView);
        goodsSpecPopJiuCuo.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPopJiuCuo.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPopJiuCuo.setAnimationStyle(R.style.popwin_anim_style);
        //生成动画
        goodsSpecPopJiuCuo.setFocusable(true);
        //初始化控件
        LinearLayout llSubmit = contentView.findViewById(R.id.ll_submit);//提交按钮
        LinearLayout llCancel = contentView.findViewById(R.id.ll_cancel);//取消按钮


        LinearLayout llType01 = contentView.findViewById(R.id.ll_type_01);////错误类型
        LinearLayout llType02 = contentView.findViewById(R.id.ll_type_02);////错误类型
        LinearLayout llType03 = contentView.findViewById(R.id.ll_type_03);////错误类型
        LinearLayout llType04 = contentView.findViewById(R.id.ll_type_04);////错误类型

        EditText et_text = contentView.findViewById(R.id.et_text);
        ImageView iv_type_01 = contentView.findViewById(R.id.iv_type_01);
        ImageView iv_type_02 = contentView.findViewById(R.id.iv_type_02);
        ImageView iv_type_03 = contentView.findViewById(R.id.iv_type_03);
        ImageView iv_type_04 = contentView.findViewById(R.id.iv_type_04);

        // Text and category are reset on each open; the category icons come from the layout.
        et_text.setText("");
        type = "1";
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher only warns after each edit; it does not trim the text, so the length
                // check on submit is what actually blocks it.
                if (s.length() > 100) {
                    PrettyBoy.showShortToastCenter(MoNiKaoShiActivity.this, "只能输入100字哦");
                }
            }
        });


        // Each row sets type to its number and marks only its own icon selected, so exactly one
        // icon appears chosen after any click.
        llType01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
                iv_type_01.setImageResource(R.mipmap.type_yes);
                iv_type_02.setImageResource(R.mipmap.type_no);
                iv_type_03.setImageResource(R.mipmap.type_no);
                iv_type_04.setImageResource(R.mipmap.type_no);
            }
        });
        llType02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                iv_type_02.setImageResource(R.mipmap.type_yes);
                iv_type_01.setImageResource(R.mipmap.type_no);
                iv_type_03.setImageResource(R.mipmap.type_no);
                iv_type_04.setImageResource(R.mipmap.type_no);
            }
        });
        llType03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "3";
                iv_type_03.setImageResource(R.mipmap.type_yes);
                iv_type_02.setImageResource(R.mipmap.type_no);
                iv_type_01.setImageResource(R.mipmap.type_no);
                iv_type_04.setImageResource(R.mipmap.type_no);
            }
        });
        llType04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "4";
                iv_type_04.setImageResource(R.mipmap.type_yes);
                iv_type_02.setImageResource(R.mipmap.type_no);
                iv_type_03.setImageResource(R.mipmap.type_no);
                iv_type_01.setImageResource(R.mipmap.type_no);
            }
        });
        //取消
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPopJiuCuo.dismiss();
            }
        });
        //提交
        llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before both checks, so text of only spaces counts as empty and leading
                // or trailing spaces do not count toward the 100.
                String s = et_text.getText().toString().trim();
                if (s.isEmpty()) {
                    PrettyBoy.showShortToastCenter(MoNiKaoShiActivity.this, "请输入纠错内容");
                    return;
                }
                // Over 100 characters shows the toast, and the report is not submitted.
                if (s.length() > 100) {
                    PrettyBoy.showShortToastCenter(MoNiKaoShiActivity.this, "只能输入100字哦");
                    return;
                }
                // The popup closes before the request is sent, so failures appear only as toasts.
                goodsSpecPopJiuCuo.dismiss();
                questions_correct(type, s);
            }
        });
        //设置背景变暗
        setBackgroundAlpha(0.7f);
        //关闭时恢复背景
        goodsSpecPopJiuCuo.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPopJiuCuo.dismiss();
            }
        });
        //用于显示的父布局
        View rootview = LayoutInflater.from(MoNiKaoShiActivity.this).inflate(R.layout.activity_zhang_jie_lian_xi, null);
        //设置弹出窗体的背景
        goodsSpecPopJiuCuo.setBackgroundDrawable(new BitmapDrawable());
        //点击外部可关闭
        goodsSpecPopJiuCuo.setOutsideTouchable(true);
        //显示当前PopupWindow的地方
        goodsSpecPopJiuCuo.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    /**
     * Sends the category and text for the question on screen when the report is submitted.
     */
    public void questions_correct(String error_type, String txt) {
        String token = PrettyBoy.getString(MoNiKaoShiActivity.this, "token", null);
        Map<String, String> params = new HashMap<>();
        params.put("error_type", error_type);
        // page is read when the request is built, so the report goes to the question shown at
        // submit time.
        params.put("question_id", idList.get(page));
        params.put("txt", txt);
        OkHttpUtils
                .post()
                .url(URL.questions_correct)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {

                    // Only the response is handled here; error handling is left to OkhttpCallBack.
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A non-"1" code shows the server message and skips the confirmation
                            // toast.
                            if (!jsonObject.optString("code").equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(MoNiKaoShiActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e("kaoshi_log", "" + response);
                        // The confirmation toast appears only after a parsable reply with code
                        // "1".
                        PrettyBoy.showShortToastCenter(MoNiKaoShiActivity.this, "老师已收到，请耐心等待");

                    }
                });
    }


    /**
     * Scrolls a list so item n comes into view. Items at or before the first visible one, or after
     * the last, use scrollToPosition; a visible item is scrolled by its child's top offset so it
     * moves to the top.
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {//n是滚动到的item位置
        // Both positions come from the current layout, so they describe what the list shows at the
        // moment of the call.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // At or above the first visible item, scrollToPosition brings n into view at the top edge.
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            //目标item距顶部的距离
            int top = mRecyclerView.getChildAt(n-firstItem).getTop();
            // Visible children are indexed from the first visible item, e.g. first 12 and n 20
            // reads child 8, and scrolling by its top moves it to the top edge.
            int i = top;
            mRecyclerView.scrollBy(0, i);
        } else {
            // Beyond the last visible item, scrollToPosition only brings n into view, usually at
            // the bottom edge.
            mRecyclerView.scrollToPosition(n);
        }
    }




}
