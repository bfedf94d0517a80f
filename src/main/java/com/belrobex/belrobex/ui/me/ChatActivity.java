/*
 * Shows one feedback conversation, chosen by the feedback_id intent extra, and lets the user post
 * replies to it. initData requests one page of ten messages and merges it into dataList, the list
 * the ChatAdapter displays; the adapter's show-more callback raises page and calls initData again.
 * sendMsg posts the typed text and appends the message the server returns to the end of dataList.
 * The tiaozhuanDesc flag decides whether a load scrolls to the end of the list or to the page just
 * added. The jump button returns to the end through MoveToPosition.
 */
package com.belrobex.belrobex.ui.me;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.MsgDetailsBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.me.ChatAdapter;
import com.belrobex.belrobex.view.me.SendMsgBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天界面
 */
public class ChatActivity extends BaseActivity {

    /**
     * Looked up in initView rather than bound by annotation, like chatItem.
     */
    TextView tvTitleTab;
    /**
     * 返回按钮
     */
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    /**
     * 聊天列表
     */
    RecyclerView chatItem;
    /**
     * 输入框
     */
    @BindView(R.id.et_shu_ru)
    EditText etShuRu;
    /**
     * 发送按钮
     */
    @BindView(R.id.tv_send_btn)
    TextView tvSendBtn;
    /**
     * 底部布局
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * 跳转最新消息按钮
     */
    @BindView(R.id.iv_tiao_zhuan_btn)
    ImageView ivTiaoZhuanBtn;
    Unbinder unbinder;

