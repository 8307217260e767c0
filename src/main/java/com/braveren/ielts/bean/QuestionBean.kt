/*
 * Describes one reading question, parsed by a Moshi-generated adapter. Every field has a default,
 * so a JSON object that lacks any key still produces an instance with empty strings, zeros or
 * empty lists in those fields.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

/**
 * Each list default is evaluated per construction, so every instance gets its own new ArrayList
 * and no list is shared.
 */
@JsonClass(generateAdapter = true)
data class QuestionBean(
    /*答案*/
    val answers: List<Answer> = arrayListOf(),
    /**
     * 题目内容
     */
    val content: String = "",

    /*试题id*/
    val id: Int = 0,

    /*是否新题*/
    val is_new: Int = 0,

    /**
     * 雅思阅读的模块
     */
    val part: Int = 0,

    /*阅读练习篇章id*/
    val relation_id: Int = 0,

    /*题目类型 id*/
    val tag_id: Int = 0,

    /**
     * 题目类型名称
     */
    val tag: String = "",
    val level_key: Int = 0,
    val level: String = "",


    /**
     * 题目更新时间
     */
    val updated_at: Long = 0,

    /**
     * 题目的title
     */
    val title: String = "",

    /**
     * 如果是选择题，题目的答案
     */
    val answer: String = "",

    /**
     * 原文图片链接
     */
    val content_image_url: String = "",

    /**
     * 属于哪个阅读
     */
    val relations: MutableList<DetailBean> = arrayListOf(),

    /**
     * 本节阅读的论点
     */
    val arguments: MutableList<ArgumentBean> = arrayListOf(),

    /**
     * 原文关键出题点
     */
    val points: MutableList<DetailBean> = arrayListOf()
)
