/*
 * Keeps the passengers picked for a train ticket and the seats chosen for them, binds both to
 * RecyclerView adapters, and sends date-range, ticket-list and coupon-reminder queries through
 * TicketRepository inside the view model's rxHttpRequestNew wrapper. Passengers come in through
 * setPassengerList, setPassengerItem or the passengerList property, and each of these pushes the
 * list to the passenger adapter. refreshChooseSeat builds one or two seat rows from the current
 * passenger count and seat level. The click listener set up by initChooseSeatAdapter toggles seats
 * and keeps the selected count no higher than the passenger count. selectedSeatText and its
 * aliases turn the selection into a string of row name plus seat letter.
 */
package com.fenvolia.train.ticket.component.service

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.bean.DateIntervalResponse
import com.fenvolia.train.commonres.ext.YYYY_MM_DD_HH_MM_SS
import com.fenvolia.train.commonres.ext.dividerLine
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.ChildBottomBean
import com.fenvolia.train.commonservice.ticket.bean.EnumSeatLevel
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.ticket.bean.TrainChooseSeatItem
import com.fenvolia.train.commonservice.ticket.bean.TrainChooseSeatItemParent
import com.fenvolia.train.commonservice.ticket.bean.response.UserCouponResponse
import com.fenvolia.train.commonservice.ticket.service.ITicketService
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.adapter.PassengerAdapter
import com.fenvolia.train.ticket.adapter.SeatInfoAdapter
import com.fenvolia.train.ticket.app.widget.ChildBottomPopup
import com.fenvolia.train.commonres.bean.ApiResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.layoutInflater
import rxhttp.awaitResult

/**
 * Registered under this ARouter path so callers obtain the service through the router rather than
 * constructing it.
 */
@Route(path = "/ticket/service/ITicketServiceImpl")
class ITicketServiceImpl : ITicketService {
    private val passengerAdapter: PassengerAdapter by lazy { PassengerAdapter(arrayListOf()) }
    private val seatInfoAdapter: SeatInfoAdapter by lazy { SeatInfoAdapter(arrayListOf()) }
    var seatItemParents: ArrayList<TrainChooseSeatItemParent> = arrayListOf()
        private set
    /**
     * Holds selected seats in the order they were picked, and deselectFirst relies on that order.
     * A seat unselected through deselectFirst stays in the set with isSelected false.
     */
    private val selectedSeats = LinkedHashSet<TrainChooseSeatItem>()
    /**
     * The chosen passengers. Callers read and assign it as a property; assigning shows the list in
     * the passenger adapter. The accessors carry other JVM names than the interface's
     * getPassengerList/setPassengerList, which hand on to the same list.
     */
    var passengerList: ArrayList<TrainPassengerResponse> = arrayListOf()
        @JvmName("passengers") get
        @JvmName("passengers") set(value) {
            field = value
            passengerAdapter.setList(value)
        }

