/*
 * Binds radio albums to rows showing a cover, a title, a now-playing marker and, in edit mode, a
 * selection checkbox. selectedPosition picks the row that shows the marker, and editable switches
 * on the checkbox logic. Both are read only during convert, so a change reaches rows already on
 * screen only after they are rebound.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.MyRadioListBean

class MyRadioListAdapter : BaseQuickAdapter<MyRadioListBean, BaseViewHolder> {
     var editable = false
     var selectedPosition = 0
    protected constructor() : super(
        0
    )

    override fun convert(holder: BaseViewHolder, item: MyRadioListBean) {
        val ivIcon = holder.getView<RoundedImageView>(R.id.iv_radio_cover)

        Glide.with(MyApplication.context)
            .load(item.album.cover_image_url)
            .apply(MyApplication.centerCropOptions)
            .into(ivIcon)
        holder.setText(R.id.tv_radio_title, item.album.name)
       val currentPlayIcon =  holder.getView<ImageView>(R.id.iv_current_play)
         // Only the row whose adapter position equals selectedPosition shows the marker; a value
         // outside the list range shows it on none.
         if(holder.bindingAdapterPosition==selectedPosition){
              currentPlayIcon.visibility = View.VISIBLE
          }else{
              currentPlayIcon.visibility = View.GONE
          }
        val checkbox =holder.getView<CheckBox>(R.id.checkbox)

        // Reset to full opacity first, since a recycled holder may carry the 0.5 alpha set below
        // for an album that is not free.
        holder.getView<RelativeLayout>(R.id.rl_radio).alpha = 1.0f
        if (editable){
            // Only albums whose is_free is exactly true get a checkbox, checked to mirror
            // is_select; any other value hides the checkbox and dims the row. Outside edit mode no
            // row is dimmed.
            if (item.album.is_free==true){
                checkbox.visibility = View.VISIBLE
                if (item.album.is_select==true){
                    checkbox.isChecked = true
                }else{
                    checkbox.isChecked = false
                }
            }else{
                checkbox.visibility = View.GONE
                holder.getView<RelativeLayout>(R.id.rl_radio).alpha = 0.5f
            }
        }else{
            checkbox.visibility = View.GONE
        }
    }
}
