/*
 * Lists the parts of a material for selection, each row with a checkbox image, the part title and
 * a question total. Rows with total 3 stand for the merged part 2 and 3. They also show how many
 * questions are selected, taken from the stored part-2 record for the current user and materialId,
 * with that number highlighted.
 */
package com.braveren.ielts.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.database.DatabaseManager
import app.entity.DownloadTask2
import app.util.PrefsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.sql.greendao.PartModelDao

class PDFSelectAdapter(@LayoutRes layoutResId: Int,
                       data: MutableList<DownloadTask2>,val materialId:Int) : BaseQuickAdapter<DownloadTask2, BaseViewHolder>(layoutResId, data) {

    val userId: String by lazy {
        PrefsHelper.getString("uuid") ?: ""
    }

    val partModelDao: PartModelDao  by lazy {
        DatabaseManager.daoSession.partModelDao
    }

    /**
     * Run once, on the first bind of a merged row, and cached for the adapter's lifetime;
     * greenDAO's unique() returns null when nothing matches.
     */
    val part2Model: DownloadTask2? by lazy {
        partModelDao.queryBuilder()
            .where(
                PartModelDao.Properties.UserId.eq(userId)
                , PartModelDao.Properties.Material_id.eq(materialId)
                , PartModelDao.Properties.PartId.eq(2)
            )
            .unique()
    }

    override fun convert(holder: BaseViewHolder, item: DownloadTask2) {
        val checkbox =holder.getView<ImageView>(R.id.btn_checkbox)
        // isEnabled only chooses the checkbox image; the row text is built the same way either
        // way.
        if (item.isEnabled){
            checkbox.setImageResource(R.drawable.select)
        }else{
            checkbox.setImageResource(R.drawable.select_off)
        }
        if (item.total == 3){
            holder.setText(R.id.tv_part, "Part 2&3")
            val sb = "共"+item.code+"题，已选${part2Model?.priority}题"
            val spannableString = SpannableString(sb)
            // The span covers just the selected count: with code 5 and priority 3 the prefix
            // before the number is 6 characters long, so characters 6 to 7 are colored.
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        com.tencent.liteav.demo.superplayer.R.color.theme_color
                    )
                ),
                ("共"+item.code+"题，已选").length,
                ("共"+item.code+"题，已选${part2Model?.priority}").length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.tv_total, spannableString)

        }else {
            // Other rows show the item's url field as the part title and its code as the total.
            holder.setText(R.id.tv_part, item.url)
            holder.setText(R.id.tv_total, "共"+item.code+"题")
        }
    }
}