    /**
     * Returns one seat row for the given level. The text-only entries 靠窗 and 过道 have null
     * drawables and cannot be picked, while the letter entries carry their unselected and selected
     * icons. LEVEL_ONE and LEVEL_ONE_ONE give A, C and F, LEVEL_TWO gives A, C, D and F,
     * LEVEL_THREE gives A, B, C, D and F, and any other level yields an empty row.
     */
    private fun buildSeatItems(groupName: String, seatLevel: String): ArrayList<TrainChooseSeatItem> =
        when (seatLevel) {
            EnumSeatLevel.LEVEL_ONE.value, EnumSeatLevel.LEVEL_ONE_ONE.value -> arrayListOf(
                TrainChooseSeatItem("靠窗", null, null, false, parent = groupName),
                TrainChooseSeatItem("A", R.drawable.ticket_ic_seat_a_un_selected, R.drawable.ticket_ic_seat_a_selected, false, parent = groupName),
                TrainChooseSeatItem("C", R.drawable.ticket_ic_seat_c_un_selected, R.drawable.ticket_ic_seat_c_selected, false, parent = groupName),
                TrainChooseSeatItem("过道", null, null, false, parent = groupName),
                TrainChooseSeatItem("F", R.drawable.ticket_ic_seat_f_un_selected, R.drawable.ticket_ic_seat_f_selected, false, parent = groupName),
                TrainChooseSeatItem("靠窗", null, null, false, parent = groupName)
            )
            EnumSeatLevel.LEVEL_TWO.value -> arrayListOf(
                TrainChooseSeatItem("靠窗", null, null, false, parent = groupName),
                TrainChooseSeatItem("A", R.drawable.ticket_ic_seat_a_un_selected, R.drawable.ticket_ic_seat_a_selected, false, parent = groupName),
                TrainChooseSeatItem("C", R.drawable.ticket_ic_seat_c_un_selected, R.drawable.ticket_ic_seat_c_selected, false, parent = groupName),
                TrainChooseSeatItem("过道", null, null, false, parent = groupName),
                TrainChooseSeatItem("D", R.drawable.ticket_ic_seat_d_un_selected, R.drawable.ticket_ic_seat_d_selected, false, parent = groupName),
                TrainChooseSeatItem("F", R.drawable.ticket_ic_seat_f_un_selected, R.drawable.ticket_ic_seat_f_selected, false, parent = groupName),
                TrainChooseSeatItem("靠窗", null, null, false, parent = groupName)
            )
            EnumSeatLevel.LEVEL_THREE.value -> arrayListOf(
                TrainChooseSeatItem("靠窗", null, null, false, parent = groupName),
                TrainChooseSeatItem("A", R.drawable.ticket_ic_seat_a_un_selected, R.drawable.ticket_ic_seat_a_selected, false, parent = groupName),
                TrainChooseSeatItem("B", R.drawable.ticket_ic_seat_b_un_selected, R.drawable.ticket_ic_seat_b_selected, false, parent = groupName),
                TrainChooseSeatItem("C", R.drawable.ticket_ic_seat_c_un_selected, R.drawable.ticket_ic_seat_c_selected, false, parent = groupName),
                TrainChooseSeatItem("过道", null, null, false, parent = groupName),
                TrainChooseSeatItem("D", R.drawable.ticket_ic_seat_d_un_selected, R.drawable.ticket_ic_seat_d_selected, false, parent = groupName),
                TrainChooseSeatItem("F", R.drawable.ticket_ic_seat_f_un_selected, R.drawable.ticket_ic_seat_f_selected, false, parent = groupName),
                TrainChooseSeatItem("靠窗", null, null, false, parent = groupName)
            )
            else -> arrayListOf()
        }

    /**
     * Builds at most two rows whatever the passenger count. One passenger gives row "1", two or
     * more give rows "1" and "2", and an empty list gives no rows. Each row's items carry the row
     * name as their parent.
     */
    private fun buildSeatParents(trainPassengerList: ArrayList<TrainPassengerResponse>, seatLevel: String): ArrayList<TrainChooseSeatItemParent> {
        val list = arrayListOf<TrainChooseSeatItemParent>()
        if (trainPassengerList.size == 1) {
            val parent = TrainChooseSeatItemParent("1")
            parent.subList = buildSeatItems(parent.name, seatLevel)
            list.add(parent)
        } else if (trainPassengerList.size >= 2) {
            val parent1 = TrainChooseSeatItemParent("1")
            parent1.subList = buildSeatItems(parent1.name, seatLevel)
            val parent2 = TrainChooseSeatItemParent("2")
            parent2.subList = buildSeatItems(parent2.name, seatLevel)
            list.addAll(arrayListOf(parent1, parent2))
        }
        return list
    }

    /**
     * Counts selected items across every row, so the cap in the seat listener spans both rows.
     */
    private fun selectedCount(): Int = seatItemParents.sumOf { parent -> parent.subList.count { it.isSelected } }

    /**
     * Unselects the earliest chosen seat still selected.
     */
    private fun deselectFirst() {
        // Because the set keeps insertion order, one passenger picking 1A then 1C raises the count
        // to 2, which is above 1, so 1A is unselected and 1C remains.
        selectedSeats.firstOrNull { it.isSelected }?.let { it.isSelected = false }
    }

    /**
     * Joins the row name and seat letter of each selected item in row order, then layout order,
     * rather than pick order. With 2F picked before 1A the result is still "1A2F", and nothing
     * selected gives an empty string.
     */
    fun selectedSeatText(): String =
        seatItemParents.flatMap { parent ->
            parent.subList.filter { it.isSelected }.map { parent.name + it.location }
        }.joinToString("")

    /** The picked seats as the seat request sends them, e.g. "1A2F". */
    val chooseSeats: String get() = selectedSeatText()

    /**
     * Returns the same text as selectedSeatText and chooseSeats.
     */
    fun selectedSeats(): String = selectedSeatText()

