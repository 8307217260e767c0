/*
 * Holds two booleans and two ints that default to false and 0 when their JSON keys are absent.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusBean(
        val is_collection:Boolean = false,
        val is_enroll:Boolean = false,
        val id:Int = 0,
        val course_plan_id: Int = 0
)
