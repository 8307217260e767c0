/*
 * Shows teacher choices as an avatar above a name, but a row with id 0 shows a random-teacher
 * badge in place of the avatar. The row at selectedPosition gets a theme-color bold name and
 * either a theme border or the selected badge; other rows get grey styling. When showAvailability
 * is on, rows with can_book false drop to half alpha, and bookable rows show the available label
 * instead of the before marker.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.BookTeacherBean
import com.tencent.liteav.demo.superplayer.R

//老师
class BookTeacherAdapter(@LayoutRes layoutId: Int, data: MutableList<BookTeacherBean>) :
    BaseQuickAdapter<BookTeacherBean, BaseViewHolder>(layoutId, data) {

    /**
     * 0 selects the first row until the host changes it and rebinds.
     */
    var selectedPosition = 0
    /**
     * While false, can_book is ignored: every row is fully opaque and the available label stays
     * hidden.
     */
    var showAvailability = false

    override fun convert(holder: BaseViewHolder, item: BookTeacherBean) {
        val tv = holder.getView<TextView>(R.id.tv_name)
        val iv = holder.getView<RoundedImageView>(R.id.iv_avatar)
        val tvRandom = holder.getView<TextView>(R.id.tv_random)
        val tvAvailable = holder.getView<TextView>(R.id.tv_available)
        // This marker may be hidden again below when availability is shown and the teacher can be
        // booked.
        if (item.isBefore) {
            holder.getView<ImageView>(R.id.iv_before).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.iv_before).visibility = View.INVISIBLE
        }

        if (showAvailability) {
            if (item.can_book) {
                tvAvailable.visibility = View.VISIBLE
                // For a bookable row, the available label replaces the before marker; rows that
                // cannot be booked keep the marker chosen above.
                holder.getView<ImageView>(R.id.iv_before).visibility = View.INVISIBLE
                holder.getView<View>(R.id.root).alpha = 1.0f
            } else {
                tvAvailable.visibility = View.INVISIBLE
                holder.getView<View>(R.id.root).alpha = 0.5f
            }
        } else {
            tvAvailable.visibility = View.INVISIBLE
            holder.getView<View>(R.id.root).alpha = 1.0f
        }

        if (holder.bindingAdapterPosition == selectedPosition) {
            // An id of 0 marks the random-teacher choice, drawn as a badge with the avatar hidden.
            if (item.id == 0) {
                tvRandom.visibility = View.VISIBLE
                iv.visibility = View.INVISIBLE

                tvRandom.setBackgroundResource(R.drawable.shape_rectangle_random_teacher_selected)
            } else {

                iv.borderColor = ContextCompat.getColor(context, R.color.theme_color)

                tvRandom.visibility = View.INVISIBLE
                iv.visibility = View.VISIBLE

                Glide.with(MyApplication.context).load(item.avatar)
                    .apply(MyApplication.fitCenterOptions).into(iv)
            }
            tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            // The paint is reused by recycled views, so the else branch must reset fake bold to
            // false.
            tv.paint.isFakeBoldText = true
        } else {
            if (item.id == 0) {
                tvRandom.visibility = View.VISIBLE
                iv.visibility = View.INVISIBLE

                tvRandom.setBackgroundResource(R.drawable.shape_rectangle_random_teacher_nomal)
            } else {
                iv.borderColor = ContextCompat.getColor(context, R.color.global_divide)

                tvRandom.visibility = View.INVISIBLE
                iv.visibility = View.VISIBLE

                Glide.with(MyApplication.context).load(item.avatar)
                    .apply(MyApplication.fitCenterOptions).into(iv)
            }
            tv.setTextColor(ContextCompat.getColor(context, R.color.global_txt_grey_1))
            tv.paint.isFakeBoldText = false
        }


        // The name is set last, on the same view that was styled above.
        holder.setText(R.id.tv_name, item.name)
    }
}
