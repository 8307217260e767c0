/*
 * Read-only data for one ad slot, exposed only through getters, with no setters or constructor.
 */
package com.braveren.ielts.bean;

/**
 * 广告位内容。method：1 网页打开 link_url，2 按链接路由，3 微信小程序
 */
public class AdvertiseBean {

    private int id;
    private String title;
    private String subtitle;
    private String image_url;
    private String link_url;
    /**
     * An unset method is 0, which is none of the listed values.
     */
    private int method;
    /**
     * Null unless filled in from outside, so callers of getExtension must handle null.
     */
    private Extension extension;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public int getMethod() {
        return method;
    }

    public Extension getExtension() {
        return extension;
    }

    /**
     * 附加说明：标签和多行内容（按换行分行）
     */
    public static class Extension {
        private String tag;
        private String content;

        public String getTag() {
            return tag;
        }

        public String getContent() {
            return content;
        }
    }
}
