/*
 * Subscribes handlers for named live-room socket events on a LiveRoomManager, turns each event's
 * first argument (usually JSON text) into plain values or model objects, and passes them to the
 * supplied callbacks. Calls to DWLiveListener, and to the ban and room-setting callbacks that go
 * with them, are posted to the main looper through one shared Handler, while draw, page and
 * animation events call PageChangeCallback directly on the thread that delivers the event. The
 * ban_stream and unban_stream handlers also write the ban flag on the RoomInfo held by the DWLive
 * singleton. Most handlers catch parse failures and log them rather than notifying. The two
 * request methods emit the same event names that the user-count and teacher-list handlers
 * subscribe to.
 */
package com.bokecc.sdk.mobile.live.chat.socket.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.room.LiveRoomManager;
import com.bokecc.sdk.mobile.live.chat.socket.callback.BanStateCallback;
import com.bokecc.sdk.mobile.live.chat.socket.callback.PageChangeCallback;
import com.bokecc.sdk.mobile.live.chat.socket.callback.RoomSettingCallback;
import com.bokecc.sdk.mobile.live.chat.socket.event.SocketEventCallback;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.BanChatBroadcast;
import com.bokecc.sdk.mobile.live.pojo.BroadCastAction;
import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg;
import com.bokecc.sdk.mobile.live.pojo.PageInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.SettingInfo;
import com.bokecc.sdk.mobile.live.pojo.TeacherInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.UserRedminAction;
import com.bokecc.socket.emitter.Emitter;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 直播间状态处理器，处理直播间相关消息*/
public final class SocketRoomHandler {

  /**
   * Tag shared by the Log and ELog calls in every handler.
   */
  static private final String LOG_TAG = "SocketRoomHandler";
  /**
   * Bound to the main looper when the handler is built; every listener notification goes through
   * it, so those listener methods run on the UI thread whatever thread the socket event arrives
   * on.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Values written into RoomInfo's ban flag: ban_stream sets 1 and unban_stream sets 0.
   */
  private static final int FLAG_ON = 1;
  private static final int FLAG_OFF = 0;

