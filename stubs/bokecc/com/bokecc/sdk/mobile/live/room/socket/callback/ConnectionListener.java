package com.bokecc.sdk.mobile.live.room.socket.callback;

/** Stand-in: the room socket's connection states, as LiveRoomManager reports them. */
public interface ConnectionListener {
    default void onPause() {
    }

    default void onDisconnect() {
    }

    default void onStop() {
    }

    default void onReconnect() {
    }

    default void onResume() {
    }

    default void onFailed() {
    }
}
