/*
 * Pairs an int image value with a title string; the single constructor requires both, so no
 * instance starts empty, and the setters may replace either value afterwards unchecked.
 */
package com.braveren.ielts.bean;

public class VipFunctionBean {
    private int vipFunctionImg;
    private String vipFunctionTitle;

    public VipFunctionBean(int vipFunctionImg, String vipFunctionTitle) {
        this.vipFunctionImg = vipFunctionImg;
        this.vipFunctionTitle = vipFunctionTitle;
    }

    public int getVipFunctionImg() {
        return vipFunctionImg;
    }

    public void setVipFunctionImg(int vipFunctionImg) {
        this.vipFunctionImg = vipFunctionImg;
    }

    public String getVipFunctionTitle() {
        return vipFunctionTitle;
    }

    public void setVipFunctionTitle(String vipFunctionTitle) {
        this.vipFunctionTitle = vipFunctionTitle;
    }
}
