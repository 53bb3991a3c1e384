/*
 * Shows one baggage item's details and its delivery route list, and lets the user confirm signing
 * for it through a dialog. initData reads the baggage id from the fragment arguments and the
 * member id from MMKV, asks the presenter to load the detail, and sets up the photo grid, the
 * dialog callback and the back button. showBaggageDetail fills the text views, picks the title
 * card state and dialog message from detailStatus, and splits the routes into the first two and
 * the rest. It then calls initRoutingList, which builds the route lists and the fold toggle. The
 * statusText set during rendering is read later when the dialog opens.
 */
package com.fenvolia.train.mvp.ui.fragment.home.luggage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.response.BaggageDetailResponse
import com.fenvolia.train.app.entity.response.RouteVo
import com.fenvolia.train.app.utils.LuggageCardUtil
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.expandableLayout.ExpandableRelativeLayout
import com.fenvolia.train.ui.contract.LogisticsSignContractView as LogisticsSignView
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.LogisticsSignComponent
import com.fenvolia.train.di.module.LogisticsSignModule
import com.fenvolia.train.mvp.presenter.LogisticsSignPresenter
import com.fenvolia.train.mvp.ui.adapter.luggage.LogisticsRoutingAdapter
import com.fenvolia.train.mvp.ui.adapter.luggage.LuggageImageAdapter
import com.fenvolia.train.mvp.ui.fragment.home.ImageSwitcherFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import java.util.ArrayList

class LogisticsSignFragment : BaseFragment<LogisticsSignPresenter>(), LogisticsSignView {

    /**
     * Flipped on each click of the more row. When true, the next click calls expand() and sets it
     * back to false. When false, the next click calls moveChild(0) and sets it to true.
     */
    private var expanded = false
    /**
     * Dialog message chosen from detailStatus in showBaggageDetail. It stays empty when the status
     * is 7 or any value other than 5 and 6.
     */
    private var statusText = ""

    /**
     * Stays 0 until the first global layout collapses the list, then becomes 1. The listener is
     * never removed and runs on every later layout, so this flag makes it act only once.
     */
    private var layoutState: Int = 0

    /**
     * Parsed with toLong when loading and when signing, so a non-numeric id throws
     * NumberFormatException.
     */
    private lateinit var baggageId: String

    private var photos = ArrayList<String>()
    /**
     * Holds at most the first two routes and is always shown; secondaryRoutes gets every route
     * after the second.
     */
    private var primaryRoutes = ArrayList<RouteVo>()
    private var secondaryRoutes = ArrayList<RouteVo>()

    private lateinit var luggageImageAdapter: LuggageImageAdapter
    private lateinit var routingAdapter: LogisticsRoutingAdapter
    private lateinit var routingOtherAdapter: LogisticsRoutingAdapter

