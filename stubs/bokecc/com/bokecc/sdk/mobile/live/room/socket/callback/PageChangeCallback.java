package com.bokecc.sdk.mobile.live.room.socket.callback;

/** Stand-in: LiveRoomManager's report listener, handed on to SocketRoomHandler's document events. */
public interface PageChangeCallback extends com.bokecc.sdk.mobile.live.chat.socket.callback.PageChangeCallback {
}
