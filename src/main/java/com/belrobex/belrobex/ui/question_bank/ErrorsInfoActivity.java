/*
 * Drives a paged question screen. initView looks up the unannotated views, reads the launch extras
 * into string fields, sets the header title and calls initData, which posts a page request
 * carrying the saved token and parses the reply with Gson. initZhengCeFragment fills fragments
 * with one ErrorInfoFragment per title, hands them to the pager and tab strip, then jumps to the
 * page named by the position extra. onViewClicked is reached through ButterKnife's click binding;
 * it finishes the screen, toggles the font-size panel, or applies a size button by updating the
 * icons through ifSelectZiHao and storing the choice under ziHaoType.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.ErrorInfoDataBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.TitleFragmentPagerAdapter;
import com.belrobex.belrobex.view.fragment.tiku.ErrorInfoFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorsInfoActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;//返回
    @BindView(R.id.ll_shang_yi_ti)
    LinearLayout llShangYiTi;//上一题
    @BindView(R.id.iv_jie_xi)
    ImageView ivJieXi;//解析图标
    @BindView(R.id.tv_jie_xi)
    TextView tvJieXi;//解析文字
    @BindView(R.id.ll_jie_xi)
    LinearLayout llJieXi;//解析
    @BindView(R.id.iv_shou_cang)
    ImageView ivShouCang;//收藏图标
    @BindView(R.id.tv_shou_cang)
    TextView tvShouCang;//收藏文字
    @BindView(R.id.ll_shou_cang)
    LinearLayout llShouCang;//收藏
    @BindView(R.id.ll_xia_yi_ti)
    LinearLayout llXiaYiTi;//下一题
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_cancel_shou_cang)
    LinearLayout llCancelShouCang;//字号设置按钮
    @BindView(R.id.iv_xiao_btn)
    ImageView ivXiaoBtn;//字号小
    @BindView(R.id.iv_zhong_btn)
    ImageView ivZhongBtn;//字号中
    @BindView(R.id.iv_da_btn)
    ImageView ivDaBtn;//字号大
    @BindView(R.id.ll_zi_hao_set)
    LinearLayout llZiHaoSet;//字号大小显示隐藏布局
    TabLayout tab;//标题
    ViewPager viewPageCuoTi;//填充布局
    TextView tvTabTitle;

    /**
     * Backing list for the pager adapter; initZhengCeFragment clears it before refilling, so
     * calling that method again does not stack extra pages.
     */
    List<Fragment> fragments = new ArrayList<>();//错题fragment

    /**
     * Each loop pass in initZhengCeFragment overwrites this field, so afterwards it points at the
     * last fragment created.
     */
    ErrorInfoFragment errorInfoFragment;//错题内容fragment

    /**
     * Holds the binding returned in onCreate; unbind must be called on it only once, because the
     * binding's unbind throws IllegalStateException on a second call.
     */
    Unbinder unbinder;

    /**
     * 0 while the font-size panel llZiHaoSet is hidden and 1 while it is shown; the panel button
     * flips it, and each size button resets it to 0 as it hides the panel.
     */
    int ziHaoLayoutDesc = 0;

    String shiTiId = null;//试题id
    String total = null;
    String vaule = null;//页码
    /**
     * Parsed with Integer.parseInt in initZhengCeFragment, so by then it must hold a decimal
     * integer string such as "3".
     */
    String position = null;//传过来的定位问题

    String openType = null;//开启格式 收藏 还是 试题等等；

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs only after super.onCreate returns, so any @BindView field read before this
        // point is still null.
        unbinder = ButterKnife.bind(this);//绑定注解

    }

    @Override
    public void onDestroy() {
        // Nulls the bound view fields and detaches their click listeners before the superclass
        // teardown runs.
        unbinder.unbind();//解绑注解
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_errors_info;
    }

    @Override
    public void initView() {
        tab = findViewById(R.id.tab);
        viewPageCuoTi = findViewById(R.id.view_page_cuo_ti);
        tvTabTitle = findViewById(R.id.tv_tab_title);

        // Every extra is read as a string; an extra the caller did not put leaves its field null.
        shiTiId = getIntent().getStringExtra("shiTiId");//传过来的试题id
        total = getIntent().getStringExtra("total");
        vaule = getIntent().getStringExtra("vaule");//传过来的页码

        position = getIntent().getStringExtra("position");//传过来的第几个

        openType = getIntent().getStringExtra("openType");//开启格式 收藏 还是 试题等等

        tvTabTitle.setText("错题练习");
        initData();
    }

    private void initData() {
        String token = PrettyBoy.getString(ErrorsInfoActivity.this, "token", null);

        Map<String, String> params = new HashMap<>();
        // The page number is passed through unchanged from the vaule extra, and every request asks
        // for ten items, so vaule "2" sends page=2 and pagesize=10.
        params.put("page",vaule);
        params.put("pagesize","10");

        OkHttpUtils.post()
                .url(URL.wrong_question_list)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "错题数据——————" + response);

                        // Gson maps the raw body onto ErrorInfoDataBean; a body that is not valid
                        // JSON for that shape makes fromJson throw JsonSyntaxException inside this
                        // callback.
                        ErrorInfoDataBean errorInfoDataBean = new Gson()
                                .fromJson(response, ErrorInfoDataBean.class);



                    }
                });
    }

    private void initZhengCeFragment(String[] mTitles) {
        fragments.clear();
        for (int i = 0; i < mTitles.length; i++) {
            // One fragment per title: three titles give three pages, indexed 0 to 2.
            errorInfoFragment = new ErrorInfoFragment();

            fragments.add(errorInfoFragment);

        }

        TitleFragmentPagerAdapter titleFragmentPagerAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        viewPageCuoTi.setAdapter(titleFragmentPagerAdapter);
        // Tracks whether a drag ends on the same page it started on, which is what happens when
        // the user pulls past the first or last page.
        viewPageCuoTi.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            //当前ViewPager滑动的位置
            private int position;
            //开始拖动时记录的旧位置
            private int oldPositon;

            // Records the left-most visible page; this int field shadows the activity's String
            // position, so every read of position inside the listener sees the int.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                /**
                 *  0空闲 1拖动中 2自动滑向最终位置
                 */

                if (state == 1) {
                    // State 1 means a drag has just begun, so the current page is saved as its
                    // starting point.
                    oldPositon = position;
                }
                if (state == 0) {
                    // Equal values after going idle mean the drag changed no page; for example,
                    // pulling right on page 0 leaves both at 0.
                    if (position == oldPositon) {
                        if (position == 0) {

                        } else {
                            // With ten fragments the count is 10 and lastIndex is 9, the page a
                            // pull past the end stays on.
                            int lastIndex = viewPageCuoTi.getAdapter().getCount() - 1;
                        }
                    }
                }
            }
        });

        // Must follow setAdapter, since the tab strip builds its tabs from the adapter's pages and
        // titles.
        tab.setupWithViewPager(viewPageCuoTi);
        // Here position is the activity's String extra, not the listener's int; an extra of "4"
        // opens the fifth page.
        viewPageCuoTi.setCurrentItem(Integer.parseInt(position));
    }

    @OnClick({R.id.ll_back_btn, R.id.ll_shang_yi_ti, R.id.ll_jie_xi, R.id.ll_shou_cang, R.id.ll_xia_yi_ti, R.id.ll_cancel_shou_cang, R.id.iv_xiao_btn, R.id.iv_zhong_btn, R.id.iv_da_btn})
    public void onViewClicked(View view) {
        // Buttons are told apart by view id because every bound click listener forwards to this
        // one method.
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.ll_shang_yi_ti:
                break;
            case R.id.ll_jie_xi:
                break;
            case R.id.ll_shou_cang:
                break;
            case R.id.ll_xia_yi_ti:
                break;
            case R.id.ll_cancel_shou_cang://编辑字号布局
                // Example: with the panel hidden (0) a tap shows it and sets 1; the next tap hides
                // it and sets 0.
                if (ziHaoLayoutDesc == 0) {
                    ziHaoLayoutDesc = 1;
                    llZiHaoSet.setVisibility(View.VISIBLE);
                } else {
                    ziHaoLayoutDesc = 0;
                    llZiHaoSet.setVisibility(View.GONE);
                }
                // Whether the panel opens or closes, the icons are refreshed from the stored
                // ziHaoType, with "1" passed as the fallback argument.
                ifSelectZiHao(PrettyBoy.getString(ErrorsInfoActivity.this, "ziHaoType", "1"));
                break;
            case R.id.iv_xiao_btn:
                // Each size button marks its own icon, closes the panel, resets the toggle so the
                // next panel tap reopens it, then replaces the stored ziHaoType; tapping the
                // middle one stores "2", so reopening the panel later marks the middle icon again.
                ifSelectZiHao("1");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(ErrorsInfoActivity.this, "ziHaoType");
                PrettyBoy.saveString(ErrorsInfoActivity.this, "ziHaoType", "1");
                break;
            case R.id.iv_zhong_btn:
                ifSelectZiHao("2");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(ErrorsInfoActivity.this, "ziHaoType");
                PrettyBoy.saveString(ErrorsInfoActivity.this, "ziHaoType", "2");
                break;
            case R.id.iv_da_btn:
                ifSelectZiHao("3");
                ziHaoLayoutDesc = 0;
                llZiHaoSet.setVisibility(View.GONE);
                PrettyBoy.clearString(ErrorsInfoActivity.this, "ziHaoType");
                PrettyBoy.saveString(ErrorsInfoActivity.this, "ziHaoType", "3");
                break;
        }
    }

    /**
     * Marks exactly one of the three size icons as selected for "1", "2" or "3"; any other value
     * leaves the icons unchanged, and a null argument throws NullPointerException at equals.
     */
    private void ifSelectZiHao(String ziHaoType) {
        if (ziHaoType.equals("1")) {
            ivXiaoBtn.setImageResource(R.mipmap.zi_ti_da_xiao_yes_icon);
            ivZhongBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivDaBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
        } else if (ziHaoType.equals("2")) {
            ivXiaoBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivZhongBtn.setImageResource(R.mipmap.zi_ti_da_xiao_yes_icon);
            ivDaBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
        } else if (ziHaoType.equals("3")) {
            ivXiaoBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivZhongBtn.setImageResource(R.mipmap.zi_ti_da_xiao_icon);
            ivDaBtn.setImageResource(R.mipmap.zi_ti_da_xiao_yes_icon);
        }
    }
}
