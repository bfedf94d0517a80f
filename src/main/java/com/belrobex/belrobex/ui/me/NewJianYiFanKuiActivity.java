package com.belrobex.belrobex.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.HistoryMessageNumBean;
import com.belrobex.belrobex.model.me.TiJiaoJianYiBean;
import com.belrobex.belrobex.model.tiku.TiKuTitleBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.tiku.SelectTiKuTitleAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewJianYiFanKuiActivity extends BaseActivity {


    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.rl_history_btn)
    RelativeLayout rlHistoryBtn;
    @BindView(R.id.rl_hong_dian)
    RelativeLayout rlHongDian;
    @BindView(R.id.tv_new_jian_yi_btn)
    TextView tvNewJianYiBtn;
    @BindView(R.id.tv_ti_yan_btn)
    TextView tvTiYanBtn;
    @BindView(R.id.tv_tou_su_btn)
    TextView tvTouSuBtn;
    @BindView(R.id.et_ban_xing)
    TextView etBanXing;
    @BindView(R.id.ll_ban_xing)
    LinearLayout llBanXing;
    @BindView(R.id.et_miao_shu)
    EditText etMiaoShu;
    @BindView(R.id.tv_confirm_btn)
    TextView tvConfirmBtn;


    /**
     * Feedback category sent as "type": "1" and "2" are set directly by their buttons. "3" is set
     * only after ifBaoMin receives a non-empty course list.
     */
    String type = "1";
    /**
     * Shared with the picker adapter. Only ifBaoMin refills it. While it is empty, tapping the
     * class field shows a toast instead of the picker.
     */
    List<TiKuTitleBean.DataBean> dataList = new ArrayList<>();

    Unbinder unbinder;
    String token = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_jian_yi_fan_kui;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        token = PrettyBoy.getString(this, "token", null);
        if (token != null) {
            intMessageStatus();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.tv_new_jian_yi_btn, R.id.tv_ti_yan_btn, R.id.tv_tou_su_btn, R.id.et_ban_xing, R.id.ll_back_btn, R.id.rl_history_btn, R.id.tv_confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.rl_history_btn:
                startActivity(new Intent(this, HistoryFanKuiActivity.class));
                break;
            case R.id.tv_new_jian_yi_btn:
                type = "1";
                changeBtn(1);
                break;
            case R.id.tv_ti_yan_btn:
                type = "2";
                changeBtn(2);
                break;
            case R.id.tv_tou_su_btn:
                // The type is not changed here; ifBaoMin switches to "3" only if the user has at
                // least one enrolled class.
                ifBaoMin();
                break;
            case R.id.et_ban_xing:
                if (dataList.size() > 0) {
                    String title = etBanXing.getText().toString().trim();
                    // The placeholder label counts as "nothing chosen", so the adapter gets an
                    // empty title to mark.
                    if (title.equals("请选择报名班型")) {
                        selectTiKuKeChengPop("");
                    } else {
                        selectTiKuKeChengPop(title);
                    }
                } else {
                    PrettyBoy.showShortToastCenter(this, "未报名任何班型，不可投诉");
                }

                break;
            case R.id.tv_confirm_btn:
                confirmSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * Description is required for every type; the class field is checked only for type "3".
     * "course" is sent for all types and carries whatever the field shows.
     */
    private void confirmSubmit() {
        String miaoShuStr = etMiaoShu.getText().toString().trim();
        if (miaoShuStr.isEmpty()) {
            PrettyBoy.showShortToastCenter(this, "请填写问题描述");
            return;
        }
        String banXingStr = etBanXing.getText().toString().trim();
        if (type.equals("3") && banXingStr.isEmpty()) {
            PrettyBoy.showShortToastCenter(this, "请填写报名班型");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("content", miaoShuStr);
        params.put("course", banXingStr);
        OkHttpUtils.post().url(URL.submit).params(params).addHeader("Authori-zation", "Bearer-" + token).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("chen", "新建议提交——————" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // A code other than "1" shows the server's message and stops before Gson
                    // parsing.
                    if (!object.optString("code").equals("1")) {
                        String repeatMessage = object.optString("message");
                        PrettyBoy.showShortToastCenter(NewJianYiFanKuiActivity.this, repeatMessage);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                Gson gson = new Gson();
                TiJiaoJianYiBean bean = gson.fromJson(response, TiJiaoJianYiBean.class);
                // On success only the description is cleared and its hint restored; the chosen
                // type and class stay for another submission.
                if (bean.getCode().equals("1") && etMiaoShu != null) {
                    PrettyBoy.showShortToastCenter(NewJianYiFanKuiActivity.this, bean.getMessage());
                    etMiaoShu.setText("");
                    etMiaoShu.setHint("您好，请尽量详细的描述您的问题哦，最多100字");
                }
            }
        });
    }

    /**
     * Accepts 1 to 3; any other value leaves the buttons unchanged. The chosen button gets #425DEB
     * and the 425 background, the others #666666. Only 3 shows the class row.
     */
    public void changeBtn(int type) {
        if (type == 1) {
            llBanXing.setVisibility(View.GONE);
            tvNewJianYiBtn.setTextColor(Color.parseColor("#425DEB"));
            tvNewJianYiBtn.setBackgroundResource(R.drawable.fan_kui_tou_su_425_ff_bg);
            tvTiYanBtn.setTextColor(Color.parseColor("#666666"));
            tvTiYanBtn.setBackgroundResource(R.drawable.fan_kui_tou_su_66_ff_bg);
            tvTouSuBtn.setTextColor(Color.parseColor("#666666"));
            tvTouSuBtn.setBackgroundResource(R.drawable.fan_kui_tou_su_66_ff_bg);
        } else if (type == 2) {
            llBanXing.setVisibility(View.GONE);
            tvTiYanBtn.setTextColor(Color.parseColor("#425DEB"));
            tvTiYanBtn.setBackgroundResource(R.drawable.fan_kui_tou_su_425_ff_bg);
            tvNewJianYiBtn.setTextColor(Color.parseColor("#666666"));
            tvNewJianYiBtn.setBackgroundResource(R.drawable.fan_kui_tou_su_66_ff_bg);
            tvTouSuBtn.setTextColor(Color.parseColor("#666666"));
            tvTouSuBtn.setBackgroundResource(R.drawable.fan_kui_tou_su_66_ff_bg);

        } else if (type == 3) {
            llBanXing.setVisibility(View.VISIBLE);
            tvTouSuBtn.setTextColor(Color.parseColor("#425DEB"));
            tvTouSuBtn.setBackgroundResource(R.drawable.fan_kui_tou_su_425_ff_bg);
            tvNewJianYiBtn.setTextColor(Color.parseColor("#666666"));
            tvNewJianYiBtn.setBackgroundResource(R.drawable.fan_kui_tou_su_66_ff_bg);
            tvTiYanBtn.setTextColor(Color.parseColor("#666666"));
            tvTiYanBtn.setBackgroundResource(R.drawable.fan_kui_tou_su_66_ff_bg);
        }
    }

    //加载投诉课程
    public void ifBaoMin() {
        // Reads the token itself rather than the field set in onResume.
        String token = PrettyBoy.getString(this, "token", null);
        OkHttpUtils.post().url(URL.courselist_v2)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "biaoti --成功-----" + response);

                        try {
                            JSONObject object = new JSONObject(response);
                            if (!object.optString("code").equals("1")) {
                                String repeatMessage = object.optString("message");
                                PrettyBoy.showShortToastCenter(NewJianYiFanKuiActivity.this, repeatMessage);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Gson gson = new Gson();
                        TiKuTitleBean bean = gson.fromJson(response, TiKuTitleBean.class);
                        if (bean.getCode().equals("1")) {
                            // An empty list leaves dataList and type as they were, so a previous
                            // category stays active.
                            if (bean.getData().size() > 0) {
                                // The list is refilled in place because the popup adapter holds
                                // this same list object.
                                dataList.clear();
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    dataList.add(bean.getData().get(i));
                                }
                                type="3";
                                changeBtn(3);
                            } else {
                                PrettyBoy.showShortToastCenter(NewJianYiFanKuiActivity.this, "未报名任何班型，不可投诉");
                            }
                        }
                    }
                });
    }

    //将列表滚动到指定位置
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // Child index is relative to the first visible item: with firstItem 3 and n 5, child 2
            // is used.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    private PopupWindow goodsSpecPop3;
    int selectPosition = 0;

    public void selectTiKuKeChengPop(String title) {

        // A new PopupWindow and adapter are built on every call; the field always refers to the
        // latest one.
        View contentView2 = LayoutInflater.from(this).inflate(R.layout.pop_select_ke_cheng_ti_ku, null);
        goodsSpecPop3 = new PopupWindow(contentView2);
        goodsSpecPop3.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop3.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the back key closes the popup before the activity.
        goodsSpecPop3.setFocusable(true);
        RecyclerView recyclerview1 = contentView2.findViewById(R.id.select_title_recy_view);
        SelectTiKuTitleAdapter specAdapter1 = new SelectTiKuTitleAdapter(this, dataList, title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview1.setLayoutManager(layoutManager);
        recyclerview1.setAdapter(specAdapter1);

        specAdapter1.setOnItemInfoClickListener(new SelectTiKuTitleAdapter.OnItemInfoClickListener() {
            @Override
            public void setOnItemInfoClickListener(int position, String courseId, String title, String subjectId, String banXingName) {
                goodsSpecPop3.dismiss();
                etBanXing.setText(banXingName);
                PrettyBoy.clearString(NewJianYiFanKuiActivity.this, "selectPosition");
                PrettyBoy.saveString(NewJianYiFanKuiActivity.this, "selectPosition", String.valueOf(position));
            }
        });
        // Defaults to "0" when nothing is saved yet. Integer.parseInt throws if the stored value
        // is not a number.
        selectPosition = Integer.parseInt(PrettyBoy.getString(this, "selectPosition", "0"));
        // Runs before the popup is laid out, so both visible positions are
        // RecyclerView.NO_POSITION (-1) and the last branch of MoveToPosition is taken.
        MoveToPosition(layoutManager, recyclerview1, selectPosition);

        // Dims the whole activity window while the popup is up; the dismiss listener sets it back
        // to 1f.
        setBackgroundAlpha(0.3f);
        goodsSpecPop3.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop3.dismiss();
            }
        });
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_new_jian_yi_fan_kui, null);
        goodsSpecPop3.setBackgroundDrawable(new BitmapDrawable());//设置窗口背景
        goodsSpecPop3.setOutsideTouchable(true);//设置点击窗口外边窗口消失
        goodsSpecPop3.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's own window; 1f is fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);

    }

    //消息红点
    private void intMessageStatus() {
        String token = PrettyBoy.getString(this, "token", null);
        OkHttpUtils.post().url(URL.status)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (!object.optString("code").equals("1")) {
                                String repeatMessage = object.optString("message");
                                PrettyBoy.showShortToastCenter(NewJianYiFanKuiActivity.this, repeatMessage);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        Log.e("chen", "消息——————" + response);
                        HistoryMessageNumBean bean = new Gson().fromJson(response, HistoryMessageNumBean.class);
                        // The code is compared as a number here, unlike the string "1" checks in
                        // the other callbacks.
                        if (bean.getCode() == 1 && rlHongDian != null) {
                            // The red dot shows only when the count is above zero and is hidden
                            // otherwise.
                            if (bean.getData().getNum() > 0) {
                                rlHongDian.setVisibility(View.VISIBLE);
                            } else {
                                rlHongDian.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
}
