/*
 * Bottom popup for searching and picking a station or train. The typed text goes to the listener
 * through searchStation, and results come back through showResult, which hides the history and
 * default lists and shows the result list. Picking an item from any list goes through onItemClick
 * to onSelect, which hands the City to the listener's setStation and closes the popup. The groups
 * and searchAdapter are set in onCreate; if showResult runs before that, it only logs and returns
 * because the groups are still null.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.fenvolia.train.app.utils.CarHistoryHelper
import com.fenvolia.train.app.utils.LayoutManagerProvider
import com.fenvolia.train.app.widget.citypicker.model.City
import com.fenvolia.train.app.widget.citypicker.model.NewCity
import com.fenvolia.train.app.widget.dialog.listeners.DialogStationListener
import com.fenvolia.train.app.widget.dialog.listeners.FlowAdapterSelectListener
import com.fenvolia.train.mvp.ui.adapter.passepart.StationFlowAdapter
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.BottomPopupView

import timber.log.Timber

class StationSelectDialog(
    context: Context,
    private val stationListener: DialogStationListener
) :
    BottomPopupView(context), FlowAdapterSelectListener {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_city_car_celect
    }

    private var groupSearchHistory: Group? = null
    private var groupDefault: Group? = null
    private var groupSearchResult: Group? = null
    /**
     * Assigned in onCreate; showResult reaches it only after the group null check, and that check
     * returns early before onCreate.
     */
    private lateinit var searchAdapter: StationFlowAdapter

    private fun onItemClick(city: City){
        this.onSelect(city,stationListener)
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.iv_s_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            stationListener.searchStation(
                findViewById<EditText>(R.id.et_input_station_or_car).text.toString()
            )
        }

        // Saved history is read each time onCreate runs; an empty list hides the history group and
        // leaves its adapter without a click listener.
        val list = CarHistoryHelper.getHistory(context)
        groupSearchHistory = findViewById(R.id.group_search_history)
        groupDefault = findViewById(R.id.group_default)
        groupSearchResult = findViewById(R.id.group_search_result)

        // Each list starts empty; history is filled below and search results are filled later by
        // showResult.
        val adapterHistory = StationFlowAdapter(arrayListOf())
        val adapterDefault = StationFlowAdapter(arrayListOf())
        searchAdapter = StationFlowAdapter(arrayListOf())
        val historyRv: RecyclerView = findViewById(R.id.tf_search_history_list)
        historyRv.adapter = adapterHistory
        val defaultRv: RecyclerView = findViewById(R.id.tf_search_use_list)
        defaultRv.adapter = adapterDefault
        val searchRv: RecyclerView = findViewById(R.id.tf_search_result_list)
        searchRv.adapter = searchAdapter

        historyRv.layoutManager = LayoutManagerProvider.LayoutManagerFactory.getLayoutManager(context)
        defaultRv.layoutManager = LayoutManagerProvider.LayoutManagerFactory.getLayoutManager(context)
        searchRv.layoutManager = LayoutManagerProvider.LayoutManagerFactory.getLayoutManager(context)

        if (list.size == 0) {
            groupSearchHistory?.visibility = View.GONE
        } else {
            groupSearchHistory?.visibility = View.VISIBLE
            adapterHistory.setList(list)
            // Clicked items are cast to City, so every entry in these lists must be a City.
            adapterHistory.setOnItemClickListener { adapter, _, position ->
                onItemClick(adapter.data[position] as City)
            }
        }
        adapterDefault.setOnItemClickListener { adapter, _, position ->
            onItemClick(adapter.data[position] as City)
        }

    }

    /**
     * Passes the pick to the listener given as the argument before closing; onItemClick passes the
     * constructor's listener here.
     */
    override fun onSelect(station: City, stationListener: DialogStationListener) {
        stationListener.setStation(station)
        dismiss()
    }

    override fun showResult(context: Context, stationOrCarBeanList: ArrayList<NewCity>) {
        if (groupSearchHistory == null || groupDefault == null || groupSearchResult == null) {
            Timber.tag(StationSelectDialog::class.java.simpleName).d("有组件为空")
            return
        }
        groupSearchHistory?.visibility = View.GONE
        groupDefault?.visibility = View.GONE
        groupSearchResult?.visibility = View.VISIBLE
        searchAdapter.setList(stationOrCarBeanList)
        // The click listener is set again with each new result list, so the result list is
        // clickable only after the first showResult.
        searchAdapter.setOnItemClickListener { adapter, _, position ->
            onItemClick(adapter.data[position] as City)
        }
    }
}
