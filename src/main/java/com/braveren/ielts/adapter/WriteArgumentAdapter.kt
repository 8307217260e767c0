/*
 * Shows each DownloadArgument's text with its stored details under the current materialId. The
 * details are read from the greenDAO WriteDetailModel table during each bind and joined into a
 * numbered block.
 */
package com.braveren.ielts.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.sql.greendao.WriteDetailModelDao
import app.database.DatabaseManager
import app.entity.DownloadArgument

class WriteArgumentAdapter(@LayoutRes layoutResId: Int, data: MutableList<DownloadArgument>): BaseQuickAdapter<DownloadArgument,BaseViewHolder>(layoutResId, data) {

    /**
     * The query uses whatever value this field holds at bind time, 0 by default, so set it before
     * rows are bound.
     */
    var materialId = 0


    /**
     * The DAO is fetched from the session on first bind and reused after that.
     */
    private val detailModelDaoLazy = lazy { DatabaseManager.daoSession.writeDetailModelDao }

    private val detailModelDao get() = detailModelDaoLazy.value


    override fun convert(holder: BaseViewHolder, item: DownloadArgument) {
        holder.setText(R.id.tv_title,item.text)
        val stringBuilder = StringBuilder()
        //按材料和论点查询详情，逐条编号拼接
        detailModelDao.queryBuilder().where(WriteDetailModelDao.Properties.Material_id.eq(materialId),WriteDetailModelDao.Properties.Argument_id.eq(item.order)).list()?.also {
            for(index in 0 until it.size){
                // Entries are separated by a blank line, so two details give "1. a\n\n2. b". No
                // matches leave the content empty.
                if (index > 0){
                    stringBuilder.append("\n\n")
                }
                stringBuilder.append("${index + 1}. ")
                stringBuilder.append(it[index].content)
            }
        }
        holder.setText(R.id.tv_content,stringBuilder)
    }
}
