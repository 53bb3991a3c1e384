/*
 * Hosts an add-trip screen that switches between two child tab fragments and prepares a
 * bottom-sheet date picker. initView keeps the inflated layout in rootView. initData then sets the
 * title, fills the tab strip from tabTitles, wires the back button and starts the coroutine that
 * reads the date window. onActivityCreated fills tabFragments, either by loading new
 * TripStationFragment and TripTrainFragment children or by finding the ones already present. The
 * tab listener then indexes that array to show the chosen child. A date confirmed in the picker
 * leaves this fragment only as a DateVO event on EventBusManager.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.trip

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.DateVO
import com.fenvolia.train.app.widget.dialog.SingleDateSelectBottomSheetView
import com.fenvolia.train.app.widget.ext.getDateResult
import com.fenvolia.train.app.widget.ypktablayout.OnTabClickListener
import com.fenvolia.train.app.widget.ypktablayout.YPKTabLayoutView
import com.fenvolia.train.contract.api.IAddTripView
import com.fenvolia.train.di.component.AddTripComponent
import com.fenvolia.train.di.module.AddTripModule
import com.fenvolia.train.mvp.presenter.AddTripPresenter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.SupportFragment

import net.lucode.hackware.magicindicator.FragmentContainerHelper

/**
 * 添加行程
 */
class AddTripFragment : BaseFragment<AddTripPresenter>(), IAddTripView {
    companion object {
        fun newInstance() = AddTripFragment()
    }

    /**
     * Passes this fragment into AddTripModule so it can be supplied as the IAddTripView for the
     * injected presenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        AddTripComponent
            .builder()
            .appComponent(appComponent)
            .addTripModule(AddTripModule(this))
            .build()
            .inject(this)
    }

    /**
     * The !! cannot fail, since rootView is assigned on the line above.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_add_trip, container, false)
        return rootView!!
    }

    /**
     * Created lazily, on first access inside the coroutine of initBottomSheetDateSelect, so
     * mContext must be set by then.
     */
    val dateSelectView: SingleDateSelectBottomSheetView by lazy { SingleDateSelectBottomSheetView(mContext) }
    private var rootView: View? = null

    /**
     * Serves as the slot of the station tab and the child that loadMultipleRootFragment shows
     * first; nothing here reassigns it, so tab clicks leave it unchanged.
     */
    private var selectedIndex = 0
    private val trainTabIndex = 1
    /**
     * Slots 0 and 1 hold the station and train children, in the same order as tabTitles, because
     * the tab listener uses the clicked position directly as the index.
     */
    private val tabFragments = arrayOfNulls<SupportFragment>(3)
    private val tabTitles = listOf("站站查询", "车次查询")
    private val magicIndicator = FragmentContainerHelper()

    @SuppressLint("SetTextI18n")
    private fun initBottomSheetDateSelect() {
        // Runs on the main dispatcher because, after getDateResult("1") returns, it configures the
        // sheet's views directly.
        launch(Dispatchers.Main) {
            val dateRangeDay = getDateResult("1")
            // getDateResult swallows the cancellation; a view destroyed meanwhile ends it here.
            ensureActive()
            // Each span falls back to 30 when there is no result. With both fallbacks, the range
            // is 30 + 30 = 60 days and setReservationDateList gets (30, 60). Spans of 15 and 10
            // would give a 25-day range and (15, 25).
            val startDate = dateRangeDay?.numOfPreSaleDaysSpan ?: 30
            val endDate = dateRangeDay?.numOfAppointmentDaysSpan ?: 30
            dateSelectView.setDateRangeDay(startDate + endDate)
            dateSelectView.setReservationDateList(startDate, startDate + endDate)
            // The title is null whenever getDateResult returned null, and it is passed on
            // unchanged.
            dateSelectView.setTrainTipsVisible(dateRangeDay?.title)
            dateSelectView.setOnOkButtonClickListener(object : SingleDateSelectBottomSheetView.OnOkButtonClickListener {
                override fun onOkClick(dateVO: DateVO) {
                    // The chosen DateVO is posted instead of returned, so only subscribers to
                    // DateVO on EventBusManager see the choice.
                    EventBusManager.getInstance().post(dateVO)
                }
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        requireView()
            .findViewById<TextView>(R.id.titleBar)
            ?.text = "添加行程"
        requireView().findViewById<YPKTabLayoutView>(R.id.tab_trip)
            ?.apply {
                setTabTextList(tabTitles)
            }

        // Relies on tabFragments having been filled in onActivityCreated. handlePageSelected
        // updates the indicator helper before showHideFragment switches the visible child.
        requireView().findViewById<YPKTabLayoutView>(R.id.tab_trip)
            ?.addTabSelectedListener(object : OnTabClickListener {
                override fun tabSelectedListener(position: Int) {
                    magicIndicator.handlePageSelected(position)
                    showHideFragment(tabFragments[position])
                }
            })
        initBackButton()
        initBottomSheetDateSelect()
    }

    override fun hideLoading() {
        // The qualified super picks BaseFragment's implementation of hideLoading.
        super<BaseFragment>.hideLoading()
    }

    private fun initBackButton() {
        addDisposable(
            requireView()
                .findViewById<Button>(R.id.btn_back)
                .clicks()
                .subscribe { killMyself() }
        )
    }

    override fun setData(data: Any?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A TripStationFragment already among the children means the tabs were restored, so new
        // instances are not loaded again. Otherwise both children are created and added, and slot
        // selectedIndex is shown.
        val tripStationFragment: TripStationFragment? = findChildFragment(TripStationFragment::class.java)
        if (tripStationFragment == null) {
            tabFragments[selectedIndex] = TripStationFragment.newInstance()
            tabFragments[trainTabIndex] = TripTrainFragment.newInstance()

            loadMultipleRootFragment(
                com.fenvolia.traintravel.R.id.fragment_container, selectedIndex,
                tabFragments[selectedIndex],
                tabFragments[trainTabIndex]
            )
        } else {
            tabFragments[selectedIndex] = tripStationFragment
            // Looked up by class, and it can be null if no TripTrainFragment child is present.
            tabFragments[trainTabIndex] = findChildFragment(TripTrainFragment::class.java)
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Reached from the back button; pop removes this fragment from the Fragmentation stack.
     */
    override fun killMyself() {
        pop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
