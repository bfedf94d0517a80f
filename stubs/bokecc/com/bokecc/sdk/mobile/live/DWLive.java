package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.player.AbstractPlayer;
import com.bokecc.sdk.mobile.live.player.ijk.IjkPlayer;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.room.LiveRoomManager;
import com.bokecc.sdk.mobile.live.room.socket.callback.BanStateCallback;
import com.bokecc.sdk.mobile.live.room.socket.callback.RoomSettingCallback;
import com.bokecc.sdk.mobile.util.VideoServer;

import java.util.UUID;

/**
 * Stand-in for the live SDK's entry point. Login checks the LoginInfo (room id and viewer name are
 * required) and answers, on the main thread, with room, template, viewer, publish and marquee data
 * made from it. start(surface) enters the room: the first commit's LiveRoomManager connects to the
 * stand-in's in-process room (RoomSocket) and its handlers dispatch the room's events to the
 * DWLiveListener; when the room publishes its stream, it plays on the surface through the first
 * commit's IjkPlayer.
 */
public class DWLive {
    public enum PlayStatus { PREPARING, PLAYING }

    private static final DWLive INSTANCE = new DWLive();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LoginInfo loginInfo;
    private DWLiveLoginListener loginListener;
    private TemplateInfo templateInfo;
    private RoomInfo roomInfo;
    private Viewer viewer;
    private DWLiveListener listener;
    private Surface surface;
    private IjkPlayer player;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener loginListener, LoginInfo loginInfo) {
        this.loginListener = loginListener;
        this.loginInfo = loginInfo;
    }

    /** Logs in with what setDWLiveLoginParams gave. */
    public void startLogin() {
        startLogin(loginInfo, loginListener);
    }

    public void startLogin(LoginInfo info, final DWLiveLoginListener l) {
        setDWLiveLoginParams(l, info);
        final String missing = info == null ? "loginInfo" : TextUtils.isEmpty(info.getRoomId()) ? "roomId"
                : TextUtils.isEmpty(info.getViewerName()) ? "viewerName" : null;
        if (missing != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    l.onException(new DWLiveException("直播登录失败：" + missing + "为空"));
                }
            });
            return;
        }
        String userId = TextUtils.isEmpty(info.getUserId()) ? UUID.randomUUID().toString() : info.getUserId();
        final Viewer v = new Viewer(userId, info.getViewerName(), new Marquee(info.getViewerName()));
        final RoomInfo room = new RoomInfo(info.getRoomId(), "直播间 " + info.getRoomId(), "1");
        final TemplateInfo template = new TemplateInfo("3", true, false);
        viewer = v;
        roomInfo = room;
        templateInfo = template;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                l.onLogin(template, v, room, new PublishInfo());
            }
        });
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /** The listener of the room that start() enters. */
    public void setDWLivePlayParams(DWLiveListener listener, Context context) {
        this.listener = listener;
    }

    /**
     * Enters the logged-in room (main thread): the room's events reach the DWLiveListener, and its
     * stream plays on surface once published. Calling it again only changes the surface.
     */
    public void start(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
        if (roomInfo == null) {
            exception("直播未登录");
            return;
        }
        LiveRoomManager room = LiveRoomManager.getInstance();
        room.setLiveEventListener(roomEvents);
        room.setSpeakListener(roomEvents);
        try {
            room.connect(VideoServer.roomUrl(roomInfo.getId(), viewer.getId(), viewer.getName()), listener, roomInfo,
                    templateInfo, viewer, false, 0, "", roomInfo.getId(), viewer.getId());
            room.startLoader();
        } catch (Exception e) {
            exception("进入直播间失败：" + e.getMessage());
        }
    }

    /** The room's stream player (position, pause, start), or null before the stream plays. */
    public AbstractPlayer getPlayer() {
        return player;
    }

    /** Leaves the room: the player stops and the room's connection closes. */
    public void stop() {
        stopPlayer();
        LiveRoomManager.getInstance().closeSocket();
        LiveRoomManager.getInstance().releaseListeners();
    }

    /** A player on surface, reporting to l (also used by the replay). */
    public static IjkPlayer openPlayer(Surface surface, boolean lowLatency, AbstractPlayer.PlayerListener l) {
        IjkPlayer p = new IjkPlayer();
        p.initPlayer(lowLatency);
        p.setPlayerListener(l);
        p.setSurface(surface);
        return p;
    }

    private void play() {
        if (player == null) {
            player = openPlayer(surface, true, playerEvents);
        } else {
            player.reset();
        }
        player.setDataSource(VideoServer.liveUrl(roomInfo.getId()));
        player.prepareAsync();
        if (listener != null) {
            listener.onLiveStatus(PlayStatus.PREPARING);
        }
    }

    private void stopPlayer() {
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
                listener.onLiveStatus(PlayStatus.PLAYING);
            }
        }

        @Override
        public void onError(int what) {
            exception("直播播放出错（" + what + "）");
        }
    };

    private interface RoomEvents extends BanStateCallback, RoomSettingCallback {
    }

    /** What the room tells about its stream (from LiveRoomManager and SocketRoomHandler). */
    private final RoomEvents roomEvents = new RoomEvents() {
        @Override
        public void onPublishStream() {
            play();
        }

        @Override
        public void onEndStream(boolean isEndNormal) {
            stopPlayer();
            if (listener != null) {
                listener.onStreamEnd(isEndNormal);
            }
        }

        @Override
        public void onBanStateChanged(boolean banned) {
            if (banned) {
                stopPlayer();
            } else {
                play();
            }
        }

        @Override
        public void onKickOut() {
            stop();
        }

        @Override
        public void onAnnouncement(boolean isRemove, String content) {
            if (listener != null) {
                listener.onAnnouncement(isRemove, content);
            }
        }
    };
}
