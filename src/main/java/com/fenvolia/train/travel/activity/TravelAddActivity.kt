/*
 * Activity for adding a trip. It hosts a station search page and a train search page in a pager,
 * switched by a custom tab bar, and shows a single-date bottom sheet each time the view model's
 * dayCount emits. initView wires the toolbar, pager and tabs, then asks the ticket service for the
 * date windows, whose callback replaces preSaleDays, appointmentDays and title used by the sheet.
 * A picked date is kept in startDate and published to selectedDate.
 */
package com.fenvolia.train.travel.activity

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BottomSheetViewEnum
import com.fenvolia.train.commonres.bean.DateIntervalResponse
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.config
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.widget.dialog.date.SingleDateSelectBottomSheetView
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonservice.ticket.service.ITicketService
import com.fenvolia.train.travel.R
import com.fenvolia.train.travel.adapter.ViewPagerAdapter
import com.fenvolia.train.travel.app.bean.TripDate
import com.fenvolia.train.travel.app.widget.OnTabClickListener
import com.fenvolia.train.travel.databinding.TravelActivityAddBinding
import com.fenvolia.train.travel.fragment.TripStationFragment
import com.fenvolia.train.travel.fragment.TripTrainFragment
import com.fenvolia.train.travel.viewmodel.TravelAddViewModel

import java.util.Date

import kotlin.jvm.JvmField

/**
 * 行程->添加行程
 */
@Route(path = "/travel/TravelAddActivity")
class TravelAddActivity : BaseActivityNew<TravelAddViewModel, TravelActivityAddBinding>() {

    /**
     * Filled by router injection under this path; when it stays null, the date-window request in
     * initView is skipped and the 30-day defaults remain.
     */
    @JvmField
    @Autowired(name = "/ticket/service/ITicketServiceImpl")
    var ticketService: ITicketService? = null
    /**
     * Order must match the fragments list, because a tab position indexes both this list and the
     * pager.
     */
    private val tabTitles = listOf("站站查询", "车次查询")
    private var title:String?=null

    private val stationFragment: Fragment by lazy { TripStationFragment.newInstance() }
    private val trainFragment: Fragment by lazy { TripTrainFragment.create() }

    /**
     * Reading this first creates the fragments list, which in turn creates both fragments.
     */
    private val pagerAdapter by lazy { ViewPagerAdapter(supportFragmentManager, fragments) }

    private val fragments by lazy {
        arrayListOf(
            stationFragment,
            trainFragment
        )
    }

    private val dateSheet by lazy {
        SingleDateSelectBottomSheetView(this@TravelAddActivity)
    }

    /**
     * Used until the ticket service callback overwrites them, and again as fallbacks when a
     * response field is null.
     */
    private var preSaleDays = 30
        private var appointmentDays = 30

    /**
     * integer is the dayCount value, stored in TripDate next to the picked date.
     */
    private fun showDateDialog(integer: Int) {
        dateSheet.config(
            DateIntervalResponse(
                numOfAppointmentDaysSpan = appointmentDays,
                numOfPreSaleDaysSpan = preSaleDays,
                title = title
            ),
            startDate
        ) {
            // Kept so the next opening of the sheet starts on the last choice.
            startDate = it
            mViewModel.selectedDate.value = TripDate(it, integer)
        }
        // Stops a second show call while the sheet is already open, for example when dayCount
        // emits twice.
        if (!dateSheet.isShowing) {
            dateSheet.show()
        }
    }
    private var startDate = Date()
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(title = StringUtils.getString(R.string.travel_tjxc))
        )
        mDatabind.fragmentContainer.adapter = pagerAdapter
        mDatabind.tabTrip.setTabTextList(tabTitles)
        mDatabind.tabTrip.addTabSelectedListener(object : OnTabClickListener {
            override fun tabSelectedListener(position: Int) {
                // Records the tab title through ScDataAPIUtil before switching the page.
                ScDataAPIUtil.setViewProperties2Trip(tabTitles[position])
                mDatabind.fragmentContainer.setCurrentItem(position)
            }
        })
        ticketService?.dateInterval(mViewModel, this@TravelAddActivity, BottomSheetViewEnum.BUY_TICKET.key){
            preSaleDays = it?.numOfPreSaleDaysSpan ?: 30
            appointmentDays = it?.numOfAppointmentDaysSpan ?: 30
            title = it?.title.toString()
        }
    }

    override fun createObserver() {
        // Each emission reopens the sheet; observing with this activity ties delivery to its
        // lifecycle.
        mViewModel.dayCount.observe(this){
            showDateDialog(it)
        }
    }

    override fun layoutId() = R.layout.travel_activity_add
}
