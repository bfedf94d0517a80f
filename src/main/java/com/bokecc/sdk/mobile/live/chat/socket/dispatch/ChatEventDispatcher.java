/*
 * Bridges chat-related socket events to a DWLiveListener and sends chat messages out through a
 * LiveRoomManager. Each register method subscribes one event name with roomManager.on. Its
 * callback checks the TemplateInfo chat flag when the event arrives, parses the first argument's
 * string form as JSON into a model or field, and posts the listener call to the main looper
 * through the shared mainHandler. The send methods do the same chat-flag check before writing, and
 * report a disabled chat straight to the listener on the calling thread. Registration does
 * nothing, and reports no error, when any required argument is null.
 */
package com.bokecc.sdk.mobile.live.chat.socket.dispatch;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.room.LiveRoomManager;
import com.bokecc.sdk.mobile.live.core.socket.callback.SocketEventCallback;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.util.TimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatEventDispatcher {

    /**
     * Fixed notice passed to onInformation by each send method when the template has chat turned
     * off.
     */
    private static final String permissionDeniedText = "您没有聊天的权限";

    /**
     * Bound to the main looper in the constructor and shared by all callbacks, so every listener
     * call made from a socket event runs on the Android main thread.
     */
    private Handler mainHandler;

    private static final String LOG_TAG = "SocketChatHandler";

    public ChatEventDispatcher() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Subscribes chat_message. Nothing is registered if listener, roomManager or info is null, so
     * a caller that passes null silently gets no public chat.
     */
    public void registerPublicChatListener(final DWLiveListener listener, LiveRoomManager roomManager,
                                           final TemplateInfo info) {
        if (listener == null) {
            return;
        }
        if (roomManager == null) {
            return;
        }
        if (info == null) {
            return;
        }
        roomManager.on("chat_message", new SocketEventCallback() {
            @Override
            public void call(Object... args) {

                // The chat flag is read on every event, not once at registration, so a message
                // arriving while chat is disabled is dropped rather than queued.
                if (!info.hasChat()) {
                    return;
                }

                try {
                    // The payload is taken as args[0].toString() and reparsed into a JSONObject.
                    // Malformed JSON is logged under LOG_TAG and the message is dropped.
                    ChatMessage chatMessage = new ChatMessage(new JSONObject(args[0].toString()), true);
                    mainHandler.post(() -> listener.onPublicChatMessage(chatMessage));
                } catch (JSONException e) {
                    ELog.e(LOG_TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Same pattern as the public chat listener but for private_chat: it builds a PrivateChatInfo
     * and calls onPrivateChat.
     */
    public void registerPrivateChatListener(final DWLiveListener listener, LiveRoomManager roomManager, final TemplateInfo info) {
        if (listener == null) {
            return;
        }
        if (roomManager == null) {
            return;
        }
        if (info == null) {
            return;
        }
        roomManager.on("private_chat", new SocketEventCallback() {
            @Override
            public void call(Object... args) {

                if (!info.hasChat()) {
                    return;
                }

                try {
                    final PrivateChatInfo chatInfo = new PrivateChatInfo(new JSONObject(args[0].toString()));
                    mainHandler.post(() -> listener.onPrivateChat(chatInfo));
                } catch (JSONException e) {
                    ELog.e(LOG_TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Mirrors registerPrivateChatListener for the private_chat_self event, routing the parsed
     * PrivateChatInfo to onPrivateChatSelf instead.
     */
    public void registerPrivateChatSelfListener(final DWLiveListener listener, LiveRoomManager roomManager, final TemplateInfo info) {
        if (listener == null) {
            return;
        }
        if (roomManager == null) {
            return;
        }
        if (info == null) {
            return;
        }
        roomManager.on("private_chat_self", new SocketEventCallback() {
            @Override
            public void call(Object... args) {

                if (!info.hasChat()) {
                    return;
                }

                try {
                    final PrivateChatInfo chatInfo = new PrivateChatInfo(new JSONObject(args[0].toString()));
                    mainHandler.post(() -> listener.onPrivateChatSelf(chatInfo));
                } catch (JSONException e) {
                    ELog.e(LOG_TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Parses silence_user_chat_message payloads with the same ChatMessage constructor and flag as
     * public chat, but delivers them through onSilenceUserChatMessage.
     */
    public void registerSilenceUserChatListener(final DWLiveListener listener, LiveRoomManager roomManager, final TemplateInfo info) {
        if (listener == null) {
            return;
        }
        if (roomManager == null) {
            return;
        }
        if (info == null) {
            return;
        }
        roomManager.on("silence_user_chat_message", new SocketEventCallback() {
            @Override
            public void call(Object... args) {

                if (!info.hasChat()) {
                    return;
                }

                try {
                    final ChatMessage chatMessage = new ChatMessage(new JSONObject(args[0].toString()), true);
                    mainHandler.post(() -> listener.onSilenceUserChatMessage(chatMessage));
                } catch (JSONException e) {
                    ELog.e(LOG_TAG, e.getMessage());
                }
            }
        });
    }

    public void registerBanChatListener(final DWLiveListener listener, LiveRoomManager roomManager, final TemplateInfo info) {
        if (listener == null) {
            return;
        }
        if (roomManager == null) {
            return;
        }
        if (info == null) {
            return;
        }
        roomManager.on("ban_chat", new SocketEventCallback() {
            @Override
            public void call(Object... args) {

                if (!info.hasChat()) {
                    return;
                }

                try {
                    JSONObject data = new JSONObject(args[0].toString());
                    // getInt throws JSONException when mode is absent or not numeric, so such an
                    // event is printed as a stack trace and never reaches onBanChat.
                    final int mode = data.getInt("mode");
                    mainHandler.post(() -> listener.onBanChat(mode));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Counterpart of registerBanChatListener for unban_chat. It reads the same mode field and
     * calls onUnBanChat.
     */
    public void registerUnbanChatListener(final DWLiveListener listener, LiveRoomManager roomManager, final TemplateInfo info) {
        if (listener == null) {
            return;
        }
        if (roomManager == null) {
            return;
        }
        if (info == null) {
            return;
        }
        roomManager.on("unban_chat", new SocketEventCallback() {
            @Override
            public void call(Object... args) {

                if (!info.hasChat()) {
                    return;
                }

                try {
                    JSONObject data = new JSONObject(args[0].toString());
                    final int mode = data.getInt("mode");
                    mainHandler.post(() -> listener.onUnBanChat(mode));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void registerBanDeleteChatListener(final DWLiveListener listener, LiveRoomManager roomManager, final TemplateInfo info) {
        if (listener == null) {
            return;
        }
        if (roomManager == null) {
            return;
        }
        if (info == null) {
            return;
        }
        roomManager.on("ban_delete_chat", new SocketEventCallback() {
            @Override
            public void call(Object... args) {

                if (!info.hasChat()) {
                    return;
                }

                try {
                    JSONObject data = new JSONObject(args[0].toString());
                    // An event without viewerId is ignored quietly instead of going through the
                    // exception path used for missing mode fields.
                    if (!data.has("viewerId")) {
                        return;
                    }
                    final String viewerId = data.getString("viewerId");
                    mainHandler.post(() -> listener.onBanDeleteChat(viewerId));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes no TemplateInfo, so custom_message events reach onCustomMessage even when chat is
     * disabled. Only the message string field is passed on; a payload without it is logged and
     * dropped.
     */
    public void registerCustomMessageListener(final DWLiveListener listener, LiveRoomManager roomManager) {
        if (listener == null) {
            return;
        }
        if (roomManager == null) {
            return;
        }
        roomManager.on("custom_message", new SocketEventCallback() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject jsonObject = new JSONObject(args[0].toString());
                    final String message = jsonObject.getString("message");
                    mainHandler.post(() -> listener.onCustomMessage(message));
                } catch (JSONException e) {
                    ELog.e(LOG_TAG, e.getMessage());
                }
            }
        });
    }

    public void registerChatLogListener(final DWLiveListener listener, LiveRoomManager roomManager, final TemplateInfo info) {
        if (listener == null) {
            return;
        }
        if (roomManager == null) {
            return;
        }
        if (info == null) {
            return;
        }
        roomManager.on("chat_log_manage", new SocketEventCallback() {
            @Override
            public void call(Object... args) {
                if (!info.hasChat()) {
                    return;
                }
                // The raw payload text is passed on unparsed, so this callback has no JSON failure
                // path and the receiver of onChatMessageStatus gets the string exactly as the
                // socket delivered it.
                final String message = args[0].toString();
                mainHandler.post(() -> listener.onChatMessageStatus(message));
            }
        });
    }

    /**
     * Sends message under chat_message via send. A null socket or template returns silently. A
     * disabled chat notifies the listener if one is given; with a null listener the denial is
     * simply dropped.
     */
    public void sendChatMessage(DWLiveListener listener, LiveRoomManager socketClient,
                                TemplateInfo info, String message) {
        if (socketClient == null) {
            return;
        }
        if (info == null) {
            return;
        }
        if (!info.hasChat()) {
            if (listener != null) {
                // Called directly, not through mainHandler, so this callback runs on whichever
                // thread called the send method.
                listener.onInformation(permissionDeniedText);
            }
            return;
        }
        socketClient.send("chat_message", message);
    }

    /**
     * Same checks as sendChatMessage, but the message goes to emit wrapped in a one-element Object
     * array rather than through send.
     */
    public void broadcastChatMessage(DWLiveListener listener, LiveRoomManager socketClient,
                                     TemplateInfo info, String message) {
        if (socketClient == null) {
            return;
        }
        if (info == null) {
            return;
        }
        if (!info.hasChat()) {
            if (listener != null) {
                listener.onInformation(permissionDeniedText);
            }
            return;
        }
        socketClient.emit("chat_message", new Object[]{message});
    }

    /**
     * 私聊发送消息
     */
    public void sendPrivateChatMessage(DWLiveListener listener, LiveRoomManager socketClient,
                                       TemplateInfo info, Viewer myInfo, String toUserId, String message) {
        if (socketClient == null) {
            return;
        }
        if (info == null) {
            return;
        }
        // myInfo supplies the sender id and name, so without it no private message can be built
        // and the call returns without notifying anyone.
        if (myInfo == null) {
            return;
        }
        if (!info.hasChat()) {
            if (listener != null) {
                listener.onInformation(permissionDeniedText);
            }
            return;
        }

        // Builds the outgoing record locally. Sender fields come from myInfo, the role is always
        // student, and the time is stamped with TimeUtil.getCurrentTime at the moment of sending,
        // not when the message was typed.
        PrivateChatInfo chatInfo = new PrivateChatInfo();
        chatInfo.setFromUserId(myInfo.getId())
                .setFromUserName(myInfo.getName())
                .setFromUserRole("student")
                .setToUserId(toUserId)
                .setMsg(message)
                .setTime(TimeUtil.getCurrentTime());

        // The record is serialized with getPrivateChatJsonStr and emitted as the single argument
        // of private_chat.
        socketClient.emit("private_chat", new Object[]{chatInfo.getPrivateChatJsonStr()});
    }
}
