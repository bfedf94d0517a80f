/*
 * Holds one string, myDaAn, and an int position. With no declared constructor it starts as null
 * and 0 and is filled through the setters.
 */
package com.belrobex.belrobex.model.tiku;

public class EventAddListBean {

    String myDaAn;
    int position;

    public String getMyDaAn() {
        return myDaAn;
    }

    public void setMyDaAn(String myDaAn) {
        this.myDaAn = myDaAn;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
