package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

  //对应口语老师 预约规则的配置
  @JsonClass(generateAdapter = true)
  data class SpeakingPlanCategory(
    val appointment_types :List<Int>,
    val category : Int
  )
