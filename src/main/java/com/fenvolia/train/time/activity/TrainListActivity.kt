/*
 * Shows a table of trains for a ticket date, either between two stations or for one station,
 * chosen by the tag in the incoming TrainListActionBean. initView sets up the toolbar, table and
 * filter, then loadData asks TrainListViewModel for the matching list. Station results arrive on
 * stationTrainsData and are passed through filterTrains; lists on sortedTrainsData are drawn by
 * showResults. The filter and sort dialogs and the ticket button act on the same view model state.
 * Request errors for the two list calls hide the controls and show the error UI.
 */
package com.fenvolia.train.time.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.bin.david.form.core.SmartTable
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.CarNumInfoActionBean
import com.fenvolia.train.commonres.bean.DoneInvokeInt
import com.fenvolia.train.commonres.bean.DoneInvokeStringArrayList
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.ext.yyyyMMdd
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.screen.StationTrainListReq
import com.fenvolia.train.commonservice.screen.TrainListReq
import com.fenvolia.train.commonservice.screen.TrainListRes
import com.fenvolia.train.commonservice.screen.action.TrainListActionBean
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.time.R
import com.fenvolia.train.time.app.widget.dialog.CarModelSelectDialog
import com.fenvolia.train.time.app.widget.dialog.SingleSelectDialog
import com.fenvolia.train.time.databinding.TimeActivityTrainListBinding
import com.fenvolia.train.time.utils.ExcelUtil
import com.fenvolia.train.time.viewmodel.TrainListViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@Route(path = "/time/TrainListActivity")
class TrainListActivity : BaseActivityNew<TrainListViewModel, TimeActivityTrainListBinding>() {

    /**
     * Built lazily because intent extras can only be read once the activity exists; a missing
     * extra gives a default bean, whose tag then picks the branch in loadData and showResults.
     */
    private val actionBean: TrainListActionBean by lazy {
        intent.extras?.getParcelable("train_list_info") ?: TrainListActionBean()
    }

    /**
     * Both dialogs are created on first tap and reused, with their done callback replaced before
     * each show.
     */
    private val filterPop: CarModelSelectDialog by lazy {
        CarModelSelectDialog(this)
    }
    private val sortPop: SingleSelectDialog by lazy {
        SingleSelectDialog(this)
    }

    /**
     * Lazy lookups defer findViewById until first use, after the layout has been set.
     */
    private val titleView: TextView by lazy { findViewById(R.id.public_toolbar_title) }
    private val table: SmartTable<TrainListRes> by lazy { findViewById(R.id.table_train_list) }

    @SuppressLint("SetTextI18n")
    private fun updateTitle(count: Int) {
        // For a two-station list the title reads from, an arrow image, then to and the count; with
        // 12 trains it ends in "共12趟车". Any other tag shows only the from station.
        when (actionBean.tag) {
            TrainListTypes.TYPE_TRAIN -> {
                SpanUtils.with(titleView).append((actionBean.fromStation?.showName ?: ""))
                    .appendImage(R.drawable.time_ic_right_line_arrow_white, 2)
                    .append("${actionBean.toStation?.showName} 共${count}趟车").create()
            }
            else -> {
                titleView.text = "${actionBean.fromStation?.showName} 共${count}趟车"
            }
        }
    }

    private fun showResults(list: List<TrainListRes>) {
        // Copies into a list of nullable items because that is the element type passed to
        // ExcelUtil.
        val tableList = arrayListOf<TrainListRes?>()
        tableList.addAll(list)
        updateTitle(tableList.size)
        // Only a non-empty list reveals the bottom bar and filter button; an empty one hides them
        // and switches to the empty UI.
        if (tableList.isNotEmpty()) {
            mDatabind.bottomGroup.visible()
            mDatabind.tvFilter.visible()
            when (actionBean.tag) {
                TrainListTypes.TYPE_TRAIN -> {
                    // Tapping a row opens the car number screen for that row's item, carrying the
                    // ticket date from the action bean.
                    table.tableData = ExcelUtil.getTrainListExcel(this, tableList) {
                        val bundle = Bundle().apply {
                            putParcelable("car_num_info", CarNumInfoActionBean(it, actionBean.ticketDate))
                        }
                        "/time/CarNumInfoActivity".navigation(bundle = bundle)
                    }
                }
                TrainListTypes.TYPE_STATION -> {
                    table.tableData = ExcelUtil.getStationTrainListExcel(this, tableList) {
                        val bundle = Bundle().apply {
                            putParcelable("car_num_info", CarNumInfoActionBean(it, actionBean.ticketDate))
                        }
                        "/time/CarNumInfoActivity".navigation(bundle = bundle)
                    }
                }
            }
        } else {
            mDatabind.bottomGroup.gone()
            mDatabind.tvFilter.gone()
            showEmptyUi()
        }
    }

