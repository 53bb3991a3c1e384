/*
 * A bottom popup for picking a city. It loads every station through the home service into
 * stationLiveData. Its observer forwards non-empty responses to cityLiveData, whose observer
 * builds one mixed list (a history row, a hot-city row, then every city tagged with its group
 * letter) for an adapter with sticky group headers. When location permission is already granted, a
 * location fix replaces the first history entry with the located city. A search panel queries the
 * repository per keystroke, and every pick goes through saveAndSelectCity, which stores the city,
 * reports it to the caller and dismisses the popup.
 */
package com.fenvolia.train.home.activity.city.popview

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.bean.StationResponse
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.dismissLoadingExt
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.loadServiceInit
import com.fenvolia.train.commonres.ext.saveStationCity
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.showEmpty
import com.fenvolia.train.commonres.ext.showLoading
import com.fenvolia.train.commonres.ext.showLoadingExt
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.CityOnLocalUtil
import com.fenvolia.train.commonres.utils.LocationManager
import com.fenvolia.train.commonres.utils.LocationUtils
import com.fenvolia.train.commonres.utils.RequestPermissionImpl
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.commonres.widget.view.SideIndexBar
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.home.SearchStaionChildNode
import com.fenvolia.train.commonservice.home.SearchStationNode
import com.fenvolia.train.commonservice.repository.HomeRepository
import com.fenvolia.train.home.R
import com.fenvolia.train.home.adapter.city.view.DefaultBottomCityBinder
import com.fenvolia.train.home.adapter.city.view.HistoryBottomCityBinder
import com.fenvolia.train.home.adapter.city.view.HotBottomCityBinder
import com.fenvolia.train.home.adapter.city.view.SearchStationAdapter
import com.fenvolia.train.home.app.bean.city.view.HistoryBottomCity
import com.fenvolia.train.home.app.bean.city.view.HotBottomCity
import com.fenvolia.train.home.app.widget.NoticesDialog
import com.fenvolia.train.home.component.service.IHomeServiceImpl
import com.gavin.com.library.PowerfulStickyDecoration
import com.kingja.loadsir.core.LoadService
import com.lxj.xpopup.util.XPopupUtils
import com.tbruyelle.rxpermissions3.RxPermissions
import com.gavin.com.library.listener.PowerGroupListener
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * saveLocation decides whether a pick is also written via saveStationCity, with isStartCity passed
 * along to it. onItemClickListener receives the chosen city before the popup dismisses itself.
 */
