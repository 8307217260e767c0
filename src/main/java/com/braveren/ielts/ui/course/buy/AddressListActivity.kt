/*
 * Shows the user's saved delivery addresses and lets them add, edit, delete or, when opened for an
 * order, pick one. onCreate reads the launch extras, init wires the list and buttons, and
 * loadAddresses fills the shared addresses list from the server. Add and edit open
 * EditAddressActivity for a result, and a successful return reloads the whole list. Deleting
 * removes one row only after the server confirms it. In order mode, tapping a row hands that
 * address back to the caller and closes the screen.
 */
package com.braveren.ielts.ui.course.buy

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.util.ToastUtils
import app.ui.span.dialog.LoadingDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.ielts.R
import com.braveren.ielts.adapter.AddressAdapter
import com.braveren.ielts.bean.AddressBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.databinding.ActivityAddressListBinding
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 收货地址
 */
class AddressListActivity : BaseActivity() {
    private lateinit var binding: ActivityAddressListBinding
    private lateinit var addressAdapter: AddressAdapter

    /**
     * Id of the address to mark as selected after each load; it is 0 when the extra is absent.
     */
    private var addressId: Int = 0

    /**
     * When true, tapping a row returns that address to the caller instead of doing nothing.
     */
    private var isOrder: Boolean = false

    /**
     * Backing list shared with addressAdapter, so every change to it is followed by a
     * notifyDataSetChanged call.
     */
    private val addresses = arrayListOf<AddressBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addressId = intent.getIntExtra("addressId", 0)
        isOrder = intent.getBooleanExtra("isOrder", false)
        init()
        loadAddresses()
    }

    fun init() {
        binding.navBar.imageLeft.setOnClickListener(::onBackClicked)
        binding.navBar.textMore.text = "收货地址"
        binding.titleText.setOnClickListener(::onAddClicked)

        // Shown by the adapter in place of rows whenever addresses is empty.
        val emptyBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        emptyBinding.messageText.text = "还没添加收货地址哦"

        binding.addressList.layoutManager = LinearLayoutManager(this)
        addressAdapter = AddressAdapter(R.layout.item_custom_address, addresses)
        addressAdapter.setEmptyView(emptyBinding.root)
        binding.addressList.adapter = addressAdapter
        addressAdapter.setOnItemChildClickListener(::onItemChildClicked)
    }

    /**
     * Only resultCode is checked, so any child that returns RESULT_OK triggers a full reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            loadAddresses()
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onAddClicked(view: View) {
        startActivityForResult(Intent(this, EditAddressActivity::class.java), 101)
    }

    /**
     * Routes taps on the edit and delete views, and every other child view falls to the selection
     * branch.
     */
    private fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_edit -> {
                startActivityForResult(
                    Intent(
                        this,
                        EditAddressActivity::class.java
                    ).putExtra("address", addresses[position]), 101
                )
            }
            R.id.tv_delete -> {
                deleteAddress(position)
            }
            else -> {
                if (isOrder) {
                    // The row is highlighted before finish, so the selection shows only briefly.
                    addressAdapter.selectedPosition = position
                    addressAdapter.notifyDataSetChanged()
                    val data = Intent()
                    data.putExtra("address", addresses[position])
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    /**
     * The index is taken when delete is tapped and removed from the local list only once the
     * server call succeeds.
     */
    fun deleteAddress(position: Int) {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().deleteDeliveryAddress(addresses[position].id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onApiError(status: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(t: Throwable?, isNetworkError: Boolean) {
                    // Network failures reuse the API error path so the loading dialog is always
                    // dismissed, with no message shown.
                    onApiError(0, "")
                }

                override fun onSuccess(result: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    ToastUtils.showToastMessage("删除成功")
                    addresses.removeAt(position)
                    addressAdapter.notifyDataSetChanged()
                }
            })
    }

    fun loadAddresses() {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().addressList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AddressBean>>(this) {
                override fun onApiError(status: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(t: Throwable?, isNetworkError: Boolean) {
                    onApiError(0, "")
                }

                override fun onSuccess(result: BaseBean<List<AddressBean>>?) {
                    LoadingDialog.dismiss()
                    // Clearing first makes a reload replace the list, and null data leaves it
                    // empty so the empty view shows.
                    addresses.clear()
                    result?.data?.let(addresses::addAll)
                    // Example: if addressId is 7 and the ids are [3, 7, 9], selectedPosition
                    // becomes 1. If no id matches, selectedPosition keeps its earlier value.
                    addresses.forEachIndexed { index, address ->
                        if (address.id == addressId) {
                            addressAdapter.selectedPosition = index
                        }
                    }
                    addressAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Launches this screen for request code 301. A null activity makes the call do nothing.
     */
    companion object Launcher {
        @JvmStatic
        fun start(activity: BaseActivity?, isOrder: Boolean, addressId: Int) {
            activity?.startActivityForResult(
                Intent(activity, AddressListActivity::class.java)
                    .putExtra("isOrder", isOrder)
                    .putExtra("addressId", addressId),
                301
            )
        }
    }
}
