/*
 * Drives an ExpandableListView from two parallel lists: groups come from groupitem_name, and the
 * rows of group g come from entry g of chilitem_name, so both lists must keep the same order and
 * chilitem_name needs an entry for every group. getGroupView draws a name and an expand/collapse
 * icon. getChildView picks each row's label, time text, icon, colours and click action from isPay,
 * the row's type, its course_type and its live status. The highlighted row is tracked only through
 * the id in selectId: clicks and changeText set it and call notifyDataSetChanged, so every visible
 * row is rebound and the highlight moves. Click handlers hand off to KeChengInfoActivity.instance
 * and KeChengMuLuFragment.instane, and saveXueXiJinDu posts a progress record through OkHttpUtils
 * before a live login.
 */
package com.belrobex.belrobex.view.kecheng;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengMuLuBean;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.fragment.kecheng.KeChengMuLuFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate row layouts and as the context for the PrettyBoy preference, token and toast
     * calls.
     */
    Context context;
    /**
     * One entry per group. getGroupView reads the name by position, and the recorded-row click
     * also passes the group's name and id on to play.
     */
    List<KeChengMuLuBean.DataBean.ContentsBean> groupitem_name;
    /**
     * Child rows for each group, indexed in parallel with groupitem_name: getChildrenCount(g) is
     * the size of entry g.
     */
    List<List<KeChengMuLuBean.DataBean.ContentsBean.CourseListBean>> chilitem_name;
    int groupSelect = -1;
    /**
     * Fixed marker value 1. getChildView copies it into typeDesc whenever it draws a row in the
     * unselected grey style.
     */
    int descType = 1;
    /**
     * Scratch flag that is shared across binds. getChildView compares it with descType in its last
     * colouring pass to tell rows drawn grey from rows left highlighted.
     */
    int typeDesc = -1;
    /**
     * 1 marks a bought course, as the 已购买 comments below show. With any other value, every row
     * whose type is not "1" takes the locked path.
     */
    int isPay;
    /**
     * Sent as the zuke_id form field by saveXueXiJinDu.
     */
    String keChengId;
    String erJiTitle = "";

    /**
     * Keeps references to the caller's lists, so changes the caller makes to them show up after
     * notifyDataSetChanged. selectId sets the row highlighted at first; null or empty leaves group
     * 0, child 0 highlighted.
     */
    public MyExpandableAdapter(Context context, List<KeChengMuLuBean.DataBean.ContentsBean> groupitem_name, List<List<KeChengMuLuBean.DataBean.ContentsBean.CourseListBean>> chilitem_name, int isPay, String keChengId, String selectId) {
        super();
        this.context = context;
        this.groupitem_name = groupitem_name;
        this.chilitem_name = chilitem_name;
        this.isPay = isPay;
        this.keChengId = keChengId;
        this.selectId = selectId;
        // Each construction overwrites the static field, so it always refers to the adapter built
        // last.
        MyExpandableAdapter.instance = this;
    }

    /**
     * Static handle on the most recently constructed adapter, assigned in the constructor.
     */
    public static MyExpandableAdapter instance;

    /**
     * The count comes only from groupitem_name. chilitem_name must have at least this many
     * entries, or getChildrenCount throws IndexOutOfBoundsException for the later groups.
     */
    @Override
    public int getGroupCount() {
        //返回一级列表的个数
        return groupitem_name.size();
    }

    /**
     * The ids returned by getGroupId and getChildId below are plain positions.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * For example, if group 1 holds three CourseListBean rows, this returns 3. An empty inner list
     * gives 0, so the group expands to nothing.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        //返回每个二级列表的个数
        return chilitem_name.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        //返回一级列表的内容
        return groupitem_name.get(groupPosition);
    }

    /**
     * Returns the CourseListBean itself, not a copy.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return chilitem_name.get(groupPosition).get(childPosition);  //返回二级列表的内容
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids restart at 0 in each group; the first row of group 0 and the first row of group 2
     * both get id 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Every row reports itself clickable. The actual click handlers are attached to llClickBtn
     * inside getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Group rows only show text and one icon. All per-row state is reapplied on every call,
     * because the ListView hands back recycled views.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupLayout gr_ll;
        // A fresh layout is inflated and its views are looked up once. A recycled view already
        // carries its GroupLayout in its tag, which saves findViewById on later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_layout, parent, false);
            gr_ll = new GroupLayout();
            gr_ll.tvZhangJie = convertView.findViewById(R.id.tv_zhang_jie);
            gr_ll.ivShouQi = convertView.findViewById(R.id.iv_shou_qi);
            gr_ll.ivZhanKai = convertView.findViewById(R.id.iv_zhan_kai);
            gr_ll.rlNoData = convertView.findViewById(R.id.rl_no_data);
            convertView.setTag(gr_ll);
        } else {
            gr_ll = (GroupLayout) convertView.getTag();
        }
        gr_ll.tvZhangJie.setText(groupitem_name.get(groupPosition).getName());
        // The icon is set in both branches because a recycled view may still show the other state.
        if (isExpanded) {
            gr_ll.ivShouQi.setImageResource(R.mipmap.new_zhan_kai);
        } else {
            gr_ll.ivShouQi.setImageResource(R.mipmap.new_shou_qi);
        }
        return convertView;
    }

    //子选项的布局
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Binds one row in three passes: a first colouring from the position and selectId; then
        // text, icon and click handler chosen by isPay, type, course_type and live status; then a
        // final colouring from selectId and typeDesc that overrides the first. #4c67f6 marks the
        // highlighted row; #999999 for time and label with #333333 for title and line marks the
        // others. The holder is final because the click listeners recolour this same row.
        final ChilLayout ch_ll;

        // Holder pattern as in getGroupView. Because views are reused, each branch below must set
        // every attribute it relies on, or the previous row's state shows through.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_layout, parent, false);
            ch_ll = new ChilLayout();
            ch_ll.tvTitle = convertView.findViewById(R.id.tv_title);
            ch_ll.view_line = convertView.findViewById(R.id.view_line);
            ch_ll.tv_desc = convertView.findViewById(R.id.tv_desc);
            ch_ll.tvTimeZhiBo = convertView.findViewById(R.id.tv_time_zhi_bo);
            ch_ll.ivBoFangZhiBo = convertView.findViewById(R.id.iv_bo_fang_zhi_bo);
            ch_ll.iv_course_finish_icon = convertView.findViewById(R.id.iv_course_finish_icon);
            ch_ll.llClickBtn = convertView.findViewById(R.id.ll_click_btn);
            ch_ll.ll_select_btn = convertView.findViewById(R.id.ll_select_btn);
            convertView.setTag(ch_ll);
        } else {
            ch_ll = (ChilLayout) convertView.getTag();
        }
        // Rows of type "1" get the new_info_shi_ting icon throughout and, by the check further
        // down, skip the locked path even when isPay is not 1.
        final String courseType = chilitem_name.get(groupPosition).get(childPosition).getType();
        typeDesc = -1;
        if (chilitem_name.get(groupPosition).size() > 0) {
            // Group 0, child 0 is the default choice: with a null or empty selectId it is drawn
            // highlighted. Otherwise it is highlighted only when its id equals selectId.
            if (groupPosition == 0 && childPosition == 0) {
                if (selectId != null && !selectId.equals("")) {
                    if (selectId.equals(chilitem_name.get(0).get(0).getId())) {
                        if (courseType.equals("1")) {
                            ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_info_shi_ting);
                        } else if (isPay == 1) {
                            ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_yes);
                        }
                        ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#4c67f6"));
                        ch_ll.tv_desc.setTextColor(Color.parseColor("#4c67f6"));
                        ch_ll.tvTitle.setTextColor(Color.parseColor("#4c67f6"));
                        ch_ll.view_line.setBackgroundColor(Color.parseColor("#4c67f6"));
                    } else {
                        typeDesc = descType;
                        if (courseType.equals("1")) {
                            ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_info_shi_ting);
                        } else if (isPay == 1) {
                            ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_no);
                        }
                        ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#999999"));
                        ch_ll.tv_desc.setTextColor(Color.parseColor("#999999"));
                        ch_ll.tvTitle.setTextColor(Color.parseColor("#333333"));
                        ch_ll.view_line.setBackgroundColor(Color.parseColor("#333333"));
                    }
                } else {
                    if (courseType.equals("1")) {
                        ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_info_shi_ting);
                    } else if (isPay == 1) {
                        ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_yes);
                    }
                    ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#4c67f6"));
                    ch_ll.tv_desc.setTextColor(Color.parseColor("#4c67f6"));
                    ch_ll.tvTitle.setTextColor(Color.parseColor("#4c67f6"));
                    ch_ll.view_line.setBackgroundColor(Color.parseColor("#4c67f6"));
                }
            } else {
                // Any other row is highlighted only when its id equals selectId. With a null or
                // empty selectId it takes the grey branch and sets typeDesc. For example, with
                // selectId null, group 1, child 2 ends grey after the last pass, while group 0,
                // child 0 keeps typeDesc at -1 and ends highlighted.
                if (selectId != null && !selectId.equals("")) {
                    if (selectId.equals(chilitem_name.get(groupPosition).get(childPosition).getId())) {
                        if (courseType.equals("1")) {
                            ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_info_shi_ting);
                        } else if (isPay == 1) {
                            ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_yes);
                        }
                        ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#4c67f6"));
                        ch_ll.tv_desc.setTextColor(Color.parseColor("#4c67f6"));
                        ch_ll.tvTitle.setTextColor(Color.parseColor("#4c67f6"));
                        ch_ll.view_line.setBackgroundColor(Color.parseColor("#4c67f6"));
                    } else {
                        typeDesc = descType;
                        if (courseType.equals("1")) {
                            ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_info_shi_ting);
                        } else if (isPay == 1) {
                            ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_no);
                        }
                        ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#999999"));
                        ch_ll.tv_desc.setTextColor(Color.parseColor("#999999"));
                        ch_ll.tvTitle.setTextColor(Color.parseColor("#333333"));
                        ch_ll.view_line.setBackgroundColor(Color.parseColor("#333333"));
                    }
                } else {
                    typeDesc = descType;
                    if (courseType.equals("1")) {
                        ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_info_shi_ting);
                    } else if (isPay == 1) {
                        ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_no);
                    }
                    ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#999999"));
                    ch_ll.tv_desc.setTextColor(Color.parseColor("#999999"));
                    ch_ll.tvTitle.setTextColor(Color.parseColor("#333333"));
                    ch_ll.view_line.setBackgroundColor(Color.parseColor("#333333"));
                }
            }
            // getLive() is dereferenced here for every row, before any check on course_type, so
            // each CourseListBean must carry a non-null live object.
            final String roomId = chilitem_name.get(groupPosition).get(childPosition).getLive().getRoom_id();
            final String title = chilitem_name.get(groupPosition).get(childPosition).getName();
            final String videoId = chilitem_name.get(groupPosition).get(childPosition).getEncryptionid();
            final String recordId = chilitem_name.get(groupPosition).get(childPosition).getLive().getRecord_id();
            final String courseTypePo = chilitem_name.get(groupPosition).get(childPosition).getCourse_type();
            String liveId = chilitem_name.get(groupPosition).get(childPosition).getLive().getLive_id();
            // Hidden up front because a recycled row may still show the finished icon. Only the
            // bought/trial recorded and replay branches turn it back on.
            ch_ll.iv_course_finish_icon.setVisibility(View.GONE);
            // Locked path, taken when the course is not bought and the row type is not "1". Each
            // branch gives the row the new_suo_zi_icon image and a click that only calls
            // popTiShiWindow: no playback and no change of selection.
            if (isPay != 1 && !courseType.equals("1")) {
                // Recorded rows show their length in minutes; getTime() "45" becomes "45分钟".
                if (courseTypePo.equals("1")) { //未购买-录播
                    ch_ll.tv_desc.setText("录播");
                    ch_ll.tvTitle.setText(chilitem_name.get(groupPosition).get(childPosition).getName());
                    ch_ll.tvTimeZhiBo.setText(chilitem_name.get(groupPosition).get(childPosition).getTime() + "分钟");
                    ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#999999"));
                    ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_suo_zi_icon);
                    ch_ll.llClickBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            KeChengInfoActivity.instance.popTiShiWindow();
                        }
                    });
                } else if (courseTypePo.equals("2") && liveId != null) { //未购买-直播
                    if (chilitem_name.get(groupPosition).get(childPosition).getLive().getLive_status().equals("1")) { //未开始
                        ch_ll.tvTitle.setText(chilitem_name.get(groupPosition).get(childPosition).getName());
                        ch_ll.tv_desc.setText("直播");
                        ch_ll.tvTimeZhiBo.setText(chilitem_name.get(groupPosition).get(childPosition).getLive().getStart_time() + "     未开始");
                        ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#999999"));
                        ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_suo_zi_icon);
                        ch_ll.llClickBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                KeChengInfoActivity.instance.popTiShiWindow();
                            }
                        });
                    }
                    if (chilitem_name.get(groupPosition).get(childPosition).getLive().getLive_status().equals("2")) { //正在直播
                        ch_ll.tvTitle.setText(chilitem_name.get(groupPosition).get(childPosition).getName());
                        ch_ll.tv_desc.setText("直播");
                        ch_ll.tvTimeZhiBo.setText("正在直播");
                        ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#29d4a6"));
                        ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_suo_zi_icon);
                        ch_ll.llClickBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                KeChengInfoActivity.instance.popTiShiWindow();
                            }
                        });
                    }
                    if (chilitem_name.get(groupPosition).get(childPosition).getLive().getLive_status().equals("3")) { //已结束
                        ch_ll.tvTitle.setText(chilitem_name.get(groupPosition).get(childPosition).getName());
                        ch_ll.tv_desc.setText("直播");
                        ch_ll.tvTimeZhiBo.setText("已结束");
                        ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#999999"));
                        ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_suo_zi_icon);
                        ch_ll.llClickBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                KeChengInfoActivity.instance.popTiShiWindow();
                            }
                        });
                    }
                    if (chilitem_name.get(groupPosition).get(childPosition).getLive().getLive_status().equals("4")) { //回放
                        ch_ll.tvTitle.setText(chilitem_name.get(groupPosition).get(childPosition).getName());
                        ch_ll.tv_desc.setText("回放");
                        ch_ll.tvTimeZhiBo.setText(chilitem_name.get(groupPosition).get(childPosition).getTime() + "分钟");
                        ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#999999"));
                        ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_suo_zi_icon);
                        ch_ll.llClickBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                KeChengInfoActivity.instance.popTiShiWindow();
                            }
                        });
                    }
                } else {
                    // Fallback for any other course_type, or for course_type "2" with a null live
                    // id. The row is labelled 直播, shows a minutes time and stays locked.
                    ch_ll.tvTitle.setText(chilitem_name.get(groupPosition).get(childPosition).getName());
                    ch_ll.tvTimeZhiBo.setText(chilitem_name.get(groupPosition).get(childPosition).getTime() + "分钟");
                    ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#999999"));
                    ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_suo_zi_icon);
                    ch_ll.tv_desc.setText("直播");
                    ch_ll.llClickBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            KeChengInfoActivity.instance.popTiShiWindow();
                        }
                    });
                }
            } else {
                if (courseTypePo.equals("1")) { //已购买或试听-录播
                    // When is_complete is "1", the finished icon is shown next to the recorded
                    // row.
                    if (chilitem_name.get(groupPosition).get(childPosition).getIs_complete().equals("1")) {  //完成课程
                        ch_ll.iv_course_finish_icon.setVisibility(View.VISIBLE);
                    } else {
                        ch_ll.iv_course_finish_icon.setVisibility(View.GONE);
                    }
                    ch_ll.tvTitle.setText(chilitem_name.get(groupPosition).get(childPosition).getName());
                    ch_ll.tvTimeZhiBo.setText(chilitem_name.get(groupPosition).get(childPosition).getTime() + "分钟");
                    ch_ll.tv_desc.setText("录播");
                    // The click points the fragment at this row's id, stores keShiId and pdfUrl
                    // through PrettyBoy, starts play, records history, and calls changeText last,
                    // so the rebind draws this row highlighted.
                    ch_ll.llClickBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            KeChengMuLuFragment.instane.getShiPinId(chilitem_name.get(groupPosition).get(childPosition).getId());
                            PrettyBoy.saveString(context, "keShiId", chilitem_name.get(groupPosition).get(childPosition).getId());
                            PrettyBoy.saveString(context, "pdfUrl", chilitem_name.get(groupPosition).get(childPosition).getPpt_url());
                            // play receives the encrypted id captured as videoId, the row name and
                            // id, the group's name and id, the completion flag and time, and both
                            // positions.
                            KeChengInfoActivity.instance.play(videoId, title, chilitem_name.get(groupPosition).get(childPosition).getId(), groupitem_name.get(groupPosition).getName(), groupitem_name.get(groupPosition).getId(), chilitem_name.get(groupPosition).get(childPosition).getIs_complete(), chilitem_name.get(groupPosition).get(childPosition).getComplete_time(), groupPosition, childPosition);
                            // For recorded rows, empty strings fill the six middle arguments and
                            // the last one is "0". The replay click below passes the live ids and
                            // "2" instead.
                            KeChengInfoActivity.instance.initHistoryPlay(chilitem_name.get(groupPosition).get(childPosition).getId(), "", "", "", "", "", "", "0");
                            changeText(groupPosition, childPosition);
                        }
                    });
                } else if (courseTypePo.equals("2") && liveId != null) { //已购买或试听-直播
                    if (chilitem_name.get(groupPosition).get(childPosition).getLive().getLive_status().equals("1")) { //未开始
                        ch_ll.tvTitle.setText(chilitem_name.get(groupPosition).get(childPosition).getName());
                        ch_ll.tv_desc.setText("直播");
                        ch_ll.tvTimeZhiBo.setText(chilitem_name.get(groupPosition).get(childPosition).getLive().getStart_time() + "     未开始");
                        ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#999999"));
                        // A not-yet-started live row opens popLiveTiShhiWindow with the start time
                        // instead of starting playback.
                        ch_ll.llClickBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                KeChengInfoActivity.instance.yinCang2();
                                KeChengMuLuFragment.instane.getShiPinId(chilitem_name.get(groupPosition).get(childPosition).getId());
                                PrettyBoy.saveString(context, "keShiId", chilitem_name.get(groupPosition).get(childPosition).getId());
                                PrettyBoy.saveString(context, "pdfUrl", chilitem_name.get(groupPosition).get(childPosition).getPpt_url());
                                KeChengInfoActivity.instance.popLiveTiShhiWindow(chilitem_name.get(groupPosition).get(childPosition).getLive().getStart_time());
                                selectId = chilitem_name.get(groupPosition).get(childPosition).getId();
                                // The direct recolour shows at once. notifyDataSetChanged then
                                // rebinds every visible row, and the final pass draws the same
                                // highlight from the new selectId.
                                ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_yes);
                                ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#4c67f6"));
                                ch_ll.tv_desc.setTextColor(Color.parseColor("#4c67f6"));
                                ch_ll.tvTitle.setTextColor(Color.parseColor("#4c67f6"));
                                ch_ll.view_line.setBackgroundColor(Color.parseColor("#4c67f6"));
                                notifyDataSetChanged();
                            }
                        });
                    }
                    // A row that is live now is drawn grey until selected. Its click hands a
                    // non-null room id to saveXueXiJinDu with key "1", which posts progress and
                    // then starts the live login.
                    if (chilitem_name.get(groupPosition).get(childPosition).getLive().getLive_status().equals("2")) { //正在直播
                        ch_ll.tvTitle.setText(chilitem_name.get(groupPosition).get(childPosition).getName());
                        ch_ll.tv_desc.setText("直播");
                        ch_ll.tvTimeZhiBo.setText("正在直播");
                        if (courseType.equals("1")) {
                            ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_info_shi_ting);
                        } else if (isPay == 1) {
                            ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_no);
                        }
                        ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#999999"));
                        ch_ll.tv_desc.setTextColor(Color.parseColor("#999999"));
                        ch_ll.tvTitle.setTextColor(Color.parseColor("#333333"));
                        ch_ll.view_line.setBackgroundColor(Color.parseColor("#333333"));
                        ch_ll.llClickBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                KeChengInfoActivity.instance.yinCang2();
                                KeChengMuLuFragment.instane.getShiPinId(chilitem_name.get(groupPosition).get(childPosition).getId());
                                if (chilitem_name.get(groupPosition).get(childPosition).getLive().getRoom_id() != null) {
                                    saveXueXiJinDu(chilitem_name.get(groupPosition).get(childPosition).getId(), chilitem_name.get(groupPosition).get(childPosition).getLive().getRoom_id(), "1");
                                } else {
                                    // When the room id is null, the 参数错误 toast is shown and no
                                    // progress is posted, but the row is still selected below.
                                    PrettyBoy.showShortToastCenter(context, "参数错误");
                                }
                                selectId = chilitem_name.get(groupPosition).get(childPosition).getId();
                                ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_yes);
                                ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#4c67f6"));
                                ch_ll.tv_desc.setTextColor(Color.parseColor("#4c67f6"));
                                ch_ll.tvTitle.setTextColor(Color.parseColor("#4c67f6"));
                                ch_ll.view_line.setBackgroundColor(Color.parseColor("#4c67f6"));
                                notifyDataSetChanged();
                            }
                        });
                    }
                    // An ended live row only stores keShiId and pdfUrl and shows the 直播已结束 toast
                    // on click; nothing is played.
                    if (chilitem_name.get(groupPosition).get(childPosition).getLive().getLive_status().equals("3")) { //已结束
                        ch_ll.tvTitle.setText(chilitem_name.get(groupPosition).get(childPosition).getName());
                        ch_ll.tv_desc.setText("直播");
                        ch_ll.tvTimeZhiBo.setText("已结束");
                        if (courseType.equals("1")) {
                            ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_info_shi_ting);
                        } else if (isPay == 1) {
                            ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_no);
                        }
                        ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#999999"));
                        ch_ll.tv_desc.setTextColor(Color.parseColor("#999999"));
                        ch_ll.tvTitle.setTextColor(Color.parseColor("#333333"));
                        ch_ll.view_line.setBackgroundColor(Color.parseColor("#333333"));
                        ch_ll.llClickBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                KeChengInfoActivity.instance.yinCang2();
                                KeChengMuLuFragment.instane.getShiPinId(chilitem_name.get(groupPosition).get(childPosition).getId());
                                PrettyBoy.saveString(context, "keShiId", chilitem_name.get(groupPosition).get(childPosition).getId());
                                PrettyBoy.saveString(context, "pdfUrl", chilitem_name.get(groupPosition).get(childPosition).getPpt_url());
                                PrettyBoy.showShortToastCenter(context, "直播已结束");
                                selectId = chilitem_name.get(groupPosition).get(childPosition).getId();
                                ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_yes);
                                ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#4c67f6"));
                                ch_ll.tv_desc.setTextColor(Color.parseColor("#4c67f6"));
                                ch_ll.tvTitle.setTextColor(Color.parseColor("#4c67f6"));
                                ch_ll.view_line.setBackgroundColor(Color.parseColor("#4c67f6"));
                                notifyDataSetChanged();
                            }
                        });
                    }
                    // Replay rows can show the finished icon like recorded ones. Clicking one
                    // records history with the live identifiers.
                    if (chilitem_name.get(groupPosition).get(childPosition).getLive().getLive_status().equals("4")) { //回放
                        ch_ll.tvTitle.setText(chilitem_name.get(groupPosition).get(childPosition).getName());
                        ch_ll.tv_desc.setText("回放");
                        ch_ll.tvTimeZhiBo.setText(chilitem_name.get(groupPosition).get(childPosition).getTime() + "分钟");
                        if (chilitem_name.get(groupPosition).get(childPosition).getIs_complete().equals("1")) {  //完成课程
                            ch_ll.iv_course_finish_icon.setVisibility(View.VISIBLE);
                        } else {
                            ch_ll.iv_course_finish_icon.setVisibility(View.GONE);
                        }
                        if (courseType.equals("1")) {
                            ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_info_shi_ting);
                        } else if (isPay == 1) {
                            ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_no);
                        }
                        ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#999999"));
                        ch_ll.tv_desc.setTextColor(Color.parseColor("#999999"));
                        ch_ll.tvTitle.setTextColor(Color.parseColor("#333333"));
                        ch_ll.view_line.setBackgroundColor(Color.parseColor("#333333"));
                        ch_ll.llClickBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                KeChengInfoActivity.instance.yinCang2();
                                KeChengMuLuFragment.instane.getShiPinId(chilitem_name.get(groupPosition).get(childPosition).getId());
                                // Arguments in order: row id, room id, live id, record id,
                                // completion time, row id again, completion flag, and "2".
                                KeChengInfoActivity.instance.initHistoryPlay(chilitem_name.get(groupPosition).get(childPosition).getId(), chilitem_name.get(groupPosition).get(childPosition).getLive().getRoom_id(), chilitem_name.get(groupPosition).get(childPosition).getLive().getLive_id(), chilitem_name.get(groupPosition).get(childPosition).getLive().getRecord_id(), chilitem_name.get(groupPosition).get(childPosition).getComplete_time(), chilitem_name.get(groupPosition).get(childPosition).getId(), chilitem_name.get(groupPosition).get(childPosition).getIs_complete(), "2");
                                selectId = chilitem_name.get(groupPosition).get(childPosition).getId();
                                ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_yes);
                                ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#4c67f6"));
                                ch_ll.tv_desc.setTextColor(Color.parseColor("#4c67f6"));
                                ch_ll.tvTitle.setTextColor(Color.parseColor("#4c67f6"));
                                ch_ll.view_line.setBackgroundColor(Color.parseColor("#4c67f6"));
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        }
        // Final pass: it resets colours and, where applicable, the icon set earlier. The end state
        // therefore depends only on selectId, typeDesc, courseType and isPay. A row whose id
        // equals selectId is highlighted whichever branch drew it.
        if (selectId != null && selectId.equals(chilitem_name.get(groupPosition).get(childPosition).getId())) {
            // If isPay is not 1 and the type is not "1", no icon is set here, so a locked row
            // keeps its new_suo_zi_icon image in this pass and the next.
            if (courseType.equals("1")) {
                ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_info_shi_ting);
            } else if (isPay == 1) {
                ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_yes);
            }
            ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#4c67f6"));
            ch_ll.tv_desc.setTextColor(Color.parseColor("#4c67f6"));
            ch_ll.tvTitle.setTextColor(Color.parseColor("#4c67f6"));
            ch_ll.view_line.setBackgroundColor(Color.parseColor("#4c67f6"));
        } else {
            // typeDesc is reset to -1 at the start of each bind and set to descType when this row
            // was drawn unselected above, so this branch applies to such rows. With typeDesc still
            // -1, an unselected row falls through to the highlighted branch below.
            if (typeDesc == descType) {
                if (courseType.equals("1")) {
                    ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_info_shi_ting);
                } else if (isPay == 1) {
                    ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_no);
                }
                ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#999999"));
                ch_ll.tv_desc.setTextColor(Color.parseColor("#999999"));
                ch_ll.tvTitle.setTextColor(Color.parseColor("#333333"));
                ch_ll.view_line.setBackgroundColor(Color.parseColor("#333333"));
            } else {
                // Given the branches above, typeDesc is still -1 here only for group 0, child 0
                // when selectId is null or empty, which keeps the first row highlighted by
                // default.
                if (courseType.equals("1")) {
                    ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_info_shi_ting);
                } else if (isPay == 1) {
                    ch_ll.ivBoFangZhiBo.setImageResource(R.mipmap.new_live_yes);
                }
                ch_ll.tvTimeZhiBo.setTextColor(Color.parseColor("#4c67f6"));
                ch_ll.tv_desc.setTextColor(Color.parseColor("#4c67f6"));
                ch_ll.tvTitle.setTextColor(Color.parseColor("#4c67f6"));
                ch_ll.view_line.setBackgroundColor(Color.parseColor("#4c67f6"));
            }
        }
        return convertView;
    }

    /**
     * Posts keChengId as zuke_id and course_erji_id as course_id to sub_study_situation, with a
     * token read from PrettyBoy under "token". For key "1" it then calls doLiveLogin with live_id;
     * the live-now click fills that argument with the room id.
     */
    private void saveXueXiJinDu(String course_erji_id, String live_id, String key) {
        String token = PrettyBoy.getString(context, "token", null);
        Map<String, String> params = new HashMap<>();
        params.put("zuke_id", keChengId);
        params.put("course_id", course_erji_id);
        PostFormBuilder post = OkHttpUtils.post();
        // execute takes a callback and returns without waiting, so doLiveLogin below runs right
        // after the request is queued, whatever the POST's outcome.
        post.url(URL.sub_study_situation)
                .params(params)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new StringCallback() {
                    // Failures are only logged; nothing is retried and the user sees no message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("chen", "保存进度————失败————" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "保存进度————成功————" + response);
                    }
                });

        // Only key "1" triggers the live login; any other key just sends the progress POST.
        if (key.equals("1")) {
            KeChengInfoActivity.instance.doLiveLogin(live_id);
        }
    }

    /**
     * View holder kept in a group view's tag, so getGroupView can skip findViewById on recycled
     * views.
     */
    class GroupLayout {
        TextView tvZhangJie;
        ImageView ivShouQi, ivZhanKai;
        RelativeLayout rlNoData;
    }

    /**
     * Id of the highlighted row. The constructor, changeText and the live-row clicks set it, and
     * getChildView compares it with each row's getId().
     */
    String selectId;

    /**
     * View holder kept in a child view's tag. The click listeners also use it to recolour their
     * own row at once.
     */
    class ChilLayout {
        TextView tvTitle;
        View view_line;
        TextView tvTimeZhiBo, tv_desc;
        ImageView ivBoFangZhiBo, iv_course_finish_icon;
        LinearLayout llClickBtn;
        RelativeLayout ll_select_btn;
    }

    /**
     * Moves the highlight to the row at these positions and rebinds all visible rows;
     * changeText(1, 0), for example, highlights the first row of the second group. Both positions
     * must exist in chilitem_name or get throws IndexOutOfBoundsException.
     */
    public void changeText(int groupPosition, int childPosition) {
        selectId = chilitem_name.get(groupPosition).get(childPosition).getId();
        notifyDataSetChanged();
    }

}
