/*
 * Read-only holder for one category: a numeric id plus display name and abbreviation, exposed
 * through getters only.
 */
package com.braveren.ielts.bean;

/**
 * 课程目录（科目）：id、名称、缩写
 */
public class CategoriesBean {

    private int id;
    private String name;
    private String abbr;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAbbr() {
        return abbr;
    }
}
