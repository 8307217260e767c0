/*
 * A province entry for a picker, labelled by its name; when the children key is missing it gets
 * one placeholder city.
 */
package com.braveren.ielts.bean

import com.contrarywind.interfaces.IPickerViewData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProvinceBean(
    val id: Int,
    val name: String = "",
    val children: MutableList<CityBean>? = arrayListOf(CityBean(0,""))
) :
    IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }

}
