/*
 * Shows the shipment tracking for one order: the company name, the tracking number and a list of
 * route steps. newInstance puts the order id into the arguments. initData reads it back, then
 * setupViews binds LoadSir to the scroll view, attaches the adapter and asks the presenter for the
 * logistics. The presenter answers through showFedexDetail or onFail, and onReload2 repeats the
 * same request. orderId has to be assigned before setupViews runs, because setupViews starts the
 * request.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.callback.ErrorCallback
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.response.FedexDetailResponse
import com.fenvolia.train.app.entity.response.RouteVo
import com.fenvolia.train.app.utils.ChatLauncher
import com.fenvolia.train.app.utils.ClipboardHelper
import com.fenvolia.train.app.utils.setEndDrawableImage
import com.fenvolia.train.mvp.contract.CommodityLogisticsContract.CommodityLogisticsView
import com.fenvolia.train.di.component.DaggerCommodityLogisticsComponent
import com.fenvolia.train.di.module.CommodityLogisticsModule
import com.fenvolia.train.mvp.presenter.CommodityLogisticsPresenter
import com.fenvolia.train.mvp.ui.adapter.commodity.CommodityLogisticsRoutingAdapter
import com.fenvolia.traintravel.R as AppR
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils

class CommodityLogisticsFragment : BaseFragment<CommodityLogisticsPresenter>(), CommodityLogisticsView {

    /**
     * Backing list shared with routingAdapter; showFedexDetail appends one RouteVo per tracking
     * step here, then passes the list to the adapter.
     */
    private val routeList: ArrayList<RouteVo> = arrayListOf()

    /**
     * Holds "-1" until initData replaces it with the argument; both requests parse it with toLong,
     * so it must be a decimal number string.
     */
    private var orderId: String = "-1"


    companion object {
        /**
         * The order id goes into the arguments bundle under argumentKey, so the fragment can be
         * recreated from it.
         */
        fun newInstance(orderId: String) = CommodityLogisticsFragment().apply {
            arguments = Bundle().also { bundle ->
                bundle.putString(argumentKey, orderId)
            }
        }

        val argumentKey: String
            get() = "orderId"
    }

    private lateinit var routingAdapter: CommodityLogisticsRoutingAdapter


    /**
     * Retry from a LoadSir state page: asks for the same order again.
     */
    override fun onReload2(view: View) {
        super.onReload2(view)
        mPresenter?.getLogistics(orderId.toLong())
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(AppR.layout.fragment_commodity_logistics, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        // The !! requires that the arguments came from newInstance; any other construction throws
        // here.
        orderId = arguments?.getString(argumentKey)!!
        setupViews()

        bindClickListeners()
    }



    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCommodityLogisticsComponent
            .builder()
            .appComponent(appComponent)
            .commodityLogisticsModule(CommodityLogisticsModule(this))
            .build()
            .inject(this)
    }


    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun setData(data: Any?) {

    }

    override fun showLoading(show: Boolean) {
        showInitialLoading()
    }

    override fun onFail(message: String) {
        // Replaces the tracking area that was bound in setupViews with the error page; the message
        // text is not shown.
        loadService?.showCallback(ErrorCallback::class.java)
    }

    override fun killMyself() {

    }

    private fun bindClickListeners() {
        // Each click subscription is passed to addDisposable rather than kept in a field.
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe {
            pop()
        })
        addDisposable(requireView().findViewById<Button>(R.id.btn_right).clicks().subscribe {
            // Chat opens only for a logged-in user; otherwise a login-timeout EventMessage is
            // posted on the EventBus for some other component to handle.
            if (isLogin()) {
                ChatLauncher.startChat(mContext.applicationContext)
            } else {
                EventBusManager.getInstance().post(
                    EventMessage("EVENT_LOGIN_TIME_OUT")
                )
            }
        })
        addDisposable(requireView().findViewById<TextView>(R.id.tv_commodity_logistics_copy).clicks().subscribe {
            // Copies whatever the number view shows at the time of the tap, which is the value
            // that showFedexDetail set.
            ClipboardHelper.create(mContext)?.copy(
                requireView().findViewById<TextView>(
                    R.id.tv_commodity_logistics_number
                )?.text.toString()
            )
            showMessage(getString(AppR.string.copy_success))
        })
    }

    private fun setupViews() {
        requireView().findViewById<TextView>(R.id.titleBar)?.text = getString(AppR.string.order_detail)
        requireView().findViewById<Button>(R.id.btn_right)?.setEndDrawableImage(AppR.drawable.icon_home_customer)
        // LoadSir wraps only the scroll view, so the loading, error and empty states replace the
        // tracking area and leave the title bar in place.
        bindLoadSir(requireView().findViewById<NestedScrollView>(R.id.nsv_lost_routing))
        routingAdapter = CommodityLogisticsRoutingAdapter(routeList)
        requireView().findViewById<RecyclerView>(R.id.rv_commodity_logistics_routing).adapter = routingAdapter
        mPresenter?.getLogistics(orderId.toLong())
    }

    override fun showFedexDetail(fedexDetailResponse: FedexDetailResponse) {
        // Switches back to the real content before filling it, so the views below are visible.
        loadService?.showSuccess()
        requireView().findViewById<TextView>(R.id.tv_commodity_logistics_name).text =
            fedexDetailResponse.fedexName
        requireView().findViewById<TextView>(R.id.tv_commodity_logistics_number).text =
            fedexDetailResponse.fedexNum
        // Example: three detail entries give three rows in response order, each with expressStatus
        // -1, and then the first row is overwritten with the response status. With no entries the
        // empty page is shown, even though the name and number were already set.
        if (fedexDetailResponse.detail.size > 0) {
            for (detail in fedexDetailResponse.detail) {
                routeList.add(RouteVo(detail.acceptTime, detail.describe, -1))
            }
            // the newest route entry carries the overall delivery status
            routeList[0].expressStatus = fedexDetailResponse.status

            routingAdapter.setList(routeList)

        } else {
            loadService?.showCallback(EmptyCallback::class.java)
        }
    }
}
