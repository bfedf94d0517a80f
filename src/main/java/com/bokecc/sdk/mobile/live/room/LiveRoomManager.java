/*
 * Routes room-level socket events of a live session to app callbacks and keeps the state those
 * routes need. connect stores the listener, room, template, viewer and session values and opens
 * the inherited socket only when no connected socket exists. registerListeners then subscribes
 * this class's own event callbacks and, through initModules, builds the chat, document,
 * interaction, viewer and room handlers and registers their events with the same stored values.
 * The public forwarding methods reach those handlers only after initModules has run. Socket
 * lifecycle hooks go to an optional ConnectionListener, and a per-socket receive counter is reset
 * by each configuration event and advanced by onReceiveMessage.
 */
package com.bokecc.sdk.mobile.live.room;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.PunchAction;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.room.socket.base.LiveModule;
import com.bokecc.sdk.mobile.live.room.socket.base.SocketEventCallback;
import com.bokecc.sdk.mobile.live.room.socket.callback.BanStateCallback;
import com.bokecc.sdk.mobile.live.room.socket.callback.ConnectionListener;
import com.bokecc.sdk.mobile.live.room.socket.callback.PageChangeCallback;
import com.bokecc.sdk.mobile.live.room.socket.callback.RoomSettingCallback;
import com.bokecc.sdk.mobile.live.chat.socket.dispatch.ChatEventDispatcher;
import com.bokecc.sdk.mobile.live.chat.socket.dispatch.ChatHandler;
import com.bokecc.sdk.mobile.live.chat.socket.dispatch.DocumentHandler;
import com.bokecc.sdk.mobile.live.chat.socket.dispatch.InteractionHandler;
import com.bokecc.sdk.mobile.live.chat.socket.dispatch.SocketRoomHandler;
import com.bokecc.sdk.mobile.live.chat.socket.dispatch.ViewerHandler;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间内管理类
 */
public class LiveRoomManager extends LiveModule {


    /**
     * Holder idiom: the JVM initializes SingletonHolder once, on the first getInstance call, so
     * every caller shares one manager and all the fields below are process-wide state.
     */
    private static class SingletonHolder {
        private static LiveRoomManager instance = new LiveRoomManager();
    }

    public static LiveRoomManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Log tag passed to every ELog call in this class, including the ones inside the anonymous
     * event callbacks.
     */
    private final String tag = LiveRoomManager.class.getSimpleName();
    /**
     * Gate for registerListeners. connect sets it true and reconnectDirect sets it false, so a
     * registerListeners call after reconnectDirect registers no events and does not rebuild the
     * handlers.
     */
    private boolean enabled = true;
    private ConnectionListener connectionListener; // socket connect listener
    private DWLiveListener liveListener;
    private RoomInfo roomInfo; // 房间信息数据
    private TemplateInfo templateInfo; // 数据模版
    private Viewer viewer; // 用户对象
    /**
     * Passed unchanged to the page change registration and to the speak, questionnaire and
     * announcement registrations in initModules.
     */
    private boolean isPrivileged;
    private BanStateCallback liveEventListener; // 频道开始直播，结束直播，重新直播；
    private RoomSettingCallback speakListener; // 发言相关的实体
    private PageChangeCallback reportListener;
    private int roomType;
    private String accessCode;
    private String roomId;
    private String sessionToken;
    private SocketRoomHandler moduleLoader;
    /**
     * Keys are socket ids listed in the last configuration event, and values count the messages
     * received for each. For example, a configuration listing "a" and "b" gives {a=0, b=0}, two
     * onReceiveMessage("a") calls give a=2, and onReceiveMessage("c") changes nothing because only
     * existing keys are counted.
     */
    private HashMap<String, Integer> receivingUsers = new HashMap<String, Integer>(); // 用来缓存接收回执消息的用户
    /**
     * The five handler fields stay null until initModules runs, so the forwarding methods below do
     * nothing before registerListeners has run with enabled true.
     */
    private ChatEventDispatcher templateHandler;
    private ChatHandler chatHandler;
    private DocumentHandler documentHandler;
    private ViewerHandler viewerHandler; // 房间用户列表操作类
    private InteractionHandler interactionHandler; // 互动操作类

