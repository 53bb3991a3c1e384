/*
 * Shows one lost-article record and lets the member choose an address and courier, get a postage
 * price and pay for it. Each time the page becomes visible the presenter refetches the detail, and
 * showLostDetail turns its status code into the layout, the info rows, the delete dialog text and
 * the routing list. The submit button either asks for a price, when its label is the query-price
 * text, or acts on detailStatus by opening the edit page or creating an express order. The address
 * fields and courierCode are shared state: they are filled by showAddressList, onFragmentResult
 * and the courier wheel, and then reused in every DeliveryPriceRequest. navigateToPay hands on the
 * price that showPrice last stored.
 */
package com.fenvolia.train.mvp.ui.fragment.found

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.PayBean
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.app.entity.event.EventLostDel
import com.fenvolia.train.app.entity.request.AddressListRequest
import com.fenvolia.train.app.entity.request.DeliveryPriceRequest
import com.fenvolia.train.app.entity.request.TicketPayRequest
import com.fenvolia.train.app.entity.response.DeliveryResponse
import com.fenvolia.train.app.entity.response.LostDetailResponse
import com.fenvolia.train.app.entity.response.Property
import com.fenvolia.train.app.entity.response.RouteVo
import app.text.removeDashes
import com.fenvolia.train.app.utils.DateUtils
import com.fenvolia.train.app.utils.FoundTitleUtil
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.listeners.DialogWheelClickListener
import com.fenvolia.train.app.widget.expandableLayout.ExpandableRelativeLayout
import com.fenvolia.train.di.component.DaggerPostLostArticleComponent
import com.fenvolia.train.di.module.PostLostArticleModule
import com.fenvolia.train.core.contract.PostLostArticleView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.mvp.presenter.PostLostArticlePresenter
import com.fenvolia.train.mvp.ui.adapter.luggage.LogisticsRoutingAdapter
import com.fenvolia.train.mvp.ui.adapter.luggage.LostArticleInfoAdapter
import com.fenvolia.train.mvp.ui.fragment.home.pay.PayDetailsFragment
import com.fenvolia.train.mvp.ui.fragment.mine.myaddress.AddressManageFragment
import com.fenvolia.train.mvp.ui.fragment.mine.myaddress.AddressUpdateFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_post_lost_article.*
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Implements PostLostArticleView, so the presenter drives this page by calling back the show and
 * navigate methods below.
 */
class PostLostArticleFragment: BaseFragment<PostLostArticlePresenter>(), PostLostArticleView {
    companion object Factory {
        /**
         * The id is stored under "LOST_ID", which initData reads back. Creating the fragment
         * without this factory leaves arguments null, and the !! in initData then throws.
         */
        fun newInstance(lostId: Long):PostLostArticleFragment{
            val fragment = PostLostArticleFragment()
            val bundle = Bundle()
            bundle.putLong("LOST_ID", lostId)
            fragment.arguments = bundle
            return fragment
        }
    }
    private var mLostId: Long = 0L
    private var memberId: Long = 0L
    /**
     * The fields from here to addressId hold the currently shown shipping address. They are copied
     * into each DeliveryPriceRequest and are all blanked when the address page returns an address
     * with id 0.
     */
    private var address = ""
    private var area = ""
    private var contact = ""
    private var telephone = ""
    /**
     * Set only in the courier wheel's sureClick, from deliveryMap. It stays empty until a courier
     * is picked.
     */
    private var courierCode = ""
    /**
     * Holds 0 after the address is cleared. It is also sent to AddressManageFragment so that page
     * knows which address is current.
     */
    private var addressId  = 0L
    /**
     * This is only the adapter's starting list. showLostDetail passes a newly built list to
     * setList instead of filling this one.
     */
    private  val propertyList = arrayListOf<Property>()
    /**
     * Parsed from the server's detail status. It picks both the layout branch in showLostDetail
     * and the submit action. Until the first detail arrives it is 0, which matches no submit
     * branch, so submit then does nothing outside the price-query case.
     */
    private var detailStatus: Int = 0

