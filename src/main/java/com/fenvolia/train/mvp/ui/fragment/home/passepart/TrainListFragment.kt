/*
 * Shows a table of trains for one travel date, either between two stations (tag 0) or through one
 * station (tag 1), and lets the user filter by train type and sort. initData reads the arguments,
 * builds the popups and listeners, then calls loadTrains, which asks the presenter for data. The
 * presenter answers through onTrainListLoaded. That callback caches the raw list in trainList,
 * fills displayedTrains with the rows that match trainTypes, and passes them to showTrainList,
 * which updates the title count and shows either the table or the empty state. Filter changes
 * replay the cached list, while sorting reorders a copy of displayedTrains.
 */
package com.fenvolia.train.mvp.ui.fragment.home.passepart

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import com.bin.david.form.core.SmartTable
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.ViewClicks
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.entity.passepart.StationTrainListReq
import com.fenvolia.train.app.entity.passepart.TrainListReq
import com.fenvolia.train.app.entity.passepart.TrainListRes
import com.fenvolia.train.app.entity.ticket.ToTrainListEntry
import com.fenvolia.train.app.utils.TableUtils
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.citypicker.model.NewCity
import com.fenvolia.train.app.widget.dialog.CarModelSelectDialog
import com.fenvolia.train.app.widget.dialog.SingleSelectDialog
import com.fenvolia.train.contract.mvp.TrainListView
import com.fenvolia.train.di.component.DaggerTrainListComponent
import com.fenvolia.train.di.module.TrainListModule
import com.fenvolia.train.mvp.presenter.TrainListPresenter
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TrainTicketListFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Date

class TrainListFragment : BaseFragment<TrainListPresenter>(), TrainListView {
    private var ticketDate: Date? = null
    private var fromStation: NewCity? = null
    private var toStation: NewCity? = null
    /**
     * Train types chosen in the filter, where null or empty means no filtering; it is preset from
     * the "type" argument and replaced by the filter popup.
     */
    private var trainTypes: ArrayList<String>? = null
    /**
     * Last list delivered by the presenter, kept so a filter change can be reapplied without a new
     * request.
     */
    private var trainList: ArrayList<TrainListRes>? = null
    private lateinit var filterPop: CarModelSelectDialog
    private lateinit var sortPop: SingleSelectDialog
    private lateinit var table: SmartTable<TrainListRes>
    private var dateText: String? = null
    /**
     * Selects the mode: 0 is a from-to query and 1 is a single-station query; any other value
     * loads nothing and draws no table.
     */
    private var tag: Int? = 0
    /**
     * Rows left after type filtering, in server order; sorting shows a sorted copy and leaves this
     * list as it is.
     */
    private val displayedTrains = arrayListOf<TrainListRes>()

    companion object {
        // toStation defaults to an empty NewCity so single-station callers need not supply one.
        fun newInstance(tag: Int, ticketDate: Date?, fromStation: NewCity, toStation: NewCity = NewCity()): TrainListFragment {
            val fragment = TrainListFragment()
            val bundle = Bundle()
            bundle.putInt("tag", tag)
            bundle.putSerializable("ticketDate", ticketDate)
            bundle.putParcelable("fromStation", fromStation)
            bundle.putParcelable("toStation", toStation)
            fragment.arguments = bundle
            return fragment
        }

        // Same as newInstance but also stores a "type" list that initData uses as the initial
        // filter.
        fun newInstanceWithTypes(tag: Int, ticketDate: Date?, type: ArrayList<String>, fromStation: NewCity, toStation: NewCity): TrainListFragment {
            val fragment = TrainListFragment()
            val bundle = Bundle()
            bundle.putInt("tag", tag)
            bundle.putSerializable("ticketDate", ticketDate)
            bundle.putStringArrayList("type", type)
            bundle.putParcelable("fromStation", fromStation)
            bundle.putParcelable("toStation", toStation)
            fragment.arguments = bundle
            return fragment
        }
    }


