/*
 * Shows a form for adding a new delivery address or editing one passed in through the intent, then
 * sends it to the add or update API. onCreate reads the optional address, fills the form and
 * starts loading the region tree. The region tree becomes three parallel lists that feed a
 * three-level options picker. Choosing in the picker writes the region label that saveAddress
 * later checks and sends as the district.
 */
package com.braveren.ielts.ui.course.buy

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.api.ApiClient
import app.ui.span.dialog.LoadingDialog
import app.util.AppUtils
import app.util.LogUtils
import app.util.ToastUtils

import com.braveren.ielts.R
import com.braveren.ielts.bean.AddressBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.CityBean
import com.braveren.ielts.bean.CountryBean
import com.braveren.ielts.bean.ProvinceBean
import com.braveren.ielts.databinding.ActivityEditAddressBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Whether the screen edits or creates depends only on whether the "address" extra was present when
 * onCreate ran.
 */
class EditAddressActivity : BaseActivity() {

    lateinit var binding: ActivityEditAddressBinding
    var address: AddressBean? = null

    /**
     * Set by onAddressSelected to the id of the deepest non-empty level picked in the region
     * picker.
     */
    var selectedId: Int = 0

    /**
     * The address must be read before init, because init pre-fills the form from it. The region
     * list is requested last, so the picker cannot open until that request has filled countries.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        address = intent.getParcelableExtra("address")
        init()
        loadCountries()
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onSaveClick(view: View) {
        saveAddress()
    }

    /**
     * Checks the fields in order: name, mobile, region, then street address. The first failure
     * shows a toast and returns before the loading dialog appears. The text of phoneEdit is sent
     * as "name", zipEdit as "mobile" and nameEdit as "address". The mobile check runs
     * AppUtils.isPhoneNumber on the untrimmed text, but the trimmed text is what gets sent.
     */
    fun saveAddress() {
        val map = HashMap<String, String>()
        if (TextUtils.isEmpty(binding.phoneEdit.text)) {
            ToastUtils.showToastMessage("请输入收货人姓名")
            return
        }
        map["name"] = binding.phoneEdit.text.toString().trim()

        if (TextUtils.isEmpty(binding.zipEdit.text) || !AppUtils.isPhoneNumber(binding.zipEdit.text.toString())) {
            ToastUtils.showToastMessage("请输入收货人手机号")
            return
        }
        map["mobile"] = binding.zipEdit.text.toString().trim()
        if (TextUtils.isEmpty(binding.detailLabelText.text)) {
            ToastUtils.showToastMessage("请输入收货人地址")
            return
        }
        map["district"] = binding.detailLabelText.text.toString().trim()
        if (TextUtils.isEmpty(binding.nameEdit.text)) {
            ToastUtils.showToastMessage("请输入收货人详细地址")
            return
        }
        map["address"] = binding.nameEdit.text.toString().trim()
        map["is_default"] = if (binding.defaultSwitch.isChecked) {
            "1"
        } else {
            "0"
        }
        // The dialog is dismissed in each callback below, on success as well as on API or network
        // failure.
        LoadingDialog.show(this@EditAddressActivity, "")

        // An existing address is updated by its id, or by 0 when that id is null. Otherwise a new
        // address is created. Both calls take the same field map.
        val observable = if (address != null) {
            ApiClient.getInstance().getApiService().updateDeliveryAddress(address?.id ?: 0, map)
        } else {
            ApiClient.getInstance().getApiService().addDeliveryAddress(map)
        }

        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    ToastUtils.showToastMessage("提交成功")
                    // RESULT_OK tells the calling screen that an address was saved.
                    setResult(RESULT_OK)
                    finish()
                }

