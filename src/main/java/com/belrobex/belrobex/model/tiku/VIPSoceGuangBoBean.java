/*
 * Wraps an int code and a list of entries holding nickname and score strings, with no setters.
 * getData returns the held list, or null when absent.
 */
package com.belrobex.belrobex.model.tiku;

import java.util.List;

/**
 * Reply of the VIP score broadcast request: recent exam scores.
 */
public class VIPSoceGuangBoBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String score;

        public String getNickname() {
            return nickname;
        }

        public String getScore() {
            return score;
        }
    }
}
