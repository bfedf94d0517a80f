package com.bokecc.sdk.mobile.live.replay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.player.AbstractPlayer;
import com.bokecc.sdk.mobile.live.player.ijk.IjkPlayer;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.util.VideoServer;

/**
 * Stand-in for the live SDK's replay entry point. Login checks the ReplayLoginInfo (room id, user
 * id, viewer name and a record or live id are required) and answers, on the main thread, with a
 * template and a marquee made from it. start(surface) plays the recording (VideoServer.replayUrl) on
 * the surface through the first commit's IjkPlayer; getPlayer() gives pause, seek, position and
 * duration.
 */
public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ReplayLoginInfo loginInfo;
    private DWLiveReplayListener listener;
    private IjkPlayer player;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void startLogin(final ReplayLoginInfo info, final DWLiveReplayLoginListener l) {
        final String missing = info == null ? "loginInfo" : TextUtils.isEmpty(info.getRoomId()) ? "roomId"
                : TextUtils.isEmpty(info.getUserId()) ? "userId"
                : TextUtils.isEmpty(info.getViewerName()) ? "viewerName"
                : TextUtils.isEmpty(info.getRecordId()) && TextUtils.isEmpty(info.getLiveId()) ? "recordId" : null;
        loginInfo = missing == null ? info : null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (missing != null) {
                    l.onException(new DWLiveException("回放登录失败：" + missing + "为空"));
                } else {
                    l.onLogin(new TemplateInfo("3", true, false), new Marquee(info.getViewerName()));
                }
            }
        });
    }

    public void setReplayParams(DWLiveReplayListener listener, Context context) {
        this.listener = listener;
    }

    /** Plays the logged-in recording on surface (main thread); calling it again only changes the surface. */
    public void start(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
            return;
        }
        if (loginInfo == null) {
            exception("回放未登录");
            return;
        }
        String id = TextUtils.isEmpty(loginInfo.getRecordId()) ? loginInfo.getLiveId() : loginInfo.getRecordId();
        player = DWLive.openPlayer(surface, false, playerEvents);
        player.setDataSource(VideoServer.replayUrl(id));
        player.prepareAsync();
    }

    /** The replay's player (pause, start, seekTo, position, duration, speed), or null before start. */
    public AbstractPlayer getPlayer() {
        return player;
    }

    public void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    private void exception(String message) {
        if (listener != null) {
            listener.onException(new DWLiveException(message));
        }
    }

    private final AbstractPlayer.PlayerListener playerEvents = new AbstractPlayer.PlayerListener() {
        @Override
        public void onPrepared() {
            player.start();
            if (listener != null) {
                listener.onPrepared();
            }
        }

        @Override
        public void onCompletion() {
            if (listener != null) {
                listener.onCompletion();
            }
        }

        @Override
        public void onError(int what) {
            exception("回放播放出错（" + what + "）");
        }
    };
}
