/*
 * Builds the Mine tab from stored prefs first, then refreshes it from the server. showUserInfo
 * draws the nickname, avatar and membership line from PrefsHelper. loadUserInfo fetches the user's
 * info, writes it back under the same prefs keys and redraws. A UserInfoUpdateEvent, such as the
 * one posted after a name edit, triggers another fetch. The EventBus registration follows the
 * view's lifetime: it is made in onViewCreated and dropped in onDestroyView.
 */
package com.braveren.ielts.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.UserInfoBean
import com.braveren.ielts.databinding.FragmentMineBinding
import com.braveren.ielts.event.UserInfoUpdateEvent
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.ui.exercise.radio.MyRadioActivity
import com.braveren.ielts.ui.main.HistoryMessageActivity
import com.braveren.ielts.ui.main.MainActivity
import com.braveren.ielts.ui.vip.OpenVipActivity
import com.bumptech.glide.Glide
import app.api.ApiClient
import app.util.DateUtils
import app.util.LoginUtils
import app.util.PrefsHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The Mine tab: the user's info and membership, and the rows leading to the account screens.
 * Use the [MineFragment.newInstance] factory method to create an instance of this fragment.
 */
class MineFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentMineBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the info row and the header card open the personal info screen.
        binding.myInfo.setOnClickListener { open(PersonalInfoActivity::class.java) }
        binding.userInfo.root.setOnClickListener { open(PersonalInfoActivity::class.java) }
        binding.mySetup.setOnClickListener { open(SettingActivity::class.java) }
        binding.myRecord.setOnClickListener { open(DownloadActivity::class.java) }
        binding.myReward.setOnClickListener { open(CouponActivity::class.java) }
        binding.myTuition.setOnClickListener { open(MyRegisteredActivity::class.java) }
        binding.myFavorite.setOnClickListener { open(MyRadioActivity::class.java) }
        binding.myMessage.setOnClickListener { open(HistoryMessageActivity::class.java) }
        // The teacher and VIP rows switch tabs in the host instead of starting a screen. The as?
        // cast makes them do nothing when the host is not MainActivity.
        binding.myTeacher.setOnClickListener { (activity as? MainActivity)?.switchTab(1, 0) }
        binding.myVip.setOnClickListener { (activity as? MainActivity)?.switchTab(3, 0) }
        binding.vipAds.root.setOnClickListener { open(OpenVipActivity::class.java) }
        // Paired with the unregister in onDestroyView, so update events are received only while
        // this view exists.
        EventBus.getDefault().register(this)
        // The stored values are shown at once, and the fetch overwrites them when the server
        // answers.
        showUserInfo()
        loadUserInfo()
    }

    /**
     * Starts the given activity from this fragment's context with no extras.
     */
    private fun open(screen: Class<*>) {
        startActivity(Intent(context, screen))
    }

    /**
     * Runs on the main thread. Any update event, whatever it carries and even when null, triggers
     * a full refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun infoUpdate(event: UserInfoUpdateEvent?) {
        loadUserInfo()
    }

    /**
     * Shows what is stored: the nickname, the avatar, and the membership period or the VIP offer.
     */
    private fun showUserInfo() {
        // The nickname and head_ICON keys are shared with loadUserInfo, and nickname is also
        // shared with ModifyNicknameActivity, so renaming a key on one side breaks the link
        // between the screens.
        binding.userInfo.nicknameText.text = PrefsHelper.getString("nickname")
        Glide.with(MyApplication.context)
            .load(PrefsHelper.getString("head_ICON"))
            .apply(MyApplication.fitCenterOptions).into(binding.userInfo.avatarImage)
        // Membership comes from LoginUtils.isVip and the end time from the vip_end pref, which
        // this class never writes. A member sees the end date as yyyy-MM-dd in Shanghai time, and
        // the VIP ad is hidden. Anyone else sees the not-a-member line and the ad.
        if (LoginUtils.isVip()) {
            binding.userInfo.levelText.text = "会员有效期至 " +
                    DateUtils.formatTimestampInShanghai("yyyy-MM-dd", PrefsHelper.getLong("vip_end", 0L))
            binding.vipAds.root.visibility = View.GONE
        } else {
            binding.userInfo.levelText.text = "未开通会员"
            binding.vipAds.root.visibility = View.VISIBLE
        }
    }

    /**
     * Refreshes four prefs from the server: avatar, nickname, user name and English name. Only the
     * avatar and nickname are drawn here. en_name is the value ModifyNicknameActivity prefills.
     */
    private fun loadUserInfo() {
        ApiClient.getInstance().getApiService().userInfo.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<UserInfoBean>(context) {
            override fun onSuccess(bean: BaseBean<UserInfoBean>?) {
                // A missing body or missing data leaves the prefs and the view unchanged.
                bean?.data?.let {
                    PrefsHelper.putString("head_ICON", it.avatar)
                    PrefsHelper.putString("nickname", it.nickname)
                    PrefsHelper.putString("user_name", it.username)
                    PrefsHelper.putString("en_name", it.en_name)
                    // The prefs are saved either way, but the redraw depends on the viewCreated
                    // flag from BaseFragment.
                    if (viewCreated) showUserInfo()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Puts both strings into the arguments bundle under param1 and param2, which onCreate reads
     * back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MineFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
