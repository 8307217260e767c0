/*
 * Lists the user's albums in a two-column grid that loads page by page, and lets free albums be
 * deleted either one at a time after a long press or in bulk while manage mode is on. albumList is
 * the one list the adapter and every handler share, so each change is made in place and then
 * followed by a notify call. onManageClick clears pendingDelete before switching modes, and long
 * presses are refused in manage mode, so the two delete paths are not active together. A delete
 * works out the surviving albums first and applies them only once the server reports success.
 */
package com.braveren.ielts.ui.exercise.radio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.braveren.ielts.adapter.RadioListAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.RadioListBean
import com.braveren.ielts.databinding.ActivityMyRadioBinding
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.NavBarLayoutBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.tencent.liteav.demo.superplayer.R
import app.api.ApiClient
import app.util.ToastUtils
import app.ui.span.ItemViewHelper
import app.ui.span.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MyRadioActivity : BaseActivity() {
    lateinit var binding: ActivityMyRadioBinding
    lateinit var adapter: RadioListAdapter
    // multi-select delete mode, toggled from the nav bar
    var isManageMode = false
    // a long-pressed album currently shows its own delete button
    var pendingDelete = false
    val albumList = ArrayList<RadioListBean>()
    /**
     * Next page to request: it only advances after a successful response that has a next link, so
     * a failed load asks for the same page again.
     */
    var page = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRadioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        // This dialog only covers the first load; onSuccess always dismisses it, while onApiError
        // dismisses it only when page is still 1.
        LoadingDialog.show(this, "")
        loadAlbums()
    }

    fun init() {
        val navBar = binding.navBar
        navBar.imageLeft.setOnClickListener(this::onBackClick)
        navBar.textMore.text = "我的专辑"
        navBar.textRight.setTextColor(ContextCompat.getColor(this, R.color.color_content_text))
        navBar.textRight.text = "管理"
        navBar.textRight.setOnClickListener {
            onManageClick(navBar, it)
        }
        binding.albumControl.selectAllView.setOnClickListener(this::onSelectAllClick)

        // The blank page is inflated without a parent and handed to the adapter, which shows it
        // while albumList is empty.
        val blankPageLayoutBinding = BlankPageLayoutBinding.bind(layoutInflater.inflate(R.layout.blank_page_layout, null))
        blankPageLayoutBinding.messageText.text = "暂无音频"
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // The adapter keeps this same ArrayList, so the in-place clear and addAll calls in this
        // class are what the grid displays.
        adapter = RadioListAdapter(R.layout.album_item_layout, albumList)
        adapter.setEmptyView(blankPageLayoutBinding.root)
        adapter.loadMoreModule.loadMoreView = ItemViewHelper()
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadAlbums()
        }
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            onChildClick(view, position)
        }
        // The Boolean from onItemLongClick is passed back; false leaves the press unconsumed when
        // manage mode is on.
        adapter.setOnItemLongClickListener { _, _, position ->
            onItemLongClick(position)
        }
        binding.albumControl.deleteAllView.setOnClickListener(this::onDeleteAllClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onManageClick(navBar: NavBarLayoutBinding, view: View) {
        // With no albums the toast is shown and the mode stays as it is.
        if (albumList.isEmpty()) {
            ToastUtils.showToastMessage("暂无专辑")
            return
        }

        // Any single-album delete button is hidden before switching, so the two delete paths never
        // show together.
        if(pendingDelete) {
            pendingDelete = false
            adapter.setSelectedPosition(-1)
        }
        isManageMode = !isManageMode
        if (isManageMode) {
            navBar.textRight.text = "完成"
            navBar.textRight.setTextColor(ContextCompat.getColor(this, R.color.theme_color))
            binding.albumControl.root.visibility = View.VISIBLE
        } else {
            navBar.textRight.text = "管理"
            navBar.textRight.setTextColor(ContextCompat.getColor(this, R.color.color_manage_text))
            binding.albumControl.root.visibility = View.GONE
        }
        // Selections are cleared on both entering and leaving, so each manage session starts with
        // nothing checked.
        setAllSelected(false)
        binding.albumControl.selectAllBox.isChecked = false
        adapter.setEditMode(isManageMode)
    }

    private fun onSelectAllClick(view: View) {
        val selectAll = binding.albumControl.selectAllBox
        // The box is flipped by hand, and its new state is then copied onto every free album;
        // non-free albums stay unselected.
        selectAll.isChecked = !selectAll.isChecked
        setAllSelected(selectAll.isChecked)
        adapter.notifyDataSetChanged()
    }

    private fun onItemClick(position: Int) {
        // Priority: a tap while a delete button is showing only dismisses it, then manage-mode
        // selection, then opening a series, then opening a single album.
        if(pendingDelete) {
            pendingDelete = false
            adapter.setSelectedPosition(-1)
        } else if (isManageMode) {
            // Only free albums can toggle, but the select-all box is recomputed on every tap
            // anyway.
            if(albumList[position].is_free == true) {
                albumList[position].is_select = !(albumList[position].is_select == true)
            }
            adapter.notifyDataSetChanged()
            binding.albumControl.selectAllBox.isChecked = isAllSelected()
        } else if(albumList[position].has_children == true) {
            val intent = Intent(this, RadioSeriesActivity::class.java)
            intent.putExtra("isSeries", true)
            intent.putExtra("isFree", albumList[position].is_free)
            intent.putExtra("parentId", albumList[position].id)
            startActivity(intent)
        } else {
            // A null version is sent as 0.
            AlbumActivity.start(this, albumList[position].id.toString(), albumList[position].version?:0, false)
        }
    }

    private fun onChildClick(view: View, position: Int) {
        // Only the delete container inside an item triggers a delete, and the highlight is cleared
        // before the request.
        if(view.id == R.id.flSelectedContainer) {
            adapter.setSelectedPosition(-1)
            deleteAlbums(position)
        }
    }

    private fun onItemLongClick(position: Int) : Boolean {
        if(isManageMode) {
            return false
        }
        // Any earlier pending button is cleared first; a non-free album gets a toast and no
        // button, yet the press is still consumed.
        pendingDelete = false
        adapter.setSelectedPosition(-1)
        if(albumList[position].is_free != true) {
            ToastUtils.showToastMessage("此专辑不能删除")
            return true
        }
        pendingDelete = true
        adapter.setSelectedPosition(position)
        return true
    }

    private fun onDeleteAllClick(view: View) {
        deleteAlbums(-1)
    }

    // position > -1 deletes that album, -1 deletes all selected free albums
    fun deleteAlbums(position: Int) {
        val navBar = binding.navBar
        // list collects the albums that should remain, for example free-selected A, non-free B and
        // free-unselected C with -1 give idList [A] and list [B, C].
        val list = ArrayList<RadioListBean>()
        val idList = ArrayList<String>()
        if(position > -1) {
            val id = albumList[position].id.toString()
            idList.add(id)
            list.addAll(albumList)
            list.removeAt(position)
        } else {
            for (bean in albumList) {
                if (bean.is_free == true && bean.is_select == true) {
                    idList.add(bean.id.toString())
                } else {
                    list.add(bean)
                }
            }
        }
        // When nothing qualifies, no request is sent and no dialog is shown.
        if(idList.isEmpty()) return

        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().deleteAlbumRecords(idList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(this) {
                    override fun onSuccess(bean: BaseBean<Any>?) {
                        LoadingDialog.dismiss()
                        ToastUtils.showToastMessage("删除成功")
                        // RESULT_OK lets the calling screen know that albums were removed.
                        setResult(Activity.RESULT_OK)
                        albumList.clear()
                        albumList.addAll(list)

                        adapter.setEditMode(false)
                        adapter.notifyDataSetChanged()

                        // Matches the exit branch of onManageClick, so after a delete the screen
                        // is back in normal browsing.
                        isManageMode = false
                        pendingDelete = false
                        navBar.textRight.text = "管理"
                        navBar.textRight.setTextColor(ContextCompat.getColor(this@MyRadioActivity, R.color.color_manage_text))
                        binding.albumControl.root.visibility = View.GONE
                    }

                    // On failure albumList and both modes are left untouched, so the user can try
                    // again.
                    override fun onApiError(code: Int, message: String?) {
                        LoadingDialog.dismiss()
                    }

                    override fun onNetworkError(e: Throwable?, noNetWork: Boolean) {
                        onApiError(0, "")
                    }
                })
    }

    fun loadAlbums() {
        ApiClient.getInstance().getApiService().getActivatedAlbums(1, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<RadioListBean>>(this) {
                    override fun onSuccess(bean: BaseBean<List<RadioListBean>>?) {
                        LoadingDialog.dismiss()
                        if (bean != null) {
                            // Page 1 replaces the list and later pages append; for example, a
                            // first response that has a next link adds its items and moves page to
                            // 2.
                            if (page == 1) {
                                albumList.clear()
                            }
                            albumList.addAll(bean.data)
                            // no link to a next page: nothing more to load
                            if(bean.links?.next.isNullOrBlank()) {
                                adapter.loadMoreModule.loadMoreEnd()
                            } else {
                                page++
                                adapter.loadMoreModule.loadMoreComplete()
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }

                    override fun onApiError(code: Int, message: String?) {
                        // A failed first page only closes the dialog, leaving the empty view; a
                        // failed later page marks load-more as failed and keeps page unchanged.
                        if(page == 1) {
                            LoadingDialog.dismiss()
                        } else
                            adapter.loadMoreModule.loadMoreFail()
                    }

                    override fun onNetworkError(e: Throwable?, noNetWork: Boolean) {
                        onApiError(0, "")
                    }
                })
    }

    /**
     * Only free albums are checked, so a list with no free albums, or an empty list, counts as all
     * selected.
     */
    fun isAllSelected(): Boolean {
        for(data in albumList) {
            if(data.is_free == true) {
                if(data.is_select != true)
                    return false
            }
        }
        return true
    }

    /**
     * Non-free albums are never marked, which keeps them out of the bulk delete in deleteAlbums.
     */
    fun setAllSelected(selected: Boolean) {
        for(data in albumList) {
            if(data.is_free == true) {
                data.is_select = selected
            }
        }
    }
}
