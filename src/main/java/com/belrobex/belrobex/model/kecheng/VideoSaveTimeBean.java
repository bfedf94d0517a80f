/*
 * Keeps one playback position per video id in a list that can be built and replaced through
 * setters.
 */
package com.belrobex.belrobex.model.kecheng;

import java.util.List;

/**
 * Playback positions kept in preferences, one per video.
 */
public class VideoSaveTimeBean {
    /**
     * Null until set. The list is stored by reference, not copied.
     */
    private List<DataBean> dataBean;

    public List<DataBean> getDataBean() {
        return dataBean;
    }

    public void setDataBean(List<DataBean> dataBean) {
        this.dataBean = dataBean;
    }

    public static class DataBean {
        private String videoId;
        /**
         * A boxed Long, so it can be null. Unboxing a null into a long throws
         * NullPointerException, so check it before use.
         */
        private Long time;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public Long getTime() {
            return time;
        }

        public void setTime(Long time) {
            this.time = time;
        }
    }
}
