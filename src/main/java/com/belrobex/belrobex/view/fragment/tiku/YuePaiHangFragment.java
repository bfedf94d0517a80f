/*
 * Shows a score ranking. On first visibility it reads industry_id, vipType and vipDesc from the
 * fragment arguments, then posts one of two ranking requests with the stored token. onCreateView
 * must have run first, since it binds the views and gives the adapter the shared list that the
 * response handlers later refill. Each response is checked twice: first as raw JSON for code "1",
 * then parsed with Gson into ChengJiPaiHangBean. The user's own rank fills the header row and the
 * other entries fill the RecyclerView; when there are no entries, the empty-state panel takes the
 * list's place.
 */
package com.belrobex.belrobex.view.fragment.tiku;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.tiku.ChengJiPaiHangBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.utils.BaseNewFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.tiku.YuePaiHangAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YuePaiHangFragment extends BaseNewFragment {


    /**
     * Header row for the current user's own rank, shown only when the response carries a ranking.
     */
    RelativeLayout rlPaiHang;
    @BindView(R.id.order_recyView)
    RecyclerView orderRecyView;
    YuePaiHangAdapter adapter;
    /**
     * Backing list given to the adapter at construction and refilled in place by both response
     * handlers, so the adapter sees new rows once notifyDataSetChanged runs.
     */
    List<ChengJiPaiHangBean.DataBean.ListBean> list = new ArrayList<>();
    TextView tvNum;
    TextView tvSocre;
    Unbinder unbinder;
    TextView tvHaoShi;
    @BindView(R.id.ll_yes_data)
    LinearLayout llYesData;
    @BindView(R.id.ll_no_data_all)
    LinearLayout llNoDataAll;
    TextView tv_data_content;
    /**
     * Filled from the fragment arguments in onFragmentFirstVisible just before initData reads
     * them.
     */
    String industry_id = null;
    String vipType = null;
    String vipDesc = null;
    @Override
    protected void onFragmentFirstVisible() {
        industry_id = getArguments().getString("industry_id");
        vipType = getArguments().getString("vipType");
        vipDesc = getArguments().getString("vipDesc");
        // Empties the shared list before the request, because the handlers clear it again only
        // when new rows arrive.
        list.clear();
        initData();

    }
    /**
     * Visibility changes after the first one do nothing, so the ranking is requested once, on
     * first visibility, and not on each return.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout_* attributes are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.fragment_yue_pai_hang, null);
        // Binds the three @BindView fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // These views are looked up directly rather than through the binding.
        tvNum = view.findViewById(R.id.tv_num);
        tvSocre = view.findViewById(R.id.tv_socre);
        tvHaoShi = view.findViewById(R.id.tv_hao_shi);
        rlPaiHang = view.findViewById(R.id.rl_pai_hang);
        tv_data_content = view.findViewById(R.id.tv_data_content);
        // Uses orderRecyView, so it must come after ButterKnife.bind.
        initAdapter();
        return view;
    }
    private void initAdapter() {
        adapter = new YuePaiHangAdapter(getActivity(), list);
        orderRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecyView.setAdapter(adapter);
    }
    @Override
    public void onDestroyView() {
        // Sets the bound fields to null; the llNoDataAll null checks in the handlers depend on
        // this to stop a late response from writing to the empty panel.
        unbinder.unbind();
        super.onDestroyView();
    }
    private void initData() {
        // With no saved token the default is null, so the header value becomes "Bearer-null".
        String token = PrettyBoy.getString(getActivity(), "token", null);
        // vipDesc "2" posts to score_ranking with no form parameters; any other value posts
        // industry_id to vip_score_ranking. The two response handlers are the same, and both send
        // the token in the Authori-zation header as "Bearer-" plus the token.
        if (vipDesc.equals("2")){
            OkHttpUtils
                    .post()
                    .url(URL.score_ranking)
                    .addHeader("Authori-zation", "Bearer-" + token)
                    .build()
                    .execute(new OkhttpCallBack() {
                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("chen", "模拟考试-成绩排行——————" + response);
                            // Raw JSON gate: a code other than "1", such as "0", shows the server
                            // message as a centred toast and skips Gson. A missing code reads as
                            // "" and takes the same path.
                            try {
                                JSONObject object = new JSONObject(response);
                                String code = object.optString("code");
                                if (!code.equals("1")) {
                                    String message = object.optString("message");
                                    PrettyBoy.showShortToastCenter(getActivity(), message);
                                    return;
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON is logged here and dropped.
                                e.printStackTrace();
                                return;
                            }
                            // Reached only when the string code was "1", so the integer code check
                            // below repeats that test on the parsed bean.
                            ChengJiPaiHangBean bean = new Gson().fromJson(response, ChengJiPaiHangBean.class);
                            if (bean.getCode() == 1) {
                                // A null ranking means the user has no rank yet, so the header row
                                // is hidden.
                                if (bean.getData().getMine().getRanking() != null) {
                                    rlPaiHang.setVisibility(View.VISIBLE);
                                    tvNum.setText(bean.getData().getMine().getRanking());
                                    tvSocre.setText(bean.getData().getMine().getScore() + "分");
                                    // usetime arrives as text; it is parsed to an int and then
                                    // formatted by PrettyBoy.getTime.
                                    tvHaoShi.setText(PrettyBoy.getTime(Integer.parseInt(bean.getData().getMine().getUsetime())));
                                }else {
                                    rlPaiHang.setVisibility(View.GONE);
                                }
                                // Items are copied into the shared list instead of swapping the
                                // reference, because the adapter was built with this same list
                                // object.
                                if (bean.getData().getList().size() > 0) {
                                    list.clear();
                                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                                        list.add(bean.getData().getList().get(i));
                                    }
                                    // getData hands the same list back to the adapter, and
                                    // notifyDataSetChanged then redraws every row.
                                    adapter.getData(list);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    //暂无数据
                                    if (llNoDataAll == null) return;
                                    // The empty panel replaces llYesData with a fixed message;
                                    // this branch does not clear the list, so any earlier rows
                                    // stay in it but are hidden.
                                    llNoDataAll.setVisibility(View.VISIBLE);
                                    tv_data_content.setText("还没有做题暂无排名");
                                    llYesData.setVisibility(View.GONE);
                                }

                            } else {
                                //暂无数据
                                if (llNoDataAll == null) return;
                                llNoDataAll.setVisibility(View.VISIBLE);
                                tv_data_content.setText("还没有做题暂无排名");
                                llYesData.setVisibility(View.GONE);
                            }
                        }
                    });
        }else {
            // Only this endpoint takes industry_id, sent as a form parameter.
            Map<String, String> map = new HashMap<>();
            map.put("industry_id", industry_id);

            OkHttpUtils
                    .post()
                    .url(URL.vip_score_ranking)
                    .params(map)
                    .addHeader("Authori-zation", "Bearer-" + token)
                    .build()
                    .execute(new OkhttpCallBack() {
                        @Override
                        public void onResponse(String response, int id) {
                            // Handled the same way as the score_ranking response: raw code gate,
                            // then Gson, header row, list or empty panel.
                            Log.e("chen", "模拟考试-成绩排行——————" + response);
                            try {
                                JSONObject object = new JSONObject(response);
                                String code = object.optString("code");
                                if (!code.equals("1")) {
                                    String message = object.optString("message");
                                    PrettyBoy.showShortToastCenter(getActivity(), message);
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                            ChengJiPaiHangBean bean = new Gson().fromJson(response, ChengJiPaiHangBean.class);
                            if (bean.getCode() == 1) {
                                if (bean.getData().getMine().getRanking() != null) {
                                    rlPaiHang.setVisibility(View.VISIBLE);
                                    tvNum.setText(bean.getData().getMine().getRanking());
                                    tvSocre.setText(bean.getData().getMine().getScore() + "分");
                                    tvHaoShi.setText(PrettyBoy.getTime(Integer.parseInt(bean.getData().getMine().getUsetime())));
                                }else {
                                    rlPaiHang.setVisibility(View.GONE);
                                }
                                if (bean.getData().getList().size() > 0) {
                                    list.clear();
                                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                                        list.add(bean.getData().getList().get(i));
                                    }
                                    adapter.getData(list);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    //暂无数据
                                    if (llNoDataAll == null) return;
                                    llNoDataAll.setVisibility(View.VISIBLE);
                                    tv_data_content.setText("还没有做题暂无排名");
                                    llYesData.setVisibility(View.GONE);
                                }

                            } else {
                                //暂无数据
                                if (llNoDataAll == null) return;
                                llNoDataAll.setVisibility(View.VISIBLE);
                                tv_data_content.setText("还没有做题暂无排名");
                                llYesData.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }
}