    @SuppressLint("SimpleDateFormat")
    override fun initData(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 when "tag" is absent, so a missing tag behaves like the from-to
        // mode.
        tag = arguments?.getInt("tag")
        ticketDate = arguments?.getSerializable("ticketDate") as Date?
        fromStation = arguments?.getParcelable("fromStation")
        toStation = arguments?.getParcelable("toStation")
        trainTypes = arguments?.getStringArrayList("type")

        bindLoadSir(view!!.findViewById<SmartTable<TrainListRes>>(R.id.table_train_list))

        view?.findViewById<Button>(R.id.btn_back)?.setStartDrawableImage(R.drawable.icon_back_white)
        view?.findViewById<TextView>(R.id.titleBar)?.setTextColor(ColorUtils.getColor(R.color.white))
        // Shows a zero count until data arrives.
        showTitle(0)
        val toolbar = view!!.findViewById<Toolbar>(R.id.tool_bar)
        toolbar.setBackgroundColor(Color.parseColor("#007AFF"))

        val filterBuilder = XPopup.Builder(mContext)
        // The filter popup stays open on back press, while the sort popup keeps the default
        // behaviour.
        filterBuilder.dismissOnBackPressed(false)
        filterPop = CarModelSelectDialog(
            mContext
        ) {
            // Replaying the cached trainList applies the new types at once without asking the
            // presenter again.
            trainTypes = it
            onTrainListLoaded(trainList)
        }
        filterBuilder.asCustom(filterPop)

        val sortBuilder = XPopup.Builder(mContext)
        sortPop = SingleSelectDialog(mContext) { applySort(it) }
        sortBuilder.asCustom(sortPop)
        // dateText uses the R.string.yyyymmdd pattern and goes into both request types; the ticket
        // button below formats the same date with its own yyyy-MM-dd pattern.
        val dateFormat = SimpleDateFormat(getString(R.string.yyyymmdd))
        dateText = dateFormat.format(ticketDate)

        //监听退出键
        val subscribe = ViewClicks
            .clicks(view!!.findViewById<Button>(R.id.btn_back))
            .subscribe(object : Consumer<Unit?> {
                override fun accept(t: Unit?) {
                    killMyself()
                }
            })
        addDisposable(subscribe)

        view!!.findViewById<TextView>(R.id.tv_filter).setOnClickListener {
            filterPop.show()
        }
        view!!.findViewById<TextView>(R.id.tv_sort).setOnClickListener {
            sortPop.show()
        }
        // Opens the ticket list for the same stations and date, passing the display names rather
        // than the name values sent in requests.
        view!!.findViewById<TextView>(R.id.tv_get_ticket).setOnClickListener {
            start(
                TrainTicketListFragment.getInstance(
                    ToTrainListEntry(
                        fromStation?.showName,
                        toStation?.showName,
                        TimeUtils.date2String(ticketDate, SimpleDateFormat("yyyy-MM-dd"))
                    )
                )
            )
        }

        // Looked up through the activity and used only for the table setup; showTrainList finds
        // the table through the fragment's own view.
        table = activity?.findViewById<SmartTable<TrainListRes>>(R.id.table_train_list)!!
        TableUtils.TableBuilder2.initTable(_mActivity, table)

        loadTrains()
    }

    /**
     * The index comes from the sort popup: 0 sorts by departure time ascending, 1 by arrival time
     * ascending, 2 by speed descending and 3 by distance ascending, and any other value shows
     * displayedTrains unchanged. sortedWith returns a new list, so a later filter change redraws
     * in server order.
     */
    private fun applySort(filterIndex: Int) {
        val sortType = when (filterIndex) {
            0 -> {
                // 出发时间正序
                displayedTrains.sortedWith(DepartTimeComparator())
            }
            1 -> {
                // 到达时间正序
                displayedTrains.sortedWith(ArriveTimeComparator())
            }
            2 -> {
                // 时速倒序
                displayedTrains.sortedWith(SpeedComparator())
            }
            3 -> {
                // 里程正序
                displayedTrains.sortedWith(DistanceComparator())
            }
            else -> displayedTrains
        }
        showTrainList(sortType)
    }

