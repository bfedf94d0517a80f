package com.bokecc.sdk.mobile.live.chat.socket.event;

import com.bokecc.socket.emitter.Emitter;

/** Stand-in: a room socket event listener (the name SocketRoomHandler uses). */
public interface SocketEventCallback extends Emitter.Listener {
}
