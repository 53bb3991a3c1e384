/*
 * Lets the user pick a departure and an arrival stop from a train's station list, then either
 * requests tickets for that stretch or adds it as a trip. initData reads the arguments written by
 * newInstance, wires the back and confirm buttons, and installs a click listener on the station
 * list. Each click goes through toggleSelection, which keeps selectedIndices sorted and at most
 * two long. The listener then redraws the header with applyStationText, shows the buttons only
 * when two stops are picked, and rewrites every item's stationType before giving the list back to
 * the adapter. The presenter replies through onTicketsLoaded, onAddTripSuccess or onError.
 */
package com.fenvolia.train.mvp.ui.fragment.home.passepart

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.TrainType
import com.fenvolia.train.app.entity.passepart.StationSelectState
import com.fenvolia.train.app.entity.request.AddTripRequest
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.utils.DateUtils
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.widget.dialog.TitleTwoButtonDoneInvokeDialog
import com.fenvolia.train.mvp.contract.StationSelectContract.View as StationSelectView
import com.fenvolia.train.di.component.DaggerStationSelectComponent
import com.fenvolia.train.di.module.StationSelectModule
import com.fenvolia.train.mvp.presenter.StationSelectPresenter
import com.fenvolia.train.mvp.ui.adapter.passepart.PassepartFlags
import com.fenvolia.train.mvp.ui.adapter.passepart.StationSelectDialogAdapter
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketDetailsFragment
import com.fenvolia.train.mvp.ui.fragment.mine.trip.TripDetailsFragment
import com.jess.arms.di.component.AppComponent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.text.SimpleDateFormat
import java.util.Date

class StationSelectFragment : BaseFragment<StationSelectPresenter>(), StationSelectView {
    private lateinit var trainNum: String
    private lateinit var date: Date
    /**
     * Station rows shown by the adapter; their stationType values are rewritten in place on every
     * click, so the adapter always renders this same list.
     */
    private var trainList: ArrayList<StationSelectState>? = null
    /**
     * When true the confirm button loads tickets for the picked stretch; when false it adds a
     * trip.
     */
    private var isTicket = false
    /**
     * Segment fields below are filled only once two stops are picked and keep their last values
     * after a stop is deselected.
     */
    private var fromStation = ""
    private var toStation = ""
    private var startTime = ""
    private var arriveTime = ""
    private var arriveDate = ""
    private var startDate = ""

    /**
     * Picked row positions: never more than two and kept in ascending order, so index 0 is the
     * departure and index 1 the arrival.
     */
    private val selectedIndices = ArrayList<Int>()

    /**
     * One request object is reused and overwritten on every ticket lookup.
     */
    private val ticketRequest = TicketListRequest()

