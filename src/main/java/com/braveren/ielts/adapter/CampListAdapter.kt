/*
 * Binds each CampListBean row of a load-more list. It sets the row's opacity from the shared
 * dimmed flag, loads the cover image through Glide into the image view, and fills in the title,
 * the formatted start time and the enrolment count.
 */
package com.braveren.ielts.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.util.DateUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.CampListBean
import com.chad.library.adapter.base.module.LoadMoreModule

class CampListAdapter(
    @LayoutRes layoutResId: Int, data: MutableList<CampListBean>
) : BaseQuickAdapter<CampListBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    /**
     * Read on every bind, so a change only shows once the caller refreshes the rows.
     */
    var dimmed = false

    override fun convert(helper: BaseViewHolder, item: CampListBean) {
        // Both branches set alpha because a recycled row would otherwise keep the value from its
        // previous item.
        if (dimmed) {
            helper.itemView.alpha = 0.5f
        } else {
            helper.itemView.alpha = 1f
        }

        val ctx = MyApplication.context
        Glide.with(ctx)
            .load(item.cover_image_url)
            .apply(MyApplication.centerCropAltOptions)
            .into(helper.getView<ImageView>(R.id.img_coursesIntroduce))
        helper.setText(R.id.tv_class_name, item.title)
        helper.setText(
            R.id.tv_school_time,
            DateUtils.formatTimestampInShanghai("开始时间 yyyy-MM-dd", item.started_at)
        )

        helper.setText(R.id.tv_campLookCount, "${item.enroll_count}人已报名")
    }
}
