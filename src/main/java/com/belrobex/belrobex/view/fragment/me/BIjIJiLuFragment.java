/*
 * Shows a paged list of the user's course notes in a RecyclerView and lets the user delete one
 * after confirming in a popup. initData posts page and pagesize with the stored token to
 * URL.my_course_note and appends the returned items to dataList, which is handed to
 * BiJiJiLuListAdapter. The first load, pull-to-refresh and a completed delete each reset page to 1
 * and clear the list before calling initData. Load-more advances page only when the previous
 * response, kept in bean, held at least ten items. A non-cancellable loading dialog, kept in a
 * field, covers each request, and onDestroy dismisses it and clears the bound views.
 */
package com.belrobex.belrobex.view.fragment.me;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.BiJiListBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.utils.LazyLoadFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.me.BiJiJiLuListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class BIjIJiLuFragment extends LazyLoadFragment {

    @BindView(R.id.order_recyView)
    RecyclerView orderRecyView;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    BiJiJiLuListAdapter adapter;
    @BindView(R.id.ll_no_data_all)
    LinearLayout llNoDataAll;
    @BindView(R.id.ll_yes_data)
    LinearLayout llYesData;
    /**
     * Looked up by id in onCreateView rather than bound; holds the empty-state text.
     */
    TextView tv_data_content;
    /**
     * Accumulates items across pages: each non-empty page is appended, and every reset to page 1
     * clears it first. The same list object is passed to the adapter's constructor and to
     * adapter.getData.
     */
    List<BiJiListBean.DataBean> dataList = new ArrayList<>();

    /**
     * Page number sent to the server; starts at 1, goes back to 1 on every reload and is
     * incremented only by load-more.
     */
    int page = 1;
    int pagesize = 10;
    /**
     * Last parsed response; load-more reads its data size to decide whether another page may
     * exist. It is null until the first response is parsed.
     */
    BiJiListBean bean = null;
    /**
     * Delete-confirmation popup, replaced each time popWindow runs.
     */
    private PopupWindow goodsSpecPop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen before initAdapter and initFresh, because both use the bound
        // RecyclerView and SmartRefreshLayout.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        tv_data_content = inflate.findViewById(R.id.tv_data_content);
        initAdapter();
        initFresh();
        return inflate;
    }

    /**
     * Loading dialog of the newest request; each initData call overwrites it.
     */
    Dialog dialog = null;

    @Override
    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
        // Runs after super.onDestroy and nulls the bound views, which lets onResponse detect
        // through llNoDataAll that the fragment is gone.
        unbinder.unbind();
    }

    private void initAdapter() {
        adapter = new BiJiJiLuListAdapter(getActivity(), dataList);
        orderRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecyView.setAdapter(adapter);
        // The adapter reports a delete tap with the item's position and id; only the id is used,
        // and it is passed to the confirmation popup.
        adapter.setOnItemDelClickListener(new BiJiJiLuListAdapter.OnItemDelClickListener() {
            @Override
            public void setOnItemDelClickListener(int position, String id) {
                popWindow(id);
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void lazyLoad() {
        // Clearing and notifying first removes stale rows before page 1 is fetched.
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        initData();
    }

    private void initData() {
        // The loading dialog cannot be cancelled by the user and stays up until a response
        // arrives or the request fails. It is kept in a field so onDestroy can dismiss it.
        dialog = DialogUIUtils.showLoading(getActivity(), "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // If this returns null, the header becomes "Bearer-null", since Java string concatenation
        // turns null into the text null.
        String token = PrettyBoy.getString(getActivity(), "token", null);

        Map<String, String> data = new HashMap<>();
        data.put("page", String.valueOf(page));
        data.put("pagesize", String.valueOf(pagesize));
        OkHttpUtils.post().url(URL.my_course_note)
                .params(data)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The error path only dismisses the dialog, so the list, page and the empty/data
                // views keep their state.
                super.onError(call, e, id);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onResponse(String json, int id) {
                if (null != dialog) {
                    dialog.dismiss();
                }
                // Once unbind has run, the bound views are null, so a response arriving after
                // onDestroy stops here instead of touching them.
                if (llNoDataAll == null) {
                    return;
                }
                // This first pass only toasts the server message when code is not "1". A body that
                // is not valid JSON is logged here and the response is ignored.
                try {
                    JSONObject jsonObjectA = new JSONObject(json);
                    String code = jsonObjectA.optString("code");
                    if (!code.equals("1")) {
                        String msg = jsonObjectA.optString("message");
                        PrettyBoy.showShortToastCenter(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Parsed again with Gson into the typed bean, which stays in the field for the
                // load-more check.
                bean = new Gson().fromJson(json, BiJiListBean.class);
                if (bean.getCode().equals("1")) {
                    // A non-empty page shows the list, re-allows load-more and appends. Example:
                    // page 1 returns 10 notes and dataList grows from 0 to 10; page 2 returns 4
                    // and it becomes 14.
                    if (bean.getData().size() > 0) {
                        llNoDataAll.setVisibility(View.GONE);
                        llYesData.setVisibility(View.VISIBLE);
                        refreshLayout.setNoMoreData(false);
                        for (int i = 0; i < bean.getData().size(); i++) {
                            dataList.add(bean.getData().get(i));
                        }
                        adapter.getData(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page after earlier pages means the end was reached, so the rows
                        // already loaded stay and load-more is blocked. With nothing loaded at
                        // all, the empty state is shown instead.
                        if (dataList.size() > 0) {
                            refreshLayout.setNoMoreData(true);
                            llNoDataAll.setVisibility(View.GONE);
                            llYesData.setVisibility(View.VISIBLE);
                            adapter.getData(dataList);
                            adapter.notifyDataSetChanged();
                        } else {
                            llNoDataAll.setVisibility(View.VISIBLE);
                            tv_data_content.setText("暂无笔记");
                            llYesData.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A code other than "1" swaps in the empty state and shows bean's message;
                    // dataList itself is not cleared here.
                    llNoDataAll.setVisibility(View.VISIBLE);
                    tv_data_content.setText("暂无笔记");
                    llYesData.setVisibility(View.GONE);
                    PrettyBoy.showShortToastCenter(getActivity(), bean.getMessage());
                }

            }
        });
    }

    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Posting with zero delay runs the reset on a later pass of the UI thread's queue
                // rather than inside the refresh callback.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        initData();
                        // Ends the refresh animation at once without waiting for the response; the
                        // loading dialog covers the request.
                        refreshlayout.finishRefresh(0);
                    }
                }, 0);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // More than 9 means the last page came back full at pagesize 10, so
                        // another may exist. Example: 23 notes arrive as 10, 10 and 3; with bean
                        // holding the 3-item page, load-more marks no more data instead of asking
                        // for page 4.
                        if (bean.getData().size() > 9) {
                            page++;
                            initData();
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                        // Ends the load-more animation immediately in both branches.
                        refreshlayout.finishLoadmore(0);
                    }
                }, 0);
            }
        });

    }

    /**
     * Shows a full-width confirmation popup for the note with the given id: confirming dismisses
     * it and calls delcourseNote, while cancelling only dismisses it.
     */
    public void popWindow(final String note_id) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_que_ren, null);
        goodsSpecPop = new PopupWindow(view);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop.setFocusable(true);
        LinearLayout ll_confirm = view.findViewById(R.id.ll_confirm);
        LinearLayout ll_cancel = view.findViewById(R.id.ll_cancel);

        ll_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
                delcourseNote(note_id);
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
            }
        });

        // Lowers the activity window's alpha while the popup is up; the dismiss listener restores
        // it to 1.0f whichever way the popup closes.
        setBackgroundAlpha(0.3f);
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                goodsSpecPop.dismiss();
            }
        });

        // With a background drawable set, outside-touchable lets a tap outside the popup close it,
        // which also runs the dismiss listener.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        // A newly inflated copy of the fragment layout is passed to showAtLocation as the parent
        // view, and the popup is centred with no offset.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_all_order, null);
        goodsSpecPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha in the host activity's window attributes: 0.3f dims it and 1.0f restores
     * it. Goes through getActivity(), so the fragment must be attached.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /*
     * 删除笔记
     * */
    private void delcourseNote(String note_id) {
        // Posts note_id with the same token header as the list request.
        String token = PrettyBoy.getString(getActivity(), "token", null);
        Map<String, String> data = new HashMap<>();
        data.put("note_id", note_id);

        OkHttpUtils.post().url(URL.del_course_note)
                .params(data)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String json, int id) {

                // Only onResponse is overridden, so any response body, whatever its code, leads to
                // a full reload from page 1. A failed request goes to OkhttpCallBack's own onError
                // and triggers no reload.
                Log.e("dev", "删除成功————————" + json);
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();

            }
        });

    }

}
