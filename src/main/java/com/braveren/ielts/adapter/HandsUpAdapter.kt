/*
 * Lists group members for a raise-hand view. Each row looks up the member's profile by account to
 * show the avatar and nickname, and shows the interacting marker when the member's isInteract is
 * set. View ids come from the imported IM UI kit R class. The avatar-and-audio button and the
 * interacting marker are registered for child clicks, which are handled by whoever sets the
 * adapter's listener.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.application.MyApplication
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMUserProfile
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo

class HandsUpAdapter(@LayoutRes layoutId: Int, data: MutableList<GroupMemberInfo>) :
    BaseQuickAdapter<GroupMemberInfo, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: GroupMemberInfo) {
        val myInfo: TIMUserProfile? =
            TIMFriendshipManager.getInstance().queryUserProfile(item.account)
        // With no profile returned, the image and name are cleared so a recycled view does not
        // show a previous member.
        if (myInfo != null) {
            val myApplication = MyApplication.Companion
            Glide.with(myApplication.context)
                .load(myInfo.faceUrl)
                .apply(myApplication.fitCenterOptions)
                .into(
                    holder.getView<ImageView>(
                        R.id.img_user
                    )
                )
            holder.setText(R.id.user_name, myInfo.nickName)
        } else {
            Glide.with(MyApplication.Companion.context)
                .clear(holder.getView<ImageView>(R.id.img_user))
            holder.setText(R.id.user_name, "")
        }
        // Visibility is set in both branches because rows are recycled, so a view that last showed
        // an interacting member must be hidden again.
        if (item.isInteract) {
            holder.getView<ImageView>(R.id.interacting).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.interacting).visibility = View.GONE
        }
    }

    init {
        addChildClickViewIds(R.id.audio_video_btn, R.id.interacting)
    }
}
