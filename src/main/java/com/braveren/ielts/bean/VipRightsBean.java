/*
 * Pairs an int image value with a title string; the sole constructor sets both, and the setters
 * can replace either later with no checks.
 */
package com.braveren.ielts.bean;

public class VipRightsBean {
    private int rightsImg;
    private String rightsTitle;

    public VipRightsBean(int rightsImg, String rightsTitle) {
        this.rightsImg = rightsImg;
        this.rightsTitle = rightsTitle;
    }

    public int getRightsImg() {
        return rightsImg;
    }

    public void setRightsImg(int rightsImg) {
        this.rightsImg = rightsImg;
    }

    public String getRightsTitle() {
        return rightsTitle;
    }

    public void setRightsTitle(String rightsTitle) {
        this.rightsTitle = rightsTitle;
    }
}