    /**
     * Inflates expand_layout with no parent, appends it to the routing content container, and
     * binds both route adapters to the current list references. It must run after the lists are
     * filled. Each call appends another copy of the layout.
     */
    private fun initRoutingList() {
        val inflate =
            layoutInflater.inflate(R.layout.expand_layout, null).apply {
                this@LogisticsSignFragment.view?.findViewById<LinearLayout>(R.id.ll_logistics_sign_routing_info_content)
                    ?.addView(this)
            }
        val expandableRelativeLayout = inflate.findViewById<ExpandableRelativeLayout>(R.id.expandable_lost_sign)
        routingAdapter = LogisticsRoutingAdapter(primaryRoutes, true)
        routingOtherAdapter = LogisticsRoutingAdapter(secondaryRoutes, false)
        inflate.findViewById<RecyclerView>(R.id.rv_lost_sign_routing).apply {
            ArmsUtils.configRecyclerView(this, LinearLayoutManager(mContext))
            adapter = routingAdapter
        }
        inflate.findViewById<RecyclerView>(R.id.rv_lost_sign_routing_other).apply {
            if (this != null) {
                adapter = routingOtherAdapter
            }
        }
        view?.findViewById<LinearLayout>(R.id.ll_logistics_sign_more)?.apply {
            // The 300 ms duration is set again on every click, because the first-layout collapse
            // leaves the duration at 10 ms.
            setOnClickListener {
                expandableRelativeLayout?.apply {
                    setDuration(300)
                }

                if (expanded) {
                    expandableRelativeLayout?.apply {
                        expand()
                    }
                    view?.findViewById<TextView>(R.id.tv_logistics_sign_more)?.apply {
                        setText(getString(R.string.l_click_on_the_fold))
                    }
                    view?.findViewById<ImageView>(R.id.iv_logistics_sign_more)?.apply {
                        setImageResource(R.drawable.icon_show_hide)
                    }
                    expanded = false
                } else {
                    expandableRelativeLayout?.apply {
                        moveChild(0)
                    }
                    view?.findViewById<TextView>(R.id.tv_logistics_sign_more)?.apply {
                        setText(getString(R.string.l_logistics_details))
                    }
                    view?.findViewById<ImageView>(R.id.iv_logistics_sign_more)?.setImageResource(R.drawable.icon_show_more)
                    expanded = true
                }
            }
        }
        // Since secondaryRoutes only gets entries when there are more than two routes, the toggle
        // appears exactly in that case. For example, 2 routes gives 2 + 0 < 3, so it is hidden. 5
        // routes gives 2 + 3, so it is visible.
        if (primaryRoutes.size + secondaryRoutes.size < 3) {
            view?.findViewById<LinearLayout>(R.id.ll_logistics_sign_more)?.apply {
                visibility = View.GONE
            }
        } else {
            // Collapse the list quickly once, on the first layout pass
            expandableRelativeLayout?.viewTreeObserver
                ?.addOnGlobalLayoutListener {
                    if (layoutState == 0) {
                        expandableRelativeLayout.setDuration(10)
                        // Checking childCount keeps moveChild from running on a layout that has no
                        // children.
                        if (expandableRelativeLayout.childCount > 0) {
                            expandableRelativeLayout.moveChild(0)
                        }
                        layoutState = 1
                    }
                }
            view?.findViewById<LinearLayout>(R.id.ll_logistics_sign_more)?.apply {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Popping this fragment is the whole close action.
     */
    override fun closeView() {
        pop()
    }

    /**
     * Renders the loaded detail. It reads luggageImageAdapter, so it must not run before initData
     * has created that adapter.
     */
    override fun showBaggageDetail(baggageDetailResponse: BaggageDetailResponse) {
        view?.findViewById<TextView>(R.id.tv_lost_property_baggage_name)?.apply {
            text = baggageDetailResponse.baggageName
        }
        luggageImageAdapter.setList(baggageDetailResponse.photos)
        view?.findViewById<TextView>(R.id.tv_logistics_sign_lost_place)?.apply {
            // Only an onTrain of exactly "1" selects the train text. Null or any other value
            // selects the station text.
            text = getString(
                if ("1" == baggageDetailResponse.onTrain) R.string.l_train else R.string.l_station
            )
        }
        view?.findViewById<TextView>(R.id.tv_logistics_sign_specific_place)?.apply {
            text = baggageDetailResponse.specLoc

        }
        view?.findViewById<TextView>(R.id.tv_logistics_sign_car_trip)?.apply {
            text = baggageDetailResponse.trainCode
        }
        view?.findViewById<TextView>(R.id.tv_logistics_sign_lost_type)?.apply {
            text = baggageDetailResponse.catName
        }
        // Status 5 sets title state 2 and hides routing, with the arranging-mailing message.
        // Statuses 6 and 7 set title state 3 and show routing, and only 6 sets a message. Any
        // other value changes neither the title nor statusText.
        when(baggageDetailResponse.detailStatus.toInt()){
            5 -> {
                // The `!!` throws if the fragment view or the title parent is missing.
                LuggageCardUtil(mContext, view?.findViewById<LinearLayout>(R.id.luggage_title_parent)!!).showTitleState(2)

                view?.findViewById<LinearLayout>(R.id.ll_logistics_sign_routing_info)?.visibility = View.GONE
                statusText = getString(R.string.l_arranging_mailing)
            }
            6 -> {
                LuggageCardUtil(mContext, view?.findViewById<LinearLayout>(R.id.luggage_title_parent)!!).showTitleState(3)
                view?.findViewById<LinearLayout>(R.id.ll_logistics_sign_routing_info)?.visibility = View.VISIBLE
                statusText = getString(R.string.l_luggage_has_begun_mailed)
            }
            7 -> {
                LuggageCardUtil(mContext, view?.findViewById<LinearLayout>(R.id.luggage_title_parent)!!).showTitleState(3)
                view?.findViewById<LinearLayout>(R.id.ll_logistics_sign_routing_info)?.visibility = View.VISIBLE
                statusText = ""
            }
        }
        // Without express info, both the express info block and the routing section are hidden.
        baggageDetailResponse.expressInfo?.apply {
            view?.findViewById<TextView>(R.id.tv_logistics_sign_number)?.apply {
                text = deliverySn
            }
            view?.findViewById<TextView>(R.id.tv_logistics_sign_company)?.apply {
                text = expressCompany
            }
            view?.findViewById<TextView>(R.id.tv_logistics_sign_address)?.apply {
                text = receiveAddress
            }
            routeVos?.apply {
                if (size > 0) {
                    // With one or two routes, primaryRoutes becomes the response list itself
                    // rather than a copy. With more, the loop below appends into the existing
                    // field lists.
                    if (size <= 2) {
                        primaryRoutes = this
                        // Only the first route receives the overall expressStatus from
                        // expressInfo, converted to Int.
                        primaryRoutes[0].expressStatus = expressStatus.toInt()
                    } else {
                        // The first two routes are always shown, the rest go into the collapsible list
                        for (i in indices) {
                            if (i < 2) {
                                primaryRoutes.add(this[i])
                            } else {
                                secondaryRoutes.add(this[i])
                            }
                        }
                        primaryRoutes[0].expressStatus = expressStatus.toInt()
                    }
                    // Built only when at least one route exists. Empty or null route lists hide
                    // the routing section instead.
                    initRoutingList()
                } else {
                    view?.findViewById<LinearLayout>(R.id.ll_logistics_sign_routing_info)?.visibility = View.GONE
                }

            } ?: run {
                view?.findViewById<LinearLayout>(R.id.ll_logistics_sign_routing_info)?.visibility = View.GONE
            }
        } ?: run {
            view?.findViewById<ConstraintLayout>(R.id.cl_logistics_sign_info)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.ll_logistics_sign_routing_info)?.visibility = View.GONE
        }
    }

    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
    }

    override fun initData(savedInstanceState: Bundle?) {
        view?.findViewById<TextView>(R.id.tv_lost_property_title)?.apply {
            text = getString(R.string.l_lost_msg)
        }
        // Falls back to "0" when the key is absent, and the `!!` throws if the fragment has no
        // arguments.
        baggageId = arguments?.getString("baggageId", "0")!!
        mPresenter?.run {
            // The member id comes from the MMKV key "member_id", defaulting to "0". Both ids must
            // parse as Long.
            loadBaggageDetail(
                AppConfig.instance.mmkv
                    .decodeString("member_id", "0")!!
                    .toLong(),
                baggageId.toLong()
            )
        }
        // The adapter wraps the photos field, and the click handler passes that same list and the
        // tapped position to ImageSwitcherFragment.
        luggageImageAdapter = LuggageImageAdapter(photos)
        view?.findViewById<RecyclerView>(R.id.rv_lost_property_image)
            ?.layoutManager = GridLayoutManager(mContext, 3)
        view?.findViewById<RecyclerView>(R.id.rv_lost_property_image)
            ?.adapter = luggageImageAdapter

        luggageImageAdapter.setOnItemClickListener { adapter, view, position ->
            start(ImageSwitcherFragment.newInstance(photos, position, true))
        }
        // deleteCallback is set on the LuggageCardUtil class rather than an instance, so the most
        // recent assignment replaces any earlier one. Confirming the dialog calls signBaggage with
        // the same two ids as the load call.
        LuggageCardUtil.deleteCallback = {
            CustomDialog.showDeleteCenterDialog(
                mContext, getString(R.string.l_confirm_del), statusText
            ){
                mPresenter?.signBaggage(
                    mContext,
                    AppConfig
                        .instance
                        .mmkv.decodeString("member_id", "0")!!
                        .toLong(),
                    baggageId.toLong()
                )
            }

        }
        // The subscription goes through addDisposable, and the `!!` throws if the back button is
        // not in the view.
        addDisposable(view?.findViewById<Button>(R.id.btn_back)!!.clicks().subscribe {
            pop()
        })
    }

    /**
     * Passing false lets the fragment machinery attach the inflated root to the container.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(R.layout.fragment_logistics_sign, container, false)
    }

    /**
     * Builds the component from the app component plus a module bound to this fragment, then
     * injects this fragment's dependencies.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        LogisticsSignComponent
            .builder()
            .apply {
                appComponent(appComponent)
                logisticsSignModule(LogisticsSignModule(this@LogisticsSignFragment))
            }
            .build()
            .inject(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Stores the id under "baggageId", the key initData reads back.
         */
        fun newInstance(
            baggageId: String
        ): LogisticsSignFragment {
            return LogisticsSignFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString("baggageId", baggageId)
                    }
                }
        }
    }
}