    String feedback_id = null;
    /**
     * The list the adapter shows, in display order; page loads add to its front and sent messages
     * to its end.
     */
    List<MsgDetailsBean.DataBean> dataList = new ArrayList<>();
    /**
     * Holds only the most recent non-empty page, whose size gives the scroll target after a
     * show-more load.
     */
    List<MsgDetailsBean.DataBean> listDesc = new ArrayList<>();
    String token = "";
    MsgDetailsBean msgDetailsBean = null;
    /**
     * Starts at 1 and only grows, by one on each show-more tap.
     */
    int page = 1;//加载页数
    int tiaozhuanDesc = 0;//是否跳转：0否    1.是

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        tvTitleTab = findViewById(R.id.tv_title_tab);
        chatItem = findViewById(R.id.chat_item);
        tvTitleTab.setText("历史反馈");
        // The token is read once here and reused for every request on this screen.
        token = PrettyBoy.getString(ChatActivity.this, "token", null);
        feedback_id = getIntent().getStringExtra("feedback_id");
        // Without a feedback_id, no adapter is set up and nothing is loaded.
        if (feedback_id != null) {
            dataList.clear();
            initData();
        } else {
            PrettyBoy.showShortToastCenter(ChatActivity.this, "feedback_id = null");
        }

    }

    ChatAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * Each call, including those from show-more, builds a new adapter and layout manager over the
     * same dataList, then requests the current page.
     */
    private void initData() {
        adapter = new ChatAdapter(ChatActivity.this, dataList);
        linearLayoutManager = new LinearLayoutManager(ChatActivity.this);
        chatItem.setLayoutManager(linearLayoutManager);
        chatItem.setAdapter(adapter);
        // A show-more tap reveals the jump button, marks the next load as a show-more load and
        // fetches the following page.
        adapter.setOnClickShowMsgListener(new ChatAdapter.OnClickShowMsgListener() {
            @Override
            public void setOnClickShowMsgListener(int position) {
                ivTiaoZhuanBtn.setVisibility(View.VISIBLE);
                tiaozhuanDesc = 1;
                page++;
                initData();
            }
        });

        Map<String, String> map = new HashMap<>();
        map.put("feedback_id", feedback_id);
        map.put("page", String.valueOf(page));
        map.put("pagesize", "10");
        OkHttpUtils.post().url(URL.msgDetails).params(map).addHeader("Authori-zation", "Bearer-" + token).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    if (!code.equals("1")) {
                        String message = object.optString("message");
                        PrettyBoy.showShortToastCenter(ChatActivity.this, message);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                Log.e("chen", "消息详情———————" + response);
                msgDetailsBean = new Gson().fromJson(response, MsgDetailsBean.class);
                if (msgDetailsBean.getCode() == 1) {
                    listDesc.clear();
                    // An empty page changes nothing and does not scroll.
                    if (msgDetailsBean.getData().size() > 0) {
                        // Worked example: with dataList [A,B,C] and page items [D,E], reversing
                        // gives [C,B,A], appending gives [C,B,A,D,E], and reversing back gives
                        // [E,D,A,B,C], so a page lands in front of the existing messages in
                        // reverse of server order.
                        Collections.reverse(dataList);
                        for (int i = 0; i < msgDetailsBean.getData().size(); i++) {
                            dataList.add(msgDetailsBean.getData().get(i));
                            listDesc.add(msgDetailsBean.getData().get(i));
                        }
                        Collections.reverse(dataList);
                        adapter.getData(dataList);
                        adapter.notifyDataSetChanged();
                        // A first load scrolls to the last item; a show-more load puts the last
                        // item of the page just added, index listDesc.size() - 1, at the top.
                        if (tiaozhuanDesc == 0) {
                            MoveToPosition(linearLayoutManager, chatItem, dataList.size() - 1);
                        } else {
                            chatItem.scrollToPosition(listDesc.size() - 1);
                            linearLayoutManager.scrollToPositionWithOffset(listDesc.size() - 1, 0);
                        }

                    }
                }

            }
        });

    }

    @OnClick({R.id.ll_back_btn, R.id.tv_send_btn, R.id.iv_tiao_zhuan_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                ChatActivity.this.finish();
                break;
            case R.id.tv_send_btn:
                sendMsg();
                break;
            case R.id.iv_tiao_zhuan_btn:
                ivTiaoZhuanBtn.setVisibility(View.GONE);
                // The page count is kept so the next "show more" continues after the messages
                // already loaded, which stay in the list.
                // dataList.size() - 1 is the newest message, since newer items are always last.
                MoveToPosition(linearLayoutManager, chatItem, dataList.size() - 1);

                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the views, which sendMsg's response handler checks before touching the
        // input.
        unbinder.unbind();
        super.onDestroy();
    }

    private void sendMsg() {
        // Whitespace-only text trims to empty and is refused without a request.
        String input = etShuRu.getText().toString().trim();
        if (input.isEmpty()) {
            PrettyBoy.showShortToastCenter(ChatActivity.this, "不能发送空消息");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("feedback_id", feedback_id);
        map.put("content", input);
        OkHttpUtils.post().url(URL.sendMsg).params(map).addHeader("Authori-zation", "Bearer-" + token).build().execute(new OkhttpCallBack() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    if (!code.equals("1")) {
                        String message = object.optString("message");
                        PrettyBoy.showShortToastCenter(ChatActivity.this, message);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                Log.e("chen", "发送消息——————" + response);
                SendMsgBean sendMsgBean = new Gson().fromJson(response, SendMsgBean.class);
                MsgDetailsBean.DataBean dataBean = new MsgDetailsBean.DataBean();
                if (sendMsgBean.getCode() == 1) {
                    // The response may come after onDestroy has unbound the views.
                    if (etShuRu == null) {
                        return;
                    }
                    // Resets the flag that an earlier show-more tap may have set.
                    tiaozhuanDesc = 0;
                    etShuRu.setText("");
                    etShuRu.setHint("请输入");
                    // The server's copy of the sent message is copied field by field into the list
                    // item type.
                    dataBean.setContent(sendMsgBean.getData().getContent());
                    dataBean.setFrom(sendMsgBean.getData().getFrom());
                    dataBean.setMsg_id(sendMsgBean.getData().getMsg_id());
                    dataBean.setStatus(sendMsgBean.getData().getStatus());
                    dataBean.setTime(sendMsgBean.getData().getTime());
                    dataList.add(dataBean);
                    adapter.getData(dataList);
                    adapter.notifyDataSetChanged();
                    MoveToPosition(linearLayoutManager, chatItem, dataList.size() - 1);
                }

            }
        });
    }


    /**
     * Chooses among three cases by where n sits against the visible range from
     * findFirstVisibleItemPosition to findLastVisibleItemPosition. At or above the first,
     * scrollToPosition brings it into view; within the range, it is scrolled to the top edge;
     * below the last, scrollToPosition brings it in again.
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();//第一个可见项
        int lastItem = manager.findLastVisibleItemPosition();//最后一个可见项
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt counts from the first visible item, so n - firstItem picks n's view; for
            // example first 5, last 9 and n 7 take child 2, and scrolling by its top (say 300 px)
            // moves it to the top edge.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

}
