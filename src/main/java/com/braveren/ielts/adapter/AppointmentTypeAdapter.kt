/*
 * Lists mock exam types as cards showing name, duration and a tag image loaded through Glide. Each
 * card also holds a nested list of its description lines. The card at selectedPosition gets the
 * selected background; the host sets it and rebinds.
 */
package com.braveren.ielts.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.Type

//选择模考类型
class AppointmentTypeAdapter(@LayoutRes layoutId: Int, data: MutableList<Type>) :
    BaseQuickAdapter<Type, BaseViewHolder>(layoutId, data) {

    /**
     * -1 leaves every card with the normal background.
     */
    var selectedPosition = -1;

    override fun convert(holder: BaseViewHolder, item: Type) {
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_time, item.duration)

        Glide.with(context).load(item.image_url).apply(MyApplication.placeholderOptions)
            .into(holder.getView<ImageView>(R.id.iv_tag))

        val mLLRoot = holder.getView<LinearLayout>(R.id.ll_root)

        //设置背景
        if (selectedPosition == holder.adapterPosition) {
            mLLRoot.setBackgroundResource(R.drawable.shape_rectangle_mock_selected)
        } else {
            mLLRoot.setBackgroundResource(R.drawable.shape_rectangle_mock)
        }

        val rvMockType = holder.getView<RecyclerView>(R.id.rv_mock_type)
        rvMockType.layoutManager = LinearLayoutManager(context)
        // The descriptions are copied into a new ArrayList because the nested adapter takes a
        // MutableList. A fresh nested adapter is built on each bind.
        val adapter = AppointmentTypeTipAdapter(R.layout.simple_list_item_1,  ArrayList(item.descriptions))

        rvMockType.adapter = adapter
    }


}
