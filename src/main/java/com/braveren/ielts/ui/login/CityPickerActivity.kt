/*
 * Lets the user pick a country dialling code from a list loaded from the server and grouped by
 * letter, then returns the choice to the calling screen. onCreate starts loadCountryCodes before
 * init, but the result is delivered on the main thread after onCreate has returned, so the adapter
 * and decoration that init creates already exist when onSuccess uses them. onSuccess fills the
 * shared list and builds the side-bar titles and a map from group start positions to titles. The
 * floating headers and the letter listener both read that map. A tap sets RESULT_OK with idd_code
 * and iso_code extras and finishes.
 */
package com.braveren.ielts.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.ielts.R
import com.braveren.ielts.adapter.CityPickerAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.CountryCodeBean
import com.braveren.ielts.databinding.ActivityCityPickerBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.view.FloatingItemDecoration
import app.api.ApiClient
import app.ui.span.dialog.LoadingDialog
import app.util.ScreenUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CityPickerActivity : LoginBaseActivity() {
    /**
     * The adapter is built over this same list instance, so addAll followed by
     * notifyDataSetChanged is enough to show the data.
     */
    private val countryCodes = ArrayList<CountryCodeBean>()
    /**
     * Maps a group's first list position to its title, e.g. data [top, top, C, C, D] gives {0: hot
     * title, 2: "C", 4: "D"}.
     */
    private val indexTitles = HashMap<Int, String>()
    /**
     * Group titles in the order they are first seen, without duplicates, fed to the side bar.
     */
    private val indexLetters = ArrayList<String>()
    private lateinit var pickerAdapter: CityPickerAdapter
    private lateinit var decoration: FloatingItemDecoration
    private lateinit var binding: ActivityCityPickerBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCityPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadCountryCodes()
        init()
    }

    private fun loadCountryCodes() {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().getCountryCodes().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<CountryCodeBean>>(this@CityPickerActivity) {
                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(throwable: Throwable?, showToast: Boolean) {
                    // Network failures take the same path as API errors, so the loading dialog is
                    // closed either way.
                    onApiError(0, "")
                }

                override fun onSuccess(bean: BaseBean<List<CountryCodeBean>>?) {
                    LoadingDialog.dismiss()
                    // A null body or null data leaves the list empty; the dialog is already
                    // dismissed.
                    val data = bean?.data ?: return
                    countryCodes.addAll(data)

                    // A title is recorded only at the index of its first item. All is_top items
                    // share one title whatever their letter, and a title seen again later adds no
                    // new header.
                    for ((i, item) in data.withIndex()) {
                        if (item.is_top == true) {
                            if (!indexLetters.contains("热门")) {
                                indexLetters.add("热门")
                                indexTitles[i] = "热门"
                            }
                        } else {
                            if (!indexLetters.contains(item.first_letter)) {
                                indexLetters.add(item.first_letter)
                                indexTitles[i] = item.first_letter
                            }
                        }
                    }

                    binding.sideBar.setmIndexItems(indexLetters)
                    // Groups must be set before the decorations are invalidated so the redraw uses
                    // the new map.
                    decoration.setGroups(indexTitles)
                    binding.cityList.invalidateItemDecorations() // 重置已显示Decoration内容
                    pickerAdapter.notifyDataSetChanged()
                }
            })

    }

    private fun init() {
        binding.navLayout.imageLeft.setOnClickListener {
            finish()
        }
        // 侧边栏字母指示器
        binding.sideBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight())
        binding.sideBar.setOverlayView(binding.tvSelected)

        val manager = LinearLayoutManager(this)
        binding.cityList.layoutManager = manager
        binding.cityList.setHasFixedSize(true)
        pickerAdapter = CityPickerAdapter(R.layout.height_listitem, countryCodes)
        binding.cityList.adapter = pickerAdapter

        //描画吸顶item
        decoration = FloatingItemDecoration(this,
            ContextCompat.getColor(this, R.color.w),
            ContextCompat.getColor(this, R.color.black),
            15
        )
        // Header height is given as 30dp and converted to pixels.
        decoration.setGroupHeaderHeight(ScreenUtil.dpToPx(30f))
        binding.cityList.addItemDecoration(decoration)

        // Finds a tapped title's start position by scanning the map. If no entry matches, target
        // stays 0 and the list jumps to the top. Offset 0 puts the group start at the top edge.
        binding.sideBar.setOnLetterSelectedListener { indexItem, position ->
            var target = 0
            for (item in indexTitles.entries) {
                if (item.value == indexItem) {
                    target = item.key
                }
            }
            manager.scrollToPositionWithOffset(target, 0)
        }

        // The position indexes countryCodes directly because it is the adapter's own list.
        pickerAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra("idd_code", countryCodes[position].idd_code)
            intent.putExtra("iso_code", countryCodes[position].iso_code)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

}