    /**
     * Sends the request that matches tag, and the results arrive through onTrainListLoaded; it is
     * called at start and again from onReload2.
     */
    private fun loadTrains() {
        when (tag) {
            0 -> mPresenter?.loadTrainList(TrainListReq(dateText, fromStation?.name, toStation?.name))
            1 -> {
                // Single-station mode sends only fromStation and the date, and hides the
                // bottom_group views.
                mPresenter?.loadStationTrainList(StationTrainListReq(fromStation?.name, dateText))
                val bottomGroup = view!!.findViewById<Group>(R.id.bottom_group)
                bottomGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Tag 0 builds a spanned title with an arrow image between the two station names, which needs
     * fromStation.showName to be non-null; other tags show only the from station. For example, a
     * count of 12 gives a title ending in 共12趟车.
     */
    private fun showTitle(count: Int) {
        when (tag) {
            0 -> {
                SpanUtils.with(view?.findViewById<TextView>(R.id.titleBar))
                    .append(fromStation?.showName!!)
                    .appendImage(R.drawable.ic_right_line_arrow_white, 2)
                    .append("${toStation?.showName} 共${count}趟车")
                    .create()
            }
            else -> {
                view?.findViewById<TextView>(R.id.titleBar)?.text = "${fromStation?.showName} 共${count}趟车"
            }
        }
    }

    private fun showTrainList(trainList: List<TrainListRes>?) {
        showTitle(trainList?.size ?: 0)
        // showSuccess runs first, so an empty list ends on the empty callback and a non-empty one
        // on the table.
        loadService?.showSuccess()
        if (trainList.isNullOrEmpty()) {
            loadService?.showCallback(EmptyCallback::class.java)
        } else {
            // Both modes open CarNumInfoFragment for the clicked row with ticketDate; they differ
            // only in which table layout is built.
            when (tag) {
                0 -> {
                    view!!.findViewById<SmartTable<TrainListRes>>(R.id.table_train_list).setTableData(
                        TableUtils.TableBuilder2.buildTrainListTableData(mContext, trainList) {
                            start(CarNumInfoFragment.newInstance(it, ticketDate))
                        }
                    )
                }
                1 -> {
                    view!!.findViewById<SmartTable<TrainListRes>>(R.id.table_train_list).setTableData(
                        TableUtils.TableBuilder2.buildStationTrainListTableData(mContext, trainList) {
                            start(CarNumInfoFragment.newInstance(it, ticketDate))
                        }
                    )
                }
            }
        }
    }

    /**
     * Called by the presenter with the server result.
     */
    override fun onTrainListLoaded(r: ArrayList<TrainListRes>?) {
        trainList = r
        // A null result skips this block, so the previous displayedTrains are drawn again.
        r?.let {
            displayedTrains.clear()
            // Keeps each train whose trainType equals any selected type, and the break adds it
            // only once; for example, types [A, B] keep rows of type A or B and drop a row of type
            // C.
            if (trainTypes != null && trainTypes?.size!! > 0) {
                for (res in it) {
                    for (s in trainTypes!!) {
                        if (res.trainType == s) {
                            displayedTrains.add(res)
                            break
                        }
                    }
                }
            } else {
                displayedTrains.addAll(it)
            }
        }
        showTrainList(displayedTrains)
    }


    /**
     * A retry from the load-state view repeats the current request.
     */
    override fun onReload2(view: View) {
        super.onReload2(view)
        loadTrains()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_train_list, container, false)


    override fun killMyself() {
        pop()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // TrainListModule receives this fragment as the view that the presenter reports to.
        DaggerTrainListComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .trainListModule(TrainListModule(this))
            .build()
            .inject(this)
    }

    /**
     * Any message from the presenter also switches the table area to the empty state.
     */
    override fun showMessage(message: String) {
        super.showMessage(message)
        loadService?.showCallback(EmptyCallback::class.java)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }
}
