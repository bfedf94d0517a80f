package com.bokecc.sdk.mobile.live.core.socket.callback;

import com.bokecc.socket.emitter.Emitter;

/** Stand-in: a room socket event listener (the name ChatEventDispatcher uses). */
public interface SocketEventCallback extends Emitter.Listener {
}
