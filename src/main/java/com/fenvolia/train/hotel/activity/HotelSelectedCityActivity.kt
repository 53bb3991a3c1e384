/*
 * Runs a hotel city picker with two lists that swap visibility: a sectioned city list and a
 * search-result list. initView sets up both lists, asks the view model to load cities and, when
 * permission and location services allow, to locate the user. The observers in createObserver
 * rebuild mViewModel.list in a fixed section order and hand it to the adapter. Sticky section
 * headers come from createHeaderView, using labels from mViewModel.getInitialAt; a header click
 * either requests location or clears history. Search text goes through textLiveData and
 * searchDestination, results come back on destinationLiveData, and every pick ends in
 * mViewModel.selectCity.
 */
package com.fenvolia.train.hotel.activity

import com.fenvolia.train.hotel.app.ext.*

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isLocationPermission
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonres.ext.setStartDrawableImageAndText
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.LocationUtils
import com.fenvolia.train.commonres.widget.view.HotelSideIndexBar
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.commonservice.hotel.response.HotelSearchDestinationResponse
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelSearchAdapter
import com.fenvolia.train.hotel.adapter.city.HotelLocationItemBinder
import com.fenvolia.train.hotel.adapter.city.HotelHistoryRealCityBinder
import com.fenvolia.train.hotel.adapter.city.HotelHotRealCityBinder
import com.fenvolia.train.hotel.adapter.city.HotelDefaultRealCityBinder
import com.fenvolia.train.hotel.app.bean.city.HotelHistoryRealCity
import com.fenvolia.train.hotel.app.bean.city.HotelHotRealCity
import com.fenvolia.train.hotel.app.bean.city.LocationHotelRealCity
import com.fenvolia.train.hotel.databinding.ActivityHotelSelectedCityBinding
import com.fenvolia.train.hotel.viewmodel.HotelSelectedCityViewModel
import com.gavin.com.library.PowerfulStickyDecoration
import com.gavin.com.library.listener.PowerGroupListener
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.gone

@Route(path = "/hotel/HotelSelectedCityActivity")
class HotelSelectedCityActivity : BaseActivityNew<HotelSelectedCityViewModel, ActivityHotelSelectedCityBinding>() {

    /**
     * Main list adapter; initRecycleView registers one item binder per row class, so each row type
     * in mViewModel.list renders through its own binder.
     */
    private val adapter by lazy { BaseBinderAdapter() }
    /**
     * Search-result adapter; the text watcher updates its keyword only while the query is
     * non-empty, so the last non-empty keyword stays set after clearing.
     */
    private val searchAdapter by lazy { HotelSearchAdapter(arrayListOf()) }
    // 分组吸顶的标题和视图
    private val listener : PowerGroupListener by lazy {
        // Group names come from mViewModel.getInitialAt, so header labels follow the section order
        // built in the cityData observer.
        object : PowerGroupListener {
            override fun getGroupName(groupPosition: Int): String {
                return mViewModel.getInitialAt(groupPosition)
            }

            override fun getGroupView(groupPosition: Int): View {
                return createHeaderView(groupPosition)
            }
        }
    }
    /**
     * Header clicks act only when decorationPosition equals the id of clearView, which
     * createHeaderView reassigns on every call. Group 0 sets numberLiveData to 1 when location is
     * on, or opens GPS settings otherwise; any other group clears the search history.
     */
    private val decoration : PowerfulStickyDecoration by lazy {
        PowerfulStickyDecoration.Builder.init(listener)
            .setGroupHeight(SizeUtils.dp2px(40f))
            .setOnClickListener{groupPosition, decorationPosition ->
                Log.d(TAG, "$groupPosition ----$decorationPosition: ")
                if(clearView?.id == decorationPosition){
                    if(groupPosition == 0){
                        if(LocationUtils.isLocationEnabled()){
                            mViewModel.numberLiveData.value = 1
                        }else{
                            LocationUtils.openGpsSettings(this)
                        }
                    }else {
                        clearSearchHistory()
                    }
                }
            }.build()
    }
    /**
     * Text view inside the search empty view, assigned in initRecycleView; null before that, hence
     * the safe calls.
     */
    var empty: TextView? = null
    /**
     * Title view of the header most recently built by createHeaderView.
     */
    var cityDecoration :TextView? = null

