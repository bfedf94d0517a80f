package com.bokecc.sdk.mobile.live.chat.socket.dispatch;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.room.LiveRoomManager;

import java.util.ArrayList;

/**
 * Stand-in for the SDK's viewer-list handler that LiveRoomManager wires up. The stand-in's room keeps
 * no viewer list (the head count comes through "room_user_count"), so these do nothing.
 */
public final class ViewerHandler {
    public void registerViewerEvents(DWLiveListener listener, LiveRoomManager manager, Viewer viewer) {
    }

    public void registerViewerListEvents(DWLiveListener listener, LiveRoomManager manager) {
    }

    public void registerViewerStateEvents(DWLiveListener listener, LiveRoomManager manager) {
    }

    public void addViewer(Viewer viewer, DWLiveListener listener, String roomId) {
    }

    public void addViewers(Viewer viewer, DWLiveListener listener, String roomId, ArrayList<String> userIds) {
    }

    public void notifyViewer(DWLiveListener listener, Viewer removed) {
    }

    public void updateViewer(Viewer viewer, DWLiveListener listener, String roomId) {
    }
}
