package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

//预约的时段
@JsonClass(generateAdapter = true)
data class SpeakingAppointment(
        val types:List<Type>
)