    /**
     * Builds the Dagger component with a module that receives this view, then injects the
     * presenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPostLostArticleComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .postLostArticleModule(PostLostArticleModule(this))
                .build()
                .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_post_lost_article, container, false)

    /**
     * Must run before any showLostDetail call, because initLostArticleList creates the lateinit
     * adapter that showLostDetail fills. The member id is stored as a string with default "0", and
     * toLong throws if the stored value is not numeric.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mLostId = arguments?.getLong("LOST_ID", 0L)!!
        memberId = AppHelper.getInstance().getSpUtils().getString("member_id", "0")!!.toLong()
        initLostArticleList()
        initClickListeners()
    }

    /**
     * Refetches on every visibility callback, including the return from the edit, address or
     * payment pages, so the layout is always rebuilt from the latest status.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mPresenter?.fetchLostDetail(mContext, memberId, mLostId)
    }

    /**
     * Each click on the "more" row flips this flag. When it is true, the click expands the layout
     * and resets it to false. Otherwise the click calls moveChild(0) and sets it to true.
     */
    private var expanded: Boolean = false
    /**
     * Lets the global-layout listener collapse the routes only once. Nothing shown resets it to 0,
     * so listeners added by later initRoutingView calls do nothing.
     */
    private var layoutState: Int = 0
    private lateinit var lostArticleInfoAdapter: LostArticleInfoAdapter
    /**
     * The courier row asks the presenter for companies, and the answer comes back through
     * showDeliveryCompanies. Each Rx click subscription is handed to addDisposable.
     */
    private fun initClickListeners() {
        cl_logistics_address_courier_company?.setOnClickListener {
            mPresenter?.fetchDeliveryList()
        }
        addDisposable(btn_back.clicks().subscribe {
            pop()
        })
        // The label decides the action. Only showNetSlowError sets it to the query-price text;
        // showPrice and the status branches set other labels.
        addDisposable(btn_post_lost_article_submit.clicks().subscribe {
            if (getString(R.string.found_query_post_price) == btn_post_lost_article_submit.text.toString()) {
                // A price is requested only when a real courier is shown, meaning the text is
                // neither empty nor the placeholder, and the add-address row is hidden, meaning an
                // address is displayed.
                if (tv_logistics_address_company?.text!!.isNotEmpty() && getString(R.string.found_choose_accompanying) != tv_logistics_address_company?.text!!.toString() && cl_logistics_address_add_new?.visibility == View.GONE) {
                    mPresenter?.fetchDeliveryPrice(DeliveryPriceRequest(address, addressId, area, courierCode, mLostId, memberId, contact, telephone))
                }
            } else {
                // Statuses 100, 102 and 107 replace this page with the edit form. 101 checks that
                // an address and a courier are present before creating the order. Any other status
                // does nothing.
                when (detailStatus) {
                    100, 102 -> {
                        startWithPop(CreateLostInfoFragment.newInstance(false, true, mLostId))
                    }
                    101 -> {
                        // An empty name, or the name placeholder text, means no address is loaded
                        // yet.
                        if (!tv_logistics_address_name?.text.isNullOrEmpty() && getString(R.string.name) != tv_logistics_address_name.text.toString()) {
                            if (tv_logistics_address_company?.text!!.isNotEmpty() && getString(R.string.found_choose_accompanying) != tv_logistics_address_company?.text!!.toString()) {
                                mPresenter?.createExpressOrder(mLostId)
                            } else {
                                showMessage(getString(R.string.found_choose_accompanying))
                            }
                        } else {
                            showMessage(getString(R.string.found_add_address_info))
                        }
                    }
                    107 -> {
                        startWithPop(CreateLostInfoFragment.newInstance(false, true, mLostId))
                    }
                }
            }
        })
        // Both address pages are started with request code 100. onFragmentResult checks only that
        // their resultCode is 100.
        addDisposable(cl_logistics_address_add_new.clicks().subscribe {
            startForResult(AddressUpdateFragment.newWithType(1L), 100)
        })
        addDisposable(cl_logistics_address_user_info.clicks().subscribe {
            startForResult(AddressManageFragment.newInstance(0, addressId), 100)
        })
        // The lambda reads dialogTitle and dialogMessage when the title action fires, not when it
        // is assigned. The values set later by showLostDetail's status branch are therefore the
        // ones shown.
        FoundTitleUtil.callback = {
            CustomDialog.showDeleteCenterDialog(_mActivity, dialogTitle, dialogMessage) {
                mPresenter?.deleteLostArticle(mContext, memberId, mLostId)
            }
        }
    }

