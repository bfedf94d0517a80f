/*
 * All six methods have empty bodies, so no event is registered on the LiveRoomManager and no
 * interaction or questionnaire is handled, whatever privilege flag, viewer or ids are passed.
 */
package com.bokecc.sdk.mobile.live.chat.socket.dispatch;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.room.LiveRoomManager;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler;

/**
 * Stand-in for the SDK's interaction handler (questionnaires, speak permission) that LiveRoomManager
 * wires up. The stand-in's room runs no questionnaires, so these do nothing.
 */
public final class InteractionHandler {
    public void registerSpeakPermissionEvents(DWLiveListener listener, LiveRoomManager manager, boolean isPrivileged,
                                              Viewer viewer) {
    }

    public void registerQuestionnaireChangeEvents(DWLiveListener listener, LiveRoomManager manager) {
    }

    public void registerQuestionnaireEvents(DWLiveListener listener, LiveRoomManager manager, boolean isPrivileged,
                                            Viewer viewer) {
    }

    public void registerAnnouncementEvents(DWLiveListener listener, LiveRoomManager manager, boolean isPrivileged,
                                           Viewer viewer) {
    }

    public void handleInteraction(DWLiveListener listener, boolean isPrivileged, Viewer viewer) {
    }

    public void handleQuestionnaire(SocketQuestionnaireHandler.QuestionnaireListener listener, Viewer viewer,
                                    RoomInfo roomInfo, boolean isPrivileged, String roomId, String socketId, String id) {
    }
}
