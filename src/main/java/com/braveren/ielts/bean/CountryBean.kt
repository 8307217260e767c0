/*
 * Country or region entry for a picker: getPickerViewText returns name, and children holds nested
 * ProvinceBean entries.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass
import com.contrarywind.interfaces.IPickerViewData

/**
 * 国家（地区）/省市数据
 * @param children 省市
 */
@JsonClass(generateAdapter = true)
data class CountryBean(
    val children: MutableList<ProvinceBean>?,
    val id: Int,
    val is_foreign: Boolean?,
    val name: String = ""
) : IPickerViewData {

    override fun getPickerViewText(): String {
        return name
    }

}
