/*
 * Shows a bottom popup where the user picks a city or station, either from a sectioned list of
 * all, hot and history entries or from a debounced keyword search against a remote service.
 * onCreate registers on the event bus and runs initData and then initViews. That order matters
 * because the adapter and section decoration are built from the lists that initData fills. When no
 * station data is cached, initData posts an EventStation and onEventStation fills the list later.
 * A pick goes through dismiss(position, NewCity), which closes the popup and reports to the
 * OnPickListener given to the constructor; a location fix can replace the first history entry.
 */
package com.fenvolia.train.app.widget.citypicker

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.entity.event.EventStation
import com.fenvolia.train.app.entity.ticket.SearchStaionResponse
import com.fenvolia.train.app.entity.ticket.StationResponse
import com.fenvolia.train.app.utils.CityDataHolder
import com.fenvolia.train.app.utils.LocationManager
import com.fenvolia.train.app.utils.obtainRetrofitService2
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.widget.citypicker.adapter.CityListAdapter
import com.fenvolia.train.app.widget.citypicker.adapter.InnerListener
import com.fenvolia.train.app.widget.citypicker.adapter.OnPickListener
import com.fenvolia.train.app.widget.citypicker.adapter.SearchStaionChildNode
import com.fenvolia.train.app.widget.citypicker.adapter.SearchStaionNode
import com.fenvolia.train.app.widget.citypicker.adapter.SearchStationAdapter
import com.fenvolia.train.app.widget.citypicker.adapter.decoration.SectionItemDecoration
import com.fenvolia.train.app.widget.citypicker.model.Country
import com.fenvolia.train.app.widget.citypicker.model.LocatedCity
import com.fenvolia.train.app.widget.citypicker.model.NewCity
import com.fenvolia.train.app.widget.citypicker.util.CityOnLocalUtil
import com.fenvolia.train.app.widget.citypicker.util.ScreenUtil
import com.fenvolia.train.app.widget.citypicker.view.SideIndexBar
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.onRequestPermissionFailurePopView
import com.fenvolia.train.app.widget.ext.onRequestPermissionFailureWithAskNeverAgainPopView
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.mvp.model.TicketService
import com.jakewharton.rxbinding3.widget.textChanges
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.PermissionUtil
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.util.Logger
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The class extends a popup view, not a fragment. It acts as the click listener for the close and
 * clear buttons and as the side index bar's listener, and it receives callbacks from
 * CityListAdapter through InnerListener.
 */
