package com.bokecc.sdk.mobile.live.room.socket.base;

import com.bokecc.socket.emitter.Emitter;

/** Stand-in: a room socket event listener (the name LiveRoomManager uses). */
public interface SocketEventCallback extends Emitter.Listener {
}
