/*
 * Holds the result of a login: an access token and its type, an openid, a uuid, a login count, a
 * completed step number and a status code, each with a getter and setter and no logic.
 */
package com.braveren.ielts.bean;

public class LoginInfoBean {

    private String access_token;
    private String token_type;
    private String openid;
    private String uuid;
    /**
     * The three int fields default to 0 if never set, so a real 0 cannot be told apart from a
     * missing value.
     */
    private int login_count;
    private int completed_step;
    private int status;

    public String getAccess_token() {
        return access_token;
    }

    public int getCompleted_step() {
        return completed_step;
    }

    public int getLogin_count() {
        return login_count;
    }

    public String getOpenid() {
        return openid;
    }

    public int getStatus() {
        return status;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCompleted_step(int completed_step) {
        this.completed_step = completed_step;
    }

    public void setLogin_count(int login_count) {
        this.login_count = login_count;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
