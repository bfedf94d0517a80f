/*
 * Every register method and every send method here has an empty body, so nothing is registered on
 * the LiveRoomManager and no speak state, peer list or speak message is sent.
 */
package com.bokecc.sdk.mobile.live.chat.socket.dispatch;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.room.LiveRoomManager;

import java.util.ArrayList;

/**
 * Stand-in for the SDK's speaking (video call) and custom-chat handler that LiveRoomManager wires up.
 * The stand-in's room has no speaking and no custom chat, so registering and sending do nothing.
 */
public final class ChatHandler {
    public void registerCustomEvents(DWLiveListener listener, LiveRoomManager manager) {
    }

    public void registerEnhancedCustomEvents(DWLiveListener listener, LiveRoomManager manager) {
    }

    public void registerJsonEvents(DWLiveListener listener, LiveRoomManager manager) {
    }

    public void registerEnhancedJsonEvents(DWLiveListener listener, LiveRoomManager manager) {
    }

    public void registerMessageEvents(DWLiveListener listener, LiveRoomManager manager) {
    }

    public void registerPrivateChatEvents(DWLiveListener listener, LiveRoomManager manager) {
    }

    public void registerSpeakerCountEvents(DWLiveListener listener, LiveRoomManager manager, Viewer viewer) {
    }

    public void registerNormalStateEvents(DWLiveListener listener, LiveRoomManager manager) {
    }

    public void registerSpeakerUnbindEvents(DWLiveListener listener, LiveRoomManager manager) {
    }

    public void registerUnauthorizedEvents(DWLiveListener listener, LiveRoomManager manager) {
    }

    public void registerAuthorizedUnbindEvents(DWLiveListener listener, LiveRoomManager manager) {
    }

    public void sendSpeakState(LiveRoomManager manager, int speakStatus) {
    }

    public void sendSpeakPeers(LiveRoomManager manager, ArrayList<Integer> speakPeers) {
    }

    public void sendSpeakMessage(LiveRoomManager manager, String userId, String message) {
    }
}
