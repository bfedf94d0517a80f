package com.bokecc.sdk.mobile.live.chat.socket.callback;

/** Stand-in: how SocketRoomHandler reports whether viewers may join the speaking (video call). */
public interface RoomSettingCallback {
    default void onSpeakInteractionChanged(boolean allowed, int channel) {
    }
}