    /**
     * These three hooks and onDestroy and onCleanup do no work in this class; only the socket
     * state hooks further down forward anything.
     */
    @Override
    public void onPrepare() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onInit() {

    }

    /**
     * 模块化初始化操作
     */
    private void initModules() {
        // All handlers are created before any registration, because later calls on moduleLoader,
        // documentHandler and the others would otherwise be made on null references.
        templateHandler = new ChatEventDispatcher();
        chatHandler = new ChatHandler();
        documentHandler = new DocumentHandler();
        interactionHandler = new InteractionHandler();
        viewerHandler = new ViewerHandler();
        moduleLoader = new SocketRoomHandler();
        // Each registration receives the values the fields hold at this moment, so connect and the
        // setters must run before registerListeners for the handlers to get the current listeners,
        // template and viewer.
        moduleLoader.registerBanChatBroadcastListener(liveListener, this);
        moduleLoader.registerInformationListener(liveListener, this);
        moduleLoader.registerNotificationListener(liveListener, this);
        moduleLoader.registerInRemindListener(liveListener, this);
        moduleLoader.registerBanStreamListener(liveEventListener, liveListener, this);
        moduleLoader.registerUnbanStreamListener(liveEventListener, liveListener, this);
        // Draw, page change and animation events are registered only when a PageChangeCallback was
        // set beforehand; with no report listener those events get no handler from this method.
        if (reportListener != null) {
            moduleLoader.registerDrawListener(this, templateInfo, reportListener);
            moduleLoader.registerPageChangeListener(this, templateInfo, reportListener, isPrivileged);
            moduleLoader.registerAnimationChangeListener(this, templateInfo, reportListener);
        }

        moduleLoader.registerKickOutListener(liveEventListener, liveListener, this);
        moduleLoader.registerBroadcastMsgListener(liveListener, this);
        moduleLoader.registerBroadcastActionListener(liveListener, this);
        moduleLoader.registerSwitchSourceListener(liveListener, this);
        moduleLoader.registerRoomSettingListener(liveEventListener, speakListener, liveListener, this);
        moduleLoader.registerOutRemindListener(liveListener, this);
        moduleLoader.registerRoomTeachersListener(liveListener, this);
        moduleLoader.registerRoomUserCountListener(liveListener, this);
        documentHandler.bindCallbacks(liveListener, this, templateInfo);
        documentHandler.registerEnhancedPullEvents(liveListener, this, templateInfo);
        documentHandler.registerViewerInfoEvents(liveListener, this, templateInfo, viewer);
        templateHandler.registerPublicChatListener(liveListener, this, templateInfo);
        templateHandler.registerBanChatListener(liveListener, this, templateInfo);
        templateHandler.registerCustomMessageListener(liveListener, this);
        templateHandler.registerSilenceUserChatListener(liveListener, this, templateInfo);
        templateHandler.registerChatLogListener(liveListener, this, templateInfo);
        templateHandler.registerPrivateChatSelfListener(liveListener, this, templateInfo);
        templateHandler.registerUnbanChatListener(liveListener, this, templateInfo);
        templateHandler.registerBanDeleteChatListener(liveListener, this, templateInfo);
        // Private chat events are registered only when the room info exists and its private chat
        // flag is exactly "1"; any other value, or a null roomInfo, skips them and only logs that
        // private chat is closed.
        if (roomInfo != null && roomInfo.getPrivateChat().equals("1")) {
            templateHandler.registerPrivateChatListener(liveListener, this, templateInfo);
            ELog.i(tag, "private chat is open");
        } else {
            ELog.i(tag, "private chat is close");
        }
        chatHandler.registerCustomEvents(liveListener, this);
        chatHandler.registerEnhancedCustomEvents(liveListener, this);
        chatHandler.registerJsonEvents(liveListener, this);
        chatHandler.registerEnhancedJsonEvents(liveListener, this);
        chatHandler.registerMessageEvents(liveListener, this);
        chatHandler.registerPrivateChatEvents(liveListener, this);
        chatHandler.registerSpeakerCountEvents(liveListener, this, viewer);
        chatHandler.registerNormalStateEvents(liveListener, this);
        chatHandler.registerSpeakerUnbindEvents(liveListener, this);
        chatHandler.registerUnauthorizedEvents(liveListener, this);
        chatHandler.registerAuthorizedUnbindEvents(liveListener, this);

        // isPrivileged and viewer let the interaction handler treat the current user's speak
        // permission, questionnaires and announcements according to the user's role.
        interactionHandler.registerSpeakPermissionEvents(liveListener, this, isPrivileged, viewer);
        interactionHandler.registerQuestionnaireChangeEvents(liveListener, this);
        interactionHandler.registerQuestionnaireEvents(liveListener, this, isPrivileged, viewer);
        interactionHandler.registerAnnouncementEvents(liveListener, this, isPrivileged, viewer);
        viewerHandler.registerViewerEvents(liveListener, this, viewer);
        viewerHandler.registerViewerListEvents(liveListener, this);
        viewerHandler.registerViewerStateEvents(liveListener, this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onCleanup() {

    }

    /**
     * This and the following socket state hooks forward to the ConnectionListener only when one
     * was set; without it, pause, disconnect, stop, reconnect, resume and failure pass silently.
     */
    @Override
    public void onPause() {
        if (connectionListener != null) {
            connectionListener.onPause();
        }
    }

    @Override
    public void onSocketDisconnect() {
        if (connectionListener != null) {
            connectionListener.onDisconnect();
        }
    }

    @Override
    public void onStop() {
        if (connectionListener != null) {
            connectionListener.onStop();
        }
    }

    @Override
    public void onSocketReconnect() {
        if (connectionListener != null) {
            connectionListener.onReconnect();
        }
    }

    @Override
    public void onResume() {
        if (connectionListener != null) {
            connectionListener.onResume();
        }
    }

    /**
     * Only socket ids already present in receivingUsers are counted; see updateReceivingCount.
     */
    @Override
    public void onReceiveMessage(String socketId) {
        updateReceivingCount(socketId);
    }

    @Override
    public void onFailed() {
        if (connectionListener != null) {
            connectionListener.onFailed();
        }
    }

    /**
     * socket连接监听
     */
    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    /**
     * 直播状态监听
     */
    public void setLiveEventListener(BanStateCallback liveEventListener) {
        this.liveEventListener = liveEventListener;
    }

    /**
     * 发言总控监听
     */
    public void setSpeakListener(RoomSettingCallback speakListener) {
        this.speakListener = speakListener;
    }

    public void setReportListener(PageChangeCallback reportListener) {
        this.reportListener = reportListener;
    }

    @Override
    public void registerListeners() {
        // When enabled is false, nothing here runs: no events are registered and initModules is
        // not called.
        if (enabled) {
            registerEvent("authorized", authorizedListener); // 授权回调监听
            registerEvent("publish_stream", publishStreamListener); // 开始直播监听
            registerEvent("end_stream", endStreamListener); // 结束直播监听
            registerEvent("hd-rebroadcast-change-to-sender", rebroadcastSenderListener); // 成为转播发起人事件的监听
            registerEvent("hd-rebroadcast-change-to-receiver", rebroadcastReceiverListener); // 成为转播接收人事件的监听
            registerEvent("announcement", announcementListener); // 公告的监听
            registerEvent("change_nickname", nickNameListener); // 昵称变更的监听
            registerEvent("start_punch", startPunchListener); // 启动点名的监听
            registerEvent("stop_punch", stopPunchListener); // 停止点名的监听
            registerEvent("accept_speak", acceptSpeakListener); // 接受发言的监听
            registerEvent("speak_peer_list", speakPeerListListener); // 发言对象信息的回调监听
            registerEvent("speak_message", speakMessageListener); // 发言消息的监听
            registerEvent("speak_disconnect", speakDisconnectListener); // 发言断开的监听
            registerEvent("speak_disconnect_third_party", speakThirdPartyDisconnectListener); // 第三方发言断开的监听
            // The configuration event rebuilds receivingUsers from the server's list of receiving
            // socket ids.
            registerEvent("configuration", configurationListener); // check receiving socket id
            // Handler modules are built and registered after this class's own events, using
            // whatever listener, template, viewer and room values connect stored.
            initModules();
        }
    }

    /**
     * Each forwarding method below checks its handler for null, so a call made before initModules
     * is dropped without an error.
     */
    public void addViewer(Viewer viewer, DWLiveListener liveListener, String roomId) {
        if (viewerHandler != null) {
            viewerHandler.addViewer(viewer, liveListener, roomId);
        }
    }

    public void addViewers(Viewer viewer, DWLiveListener liveListener, String roomId, ArrayList<String> userIdList) {
        if (viewerHandler != null) {
            viewerHandler.addViewers(viewer, liveListener, roomId, userIdList);
        }
    }

    public void notifyViewer(DWLiveListener liveListener, Viewer removeViewer) {
        if (viewerHandler != null) {
            viewerHandler.notifyViewer(liveListener, removeViewer);
        }
    }

    public void handleInteraction(final DWLiveListener liveListener, boolean isPrivileged, Viewer viewer) {
        if (interactionHandler != null) {
            interactionHandler.handleInteraction(liveListener, isPrivileged, viewer);
        }
    }

    /**
     * Only passes the questionnaire listener and the room and session values through to the
     * interaction handler; this class keeps none of them.
     */
    public void handleQuestionnaire(SocketQuestionnaireHandler.QuestionnaireListener liveListener, final Viewer viewer, final RoomInfo roomInfo, final boolean isPrivileged, String roomId, String socketId, String id) {
        if (interactionHandler != null) {
            interactionHandler.handleQuestionnaire(liveListener, viewer, roomInfo, isPrivileged, roomId, socketId, id);
        }
    }

    /**
     * The speak state, peer list and speak message are sent through the chat handler with this
     * module as the socket owner.
     */
    public void handleSpeakState(int speakStatus) {
        if (chatHandler != null) {
            chatHandler.sendSpeakState(this, speakStatus);
        }
    }

    public void handleSpeakPeers(ArrayList<Integer> speakPeers) {
        if (chatHandler != null) {
            chatHandler.sendSpeakPeers(this, speakPeers);
        }
    }

    public void handleSpeakMessage(String userId, String speakMessage) {
        if (chatHandler != null) {
            chatHandler.sendSpeakMessage(this, userId, speakMessage);
        }
    }

    /**
     * enabled is set to false before reopening so that the registerListeners gate stays closed for
     * this reconnect, and the receive counters are emptied first. Unlike connect, this opens the
     * socket with the session token argument rather than a URL and does not check for a live
     * connection first.
     */
    public void reconnectDirect(String sessionToken) throws Exception {
        enabled = false;
        clearReceivingList();
        openSocket(sessionToken);
    }

    /**
     * Broadcasts a chat message built from the template; the private message variant below also
     * takes the viewer and the receiver.
     */
    public void pushTemplate(DWLiveListener liveListener, TemplateInfo template, String msgId) {
        if (templateHandler != null) {
            templateHandler.broadcastChatMessage(liveListener, this, template, msgId);
        }
    }

    public void pushTemplateWithViewer(DWLiveListener liveListener, TemplateInfo template, Viewer viewer, String receiver, String msgId) {
        if (templateHandler != null) {
            templateHandler.sendPrivateChatMessage(liveListener, this, template, viewer, receiver, msgId);
        }
    }

    /**
     * Document data is passed on as a string; a JSONException raised by the document handler
     * reaches the caller.
     */
    public void pushDocumentData(DWLiveListener liveListener, TemplateInfo template, Viewer viewer, String document)
            throws JSONException {
        if (documentHandler != null) {
            documentHandler.pushDocumentData(liveListener, this, template, viewer, document);
        }
    }


    /**
     * All values are stored before any socket work, so they are in place by the time
     * registerListeners and initModules read them.
     */
    public void connect(String url, DWLiveListener liveListener, RoomInfo roomInfo, TemplateInfo template,
                        Viewer viewer, boolean isPrivileged, int roomType, String accessCode, String roomId, String sessionToken) throws Exception {
        enabled = true;
        this.liveListener = liveListener;
        this.templateInfo = template;
        this.viewer = viewer;
        this.isPrivileged = isPrivileged;
        this.roomInfo = roomInfo;
        this.roomType = roomType;
        this.accessCode = accessCode;
        this.roomId = roomId;
        this.sessionToken = sessionToken;
        //没有可用连接，则重新连接
        if (!(socket != null && socket.isConnected())) {
            // A new socket is opened only when none exists or the current one is not connected,
            // and the receive counters are emptied first. A live socket is kept as is, and only
            // the stored values change.
            clearReceivingList();
            openSocket(url);
        } else {
            ELog.i("--socket--", "connect is alive");
        }
    }

    public void updateViewer(Viewer viewer, DWLiveListener liveListener, String roomId) {
        if (viewerHandler != null) {
            viewerHandler.updateViewer(viewer, liveListener, roomId);
        }
    }

    /**
     * Asks the room handler for the room user count; the method below asks it for the room
     * teachers. Both do nothing before initModules.
     */
    public void startLoader() {
        if (moduleLoader != null) {
            moduleLoader.requestRoomUserCount(this);
        }
    }

    public void stopLoader() {
        if (moduleLoader != null) {
            moduleLoader.requestRoomTeachers(this);
        }
    }

    /**
     * An unknown id is ignored, so counting starts only once a configuration event has listed that
     * id, and a count restarts at 0 whenever a new configuration clears the map.
     */
    private void updateReceivingCount(String sessionId) {
        if (receivingUsers.containsKey(sessionId)) {
            int count = receivingUsers.get(sessionId);
            receivingUsers.put(sessionId, count + 1);
        }
    }

    public void sendTemplateUpdate(DWLiveListener liveListener, TemplateInfo template, String sessionId) {
        if (templateHandler != null) {
            templateHandler.sendChatMessage(liveListener, this, template, sessionId);
        }
    }

    /**
     * Returns the map object itself, so callers see later count changes and clears and can change
     * the counts directly.
     */
    public HashMap<String, Integer> getReceivingMap() {
        return receivingUsers;
    }

    /**
     * sessionId is inherited rather than declared in this class.
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Every value is set to 0 and then the map is emptied, so afterwards no id is counted until
     * the next configuration event.
     */
    public void clearReceivingList() {
        for (Map.Entry<String, Integer> key : receivingUsers.entrySet()) {
            key.setValue(0);
        }
        receivingUsers.clear();
    }

    /**
     * Drops the app listener, the report listener, the template and the viewer. Handlers already
     * registered keep whatever values they were given in initModules.
     */
    public void releaseListeners() {
        if (liveListener != null) {
            liveListener = null;
        }
        if (reportListener != null) {
            reportListener = null;
        }
        templateInfo = null;
        viewer = null;
    }

    /**
     * 授权
     */
    private final SocketEventCallback authorizedListener = new SocketEventCallback() {
        // Reports the authorized event to the live event listener with no payload; the event
        // arguments are not read.
        @Override
        public void call(Object... args) {
            if (liveEventListener != null) {
                liveEventListener.onAuthorized();
            }
        }
    };
    /**
     * 开始直播
     */
    private final SocketEventCallback publishStreamListener = new SocketEventCallback() {
        @Override
        public void call(Object... args) {
            if (liveEventListener != null) {
                liveEventListener.onPublishStream();
            }
        }
    };
    /**
     * 结束直播
     */
    private final SocketEventCallback endStreamListener = new SocketEventCallback() {
        // Expects a JSON string such as {"value":{"endNormal":true}}. A null argument, an empty
        // string, or a missing value object or endNormal key is logged, and no callback is made.
        @Override
        public void call(Object... args) {
            if (args[0] == null) {
                ELog.e(tag, "onEndStream args is null ");
                return;
            }
            String jsonString = (String) args[0];
            if (TextUtils.isEmpty(jsonString)) {
                ELog.i(tag, "onEndStream jsonString is null");
                return;
            }
            // Declared outside the try so it can be read after parsing; every path that leaves it
            // unset returns early.
            boolean isEndNormal;
            try {
                JSONObject jbo = new JSONObject(jsonString);
                JSONObject jsonObj = jbo.getJSONObject("value");
                isEndNormal = jsonObj.getBoolean("endNormal");
            } catch (JSONException e) {
                ELog.e(tag, String.format("onEndStream %s", e.toString()));
                return;
            }
            if (liveEventListener != null) {
                liveEventListener.onEndStream(isEndNormal);
            }
        }
    };
    /**
     * 成为转播发起人角色
     */
    private final SocketEventCallback rebroadcastSenderListener = new SocketEventCallback() {
        @Override
        public void call(Object... args) {
            if (liveEventListener != null) {
                liveEventListener.onRebroadcastChangeToSender();
            }
        }
    };
    /**
     * 成为转播接收人角色
     */
    private final SocketEventCallback rebroadcastReceiverListener = new SocketEventCallback() {
        @Override
        public void call(Object... args) {
            if (liveEventListener != null) {
                liveEventListener.onRebroadcastChangeToReceiver();
            }
        }
    };
    /**
     * 配置消息监听
     */
    private final SocketEventCallback configurationListener = new SocketEventCallback() {
        // Expects a JSON string with report.receiving holding socket ids. The map is cleared
        // before parsing, so if report or receiving is missing, the exception from the null object
        // is caught and printed and the map stays empty.
        @Override
        public void call(Object... args) {
            try {
                String jsonString = (String) args[0];
                if (jsonString != null) {
                    receivingUsers.clear();
                    JSONObject jbo = new JSONObject(jsonString);

                    JSONObject conf = jbo.optJSONObject("report");
                    JSONArray receiving = conf.optJSONArray("receiving");
                    // Each listed id starts at count 0; a repeated id is stored once, and a
                    // non-string entry is stored as its string form.
                    for (int i = 0; i < receiving.length(); i++) {
                        String sessionId = receiving.optString(i);
                        receivingUsers.put(sessionId, 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 公告监听
     */
    private final SocketEventCallback announcementListener = new SocketEventCallback() {
        // Expects a JSON string with an action field; a null or empty argument, or a missing
        // action, is logged and no callback is made.
        @Override
        public void call(Object... args) {
            if (args[0] == null) {
                ELog.e(tag, "onAnnouncement args is null ");
                return;
            }
            String jsonString = (String) args[0];
            if (TextUtils.isEmpty(jsonString)) {
                ELog.i(tag, "onAnnouncement jsonString is null");
                return;
            }
            // Defaults apply to any action other than "release". For example,
            // {"action":"release","announcement":"Hi"} yields (false, "Hi"), while
            // {"action":"other"} yields (true, "").
            boolean isAvailable = true;
            String content = "";
            try {
                JSONObject jbo = new JSONObject(jsonString);
                String action = jbo.getString("action");
                // When the action is "release", a missing announcement field throws inside the
                // try, so nothing is reported.
                if ("release".equals(action)) {
                    isAvailable = false;
                    content = jbo.getString("announcement");
                }
            } catch (JSONException e) {
                ELog.e(tag, String.format("onAnnouncement %s", e.toString()));
                return;
            }
            if (liveEventListener != null) {
                liveEventListener.onAnnouncement(isAvailable, content);
            }
        }
    };
    /**
     * 点名监听
     */
    private final SocketEventCallback startPunchListener = new SocketEventCallback() {
        // Builds a start punch action from a JSON string, copying only the fields that are
        // present. For example, {"punchId":"p1","remainDuration":30} gives id "p1", remaining
        // duration 30, and no expire time or tips.
        @Override
        public void call(Object... args) {
            if (args[0] == null) {
                ELog.e(tag, "onStartPunch args is null ");
                return;
            }
            String jsonString = (String) args[0];
            if (TextUtils.isEmpty(jsonString)) {
                ELog.i(tag, "onStartPunch jsonString is null");
                return;
            }
            PunchAction punchAction = null;
            try {
                JSONObject jbo = new JSONObject(jsonString);
                punchAction = new PunchAction();
                if (jbo.has("punchId")) {
                    punchAction.setId(jbo.getString("punchId"));
                }
                if (jbo.has("expireTime")) {
                    punchAction.setExpireTime(jbo.getString("expireTime"));
                }
                if (jbo.has("remainDuration")) {
                    // getInt throws JSONException when the value is not a number, so a bad
                    // remainDuration logs the error and drops the whole event.
                    punchAction.setRemainDuration(jbo.getInt("remainDuration"));
                }
                if (jbo.has("tips")) {
                    punchAction.setTips(jbo.getString("tips"));
                }
                // The type is set last and only if every present field parsed, so the listener
                // never receives a half-built action from this path.
                punchAction.setType(PunchAction.Action.START_PUNCH);
            } catch (JSONException e) {
                ELog.e(tag, String.format("onStartPunch %s", e.toString()));
                return;
            }
            // The action is reported only when a live event listener is set; otherwise it is
            // dropped after parsing.
            if (liveEventListener != null) {
                liveEventListener.onStartPunch(punchAction);
            }
        }
    };
    /**
     * 结束点名监听
     */
    private final SocketEventCallback stopPunchListener = new SocketEventCallback() {
        // Same parsing as the start punch callback, except that tips are not read and the type is
        // STOP_PUNCH.
        @Override
        public void call(Object... args) {
            if (args[0] == null) {
                ELog.e(tag, "onStopPunch args is null ");
                return;
            }
            String jsonString = (String) args[0];
            if (TextUtils.isEmpty(jsonString)) {
                ELog.i(tag, "onStopPunch jsonString is null");
                return;
            }
            PunchAction punchAction;
            try {
                JSONObject jbo = new JSONObject(jsonString);
                punchAction = new PunchAction();
                if (jbo.has("punchId")) {
                    punchAction.setId(jbo.getString("punchId"));
                }
                if (jbo.has("expireTime")) {
                    punchAction.setExpireTime(jbo.getString("expireTime"));
                }
                if (jbo.has("remainDuration")) {
                    punchAction.setRemainDuration(jbo.getInt("remainDuration"));
                }
                punchAction.setType(PunchAction.Action.STOP_PUNCH);
            } catch (JSONException e) {
                ELog.e(tag, String.format("onStopPunch %s", e.toString()));
                return;
            }
            if (liveEventListener != null) {
                liveEventListener.onStopPunch(punchAction);
            }
        }
    };
    /**
     * 修改昵称监听
     */
    private final SocketEventCallback nickNameListener = new SocketEventCallback() {
        // The argument's string form becomes the new nickname; a null argument or an empty string
        // is logged and not forwarded.
        @Override
        public void call(Object... args) {
            if (args[0] == null) {
                ELog.e(tag, "onNickNameChange args is null ");
                return;
            }
            // toString accepts any non-null argument type, so no cast is needed here, unlike the
            // JSON-based callbacks above.
            String nickNameValue = args[0].toString();
            if (nickNameValue.length() > 0) {
                if (liveEventListener != null) {
                    liveEventListener.onNickNameChange(nickNameValue);
                }
            } else {
                ELog.e(tag, "onNickNameChange length is 0");
            }
        }
    };

    /**
     * 准备接受发言的消息的监听
     */
    private final SocketEventCallback acceptSpeakListener = new SocketEventCallback() {
        // The speak callbacks read the first argument only when a RoomSettingCallback is set, and
        // pass its string form on without parsing.
        @Override
        public void call(Object... args) {
            if (speakListener != null) {
                String speakUrl = args[0].toString();
                speakListener.onAcceptSpeak(speakUrl);
            }
        }
    };
    /**
     * 发言对象信息的监听
     */
    private final SocketEventCallback speakPeerListListener = new SocketEventCallback() {
        // The peer list is forwarded as the raw string of the first argument; decoding it is left
        // to the callback.
        @Override
        public void call(Object... args) {
            if (speakListener != null) {
                String speakPeerList = args[0].toString();
                speakListener.onSpeakPeerList(speakPeerList);
            }
        }
    };
    /**
     * 发言消息的监听
     */
    private final SocketEventCallback speakMessageListener = new SocketEventCallback() {
        // The speak message text is forwarded unchanged as the string form of the first argument.
        @Override
        public void call(Object... args) {
            if (speakListener != null) {
                String speakMsg = args[0].toString();
                speakListener.onSpeakMessage(speakMsg);
            }
        }
    };
    /**
     * 发言断开的监听
     */
    private final SocketEventCallback speakDisconnectListener = new SocketEventCallback() {
        // The disconnect response is passed on as a string, like the other speak events.
        @Override
        public void call(Object... args) {
            if (speakListener != null) {
                String speakResp = args[0].toString();
                speakListener.onSpeakDisconnect(speakResp);
            }
        }
    };
    /**
     * 第三方发言断开的监听
     */
    private final SocketEventCallback speakThirdPartyDisconnectListener = new SocketEventCallback() {
        // Third-party disconnects use their own event name and callback method, but the argument
        // handling is the same as in the speak disconnect callback above.
        @Override
        public void call(Object... args) {
            if (speakListener != null) {
                String speakResp = args[0].toString();
                speakListener.onSpeakDisconnectThirdParty(speakResp);
            }
        }
    };
}
