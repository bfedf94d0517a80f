package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.util.VideoServer;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Stand-in for the VOD SDK's player, which asks the video cloud for a video's play info and decrypts
 * it through the local DRM server. This one plays a lesson video from the stub server's address
 * (VideoServer.videoUrl) or a downloaded file, through the ijkplayer stand-in's states without
 * decoding. A video that can't be played is reported to the OnDreamWinErrorListener.
 */
public class DWIjkMediaPlayer extends IjkMediaPlayer {
    private static final Map<String, Integer> DEFINITIONS = new LinkedHashMap<String, Integer>();

    static {
        DEFINITIONS.put("清晰", DWMediaPlayer.NORMAL_DEFINITION);
        DEFINITIONS.put("高清", DWMediaPlayer.HIGH_DEFINITION);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String videoId;
    private boolean noVideo;
    private boolean autoPlay = true;
    private int drmServerPort;
    private int definition = DWMediaPlayer.NORMAL_DEFINITION;
    private OnDreamWinErrorListener dreamWinErrorListener;

    /** An online lesson video; the ids of the account and the key are not checked by the stand-in. */
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode,
                                 Context context) {
        this.videoId = videoId;
        noVideo = TextUtils.isEmpty(videoId);
        if (!noVideo) {
            setDataSource(VideoServer.videoUrl(videoId));
        }
    }

    /** A downloaded video file. */
    public void setOfflineVideoPath(String path, Context context) throws IOException {
        noVideo = false;
        setDataSource(path);
    }

    /** Plays the current video again in another definition (the stub server has one file for all). */
    public void setDefinition(Context context, int definition) throws IOException {
        this.definition = definition;
        reset();
        setDataSource(VideoServer.videoUrl(videoId));
        prepareAsync();
    }

    public void setDefaultDefinition(int definition) {
        this.definition = definition;
    }

    /** The definitions of the current online video by name, or null before one is given. */
    public Map<String, Integer> getDefinitions() {
        return videoId == null ? null : new LinkedHashMap<String, Integer>(DEFINITIONS);
    }

    public void setDRMServerPort(int port) {
        drmServerPort = port;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnDreamWinErrorListener(OnDreamWinErrorListener listener) {
        dreamWinErrorListener = listener;
    }

    @Override
    public void prepareAsync() {
        if (noVideo) {
            playError(HuodeException.NO_VIDEO, "没有视频id");
            return;
        }
        super.prepareAsync();
    }

    @Override
    protected boolean startsOnPrepared() {
        return autoPlay;
    }

    @Override
    protected void onPrepareFailed(String source) {
        playError(HuodeException.NO_FILE, "视频文件不存在：" + source);
    }

    private void playError(final int code, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dreamWinErrorListener != null) {
                    dreamWinErrorListener.onPlayError(new HuodeException(code, message));
                }
            }
        });
    }
}
