/*
 * Fills each row from an AccountInfoBean by copying its title and content into two text views; it
 * keeps no state and sets no listeners, so a row depends only on its item.
 */
package com.braveren.ielts.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.bean.AccountInfoBean

class CancelFailReasonAdapter(
    @LayoutRes layoutResId: Int, data: MutableList<AccountInfoBean>
) : BaseQuickAdapter<AccountInfoBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: AccountInfoBean) {
        helper.setText(R.id.tv_class_name, item.title)
        helper.setText(R.id.tv_class_desc, item.content)
    }
}
