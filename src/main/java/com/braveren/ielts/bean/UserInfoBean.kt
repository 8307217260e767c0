/*
 * Holds six user profile strings, each defaulting to empty, and asks Moshi for a generated
 * adapter.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoBean(
    var username: String = "",

    var avatar: String = "",

    var nickname: String = "",

    var uuid: String = "",

    var wechat: String = "",

    var en_name: String = ""
)
