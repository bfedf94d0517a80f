package com.bokecc.sdk.mobile.live.room.socket.callback;

import com.bokecc.sdk.mobile.live.pojo.PunchAction;

/**
 * Stand-in: the room's live-state events that LiveRoomManager reports (stream start and end,
 * announcement, roll call, ...). It is also SocketRoomHandler's ban-state callback, so one listener
 * serves both.
 */
public interface BanStateCallback extends com.bokecc.sdk.mobile.live.chat.socket.callback.BanStateCallback {
    default void onAuthorized() {
    }

    default void onPublishStream() {
    }

    default void onEndStream(boolean isEndNormal) {
    }

    default void onRebroadcastChangeToSender() {
    }

    default void onRebroadcastChangeToReceiver() {
    }

    default void onAnnouncement(boolean isAvailable, String content) {
    }

    default void onStartPunch(PunchAction punchAction) {
    }

    default void onStopPunch(PunchAction punchAction) {
    }

    default void onNickNameChange(String nickName) {
    }
}
