/*
 * Groups three strings, youHuiJia, totalPrice and youHuiId, into one object. All three are stored
 * as text and never parsed or checked here.
 */
package com.belrobex.belrobex.model.kecheng;

public class EventYouHuiBean {
    String youHuiJia;
    String totalPrice;
    String youHuiId;

    /**
     * The parameter order is youHuiJia, youHuiId, totalPrice, which differs from the field order.
     * Because all three are Strings, passing them in field order still compiles but swaps the id
     * and the total.
     */
    public EventYouHuiBean(String youHuiJia, String youHuiId, String totalPrice) {
        this.youHuiId = youHuiId;
        this.youHuiJia = youHuiJia;
        this.totalPrice = totalPrice;
    }

    public String getYouHuiJia() {
        return youHuiJia;
    }

    public void setYouHuiJia(String youHuiJia) {
        this.youHuiJia = youHuiJia;
    }

    public String getYouHuiId() {
        return youHuiId;
    }

    public void setYouHuiId(String youHuiId) {
        this.youHuiId = youHuiId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
