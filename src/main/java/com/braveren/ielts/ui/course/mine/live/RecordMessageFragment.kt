/*
 * Replays a chat room's message history against a moving timeline. loadMessages gets the JSON
 * history from FileCache by URL or, failing that, fetches it through ApiClient, and
 * ResponseCallback caches and parses the reply. parseMessages fills allMessages sorted by
 * timestamp. updateMessages must run after that: it appends to or trims chatMessageList, the
 * adapter's backing list, so it holds the text and image messages up to the given time, and
 * lastTimestamp remembers the time last applied. A scroll listener keeps scrollToLast true only
 * while the list rests at its last item, and only then does updateMessages scroll to the newest
 * message.
 */
package com.braveren.ielts.ui.course.mine.live

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.core.common.model.ChatMessageItem
import app.util.FileCache
import app.util.LogUtils
import com.braveren.ielts.adapter.ChatMessageMultiAdapter
import com.braveren.ielts.bean.ChatRoomMessageBean
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentRecordMessageBinding
import com.braveren.ielts.ui.mine.image.ImagePagerActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody

private const val TAG = "message_rv"

/**
 * 直播聊天室消息记录
 */
class RecordMessageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var binding: FragmentRecordMessageBinding
    private lateinit var blankBinding: BlankPageLayoutBinding
    /**
     * Backing list handed to the adapter and only changed in place. It stays in timestamp order
     * because items are appended in ascending order and removed only from the later end.
     */
    private val chatMessageList = arrayListOf<ChatMessageItem>()
    private lateinit var chatMessageAdapter: ChatMessageMultiAdapter
    /**
     * Time last applied by updateMessages. It starts at 0, so a first call with timeline 0 returns
     * without showing anything.
     */
    private var lastTimestamp: Long = 0
    /**
     * Starts true so early updates follow the newest message; after that the scroll listener sets
     * it.
     */
    private var scrollToLast = true
    /**
     * Full parsed history, sorted ascending by timestamp. updateMessages relies on that order for
     * its resume index and its early break.
     */
    private val allMessages = arrayListOf<ChatRoomMessageBean>()

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RecordMessageFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRecordMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empty view passed to the adapter, which shows it while chatMessageList is empty;
        // updateEmptyState later toggles its icon.
        blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.messageText.text = "暂无聊天记录"
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        chatMessageAdapter = ChatMessageMultiAdapter(chatMessageList)
        chatMessageAdapter.setEmptyView(blankBinding.root)
        binding.recyclerView.adapter = chatMessageAdapter
        binding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                val lastPosition = layoutManager.findLastVisibleItemPosition()
                val total = layoutManager.itemCount
                LogUtils.d(TAG, "onScrollStateChanged lastPosition: $lastPosition")
                LogUtils.d(TAG, "onScrollStateChanged total: ${total}")
                LogUtils.d(TAG, "onScrollStateChanged newState: ${newState}")
                // True only when the last item is visible and scrolling has stopped. For example,
                // with 20 items, last visible position 19 and state idle give true, while position
                // 18, or a list still settling, gives false.
                scrollToLast =
                    lastPosition == total - 1 && newState == RecyclerView.SCROLL_STATE_IDLE
                LogUtils.d(TAG, "onScrollStateChanged isScrollToLast: ${scrollToLast}")
            }
        })
        chatMessageAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (chatMessageList[position].itemType == 2) {
                val imagesList = arrayListOf<String>()
                val url =
                    chatMessageList[position].messageBean.body.msg_content.images[1].url
                imagesList.add(url)
                ImagePagerActivity.start(context, imagesList, 0)
            }
        }
        binding.drawableTextView.setOnClickListener {
            // Hides the prompt and shows the full history. Long.MAX_VALUE is past every timestamp,
            // so updateMessages appends every remaining text or image message.
            binding.drawableTextView.visibility = View.GONE
            updateMessages(Long.MAX_VALUE, true)
        }
    }

    fun loadMessages(im_url: String, useCache: Boolean) {
        // A non-empty cached string skips the network and is parsed at once. Otherwise the fetch
        // runs on the io scheduler and ResponseCallback parses on the main thread, so allMessages
        // fills later and updateMessages must run after that.
        if (useCache) {
            val result: String? = FileCache.getInstance().readCache(im_url)
            if (!TextUtils.isEmpty(result)) {
                parseMessages(result!!)
                return
            }
        }
        ApiClient.getInstance()
            .getApiService()
            .fetchUrl(im_url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseCallback(im_url, this))
    }

    private fun parseMessages(result: String) {
        if (TextUtils.isEmpty(result)) {
            return
        }
        // Replaces the previous history instead of merging it; chatMessageList and lastTimestamp
        // are left untouched. A null result from Moshi leaves allMessages empty.
        allMessages.clear()
        val list = Moshi.Builder().build()
            .adapter<List<ChatRoomMessageBean>>(Types.newParameterizedType(List::class.java, ChatRoomMessageBean::class.java))
            .fromJson(result)
        if (list != null) {
            allMessages.addAll(list)
            allMessages.sortBy { it.timestamp }
        }
    }

    /**
     * 根据是否有数据切换空白提示
     */
    fun updateEmptyState(hasData: Boolean) {
        // With data, the adapter text is white and the blank icon is hidden. Without data, the
        // icon shows and the text color is 0, which is fully transparent as an Android color int.
        if (hasData) {
            chatMessageAdapter.setTextColor(Color.WHITE)
            blankBinding.iconImage.visibility = View.GONE
        } else {
            blankBinding.iconImage.visibility = View.VISIBLE
            chatMessageAdapter.setTextColor(0)
        }
        chatMessageAdapter.notifyDataSetChanged()
    }

    /**
     * 更新时间线对应的应当显示的聊天消息
     * @param timeLine 时间线
     * @param init 是否同时刷新提示按钮的显示状态
     */
    @Synchronized
    fun updateMessages(timeLine: Long, init: Boolean) {
        // Size before this call, used later to decide whether to notify and how many items were
        // removed.
        val oldSize = chatMessageList.size
        if (!allMessages.isEmpty()) {
            if (timeLine == lastTimestamp) { //未变化
                return
            }
            // A forward move is skipped when chatMessageList already has as many items as
            // allMessages, and lastTimestamp then stays unchanged. A backward move always
            // proceeds.
            if (oldSize != allMessages.size || timeLine <= lastTimestamp) {
                if (timeLine >= lastTimestamp) {
                    // Resumes after every message at or before lastTimestamp, so it assumes
                    // allMessages is sorted by timestamp ascending. An empty body, or a type
                    // other than text or image, is skipped and not shown.
                    val startIndex = if (chatMessageList.isEmpty()) 0
                    else allMessages.count { it.timestamp <= lastTimestamp }
                    // Example: timestamps 10, 20, 30, lastTimestamp 0 and timeLine 25 append 10
                    // and 20. A later timeLine 35 starts at index 2 and appends 30.
                    for (i in startIndex until allMessages.size) {
                        LogUtils.d("ChatMessage", "chatMessageList Timestamp: " + allMessages[i].timestamp)
                        LogUtils.d("ChatMessage", "chatMessageList time: $timeLine")
                        if (allMessages[i].timestamp <= timeLine) {
                            val chatMessageBean = ChatMessageItem()
                            val body = allMessages[i].body
                            if (body != null) {
                                if (body.msg_type == "TIMTextElem") {
                                    // Type 1 marks text and type 2 marks an image; the click
                                    // handler in onViewCreated reacts only to 2.
                                    chatMessageBean.itemType = 1
                                    chatMessageBean.messageBean = allMessages[i]
                                    chatMessageList.add(chatMessageBean)
                                } else if (body.msg_type == "TIMImageElem") {
                                    chatMessageBean.itemType = 2
                                    chatMessageBean.messageBean = allMessages[i]
                                    chatMessageList.add(chatMessageBean)
                                }
                            }
                        } else { //找到未来要展示的时间线就停下
                            break
                        }
                    }
                    LogUtils.d("ChatMessage", "chatMessageList: " + chatMessageList.size)
                    // The adapter is notified only when at least one item was appended.
                    if (chatMessageList.size - oldSize > 0) {
                        chatMessageAdapter.notifyDataSetChanged()
                    }
                    // The prompt stays visible while chatMessageList holds fewer items than
                    // allMessages.
                    if (init) {
                        if (chatMessageList.size < allMessages.size) {
                            binding.drawableTextView.visibility = View.VISIBLE
                        } else {
                            binding.drawableTextView.visibility = View.GONE
                        }
                    }
                } else {
                    // Rewinding drops every shown item later than timeLine. Example: with 10, 20
                    // and 30 shown, timeLine 15 removes 20 and 30 and leaves size 1, so the range
                    // notified starts at 1 with count 2.
                    val changeList = chatMessageList.iterator()
                    while (changeList.hasNext()) {
                        val chatMessageBean = changeList.next()
                        if (chatMessageBean.messageBean.timestamp > timeLine) {
                            changeList.remove()
                        }
                    }
                    // The removed items were the tail of the ordered list, so the range starts at
                    // the new size.
                    chatMessageAdapter.notifyItemRangeRemoved(
                        chatMessageList.size,
                        (oldSize - chatMessageList.size)
                    )
                }
                // The list follows the newest item only when the user was resting at the bottom;
                // an empty list scrolls to 0.
                if (scrollToLast) {
                    binding.recyclerView.smoothScrollToPosition(
                        if (chatMessageList.size - 1 >= 0) chatMessageList.size - 1 else 0
                    )
                }
                lastTimestamp = timeLine
            }
        }
    }

    /**
     * Observer for the fetched history body. It holds the URL as the cache key and the fragment so
     * the text can be handed back for parsing.
     */
    class ResponseCallback(
        private val imUrl: String,
        private val fragment: RecordMessageFragment
    ) : Observer<ResponseBody> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(response: ResponseBody) {
            if (response != null) {
                try {
                    // string() reads the whole body. The text is cached under imUrl before
                    // parsing, so a later loadMessages with useCache can skip the network.
                    val responseBody = response.string()
                    LogUtils.d("getCourseInfo", "responseBody: $responseBody")
                    if (responseBody == null || TextUtils.isEmpty(responseBody)) {
                        return
                    }
                    FileCache.getInstance().writeCache(responseBody, imUrl)
                    fragment.parseMessages(responseBody)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Network failures are ignored, so the shown messages stay as they were.
         */
        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }
}
