/*
 * Wraps an IjkMediaPlayer behind the AbstractPlayer interface. initPlayer creates the native
 * player, applies decoder, buffering and network options, then attaches one listener per player
 * event; the other methods pass calls on to that player. Native events flow through those
 * listeners into the inherited listener and, for most events, into the inherited external
 * listeners, with load and seek timings measured on the way. The stored media codec and looping
 * flags and the initial lowLatency choice let reset rebuild the same setup after the native reset.
 * Once release hands the player to a background thread, the field is null and the methods that use
 * the player do nothing or return zero or false.
 */
package com.bokecc.sdk.mobile.live.player.ijk;

import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.player.AbstractPlayer;
import com.bokecc.sdk.mobile.live.util.ThreadUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayer extends AbstractPlayer {
    /**
     * Every method with a PatchProxy check calls PatchProxy.proxy with its own numeric id first.
     * When the result reports isSupported, the method returns at once, using the proxy's result if
     * it returns a value, and its own body never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single native player. It is null before initPlayer and again once release has handed it
     * to a ReleaseThread, and most methods check for null first.
     */
    private IjkMediaPlayer mediaPlayer;
    /**
     * The last release thread started. release will not start another while this one is still
     * alive.
     */
    private ReleaseThread releaseThread;
    /**
     * Decoder choice made through setMediaCodecEnabled, kept so reset can reapply it. It starts
     * false, so a reset before any call to setMediaCodecEnabled writes 0 to all four mediacodec
     * options, even when configureOptions had set mediacodec to 1.
     */
    private boolean mediaCodecEnabled;
    /**
     * Kept so reset can call setLooping again after the native reset.
     */
    private boolean looping;
    /**
     * Chooses the native log level: true gives IJK_LOG_INFO, false gives IJK_LOG_ERROR.
     * setupPlayer reads it and setDebugLog changes it.
     */
    private boolean debugLog = true;
    /**
     * Set only by initPlayer. It picks the option branch in configureOptions, so later resets keep
     * the mode chosen at init.
     */
    private boolean lowLatency;
    /**
     * Last percent delivered by bufferingListener. getBufferPercent returns it without touching
     * the player, so it still answers after release.
     */
    private int bufferPercent;
    /**
     * A value of -1 means unset. infoListener reports render-start costs only when it holds a real
     * time.
     */
    private long loadStartTime = -1;    // 播放初始化开始时间
    /**
     * Stays -1 until the first seekTo. seekCompleteListener measures seek cost from it.
     */
    private long seekStartTime = -1;    // seek开始时间
    /**
     * Seconds of buffering requested for low-latency mode; 0 selects the minimal-buffer options.
     * Only configureOptions reads it, so it must be set before initPlayer or reset to take effect.
     */
    private int bufferSeconds;
    /**
     * Created in initPlayer and used by release. mediaPlayer is only assigned in initPlayer, so a
     * non-null player means this checker exists too.
     */
    private ThreadUtils.ThreadChecker threadChecker;

    /**
     * Attaches this object's listeners and the music audio stream to the current player. reset
     * calls it again after the native reset, and initPlayer calls it last. An exception is
     * printed, and the steps after it are skipped.
     */
    private void setupPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 831, new Class[0], void.class).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }

        try {
            // The log level is set through a static call on IjkMediaPlayer, not on this player
            // instance.
            IjkMediaPlayer.native_setLogLevel(debugLog ? IjkMediaPlayer.IJK_LOG_INFO
                    : IjkMediaPlayer.IJK_LOG_ERROR);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            // Every native invoke event is answered with true and otherwise ignored.
            mediaPlayer.setOnNativeInvokeListener(new IjkMediaPlayer.OnNativeInvokeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onNativeInvoke(int what, Bundle extras) {
                    return true;
                }
            });
            mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks whether android.media.MediaCodecList can be loaded.
     */
    private boolean isMediaCodecAvailable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 833,
                new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean ret = true;
        // Success only logs the loaded class name. Any exception from the lookup, such as
        // ClassNotFoundException, is printed and makes the result false.
        try {
            Class<?> aClass = Class.forName("android.media.MediaCodecList");
            Log.i("ijkplayer", "aClass.getName() = " + aClass.getName());
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    @Override
    public void initPlayer(boolean lowLatency) {
        if (PatchProxy.proxy(new Object[]{lowLatency ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 830,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Order matters here. lowLatency must be stored before configureOptions reads it, and the
        // player must exist before configureOptions and setupPlayer, since both return early when
        // the player is null.
        this.lowLatency = lowLatency;
        threadChecker = new ThreadUtils.ThreadChecker();
        mediaPlayer = new IjkMediaPlayer();
        configureOptions();
        setupPlayer();
    }

    @Override
    public void setMediaCodecEnabled(boolean isEnabled) {
        if (PatchProxy.proxy(new Object[]{isEnabled ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 848,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }

        // Writes all four mediacodec options as 1 or 0 together, so disabling also undoes the
        // mediacodec options configureOptions turned on. With no player, the flag is not stored at
        // all.
        mediaCodecEnabled = isEnabled;
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", isEnabled ? 1 : 0);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate",
                isEnabled ? 1 : 0);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change",
                isEnabled ? 1 : 0);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-hevc",
                isEnabled ? 1 : 0);

    }

    @Override
    public int getBufferPercent() {
        return bufferPercent;
    }

    @Override
    public long getCurrentPosition() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 842,
                new Class[0], long.class);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // This getter and the others like it return 0 (0f for the float getters, false for
        // isPlaying) when no player exists, for example after release, rather than failing.
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public float getDropFrameRate() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 855,
                new Class[0], float.class);
        if (proxyResult.isSupported) {
            return (float) proxyResult.result;
        }
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getDropFrameRate();
    }

    @Override
    public long getDuration() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 843,
                new Class[0], long.class);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getDuration();
    }

    @Override
    public long getTcpSpeed() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 852,
                new Class[0], long.class);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getTcpSpeed();
    }

    @Override
    public long getVideoCachedBytes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 860,
                new Class[0], long.class);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getVideoCachedBytes();
    }

    @Override
    public long getCachedAudioDuration() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 857,
                new Class[0], long.class);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        if (mediaPlayer == null) {
            return 0;
        }
        // Reads the same getAudioCachedDuration value that getAudioBufferDuration returns.
        return mediaPlayer.getAudioCachedDuration();
    }

    @Override
    public float getDecodeFps() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 859,
                new Class[0], float.class);
        if (proxyResult.isSupported) {
            return (float) proxyResult.result;
        }
        if (mediaPlayer == null) {
            return 0f;
        }
        return mediaPlayer.getVideoDecodeFramesPerSecond();
    }

    @Override
    public int getVideoHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 854,
                new Class[0], int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getVideoHeight();
    }

    @Override
    public float getOutputFps() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 858,
                new Class[0], float.class);
        if (proxyResult.isSupported) {
            return (float) proxyResult.result;
        }
        if (mediaPlayer == null) {
            return 0f;
        }
        return mediaPlayer.getVideoOutputFramesPerSecond();
    }

    @Override
    public int getVideoWidth() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 853,
                new Class[0], int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public boolean isPlaying() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 839,
                new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (mediaPlayer == null) {
            return false;
        }
        return mediaPlayer.isPlaying();
    }

    @Override
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 834, new Class[0], void.class).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        // An IllegalStateException from a call made in the wrong player state is reported to
        // listener as error code -1 instead of being thrown. start, stop, prepareAsync and seekTo
        // handle it the same way.
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            listener.onError(-1);
        }
    }

    @Override
    public void prepareAsync() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 837, new Class[0], void.class).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        try {
            // Returns without waiting. Readiness later arrives through preparedListener as
            // listener.onPrepared and the external prepared listener.
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            listener.onError(-1);
        }
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 841, new Class[0], void.class).isSupported) {
            return;
        }
        // With no player this returns at once, so a second release after the first does nothing.
        if (mediaPlayer == null) {
            return;
        }

        ELog.i("IjkPlayer", "release start");
        // threadChecker is set here because a non-null player means initPlayer has already run.
        threadChecker.checkIsOnValidThread();
        // If an earlier ReleaseThread is still running, this call logs and returns, and the
        // current player stays in mediaPlayer.
        if (releaseThread != null && releaseThread.isAlive()) {
            ELog.i("IjkPlayer", "release ReleaseThread is Alive");
            return;
        }

        // The native release runs off the calling thread. The mediaPlayer field is cleared so
        // later calls see no player.
        releaseThread = new ReleaseThread(mediaPlayer);
        mediaPlayer = null;
        // The thread holds its own reference, so the player stays reachable until run finishes,
        // even though this object has let go of it.
        releaseThread.start();
    }

    /**
     * mediaplayer.reset 会重置部分配置，
     * 因此在reset后重新配置相关option和state
     */
    @Override
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 838, new Class[0], void.class).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        try {
            // Steps run in this order: native reset, player options, the stored decoder choice,
            // looping, then listeners again. Any exception is logged and skips the steps after it.
            mediaPlayer.reset();
            configureOptions();
            // Runs after configureOptions so the stored flag overrides the mediacodec value chosen
            // by isMediaCodecAvailable.
            setMediaCodecEnabled(mediaCodecEnabled);
            mediaPlayer.setLooping(looping);
            setupPlayer();
        } catch (Exception e) {
            ELog.e("IjkPlayer", "reset failed");
        }
    }

    @Override
    public void configureOptions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 849, new Class[0], void.class).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }

        try {
            // Hardware decoding is turned on whenever MediaCodecList can be loaded. The
            // auto-rotate and resolution-change options are added only in low-latency mode.
            if (isMediaCodecAvailable()) {
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
                if (lowLatency) {
                    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
                    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
                }
            }

            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);

            // dns_cache_clear and soundtouch are set in both modes, before the mode branch.
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
            if (lowLatency) {
                // 低延时播放
                if (bufferSeconds == 0) {
                    // With bufferSeconds at 0, this branch sets ten options for minimal delay: no
                    // packet buffering, nobuffer and flush_packets, start on prepare, frame
                    // dropping, and an analyzeduration of 800 * 1000 = 800000, which is 0.8
                    // seconds in ffmpeg's microsecond unit.
                    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
                    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 1);
                    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "sync-av-start", 0);
                    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1);
                    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "nobuffer");
                    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 1);
                    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 8);
                    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);
                    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L);
                    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 800 * 1000);
                } else {
                    // 根据业务方缓存时间设置缓存时间，若设置的时间过短，则设置为默认值3s
                    int duration = bufferSeconds * 1000;
                    // Converts seconds to milliseconds with a 3000 floor. For example, 2 seconds
                    // gives 2000, raised to 3000, and 5 seconds gives 5000. A count above 2147483
                    // wraps negative in the int product and also ends as 3000.
                    int maxBuffer = Math.max(duration, 3000);
                    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", maxBuffer);
                    // 2 * 1000 * 1000 is 2000000 microseconds, two seconds of stream analysis,
                    // longer than the 800000 used without a buffer.
                    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 2 * 1000 * 1000);
                }
            } else {
                // 常规播放
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
                // bufferSeconds plays no part in this branch. Normal mode enables accurate seek
                // and reconnect, keeps max_cached_duration at 1, and uses fastseek flags.
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 3);
                // 如下option用于控制播放时的缓冲
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", 1);
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");
            }
        } catch (Exception e) {
            // A failing setOption leaves every option after it unset. The exception is only
            // printed, and the player keeps whatever was already applied.
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 835, new Class[0], void.class).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            listener.onError(-1);
        }
    }

    @Override
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 836, new Class[0], void.class).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            listener.onError(-1);
        }
    }

    @Override
    public void setDataSource(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 832, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        try {
            // Unlike the state calls, any Exception here is caught and mapped to error -1, not
            // just IllegalStateException.
            mediaPlayer.setDataSource(path);
        } catch (Exception e) {
            listener.onError(-1);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        if (PatchProxy.proxy(new Object[]{looping ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 847,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        // Stored only when a player exists, so reset reapplies the last value set on a live
        // player.
        this.looping = looping;
        mediaPlayer.setLooping(this.looping);
    }

    @Override
    public void setSpeed(float speed) {
        if (PatchProxy.proxy(new Object[]{speed}, this, changeQuickRedirect, false, 851,
                new Class[]{float.class}, void.class).isSupported) {
            return;
        }
        try {
            // There is no null check here. With no player the call fails inside the try, and the
            // exception is only printed.
            mediaPlayer.setSpeed(speed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBufferSeconds(int seconds) {
        // Has no effect until configureOptions runs again from initPlayer or reset.
        this.bufferSeconds = seconds;
    }

    @Override
    public void seekTo(long pos) {
        if (PatchProxy.proxy(new Object[]{pos}, this, changeQuickRedirect, false, 840, new Class[]{long.class},
                void.class).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        try {
            // The clock is read just before the native call. For example, seekTo at wall time 2000
            // ms and completion at 2300 ms gives onSeekCost(300).
            seekStartTime = System.currentTimeMillis();
            mediaPlayer.seekTo(pos);
        } catch (IllegalStateException e) {
            listener.onError(-1);
        }
    }

    @Override
    public long getBitRate() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 862,
                new Class[0], long.class);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getBitRate();
    }

    @Override
    public long getAudioBufferDuration() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 856,
                new Class[0], long.class);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getAudioCachedDuration();
    }

    @Override
    public void setLoadStartTime(long startTime) {
        // Must be wall-clock milliseconds to match System.currentTimeMillis in infoListener.
        // Passing -1 turns the load-cost reports off.
        this.loadStartTime = startTime;
    }

    @Override
    public void setSurface(Surface surface) {
        if (PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 844, new Class[]{Surface.class},
                void.class).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        // The surface is not stored here, so a later initPlayer does not reattach it.
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        if (PatchProxy.proxy(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, 845,
                new Class[]{SurfaceHolder.class}, void.class).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setDisplay(surfaceHolder);
    }

    @Override
    public void setVolume(float left, float right) {
        if (PatchProxy.proxy(new Object[]{left, right}, this, changeQuickRedirect, false, 846,
                new Class[]{float.class, float.class}, void.class).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public void setDebugLog(boolean debugLog) {
        if (PatchProxy.proxy(new Object[]{debugLog ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 850,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        // With no player the flag is neither stored nor applied. The stored value is also what
        // setupPlayer applies on reset.
        this.debugLog = debugLog;
        IjkMediaPlayer.native_setLogLevel(this.debugLog ? IjkMediaPlayer.IJK_LOG_INFO : IjkMediaPlayer.IJK_LOG_ERROR);
    }

    @Override
    public long getAudioCachedBytes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 861,
                new Class[0], long.class);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getAudioCachedBytes();
    }

    @Override
    public float getSpeed(float speed) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{speed}, this, changeQuickRedirect, false, 863,
                new Class[]{float.class}, float.class);
        if (proxyResult.isSupported) {
            return (float) proxyResult.result;
        }
        if (mediaPlayer == null) {
            return 0f;
        }
        // The argument is passed unchanged to the native getSpeed.
        return mediaPlayer.getSpeed(speed);
    }

    // IjkPlayer的listener监听
    // OnErrorListener
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{iMediaPlayer, what, extra}, this, changeQuickRedirect, false, 864,
                    new Class[]{IMediaPlayer.class, int.class, int.class}, boolean.class);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
            // The native what code goes to listener unchanged and extra is dropped. No external
            // error listener is called. Returning true reports the error as handled to the player.
            if (listener != null) {
                listener.onError(what);
            }
            return true;
        }
    };

    // OnCompletionListener
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, changeQuickRedirect, false, 865,
                    new Class[]{IMediaPlayer.class}, void.class).isSupported) {
                return;
            }
            // The internal listener is notified first, then the external one if the inherited
            // field holds one.
            if (listener != null) {
                listener.onCompletion();
            }
            if (externalCompletionListener != null) {
                externalCompletionListener.onCompletion(iMediaPlayer);
            }
        }
    };

    // OnInfoListener
    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{iMediaPlayer, what, extra}, this, changeQuickRedirect, false, 866,
                    new Class[]{IMediaPlayer.class, int.class, int.class}, boolean.class);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
            // Audio and video render-start each report time elapsed since loadStartTime. For
            // example, a start of 1000 ms and a first video frame at 1450 ms gives
            // onLoadVideoCost(450). Both are measured from the same start.
            if (what == IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START) {
                if (loadStartTime != -1 && listener != null) {
                    listener.onLoadAudioCost(System.currentTimeMillis() - loadStartTime);
                }
            }
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                if (loadStartTime != -1 && listener != null) {
                    listener.onLoadVideoCost(System.currentTimeMillis() - loadStartTime);
                }
            }
            // Every info code, including the two render-start codes, is then passed on to both
            // listeners.
            if (listener != null) {
                listener.onInfo(what, extra);
            }
            if (externalInfoListener != null) {
                externalInfoListener.onInfo(iMediaPlayer, what, extra);
            }
            return true;
        }
    };

    // OnBufferingUpdateListener
    private IMediaPlayer.OnBufferingUpdateListener bufferingListener =
            new IMediaPlayer.OnBufferingUpdateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
                    if (PatchProxy.proxy(new Object[]{iMediaPlayer, i}, this, changeQuickRedirect, false, 867,
                            new Class[]{IMediaPlayer.class, int.class}, void.class).isSupported) {
                        return;
                    }
                    if (listener != null) {
                        listener.onBufferUpdate(i);
                    }
                    if (externalBufferingListener != null) {
                        externalBufferingListener.onBufferingUpdate(iMediaPlayer, i);
                    }
                    // Stored after the callbacks, so getBufferPercent called inside one of them
                    // still returns the previous percent.
                    bufferPercent = i;
                }
            };

    // OnPreparedListener
    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, changeQuickRedirect, false, 868,
                    new Class[]{IMediaPlayer.class}, void.class).isSupported) {
                return;
            }
            if (listener != null) {
                listener.onPrepared();
            }
            if (externalPreparedListener != null) {
                externalPreparedListener.onPrepared(iMediaPlayer);
            }
        }
    };

    // OnSeekCompleteListener
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onSeekComplete(IMediaPlayer iMediaPlayer) {
            if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, changeQuickRedirect, false, 869,
                    new Class[]{IMediaPlayer.class}, void.class).isSupported) {
                return;
            }
            // seekStartTime is not cleared here, so a later seek-complete without a new seekTo is
            // measured from the last seekTo.
            if (listener != null && seekStartTime != -1) {
                listener.onSeekCost(System.currentTimeMillis() - seekStartTime);
            }
            if (listener != null) {
                listener.onSeekComplete(iMediaPlayer);
            }
        }
    };

    // OnVideoSizeChangedListener
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener =
            new IMediaPlayer.OnVideoSizeChangedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
                    if (PatchProxy.proxy(new Object[]{iMediaPlayer, i, i1, i2, i3}, this, changeQuickRedirect, false, 870,
                            new Class[]{IMediaPlayer.class, int.class, int.class, int.class, int.class}, void.class).isSupported) {
                        return;
                    }
                    // Width and height come from the player, not the callback arguments. A report
                    // where either is 0 reaches neither listener, and the external listener gets
                    // the raw arguments.
                    int width = iMediaPlayer.getVideoWidth();
                    int height = iMediaPlayer.getVideoHeight();

                    if (width != 0 && height != 0) {
                        if (listener != null) {
                            listener.onVideoSizeChanged(width, height);
                        }
                        if (externalVideoSizeListener != null) {
                            externalVideoSizeListener.onVideoSizeChanged(iMediaPlayer, i, i1, i2, i3);
                        }
                    }
                }
            };

    /**
     * Releases the given player on its own thread.
     */
    static class ReleaseThread extends Thread {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The player taken from the outer mediaPlayer field, which is cleared before the thread
         * starts.
         */
        private final IjkMediaPlayer player;

        ReleaseThread(IjkMediaPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 871, new Class[0], void.class).isSupported) {
                return;
            }
            try {
                // detach the listeners before releasing the player
                player.setOnErrorListener(null);
                player.setOnCompletionListener(null);
                player.setOnInfoListener(null);
                player.setOnBufferingUpdateListener(null);
                player.setOnPreparedListener(null);
                player.setOnVideoSizeChangedListener(null);
                // An exception while detaching or releasing is printed and the thread ends.
                // Nothing retries the release.
                player.release();

                ELog.i("IjiPlayer", "player ReleaseThread end");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
