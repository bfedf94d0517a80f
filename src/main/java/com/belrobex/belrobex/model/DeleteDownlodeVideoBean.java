/*
 * Wraps a list of video id strings in one object; the constructor and setter keep the caller's
 * list reference rather than a copy.
 */
package com.belrobex.belrobex.model;

import java.util.List;

public class DeleteDownlodeVideoBean {
    List<String> DelVideoIdList;

    public DeleteDownlodeVideoBean(List<String> delVideoIdList) {
        DelVideoIdList = delVideoIdList;
    }

    public List<String> getDelVideoIdList() {
        return DelVideoIdList;
    }

    public void setDelVideoIdList(List<String> delVideoIdList) {
        DelVideoIdList = delVideoIdList;
    }
}
