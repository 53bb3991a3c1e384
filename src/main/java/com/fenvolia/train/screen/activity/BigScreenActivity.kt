/*
 * Shows a station's train board: today's departing or arriving trains for one chosen station, with
 * a search field that narrows the rows. Startup picks the station from the saved station JSON, or
 * else from the saved location city name, and selectCity asks the view model for that station's
 * list. When a list arrives, bindTrainList stores it in the view model and re-applies the search
 * text; rows from the filtered-list observer replace the adapter's contents. The view model's city
 * and trainType are shared by every request: the picker changes the city, and the two buttons
 * change the type.
 */
package com.fenvolia.train.screen.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.setTitleBarInitImmersionBar
import com.fenvolia.train.commonres.ext.setTrainNumberLengthSpaceFilter
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.yyyyMMdd
import com.fenvolia.train.commonres.utils.CityManagerUtil
import com.fenvolia.train.commonres.utils.StringUtil
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.SingleButtonDialog
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.screen.BigScreenReq
import com.fenvolia.train.commonservice.screen.TrainBigScInfo
import com.fenvolia.train.screen.R
import com.fenvolia.train.screen.adapter.BigScreenTrainListAdapter
import com.fenvolia.train.screen.databinding.ScreenActivityBigScreenBinding
import com.fenvolia.train.screen.viewmodel.BigScreenViewModel
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions3.RxPermissions
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmField

