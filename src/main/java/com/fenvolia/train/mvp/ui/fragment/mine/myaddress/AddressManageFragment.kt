/*
 * Lists the member's saved addresses, which can be edited or added, and always hands one address
 * back to the caller when closed. The list is requested on every visible event and on reload. The
 * presenter answers through showAddressList, which also works out which address counts as
 * selected. Closing by the back button, the back key or a row tap in selection mode sets a
 * fragment result with code 100 under "ADDRESS_SELECT". In selection mode (addressType 0) the
 * tapped row is returned; otherwise the selection computed in showAddressList is returned.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.myaddress

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.callback.ErrorCallback
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.app.entity.request.AddressListRequest
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerAddressManageComponent
import com.fenvolia.train.di.module.AddressManageModule
import com.fenvolia.train.contract.api.AddressManageView
import com.fenvolia.train.mvp.presenter.AddressManagePresenter
import com.fenvolia.train.mvp.ui.adapter.address.AddressManageListAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import kotlinx.android.synthetic.main.fragment_address_manage.*

import java.util.ArrayList

class AddressManageFragment : BaseFragment<AddressManagePresenter>(), AddressManageView {

    companion object {
        /**
         * addressTypeId is the id of the address chosen earlier; showAddressList looks for it in
         * the loaded list, and the default 0L matches only an address whose id is 0.
         */
        fun newInstance(addressType: Int, addressTypeId: Long = 0L): AddressManageFragment {
            val args = Bundle()
            args.putInt("ADDRESS_TYPE", addressType)
            args.putLong("KEY_ADDRESS_TYPE_ID", addressTypeId)
            val fragment = AddressManageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created in initData; any access before initData runs throws.
     */
    private lateinit var addressManageListAdapter: AddressManageListAdapter
    //0 选择地址
    private var addressType = -1
    private var selectedAddressId = 0L
    /**
     * Overwritten on every showAddressList call, so its starting value matters only before the
     * first load.
     */
    private var hasSelectedAddress = true
    /**
     * An empty response, so killMyself has something to return even if the list never loads.
     */
    private var selectedAddress = AddressListResponse()

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Requires the arguments set by newInstance; without them the !! throws.
        addressType = arguments?.getInt("ADDRESS_TYPE", -1)!!
        selectedAddressId = arguments?.getLong("KEY_ADDRESS_TYPE_ID", 0L)!!
        titleBar?.text = getString(R.string.address_management)

        addDisposable(btn_back.clicks().subscribe {
            killMyself()
        })

        bindLoadSir(address_list)
        bt_add_address.setOnClickListener {
            start(AddressUpdateFragment.newWithType())
        }
        addressManageListAdapter = AddressManageListAdapter(ArrayList())
        address_list.adapter = addressManageListAdapter

        // Registering the child view id is what lets the child click listener below receive taps
        // on tv_update.
        addressManageListAdapter.addChildClickViewIds(R.id.tv_update)
        addressManageListAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_update ->
                    start(
                        AddressUpdateFragment.newWithAddress(
                            addressManageListAdapter.data[position] as AddressListResponse
                        )
                    )
            }
        }

        // Only in selection mode does a row tap return that row and close; in any other mode a tap
        // does nothing.
        addressManageListAdapter.setOnItemClickListener { adapter, _, position ->
            if (addressType == 0) {
                val bundle = Bundle()
                val data = adapter.data[position] as AddressListResponse
                bundle.putParcelable("ADDRESS_SELECT", data)
                setFragmentResult(100, bundle)
                pop()
            }
        }
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_address_manage, container, false)


    /**
     * Sends the back key through killMyself so it also delivers the result; returning true
     * consumes the event.
     */
    override fun onBackPressedSupport(): Boolean {
        killMyself()
        return true
    }

    override fun killMyself() {
        val bundle = Bundle()
        bundle.putParcelable("ADDRESS_SELECT", selectedAddress)
        setFragmentResult(100, bundle)
        pop()
    }

    override fun onReload2(view: View) {
        super.onReload2(view)
        // Needs member_id stored as a numeric string, because toLong has no fallback here.
        mPresenter?.loadAddressList(mContext, AddressListRequest(AppConfig.instance.mmkv.decodeString("member_id").toLong()))
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloading on every visible event lets edits made in AddressUpdateFragment appear on
        // return.
        mPresenter?.loadAddressList(mContext, AddressListRequest(AppConfig.instance.mmkv.decodeString("member_id").toLong()))
    }

    /***********************************************Dagger2********************************************/
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerAddressManageComponent.builder().appComponent(appComponent)
            .addressManageModule(AddressManageModule(this)).build()
            .inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showLoading(show: Boolean) {
        // The show flag is ignored; every call shows the initial loading state.
        showInitialLoading()
    }

    override fun setData(data: Any?) {

    }

    override fun showErrorView() {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    /***********************************************Interface******************************************/
    override fun showAddressList(list: ArrayList<AddressListResponse>) {
        loadService?.showSuccess()
        //无地址显示
        if (list.size == 0) {
            hasSelectedAddress = false
            selectedAddress = AddressListResponse()
            loadService?.showCallback(EmptyCallback::class.java)
        } else {
            //判断是否有选择过地址
            for (address in list) {
                if (address.id == selectedAddressId) {
                    hasSelectedAddress = true
                    selectedAddress = address
                    break
                } else {
                    hasSelectedAddress = false
                }
            }
            //如果没有选择过则设置默认地址
            if (!hasSelectedAddress) {
                // Falls back to the first address; selectedAddressId itself is not changed, so
                // later loads still look for the original id.
                selectedAddress = list[0]
            }
            // Rows are replaced only when the list is non-empty; on an empty list the old rows
            // stay under the empty callback.
            addressManageListAdapter.setList(list)
        }
    }
}
