/*
 * Holds a list of zuke_id and course_id pairs. Unlike the reply classes, it has setters at both
 * levels, so the list can be built and extended on the device and read back later.
 */
package com.belrobex.belrobex.model.kecheng;

import java.util.List;

/**
 * Offline study progress kept in preferences: the videos watched while offline.
 */
public class LiXianSaveVideoJinDuBean {
    /**
     * Null until setDataBean runs or a stored copy is read. The list passed in is kept by
     * reference, so later changes to it show up here.
     */
    private List<DataBean> dataBean;

    public List<DataBean> getDataBean() {
        return dataBean;
    }

    public void setDataBean(List<DataBean> dataBean) {
        this.dataBean = dataBean;
    }

    public static class DataBean {
        private String zuke_id;
        private String course_id;

        public String getZuke_id() {
            return zuke_id;
        }

        public void setZuke_id(String zuke_id) {
            this.zuke_id = zuke_id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }
    }
}