  /** 注册“直播间人数”消息监听*/
  public void registerRoomUserCountListener(final DWLiveListener listener, LiveRoomManager roomManager){
    // If either argument is null, nothing is subscribed and no error is raised; the other register
    // methods guard the same way.
    if (listener == null || roomManager == null) return;
    roomManager.on("room_user_count", new SocketEventCallback() {
      @Override
      public void call(Object... args) {
        // Starts at 0 so a payload that fails to parse, such as "abc" or a null argument (its
        // NullPointerException is caught too), still notifies the listener, with a count of 0.
        int userCount = 0;
        try {
          userCount = Integer.parseInt(args[0].toString());
        } catch (Exception e){
          Log.e(LOG_TAG, e.getMessage());
        }
        // Copied into an effectively final local so the posted Runnable can capture it.
        final int count = userCount;
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            listener.onUserCountMessage(count);
          }
        });
      }
    });
  }

  /** 注册“讲师列表”消息监听*/
  public void registerRoomTeachersListener(final DWLiveListener listener, LiveRoomManager roomManager) {
    if (listener == null || roomManager == null) return;
    roomManager.on("room_teachers", new SocketEventCallback() {
      @Override
      public void call(Object... args) {
        try {
          // Filled completely on the event thread before it is posted; a payload without a
          // "teachers" key still posts an empty list.
          final List<TeacherInfo> teachers = new LinkedList<TeacherInfo>();
          JSONObject jsonObject = new JSONObject(args[0].toString());
          if (jsonObject.has("teachers")){
            JSONArray jsonArray = jsonObject.getJSONArray("teachers");
            for (int i = 0; i < jsonArray.length(); i++) {
              TeacherInfo teacherInfo = new TeacherInfo();
              JSONObject object = jsonArray.getJSONObject(i);
              // getString throws when id or name is missing, which aborts the whole event so no
              // partial list is posted; role uses optString and becomes an empty string when
              // absent.
              teacherInfo.setId(object.getString("id"));
              teacherInfo.setName(object.getString("name"));
              teacherInfo.setRole(object.optString("role"));
              teachers.add(teacherInfo);
            }
          }
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              listener.onOnlineTeachers(teachers);
            }
          });
        } catch (Exception e){
          // On any failure the error is only logged and onOnlineTeachers is not called.
          Log.e(LOG_TAG, "registerRoomTeacherCountListener:" + e.getMessage());
        }
      }
    });
  }

  /** 注册“画笔状态改变”消息监听*/
  public void registerDrawListener(LiveRoomManager roomManager, TemplateInfo templateInfo,
                            final PageChangeCallback pageChangeCallback) {
    if (roomManager == null || templateInfo == null || pageChangeCallback == null) return;
    // When the template has no document, the draw event is never subscribed; page_change and
    // animation_change use the same gate.
    if (!templateInfo.hasDoc()) return;
    roomManager.on("draw", new SocketEventCallback() {
      @Override
      public void call(Object... args) {
        // String.valueOf turns a null argument into the text "null" instead of throwing; the
        // callback runs on the delivering thread, not the main thread.
        String eventValue = String.valueOf(args[0]);
        pageChangeCallback.onDraw(eventValue);
      }
    });
  }

  /** 注册“广播消息”监听*/
  public void registerBroadcastMsgListener(final DWLiveListener listener, LiveRoomManager roomManager) {
    // Only roomManager is required; with a null listener the payload is still parsed and then
    // dropped at the check below.
    if (roomManager == null) return;
    roomManager.on("broadcast_msg", new SocketEventCallback() {
      @Override
      public void call(Object... args) {
        // Null or empty payloads are ignored before any parsing.
        if (args[0] == null || args[0].toString().isEmpty()) return;
        String s = null;
        JSONObject jsonObject = null;
        BroadCastMsg broadCastMsg = null;
        try {
          // The payload is encoded twice: the outer object's "value" field holds a JSON string
          // that is parsed again, so {"value":"{\"content\":\"hi\"}"} yields the text "hi".
          JSONObject json = new JSONObject(args[0].toString());
          String value = json.getString("value");
          jsonObject = new JSONObject(value);
          s = jsonObject.getString("content");
          broadCastMsg = new BroadCastMsg(jsonObject);
        } catch (JSONException e) {
          ELog.e(LOG_TAG, "onBroadcastMsgListener:" + e.toString());
        }
        // A non-null jsonObject means the inner parse worked; if "content" is then missing, text
        // and message both stay null and are still posted.
        if (listener != null && jsonObject != null) {
          final String text = s;
          final BroadCastMsg message = broadCastMsg;
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              // Both onBroadcastMsg overloads fire, the plain text first and the BroadCastMsg
              // object second.
              listener.onBroadcastMsg(text);
              listener.onBroadcastMsg(message);
            }
          });
        }
      }
    });
  }

  /** 注册“翻页”消息监听*/
  public void registerPageChangeListener(LiveRoomManager roomManager, TemplateInfo template,
                                  final PageChangeCallback pageChangeCallback, final boolean playBack) {
    if (roomManager == null || template == null || pageChangeCallback == null) return;
    if (!template.hasDoc()) return;
    roomManager.on("page_change", new SocketEventCallback() {
      @Override
      public void call(Object... args) {
        PageInfo pageInfo = null;
        try {
          String json = args[0].toString();
          // The playBack flag given at registration is passed to every PageInfo, and the raw JSON
          // is kept on the object.
          pageInfo = new PageInfo(json, playBack);
          pageInfo.setJsonString(json);
        } catch (Exception e){
          ELog.e(LOG_TAG, "registPageChangeListener" + e.getMessage());
        }
        // Delivered only when parsing succeeded, directly on the delivering thread.
        if (pageInfo != null && pageChangeCallback != null)
          pageChangeCallback.onPageChange(pageInfo);
      }
    });
  }

  /** 注册“动画切换”消息监听*/
  public void registerAnimationChangeListener(LiveRoomManager roomManager, TemplateInfo template,
                                       final PageChangeCallback pageChangeCallback){
    if (roomManager == null || template == null || pageChangeCallback == null) return;
    if (!template.hasDoc()) return;
    roomManager.on("animation_change", new SocketEventCallback() {
      @Override
      public void call(Object... args) {
        // A null payload is ignored; anything else is passed through as its toString text.
        if (args[0] == null) return;
        String event = args[0].toString();
        pageChangeCallback.onAnimationChange(event);
      }
    });
  }

  /** 注册“播放源切换”消息监听*/
  public void registerSwitchSourceListener(final DWLiveListener listener, LiveRoomManager roomManager){
    if (listener == null || roomManager == null) return;
    roomManager.on("switch_source", new SocketEventCallback() {
      @Override
      public void call(Object... args) {
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            // The argument is read and cast to String when the Runnable runs on the main thread,
            // not when the event arrives.
            listener.onSwitchSource((String) args[0]);
          }
        });
      }
    });
  }

  /** 注册“直播间配置”消息监听*/
  public void registerRoomSettingListener(final BanStateCallback banStateCallback,
                                   final RoomSettingCallback roomSettingCallback,
                                   final DWLiveListener listener, LiveRoomManager roomManager){
    // All four callbacks are needed because one room_setting event can notify each of them.
    if (banStateCallback == null || roomSettingCallback == null
            || listener == null || roomManager == null) return;
    roomManager.on("room_setting", new SocketEventCallback() {
      @Override
      public void call(Object... args) {
        if (args[0] == null) return;
        final SettingInfo settingInfo;
        boolean is_ban = false;
        // Stays empty unless is_ban is true.
        String ban_reason = "";
        boolean videoMain;
        boolean allowSpeakInteraction;
        int allowed_channel = 0;
        try {
          JSONObject jsonObject = new JSONObject(args[0].toString());
          settingInfo = new SettingInfo();
          // Each setting is copied only when its key is present; absent keys leave SettingInfo's
          // own defaults.
          if (jsonObject.has("source_type"))
            settingInfo.setSource_type(jsonObject.getString("source_type"));
          if (jsonObject.has("allow_chat"))
            settingInfo.setAllow_chat(jsonObject.getBoolean("allow_chat"));
          if (jsonObject.has("allow_question"))
            settingInfo.setAllow_question(jsonObject.getBoolean("allow_question"));
          if (jsonObject.has("room_base_user_count"))
            settingInfo.setRoom_base_user_count(jsonObject.getString("room_base_user_count"));
          if (jsonObject.has("is_ban")) {
            is_ban = jsonObject.getBoolean("is_ban");
            // ban_reason is read only when is_ban is true; if it is missing, the JSONException
            // ends the whole event with no callbacks.
            if (is_ban)
              ban_reason = jsonObject.getString("ban_reason");
          }
          // Without allow_speak_interaction the event is dropped after parsing, so even the
          // setting and ban data already read are not delivered.
          if (!jsonObject.has("allow_speak_interaction")) {
            return;
          }
          // videoMain comes from layout_video_main compared to "true" ignoring case; failing that,
          // template type "4" or "5" gives false and any other type gives true; with no template
          // it is false. Example: no layout key and type "2" gives true.
          if (jsonObject.has("layout_video_main")) {
            String layoutVideoStr = jsonObject.getString("layout_video_main");
            videoMain = "true".equalsIgnoreCase(layoutVideoStr);
          } else if (DWLive.getInstance().getTemplateInfo() != null) {
            switch (DWLive.getInstance().getTemplateInfo().getType()) {
              case "4":
              case "5":
                videoMain = false;
                break;
              default:
                videoMain = true;
                break;
            }
          } else {
            videoMain = false;
          }
          allowSpeakInteraction = jsonObject.getBoolean("allow_speak_interaction");
          // The third-party block is read only when allow_speak_interaction is false and the key
          // exists; the provider string tested here gives channel 1 and any other gives 0, and
          // interaction becomes true only if status equals "true" exactly, so {"provider":<that
          // value>,"status":"true"} yields (true, 1).
          if (!allowSpeakInteraction && jsonObject.has("allow_speak_third_party")) {
            JSONObject objectThird = jsonObject.getJSONObject("allow_speak_third_party");
            allowed_channel = "agora".equals(objectThird.getString("provider")) ? 1 : 0;
            allowSpeakInteraction = "true".equals(objectThird.getString("status"));
          }
        } catch (JSONException e) {
          // Any parse error logs and returns, so none of the four callbacks fire.
          Log.e(LOG_TAG, String.format("onRoomSetting:%s", e.toString()));
          return;
        }
        // allowChannel carries the videoMain result, which is what onSwitchVideoDoc receives.
        final boolean allowChannel = videoMain;
        final boolean allowInteraction = allowSpeakInteraction;
        final int allowThird = allowed_channel;
        final boolean ban = is_ban;
        final String banReason = ban_reason;
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            // Order is fixed: settings, video/doc layout, speak interaction, then ban notices only
            // when banned; an unbanned state is not reported by this event.
            listener.onRoomSettingInfo(settingInfo);
            listener.onSwitchVideoDoc(allowChannel);
            roomSettingCallback.onSpeakInteractionChanged(allowInteraction, allowThird);
            if (ban) {
              listener.onBanStream(banReason);
              banStateCallback.onBanStateChanged(true);
            }
          }
        });
      }
    });
  }

  /** 注册“解除直播间禁播”消息监听*/
  public void registerUnbanStreamListener(final BanStateCallback banStateCallback,
                                   final DWLiveListener listener, LiveRoomManager roomManager) {
    if (banStateCallback == null || listener == null || roomManager == null) return;
    roomManager.on("unban_stream", new SocketEventCallback() {
      @Override
      public void call(Object... args) {
        // The flag is cleared on the event thread before posting, and the payload is not read at
        // all.
        RoomInfo roomInfo = DWLive.getInstance().getRoomInfo();
        if (roomInfo != null){
          roomInfo.setIsBan(FLAG_OFF);
        }
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            listener.onUnbanStream();
            banStateCallback.onBanStateChanged(false);
          }
        });
      }
    });
  }

  /** 注册“直播间禁播”消息监听*/
  public void registerBanStreamListener(final BanStateCallback banStateCallback,
                                 final DWLiveListener listener, LiveRoomManager roomManager){
    if (banStateCallback == null || listener == null || roomManager == null) return;
    roomManager.on("ban_stream", new SocketEventCallback() {
      @Override
      public void call(Object... args) {
        try {
          // The flag is set before the payload is parsed, so a payload without "reason" leaves the
          // flag on but sends no callbacks.
          RoomInfo roomInfo = DWLive.getInstance().getRoomInfo();
          if (roomInfo != null){
            roomInfo.setIsBan(FLAG_ON);
          }
          JSONObject jsonObject = new JSONObject(args[0].toString());
          final String reason = jsonObject.getString("reason");
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              listener.onBanStream(reason);
              banStateCallback.onBanStateChanged(true);
            }
          });
        } catch (JSONException e) {
          ELog.e(LOG_TAG, String.format("onBanStreamListener:%s", e.toString()));
        }
      }
    });
  }

  /** 注册“踢出直播间”消息监听*/
  public void registerKickOutListener(final BanStateCallback banStateCallback,
                               final DWLiveListener listener, LiveRoomManager roomManager){
    if (banStateCallback == null || listener == null || roomManager == null) return;
    roomManager.on("kick_out", new SocketEventCallback() {
      @Override
      public void call(Object... args) {
        try {
          Object object = args[0];
          JSONObject json = new JSONObject(object.toString());
          // optString gives an empty string when the key is missing; turning it into a number is
          // left to the main thread.
          final String kickOutTypeText = json.optString("kick_out_type");
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              // 无法解析时默认类型为 20
              int kickOutType = 20;
              try {
                // An empty or non-numeric value throws here and the default is kept, so "" gives
                // 20 and "3" gives 3; the ban callback is then told before the listener.
                kickOutType = Integer.parseInt(kickOutTypeText);
              } catch (Exception e) {
                e.printStackTrace();
              }
              banStateCallback.onKickOut();
              listener.onKickOut(kickOutType);
            }
          });
        } catch (Exception e) {
          ELog.e(LOG_TAG, String.format("onKickOutListener:%s", e.toString()));
        }
      }
    });
  }

  /** 注册“通知”消息监听*/
  public void registerNotificationListener(final DWLiveListener listener, LiveRoomManager roomManager){
    if (listener == null || roomManager == null) return;
    roomManager.on("notification", new SocketEventCallback() {
      @Override
      public void call(Object... args) {
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            // As with switch_source, the argument is cast to String only when the Runnable runs.
            listener.onNotification((String) args[0]);
          }
        });
      }
    });
  }

  /** 注册“信息”消息监听*/
  public void registerInformationListener(final DWLiveListener listener, LiveRoomManager roomManager){
    if (listener == null || roomManager == null) return;
    roomManager.on("information", new SocketEventCallback() {
      @Override
      public void call(Object... args) {
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            listener.onInformation(args[0].toString());
          }
        });
      }
    });
  }

  /** 注册“广播操作”消息监听*/
  public void registerBroadcastActionListener(final DWLiveListener listener, LiveRoomManager roomManager) {
    // A null listener is allowed; the action is then parsed but never posted.
    if (roomManager == null) return;
    roomManager.on("broadcast_action", new SocketEventCallback() {
      @Override
      public void call(Object... args) {
        if (args[0] == null || args[0].toString().isEmpty()) return;
        String json = args[0].toString();
        try {
          JSONObject jsonObject = new JSONObject(json);
          final BroadCastAction broadCastAction = new BroadCastAction(jsonObject);
          if (listener != null) {
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                listener.onBroadcastMsgAction(broadCastAction);
              }
            });
          }
        } catch (JSONException e) {
          ELog.e(LOG_TAG, "registBroadcastMsgActionListener:" + e.toString());
        }
      }
    });
  }

  /** 注册“禁言广播”消息监听*/
  public void registerBanChatBroadcastListener(final DWLiveListener listener, LiveRoomManager roomManager){
    // Unlike the methods above there is no null guard, and a plain Emitter.Listener is passed to
    // on().
    roomManager.on("ban_chat_broadcast", new Emitter.Listener() {
      @Override
      public void call(Object... args) {
        BanChatBroadcast broadcast = null;
        try {
          JSONObject json = new JSONObject(args[0].toString());
          broadcast = new BanChatBroadcast();
          // If the payload does not parse, broadcast stays null and nothing is posted; once
          // created it is posted even if none of these keys are present.
          if (json.has("userId"))
            broadcast.setUserId(json.getString("userId"));
          if (json.has("userName"))
            broadcast.setUserName(json.getString("userName"));
          if (json.has("userRole"))
            broadcast.setUserRole(json.getString("userRole"));
          if (json.has("userAvatar"))
            broadcast.setUserAvatar(json.getString("userAvatar"));
          if (json.has("groupId"))
            broadcast.setGroupId(json.getString("groupId"));
        } catch (Exception e) {
          ELog.e(LOG_TAG, String.format("onKickOutListener:%s", e.toString()));
        }
        if (listener != null && broadcast != null) {
          final BanChatBroadcast chatBroadcast = broadcast;
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              listener.HDBanChatBroadcastWithData(chatBroadcast);
            }
          });
        }
      }
    });
  }

  /** 注册“用户进入提醒”消息监听*/
  public void registerInRemindListener(final DWLiveListener listener, LiveRoomManager roomManager){
    roomManager.on("in_remind", new Emitter.Listener() {
      @Override
      public void call(Object... args) {
        String json = args[0].toString();
        try {
          // A null result from getUserRemindAction is dropped; the type set below is what lets the
          // one listener method tell entry reminders from exit reminders.
          UserRedminAction userRemindAction = UserRedminAction.getUserRemindAction(new JSONObject(json));
          if (listener != null && userRemindAction != null){
            userRemindAction.setType(UserRedminAction.ActionType.HDUSER_IN_REMIND);
            final UserRedminAction remindAction = userRemindAction;
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                listener.HDUserRemindWithAction(remindAction);
              }
            });
          }
        } catch (Exception e){
          ELog.e(LOG_TAG, String.format("onUserInRemindListener:%s", e.toString()));
        }
      }
    });
  }

  /** 注册“用户退出提醒”消息监听*/
  public void registerOutRemindListener(final DWLiveListener listener, LiveRoomManager roomManager){
    roomManager.on("out_remind", new Emitter.Listener() {
      @Override
      public void call(Object... args) {
        String json = args[0].toString();
        try {
          UserRedminAction userRemindAction = UserRedminAction.getUserRemindAction(new JSONObject(json));
          if (listener != null && userRemindAction != null){
            // Same flow as in_remind, but marked as an exit reminder.
            userRemindAction.setType(UserRedminAction.ActionType.HDUSER_OUT_REMIND);
            final UserRedminAction remindAction = userRemindAction;
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                listener.HDUserRemindWithAction(remindAction);
              }
            });
          }
        } catch (Exception e){
          ELog.e(LOG_TAG, String.format("onKickOutListener:%s", e.toString()));
        }
      }
    });
  }

  /** 请求“直播间人数”*/
  public void requestRoomUserCount(LiveRoomManager roomManager){
    // Sent with an empty argument array; the name matches the event registerRoomUserCountListener
    // subscribes to.
    roomManager.emit("room_user_count", new Object[0]);
  }

  /** 请求“直播间讲师”*/
  public void requestRoomTeachers(LiveRoomManager roomManager){
    // Uses the same event name that registerRoomTeachersListener subscribes to, again with no
    // arguments.
    roomManager.emit("room_teachers", new Object[0]);
  }

}
