/*
 * Queues course videos for download through the VOD download manager and keeps a stored JSON
 * course tree, saved through PrettyBoy under the key "response", in step with download progress.
 * Each start request reads a video id and title from PrettyBoy's static fields. A short-lived
 * thread then posts message 1 to mHandler, which runs downloding on the handler's thread.
 * downloding queues every stored leaf whose status is "200" and isn't yet known to the manager by
 * title, plus the requested video. It then starts a timer that calls update every two seconds and
 * registers update and finish listeners. Both listeners read the stored tree, copy sizes, status
 * and format onto leaves matched by video id, save the tree back and post a DownlodeInfoSizeBean
 * on EventBus.
 */
package com.belrobex.belrobex.utils.downlode;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;

import com.bokecc.sdk.mobile.download.DownloadConfig;
import com.bokecc.sdk.mobile.download.DownloadOperator;
import com.bokecc.sdk.mobile.download.VodDownloadBean;
import com.bokecc.sdk.mobile.download.VodDownloadManager;
import com.google.gson.Gson;
import com.belrobex.belrobex.model.kecheng.DownlodeInfoSizeBean;
import com.belrobex.belrobex.model.kecheng.VideoDownlodeSanJiBean;
import com.belrobex.belrobex.utils.MultiUtils;
import com.belrobex.belrobex.utils.PrettyBoy;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 开启服务做视频下载
 */
