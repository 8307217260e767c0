/*
 * Holds one course's details as decoded from JSON by Moshi, with each property name used as its
 * JSON key.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter requires every property without a default, such as id or name, to be
 * present, or parsing fails. Properties with defaults fall back to them when the key is absent, so
 * a missing started_at becomes 0 while an explicit null stays null.
 */
@JsonClass(generateAdapter = true)
data class CourseDetailBean(
        val attributes: List<Attribute>? = null,

        val category_id: Int,

        val class_type: Int,

        val course_mode: Int,

        val course_type: Int,

        /**
         *课程封面URL
         */
        val cover_image_url: String,

        /**
         *课程价格
         */
        val guide_price: Float,

        /**
         *课程ID
         */
        val id: Int,

        /**
         *介绍
         */
        val introduction_image_url: String,

        val is_delivery: Boolean,

        /**
         *课程名称
         */

        val name: String,

        /**
         *课程开始时间
         */
        val started_at: Long? = 0,
        /**
         *  购买后课程有效时长
         * */
        val valid_days: Int = 0,
        /**
         * 课程视频地址
         */
        val video_url: String = "",
        /**
         * 微信
         * */
        val we_chat: String = "",
        /**
         * 跳转类型
         * */
        val jump_type: String = "",
        /**
         * 微信二维码图片
         * */
        val we_chat_image_url: String = ""
)