    /**
     * Replaced only in status 102. Nothing shown sets it back afterwards.
     */
    private var dialogTitle = "您确定要删除失物信息么？"
    private var dialogMessage = ""

    /**
     * Hides the info header and binds the adapter. showLostDetail later pushes rows into it with
     * setList.
     */
    private fun initLostArticleList() {
        tv_lost_article_info?.visibility = View.GONE
        lostArticleInfoAdapter = LostArticleInfoAdapter(propertyList)
        rv_lost_article_content?.adapter = lostArticleInfoAdapter
    }

    /**
     * Holds at most the first two routes. routeVosOther holds the rest, which the expandable area
     * can hide.
     */
    private var routeVos: ArrayList<RouteVo> = arrayListOf()
    private var routeVosOther: ArrayList<RouteVo> = arrayListOf()
    private lateinit var routingAdapter: LogisticsRoutingAdapter
    private lateinit var routingOtherAdapter: LogisticsRoutingAdapter

    /**
     * Inflates a fresh expand layout on each call, and removeAllViews keeps repeated calls from
     * stacking copies. New adapters are built because showLostDetail swaps in new list objects, so
     * adapters from an earlier call would still point at the old lists.
     */
    @SuppressLint("InflateParams")
    private fun initRoutingView() {
        val routingView =
            layoutInflater.inflate(R.layout.expand_layout, null)
        ll_lost_sign_routing_info_content?.removeAllViews()
        ll_lost_sign_routing_info_content?.addView(routingView)
        val expandableLayout =
            routingView.findViewById<ExpandableRelativeLayout>(R.id.expandable_lost_sign)
        val routingRv = routingView.findViewById<RecyclerView>(R.id.rv_lost_sign_routing)
        val routingOtherRv = routingView.findViewById<RecyclerView>(R.id.rv_lost_sign_routing_other)
        ArmsUtils.configRecyclerView(routingRv, LinearLayoutManager(mContext))
        routingAdapter = LogisticsRoutingAdapter(routeVos, true)
        routingOtherAdapter = LogisticsRoutingAdapter(routeVosOther, false)
        routingRv.adapter = routingAdapter
        routingOtherRv?.adapter = routingOtherAdapter
        ll_lost_sign_more?.setOnClickListener {
            expandableLayout?.setDuration(300)
            if (expanded){
                expandableLayout?.expand()
                tv_lost_sign_more?.text = getString(R.string.found_click_hide)
                iv_lost_sign_more?.setImageResource(R.drawable.icon_show_hide)
                expanded = false
            }else{
                expandableLayout?.moveChild(0)
                tv_lost_sign_more?.text = getString(R.string.found_click_show_more)
                iv_lost_sign_more?.setImageResource(R.drawable.icon_show_more)
                expanded = true
            }
        }
        // The split puts at most two routes in routeVos. So with 2 routes the sum is 2 and the
        // toggle hides, while with 3 routes one route sits in routeVosOther and the toggle shows.
        if ((routeVos.size + routeVosOther.size) < 3) {
            ll_lost_sign_more?.visibility = View.GONE
        } else {
            if (expandableLayout != null) {
                // A global-layout listener runs on every layout pass. layoutState stops the
                // collapse from repeating each time.
                expandableLayout.viewTreeObserver?.addOnGlobalLayoutListener {
                    // Collapse the extra routes only on the first layout pass
                    if (layoutState == 0) {
                        // A 10 ms duration makes the first collapse look almost instant, whereas
                        // user clicks use 300 ms.
                        expandableLayout.setDuration(10)
                        if (expandableLayout.childCount > 0) {
                            expandableLayout.moveChild(0)
                        }
                        layoutState = 1
                    }
                }
            }
            ll_lost_sign_more?.visibility = View.VISIBLE
        }
    }

