package com.bokecc.sdk.mobile.exception;

/** Stand-in for the VOD SDK's error (a video that can't be played). */
public class HuodeException extends Exception {
}
