/*
 * Shows a swipeable per-question review of a submitted test, built from result JSON that PrettyBoy
 * stores under the key "jieXiBean", with controls to step between questions, jump from a grid
 * popup, change font size, flag a question as collected and send a correction report. initView
 * reads the intent extras and the stored JSON into JiXibean, builds one JieXiFragment per question
 * with initZhengCeFragment, then calls onEvent to set the collection button for the question at
 * page. The field page is the shared current index: the prev/next buttons, the pager's scroll
 * listener and the grid popup each write it and then call onEvent. Collection toggles update
 * JiXibean and the separately stored "DaTiJieGuo_Response" JSON, and onStop writes JiXibean back
 * under "jieXiBean".
 */
package com.belrobex.belrobex.ui.question_bank;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.JiaoJuanSuccessBean;
import com.belrobex.belrobex.model.tiku.ShouCangBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.TitleFragmentPagerAdapter;
import com.belrobex.belrobex.view.fragment.tiku.JieXiFragment;
import com.belrobex.belrobex.view.tiku.JieXiDaTiKaAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 解析页面
 * */

public class JieXiActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.ll_jiu_cuo)
    LinearLayout llJiuCuo;
    @BindView(R.id.tab_title)
    LinearLayout tabTitle;
    /**
     * Unlike the annotated fields, this and the other unannotated views are assigned with
     * findViewById in initView.
     */
    TabLayout tab;
    ViewPager viewPageJieXi;
    @BindView(R.id.ll_da_ti_ka_btn)
    LinearLayout llDaTiKaBtn;
    @BindView(R.id.ll_shou_cang_btn)
    LinearLayout llShouCangBtn;
    @BindView(R.id.ll_shang_yi_ti_btn)
    LinearLayout llShangYiTiBtn;
    @BindView(R.id.ll_xia_yi_ti_btn)
    LinearLayout llXiaYiTiBtn;
    @BindView(R.id.ll_zi_hao_set)
    LinearLayout llZiHaoSet;
    @BindView(R.id.iv_xiao_btn)
    ImageView ivXiaoBtn;
    @BindView(R.id.iv_zhong_btn)
    ImageView ivZhongBtn;
    @BindView(R.id.iv_da_btn)
    ImageView ivDaBtn;
    ImageView ivShouCang;
    TextView tvShouCang;
    TextView tvTabTitle;
    LinearLayout llCancelShouCang;
    /**
     * A new correction popup is created on each jiu_cuo_pop call and stored here, so its listeners
     * can dismiss it.
     */
    private PopupWindow goodsSpecPopJiuCuo;
    Unbinder unbinder;

    /**
     * Set in onCreate and cleared in onDestroy only when it still points at this object, so an
     * older activity being destroyed does not clear a newer one.
     */
    public static JieXiActivity instance;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bindings held in unbinder are released in onDestroy.
        unbinder = ButterKnife.bind(this);

        instance = this;
    }

    @Override
    protected void onStop() {
        // The stored JSON is replaced with the in-memory JiXibean, so collection flags changed by
        // cancelShouCang are kept for later reads of "jieXiBean", such as selectPop.
        PrettyBoy.remove(this, "jieXiBean");
        PrettyBoy.saveString(this, "jieXiBean", new Gson().toJson(JiXibean));
        super.onStop();
    }

    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jie_xi;
    }

    /**
     * Rebuilt from scratch by initZhengCeFragment, which holds one fragment per question in
     * question order.
     */
    List<Fragment> fragments = new ArrayList<>();
    JieXiFragment jieXiFragment;
    /**
     * Zero-based index of the question on screen, kept in step with the pager by the buttons, the
     * scroll listener and the grid popup; onEvent reads it.
     */
    int page = 0;
    String jieXiType = null;
    String openType = null;
    String muLu = null;
    String name = null;
    String itemPosition = null;
    String[] arr;
    /**
     * Question titles, parallel to JiXibean's question list; its size is the question count used
     * as the upper bound for the next button and for swipes.
     */
    List<String> tiMuList = new ArrayList<>();
    List<String> isShouCangList = new ArrayList<>();
    /**
     * Id of the question at page, set by onEvent and sent by cancelShouCang.
     */
    String shiTiId = "";
    /**
     * Parsed result from "jieXiBean"; stays null unless initView finds both the jieXiType extra
     * and stored JSON.
     */
    JiaoJuanSuccessBean JiXibean = null;

    @Override
    public void initView() {
        viewPageJieXi = findViewById(R.id.view_page_jie_xi);
        ivShouCang = findViewById(R.id.iv_shou_cang);
        tvShouCang = findViewById(R.id.tv_shou_cang);
        tvTabTitle = findViewById(R.id.tv_tab_title);
        llCancelShouCang = findViewById(R.id.ll_cancel_shou_cang);
        tab = findViewById(R.id.tab);
        // This view is wired in onViewClicked to open and close the font-size panel llZiHaoSet.
        llCancelShouCang.setVisibility(View.VISIBLE);
        //获取从上一页传递过来的值
        jieXiType = getIntent().getStringExtra("jieXiType");
        openType = getIntent().getStringExtra("openType");
        name = getIntent().getStringExtra("name");
        muLu = getIntent().getStringExtra("muLu");
        itemPosition = getIntent().getStringExtra("itemPosition");

        //解析从上个页面获取的数据
        String js = PrettyBoy.getString(this, "jieXiBean", null);
        // Loading runs only when jieXiType was passed; openType is dereferenced here, so a caller
        // passing jieXiType is expected to pass openType too.
        if (jieXiType != null) {
            // Only openType "1", "2" and "3" set a title; any other value leaves the title text
            // from the layout.
            if (openType.equals("1")) {
                tvTabTitle.setText("章节练习");
            } else if (openType.equals("2")) {
                tvTabTitle.setText("VIP模考");
            } else if (openType.equals("3")) {
                tvTabTitle.setText("模拟考试");
            }
            if (js != null) {
                JiXibean = new Gson().fromJson(js, JiaoJuanSuccessBean.class);
                tiMuList.clear();
                // Index i fills tiMuList and isShouCangList, so each stays aligned with the
                // question at the same position.
                if (JiXibean.getData().getQuestions().size() > 0) {
                    for (int i = 0; i < JiXibean.getData().getQuestions().size(); i++) {
                        tiMuList.add(JiXibean.getData().getQuestions().get(i).getTitle());
                        isShouCangList.add(JiXibean.getData().getQuestions().get(i).getIs_collection() + "");
                    }
                }
            }
        }
        // One tab title per question, for example 20 questions give a 20-element array and 20
        // pager pages.
        int size = tiMuList.size();
        arr = tiMuList.toArray(new String[size]);
        initZhengCeFragment(arr);
        // Parsed into page after the first build, then cleared; for example "4" opens the fifth
        // question, and a non-numeric string throws NumberFormatException.
        if (itemPosition != null) {
            page = Integer.parseInt(itemPosition);
            itemPosition = null;
        }
        // Sets the collection button for the starting question.
        onEvent();
    }

    /**
     * 0 while the font-size panel is hidden and 1 while it is shown; any action that hides the
     * panel resets it to 0.
     */
    int ziHaoLayoutDesc = 0;

    // 1小2中3大字号
    @OnClick({R.id.iv_xiao_btn, R.id.iv_zhong_btn, R.id.iv_da_btn, R.id.ll_back_btn,
            R.id.ll_da_ti_ka_btn, R.id.ll_shou_cang_btn, R.id.ll_shang_yi_ti_btn, R.id.ll_xia_yi_ti_btn,
            R.id.ll_cancel_shou_cang, R.id.ll_jiu_cuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_xiao_btn:
                // Each size button highlights its icon, hides the panel, stores the choice under
                // "ziHaoType" and rebuilds every page from arr; by then itemPosition is null, so
                // the rebuild reopens the current page.
                ifSelectZiHao("1");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                // The old value is cleared before the new one is saved, the same replace pattern
                // used for the other stored keys.
                PrettyBoy.clearString(this, "ziHaoType");
                PrettyBoy.saveString(this, "ziHaoType", "1");
                initZhengCeFragment(arr);
                break;
            case R.id.iv_zhong_btn:
                ifSelectZiHao("2");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(this, "ziHaoType");
                PrettyBoy.saveString(this, "ziHaoType", "2");
                initZhengCeFragment(arr);
                break;
            case R.id.iv_da_btn:
                ifSelectZiHao("3");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(this, "ziHaoType");
                PrettyBoy.saveString(this, "ziHaoType", "3");
                initZhengCeFragment(arr);
                break;
            // The font panel is closed before the correction popup opens, so the two are never
            // shown together.
            case R.id.ll_jiu_cuo:
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                jiu_cuo_pop();
                break;
            case R.id.ll_cancel_shou_cang:
                // Toggles the panel and its flag together, so the two stay in step.
                if (ziHaoLayoutDesc == 0) {
                    ziHaoLayoutDesc = 1;
                    llZiHaoSet.setVisibility(View.VISIBLE);
                } else {
                    ziHaoLayoutDesc = 0;
                    llZiHaoSet.setVisibility(View.GONE);
                }
                // Highlights the stored size, or size "1" when none has been saved.
                ifSelectZiHao(PrettyBoy.getString(this, "ziHaoType", "1"));
                break;
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.ll_da_ti_ka_btn:
                // The current page is passed to the grid popup, which scrolls its grid from it.
                selectPop(page);
                break;
            case R.id.ll_shou_cang_btn:
                // Sends the current question's id to toggle its collected state on the server.
                cancelShouCang();
                break;
            case R.id.ll_shang_yi_ti_btn:
                // The index is moved first and checked afterwards; for example at page 0 it
                // becomes -1, so the toast shows and page is reset to 0.
                page--;
                if (page >= 0) {
                    viewPageJieXi.setCurrentItem(page);
                    onEvent();
                } else {
                    PrettyBoy.showShortToastCenter(this, "已是第一题");
                    viewPageJieXi.setCurrentItem(0);
                    page = 0;
                }
                break;
            case R.id.ll_xia_yi_ti_btn:
                // With 10 questions, at page 9 this gives 10, which fails the bound, so the toast
                // shows and page clamps back to 9.
                page++;
                if (page <= tiMuList.size() - 1) {
                    viewPageJieXi.setCurrentItem(page);
                    onEvent();
                } else if (page > tiMuList.size() - 1) {
                    PrettyBoy.showShortToastCenter(this, "已是最后一题");
                    page = tiMuList.size() - 1;
                    viewPageJieXi.setCurrentItem(page);
                }
                break;
        }
    }

    /**
     * Highlights exactly one of the three size icons; any value other than "1", "2" or "3" leaves
     * the icons unchanged.
     */
    private void ifSelectZiHao(String ziHao) {
        if (ziHao.equals("1")) {
            ivXiaoBtn.setImageResource(R.mipmap.zi_ti_da_xiao_yes_icon);
            ivZhongBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivDaBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
        } else if (ziHao.equals("2")) {
            ivXiaoBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivZhongBtn.setImageResource(R.mipmap.zi_ti_da_xiao_yes_icon);
            ivDaBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
        } else if (ziHao.equals("3")) {
            ivXiaoBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivZhongBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivDaBtn.setImageResource(R.mipmap.zi_ti_da_xiao_yes_icon);
        }
    }

    /*
     *
     *
     * 获取试题解析*/
    List<JiaoJuanSuccessBean.DataBean.QuestionsBean> dataList = new ArrayList<>();
    /**
     * Kept so that a rebuild can remove the old listener; without that, each font change would add
     * another listener and onEvent would run once per listener on every swipe.
     */
    private ViewPager.OnPageChangeListener pageListener;

    /**
     * Index i of arrTitle is used to index JiXibean's questions, so arrTitle must not have more
     * entries than there are questions; an empty array builds an empty pager and never reads
     * JiXibean.
     */
    private void initZhengCeFragment(String[] arrTitle) {
        // Cleared so that a rebuild replaces the pages instead of adding to them.
        fragments.clear();
        for (int i = 0; i < arrTitle.length; i++) {
            jieXiFragment = new JieXiFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putString("openType", openType);
            bundle.putString("jieXiType", jieXiType);
            bundle.putString("name", name);
            bundle.putString("muLu", muLu);
            // Each value is turned into a string with + "", so a null field reaches the fragment
            // as the text "null".
            bundle.putString("totalNum", JiXibean.getData().getQuestions().size() + "");
            bundle.putString("tiLeiXing", JiXibean.getData().getQuestions().get(i).getType() + "");
            bundle.putString("meiTiFenShu", JiXibean.getData().getQuestions().get(i).getScore() + "");
            bundle.putString("title", JiXibean.getData().getQuestions().get(i).getTitle() + "");
            bundle.putString("daAn", JiXibean.getData().getQuestions().get(i).getAnswer1() + "");
            bundle.putString("myDaAn", JiXibean.getData().getQuestions().get(i).getChoose_answer() + "");
            bundle.putString("xuanA", JiXibean.getData().getQuestions().get(i).getOption_a() + "");
            bundle.putString("xuanB", JiXibean.getData().getQuestions().get(i).getOption_b() + "");
            bundle.putString("xuanC", JiXibean.getData().getQuestions().get(i).getOption_c() + "");
            bundle.putString("xuanD", JiXibean.getData().getQuestions().get(i).getOption_d() + "");
            bundle.putString("xuanE", JiXibean.getData().getQuestions().get(i).getOption_e() + "");
            bundle.putString("jieXi", JiXibean.getData().getQuestions().get(i).getAnalysis() + "");
            bundle.putString("jieXiImg", JiXibean.getData().getQuestions().get(i).getAnswer_pic() + "");
            bundle.putString("is_collection", JiXibean.getData().getQuestions().get(i).getIs_collection() + "");
            bundle.putString("questions_id", JiXibean.getData().getQuestions().get(i).getQuestions_id() + "");
            bundle.putString("showFenXiUrl", JiXibean.getData().getQuestions().get(i).getFenxi_pic() + "");
            jieXiFragment.setArguments(bundle);
            fragments.add(jieXiFragment);
        }
        //适配器
        TitleFragmentPagerAdapter mTfAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, arrTitle);
        //给ViewPager设置适配器
        viewPageJieXi.setAdapter(mTfAdapter);
        if (pageListener != null) {
            viewPageJieXi.removeOnPageChangeListener(pageListener);
        }
        // Records the page at the start of a drag and compares it with the last scrolled position
        // once scrolling stops, to decide whether page moved back, moved forward or stayed.
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            private int position;
            private int oldPositon;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The last position reported while scrolling is the one compared when the pager
                // goes idle.
                this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The page as it was when the drag began.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {//在开始拖动时触发
                    //记录当前页
                    oldPositon = position;
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {//停止滑动时触发的状态
                    //如果还是之前的页面
                    if (position == oldPositon) {
                        if (position == 0) {
                        } else if (position == viewPageJieXi.getAdapter().getCount() - 1) {
                        }
                    } else if (position < oldPositon) {
                        // A swipe back, for example from 3 to 2, sets page to 2 and refreshes;
                        // landing on 0 only resets page and refreshes.
                        if (position > 0) {
                            viewPageJieXi.setCurrentItem(position);
                            page = position;
                            onEvent();
                        } else {
                            page = 0;
                            onEvent();
                        }
                    } else {
                        // A swipe forward below the last index moves page; landing on the last
                        // index, size - 1, sets page there and refreshes.
                        if (position < tiMuList.size() - 1) {
                            viewPageJieXi.setCurrentItem(position);
                            page = position;
                            onEvent();
                        } else if (position == tiMuList.size() - 1) {
                            page = tiMuList.size() - 1;
                            onEvent();
                        }

                    }
                }
            }
        };
        // The listener is added only after the old one has been removed above, so exactly one is
        // attached.
        viewPageJieXi.addOnPageChangeListener(pageListener);
        // The tabs are created from the adapter's titles, one per question.
        tab.setupWithViewPager(viewPageJieXi);

        // A start index passed in from the previous screen is used on the first build. initView
        // and selectPop clear it, so later rebuilds from a font change keep the current page.
        if (itemPosition != null) {
            viewPageJieXi.setCurrentItem(Integer.parseInt(itemPosition));
        } else {
            viewPageJieXi.setCurrentItem(page);
        }
    }

    /*
     *
     * 获取试题收藏
     * */

    private void cancelShouCang() {
        // The token goes into the header after the "Bearer-" prefix; a missing token is
        // concatenated as the text "null".
        String token = PrettyBoy.getString(this, "token", null);
        final Map<String, String> map = new HashMap<>();
        map.put("id", shiTiId);
        // The page at request time is captured, so a response that arrives after the user moves on
        // still updates the question that was toggled.
        final int shouCangPage = page;
        OkHttpUtils.post().url(URL.questions_collection).params(map).addHeader("Authori-zation", "Bearer-" + token).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // A non-"1" code shows the server message but does not return here; the Gson check
                // below then skips the update. A body that is not valid JSON returns at once.
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    if (!code.equals("1")) {
                        String msg = object.optString("message");
                        PrettyBoy.showShortToastCenter(JieXiActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                ShouCangBean bean = new Gson().fromJson(response, ShouCangBean.class);
                // On success the message alone chooses the new state: the literal compared below
                // sets the flag to 1, and any other success message sets it to 0.
                if (bean.getCode().equals("1")) {
                    PrettyBoy.showShortToastCenter(JieXiActivity.this, bean.getMessage());
                    if (bean.getMessage().equals("收藏成功")) {
                        shouCangType = "1";
                        ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                        tvShouCang.setTextColor(Color.parseColor("#425DEB"));
                        tvShouCang.setText("已收藏");
                        // The in-memory copy is updated at the toggled page, so onEvent and the copy
                        // onStop saves both show the new state.
                        JiXibean.getData().getQuestions().get(shouCangPage).setIs_collection(Integer.parseInt(shouCangType));//设置收藏
                    } else {
                        shouCangType = "0";
                        ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                        tvShouCang.setTextColor(Color.parseColor("#666666"));
                        tvShouCang.setText("收藏");
                        JiXibean.getData().getQuestions().get(shouCangPage).setIs_collection(Integer.parseInt(shouCangType));//设置收藏
                    }
                    // Redraws the button for page, which may differ from shouCangPage if the user
                    // moved during the request.
                    onEvent();
                    // The question with the same id in the stored "DaTiJieGuo_Response" copy is
                    // patched, matching by questions_id and not by index; an empty or missing
                    // value skips this.
                    String js = PrettyBoy.getString(JieXiActivity.this, "DaTiJieGuo_Response", "");
                    if (js != null && !js.isEmpty()) {
                        JiaoJuanSuccessBean dataBean = new Gson().fromJson(js, JiaoJuanSuccessBean.class);
                        if (dataBean.getData().getQuestions().size() > 0) {
                            for (int i = 0; i < dataBean.getData().getQuestions().size(); i++) {
                                if (dataBean.getData().getQuestions().get(i).getQuestions_id().equals(JiXibean.getData().getQuestions().get(shouCangPage).getQuestions_id())) {
                                    dataBean.getData().getQuestions().get(i).setIs_collection(Integer.parseInt(shouCangType));//设置收藏
                                }
                            }
                        }
                        // The stored copy is replaced so it keeps the new flag.
                        PrettyBoy.remove(JieXiActivity.this, "DaTiJieGuo_Response");
                        PrettyBoy.saveString(JieXiActivity.this, "DaTiJieGuo_Response", new Gson().toJson(dataBean));
                    }
                }
            }
        });
    }

    /*4.切换试题时，刷新收藏状态
     * */
    String shouCangType = "";
    /**
     * Mirrors page as of the last onEvent.
     */
    int position;
    int ifShouCang = 0;

    /**
     * Reads the question at page, so page must be within 0 to size - 1 and JiXibean must be
     * loaded; it also sets shiTiId for the next collection toggle.
     */
    public void onEvent() {
        position = page;
        //刷新是否收藏
        ifShouCang = JiXibean.getData().getQuestions().get(position).getIs_collection();
        shiTiId = JiXibean.getData().getQuestions().get(position).getQuestions_id();
        // Only 1 shows the collected state; every other value shows the plain button.
        if (ifShouCang == 1) {
            ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
            tvShouCang.setTextColor(Color.parseColor("#425DEB"));
            tvShouCang.setText("已收藏");
        } else {
            ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
            tvShouCang.setTextColor(Color.parseColor("#666666"));
            tvShouCang.setText("收藏");
        }
    }

    /*
     * 5.答题卡弹窗
     * */
    PopupWindow goodsSpecPop;

    /**
     * The size argument is the current page. The grid data comes from the stored "jieXiBean" JSON,
     * not from JiXibean, so it reflects the copy as of the last store.
     */
    private void selectPop(int size) {
        String js = PrettyBoy.getString(this, "jieXiBean", null);
        if (js != null) {
            JiaoJuanSuccessBean dataBean = new Gson().fromJson(js, JiaoJuanSuccessBean.class);
            // If the stored copy has no questions, dataList keeps whatever it held before.
            if (dataBean.getData().getQuestions().size() > 0) {
                dataList.clear();
                for (int i = 0; i < dataBean.getData().getQuestions().size(); i++) {
                    dataList.add(dataBean.getData().getQuestions().get(i));
                }
            }
        }

        // A new popup and view are built on each open.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_jie_xi_da_ti_ka, null);
        goodsSpecPop = new PopupWindow(view);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹框出现的动画效果
        goodsSpecPop.setAnimationStyle(R.style.popwin_anim_style);
        // Focusable so the popup receives touches and key events while it is shown.
        goodsSpecPop.setFocusable(true);

        RecyclerView TiHao_recyView = view.findViewById(R.id.ti_hao_recyView);
        LinearLayout ll_cancel_btn = view.findViewById(R.id.ll_cancel_btn);

        JieXiDaTiKaAdapter adapter = new JieXiDaTiKaAdapter(this, dataList);
        // Six numbers per row; for example index 13 sits in the third row, second column.
        GridLayoutManager mgr = new GridLayoutManager(this, 6);
        TiHao_recyView.setLayoutManager(mgr);
        TiHao_recyView.setAdapter(adapter);
        // Asks MoveToPosition to bring grid item size - 1 into view.
        MoveToPosition(mgr, TiHao_recyView, size - 1);
        adapter.setOnClickListener(new JieXiDaTiKaAdapter.OnClickListener() {
            @Override
            public void setOnInfoClickListener(int k) {
                goodsSpecPop.dismiss();
                // Clearing itemPosition makes later rebuilds reopen page and not the original
                // start index.
                itemPosition = null;
                // page is set before onEvent, so the button reflects question k.
                page = k;
                viewPageJieXi.setCurrentItem(k);
                onEvent();
            }
        });
        ll_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop.dismiss();
            }
        });
        //设置背景不透明度
        setBackgroundAlpha(0.7f);
        //设置pop关闭监听
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景不透明度
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        // A fresh inflation of the activity layout, used only as the parent argument for
        // showAtLocation.
        View view1 = LayoutInflater.from(this).inflate(R.layout.activity_jie_xi, null);
        // A background is set together with outside-touchable so that touches outside the popup
        // can dismiss it.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        //设置点击外部区域弹框也会消失
        goodsSpecPop.setOutsideTouchable(true);
        //设置弹出位置
        goodsSpecPop.showAtLocation(view1, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 6.设置背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Dims or restores the whole activity window: 0.7 while a popup is open and 1 when it is
        // dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
    /*
     * 纠错接口
     * */

    public void questions_correct(String errorId, String txt, int id) {
        String token = PrettyBoy.getString(this, "token", null);
        final Map<String, String> map = new HashMap<>();
        map.put("error_type", errorId);
        // id is the page at submit time, so the report names the question that was on screen then.
        map.put("question_id", JiXibean.getData().getQuestions().get(id).getQuestions_id());
        map.put("txt", txt);
        OkHttpUtils.post().url(URL.questions_correct).params(map).addHeader("Authori-zation", "Bearer-" + token).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    // A non-"1" code shows the server message and stops. A body that is not valid
                    // JSON also stops.
                    if (!code.equals("1")) {
                        String msg = object.optString("message");
                        PrettyBoy.showShortToastCenter(JieXiActivity.this, msg);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // The raw response is logged under the tag "chen" before the confirmation toast.
                Log.e("chen", response + "");
                PrettyBoy.showShortToastCenter(JieXiActivity.this, "老师已收到，请耐心等待");
            }
        });
    }

    //7.纠错弹层
    String typeJiuCuo = "1";

    public void jiu_cuo_pop() {
        // Each open inflates a new view and popup, so the text and the icon selection start from
        // the layout.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_jiu_cuo, null);
        goodsSpecPopJiuCuo = new PopupWindow(view);
        goodsSpecPopJiuCuo.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPopJiuCuo.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹框出现的动画效果
        goodsSpecPopJiuCuo.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecPopJiuCuo.setFocusable(true);

        LinearLayout ll_submit = view.findViewById(R.id.ll_submit);
        LinearLayout ll_cancel = view.findViewById(R.id.ll_cancel);
        LinearLayout ll_type_01 = view.findViewById(R.id.ll_type_01);
        LinearLayout ll_type_02 = view.findViewById(R.id.ll_type_02);
        LinearLayout ll_type_03 = view.findViewById(R.id.ll_type_03);
        LinearLayout ll_type_04 = view.findViewById(R.id.ll_type_04);
        EditText et_text = view.findViewById(R.id.et_text);

        ImageView iv_type_01 = view.findViewById(R.id.iv_type_01);
        ImageView iv_type_02 = view.findViewById(R.id.iv_type_02);
        ImageView iv_type_03 = view.findViewById(R.id.iv_type_03);
        ImageView iv_type_04 = view.findViewById(R.id.iv_type_04);

        et_text.setText("");
        // The type is reset to "1" on every open, matching a new view.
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
                // Only warns while typing past 100 characters; the submit handler is what refuses
                // longer text.
                if (s.length() > 100) {
                    PrettyBoy.showShortToastCenter(JieXiActivity.this, "只能输入100字哦");
                }
            }
        });
        // The four type rows act as one choice: each sets typeJiuCuo to its number, "1" to "4",
        // which is sent as error_type, and marks only its own icon.
        ll_type_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeJiuCuo = "1";
                iv_type_01.setImageResource(R.mipmap.type_yes);
                iv_type_02.setImageResource(R.mipmap.type_no);
                iv_type_03.setImageResource(R.mipmap.type_no);
                iv_type_04.setImageResource(R.mipmap.type_no);
            }
        });
        ll_type_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeJiuCuo = "2";
                iv_type_02.setImageResource(R.mipmap.type_yes);
                iv_type_01.setImageResource(R.mipmap.type_no);
                iv_type_03.setImageResource(R.mipmap.type_no);
                iv_type_04.setImageResource(R.mipmap.type_no);

            }
        });
        ll_type_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeJiuCuo = "3";
                iv_type_03.setImageResource(R.mipmap.type_yes);
                iv_type_02.setImageResource(R.mipmap.type_no);
                iv_type_01.setImageResource(R.mipmap.type_no);
                iv_type_04.setImageResource(R.mipmap.type_no);

            }
        });
        ll_type_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeJiuCuo = "4";
                iv_type_04.setImageResource(R.mipmap.type_yes);
                iv_type_02.setImageResource(R.mipmap.type_no);
                iv_type_03.setImageResource(R.mipmap.type_no);
                iv_type_01.setImageResource(R.mipmap.type_no);
            }
        });
        //取消按钮
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPopJiuCuo.dismiss();
            }
        });
        //提交按钮
        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed first, so "  abc " becomes "abc" with length 3, and whitespace-only
                // input counts as empty.
                String txt = et_text.getText().toString().trim();
                if (txt.isEmpty()) {
                    PrettyBoy.showShortToastCenter(JieXiActivity.this, "请输入纠错内容");
                    return;
                }
                if (txt.length() > 100) {
                    PrettyBoy.showShortToastCenter(JieXiActivity.this, "只能输入100字哦");
                    return;
                }
                // The popup closes before the request is sent, and the current page selects the
                // question.
                goodsSpecPopJiuCuo.dismiss();
                questions_correct(typeJiuCuo, txt, page);
            }
        });
        //设置背景透明度
        setBackgroundAlpha(0.7f);
        //设置pop关闭监听
        goodsSpecPopJiuCuo.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景透明度
                setBackgroundAlpha(1f);
                goodsSpecPopJiuCuo.dismiss();
            }
        });
        View view1 = LayoutInflater.from(this).inflate(R.layout.activity_jie_xi, null);
        // Same background and outside-touch setup as the grid popup, but centred and full-height.
        goodsSpecPopJiuCuo.setBackgroundDrawable(new BitmapDrawable());
        //设置点击外部区域弹框也会消失
        goodsSpecPopJiuCuo.setOutsideTouchable(true);
        //设置弹出位置
        goodsSpecPopJiuCuo.showAtLocation(view1, Gravity.CENTER, 0, 0);
    }

    /**
     * 滑动到指定位置
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        // GridLayoutManager is a LinearLayoutManager, so the grid can be passed in. An item at or
        // before the first visible one, or after the last, is reached with scrollToPosition. A
        // visible item is scrolled to the top by its child's offset: for example with items 6 to
        // 17 visible and n = 12, child 6's top is the scroll distance.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }
}
