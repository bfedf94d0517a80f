/*
 * Holds three strings, isShouCang, shiTiId and openType, plus an int position. Note that
 * isShouCang and openType are text values, not a boolean or int, so callers compare them as
 * strings.
 */
package com.belrobex.belrobex.model.tiku;

public class JieXiEventBean {
    String isShouCang;
    String shiTiId;
    String openType;
    int position;

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getShiTiId() {
        return shiTiId;
    }

    public void setShiTiId(String shiTiId) {
        this.shiTiId = shiTiId;
    }

    public String getIsShouCang() {
        return isShouCang;
    }

    public void setIsShouCang(String isShouCang) {
        this.isShouCang = isShouCang;
    }

    /**
     * Each assignment copies a field onto itself, so a new instance starts with null strings and
     * position 0. Real values come only from the setters.
     */
    public JieXiEventBean() {
        this.isShouCang = isShouCang;
        this.shiTiId = shiTiId;
        this.openType = openType;
        this.position = position;

    }
}
