/*
 * Holds one boolean flag, false until set, read through an is-style getter and written through its
 * setter.
 */
package com.braveren.ielts.bean;

public class TipBean {

    private boolean is_first_enter;

    public boolean isIs_first_enter() {
        return is_first_enter;
    }

    public void setIs_first_enter(boolean is_first_enter) {
        this.is_first_enter = is_first_enter;
    }

}
