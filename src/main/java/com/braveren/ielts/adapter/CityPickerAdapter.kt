/*
 * Lists CountryCodeBean entries with the name on the right and, unless abroad is true, the
 * idd_code with a plus sign on the left.
 */
package com.braveren.ielts.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.bean.CountryCodeBean

class CityPickerAdapter(layoutResId: Int, data: MutableList<CountryCodeBean>, val abroad: Boolean = false) :
    BaseQuickAdapter<CountryCodeBean, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, item: CountryCodeBean) {
        helper.setText(R.id.tv_right, item.name)

        // The left text is cleared, not skipped, so a recycled row shows no stale code; a blank or
        // null idd_code also gives "", while "44" gives "+44".
        if (abroad) {
            helper.setText(R.id.tv_left, "")
        } else {
            helper.setText(
                R.id.tv_left, if (!item.idd_code.isNullOrBlank()) "+${item.idd_code}" else ""
            )
        }
    }
}
