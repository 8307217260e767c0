/*
 * Holds the speaking appointment and plan categories, with a Moshi-generated adapter.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainConfigBean(
    val speaking_appointment: SpeakingAppointment,
    val speaking_plan_categories: List<SpeakingPlanCategory>
)