    /**
     * The order of work is: store the status, fill the journey card, build the info rows, lay out
     * the sections for the status, then apply the express info. The express step comes last so it
     * can hide sections that the status branch showed.
     */
    override fun showLostDetail(lostDetailResponse: LostDetailResponse) {
        // toInt throws if the status text is not numeric.
        detailStatus = lostDetailResponse.lostInfo.detailStatus.toInt()

        // 1 shows the train-trip card. 2 shows the station card, where trainCode is displayed as
        // the station. Any other value leaves both cards as they were.
        when(lostDetailResponse.onTrain.toInt()){
            1 ->{
                scl_match_article_station_parent?.visibility = View.GONE
                scl_match_article_trip_parent?.visibility = View.VISIBLE
                tv_match_article_trip_date?.text =
                    DateUtils.formatDate(lostDetailResponse.lostTime) + getString(R.string.found_lost)
                tv_match_article_trip_start_station?.text = lostDetailResponse.trainInfo.startStation
                tv_match_article_trip_start_time?.text = lostDetailResponse.trainInfo.startTime
                tv_match_article_trip_number?.text = lostDetailResponse.trainCode
                tv_match_article_trip_all_time?.text = lostDetailResponse.trainInfo.duration
                tv_match_article_trip_end_station?.text = lostDetailResponse.trainInfo.arriveStation
                tv_match_article_trip_end_time?.text = lostDetailResponse.trainInfo.arriveTime
            }
            2 ->{
                scl_match_article_station_parent?.visibility = View.VISIBLE
                scl_match_article_trip_parent?.visibility = View.GONE
                tv_match_article_date?.text =
                    DateUtils.formatDate(lostDetailResponse.lostTime) + getString(R.string.found_lost)
                tv_match_article_station?.text = lostDetailResponse.trainCode
            }
        }
        // The remark is appended to the response's own property list, so it comes after the
        // server's properties in the rows built below.
        if (!TextUtils.isEmpty(lostDetailResponse.lostInfo.remark)) {
            lostDetailResponse.lostInfo.propertyList.add(
                Property(
                    "",
                    getString(R.string.found_remake),
                    "1", lostDetailResponse.lostInfo.remark
                )
            )
        }
        // Name, place and type always come first, followed by the server properties. The third
        // Property argument is passed as given.
        val properties = arrayListOf<Property>()
        properties.add(Property("", getString(R.string.found_lost_name), "1", lostDetailResponse.lostInfo.lostName))
        properties.add(Property("", getString(R.string.found_maybe_lost_place), "3", lostDetailResponse.lostInfo.specLoc))
        properties.add(Property("", getString(R.string.found_lost_type), "1", lostDetailResponse.lostInfo.catName))
        properties.addAll(lostDetailResponse.lostInfo.propertyList)
        lostArticleInfoAdapter.setList(properties)

        // Each branch sets the delete-dialog message, the title mode, the submit button and which
        // sections are visible. A status not listed here leaves the previous layout unchanged.
        when (detailStatus) {
            100 -> {
                dialogMessage = getString(R.string.found_delete_not_resume)
                FoundTitleUtil(mContext, lost_article_parent, 1).setTitle()
                btn_post_lost_article_submit?.visibility = View.VISIBLE
                btn_post_lost_article_submit?.text = getString(R.string.found_edit)
                ll_logistics_address?.visibility = View.GONE
                ll_delivery_info?.visibility = View.GONE
                cl_finding_unFind?.visibility = View.VISIBLE
                tv_finding_un_bg?.text = getString(R.string.found_finding_un_bg_top)
                tv_finding_un_bg_bottom?.text = getString(R.string.found_finding_un_bg_bottom)
                ll_lost_sign_routing_info?.visibility = View.GONE
            }
            101 -> {
                dialogMessage = getString(R.string.found_lost_find_no_delete)
                ll_logistics_address?.visibility = View.VISIBLE
                ll_delivery_info?.visibility = View.GONE
                cl_finding_unFind?.visibility = View.VISIBLE
                tv_finding_un_bg?.text = getString(R.string.found_perfect_address_pay_post)
                tv_finding_un_bg_bottom?.text = getString(R.string.found_use)
                ll_lost_sign_routing_info?.visibility = View.GONE
                FoundTitleUtil(mContext, lost_article_parent, 2).setTitle()
                btn_post_lost_article_submit?.visibility = View.VISIBLE
                btn_post_lost_article_submit?.text = getString(R.string.found_post_lost_cost)
                // Only this status loads addresses. The result arrives in showAddressList, or in
                // showAddAddressView when there are none.
                mPresenter?.fetchAddressList(mContext, AddressListRequest(memberId))
            }
            102 -> {
                dialogTitle = getString(R.string.found_lost_no_find_dialog_title)
                dialogMessage = getString(R.string.found_lost_no_find_dialog_msg)
                FoundTitleUtil(mContext, lost_article_parent, 1).setTitle()
                btn_post_lost_article_submit?.visibility = View.VISIBLE
                btn_post_lost_article_submit?.text = getString(R.string.found_edit)
                ll_logistics_address?.visibility = View.GONE
                ll_delivery_info?.visibility = View.GONE
                cl_finding_unFind?.visibility = View.VISIBLE
                tv_finding_un_bg?.text = getString(R.string.found_lost_unfind_info_top)
                tv_finding_un_bg_bottom?.text = getString(R.string.found_lost_unfind_info_bottom)
                ll_lost_sign_routing_info?.visibility = View.GONE
            }
            103 -> {
                dialogMessage = getString(R.string.found_lost_payed_posting)
                FoundTitleUtil(mContext, lost_article_parent, 2).setTitle()
                // INVISIBLE hides the button but keeps its space in the layout.
                btn_post_lost_article_submit?.visibility = View.INVISIBLE
                ll_logistics_address?.visibility = View.GONE
                ll_delivery_info?.visibility = View.VISIBLE
                cl_finding_unFind?.visibility = View.GONE
                ll_lost_sign_routing_info?.visibility = View.GONE
            }
            104 -> {
                dialogMessage = getString(R.string.found_lost_start_post)
                FoundTitleUtil(mContext, lost_article_parent, 2).setTitle()
                btn_post_lost_article_submit?.visibility = View.INVISIBLE
                ll_logistics_address?.visibility = View.GONE
                ll_delivery_info?.visibility = View.VISIBLE
                cl_finding_unFind?.visibility = View.GONE
                ll_lost_sign_routing_info?.visibility = View.VISIBLE
            }
            105 -> {
                dialogMessage = ""
                FoundTitleUtil(mContext, lost_article_parent, 3).setTitle()
                btn_post_lost_article_submit?.visibility = View.INVISIBLE
                ll_logistics_address?.visibility = View.GONE
                ll_delivery_info?.visibility = View.VISIBLE
                cl_finding_unFind?.visibility = View.GONE
                ll_lost_sign_routing_info?.visibility = View.VISIBLE
            }
            106 -> {
                dialogMessage = ""
                FoundTitleUtil(mContext, lost_article_parent, 4).setTitle()
                btn_post_lost_article_submit?.visibility = View.INVISIBLE
                ll_logistics_address?.visibility = View.GONE
                ll_delivery_info?.visibility = View.GONE
                cl_finding_unFind?.visibility = View.VISIBLE
                tv_finding_un_bg?.text = getString(R.string.found_lost_fail)
                tv_finding_un_bg_bottom?.visibility = View.GONE
                ll_lost_sign_routing_info?.visibility = View.GONE
            }
            107 -> {
                dialogMessage = getString(R.string.found_delete_not_resume)
                FoundTitleUtil(mContext, lost_article_parent, 1).setTitle()
                btn_post_lost_article_submit?.visibility = View.VISIBLE
                btn_post_lost_article_submit?.text = getString(R.string.found_edit)
                ll_logistics_address?.visibility = View.GONE
                ll_delivery_info?.visibility = View.GONE
                cl_finding_unFind?.visibility = View.VISIBLE
                val rejectMessage = lostDetailResponse.lostInfo.rejectMessage
                // A 12-character rejection message puts its first 8 characters after the prefix on
                // the top line and the other 4 on the bottom line. A message of 8 characters or
                // fewer stays on the top line, and the bottom line is hidden.
                if (rejectMessage.length <= 8) {
                    tv_finding_un_bg?.text =
                        getString(R.string.found_apply_resume) + rejectMessage
                    tv_finding_un_bg_bottom?.visibility = View.GONE
                } else {
                    tv_finding_un_bg?.text =
                        getString(R.string.found_apply_resume) + rejectMessage.substring(0, 8)
                    tv_finding_un_bg_bottom?.visibility = View.VISIBLE
                    tv_finding_un_bg_bottom?.text = rejectMessage.substring(
                        8, lostDetailResponse.lostInfo.rejectMessage.length
                    )
                }
                ll_lost_sign_routing_info?.visibility = View.GONE
            }
        }
        // Runs after the status branch and can override it. For example, an empty route list hides
        // the routing section even for statuses 104 and 105.
        if (lostDetailResponse.expressInfo != null) {
            tv_delivery_info_number?.text = lostDetailResponse.expressInfo.deliverySn
            tv_delivery_info_company?.text = lostDetailResponse.expressInfo.expressCompany
            tv_delivery_info_address?.text = lostDetailResponse.expressInfo.receiveAddress
            if (lostDetailResponse.expressInfo.routeVos.isNullOrEmpty() || (lostDetailResponse.expressInfo.routeVos.size == 0)) {
                ll_lost_sign_routing_info?.visibility = View.GONE
            } else {
                routeVos = arrayListOf()
                routeVosOther = arrayListOf()
                // With 5 routes, indices 0 and 1 go to routeVos and 2 to 4 go to routeVosOther.
                // With 2 or fewer, routeVos is the response's own list. In both cases the first
                // kept route receives the express status.
                if (lostDetailResponse.expressInfo.routeVos.size <= 2) {
                    routeVos = lostDetailResponse.expressInfo.routeVos
                    routeVos[0].expressStatus = lostDetailResponse.expressInfo.expressStatus.toInt()
                } else {
                    for (i in lostDetailResponse.expressInfo.routeVos.indices) {
                        if (i < 2) {
                            routeVos.add(lostDetailResponse.expressInfo.routeVos[i])
                        } else {
                            routeVosOther.add(lostDetailResponse.expressInfo.routeVos[i])
                        }
                    }
                    routeVos[0].expressStatus = lostDetailResponse.expressInfo.expressStatus.toInt()
                }
                // Must follow the list reassignment, because initRoutingView builds its adapters
                // over the current routeVos and routeVosOther.
                initRoutingView()
            }
        } else {
            // Without express info, the delivery and routing sections are hidden even where the
            // status branch showed them, as in 103.
            ll_delivery_info?.visibility = View.GONE
            ll_lost_sign_routing_info?.visibility = View.GONE
        }
    }

