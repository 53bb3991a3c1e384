/*
 * Runs a screen where a member arranges courier delivery of a lost luggage item. initData reads
 * the baggage id and stored member id and asks the archive presenter for the item's details;
 * showBaggageDetail fills the card, keeps lostId and, for status 3, asks the main presenter for
 * the address list. The chosen address, from that list or from the address screens via
 * onFragmentResult, and the chosen courier code live in fields that every price request reads.
 * When both are set a price is requested, and showDeliveryPrice relabels the submit button, whose
 * text then decides whether the next tap asks for a price or places the order.
 */
package com.fenvolia.train.mvp.ui.fragment.home.luggage

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.R
import com.fenvolia.traintravel.R as TravelR
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.PayBean
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.app.entity.request.AddressListRequest
import com.fenvolia.train.app.entity.request.DeliveryPriceRequest
import com.fenvolia.train.app.entity.request.TicketPayRequest
import com.fenvolia.train.app.entity.response.BaggageDetailResponse
import com.fenvolia.train.app.entity.response.DeliveryResponse
import app.text.removeDashes
import com.fenvolia.train.app.utils.LuggageCardUtil
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.listeners.DialogWheelClickListener
import com.fenvolia.train.core.contract.CreateArchiveView
import com.fenvolia.train.ui.contract.LogisticsPostContractView as LogisticsPostView
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerLogisticsPostComponent as DaggerFragmentComponent
import com.fenvolia.train.di.module.ArchiveViewModule
import com.fenvolia.train.di.module.LogisticsPostModule as FragmentModule
import com.fenvolia.train.mvp.presenter.CreateArchivePresenter
import com.fenvolia.train.mvp.presenter.LogisticsPostPresenter
import com.fenvolia.train.mvp.ui.adapter.luggage.LuggageImageAdapter
import com.fenvolia.train.mvp.ui.fragment.home.ImageSwitcherFragment
import com.fenvolia.train.mvp.ui.fragment.home.pay.PayDetailsFragment
import com.fenvolia.train.mvp.ui.fragment.mine.myaddress.AddressManageFragment
import com.fenvolia.train.mvp.ui.fragment.mine.myaddress.AddressUpdateFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

/**
 * 邮寄物流界面
 */
