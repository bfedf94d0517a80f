package com.bokecc.sdk.mobile.live.pojo;

/** Stand-in: the live room a login entered. */
public class RoomInfo {
    private final String id;
    private final String name;
    private final String privateChat;
    private int isBan;

    public RoomInfo(String id, String name, String privateChat) {
        this.id = id;
        this.name = name;
        this.privateChat = privateChat;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** "1" when viewers may chat privately with the teachers. */
    public String getPrivateChat() {
        return privateChat;
    }

    public void setIsBan(int isBan) {
        this.isBan = isBan;
    }
}
