package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

import com.contrarywind.interfaces.IPickerViewData

@JsonClass(generateAdapter = true)
data class CityBean(
  val id: Int,              //110101,
  val name: String = ""     //"东城区",
) : IPickerViewData {
  /**
   * The picker shows only the district name, so an empty name gives a blank row.
   */
  override fun getPickerViewText(): String {
    return name
  }
}
