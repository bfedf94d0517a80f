package com.bokecc.sdk.mobile.live.chat.socket.callback;

import com.bokecc.sdk.mobile.live.pojo.PageInfo;

/** Stand-in: how SocketRoomHandler reports the document's drawing, page and animation events. */
public interface PageChangeCallback {
    default void onDraw(String data) {
    }

    default void onPageChange(PageInfo pageInfo) {
    }

    default void onAnimationChange(String data) {
    }
}
