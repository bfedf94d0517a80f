/*
 * Shows and deletes the downloaded videos of one course, picked by the index in the "psotion"
 * extra, from the course list cached as JSON under the "response" key. initView reads the extras
 * and calls initData, which parses that cache into titleList (one group per section) and list
 * (every video id), then hands titleList to the expandable adapter. The right header button
 * toggles a manage mode that shows the bottom bar, where select-all and delete work on titleList
 * and delVideoIdList and write the edited course list back to the cache. EventBus events report
 * selection changes and the ids chosen for deletion, and download updates refresh the rows through
 * changeData unless manage mode is on.
 */
package com.belrobex.belrobex.ui.me;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bokecc.sdk.mobile.download.DownloadOperator;
import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.DeleteDownlodeVideoBean;
import com.belrobex.belrobex.model.SelectCkeckBean;
import com.belrobex.belrobex.model.kecheng.DownlodeInfoSizeBean;
import com.belrobex.belrobex.model.kecheng.VideoDownlodeSanJiBean;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.MultiUtils;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.me.MyDownlodeInfoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDownlodeInfoActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    private ExpandableListView ListView;
    private MyDownlodeInfoAdapter myExpandableAdapter;
    /**
     * Index of the course within the cached data list, kept as a string and parsed with
     * Integer.parseInt at each use, so it must hold a decimal index that is in range of that list.
     */
    String psotion = null;
    String titleDesc = null;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_select)
    TextView tvSelect;

    /**
     * The list object given to the adapter; it is refilled in place with clear and add rather than
     * replaced, and select-all changes the check flags on its items directly.
     */
    List<VideoDownlodeSanJiBean.DataBean.ChildBeanX> titleList = new ArrayList<>();
    /**
     * Course id of the shown course, passed to the adapter when it is built.
     */
    String id = "";
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Created with the activity, handed to the adapter, and cancelled in onDestroy.
     */
    Timer timer = new Timer();
    String ifSuccess = "1";
    TextView tvTitleTab;
    TextView tvRightText;
    /**
     * 0 in normal mode and 1 in manage mode; the right header button flips it.
     */
    int type = 0;
    /**
     * 1 once everything is selected, set by the select button or by a SelectCkeckBean with type 0;
     * it decides whether delete removes the whole course or only the chosen ids.
     */
    int btnSelectType = 0;
    String videoIdDesc = "";
    /**
     * Every video id of the course as loaded by initData; its size is the count before a delete
     * and is used to work out the new video_num.
     */
    List<String> list = new ArrayList<>();

    int selectType = 1;
    /**
     * Count from the last SelectCkeckBean, passed to the adapter when select-all is pressed.
     */
    int selectNum = 0;

    /**
     * Ids chosen for deletion; only a DeleteDownlodeVideoBean event fills it.
     */
    List<String> delVideoIdList = new ArrayList<>();
    private List<DownloadOperator> downloadingInfos;
    int errorCode = 0;
    Unbinder unbinder;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_downlode_info;
    }
    /**
     * 1 lets changeData apply download updates; entering manage mode sets it to 0 so incoming
     * progress does not rebuild the rows and clear the user's ticks.
     */
    int desc=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the three Event subscribers get posts
        // only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if(timer!=null) {
            timer.cancel();
        }
    }

    @Override
    public void initView() {
        tvTitleTab = findViewById(R.id.tv_title_tab);
        tvRightText = findViewById(R.id.tv_right_text);
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("管理");
        psotion = getIntent().getStringExtra("psotion");
        titleDesc = getIntent().getStringExtra("titleDesc");
        tvTitleTab.setText(titleDesc);
        initData(psotion);
        // Drops any ids left from an earlier selection so the next delete starts empty.
        delVideoIdList.clear();
    }


    private void initData(String psotion) {
        if (psotion != null) {
            // Null when nothing has been cached, in which case the adapter is built over whatever
            // titleList already holds.
            String responses = PrettyBoy.getString(MyDownlodeInfoActivity.this, "response", null);
            if (responses != null) {
                list.clear();
                VideoDownlodeSanJiBean bean = new Gson().fromJson(responses, VideoDownlodeSanJiBean.class);
                // The raw "data" array is also stored on its own under "data", replacing the old
                // value; a parse error is only logged and does not stop the load.
                PrettyBoy.remove(this, "data");
                try {
                    JSONObject json = new JSONObject(responses);
                    String data = json.optString("data");
                    PrettyBoy.saveString(this, "data", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty course list closes the screen before any adapter is built.
                if (bean.getData().size() > 0) {
                    // Only a course with at least one section refills titleList; otherwise
                    // titleList keeps its earlier contents.
                    if (bean.getData().get(Integer.parseInt(psotion)).getChild().size() > 0) {
                        titleList.clear();
                        for (int j = 0; j < bean.getData().get(Integer.parseInt(psotion)).getChild().size(); j++) {
                            titleList.add(bean.getData().get(Integer.parseInt(psotion)).getChild().get(j));
                            // Reassigned for each section, always from the same course, so it ends
                            // as that course's id.
                            id = bean.getData().get(Integer.parseInt(psotion)).getCourse_id();
                            for (int k = 0; k < bean.getData().get(Integer.parseInt(psotion)).getChild().get(j).getChild().size(); k++) {
                                String videoId = bean.getData().get(Integer.parseInt(psotion)).getChild().get(j).getChild().get(k).getVideo_id();
                                list.add(videoId);
                            }
                        }
                    }
                } else {
                    finish();
                    return;
                }
            }
        }
        // The adapter is rebuilt on every call, including the reload after a partial delete.
        ListView = findViewById(R.id.Expandable);
        myExpandableAdapter = new MyDownlodeInfoAdapter(MyDownlodeInfoActivity.this, titleList, id, timer);
        ListView.setGroupIndicator(null);
        ListView.setChildIndicator(null);
        ListView.setAdapter(myExpandableAdapter);
        // Every group is expanded so all videos show without tapping the section headers.
        for (int i = 0; i < titleList.size(); i++) {
            ListView.expandGroup(i);
        }
        myExpandableAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_back_btn,R.id.tv_right_text, R.id.tv_del, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // getData receives the mode from before the toggle: 0 when entering manage mode, 1
            // when leaving it.
            case R.id.tv_right_text:
                if (type == 0) {
                    myExpandableAdapter.getData(type, 0);
                    type = 1;
                    desc=0;
                    tvRightText.setText("取消");
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    myExpandableAdapter.getData(type, 0);
                    type = 0;
                    desc=1;
                    tvRightText.setText("管理");
                    llBottom.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_select:
                // Sets or clears the check flag on every video of every section, then tells the
                // adapter with -1 as the type.
                if (btnSelectType == 0) {
                    btnSelectType = 1;
                    //全选
                    for (int i = 0; i < titleList.size(); i++) {
                        for (int j = 0; j < titleList.get(i).getChild().size(); j++) {
                            titleList.get(i).getChild().get(j).setIfcheck(true);
                        }
                    }
                    tvSelect.setText("取消全选");
                    myExpandableAdapter.getData(-1, selectNum);
                } else {
                    btnSelectType = 0;
                    for (int i = 0; i < titleList.size(); i++) {
                        for (int j = 0; j < titleList.get(i).getChild().size(); j++) {
                            titleList.get(i).getChild().get(j).setIfcheck(false);
                        }
                    }
                    myExpandableAdapter.getData(-1, 0);
                    tvSelect.setText("全选");
                }
                myExpandableAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_del:
                desc=1;
                // Works on a fresh parse of the cache rather than on titleList, so the edited copy
                // is what gets saved back.
                String response = PrettyBoy.getString(MyDownlodeInfoActivity.this, "response", null);
                if (response != null) {
                    VideoDownlodeSanJiBean bean = new Gson().fromJson(response, VideoDownlodeSanJiBean.class);
                    // With everything selected, every video's file is removed and the whole course
                    // entry dropped, without matching ids one by one.
                    if (btnSelectType == 1) {
                        // everything selected: delete all files of this course and drop the course entry
                        String createDownloadPath = MultiUtils.createDownloadPath();
                        for (int j = 0; j < bean.getData().get(Integer.parseInt(psotion)).getChild().size(); j++) {
                            for (int k = 0; k < bean.getData().get(Integer.parseInt(psotion)).getChild().get(j).getChild().size(); k++) {
                                // The file name is the video title directly followed by its format
                                // string, with no separator added here.
                                String pathDesc = createDownloadPath + bean.getData().get(Integer.parseInt(psotion)).getChild().get(j).getChild().get(k).getVideo_title() + bean.getData().get(Integer.parseInt(psotion)).getChild().get(j).getChild().get(k).getFormat();
                                try {
                                    File downloadFile = new File(pathDesc);
                                    // A missing file is skipped; the result of delete is not
                                    // checked, so the entry is removed from the cache even if the
                                    // file stays.
                                    if(downloadFile.exists()){
                                        downloadFile.delete();
                                    }
                                } catch (Exception e) {
                                    Log.e("TestFile", "Error on write File:" + e);
                                }
                            }
                        }
                        // parseInt yields an int, so remove(int) drops the element at that index
                        // rather than an element equal to it.
                        bean.getData().remove(Integer.parseInt(psotion));
                        PrettyBoy.remove(MyDownlodeInfoActivity.this, "response");
                        PrettyBoy.saveString(MyDownlodeInfoActivity.this, "response", new Gson().toJson(bean));
                        finish();
                    } else {
                        // Partial delete: each chosen id is compared with every video of the
                        // course; a match has its file deleted and its entry removed from its
                        // section.
                        if (delVideoIdList.size() > 0) {
                            for (int i = 0; i < delVideoIdList.size(); i++) {
                                if (bean.getData().get(Integer.parseInt(psotion)).getChild().size() > 0) {
                                    for (int j = 0; j < bean.getData().get(Integer.parseInt(psotion)).getChild().size(); j++) {
                                        for (int k = 0; k < bean.getData().get(Integer.parseInt(psotion)).getChild().get(j).getChild().size(); k++) {
                                            videoIdDesc = bean.getData().get(Integer.parseInt(psotion)).getChild().get(j).getChild().get(k).getVideo_id();
                                            String titleDesc = bean.getData().get(Integer.parseInt(psotion)).getChild().get(j).getChild().get(k).getVideo_title();
                                                if (delVideoIdList.get(i).equals(videoIdDesc)) {
                                                    String pathDesc = MultiUtils.createDownloadPath() +titleDesc+ bean.getData().get(Integer.parseInt(psotion)).getChild().get(j).getChild().get(k).getFormat();
                                                    try {
                                                        File downloadFile = new File(pathDesc);
                                                        if(downloadFile.exists()){
                                                            downloadFile.delete();
                                                        }
                                                    } catch (Exception e) {
                                                        Log.e("TestFile", "Error on write File:" + e);
                                                    }
                                                    bean.getData().get(Integer.parseInt(psotion)).getChild().get(j).getChild().remove(k);
                                                }
                                        }
                                        // A section left with no videos is removed from the
                                        // course.
                                        if (bean.getData().get(Integer.parseInt(psotion)).getChild().get(j).getChild().size() == 0) {
                                            bean.getData().get(Integer.parseInt(psotion)).getChild().remove(j);
                                        }
                                    }
                                }
                            }
                            if (bean.getData().size() > 0) {
                                if (bean.getData().get(Integer.parseInt(psotion)).getChild().size() > 0) {
                                    // The new count is the count before deleting minus the number
                                    // chosen, e.g. 5 videos with 2 chosen gives "3"; it is written
                                    // only while the course still has sections.
                                    bean.getData().get(Integer.parseInt(psotion)).setVideo_num((list.size() - delVideoIdList.size()) + "");
                                }
                            }
                            if (bean.getData().size() > 0) {
                                // With its last section gone the course entry is dropped, the list
                                // saved and the screen closed.
                                if (bean.getData().get(Integer.parseInt(psotion)).getChild().size() == 0) {
                                    bean.getData().remove(Integer.parseInt(psotion));
                                    PrettyBoy.remove(MyDownlodeInfoActivity.this, "response");
                                    PrettyBoy.saveString(MyDownlodeInfoActivity.this, "response", new Gson().toJson(bean));
                                    finish();
                                } else {
                                    // Otherwise the list is saved, manage mode is left, and
                                    // initData reloads the rows from the saved cache.
                                    PrettyBoy.remove(MyDownlodeInfoActivity.this, "response");
                                    PrettyBoy.saveString(MyDownlodeInfoActivity.this, "response", new Gson().toJson(bean));
                                    type = 0;
                                    tvRightText.setText("管理");
                                    llBottom.setVisibility(View.GONE);
                                    delVideoIdList.clear();
                                    initData(psotion);
                                }
                            } else {
                                PrettyBoy.remove(MyDownlodeInfoActivity.this, "response");
                                PrettyBoy.saveString(MyDownlodeInfoActivity.this, "response", new Gson().toJson(bean));
                                finish();
                            }
                        } else {
                            // Nothing chosen: manage mode is reset and a toast asks the user to
                            // pick videos.
                            tvRightText.setText("管理");
                            tvSelect.setText("全选");
                            llBottom.setVisibility(View.GONE);
                            delVideoIdList.clear();
                            type = 0;
                            // Passes 1, the same value the header button passes when leaving
                            // manage mode.
                            myExpandableAdapter.getData(1, 0);
                            PrettyBoy.showShortToastCenter(MyDownlodeInfoActivity.this, "请选择要删除的视频");
                            myExpandableAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case R.id.ll_back_btn:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SelectCkeckBean bean) {
        selectType = bean.getType();
        selectNum = bean.getSelectNum();
        // Type 0 means the reported selection covers everything, so the button shows its
        // deselect-all label and delete takes the whole-course path.
        if (selectType == 0) {
            btnSelectType = 1;
            tvSelect.setText("取消全选");
        } else {
            btnSelectType = 0;
            tvSelect.setText("全选");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteDownlodeVideoBean bean) {
        // Replaces the chosen ids rather than adding to them, so the last event wins.
        delVideoIdList.clear();
        for (int i = 0; i < bean.getDelVideoIdList().size(); i++) {
            delVideoIdList.add(bean.getDelVideoIdList().get(i));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DownlodeInfoSizeBean bean) {
        // Keeps the latest operators and error code, then refreshes the rows with them.
        downloadingInfos = bean.getDownloadingInfos();
        errorCode = bean.getErrorCode();
        changeData(psotion, downloadingInfos, errorCode);
    }

    /**
     * Re-reads the course sections from the cache, then passes them to the adapter along with the
     * live download operators and the error code. It does nothing while desc is 0 or once the
     * screen is closing, when its course may already be gone from the cache. The re-read rows are
     * unchecked, so any selection is dropped with them.
     */
    private void changeData(String psotion, List<DownloadOperator> downloadingInfos, int errorCode) {
        String responses;
        VideoDownlodeSanJiBean bean;
        if(desc==1 && !isFinishing()){
            if (psotion != null) {
                responses = PrettyBoy.getString(MyDownlodeInfoActivity.this, "response", null);
                bean = new Gson().fromJson(responses, VideoDownlodeSanJiBean.class);
                if (bean.getData().size() > 0) {
                    if (bean.getData().get(Integer.parseInt(psotion)).getChild().size() > 0) {
                        titleList.clear();
                        for (int j = 0; j < bean.getData().get(Integer.parseInt(psotion)).getChild().size(); j++) {
                            titleList.add(bean.getData().get(Integer.parseInt(psotion)).getChild().get(j));
                        }
                        btnSelectType = 0;
                        tvSelect.setText("全选");
                        delVideoIdList.clear();
                    }
                }
            }
            // Also runs when psotion is null or the course has no sections, then with titleList as
            // it was.
            myExpandableAdapter.getDownLodeData(titleList, downloadingInfos, errorCode);
            myExpandableAdapter.notifyDataSetChanged();
        }
    }
}
