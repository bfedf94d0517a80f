/*
 * Loads the downloadable files of one course from the server the first time the fragment becomes
 * visible and shows them in a RecyclerView, or a no-data view when the list is empty. onCreateView
 * binds the views and attaches a KeJianDownloadAdapter backed by listData. onFragmentFirstVisible
 * sends the course id to URL.courseware, and the response callback refills listData and refreshes
 * the adapter. The loading dialog field is shared between initData, the callback and onDestroy.
 */
package com.belrobex.belrobex.view.fragment.kecheng;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeJianListBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.utils.BaseNewFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.kecheng.KeJianDownloadAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KeJianJiaoCaiFragment extends BaseNewFragment {
    @BindView(R.id.list_recy_view)
    RecyclerView listRecyView;
    Unbinder unbinder;
    KeJianDownloadAdapter adapter;

    @BindView(R.id.ll_no_data_all)
    LinearLayout llNoDataAll;

    /**
     * Passed to the adapter at creation; each non-empty successful response clears and refills it,
     * then hands it to setData.
     */
    List<KeJianListBean.DataBean> listData = new ArrayList<>();

    String keChengId = null;

    /**
     * Last loading dialog shown, kept so onDestroy can dismiss it if no response has arrived yet.
     */
    Dialog dialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ke_cheng_info, null);
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        keChengId = getArguments().getString("keChengId");
        initData(keChengId);
    }

    /**
     * Left empty, so visibility changes after the first one trigger no reload.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    private void initData(String keChengId) {
        // The dialog can be cancelled with the back key. It also closes in onResponse or onDestroy.
        dialog = DialogUIUtils.showLoading(getActivity(), "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        Map<String, String> map = new HashMap<>();
        // The course id from the arguments is the only request parameter.
        map.put("id", keChengId);
        OkHttpUtils.post().url(URL.courseware).params(map).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                if (dialog != null) {

                    dialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A code other than "1" shows the server's message but does not return; the
                    // bean's code check below then skips the list update.
                    if (!jsonObject.optString("code").equals("1")) {
                        String msg = jsonObject.optString("message");
                        PrettyBoy.showShortToastCenter(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                Log.e("chen", "请求成功————" + response);
                KeJianListBean bean = new Gson().fromJson(response, KeJianListBean.class);
                if (bean.getCode().equals("1")) {
                    // unbind in onDestroy sets these fields to null, so a response arriving after
                    // destroy stops here instead of touching views.
                    if (llNoDataAll == null || listRecyView == null) {
                        return;
                    }
                    if (bean.getData().size() > 0) {

                        llNoDataAll.setVisibility(View.GONE);
                        listRecyView.setVisibility(View.VISIBLE);

                    } else {

                        // An empty result shows the no-data view and leaves listData and the
                        // adapter unchanged.
                        llNoDataAll.setVisibility(View.VISIBLE);
                        listRecyView.setVisibility(View.GONE);
                        return;
                    }
                    listData.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        listData.add(bean.getData().get(i));
                    }
                    adapter.setData(listData);

                    adapter.notifyDataSetChanged();

                }

            }
        });

    }

    /**
     * Must run after ButterKnife.bind, because listRecyView is only assigned by the binding.
     */
    private void initAdapter() {
        adapter = new KeJianDownloadAdapter(getActivity(), listData);
        listRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecyView.setAdapter(adapter);


    }

}
