/*
 * Generic envelope for an API response: the payload of type T sits in data, while status codes,
 * message, errors, a pagination link and the server time travel beside it. Every field has both a
 * getter and a setter, so an instance can be filled by a parser or assembled by hand.
 */
package com.braveren.ielts.bean;

/**
 * 接口返回的统一外层结构：status_code、code、message、errors、data、links.next、server_time
 */
public class BaseBean<T> {

    private int status_code;
    private int code;
    /**
     * Initialised to an empty string, so getMessage returns non-null until something assigns null.
     */
    private String message = "";
    private String errors;
    /**
     * Its concrete type comes from the type argument the caller declares, e.g.
     * BaseBean<VipConfigBean>.
     */
    private T data;
    private Links links;
    private long server_time;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    /**
     * 分页链接，next 为空表示没有下一页
     */
    public static class Links {
        private String next;

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }
    }
}
