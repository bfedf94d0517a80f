package com.bokecc.sdk.mobile.live.room.socket.base;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.live.util.TimeUtil;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the live room's socket.io connection, with the room's server in the same process.
 * Listeners are added with on(); what the client sends goes to the room, which answers the way the
 * video cloud's room does, on the main thread as if over the network: on connecting it names this
 * session as one that reports receipts ("configuration"), sends its settings ("room_setting") and
 * publishes its stream ("publish_stream"); a chat message comes back to the room as "chat_message", a
 * private one to its sender as "private_chat_self"; it answers the head count ("room_user_count", one
 * viewer) and the teacher list ("room_teachers"). The viewer is read from the address's query
 * (VideoServer.roomUrl).
 */
public class RoomSocket extends Emitter {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LiveModule module;
    private final String sessionId = UUID.randomUUID().toString();
    private final String userId;
    private final String userName;
    private volatile boolean connected;

    RoomSocket(String url, LiveModule module) {
        this.module = module;
        Uri uri = Uri.parse(url);
        userId = uri.getQueryParameter("userid");
        userName = uri.getQueryParameter("username");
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
        String payload = args.length > 0 ? String.valueOf(args[0]) : "";
        switch (event) {
            case "chat_message":
                try {
                    deliver(event, new JSONObject().put("userid", userId).put("username", userName)
                            .put("userrole", "student").put("msg", payload).put("time", TimeUtil.getCurrentTime())
                            .toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case "private_chat":
                deliver("private_chat_self", payload);
                break;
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
