/*
 * Shows a two-level list of chapter-practice groups and their chapters for the industry and course
 * ids passed in the Intent, and sends a tapped chapter to ZhangJieLianXiActivity. initView reads
 * the ids and finds the views. onResume then does one of two things: it forwards straight to the
 * practice screen using values held in PrettyBoy static fields, or it reloads the list from the
 * server. When a chapter is tapped, the listener checks the "weiZhiKey" JSON map and the cached
 * "lianxi"+id response. From these it opens a fresh practice, offers to resume through
 * daTiLocationPop, or forces a restart through updateDaTi. Both popups depend on zhangJieId, which
 * the tap listener sets before either is shown, and both dim the window until they are dismissed.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.ShiJuanMuLuBean;
import com.belrobex.belrobex.model.tiku.TiKuHomeBean;
import com.belrobex.belrobex.model.tiku.TiKuZhangJieLianXiMuLuBean;
import com.belrobex.belrobex.model.tiku.ZhangJieLianXiTiBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.tiku.TiKuEiJiTitleMuLuAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhangJieListActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    Unbinder unbinder;
    /**
     * Both ids come from Intent extras in initView and are passed unchanged as request parameters;
     * either may be null if the caller did not supply it.
     */
    String erJiId = null;
    String saveKeChengId = null;
    LinearLayout llNoData;
    TextView tv_data_content;

    ExpandableListView ListView;
    TiKuEiJiTitleMuLuAdapter myExpandableAdapter;
    /**
     * titleList and contentList are parallel: contentList.get(i) holds the chapters of
     * titleList.get(i). The adapter reads both, so they are always cleared and refilled together.
     */
    List<TiKuZhangJieLianXiMuLuBean.DataBean> titleList = new ArrayList<>();
    List<List<TiKuZhangJieLianXiMuLuBean.DataBean.ChapterBean>> contentList = new ArrayList<>();
    TextView tvTabTitle;
    PopupWindow goodsSpecPop5;
    private PopupWindow goodsSpecPop;
    List<TiKuZhangJieLianXiMuLuBean.DataBean> liXiMuList = new ArrayList<>();
    List<ShiJuanMuLuBean.DataBean> shiJuanMuLuList = new ArrayList<>();
    /**
     * Set on every chapter tap. The popups build their cache keys ("lianxi"/"shijuan" +
     * zhangJieId) from it, so it must be set before either popup is shown.
     */
    String zhangJieId = "";
    /**
     * Holds the "weiZhiKey" map decoded on the last tap. A missing entry reads as "null" through
     * String.valueOf.
     */
    Map<String, Object> map2 = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds llBackBtn and the back-button click. The binding is released in onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhang_jie_list;
    }

    @Override
    protected void onResume() {
        // A value of 0 acts as a one-shot redirect flag. It is set to 1 before launching, so the
        // next resume reloads the list instead of forwarding again.
        if (PrettyBoy.tiao_zhuan_desc == 0) {
            PrettyBoy.tiao_zhuan_desc = 1;
            Intent intent = new Intent(ZhangJieListActivity.this, ZhangJieLianXiActivity.class);
            intent.putExtra("id", PrettyBoy.zhang_jie_id);
            intent.putExtra("openType", PrettyBoy.openType);
            intent.putExtra("name", PrettyBoy.name);
            intent.putExtra("muLu", PrettyBoy.muLu);
            startActivity(intent);
        } else {
            // The list is requested on every resume, so returning from a practice screen refreshes
            // it. A null saveKeChengId skips the request and leaves the list empty.
            if (saveKeChengId != null) {
                initZhangJieLianXiMuLuData(erJiId, saveKeChengId);
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void initView() {
        erJiId = getIntent().getStringExtra("erJiId");
        saveKeChengId = getIntent().getStringExtra("saveKeChengId");
        ListView = findViewById(R.id.Expandable);
        llNoData = findViewById(R.id.ll_no_data_all);
        tv_data_content = findViewById(R.id.tv_data_content);
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvTabTitle.setText("章节练习");
    }

    private void initZhangJieLianXiMuLuData(String erJiId, String saveKeChengId) {
        // A missing token still sends the header, as "Bearer-null", because Java string
        // concatenation turns null into "null".
        String tokenKey = PrettyBoy.getString(ZhangJieListActivity.this, "token", null);
        Map<String, String> map = new HashMap<>();
        map.put("industry_id", erJiId);
        map.put("zuke_id", saveKeChengId);
        OkHttpUtils
                .post()
                .url(URL.chapter_exercises_v1)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + tokenKey)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "———题库-章节练习目录成功—————" + response);
                        // If the body is not valid JSON, it is logged and dropped.
                        try {
                            // The first pass only reads "code" with optString. A missing code
                            // gives "", which leads to the error branch; that branch toasts the
                            // message parsed from the body as TiKuHomeBean.
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            if (code.equals("1")) {

                            } else {
                                TiKuHomeBean mBean2 = new Gson().fromJson(response, TiKuHomeBean.class);
                                PrettyBoy.showShortToastCenter(ZhangJieListActivity.this, mBean2.getMessage());
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // The body is parsed again into the typed bean only after the code check
                        // has passed.
                        TiKuZhangJieLianXiMuLuBean mBean = new Gson().fromJson(response, TiKuZhangJieLianXiMuLuBean.class);
                        if (mBean.getCode().equals("1")) {
                            // All lists are cleared before refilling, so repeated resumes do not
                            // add the same groups twice.
                            shiJuanMuLuList.clear();
                            liXiMuList.clear();
                            titleList.clear();
                            contentList.clear();
                            if (mBean.getData().size() > 0) {
                                llNoData.setVisibility(View.GONE);
                                ListView.setVisibility(View.VISIBLE);
                                // Copies each group and its chapters into the parallel lists. For
                                // example, data with two groups holding 3 and 1 chapters gives
                                // titleList size 2 and contentList [[3 items], [1 item]].
                                for (int i = 0; i < mBean.getData().size(); i++) {
                                    titleList.add(mBean.getData().get(i));
                                    List<TiKuZhangJieLianXiMuLuBean.DataBean.ChapterBean> childrenList = new ArrayList<>();
                                    for (int j = 0; j < mBean.getData().get(i).getChapter().size(); j++) {
                                        childrenList.add(mBean.getData().get(i).getChapter().get(j));
                                    }
                                    contentList.add(childrenList);
                                }
                                // A new adapter is built on each load. Group and child indicators
                                // are removed, and every group is expanded so all chapters are
                                // visible without tapping.
                                myExpandableAdapter = new TiKuEiJiTitleMuLuAdapter(ZhangJieListActivity.this, titleList, contentList);
                                ListView.setGroupIndicator(null);
                                ListView.setChildIndicator(null);
                                ListView.setAdapter(myExpandableAdapter);
                                for (int a = 0; a < titleList.size(); a++) {
                                    ListView.expandGroup(a);
                                }
                                // The click listener is attached to the newly created adapter on
                                // each load.
                                myExpandableAdapter.setOnItemHuanCunClickListener(new TiKuEiJiTitleMuLuAdapter.OnItemHuanCunClickListener() {
                                    @Override
                                    public void onOnItemHuanCunClickListener(String id, String name, String muLu, String chapterId) {
                                        // Resets map2 and records the tapped id so the popup
                                        // methods can use it.
                                        map2.clear();
                                        zhangJieId = id;
                                        String deccString = PrettyBoy.getString(ZhangJieListActivity.this, "weiZhiKey", null);
                                        // With no "weiZhiKey" stored at all, no position is saved,
                                        // so the chapter opens fresh with openType "1".
                                        if (deccString != null) {
                                            map2 = PrettyBoy.getMapForJson(deccString);
                                            // A saved position exists only when the map holds
                                            // "lianxi"+id. Otherwise the else branch starts a
                                            // fresh practice.
                                            if (!String.valueOf(map2.get("lianxi" + id)).equals("null")) {
                                                String response = PrettyBoy.getString(ZhangJieListActivity.this, "lianxi" + zhangJieId, null);
                                                // If a position is saved but the cached response
                                                // under "lianxi"+zhangJieId is missing, the tap does
                                                // nothing.
                                                if (response != null) {
                                                    ZhangJieLianXiTiBean mBean = new Gson().fromJson(response, ZhangJieLianXiTiBean.class);
                                                    // Compares the cached item count with chapterId
                                                    // parsed as an int. For example, 20 cached items
                                                    // with chapterId "20" offers resume; with "25" it
                                                    // shows the restart popup. A non-numeric chapterId
                                                    // throws NumberFormatException.
                                                    if (mBean.getData().size() == Integer.parseInt(chapterId)) {
                                                        daTiLocationPop(1, id, String.valueOf(map2.get("lianxi" + id)), name, muLu);
                                                    } else {
                                                        updateDaTi(1, name, muLu);
                                                    }
                                                }
                                            } else {
                                                Intent intent = new Intent(ZhangJieListActivity.this, ZhangJieLianXiActivity.class);
                                                intent.putExtra("id", id);
                                                intent.putExtra("openType", "1");
                                                intent.putExtra("name", name);
                                                intent.putExtra("muLu", muLu);
                                                startActivity(intent);
                                            }
                                        } else {
                                            Intent intent = new Intent(ZhangJieListActivity.this, ZhangJieLianXiActivity.class);
                                            intent.putExtra("id", id);
                                            intent.putExtra("openType", "1");
                                            intent.putExtra("name", name);
                                            intent.putExtra("muLu", muLu);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            } else {
                                // On empty data the adapter is still reset with the cleared lists,
                                // so old groups disappear; then the list is hidden and the no-data
                                // panel with its message is shown.
                                myExpandableAdapter = new TiKuEiJiTitleMuLuAdapter(ZhangJieListActivity.this, titleList, contentList);
                                ListView.setGroupIndicator(null);
                                ListView.setChildIndicator(null);
                                ListView.setAdapter(myExpandableAdapter);
                                for (int a = 0; a < titleList.size(); a++) {
                                    ListView.expandGroup(a);
                                }
                                llNoData.setVisibility(View.VISIBLE);
                                tv_data_content.setText("暂无试题，我们正在努力上传中...");
                                ListView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


    /**
     * Shows a resume-or-restart popup. type 1 means practice and uses the "lianxi" prefix; type 2
     * means exam and uses the "shijuan" prefix, with its own title and button text. vaule is the
     * saved position and is passed as the "vaule" extra only when resuming.
     */
    public void daTiLocationPop(final int type, final String id, String vaule, String name, String muLu) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_ti_ku_huan_cun, null);
        goodsSpecPop = new PopupWindow(popView);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        goodsSpecPop.setFocusable(true);

        TextView tv_location = popView.findViewById(R.id.tv_location);
        TextView tv_start = popView.findViewById(R.id.tv_start);
        TextView tv_title = popView.findViewById(R.id.tv_title);
        if (type == 1) {//练习
            tv_location.setText("继续练习");
        } else if (type == 2) {//考试
            tv_title.setText("是否继续考试");
            tv_location.setText("继续考试");
        }
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restart: drops the cached response under prefix+zhangJieId and removes prefix+id
                // from the "weiZhiKey" map. The screen then opens without a position, so it starts
                // from the beginning.
                goodsSpecPop.dismiss();
                if (type == 1) {
                    PrettyBoy.remove(ZhangJieListActivity.this, "lianxi" + zhangJieId);
                    String response2 = PrettyBoy.getString(ZhangJieListActivity.this, "weiZhiKey", null);
                    Map<String, Object> map = new HashMap<>();
                    // With no stored map, only the cached response is removed.
                    if (response2 != null) {
                        map.clear();
                        map = PrettyBoy.getMapForJson(response2);
                        map.remove("lianxi" + id);
                        // The stored map is cleared and then saved again as JSON without the
                        // removed entry.
                        PrettyBoy.clearString(ZhangJieListActivity.this, "weiZhiKey");
                        PrettyBoy.saveString(ZhangJieListActivity.this, "weiZhiKey", new Gson().toJson(map));
                    }
                } else {
                    PrettyBoy.remove(ZhangJieListActivity.this, "shijuan" + zhangJieId);
                    String response2 = PrettyBoy.getString(ZhangJieListActivity.this, "weiZhiKey", null);
                    Map<String, Object> map = new HashMap<>();
                    if (response2 != null) {
                        map.clear();
                        map = PrettyBoy.getMapForJson(response2);
                        map.remove("shijuan" + id);
                        PrettyBoy.clearString(ZhangJieListActivity.this, "weiZhiKey");
                        PrettyBoy.saveString(ZhangJieListActivity.this, "weiZhiKey", new Gson().toJson(map));
                    }
                }
                Intent intent = new Intent(ZhangJieListActivity.this, ZhangJieLianXiActivity.class);
                intent.putExtra("id", id);
                // The exam launch (type 2) sends only the name, without muLu.
                if (type == 1) {//练习
                    intent.putExtra("openType", "1");
                    intent.putExtra("name", name);
                    intent.putExtra("muLu", muLu);
                } else {
                    intent.putExtra("openType", "2");
                    intent.putExtra("name", name);
                }
                startActivity(intent);
            }
        });
        // Resume keeps the stored data and forwards the saved position.
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop.dismiss();
                Intent intent = new Intent(ZhangJieListActivity.this, ZhangJieLianXiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("vaule", vaule);
                if (type == 1) {//练习
                    intent.putExtra("openType", "1");
                    intent.putExtra("name", name);
                    intent.putExtra("muLu", muLu);
                } else {
                    intent.putExtra("openType", "2");
                    intent.putExtra("name", name);
                }
                startActivity(intent);
            }
        });


        // Dims the activity window to half opacity; the dismiss listener restores full opacity.
        setBackgroundAlpha(0.5f);//设置屏幕透明度

        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popupWindow隐藏时恢复屏幕正常透明度
                setBackgroundAlpha(1.0f);
                goodsSpecPop.dismiss();
            }
        });
        // 设置好参数之后再show
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_three, null);

        //显示PopupWindow
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        // Setting a background drawable together with outside-touchable lets a tap outside close
        // the popup. That triggers the dismiss listener, which restores the alpha.
        goodsSpecPop.setOutsideTouchable(true);

        goodsSpecPop.showAtLocation(rootview, Gravity.CENTER, 0, 0);

    }

    /**
     * Shows a single-button popup telling the user the questions changed and must be restarted.
     * Unlike daTiLocationPop, it uses zhangJieId for the cache key, the map key and the launched
     * id. In this class it is only called with type 1.
     */
    public void updateDaTi(final int type, String name, String muLu) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_ti_ku_update_da_ti, null);
        goodsSpecPop5 = new PopupWindow(popView);
        goodsSpecPop5.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        goodsSpecPop5.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        goodsSpecPop5.setFocusable(true);

        TextView tv_location = popView.findViewById(R.id.tv_start);
        TextView tv_title = popView.findViewById(R.id.tv_title);
        tv_title.setText("试题已更新，请重新开始");
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop5.dismiss();
                // Same clearing as the restart path in daTiLocationPop, so the new session starts
                // with no cached response and no saved position.
                if (type == 1) {
                    PrettyBoy.remove(ZhangJieListActivity.this, "lianxi" + zhangJieId);
                    String response2 = PrettyBoy.getString(ZhangJieListActivity.this, "weiZhiKey", null);
                    Map<String, Object> map = new HashMap<>();
                    if (response2 != null) {
                        map.clear();
                        map = PrettyBoy.getMapForJson(response2);
                        map.remove("lianxi" + zhangJieId);
                        PrettyBoy.clearString(ZhangJieListActivity.this, "weiZhiKey");
                        PrettyBoy.saveString(ZhangJieListActivity.this, "weiZhiKey", new Gson().toJson(map));
                    }
                } else {
                    PrettyBoy.remove(ZhangJieListActivity.this, "shijuan" + zhangJieId);
                    String response2 = PrettyBoy.getString(ZhangJieListActivity.this, "weiZhiKey", null);
                    Map<String, Object> map = new HashMap<>();
                    if (response2 != null) {
                        map.clear();
                        map = PrettyBoy.getMapForJson(response2);
                        map.remove("shijuan" + zhangJieId);
                        PrettyBoy.clearString(ZhangJieListActivity.this, "weiZhiKey");
                        PrettyBoy.saveString(ZhangJieListActivity.this, "weiZhiKey", new Gson().toJson(map));
                    }
                }
                Intent intent = new Intent(ZhangJieListActivity.this, ZhangJieLianXiActivity.class);
                intent.putExtra("id", zhangJieId);
                if (type == 1) {//练习
                    intent.putExtra("openType", "1");
                    intent.putExtra("name", name);
                    intent.putExtra("muLu", muLu);
                } else {
                    intent.putExtra("openType", "2");
                    intent.putExtra("name", name);
                }
                startActivity(intent);
            }
        });
        setBackgroundAlpha(0.5f);//设置屏幕透明度

        goodsSpecPop5.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popupWindow隐藏时恢复屏幕正常透明度
                setBackgroundAlpha(1.0f);
                goodsSpecPop5.dismiss();
            }
        });
        // 设置好参数之后再show
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_three, null);

        //显示PopupWindow
        goodsSpecPop5.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop5.setOutsideTouchable(true);

        goodsSpecPop5.showAtLocation(rootview, Gravity.CENTER, 0, 0);

    }

    /**
     * Sets the whole activity window's alpha (0.0 to 1.0). It is used with 0.5 while a popup is
     * open and 1.0 after it closes.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Wired to the back button by the view binding; closes this screen.
     */
    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