    /** The seat rows shown by the choose-seat adapter. */
    fun chooseSeatParents(): ArrayList<TrainChooseSeatItemParent> = seatItemParents

    /**
     * Returns the list the seat adapter shows, not a copy; refreshChooseSeat replaces it with a
     * new list.
     */
    fun getChooseSeatList(): ArrayList<TrainChooseSeatItemParent> = seatItemParents

    /**
     * Delegates to initChooseSeatAdapter.
     */
    fun initChooseSeat(recyclerView: RecyclerView, mutableLiveData: MutableLiveData<String>) =
        initChooseSeatAdapter(recyclerView, mutableLiveData)

    /**
     * Nothing is set up here; both adapters are created lazily on first use.
     */
    override fun init(context: Context?) {
    }

    override fun initPassengerAdapter(
        recyclerView: RecyclerView,
        descLiveData: MutableLiveData<Int>,
        delLiveData: MutableLiveData<TrainPassengerResponse>
    ) {
        // On a repeat bind, the held list is cleared in place and the adapter emptied. A list
        // handed in through setPassengerList is therefore emptied for its other holders too.
        if (passengerAdapter.data.size > 0) {
            passengerList.clear()
            passengerAdapter.setList(passengerList)
        }
        recyclerView.dividerLine(
            R.color.device_line,
            marginStart = 16f,
            marginEnd = 16f
        )
        recyclerView.init(
            LinearLayoutManager(recyclerView.context),
            passengerAdapter,
            isScroll = false
        )
        passengerAdapter.apply {
            // A delete in the adapter only signals descLiveData with 1; the passenger list is not
            // changed here.
            deleteListener = { descLiveData.value = 1 }
            // Tapping a passenger flips its isSelected flag and takes it out of the list. For an
            // adult, every entry with the same passport number is removed through the iterator, so
            // removal during the loop is allowed; for anyone else only that exact entry goes. The
            // tapped passenger is then posted to delLiveData.
            itemClickListener = { trainPassengerBean, _ ->
                trainPassengerBean.isSelected = !trainPassengerBean.isSelected
                if (trainPassengerBean.passengerType == PassengerType.ADULTS.type) {
                    val iterator = passengerList.iterator()
                    while (iterator.hasNext()) {
                        if (trainPassengerBean.passengerPassportNum == iterator.next().passengerPassportNum) {
                            iterator.remove()
                        }
                    }
                } else {
                    passengerList.remove(trainPassengerBean)
                }
                setList(passengerList)
                delLiveData.value = trainPassengerBean
                Log.d("TAG", "initPassengerAdapter: ${passengerList.size}")
            }
        }
    }

    /**
     * Appends without checking for duplicates, then refreshes the adapter.
     */
    override fun setPassengerItem(trainPassengerResponse: TrainPassengerResponse) {
        passengerList.add(trainPassengerResponse)
        passengerAdapter.setList(passengerList)
    }

    override fun setPassengerList(arrayList: ArrayList<TrainPassengerResponse>) {
        // Goes through the property setter, which keeps the given list itself and refreshes the
        // adapter.
        passengerList = arrayList
    }

    /**
     * Binds the seat adapter and sets its click listener. The rows come from refreshChooseSeat,
     * and passengerList.size is read at each click as the cap.
     */
    fun initChooseSeatAdapter(recyclerView: RecyclerView, mutableLiveData: MutableLiveData<String>) {
        recyclerView.init(
            LinearLayoutManager(recyclerView.context),
            seatInfoAdapter,
            isScroll = false
        )
        // Inflated once per call and reused; if no inflater is available, the footer is never
        // shown.
        val footerView = recyclerView.context.layoutInflater?.inflate(R.layout.footer_passenger, recyclerView, false)
        seatInfoAdapter.listener = { seatItemList, position, seatInfoParentAdapter, group ->
            val item = seatItemList[position]
            if (item.resIdUnSelected != null) {
                if (item.isSelected) {
                    item.isSelected = false
                    if (selectedSeats.contains(item)) {
                        selectedSeats.remove(item)
                    }
                } else {
                    item.isSelected = true
                    // Re-adding moves a seat already in the set to the end, so it counts as the
                    // newest pick. Its count field takes the group number passed by the adapter.
                    if (selectedSeats.contains(item)) {
                        selectedSeats.remove(item)
                        item.count = group.toString()
                        selectedSeats.add(item)
                    } else {
                        item.count = group.toString()
                        selectedSeats.add(item)
                    }
                    // Over the cap, the oldest pick is unselected, so one more seat than
                    // passengers never stays selected.
                    if (selectedCount() > passengerList.size) {
                        deselectFirst()
                    }
                }
                seatInfoParentAdapter.setList(seatItemList)
                seatInfoAdapter.notifyDataSetChanged()
                // The footer shows only while at least one seat is picked; removing all footers
                // first keeps it from being added twice.
                if (selectedCount() > 0) {
                    footerView?.let {
                        seatInfoAdapter.removeAllFooterView()
                        seatInfoAdapter.addFooterView(it)
                    }
                } else {
                    seatInfoAdapter.removeAllFooterView()
                }
                // Reports picked seats over passengers, e.g. "1/2".
                mutableLiveData.value = "${selectedCount()}/${passengerList.size}"
            }
        }
    }