    /**
     * Observes trainCodeData but does nothing with it.
     */
    private fun onNameLoaded(result: String?) {}

    private fun onListLoaded(result: List<TrainListRes>) {
        showResults(result)
    }

    /**
     * Station results are not drawn directly; they are run through the current filter and reach
     * the table through sortedTrainsData.
     */
    private fun onSelectionLoaded(result: ArrayList<TrainListRes>) {
        showSuccessUi()
        mViewModel.filterTrains(result)
    }

    /**
     * Only TYPE_TRAIN and TYPE_STATION send a request; any other tag loads nothing.
     */
    private fun loadData() {
        when (actionBean.tag) {
            TrainListTypes.TYPE_TRAIN -> {
                mViewModel.loadS2STrainList(TrainListReq(
                    mViewModel.selectedStationName,
                    actionBean.fromStation?.name,
                    actionBean.toStation?.name
                ))
            }
            TrainListTypes.TYPE_STATION -> {
                mViewModel.loadStationTrainList(StationTrainListReq(
                    actionBean.fromStation?.name,
                    mViewModel.selectedStationName
                ))
                // The station list hides the bottom bar right after the request starts.
                mDatabind.bottomGroup.gone()
            }
        }
    }

    override fun createObserver() {
        mViewModel.trainCodeData.observe(this, Observer(::onNameLoaded))
        mViewModel.sortedTrainsData.observe(this, Observer(::onListLoaded))
        mViewModel.stationTrainsData.observe(this, Observer(::onSelectionLoaded))
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initWhite(ToolbarWhite(
            bgColor = R.color.colorAccent,
        ))
        updateTitle(0)
        ExcelUtil.configTable(this, table)

        // Seeds the filter with the caller's train type before loadData, so it is in place when
        // results reach filterTrains.
        mViewModel.trainTypeFilter.value = actionBean.type
        // The ticket date formatted as yyyyMMdd is stored here and passed into both list requests.
        mViewModel.selectedStationName = (TimeUtils.date2String(actionBean.ticketDate, yyyyMMdd))
        mDatabind.tvFilter.onClick {
            filterPop.basePopViewEntry = (DoneInvokeStringArrayList {
                mViewModel.trainTypeFilter.value = it
                // Refilters the already-loaded raw list with the new selection instead of
                // requesting it again.
                mViewModel.filterTrains(mViewModel.rawTrainListData.value as ArrayList<TrainListRes>?)
            })
            filterPop.showPopupView(this).toggle()
        }

        mDatabind.tvSort.onClick {
            // The dialog returns the chosen sort option as an int, which sortTrains applies.
            sortPop.basePopViewEntry = (DoneInvokeInt {
                mViewModel.sortTrains(it)
            })
            sortPop.showPopupView(this).toggle()
        }

        // Opens the ticket list for the same stations and date, formatted as YYYY_MM_DD, and
        // closes this screen.
        mDatabind.tvGetTicket.onClick {
            val bundle = Bundle().apply {
                putParcelable("ticket_train_item_request", TicketListRequest(
                    fromStation = actionBean.fromStation?.showName.toStrings(),
                    toStation = actionBean.toStation?.showName.toStrings(),
                    ticketDate = TimeUtils.date2String(actionBean.ticketDate, YYYY_MM_DD)
                ))
            }
            "/ticket/TrainTicketListActivity".navigation(this, bundle = bundle, finish = true)
        }

        loadData()
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Retrying repeats the same request built from the unchanged action bean.
        loadData()
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Both list requests get the same handling; errors from any other request code are left to
        // the base class.
        when (loadStatus.requestCode) {
            "/v1/advisory/app/api/road/sts/list" -> {
                mDatabind.bottomGroup.gone()
                mDatabind.tvFilter.gone()
                showErrorUi()
            }
            "/v1/advisory/app/api/road/station/listAll" -> {
                mDatabind.bottomGroup.gone()
                mDatabind.tvFilter.gone()
                showErrorUi()
            }
        }
    }

    /**
     * Returns the table group as the view that the load states use.
     */
    override fun getLoadingView(): View {
        return mDatabind.tableExcelGroup
    }

    override fun layoutId() = R.layout.time_activity_train_list
}
