/*
 * Holds a list of DataBean rows, each carrying four string fields: video_id, totalNum,
 * course_title and num. Neither class declares a constructor, so both get Java's default
 * no-argument constructor and are filled only through setters. Each getter and setter pair is
 * named after its field.
 */
package com.belrobex.belrobex.model.kecheng;

import java.util.List;

public class DownlodeVideoNumBean {

    private List<DataBean> NumData;

    public List<DataBean> getNumData() {
        return NumData;
    }

    public void setNumData(List<DataBean> NumData) {
        this.NumData = NumData;
    }

    /**
     * A static nested class, so rows can be created without an enclosing DownlodeVideoNumBean
     * instance.
     */
    public static class DataBean {
        String video_id;
        /**
         * totalNum and num are strings, not ints, so a caller doing arithmetic with them has to
         * parse them first.
         */
        String totalNum;
        String course_title;

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public String getCourse_title() {
            return course_title;
        }

        public void setCourse_title(String course_title) {
            this.course_title = course_title;
        }

        String num;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
