package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

/**
 * 资料首页 数据列表的Item项 实体类
 * @property cover_image_url String 图片地址
 * @property title String 资料名称
 */
@JsonClass(generateAdapter = true)
data class MaterialBean(
        val category_id: Int,
        val cover_image_url: String,
        val enroll_count: String,
        val id: Int,
        val title: String
)
