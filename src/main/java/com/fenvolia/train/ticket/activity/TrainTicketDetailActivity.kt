/*
 * Shows one train's seats and starts booking, rebooking or grab-ticket flows from them. initView
 * reads a TrainItem and a TicketListRequest from the intent extras and queries the train list into
 * mViewModel.ticketListData. onTicketListResponse takes the first train returned, writes its
 * stations, date and number back into the shared request, rebinds the header and fills the seat
 * adapter. Adapter actions come back through the view model's bookData and seatData LiveData, and
 * the handlers for those open the next screen. Because ticketListRequest is lazy and reads
 * trainItem, trainItem must be assigned before the request is first touched.
 */
package com.fenvolia.train.ticket.activity

import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.getDate
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.loadImage4Drawable
import com.fenvolia.train.commonres.ext.loadServiceInit
import com.fenvolia.train.commonres.ext.showEmpty
import com.fenvolia.train.commonres.ext.showError
import com.fenvolia.train.commonres.ext.showLoading
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.jumpByLogin
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.setStartDrawableImageAndText
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonres.widget.dialog.date.SingleDateSelectBottomSheetView
import com.fenvolia.train.commonres.widget.view.TicketSelectedView
import com.fenvolia.train.commonservice.screen.startScreenActivity
import com.fenvolia.train.commonservice.ticket.bean.SeatDetail
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.ticket.bean.ToChangeTicketParams
import com.fenvolia.train.commonservice.ticket.bean.ToTicketInfoParams
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.commonservice.ticket.bean.enums.BookEnum
import com.fenvolia.train.commonservice.ticket.bean.request.TicketChannelRequest
import com.fenvolia.train.commonservice.ticket.bean.response.SeatShowResponse
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.adapter.SeatNodeAdapter
import com.fenvolia.train.ticket.app.bean.livedate.BookBean
import com.fenvolia.train.ticket.app.bean.livedate.SeatBean
import com.fenvolia.train.ticket.component.service.ITicketServiceImpl
import com.fenvolia.train.ticket.databinding.TicketActivityTrainDetailBinding
import com.fenvolia.train.ticket.ext.formatFromDate
import com.fenvolia.train.ticket.ext.formatToDate
import com.fenvolia.train.ticket.viewmodel.TrainListViewModel
import com.fenvolia.train.ticket.viewmodel.TrainTicketDetailViewModel
import com.kingja.loadsir.core.LoadService
import me.hgj.jetpackmvvm.ext.lifecycle.KtxHandler
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import eventbus.EventBus
import java.util.ArrayList
import java.util.Date