                // Network failures use the API error path, so the only visible effect is the
                // loading dialog closing.
                override fun onNetworkError(e: Throwable?, unknownHostException: Boolean) {
                    onApiError(0, "")
                }

                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

            })
    }

    /**
     * Wires the nav bar back and save actions and the region row. The form is pre-filled only when
     * editing, and is_default falls back to unchecked when it is null.
     */
    fun init() {
        val navBar = binding.navBarBinding
        navBar.imageLeft.setOnClickListener { onBackClick(it) }
        navBar.textMore.text = "编辑地址"
        navBar.textRight.text = "保存"
        navBar.textRight.setOnClickListener { onSaveClick(it) }
        if (address != null) {
            binding.phoneEdit.setText(Editable.Factory.getInstance().newEditable(address?.name))
            binding.zipEdit.setText(Editable.Factory.getInstance().newEditable(address?.mobile))
            binding.detailLabelText.text = address?.district
            binding.nameEdit.setText(Editable.Factory.getInstance().newEditable(address?.address))
            binding.defaultSwitch.isChecked = address?.is_default ?: false
        }
        binding.regionLayout.setOnClickListener { onPickerClick(it) }
    }

    /**
     * Built lazily on the first picker click, after the region lists are filled.
     */
    var pickerView: OptionsPickerView<*>? = null
    /**
     * These three lists run in parallel by country index: provinces[i] and cities[i] belong to
     * countries[i], and cities[i][j] belongs to provinces[i][j].
     */
    private val countries = ArrayList<CountryBean>()
    private val provinces = ArrayList<List<ProvinceBean>>()
    private val cities = ArrayList<List<List<CityBean>>>()

    fun onPickerClick(view: View) {
        // Nothing opens until loadCountries has added at least one country.
        if (countries.isEmpty()) return
        if (pickerView == null) {
            buildPicker()
        }
        pickerView?.show()
    }

    /**
     * Example: picking (1, 0, 2) labels countries[1], provinces[1][0] and cities[1][0][2]. If that
     * city has text, selectedId is that city's id. If a country has only the placeholder province,
     * the province and city texts stay empty, the label ends in two spaces, and the country's id
     * is used. A province whose city list is empty also gives an empty city text.
     */
    fun onAddressSelected(options1: Int, options2: Int, options3: Int, view: View?) {
        val countryText = if (countries.size > options1) countries[options1].getPickerViewText() else ""
        val provinceText =
            if (provinces.size > options1 && provinces[options1].size > options2 && provinces[options1][options2].getPickerViewText()
                    .isNotEmpty()
            ) {
                provinces[options1][options2].getPickerViewText()
            } else {
                ""
            }
        val cityText =
            if (cities.size > options1 && cities[options1].size > options2 && cities[options1][options2].size > options3 && cities[options1][options2][options3].getPickerViewText()
                    .isNotEmpty()
            ) {
                cities[options1][options2][options3].getPickerViewText()
            } else {
                ""
            }
        binding.detailLabelText.text = "$countryText $provinceText $cityText"
        // The most specific selected level decides the id
        selectedId = if (cityText.isNotEmpty()) {
            cities[options1][options2][options3].id
        } else if (provinceText.isNotEmpty()) {
            provinces[options1][options2].id
        } else {
            countries[options1].id
        }
    }

    fun bindPickerLayout(view: View) {
        view.findViewById<TextView>(R.id.textViewCancel)!!.setOnClickListener { onPickerCancel(it) }
        view.findViewById<TextView>(R.id.textViewConfirm)!!
            .setOnClickListener { onPickerConfirm(it) }
    }

    fun onPickerCancel(view: View) {
        pickerView?.dismiss()
    }

    fun onPickerConfirm(view: View) {
        // returnData passes the current wheel positions to the select callback set in buildPicker,
        // which is onAddressSelected, before the picker closes.
        pickerView?.returnData()
        pickerView?.dismiss()
    }

    /**
     * The fetched lists are appended and never cleared, so this relies on being called once, from
     * onCreate.
     */
    fun loadCountries() {
        ApiClient.getInstance().getApiService().getAreas().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<CountryBean>>(this) {
                override fun onSuccess(baseBean: BaseBean<List<CountryBean>>?) {

                    baseBean?.data?.let { list ->
                        for (itemC in list) {
                            countries.add(itemC)
                            val itemPs = itemC.children
                            // Placeholder entries keep the picker columns aligned
                            if (itemPs == null || itemPs.isEmpty()) {
                                // A country with no provinces gets one blank province. Its cities
                                // entry below gets one blank city list, so every index stays
                                // valid.
                                provinces.add(listOf(ProvinceBean(0, "")))
                            } else {
                                provinces.add(itemPs)
                            }
                            val itemCs = mutableListOf<List<CityBean>>()
                            if (itemPs != null && itemPs.isNotEmpty()) {
                                for (itemP in itemPs) {
                                    val citys = itemP.children
                                    if (citys == null) {
                                        // A province whose children are null gets a blank city. An
                                        // empty but non-null children list is added as it is.
                                        itemCs.add(listOf(CityBean(0, "")))
                                    } else {
                                        itemCs.add(citys)
                                    }
                                }
                            } else {
                                LogUtils.d("basicInfo--", "province: ${itemC.children == null}");
                                itemCs.add(listOf(CityBean(0, "")))
                            }

                            cities.add(itemCs)
                        }
                    }

                }

            })
    }

    /**
     * The custom layout supplies its own cancel and confirm buttons, which are wired in
     * bindPickerLayout. The wheels start at the first entry of each level.
     */
    fun buildPicker() {
        val view = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            this.onAddressSelected(
                options1,
                options2,
                options3,
                v
            )
        }.setLayoutRes(R.layout.layout_pickerview_custom) {
            this.bindPickerLayout(it)
        }.setDividerColor(ContextCompat.getColor(this, R.color.bg_color)).setTextColorCenter(0xFF000000.toInt()).setContentTextSize(18).setLineSpacingMultiplier(1.8f)
            .setDividerColor(ContextCompat.getColor(this, R.color.bg_color))
            .setOutSideCancelable(true).setTypeface(Typeface.DEFAULT).isRestoreItem(false).setSelectOptions(0, 0, 0).build<Any>()
        pickerView = view
        // The lists are passed by reference, so the picker shows whatever the three lists hold at
        // this point.
        view?.setPicker(countries as List<Any>, provinces as List<List<Any>>, cities as List<List<List<Any>>>)
    }
}
