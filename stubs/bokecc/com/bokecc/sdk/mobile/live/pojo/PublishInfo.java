package com.bokecc.sdk.mobile.live.pojo;

/** Stand-in: the stream's publishing state that login hands over (the app reads none of it). */
public class PublishInfo {
}
