/*
 * Backs a two-level expandable list of downloaded course videos: groups are chapter entries from
 * groupitem_name, and children are their videos, each row showing its download state from a string
 * status code. The owning screen supplies rows, SDK download operators and one shared error code
 * through getDownLodeData, and edit mode plus the selection count through getData. getChildView
 * reads these to pick each row's text and tap action, which opens playback, resumes or pauses the
 * SDK download, or restarts a download through DownloadService. Checkbox taps keep delVideoIdList
 * and selectNum in step with each item's ifcheck flag and report both over EventBus.
 */
package com.belrobex.belrobex.view.me;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.download.DownloadOperator;
import com.bokecc.sdk.mobile.download.VodDownloadManager;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.DeleteDownlodeVideoBean;
import com.belrobex.belrobex.model.SelectCkeckBean;
import com.belrobex.belrobex.model.kecheng.VideoDownlodeSanJiBean;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;
import com.belrobex.belrobex.utils.CustomClickListener;
import com.belrobex.belrobex.utils.MultiUtils;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.downlode.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

public class MyDownlodeInfoAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * Rows to show, replaced by getDownLodeData; every listener reads it at tap time through its
     * captured positions, so a replaced list changes which item a tap acts on.
     */
    List<VideoDownlodeSanJiBean.DataBean.ChildBeanX> groupitem_name;
    Timer timer;
    /**
     * SDK download operators, matched to rows by video id when resuming, pausing or clearing a
     * download; it is null until getDownLodeData is called, and each use checks for that.
     */
    List<DownloadOperator> downloadingInfos;
    /**
     * One code for the whole list: for a status 300 row whose file is incomplete, 0 lets the row
     * resume, while any other value shows the delete-and-redownload message on every such row.
     */
    int errorCode;
    /**
     * Passed to the playback screen as the zuke_id extra.
     */
    String id;
    /**
     * Ids of rows bound since the last getData call; its size is the total that a full selection
     * is measured against.
     */
    List<String> videoIdList = new ArrayList<>();
    /**
     * desc picks checkbox visibility in getChildView (0 shown, 1 hidden). selectNum counts checked
     * rows; it is set from outside through getData, then moved by checkbox taps.
     */
    int desc = 1, selectNum = 0;

    /**
     * Ids of checked rows, kept in step with each item's ifcheck flag on bind and on tap, and
     * posted whole after each tap.
     */
    List<String> delVideoIdList = new ArrayList<>();
    // Videos whose download this adapter has already restarted.
    List<String> restartedVideoIds = new ArrayList<>();


    /**
     * Starts with desc 1 (checkboxes hidden), no operators and errorCode 0 until getDownLodeData
     * supplies them.
     */
    public MyDownlodeInfoAdapter(Context context, List<VideoDownlodeSanJiBean.DataBean.ChildBeanX> groupitem_name, String id, Timer timer) {
        this.context = context;
        this.groupitem_name = groupitem_name;
        this.timer = timer;
        this.id = id;


    }

    /**
     * Sets edit mode and the current selection count, and empties videoIdList, which rebinding
     * then fills again; the full-selection check therefore counts only rows bound after this call.
     */
    public void getData(int desc, int selectNum) {
        this.desc = desc;
        this.selectNum = selectNum;
        videoIdList.clear();
    }

    /**
     * Swaps in new rows, operators and error code; it does not redraw the list itself, so rows
     * change only when the list is next bound.
     */
    public void getDownLodeData(List<VideoDownlodeSanJiBean.DataBean.ChildBeanX> groupitem_name, List<DownloadOperator> downloadingInfos, int errorCode) {
        this.groupitem_name = groupitem_name;
        this.downloadingInfos = downloadingInfos;
        this.errorCode = errorCode;
    }


    //返回一级列表的个数
    @Override
    public int getGroupCount() {
        return groupitem_name.size();
    }

    //返回每个二级列表的个数
    @Override
    public int getChildrenCount(int i) {
        // Every group needs a non-null child list, since getChild and getChildView index it the
        // same way.
        return groupitem_name.get(i).getChild().size();
    }

    //返回一级列表单个item（一级目录）所代表的对象
    @Override
    public Object getGroup(int i) {
        return groupitem_name.get(i);
    }

    //返回二级列表中单个item所代表的对象
    @Override
    public Object getChild(int i, int i1) {
        return groupitem_name.get(i).getChild().get(i1);
    }

    //返回一级列表的id
    @Override
    public long getGroupId(int i) {
        // Ids are positions, so they stay stable only while the order of the list is unchanged.
        return i;
    }

    //返回二级列表中的id
    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    //列表的id保持稳定
    @Override
    public boolean hasStableIds() {
        return true;
    }

    //创建或者重用一级目录
    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        // Inflates a header only when no recycled view is offered; otherwise it reuses the holder
        // kept in the view's tag, then sets the chapter title.
        Groupitem groupitem = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.group_downlode_info, viewGroup, false);

            groupitem = new Groupitem();
            groupitem.tvZhangJie = view.findViewById(R.id.tv_title);
            //将缓存对象保存到View对象中
            view.setTag(groupitem);

        } else {
            //从View中获取之前保存的对象
            groupitem = (Groupitem) view.getTag();
        }