@Route(path = "/SCREEN/StationBigScreenActivity")
class BigScreenActivity : BaseActivityNew<BigScreenViewModel,ScreenActivityBigScreenBinding>(),
    TextWatcher {
    /**
     * Injected by name; while it is null, the station text's click listener does nothing because
     * of the safe call.
     */
    @Autowired(name = "/home/service/HomeServiceImpl")
    @JvmField
    var homeService: IHomeService? = null

    /**
     * Each lazy reads from mmkv once, on first access, and turns a missing key into an empty
     * string.
     */
    private val cityNameLazy = lazy { mmkv.decodeString("location_city") ?: "" }
    private val stationJsonLazy = lazy { mmkv.decodeString("station") ?: "" }
    private val trainAdapterLazy = lazy { BigScreenTrainListAdapter(arrayListOf()) }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Every edit re-filters with the field's whole current text, including the clear done by the
     * station picker.
     */
    override fun afterTextChanged(s: Editable?) {
        mViewModel.filterTrainList(s)
    }

    override fun layoutId(): Int = R.layout.screen_activity_big_screen

    /**
     * The raw list goes through bindTrainList so it is stored before filtering; only the filtered
     * list reaches the adapter.
     */
    override fun createObserver() {
        mViewModel.filteredTrainListLiveData.observe(this) { list ->
            updateTrainList(list)
        }
        mViewModel.trainListLiveData.observe(this) { list ->
            onTrainsUpdated(list)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.setTitleBarInitImmersionBar(this, color = R.color.transparent)

        mDatabind.backIcon.onClick {
            finish()
        }
        // Light status-bar icons; the header labels below are made white to match.
        ImmersionBar.with(this).statusBarDarkFont(false, 1.0f).navigationBarColor(R.color.transparent).keyboardEnable(false).init()
        mDatabind.incLayout.tvIncTrainNum.setTextWhite()
        mDatabind.incLayout.tvIncEndStation.setTextWhite()
        mDatabind.incLayout.tvIncStartTime.setTextWhite()
        mDatabind.incLayout.tvIncTicketCheck.setTextWhite()
        mDatabind.incLayout.tvIncTrainState.setTextWhite()

        // A saved station wins. Otherwise the location city name is matched against allCity();
        // with no match, whatever city the view model already holds is requested.
        if (TextUtils.isEmpty(cachedStation)) {
            val cities = CityManagerUtil.allCity()
            selectCityByName(cachedCityName, cities)
            selectCity(mViewModel.city)
        } else {
            val city = GsonUtils.fromJson(cachedStation, NewCity::class.java)
            selectCity(city)
        }
        mDatabind.etFindCarNum.addTextChangedListener(this)
        mDatabind.etFindCarNum.setTrainNumberLengthSpaceFilter(6)
        mDatabind.selectStationText.onClick {
            // The callback clears the search first so the old filter is not applied to the new
            // station's list. It saves the pick under "station" so later launches start from it,
            // then requests the list.
            homeService?.showCityPickerView(this, mViewModel, RxPermissions(this)) {
                mDatabind.etFindCarNum.setText("")
                mmkv.encode("station", GsonUtils.toJson(it))
                selectCity(it)
            }
        }
        // Departures mode relabels three header columns and requests today's list, with the date
        // formatted as yyyyMMdd, for the current city.
        mDatabind.carStartButton.onClick {
            mViewModel.trainType = "D"
            mDatabind.incLayout.tvIncEndStation.text = getString(R.string.the_terminal)
            mDatabind.incLayout.tvIncStartTime.text = getString(R.string.start)
            mDatabind.incLayout.tvIncTicketCheck.text = getString(R.string.waiting_room)
            mViewModel.requestTrainList(
                BigScreenReq(
                    mViewModel.city.name ?: "",
                    SimpleDateFormat("yyyyMMdd").format(Date()),
                    mViewModel.trainType
                )
            )
        }
        // Arrivals mode uses the same request shape with type "A" and relabelled headers.
        mDatabind.carArrivedButton.onClick {
            mViewModel.trainType = "A"
            mDatabind.incLayout.tvIncEndStation.text = getString(R.string.of_departure)
            mDatabind.incLayout.tvIncStartTime.text = getString(R.string.to_this_site)
            mDatabind.incLayout.tvIncTicketCheck.text = getString(R.string.exit)
            mViewModel.requestTrainList(
                BigScreenReq(
                    mViewModel.city.name ?: "",
                    TimeUtils.getNowString(yyyyMMdd),
                    mViewModel.trainType
                )
            )
        }
        mDatabind.screenList.adapter = trainAdapter
        trainAdapter.addChildClickViewIds(R.id.tv_inc_ticket_check)
        // Only the ticket-check cell is handled. The position indexes trainAdapter.data, the rows
        // currently shown after filtering.
        trainAdapter.setNbOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_inc_ticket_check) {
                val title: String
                val content: String
                // A departure row shows "waitingRoom/wicket" passed through adjustString, and an
                // arrival row shows its exit. Any other type opens the dialog with empty text.
                if (mViewModel.trainType == "D") {
                    // 出发
                    title = trainAdapter.data[position].trainCode ?: ""
                    content = StringUtil.adjustString(trainAdapter.data[position].waitingRoom + "/" + trainAdapter.data[position].wicket)
                } else if (mViewModel.trainType == "A") {
                    // 到达
                    title = trainAdapter.data[position].trainCode + " - 出站口"
                    content = trainAdapter.data[position].exit ?: ""
                } else {
                    title = ""
                    content = ""
                }
                SingleButtonDialog(
                    this@BigScreenActivity,
                    BasePopViewEntry(
                        titleText = title, messageText = content
                    )
                ).showPopupView(this).toggle()
            }
        }
    }

    /**
     * A null list is stored as an empty one, so filtering always has a list to work on.
     * Re-filtering with the field's text keeps a typed search applied to fresh data.
     */
    private fun bindTrainList(list: ArrayList<TrainBigScInfo>?) {
        mViewModel.trainList = list ?: arrayListOf()
        mViewModel.filterTrainList(mDatabind.etFindCarNum.editableText)
        // Replaced on every bind. It opens the timetable screen with the tapped row's train code
        // and today's date in YYYY_MM_DD form.
        trainAdapter.setOnItemClickListener { _, _, position ->
            "/SCREEN/BigScreenTrainTimeInfoActivity".navigation(this, bundleOf(
                "big_train_code" to trainAdapter.data[position].trainCode,
                "big_train_date" to TimeUtils.getNowString(YYYY_MM_DD)
            ))
        }
    }

    /**
     * A null or empty name skips the search, and the first city with an equal name is taken. If
     * the name is non-empty and cities is null, the !! throws.
     */
    private fun selectCityByName(realName: String?, cities: ArrayList<NewCity>?) {
        realName?.takeUnless { it.isEmpty() }?.let {
            for (city in cities!!) {
                if (it == city.name) {
                    mViewModel.city = city
                    break
                }
            }
        }
        // Set even when nothing matched, so the label always shows the view model's current city.
        mDatabind.selectStationText.text = mViewModel.city.showName
    }

    /**
     * The current trainType is reused, so changing station keeps the departures or arrivals mode.
     */
    private fun selectCity(city: NewCity) {
        mViewModel.city = city
        mDatabind.selectStationText.text = mViewModel.city.showName
        mViewModel.requestTrainList(
            BigScreenReq(
                mViewModel.city.name ?: "",
                TimeUtils.getNowString(yyyyMMdd),
                mViewModel.trainType
            )
        )
    }

    private fun TextView.setTextWhite() {
        setTextColor(ColorUtils.getColor(R.color.white))
    }

    private fun updateTrainList(list: ArrayList<TrainBigScInfo>?) {
        trainAdapter.setList(list)
    }

    private fun onTrainsUpdated(list: ArrayList<TrainBigScInfo>?) {
        bindTrainList(list)
    }

    /**
     * Backed by cityNameLazy; the value read on first access is kept for the activity's lifetime.
     */
    private val cachedCityName: String
        get() = cityNameLazy.value

    private val trainAdapter: BigScreenTrainListAdapter
        get() = trainAdapterLazy.value

    private val cachedStation: String
        get() = stationJsonLazy.value
}
