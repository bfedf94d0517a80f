/*
 * Bundles one result into a single value object: the error, total and score counts, a rate kept as
 * text, and two string lists. The constructor stores all seven values exactly as given. No field
 * is computed from another, so whoever builds the object must keep right_rate, error_num and
 * total_num consistent.
 */
package com.belrobex.belrobex.model;

import java.util.List;

public class JiaoJuanDataBean {

    int error_num;
    int total_score;
    int score;
    /**
     * Kept as a String, so any number formatting happens before it is stored here.
     */
    String right_rate;
    int total_num;
    /**
     * Both lists are stored by reference. Nothing here checks that they have equal lengths or that
     * their entries line up with each other.
     */
    List<String> shiTiIdList;
    List<String> isRightList;

    /**
     * The first three parameters are all ints in the order error_num, total_score, score, so
     * swapping total_score and score still compiles and silently stores the wrong values.
     */
    public JiaoJuanDataBean(int error_num, int total_score, int score, String right_rate, int total_num, List<String> shiTiIdList, List<String> isRightList) {
        this.error_num = error_num;
        this.total_score = total_score;
        this.score = score;
        this.right_rate = right_rate;
        this.total_num = total_num;
        this.shiTiIdList = shiTiIdList;
        this.isRightList = isRightList;
    }

    public int getError_num() {
        return error_num;
    }

    public void setError_num(int error_num) {
        this.error_num = error_num;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getRight_rate() {
        return right_rate;
    }

    public void setRight_rate(String right_rate) {
        this.right_rate = right_rate;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public List<String> getShiTiIdList() {
        return shiTiIdList;
    }

    public void setShiTiIdList(List<String> shiTiIdList) {
        this.shiTiIdList = shiTiIdList;
    }

    public List<String> getIsRightList() {
        return isRightList;
    }

    public void setIsRightList(List<String> isRightList) {
        this.isRightList = isRightList;
    }
}
