/*
 * Stand-in for the lljjcoder city picker's DistrictBean (com.lljjcoder) for this app: a district of
 * /citypicker/cities.json with its id and name; empty strings when unset.
 */
package com.lljjcoder.bean;

public class DistrictBean {
    String id;
    String name;

    public DistrictBean() {
    }

    public DistrictBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public String toString() {
        return getName();
    }
}
