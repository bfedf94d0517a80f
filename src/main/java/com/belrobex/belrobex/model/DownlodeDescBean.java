/*
 * Holds a single int, desc, which the constructor or setter stores with no range check.
 */
package com.belrobex.belrobex.model;

public class DownlodeDescBean {

    int desc;

    public int getDesc() {
        return desc;
    }

    public void setDesc(int desc) {
        this.desc = desc;
    }

    public DownlodeDescBean(int desc) {
        this.desc = desc;
    }
}