    /**
     * Parses the "date time" strings built from the picked rows, such as "startDate 08:30", into
     * millis for the trip duration.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

    override fun initData(savedInstanceState: Bundle?) {

        // These keys must match the ones newInstance puts into the bundle.
        trainNum = arguments?.getString("trainNum").toString()
        date = arguments?.getSerializable("startTrainDate") as Date
        trainList = arguments?.getParcelableArrayList("trainList")
        isTicket = arguments?.getBoolean("isTicket", false)!!
        view?.findViewById<Button>(R.id.btn_back)?.setOnClickListener {
            killMyself()
        }
        // Title is the start date as month and day, two spaces, then the train number.
        view?.findViewById<TextView>(R.id.titleBar)
            ?.text = TimeUtils.date2String(date, SimpleDateFormat("MM月dd日"))+"  "+trainNum
        if (isTicket) {
            requireView().findViewById<Button>(R.id.btAddDone).setText("去选坐席")
        } else {
            requireView().findViewById<Button>(R.id.btAddDone).setText("确定添加")
        }
        // Pressing confirm is only possible with two stops picked, because groupButton is hidden
        // otherwise.
        requireView().findViewById<Button>(R.id.btAddDone).setSafeOnClick {
            if (isTicket) {
                ticketRequest.ticketDate = TimeUtils.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
                ticketRequest.toStation = toStation
                ticketRequest.fromStation = fromStation
                ticketRequest.trainNo = trainNum
                mPresenter?.loadTicketList(ticketRequest, true)
            } else {
                // Duration passed with the trip is computed from the two parsed times in millis,
                // departure first and arrival second.
                val r = DateUtils.getInterval(
                    TimeUtils.string2Millis("$startDate $startTime", dateFormat),
                    TimeUtils.string2Millis("$arriveDate $arriveTime", dateFormat)
                )

                mPresenter?.addTrip(
                    AddTripRequest(
                        trainNum,
                        "$startDate $startTime",
                        "$arriveDate $arriveTime",
                        fromStation,
                        toStation, r
                    )
                )
            }
        }

        // An absent list is replaced by an empty one so the adapter and the later non-null
        // assertions have something to work on.
        if (trainList == null) trainList = ArrayList();
        val adapter = StationSelectDialogAdapter(trainList!!);
        view?.findViewById<RecyclerView>(R.id.rvStationList)?.adapter = adapter;
        adapter.setOnItemClickListener { _, _, position ->
            if (trainList!![position].stationType == 4 || trainList!![position].stationType == 3) return@setOnItemClickListener;
            toggleSelection(position);
            // A single pick is shown as the departure unless it is the last station, which can
            // only be an arrival, so the empty side gets a grey placeholder.
            if (selectedIndices.size == 1) {
                if (selectedIndices[0] != trainList!!.size - 1) {
                    applyStationText(
                        trainList!![selectedIndices[0]].name, "#FF007AFF", "到达站", "#FFC5C5C5"
                    );
                } else {
                    applyStationText(
                        "出发站", "#FFC5C5C5", trainList!![selectedIndices[0]].name, "#FF007AFF"
                    );
                }
            } else if (selectedIndices.size == 2) {
                // Two picks are already sorted, so the first is the departure and the second the
                // arrival.
                applyStationText(
                    trainList!![selectedIndices[0]].name,
                    "#FF007AFF",
                    trainList!![selectedIndices[1]].name,
                    "#FF007AFF"
                );
                //存一下值 便于购票
                fromStation = trainList!![selectedIndices[0]].name;
                startTime = trainList!![selectedIndices[0]].time;
                startDate = trainList!![selectedIndices[0]].startDate;
                toStation = trainList!![selectedIndices[1]].name;
                arriveTime = trainList!![selectedIndices[1]].time;
                arriveDate = trainList!![selectedIndices[1]].arriveDate;
            } else {
                // With nothing picked the header goes back to the prompt text.
                view?.findViewById<TextView>(R.id.tvStationName)?.text = "请选择出发和到达站点"
            }
            if (selectedIndices.size == 2) {
                view?.findViewById<Group>(R.id.groupButton)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<Group>(R.id.groupButton)?.visibility = View.GONE
            }
            //刷新各站点的选中状态
            trainList?.forEachIndexed { index, stationSelectState ->
                if (selectedIndices.size == 0) {
                    PassepartFlags.setFlag(true);
                    stationSelectState.stationType = 0;
                } else if (selectedIndices.size == 1) {
                    // The shared flag is false only while exactly one stop is picked.
                    PassepartFlags.setFlag(false);
                    if (selectedIndices[0] != trainList!!.size - 1) {
                        if (selectedIndices[0] != index) {
                            stationSelectState.stationType = 0;
                        } else {
                            stationSelectState.stationType = 1;
                        }
                    } else {
                        if (selectedIndices[0] != index) {
                            stationSelectState.stationType = 0;
                        } else {
                            stationSelectState.stationType = 2;
                        }
                    }
                } else if (selectedIndices.size == 2) {
                    PassepartFlags.setFlag(true);
                    if (index == selectedIndices[0]) {
                        stationSelectState.stationType = 1;
                    } else if (index == selectedIndices[1]) {
                        stationSelectState.stationType = 2;
                    } else if (index > selectedIndices[0] && index < selectedIndices[1]) {
                        stationSelectState.stationType = 3;
                    } else {
                        stationSelectState.stationType = 4;
                    }
                }
            }
            // Hands back the same mutated list so every row redraws with its new stationType.
            adapter.setList(trainList);
        }

    }

    /**
     * Writes the header as colored departure text, the train icon, then colored arrival text; the
     * colors are hex strings parsed by Color.parseColor.
     */
    private fun applyStationText(
        fromStation: String, fromStationTextColor: String, toStation: String, toStationTextColor: String
    ) {
        val spanUtils = SpanUtils.with(requireView().findViewById<TextView>(R.id.tvStationName))
        spanUtils.append(fromStation);
        spanUtils.setForegroundColor(Color.parseColor(fromStationTextColor));
        spanUtils.setFlag(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanUtils.appendImage(com.fenvolia.traintravel.R.drawable.icon_train, 2);
        spanUtils.setFlag(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanUtils.append(toStation);
        spanUtils.setForegroundColor(Color.parseColor(toStationTextColor));
        // Builds the spannable and sets it on the TextView passed to SpanUtils.with.
        spanUtils.create();
    }

    /**
     * A tapped pick is removed by value; a new position is inserted before or after the existing
     * one so the list stays ascending, and with two picks already present nothing is added.
     */
    private fun toggleSelection(index: Int) {
        if (selectedIndices.contains(index)) {
            // 如果已经选中，则取消选中
            selectedIndices.remove(index)
        } else {
            if (selectedIndices.size == 0) {
                //未选中直接加入选中列表
                selectedIndices.add(index)
            } else if (selectedIndices.size == 1) {
                //选中了一个 那就在选中列表中排序后加入
                if (index > selectedIndices[0]) {
                    selectedIndices.add(index)
                } else {
                    selectedIndices.add(0, index)
                }

            }
        }

    }

    /**
     * Inflates the layout whose views initData looks up through view and requireView.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_station_select, container, false)
    }

    /**
     * Builds the Dagger component with this fragment as the contract view and injects the
     * presenter used by the confirm button.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerStationSelectComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .stationSelectModule(StationSelectModule(this))
            .build()
            .inject(this)
    }


    override fun killMyself() {
        pop()
    }

    /**
     * Shows a dialog that cannot be dismissed by touching outside it or pressing back, so the user
     * must pick one of its two actions.
     */
    override fun onAddTripSuccess(id: String) {
        val popupView = XPopup.Builder(mContext)
        popupView.dismissOnTouchOutside(false)
        popupView.dismissOnBackPressed(false)
        val bgColor = Color.parseColor("#ff868f95")
        val basePopupView: BasePopupView = TitleTwoButtonDoneInvokeDialog(mContext,
            "行程添加成功",
            "返回",
            "查看行程",
            bgColor,
            doneClickListener = {
                startWithPop(TripDetailsFragment.newInstance(id))
            }
        ) {
            // Other action just closes this fragment.
            pop()
        }
        popupView.asCustom(basePopupView)
        basePopupView.show()
    }

    /**
     * Every error, whatever its code or message, shows the same fixed toast.
     */
    override fun onError(code: String, msg: String) {
        ToastUtils.showShort("当前车次无法订票")
    }

    override fun onTicketsLoaded(data: TicketListResponse) {
        // Opens details for the first train item only; an empty list leaves the screen unchanged.
        if (data.trainItemList.size > 0) {
            start(TicketDetailsFragment.newInstance(data.trainItemList[0], false, TrainType.DEFAULT.type, ""))
        }
    }

    companion object {
        /**
         * Packs the train number, mode flag, start date and station list under the keys initData
         * reads back.
         */
        fun newInstance(
            date: Date?,
            train: String,
            trainList: ArrayList<StationSelectState>,
            isTicket: Boolean
        ): StationSelectFragment {
            val args = Bundle().apply {
                putString(
                    "trainNum",
                    train
                )
                putBoolean("isTicket", isTicket)
                putSerializable("startTrainDate", date)
                putParcelableArrayList("trainList", trainList)

            }
            val fragment = StationSelectFragment().apply {
                arguments = args
            }
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
