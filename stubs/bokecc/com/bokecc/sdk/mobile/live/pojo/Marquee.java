package com.bokecc.sdk.mobile.live.pojo;

import java.io.Serializable;

/** Stand-in: the running text drawn over the video; the stand-in shows the viewer's name. */
public class Marquee implements Serializable {
    private final String text;

    public Marquee(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
