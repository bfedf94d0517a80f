package com.bokecc.sdk.mobile.util;

import android.net.Uri;

/**
 * The stand-in SDK's one setting (not part of the real SDK): the address of the server that stands
 * in for the video cloud. The download stand-in fetches each lesson video from
 * GET {baseUrl}/video/{videoId}.mp4; the players only take the addresses as their sources.
 */
public final class VideoServer {
    /** Base address of the stub server, without a trailing slash needed; set it before use. */
    public static volatile String baseUrl = "http://127.0.0.1:8080";

    private VideoServer() {
    }

    /** A lesson video (VOD playing and downloading). */
    public static String videoUrl(String videoId) {
        return base() + "/video/" + Uri.encode(videoId) + ".mp4";
    }

    /** The recording of an ended live class. */
    public static String replayUrl(String recordId) {
        return base() + "/replay/" + Uri.encode(recordId) + ".mp4";
    }

    /** A live room's stream; an rtmp source is endless to the player stand-in. */
    public static String liveUrl(String roomId) {
        return "rtmp://" + Uri.parse(base()).getEncodedAuthority() + "/live/" + Uri.encode(roomId);
    }

    /** The live room's socket: the stand-in's in-process room reads who connects from the query. */
    public static String roomUrl(String roomId, String userId, String userName) {
        return Uri.parse(base()).buildUpon().scheme("ws").path("/room/" + roomId)
                .appendQueryParameter("roomid", roomId).appendQueryParameter("userid", userId)
                .appendQueryParameter("username", userName).build().toString();
    }

    private static String base() {
        String url = baseUrl;
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
