/*
 * Declares as abstract methods the playback calls a live or replay player must implement, and
 * holds the listeners a subclass reports to. The PlayerListener starts as an instance whose
 * methods all do nothing, and setPlayerListener replaces it. The five IMediaPlayer listeners are
 * only stored by their setters. No method here calls any listener; that is left to subclasses.
 */
package com.bokecc.sdk.mobile.live.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Stand-in for the live SDK's player base, which the first commit's IjkPlayer implements: the calls a
 * live or replay player takes, the PlayerListener it reports to and the app's own listeners.
 */
public abstract class AbstractPlayer {

    /** What the player reports; every method does nothing unless overridden. */
    public interface PlayerListener {
        default void onPrepared() {
        }

        default void onError(int what) {
        }

        default void onCompletion() {
        }

        default void onInfo(int what, int extra) {
        }

        default void onBufferUpdate(int percent) {
        }

        default void onVideoSizeChanged(int width, int height) {
        }

        default void onSeekComplete(IMediaPlayer mp) {
        }

        default void onSeekCost(long millis) {
        }

        default void onLoadAudioCost(long millis) {
        }

        default void onLoadVideoCost(long millis) {
        }
    }

    protected PlayerListener listener = new PlayerListener() {
    };
    protected IMediaPlayer.OnPreparedListener externalPreparedListener;
    protected IMediaPlayer.OnCompletionListener externalCompletionListener;
    protected IMediaPlayer.OnInfoListener externalInfoListener;
    protected IMediaPlayer.OnBufferingUpdateListener externalBufferingListener;
    protected IMediaPlayer.OnVideoSizeChangedListener externalVideoSizeListener;

    public void setPlayerListener(PlayerListener playerListener) {
        listener = playerListener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        externalPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        externalCompletionListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        externalInfoListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        externalBufferingListener = l;
    }

    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener l) {
        externalVideoSizeListener = l;
    }

    public abstract void initPlayer(boolean lowLatency);

    public abstract void configureOptions();

    public abstract void setMediaCodecEnabled(boolean enabled);

    public abstract void setDebugLog(boolean debugLog);

    public abstract void setDataSource(String path);

    public abstract void setSurface(Surface surface);

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void reset();

    public abstract void release();

    public abstract void seekTo(long pos);

    public abstract boolean isPlaying();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferPercent();

    public abstract void setLooping(boolean looping);

    public abstract void setSpeed(float speed);

    public abstract float getSpeed(float speed);

    public abstract void setVolume(float left, float right);

    public abstract void setBufferSeconds(int seconds);

    public abstract void setLoadStartTime(long startTime);

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract float getDropFrameRate();

    public abstract float getDecodeFps();

    public abstract float getOutputFps();

    public abstract long getTcpSpeed();

    public abstract long getBitRate();

    public abstract long getVideoCachedBytes();

    public abstract long getAudioCachedBytes();

    public abstract long getCachedAudioDuration();

    public abstract long getAudioBufferDuration();
}
