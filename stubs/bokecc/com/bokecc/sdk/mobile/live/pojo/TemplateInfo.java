package com.bokecc.sdk.mobile.live.pojo;

/** Stand-in: the room's layout template (which panels it has). */
public class TemplateInfo {
    private final String type;
    private final boolean chat;
    private final boolean doc;

    public TemplateInfo(String type, boolean chat, boolean doc) {
        this.type = type;
        this.chat = chat;
        this.doc = doc;
    }

    /** The template number: "3" is video and chat, "4" and "5" add a document. */
    public String getType() {
        return type;
    }

    public boolean hasChat() {
        return chat;
    }

    public boolean hasDoc() {
        return doc;
    }
}
