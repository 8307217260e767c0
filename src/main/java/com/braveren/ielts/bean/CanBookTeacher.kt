/*
 * Holds a required list of teacher id strings read from JSON.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CanBookTeacher(
        val teacher_ids: MutableList<String>
)
