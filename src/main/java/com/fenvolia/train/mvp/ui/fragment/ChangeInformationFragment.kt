/*
 * Shows the confirmation screen for changing a train ticket to a chosen train and seat class, and
 * sends the change request through the presenter. initData reads the train and seat from the
 * fragment arguments, and the pending request and passenger list from MMKV storage. It then fills
 * the train header, builds the passenger list and the seat picker, and asks the presenter for seat
 * rows. Seat taps keep selectedSeats and each item's isSelected flag in step, capped at the
 * passenger count; the change button checks the selection, confirms in a dialog and submits
 * buildChangeRequest. Each passenger's fare is computed twice by the same rules: once for display
 * in ChangePassengerAdapter and once into the request in calculatePrice.
 */
package com.fenvolia.train.mvp.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.PassengerType
import com.fenvolia.train.app.entity.SeatEnum
import com.fenvolia.train.app.entity.request.ChangeTicketRequest
import com.fenvolia.train.app.entity.response.Passenger
import com.fenvolia.train.app.entity.response.SeatDetail
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.entity.ticket.TrainChooseSeatItem
import com.fenvolia.train.app.entity.ticket.TrainChooseSeatItemParent
import com.fenvolia.train.app.entity.ticket.TrainEnum
import com.fenvolia.train.app.utils.getCertificateName
import com.fenvolia.train.app.utils.getSeatTypeKey
import com.fenvolia.train.app.utils.maskString
import com.fenvolia.train.app.utils.showResultErrorDialog
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.train.app.widget.ext.strNotEmpty
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerChangeInformationComponent
import com.fenvolia.train.di.module.ChangeInformationModule
import com.fenvolia.train.mvp.contract.ChangeInformationContract.View as ChangeInformationView
import com.fenvolia.train.mvp.presenter.ChangeInformationPresenter
import com.fenvolia.train.mvp.ui.adapter.SeatInfoAdapter
import com.fenvolia.train.mvp.ui.adapter.SeatInfoParentAdapter
import com.fenvolia.train.mvp.ui.fragment.about12306.login.Login12306Fragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketOrderDetailFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.ISupportFragment
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat

/**
 * MVP view for the change flow; setupFragmentComponent has Dagger inject mPresenter, and the
 * presenter reports back through onChangeSuccess or changeTicketFail.
 */
