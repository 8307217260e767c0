/*
 * Mutable, serializable holder for one schedule cell, whose status takes one of the BOOK_
 * constants and starts as BOOK_NO.
 */
package com.braveren.ielts.bean

import java.io.Serializable

class ScheduleCellBean :Serializable {
    var index = 0
    var status = BOOK_NO
    var planId = 0
    var teacherId = 0
    var teacherName = ""
    var category = ""
    var categoryId = 0
    var time = 0

    companion object {
        const val BOOK_NO = 1
        const val BOOK_CAN = 2
        const val BOOK_END = 3
    }
}
