/*
 * Shows a Baidu map with the latest lost-baggage history point and, when BLE devices are
 * connected, the phone's current location. initView hides a map control and asks the view model
 * for history. The observer sends each result to showHistory, which centres the map on the first
 * entry with a gray marker and info window, then calls locateOnce to mark the current position
 * without moving the camera. When the history is empty, or the history request fails, initLocation
 * both centres the map and marks the position instead. firstLocation is shared by both locate
 * paths, so each activity instance marks at most one location fix.
 */
package com.fenvolia.train.card.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ZoomControls
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.CollectionUtils
import com.clj.fastble.BleManager
import com.fenvolia.train.card.R
import com.fenvolia.train.card.databinding.CardActivityBleMapBinding
import com.fenvolia.train.card.viewmodel.BleMapViewModel
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.utils.LocationManager
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.card.BleLocationHistoryResponse
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@Route(path = "/card/BleMapActivity")
class BleMapActivity : BaseActivityNew<BleMapViewModel, CardActivityBleMapBinding>() {
    //判断是不是打开activity后，是否第一次定位成功
    private var firstLocation: Boolean = true

    /**
     * Holds every info window shown so far. showInfoWindows gets the whole list each time, so
     * earlier windows stay visible next to newly added ones.
     */
    private val infoWindows = ArrayList<InfoWindow>()
    /**
     * Holds a copy of the most recently delivered history list; it is cleared and refilled on each
     * delivery.
     */
    private val historyList = ArrayList<BleLocationHistoryResponse>()