class LogisticsPostFragment : BaseFragment<LogisticsPostPresenter>(), LogisticsPostView,
    CreateArchiveView {

    /**
     * Read from local storage in initData and sent with every detail, address, price and archive
     * request.
     */
    private var memberId: Long = 0
    /**
     * Backs the image adapter and is handed, with the tapped position, to the image viewer.
     */
    private var imagePaths = arrayListOf<String>()
    /**
     * Comes from the fragment arguments and is turned into a Long for the detail, archive and
     * payment calls, so it must hold a numeric string.
     */
    private lateinit var baggageId: String
    /**
     * Assigned only in showBaggageDetail. Every price or order request reads it, so none may run
     * before the detail has arrived: reading a lateinit property before assignment throws.
     */
    private lateinit var lostId: String
    /**
     * Zero means no address is selected. It is also passed to the address manager so it can mark
     * the current choice.
     */
    private var addressId: Long = 0
    /**
     * Filled by inject in setupFragmentComponent. It loads the baggage detail and runs
     * createArchive when the delete dialog is confirmed.
     */
    @Inject
    lateinit var createArchivePresenter: CreateArchivePresenter
    /**
     * Last price received in showDeliveryPrice and the amount handed to payment. It stays zero
     * until a price arrives.
     */
    private var price: BigDecimal = BigDecimal.ZERO
    /**
     * Message body for the delete dialog. It is set for detail status 2 and 3 and stays empty for
     * any other status.
     */
    private var statusTip: String = ""

    private lateinit var luggageImageAdapter: LuggageImageAdapter
    /**
     * Rebuilt from scratch each time a courier list arrives and shown as the wheel's choices.
     */
    private var companyNames: ArrayList<String> = arrayListOf()
    /**
     * Maps each shown courier name to its code. It is never cleared, so a name seen earlier keeps
     * its entry, and a duplicate name keeps the last code written.
     */
    private var companyCodes: HashMap<String, String> = HashMap<String, String>()
    /**
     * This field and the four below are a copy of the selected address, used to build every
     * DeliveryPriceRequest.
     */
    private var address: String = ""
    private var area: String = ""
    /**
     * Empty until a courier is picked in the wheel dialog.
     */
    private var courierCode: String = ""
    private var contact = ""
    private var telephone = ""

    companion object {
        /**
         * Stores the id under the "baggageId" key that initData reads back.
         */
        fun newInstance(baggageId: String): LogisticsPostFragment {
            val fragment = LogisticsPostFragment()
            val bundle = Bundle()
            bundle.putString("baggageId", baggageId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Picks the address to show. forEach keeps overwriting, so the last entry with defaultFlag
     * wins; for example, with [A, B(default), C(default)] it is C. With no default it takes the
     * first entry. An empty list shows the add-new row instead.
     */
    override fun showAddressList(list: ArrayList<AddressListResponse>) {
        var response: AddressListResponse? = null
        list.forEach {
            if (it.defaultFlag) {
                response = it
            }
        }
        // response is a captured local var, so Kotlin cannot smart-cast it and each use needs !!.
        if (response != null) {
            address = response!!.address
            addressId = response!!.id
            area = response!!.area
            contact = response!!.contact
            telephone = response!!.telephone
            view?.findViewById<ConstraintLayout>(R.id.cl_logistics_address_add_new)?.visibility = View.GONE
            view?.findViewById<ConstraintLayout>(R.id.cl_logistics_address_user_info)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.tv_logistics_address_name)?.text = response!!.contact
            view?.findViewById<TextView>(R.id.tv_logistics_address_phone)?.text = response!!.telephone
            // The detail line is the area with its dashes removed by removeDashes, followed by the
            // street address.
            view?.findViewById<TextView>(R.id.tv_logistics_address_details)?.text =
                response!!.area.removeDashes() + response!!.address
        } else if (list.size > 0) {
            address = list[0].address
            addressId = list[0].id
            area = list[0].area
            contact = list[0].contact
            telephone = list[0].telephone
            view?.findViewById<ConstraintLayout>(R.id.cl_logistics_address_add_new)?.visibility = View.GONE
            view?.findViewById<ConstraintLayout>(R.id.cl_logistics_address_user_info)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.tv_logistics_address_name)?.text = list[0].contact
            view?.findViewById<TextView>(R.id.tv_logistics_address_phone)?.text = list[0].telephone
            view?.findViewById<TextView>(R.id.tv_logistics_address_details)?.text =
                list[0].area.removeDashes() + list[0].address
        } else {
            view?.findViewById<ConstraintLayout>(R.id.cl_logistics_address_add_new)?.visibility = View.VISIBLE
            view?.findViewById<ConstraintLayout>(R.id.cl_logistics_address_user_info)?.visibility = View.GONE
        }
    }

    /**
     * Same row toggling as the empty-list case of showAddressList.
     */
    override fun showNoAddress() {
        view?.findViewById<ConstraintLayout>(R.id.cl_logistics_address_add_new)?.visibility = View.VISIBLE
        view?.findViewById<ConstraintLayout>(R.id.cl_logistics_address_user_info)?.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        // If the key is absent the default "0" is used. The !! fails only when the fragment has no
        // arguments at all.
        baggageId = arguments?.getString("baggageId", "0")!!
        // Falls back to "0" when nothing is stored. A stored value that is not numeric makes
        // toLong throw.
        memberId = AppConfig.getInstance().getStorage().getString("member_id", "0")!!.toLong()
        // The answer comes back in showBaggageDetail, which sets lostId and decides which sections
        // are visible.
        createArchivePresenter.getBaggageDetail(memberId, baggageId.toLong())
        requireView().findViewById<TextView>(R.id.tv_lost_property_title)?.text = getString(TravelR.string.l_lost_msg)
        LuggageCardUtil(mContext,requireView().findViewById(R.id.luggage_title_parent)).showTitleState(2)
        // The adapter must exist before showBaggageDetail runs, because that method calls setList
        // on it.
        luggageImageAdapter = LuggageImageAdapter(imagePaths)
        requireView().findViewById<RecyclerView>(R.id.rv_lost_property_image)?.layoutManager =
            GridLayoutManager(mContext, 3)
        requireView().findViewById<RecyclerView>(R.id.rv_lost_property_image)?.adapter = luggageImageAdapter
        luggageImageAdapter.setOnItemClickListener { _, _, position ->
            start(
                ImageSwitcherFragment.newInstance(
                    imagePaths,
                    position,
                    true
                )
            )
        }
        // A tap on the courier row only fetches the list. The wheel dialog is opened later by
        // showDeliveryList.
        addDisposable(requireView().findViewById<ConstraintLayout>(R.id.cl_logistics_address_courier_company)
            .clicks().subscribe {
                mPresenter?.requestDeliveryList()
            })
        // Both address screens are started with code 100. onFragmentResult then switches on the
        // result code, not the request code.
        addDisposable(requireView().findViewById<ConstraintLayout>(R.id.cl_logistics_address_add_new).clicks()
            .subscribe {
                startForResult(AddressUpdateFragment.newWithType(1), 100)
            })
        addDisposable(requireView().findViewById<ConstraintLayout>(R.id.cl_logistics_address_user_info).clicks()
            .subscribe {
                startForResult(AddressManageFragment.newInstance(0, addressId), 100)
            })

        // The button's own text is the state. While it reads the express-fee text, a tap asks for
        // a price. After showDeliveryPrice has replaced that text, a tap checks the name and
        // courier labels and then places the order.
        addDisposable(requireView().findViewById<Button>(R.id.btn_logistics_post_submit).clicks()
            .subscribe {
                if (getString(TravelR.string.l_express_fee) == requireView().findViewById<Button>(R.id.btn_logistics_post_submit).text.toString()) {
                    // A price is requested only when the courier label is non-empty and is not the
                    // placeholder prompt. Otherwise the tap does nothing.
                    if (requireView().findViewById<TextView>(R.id.tv_logistics_address_company)?.text!!.isNotEmpty() &&
                        getString(TravelR.string.l_select_the_express_company) != requireView().findViewById<TextView>(
                            R.id.tv_logistics_address_company
                        )?.text.toString()
                    ) {
                        mPresenter?.requestDeliveryPrice(
                            DeliveryPriceRequest(
                                address = address,
                                addressId = addressId,
                                area = area,
                                fedexCode = courierCode,
                                lostId = lostId.toLong(),
                                memberId = memberId,
                                contact = contact,
                                telephone = telephone
                            )
                        )
                    }
                } else if (TextUtils.isEmpty(
                        requireView().findViewById<TextView>(R.id.tv_logistics_address_name)?.text
                    ) ||
                    getString(TravelR.string.l_name) == requireView().findViewById<TextView>(
                        R.id.tv_logistics_address_name
                    ).text.toString()
                ) {
                    // The name label is empty or still shows the placeholder, so no address has
                    // been chosen.
                    showMessage(getString(TravelR.string.l_add_address_information_first))
                } else if (TextUtils.isEmpty(
                        requireView().findViewById<TextView>(R.id.tv_logistics_address_company)?.text
                    )
                    || getString(TravelR.string.l_select_the_express_company) == requireView().findViewById<TextView>(
                        R.id.tv_logistics_address_company
                    )?.text.toString()
                ) {
                    // The courier label is empty or still shows the prompt text.
                    showMessage(getString(TravelR.string.l_select_the_express_company))
                } else {
                    // Uses the lostId stored by showBaggageDetail.
                    mPresenter?.requestExpressOrder(lostId.toLong())
                }
            })
        // Set on the class itself rather than on the instance above, so this screen's lambda
        // replaces any callback set before it. The dialog shows statusTip, and confirming runs
        // createArchive.
        LuggageCardUtil.deleteCallback = {
            CustomDialog.showDeleteCenterDialog(
                mContext,
                getString(TravelR.string.l_confirm_lost),
                statusTip
            ) {
                createArchivePresenter.createArchive(
                    mContext,
                    memberId,
                    baggageId.toLong()
                )
            }
        }
        // Back button tap pops this fragment.
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe {
            pop()
        })
    }

    /**
     * Only result code 100 is handled; any other code leaves the screen unchanged.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        when (resultCode) {
            100 -> {
                // The chosen address comes back as a Parcelable under the "ADDRESS_SELECT" key.
                val response =
                    data?.getParcelable<AddressListResponse>("ADDRESS_SELECT")
                // A returned id of 0 clears every stored address field, puts the name label and the
                // submit button back to their first texts and shows the add-new row again.
                if ((0).toLong() == response?.id) {
                    address = ""
                    addressId = 0
                    area = ""
                    contact = ""
                    telephone = ""
                    view?.findViewById<TextView>(R.id.tv_logistics_address_name)?.text = getString(TravelR.string.l_name)
                    view?.findViewById<Button>(R.id.btn_logistics_post_submit)?.text = getString(TravelR.string.l_express_fee)
                    view?.findViewById<ConstraintLayout>(R.id.cl_logistics_address_add_new)?.visibility =
                        View.VISIBLE
                    view?.findViewById<ConstraintLayout>(R.id.cl_logistics_address_user_info)?.visibility =
                        View.GONE
                } else {
                    // A real address was returned: show its card and copy its fields into the
                    // request fields.
                    view?.findViewById<ConstraintLayout>(R.id.cl_logistics_address_add_new)?.visibility =
                        View.GONE
                    view?.findViewById<ConstraintLayout>(R.id.cl_logistics_address_user_info)?.visibility =
                        View.VISIBLE
                    view?.findViewById<TextView>(R.id.tv_logistics_address_name)?.text =
                        response?.contact
                    view?.findViewById<TextView>(R.id.tv_logistics_address_phone)?.text =
                        response?.telephone
                    // Same detail-line format as in showAddressList: area with dashes removed,
                    // followed by the address.
                    view?.findViewById<TextView>(R.id.tv_logistics_address_details)?.text =
                        (response?.area).removeDashes() + response?.address
                    address = response!!.address
                    addressId = response.id
                    area = response.area
                    contact = response.contact
                    telephone = response.telephone
                    // If a courier was already chosen, a fresh price is requested so the shown
                    // amount matches the new address.
                    if (view?.findViewById<TextView>(R.id.tv_logistics_address_company)?.text!!.isNotEmpty()
                        && getString(TravelR.string.l_select_the_express_company) != view?.findViewById<TextView>(
                            R.id.tv_logistics_address_company
                        )?.text!!.toString()
                    ) {
                        mPresenter?.requestDeliveryPrice(
                            DeliveryPriceRequest(
                                address = address,
                                addressId = addressId,
                                area = area,
                                fedexCode = courierCode,
                                lostId = lostId.toLong(),
                                contact = contact,
                                telephone = telephone,
                                memberId = memberId
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Each optional field follows one pattern: when the value is empty its Group is hidden,
     * otherwise its text is filled and the Group is shown.
     */
    override fun showBaggageDetail(baggageDetailResponse: BaggageDetailResponse) {
        // The only place lostId is assigned, which is what makes the submit and courier flows
        // usable.
        lostId = baggageDetailResponse.lostId
        view?.findViewById<TextView>(R.id.tv_lost_property_baggage_name)?.text =
            baggageDetailResponse.baggageName
        luggageImageAdapter.setList(baggageDetailResponse.photos)
        // onTrain "1" selects the train label. Any other non-empty value, such as "0", selects the
        // station label.
        if (TextUtils.isEmpty(baggageDetailResponse.onTrain)) {
            view?.findViewById<Group>(R.id.group_logistics_place)?.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.tv_logistics_post_lost_place)?.text =
                getString(
                    if ("1" == baggageDetailResponse.onTrain) {
                        TravelR.string.l_train
                    } else {
                        TravelR.string.l_station
                    }
                )
            view?.findViewById<Group>(R.id.group_logistics_place)?.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(baggageDetailResponse.specLoc)) {
            view?.findViewById<Group>(R.id.group_logistics_specific_place)?.visibility =
                View.GONE
        } else {
            view?.findViewById<TextView>(R.id.tv_logistics_post_specific_place)?.text =
                baggageDetailResponse.specLoc
            view?.findViewById<Group>(R.id.group_logistics_specific_place)?.visibility =
                View.VISIBLE
        }

        // The trip row's label also depends on onTrain, but the row is shown only when trainCode
        // is non-empty.
        if (TextUtils.isEmpty(baggageDetailResponse.trainCode)) {
            view?.findViewById<Group>(R.id.group_logistics_car_trip)?.visibility =
                View.GONE
        } else {
            view?.findViewById<TextView>(R.id.tv_logistics_post_car_trip_logo)?.text =
                getString(
                    if ("1" == baggageDetailResponse.onTrain) {
                        TravelR.string.l_perform_trains
                    } else {
                        TravelR.string.l_bus_station
                    }
                )

            view?.findViewById<TextView>(R.id.tv_logistics_post_car_trip)?.text =
                baggageDetailResponse.trainCode
            view?.findViewById<Group>(R.id.group_logistics_car_trip)?.visibility =
                View.VISIBLE
        }

        if (TextUtils.isEmpty(baggageDetailResponse.catName)) {
            view?.findViewById<Group>(R.id.group_logistics_lost_type)?.visibility =
                View.GONE
        } else {
            view?.findViewById<TextView>(R.id.tv_logistics_post_lost_type)?.text =
                baggageDetailResponse.catName
            view?.findViewById<Group>(R.id.group_logistics_lost_type)?.visibility =
                View.VISIBLE
        }
        // detailStatus must parse as an Int. Status 2 shows the unFind block and hides both the
        // address section and the submit button.
        if (baggageDetailResponse.detailStatus.toInt() == 2) {
            view?.findViewById<ConstraintLayout>(R.id.cl_logistics_unFind)?.visibility =
                View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.ll_logistics_address)?.visibility =
                View.GONE
            view?.findViewById<Button>(R.id.btn_logistics_post_submit)?.visibility =
                View.GONE
            statusTip = getString(TravelR.string.l_cannot_be_retrieved_after_deletion)
        } else if (baggageDetailResponse.detailStatus.toInt() == 3) {
            view?.findViewById<ConstraintLayout>(R.id.cl_logistics_unFind)?.visibility =
                View.GONE
            view?.findViewById<LinearLayout>(R.id.ll_logistics_address)?.visibility =
                View.VISIBLE
            view?.findViewById<ConstraintLayout>(R.id.cl_logistics_address_user_info)?.visibility =
                View.GONE
            statusTip = getString(TravelR.string.l_cannot_be_retrieved_after_deletion)
            mPresenter?.requestAddressList(
                AddressListRequest(
                    memberId = memberId,
                )
            )
        }
    }

    /**
     * The incoming value is stored as it is. The label uses it rounded HALF_UP to two places, e.g.
     * 12.345 shows as 12.35.
     */
    override fun showDeliveryPrice(price: BigDecimal) {
        this.price = price
        view?.findViewById<Button>(R.id.btn_logistics_post_submit)?.text =
            "\u652f\u4ed8" + price.setScale(2, RoundingMode.HALF_UP) + "\u5143"
    }

    /**
     * The names list is reset first, so the wheel shows only this response's companies.
     */
    override fun showDeliveryList(companyList: ArrayList<DeliveryResponse>) {
        companyNames.clear()
        companyList.forEach {
            companyNames.add(it.fedexName)
            companyCodes[it.fedexName] = it.fedexCode
        }
        // On confirm, the picked name fills the courier label and its text colour is changed from
        // the prompt style.
        CustomDialog.showWheelDialog(mContext, companyNames, object : DialogWheelClickListener {
            override fun sureClick(wheelText: String) {
                requireView().findViewById<TextView>(R.id.tv_logistics_address_company)?.text = wheelText
                requireView().findViewById<TextView>(R.id.tv_logistics_address_company)
                    ?.setTextColor(Color.parseColor("#171717"))
                // The !! relies on wheelText being one of the names just put into companyCodes.
                courierCode = companyCodes[wheelText]!!
                // A price is requested only when the name label holds a real contact and not the
                // placeholder. Otherwise only the courier is stored.
                if (!TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_logistics_address_name)?.text)
                    && getString(TravelR.string.l_name) != requireView().findViewById<TextView>(
                        R.id.tv_logistics_address_name
                    ).text.toString()
                ) {
                    mPresenter?.requestDeliveryPrice(
                        DeliveryPriceRequest(
                            address = address,
                            addressId = addressId,
                            area = area,
                            fedexCode = courierCode,
                            lostId = lostId.toLong(),
                            contact = contact,
                            telephone = telephone,
                            memberId = memberId
                        )
                    )
                }
            }
        })
    }

    /**
     * Putting the express-fee text back sends the next submit tap down the price branch again
     * instead of ordering.
     */
    override fun onDeliveryPriceFailed() {
        showMessage(getString(TravelR.string.l_llease_try_again_later))
        view?.findViewById<Button>(R.id.btn_logistics_post_submit)?.text =
            getString(TravelR.string.l_express_fee)
    }

    override fun closePage() {
        pop()
    }

    /**
     * The stored price and both ids go into the PayBean for the payment screen. price is whatever
     * showDeliveryPrice last stored.
     */
    override fun startPayment(lostId: Long) {
        start(
            PayDetailsFragment.newInstance(
                PayBean(
                    3,
                    lostId.toString(),
                    0,
                    price,
                    TicketPayRequest(),
                    0,
                    baggageId.toLong()
                )
            )
        )
    }

    override fun killMyself() {
    }
    /**
     * The qualified super picks BaseFragment's implementation by name.
     */
    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
    }
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFragmentComponent
            .builder()
            .appComponent(appComponent)
            .fragmentModule(FragmentModule(this))
            .archiveViewModule(ArchiveViewModule(this))
            .build()
            .inject(this)
    }

    /**
     * attachToRoot is false because the fragment host adds the returned view itself.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(TravelR.layout.fragment_logistics_post, container, false)
    }

    /**
     * Activity launches are delegated to ArmsUtils.
     */
    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }
}
