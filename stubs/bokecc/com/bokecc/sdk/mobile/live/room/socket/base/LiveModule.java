package com.bokecc.sdk.mobile.live.room.socket.base;

import com.bokecc.socket.emitter.Emitter;

/**
 * Stand-in for the live SDK's room-module base, which the first commit's LiveRoomManager extends: it
 * owns the room's socket (RoomSocket, the stand-in's in-process room), lets the handlers listen on it
 * (on, registerEvent) and send to it (emit, send), and tells the module of the socket's life.
 */
public abstract class LiveModule {
    protected RoomSocket socket;
    protected String sessionId;

    public abstract void onPrepare();

    public abstract void onInit();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onFinish();

    public abstract void onDestroy();

    public abstract void onCleanup();

    public abstract void onFailed();

    public abstract void onSocketDisconnect();

    public abstract void onSocketReconnect();

    /** A message came from the room session socketId. */
    public abstract void onReceiveMessage(String socketId);

    /** Registers the module's events; called each time the socket opens, before the room speaks. */
    public abstract void registerListeners();

    /**
     * Opens the room's socket at url (VideoServer.roomUrl). A socket kept from before (a reconnect)
     * is opened again with its listeners; url is then not read.
     */
    protected void openSocket(String url) throws Exception {
        onPrepare();
        boolean reconnect = socket != null;
        if (!reconnect) {
            if (url == null || url.isEmpty()) {
                onFailed();
                throw new IllegalArgumentException("no room address");
            }
            socket = new RoomSocket(url, this);
            sessionId = socket.id();
        }
        registerListeners();
        onInit();
        socket.connect();
        if (reconnect) {
            onSocketReconnect();
        } else {
            onResume();
        }
    }

    /** Leaves the room: the socket closes and drops its listeners. */
    public void closeSocket() {
        if (socket == null) {
            return;
        }
        socket.disconnect();
        socket.off();
        socket = null;
        onSocketDisconnect();
        onStop();
        onDestroy();
    }

    protected void registerEvent(String event, Emitter.Listener listener) {
        on(event, listener);
    }

    public void on(String event, Emitter.Listener listener) {
        if (socket != null) {
            socket.on(event, listener);
        }
    }

    /** Sends an event to the room. */
    public void emit(String event, Object... args) {
        if (socket != null && socket.isConnected()) {
            socket.send(event, args);
        }
    }

    public void send(String event, String message) {
        emit(event, message);
    }
}
