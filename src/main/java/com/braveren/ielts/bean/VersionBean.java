/*
 * Carries a version record: a list of content lines, a download url, two boolean flags, a status
 * code and two version strings. Values are stored and returned as given; the flags read false and
 * the other fields null or zero until set, so callers must handle an absent list or url.
 */
package com.braveren.ielts.bean;

import java.util.List;

public class VersionBean {

    /**
     * getContent returns this same list, so a caller's edits change the bean.
     */
    private List<String> content;
    private String download_url;
    private boolean is_force;
    private String version;
    private boolean is_update;
    private int status;
    private String review_version;

    public List<String> getContent() {
        return content;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getReview_version() {
        return review_version;
    }

    public int getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public boolean isIs_force() {
        return is_force;
    }

    public boolean isIs_update() {
        return is_update;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setIs_force(boolean is_force) {
        this.is_force = is_force;
    }

    public void setIs_update(boolean is_update) {
        this.is_update = is_update;
    }

    public void setReview_version(String review_version) {
        this.review_version = review_version;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