class ChangeInformationFragment :
    BaseFragment<ChangeInformationPresenter>(),
    ChangeInformationView {

    /**
     * Set in initData from the key_train_item argument; every method that reads it, including the
     * lazy isSpeed, must run after that.
     */
    private lateinit var trainItem: TrainItem
    /**
     * Loaded from MMKV in initData and changed in place by buildChangeRequest, so each resend
     * reuses the same instance with refreshed train fields and flags.
     */
    private lateinit var changeTicketRequest: ChangeTicketRequest

    /**
     * Fares per passenger type, filled by calculatePrice; a type with no passenger leaves its
     * field null, and that null is copied into the request.
     */
    private var ticketPriceAdult: BigDecimal? = null
    private var ticketPriceChild: BigDecimal? = null
    private var ticketPriceStudent: BigDecimal? = null

    /**
     * Output format for the departure and arrival dates shown by fillTrainInfo.
     */
    @SuppressLint("SimpleDateFormat")
    private val monthDayFormat = SimpleDateFormat("MM月dd日")

    /**
     * Input format used to parse fromDate and toDate in fillTrainInfo.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Passengers read lazily from the JSON stored under key_passenger_list; the list size caps the
     * number of selected seats and is the total shown in tv_seat_choose_num.
     */
    private val trainPassengerList by lazy {
        val type = object : TypeToken<ArrayList<Passenger>>() {}.type
        GsonUtils.fromJson<ArrayList<Passenger>>(
            AppConfig.instance.mmkv
                .decodeString("key_passenger_list"), type
        )
    }

    private lateinit var seatDetail: SeatDetail //已选定的座位信息

    /**
     * Seat rows from the presenter; the isSelected flags on each row's subList items are what
     * getChooseSeatInfo, getSelectedCount and checkSeatSelection read.
     */
    private var seatParents: ArrayList<TrainChooseSeatItemParent> = arrayListOf()


    private lateinit var seatInfoAdapter: SeatInfoAdapter

    /**
     * Keeps insertion order so clearOneSelection can drop the seat chosen earliest; a reselected
     * seat is removed and added again to move it to the end.
     */
    private val selectedSeats: LinkedHashSet<TrainChooseSeatItem> =
        linkedSetOf<TrainChooseSeatItem>()

    /**
     * Hard-seat fare from the HARD_SEAT argument, or zero when absent; the student and child
     * sleeper fares are derived from it.
     */
    private val hardSeat by lazy {
        arguments?.getSerializable("HARD_SEAT") ?: BigDecimal.ZERO
    }

    companion object {
        /**
         * The bundle keys written here must match the ones initData and hardSeat read.
         */
        fun newInstance(
            seatDetail: SeatDetail,
            trainItem: TrainItem,
            hardSeat: BigDecimal
        ): ChangeInformationFragment {
            val fragment = ChangeInformationFragment()
            val bundle = Bundle().apply {
                putParcelable("key_train_item", trainItem)
                putParcelable("seat_detail", seatDetail)
                putSerializable("HARD_SEAT", hardSeat)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Parses fromDate and toDate as yyyy-MM-dd and shows them as month and day; a date that is
     * null or fails to parse leaves its view unchanged. tv_formStation receives usedMinutesInfo,
     * and both station names pass through lastIndexContains.
     */
    @SuppressLint("SetTextI18n")
    private fun fillTrainInfo() {
        val date = TimeUtils.string2Date(trainItem.fromDate, dateFormat)
        val endDate = trainItem.toDate?.let{TimeUtils.string2Date(it, dateFormat)}

        date?.let {
            val formatFromDate = TimeUtils.date2String(it, monthDayFormat)
            requireView().findViewById<TextView>(R.id.tv_start_month).text =
                formatFromDate
        }

        endDate?.let {
            val formatEndDate = TimeUtils.date2String(it, monthDayFormat)
            requireView().findViewById<TextView>(R.id.tv_end_month).text =
                formatEndDate
        }



        requireView().findViewById<TextView>(R.id.tv_formStation).text =
            trainItem.usedMinutesInfo
        requireView().findViewById<TextView>(R.id.tv_train_number).text =
            trainItem.trainNo
        requireView().findViewById<TextView>(R.id.tv_start_station).text =
            trainItem.fromStation.lastIndexContains()
        requireView().findViewById<TextView>(R.id.tv_end_station).text =
            trainItem.toStation.lastIndexContains()
        requireView().findViewById<TextView>(R.id.tv_start_hours).text =
            trainItem.fromTime
        requireView().findViewById<TextView>(R.id.tv_end_hours).text =
            trainItem.toTime

    }

    /**
     * Refreshes the fare fields from every passenger. It copies the train, seat, selected-seat
     * string and fares into the stored request's trainInfo, skipping this when trainInfo is null,
     * then sets the two ignore flags. The first submit passes both flags as false.
     */
    private fun buildChangeRequest(
        ignoreMaintenanceTime: Boolean = false,
        ignoreNotRefund: Boolean = false
    ): ChangeTicketRequest {
        // Passengers of the same type get the same fare, so repeated writes to one type's field
        // change nothing.
        trainPassengerList.forEach {
            val priceStr = seatDetail.price ?: BigDecimal.ZERO
            calculatePrice(it.ticketType, priceStr)
        }

        changeTicketRequest.trainInfo?.let {
            it.chooseSeats = getChooseSeatInfo()
            it.fromTime = trainItem.fromTime ?: ""
            it.hasSeat = true
            it.toStationName = trainItem.toStation ?: ""
            it.trainDate = trainItem.fromDate ?: ""
            it.seatType = seatDetail.seatType
            it.trainNo = trainItem.trainNo ?: ""
            it.fromStationName = trainItem.fromStation ?: ""
            it.usedMinutes = trainItem.usedMinutes
            it.ticketPrice = ticketPriceAdult
            it.studentTicketPrice = ticketPriceStudent
            it.childTicketPrice = ticketPriceChild
        }

        changeTicketRequest.apply {
            this.ignoreMaintenanceTime = ignoreMaintenanceTime
            this.ignoreNotRefund = ignoreNotRefund
        }
        return changeTicketRequest
    }

    /**
     * Reused buffer that getChooseSeatInfo clears on every call, so repeated builds do not
     * accumulate.
     */
    private val chooseSeatInfos = arrayListOf<String>()
    /**
     * Joins the count and location of every selected seat, in row order then seat order, with no
     * separator. For example, count 1 with location A followed by count 2 with location F gives
     * 1A2F. count is the row index written by the seat click listener.
     */
    private fun getChooseSeatInfo(): String {
        chooseSeatInfos.clear()
        seatParents.forEach {
            it.subList.filter { it.isSelected }.forEach {
                val location = it.location
                chooseSeatInfos.add("${it.count}$location")
            }
        }

        Log.d(TAG, "getChooseSeatInfo: ${chooseSeatInfos.joinToString("")}")

        return chooseSeatInfos.joinToString("")
    }

    /**
     * Set in initData when the seat name ends with 卧, and false when the name is null; it selects
     * the sleeper formula for child fares.
     */
    private var isSleeper = false

    /**
     * Stores the fare for one passenger type. On a G, D or C train a second-class student fare of
     * 153 becomes 153 × 0.75 = 114.75, rounded half up to 115; other classes keep the full fare.
     * On other trains a hard-sleeper student fare of 300 with hard seat 101 becomes round(50.5) =
     * 51 plus 300 − 101 = 199, giving 250. Hard seat and no-seat are halved and rounded, and other
     * classes keep the full fare.
     */
    private fun calculatePrice(ticketType: Int, price: BigDecimal) {
        when {
            ticketType == PassengerType.ADULTS.type -> {
                ticketPriceAdult = price
            }

            ticketType == PassengerType.STUDENT.type -> {
                if (isSpeed) {
                    // 计算学生票价
                    ticketPriceStudent =
                        if (seatDetail.seatType == SeatEnum.SECOND_CLASS.value)
                            price.multiply(BigDecimal("0.75"))
                                .setScale(0, RoundingMode.HALF_UP)
                        else
                            price
                } else {
                    var studentPrice = price
                    when (seatDetail.seatType) {
                        SeatEnum.HARD_SLEEPER.value -> {
                            val halfHardSeatPrice = (hardSeat as BigDecimal)
                                .multiply(BigDecimal("0.5"))
                                .setScale(0, RoundingMode.HALF_UP)
                            val priceDifference = price
                                .subtract(hardSeat as BigDecimal)

                            studentPrice = halfHardSeatPrice.add(
                                priceDifference
                            )
                        }

                        SeatEnum.HARD_SEAT.value,
                        SeatEnum.NO_SEAT.value -> {
                            studentPrice =
                                price.multiply(BigDecimal("0.5"))
                                    .setScale(0, RoundingMode.HALF_UP)
                        }
                    }
                    ticketPriceStudent = studentPrice
                }
            }

            // Children get the sleeper formula whenever the seat name marks a sleeper, and
            // otherwise half fare rounded half up, whatever the train type.
            ticketType == PassengerType.CHIDE.type -> {
                val childPrice = if (isSleeper) {
                    val halfHardSeatPrice = (hardSeat as BigDecimal)
                        .multiply(BigDecimal("0.5"))
                        .setScale(0, RoundingMode.HALF_UP)
                    val priceDifference = price
                        .subtract(hardSeat as BigDecimal)
                    halfHardSeatPrice.add(priceDifference)
                } else {
                    price.multiply(BigDecimal("0.5"))
                        .setScale(0, RoundingMode.HALF_UP)
                }

                ticketPriceChild = childPrice
            }

            else -> {
                ticketPriceChild = price
            }
        }
    }

    /**
     * True when the train number starts with G, D or C; a null number counts as empty and gives
     * false. Because it is lazy, it must first be read after initData sets trainItem.
     */
    private val isSpeed by lazy {
        (trainItem.trainNo ?: "").let {
            val startsWith = it.startsWith("G").or(it.startsWith("D"))
            startsWith.or(it.startsWith("C"))
        }
    }

    /**
     * Counts isSelected flags across all rows rather than using the size of selectedSeats, because
     * clearOneSelection clears a flag without removing the seat from the set.
     */
    private fun getSelectedCount(): Int {
        var count = 0
        seatParents.forEach {
            it.subList.forEach {
                if (it.isSelected) count++
            }
        }
        return count
    }

    /**
     * Lists the passengers with a ticket-type tag, a masked document number and the fare for the
     * chosen seat.
     */
    inner class ChangePassengerAdapter(list: ArrayList<Passenger>) :
        BaseQuickAdapter<Passenger, BaseViewHolder>(
            R.layout.item_change_passenger,
            list
        ) {
        override fun convert(holder: BaseViewHolder, item: Passenger) {
            // Adult rows hide the tag; student and child rows show their type's key.
            val tvTicketType = holder.getView<TextView>(R.id.tv_passenger_ticket_type)
            when (item.ticketType) {
                PassengerType.ADULTS.type -> { // 成人票
                    tvTicketType.visibility = View.GONE
                }

                PassengerType.STUDENT.type -> { // 学生票
                    tvTicketType.visibility = View.VISIBLE
                    tvTicketType.text = PassengerType.STUDENT.key
                }

                PassengerType.CHIDE.type -> { // 儿童票
                    tvTicketType.visibility = View.VISIBLE
                    tvTicketType.text = PassengerType.CHIDE.key
                }
            }

            holder.setText(R.id.tv_name, item.name)
            val certificateName = item.documentType.getCertificateName()
            // Document type 1 passes 6 and 4 to maskString, and other types pass the number's
            // length minus 4 and 0. An empty number leaves tv_card as it is.
            val textValue = if (!TextUtils.isEmpty(item.documentNumber)) {
                val maskedDocumentNumber = if (item.documentType == 1) {
                    maskString(item.documentNumber!!, 6, 4, '*')
                } else {
                    maskString(
                        item.documentNumber!!,
                        item.documentNumber!!.strNotEmpty().length - 4,
                        0,
                        '*'
                    )
                }
                "$certificateName $maskedDocumentNumber"

            } else ""

            if (textValue.isNotEmpty())
                holder.setText(R.id.tv_card, textValue)

            val seatTypeKey = seatDetail.seatType.getSeatTypeKey()
            val ticketType = item.ticketType

            val price = seatDetail.price ?: BigDecimal.ZERO
            // Applies the same rules as calculatePrice but returns the value without storing it,
            // so the shown fare and the submitted fare follow one formula.
            val ticketPrice =
                calculateTicketPrice(ticketType, price, hardSeat as BigDecimal, isSleeper)
            holder.setText(
                R.id.tv_price,
                "$seatTypeKey ¥$ticketPrice"
            )
        }

        /**
         * Worked example for a child in a sleeper: price 300 and hard seat 101 give 51 + 199 =
         * 250. A child fare of 101 elsewhere gives 50.5, rounded half up to 51. Types other than
         * the three known ones keep the full price.
         */
        private fun calculateTicketPrice(
            ticketType: Int,
            price: BigDecimal,
            hardSeatPrice: BigDecimal,
            isSleeper: Boolean
        ): BigDecimal {
            return when (ticketType) {
                PassengerType.ADULTS.type -> price
                PassengerType.STUDENT.type -> {
                    if (isSpeed) {
                        if (seatDetail.seatType == SeatEnum.SECOND_CLASS.value)
                            price.multiply(BigDecimal("0.75"))
                                .setScale(0, RoundingMode.HALF_UP) // 四舍五入保留整数位
                        else
                            price
                    } else {
                        when (seatDetail.seatType) {
                            SeatEnum.HARD_SLEEPER.value -> {
                                val halfHardSeatPrice = hardSeatPrice
                                    .multiply(BigDecimal("0.5"))
                                    .setScale(0, RoundingMode.HALF_UP) // 四舍五入保留整数位
                                val priceDifference = price
                                    .subtract(hardSeatPrice) // 计算差值

                                halfHardSeatPrice.add(priceDifference)
                            }

                            SeatEnum.HARD_SEAT.value, SeatEnum.NO_SEAT.value -> {
                                price.multiply(BigDecimal("0.5"))
                                    .setScale(0, RoundingMode.HALF_UP)
                            }

                            else -> price
                        }
                    }
                }

                PassengerType.CHIDE.type -> {
                    if (isSleeper) {
                        val halfHardSeatPrice = hardSeatPrice
                            .multiply(BigDecimal("0.5"))
                            .setScale(0, RoundingMode.HALF_UP) // 四舍五入保留整数位
                        val priceDifference = price
                            .subtract(hardSeatPrice) // 计算差值
                        halfHardSeatPrice.add(priceDifference)
                    } else {
                        price.multiply(BigDecimal("0.5"))
                            .setScale(0, RoundingMode.HALF_UP) // 四舍五入保留整数位
                    }
                }

                else -> price
            }
        }
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_change_information, container, false)
    }

    /**
     * Order matters here: trainItem and seatDetail must be set before fillTrainInfo and the
     * adapters run, and initRecyclerViewSeatInfo must create seatInfoAdapter before loadSeatData
     * fills it.
     */
    override fun initData(savedInstanceState: Bundle?) {

        // The !! throws when the argument or the stored request is missing, so the fragment needs
        // newInstance arguments and a request saved under key_order_passenger_id.
        trainItem = arguments?.getParcelable("key_train_item")!!
        changeTicketRequest = AppConfig.instance.mmkv
            .decodeParcelable("key_order_passenger_id", ChangeTicketRequest::class.java)!!

        requireView().findViewById<TextView>(R.id.titleBar)
            ?.setText(getString(R.string.fragment_ticket_change_confim))

        requireView().findViewById<TextView>(R.id.titleBar)
            ?.setTextColor(ColorUtils.getColor(R.color.white))

        requireView().findViewById<Button>(R.id.btn_right)
            ?.setEndText(
                getString(R.string.fragment_retreat_info),
                ColorUtils.getColor(R.color.white)
            )

        requireView().findViewById<Button>(R.id.btn_back)
            ?.setStartDrawableImage(R.drawable.icon_back_white)

        seatDetail = arguments?.getParcelable("seat_detail")!!

        isSleeper = seatDetail.seatName?.endsWith("卧") ?: false

        fillTrainInfo()

        initPassengerRecyclerView()
        initRecyclerViewSeatInfo()

        loadSeatData()

        addDisposable(requireView().findViewById<Button>(R.id.btn_back).throttleClicks().subscribe {
            pop()
        })

        addDisposable(requireView().findViewById<Button>(R.id.btn_right).throttleClicks()
            .subscribe {
                val title = getString(R.string.the_ticket_info)
                start(
                    WebProcotolFragment.newInstance(
                        title,
                        "https://static.provider.example/agreement/service/agreement.html?activeInde=1"
                    ), ISupportFragment.SINGLETOP
                )
            })

        addDisposable(requireView().findViewById<ImageView>(R.id.tv_time_table).throttleClicks()
            .subscribe {
                val trainNo = trainItem.trainNo
                val fromDate = trainItem.fromDate
                // It logs instead of opening the timetable only when both values are missing; a
                // single missing value is passed on as an empty string.
                if (trainNo.isNullOrEmpty() && fromDate.isNullOrEmpty()) {
                    Log.e(TAG, "服务异常: $trainNo---$fromDate")
                } else {
                    start(TicketTimeTableFragment.newInstance(trainNo ?: "", fromDate ?: ""))
                }
            })

        requireView().findViewById<Button>(R.id.btn_change)
            .setSafeOnClick {
                // checkSeatSelection returns true when the selection is incomplete, and then no
                // dialog is shown.
                if (checkSeatSelection())
                    return@setSafeOnClick
                // The request is built and sent only after the user confirms in the dialog.
                popupView = (
                    CustomDialog.showChangeTicketDialog(mContext,
                        "${trainItem.fromStation.lastIndexContains()}-${trainItem.toStation.lastIndexContains()}  ${trainItem.trainNo}",
                        seatDetail.seatName ?: "",
                        onSureClickListener = {
                            submitChangeRequest()
                        })
                )
            }
    }

    private fun initPassengerRecyclerView() {
        ArmsUtils.configRecyclerView(requireView().findViewById(R.id.recyclerView), LinearLayoutManager(mContext))
        val adapter = ChangePassengerAdapter(trainPassengerList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The footer is inflated without a parent and added below the passenger rows.
        adapter.addFooterView(layoutInflater.inflate(R.layout.footer_passenger, null))
    }

    private fun initRecyclerViewSeatInfo() {
        requireView().findViewById<RecyclerView>(R.id.rv_choose_seat)
            .isFocusable = false
        ArmsUtils.configRecyclerView(
            requireView().findViewById(R.id.rv_choose_seat),
            LinearLayoutManager(mContext)
        )
        seatInfoAdapter = SeatInfoAdapter(seatParents)

        // Handles a seat tap; seats whose resIdUnSelected is null ignore taps. Selecting a seat
        // stamps count with the row index and moves the seat to the end of selectedSeats. If there
        // are then more seats than passengers, the earliest one is deselected. Example with two
        // passengers: picking A, then B, then C brings the count to 3, and A is cleared.
        seatInfoAdapter.itemClickListener = { list: ArrayList<TrainChooseSeatItem>, i: Int, childAdapter: SeatInfoParentAdapter, index: Int ->
            val bean = list[i]
            if (bean.resIdUnSelected != null) {
                if (bean.isSelected) {
                    bean.isSelected = false
                    if (selectedSeats.contains(bean)) {
                        selectedSeats.remove(bean)
                    }
                } else {
                    bean.isSelected = true
                    if (selectedSeats.contains(bean)) {
                        selectedSeats.remove(bean)
                        bean.count = "$index"
                        Log.d(TAG, "initRecyclerViewSeatInfo:----1--- ${bean.count}")
                        selectedSeats.add(bean)
                    } else {
                        Log.d(TAG, "initRecyclerViewSeatInfo:----2-- ${bean.count}")
                        bean.count = "$index"
                        selectedSeats.add(bean)
                    }

                    if (getSelectedCount() > trainPassengerList.size)
                        clearOneSelection()
                }
                // Refreshes the tapped row and the outer list, then shows selected/total. The
                // notice footer appears only while at least one seat is selected, and removing all
                // footers first keeps it to one.
                childAdapter.setList(list)
                seatInfoAdapter.notifyDataSetChanged()
                requireView().findViewById<TextView>(R.id.tv_seat_choose_num).text =
                    "${getSelectedCount()}/${trainPassengerList.size}"
                if (getSelectedCount() > 0) {
                    val footerView = layoutInflater.inflate(R.layout.footer_passenger, null)
                    seatInfoAdapter.removeAllFooterView()
                    seatInfoAdapter.addFooterView(footerView)
                    footerView.findViewById<TextView>(R.id.tv_desc).text =
                        "优先按指定坐席出票，若无票将转购其他坐席。"
                } else {
                    seatInfoAdapter.removeAllFooterView()
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_choose_seat)
            .adapter = seatInfoAdapter
        requireView().findViewById<TextView>(R.id.tv_desc)?.text =
            getString(R.string.at_the_table)
        // Seat picking is shown only on G, D or C trains, and only for the four seat levels
        // listed.
        val isOnlineChooseSeat =
            trainItem.trainNo?.startsWith("G")!!.or(trainItem.trainNo?.startsWith("D")!!)
                .or(trainItem.trainNo?.startsWith("C")!!)
        val llOnlineChooseSeat =
            requireView().findViewById<LinearLayout>(R.id.ll_online_choose_seat)
        if (isOnlineChooseSeat) {
            //判断当前坐席能否在线选座
            when (seatDetail.seatName) {
                TrainEnum.EnumSeatLevel.LEVEL_ONE.value, TrainEnum.EnumSeatLevel.LEVEL_ONE_ONE.value,
                TrainEnum.EnumSeatLevel.LEVEL_TWO.value, TrainEnum.EnumSeatLevel.LEVEL_THREE.value -> {
                    llOnlineChooseSeat.visibility = View.VISIBLE
                }

                else -> {
                    llOnlineChooseSeat.visibility = View.GONE
                }
            }
        } else {
            llOnlineChooseSeat.visibility = View.GONE
        }
    }

    /**
     * Returns true to block submission. On G, D or C trains picking no seats is allowed but a
     * partial choice is not: with 3 passengers and 1 seat picked, it reports that 2 passengers
     * still have no seat.
     */
    private fun checkSeatSelection(): Boolean {
        val chooseSeats = ArrayList<String>()
        val chooseSeatsTemp = ArrayList<TrainChooseSeatItem>()
        seatParents.forEach {
            it.subList.forEach {
                if (it.isSelected) chooseSeatsTemp.add(it)
            }
        }
        chooseSeatsTemp.forEach {
            chooseSeats.add(it.location)
        }

        if (isSpeed && chooseSeats.isNotEmpty()) {
            if (trainPassengerList.size != chooseSeats.size) {
                showMessage("还有${trainPassengerList.size - chooseSeats.size}位乘客未选座")
                return true
            }
        }
        return false
    }

    /**
     * The first attempt sends both ignore flags as false.
     */
    private fun submitChangeRequest() {
        mPresenter?.changeTicket(buildChangeRequest(false, false))
    }

    /**
     * Replaces seatParents with the rows the presenter builds from the passengers and seat name.
     * It clears every flag and selectedSeats, then resets the counter using the format_num string.
     * The !! throws when mPresenter is null.
     */
    @SuppressLint("SetTextI18n")
    private fun loadSeatData() {
        val parents =
            mPresenter?.buildSeatParents(trainPassengerList, seatDetail.seatName ?: "")!!
        seatParents = parents
        seatParents.forEach {
            it.subList.forEach {
                it.isSelected = false
            }
        }

        selectedSeats.clear()
        seatInfoAdapter.setList(seatParents)
        seatInfoAdapter.notifyDataSetChanged()
        requireView().findViewById<TextView>(R.id.tv_seat_choose_num).text =
            String.format(getString(R.string.format_num), trainPassengerList.size)
    }

    /**
     * Deselects the first seat, in insertion order, that is still selected and then stops. The
     * seat stays in selectedSeats, which is why getSelectedCount reads flags instead.
     */
    private fun clearOneSelection() {
        for (item in selectedSeats) {
            if (item.isSelected) {
                item.isSelected = false
                break
            }
        }
    }

    /**
     * Returns to the order detail screen; false keeps that screen itself on the stack.
     */
    override fun onChangeSuccess(it: SeatResponse) {
        popTo(TicketOrderDetailFragment::class.java, false)
    }

    /**
     * Builds the Dagger component with this fragment as the view, which sets mPresenter before
     * initData uses it.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerChangeInformationComponent.builder()
            .appComponent(appComponent)
            .changeInformationModule(ChangeInformationModule(this))
            .build().inject(this)
    }

    /**
     * Shows the server error with a continue option. Both continue and toChange rebuild the
     * request from the current selection and resend it on a coroutine. A login error opens the
     * login screen prefilled with the stored userName12306.
     */
    override fun changeTicketFail(responseBaseModel: BaseResponse<SeatResponse>) {
        showResultErrorDialog(
            _mActivity, "继续改签", responseBaseModel, {
                launch {
                    // The continue action resends with ignoreMaintenanceTime set. toChange
                    // also sets ignoreNotRefund.
                    mPresenter?.changeTicket(buildChangeRequest(true))
                }
            },
            login12306ErrorCallBack = {
                start(
                    Login12306Fragment.newInstance(
                        username = changeTicketRequest.userName12306
                    ), ISupportFragment.SINGLETOP
                )
            }, toChange = {
                launch {
                    mPresenter?.changeTicket(buildChangeRequest(true, true))
                }
            }
        )
    }
}
