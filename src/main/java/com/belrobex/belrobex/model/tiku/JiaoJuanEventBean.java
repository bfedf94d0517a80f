/*
 * Wraps a list of EventAddListBean entries, each a string paired with a position, in one object.
 * The list is stored by reference, with no copy.
 */
package com.belrobex.belrobex.model.tiku;

import java.util.List;

public class JiaoJuanEventBean {

    List<EventAddListBean> dataBeanList;

    public JiaoJuanEventBean(List<EventAddListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public List<EventAddListBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<EventAddListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }
}
