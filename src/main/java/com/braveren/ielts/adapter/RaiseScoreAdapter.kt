/*
 * Binds an advertisement card with a title, a subtitle and an image. When the item has an
 * extension, convert also fills a tag and a nested list that shows the extension content one line
 * per row, through ScoreDescriptionAdapter.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.AdvertiseBean

class RaiseScoreAdapter (@LayoutRes layoutId: Int, data: MutableList<AdvertiseBean>) :
    BaseQuickAdapter<AdvertiseBean, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: AdvertiseBean) {
        holder.setText(R.id.tvTitleSc, item.title)
        holder.setText(R.id.tvTitleTip, item.subtitle)

        val image = holder.getView<ImageView>(R.id.imgR)
        Glide.with(MyApplication.context)
            .load(item.image_url)
            .apply(MyApplication.centerCropAltOptions).into(image)
        val tlContent = holder.getView<RecyclerView>(R.id.rvTLContent)
        // The nested list is hidden first, so a row without an extension never shows a list left
        // over from a recycled item.
        tlContent.visibility = View.GONE
        if (item.extension != null) {
            holder.setText(R.id.tvTL, item.extension.tag)
            val content = item.extension.content
            // Kotlin's split returns at least one element. "a\nb" gives two rows, and an empty
            // content gives one empty row.
            val result: List<String> = content.split("\n")
            if (result != null) {
                tlContent.visibility = View.VISIBLE
                val data: MutableList<String> = ArrayList()
                data.addAll(result)
                // A new layout manager and adapter are attached on each bind, and the lines are
                // copied into a MutableList because the adapter constructor takes one.
                tlContent.layoutManager = LinearLayoutManager(context)
                val adapter = ScoreDescriptionAdapter(R.layout.item_score_description, data)
                tlContent.adapter = adapter
            }
        }
    }

}
