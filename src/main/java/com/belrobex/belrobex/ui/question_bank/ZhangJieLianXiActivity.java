/*
 * Runs one answering session, either a chapter practice (openType "1") or a timed mock exam
 * (openType "2"), for the id carried in the launching intent. initView reads the extras and calls
 * initData. initData fetches the questions, splits each question's fields into parallel lists
 * indexed by question position, and builds one ZhangJieDaTiFragment page per question in the
 * ViewPager. The field page mirrors the visible question, and swipes, previous/next, the
 * answer-card grid and selectFragmentItem all keep it in step while refreshing the collection
 * label. Answers arrive as DuoXuanBean events and are saved as JSON under "lianxi"+id or
 * "shijuan"+id, which the answer card, the submit prompts and initJiaoJuanData all read back. A
 * successful submission stores a result bean, opens DaTiResultActivity and sets closeType so that
 * onPause finishes this screen.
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
import com.belrobex.belrobex.model.tiku.TiKuHomeBean;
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
 * 章节练习 / VIP模考 答题页
 */
public class ZhangJieLianXiActivity extends BaseActivity {

    /**
     * 列表
     */
    TabLayout tab;

    /**
     * Holds one ZhangJieDaTiFragment per question. initZhengCeFragment gives it a new adapter on
     * every rebuild, and the page listener registered there keeps the field page in step with
     * swipes.
     */
    ViewPager viewPageDaTi;
    /**
     * 答题卡
     */
    TextView tvFenLei;
    /**
     * 时间
     */
    TextView tvHaoShi;
    /**
     * 交卷 提交
     */
    @BindView(R.id.ll_jie_xi)
    LinearLayout llJieXi;

    @BindView(R.id.ll_jiu_cuo)
    LinearLayout llJiuCuo;
    @BindView(R.id.ll_shou_cang)
    LinearLayout llShouCang;
    @BindView(R.id.ll_shang_yi_ti)
    LinearLayout llShangYiTi;
    @BindView(R.id.ll_fen_lei)
    LinearLayout llFenLei;
    @BindView(R.id.ll_xia_yi_ti)
    LinearLayout llXiaYiTi;
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;

    /**
     * Font-size choices. ifSelectZiHao marks exactly one of the three as selected, and their taps
     * in onViewClicked save ziHaoType "1", "2" or "3".
     */
    @BindView(R.id.iv_xiao_btn)
    ImageView ivXiaoBtn;
    @BindView(R.id.iv_zhong_btn)
    ImageView ivZhongBtn;
    @BindView(R.id.iv_da_btn)
    ImageView ivDaBtn;
    /**
     * Intent extra "id": the chapter id in practice mode or the bank id in mock-exam mode. It is
     * the suffix of every answer-storage key used here and is sent to the server when loading and
     * submitting.
     */
    String zhangJieId = null;
    /**
     * Intent extra choosing the mode, "1" for practice or "2" for the mock exam. Most methods call
     * equals on it directly, so the launching intent must supply it.
     */
    String openType = null;
    /**
     * Optional start index as a decimal string. initData uses it to pick the first collection
     * label, and initZhengCeFragment jumps to it once and then sets it to null so that later
     * rebuilds return to page.
     */
    String vaule = null;
    String name = null;
    String muLu = null;
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Holds only the last fragment created by initZhengCeFragment; the pages themselves are kept
     * in fragments.
     */
    ZhangJieDaTiFragment zhangJieDaTiFragment;

    ImageView ivJieXi;

    TextView tvJieXi;

    /**
     * 字号
     */
    LinearLayout llCancelShouCang;
    /**
     * 收藏
     */
    ImageView ivShouCang;
    TextView tvShouCang;
    /**
     * Returned by ButterKnife.bind in onCreate and released first in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Loading dialog shared by initData and initJiaoJuanData. Each call replaces it, and the
     * network callbacks dismiss whichever dialog is current.
     */
    Dialog dialog;

    /**
     * Full practice response, filled only when openType is "1". DuoXuanBean events write answers
     * into it, addShouCang writes collection flags into it, and the result builder reads question
     * content from it.
     */
    ZhangJieLianXiTiBean bean;

    /**
     * Full mock-exam response, filled only when openType is "2". It is used the same way as bean:
     * answers, collection flags and result content all go through it.
     */
    ShiJuanShiTiBean shiTiBean;

    //题目类型
    ArrayList<String> leiXingList = new ArrayList<>();

    //题目分数
    ArrayList<String> fenShuList = new ArrayList<>();

    //题目
    ArrayList<String> tiMuList = new ArrayList<>();

    //选项
    ArrayList<String> xuanXiangAList = new ArrayList<>();
    ArrayList<String> xuanXiangBList = new ArrayList<>();
    ArrayList<String> xuanXiangCList = new ArrayList<>();
    ArrayList<String> xuanXiangDList = new ArrayList<>();
    ArrayList<String> xuanXiangEList = new ArrayList<>();

    //答案
    ArrayList<String> daAnList = new ArrayList<>();

    //解析内容
    ArrayList<String> jieXiList = new ArrayList<>();
    /**
     * Answer picture per question. Like every list in this group, initData clears and refills it,
     * so index i always refers to question i of the current response and to page i of the pager.
     */
    ArrayList<String> jieXiImg = new ArrayList<>();
    //id
    ArrayList<String> idList = new ArrayList<>();

    /**
     * Holds the bank id of each question in practice mode but the question's own id in mock-exam
     * mode, as chosen in initData.
     */
    ArrayList<String> tiKuIdList = new ArrayList<>();

    //收藏
    ArrayList<String> isShouCangList = new ArrayList<>();
    //是否收费
    ArrayList<String> isShouFeiList = new ArrayList<>();

    /**
     * Shared by the answer-card popup and the short not-answered notice. Dismiss calls reach
     * whichever of the two was opened last.
     */
    PopupWindow goodsSpecPop;
    /**
     * Submit confirmation built by popJiaoJuanWindow; the error path of initJiaoJuanData also
     * dismisses it.
     */
    private PopupWindow goodsSpecPop4;
    /**
     * Exit confirmation from selectPopJJ. Both back paths dismiss any earlier one before showing a
     * new one, so repeated back presses do not stack them.
     */
    private PopupWindow goodsSpecPopTS;

    TextView tvTabTitle;
    private PopupWindow goodsSpecPopJiuCuo;
    /**
     * Mock-exam countdown created by mHandler. It is cancelled in timeEndPop and in onDestroy so
     * that onTick stops writing to tvHaoShi.
     */
    CountDownTimer timer = null;
    /**
     * Seconds left on the countdown as a decimal string, rewritten on every tick. initJiaoJuanData
     * turns it into elapsed time.
     */
    String saveTime = "";
    /**
     * Created with the field initializers, so it is tied to the looper of the thread that builds
     * the activity, which is the main thread. The countdown is therefore created and ticks there,
     * even though mHandlerTime sends its message from a worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only a message with what 1 starts the countdown; msg.obj is not read.
            if (msg.what == 1) {
                // Two hours (3600 * 2 * 1000 = 7,200,000 ms) with a tick every second. The 7200
                // used in initJiaoJuanData must match this length.
                timer = new CountDownTimer(3600 * 2 * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        // l is the remaining milliseconds, and integer division gives whole
                        // seconds. For example, 5,399,400 ms becomes "5399", which
                        // PrettyBoy.getTime formats for the header.
                        saveTime = String.valueOf(l / 1000);
                        tvHaoShi.setText(PrettyBoy.getTime(Integer.parseInt(saveTime)));
                    }

                    @Override
                    public void onFinish() {
                        // daTiNum counts answer events. If at least one answer was given, the user
                        // is offered submission; if none was given, the exam closes with a notice.
                        if (daTiNum != 0) {
                            timeEndPop();
                        } else {
                            finish();
                            PrettyBoy.showShortToastCenter(ZhangJieLianXiActivity.this, "考试时间已到，结束答题");
                        }
                    }
                }.start();
            }
        }
    };

    /**
     * Index of the current question, from 0 to the question count minus 1. Navigation, collection,
     * correction and onStop all read it, so every path that moves the ViewPager must also update
     * it.
     */
    int page = 0;
    /**
     * Question titles in pager order. They become the tab titles, and the font-size buttons reuse
     * the array to rebuild the pages.
     */
    String[] arr;
    /**
     * 1 while the font-size panel llZiHaoSet is shown and 0 while it is hidden. The size toggle
     * flips it, and choosing a size or opening the correction form resets it to 0.
     */
    int ziHaoLayoutDesc = 0;
    /**
     * When this is 1, every collection-label refresh shows the uncollected state regardless of
     * isShouCangList. It starts at -1.
     */
    int shouCangType = -1;
    String imgUrl = "";
    List<String> listDaAn = new ArrayList<>();
    /**
     * Number of DuoXuanBean events received, not of distinct questions; answering the same
     * question twice adds 2.
     */
    int daTiNum = 0;
    /**
     * Stored answer per question. selectPop rebuilds it before creating the answer-card adapter,
     * so answered numbers can be marked.
     */
    List<String> myDaAnList = new ArrayList<>();

