/*
 * Shows a course's materials as an expandable list that loads once, when the fragment first
 * becomes visible. `onFragmentFirstVisible` reads `keChengId`, `type` and `upload_ppt` from the
 * arguments. `initData` then posts the id to an endpoint chosen by `type`. On a success code it
 * copies the returned groups into `titleList`, builds a new adapter and expands every group, or
 * shows the no-data layout when the list is empty. `selectPop` shows a bottom-sheet style popup
 * and dims the host window until the popup is dismissed.
 */
package com.belrobex.belrobex.view.fragment.kecheng;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.DianZiJiaoCaiBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.utils.BaseNewFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.kecheng.DianZiJiaoCaiExpandableAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DianZiJiaoCaiFragment extends BaseNewFragment {
    /**
     * Points to the fragment whose view was created most recently. It is cleared when that
     * fragment is destroyed.
     */
    public static DianZiJiaoCaiFragment instance;
    Unbinder unbinder;
    ExpandableListView ListView;
    LinearLayout llNoDataAll;
    DianZiJiaoCaiExpandableAdapter adapter;
    String keChengId = null;
    String upload_ppt = null;
    String type = null;
    /**
     * The adapter keeps this list, and each successful response clears and refills it.
     */
    List<DianZiJiaoCaiBean.DataBean> titleList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dian_zi_jiao_cai, null);
        unbinder = ButterKnife.bind(this, view);
        // These two views are found directly rather than through the binder, so `unbind` never
        // nulls them.
        llNoDataAll = view.findViewById(R.id.ll_no_data_all);
        ListView = view.findViewById(R.id.Expandable);

        instance = this;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Cleared only if it still points here, so a newer fragment that has since set `instance`
        // keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


    @Override
    protected void onFragmentFirstVisible() {
        // `getArguments()` must be non-null here. `upload_ppt` may be absent and is passed on as
        // null, but a missing `keChengId` or `type` skips loading.
        keChengId = getArguments().getString("keChengId");
        type = getArguments().getString("type");
        upload_ppt = getArguments().getString("upload_ppt");
        if (keChengId != null && type != null) {
            initData(keChengId, type, upload_ppt);
        }
    }

    private void initData(final String keChengId, final String type, final String upload_ppt) {
        String token = PrettyBoy.getString(getActivity(), "token", null);
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", keChengId);
        // Only "1" and "2" pick an endpoint; for any other value the URL remains the empty string.
        String requestType = "";
        if (type.equals("1")) {
            requestType = URL.courseware_v2;
        }
        if (type.equals("2")) {
            requestType = URL.course_ebook;
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(requestType);
        postFormBuilder.params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int i) {
                        // The first parse reads only `code` and `message`. A non-"1" code shows
                        // the server message as a toast, and malformed JSON is logged and returns
                        // before Gson sees it.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            if (!code.equals("1")) {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(), message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Gson gson = new Gson();
                        DianZiJiaoCaiBean bean = gson.fromJson(response, DianZiJiaoCaiBean.class);
                        // The body is parsed a second time into the bean. Only code "1" changes
                        // the views; otherwise the list and the no-data layout stay as they were.
                        if (bean.getCode().equals("1")) {
                            if (bean.getData().size() > 0) {
                                llNoDataAll.setVisibility(View.GONE);
                                ListView.setVisibility(View.VISIBLE);
                                titleList.clear();
                                for (int i1 = 0; i1 < bean.getData().size(); i1++) {
                                    titleList.add(bean.getData().get(i1));
                                }
                                // A new adapter is built for each response and carries `type` and
                                // `upload_ppt` so its rows know which kind of material they show.
                                adapter = new DianZiJiaoCaiExpandableAdapter(getActivity(), titleList, type, upload_ppt);
                                // Nulling both indicators removes the default expand arrows from
                                // groups and children.
                                ListView.setGroupIndicator(null);
                                ListView.setChildIndicator(null);
                                ListView.setAdapter(adapter);
                                // Expands every group so all children show at once. For example,
                                // three groups mean calls for 0, 1 and 2.
                                for(int l = 0; l < titleList.size(); l++){
                                    ListView.expandGroup(l);
                                }
                            } else {
                                // Zero groups swap in the no-data layout and hide the list.
                                llNoDataAll.setVisibility(View.VISIBLE);
                                ListView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 点击下载 弹出选项
     */

    private PopupWindow goodsSpecPop;
    /**
     * Builds a full-width, content-high popup and makes it focusable so it takes key events.
     * Tapping `tv_call` closes it.
     */
    public void selectPop() {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.ke_jian_xia_zai_pop, null);
        goodsSpecPop = new PopupWindow(popView);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecPop.setFocusable(true);
        TextView tvCall = popView.findViewById(R.id.tv_call);
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPop.dismiss();
            }
        });
        // 关闭事件
        setBackgroundAlpha(0.7f);
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dian_zi_jiao_cai, null);
        // Together with `setOutsideTouchable(true)`, a background drawable lets a touch outside
        // the popup close it.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        goodsSpecPop.showAtLocation(view, Gravity.CENTER,0,0 );
    }
    /**
     * Writes the window's alpha attribute and reapplies it, so the whole activity window fades. It
     * needs the fragment to be attached, because `getActivity()` supplies the window.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

}
