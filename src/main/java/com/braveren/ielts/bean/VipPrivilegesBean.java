/*
 * Holds display data for one offer: title, subtitle, validity, count, two price strings, two image
 * urls and a list of description lines. Every value is stored and returned unchanged, and the
 * class is Serializable, which holds only while the list set into description is serializable too.
 */
package com.braveren.ielts.bean;

import java.io.Serializable;
import java.util.List;

public class VipPrivilegesBean implements Serializable {

    /**
     * Both prices and the count are text, so any comparison or discount math must parse them first
     * and handle a null or non-numeric value.
     */
    private String original_price;
    private String count;
    private String vip_price;
    private String title;
    private String subtitle;
    private String validity;
    private String icon_image_url;
    /**
     * The getter returns the stored list itself, so edits by a caller change this bean; it is null
     * until set.
     */
    private List<String> description;
    private String introduction_image_url;

    public String getCount() {
        return count;
    }

    public List<String> getDescription() {
        return description;
    }

    public String getIcon_image_url() {
        return icon_image_url;
    }

    public String getIntroduction_image_url() {
        return introduction_image_url;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getValidity() {
        return validity;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDescription(List<String> description) {
        this.description = description;
    }

    public void setIcon_image_url(String icon_image_url) {
        this.icon_image_url = icon_image_url;
    }

    public void setIntroduction_image_url(String introduction_image_url) {
        this.introduction_image_url = introduction_image_url;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }
}
