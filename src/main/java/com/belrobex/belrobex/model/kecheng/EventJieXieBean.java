/*
 * Carries one int, jieXieType, set at construction or through the setter; the class adds no logic
 * of its own.
 */
package com.belrobex.belrobex.model.kecheng;

public class EventJieXieBean {
    int jieXieType;

    public int getJieXieType() {
        return jieXieType;
    }

    public void setJieXieType(int jieXieType) {
        this.jieXieType = jieXieType;
    }

    public EventJieXieBean(int jieXieType) {
        this.jieXieType = jieXieType;
    }
}
