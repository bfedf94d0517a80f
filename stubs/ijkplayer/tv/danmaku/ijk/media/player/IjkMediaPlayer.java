/*
 * Nothing is drawn, heard or fetched here: the surface, display, volumes and stream type given are
 * only stored, whereas ijkplayer renders and plays through them.
 */
package tv.danmaku.ijk.media.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ijkplayer's IjkMediaPlayer (a native decoder). It decodes nothing: it keeps its options
 * and settings and moves through the player's states (idle, initialized, preparing, prepared, started,
 * paused, completed, stopped, end), the position running with the clock at the set speed, and calls
 * the listeners on the main thread as the native player does. A file source that does not exist fails
 * to prepare (MEDIA_ERROR_IO); an rtmp source is a live stream (no duration, no completion); any other
 * source lasts DURATION_MS and shows a WIDTH x HEIGHT picture. Calls made in a state that does not
 * take them are ignored, except setDataSource and prepareAsync, which throw IllegalStateException.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_INFO = 4;
    public static final int IJK_LOG_ERROR = 6;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;
    /** The length of every recorded source, since the stand-in does not read the video. */
    public static final long DURATION_MS = 60000;
    public static final int WIDTH = 1280;
    public static final int HEIGHT = 720;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, STOPPED, ERROR, END }

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    private static int logLevel = IJK_LOG_INFO;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<String, Object>();
    private State state = State.IDLE;
    private String dataSource;
    private Surface surface;
    private SurfaceHolder display;
    private boolean looping;
    private float speed = 1f;
    private float volumeLeft = 1f;
    private float volumeRight = 1f;
    private int audioStreamType;
    private long position;   // the position at anchorTime while started, else the position
    private long anchorTime;
    private boolean rendered;

    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnBufferingUpdateListener bufferingUpdateListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnVideoSizeChangedListener videoSizeChangedListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnNativeInvokeListener nativeInvokeListener;

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            onPrepareDone();
        }
    };

    private final Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            if (state != State.STARTED) {
                return;
            }
            if (looping) {
                position = 0;
                anchorTime = SystemClock.uptimeMillis();
                scheduleCompletion();
                return;
            }
            position = DURATION_MS;
            state = State.COMPLETED;
            if (completionListener != null) {
                completionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    /**
     * Only stores the level; ijkplayer passes it to its native logger, so nothing is logged here.
     */
    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * Options are only kept in a map, and only start-on-prepared is ever read back; ijkplayer
     * hands each one to its FFmpeg-based native player.
     */
    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setDataSource(String path) {
        if (state != State.IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("empty data source");
        }
        dataSource = path;
        state = State.INITIALIZED;
    }

    public void prepareAsync() {
        if (state != State.INITIALIZED && state != State.STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = State.PREPARING;
        handler.post(prepareTask);
    }

    /** Whether playback starts by itself once prepared: the "start-on-prepared" option, 1 unless set. */
    protected boolean startsOnPrepared() {
        Object value = options.get(OPT_CATEGORY_PLAYER + ":start-on-prepared");
        return !(value instanceof Long) || (Long) value != 0;
    }

    private void onPrepareDone() {
        if (state != State.PREPARING) {
            return;
        }
        boolean file = dataSource.startsWith("/") || dataSource.startsWith("file:");
        if (file && !new File(dataSource.replaceFirst("^file://", "")).isFile()) {
            state = State.ERROR;
            if (errorListener != null) {
                // The return value of onError is ignored here, while ijkplayer calls the
                // completion listener when onError returns false.
                errorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
            }
            return;
        }
        state = State.PREPARED;
        position = 0;
        rendered = false;
        if (bufferingUpdateListener != null) {
            bufferingUpdateListener.onBufferingUpdate(this, 100);
        }
        if (videoSizeChangedListener != null) {
            videoSizeChangedListener.onVideoSizeChanged(this, WIDTH, HEIGHT, 1, 1);
        }
        if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }
        if (state == State.PREPARED && startsOnPrepared()) {
            start();
        }
    }

    private boolean isLive() {
        return dataSource != null && dataSource.startsWith("rtmp");
    }

    private boolean hasMedia() {
        return state == State.PREPARED || state == State.STARTED || state == State.PAUSED
                || state == State.COMPLETED;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completionTask);
        if (state == State.STARTED && !isLive()) {
            handler.postDelayed(completionTask, Math.max(0, (long) ((DURATION_MS - position) / speed)));
        }
    }

    private void info(int what) {
        if (infoListener != null) {
            infoListener.onInfo(this, what, 0);
        }
    }

    @Override
    public void start() {
        if (!hasMedia() || state == State.STARTED) {
            return;
        }
        if (state == State.COMPLETED) {
            position = 0;
        }
        state = State.STARTED;
        anchorTime = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (!rendered) {
            rendered = true;
            info(MEDIA_INFO_VIDEO_RENDERING_START);
            info(MEDIA_INFO_AUDIO_RENDERING_START);
        }
    }

    public void pause() {
        if (state == State.STARTED) {
            position = getCurrentPosition();
            state = State.PAUSED;
            handler.removeCallbacks(completionTask);
        }
    }

    public void stop() {
        if (hasMedia() || state == State.PREPARING) {
            position = getCurrentPosition();
            state = State.STOPPED;
            handler.removeCallbacksAndMessages(null);
        }
    }

    /** Back to idle: the source, the position and the options are dropped; listeners stay. */
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        state = State.IDLE;
        dataSource = null;
        position = 0;
        looping = false;
        options.clear();
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = State.END;
        preparedListener = null;
        completionListener = null;
        bufferingUpdateListener = null;
        seekCompleteListener = null;
        videoSizeChangedListener = null;
        errorListener = null;
        infoListener = null;
        nativeInvokeListener = null;
    }

    public void seekTo(long msec) {
        if (!hasMedia()) {
            return;
        }
        position = Math.max(0, isLive() ? msec : Math.min(msec, DURATION_MS));
        anchorTime = SystemClock.uptimeMillis();
        if (state == State.COMPLETED) {
            state = State.PAUSED;
        }
        scheduleCompletion();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    public long getCurrentPosition() {
        if (state != State.STARTED) {
            return position;
        }
        long now = position + (long) ((SystemClock.uptimeMillis() - anchorTime) * speed);
        return isLive() ? now : Math.min(now, DURATION_MS);
    }

    public long getDuration() {
        return (hasMedia() || state == State.STOPPED) && !isLive() ? DURATION_MS : 0;
    }

    public boolean isPlaying() {
        return state == State.STARTED;
    }

    @Override
    public int getVideoWidth() {
        return hasMedia() ? WIDTH : 0;
    }

    @Override
    public int getVideoHeight() {
        return hasMedia() ? HEIGHT : 0;
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        anchorTime = SystemClock.uptimeMillis();
        this.speed = speed;
        scheduleCompletion();
    }

    /** The speed set (1 unless set); the argument is not used. */
    public float getSpeed(float defaultSpeed) {
        return speed;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float left, float right) {
        volumeLeft = left;
        volumeRight = right;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    public void setAudioStreamType(int streamType) {
        audioStreamType = streamType;
    }

    // Decoder statistics: nothing is decoded, so they are all zero.
    public float getDropFrameRate() {
        return 0;
    }

    public long getTcpSpeed() {
        return 0;
    }

    public long getVideoCachedBytes() {
        return 0;
    }

    public long getAudioCachedBytes() {
        return 0;
    }

    public long getAudioCachedDuration() {
        return 0;
    }

    public float getVideoDecodeFramesPerSecond() {
        return 0;
    }

    public float getVideoOutputFramesPerSecond() {
        return 0;
    }

    public long getBitRate() {
        return 0;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    /**
     * Stored but never called, since no native code runs here to invoke it.
     */
    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        nativeInvokeListener = listener;
    }
}
