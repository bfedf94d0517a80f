/*
 * Shows a paged list of the user's course problem entries and lets the user delete one after
 * confirming in a popup. initData posts page and pagesize with the stored token to
 * URL.my_course_problem, appends the results to dataList and refreshes WenDaListAdapter. The first
 * load, pull-to-refresh and a completed delete reset page to 1 and clear the list. Load-more
 * advances page only when the last response, held in bean, had ten or more items. The loading
 * dialog lives in a field so onDestroy can dismiss it.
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
import com.belrobex.belrobex.model.me.WenDaListBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.utils.LazyLoadFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.me.WenDaListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class WenDaFragment extends LazyLoadFragment {
    @BindView(R.id.order_recyView)
    RecyclerView orderRecyView;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    WenDaListAdapter adapter;
    @BindView(R.id.ll_no_data_all)
    LinearLayout llNoDataAll;
    @BindView(R.id.ll_yes_data)
    LinearLayout llYesData;
    /**
     * Found by id in onCreateView rather than bound; shows the empty-state text.
     */
    TextView tv_data_content;
    /**
     * Grows by one page per non-empty response and is cleared before each reload from page 1. The
     * same list is given to the adapter's constructor and to adapter.getData.
     */
    List<WenDaListBean.DataBean> dataList = new ArrayList<>();

    /**
     * Page number sent to the server: 1 after every reset, and advanced only by load-more.
     */
    int page = 1;
    int pagesize = 10;
    /**
     * Most recent parsed response; the load-more check reads its data size. Null until the first
     * response is parsed.
     */
    WenDaListBean bean = null;
    /**
     * Loading dialog of the newest request, overwritten by each initData call.
     */
    Dialog dialog = null;
    private PopupWindow goodsSpecPop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initAdapter and initFresh, which use the bound RecyclerView
        // and SmartRefreshLayout.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        tv_data_content = inflate.findViewById(R.id.tv_data_content);
        initAdapter();
        initFresh();
        return inflate;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void onDestroy() {
        // The dialog cannot be cancelled by the user, so it is dismissed here in case a request is
        // still pending when the fragment is destroyed.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private void initAdapter() {
        adapter = new WenDaListAdapter(getActivity(), dataList);
        orderRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecyView.setAdapter(adapter);
        // Only the problem id from a delete tap is used; it goes to the confirmation popup.
        adapter.setOnItemDelClickListener(new WenDaListAdapter.OnItemDelClickListener() {
            @Override
            public void setOnItemDelClickListener(int position, String problemId) {
                popWindow(problemId);
            }
        });
    }

    private void delProblem(String problemId) {
        String token = PrettyBoy.getString(getActivity(), "token", null);

        Map<String, String> data = new HashMap<>();
        data.put("problem_id", problemId);

        // Sends problem_id with the same token header that the list request uses.
        OkHttpUtils.post().url(URL.del_course_problem)
                .params(data)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String json, int id) {

                // Any response, whatever its code, triggers a reload from page 1. A failed request
                // goes to OkhttpCallBack's default onError and triggers no reload.
                Log.e("dev", "删除成功————————" + json);
                dataList.clear();
                page = 1;
                initData();

            }
        });

    }

    @Override
    protected void lazyLoad() {
        // The adapter is not notified here; it is told of changes only in the onResponse branches
        // that show the list.
        dataList.clear();
        page = 1;
        initData();
    }

    private void initData() {
        // The dialog is modal and not cancellable, so it stays up until onResponse or onError
        // dismisses it.
        dialog = DialogUIUtils.showLoading(getActivity(), "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // If this returns null, the header becomes "Bearer-null", because Java concatenation turns
        // null into the text null.
        String token = PrettyBoy.getString(getActivity(), "token", null);

        Map<String, String> data = new HashMap<>();
        data.put("page", String.valueOf(page));
        data.put("pagesize", String.valueOf(pagesize));
        OkHttpUtils.post().url(URL.my_course_problem)
                .params(data)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build().execute(new OkhttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only dismisses the dialog; the list, page and views keep their state.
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
                // This pass only toasts the server message when code is not "1". A body that is
                // not valid JSON is logged and not parsed any further.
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
                // Reached only when the body parsed as JSON.
                Log.d("WenDaFragment", "问答成功————" + json);
                bean = new Gson().fromJson(json, WenDaListBean.class);
                if (bean.getCode().equals("1")) {
                    // A non-empty page shows the list, re-enables load-more and appends. Example:
                    // after two full pages dataList holds 20, and a third page of 6 brings it to
                    // 26.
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
                        // No items on this page: if earlier rows exist, the end has been reached,
                        // so they stay and load-more is blocked. If there are none, the
                        // empty-state text is shown.
                        if (dataList.size() > 0) {
                            refreshLayout.setNoMoreData(true);
                            llNoDataAll.setVisibility(View.GONE);
                            llYesData.setVisibility(View.VISIBLE);
                            adapter.getData(dataList);
                            adapter.notifyDataSetChanged();
                        } else {
                            llNoDataAll.setVisibility(View.VISIBLE);
                            tv_data_content.setText("暂无问答");
                            llYesData.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A code other than "1" swaps in the empty state; the check above has already
                    // shown the server message, and dataList is left as is.
                    llNoDataAll.setVisibility(View.VISIBLE);
                    tv_data_content.setText("暂无问答");
                    llYesData.setVisibility(View.GONE);
                }

            }
        });
    }

    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // A zero-delay post defers the reset to a later turn of the UI thread's queue
                // instead of running it inside the refresh callback.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        dataList.clear();
                        initData();
                        // The refresh indicator stops at once, and the loading dialog covers the
                        // request.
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
                        // A size over 9 means the last page was full at pagesize 10, so another
                        // may follow. Example: 15 items arrive as 10 then 5; once bean holds the
                        // 5-item page, load-more sets no more data instead of asking for page 3. A
                        // null bean or null data also ends loading.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 9) {
                            page = page + 1;
                            initData();
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                        // The load-more animation ends immediately in both branches.
                        refreshlayout.finishLoadmore(0);
                    }
                }, 0);
            }
        });

    }

    /**
     * Full-width confirmation popup for the entry with problem_id: confirm dismisses it and calls
     * delProblem, while cancel only dismisses it.
     */
    public void popWindow(final String problem_id) {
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
                delProblem(problem_id);
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
            }
        });

        // Lowers the activity window's alpha to 0.3f; the dismiss listener restores it however the
        // popup closes.
        setBackgroundAlpha(0.3f);
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                goodsSpecPop.dismiss();
            }
        });

        // With a background drawable set, outside-touchable makes a tap outside the popup close
        // it, which also runs the dismiss listener.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        // A newly inflated copy of the fragment layout is handed to showAtLocation as the parent
        // view, and the popup is centred with no offset.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_all_order, null);
        goodsSpecPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha of the host activity's window: 0.3f from popWindow dims it and 1.0f on
     * dismiss restores it. Uses getActivity(), so the fragment must be attached.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

}
