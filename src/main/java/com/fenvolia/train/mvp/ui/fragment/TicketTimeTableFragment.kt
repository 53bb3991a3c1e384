/*
 * Shows the stop-by-stop timetable of one train on one date. newInstance stores the train code and
 * date as arguments, and initData reads them back to set the title. initData then asks the
 * injected BigScreenTrainTimeInfoPresenter to load the stations. The result comes back through
 * setTrainInfoTable, which clears the LoadSir state and fills the list. Dagger injection in
 * setupFragmentComponent must run before initData, because the presenter is a lateinit field.
 */
package com.fenvolia.train.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.passepart.AccurateDelayInfo
import com.fenvolia.train.app.entity.request.StationTrainReq
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.contract.mvp.BigScreenTrainTimeInfoView
import com.fenvolia.train.feature.contract.TicketTimeTableContract.View as TicketTimeTableView
import com.fenvolia.train.di.component.TicketTimeTableComponent
import com.fenvolia.train.di.module.BigScreenModule
import com.fenvolia.train.di.module.TicketTimeTableModule
import com.fenvolia.train.mvp.presenter.BigScreenTrainTimeInfoPresenter
import com.fenvolia.train.mvp.presenter.TicketTimeTablePresenter
import com.fenvolia.train.mvp.ui.adapter.bigscreen.BigScreenTrainTimeTableAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import java.text.SimpleDateFormat
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_ticket_time_table.*

class TicketTimeTableFragment :
    BaseFragment<TicketTimeTablePresenter>(), TicketTimeTableView, BigScreenTrainTimeInfoView {

    // Holds the date exactly as it was passed in newInstance, in "yyyy-MM-dd" form, before any
    // reformatting.
    lateinit var trainDate: String

    // Provided by BigScreenModule in setupFragmentComponent; touching it before injection throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var trainTimeInfoPresenter: BigScreenTrainTimeInfoPresenter


    override fun initData(bundle: Bundle?) {
        btn_back?.run { setStartDrawableImage(R.drawable.icon_back_white) }
        addDisposable(btn_back.clicks().subscribe { pop() })
        // setTrainInfoTable calls showSuccess to leave the state bound to this list.
        bindLoadSir(rv_screen_time_list)

        // Reuses the five header cells of the included list layout, giving each a
        // timetable-specific label drawn in white.
        tv_inc_train_num.setTextWithWhiteColor(getString(R.string.ticket_time_table_docked))
        tv_inc_end_station.setTextWithWhiteColor(getString(R.string.ticket_time_table_being_late))
        tv_inc_start_time.setTextWithWhiteColor(getString(R.string.ticket_time_table_to_now))
        tv_inc_ticket_check.setTextWithWhiteColor(getString(R.string.ticket_time_table_go))
        tv_inc_train_state.setTextWithWhiteColor(getString(R.string.ticket_time_table_stop))

        // The non-null assertions assume the fragment was built by newInstance; without those
        // arguments initData throws a NullPointerException.
        val trainCode = arguments!!.getString("trainCode")!!
        trainDate = arguments!!.getString("trainDate")!!
        val date = TimeUtils.string2Date(trainDate, SimpleDateFormat("yyyy-MM-dd"))
        titleBar?.text = trainCode
        titleBar.setTextColor(ColorUtils.getColor(R.color.white))

        // The request takes the date without dashes, so the "yyyy-MM-dd" argument is parsed and
        // reformatted as "yyyyMMdd".
        trainTimeInfoPresenter.loadStationTrains(mContext,StationTrainReq(trainCode, TimeUtils.date2String(date, SimpleDateFormat("yyyyMMdd"))))
    }

    // Sets the colour before the text, so the label first appears in white.
    private fun TextView.setTextWithWhiteColor(text:String) {
        setTextColor(ColorUtils.getColor(R.color.white))
        setText(text)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ticket_time_table, container, false)
    }

    // Passes this fragment to both modules, so it serves as the view for both presenters it gets
    // injected.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        TicketTimeTableComponent.builder()
            .appComponent(appComponent)
            .ticketTimeTableModule(
                TicketTimeTableModule(
                    this
                )
            )
            .bigScreenModule(BigScreenModule(this))
            .build()
            .inject(this)
    }

    // Builds a new adapter on every call, so a second result replaces the whole list rather than
    // adding to it.
    override fun setTrainInfoTable(trainInfoTableList: ArrayList<AccurateDelayInfo>) {
        showSuccess()
        val adapter = BigScreenTrainTimeTableAdapter(trainInfoTableList, true)
        rv_screen_time_list.adapter = adapter
    }


    companion object {
        /**
         * Stores the values under the "trainCode" and "trainDate" keys that initData reads back
         * with !!.
         */
        fun newInstance(trainCode: String, trainDate: String): TicketTimeTableFragment {
            val fragment = TicketTimeTableFragment()
            val bundle = Bundle()
            bundle.putString("trainCode", trainCode)
            bundle.putString("trainDate", trainDate)
            fragment.arguments = bundle
            return fragment
        }
    }
}