    /**
     * Stays 0 until showPrice runs, and navigateToPay sends whatever value is stored.
     */
    private var price: BigDecimal = BigDecimal(0)
    /**
     * Pushes the payment page on top without popping this one. Coming back triggers
     * onSupportVisible, which refetches the status.
     */
    override fun navigateToPay(orderId: Long) {
        start(
            PayDetailsFragment.newInstance(
                PayBean(
                    3,
                    orderId.toString(),
                    0L,
                    price,
                    TicketPayRequest(),
                    1,
                    mLostId
                )
            )
        )
    }

    override fun showPrice(price: BigDecimal) {
        // This stored price is what navigateToPay passes to the payment page. It is rebuilt from
        // the server value as it is. The label below rounds half up to 2 places, so 12.345 shows as
        // 支付12.35元.
        this.price = price
        // This label no longer equals the query-price text, so the next submit takes the status
        // branch instead of requesting a price again.
        val finalPrice = "支付" + price.setScale(2, RoundingMode.HALF_UP) + "元"
        btn_post_lost_article_submit?.text = finalPrice
    }

    /**
     * With the add row visible, the price checks in the submit handler and in onFragmentResult
     * stay false.
     */
    override fun showAddAddressView() {
        cl_logistics_address_add_new?.visibility = View.VISIBLE
        cl_logistics_address_user_info?.visibility = View.GONE
    }

