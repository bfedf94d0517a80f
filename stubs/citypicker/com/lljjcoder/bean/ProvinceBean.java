/*
 * Stand-in for the lljjcoder city picker's ProvinceBean (com.lljjcoder) for this app: a province of
 * /citypicker/cities.json with its id and name; empty strings when unset.
 */
package com.lljjcoder.bean;

import java.util.ArrayList;

public class ProvinceBean {
    String id;
    String name;
    public final ArrayList<CityBean> cityList = new ArrayList<>();

    public ProvinceBean() {
    }

    public ProvinceBean(String id, String name) {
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
