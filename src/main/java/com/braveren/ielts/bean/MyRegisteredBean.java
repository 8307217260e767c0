/*
 * Describes one registration record: its own id and created_at time, plus the nested
 * CommunityGroup it points to, which holds that group's id, title, category id, cover image URL
 * and two time values. Both classes only hold fields behind getters and setters.
 */
package com.braveren.ielts.bean;

public class MyRegisteredBean {

    /**
     * Stored as an int, as are started_at and offline_at below, whereas other beans here keep
     * times as long; this class fixes no unit.
     */
    private int created_at;
    private int id;
    private CommunityGroup community_group;

    public CommunityGroup getCommunity_group() {
        return community_group;
    }

    public int getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public void setCommunity_group(CommunityGroup community_group) {
        this.community_group = community_group;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Static, so a CommunityGroup can be created without an enclosing MyRegisteredBean.
     */
    public static class CommunityGroup {

        private int id;
        private String title;
        private int category_id;
        private String cover_image_url;
        private int started_at;
        private int offline_at;

        public int getCategory_id() {
            return category_id;
        }

        public String getCover_image_url() {
            return cover_image_url;
        }

        public int getId() {
            return id;
        }

        public int getOffline_at() {
            return offline_at;
        }

        public int getStarted_at() {
            return started_at;
        }

        public String getTitle() {
            return title;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setCover_image_url(String cover_image_url) {
            this.cover_image_url = cover_image_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOffline_at(int offline_at) {
            this.offline_at = offline_at;
        }

        public void setStarted_at(int started_at) {
            this.started_at = started_at;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
