package com.bokecc.sdk.mobile.live.pojo;

/** Stand-in: the logged-in viewer of a live room. */
public class Viewer {
    private final String id;
    private final String name;
    private final Marquee marquee;

    public Viewer(String id, String name, Marquee marquee) {
        this.id = id;
        this.name = name;
        this.marquee = marquee;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Marquee getMarquee() {
        return marquee;
    }
}