public class DownloadService extends Service {
    private static final int SDK_PAY_FLAG = 1;
    /**
     * One timer serves the whole service; onDestroy cancels it.
     */
    Timer timer = new Timer();
    private String USERID = "";
    private String API_KEY = "";
    String downlodeVideoId = null;
    String dowloadTitle = null;
    // 正在下载的任务列表
    private List<DownloadOperator> downloadingInfos;
    /**
     * Rebuilt on every downloding call and handed in one batch to insertBatchDownload.
     */
    ArrayList<DownloadConfig> downloadConfigs;
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        Log.e("chen","————————————onCreate————————————");
        String downloadPath = MultiUtils.createDownloadPath();
        // The manager is set up here, before any start request reaches downloding.
        VodDownloadManager.getInstance().init(this, USERID, API_KEY, downloadPath);
        downloadConfigs=new ArrayList<>();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.e("chen","————————————onDestroy————————————");
        // Drops any pending message 1, so downloding cannot run after the service is destroyed.
        mHandler.removeMessages(1);
        // Stops the two-second update ticks.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("chen","————————————onStartCommand————————————");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Log.e("chen","————————————onStart————————————");
        downlodeVideoId= PrettyBoy.downlodeVideoId;
        dowloadTitle= PrettyBoy.dowloadTitle;
        mHandlerdownlode();
        super.onStart(intent, startId);
    }
    /**
     * This handler is created along with the service, so its messages are handled on the thread
     * that created it rather than on the thread started in mHandlerdownlode.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
                // Only message 1 is handled, the code that mHandlerdownlode sends.
                if (msg.what == 1) {
                   downloding(downlodeVideoId,dowloadTitle);
                }
        }
    };
    public void downloding(String videoId,String pageTitle) {
        downloadingInfos = VodDownloadManager.getInstance().getDownloadOperators();
        // Clearing keeps configs from an earlier call from being inserted a second time.
        downloadConfigs.clear();
        String response= PrettyBoy.getString(this,"response",null);
        if (response!=null){
            VideoDownlodeSanJiBean videoDownlodeSanJiBean=new Gson().fromJson(response, VideoDownlodeSanJiBean.class);
            if (videoDownlodeSanJiBean.getData().size()>0){
                for (int i=0;i<videoDownlodeSanJiBean.getData().size();i++){
                    for (int j=0;j<videoDownlodeSanJiBean.getData().get(i).getChild().size();j++){
                        for (int p=0;p<videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().size();p++){
                            // Only leaves with status "200" are queued; the listeners below store
                            // each status as its number in text, so this is the text "200".
                            if (videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().get(p).getDownload_status().equals("200")){
                                // This check looks up the title, not the video id.
                                if (!VodDownloadManager.getInstance().isExistDownloadInfo(videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().get(p).getVideo_title())){
                                    DownloadConfig downloadConfig = new DownloadConfig(videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().get(p).getVideo_id(), null,
                                            videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().get(p).getVideo_title(), 0, 0, null, 0, "");
                                    downloadConfigs.add(downloadConfig);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The requested video is added with no existence check, after the leaves from the stored
        // tree.
        DownloadConfig downloadConfig = new DownloadConfig(videoId, null, pageTitle, 0, 0, null, 0, "");
        downloadConfigs.add(downloadConfig);
        Log.e("chen","——————文件是否已经在下载队列中——————"+VodDownloadManager.getInstance().isExistDownloadInfo(pageTitle));
        VodDownloadManager.getInstance().insertBatchDownload(downloadConfigs);
            // The first update runs 2000 ms after scheduling, then every 2000 ms, on the timer's
            // own thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    VodDownloadManager.getInstance().update();
                }
            }, 2000, 2000);
        VodDownloadManager.getInstance().setOnUpdateDownload(new VodDownloadManager.OnUpdateDownload() {
            @Override
            public void updateDownload() {
                // This holds the error code of the last operator matched in the loops below, or 0
                // if none matched or nothing is stored.
                int code = 0;
                String response= PrettyBoy.getString(DownloadService.this,"response",null);
                if (response!=null){
                    VideoDownlodeSanJiBean videoDownlodeSanJiBean=new Gson().fromJson(response, VideoDownlodeSanJiBean.class);
                    if (videoDownlodeSanJiBean.getData().size()>0){
                        for (int i=0;i<videoDownlodeSanJiBean.getData().size();i++){
                            for (int j=0;j<videoDownlodeSanJiBean.getData().get(i).getChild().size();j++){
                                for (int p=0;p<videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().size();p++){
                                    // Each leaf is matched by video id against every operator, so
                                    // a leaf matching two operators takes the values of the later
                                    // one.
                                    if (downloadingInfos.size() > 0) {
                                        for (int k = 0; k < downloadingInfos.size(); k++) {
                                            if (downloadingInfos.get(k).getVodDownloadBean().getVideoId().equals(videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().get(p).getVideo_id())) {
                                                // getStart and getEnd are byte counts; Formatter
                                                // turns them into size text for the device locale,
                                                // such as "1.50 MB", before they are stored on the
                                                // leaf.
                                                videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().get(p).setComplete_size(Formatter.formatFileSize(DownloadService.this,downloadingInfos.get(k).getVodDownloadBean().getStart()));
                                                videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().get(p).setTotal_size(Formatter.formatFileSize(DownloadService.this,downloadingInfos.get(k).getVodDownloadBean().getEnd()));
                                                videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().get(p).setDownload_status(String.valueOf(downloadingInfos.get(k).getVodDownloadBean().getStatus()));
                                                videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().get(p).setFormat(downloadingInfos.get(k).getVodDownloadBean().getFormat());
                                                code = downloadingInfos.get(k).getVodDownloadBean().getErrorCode();

                                            }
                                        }
                                    }
                                }
                            }}
                    }
                    // The key is cleared and then written again, so the next read, here or in the
                    // finish listener, sees the updated progress.
                    PrettyBoy.clearString(DownloadService.this,"response");
                    PrettyBoy.saveString(DownloadService.this,"response",new Gson().toJson(videoDownlodeSanJiBean));
                    // The event carries an empty string, the operator list and the error code
                    // found above.
                    EventBus.getDefault().post(new DownlodeInfoSizeBean("",downloadingInfos,code));
                }
            }
        });
        VodDownloadManager.getInstance().setOnDownloadFinishListener(new VodDownloadManager.OnDownloadFinishListener() {
            @Override
            public void onDownloadFinish(VodDownloadBean vodDownloadBean) {
                String response= PrettyBoy.getString(DownloadService.this,"response",null);
                if (response!=null){
                    VideoDownlodeSanJiBean videoDownlodeSanJiBean=new Gson().fromJson(response, VideoDownlodeSanJiBean.class);
                    if (videoDownlodeSanJiBean.getData().size()>0){
                        for (int i=0;i<videoDownlodeSanJiBean.getData().size();i++){
                            for (int j=0;j<videoDownlodeSanJiBean.getData().get(i).getChild().size();j++){
                                for (int p=0;p<videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().size();p++){
                                    // Only leaves whose id equals the finished bean's id are
                                    // updated; if none match, the tree is saved back with no
                                    // change.
                                    if (videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().get(p).getVideo_id().equals(vodDownloadBean.getVideoId())){
                                        videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().get(p).setComplete_size(Formatter.formatFileSize(DownloadService.this,vodDownloadBean.getStart()));
                                        videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().get(p).setTotal_size(Formatter.formatFileSize(DownloadService.this,vodDownloadBean.getEnd()));
                                        videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().get(p).setDownload_status(String.valueOf(vodDownloadBean.getStatus()));
                                        videoDownlodeSanJiBean.getData().get(i).getChild().get(j).getChild().get(p).setFormat(vodDownloadBean.getFormat());

                                    }
                                }
                            }}
                    }
                    PrettyBoy.saveString(DownloadService.this,"response",new Gson().toJson(videoDownlodeSanJiBean));
                    // The finish event always carries error code 0, unlike the update event.
                    EventBus.getDefault().post(new DownlodeInfoSizeBean("",downloadingInfos,0));
                }
            }
        });
    }
    /**
     * Sends message 1 from a new thread; the message's what value is the only thing mHandler
     * checks.
     */
    private void mHandlerdownlode() {
        Runnable r = new Runnable() {
            public void run() {
                Log.e("chen","-----------asd----------------1111111");
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        };
                new Thread(r).start();
    }

}
