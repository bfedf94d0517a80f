/*
 * Shows a list of articles for one category id. onCreateView binds the RecyclerView and attaches
 * an adapter over the list field. lazyLoad reads "ziXunId" from the arguments and posts a request
 * for page 1 with five items. A reply with code "1" and non-empty data replaces the list contents
 * and refreshes the adapter. A tap on an item opens ZiXunInfoActivity with its newsId.
 * onCreateView must run before the reply arrives, because the callback uses adapter.
 */
package com.belrobex.belrobex.view.fragment.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.home.ZhengCeZiXunBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.home.ZiXunInfoActivity;
import com.belrobex.belrobex.utils.LazyLoadFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.home.ZhengCeZiXunAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhengCeZiXunFragment extends LazyLoadFragment {
    @BindView(R.id.zi_xun_recyView)
    RecyclerView ziXunRecyView;
    Unbinder unbinder;
    String ziXunId=null;
    ZhengCeZiXunAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the superclass and must contain zi_xun_recyView, which the binding
        // requires.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    /**
     * The same list object is handed to the adapter, so refilling it in place changes what the
     * adapter shows.
     */
    List<ZhengCeZiXunBean.DataBean> list = new ArrayList<>();

    private void initAdapter() {
        adapter = new ZhengCeZiXunAdapter(getActivity(), list);
        ziXunRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ziXunRecyView.setAdapter(adapter);
        ziXunRecyView.setNestedScrollingEnabled(false);
        //adapter的点击事件
        adapter.setOnClickListener(new ZhengCeZiXunAdapter.OnClickListener() {
            @Override
            public void setOnNewsInfoClickListener(int position, String newsId) {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("newsId", newsId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_zheng_ce_zi_xun;
    }


    @Override
    protected void lazyLoad() {
        // Requires arguments carrying a non-null "ziXunId", because initData calls equals on it.
        Bundle arguments = getArguments();
        ziXunId = arguments.getString("ziXunId");
        initData(ziXunId);
    }

    private void initData(String cateId) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("pagesize", "5");
        // Id "1" asks for the hot list, with is_hot "1" and an empty cate_id. Any other id is sent
        // as cate_id with is_hot "0"; for example, "7" gives cate_id "7".
        if(cateId.equals("1")){
            map.put("is_hot", "1");
            map.put("cate_id", "");
        }else{
            map.put("is_hot", "0");
            map.put("cate_id",cateId);
        }
        map.put("keyword", "");
        OkHttpUtils.post()
                .url(URL.getarticlelist)
                .params(map)
                .build()
                .execute(new OkhttpCallBack() {
                             @Override
                             public void onResponse(String response, int id) {
                                 try {
                                     JSONObject object = new JSONObject(response);
                                     String code = object.optString("code");
                                     // A bad code shows the message but does not return here; the
                                     // code check on the parsed bean below stops the update.
                                     if(!code.equals("1")){
                                         String message = object.optString("message");
                                         PrettyBoy.showShortToastCenter(getActivity(),message);
                                     }
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                     return;
                                 }
                                 ZhengCeZiXunBean bean = new Gson().fromJson(response, ZhengCeZiXunBean.class);
                                 if (!bean.getCode().equals("1")) {
                                     return;
                                 }
                                 // Empty data leaves the previous items on screen.
                                 if (bean.getData().isEmpty()) {
                                     return;
                                 }
                                 // Cleared and refilled in place rather than replaced, so the
                                 // adapter keeps the same list.
                                 list.clear();
                                 for (int i = 0; i < bean.getData().size(); i++) {
                                     list.add(bean.getData().get(i));
                                 }
                                 adapter.getData(list);
                                 adapter.notifyDataSetChanged();
                             }
                         }
                );

    }
}