    /**
     * 初始化定位
     */
    private fun initLocation() {
        // Without fine-location permission nothing happens, and this method does not request the
        // permission.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 开启定位
            LocationManager.startService { bdLocation ->
                //第一次定位成功后，移动到当前位置,并设置地图状态信息
                if (firstLocation) {
                    // The flag is cleared before any map work so that later fixes from the service
                    // are ignored. The same flag is used by locateOnce, so whichever path gets a
                    // fix first handles the only one.
                    firstLocation = false

                    //在地图上定位当前位置
                    val latLng = LatLng(
                        bdLocation.latitude,
                        bdLocation.longitude
                    )

                    //更改地图状态信息
                    val builder = MapStatus.Builder()
                    // Centres the camera on the fix at zoom 20, replacing whatever position the
                    // map showed before.
                    builder.zoom(20.0f).target(latLng)
                    mDatabind.mapView.map.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))

                    //设置当前定位图标
                    val bitmapDescriptor = BitmapDescriptorFactory
                        .fromResource(R.drawable.card_el_loc)
                    val markerOptions = MarkerOptions()
                        .position(latLng)
                        .icon(bitmapDescriptor)
                    mDatabind.mapView.map.addOverlay(markerOptions)

                    val infoView =
                        layoutInflater.inflate(R.layout.card_map_info_window, mDatabind.mapView, false)
                    // The last argument is the window's vertical offset from the marker. The
                    // history window uses +140, the opposite sign.
                    val mInfoWindow = InfoWindow(infoView, latLng, -140)

                    infoWindows.add(mInfoWindow)
                    mDatabind.mapView.map.showInfoWindows(infoWindows)
                }
            }
        }
    }

    /**
     *
     * 定位一次
     */
    private fun locateOnce() {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Same flow as initLocation except that setMapStatus is never called, so the camera
            // stays on the history point that showHistory already centred.
            LocationManager.startService { bdLocation ->
                //第一次定位成功后，标记当前位置，不改变地图状态
                if (firstLocation) {
                    firstLocation = false

                    //在地图上定位当前位置
                    val latLng = LatLng(
                        bdLocation.latitude,
                        bdLocation.longitude
                    )

                    //设置当前定位图标
                    val bitmapDescriptor: BitmapDescriptor = BitmapDescriptorFactory
                        .fromResource(R.drawable.card_el_loc)
                    val markerOptions: MarkerOptions = MarkerOptions()
                        .position(latLng)
                        .icon(bitmapDescriptor)
                    mDatabind.mapView.map.addOverlay(markerOptions)
                    val infoView =
                        layoutInflater.inflate(R.layout.card_map_info_window, mDatabind.mapView, false)

                    val mInfoWindow =
                        InfoWindow(infoView, latLng, -140)

                    infoWindows.add(mInfoWindow)
                    mDatabind.mapView.map.showInfoWindows(infoWindows)
                }
            }
        }
    }


    /**
     * 隐藏地图上的控件
     */
    private fun hideMapControls(){
        mDatabind.mapView.setPadding(0,0,25,25)
        // Only the child at index 1 is checked, so at most one of the logo or the zoom control is
        // hidden, whichever the map view keeps there.
        when (val child = mDatabind.mapView.getChildAt(1)) {
            //隐藏logo
            is ImageView -> {
                child.visibility = View.INVISIBLE
            }
            //隐藏缩放控件
            is ZoomControls -> {
                child.visibility = View.INVISIBLE
            }
        }
    }


    private fun showHistory(list:ArrayList<BleLocationHistoryResponse>){
        historyList.clear()
        historyList.addAll(list)
        // An empty list falls back to centring on the current location. The first entry is taken as the latest history point.
        val curHistory = list.firstOrNull() ?: run {
            // The fallback also needs at least one connected BLE device. With none connected, the
            // map is left in its default state and no location is requested.
            if (CollectionUtils.isNotEmpty(BleManager.getInstance().allConnectedDevice)) {
                initLocation()
            }
            return
        }
        // A null coordinate becomes 0.0. For example, a null latitude with a longitude of 116.3
        // gives LatLng(0.0, 116.3).
        val latLng = LatLng(curHistory.latitude?.toDouble() ?:0.0, curHistory.longitude?.toDouble() ?:0.0)
        //更改地图状态信息
        val builder = MapStatus.Builder()
        builder.zoom(20.0f).target(latLng)
        mDatabind.mapView.map.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))

        //设置最近一次历史定位图标
        val bitmapDescriptor =
            BitmapDescriptorFactory.fromResource(R.drawable.card_el_loc_gray)
        val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(bitmapDescriptor)
        mDatabind.mapView.map.addOverlay(markerOptions)

        val infoView =
            layoutInflater.inflate(R.layout.card_map_info_window_un, mDatabind.mapView, false)
        val mInfoWindow = InfoWindow(infoView, latLng, 140)

        // Added to the same shared list as the current-location window, so both are shown
        // together.
        infoWindows.add(mInfoWindow)
        mDatabind.mapView.map.showInfoWindows(infoWindows)

        // The current location is only marked when CollectionUtils.isNotEmpty accepts the connected device list.
        if(CollectionUtils.isNotEmpty(BleManager.getInstance().allConnectedDevice)){
            // The condition is the same connected-device check that guards the empty-history
            // fallback above.
            locateOnce()
        }
    }


    private fun onHistoryChanged(list:ArrayList<BleLocationHistoryResponse>){
        showHistory(list)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val titleView = findViewById<Toolbar>(R.id.public_toolbar)
        titleView.initBlack(ToolbarBlack(title = "定位"))


        hideMapControls()
        // Results arrive through locationHistory, which is observed in createObserver. Failures
        // come back through onRequestError.
        mViewModel.onBleLocationHistoryList()

        mDatabind.tvBleMapLostHistory.onClick{
            "/card/BleLostHistoryListActivity".navigation(this@BleMapActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map view does not follow the activity lifecycle by itself, so destroy, pause and
        // resume are forwarded to it by hand.
        mDatabind.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.mapView.onPause()
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only a failure of the history-list request, matched by its request code, triggers the
        // fallback, and only while a device is connected. This is the same rule showHistory
        // applies to an empty list.
        if(loadStatus.requestCode == "/v1/lost_found/app/chip_baggage/list" && CollectionUtils.isNotEmpty(BleManager.getInstance().allConnectedDevice)){
            initLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        mDatabind.mapView.onResume()
    }

    override fun createObserver() {
        mViewModel.locationHistory.observe(this, ::onHistoryChanged)
    }

    override fun layoutId(): Int = R.layout.card_activity_ble_map
}
