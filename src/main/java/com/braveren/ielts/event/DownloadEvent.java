/*
 * Pairs a schedule list item with a delete flag. Both are given at construction and can be
 * replaced later through setters.
 */
package com.braveren.ielts.event;

import com.braveren.ielts.bean.PersonalScheduleListBean;

public class DownloadEvent {

    /**
     * Stored as the given reference, with no null check.
     */
    private PersonalScheduleListBean bean;
    private boolean isDelete;

    public DownloadEvent(PersonalScheduleListBean bean, boolean isDelete) {
        this.bean = bean;
        this.isDelete = isDelete;
    }

    public PersonalScheduleListBean getBean() {
        return bean;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setBean(PersonalScheduleListBean bean) {
        this.bean = bean;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
