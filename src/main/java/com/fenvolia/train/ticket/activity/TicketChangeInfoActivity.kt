package com.fenvolia.train.ticket.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ErrorCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.login12306.bean.Login12306Bean
import com.fenvolia.train.commonservice.screen.startScreenActivity
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.adapter.ChangePassengerAdapter
import com.fenvolia.train.ticket.app.widget.ChangeTicketPopView
import com.fenvolia.train.ticket.component.service.ITicketServiceImpl
import com.fenvolia.train.ticket.databinding.TicketActivityChangeInfoBinding
import com.fenvolia.train.ticket.ext.formatFromDate
import com.fenvolia.train.ticket.ext.formatToDate
import com.fenvolia.train.ticket.ext.showTicketErrorPopView
import com.fenvolia.train.commonservice.ticket.bean.ToChangeTicketParams
import com.fenvolia.train.ticket.viewmodel.TicketChangeInfoViewModel
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@Route(path = "/ticket/TicketChangeInfoActivity")
class TicketChangeInfoActivity: BaseActivityNew<TicketChangeInfoViewModel, TicketActivityChangeInfoBinding>() {

    /**
     * A missing extra gives empty params rather than null, so the later lazy reads cannot fail on
     * a null receiver.
     */
    private val toChangeTicketParams: ToChangeTicketParams by lazy { intent.extras?.getParcelable("ticket_to_change_ticket") ?: ToChangeTicketParams() }
    /**
     * The adapter gets the same params instance the activity uses for building the request.
     */
    private val changePassengerAdapter by lazy { ChangePassengerAdapter(toChangeTicketParams.changeTicketRequestBean?.arrayList ?: arrayListOf(), toChangeTicketParams) }
    /**
     * Inflated against the RecyclerView for its layout params but not attached; addFooterView
     * attaches it.
     */
    private val footer by lazy { layoutInflater.inflate(R.layout.footer_passenger, mDatabind.recyclerView,false) }

    override fun layoutId(): Int = R.layout.ticket_activity_change_info

    private val iTicketServiceImpl by lazy { ITicketServiceImpl() }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initWhite(ToolbarWhite(title = getString(R.string.fragment_ticket_change_confim), rightText = getString(R.string.fragment_retreat_info), rightOnClickListener = {
            startWebProcotolActivity(url = String.format(StringUtils.getString(R.string.public_url), 1), title = getString(R.string.the_ticket_info))
        }))
        bindTrainInfo()
        mDatabind.recyclerView.init(LinearLayoutManager(this), changePassengerAdapter)
        changePassengerAdapter.addFooterView(footer)
        // The seat chooser is only set up when these params ask for it; it reports into
        // messageData, which the observer in createObserver writes to tvSeatChooseNum.
        if (toChangeTicketParams.isShowSelectedSeat()) {
            mDatabind.llOnlineChooseSeat.visible()
            iTicketServiceImpl.initChooseSeat(mDatabind.rvChooseSeat, mViewModel.messageData)
        }
        bindClickListeners()
    }

    private fun bindTrainInfo() {
        val trainItem = toChangeTicketParams.trainItem
        mDatabind.tvEndMonth.text = trainItem?.formatToDate()
        mDatabind.tvStartMonth.text = trainItem?.formatFromDate()
        mDatabind.tvUsedTime.text = trainItem?.usedMinutesInfo
        mDatabind.tvStartHours.text = trainItem?.fromTime
        mDatabind.tvEndHours.text = trainItem?.toTime
        mDatabind.tvStartStation.text = trainItem?.fromStation.lastIndexContains()
        mDatabind.tvEndStation.text = trainItem?.toStation.lastIndexContains()
        mDatabind.tvTrainNumber.text = trainItem?.trainNo
    }

    private fun bindClickListeners() {
        mDatabind.tvTimeTable.onClick { startScreenActivity(trainCode = toChangeTicketParams.trainItem?.trainNo, trainDate = toChangeTicketParams.trainItem?.fromDate) }
        mDatabind.btnConfirmChange.onClick {
            if (toChangeTicketParams.isShowSelectedSeat()) {
                val isNoSelectedSeat = mViewModel.checkSeatSelection(iTicketServiceImpl, toChangeTicketParams)
                // A true result means no seat has been chosen yet, so the confirm popup is never
                // shown and no request is sent.
                if (isNoSelectedSeat) return@onClick
            }
            val trainItem = toChangeTicketParams.trainItem
            // Title is "from-to", two spaces, then the train number.
            val title = "${trainItem?.fromStation.lastIndexContains()}-${trainItem?.toStation.lastIndexContains()}  ${trainItem?.trainNo}"
            val content = toChangeTicketParams.seatDetail?.seatName.toString()
            // The change is submitted only from the popup's confirm action, and the request is
            // built at that moment, so seat choices made up to then are included.
            ChangeTicketPopView(this, BasePopViewEntry(titleText = title, messageText = content, rightClickListener = { mViewModel.submitChange(mViewModel.buildChangeRequest(toChangeTicketParams, iTicketServiceImpl)) }))
                    .showPopupView(this)
                    .toggle()
        }
    }
    private fun navigateToOrderDetail(it: SeatResponse) {
        // 导航到订单详情
        "/ticket/TicketOrderDetailActivity".navigation(
            this,
            Bundle().apply {
                putParcelable("ticket_key_seat_response", it)
            },
            navCallback = { finish() }
        )
    }

    override fun createObserver() {
        mViewModel.messageData.observe(this) { bindTitle(it) }
        mViewModel.seatResponseData.observe(this) { navigateToOrderDetail(it) }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only failures of the change request get the ticket error popup; every other request
        // falls back to the base handling.
        when (loadStatus.requestCode) {
            "/v1/train/app/train_order/change" -> {
                showTicketErrorPopView(this, loadStatus.errorCode, loadStatus.errorMessage, 2,
                        object : ErrorCallback {
                            override fun onLogin12306() {
                                "/login12306/Login12306Activity".navigation(
                                        this@TicketChangeInfoActivity,
                                        bundleOf("LOGIN_12306_TO_BEAN" to Login12306Bean(userName12306 = toChangeTicketParams.changeTicketRequestBean?.changeTicketRequest?.userName12306)),
                                        finish = true)
                            }

                            override fun onRetryChange() {
                                // Retries always build a fresh request with a new token instead of
                                // resending the failed one.
                                mViewModel.submitChange(mViewModel.buildChangeRequest(toChangeTicketParams, iTicketServiceImpl, ignoreMaintenance = true))
                            }

                            override fun onRetryWithoutSeat() {
                                // Same as a plain retry, but also sets isChangeSeat so the request
                                // is rebuilt for the changed seat choice.
                                mViewModel.submitChange(mViewModel.buildChangeRequest(toChangeTicketParams, iTicketServiceImpl, ignoreMaintenance = true, ignoreNotRefund = true))
                            }
                        })
            }
            else -> super.onRequestError(loadStatus)
        }
    }

    private fun bindTitle(it: String?) {
        mDatabind.tvSeatChooseNum.text(it)
    }
}