@SuppressLint("ViewConstructor")
class CityBottomPopView constructor(
    context: Context,
    private val baseViewModel: BaseViewModel,
    private val rxPermissions: RxPermissions,
    private val saveLocation: Boolean = true,
    private val isStartCity: Boolean = true,
    val onItemClickListener: (NewCity) -> Unit
) : BaseBottomPopupView(context) {

    /**
     * Assigned in onCreate. The retry lambda at its own assignment reads it later, when it already
     * holds the value, and any use before onCreate would throw.
     */
    private lateinit var loadSir: LoadService<*>
    /**
     * Last located city, set by onLocation. populateList puts it at position 0 of the history row,
     * so a fix that arrives before the station list is loaded is not lost.
     */
    var newCity: NewCity? = null
    /**
     * One adapter for three item types, dispatched by class to the binders registered in
     * initRecycleView.
     */
    private val adapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter()
    }
    private val searchAdapter: SearchStationAdapter by lazy {
        SearchStationAdapter()
    }
    private val iHomeServiceImpl:IHomeService by lazy {
        IHomeServiceImpl()
    }

    /**
     * The raw response lands here first. onStationLoaded forwards it to cityLiveData only when it
     * is non-empty, so populateList never sees an empty response.
     */
    private val stationLiveData: MutableLiveData<StationResponse> = MutableLiveData()
    private val cityLiveData: MutableLiveData<StationResponse> = MutableLiveData()
    /**
     * Incremented on every text change. Each async search keeps its own copy and drops its result
     * if a newer change has happened since. For example, typing "a" (seq 1) and then "ab" (seq 2)
     * means a late reply for "a" is ignored because 1 != 2.
     */
    private var searchSeq = 0
    /**
     * Backing list whose indices match adapter positions. getSectionName, the side index scroll
     * and the sticky headers all index into it directly.
     */
    val mList: ArrayList<Any> by lazy { arrayListOf() }

    /**
     * The decoration asks this listener for the header view and group name of each adapter
     * position, and both come from getSectionName.
     */
    private val listener: PowerGroupListener by lazy {
        object : PowerGroupListener {
            @SuppressLint("InflateParams")
            override fun getGroupView(position: Int): View {
                //获取对应的部落组
                val view = LayoutInflater.from(context).inflate(R.layout.item_real_city_decoration, null, false)
                val cityDecoration = view.findViewById<TextView>(R.id.cityDecoration)
                //According to the tribe and then modify the view contents
                cityDecoration.text = getSectionName(position)
                return view
            }

            override fun getGroupName(position: Int): String {
                // tribe name
                return getSectionName(position)
            }
        }
    }

    private val decoration: PowerfulStickyDecoration by lazy {
        // Headers are drawn 45dp tall with their own background color, on top of the list rather
        // than as adapter items.
        PowerfulStickyDecoration.Builder.init(listener).setGroupBackground(getColor(R.color.home_fff1f4f8)).setGroupHeight(SizeUtils.dp2px(45.0f)).build()
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<Toolbar>(R.id.public_toolbar)
            .initBlack(
                ToolbarBlack(
                    title = StringUtils.getString(R.string.home_xzcscz),
                    isShowBack = true,
                    backOnClickListener = {
                        dismissOrHideSoftInput()
                    }
                )
            )

        // The observers must be attached before the requests below post results, or the first
        // response would reach no observer.
        observeData()

        // Posting defers the hide until the view is attached, so the keyboard stays down when the
        // popup first opens.
        findViewById<EditText>(R.id.input_search_box)?.post {
            hideKeyboard()
        }

        // Retry action of the load service: it shows loading again and repeats the request with
        // the flag set to true.
        loadSir = findViewById<RecyclerView>(R.id.cpCityRecyclerview).loadServiceInit {
            loadSir.showLoading()
            iHomeServiceImpl.searchStationAllReq(baseViewModel, stationLiveData, { loadSir.showEmpty() }, true)
        }

        // Initial load with the flag false; the error callback switches the list to the empty
        // state.
        iHomeServiceImpl.searchStationAllReq(baseViewModel, stationLiveData, { loadSir.showEmpty() }, false)
        // If the fix arrives after populateList, the history row already exists and the list is
        // refreshed. If it arrives earlier, only newCity is stored and populateList inserts it
        // later.
        onLocation(context) {
            adapter.setList(it)
        }
        initRecycleView()
        proxyClick()
    }

    /**
     * Tapping the search field swaps the bottom list panel for the search panel and opens the
     * keyboard. Cancel swaps them back and closes it.
     */
    private fun proxyClick() {
        findViewById<TextView>(R.id.tvSearchView).onClick {
            findViewById<ConstraintLayout>(R.id.cl_bottom).gone()
            findViewById<ConstraintLayout>(R.id.cl_seach).visible()
            KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.input_search_box))
        }
        findViewById<TextView>(R.id.searchCancel).onClick {
            findViewById<ConstraintLayout>(R.id.cl_bottom).visible()
            findViewById<ConstraintLayout>(R.id.cl_seach).gone()
            searchAdapter.data.clear()
            KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.input_search_box))
        }
        // Every text change starts a new searchCity call, which bumps searchSeq.
        findViewById<EditText>(R.id.input_search_box).afterTextChange { searchCity(it) }
    }

    /**
     * Requests location permission. On grant, it locates with isHand and isLoading set, so a
     * loading indicator shows and a failure is reported to the user.
     */
    private fun checkPermission(context: Context, action: (ArrayList<Any>) -> Unit) {
        PermissionUtil.callLocation(object : RequestPermissionImpl(context){
            override fun onRequestPermissionSuccess() {
                super.onRequestPermissionSuccess()
                onLocation(context, true, true, action)
            }
        }, rxPermissions)
    }

    private fun initRecycleView() {
        findViewById<RecyclerView>(R.id.cpCityRecyclerview).init(LinearLayoutManager(context), adapter)
        findViewById<RecyclerView>(R.id.search_recycle_view).init(LinearLayoutManager(context), searchAdapter)
        adapter.run {
            // Position 0 of the history row is the location slot. When it still shows the refresh
            // label, a tap means "locate again" rather than a choice. With GPS off, a dialog is
            // shown whose right button opens the GPS settings.
            addItemBinder(HistoryBottomCity::class.java, HistoryBottomCityBinder({ newCity, position ->
                if (position == 0) {//重新定位
                    if (newCity.name == StringUtils.getString(R.string.home_location_refresh)) {
                        if (LocationUtils.isGpsEnabled()) {
                            //如果没有开启定位权限，请求获取定位权限，是否全局权限?
                            checkPermission(context) { adapter.setList(it) }
                        } else {
                            NoticesDialog(
                                context = context,
                                basePopViewEntry = BasePopViewEntry(
                                    titleText = "location_gps",
                                    rightClickListener = { LocationUtils.openGpsSettings() }
                                )
                            ).showPopupView(context).toggle()
                        }
                    } else {
                        saveAndSelectCity(newCity)
                    }
                } else {
                    saveAndSelectCity(newCity)
                }
            }), null)

            addItemBinder(HotBottomCity::class.java, HotBottomCityBinder({ newCity, position ->
                saveAndSelectCity(newCity)
            }), null)

            // Plain city rows have no click lambda in their binder; their taps are handled by the
            // item click listener below.
            addItemBinder(NewCity::class.java, DefaultBottomCityBinder(), null)

            // The history label jumps to the top. Any other letter scans mList for the first
            // position whose section name starts with the same first character and scrolls it to
            // the top. For example, touching "B" lands on the first city tagged "B".
            findViewById<SideIndexBar>(R.id.cpSideIndexBar).setOnIndexChangedListener(object : SideIndexBar.OnIndexTouchedChangedListener {
                override fun onIndexChanged(s: String?, position: Int) {
                    if (s == StringUtils.getString(R.string.home_his)) {
                        (findViewById<RecyclerView>(R.id.cpCityRecyclerview).layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(0, 0)
                    } else {
                        for (i in mList.indices) {
                            if (s?.substring(0, 1) == getSectionName(i).substring(0, 1)) {
                                (findViewById<RecyclerView>(R.id.cpCityRecyclerview).layoutManager as LinearLayoutManager)
                                    .scrollToPositionWithOffset(i, 0)
                                return
                            }
                        }
                    }
                }
            })
            // Only NewCity rows select a city here; the history and hot rows handle taps inside
            // their binders. runCatching turns a failed item lookup into a message instead of a
            // crash.
            setNbOnItemClickListener { quickAdapter, _, position ->
                runCatching {
                    quickAdapter.getItem(position)
                }.onSuccess {
                    if (it is NewCity) {
                        saveAndSelectCity(it)
                    }
                }.onFailure {
                    showMessage("选择城市异常,请重新打开")
                    it.printStackTrace()
                    Log.d("TAG", "initRecycleView:$Unit ")
                }
            }
        }

        // Search results hold parent city nodes and child station nodes. Tapping either one
        // selects the city it carries.
        searchAdapter.run {
            setNbOnItemClickListener { quickAdapter, _, position ->
                runCatching {
                    quickAdapter.getItem(position)
                }.onSuccess {
                    if (it is SearchStaionChildNode) {
                        saveAndSelectCity(it.city)
                    } else if (it is SearchStationNode) {
                        saveAndSelectCity(it.city)
                    }
                }.onFailure {
                    it.printStackTrace()
                    Log.d("TAG", "initRecycleView:$Unit ")
                    showMessage("选择城市异常,请重新打开")
                }
            }
        }

    }

    /**
     * Kept as fields so that onDismiss can remove the same instances that observeData registered.
     */
    private val stationObserver = Observer<StationResponse> { onStationLoaded(it) }

    private val cityObserver = Observer<StationResponse> {
        populateList(it)
    }

    /**
     * Stamps each city with the tag of its address group, so the sticky headers and the side index
     * both read that tag. The history row goes first, the hot row second and all cities after
     * them.
     */
    private fun populateList(it: StationResponse) {
        val noramlList = arrayListOf<NewCity>()
        //所有城市
        it.addressTags.forEach { addressTag ->
            addressTag.data.forEach { item ->
                item.regionPyFirstInitial = addressTag.tag
                noramlList.add(item)
            }
        }
        // Slot 0 of the local history is reserved for the location entry, so a known located city
        // overwrites it.
        val stationInLocal = CityOnLocalUtil.getStationInLocal()
        if (newCity != null) {
            // 定位位置是第一项，那么可以替换
            stationInLocal.removeAt(0)
            stationInLocal.add(0, newCity!!)
        }
        mList.add(0, HistoryBottomCity(stationInLocal, StringUtils.getString(R.string.home_location_his)))
        mList.add(HotBottomCity(it.hotCities, StringUtils.getString(R.string.home_string_hot_city)))
        mList.addAll(noramlList)
        // The header decoration is attached only once real data exists.
        findViewById<RecyclerView>(R.id.cpCityRecyclerview)?.addItemDecoration(decoration)
        adapter.setDiffNewData(mList)
    }

    /**
     * Clears the loading state first, then either passes the response on to cityLiveData or shows
     * the empty state.
     */
    private fun onStationLoaded(it: StationResponse) {
        loadSir.showSuccess()
        if (it.isNotEmptyObj()) {
            cityLiveData.value = it
        } else {
            loadSir.showEmpty()
        }
    }

    // 收起软键盘
    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.input_search_box))
    }

    /**
     * observeForever is not tied to a lifecycle, so the observers are removed here to stop
     * callbacks after the popup closes.
     */
    override fun onDismiss() {
        super.onDismiss()
        stationLiveData.removeObserver(stationObserver)
        cityLiveData.removeObserver(cityObserver)
    }

    fun observeData() {
        stationLiveData.observeForever(stationObserver)
        cityLiveData.observeForever(cityObserver)
    }

    /**
     * Cities return their stamped tag, the history and hot rows return their own label, and any
     * other item returns an empty string.
     */
    fun getSectionName(position: Int): String {
        return when(val any = mList[position]) {
            is NewCity -> any.regionPyFirstInitial.toStrings()
            is HotBottomCity -> any.regionPyFirstInitial
            is HistoryBottomCity -> any.regionPyFirstInitial
            else -> ""
        }
    }

    /*定位城市*/
    fun onLocation(
        context: Context, isHand: Boolean = false,
        isLoading: Boolean = false, action: (ArrayList<Any>) -> Unit
    ) {
        //如果有定位权限才定位
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
            if (isLoading) context.showLoadingExt()
            // Runs only when fine location is already granted; otherwise it returns silently. The
            // loading indicator is shown only when isLoading is set.
            LocationManager.startService {
                if (isLoading) context.dismissLoadingExt()
                //这个 city 竟然是带省或者市的
                runCatching {
                    // Cuts the name at the first occurrence of the home_s string; for example,
                    // with marker M, "FooM" becomes "Foo". A null city gives null and goes to the
                    // else branch. A missing marker makes indexOf return -1, substring throws, and
                    // the failure branch runs.
                    it.city?.substring(0, it.city.indexOf(context.getString(R.string.home_s)))
                }.onSuccess { city ->
                    if (!TextUtils.isEmpty(city)) {
                        // The located city gets a fixed group label instead of a letter tag.
                        newCity = NewCity(
                            name = city!!,
                            showName = city,
                            regionPyFirstInitial = "自动定位"
                        )
                        // The history row holds the list that is edited here, so replacing its
                        // element 0 in place changes what the row shows. action then re-sets the
                        // adapter so the change is drawn.
                        if (mList.size > 0 && mList[0] is HistoryBottomCity) {
                            val any = mList[0]
                            (any as HistoryBottomCity).historyCities[0] = newCity!!
                            // 通过对象替换，可以取值替换
                            action(mList)
                        }
                    } else {
                        // The error message appears only for a user-triggered relocation; silent
                        // background attempts fail quietly.
                        if (isHand) showMessage(context.getString(R.string.home_hqwzsb))
                    }
                }.onFailure {
                    if (isHand) showMessage(context.getString(R.string.home_hqwzsb))
                }
            }
        }
    }

    /**
     * Order: optional saveStationCity, then the local history, then the caller's callback, then
     * the keyboard is hidden and the popup dismissed. Because the callback runs before dismiss,
     * the caller sees the city while the popup is still showing.
     */
    private fun saveAndSelectCity(newCity: NewCity) {
        if (saveLocation) saveStationCity(newCity, isStartCity)
        //将点击城市保存在本地
        CityOnLocalUtil.saveStationInLocal(newCity)
        onItemClickListener(newCity)
        dismissOrHideSoftInput()
        this.dismiss()
    }

    private fun searchCity(content: CharSequence?) {
        // Bumped even for empty input, so clearing the box also makes any search still in flight
        // discard its result.
        val seq = ++searchSeq
        if (content.isNotEmpty()) {
            launch {
                runCatching {
                    HomeRepository.searchStation(content.toString()).await().data
                }.onSuccess {
                    // Stale results are dropped before they touch the adapter.
                    if (seq != searchSeq) return@onSuccess
                    if (it.isNotEmptyList()) {
                        val nodes = arrayListOf<SearchStationNode>()
                        //这里对数据进行处理，拱SearchStationAdapter 进行使用
                        it.forEach {
                            val nodeChild = arrayListOf<SearchStaionChildNode>()
                            it.stations.forEach { station ->
                                nodeChild.add(SearchStaionChildNode(station))
                            }
                            nodes.add(SearchStationNode(it.city, nodeChild))
                        }
                        searchAdapter.setList(nodes)
                        findViewById<TextView>(R.id.emptyTips).gone()
                    } else {
                        // 取消当前数据
                        searchAdapter.data.clear()
                        searchAdapter.notifyDataSetChanged()
                        findViewById<TextView>(R.id.emptyTips).visible()
                        findViewById<TextView>(R.id.emptyTips).text = StringUtils.getString(R.string.home_wssdcz)
                    }
                }.onFailure {
                    // The same stale check is applied on failure, so an old error cannot clear
                    // newer results.
                    if (seq != searchSeq) return@onFailure
                    // 1.取消所有数据
                    it.printStackTrace()
                    searchAdapter.data.clear()
                    searchAdapter.notifyDataSetChanged()
                    // 2.刷新界面
                    findViewById<TextView>(R.id.emptyTips).visible()
                    findViewById<TextView>(R.id.emptyTips).text = StringUtils.getString(R.string.home_wssdcz)
                }
            }
        } else {
            // 取消所有的数据显示
            findViewById<TextView>(R.id.emptyTips).gone()
            // Empty input clears the results and hides the empty tip without any request.
            searchAdapter.data.clear()
            searchAdapter.notifyDataSetChanged()
        }

    }

    override fun getMaxHeight(): Int {
        // Height is capped at 85% of XPopupUtils.getScreenHeight(context), e.g. 2000 gives 1700.
        return (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
    }

    override fun getImplLayoutId() = R.layout.city_bottom_pop_view
}
