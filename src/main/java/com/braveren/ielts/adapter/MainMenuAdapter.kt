/*
 * Shows each menu entry as its title plus an image that Glide loads from image_url with the shared
 * placeholder options. Glide is bound to the application context, so these loads follow the
 * application's lifecycle rather than a screen's.
 */
package com.braveren.ielts.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.MainMenu

class MainMenuAdapter(
    @LayoutRes layoutId: Int,
    data: MutableList<MainMenu>
) : BaseQuickAdapter<MainMenu, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: MainMenu) {
        holder.setText(R.id.tv_text, item.title)
        Glide.with(MyApplication.context)
            .load(item.image_url)
            .apply(MyApplication.placeholderOptions)
            .into(holder.getView<ImageView>(R.id.iv_image))
    }

}
