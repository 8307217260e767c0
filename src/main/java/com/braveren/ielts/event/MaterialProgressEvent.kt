/*
 * Holds one mutable part id that starts at zero.
 */
package com.braveren.ielts.event

/**
 * desc: 加载资料进度
 */
class MaterialProgressEvent {
    var partId: Int = 0
}
