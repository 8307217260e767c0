/*
 * Models one order as a three-level tree of plain data: the order holds its serial text, an int
 * status, an int total, a text pay amount, an int creation time and a list of Details; each
 * Details holds text pricing fields and one Course; each Course holds ids, type and mode codes, a
 * long start time, a day count and a cover url. Nothing is checked or converted, so getters return
 * exactly what was set, and unset fields stay null or zero.
 */
package com.braveren.ielts.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable reaches the whole tree only because Details and Course also implement it and the
 * list placed in details is itself serializable; with no serialVersionUID declared, changing any
 * field changes the computed one, so data written before such a change no longer reads back.
 */
public class OrderListBean implements Serializable {

    private String order_sn;
    private int total_fee;
    private int status;
    /**
     * pay_fee is kept as text while total_fee is an int, so callers parse or format it themselves.
     */
    private String pay_fee;
    private int created_at;
    /**
     * Getter and setter share the list reference, so edits to the returned list change this order;
     * it is null until set.
     */
    private List<Details> details;

    public int getCreated_at() {
        return created_at;
    }

    public List<Details> getDetails() {
        return details;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public int getStatus() {
        return status;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setDetails(List<Details> details) {
        this.details = details;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One line of the order; price, quantity and paid amount are all kept as text, so any
     * arithmetic on them needs parsing first, and a non-numeric value surfaces only at that point.
     */
    public static class Details implements Serializable {

        private Course course;
        private String course_subject;
        private String unit_price;
        private String teacher_level;
        private String purchase_qty;
        private String pay_fee;

        public Course getCourse() {
            return course;
        }

        public String getCourse_subject() {
            return course_subject;
        }

        public String getPay_fee() {
            return pay_fee;
        }

        public String getPurchase_qty() {
            return purchase_qty;
        }

        public String getTeacher_level() {
            return teacher_level;
        }

        public String getUnit_price() {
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

        public void setPurchase_qty(String purchase_qty) {
            this.purchase_qty = purchase_qty;
        }

        public void setTeacher_level(String teacher_level) {
            this.teacher_level = teacher_level;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public static class Course implements Serializable {

            private String name;
            private int id;
            private int class_type;
            private int course_mode;
            /**
             * started_at is a long while the order's created_at is an int, so the two times cannot
             * be assumed to share a range or unit.
             */
            private long started_at;
            private int valid_days;
            private String cover_image_url;
            private int category_id;
            private int course_type;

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
