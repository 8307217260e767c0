/*
 * Holds one history message: an id, created, updated and read times, a title, content, a nested
 * data object with its own from, title and content, and an expansion flag that the setters can
 * change after loading. Only the nested data class is Serializable; the outer class implements no
 * serialization interface.
 */
package com.braveren.ielts.bean;

import java.io.Serializable;

public class HistoryMessageBean {

    private String id;
    private long created_at;
    private long updated_at;
    /**
     * A boxed Long, so it can be null, unlike the primitive created_at and updated_at, which
     * default to 0 when unset.
     */
    private Long read_at;
    private String title;
    private String content;
    /**
     * The field and its type share the name data; inside this class, data in a type position
     * refers to the nested class below.
     */
    private data data;
    private boolean isExpand;

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public data getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public Long getRead_at() {
        return read_at;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setData(data data) {
        this.data = data;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRead_at(Long read_at) {
        this.read_at = read_at;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Implements Serializable on its own, so a data object can be serialized without its enclosing
     * message.
     */
    public static class data implements Serializable{

        private String from;
        private String title;
        private String content;

        public String getContent() {
            return content;
        }

        public String getFrom() {
            return from;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
