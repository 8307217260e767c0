/*
 * Immutable id and name pair that Moshi reads and writes through a generated adapter.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseScheduleBean(

        val id: Int,

        val name: String

)
