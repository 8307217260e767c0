/*
 * One class session with its title, start and end times, video and exercise link; the times and
 * exercise link fall back to defaults when not given.
 */
package com.braveren.ielts.bean

data class ClassScheduleBean(
    val id: Int,                             //1,
    val course_mode: Int,                    //1,
    val title: String,                       //"中文脚本\nThink\ngo",
    val started_at: Long? = 0,               //1673715600,
    val ended_at: Long? = 0,                 //1673719200,
    val video_id: Int,                       //96582,
    val video_duration: Int,                 //3960,
    val video_url: String,
    val exercise_url: String = ""
)
