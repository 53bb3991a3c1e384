/*
 * Screen for adding or editing a delivery address: it fills a form from an optional
 * AddressListResponse extra, validates the input, and hands the same object to
 * AddressUpdateViewModel to save or delete. A non-empty id in that extra puts the screen in edit
 * mode, which prefills the fields and adds a toolbar icon that asks before deleting. Cities load
 * in stages through CitySelectDialog: the root list with code "0" on first open, then the next
 * level for each picked code. Every result observer posts on "del_address_success" and then closes
 * the screen.
 */
package com.fenvolia.train.address.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.Toolbar
import app.text.removeDashes
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.address.R
import com.fenvolia.train.address.app.widget.CitySelectDialog
import com.fenvolia.train.address.app.widget.DialogCitySelectedInterface
import com.fenvolia.train.address.databinding.AddressActivityUpdateBinding
import com.fenvolia.train.address.viewmodel.AddressUpdateViewModel
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.address.AddressListResponse
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonservice.user.CityListRes
import bus.EventBus
import java.util.ArrayList

@Route(path = "/address/AddressUpdateActivity")
class AddressUpdateActivity : BaseActivityNew<AddressUpdateViewModel, AddressActivityUpdateBinding>(),
    DialogCitySelectedInterface {

    /**
     * A missing extra gives a blank AddressListResponse, whose empty id means add mode;
     * citySelectResult and saveAddress change this same instance before it goes to the ViewModel.
     */
    private val addressListResponse by lazy {
        intent.extras?.getParcelable<AddressListResponse>("address_list_response") ?: AddressListResponse()
    }

    /**
     * The activity is passed both as host and as the DialogCitySelectedInterface callback.
     */
    private val citySelectDialog by lazy { CitySelectDialog(this, this) }
    /**
     * A missing extra gives 0, which never equals DEFAULT_TYPE (1), so adding then skips posting
     * the added address.
     */
    private val addressType by lazy { intent.extras?.getInt("address_type") ?: 0 }
    private var firstLoad = true //首次弹出时加载地址列表

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        bindListeners()
    }

    private fun initToolbar() {
        val removeIcon: Int?
        val title: String
        // The id alone chooses edit or add mode; only edit mode prefills the form and sets a
        // remove icon.
        if (addressListResponse.id.isNotEmpty()) {
            fillFormFromAddress()
            removeIcon = R.drawable.address_icon_remove
            title = getString(R.string.edit_address)
        } else {
            removeIcon = null
            title = getString(R.string.add_address)
        }

        // With no icon, rightResId is 0; confirming the popup deletes the object as currently
        // held, including any unsaved area change.
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(ToolbarBlack(title = title, rightResId = removeIcon ?: 0, bgColor = R.color.white, rightOnClickListener = {
            CustomerPopView(
                this,
                BasePopViewEntry(
                    messageText = getString(R.string.del_address),
                    leftText = getString(R.string.cancel),
                    rightText = getString(R.string.confirm),
                    rightClickListener = {
                        mViewModel.deleteAddress(addressListResponse)
                    }
                )
            ).showPopupView(this).toggle()
        }))
    }

    private fun bindListeners() {
        // Both gaining focus and clicking call showCityPicker, so the location field opens the
        // picker either way.
        mDatabind.locationInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showCityPicker()
            }
        }
        mDatabind.locationInput.onClick {
            showCityPicker()
        }
        mDatabind.addAddressButton.onClick {
            saveAddress()
        }
    }

    private fun fillFormFromAddress() {
        mDatabind.receiverInput.setText(addressListResponse.contact)
        mDatabind.phoneInput.setText(addressListResponse.telephone)
        mDatabind.locationInput.setText(addressListResponse.area)
        mDatabind.detailAddressInput.setText(addressListResponse.address)
        mDatabind.defaultSwitch.isChecked = addressListResponse.defaultFlag
    }

    private fun showCityPicker() {
        // The flag is cleared before the request, so later opens only toggle the dialog and do not
        // reload the root list.
        if (firstLoad) {
            firstLoad = false
            mViewModel.loadCityList("0")
        }
        citySelectDialog.showPopupView(this).toggle()
    }

    override fun citySelectResult(cityRes: String) {
        // The field shows cityRes after removeDashes, while area keeps the string exactly as
        // received.
        mDatabind.locationInput.setText(cityRes.removeDashes())
        addressListResponse.area = cityRes
    }

    /**
     * 校验并保存地址
     */
    private fun saveAddress() {
        // Checks run in order; the first failure shows one message and returns, so nothing reaches
        // the ViewModel.
        val receiver = mDatabind.receiverInput.text.toString()
        if (TextUtils.isEmpty(receiver)) {
            showMessage(getString(R.string.input_consignee_name))
            return
        }
        val phone = mDatabind.phoneInput.text.toString()
        if (TextUtils.isEmpty(phone)) {
            showMessage(getString(R.string.fill_num))
            return
        }
        // Only the length is checked: a 10-character entry fails, and any 11 characters pass,
        // digits or not.
        if (phone.length != 11) {
            showMessage(getString(R.string.address_qsryxsjh))
            return
        }
        // The check reads the field text, not area; in edit mode the field is prefilled from area,
        // so it passes without a new pick.
        if (TextUtils.isEmpty(mDatabind.locationInput.text.toString())) {
            showMessage(getString(R.string.please_select_location))
            return
        }
        val detailAddress = mDatabind.detailAddressInput.text.toString()
        if (TextUtils.isEmpty(detailAddress)) {
            showMessage(getString(R.string.detailed_address))
            return
        }
        // Area is not set here; it comes from the prefill or from citySelectResult.
        addressListResponse.telephone = phone
        addressListResponse.contact = receiver
        addressListResponse.address = detailAddress
        addressListResponse.defaultFlag = mDatabind.defaultSwitch.isChecked

        // The whole object, id included, is sent; the outcome comes back through the observers set
        // in createObserver.
        mViewModel.addOrUpdate(addressListResponse)
    }

    private fun onAddressSaved(message: String) {
        showMessage(getString(R.string.address_sccg))
        // Posting 0 on this channel is what every result handler does before finishing.
        EventBus.get("del_address_success").post(0)
        finish()
    }

    private fun onAddressUpdated(message: String) {
        showMessage(getString(R.string.address_xgcg))
        EventBus.get("del_address_success").post(0)
        finish()
    }

    private fun onAddressDeleted(response: AddressListResponse) {
        // Only when opened with DEFAULT_TYPE is the added address (the add's result) also broadcast,
        // before the refresh event.
        if(addressType == AddressConstants.DEFAULT_TYPE){
            EventBus.get("event_address_list_response").post(response)
        }
        EventBus.get("del_address_success").post(0)
        finish()
    }

    private fun onCityListLoaded(list: ArrayList<CityListRes>) {
        // Each loaded level replaces what the dialog shows.
        citySelectDialog.showCityList(list)
    }

    override fun createObserver() {
        // Each LiveData is tied to one handler; every handler ends the screen with finish().
        mViewModel.deleteResult.observe(this) {
            onAddressSaved(it)
        }
        mViewModel.addResult.observe(this) {
            onAddressDeleted(it)
        }
        mViewModel.updateResult.observe(this) {
            onAddressUpdated(it)
        }
        mViewModel.cityList.observe(this) {
            onCityListLoaded(it)
        }
    }

    override fun layoutId() = R.layout.address_activity_update

    override fun citySelectedList(cityListRes: CityListRes) {
        // Each pick in the dialog requests the next level, keyed by the picked code as a string.
        mViewModel.loadCityList(cityListRes.code.toString())
    }
}
