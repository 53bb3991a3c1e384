/*
 * Shows the carrier name, tracking number and route history for one order. initUi requests the
 * detail for orderId. The observed result moves the screen to its success state and fills the
 * route list. A failure of that request shows the error state, and retry sends the same request
 * again. Only the newest route entry carries the shipment status.
 */
package com.fenvolia.train.good.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.CopyLinkTextUtil
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.udesk.service.IUDesk
import com.fenvolia.train.good.R
import com.fenvolia.train.good.adapter.CommodityLogisticsRoutingAdapter
import com.fenvolia.train.good.app.bean.FedexDetailResponse
import com.fenvolia.train.good.app.bean.RouteVo
import com.fenvolia.train.good.databinding.GoodActivityLogisticsBinding
import com.fenvolia.train.good.viewmodel.GoodLogisticsViewModel
import kotlin.jvm.JvmField
import me.hgj.jetpackmvvm.network.LoadStatusEntity

/**
 * 描述	      ：商品物流信息
 */
@Route(path = "/good/GoodLogisticsActivity")
class GoodLogisticsActivity : BaseActivityNew<GoodLogisticsViewModel, GoodActivityLogisticsBinding>() {

    @Autowired(name = "order_Id")
    @JvmField
    var orderId = 0L

    @Autowired(name = "/udsk//service/UDeskImpl")
    @JvmField
    var uDesk: IUDesk? = null


    /**
     * The adapter is built over this same list instance, and showLogistics appends to it before
     * calling setList.
     */
    private val routeList = arrayListOf<RouteVo>()
    private lateinit var routingAdapter: CommodityLogisticsRoutingAdapter

    override fun layoutId(): Int = R.layout.good_activity_logistics

    private fun initUi() {
        val toolbar: Toolbar = findViewById(R.id.public_toolbar)
        initBlack(
            toolbar,
            ToolbarBlack(
                title = getString(R.string.order_detail),
                rightResId = R.drawable.good_icon_home_customer,
                rightOnClickListener = {
                    uDesk?.initUDsk()
                })
        )
        routingAdapter = CommodityLogisticsRoutingAdapter(routeList)
        mDatabind.routingList.adapter = routingAdapter
        // Sent after routingAdapter is assigned, because the result handler writes into it and
        // reading a lateinit property before assignment throws.
        mViewModel.loadFedexDetail(orderId)

        initClick()
    }


    private fun showLogistics(response: FedexDetailResponse) {
        mDatabind.nameText.text(response.fedexName)
        mDatabind.numberText.text(response.fedexNum)
        if (response.detail.isNotEmpty()) {
            for (detail in response.detail) {
                // A null time or description becomes an empty string, and each entry starts with
                // status -1.
                routeList.add(
                    RouteVo(
                        detail.acceptTime ?: "",
                        detail.describe ?: "",
                        -1
                    )
                )
            }
            // Index 0 exists because detail is non-empty. For example, three details give three
            // entries, and only routeList[0] gets response.status while the other two keep -1.
            routeList[0].expressStatus = response.status
            routingAdapter.setList(routeList)

        } else {
            showEmptyUi()
        }
    }

    override fun getLoadingView(): View? = mDatabind.scrollView

    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.loadFedexDetail(orderId)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only a failure whose requestCode equals this path string shows the error state; every
        // other request error goes to the base handling.
        when (loadStatus.requestCode) {
            "/v1/fedex/app/detail/%s" ->
                showErrorUi()
            else ->
                super.onRequestError(loadStatus)
        }
    }

    private fun onFedexDetailLoaded(response: FedexDetailResponse) {
        // The success state is set first, so with an empty detail list showLogistics then switches
        // the screen to the empty state.
        showSuccessUi()
        showLogistics(response)
    }

    private fun initClick() {
        mDatabind.copyText.onClick {
            CopyLinkTextUtil.getInstance(this)
                .CopyText(mDatabind.numberText.text.toString())
            showMessage(getString(R.string.copy_success))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initUi()
    }

    override fun createObserver() {
        mViewModel.fedexDetail.observe(this) { onFedexDetailLoaded(it) }
    }


}
