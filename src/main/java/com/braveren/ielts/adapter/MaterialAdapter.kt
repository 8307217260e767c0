/*
 * Binds each material card with a center-cropped cover loaded by Glide, the title, and an
 * enrollment line built by appending "人已报名" to enroll_count.
 */
package com.braveren.ielts.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.MaterialBean
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * Implementing LoadMoreModule turns on the library's load-more support, so the hosting list can
 * append further pages of materials to this adapter's data.
 */
class MaterialAdapter(
    @LayoutRes layoutId: Int,
    data: MutableList<MaterialBean>
) : BaseQuickAdapter<MaterialBean, BaseViewHolder>(layoutId, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        Glide.with(MyApplication.context)
            .load(item.cover_image_url)
            .apply(MyApplication.centerCropOptions)
            .into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_bottom_data, item.enroll_count.toString() + "人已报名")
    }
}
