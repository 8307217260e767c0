/*
 * Binds a TrainRecordBean per row of a paged, expandable list of course-opening records: source
 * name, purchase count, open and expiry times, an apply button, a detail section, and used and
 * remaining counts. Times are handled as epoch seconds and compared with
 * System.currentTimeMillis() / 1000. The adapter only reads item.isOpen to decide expansion. It
 * registers the more row for child clicks, which are delivered to the listener set on the adapter.
 */
package com.braveren.ielts.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.bean.TrainRecordBean
import com.braveren.ielts.ui.exercise.train.OpenRecordFragment
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.DateUtils

/**
 * <pre>
 * Desc  : 开课记录
 * </pre>
 */
class TrainRecordAdapter(@LayoutRes layoutResId: Int, data: MutableList<TrainRecordBean>): BaseQuickAdapter<TrainRecordBean,BaseViewHolder>(layoutResId,data),LoadMoreModule {

    init {
        // Taps on this view reach the adapter's child-click listener.
        addChildClickViewIds(R.id.trari_ll_more)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: TrainRecordBean) {
        // sourceNames is looked up by channel_source. A missing or blank name falls back to "其他".
        val channelName = OpenRecordFragment.sourceNames[item.channel_source]
        holder.setText(R.id.tv_title,
            if (channelName.isNullOrBlank()) "其他" else channelName)
        holder.setText(R.id.trari_tv_times,"${item.purchase_count}次")
        // Source 1 shows started_at as the open time. Every other source shows created_at.
        if(item.channel_source == 1){
            holder.setText(R.id.trari_tv_open_time, DateUtils.formatTimestampInShanghai("yyyy-MM-dd HH:mm:ss",item.started_at))
        }else {
            holder.setText(R.id.trari_tv_open_time, DateUtils.formatTimestampInShanghai("yyyy-MM-dd HH:mm:ss",item.created_at))
        }
        holder.setText(R.id.trari_tv_end_time, DateUtils.formatTimestampInShanghai("yyyy-MM-dd HH:mm:ss",item.expired_at?:0))
        // A null expiry counts as 0, which is in the past, so the apply button is hidden.
        if ((item.expired_at?:0) - System.currentTimeMillis() / 1000 > 0){
            //距离过期时间大于0
            if ((item.expired_at?:0) - System.currentTimeMillis() / 1000 < 15 * 24 * 3600 && item.is_void.not() && item.remaining_count > 0){
                //剩余期限少于15天、未作废且仍有剩余次数时显示
                holder.getView<TextView>(R.id.trari_tv_apply).visibility = View.VISIBLE
            }else{
                holder.getView<TextView>(R.id.trari_tv_apply).visibility = View.GONE
            }
        }else{
            holder.getView<TextView>(R.id.trari_tv_apply).visibility = View.GONE
        }
        if (item.isOpen){
            //展开状态
            holder.getView<LinearLayout>(R.id.trari_ll_content).visibility = View.VISIBLE
            holder.setText(R.id.trari_tv_more,"收起")
            // The arrow animates to an absolute angle, not by a delta, so rebinding a row in the
            // same state leaves the arrow where it is.
            holder.getView<ImageView>(R.id.trari_iv_more).animate().rotation(180f).start()
        }else{
            holder.getView<LinearLayout>(R.id.trari_ll_content).visibility = View.GONE
            holder.setText(R.id.trari_tv_more,"查看更多")
            holder.getView<ImageView>(R.id.trari_iv_more).animate().rotation(0f).start()
        }
        // Used count is purchase_count minus remaining_count, so 10 bought with 3 left shows 7.
        holder.setText(R.id.trari_tv_use_times,"${item.purchase_count - item.remaining_count}次")
        // This row is made visible again on every bind because the branch below may have hidden it
        // on a recycled row.
        holder.getView<LinearLayout>(R.id.trari_ll_surplus).visibility = View.VISIBLE
        // The label is chosen in priority order: void first, then expired, then pending. Only a
        // record that is neither void nor expired and has zero remaining hides the row.
        if (item.is_void){
            holder.setText(R.id.trari_tv_surplus_title,"作废次数")
        }else{
            if ((item.expired_at?:0) < System.currentTimeMillis() / 1000){
                holder.setText(R.id.trari_tv_surplus_title,"过期次数")
            }else{
                if (item.remaining_count == 0){
                    holder.getView<LinearLayout>(R.id.trari_ll_surplus).visibility = View.GONE
                }else{
                    holder.setText(R.id.trari_tv_surplus_title,"待使用次数")
                }
            }
        }
        // The remaining count is shown in every state. For void or expired records it appears
        // under the voided or expired label.
        holder.setText(R.id.trari_tv_use_surplus,"${item.remaining_count}次")
    }
}
