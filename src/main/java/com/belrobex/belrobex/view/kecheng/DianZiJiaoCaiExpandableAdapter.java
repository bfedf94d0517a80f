/*
 * Binds a two-level list of chapters and their teaching-material entries to an expandable list,
 * and downloads an entry's file on demand. Each group row shows a chapter name and an arrow that
 * reflects its expanded state. Each child row's buttons depend on the upload_ppt mode: in mode "1"
 * the download button fetches and opens the file, while in mode "2" the open button fetches it
 * into the PDF screen. A click follows a fixed order: network check, cancel the old countdown,
 * permission check, delete any old copy, show the loading dialog, start the 15 s countdown, then
 * an asynchronous OkHttp GET. Every row shares one timer and one dialog field, and the saved
 * "path" plus a per-entry name key record what is on disk.
 */
package com.belrobex.belrobex.view.kecheng;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dou361.dialogui.DialogUIUtils;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.DianZiJiaoCaiBean;
import com.belrobex.belrobex.ui.base.MyApplication;
import com.belrobex.belrobex.ui.course.KeJianJiaoShaoActivity;
import com.belrobex.belrobex.ui.course.PDFActivity;
import com.belrobex.belrobex.utils.FileUtil;
import com.belrobex.belrobex.utils.MultiUtils;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.view.fragment.kecheng.DianZiJiaoCaiFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adapter for chapter groups, each holding a list of material entries; group and child data are
 * read straight from the list given to the constructor, so later changes to that list show up on
 * the next redraw.
 */
public class DianZiJiaoCaiExpandableAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * Chapter beans; each one's getList() supplies that group's children, and getChildrenCount
     * assumes the list is non-null.
     */
    List<DianZiJiaoCaiBean.DataBean> groupitem_name;
    /**
     * Must be non-null because getChildView calls equals on it; "1" shows the first icon, and any
     * other value shows the second.
     */
    String Opentype;
    /**
     * Selects the child-row behaviour: "1" means the download button downloads and opens and the
     * open button opens a saved copy, "2" means the open button downloads into the PDF screen. It
     * must be non-null.
     */
    String upload_ppt;
    int type = -1;
    // 倒计时
    CountDownTimer timer = null;
    String keChengId;
    /**
     * One loading dialog shared by all rows; each new download click replaces it, so success,
     * failure and the countdown all dismiss whichever dialog was shown last.
     */
    Dialog dialog;

    /**
     * Stores the list reference as given rather than a copy, so the caller must call
     * notifyDataSetChanged after editing it.
     */
    public DianZiJiaoCaiExpandableAdapter(Context context, List<DianZiJiaoCaiBean.DataBean> groupitem_name, String Opentype, String upload_ppt) {
        this.context = context;
        this.groupitem_name = groupitem_name;
        this.Opentype = Opentype;
        this.upload_ppt = upload_ppt;
    }


    @Override
    public int getGroupCount() {
        return groupitem_name.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if a chapter's child list is null; an empty list gives a chapter with no rows.
        return groupitem_name.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupitem_name.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupitem_name.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are just positions, so they stay fixed only while the list order stays the
        // same.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the child's position within its group, so the same position in two
        // different groups yields the same id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Reuses the recycled view's holder when there is one, and sets the chapter name and arrow on
     * every bind, because a recycled view still shows its previous chapter.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Groupitem groupitem;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_layout, parent, false);
            groupitem = new Groupitem();
            groupitem.tvZhangJie = convertView.findViewById(R.id.tv_zhang_jie);
            groupitem.ivShouQi = convertView.findViewById(R.id.iv_shou_qi);
            groupitem.ivZhanKai = convertView.findViewById(R.id.iv_zhan_kai);
            groupitem.rlNoData = convertView.findViewById(R.id.rl_no_data);
            convertView.setTag(groupitem);
        } else {
            groupitem = (Groupitem) convertView.getTag();
        }
        groupitem.tvZhangJie.setText(groupitem_name.get(groupPosition).getName());
        // Only ivShouQi changes: it shows new_zhan_kai when the group is open and new_shou_qi when
        // it is closed.
        if (isExpanded) {
            groupitem.ivShouQi.setImageResource(R.mipmap.new_zhan_kai);
        } else {
            groupitem.ivShouQi.setImageResource(R.mipmap.new_shou_qi);
        }
        return convertView;
    }

    /**
     * Builds or reuses a child row, then sets the icon, title, status text and click listeners on
     * every bind. The listeners capture this bind's groupPosition and childPosition, so each
     * rebind replaces them with ones for the current entry.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final chilItem childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.jiao_cai_item_layout, parent, false);
            childHolder = new chilItem();
            childHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            childHolder.iv_icon = convertView.findViewById(R.id.iv_icon);
            childHolder.iv_icon_02 = convertView.findViewById(R.id.iv_icon_02);
            childHolder.tv_desc = convertView.findViewById(R.id.tv_desc);
            childHolder.ll_downlode_btn = convertView.findViewById(R.id.ll_downlode_btn);
            childHolder.ll_open_btn = convertView.findViewById(R.id.ll_open_btn);
            convertView.setTag(childHolder);
        } else {
            childHolder = (chilItem) convertView.getTag();
        }

        // Both icons are set on each bind, since a recycled row may still carry the other mode's
        // visibility.
        if (Opentype.equals("1")) {
            childHolder.iv_icon.setVisibility(View.VISIBLE);
            childHolder.iv_icon_02.setVisibility(View.GONE);
        } else {
            childHolder.iv_icon.setVisibility(View.GONE);
            childHolder.iv_icon_02.setVisibility(View.VISIBLE);
        }

        if (upload_ppt.equals("1")) {
            childHolder.tvTitle.setText(groupitem_name.get(groupPosition).getList().get(childPosition).getName());

            // The per-entry record is stored under the entry's name as key, with name + "." + ext
            // as value; "" is the default returned when nothing has been saved.
            String mName = PrettyBoy.getString(context, groupitem_name.get(groupPosition).getList().get(childPosition).getName(), "");
            if (!mName.equals("")) {
                String name_nh = groupitem_name.get(groupPosition).getList().get(childPosition).getName() + "." + groupitem_name.get(groupPosition).getList().get(childPosition).getExt();
                // A record counts only when it matches exactly. For example, name "Unit1" with ext
                // "pdf" needs the saved value "Unit1.pdf", so a record left by an entry with the
                // same name but a different ext shows as not downloaded.
                if (name_nh.equals(mName)) {
                    childHolder.tv_desc.setText("已下载");
                    childHolder.tv_desc.setTextColor(Color.parseColor("#74F64C"));
                } else {
                    childHolder.tv_desc.setText("未下载");
                    childHolder.tv_desc.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                childHolder.tv_desc.setText("未下载");
                childHolder.tv_desc.setTextColor(Color.parseColor("#333333"));
            }

            // 下载按钮逻辑处理
            childHolder.ll_downlode_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked first, so with no network nothing else happens, not even cancelling
                    // a running countdown.
                    if (!PrettyBoy.isNetworkAvailabla(MyApplication.getContext())) {
                        PrettyBoy.showShortToastCenter(MyApplication.getContext(), "请连接网络");
                        return;
                    }

                    //存在时间进行清除
                    if (timer != null) {
                        // Stops a countdown left by an earlier download, so its toast and dismiss
                        // cannot fire in the middle of this one.
                        timer.cancel();
                    }

                    // 权限申请
                    KeJianJiaoShaoActivity.instance.getPermission(v);
                    // The permission request is asked of the activity, then the write permission
                    // is checked right away; if it is not yet granted, this tap ends here and the
                    // user must tap again after granting.
                    String permission[] = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                    };
                    // 检测是否有写的权限
                    int permissionStatus = ContextCompat.checkSelfPermission(context,
                            permission[0]);
                    if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                    // 删除sd卡中已下载的文件  进行覆盖
                    String fileName = PrettyBoy.getString(context, "path", null) + "/" + groupitem_name.get(groupPosition).getList().get(childPosition).getName() + "." +
                            groupitem_name.get(groupPosition).getList().get(childPosition).getExt();
                    // Removes an earlier copy before the new download; the file is deleted only if
                    // its canonical path lies under the saved download folder, so a name
                    // containing "../" cannot delete a file outside it.
                    try {
                        File file = new File(fileName);
                        if (file.exists() && isInsideFolder(new File(String.valueOf(PrettyBoy.getString(context, "path", null))), file)) {
                            file.delete();
                        }
                    } catch (Exception e) {
                        Log.e("TestFile", "Error on write File:" + e);
                    }

                    // 显示Dialog
                    dialog = DialogUIUtils.showLoading(context, "下载中...", false, true, true, false).show();
                    // The dialog cannot be closed by a touch outside it or by Back, so only
                    // success, failure or the countdown's onFinish can close it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);

                    // 15s 内未完成则提示网络异常
                    timerDismissPop();

                    // The start time is captured here and read in the callback to log the total
                    // download time.
                    long startTime = System.currentTimeMillis();
                    Log.i("DOWNLOAD", "startTime=" + startTime);

                    // The request is built from the entry's URL as stored; a malformed URL makes
                    // the builder throw here, on the click thread, after the dialog and countdown
                    // have already started.
                    String url = groupitem_name.get(groupPosition).getList().get(childPosition).getUrl();
                    Request request = new Request.Builder().url(url).build();
                    // 异步执行 GET 请求
                    new OkHttpClient().newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            // The countdown is not cancelled here, so the 15 s toast still appears
                            // after a failure. This runs on OkHttp's thread, so the row's text is
                            // set on the main thread.
                            e.printStackTrace();
                            childHolder.tv_desc.post(new Runnable() {
                                @Override
                                public void run() {
                                    childHolder.tv_desc.setText("下载失败");
                                }
                            });
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Log.i("DOWNLOAD", "download failed");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // An error status (such as not found) is a failed download: its body is
                            // not saved as the file.
                            if (!response.isSuccessful()) {
                                response.close();
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }
                            // Runs on OkHttp's background thread; the body is copied in 2048-byte
                            // chunks straight to the file, without being held in memory as a
                            // whole.
                            byte[] buf = new byte[2048];
                            int len = 0;
                            FileOutputStream fos = null;
                            // 储存下载文件的目录
                            String savePath = MultiUtils.createDownloadPath();
                            InputStream is = null;
                            try {
                                // The folder is saved before writing, so the open button and the
                                // next delete step look in the same folder that this download
                                // uses.
                                PrettyBoy.saveString(context, "path", savePath);
                                is = response.body().byteStream();
                                // 获取文件的长度
                                long total = response.body().contentLength();
                                // 创建file文件，生成指定格式的文件名
                                File file = new File(savePath, groupitem_name.get(groupPosition).getList().get(childPosition).getName() + "." + groupitem_name.get(groupPosition).getList().get(childPosition).getExt());
                                // The target must resolve under savePath; a rejected name throws
                                // here before any file is created, and falls to the catch below.
                                if (!isInsideFolder(new File(savePath), file)) {
                                    throw new IOException("Invalid file name: " + file.getPath());
                                }
                                fos = new FileOutputStream(file);
                                long sum = 0;
                                // Progress is logged only. For example, with total 4096 the first
                                // 2048 bytes give 2048 / 4096 × 100 = 50. When OkHttp reports the
                                // length as unknown (-1), the value comes out negative.
                                while ((len = is.read(buf)) != -1) {
                                    fos.write(buf, 0, len);
                                    sum += len;
                                    int progress = (int) (sum * 1.0f / total * 100);
                                    Log.i("DOWNLOAD", "下载中-----------" + progress);
                                }
                                fos.flush();
                                // 下载完成后的操作

                                // The row's text is set on the main thread, not on OkHttp's.
                                childHolder.tv_desc.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        childHolder.tv_desc.setText("已下载");
                                        childHolder.tv_desc.setTextColor(Color.parseColor("#74F64C"));
                                    }
                                });
                                // 倒计时停止
                                if (timer != null) {
                                    timer.cancel();
                                }
                                // The name-keyed record is written only after the whole body is
                                // flushed, so an interrupted download leaves no record and the row
                                // still reads as not downloaded.
                                PrettyBoy.saveString(context, groupitem_name.get(groupPosition).getList().get(childPosition).getName(), groupitem_name.get(groupPosition).getList().get(childPosition).getName()
                                        + "." + groupitem_name.get(groupPosition).getList().get(childPosition).getExt());
                                //关闭
                                if (dialog != null) {
                                    dialog.dismiss();
                                }


                                //直接下载完之后直接打开
                                FileUtil.openFile(context, file, groupitem_name.get(groupPosition).getList().get(childPosition).getName() + "." + groupitem_name.get(groupPosition).getList().get(childPosition).getExt());

                                Log.i("DOWNLOAD", "download success");
                                Log.i("DOWNLOAD", "totalTime=" + (System.currentTimeMillis() - startTime));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.i("DOWNLOAD", "download failed");
                            } finally {
                                // Each stream is closed in its own try, so a failure closing the
                                // input still lets the output close; close errors are ignored.
                                try {
                                    if (is != null)
                                        is.close();
                                } catch (IOException e) {
                                }
                                try {
                                    if (fos != null)
                                        fos.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    });
                }
            });

            // Opens the saved file only if a folder was ever saved and this entry's record equals
            // name + "." + ext; otherwise it asks the user to download first. It does not check
            // that the file still exists on disk.
            childHolder.ll_open_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 打开本地下载好的文件(打开之前先判断是不是同一个文件)
                    if (PrettyBoy.getString(context, "path", null) != null && PrettyBoy.getString(context, groupitem_name.get(groupPosition).getList().get(childPosition).getName(), null) != null) {
                        String name_h = groupitem_name.get(groupPosition).getList().get(childPosition).getName() + "." + groupitem_name.get(groupPosition).getList().get(childPosition).getExt();
                        // The record is looked up again here with default null; the outer check
                        // has already ruled out null, so equals is safe to call.
                        if (PrettyBoy.getString(context, groupitem_name.get(groupPosition).getList().get(childPosition).getName(), null).equals(name_h)) {
                            FileUtil.openFile(context, new File(PrettyBoy.getString(context, "path", null) + "/" + groupitem_name.get(groupPosition).getList()
                                    .get(childPosition).getName() + "." + groupitem_name.get(groupPosition).getList().get(childPosition).getExt()), groupitem_name.get(groupPosition).getList().get(childPosition).getName()
                                    + "." + groupitem_name.get(groupPosition).getList().get(childPosition).getExt());
                        } else {
                            PrettyBoy.showShortToastCenter(context, "请先下载");
                        }
                    } else {
                        PrettyBoy.showShortToastCenter(context, "请先下载");
                    }
                }
            });
        } else if (upload_ppt.equals("2")) {
            // In this mode the status text is never set when the row is bound, so a recycled row
            // keeps whatever text it last showed until a download updates it.
            childHolder.tvTitle.setText(groupitem_name.get(groupPosition).getList().get(childPosition).getName());

            // The open button runs the same check, cancel, permission, delete, dialog and
            // countdown sequence as mode "1", but the result is shown in PDFActivity instead of
            // being opened with FileUtil.
            childHolder.ll_open_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in mode "1", with no network the tap ends before the old countdown is
                    // touched.
                    if (!PrettyBoy.isNetworkAvailabla(MyApplication.getContext())) {
                        PrettyBoy.showShortToastCenter(MyApplication.getContext(), "请连接网络");
                        return;
                    }

                    //存在时间进行清除
                    if (timer != null) {
                        timer.cancel();
                    }

                    // 权限申请
                    KeJianJiaoShaoActivity.instance.getPermission(v);
                    String permission[] = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                    };
                    // 检测是否有写的权限
                    int permissionStatus = ContextCompat.checkSelfPermission(context,
                            permission[0]);
                    if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                    // 删除sd卡中已下载的文件  进行覆盖
                    String fileName = PrettyBoy.getString(context, "path", null) + "/" + groupitem_name.get(groupPosition).getList().get(childPosition).getName() + "." +
                            groupitem_name.get(groupPosition).getList().get(childPosition).getExt();
                    try {
                        File file = new File(fileName);
                        if (file.exists() && isInsideFolder(new File(String.valueOf(PrettyBoy.getString(context, "path", null))), file)) {
                            file.delete();
                        }
                    } catch (Exception e) {
                        Log.e("TestFile", "Error on write File:" + e);
                    }

                    // 显示Dialog
                    dialog = DialogUIUtils.showLoading(context, "加载中...", false, true, true, false).show();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);

                    // 15s 内未完成则提示网络异常
                    timerDismissPop();

                    long startTime = System.currentTimeMillis();
                    Log.i("DOWNLOAD", "startTime=" + startTime);

                    String url = groupitem_name.get(groupPosition).getList().get(childPosition).getUrl();
                    Request request = new Request.Builder().url(url).build();
                    // 异步执行 GET 请求
                    new OkHttpClient().newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            e.printStackTrace();
                            childHolder.tv_desc.post(new Runnable() {
                                @Override
                                public void run() {
                                    childHolder.tv_desc.setText("下载失败");
                                }
                            });
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Log.i("DOWNLOAD", "download failed");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // An error status is closed and routed to onFailure, so the status
                            // text and dialog are handled as they are for a network error.
                            if (!response.isSuccessful()) {
                                response.close();
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }
                            byte[] buf = new byte[2048];
                            int len = 0;
                            FileOutputStream fos = null;
                            // 储存下载文件的目录
                            String savePath = MultiUtils.createDownloadPath();
                            InputStream is = null;
                            try {
                                // This saves the folder for the delete step on the next tap, just
                                // as mode "1" does.
                                PrettyBoy.saveString(context, "path", savePath);
                                is = response.body().byteStream();
                                // 获取文件的长度
                                long total = response.body().contentLength();
                                // 创建file文件，生成指定格式的文件名
                                File file = new File(savePath, groupitem_name.get(groupPosition).getList().get(childPosition).getName() + "." + groupitem_name.get(groupPosition).getList().get(childPosition).getExt());
                                // The same canonical-path check as in mode "1" keeps the written
                                // file inside savePath.
                                if (!isInsideFolder(new File(savePath), file)) {
                                    throw new IOException("Invalid file name: " + file.getPath());
                                }
                                fos = new FileOutputStream(file);
                                long sum = 0;
                                while ((len = is.read(buf)) != -1) {
                                    fos.write(buf, 0, len);
                                    sum += len;
                                    int progress = (int) (sum * 1.0f / total * 100);
                                    Log.i("DOWNLOAD", "加载中-----------" + progress);
                                }
                                fos.flush();
                                // 下载完成后的操作
                                // 倒计时停止
                                if (timer != null) {
                                    timer.cancel();
                                }
                                PrettyBoy.saveString(context, groupitem_name.get(groupPosition).getList().get(childPosition).getName(), groupitem_name.get(groupPosition).getList().get(childPosition).getName()
                                        + "." + groupitem_name.get(groupPosition).getList().get(childPosition).getExt());
                                //关闭
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                //直接下载完之后直接打开

                                String path = MultiUtils.createDownloadPath() + groupitem_name.get(groupPosition).getList().get(childPosition).getName() + "." + groupitem_name.get(groupPosition).getList().get(childPosition).getExt();
                                // The path is passed to PDFActivity as the "path" extra. It is
                                // built by concatenating createDownloadPath() with the file name
                                // directly, with no separator added.
                                Intent intent = new Intent(context, PDFActivity.class);
                                intent.putExtra("path", path);
                                context.startActivity(intent);

                                Log.i("DOWNLOAD", "download success");
                                Log.i("DOWNLOAD", "totalTime=" + (System.currentTimeMillis() - startTime));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.i("DOWNLOAD", "download failed");
                            } finally {
                                try {
                                    if (is != null)
                                        is.close();
                                } catch (IOException e) {
                                }
                                try {
                                    if (fos != null)
                                        fos.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    });
                }
            });

            // In this mode the download button does not download; it asks the fragment's static
            // instance to show its selection popup, which requires that fragment to exist.
            childHolder.ll_downlode_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Relies on DianZiJiaoCaiFragment.instance having been set before the row is
                    // tapped; a null instance would throw here.
                    DianZiJiaoCaiFragment.instance.selectPop();
                }
            });
        }
        // Returns the row for every upload_ppt value; for a value other than "1" or "2", only the
        // icons are set on the row.
        return convertView;
    }


    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the prefix
     * test; getCanonicalPath may throw IOException, which the callers catch.
     */
    private static boolean isInsideFolder(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        // The trailing separator keeps sibling folders out. For example, with base "/sdcard/dl", a
        // file at "/sdcard/dl2/a.pdf" would pass a plain startsWith test but fails against
        // "/sdcard/dl/".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        // The folder itself does not count as inside it, since its own canonical path lacks the
        // trailing separator.
        return file.getCanonicalPath().startsWith(prefix);
    }

    /**
     * 定时取消对话框
     */
    public void timerDismissPop() {
        // 总时长 15s
        timer = new CountDownTimer(15000, 1000) {
            // A tick every 1000 ms does nothing; only the end of the 15000 ms matters.
            @Override
            public void onTick(long millisUntilFinished) {
                //倒计时进行
            }

            // Fires 15 s after start unless cancel was called first; it shows the network toast
            // and closes the shared dialog, whichever download opened it.
            @Override
            public void onFinish() {
                // The application context is used, so the toast can still show even if the
                // adapter's context is gone.
                PrettyBoy.showShortToastCenter(MyApplication.getContext(), "网络异常，请尝试切换网络");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
        // Each call replaces the timer field, so the cancel calls in the click handlers and
        // callbacks reach only the newest countdown.
        timer.start();
    }

    /**
     * View holder for a chapter row, stored in the view's tag so findViewById runs only when the
     * row is first inflated.
     */
    class Groupitem {
        TextView tvZhangJie;
        RelativeLayout rlNoData;
        ImageView ivShouQi;
        ImageView ivZhanKai;
    }

    /**
     * View holder for a material row, kept in the view's tag. Its tv_desc is captured by the
     * download callbacks, so a result posted after the row is recycled writes to whichever entry
     * that view now shows.
     */
    class chilItem {
        TextView tvTitle;
        ImageView iv_icon;
        ImageView iv_icon_02;
        TextView tv_desc;
        LinearLayout ll_downlode_btn;
        LinearLayout ll_open_btn;
    }
}
