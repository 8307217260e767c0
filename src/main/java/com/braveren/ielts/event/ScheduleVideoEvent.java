/*
 * Pairs a schedule list item with a play flag. Both are set at construction, and setters let one
 * instance take other values.
 */
package com.braveren.ielts.event;

import com.braveren.ielts.bean.PersonalScheduleListBean;

public class ScheduleVideoEvent {

    /**
     * Stored as the given reference, with no null check.
     */
    private PersonalScheduleListBean data;
    private boolean isPlay;

    public ScheduleVideoEvent(PersonalScheduleListBean data, boolean isPlay) {
        this.data = data;
        this.isPlay = isPlay;
    }

    public PersonalScheduleListBean getData() {
        return data;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setData(PersonalScheduleListBean data) {
        this.data = data;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
