/*
 * Pairs two ints, type and selectNum, in one object. The constructor takes them in that order, and
 * each setter replaces one value without touching the other.
 */
package com.belrobex.belrobex.model;

public class SelectCkeckBean {
    int type;
    int selectNum;

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SelectCkeckBean(int type, int selectNum) {
        this.type = type;
        this.selectNum = selectNum;
    }
}
