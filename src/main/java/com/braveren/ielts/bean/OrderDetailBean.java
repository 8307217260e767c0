/*
 * Holds an order's details: status, order number, two fee values, a contact string, creation and
 * payment times, a delivery record, a coupon and a list of line items. Each line item holds its
 * quantity, fee, subject, teacher level, unit price and the Course bought, with that course's id,
 * name, category, mode, type, start time, class type and valid days. Every type only holds fields
 * behind getters and setters, so any arithmetic on fees happens in callers.
 */
package com.braveren.ielts.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Order detail. It is Serializable, and so are its nested Delivery, Coupon, Details and Course
 * classes.
 */
public class OrderDetailBean implements Serializable {

    private int status;
    private String order_sn;
    /**
     * pay_fee is a String while total_fee is an int, so the two cannot be compared without
     * parsing, and the string keeps whatever format it was given.
     */
    private String pay_fee;
    private int total_fee;
    private String we_chat;
    /**
     * A long, so it can hold values beyond the int range; the int overload of its setter below
     * feeds this same field.
     */
    private long created_at;
    /**
     * A boxed Long, so an order without a payment time can hold null here instead of 0, unlike
     * created_at.
     */
    private Long paid_at;
    /**
     * Null until set, and getDelivery returns the stored object itself rather than a copy.
     */
    private Delivery delivery;
    private Coupon coupon;
    /**
     * getDetails returns this list reference as it is, so a caller that changes the list changes
     * the bean.
     */
    private List<Details> details;

    public Coupon getCoupon() {
        return coupon;
    }

    public long getCreated_at() {
        return created_at;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public List<Details> getDetails() {
        return details;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public Long getPaid_at() {
        return paid_at;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public String getWe_chat() {
        return we_chat;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public void setDetails(List<Details> details) {
        this.details = details;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPaid_at(Long paid_at) {
        this.paid_at = paid_at;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public void setWe_chat(String we_chat) {
        this.we_chat = we_chat;
    }

    /**
     * Overload for int arguments: Java widens the int to long without loss, so every int value,
     * negative ones included, is stored unchanged; a call with a long argument picks the other
     * setter.
     */
    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }


    /**
     * Holds the name, mobile, address and district strings for delivery, each stored exactly as
     * given.
     */
    public static class Delivery implements Serializable {

        private String name;
        private String mobile;
        private String address;
        private String district;

        public String getAddress() {
            return address;
        }

        public String getDistrict() {
            return district;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The coupon applied to the order: a title and an int money amount, so the amount holds whole
     * numbers only.
     */
    public static class Coupon implements Serializable {

        private String title;
        private int money;

        public int getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One order line. unit_price is an int while pay_fee is a String, as at the order level, so a
     * figure such as purchase_qty times unit_price is never computed here and must come from
     * callers.
     */
    public static class Details implements Serializable {

        private int purchase_qty;
        private String pay_fee;
        private Course course;
        private String course_subject;
        private String teacher_level;
        private int unit_price;

        public Course getCourse() {
            return course;
        }

        public String getCourse_subject() {
            return course_subject;
        }

        public String getPay_fee() {
            return pay_fee;
        }

        public int getPurchase_qty() {
            return purchase_qty;
        }

        public String getTeacher_level() {
            return teacher_level;
        }

        public int getUnit_price() {
            return unit_price;
        }

        public void setCourse(Course course) {
            this.course = course;
        }

        public void setCourse_subject(String course_subject) {
            this.course_subject = course_subject;
        }

        public void setPay_fee(String pay_fee) {
            this.pay_fee = pay_fee;
        }

        public void setPurchase_qty(int purchase_qty) {
            this.purchase_qty = purchase_qty;
        }

        public void setTeacher_level(String teacher_level) {
            this.teacher_level = teacher_level;
        }

        public void setUnit_price(int unit_price) {
            this.unit_price = unit_price;
        }

        /**
         * The course bought on this line. Details holds a Course, so serializing an order reaches
         * this class, which is why it must stay Serializable too. course_mode, course_type and
         * class_type are kept as raw integers with no meaning attached here.
         */
        public static class Course implements Serializable {

            private int id;
            private String name;
            private int category_id;
            private int course_mode;
            private String cover_image_url;
            private int course_type;
            /**
             * A long, matching the order's created_at, whereas valid_days is an int count.
             */
            private long started_at;
            private int class_type;
            private int valid_days;

            public int getCategory_id() {
                return category_id;
            }

            public int getClass_type() {
                return class_type;
            }

            public int getCourse_mode() {
                return course_mode;
            }

            public int getCourse_type() {
                return course_type;
            }

            public String getCover_image_url() {
                return cover_image_url;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public long getStarted_at() {
                return started_at;
            }

            public int getValid_days() {
                return valid_days;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setClass_type(int class_type) {
                this.class_type = class_type;
            }

            public void setCourse_mode(int course_mode) {
                this.course_mode = course_mode;
            }

            public void setCourse_type(int course_type) {
                this.course_type = course_type;
            }

            public void setCover_image_url(String cover_image_url) {
                this.cover_image_url = cover_image_url;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStarted_at(long started_at) {
                this.started_at = started_at;
            }

            public void setValid_days(int valid_days) {
                this.valid_days = valid_days;
            }
        }
    }
}
