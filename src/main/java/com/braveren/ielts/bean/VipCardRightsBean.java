/*
 * Pairs an int image value with a title string; the only constructor takes both, so each instance
 * starts with both set, and the setters may replace either later without any check.
 */
package com.braveren.ielts.bean;

public class VipCardRightsBean {
    private int vipCardRightsImg;
    private String vipCardRightsTitle;

    public VipCardRightsBean(int vipCardRightsImg, String vipCardRightsTitle) {
        this.vipCardRightsImg = vipCardRightsImg;
        this.vipCardRightsTitle = vipCardRightsTitle;
    }

    public int getVipCardRightsImg() {
        return vipCardRightsImg;
    }

    public void setVipCardRightsImg(int vipCardRightsImg) {
        this.vipCardRightsImg = vipCardRightsImg;
    }

    public String getVipCardRightsTitle() {
        return vipCardRightsTitle;
    }

    public void setVipCardRightsTitle(String vipCardRightsTitle) {
        this.vipCardRightsTitle = vipCardRightsTitle;
    }
}
