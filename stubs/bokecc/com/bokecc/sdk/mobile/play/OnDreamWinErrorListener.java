package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.exception.HuodeException;

/** Stand-in: the VOD player's play-error listener (the stand-in player reports no errors to it). */
public interface OnDreamWinErrorListener {
    void onPlayError(HuodeException e);
}
