/*
 * Holds a response with an integer success value, two string values and an integer new_captcha
 * value, with a getter and setter for each field and no logic.
 */
package com.braveren.ielts.bean;

public class GeeBean {

    /**
     * Kept as an int rather than a boolean, so callers compare it as a number.
     */
    private int success;
    private String gt;
    private String challenge;
    private int new_captcha;

    public int getSuccess() {
        return success;
    }

    public String getGt() {
        return gt;
    }

    public String getChallenge() {
        return challenge;
    }

    public int getNew_captcha() {
        return new_captcha;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setNew_captcha(int new_captcha) {
        this.new_captcha = new_captcha;
    }
}
