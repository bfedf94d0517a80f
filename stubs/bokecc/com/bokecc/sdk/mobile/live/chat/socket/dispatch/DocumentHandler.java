package com.bokecc.sdk.mobile.live.chat.socket.dispatch;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.room.LiveRoomManager;

import org.json.JSONException;

/**
 * Stand-in for the SDK's document (slides) handler that LiveRoomManager wires up. The stand-in's
 * rooms use a template without a document, so there is nothing to register or push.
 */
public final class DocumentHandler {
    public void bindCallbacks(DWLiveListener listener, LiveRoomManager manager, TemplateInfo template) {
    }

    public void registerEnhancedPullEvents(DWLiveListener listener, LiveRoomManager manager, TemplateInfo template) {
    }

    public void registerViewerInfoEvents(DWLiveListener listener, LiveRoomManager manager, TemplateInfo template,
                                         Viewer viewer) {
    }

    public void pushDocumentData(DWLiveListener listener, LiveRoomManager manager, TemplateInfo template,
                                 Viewer viewer, String document) throws JSONException {
    }
}
