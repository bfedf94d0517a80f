package com.bokecc.sdk.mobile.live.chat.socket.callback;

/** Stand-in: how SocketRoomHandler reports a ban of the stream and a kick-out. */
public interface BanStateCallback {
    default void onBanStateChanged(boolean banned) {
    }

    default void onKickOut() {
    }
}
