/*
 * Binds each main menu entry to a row, showing its image from image_url through Glide with the
 * app's shared placeholder options, plus its title and content text.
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

class ExerciseMenuAdapter(@LayoutRes layoutId: Int, data: MutableList<MainMenu>) :
    BaseQuickAdapter<MainMenu, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: MainMenu) {
        val myApplication = MyApplication.Companion
        // Glide is bound to the application context, so the request follows the app's lifecycle
        // rather than the hosting screen's.
        Glide.with(myApplication.context)
            .load(item.image_url)
            .apply(myApplication.placeholderOptions)
            .into(holder.getView<ImageView>(R.id.image_icon))
        holder.setText(R.id.menu_title, item.title)
        holder.setText(R.id.menu_text, item.content)
    }
}
