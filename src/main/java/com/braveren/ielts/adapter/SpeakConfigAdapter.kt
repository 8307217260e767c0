/*
 * Binds speaking configuration cards, each with a cycling background, a title, a question-count
 * line and an "updated" marker. Cards with total == 3 also show how many questions are selected,
 * read from the user's part-2 PartModel record.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import app.database.DatabaseManager
import app.entity.DownloadTask2
import app.util.PrefsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.sql.greendao.PartModelDao

/**
 * 口语配置列表适配器
 * 用于展示口语练习的配置信息，包括标题、描述、更新状态等
 */
class SpeakConfigAdapter(
    @LayoutRes layoutId: Int,                    // 条目布局资源ID
    data: MutableList<DownloadTask2>,            // 数据源
    private val materialId: Int                  // 素材ID
) : BaseQuickAdapter<DownloadTask2, BaseViewHolder>(layoutId, data) {

    // 上次获取最新内容的时间戳，延迟初始化
    private val getTime by lazy { PrefsHelper.getLong("speak_get_time", 0L) }
    // 当前用户ID，延迟初始化
    private val userId by lazy { PrefsHelper.getString("uuid") ?: "" }
    // 分部数据库访问对象，延迟初始化
    private val partModelDao by lazy { DatabaseManager.daoSession.getPartModelDao() }
    // 第二部分练习模型，延迟初始化
    private val part2Model by lazy {
        // 按以下条件查询：
        // 1. 按用户ID筛选
        // 2. 按素材ID筛选
        // 3. 按部分ID筛选（第2部分）
        // 结果可能为null
        partModelDao.queryBuilder().where(
            PartModelDao.Properties.UserId.eq(userId),
            PartModelDao.Properties.Material_id.eq(materialId),
            PartModelDao.Properties.PartId.eq(2)
        ).unique()
    }

    /**
     * 复写基类方法，处理数据绑定
     * 将数据填充到视图中并设置UI状态
     */
    override fun convert(holder: BaseViewHolder, item: DownloadTask2) {
        // 根据条目的背景类型设置不同的背景资源
        holder.getView<LinearLayout>(R.id.ll_item).apply {
            // total cycles through the four backgrounds; for example, total 3 gives 3 % 4 = 3, so
            // bg_speak4 is used.
            when (item.total % 4) {
                0 -> setBackgroundResource(R.drawable.bg_speak1)   // 背景类型1
                1 -> setBackgroundResource(R.drawable.bg_speak2)   // 背景类型2
                2 -> setBackgroundResource(R.drawable.bg_speak3)   // 背景类型3
                3 -> setBackgroundResource(R.drawable.bg_speak4)   // 背景类型4
            }
        }

        // 根据不同的总部数设置不同的标题和描述信息
        if (item.total == 3) {
            // 3部分综合练习的特殊显示
            holder.setText(R.id.tv_config_title, "Part2&Part3")
            // extra is shown as the new-question count, code as the total, and part2Model's
            // priority as the number selected. part2Model is queried once per adapter instance.
            holder.setText(R.id.tv_des, item.extra.toString() + "新题，" + "共" + item.code + "题\n已选" + part2Model?.priority + "题")
        } else {
            // 其他部分的显示方式
            holder.setText(R.id.tv_config_title, item.url)
            // The title comes from item.url, and the selected-count line is left out.
            holder.setText(R.id.tv_des, item.extra.toString() + "新题，" + "共" + item.code + "题")
        }

        // 根据时间判断是否显示"有更新"标识
        // 结束时间晚于上次获取时间且晚于开始时间时显示更新标识
        if (item.endTime > getTime && item.endTime > item.startTime) {
            // getTime is read from prefs on first use only, so a later change to "speak_get_time"
            // has no effect on this adapter instance.
            holder.getView<View>(R.id.iv_update).visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the marker's space reserved, so the layout doesn't
            // shift between cards.
            holder.getView<View>(R.id.iv_update).visibility = View.INVISIBLE
        }
    }
}