@Route(path = "/ticket/TicketTrainDetailActivity")
class TrainTicketDetailActivity :
    BaseActivityNew<TrainTicketDetailViewModel, TicketActivityTrainDetailBinding>() {

    private val trainListViewModel: TrainListViewModel by viewModels()

    lateinit var trainItem: TrainItem
    /**
     * Built once from the intent extra, or an empty request, plus trainItem. The date buttons, the
     * date picker and the list response all change this one object in place, so every later query
     * sends the latest values.
     */
    private val ticketListRequest by lazy {
        val request = intent.extras?.getParcelable<TicketListRequest>("ticket_train_item_request") ?: TicketListRequest()
        mViewModel.buildTicketListRequest(request, trainItem)
    }
    private val singleDateSelectView by lazy { SingleDateSelectBottomSheetView(this) }
    private val seatNodeAdapter by lazy { SeatNodeAdapter(mViewModel) }

    private lateinit var loadSir: LoadService<Any>
    private val ticketService by lazy { ITicketServiceImpl() }
    var ticketInfoParams: ToTicketInfoParams? = null
    /**
     * Every message on this main-looper handler goes to handleRefreshMessage, whatever its `what`
     * value is.
     */
    private val ktxHandler = KtxHandler(this, Looper.getMainLooper(), ::handleRefreshMessage)

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to an empty TrainItem when the extra is missing; this must run before
        // anything reads ticketListRequest.
        trainItem = intent.extras?.getParcelable<TrainItem>("ticket_train_item") ?: TrainItem()
        // The retry callback shows loading and repeats the query with the current request; it only
        // runs after loadSir has been assigned.
        loadSir = mDatabind.llContent.loadServiceInit {
            loadSir.showLoading()
            ticketService.queryTrainList(mViewModel, mViewModel.ticketListData, ticketListRequest)
        }
        findViewById<TicketSelectedView>(R.id.ticketSelectedView)?.setViewStatus(
            ticketListRequest.ticketDate,
            60L
        )
        // The first query passes 0 as the last argument, while the date-change paths pass 1.
        ticketService.queryTrainList(mViewModel, mViewModel.ticketListData, ticketListRequest, 0)
        configToolBar()
        initRecyclerView()
        bindTrainInfo()
        bindClickListeners()
    }

    override fun createObserver() {
        mViewModel.ticketListData.observe(this, ::onTicketListResponse)
        mViewModel.dateData.observe(this, ::onDateSelected)
        mViewModel.bookData.observe(this, ::onBookAction)
        mViewModel.seatDetailChildren.observe(this, ::onSeatDetailsUpdated)
        mViewModel.seatData.observe(this, ::onSeatSelected)
        eventViewModel.loginSuccess.observe(this, ::onLoginSuccess)
        // observeForever is not tied to this lifecycle, which is why onDestroy removes the same
        // backEventObserver instance.
        EventBus.get("event_order_detail_back").observeForever(backEventObserver)
        mViewModel.toChangeParams.observe(this, ::onChangeTicketParams)
        mViewModel.seatShowData.observe(this, ::onSeatShowResponse)
    }

    private fun onSeatShowResponse(response: SeatShowResponse) {
        // When goPolling is true, message 1 is posted for 60 * 1000 ms (one minute) later, and its
        // handler calls pullHeaderShow again; any other value removes every pending message and
        // callback, which stops the cycle.
        if (response.goPolling==true){
        ktxHandler.sendEmptyMessageDelayed(1,60*1000)
        }else{
            ktxHandler.removeCallbacksAndMessages(null)
        }

        // On success the header is shown and the student tip hidden; the seat_show_info branch of
        // onRequestError does the reverse.
        mDatabind.ticketDetailsHeader.root.visible()
        mDatabind.clStudentTicket.clStudentTip?.gone()
        loadImage4Drawable(this, R.drawable.notification_message, 0, 0, true){
            mDatabind.ticketDetailsHeader.tvHeader.setStartDrawableImageAndText(it,response.showInfo?:"",20f,5f)
        }
    }

    /**
     * The posted value is ignored; any event on this channel simply closes the page.
     */
    private val backEventObserver = Observer<Int> { onFinishRequested(it) }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.get("event_order_detail_back").removeObserver(backEventObserver)
    }

    private fun onFinishRequested(integer: Int) {
      finish()
    }

    private fun onChangeTicketParams(params: ToChangeTicketParams) {
        // Copies the change request from the incoming list request so the change-info screen gets
        // it along with the chosen seat.
        params.changeTicketRequestBean = ticketListRequest.changeTicketRequestBean
        // With showChangePopView set, a dialog offers to continue to the change-info page or go
        // back to the order detail page; otherwise it goes straight to change info.
        if (params.showChangePopView) {
            BaseCenterSheetView(
                this,
                BasePopViewEntry(
                    titleText = getString(R.string.ticket_piliang),
                    rightText = getString(R.string.ticket_jixu_change),
                    leftText = getString(R.string.ticket_back_order),
                    rightClickListener = {
                        "/ticket/TicketChangeInfoActivity".navigation(this,bundleOf("ticket_to_change_ticket" to params))
                    },
                    leftClickListener = {
                        "/ticket/TicketOrderDetailActivity".navigation(this)
                    }
                )
            ).showPopupView(this).toggle()
        } else {
            "/ticket/TicketChangeInfoActivity".navigation(this,bundleOf("ticket_to_change_ticket" to params))
        }
    }

    /**
     * 登录成功后，如果有已选择且需要登录的车票信息则跳转到车票信息页
     */
    private fun onLoginSuccess(success: Boolean) {
        Log.d(TAG, "is 登录成功: $success")
        // Only type "0" seats needed login in onSeatSelected; type "1" has already navigated.
        // ticketInfoParams keeps the most recent selection, so that seat is the one that opens.
        if (success
            && ticketInfoParams?.seatDetailChild?.type == "0"
        ) {
            "/ticket/TicketInformationActivity".navigation(this, bundleOf("to_ticket_info_params" to ticketInfoParams), true)
        }
    }

    /**
     * 选择座位
     */
    private fun onSeatSelected(bean: SeatBean) {
        // Kept in a field so onLoginSuccess can reuse the same selection once login finishes. The
        // date comes from mViewModel.currentDate rather than from the request.
        ticketInfoParams =
            ToTicketInfoParams(
                bean.SeatDetail,
                trainItem,
                ticketListRequest.passengerType,
                mViewModel.currentDate.value,
                bean.seatDetailChild
            )
        val bundle = bundleOf("to_ticket_info_params" to ticketInfoParams)
        // Type "1" opens the information page at once, and type "0" opens it through jumpByLogin.
        // Any other type does nothing.
        when (bean.seatDetailChild.type) {
            "1" -> "/ticket/TicketInformationActivity".navigation(this, bundle)
            "0" -> jumpByLogin {
                "/ticket/TicketInformationActivity".navigation(this, bundle, true)
            }
        }
    }

    private fun onSeatDetailsUpdated(list: ArrayList<com.fenvolia.train.commonservice.login12306.bean.SeatDetailChild>) {
        // Acts only when a bookData item exists. It replaces that node's children with the new
        // list, then expands its position and collapses the other nodes. The position falls back
        // to 0.
        mViewModel.bookData.value?.item?.let {
            seatNodeAdapter.nodeReplaceChildData(it, list)
            seatNodeAdapter.expandAndCollapseOther(mViewModel.bookData.value?.position ?: 0)
        }
    }

    /**
     * 根据不同的订票状态，做不同的处理
     */
    private fun onBookAction(bean: BookBean) {
        // Dispatches on the BookEnum value carried by the bean, and types that match no branch are
        // ignored. Booking sends the seat price as a string together with its seat type.
        when (bean.type) {
            BookEnum.BOOK_TICKET.value -> mViewModel.requestChannel(TicketChannelRequest(bean.item.price.toString(), bean.item.seatType))
            BookEnum.CLOSE_TICKET.value -> seatNodeAdapter.collapse(bean.position)
            BookEnum.CHANGE_TICKET.value -> {
                mViewModel.selectChangeSeat(bean.item, trainItem)
            }
            BookEnum.ROB_TICKET.value -> "/rob/RobCreateTaskActivity".navigation(
                this,
                bundleOf(
                    "ticket_train_item" to trainItem,
                    "ticket_seat_item" to bean.item
                )
            )
        }
    }

    private fun onDateSelected(date: Date) {
        // Stores the picked date in YYYY_MM_DD form, then queries again with the same request.
        ticketListRequest.ticketDate = TimeUtils.date2String(date, YYYY_MM_DD)
        ticketService.queryTrainList(mViewModel, mViewModel.ticketListData, ticketListRequest, 1)
    }

    /**
     * Runs after every list response and every left_ticket error. When the date strip reports a
     * choice, the callback writes it to dateData, which leads to onDateSelected and a new query.
     */
    private fun configDateView() {
        trainListViewModel.configSelectedDate(
            this,
            ticketService,
            ticketListRequest,
            findViewById<TicketSelectedView>(R.id.ticketSelectedView),
            singleDateSelectView
        ) {
            mViewModel.dateData.value = it
        }
    }

    private fun onTicketListResponse(response: ApiResponse<*>) {
        // Loading is cleared and the date view configured before isSuccess is checked; a response
        // that is not successful changes nothing else here.
        loadSir.showSuccess()
        configDateView()
        if (response.isSuccess) {
            // Casts the data to TicketListResponse and uses only the first train in the list.
            val firstItem = (response.data as TicketListResponse).trainItemList.firstOrNull()
            if (firstItem.isNotEmptyObj()) {
                // The server's train replaces the one from the intent, and the request is synced
                // to it. Later day steps and date picks therefore start from the server's stations
                // and date.
                trainItem = firstItem!!
                ticketListRequest.apply {
                    fromStation = trainItem.fromStation.toStrings()
                    toStation = trainItem.toStation.toStrings()
                    ticketDate = trainItem.fromDate.toStrings()
                    trainNo = trainItem.trainNo
                }
                bindTrainInfo()
                mViewModel.loadingState.value = firstItem.openBook
                mViewModel.refreshing.value = ticketListRequest.isChange
                // Collapses every seat group before setList, so no group comes back expanded from
                // an earlier response.
                trainItem.seatDetails.forEach {
                    it.isExpanded = false
                }
                seatNodeAdapter.setList(trainItem.seatDetails)
                mViewModel.pullHeaderShow(trainItem, ticketListRequest.isChange)
            } else {
                loadSir.showEmpty()
            }
        }
    }

    /**
     * Runs once in initView with the intent's train and again after each successful response. A
     * null usedMinutesInfo is shown as "--".
     */
    private fun bindTrainInfo() {
        mDatabind.tvEndMonth.text = trainItem.formatToDate()
        mDatabind.tvStartMonth.text = trainItem.formatFromDate()
        mDatabind.tvUsedTime.text = trainItem.usedMinutesInfo ?: "--"
        mDatabind.tvStartHours.text = trainItem.fromTime
        mDatabind.tvEndHours.text = trainItem.toTime
        mDatabind.tvStartStation.text = trainItem.fromStation.lastIndexContains()
        mDatabind.tvEndStation.text = trainItem.toStation.lastIndexContains()
        mDatabind.tvTrainNumber.text = trainItem.trainNo
    }

    private fun bindClickListeners() {
        findViewById<TicketSelectedView>(R.id.ticketSelectedView).tv_ahead_day.onClick {
            // Moves the request date by -1 with getDate and queries again; the next-day button
            // below uses +1.
            ticketListRequest.ticketDate = getDate(ticketListRequest.ticketDate, -1)
            ticketService.queryTrainList(mViewModel, mViewModel.ticketListData, ticketListRequest, 1)
        }
        findViewById<TicketSelectedView>(R.id.ticketSelectedView).tv_current_date.onClick {
            // The guard stops a second show() while the sheet is already open.
            if (!singleDateSelectView.isShowing) {
                singleDateSelectView.show()
            }
        }
        findViewById<TicketSelectedView>(R.id.ticketSelectedView).tv_after_day.onClick {
            ticketListRequest.ticketDate = getDate(ticketListRequest.ticketDate, 1)
            ticketService.queryTrainList(mViewModel, mViewModel.ticketListData, ticketListRequest, 1)
        }
        mDatabind.tvTimeTable.onClick {
            startScreenActivity(trainItem.trainNo, trainItem.fromDate)
        }
    }

    private fun initRecyclerView() {
        mDatabind.detailRecyclerView.init(LinearLayoutManager(this), seatNodeAdapter, false)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Error handling is chosen by the request path.
        when (loadStatus.requestCode) {
            "/v1/train/app/api/train_query/left_ticket" -> {
                // For a failed left_ticket query, base handling, date configuration and
                // showErrorUi all run first. Then the error code decides whether the content area
                // shows the empty page (303031) or the error page (any other code).
                super.onRequestError(loadStatus)
                configDateView()
                showErrorUi()
                when (loadStatus.errorCode) {
                    303031 -> {
                        showEmptyUi()
                        loadSir.showEmpty()
                    }
                    303032 -> loadSir.showError()

                    else -> {
                        loadSir.showError()
                    }
                }
            }

            "/v1/train/app/api/train_query/seat_show_info" ->{
                // When seat_show_info fails, the header is hidden and the student tip is shown
                // only for student requests.
                mDatabind.clStudentTicket.clStudentTip.visibleOrGone(ticketListRequest.isStudent())
                mDatabind.ticketDetailsHeader.root.gone()
            }

            else -> super.onRequestError(loadStatus)
        }
    }

    private fun configToolBar() {
        val leftText: String
        val title: String
        // A change request gets the change description and a formatted change title. Otherwise a
        // student request gets a formatted title and any other request shows the bare train
        // number. The value named leftText is passed as the toolbar's rightText.
        if (ticketListRequest.isChange) {
            leftText = getString(R.string.change_des)
            title = getString(R.string.any_change).format(trainItem.trainNo)
        } else {
            leftText = getString(R.string.buy_desc)
            title = if (ticketListRequest.isStudent()) {
                getString(R.string.ticket_txsp).format(trainItem.trainNo)
            } else {
                trainItem.trainNo.toString()
            }
        }
        findViewById<Toolbar>(R.id.public_toolbar).initWhite(ToolbarWhite(
            title = title,
            rightText = leftText,
            rightOnClickListener = {
                val types = if (ticketListRequest.isChange) "1" else "0"
                startWebProcotolActivity(
                    String.format(StringUtils.getString(R.string.public_url), types),
                    getString(R.string.the_ticket_info)
                )
            },
            backOnClickListener = {
                finish()
            }
        ))
    }

    override fun layoutId(): Int = R.layout.ticket_activity_train_detail

    /**
     * The message content is ignored; it always asks pullHeaderShow to refresh with the current
     * train and change flag. Returning true marks the message as handled.
     */
    private fun handleRefreshMessage(message: Message): Boolean {
        mViewModel.pullHeaderShow(trainItem, ticketListRequest.isChange)

        return true
    }

}
