/*
 * Lists the parts chosen for a material on a confirmation screen, one row each with a short name
 * and a question count. Rows with total 3 stand for the merged part 2 and 3. Their count comes
 * from the stored part-2 record for the current user and materialId rather than from the row item.
 */
package com.braveren.ielts.adapter

import androidx.annotation.LayoutRes
import app.database.DatabaseManager
import app.entity.DownloadTask2
import app.util.PrefsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.sql.greendao.PartModelDao

class PDFConfirmAdapter(@LayoutRes layoutResId: Int,
                         data: MutableList<DownloadTask2>,val materialId:Int) : BaseQuickAdapter<DownloadTask2, BaseViewHolder>(
    layoutResId, data
){

    val userId: String by lazy {
        PrefsHelper.getString("uuid") ?: ""
    }

    val partModelDao: PartModelDao  by lazy {
        DatabaseManager.daoSession.partModelDao
    }

    /**
     * Queried lazily on first use through greenDAO's unique(), which gives null when no record
     * matches, then cached for this adapter's lifetime.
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
        if (item.total == 3){
            holder.setText(R.id.tv_name, "P2&3")
            holder.setText(R.id.tv_count, "${part2Model?.priority}题")

        }else {
            // shortens a title such as "Part 1" to "P1"
            val partId = item.url.replace("art ","")
            holder.setText(R.id.tv_name, partId)
            // Other rows take their question count from the item's own code field.
            holder.setText(R.id.tv_count, "${item.code}题")
        }
    }
}
