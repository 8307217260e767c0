/*
 * Binds radio items with a cover image, a name, a lock label, a selected indicator and an
 * edit-mode checkbox. convert reads the three state fields on every bind. setEditMode and
 * setSelectedPosition rebind all rows, while setHideVipLabel takes effect only on the next bind.
 * LoadMoreModule brings in the library's load-more support, and taps on flSelectedContainer reach
 * the child click listener.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.RadioListBean

import com.chad.library.adapter.base.module.LoadMoreModule

class RadioListAdapter(@LayoutRes layoutIdRes: Int, data: MutableList<RadioListBean>) :
    BaseQuickAdapter<RadioListBean, BaseViewHolder>(layoutIdRes, data), LoadMoreModule {

    private var editMode = false
    /**
     * Compared with each row's bindingAdapterPosition to decide which row shows the selected
     * indicator; it starts at -1.
     */
    private var selectedPosition = -1
    private var hideVipLabel = false
    fun setEditMode(b: Boolean) {
        this.editMode = b
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    fun setHideVipLabel(b: Boolean) {
        this.hideVipLabel = b
    }

    init {
        addChildClickViewIds(R.id.flSelectedContainer)
    }

    override fun convert(holder: BaseViewHolder, item: RadioListBean) {
        val image: RoundedImageView = holder.getView(R.id.imgRCover)
        Glide.with(MyApplication.context)
            .load(item.cover_image_url)
            .apply(MyApplication.centerCropOptions)
            .into(image)

        holder.setText(R.id.tvRName, item.name)
        if (!hideVipLabel) {
            // tvFlag shows when neither is_activate nor is_free is true, and null counts as not
            // true. For example, is_activate null with is_free false shows it.
            if (item.is_activate != true && item.is_free != true) {
                holder.getView<TextView>(R.id.tvFlag).visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.tvFlag).visibility = View.GONE
            }
        } else {
            holder.getView<TextView>(R.id.tvFlag).visibility = View.GONE
        }

        // 设置选中标志的可见性
        val selectIndicator = holder.getView<ImageView>(R.id.flSelectedContainer)
        if (holder.bindingAdapterPosition == selectedPosition) {
            selectIndicator.visibility = View.VISIBLE
        } else {
            selectIndicator.visibility = View.GONE
        }

        val selectBox = holder.getView<CheckBox>(R.id.cbR)
        // Opacity is reset to full on every bind, so a dimmed row does not carry its dimming to a
        // recycled item.
        holder.getView<RelativeLayout>(R.id.rlRLDEC).alpha = 1f

        // In edit mode only free items get a checkbox, checked from is_select with null read as
        // unchecked. Non-free items lose the checkbox and are dimmed to half opacity.
        if (editMode) {
            if (item.is_free == true) {
                selectBox.visibility = View.VISIBLE
                selectBox.setChecked(item.is_select ?: false)
            } else {
                selectBox.visibility = View.GONE
                holder.getView<RelativeLayout>(R.id.rlRLDEC).alpha = 0.5f
            }
        } else {
            selectBox.visibility = View.GONE
        }
    }
}
