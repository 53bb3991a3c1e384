/*
 * Add-or-edit form for a delivery address. The factory methods store either a request type or an
 * existing address in the arguments, and initData enters edit mode when an address parcel is
 * present, fills the fields from it and shows the delete button. The location field opens a city
 * dialog. The presenter's city list arrives through showCityList, each pick in the dialog asks the
 * presenter for the next level by code, and the final string goes into the field and into
 * address.area. saveAddress validates the inputs, copies them into address and calls update or
 * add, and onSaveSuccess may pass the result back before popping the page.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.myaddress

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.RegexUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.app.entity.address.CityListRes
import app.text.removeDashes
import com.fenvolia.train.app.utils.setEndDrawableImage
import com.fenvolia.train.app.widget.dialog.CitySelectDialog
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.listeners.DialogCitySelectedInterface
import com.fenvolia.train.contract.mvp.AddressUpdateView
import com.fenvolia.train.di.component.DaggerFragmentComponent
import com.fenvolia.train.mvp.presenter.AddressUpdatePresenter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.fragment_address_update.*

/**
 * 添加/编辑页
 */
class AddressUpdateFragment : BaseFragment<AddressUpdatePresenter>(),AddressUpdateView,DialogCitySelectedInterface{
    // A new dialog is assigned on every showCityDialog call; showCityList reads it, and reading an
    // unassigned lateinit throws.
    private lateinit var cityDialog:CitySelectDialog
    // Shared state: set in initData, changed by citySelectResult and saveAddress, and passed to
    // the presenter for add, update and delete.
    lateinit var address: AddressListResponse
    private var isEditMode: Boolean = false;
    // Taken from the "type" argument; only the value 1 makes onSaveSuccess hand the saved address
    // back to the previous page.
    private var requestType : Long = 0;

    companion object {
        /**
         * No "address" argument is stored, so initData takes the add branch.
         */
        fun newWithType(type: Long = 0): AddressUpdateFragment {
            val fragment = AddressUpdateFragment()
            val bundle = Bundle()
            bundle.putLong("type", type)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * No "type" is stored, so requestType falls back to 0 and no result is returned after
         * saving.
         */
        fun newWithAddress(addressListResponse: AddressListResponse): AddressUpdateFragment {
            val fragment = AddressUpdateFragment()
            val bundle = Bundle()
            bundle.putParcelable("address", addressListResponse)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The presence of the "address" parcel decides the mode; in add mode an empty
        // AddressListResponse is created so later field writes have a target.
        address = when {
            arguments?.getParcelable<AddressListResponse>("address") == null -> {
                isEditMode = false
                titleBar?.setText(getString(R.string.add_address))
                AddressListResponse()
            }
            else -> {
                isEditMode = true
                titleBar?.setText(getString(R.string.edit_address))
                arguments?.getParcelable<AddressListResponse>("address")!!
            }
        }
        // getLong returns the default 0 when the key is absent, for example after newWithAddress.
        requestType = arguments?.getLong("type",0)!!
        btn_right?.setEndDrawableImage(R.drawable.icon_remove_address, SizeUtils.dp2px(20f))
        addDisposable(btn_back.clicks().subscribe { killMyself() })
        addDisposable(btn_right.clicks().subscribe {
            // deleteAddress runs only from the confirm callback, never from cancel.
            CustomDialog.showDeleteCenterDialog(mContext,getString(R.string.del_address), "", getString(R.string.cancel), getString(R.string.confirm)) {
                mPresenter?.deleteAddress(address)
            }
        })
        if(isEditMode) {
            btn_right.visibility = View.VISIBLE
            et_receiver.setText(address.contact)
            et_phone.setText(address.telephone)
            et_location.setText(address.area)
            et_detail_address.setText(address.address)
            switch_default.isChecked = address.defaultFlag
        }else{
            btn_right.visibility = View.GONE
        }

        // Both focus and click open the dialog, so either tapping the field or moving focus into
        // it starts city selection.
        et_location.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                showCityDialog()
            }
        }
        et_location.setOnClickListener{
                showCityDialog()
        }
        btn_add_address.setOnClickListener {
            saveAddress()
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var view = inflater.inflate(R.layout.fragment_address_update, container,false)
        return view
    }

    override fun killMyself() {
        pop()
    }


    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFragmentComponent.builder().appComponent(appComponent).baseFragment(this)
            .build().inject(this)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     *  显示城市选择框，先选择省市
     */
    private fun showCityDialog(){
        // The fragment itself is passed as the listener, which routes picks to citySelectedList
        // and the final text to citySelectResult.
        cityDialog = XPopup.Builder(context).asCustom(
                CitySelectDialog(mContext,this)
        ) as CitySelectDialog
        cityDialog.show()
        if (mPresenter != null) {
            // The first query uses code "0"; each later level uses the code of the picked item.
            mPresenter.getCityList(mContext,"0")
        }
    }

    /**
     * 保存地址
     */
    private fun saveAddress(){
        // Checks run in order and return at the first failure, so only one message is shown per
        // tap and nothing reaches the presenter.
        val name = et_receiver.text.toString()
        if(TextUtils.isEmpty(name)){
            showMessage(getString(R.string.input_consignee_name))
            return
        }
        val telephone = et_phone.text.toString()
        if (TextUtils.isEmpty(telephone)) {
            showMessage(getString(R.string.fill_num))
            return
        }
        // A non-empty number must also pass RegexUtils.isMobileExact, otherwise it is rejected.
        if (!RegexUtils.isMobileExact(telephone)) {
            showMessage("请输入有效的手机号")
            return
        }
        val location = et_location.text.toString()
        if (TextUtils.isEmpty(location)) {
            showMessage(getString(R.string.please_select_location))
            return
        }
        val detailAddress = et_detail_address.text.toString()
        if (TextUtils.isEmpty(detailAddress)) {
            showMessage(getString(R.string.detailed_address))
            return
        }
        // area is not written here; it comes from citySelectResult, so when editing, the stored
        // area stays unchanged unless a new one is picked.
        address.telephone = telephone
        address.contact = name
        address.address = detailAddress
        address.defaultFlag = switch_default.isChecked
        // The mode set in initData selects update for an existing address and add for a new one.
        if(isEditMode){
            mPresenter?.updateAddress(address)
        }else{
            mPresenter?.addAddress(address)
        }
    }

    /**
     * 显示城市数据
     */
    override fun showCityList(cityList: ArrayList<CityListRes>?) {
        // A null list is shown as an empty list.
        cityDialog.showCityList(cityList ?: arrayListOf())
    }

    /**
     * 选择城市，继续查询下级
     */
    override fun citySelectedList(cityListRes: CityListRes) {
        if (mPresenter != null) {
            // The picked item's code is sent as text to load its sub-level into the same dialog.
            mPresenter.getCityList(mContext,cityListRes.code.toString())
        }
    }

    /**
     * 地址选取结果
     */
    override fun citySelectResult(cityRes: String) {
        // The field shows the text with dashes removed, while address.area keeps the unchanged
        // string that is later saved.
        et_location.setText(cityRes.removeDashes())
        address.area = cityRes;
    }



    override fun setData(data: Any?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveSuccess(address: AddressListResponse?) {
      // type 为 1 时把保存的地址回传给上一页
      if(requestType == 1L){
          val bundle = Bundle()
          bundle.putParcelable("ADDRESS_SELECT",address)
          // The result is set with request code 100 under the key "ADDRESS_SELECT" before
          // killMyself pops the page.
          setFragmentResult(100,bundle);
      }
        killMyself()
    }

}
