package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.exception.HuodeException;

/** Stand-in: told when a VOD video can't be played (no video id, or its file is missing). */
public interface OnDreamWinErrorListener {
    void onPlayError(HuodeException e);
}
