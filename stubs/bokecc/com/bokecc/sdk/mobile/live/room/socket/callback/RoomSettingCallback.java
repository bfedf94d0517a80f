package com.bokecc.sdk.mobile.live.room.socket.callback;

/**
 * Stand-in: the speaking (video call) messages that LiveRoomManager reports. It is also
 * SocketRoomHandler's room-setting callback, so one listener serves both.
 */
public interface RoomSettingCallback extends com.bokecc.sdk.mobile.live.chat.socket.callback.RoomSettingCallback {
    default void onAcceptSpeak(String data) {
    }

    default void onSpeakPeerList(String data) {
    }

    default void onSpeakMessage(String data) {
    }

    default void onSpeakDisconnect(String data) {
    }

    default void onSpeakDisconnectThirdParty(String data) {
    }
}