    /**
     * Last value delivered by an EventJieXieBean event.
     */
    int jieXieType = 1;


    /**
     * Static handle to the live screen. onDestroy clears it only while it still points at this
     * object, so a newer screen that has already replaced it keeps its reference.
     */
    public static ZhangJieLianXiActivity instance;


    @Override
    public int getLayoutId() {
        return R.layout.activity_zhang_jie_lian_xi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The @Subscribe methods below receive events only after the registration above; onDestroy
        // undoes both the binding and the registration.
        instance = this;
    }


    @Override
    public void onDestroy() {
        // Teardown releases the view binding, the event registration, the loading dialog and the
        // countdown. Cancelling the timer stops further ticks from writing to tvHaoShi after the
        // views are released.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 答题先保存最后的位置
     */
    @Override
    protected void onStop() {
        List<String> keys = new ArrayList<>();//用于存储所有key
        Map<String, Object> map = new HashMap<>();//用于存储所有属性
        Map<String, Object> mapSet = new HashMap<>();
        // Merges the current page into the position map stored as JSON under "weiZhiKey". Existing
        // entries are copied over, and then "lianxi"+id or "shijuan"+id is set to page. For
        // example, chapter 7 at page 5 sets the entry for "lianxi7" to 5 and leaves entries for
        // other ids untouched.
        String string = PrettyBoy.getString(this, "weiZhiKey", null);
        String chaXunString = null;
        if (string != null) {
            keys.clear();
            mapSet.clear();
            map.clear();

            map = PrettyBoy.getMapForJson(string);
            //获取map里的key
            for (String key : map.keySet()) {
                keys.add(key);
            }
            // Every existing entry is copied, so positions saved for other chapters and exams
            // survive the rewrite.
            for (int i = 0; i < keys.size(); i++) {
                mapSet.put(keys.get(i), map.get(keys.get(i)));
            }
            if (openType.equals("1")) {
                mapSet.put("lianxi" + zhangJieId, page);
            } else {
                mapSet.put("shijuan" + zhangJieId, page);
            }
        } else {
            if (openType.equals("1")) {
                mapSet.put("lianxi" + zhangJieId, page);
            } else {
                mapSet.put("shijuan" + zhangJieId, page);
            }
        }
        // Whether answers are stored for this id decides the save. The map is written back only in
        // practice mode and only when answers already exist; otherwise the stored map is left
        // unchanged.
        if (openType.equals("1")) {
            chaXunString = PrettyBoy.getString(this, "lianxi" + zhangJieId, null);
        } else if (openType.equals("2")) {
            chaXunString = PrettyBoy.getString(this, "shijuan" + zhangJieId, null);
        }
        if (chaXunString != null) {  //说明存在当前科目
            if (openType.equals("1")) {
                PrettyBoy.clearString(this, "weiZhiKey");
                PrettyBoy.saveString(this, "weiZhiKey", new Gson().toJson(mapSet));
            }
        }
        super.onStop();
    }


    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tab = findViewById(R.id.tab);
        viewPageDaTi = findViewById(R.id.view_page_da_ti);

        tvHaoShi = findViewById(R.id.tv_hao_shi);
        ivJieXi = findViewById(R.id.iv_jie_xi);
        tvJieXi = findViewById(R.id.tv_jie_xi);
        llCancelShouCang = findViewById(R.id.ll_cancel_shou_cang);
        ivShouCang = findViewById(R.id.iv_shou_cang);
        tvShouCang = findViewById(R.id.tv_shou_cang);

        tvFenLei = findViewById(R.id.tv_fen_lei);

        // initData is called before the mode checks below, but its result arrives later through
        // the network callback, so the titles and labels set here are in place before any page is
        // built.
        zhangJieId = getIntent().getStringExtra("id");
        openType = getIntent().getStringExtra("openType");
        name = getIntent().getStringExtra("name");
        muLu = getIntent().getStringExtra("muLu");
        vaule = getIntent().getStringExtra("vaule");
        if (zhangJieId != null) {
            initData(zhangJieId);
        }
        // The font-size control, whose tap opens the size panel in onViewClicked, is shown in both
        // modes.
        llCancelShouCang.setVisibility(View.VISIBLE);

        if (openType != null) {
            if (openType.equals("1")) {
                tvTabTitle.setText("章节练习");
                tvJieXi.setText("交卷");
                ivJieXi.setImageResource(R.mipmap.new_jiao_juan_btn);
            } else if (openType.equals("2")) {
                tvTabTitle.setText("VIP模考");
                tvJieXi.setText("交卷");
                ivJieXi.setImageResource(R.mipmap.new_jiao_juan_btn);
            }
        }

        //试卷才有时间
        if (openType.equals("2")) {
            // Only the mock exam has a time limit, so only it shows tvHaoShi and starts the
            // countdown.
            tvHaoShi.setVisibility(View.VISIBLE);
            mHandlerTime("3");
        }
    }

    /**
     * 通过handler启动倒计时
     *
     * @param leixing
     */
    private void mHandlerTime(final String leixing) {
        // Sends a message with what 1 to mHandler from a new thread. mHandler starts the countdown
        // when it handles the message on the main thread.
        final Runnable r = new Runnable() {
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = leixing;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(r).start();
    }


    /**
     * Rebuilds the whole pager: one fragment per title in arr, each given its position and the
     * session ids in a Bundle, then a new adapter, a new page listener and the tab strip. Old
     * listeners are cleared first so that repeated rebuilds from font-size changes do not stack
     * them. It ends on vaule once if present, otherwise on page, so the user stays on the same
     * question.
     */
    private void initZhengCeFragment(String[] arr) {
        fragments.clear();

        for (int i = 0; i < arr.length; i++) {
            zhangJieDaTiFragment = new ZhangJieDaTiFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putString("openType", openType);
            bundle.putString("name", name);
            bundle.putString("zhangJieId", zhangJieId);
            bundle.putString("muLu", muLu);
            // The fragment receives zhangJieId under both the zhangJieId key and the tiKuId key.
            bundle.putString("tiKuId", zhangJieId);
            zhangJieDaTiFragment.setArguments(bundle);
            fragments.add(zhangJieDaTiFragment);
        }

        TitleFragmentPagerAdapter mAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, arr);
        viewPageDaTi.setAdapter(mAdapter);
        viewPageDaTi.clearOnPageChangeListeners();

        // Tracks a swipe. onPageScrolled keeps the latest position, the start of a drag records it
        // as the old position, and when scrolling goes idle the two are compared to update page
        // and the collection label.
        viewPageDaTi.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int position;
            private int oldPositon;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    oldPositon = position;
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // 表示停止或者闲置
                    if (position == oldPositon) {
                        // Reached when a drag ends on the page it started from; page and the
                        // labels are left as they were.
                        if (position != 0) {
                            int countNumber = viewPageDaTi.getAdapter().getCount() - 1;
                        }
                    } else {
                        // Moved back: page follows the new position, including 0.
                        if (position < oldPositon) {
                            if (position > 0) {
                                tvFenLei.setText("答题卡");
                                viewPageDaTi.setCurrentItem(position);
                                page = position;
                            } else {
                                tvFenLei.setText("答题卡");

                                page = 0;
                            }
                            // The label check indexes isShouCangList by the new position, so the
                            // list must hold one entry per page, which initData ensures before
                            // building the pager.
                            if (isShouCangList.get(position).equals("0") || shouCangType == 1) {
                                tvShouCang.setText("收藏");
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                            } else {
                                tvShouCang.setText("已收藏");
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                            }
                        } else {
                            // Moved forward: page follows the new position. The last index,
                            // tiMuList.size() - 1, is handled in its own branch but ends with the
                            // same value.
                            if (position < tiMuList.size() - 1) {
                                viewPageDaTi.setCurrentItem(position);
                                tvFenLei.setText("答题卡");

                                page = position;
                            } else if (position == tiMuList.size() - 1) {
                                page = tiMuList.size() - 1;
                                tvFenLei.setText("答题卡");
                            }

                            // 表示向右滑动,旧位置小于新位置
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
            }
        });

