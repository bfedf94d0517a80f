package com.bokecc.sdk.mobile.live.socket;

/** Stand-in for the SDK's questionnaire handler: only its listener type is used (by LiveRoomManager). */
public final class SocketQuestionnaireHandler {
    private SocketQuestionnaireHandler() {
    }

    public interface QuestionnaireListener {
    }
}
