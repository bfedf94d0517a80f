package com.belrobex.belrobex.ui.course;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.TextureView;
import android.widget.LinearLayout;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.google.gson.Gson;
import com.belrobex.belrobex.model.kecheng.LiXianSaveVideoJinDuBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Course detail screen. It uploads study progress and watch history, and on success clears or
 * prunes the progress kept in local storage.
 */
public class KeChengInfoActivity extends BaseActivity implements
        TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnErrorListener, OnDreamWinErrorListener {
    LinearLayout.LayoutParams params;
    String keChengId = null;
    String shiPinId = null;

    /**
     * 上传本地保存的离线学习进度
     */
    CountDownTimer liXianSaveTimer = null;
    /**
     * Sends the progress saved while offline under "beanSave". Nothing is sent when that entry is
     * absent or its data list is empty.
     */
    private void saveLiXianXueXiJinDu() {
        String string = PrettyBoy.getString(this, "beanSave", null);
        String beanSave = "";
        if (string != null) {
            LiXianSaveVideoJinDuBean liXianSaveVideoJinDuBean = new Gson().fromJson(string, LiXianSaveVideoJinDuBean.class);
            if (liXianSaveVideoJinDuBean.getDataBean().size()>0){
                // Only the data list is sent, not the wrapping bean.
                beanSave = new Gson().toJson(liXianSaveVideoJinDuBean.getDataBean());
            }
        }
        if (beanSave.equals("")) {
            return;
        }
        String token = PrettyBoy.getString(this, "token", null);
        if (token == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("data", beanSave);
        map.put("channel", "android");
        PostFormBuilder post = OkHttpUtils.post();
        post.url(URL.sub_cache_study_situation)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "离线保存成功--------" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optString("code").equals("1")) {

                            } else {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The retry timer is stopped only once the upload has gone through.
                        if (liXianSaveTimer!=null){
                            liXianSaveTimer.cancel();
                        }
                        //保存完成后清除数据
                        PrettyBoy.clearString(KeChengInfoActivity.this, "lixiansave");
                        PrettyBoy.clearString(KeChengInfoActivity.this, "beanSave");
                        PrettyBoy.clearString(KeChengInfoActivity.this, "saveLixianShiPinJinDu");
                    }
                });
    }

    /**
     * Records the course in watch history. When type is "2" (replay), it then starts the replay
     * login with the passed arguments.
     */
    public void initHistoryPlay(String share_code, final String roomId, final String liveId, final String recordId
            , final String complete_time_huiFang, final String shiPinId_huiFang, final String is_complete, final String type) {
        String token = PrettyBoy.getString(this, "token", null);
        if (token == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("zuke_id", keChengId);
        map.put("course_id", share_code);
        PostFormBuilder post = OkHttpUtils.post();
        post.url(URL.addhistroy)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "观看历史————" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optString("code").equals("1")) {

                            } else {
                                PrettyBoy.clearString(KeChengInfoActivity.this, "token");
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (type.equals("2")) {
                            //回放
                            huiFangLiveLogin(roomId, liveId, recordId, complete_time_huiFang, shiPinId_huiFang, is_complete);
                        }
                    }
                });
    }

    CountDownTimer saveTimer = null;
    /**
     * Uploads progress for the current video. When islive is "1", it also enters the live room.
     */
    private void saveXueXiJinDu(final String roomId, final String islive) {
        String token = PrettyBoy.getString(this, "token", null);
        if (token == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("zuke_id", keChengId);
        map.put("course_id", shiPinId);
        PostFormBuilder post = OkHttpUtils.post();
        post.url(URL.sub_study_situation)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "保存进度————成功————" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optString("code").equals("1")) {

                            } else {
                                String message = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, message);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (saveTimer!=null){
                            saveTimer.cancel();
                        }
                        //保存完成后从本地进度中移除当前视频
                        Map<String,Object> map=new HashMap<>();
                        String saveShiPinJinDu = PrettyBoy.getString(KeChengInfoActivity.this, "saveShiPinJinDu", null);
                        if (saveShiPinJinDu != null) {
                            map.clear();
                            // Example: stored {"12":…,"34":…} with shiPinId "12" is rewritten as
                            // {"34":…}.
                            map = PrettyBoy.getMapForJson(saveShiPinJinDu);
                            map.remove(shiPinId);
                        }
                        // Cleared and then saved again, so the key holds only the remaining
                        // videos.
                        PrettyBoy.clearString(KeChengInfoActivity.this, "saveShiPinJinDu");
                        PrettyBoy.saveString(KeChengInfoActivity.this,"saveShiPinJinDu",new Gson().toJson(map));
                    }
                });
        //如果是直播则进入直播间
        if (islive.equals("1")) {
            // This runs as soon as the request is queued. It does not wait for the upload result.
            doLiveLogin(roomId);
        }
    }

}