    override fun onBindViewClick() {

        // textLiveData is written before searchDestination runs, so the destinationLiveData
        // observer can quote the current query in its no-match message. An empty query still
        // triggers a search, but clears the message and hides the delete button.
        mDatabind.keyInputSearchBox.afterTextChange {
            mViewModel.textLiveData.value = it
            // 查询数据
            if(it.isEmpty()){
                empty?.text = ""
                mDatabind.delSearchKey.gone()
            }else{
                mDatabind.delSearchKey.visible()
                searchAdapter.keyword = it
            }
            mViewModel.searchDestination(it)

        }
        setOnclickNoRepeat(mDatabind.tvSearchView, mDatabind.searchCancel, mDatabind.delSearchKey) {
            when (it.id) {
                R.id.del_search_key -> {
                    mDatabind.keyInputSearchBox.setText("")
                    empty?.text = ""
                }

                // Cancel leaves search mode: it restores the default list and hides the keyboard,
                // but keeps the typed text.
                R.id.searchCancel -> {
                    mDatabind.rvSearch.gone()
                    empty?.text = ""
                    mDatabind.rvDefault.visible()
                    KeyboardUtils.hideSoftInput(mDatabind.keyInputSearchBox)
                }
                R.id.tvLocationText -> {
                    if(mViewModel.locationCity.value != null && mViewModel.locationCity.value?.autoLocation == true){
                        mViewModel.selectCity(this,mViewModel.locationCity.value!!)
                    }
                }

                // Entering search mode swaps the default list for the search list and opens the
                // keyboard on the input box.
                R.id.tvSearchView -> {
                    mDatabind.rvDefault.gone()
                    mDatabind.rvSearch.visible()
                    KeyboardUtils.showSoftInput(mDatabind.keyInputSearchBox)
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.destinationLiveData.observe(this) {
            // The no-match message is only set for a non-empty query; the adapter's empty view
            // shows it when the result list is empty.
            if (mViewModel.textLiveData.value.isNotEmpty()) {
                empty.text("未找到匹配”" + mViewModel.textLiveData.value + "“的城市")
            }
            searchAdapter.setList(it)
        }

        // 设置城市列表数据
        mViewModel.cityData.observe(this) {
            // The list is rebuilt from scratch in a fixed order: location row at index 0, history
            // only if some exists, hot cities, then all regions. scrollToSection depends on the
            // location row being at index 0. Until a city is located, the location row holds a
            // placeholder region whose name is a "locating" label if permission and location
            // services are on, or an enable-location prompt otherwise.
            mViewModel.list.clear()
            var str = "开启定位，查找身边酒店"
            if(isLocationPermission() && LocationUtils.isLocationEnabled()){
                str = "定位中..."
            }
            mViewModel.list.add(
                0, LocationHotelRealCity(
                    arrayListOf(
                        mViewModel.locationCity.value ?: HotelRegionAll(regionName = str)
                    ), "我的位置"
                )
            )
            if (getHistoryCity().size > 0) {
                mViewModel.list.add(HotelHistoryRealCity(getHistoryCity() , "搜索历史"))
            }
            mViewModel.list.add(HotelHotRealCity(it.hotCities, "热门城市"))
            mViewModel.list.addAll(it.regionAll)
            // Removing before adding keeps a single decoration attached if cityData emits more
            // than once.
            mDatabind.recyclerView.removeItemDecoration(decoration)
            mDatabind.recyclerView.addItemDecoration(decoration)
            adapter.setList(mViewModel.list)
        }

        mViewModel.locationCity.observe(this){
            // 如果已经定位获取数据就添加到视图中
            if(mViewModel.list.size > 0){
                if(mViewModel.list[0] is LocationHotelRealCity){
                    mViewModel.list.removeAt(0)
                    mViewModel.list.add(0, LocationHotelRealCity(
                        arrayListOf(
                            it
                        ), "我的位置"
                    ))
                    adapter.setList(mViewModel.list)
                }
            }else{

                mViewModel.list.add(0, LocationHotelRealCity(
                    arrayListOf(
                        it
                    ), "我的位置"
                ))
                adapter.setList(mViewModel.list)
            }
            // Group 0's header is redrawn so its refresh label shows the new location state.
            decoration.notifyRedraw(mDatabind.recyclerView,createHeaderView(0),0)
        }
        // 是否开启定位
        mViewModel.numberLiveData.observe(this){
            // 0 is posted from initView and 1 from a header click or the activity result, so
            // requestLocation receives false or true accordingly.
            mViewModel.requestLocation(this ,it == 1)
        }
    }

    override fun layoutId(): Int = R.layout.activity_hotel_selected_city
    /**
     * The recycler view and its binders are set up before loadCity, so the cityData observer
     * always finds a ready adapter. Location is requested at start only when permission is granted
     * and location services are enabled.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.public_toolbar)
        toolbar.initBlack(
            ToolbarBlack(
                title = "选择城市",
            )
        )
        initRecycleView()
        // 获取城市列表
        mViewModel.loadCity()
        if(isLocationPermission() && LocationUtils.isLocationEnabled()){
            mViewModel.numberLiveData.value = 0
        }
        initSearchRecycleView()
    }

    private fun initSearchRecycleView() {
        mDatabind.hotelSearchRecycleView.init(LinearLayoutManager(this),searchAdapter,false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult: $requestCode ---$resultCode")
        // Whatever the result code, returning from request 1101 posts 1 and requests location
        // again.
        if(requestCode == 1101){
            // 定位回调
            mViewModel.numberLiveData.value = 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideSoftInput(mDatabind.keyInputSearchBox)
    }

    private fun clearSearchHistory(){
        // The decoration cache is cleared first so headers are rebuilt without the history
        // section.
        decoration.clearCache()
        // 移除历史数据
        mViewModel.list.removeIf {
            it is  HotelHistoryRealCity
        }
        // History rows are dropped from both the view model list and the adapter data before the
        // full refresh; clearHistoryCity then empties the stored history.
        adapter.data.removeIf {
            it is HotelHistoryRealCity
        }
        // 刷新
        adapter.notifyDataSetChanged()
        // 移除缓存
        clearHistoryCity()
    }


    private fun initRecycleView() {
        mDatabind.recyclerView.init(
            LinearLayoutManager(this),
            adapter
        )
        // Headers scroll with their rows instead of pinning to the top.
        decoration.setSticky(false)

        adapter
            .addItemBinder(LocationHotelRealCity::class.java,
            HotelLocationItemBinder(){
               mViewModel.selectCity(this,it)
            }
        )
            .addItemBinder(HotelHistoryRealCity::class.java,
                HotelHistoryRealCityBinder(){ realCity, _ ->
                    realCity.regionAddress = ""
                    // History and hot-city picks blank regionAddress, so a whole city is selected
                    // rather than a sub-area.
                    mViewModel.selectCity(this,realCity)
                }
            )
            .addItemBinder(HotelHotRealCity::class.java,
                HotelHotRealCityBinder(){ realCity, _ ->
                    realCity.regionAddress  = ""
                    mViewModel.selectCity(this,realCity)
                }
            )
            .addItemBinder(
                HotelRegionAll::class.java,
                HotelDefaultRealCityBinder()
        )
            // 设置空视图
        val emptyView =
            layoutInflater.inflate(R.layout.hotel_empty_view, null)
        // The empty view is inflated without a parent; the search adapter attaches it and shows it
        // whenever results are empty.
        empty = emptyView.findViewById(R.id.tvEmpty)
        searchAdapter
            .setEmptyView(emptyView)
        searchAdapter.isUseEmpty = true


        // Touching a letter on the side index bar scrolls the main list to the matching section.
        mDatabind.cpSideIndexBar.setOnIndexChangedListener(object  : HotelSideIndexBar.OnIndexTouchedChangedListener{
            override fun onIndexChanged(s: String?, position: Int) {
                scrollToSection(s)
            }

        })
        // 添加点击那个事件
        adapter
            .setNbOnItemClickListener { _, view, position ->
                val item =adapter.data[position] as? HotelRegionAll ?: return@setNbOnItemClickListener
                // Only region rows are handled here; other rows are ignored.
                item.regionAddress = ""
                // Region rows also blank regionAddress before selection, like history and hot
                // picks.
                mViewModel.selectCity(this,item)
            }
        // 添加点击那个事件
        searchAdapter
            .setNbOnItemClickListener { _, view, position ->
                val item =searchAdapter.data[position] as HotelSearchDestinationResponse
                // regionType 0 selects the result itself. Any other type selects its parent city
                // and keeps the result's name as regionAddress. For example, a non-zero-type
                // result becomes HotelRegionAll(parentId, parentNameCn, regionAddress =
                // regionNameCn).
                val regionAll =
                    if(item.regionType == 0) HotelRegionAll(item.regionId,item.regionNameCn) else HotelRegionAll(item.parentId,item.parentNameCn,regionAddress =item.regionNameCn)
                mViewModel.selectCity(this,regionAll)
            }
    }
    /**
     * The "历史" index scrolls to item 0 with a 1-pixel offset, and "定位" scrolls to item 0 exactly.
     * Any other index scrolls to the first row whose group label starts with the same first
     * character as the index. A null index matches nothing and does not scroll.
     */
    private fun  scrollToSection( s:String?){
        if(s == "历史"){
            val layoutManager = mDatabind.recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(0,1)
        }else if(s == "定位"){
            val layoutManager = mDatabind.recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(0,0)
        }else{
            for (index in 0 until mViewModel.list.size){
                if(s?.substring(0,1) == mViewModel.getInitialAt(index).substring(0,1)){
                    val layoutManager = mDatabind.recyclerView.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(index,0)
                    return
                }
            }
        }
    }
    /**
     * Holds the clear/refresh view of the header most recently built, which the decoration click
     * handler compares against.
     */
    var clearView: TextView? = null
    /**
     * Builds a new header view on every call. The location group shows a refresh icon with
     * locationLabel, and history shows a delete icon reading "清空". History and hot cities get a
     * start icon on the title, while any other group shows its label as plain text. A drawable
     * left at 0 means no icon.
     */
    private fun createHeaderView(position: Int) :View{
        val view = layoutInflater.inflate(R.layout.item_hotel_real_city_decoration,null,false)
        cityDecoration = view.findViewById(R.id.cityDecoration)
        clearView = view.findViewById(R.id.tvClear)
        var  drawable  = 0
        if(mViewModel.getInitialAt(position) == "我的位置"){
            clearView?.visible()
            clearView?.setStartDrawableImageAndText(R.drawable.location_refresh,mViewModel.locationLabel,12f,3f)
            clearView?.setTextColor(com.fenvolia.train.commonres.ext.getColor(R.color._007AFF))
        }else{
            if(mViewModel.getInitialAt(position) == "搜索历史"){
                drawable = R.drawable.hotel_history
                clearView?.visible()
                clearView?.setStartDrawableImageAndText(R.drawable.hotel_del,"清空",12f,3f)
                clearView?.setTextColor(com.fenvolia.train.commonres.ext.getColor(R.color.hotel_909399))
            }else if(mViewModel.getInitialAt(position) == "热门城市"){
                drawable = R.drawable.hotel_hot
                clearView?.gone()
            }else{
                clearView?.gone()
            }
        }
        if(drawable > 0){
            cityDecoration?.setStartDrawableImageAndText(
                drawable ,
                mViewModel.getInitialAt(position), 15f, 3f
            )
        }else{
            cityDecoration?.text = mViewModel.getInitialAt(position)
        }

        return view
    }
}
