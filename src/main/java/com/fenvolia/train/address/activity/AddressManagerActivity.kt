/*
 * Shows the user's addresses in a list and keeps one selected address, which is posted on the
 * "event_address_list_response" bus channel. It is posted when an item is tapped in selection
 * mode, and again every time the screen stops. initView starts the first load and wires up the
 * list and the add button. createObserver routes view-model results into handleAddressList and
 * reloads after a "del_address_success" event. Errors from the address-list request switch to the
 * error UI, and a retry reloads the list.
 */
package com.fenvolia.train.address.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.address.R
import com.fenvolia.train.address.adapter.AddressManageListAdapter
import com.fenvolia.train.address.databinding.AddressActivityAmanagerBinding
import com.fenvolia.train.address.viewmodel.AddressManagerViewModel
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.address.AddressListResponse
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.utils.onClick
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import eventbus.EventBus

/**
 * 地址管理
 */
@Route(path = "/address/AddressManagerActivity")
class AddressManagerActivity: BaseActivityNew<AddressManagerViewModel, AddressActivityAmanagerBinding>() {

    private val addressAdapter: AddressManageListAdapter by lazy {
        AddressManageListAdapter(arrayListOf())
    }

    private val addressId: String?  by lazy {
        intent.extras?.getString("address_id")
    }

    private val addressType: Int by lazy {
        // getInt already yields 0 for a missing key; the elvis only covers absent extras. A value
        // of 1 turns on selection mode.
        intent.extras?.getInt("address_type") ?: 0
    }

    private var hasAddressList: Boolean = true

    /**
     * Starts as an empty object, so a stop before any load posts an empty address.
     */
    private var selectedAddress: AddressListResponse = AddressListResponse()

    /**
     * 获取加载布局
     */
    override fun getLoadingView(): View? {
        return mDatabind.addressList
    }

    override fun layoutId(): Int {
        return R.layout.address_activity_amanager
    }

    private fun initRecyclerView(){
        mDatabind.addressList.init(
            LinearLayoutManager(this),
            addressAdapter
        )
        // Child clicks only reach the listener for registered ids, so tv_update must be registered
        // here.
        addressAdapter.addChildClickViewIds(R.id.tv_update)
        addressAdapter.setNbOnItemChildClickListener{  adapter, view, position ->
            when(view.id) {
                R.id.tv_update -> {
                    val addressData = adapter.data[position] as AddressListResponse
                    val bundle = Bundle()
                    bundle.putParcelable("address_list_response", addressData)
                    "/address/AddressUpdateActivity".navigation(this, bundle)
                }
            }
        }
        // Every tap records the selection, but only type 1 posts it and closes. finish() then
        // leads to onStop, which posts the same address a second time.
        addressAdapter.setNbOnItemClickListener { adapter, _, position ->
            selectedAddress = adapter.data[position] as AddressListResponse
            if (addressType == 1) { // 选择地址
                EventBus.get("event_address_list_response").post(selectedAddress)
                finish()
            }
        }
    }

    override fun createObserver() {
        EventBus.get("del_address_success").observe(this, ::onDeleteAddressSuccess)
        mViewModel.addressList.observe(this, ::handleAddressList)
    }

    /**
     * The event payload is ignored; any deletion simply triggers a reload.
     */
    private fun onDeleteAddressSuccess(integer: Int?) {
        mViewModel.loadAddressList(false)
    }

    private fun handleAddressList(list: ArrayList<AddressListResponse>?){
        if (list.isNotEmptyList()) {
            showSuccessUi()
            list!!
            // Stops at the first id match, and each earlier non-match sets the flag to false. For
            // example, with addressId "b" and ids [a, b, c], "a" sets false, then "b" selects
            // itself and sets true. If nothing matches, the flag stays false.
            for (i in list.indices) {
                if (list[i].id == addressId) {
                    selectedAddress = list[i]
                    hasAddressList = true
                    break
                } else {
                    hasAddressList = false
                }
            }
            if (!hasAddressList) {
                // addressId 不在列表中，选取列表中的第一个地址
                selectedAddress = list[0]
            }
            addressAdapter.setList(list)
        } else {
            // A null or empty list clears the selection, so the next stop posts an empty address.
            selectedAddress = AddressListResponse()
            showEmptyUi()
        }
    }

    override fun initView(bundle: Bundle?) {
        mViewModel.loadAddressList()
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(
                title = getString(R.string.address_management),
                bgColor = R.color.white
            )
        )
        initRecyclerView()
        initAddButton()
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.loadAddressList()
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only failures of the list request change this screen; other request codes get just the
        // base handling.
        if (loadStatus.requestCode == "/v1/user_center/app/address/list") {
            showErrorUi()
            hasAddressList = false
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when opening the update screen, so listeners receive the
        // current selection each time.
        EventBus.get("event_address_list_response").post(selectedAddress)
    }

    private fun initAddButton() {
        mDatabind.addButton.onClick {
            "/address/AddressUpdateActivity".navigation(this)
        }
    }
}
