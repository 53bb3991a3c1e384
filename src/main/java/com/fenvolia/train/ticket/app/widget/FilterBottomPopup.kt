/*
 * Bottom sheet of selectable filter chips for a train ticket list. A lazily built list of section
 * headers and FilterContent items starts with fixed train-type and departure-time groups. setDate
 * appends departure-station, arrival-station and seat groups from a TicketListResponse, then marks
 * the chips already present in the passed TicketListRequest. onCreate lays the list out as
 * wrapping chips with a confirm footer. On confirm, the selected chips are written back by type
 * code into that same request object, which is posted to the view model's
 * ticketListRequestLiveData before the sheet closes.
 */
package com.fenvolia.train.ticket.app.widget

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.FlowLayoutManager
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.commonservice.ticket.bean.FilterContent
import com.fenvolia.train.commonservice.ticket.bean.MySection
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.adapter.SectionQuickAdapter
import com.fenvolia.train.ticket.viewmodel.TrainListViewModel

class FilterBottomPopup(context: Context) : BaseBottomPopupView(context) {


    /**
     * The adapter, setDate and the confirm handler all share this list. Header rows carry a title
     * string, and the other rows carry a FilterContent. Its type picks the request list it fills
     * (0 train type, 1 departure time, 2 from station, 3 to station, 4 seat), and its pos or
     * content is the value stored there.
     */
    private val date: ArrayList<MySection> by lazy {
        ArrayList<MySection>().apply {
            add(MySection(true, StringUtils.getString(R.string.ticket_cxxx)))
            add(MySection(false, FilterContent(StringUtils.getString(R.string.ticket_gtdc), 1)))
            add(MySection(false, FilterContent(StringUtils.getString(R.string.ticket_dcd), 2)))
            add(MySection(false, FilterContent(StringUtils.getString(R.string.ticket_ptztk), 3)))
            add(MySection(false, FilterContent(StringUtils.getString(R.string.ticket_qtly), 4)))
            add(MySection(true, StringUtils.getString(R.string.ticket_cfsj)))
            // Departure-time chips are type 1 and identified by pos 1 to 4, so picking the third
            // one stores 3 in fromTimes.
            add(MySection(false, FilterContent(StringUtils.getString(R.string.ticket_0_6), 1, 1)))
            add(MySection(false, FilterContent(StringUtils.getString(R.string.ticket_6_12), 2, 1)))
            add(MySection(false, FilterContent(StringUtils.getString(R.string.ticket_12_18), 3, 1)))
            add(MySection(false, FilterContent(StringUtils.getString(R.string.ticket_18_24), 4, 1)))
        }
    }

    /**
     * This stays null until setDate runs, and until then the safe calls in the confirm handler
     * post nothing.
     */
    private var mViewModel: TrainListViewModel? = null

    /**
     * setDate replaces this with the caller's request, so confirm edits the caller's object in
     * place rather than a copy made here.
     */
    var ticketRequest: TicketListRequest = TicketListRequest()

    /**
     * Resets every chip to unselected so that the restore pass in setDate reflects only what the
     * current request holds; the type check skips header rows.
     */
    private fun clearNotifySetChange() {
        date.forEach {
            when(val content = it.any) {
                is FilterContent -> {
                    content.selected = false
                }
            }
        }
    }

    var ticketListResponse: TicketListResponse = TicketListResponse()

    private val sectionAdapter: SectionQuickAdapter by lazy {
        SectionQuickAdapter(
            date
        )
    }

