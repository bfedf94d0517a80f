/*
 * Stand-in for the lljjcoder city picker's CityBean (com.lljjcoder) for this app: a city of
 * /citypicker/cities.json with its id and name; empty strings when unset.
 */
package com.lljjcoder.bean;

import java.util.ArrayList;

public class CityBean {
    String id;
    String name;
    public final ArrayList<DistrictBean> cityList = new ArrayList<>();

    public CityBean() {
    }

    public CityBean(String id, String name) {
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