        // Tab titles come from arr through the adapter, one tab per question.
        tab.setupWithViewPager(viewPageDaTi);
        // vaule is consumed once: it is parsed as the start index, copied into page and cleared,
        // so later rebuilds use page.
        if (vaule != null) {
            viewPageDaTi.setCurrentItem(Integer.parseInt(vaule));
            page = Integer.parseInt(vaule);
            tvFenLei.setText("答题卡");
            vaule = null;
        }
        viewPageDaTi.setCurrentItem(page);
    }

    /**
     * 联网获取数据
     */
    private void initData(String id) {
        /**
         * 创建Loading
         * */
        dialog = DialogUIUtils.showLoading(this, "加载中...", false, true, true, false).show();
        // Shows a blocking loading dialog, then posts the chapter id or bank id with the stored
        // token to the question URL for the mode. If the code is "1" and the list is non-empty, it
        // saves the raw bean, refills every parallel list, sets the label for the start question
        // and builds the pager. Any other code shows the server message. A body that is not JSON,
        // or an empty list, leaves the screen without pages.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        String loginToken = PrettyBoy.getString(this, "token", null);

        Map<String, String> map = new HashMap<>();
        String urlString = "";

        // Only one of the two keys is sent, chosen by openType; a mode other than "1" or "2"
        // leaves the URL empty.
        if (openType.equals("1")) {
            map.put("chapter_id", id);
            urlString = URL.chapter_questions;
        } else if (openType.equals("2")) {
            map.put("bank_id", id);
            urlString = URL.simulation_questions;
        }
        // The token is read from PrettyBoy storage and sent as a header with the "Bearer-" prefix,
        // the same way as in every request this class makes.
        OkHttpUtils.post().url(urlString)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + loginToken)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("chen", "练习题成功\u2014\u2014\u2014\u2014\u2014\u2014" + response);
                /*
                 * 隐藏创建Loading
                 * */
                if (dialog != null) {
                    dialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    // If the code is not "1", the server message is shown and nothing is loaded.
                    // If the body is not valid JSON, nothing is loaded either.
                    if (!code.equals("1")) {
                        TiKuHomeBean tiKuHomeBean = new Gson().fromJson(response, TiKuHomeBean.class);
                        PrettyBoy.showShortToastCenter(ZhangJieLianXiActivity.this, tiKuHomeBean.getMessage());
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                //章节练习
                if (openType.equals("1")) {
                    bean = new Gson().fromJson(response, ZhangJieLianXiTiBean.class);
                    // The code was already checked above, so in practice this condition depends
                    // only on the list being non-empty.
                    if (bean.getCode().equals("1") && bean.getData().size() > 0) { //请求成功
                        // The raw practice bean is kept under "savebean", replacing any earlier
                        // one.
                        PrettyBoy.clearString(ZhangJieLianXiActivity.this, "savebean");
                        PrettyBoy.saveString(ZhangJieLianXiActivity.this, "savebean", new Gson().toJson(bean));

                        // Every list is cleared before refilling, so a repeated load cannot append
                        // a second copy and shift the indexes.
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

                        listDaAn.clear();
                        // Each list gets one entry per question in response order, which is also
                        // the pager order.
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
                            // listDaAn gets one empty slot per question here; the mock-exam branch
                            // clears it without refilling it.
                            listDaAn.add("");//添加空白
                            tiKuIdList.add(bean.getData().get(i).getBank_id());

                            isShouCangList.add(bean.getData().get(i).getIs_collection());
                            isShouFeiList.add(bean.getData().get(i).getIs_fee());
                        }
                        // The collection label must describe the question the pager will open on:
                        // the one at vaule when it is present, otherwise the first question.
                        if (vaule != null) {
                            if (bean.getData().get(Integer.parseInt(vaule)).getIs_collection().equals("0")) {
                                tvShouCang.setText("收藏");
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                            } else {
                                tvShouCang.setText("已收藏");
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                            }
                        } else {
                            if (bean.getData().get(0).getIs_collection().equals("0")) {
                                tvShouCang.setText("收藏");
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                            } else {
                                tvShouCang.setText("已收藏");
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                            }
                        }

                        // arr is built from the titles in the same order and handed to
                        // initZhengCeFragment as the tab titles.
                        tvFenLei.setText("答题卡");
                        final int size = tiMuList.size();
                        arr = tiMuList.toArray(new String[size]);

                        //初始化
                        initZhengCeFragment(arr);

                    }
                } else if (openType.equals("2")) {//模拟考
                    shiTiBean = new Gson().fromJson(response, ShiJuanShiTiBean.class);
                    // Same flow with the exam bean, which is stored under "saveShiTiBean". Here
                    // daAnList takes getAnswer1 and tiKuIdList takes the question id.
                    if (shiTiBean.getCode().equals("1") && shiTiBean.getData().size() > 0) { //请求成功

                        PrettyBoy.clearString(ZhangJieLianXiActivity.this, "saveShiTiBean");
                        PrettyBoy.saveString(ZhangJieLianXiActivity.this, "saveShiTiBean", new Gson().toJson(shiTiBean));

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

                        listDaAn.clear();
                        for (int i = 0; i < shiTiBean.getData().size(); i++) {
                            leiXingList.add(shiTiBean.getData().get(i).getType());
                            fenShuList.add(shiTiBean.getData().get(i).getScore());
                            tiMuList.add(shiTiBean.getData().get(i).getTitle());
                            xuanXiangAList.add(shiTiBean.getData().get(i).getOption_a());
                            xuanXiangBList.add(shiTiBean.getData().get(i).getOption_b());
                            xuanXiangCList.add(shiTiBean.getData().get(i).getOption_c());
                            xuanXiangDList.add(shiTiBean.getData().get(i).getOption_d());
                            xuanXiangEList.add(shiTiBean.getData().get(i).getOption_e());
                            daAnList.add(shiTiBean.getData().get(i).getAnswer1());
                            jieXiList.add(shiTiBean.getData().get(i).getAnalysis());
                            jieXiImg.add(shiTiBean.getData().get(i).getAnswer_pic());
                            idList.add(shiTiBean.getData().get(i).getId());

                            tiKuIdList.add(shiTiBean.getData().get(i).getId());

                            isShouCangList.add(shiTiBean.getData().get(i).getIs_collection());
                            isShouFeiList.add(shiTiBean.getData().get(i).getIs_fee());
                        }

                        // As in practice mode, the start question for the label is the one at
                        // vaule or else the first question.
                        if (vaule != null) {
                            if (shiTiBean.getData().get(Integer.parseInt(vaule)).getIs_collection().equals("0")) { //未收藏
                                tvShouCang.setText("收藏");
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                            } else {
                                tvShouCang.setText("已收藏");
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                            }
                        } else {
                            if (shiTiBean.getData().get(0).getIs_collection().equals("0")) { //未收藏
                                tvShouCang.setText("收藏");
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                            } else {
                                tvShouCang.setText("已收藏");
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                            }
                        }

                        tvFenLei.setText("答题卡");
                        final int size = tiMuList.size();
                        arr = tiMuList.toArray(new String[size]);

                        //初始化
                        initZhengCeFragment(arr);

                    }
                }
            }
        });
    }

    /**
     * Handles every bottom-bar and font-size tap. A size choice saves ziHaoType, hides the panel
     * and rebuilds every page from arr. Previous/next move page by one and clamp at both ends. The
     * answer-card, correction and submit taps open their popups, and back follows the same mode
     * rules as onBackPressed.
     */
    @OnClick({R.id.ll_shou_cang, R.id.ll_cancel_shou_cang, R.id.ll_back_btn, R.id.ll_shang_yi_ti, R.id.ll_xia_yi_ti, R.id.ll_fen_lei, R.id.ll_jiu_cuo, R.id.ll_jie_xi, R.id.iv_da_btn, R.id.iv_xiao_btn, R.id.iv_zhong_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_xiao_btn:
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(ZhangJieLianXiActivity.this, "ziHaoType");
                PrettyBoy.saveString(ZhangJieLianXiActivity.this, "ziHaoType", "1");
                // The rebuild keeps the current question, because initZhengCeFragment ends on
                // page; the selected icon is then updated by ifSelectZiHao.
                initZhengCeFragment(arr);


                ifSelectZiHao("1");
                break;
            case R.id.iv_zhong_btn:
                ifSelectZiHao("2");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(ZhangJieLianXiActivity.this, "ziHaoType");
                PrettyBoy.saveString(ZhangJieLianXiActivity.this, "ziHaoType", "2");


                initZhengCeFragment(arr);
                break;
            case R.id.iv_da_btn:
                ifSelectZiHao("3");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(ZhangJieLianXiActivity.this, "ziHaoType");
                PrettyBoy.saveString(ZhangJieLianXiActivity.this, "ziHaoType", "3");


                initZhengCeFragment(arr);
                break;
            case R.id.ll_back_btn:
                if (openType.equals("1")) {
                    finish();
                } else if (openType.equals("2")) {
                    // In the mock exam, once any answers are stored, back asks the user to confirm
                    // submission instead of leaving; with nothing stored, the screen simply
                    // closes.
                    String string = PrettyBoy.getString(this, "shijuan" + zhangJieId, null);
                    if (string != null) {
                        //从最后一题返回
                        if (tiMuList.size() <= daTiNum) {
                            // Both branches dismiss an earlier exit confirmation and show a new
                            // one through selectPopJJ.
                            if (goodsSpecPopTS != null) {
                                goodsSpecPopTS.dismiss();
                            }
                            selectPopJJ();
                        } else {
                            if (goodsSpecPopTS != null) {
                                goodsSpecPopTS.dismiss();
                            }
                            selectPopJJ();
                        }
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.ll_shang_yi_ti:
                // Decrement first, then clamp. From question 0, page becomes -1, the
                // first-question notice shows and page returns to 0, so isShouCangList is not read
                // at -1.
                page--;
                if (page >= 0) {
                    viewPageDaTi.setCurrentItem(page);
                    tvFenLei.setText("答题卡");
                } else {
                    PrettyBoy.showShortToastCenter(ZhangJieLianXiActivity.this, "已是第一题");
                    viewPageDaTi.setCurrentItem(0);
                    tvFenLei.setText("答题卡");
                    page = 0;
                }
                // Refreshes the collection label for the question now at page.
                if (isShouCangList.get(page).equals("0") || shouCangType == 1) {
                    tvShouCang.setText("收藏");
                    ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                } else {
                    tvShouCang.setText("已收藏");
                    ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                }
                break;
            case R.id.ll_fen_lei:
                // The current page is passed in so the answer card can highlight it and scroll
                // near it.
                selectPop(openType, page);
                break;
            case R.id.ll_xia_yi_ti:
                // Increment first, then clamp. With 20 questions, from index 19 page becomes 20,
                // the last-question notice shows and page is set back to 19 before the label
                // lookup.
                page++;
                if (page <= tiMuList.size() - 1) {
                    viewPageDaTi.setCurrentItem(page);
                    tvFenLei.setText("答题卡");
                } else if (page > tiMuList.size() - 1) {
                    PrettyBoy.showShortToastCenter(ZhangJieLianXiActivity.this, "已是最后一题");
                    page = tiMuList.size() - 1;
                    viewPageDaTi.setCurrentItem(page);
                    tvFenLei.setText("答题卡");
                }

                // After the clamp above, page is already in range, so both branches refresh the
                // label from the same index.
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
            case R.id.ll_jie_xi:
                // Submission depends on the stored answers. If none are stored, a short
                // not-answered notice appears; otherwise a confirmation appears whose wording
                // depends on countAnswered.
                String chaXunString = "";
                if (openType.equals("1")) {
                    chaXunString = PrettyBoy.getString(this, "lianxi" + zhangJieId, null);
                } else if (openType.equals("2")) {
                    chaXunString = PrettyBoy.getString(this, "shijuan" + zhangJieId, null);
                }
                if (chaXunString != null) {
                    // Only when the answered question count reaches the question count does the
                    // plain "submit?" prompt (type 1) appear. Otherwise the "questions unfinished"
                    // prompt (type 2) appears.
                    if (tiMuList.size() <= countAnswered(chaXunString)) {
                        popJiaoJuanWindow(1);
                    } else {
                        popJiaoJuanWindow(2);
                    }
                } else {
                    popWindow();
                }
                break;
            case R.id.ll_shou_cang:
                // Sends the toggle request for the question at page; the reply updates the label.
                addShouCang();
                break;
            case R.id.ll_cancel_shou_cang:  //字号
                //表示隐藏/显示
                if (ziHaoLayoutDesc == 0) {
                    ziHaoLayoutDesc = 1;
                    llZiHaoSet.setVisibility(View.VISIBLE);
                } else {
                    ziHaoLayoutDesc = 0;
                    llZiHaoSet.setVisibility(View.GONE);
                }
                // The saved size defaults to "1" when none has been stored, so the first option is
                // marked on first use.
                String ziHaoType = PrettyBoy.getString(this, "ziHaoType", "1");
                ifSelectZiHao(ziHaoType);
                break;
            case R.id.ll_jiu_cuo:
                // Opening the correction form also hides the font-size panel and resets its
                // toggle.
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                jiu_cuo_pop();
                break;
        }
    }

    /**
     * Font-size panel. The llCancelShouCang tap toggles it, and any size choice or the correction
     * tap hides it.
     */
    @BindView(R.id.ll_zi_hao_set)
    LinearLayout llZiHaoSet;

    /**
     * Counts the questions whose stored answer is non-null and non-empty, parsing the stored JSON
     * as the bean type of the current mode. For example, 10 stored questions with 7 answered gives
     * 7; with 10 questions on screen, 10 <= 7 fails and the unfinished-questions prompt is chosen.
     */
    private int countAnswered(String chaXunString) {
        int count = 0;
        if (openType.equals("1")) {
            ZhangJieLianXiTiBean b = new Gson().fromJson(chaXunString, ZhangJieLianXiTiBean.class);
            for (int i = 0; i < b.getData().size(); i++) {
                String a = b.getData().get(i).getAnswer();
                if (a != null && !a.isEmpty()) {
                    count++;
                }
            }
        } else {
            ShiJuanShiTiBean b = new Gson().fromJson(chaXunString, ShiJuanShiTiBean.class);
            for (int i = 0; i < b.getData().size(); i++) {
                String a = b.getData().get(i).getAnswer();
                if (a != null && !a.isEmpty()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Marks the icon for size "1", "2" or "3" as selected and the other two as not selected; any
     * other value leaves all three icons unchanged.
     */
    private void ifSelectZiHao(String type) {
        if (type.equals("1")) {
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
     * 点击收藏
     */
    private void addShouCang() {
        // Toggles the collection state of the current question on the server, sending its id from
        // idList.
        String loginToken = PrettyBoy.getString(this, "token", null);

        Map<String, String> map = new HashMap<>();
        final int shouCangPage = page;
        // shouCangPage freezes the index at tap time. If the user has moved on before the reply
        // arrives, the flag still lands on the tapped question, and the visible label changes only
        // if that question is still shown.
        map.put("id", idList.get(page));

        OkHttpUtils.post().url(URL.questions_collection)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + loginToken)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                PrettyBoy.showShortToastCenter(ZhangJieLianXiActivity.this, "网络连接失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // A code other than "1" shows the server message and then falls through to the
                // bean check below, which does nothing more for that code.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    if (!code.equals("1")) {
                        String message = jsonObject.optString("message");
                        PrettyBoy.showShortToastCenter(ZhangJieLianXiActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                ShouCangBean shouCangBean = new Gson().fromJson(response, ShouCangBean.class);
                if (shouCangBean.getCode().equals("1")) {
                    PrettyBoy.showShortToastCenter(ZhangJieLianXiActivity.this, shouCangBean.getMessage());
                    // The exact success text decides the direction: this message means the
                    // question is now collected, and any other success message is treated as
                    // removal.
                    if (shouCangBean.getMessage().equals("收藏成功")) { //收藏

                        if (openType.equals("1")) {
                            bean.getData().get(shouCangPage).setIs_collection("1");
                        } else if (openType.equals("2")) {
                            shiTiBean.getData().get(shouCangPage).setIs_collection("1");
                        }

                        // The flag is updated both in the live bean and in isShouCangList, so
                        // later label refreshes and the result builder see the same value.
                        isShouCangList.set(shouCangPage, "1");
                        if (shouCangPage == page) {
                            tvShouCang.setText("已收藏");
                            ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                        }
                    } else {


                        if (openType.equals("1")) {
                            bean.getData().get(shouCangPage).setIs_collection("0");
                        } else if (openType.equals("2")) {
                            shiTiBean.getData().get(shouCangPage).setIs_collection("0");
                        }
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
     * 跳转到指定题目
     *
     * @param viewPosition
     */
    public void selectFragmentItem(int viewPosition) {
        // Public jump to a question. An index past the end sets page to the last question without
        // moving the pager; for example, with 20 questions, 25 gives page 19 while the pager stays
        // where it was.
        if (viewPosition < tiMuList.size()) {
            page = viewPosition;
            viewPageDaTi.setCurrentItem(viewPosition);
        } else {
            page = tiMuList.size() - 1;
        }
        // The collection label is refreshed from page after the jump.
        if (isShouCangList.get(page).equals("0") || shouCangType == 1) {
            tvShouCang.setText("收藏");
            ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
        } else {
            tvShouCang.setText("已收藏");
            ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DuoXuanBean daTiBean) {
        // Runs on the main thread for each answer event. It first copies every stored answer back
        // into the live bean, so answers saved earlier survive re-serialisation. It then writes
        // the new answer at the event's position and saves the whole bean under the mode's key,
        // replacing the earlier JSON. That stored JSON is what countAnswered, selectPop and
        // initJiaoJuanData read.
        daTiNum++;
        if (openType.equals("1")) {
            String chaXunString = PrettyBoy.getString(this, "lianxi" + zhangJieId, null);
            if (chaXunString != null) {  //说明存在当前科目
                // The local bean shadows the field; this.bean is the live practice bean receiving
                // the stored answers index by index, so the stored list must not be longer than
                // the live one.
                ZhangJieLianXiTiBean bean = new Gson().fromJson(chaXunString, ZhangJieLianXiTiBean.class);
                if (bean.getData().size() > 0) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        this.bean.getData().get(i).setAnswer(bean.getData().get(i).getAnswer());
                    }
                }
            }
        } else {
            String chaXunString = PrettyBoy.getString(this, "shijuan" + zhangJieId, null);
            if (chaXunString != null) {  //说明存在当前科目
                ShiJuanShiTiBean bean = new Gson().fromJson(chaXunString, ShiJuanShiTiBean.class);
                if (bean.getData().size() > 0) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        shiTiBean.getData().get(i).setAnswer(bean.getData().get(i).getAnswer());
                    }
                }
            }
        }

        // The answer is looked up in getMapDaAn by the event's position, so the map must hold an
        // entry for that question.
        if (openType.equals("1")) {
            bean.getData().get(daTiBean.getPosition()).setAnswer(daTiBean.getMapDaAn().get(daTiBean.getPosition()));
            PrettyBoy.remove(this, "lianxi" + zhangJieId);
            PrettyBoy.saveString(this, "lianxi" + zhangJieId, new Gson().toJson(bean));
        } else {
            shiTiBean.getData().get(daTiBean.getPosition()).setAnswer(daTiBean.getMapDaAn().get(daTiBean.getPosition()));
            PrettyBoy.remove(this, "shijuan" + zhangJieId);
            PrettyBoy.saveString(this, "shijuan" + zhangJieId, new Gson().toJson(shiTiBean));
        }
    }

    /**
     * Opens the answer card. It reads the stored answers into myDaAnList and shows a six-column
     * grid of question numbers through SelectTiHaoAdapter with the current page. Tapping a number
     * closes the card and jumps there, and the card's submit button follows the same rule as the
     * main submit tap.
     */
    private void selectPop(final String openType, int page) {

        if (openType.equals("1")) {
            String chaXunString = PrettyBoy.getString(this, "lianxi" + zhangJieId, null);
            if (chaXunString != null) {  //说明存在当前科目
                ZhangJieLianXiTiBean bean = new Gson().fromJson(chaXunString, ZhangJieLianXiTiBean.class);
                // If nothing is stored or the stored list is empty, myDaAnList keeps whatever it
                // held from an earlier opening.
                if (!bean.getData().isEmpty()) {
                    myDaAnList.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        myDaAnList.add(bean.getData().get(i).getAnswer());
                    }
                }
            }
        } else if (openType.equals("2")) {
            String chaXunString = PrettyBoy.getString(this, "shijuan" + zhangJieId, null);
            if (chaXunString != null) {  //说明存在当前科目
                ShiJuanShiTiBean bean = new Gson().fromJson(chaXunString, ShiJuanShiTiBean.class);
                if (!bean.getData().isEmpty()) {
                    myDaAnList.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        myDaAnList.add(bean.getData().get(i).getAnswer());
                    }
                }
            }
        }
        //答题卡弹出层
        View view = LayoutInflater.from(this)
                .inflate(R.layout.pop_select_lian_xi_ti, null);
        goodsSpecPop = new PopupWindow(view);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        goodsSpecPop
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画
        goodsSpecPop.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecPop.setFocusable(true);

        RecyclerView recyviewLabel = view.findViewById(R.id.ti_hao_recyView);
        LinearLayout llCancel = view.findViewById(R.id.ll_cancel_btn);
        TextView tvJiaoJuan = view.findViewById(R.id.tv_jiao_juan_btn);
        // The adapter receives the question count, titles, stored answers, current page and mode.
        SelectTiHaoAdapter adapter = new SelectTiHaoAdapter(this, tiMuList.size(), tiMuList, myDaAnList, page, openType);
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        recyviewLabel.setLayoutManager(manager);
        recyviewLabel.setAdapter(adapter);
        // Aims at the item before the current one. MoveToPosition chooses between scrollToPosition
        // and scrollBy based on the visible range.
        MoveToPosition(manager, recyviewLabel, page - 1);
        adapter.setOnClickListener(new SelectTiHaoAdapter.OnClickListener() {
            @Override
            public void setOnInfoClickListener(int position) {


                goodsSpecPop.dismiss();


                // page is set together with setCurrentItem, because page is what previous/next,
                // collection and correction read.
                ZhangJieLianXiActivity.this.page = position;
                tvFenLei.setText("答题卡");

                viewPageDaTi.setCurrentItem(position);

                // Same label rule as the other navigation paths, applied to the tapped index.
                if (isShouCangList.get(position).equals("0") || shouCangType == 1) {
                    tvShouCang.setText("收藏");
                    ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                } else {
                    tvShouCang.setText("已收藏");
                    ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                }
            }
        });

        tvJiaoJuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop.dismiss();
                String chaXunString = "";
                if (openType.equals("1")) {
                    chaXunString = PrettyBoy.getString(ZhangJieLianXiActivity.this, "lianxi" + zhangJieId, null);
                } else if (openType.equals("2")) {
                    chaXunString = PrettyBoy.getString(ZhangJieLianXiActivity.this, "shijuan" + zhangJieId, null);
                }
                if (chaXunString != null) {
                    // This applies the same rule as the submit button on the main bar: the count
                    // of answered questions decides which confirmation is shown.
                    if (tiMuList.size() <= countAnswered(chaXunString)) {
                        popJiaoJuanWindow(1);
                    } else {
                        popJiaoJuanWindow(2);
                    }
                } else {
                    popWindow();
                }
            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
            }
        });

        // 设置背景透明度
        setBackgroundAlpha(0.7f);
        // 弹出窗体消失监听
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every popup in this class that dims the window restores full opacity in its
                // dismiss listener, however the popup is closed.
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        // The popup is positioned by gravity relative to a newly inflated copy of the screen
        // layout.
        View renterView = LayoutInflater.from(this).inflate(
                R.layout.activity_zhang_jie_lian_xi,
                null);
        // 设置点击其他地方消失
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        goodsSpecPop.showAtLocation(renterView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 设置窗口背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole window: 0.7 or 0.3 dims it behind a popup, and 1 restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventJieXieBean eventJieXieBean) {
        // Stores the value delivered by an EventJieXieBean event, received on the main thread.
        jieXieType = eventJieXieBean.getJieXieType();
    }


    /**
     * Set to 0 only after a successful submission. onPause then finishes this screen when
     * DaTiResultActivity covers it and resets the flag to 1.
     */
    int closeType = 1;


    @Override
    protected void onPause() {
        super.onPause();
        // Because the flag is checked on pause, the finish happens when the result screen takes
        // over rather than at the moment of the reply.
        if (closeType == 0) {
            closeType = 1;
            finish();
        }
    }

    /**
     * 未作答提示，2秒后自动关闭
     */
    public void popWindow() {
        // Full-screen notice shown when no answers are stored. A Handler on the main thread
        // dismisses it after 2000 ms.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.pop_wei_zuo_da, null);
        goodsSpecPop = new PopupWindow(view);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        goodsSpecPop
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // It sets alpha to 1 instead of a dimmed value, so unlike the other popups it does not
        // darken the window behind it.
        goodsSpecPop.setFocusable(true);

        RecyclerView recyviewLabel = view.findViewById(R.id.er_ji_recy_view);

        new Handler().postDelayed(new Runnable() {

            public void run() {

                goodsSpecPop.dismiss();

            }

        }, 2000);

        // 设置背景透明度
        setBackgroundAlpha(1f);
        // 弹出窗体消失监听
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        View renterView = LayoutInflater.from(this).inflate(
                R.layout.activity_zhang_jie_lian_xi,
                null);
        // 设置点击其他地方消失
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        goodsSpecPop.showAtLocation(renterView, Gravity.CENTER, 0, 0);
    }


    /**
     * 确认交卷
     */
    public void popJiaoJuanWindow(int type) {
        // Submit confirmation in two layouts. Type 1, used when every question is answered, wires
        // submission to llConfirm and closing to llCancel. Type 2, used when questions remain,
        // swaps the two and their labels. In both layouts the submit button dismisses the popup
        // before calling initJiaoJuanData.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.pop_que_ren, null);
        goodsSpecPop4 = new PopupWindow(view);
        goodsSpecPop4.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        goodsSpecPop4
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop4.setFocusable(true);

        LinearLayout llConfirm = view.findViewById(R.id.ll_confirm);
        LinearLayout llCancel = view.findViewById(R.id.ll_cancel);


        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        // Type 1 is chosen when the question count is at most countAnswered.
        if (type == 1) {
            tvContent.setText("是否继续交卷？");
            tvConfirm.setText("交卷");
            tvCancel.setText("检查");
            llConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodsSpecPop4.dismiss();
                    initJiaoJuanData();
                }
            });
            llCancel.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    goodsSpecPop4.dismiss();
                }
            });
        } else {
            // In this layout llConfirm only closes the popup, and submission moves to llCancel.
            tvConfirm.setText("继续做题");
            tvCancel.setText("交卷");
            tvContent.setText("您还有试题尚未完成，是否交卷？");

            llConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodsSpecPop4.dismiss();
                }
            });
            llCancel.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    goodsSpecPop4.dismiss();
                    initJiaoJuanData();
                }
            });
        }


        // 设置背景透明度
        setBackgroundAlpha(0.3f);
        // 弹出窗体消失监听
        goodsSpecPop4.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop4.dismiss();
            }
        });
        View renterView = LayoutInflater.from(this).inflate(
                R.layout.activity_zhang_jie_lian_xi,
                null);
        // 设置点击其他地方消失
        goodsSpecPop4.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop4.setOutsideTouchable(true);
        goodsSpecPop4.showAtLocation(renterView, Gravity.CENTER, 0, 0);
    }

    /**
     * 交卷
     */
    List<TiJiaoLianXiDataBean.DataBean> dataList = new ArrayList<>();
    /**
     * Submission entries for the mock exam (dataList) and for practice (lianXiDataList). Both are
     * cleared at the start of each submission and on network failure.
     */
    List<TiJiaoLianXiDataBean.DataBean> lianXiDataList = new ArrayList<>();

    /**
     * JSON array of submission entries, posted as the "data" parameter. If nothing is stored, it
     * keeps its previous value.
     */
    String dataJson = "";

    /**
     * Submits the session. It turns the stored answers into one entry per question and posts them
     * as JSON with the mode's type, ids and elapsed seconds. On a "1" reply it clears the stored
     * answers, builds a JiaoJuanSuccessBean with a per-question mark, saves it under
     * "DaTiJieGuo_Response" and opens DaTiResultActivity. A network failure dismisses the dialog
     * and the confirmation and clears the entry lists.
     */
    private void initJiaoJuanData() {
        dataList.clear();
        lianXiDataList.clear();

        /**
         * 创建Loading
         * */
        dialog = DialogUIUtils.showLoading(this, "交卷中...", false, true, true, false).show();
        // The loading dialog cannot be cancelled by touch or back, so it stays until a callback
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        String loginToken = PrettyBoy.getString(this, "token", null);


        String chaXunString = "";
        if (openType.equals("1")) {
            chaXunString = PrettyBoy.getString(this, "lianxi" + zhangJieId, null);
        } else if (openType.equals("2")) {
            chaXunString = PrettyBoy.getString(this, "shijuan" + zhangJieId, null);
        }
        // There are two separate holders: the practice branch fills tiJiaoLianXiDataBean and the
        // exam branch fills tiJiaoShiJuanDataBean, and the response handler reads the one that
        // matches openType.
        TiJiaoLianXiDataBean tiJiaoShiJuanDataBean = new TiJiaoLianXiDataBean();
        TiJiaoLianXiDataBean tiJiaoLianXiDataBean = new TiJiaoLianXiDataBean();
        // Each entry takes the question's id, its getAnswer_str value (getAnswer1 in the exam),
        // its score, its type and its stored answer.
        if (chaXunString != null) {  //说明存在当前科目
            if (openType.equals("1")) {
                ZhangJieLianXiTiBean bean2 = new Gson().fromJson(chaXunString, ZhangJieLianXiTiBean.class);
                if (bean2.getData().size() > 0) {
                    for (int i = 0; i < bean2.getData().size(); i++) {
                        TiJiaoLianXiDataBean.DataBean dataBean = new TiJiaoLianXiDataBean.DataBean();
                        dataBean.setId(bean2.getData().get(i).getId());
                        dataBean.setA(bean2.getData().get(i).getAnswer_str());
                        dataBean.setS(bean2.getData().get(i).getScore());
                        dataBean.setT(bean2.getData().get(i).getType());
                        dataBean.setU(bean2.getData().get(i).getAnswer());
                        lianXiDataList.add(dataBean);
                    }
                    // The holder is filled only when the stored list is non-empty.
                    tiJiaoLianXiDataBean.setDataBean(lianXiDataList);
                }
                dataJson = new Gson().toJson(tiJiaoLianXiDataBean.getDataBean());
            } else if (openType.equals("2")) {
                ShiJuanShiTiBean bean2 = new Gson().fromJson(chaXunString, ShiJuanShiTiBean.class);
                if (bean2.getData().size() > 0) {
                    for (int i = 0; i < bean2.getData().size(); i++) {
                        TiJiaoLianXiDataBean.DataBean dataBean = new TiJiaoLianXiDataBean.DataBean();
                        dataBean.setId(bean2.getData().get(i).getId());
                        dataBean.setA(bean2.getData().get(i).getAnswer1());
                        dataBean.setS(bean2.getData().get(i).getScore());
                        dataBean.setT(bean2.getData().get(i).getType());
                        dataBean.setU(bean2.getData().get(i).getAnswer());
                        dataList.add(dataBean);
                    }
                    tiJiaoShiJuanDataBean.setDataBean(dataList);
                }
                dataJson = new Gson().toJson(tiJiaoShiJuanDataBean.getDataBean());
            }
        }
        //时间
        String time = "0";
        if (openType.equals("2")) {
            // Elapsed seconds are 7200 minus the seconds left; for example, 5400 left gives
            // "1800". The value is also written to PrettyBoy.KAOSHIHAOSHI. Practice sends "0".
            int timeIdEnd = Integer.parseInt(saveTime);
            time = String.valueOf(7200 - timeIdEnd);
            PrettyBoy.KAOSHIHAOSHI = time;
        }

        String url = URL.sub_paper;
        Map<String, String> mapTime = new HashMap<>();
        mapTime.clear();
        mapTime.put("data", dataJson);
        // Practice posts type "1" with the chapter id and bank_id "0"; the mock exam posts type
        // "3" with chapter_id "0" and the bank id.
        if (openType.equals("1")) {
            mapTime.put("type", "1");
            mapTime.put("chapter_id", zhangJieId);
            mapTime.put("bank_id", "0");
            mapTime.put("usetime", time);

        } else if (openType.equals("2")) {
            mapTime.put("type", "3");
            mapTime.put("chapter_id", "0");
            mapTime.put("bank_id", zhangJieId);
            mapTime.put("usetime", time);
        }

        OkHttpUtils.post().url(url)
                .params(mapTime)
                .addHeader("Authori-zation", "Bearer-" + loginToken)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the stored answers are kept, so the user can submit again from the
                // same state.
                Log.e("chen", "试卷提交失败\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014" + e);
                /**
                 * 隐藏创建Loading
                 * */
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (goodsSpecPop4 != null) {
                    goodsSpecPop4.dismiss();
                }
                PrettyBoy.showShortToastCenter(ZhangJieLianXiActivity.this, "网络连接失败");
                dataList.clear();
                lianXiDataList.clear();
            }

            @Override
            public void onResponse(String response, int id) {
                /**
                 * 隐藏创建Loading
                 * */
                if (dialog != null) {
                    dialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    // A code other than "1" shows the server message and keeps the stored answers
                    // and the screen as they are.
                    if (!code.equals("1")) {
                        String message = jsonObject.optString("message");
                        PrettyBoy.showShortToastCenter(ZhangJieLianXiActivity.this, message);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Set before the result screen is started, so the onPause that follows finishes
                // this screen.
                closeType = 0;
                Log.e("chen", "试卷提交成功\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014" + response);
                //先删除原来的
                if (openType.equals("1")) {
                    // Stored answers for this id are removed, so reopening starts with none stored
                    // and the back and submit checks find nothing.
                    PrettyBoy.remove(ZhangJieLianXiActivity.this, "lianxi" + zhangJieId);
                } else if (openType.equals("2")) {
                    PrettyBoy.remove(ZhangJieLianXiActivity.this, "shijuan" + zhangJieId);
                }

                List<JiaoJuanSuccessBean.DataBean.QuestionsBean> questionsBean = new ArrayList<>();
                questionsBean.clear();

                // Server totals are copied field by field into the result bean.
                HouTaiJiaoJuanDataBean diTaiJiaoJuanDataBean = new Gson().fromJson(response, HouTaiJiaoJuanDataBean.class);
                JiaoJuanSuccessBean jiaoJuanBean = new JiaoJuanSuccessBean();
                JiaoJuanSuccessBean.DataBean dataBean = new JiaoJuanSuccessBean.DataBean();
                dataBean.setType(diTaiJiaoJuanDataBean.getData().getType());
                dataBean.setM_id(diTaiJiaoJuanDataBean.getData().getM_id());
                dataBean.setBank_id(diTaiJiaoJuanDataBean.getData().getBank_id());
                dataBean.setChapter_id(diTaiJiaoJuanDataBean.getData().getChapter_id());
                dataBean.setRight_num(diTaiJiaoJuanDataBean.getData().getRight_num());
                dataBean.setError_num(diTaiJiaoJuanDataBean.getData().getError_num());
                dataBean.setTotal_num(diTaiJiaoJuanDataBean.getData().getTotal_num());
                dataBean.setTotal_score(diTaiJiaoJuanDataBean.getData().getTotal_score());
                dataBean.setScore(diTaiJiaoJuanDataBean.getData().getScore());
                dataBean.setTime(diTaiJiaoJuanDataBean.getData().getTime());
                dataBean.setUsetime(diTaiJiaoJuanDataBean.getData().getUsetime());
                dataBean.setNot_num(diTaiJiaoJuanDataBean.getData().getNot_num());
                dataBean.setRight_rate(diTaiJiaoJuanDataBean.getData().getRight_rate());
                dataBean.setLog_id(diTaiJiaoJuanDataBean.getData().getLog_id());
                // The exam-only values (average, beat rate, maximum and end time) are copied only
                // in mode "2".
                if (openType.equals("2")) {
                    dataBean.setAvg(diTaiJiaoJuanDataBean.getData().getAvg());////平均分
                    dataBean.setBeatrate(diTaiJiaoJuanDataBean.getData().getBeatrate());//打败用户
                    dataBean.setMax(diTaiJiaoJuanDataBean.getData().getMax());////最高分
                    dataBean.setSub_time(diTaiJiaoJuanDataBean.getData().getSub_time());//模考结束时间
                }


                //存题
                if (openType.equals("1")) {
                    // Builds one result question per live question. Content comes from the live
                    // bean, and the chosen value comes from the submission entry at the same
                    // index, so the stored list needs as many entries as the live one.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        JiaoJuanSuccessBean.DataBean.QuestionsBean questionsBean1 = new JiaoJuanSuccessBean.DataBean.QuestionsBean();
                        if (openType.equals("1")) {
                            questionsBean1.setChoose_answer(tiJiaoLianXiDataBean.getDataBean().get(i).getU());
                        } else if (openType.equals("2")) {
                            questionsBean1.setChoose_answer(tiJiaoShiJuanDataBean.getDataBean().get(i).getU());
                        }
                        questionsBean1.setQuestions_id(bean.getData().get(i).getId());
                        questionsBean1.setTitle(bean.getData().get(i).getTitle());
                        questionsBean1.setType(bean.getData().get(i).getType());
                        questionsBean1.setOption_a(bean.getData().get(i).getOption_a());
                        questionsBean1.setOption_b(bean.getData().get(i).getOption_b());
                        questionsBean1.setOption_c(bean.getData().get(i).getOption_c());
                        questionsBean1.setOption_d(bean.getData().get(i).getOption_d());
                        questionsBean1.setOption_e(bean.getData().get(i).getOption_e());
                        questionsBean1.setFenxi_pic(bean.getData().get(i).getFenxi_pic());
                        questionsBean1.setAnswer1(bean.getData().get(i).getAnswer_str());
                        questionsBean1.setAnswer_pic(bean.getData().get(i).getAnswer_pic());
                        questionsBean1.setAnalysis(bean.getData().get(i).getAnalysis());
                        questionsBean1.setScore(bean.getData().get(i).getScore());

                        // is_collection goes through Integer.parseInt, so the flag must be a
                        // decimal string such as "0" or "1".
                        questionsBean1.setIs_collection(Integer.parseInt(bean.getData().get(i).getIs_collection()));

                        // Mark per question: an empty stored answer gives "3"; a stored answer
                        // equal to the entry's value from getAnswer_str gives "1"; anything else
                        // gives "2". For example, a stored "AB" against "AB" gives "1", and "A"
                        // against "AB" gives "2".
                        if (tiJiaoLianXiDataBean.getDataBean().get(i).getU().equals("")) {
                            questionsBean1.setIs_right("3");
                        } else if (tiJiaoLianXiDataBean.getDataBean().get(i).getU().equals(tiJiaoLianXiDataBean.getDataBean().get(i).getA())) { //正确
                            questionsBean1.setIs_right("1");
                        } else {
                            questionsBean1.setIs_right("2");
                        }
                        questionsBean.add(questionsBean1);
                    }
                } else if (openType.equals("2")) {
                    for (int i = 0; i < shiTiBean.getData().size(); i++) {
                        JiaoJuanSuccessBean.DataBean.QuestionsBean questionsBean1 = new JiaoJuanSuccessBean.DataBean.QuestionsBean();
                        if (openType.equals("1")) {
                            questionsBean1.setChoose_answer(tiJiaoLianXiDataBean.getDataBean().get(i).getU());
                        } else if (openType.equals("2")) {
                            questionsBean1.setChoose_answer(tiJiaoShiJuanDataBean.getDataBean().get(i).getU());
                        }
                        questionsBean1.setQuestions_id(shiTiBean.getData().get(i).getId());
                        questionsBean1.setTitle(shiTiBean.getData().get(i).getTitle());
                        questionsBean1.setType(shiTiBean.getData().get(i).getType());
                        questionsBean1.setOption_a(shiTiBean.getData().get(i).getOption_a());
                        questionsBean1.setOption_b(shiTiBean.getData().get(i).getOption_b());
                        questionsBean1.setOption_c(shiTiBean.getData().get(i).getOption_c());
                        questionsBean1.setOption_d(shiTiBean.getData().get(i).getOption_d());
                        questionsBean1.setOption_e(shiTiBean.getData().get(i).getOption_e());

                        questionsBean1.setFenxi_pic(shiTiBean.getData().get(i).getFenxi_pic());

                        questionsBean1.setAnswer1(shiTiBean.getData().get(i).getAnswer1());
                        questionsBean1.setAnswer_pic(shiTiBean.getData().get(i).getAnswer_pic());
                        questionsBean1.setAnalysis(shiTiBean.getData().get(i).getAnalysis());
                        questionsBean1.setScore(shiTiBean.getData().get(i).getScore());

                        questionsBean1.setIs_collection(Integer.parseInt(shiTiBean.getData().get(i).getIs_collection()));

                        // Same marking for the exam, compared against the value copied from
                        // getAnswer1.
                        if (tiJiaoShiJuanDataBean.getDataBean().get(i).getU().equals("")) {
                            questionsBean1.setIs_right("3");
                        } else if (tiJiaoShiJuanDataBean.getDataBean().get(i).getU().equals(tiJiaoShiJuanDataBean.getDataBean().get(i).getA())) { //正确
                            questionsBean1.setIs_right("1");
                        } else {
                            questionsBean1.setIs_right("2");
                        }
                        questionsBean.add(questionsBean1);
                    }
                }

                dataBean.setQuestions(questionsBean);
                jiaoJuanBean.setCode(1);
                jiaoJuanBean.setMessage("提交成功");
                jiaoJuanBean.setData(dataBean);
                // The whole result is saved as JSON under "DaTiJieGuo_Response", replacing any
                // earlier result, before the result screen opens.
                PrettyBoy.clearString(ZhangJieLianXiActivity.this, "DaTiJieGuo_Response");
                PrettyBoy.saveString(ZhangJieLianXiActivity.this, "DaTiJieGuo_Response", new Gson().toJson(jiaoJuanBean));

                // The result screen opens only when the parsed code is 1.
                // PrettyBoy.TIKUZUOOTINUMSHUUAXIN is reset to 0 first, and the ids, mode, names
                // and scores go into the intent as strings.
                if (diTaiJiaoJuanDataBean.getCode() == 1) {
                    PrettyBoy.TIKUZUOOTINUMSHUUAXIN = 0;
                    Intent intent = new Intent(ZhangJieLianXiActivity.this, DaTiResultActivity.class);
                    intent.putExtra("keyId", zhangJieId);
                    intent.putExtra("openType", openType);
                    intent.putExtra("muLu", muLu);
                    intent.putExtra("name", name);
                    intent.putExtra("total_score", diTaiJiaoJuanDataBean.getData().getTotal_score() + "");
                    intent.putExtra("score", diTaiJiaoJuanDataBean.getData().getScore() + "");
                    startActivity(intent);

                }
            }
        });
    }

    /**
     * 纠错/举报
     */
    String type = "1";

    /**
     * Opens the correction form for the current question. type holds the chosen category, "1" to
     * "4", and is reset to "1" each time the form opens. Each option tap sets type and highlights
     * only its own icon. Submitting needs trimmed text of 1 to 100 characters; the form then
     * closes and questions_correct sends the category, the text and the current question id.
     */
    public void jiu_cuo_pop() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.pop_jiu_cuo, null);
        goodsSpecPopJiuCuo = new PopupWindow(view);
        goodsSpecPopJiuCuo.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        goodsSpecPopJiuCuo
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置动画
        goodsSpecPopJiuCuo.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecPopJiuCuo.setFocusable(true);

        LinearLayout llConfirm = view.findViewById(R.id.ll_submit);
        LinearLayout llCancel = view.findViewById(R.id.ll_cancel);

        LinearLayout llType_01 = view.findViewById(R.id.ll_type_01);
        LinearLayout llType_02 = view.findViewById(R.id.ll_type_02);
        LinearLayout llType_03 = view.findViewById(R.id.ll_type_03);
        LinearLayout llType_04 = view.findViewById(R.id.ll_type_04);

        EditText etText = view.findViewById(R.id.et_text);

        ImageView ivType_01 = view.findViewById(R.id.iv_type_01);
        ImageView ivType_02 = view.findViewById(R.id.iv_type_02);
        ImageView ivType_03 = view.findViewById(R.id.iv_type_03);
        ImageView ivType_04 = view.findViewById(R.id.iv_type_04);


        // The field is emptied and the category reset because this state is shared across openings
        // of the form.
        etText.setText("");
        type = "1";
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher only warns and does not cut the text. The 101st character shows the
                // notice, and every further change beyond 100 shows it again.
                if (editable.length() > 100) {
                    PrettyBoy.showShortToastCenter(ZhangJieLianXiActivity.this, "只能输入100字哦");
                }
            }

        });

        // The four option handlers differ only in the value they store and the icon they mark.
        llType_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "1";
                ivType_01.setImageResource(R.mipmap.type_yes);
                ivType_02.setImageResource(R.mipmap.type_no);
                ivType_03.setImageResource(R.mipmap.type_no);
                ivType_04.setImageResource(R.mipmap.type_no);
            }
        });
        llType_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "2";
                ivType_02.setImageResource(R.mipmap.type_yes);
                ivType_01.setImageResource(R.mipmap.type_no);
                ivType_03.setImageResource(R.mipmap.type_no);
                ivType_04.setImageResource(R.mipmap.type_no);
            }
        });
        llType_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "3";
                ivType_03.setImageResource(R.mipmap.type_yes);
                ivType_02.setImageResource(R.mipmap.type_no);
                ivType_01.setImageResource(R.mipmap.type_no);
                ivType_04.setImageResource(R.mipmap.type_no);
            }
        });
        llType_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "4";
                ivType_04.setImageResource(R.mipmap.type_yes);
                ivType_02.setImageResource(R.mipmap.type_no);
                ivType_03.setImageResource(R.mipmap.type_no);
                ivType_01.setImageResource(R.mipmap.type_no);
            }
        });


        llCancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                goodsSpecPopJiuCuo.dismiss();
            }
        });
        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String textContent = etText.getText().toString().trim();
                // The check uses the trimmed text, so input made only of spaces counts as empty.
                if (textContent.isEmpty()) {
                    PrettyBoy.showShortToastCenter(ZhangJieLianXiActivity.this, "请输入纠错内容");
                } else if (textContent.length() > 100) {
                    PrettyBoy.showShortToastCenter(ZhangJieLianXiActivity.this, "只能输入100字哦");
                } else {
                    goodsSpecPopJiuCuo.dismiss();
                    questions_correct(type, textContent);
                }
            }
        });

        // 设置背景透明度
        setBackgroundAlpha(0.7f);
        // 弹出窗体消失监听
        goodsSpecPopJiuCuo.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPopJiuCuo.dismiss();
            }
        });
        View renterView = LayoutInflater.from(this).inflate(
                R.layout.activity_zhang_jie_lian_xi,
                null);
        // 设置点击其他地方消失
        goodsSpecPopJiuCuo.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPopJiuCuo.setOutsideTouchable(true);
        goodsSpecPopJiuCuo.showAtLocation(renterView, Gravity.CENTER, 0, 0);
    }

    /**
     * Exit confirmation for the mock exam, reached from both back paths once answers are stored.
     * Its cancel label closes it, and its confirm label closes it and submits through
     * initJiaoJuanData.
     */
    private void selectPopJJ() {
        //确认交卷弹出层
        View view = LayoutInflater.from(this)
                .inflate(R.layout.pop_que_ren, null);
        goodsSpecPopTS = new PopupWindow(view);
        goodsSpecPopTS.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        goodsSpecPopTS
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置动画
        goodsSpecPopTS.setAnimationStyle(R.style.popwin_anim_style);
        // Not focusable, so key events, including back, still go to the activity while it shows.
        goodsSpecPopTS.setFocusable(false);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvJiaoJuan = view.findViewById(R.id.tv_confirm);
        tvContent.setText("是否确认交卷？");
        tvJiaoJuan.setText("交卷");
        tvCancel.setText("继续考试");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPopTS.dismiss();
            }
        });
        tvJiaoJuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPopTS.dismiss();
                initJiaoJuanData();
            }
        });
        // 设置背景透明度
        setBackgroundAlpha(0.7f);
        // 弹出窗体消失监听
        goodsSpecPopTS.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPopTS.dismiss();
            }
        });
        View renterView = LayoutInflater.from(this).inflate(
                R.layout.activity_zhang_jie_lian_xi,
                null);
        // 设置点击其他地方消失
        goodsSpecPopTS.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPopTS.setOutsideTouchable(true);
        goodsSpecPopTS.showAtLocation(renterView, Gravity.CENTER, 0, 0);

    }

    /**
     * Practice exits at once. In the mock exam, stored answers turn the back key into the submit
     * confirmation; without them the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (openType.equals("1")) {
            finish();
        } else if (openType.equals("2")) {
            String string = PrettyBoy.getString(this, "shijuan" + zhangJieId, null);
            if (string != null) {
                //从最后一题返回
                if (tiMuList.size() <= daTiNum) {
                    if (goodsSpecPopTS != null) {
                        goodsSpecPopTS.dismiss();
                    }
                    selectPopJJ();
                } else {
                    if (goodsSpecPopTS != null) {
                        goodsSpecPopTS.dismiss();
                    }
                    selectPopJJ();
                }
            } else {
                super.onBackPressed();
            }
        }
    }


    /**
     * Time-up notice shown by timeEndPop.
     */
    private PopupWindow kaoShiTimeEndPop;

    /**
     * Called when the countdown finishes after at least one answer event. It cancels the timer and
     * shows a popup whose only action closes it and submits.
     */
    private void timeEndPop() {
        if (timer != null) {
            timer.cancel();
        }
        //考试时间到弹出层
        View view = LayoutInflater.from(this)
                .inflate(R.layout.pop_kao_shi_time_end, null);
        kaoShiTimeEndPop = new PopupWindow(view);
        kaoShiTimeEndPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        kaoShiTimeEndPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画
        kaoShiTimeEndPop.setAnimationStyle(R.style.popwin_anim_style);
        // The popup is not focusable and, with outside touches off, is not closed by a tap
        // elsewhere, so its button is the only way to dismiss it.
        kaoShiTimeEndPop.setFocusable(false);

        TextView tvCall = view.findViewById(R.id.tv_call);
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kaoShiTimeEndPop.dismiss();

                initJiaoJuanData();
            }
        });


        // 设置背景透明度
        setBackgroundAlpha(0.7f);
        // 弹出窗体消失监听
        kaoShiTimeEndPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                kaoShiTimeEndPop.dismiss();
            }
        });
        View renterView = LayoutInflater.from(this).inflate(
                R.layout.activity_zhang_jie_lian_xi,
                null);
        kaoShiTimeEndPop.setBackgroundDrawable(new BitmapDrawable());
        kaoShiTimeEndPop.setOutsideTouchable(false);
        kaoShiTimeEndPop.showAtLocation(renterView, Gravity.CENTER, 0, 0);
    }


    /**
     * 纠错
     *
     * @param type
     * @param txt
     */
    public void questions_correct(String type, String txt) {

        // Posts a correction for the question at page. The id is read when the request is built,
        // so a later page change does not alter it. A code other than "1" shows the server
        // message, and success shows a confirmation notice.
        String loginToken = PrettyBoy.getString(this, "token", null);


        Map<String, String> map = new HashMap<>();
        map.put("error_type", type);
        map.put("question_id", idList.get(page));
        map.put("txt", txt);

        OkHttpUtils.post().url(URL.questions_correct)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + loginToken)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    if (!code.equals("1")) {
                        String message = jsonObject.optString("message");
                        PrettyBoy.showShortToastCenter(ZhangJieLianXiActivity.this, message);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                Log.e("chen", response + "");
                PrettyBoy.showShortToastCenter(ZhangJieLianXiActivity.this, "老师已收到，请耐心等待");

            }
        });
    }

    //指定位置
    public void MoveToPosition(LinearLayoutManager mLinearLayoutManager, RecyclerView mRecyclerView, int position) {
        // Scrolls the grid so that position is shown. At or before the first visible item it uses
        // scrollToPosition; inside the visible range it scrolls by that child's top offset,
        // bringing it to the top; past the last visible item it uses scrollToPosition again.
        // GridLayoutManager extends LinearLayoutManager, so the answer card's manager is accepted.
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // The child index is relative to the first visible item; for example, with first 6 and
            // position 9, child 3's top is the scroll distance.
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }
}