//        设置文本内容
        groupitem.tvZhangJie.setText(groupitem_name.get(groupPosition).getSubject_title());

        return view;
    }

    //创建或者重用二级目录
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        // Rows are recycled, so each branch below sets the text, visibility and tap listener it
        // needs, including null listeners, to stop an earlier row's action from carrying over.
        chilItem item;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.childe_downlode_info, viewGroup, false);
            item = new chilItem();
            item.tvName = view.findViewById(R.id.tv_name);
            item.ll_layout = view.findViewById(R.id.ll_layout);
            item.tv_downloding = view.findViewById(R.id.tv_downloding);
            item.tv_downlode_desc = view.findViewById(R.id.tv_downlode_desc);
            item.ll_check_btn = view.findViewById(R.id.ll_check_btn);
            item.iv_check = view.findViewById(R.id.iv_check);
            view.setTag(item);
        } else {
            item = (chilItem) view.getTag();
        }
//        设置文本内容
        item.tvName.setText(groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_title());

        // A row shows its download state only when both total size and status are non-empty; if
        // either is empty, the row goes to the restart branch below. The handled codes are 100
        // waiting, 400 complete, 300 stopped and 200 downloading.
        if (!groupitem_name.get(groupPosition).getChild().get(childPosition).getTotal_size().equals("") &&
                !groupitem_name.get(groupPosition).getChild().get(childPosition).getDownload_status().equals("")) {

            // Waiting: no size line and no tap action.
            if (groupitem_name.get(groupPosition).getChild().get(childPosition).getDownload_status().equals("100")) {
                item.tv_downloding.setVisibility(View.GONE);
                item.tv_downlode_desc.setText("待下载");
                item.ll_layout.setOnClickListener(null);
            } else if (groupitem_name.get(groupPosition).getChild().get(childPosition).getDownload_status().equals("400")) {
                item.tv_downloding.setVisibility(View.VISIBLE);
                // A stored size of "0.00 B" carries no real total, so the size is measured from
                // the local file at download path + title + format instead; if that throws, the
                // trace is printed and the size text stays as it was.
                if (!groupitem_name.get(groupPosition).getChild().get(childPosition).getTotal_size().equals("0.00 B")
                        && !groupitem_name.get(groupPosition).getChild().get(childPosition).getTotal_size().equals("0.00 B")) {
                    item.tv_downloding.setText(groupitem_name.
                            get(groupPosition).getChild().get(childPosition).getTotal_size() + "");
                } else {
                    try {
                        File apkFilePath = new File(MultiUtils.createDownloadPath() + groupitem_name.
                                get(groupPosition).getChild().get(childPosition).getVideo_title() +
                                groupitem_name.
                                        get(groupPosition).getChild().get(childPosition).getFormat());
                        item.tv_downloding.setText(Formatter.formatFileSize(context, PrettyBoy.getFileSize(apkFilePath)) + "");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                item.tv_downlode_desc.setText("下载完成");
                // A tap opens KeChengInfoActivity with the video id, title, format and zuke_id as
                // extras.
                item.ll_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Intent intent1 = new Intent(context, KeChengInfoActivity.class);
                        intent1.putExtra("playdownlodevideoId", groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_id());
                        intent1.putExtra("playvideotitle", groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_title());
                        intent1.putExtra("format", groupitem_name.get(groupPosition).getChild().get(childPosition).getFormat());
                        intent1.putExtra("zuke_id", id);
                        context.startActivity(intent1);
                    }
                });
            } else if (groupitem_name.get(groupPosition).getChild().get(childPosition).getDownload_status().equals("300")) {
                item.tv_downloding.setVisibility(View.VISIBLE);
                try {
                    File apkFilePath = new File(MultiUtils.createDownloadPath() + groupitem_name.
                            get(groupPosition).getChild().get(childPosition).getVideo_title() + groupitem_name.
                            get(groupPosition).getChild().get(childPosition).getFormat());

                    // Status 300 counts as finished when the local file's formatted size equals
                    // the stored total size text for text. For example, a total of "12.5 MB"
                    // matches only if Formatter prints the file size as "12.5 MB"; any difference
                    // in formatting keeps the row unfinished.
                    if (Formatter.formatFileSize(context, PrettyBoy.getFileSize(apkFilePath)).equals
                            (groupitem_name.
                                    get(groupPosition).getChild().get(childPosition).getTotal_size())) {
                        item.tv_downloding.setText(Formatter.formatFileSize(context, PrettyBoy.getFileSize(apkFilePath)));

                        item.tv_downlode_desc.setText("下载完成");
                        // CustomClickListener splits taps into single and fast clicks; only a
                        // single click opens playback, and a fast click does nothing.
                        item.ll_layout.setOnClickListener(new CustomClickListener() {
                            @Override
                            protected void onSingleClick() {


                                Intent intent1 = new Intent(context, KeChengInfoActivity.class);
                                intent1.putExtra("playdownlodevideoId", groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_id());
                                intent1.putExtra("playvideotitle", groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_title());
                                intent1.putExtra("format", groupitem_name.get(groupPosition).getChild().get(childPosition).getFormat());
                                intent1.putExtra("zuke_id", id);
                                context.startActivity(intent1);


                            }

                            @Override
                            protected void onFastClick() {

                            }
                        });


                    } else {
                        // Shows progress as complete/total, for example "3.2 MB/12.5 MB".
                        item.tv_downloding.setText(groupitem_name.get(groupPosition).getChild().get(childPosition).getComplete_size() + "/" + groupitem_name.get(groupPosition).getChild().get(childPosition).getTotal_size());
                        if (errorCode == 0) {
                            item.tv_downlode_desc.setText("下载暂停");
                            item.ll_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Resuming needs a network; without one, only a toast is
                                    // shown. When operators are present, the text switches to
                                    // downloading before the loop, and then each operator with
                                    // this video id and SDK status 300 is resumed.
                                    if (!PrettyBoy.isNetworkAvailabla(context)) { //检查网络
                                        PrettyBoy.showShortToastCenter(context, "请连接网络");
                                    } else {
                                        if (downloadingInfos != null && downloadingInfos.size() > 0) {
                                            item.tv_downlode_desc.setText("下载中");
                                            for (int i = 0; i < downloadingInfos.size(); i++) {
                                                if (groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_id().equals(downloadingInfos.get(i).getVodDownloadBean().getVideoId()) &&
                                                        downloadingInfos.get(i).getVodDownloadBean().getStatus() == 300) {
                                                    VodDownloadManager.getInstance().resumeDownload(downloadingInfos.get(i));
                                                }
                                            }
                                        }

                                    }
                                }
                            });

                        } else {
                            // A nonzero errorCode leaves the row with no tap action, so the user
                            // can only delete it.
                            item.tv_downlode_desc.setText("下载出错，请删除重新下载");
                            item.ll_layout.setOnClickListener(null);
                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (groupitem_name.get(groupPosition).getChild().get(childPosition).getDownload_status().equals("200")) {
                // With no network, the size is shown, taps do nothing and the description reports
                // the pause.
                if (!PrettyBoy.isNetworkAvailabla(context)) {
                    item.tv_downloding.setVisibility(View.VISIBLE);
                    item.tv_downloding.setText(groupitem_name.get(groupPosition).getChild().get(childPosition).getComplete_size() + "/" + groupitem_name.get(groupPosition).getChild().get(childPosition).getTotal_size());
                    item.ll_layout.setOnClickListener(null);
                    item.tv_downlode_desc.setText("网络出错,下载暂停");
                } else {
                    item.tv_downloding.setVisibility(View.VISIBLE);
                    item.tv_downloding.setText(groupitem_name.get(groupPosition).getChild().get(childPosition).getComplete_size() + "/" + groupitem_name.get(groupPosition).getChild().get(childPosition).getTotal_size());

                    item.tv_downlode_desc.setText("下载中");
                    item.ll_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Pausing skips the network check and pauses every operator with this
                            // video id, whatever its status; the text changes to paused only when
                            // operators exist.
                            if (downloadingInfos != null && downloadingInfos.size() > 0) {
                                item.tv_downlode_desc.setText("下载暂停");
                                for (int i = 0; i < downloadingInfos.size(); i++) {
                                    if (groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_id().equals(downloadingInfos.get(i).getVodDownloadBean().getVideoId())) {
                                        VodDownloadManager.getInstance().pauseDownload(downloadingInfos.get(i));

                                    }
                                }
                            }
                        }
                    });
                }

            }

        } else if (!restartedVideoIds.contains(groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_id())) {
            // Reached when the total size or the status is empty. Any file at the download path is
            // deleted, matching SDK download records are removed, and DownloadService is started
            // with this video's id and title left in PrettyBoy statics. This runs inside
            // getChildView, so it is done once per video, not again each time the row is bound.
            restartedVideoIds.add(groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_id());
            // Same path the size checks use: download folder + video title + format.
            String filePath = MultiUtils.createDownloadPath() + groupitem_name.
                    get(groupPosition).getChild().get(childPosition).getVideo_title() +
                    groupitem_name.
                            get(groupPosition).getChild().get(childPosition).getFormat();
            // A failed delete is only logged, and the restart still goes on.
            try {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                Log.e("TestFile", "Error on write File:" + e);
            }
            // Every operator with this video id is dropped from the SDK's download records before
            // the service is started.
            if (downloadingInfos != null && downloadingInfos.size() > 0) {
                for (int i = 0; i < downloadingInfos.size(); i++) {
                    if (downloadingInfos.get(i).getVodDownloadBean().getVideoId().equals((groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_id()))) {
                        VodDownloadManager.getInstance().deleteDownloadInfo(downloadingInfos.get(i));
                    }
                }
            }

            PrettyBoy.downlodeVideoId = groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_id();
            PrettyBoy.dowloadTitle = groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_title();
            Intent intent = new Intent(context, DownloadService.class);
            context.startService(intent);
        }

        // Each bound id is added once and getData clears the list. Each checkbox tap compares its
        // size with selectNum.
        if (!videoIdList.contains(groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_id())) {
            videoIdList.add(groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_id());
        }
        // Binding syncs delVideoIdList with the item's ifcheck flag, adding the id once when
        // checked and removing it when not, so the list matches the flags even for rows never
        // tapped.
        if (groupitem_name.get(groupPosition).getChild().get(childPosition).isIfcheck()) {
            item.iv_check.setImageResource(R.mipmap.check_yes_downlode);
            if (!delVideoIdList.contains(groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_id())) {
                delVideoIdList.add(groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_id());
            }
        } else {
            delVideoIdList.remove(groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_id());
            item.iv_check.setImageResource(R.mipmap.check_no_downlode);
        }

        // desc 0 shows the checkbox. desc 1 hides it but keeps its space because it uses
        // INVISIBLE.
        if (desc == 0) {
            item.ll_check_btn.setVisibility(View.VISIBLE);
        } else if (desc == 1) {
            item.ll_check_btn.setVisibility(View.INVISIBLE);
        }

        chilItem finalItem = item;
        // A tap flips ifcheck, updates delVideoIdList and selectNum, and posts the new delete
        // list. It then posts SelectCkeckBean with 0 when selectNum equals the size of
        // videoIdList, and 1 otherwise. Example: with four rows bound and selectNum 3, tapping an
        // unchecked row gives 4 and posts (0, 4); tapping a checked one instead gives 2 and posts
        // (1, 2).
        item.ll_check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (groupitem_name.get(groupPosition).getChild().get(childPosition).isIfcheck()) {
                    // Drops this id from the delete list before the list is posted.
                    for (int i = 0; i < delVideoIdList.size(); i++) {
                        if (delVideoIdList.get(i).equals(groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_id())) {
                            delVideoIdList.remove(i);
                        }
                    }
                    EventBus.getDefault().post(new DeleteDownlodeVideoBean(delVideoIdList));
                    groupitem_name.get(groupPosition).getChild().get(childPosition).setIfcheck(false);
                    finalItem.iv_check.setImageResource(R.mipmap.check_no_downlode);
                    selectNum--;

                    if (videoIdList.size() == selectNum) {
                        EventBus.getDefault().post(new SelectCkeckBean(0, selectNum));
                    } else {
                        EventBus.getDefault().post(new SelectCkeckBean(1, selectNum));

                    }


                } else {
                    // The id is added without a duplicate check here; the bind step above adds it
                    // only when it is absent.
                    delVideoIdList.add(groupitem_name.get(groupPosition).getChild().get(childPosition).getVideo_id());
                    EventBus.getDefault().post(new DeleteDownlodeVideoBean(delVideoIdList));
                    groupitem_name.get(groupPosition).getChild().get(childPosition).setIfcheck(true);
                    finalItem.iv_check.setImageResource(R.mipmap.check_yes_downlode);
                    selectNum++;
                    if (videoIdList.size() == selectNum) {
                        EventBus.getDefault().post(new SelectCkeckBean(0, selectNum));
                    } else {
                        EventBus.getDefault().post(new SelectCkeckBean(1, selectNum));

                    }


                }


            }
        });
        return view;
    }

    //二级列表的子项是否可选中
    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children report selectable so the list delivers child click events.
        return true;
    }


    /**
     * View holder kept in a group header's tag, so reuse skips the findViewById lookup.
     */
    class Groupitem {
        TextView tvZhangJie;
    }

    ;

    /**
     * View holder kept in a video row's tag: title, tappable body, size or progress text, status
     * text, and the checkbox area with its image.
     */
    class chilItem {
        TextView tvName;
        LinearLayout ll_layout;
        ImageView iv_check;
        TextView tv_downloding;
        TextView tv_downlode_desc;
        LinearLayout ll_check_btn;
    }

    ;

}
