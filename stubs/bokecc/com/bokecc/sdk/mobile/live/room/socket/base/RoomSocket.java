package com.bokecc.sdk.mobile.live.room.socket.base;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.socket.emitter.Emitter;

import java.util.UUID;

/**
 * Stand-in for the live room's socket.io connection, with the room's server in the same process.
 * Listeners are added with on(); what the client sends goes to the room, which answers the way the
 * video cloud's room does, on the main thread as if over the network: on connecting it names this
 * session as one that reports receipts ("configuration"), sends its settings ("room_setting") and
 * publishes its stream ("publish_stream"); it answers the head count ("room_user_count", one viewer)
 * and the teacher list ("room_teachers").
 */
public class RoomSocket extends Emitter {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LiveModule module;
    private final String sessionId = UUID.randomUUID().toString();
    private volatile boolean connected;

    RoomSocket(String url, LiveModule module) {
        this.module = module;
    }

    public String id() {
        return sessionId;
    }

    public boolean isConnected() {
        return connected;
    }

    void connect() {
        connected = true;
        deliver("configuration", "{\"report\":{\"receiving\":[\"" + sessionId + "\"]}}");
        deliver("room_setting", "{\"source_type\":\"0\",\"allow_chat\":true,\"allow_question\":false,"
                + "\"room_base_user_count\":\"0\",\"is_ban\":false,\"allow_speak_interaction\":false,"
                + "\"layout_video_main\":\"true\"}");
        deliver("publish_stream", "");
    }

    void disconnect() {
        connected = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** The client sends event to the room. */
    void send(String event, Object... args) {
        switch (event) {
            case "room_user_count":
                deliver(event, "1");
                break;
            case "room_teachers":
                deliver(event, "{\"teachers\":[{\"id\":\"teacher\",\"name\":\"讲师\"}]}");
                break;
            default:
                break;
        }
    }

    private void deliver(final String event, final Object... args) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    module.onReceiveMessage(sessionId);
                    emit(event, args);
                }
            }
        });
    }
}
