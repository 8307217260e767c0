/*
 * Binds plain strings into tvDescription. When textStyle is true, it also hides imageTab1, shows
 * tvTab2 with a background chosen by highlighted, and draws the text grey at 14. Neither setter
 * rebinds, so both must be called before the rows are bound, or be followed by a notify call.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R

class ScoreDescriptionAdapter (@LayoutRes layoutId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {

    private var textStyle = false
    private var highlighted = false

    fun setTextStyle(textStyle: Boolean) {
        this.textStyle = textStyle
    }

    fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // textStyle applies to the whole adapter, so every row takes the same branch. When it is
        // false, the views keep their layout defaults.
        if (textStyle) {
            holder.getView<ImageView>(R.id.imageTab1).visibility = View.GONE
            holder.getView<TextView>(R.id.tvTab2).visibility = View.VISIBLE
            if (highlighted)
                holder.getView<TextView>(R.id.tvTab2)
                    .setBackgroundResource(R.drawable.corner_stroke_7_shape)
            else
                holder.getView<TextView>(R.id.tvTab2)
                    .setBackgroundResource(R.drawable.border_box_shape)

            holder.getView<TextView>(R.id.tvDescription)
                .setTextColor(ContextCompat.getColor(context, R.color.color_555555))
            // TextView.setTextSize(float) reads the value as sp.
            holder.getView<TextView>(R.id.tvDescription)
                .setTextSize(14f)
        }
        holder.setText(R.id.tvDescription, item)
    }

}
