package com.bokecc.sdk.mobile.live.pojo;

/** Stand-in: a teacher present in the room. */
public class TeacherInfo {
    private String id;
    private String name;
    private String role;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getName() {
        return name;
    }
}