    /**
     * If several addresses carry defaultFlag, the last one wins. With no default the first address
     * is used, and an empty list shows the add row. The chosen address is copied into the shared
     * fields and then displayed.
     */
    override fun showAddressList(list: ArrayList<AddressListResponse>) {
        var defaultItem: AddressListResponse? = null
        for (item in list) {
            if (item.defaultFlag) {
                defaultItem = item
            }
        }
        if (defaultItem != null) {
            this.address = defaultItem.address
            addressId = defaultItem.id
            area = defaultItem.area
            contact = defaultItem.contact
            telephone = defaultItem.telephone
            cl_logistics_address_add_new?.visibility = View.GONE
            cl_logistics_address_user_info?.visibility = View.VISIBLE
            tv_logistics_address_name?.text = defaultItem.contact
            tv_logistics_address_phone?.text = defaultItem.telephone
            tv_logistics_address_details?.text =
                defaultItem.area.removeDashes() + defaultItem.address
        } else if (list.size > 0) {
            val item = list[0]
            this.address = item.address
            addressId = item.id
            area = item.area
            contact = item.contact
            telephone = item.telephone
            cl_logistics_address_add_new?.visibility = View.GONE
            cl_logistics_address_user_info?.visibility = View.VISIBLE
            tv_logistics_address_name?.text = item.contact
            tv_logistics_address_phone?.text = item.telephone
            tv_logistics_address_details?.text =
                item.area.removeDashes() + item.address
        } else {
            cl_logistics_address_add_new?.visibility = View.VISIBLE
            cl_logistics_address_user_info?.visibility = View.GONE
        }
    }

