package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;

/** Stand-in: what the replay player tells the screen; every method does nothing unless overridden. */
public interface DWLiveReplayListener {
    /** The recording is ready and starts playing; its length is DWLiveReplay.getPlayer().getDuration(). */
    default void onPrepared() {
    }

    default void onCompletion() {
    }

    default void onException(DWLiveException exception) {
    }
}
