/*
 * Shows the stop-by-stop timetable of one train on one date. The train code and date come from
 * intent extras. The date is reformatted before any request is made. onLoadRetry asks the injected
 * timetable service to load data into the view model's trainInfo. createObserver then passes that
 * data's accurateDelayInfo list to the screen service's adapter, or shows the empty state when the
 * list has nothing in it. initView has to run before onLoadRetry, because the request reads
 * formattedDate and asserts that it is not null.
 */
package com.fenvolia.train.screen.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.yyyyMMdd
import com.fenvolia.train.commonservice.timetable.service.ITimeTableService
import com.fenvolia.train.screen.R
import com.fenvolia.train.screen.common.service.IScreenServiceImpl
import com.fenvolia.train.screen.databinding.ScreenActivityTableBinding
import com.fenvolia.train.screen.viewmodel.BigScreenTrainTimeInfoViewModel

import kotlin.jvm.JvmField

import me.hgj.jetpackmvvm.network.LoadStatusEntity

@Route(path = "/SCREEN/BigScreenTrainTimeInfoActivity")
class BigScreenTrainTimeInfoActivity: BaseActivityNew<BigScreenTrainTimeInfoViewModel, ScreenActivityTableBinding>() {
    /**
     * When the extra is missing this is an empty string, and the toolbar title is then empty too.
     */
    private val trainCode by lazy {
        intent.extras?.getString("big_train_code") ?: ""
    }

    private val trainDate by lazy {
        intent.extras?.getString("big_train_date") ?: ""
    }

    /**
     * Set in initView. Because onLoadRetry uses !! on it, it must be assigned before any retry.
     */
    var formattedDate: String? = null
    private val screenService by lazy { IScreenServiceImpl() }

    /**
     * If this is never injected it stays null, and onLoadRetry's safe call then sends no request.
     */
    @Autowired(name = "/time/PassePartServiceImpl")
    @JvmField
    var timeTableService: ITimeTableService? = null

    override fun layoutId(): Int {
        return R.layout.screen_activity_table
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initWhite(ToolbarWhite(title = trainCode))
        // Parses trainDate with the YYYY_MM_DD pattern and writes it out again with the yyyyMMdd
        // pattern used by the request.
        formattedDate = TimeUtils.date2String(TimeUtils.string2Date(trainDate, YYYY_MM_DD), yyyyMMdd)
        // The header row reuses the shared include layout; each cell gets white text and a column
        // title from string resources.
        mDatabind.incLayout.tvIncTrainNum.styleLabel(getString(R.string.ticket_time_table_docked))
        mDatabind.incLayout.tvIncEndStation.styleLabel(getString(R.string.ticket_time_table_being_late))
        mDatabind.incLayout.tvIncStartTime.styleLabel(getString(R.string.ticket_time_table_to_now))
        mDatabind.incLayout.tvIncTicketCheck.styleLabel(getString(R.string.ticket_time_table_go))
        mDatabind.incLayout.tvIncTrainState.styleLabel(getString(R.string.ticket_time_table_stop))
        // Runs before onLoadRetry, so the list is set up before the first request goes out.
        screenService.initBigScreenTrainTimeTableAdapter(mDatabind.rvScreenTimeList, true)
        onLoadRetry()
    }

    private fun TextView.styleLabel(label: String) {
        setTextColor(ColorUtils.getColor(R.color.white))
        text(label)
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        timeTableService?.onTrainTimeTableReq(mViewModel, mViewModel.trainInfo, trainCode, formattedDate!!, false)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only a failure of the train detail request switches to the error view; other request
        // codes get just the base handling.
        if (loadStatus.requestCode == "/v1/advisory/app/api/road/train/detail") {
            showErrorUi()
        }
    }

    override fun isDarkFont(): Boolean {
        return false
    }

    override fun createObserver() {
        // Each emission first shows the success view, then falls back to the empty view when the
        // list is null or empty.
        mViewModel.trainInfo.observe(this) {
            showSuccessUi()
            if (it?.accurateDelayInfo.isNotEmptyList()) {
                screenService.setList(it?.accurateDelayInfo!!)
            } else {
                showEmptyUi()
            }
        }
    }

    /**
     * This list view is the area swapped out for the loading, error and empty states.
     */
    override fun getLoadingView(): View {
        return mDatabind.rvScreenTimeList
    }
}
