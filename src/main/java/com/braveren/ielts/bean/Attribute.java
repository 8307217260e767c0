/*
 * One selectable subject for a course, pairing its id and name with the list of teacher levels
 * offered under it.
 */
package com.braveren.ielts.bean;

import java.util.List;

/**
 * 课程可选科目，及该科目下可选的老师级别
 */
public class Attribute {

    private int id;
    private String name;
    private List<TeacherLevel> teacher_level;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TeacherLevel> getTeacher_level() {
        return teacher_level;
    }
}
