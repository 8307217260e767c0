/*
 * Shows plain strings as chips, drawing the row whose adapter position equals selectedPosition in
 * the white, shape_ffa522_r16 style and every other row in the plain style.
 */
package com.braveren.ielts.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R

class CancelReasonAdapter protected constructor() : BaseQuickAdapter<String, BaseViewHolder>(0, null) {

    /**
     * Defaults to 0, so the first string starts highlighted; setting it does not redraw rows by
     * itself.
     */
    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        val tv = helper.getView<TextView>(R.id.title)
        tv.text = item
        if (selectedPosition == helper.bindingAdapterPosition) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.white))
            tv.setBackgroundResource(R.drawable.shape_ffa522_r16)
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.FF00112E))
            tv.setBackgroundResource(R.drawable.shape_eeeeee_r16)
        }
    }
}
