/*
 * Binds a checkbox list of audios, one row each showing the name and a box that mirrors
 * item.isCheck. A null isCheck is shown unchecked.
 */
package com.braveren.ielts.adapter

import android.widget.CheckBox
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.bean.AudiosBean

class AlbumDownloadAdapter (@LayoutRes layoutId: Int, data: MutableList<AudiosBean>) :
    BaseQuickAdapter<AudiosBean, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: AudiosBean) {
        val checkBox = holder.getView<CheckBox>(R.id.cb_single)

        checkBox.isChecked = item.isCheck == true

        holder.setText(R.id.tv_single_name, item.name)
    }

}
