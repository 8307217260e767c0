package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

//题库列表的模块分类的信息卡片
@JsonClass(generateAdapter = true)
data class BookPlanBean(
    val avg_score: String = "",
    val id: Int,
    val last_score: String = "",
    val last_teacher_id: Int = 0,
    val max_score: String = "",
    val category: Category,   //分类的 名称 + ID

    val completed_count: Int = 0   //做过试卷的题目的数量
)