    /**
     * Refreshes only the passenger adapter, not the seat adapter.
     */
    override fun notifyDataSetChanged() {
        passengerAdapter.notifyDataSetChanged()
    }

    /**
     * 重置乘客选择座位
     */
    fun refreshChooseSeat(seatName: String, mutableLiveData: MutableLiveData<String>) {
        // The rows depend on passengerList.size at this moment, so passengers must be set before
        // this call. The previous pick order is dropped along with the old rows.
        seatItemParents = buildSeatParents(passengerList, seatName)
        for (item in seatItemParents) {
            for (seatItem in item.subList) {
                seatItem.isSelected = false
            }
        }
        selectedSeats.clear()
        seatInfoAdapter.setList(seatItemParents)
        seatInfoAdapter.notifyDataSetChanged()
        // Fills the passenger count into R.string.format_num.
        mutableLiveData.value = String.format(StringUtils.getString(R.string.format_num), passengerList.size)
    }

    override fun showChildPopView(context: Context, childBottomBean: ChildBottomBean) {
        // Creates a new popup on each call.
        ChildBottomPopup(context, childBottomBean).showPopupView(context, true).toggle()
    }

    override fun dateInterval(
        baseViewModel: BaseViewModel,
        context: Context,
        type: String,
        departureTime: String?,
        loading: Boolean,
        response: (data: DateIntervalResponse) -> Unit
    ) {
        baseViewModel.rxHttpRequestNew {
            // departureTime is read in YYYY_MM_DD_HH_MM_SS form and sent as epoch milliseconds
            // text; when it is empty, the start time is sent as null. Only the response's data
            // reaches the callback.
            onRequest = {
                var startTime: String? = null
                if (departureTime.isNotEmpty()) {
                    startTime = departureTime?.let { TimeUtils.string2Millis(it, YYYY_MM_DD_HH_MM_SS).toString() }
                }
                response.invoke(TicketRepository.dateInterval(type, startTime).await().data)
            }
            requestCode = "/v1/train/app/api/train_query/dateinterval/%s"
            loadingType = 0
        }
    }

    /**
     * Empties the held list in place without refreshing the passenger adapter.
     */
    fun clearPassengers() {
        passengerList.clear()
    }

    /**
     * Returns the held list itself, so changes made by the caller show up here.
     */
    override fun getPassengerList(): ArrayList<TrainPassengerResponse> = passengerList

    override fun queryTrainList(
        baseViewModel: BaseViewModel,
        liveData: MutableLiveData<ApiResponse<TicketListResponse>>,
        ticketListRequest: TicketListRequest,
        LoadingType: Int
    ) {
        // Posts the whole ApiResponse, not just its data, to liveData, and passes LoadingType to
        // the wrapper as its loading type.
        baseViewModel.rxHttpRequestNew {
            onRequest = {
                liveData.value = TicketRepository.queryTicket(ticketListRequest).await()
            }
            requestCode = "/v1/train/app/api/train_query/left_ticket"
            loadingType = LoadingType
        }
    }

    override fun onQueryUserCouponReminder(baseViewModel: BaseViewModel, action: (data: UserCouponResponse?) -> Unit) {
        baseViewModel.rxHttpRequestNew {
            // action receives the data only through awaitResult's success callback.
            onRequest = {
                TicketRepository.queryUserCouponReminder().awaitResult {
                    action.invoke(it.data)
                }
                requestCode = "/v1/market/app/coupon/member/userCouponReminder"
            }
        }
    }

}
