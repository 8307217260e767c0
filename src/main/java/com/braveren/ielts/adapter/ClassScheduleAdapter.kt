/*
 * Renders a numbered list of ClassScheduleListBean sections, each with an expandable nested list
 * of its PersonalScheduleListBean children. Every bind builds a fresh child adapter and passes the
 * clickable and selectable flags down as showProgress and editMode. It shows or hides the child
 * list by the item's isChoose flag. A tap on a child posts a ScheduleClickEvent with that child
 * and the parent id on the default EventBus.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.bean.ClassScheduleListBean
import com.braveren.ielts.bean.PersonalScheduleListBean
import com.braveren.ielts.event.ScheduleClickEvent
import com.braveren.ielts.event.ScheduleVideoEvent
import org.greenrobot.eventbus.EventBus

class ClassScheduleAdapter(
    @LayoutRes layoutResId: Int, data: MutableList<ClassScheduleListBean>,
) : BaseQuickAdapter<ClassScheduleListBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Both flags are read only when a row binds, so the setters below affect rows bound after the
     * call; child lists already on screen keep the old values until they are rebound.
     */
    private var selectable: Boolean  = false
    private var clickable: Boolean  = false

    override fun convert(helper: BaseViewHolder, item: ClassScheduleListBean) {
        // 序号不足两位时补零
        val index = helper.bindingAdapterPosition + 1
        // Position 0 shows "01", position 8 shows "09" and position 9 shows "10"; numbers from 10
        // up print unchanged.
        if (index < 10) {
            helper.setText(R.id.tv_time, "0$index")
        } else {
            helper.setText(R.id.tv_time, "$index")
        }

        helper.setText(R.id.tv_dateAndIndex, item.title)

        // 设置子课程列表
        val rv = helper.getView<RecyclerView>(R.id.rv_classLesson)
        rv.layoutManager = LinearLayoutManager(context)
        // The icon and the visibility are set in both branches because recycled rows keep the
        // previous item's state.
        if (item.isChoose) {
            helper.getView<ImageView>(R.id.img_drop_chosen).setImageResource(R.mipmap.ic_drop_up_select)
            helper.getView<LinearLayout>(R.id.ll_dropView).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.img_drop_chosen).setImageResource(R.mipmap.ic_drop_down)
            helper.getView<LinearLayout>(R.id.ll_dropView).visibility = View.GONE
        }

        // The children are copied so the child adapter holds its own list, and the click handler
        // indexes this same copy by the tapped position.
        val childrenBeanList = ArrayList<PersonalScheduleListBean>()
        childrenBeanList.addAll(item.children)
        val adapter = ClassScheduleItemAdapter(R.layout.item_personal_schedule, childrenBeanList)
        adapter.showProgress = clickable
        adapter.editMode = selectable
        rv.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            onChildItemClick(childrenBeanList, item, adapter, view, position)
        }
    }

    fun setClickable(clickable: Boolean) {
        this.clickable = clickable
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    companion object {
        @JvmStatic
        private fun onChildItemClick(
            childrenBeanList: ArrayList<PersonalScheduleListBean>,
            item: ClassScheduleListBean,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The click event is posted for every child tap; the video event below is only added
            // on top of it.
            EventBus.getDefault().post(ScheduleClickEvent(childrenBeanList[position], item.id))
            // 课程模式 4 时额外发送视频事件
            if (childrenBeanList[position].course_mode == 4 ){
                EventBus.getDefault().post(ScheduleVideoEvent(childrenBeanList[position],true))
            }
        }
    }
}
