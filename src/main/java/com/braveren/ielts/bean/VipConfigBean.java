/*
 * Read-only model of the VIP page's three lists: menu entries, guarantees and privileges. Each
 * item carries a title and an image url, and the three lists are independent and share no state.
 */
package com.braveren.ielts.bean;

import java.util.List;

/**
 * VIP 页配置：功能菜单、保障、特权，各项都有标题和图标
 */
public class VipConfigBean {

    /**
     * Each list getter returns the stored list itself, or null if it was never set.
     */
    private List<Vip_menu> vip_menu;
    private List<Vip_ensure> vip_ensure;
    private List<Vip_privilege> vip_privilege;

    public List<Vip_menu> getVip_menu() {
        return vip_menu;
    }

    public List<Vip_ensure> getVip_ensure() {
        return vip_ensure;
    }

    public List<Vip_privilege> getVip_privilege() {
        return vip_privilege;
    }

    /**
     * Menu entries alone add a command string; ensure and privilege items hold only title and
     * image_url.
     */
    public static class Vip_menu {
        private String title;
        private String image_url;
        private String command;

        public String getTitle() {
            return title;
        }

        public String getCommand() {
            return command;
        }

        public String getImage_url() {
            return image_url;
        }
    }

    public static class Vip_ensure {
        private String title;
        private String image_url;

        public String getTitle() {
            return title;
        }

        public String getImage_url() {
            return image_url;
        }
    }

    public static class Vip_privilege {
        private String title;
        private String image_url;

        public String getTitle() {
            return title;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