    override fun getImplLayoutId(): Int = R.layout.ticket_bottom_filter_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.ticket_p_recyclerView).addItemDecoration(
            SpaceItemDecoration(
                SizeUtils.dp2px(6f)
            )
        )
        // FlowLayoutManager wraps chips onto new lines, and the 6dp decoration added just above
        // spaces them.
        findViewById<RecyclerView>(R.id.ticket_p_recyclerView)
            .init(FlowLayoutManager(), sectionAdapter)
        // The footer holding btn_confirm is inflated without a parent and added to the adapter,
        // which is why the button is looked up on this view and not on the popup.
        val view = View.inflate(context, R.layout.ticket_filter_footer, null)
        sectionAdapter.addFooterView(view)

        // Rows appended by setDate reach the adapter here, since setDate itself never notifies it;
        // setDate must therefore run before onCreate for those groups to show.
        sectionAdapter.setList(date)

        findViewById<ImageView>(R.id.iv_close).onClick { dismiss() }

        view.findViewById<Button>(R.id.btn_confirm)?.onClick {
            // All five lists are emptied first, so the request ends up holding exactly the chips
            // selected now and not a union with earlier picks.
            ticketRequest.fromStations.clear()
            ticketRequest.trainTypes.clear()//车次筛选
            ticketRequest.haveTicketSeats.clear()
            ticketRequest.fromTimes.clear()//发车时间
            ticketRequest.toStations.clear()
            date.forEach {
                if (!it.isHeader) {
                    // Every non-header row built in this class holds a FilterContent, so the cast
                    // holds for them.
                    val content = it.any as FilterContent
                    if(content.selected) {
                        // Time and train-type chips contribute their pos, while station and seat
                        // chips contribute their display text, matching how setDate compares each
                        // group.
                        when(content.type) {
                            0 -> {
                                ticketRequest.trainTypes.add(content.pos)
                            }
                            1 -> {
                                ticketRequest.fromTimes.add(content.pos)
                            }
                            2 -> {
                                ticketRequest.fromStations.add(content.content)
                            }
                            3 -> {
                                ticketRequest.toStations.add(content.content)
                            }
                            4 -> {
                                ticketRequest.haveTicketSeats.add(content.content)
                            }
                        }
                    }
                }
            }
            // Observers of ticketListRequestLiveData receive the mutated request. Assigning value
            // directly requires the main thread, which is where click callbacks run.
            mViewModel?.ticketListRequestLiveData?.value = ticketRequest
            dismiss()
        }
    }

    /**
     * Each group is appended only when the response has entries, with pos set to the item's index
     * in its response list. For fromStations [A, B], this adds one header plus chips (A, 0, type
     * 2) and (B, 1, type 2).
     */
    fun setDate(ticketListResponse: TicketListResponse, ticketRequest: TicketListRequest, mViewModel: TrainListViewModel) {
        this.ticketListResponse = ticketListResponse
        this.ticketRequest = ticketRequest
        this.mViewModel = mViewModel
        if (ticketListResponse.fromStations.size > 0) {
            date.add(MySection(true, StringUtils.getString(R.string.ticket_cfcz)))
            ticketListResponse.fromStations.forEachIndexed { index, s ->
                date.add(MySection(false, FilterContent(s, index, 2)))
            }

        }
        if (ticketListResponse.toStations.size > 0) {
            date.add(MySection(true, StringUtils.getString(R.string.ticket_ddcz)))
            ticketListResponse.toStations.forEachIndexed { index, s ->
                date.add(MySection(false, FilterContent(s, index, 3)))
            }

        }
        if (ticketListResponse.seatNames.size > 0) {
            date.add(MySection(true, StringUtils.getString(R.string.ticket_zkyp)))
            ticketListResponse.seatNames.forEachIndexed { index, s ->
                date.add(MySection(false, FilterContent(s, index, 4)))
            }

        }
        clearNotifySetChange()
        // Stations and seats are matched by text, and departure times and train types by pos.
        // return@m only ends the current lambda call, acting as continue, so the scan still covers
        // the rest of date and every matching chip is marked.
        ticketRequest.fromStations.forEach {
            date.forEach m@{ section ->
                when(val sectionContent = section.any) {
                    is FilterContent -> {
                        if (sectionContent.type == 2 && it == sectionContent.content) {
                            sectionContent.selected = true
                            return@m
                        }
                    }
                }
            }
        }
        ticketRequest.toStations.forEach {
            date.forEach m@{ section ->
                when(val sectionContent = section.any) {
                    is FilterContent -> {
                        if (sectionContent.type == 3 && it == sectionContent.content) {
                            sectionContent.selected = true
                            return@m
                        }
                    }
                }
            }
        }
        ticketRequest.fromTimes.forEach { pos ->
            date.forEach m@{ section ->
                when(val content = section.any) {
                    is FilterContent -> {
                        if (content.type == 1) {
                            if (pos == content.pos) {
                                content.selected = true
                                return@m
                            }
                        }
                    }
                }
            }
        }
        ticketRequest.haveTicketSeats.forEach {
            date.forEach m@{ section ->
                when(val sectionContent = section.any) {
                    is FilterContent -> {
                        if (sectionContent.type == 4 && it == sectionContent.content) {
                            sectionContent.selected = true
                            return@m
                        }
                    }
                }
            }
        }
        ticketRequest.trainTypes.forEach { pos ->
            date.forEach m@{ section ->
                when(val content = section.any) {
                    is FilterContent -> {
                        if (content.type == 0) {
                            if (pos == content.pos) {
                                content.selected = true
                                return@m
                            }
                        }
                    }
                }
            }
        }


    }
}
