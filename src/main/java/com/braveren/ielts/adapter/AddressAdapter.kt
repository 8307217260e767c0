/*
 * Binds address rows, each showing name and mobile, a default tag, and the district joined
 * directly to the address. A choose marker is driven by selectedPosition, which the host sets
 * before rebinding. Taps on the edit, item and delete views go to the child click listener.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.bean.AddressBean

//地址适配器
class AddressAdapter(@LayoutRes layoutId: Int, data: MutableList<AddressBean>) :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(layoutId, data) {

    /**
     * With -1, every row hides the choose icon. Any other value shows the icon on all rows, with
     * the pressed image only at that position.
     */
    var selectedPosition = -1

    init {
        addChildClickViewIds(R.id.tv_edit, R.id.ll_item, R.id.tv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        holder.setText(R.id.tv_name_tel, item.name + " " + item.mobile)
        // A null is_default counts as not default. INVISIBLE keeps the tag's space, so row layouts
        // stay aligned.
        if (item.is_default == true) {
            holder.getView<TextView>(R.id.tv_default).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tv_default).visibility = View.INVISIBLE
        }
        holder.setText(R.id.tv_address, item.district + item.address)

        val ivChoose = holder.getView<ImageView>(R.id.iv_choose)
        LogUtils.d("AddressAdapter", "position: $selectedPosition")
        if (selectedPosition == -1) {
            ivChoose.visibility = View.GONE
        } else {
            ivChoose.visibility = View.VISIBLE
            if (selectedPosition == holder.bindingAdapterPosition) {
                ivChoose.setImageResource(R.drawable.icon_choose_pressed)
            } else {
                ivChoose.setImageResource(R.drawable.icon_choose_normal)
            }
        }
    }
}