@SuppressLint("ViewConstructor")
class CityPickerDialogFragment(
    context: Context,
    private var mOnPickListener: OnPickListener
) : BottomPopupView(
    context
), View.OnClickListener, SideIndexBar.OnIndexTouchedChangedListener, InnerListener {

    //        当前状态，定位（成功、失败、重新定位）
    private var locateState = 0 //        当前状态，定位（成功、失败、重新定位）

    private var mAdapter: CityListAdapter? = null
    /**
     * Filled from the cache in initData, sorted, then given header entries at the front;
     * onEventStation appends to it and hands it to the adapter again.
     */
    private var mAllCities: MutableList<NewCity> = ArrayList()
    private var mHotCities: MutableList<NewCity> = ArrayList()
    /**
     * Loaded from local storage in initData; getLocal overwrites index 0 with the located city
     * when that city appears in mAllCities.
     */
    private var mHistoryCities: MutableList<NewCity> = ArrayList()
    private var mCancelBtn: ImageView? = null
    private var mClearAllBtn: ImageView? = null
    private var mIndexBar: SideIndexBar? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Only read in initData; a null value or blank name there is replaced by a placeholder and
     * selects the locating state.
     */
    private var mLocatedCity: LocatedCity? = null
    private var mOverlayTextView: TextView? = null
    private var mRecyclerView: RecyclerView? = null
    private lateinit var mSearchBox: AppCompatEditText
    private var mTitle: TextView? = null
    /**
     * Keeps the title from setTitle so initViews can apply it when the title view did not exist
     * yet.
     */
    private var msg: String? = null

    /**
     * Search results as two levels; the click handler treats item view type 1 as a station child
     * node and any other type as a city node.
     */
    val adapter = SearchStationAdapter()
    private var mSearchRecyclerView: RecyclerView? = null

    /**
     * Its response error listener does nothing; it is only handed to the permission request in
     * getLocalBefore.
     */
    private val errorHandler: RxErrorHandler? = RxErrorHandler.builder()
        .with(AppHelper.getInstance().getContext())
        .responseErrorListener { _, _ -> }.build()

    private var mResults: List<NewCity>? = null
    /**
     * The current search coroutine; getSearch cancels it before handling each new keyword.
     */
    private var mSearchJob: Job? = null
    /**
     * Does nothing unless fine location is already granted. The location callback stores the city
     * name in newCity and, when mAllCities holds a city of that name, puts it first in the
     * history. isOpen true (from initData) stays silent on failure; false (after a permission
     * grant) shows a toast.
     */
    private fun getLocal(isOpen: Boolean) {
        if (ContextCompat.checkSelfPermission(
                AppHelper.getInstance().getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationManager.getInstance().startService { location ->
                var city: String? = null
                // An exception while cutting the city text leaves city null instead of breaking
                // out of the callback.
                try {
                    city = location.city?.substring(0, location.city.indexOf("", 0, false))
                } catch (e: Exception) {
                    city = null
                }
                if (!TextUtils.isEmpty(location.city) && location.city.endsWith("")) {
                    // dismiss compares picked names against this to recognise the located city.
                    newCity.name = city
                    if (mAllCities.any { city == it.name }) {
                        // The first entry is replaced, not inserted, so the history keeps its
                        // length.
                        mHistoryCities.removeAt(0)
                        mHistoryCities.add(0, mAllCities.first { city == it.name })
                    }
                    mAdapter?.updateHistoryData(mHistoryCities)
                } else {
                    if (!isOpen) {
                        ToastUtils.showShort("")
                    }
                }
            }
        }
    }

    /**
     * Requests coarse and fine location. context must be a FragmentActivity or the cast fails. A
     * grant runs getLocal(false) so a failed fix is reported. A denial shows one popup, and a
     * denial with never-ask-again shows another.
     */
    private fun getLocalBefore() {
        val requestPermission = object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                getLocal(false)
            }

            override fun onRequestPermissionFailure(permissions: MutableList<String>) {
                onRequestPermissionFailurePopView(permissions)
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>) {
                onRequestPermissionFailureWithAskNeverAgainPopView(context, permissions)
            }
        }
        val rxPermissions = RxPermissions(context as FragmentActivity)
        PermissionUtil.requestPermission(requestPermission, rxPermissions, errorHandler, *perms)
    }

    /**
     * true swaps the default list for the search panel, shows the cursor and opens the keyboard;
     * false reverses this. It relies on mSearchBox, so it works only after initViews.
     */
    private fun goneAndVisible(isVisible: Boolean) {
        if (isVisible) {
            findViewById<ConstraintLayout>(R.id.default_content).gone()
            findViewById<ConstraintLayout>(R.id.search_content).visible()
            findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.input_search_box).isCursorVisible =
                true
            KeyboardUtils.showSoftInput(mSearchBox)
        } else {
            findViewById<ConstraintLayout>(R.id.default_content).visible()
            findViewById<ConstraintLayout>(R.id.search_content).gone()
            KeyboardUtils.hideSoftInput(mSearchBox)
        }
    }

    /**
     * Holds only the located city's name; it stays an empty NewCity until a location fix arrives.
     */
    private var newCity = NewCity()
    /**
     * Reads history from local storage and station data from the "appstation" cache entry. An
     * empty entry posts EventStation(0) so onEventStation can fill the list later. A parse
     * exception yields null and leaves mAllCities and mHotCities as they were.
     */
    private fun initData() {
        mHistoryCities = CityOnLocalUtil.getStationInLocal(context)
        val response = try {
            val string = AppHelper.getInstance().getCache().getString("appstation")
            if (!string.isNullOrEmpty()) {
                GsonUtils.fromJson(string, StationResponse::class.java)
            } else {
                EventBusManager.getInstance().post(EventStation(0))
                null
            }
        } catch (e: Exception) {
            null
        }
        response?.let {
            it.hotCities.also { p -> mHotCities = p as ArrayList<NewCity> }
            mAllCities = ArrayList<NewCity>().apply {
                // Each tag's cities get their tag applied before merging, so every city in the
                // list carries its section.
                it.addressTags.forEach { tag ->
                    val cities = tag.data
                    CityDataHolder.applyTag(cities, tag.tag)
                    addAll(cities)
                }
            }
        }
        // 132: a located city is known, 123: still locating
        if (mLocatedCity != null && !TextUtils.isEmpty(mLocatedCity?.name)) {
            locateState = 132
        } else {
            mLocatedCity =
                LocatedCity(StringUtils.getString(com.fenvolia.traintravel.R.string.cp_locating), "", "0")
            locateState = 123
        }
        Logger.log(mAllCities.toString() + "")
        // Silent lookup: a failed fix here shows no toast.
        getLocal(true)
        val cityComparator = CityComparator()
        // Only the first pinyin letter is compared and Collections.sort is stable, so "beijing"
        // and "baoding" both compare as "b" and keep their cache order.
        Collections.sort(mAllCities, cityComparator)
        // Header entries go in after sorting so they stay at the top: one entry (telecode "0")
        // when the station list size is 0, otherwise two (telecodes "0" and "1").
        if (CityOnLocalUtil.getStationListSize() == 0) {
            mAllCities.add(
                0,
                NewCity("", "", "", "0")
            )
        } else {
            mAllCities.add(
                0,
                NewCity("", "", "", "0")
            )
            mAllCities.add(
                1,
                NewCity("", "", "", "1")
            )
        }
        mResults = mAllCities
    }

    /**
     * Must run after initData: the decoration and adapter take mAllCities, mHistoryCities,
     * mHotCities and locateState as they are at this point.
     */
    @SuppressLint("CheckResult")
    private fun initViews() {
        mRecyclerView = findViewById<RecyclerView?>(com.fenvolia.traintravel.R.id.cp_city_recyclerview)
        mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRecyclerView?.layoutManager = mLayoutManager
        //如果Item高度固定，设置该属性会提高效率
        mRecyclerView?.setHasFixedSize(true)


        // Added at index 0, so the section headers are drawn from the same list the adapter shows.
        mRecyclerView?.addItemDecoration(SectionItemDecoration(context, mAllCities), 0)
        mAdapter = CityListAdapter(context, mAllCities, mHistoryCities, mHotCities, locateState)
        mAdapter?.autoLocate(true)
        mAdapter?.setInnerListener(this)
        mAdapter?.setLayoutManager(mLayoutManager)
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The location item is refreshed only when scrolling stops, not on every scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter?.refreshLocationItem()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })
        mOverlayTextView = findViewById(com.fenvolia.traintravel.R.id.cp_overlay)
        mTitle = findViewById(com.fenvolia.traintravel.R.id.tv_start_or_end)
        mIndexBar = findViewById<SideIndexBar>(com.fenvolia.traintravel.R.id.cp_side_index_bar)
        mIndexBar?.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(context))
        // Letters touched on the index bar show on the overlay and arrive in onIndexChanged.
        mIndexBar?.setOverlayTextView(mOverlayTextView)?.setOnIndexChangedListener(this)
        mSearchBox = findViewById<AppCompatEditText>(com.fenvolia.traintravel.R.id.input_search_box)
        KeyboardUtils.hideSoftInput(mSearchBox)
        // The search waits for 500 ms without typing, so typing "bei" quickly sends one request
        // for "bei" instead of three. Results are delivered on the main thread because getSearch
        // touches views.
        mSearchBox.textChanges().debounce(500, TimeUnit.MILLISECONDS).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({
            getSearch(it.toString())
        }, {
            it.printStackTrace()
        })
        mSearchBox.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // The search key runs getSearch at once, without the debounce delay; returning
                // false lets the editor's default handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.showSoftInput(mSearchBox)
                    getSearch(mSearchBox.text.toString())
                }
                return false
            }
        })
        mSearchRecyclerView = findViewById(com.fenvolia.traintravel.R.id.search_recycle_view)
        mSearchRecyclerView?.layoutManager = LinearLayoutManager(context)
        mSearchRecyclerView?.adapter = adapter
        // Both node types close the popup through dismiss with position 0, so the listener cannot
        // tell a search pick from its position.
        adapter.setOnItemClickListener { adapter, _, position ->
            if (adapter.getItemViewType(position) == 1) {
                val city = (adapter.getItem(position) as SearchStaionChildNode).city
                dismiss(0, city)
            } else {
                val city = (adapter.getItem(position) as SearchStaionNode).city
                dismiss(0, city)
            }
        }
        findViewById<TextView>(R.id.tv_search_view).setSafeOnClick {
            goneAndVisible(true)
        }
        // Clearing the text also reaches getSearch("") through the debounce, which hides the
        // search results.
        findViewById<TextView>(R.id.search_cancel).setSafeOnClick {
            mSearchBox.setText("")
            goneAndVisible(false)
        }
        if (!TextUtils.isEmpty(msg)) {
            mTitle?.text = msg
        }
        mCancelBtn = findViewById(com.fenvolia.traintravel.R.id.iv_close)
        mClearAllBtn = findViewById(com.fenvolia.traintravel.R.id.cp_clear_all)
        mCancelBtn?.setOnClickListener(this)
        mClearAllBtn?.setOnClickListener(this)
    }

    /**
     * Picks of a Country are ignored and leave the popup open.
     */
    override fun dismiss(position: Int, data: Country) {
    }

    /**
     * A pick whose name equals the located city's name has its telecode cleared before it is
     * passed on. For example, if location gave "Shanghai" and the user taps Shanghai, onPick
     * receives that city with station_telecode "".
     */
    override fun dismiss(position: Int, data: NewCity) {
        // "-100" marks the entry that asks for the location permission
        if (data.station_telecode == "-100") {
            getLocalBefore()
        } else {
            if (newCity.name == data.name) {
                data.station_telecode = ""
            }
            dismiss()
            mOnPickListener.onPick(position, data)
        }
    }

    override fun getMaxHeight(): Int {
        // For example, a 2000 px screen gives 1700 px.
        return (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return com.fenvolia.traintravel.R.layout.cp_dialog_city_picker
    }

    /**
     * Any exception gives null, which getSearch treats the same as an empty result.
     */
    suspend fun getResult(keyword: String): ArrayList<SearchStaionResponse>? {
        return try {
            obtainRetrofitService2(TicketService::class.java).searchStation(keyword).data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Each call first cancels the previous job. An empty keyword hides results and status views.
     * With no connection, only the network view is shown and no request starts. Otherwise the
     * request runs in GlobalScope and switches to the main thread to build city nodes with their
     * station children.
     */
    fun getSearch(string: String) {
        val keyword = string.toString()
        mSearchJob?.cancel()
        if (TextUtils.isEmpty(keyword)) {
            mClearAllBtn?.visibility = View.GONE
            mSearchRecyclerView?.visibility = View.GONE
            findViewById<View>(R.id.layout_empty)?.visibility = View.GONE
            findViewById<View>(R.id.inflate_network)?.visibility = View.GONE
        } else {
            if (!NetworkUtils.isConnected()) {
                findViewById<View>(R.id.inflate_network)?.visibility = View.VISIBLE
                return
            }
            mClearAllBtn?.visibility = View.VISIBLE
            mSearchRecyclerView?.visibility = View.VISIBLE
            findViewById<View>(R.id.layout_empty)?.visibility = View.GONE
            findViewById<View>(R.id.inflate_network)?.visibility = View.GONE
            mSearchJob = GlobalScope.launch {
                val result = getResult(keyword)
                withContext(Dispatchers.Main) {
                    if (result != null && result.size > 0) {
                        val nodes = ArrayList<SearchStaionNode>()
                        for (node in result) {
                            val child = ArrayList<SearchStaionChildNode>()
                            node.stations.forEach { city ->
                                child.add(SearchStaionChildNode(city))
                            }
                            nodes.add(SearchStaionNode(node.city, child))
                        }
                        adapter.setList(nodes)
                    } else {
                        // Null or empty results clear the list and show the empty layout with its
                        // message.
                        adapter.setList(null)
                        findViewById<View>(R.id.layout_empty)?.visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_empty_message)
                            ?.setText("未搜索到城市/车站")
                    }
                }
            }
        }
    }

    override fun locate() {
        mOnPickListener.onLocate()
    }

    /**
     * Does nothing before initViews, because mAdapter is still null then.
     */
    fun locationChanged(location: LocatedCity, state: Int) {
        mAdapter?.updateLocateState(location, state)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            com.fenvolia.traintravel.R.id.iv_close -> {
                dismiss()
                mOnPickListener.onCancel()
            }
            com.fenvolia.traintravel.R.id.cp_clear_all -> mSearchBox.setText("")
            else -> {
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registering before initData matters: initData may post EventStation, and this object
        // must already be subscribed to receive it.
        EventBusManager.getInstance().register(this)
        initData()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * Hiding the keyboard needs context to be an Activity. The location service is stopped so that
     * no callback reaches the closed popup.
     */
    override fun onDismiss() {
        super.onDismiss()
        KeyboardUtils.hideSoftInput(context as Activity)
        LocationManager.getInstance().stopService()
    }

    /**
     * Runs on the main thread. It rereads the cache and returns silently if the entry is still
     * empty. If parsing fails, it hides the list and shows the top empty layout. Otherwise it
     * appends the tagged cities unsorted and without header entries, then pushes all and hot
     * cities to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventStation(event: EventStation) {
        val response = try {
            val string = AppHelper.getInstance().getCache().getString("appstation")
            if (!string.isNullOrEmpty()) {
                GsonUtils.fromJson(string, StationResponse::class.java)
            } else {
                return
            }
        } catch (e: Exception) {
            null
        }
        if (response == null) {
            mRecyclerView?.visibility = View.GONE
            findViewById<View>(R.id.layout_empty_top)?.visibility = View.VISIBLE
            findViewById<View>(R.id.inflate_network_top)?.visibility = View.GONE
            return
        } else {
            ArrayList<NewCity>().apply {
                response.addressTags.forEach {
                    val cities = it.data
                    CityDataHolder.applyTag(cities, it.tag)
                    addAll(cities)
                }
            }.also { p ->
                mAllCities.addAll(p)
                mAdapter?.updateData(mAllCities as ArrayList<NewCity>)
                mAdapter?.updateHotData(response.hotCities as ArrayList<NewCity>)
            }
        }
    }

    /**
     * Both branches scroll to the touched section; position is not used.
     */
    override fun onIndexChanged(section: String, position: Int) {
        if (section == "") {
            mAdapter?.scrollToSection("")
        } else {
            mAdapter?.scrollToSection(section)
        }
    }

    /**
     * An empty list is ignored. initData replaces mAllCities whenever cached data parses, so a
     * value set here survives only when the cache is empty or unreadable.
     */
    fun setAllCities(data: List<NewCity>) {
        if (!data.isEmpty()) {
            mAllCities = data as MutableList<NewCity>
        }
    }

    /**
     * Same rule as setAllCities: it is ignored when empty and overwritten by initData when cached
     * data parses.
     */
    fun setHotCities(data: List<NewCity>) {
        if (!data.isEmpty()) {
            mHotCities = data as MutableList<NewCity>
        }
    }

    fun setLocatedCity(location: LocatedCity) {
        mLocatedCity = location
    }

    /**
     * Updates the view at once if it exists; otherwise initViews applies msg later.
     */
    fun setTitle(title: String) {
        msg = title
        mTitle?.text = (title)
    }

    /**
     * Orders cities by the first character of station_pinyin only; later characters never break
     * ties.
     */
    inner class CityComparator : Comparator<NewCity> {
        override fun compare(lhs: NewCity, rhs: NewCity): Int {
            val split1 = lhs.station_pinyin.substring(0, 1)
            val split2 = rhs.station_pinyin.substring(0, 1)

            return split1.compareTo(split2)
        }
    }

    /**
     * Both are requested in getLocalBefore, but getLocal checks only fine location before it
     * starts.
     */
    private val perms =
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
}