    /**
     * Names are cleared on each call but the map is not, so old entries stay in it. If a name
     * appears twice, the wheel shows it twice and the map keeps the later code.
     */
    override fun showDeliveryCompanies(list: ArrayList<DeliveryResponse>) {
        deliveryNames.clear()
        for (i in list.indices) {
            deliveryNames.add(list[i].fedexName)
            deliveryMap[list[i].fedexName] = list[i].fedexCode
        }
        CustomDialog.showWheelDialog(
            mContext,
            deliveryNames,
            object : DialogWheelClickListener {
                override fun sureClick(item: String) {
                    tv_logistics_address_company?.text = item
                    tv_logistics_address_company?.setTextColor(Color.parseColor("#171717"))
                    // Stored so that later price requests from submit or from an address change
                    // reuse this courier.
                    courierCode = deliveryMap[item]!!
                    // The price is requested right away only when an address is shown. This check
                    // compares against a literal rather than the string resource used in the
                    // submit handler.
                    if (!tv_logistics_address_name?.text.isNullOrEmpty() && "姓名" != tv_logistics_address_name.text.toString()) {
                        mPresenter?.fetchDeliveryPrice(DeliveryPriceRequest(address, addressId, area, deliveryMap[item]!!, mLostId, memberId, contact, telephone))
                    }
                }
            }
        )
    }

    /**
     * Puts the query-price label back, so the next submit requests the price again.
     */
    override fun showNetSlowError() {
        showMessage(getString(R.string.found_net_slow))
        btn_post_lost_article_submit?.text = getString(R.string.found_query_post_price)
    }

    /**
     * Rebuilt by showDeliveryCompanies. sureClick looks up the picked name in deliveryMap to get
     * its code.
     */
    private var deliveryNames = arrayListOf<String>()
    private var deliveryMap = hashMapOf<String, String>()

    /**
     * Acts only on resultCode 100. A returned address with id 0 clears the shared fields and shows
     * the add row. Any other address is displayed and copied into the fields.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == 100) {
            val addressResponse = data?.getParcelable<AddressListResponse>("ADDRESS_SELECT")
            if ((addressResponse?.id == 0L)) {
                address = ""
                addressId = 0
                area = ""
                contact = ""
                telephone = ""
                cl_logistics_address_add_new?.visibility = View.VISIBLE
                cl_logistics_address_user_info?.visibility = View.GONE
            } else {
                cl_logistics_address_add_new?.visibility = View.GONE
                cl_logistics_address_user_info?.visibility = View.VISIBLE
                tv_logistics_address_name?.text = addressResponse?.contact
                tv_logistics_address_phone?.text = addressResponse?.telephone
                tv_logistics_address_details?.text = (addressResponse?.area).removeDashes() + addressResponse?.address
                this.address = addressResponse!!.address
                addressId = addressResponse.id
                area = addressResponse.area
                contact = addressResponse.contact
                telephone = addressResponse.telephone
                // If a courier is already chosen, the price is requested again for the new
                // address.
                if (tv_logistics_address_company?.text!!.isNotEmpty() && getString(R.string.found_choose_accompanying) != tv_logistics_address_company?.text!!.toString() && cl_logistics_address_add_new?.visibility == View.GONE) {
                    mPresenter?.fetchDeliveryPrice(DeliveryPriceRequest(address, addressId, area, courierCode, mLostId, memberId, contact, telephone))
                }
            }
        }
    }

    /**
     * Delegates to BaseFragment's implementation.
     */
    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
    }

    /**
     * Posts EventLostDel so that subscribers can react to the deletion, then closes this page.
     */
    override fun onLostDeleted() {
        EventBusManager.getInstance().post(EventLostDel())
        pop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
