package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.util.VideoServer;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Stand-in for the VOD SDK's player, which asks the video cloud for a video's play info and decrypts
 * it through the local DRM server. This one plays a lesson video from the stub server's address
 * (VideoServer.videoUrl) or a downloaded file, through the ijkplayer stand-in's states without
 * decoding.
 */
public class DWIjkMediaPlayer extends IjkMediaPlayer {
    private static final Map<String, Integer> DEFINITIONS = new LinkedHashMap<String, Integer>();

    static {
        DEFINITIONS.put("清晰", DWMediaPlayer.NORMAL_DEFINITION);
        DEFINITIONS.put("高清", DWMediaPlayer.HIGH_DEFINITION);
    }

    private String videoId;
    private boolean noVideo;
    private boolean autoPlay = true;
    private int drmServerPort;
    private int definition = DWMediaPlayer.NORMAL_DEFINITION;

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

    @Override
    public void prepareAsync() {
        if (noVideo) {
            return;
        }
        super.prepareAsync();
    }

    @Override
    protected boolean startsOnPrepared() {
        return autoPlay;
    }
}
