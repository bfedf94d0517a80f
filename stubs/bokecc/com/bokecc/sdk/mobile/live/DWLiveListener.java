package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.BanChatBroadcast;
import com.bokecc.sdk.mobile.live.pojo.BroadCastAction;
import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.SettingInfo;
import com.bokecc.sdk.mobile.live.pojo.TeacherInfo;
import com.bokecc.sdk.mobile.live.pojo.UserRedminAction;

import java.util.List;

/**
 * Stand-in: what a live room tells the screen that plays it (DWLive.setDWLivePlayParams). The room
 * events come through LiveRoomManager's handlers on the main thread; every method does nothing unless
 * overridden.
 */
public interface DWLiveListener {

    /** The player's state: PREPARING once the stream is published, PLAYING once it plays. */
    default void onLiveStatus(DWLive.PlayStatus status) {
    }

    /** The teacher ended the stream (normally or not); the player has stopped. */
    default void onStreamEnd(boolean isNormal) {
    }

    default void onException(DWLiveException exception) {
    }

    default void onAnnouncement(boolean isRemove, String announcement) {
    }

    default void onPublicChatMessage(ChatMessage message) {
    }

    default void onPrivateChat(PrivateChatInfo info) {
    }

    default void onPrivateChatSelf(PrivateChatInfo info) {
    }

    default void onSilenceUserChatMessage(ChatMessage message) {
    }

    default void onBanChat(int mode) {
    }

    default void onUnBanChat(int mode) {
    }

    default void onBanDeleteChat(String viewerId) {
    }

    default void onCustomMessage(String message) {
    }

    default void onChatMessageStatus(String message) {
    }

    default void onInformation(String message) {
    }

    default void onUserCountMessage(int count) {
    }

    default void onOnlineTeachers(List<TeacherInfo> teachers) {
    }

    default void onBroadcastMsg(String message) {
    }

    default void onBroadcastMsg(BroadCastMsg message) {
    }

    default void onBroadcastMsgAction(BroadCastAction action) {
    }

    default void onSwitchSource(String source) {
    }

    default void onRoomSettingInfo(SettingInfo settingInfo) {
    }

    default void onSwitchVideoDoc(boolean videoMain) {
    }

    default void onBanStream(String reason) {
    }

    default void onUnbanStream() {
    }

    default void onKickOut(int type) {
    }

    default void onNotification(String message) {
    }

    default void HDBanChatBroadcastWithData(BanChatBroadcast broadcast) {
    }

    default void HDUserRemindWithAction(UserRedminAction action) {
    }
}
