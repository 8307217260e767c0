/*
 * Pairs a string id with an album. It has no Moshi adapter annotation.
 */
package com.braveren.ielts.bean

data class  MyRadioListBean(
    val id:String,
    val album:RadioListBean
)
