/*
 * Pairs an Integer-keyed map of strings with an int position. The map reference is kept as given,
 * so changes the caller makes to the map after construction show up through getMapDaAn.
 */
package com.belrobex.belrobex.model.tiku;

import java.util.Map;

public class DuoXuanBean {
    Map<Integer, String> mapDaAn;
    int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Map<Integer, String> getMapDaAn() {
        return mapDaAn;
    }

    public void setMapDaAn(Map<Integer, String> mapDaAn) {
        this.mapDaAn = mapDaAn;
    }

    public DuoXuanBean(Map<Integer, String> mapDaAn, int position) {
        this.mapDaAn = mapDaAn;
        this.position = position;
    }
}
