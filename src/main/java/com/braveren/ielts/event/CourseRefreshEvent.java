/*
 * Carries a refresh outcome. The success flag is set at construction, and the empty flag starts
 * false and changes only through its setter.
 */
package com.braveren.ielts.event;

public class CourseRefreshEvent {

    private boolean isEmpty;
    private boolean isSuccess;

    public CourseRefreshEvent(boolean success) {
        isSuccess = success;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
