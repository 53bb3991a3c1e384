/*
 * Map screen that shows the last recorded location of a Bluetooth device and, when a connected
 * device is cached, the phone's current position. initData asks the presenter to load the history.
 * The contract's view callback showLostHistory centres the map on the first history entry and adds
 * a marker and an info window. It then checks the cached device list and calls
 * initLocationNoUpdate. locateIfConnected makes the same check but calls initLocation, which also
 * moves the camera. Both location methods share firstLocate and infoWindows, and the MapView
 * lifecycle is forwarded from onPause, onResume and onDestroyView.
 */
package com.fenvolia.train.mvp.ui.fragment.electron

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ZoomControls

import androidx.core.content.ContextCompat

import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.ble.BleHistoryBean
import com.fenvolia.train.app.entity.response.BleLocationHistoryResponse
import com.fenvolia.train.app.utils.LocationManager
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.mvp.contract.BluetoothMapContract.View as BluetoothMapView
import com.fenvolia.train.di.component.DaggerMapComponent
import com.fenvolia.train.di.module.MapModule
import com.fenvolia.train.mvp.presenter.BluetoothMapPresenter
import com.jess.arms.di.component.AppComponent

class BluetoothMapFragment : BaseFragment<BluetoothMapPresenter>(), BluetoothMapView {
    /**
     * Shared by initLocation and initLocationNoUpdate. The first location callback clears it, so
     * later updates draw nothing, whichever method started the service.
     */
    private var firstLocate = true
    /**
     * Collects every info window added, because showInfoWindows gets the whole list. This keeps
     * the history window and the current-position window visible together.
     */
    private var infoWindows = ArrayList<InfoWindow>()
    /**
     * Empty until showLostHistory replaces it, so tapping the lost-history link earlier opens an
     * empty list.
     */
    private var historyList:ArrayList<BleLocationHistoryResponse> = ArrayList()

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_bluetooth_map, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        //初始化顶部栏
        requireView().findViewById<TextView>(R.id.titleBar)?.apply {
            text = "定位"
        }
        //返回
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe {
            pop()
        })
        hideZoomControls()
        requireView().findViewById<MapView>(R.id.mapView)?.apply {
            // Pads the map 25 pixels from its right and bottom edges.
            setPadding(0, 0, 25, 25)
        }
        // The safe call skips loading when no presenter was injected.
        mPresenter?.loadLocationHistory()
        //遗失记录
        addDisposable(requireView().findViewById<TextView>(R.id.tv_lost_history).clicks().subscribe {
            // Passes whatever historyList holds at the moment of the tap.
            start(BluetoothLostHistoryFragment.newInstance(historyList))
        })
    }


    private fun hideZoomControls(){
        // Only the MapView's second child is checked. It is hidden only if it is an ImageView or
        // ZoomControls, and INVISIBLE keeps its layout space.
        val child = requireView().findViewById<MapView>(R.id.mapView).getChildAt(1)
        if (child != null && (child is ImageView || child is ZoomControls)) {
            child.visibility = View.INVISIBLE
        }
    }

    private fun initLocation() {
        // Without a granted fine-location permission nothing is drawn; no permission request is
        // made here.
        if (ContextCompat.checkSelfPermission(
                AppHelper.AppConfig.get().context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The callback may run for every location update; the firstLocate check limits drawing
            // to the first one.
            LocationManager.getInstance().startService {
                if (firstLocate) {
                    firstLocate = false
                    val latlng = LatLng(it.latitude, it.longitude)
                    val build = MapStatus.Builder()
                        .zoom(20f)
                        .target(latlng)
                    // The callback can arrive after the view is destroyed; view?. then skips the
                    // map calls.
                    view?.findViewById<MapView>(R.id.mapView)?.apply {
                        map?.setMapStatus(
                            MapStatusUpdateFactory.newMapStatus(
                                build.build()
                            )
                        )
                    }
                    val marker = BitmapDescriptorFactory.fromResource(com.fenvolia.traintravel.R.drawable.el_loc)
                    val markerOptions =
                        MarkerOptions().position(latlng).icon(marker)
                    view?.findViewById<MapView>(R.id.mapView)?.apply {
                        map?.addOverlay(markerOptions)
                    }
                    // The parent is passed only for layout parameters; attachToRoot is false
                    // because the InfoWindow takes the view. The vertical offset is -140 here and
                    // 140 in showLostHistory.
                    val iw =
                        layoutInflater.inflate(
                            com.fenvolia.traintravel.R.layout.map_info_window,
                            view?.findViewById<MapView>(R.id.mapView),
                            false
                        )
                    infoWindows.add(InfoWindow(iw, latlng, -140))
                    view?.findViewById<MapView>(R.id.mapView)?.apply {
                        map?.showInfoWindows(infoWindows)
                    }
                }
            }
        }
    }

    /**
     * Same as initLocation but leaves the camera where it is, so the map stays centred on the
     * history point.
     */
    private fun initLocationNoUpdate() {
        if (ContextCompat.checkSelfPermission(
                AppHelper.AppConfig.get().context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationManager.getInstance().startService {
                if (firstLocate) {
                    firstLocate = false
                    val latlng = LatLng(it.latitude, it.longitude)
                    val marker = BitmapDescriptorFactory.fromResource(com.fenvolia.traintravel.R.drawable.el_loc)
                    val markerOptions =
                        MarkerOptions().position(latlng).icon(marker)
                    view?.findViewById<MapView>(R.id.mapView)?.apply {
                        map?.addOverlay(markerOptions)
                    }
                    val iw =
                        layoutInflater.inflate(
                            com.fenvolia.traintravel.R.layout.map_info_window,
                            view?.findViewById<MapView>(R.id.mapView),
                            false
                        )
                    infoWindows.add(InfoWindow(iw, latlng, -140))
                    view?.findViewById<MapView>(R.id.mapView)?.apply {
                        map?.showInfoWindows(infoWindows)
                    }
                }
            }
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMapComponent
            .builder()
            .appComponent(appComponent)
            .mapModule(MapModule(this))
            .build()
            .inject(this)
    }

    override fun showLostHistory(data: ArrayList<BleLocationHistoryResponse>) {
        historyList = data
        // first() throws NoSuchElementException on an empty list; only the first entry is plotted.
        val firstData = data.first()
        // A null latitude or longitude becomes 0.0, so a missing value places the point at
        // coordinate zero.
        val latlng = LatLng(firstData.latitude?.toDouble()?:0.0, firstData.longitude?.toDouble() ?: 0.0)
        val build = MapStatus.Builder()
            .zoom(20f)
            .target(latlng)
        view?.findViewById<MapView>(R.id.mapView)?.apply {
            map?.setMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    build.build()
                )
            )
        }
        // Uses el_loc_gray, unlike the el_loc drawable used for the current-position marker.
        val marker = BitmapDescriptorFactory.fromResource(com.fenvolia.traintravel.R.drawable.el_loc_gray)
        val markerOptions =
            MarkerOptions().position(latlng).icon(marker)
        view?.findViewById<MapView>(R.id.mapView)?.apply {
            map?.addOverlay(markerOptions)
        }
        val iw =
            layoutInflater.inflate(
                com.fenvolia.traintravel.R.layout.map_info_window_un,
                view?.findViewById<MapView>(R.id.mapView),
                false
            )
        infoWindows.add(InfoWindow(iw, latlng, 140))
        view?.findViewById<MapView>(R.id.mapView)?.apply {
            map?.showInfoWindows(infoWindows)
        }
        // Reads the cached device list; a missing entry yields null, and apply is skipped.
        AppHelper.AppConfig.get().cache.getParcelable(
            "KEY_BLE_HISTORY_LIST",
            BleHistoryBean::class.java
        )?.apply {
            // isNotEmpty is false for null, so the !! below only runs on a non-null, non-empty
            // list.
            if (CollectionUtils.isNotEmpty(bleHistoryList)) {
                //判断是否有连接成功的蓝牙设备
                if (bleHistoryList!!.any { it.isConnect }) {
                    // Adds the current position without moving the camera away from the history
                    // point just set.
                    initLocationNoUpdate()
                }
            }
        }
    }

    /**
     * Same cached-device check as showLostHistory, but calls initLocation, which centres the map
     * on the phone's position.
     */
    override fun locateIfConnected() {
        AppHelper.AppConfig.get().cache.getParcelable(
            "KEY_BLE_HISTORY_LIST",
            BleHistoryBean::class.java
        )?.apply {
            if (CollectionUtils.isNotEmpty(bleHistoryList)) {
                //判断是否有连接成功的蓝牙设备
                if (bleHistoryList!!.any { it.isConnect }) {
                    initLocation()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Destroys the MapView before super.onDestroyView so the view is still reachable.
        view?.findViewById<MapView>(R.id.mapView)?.apply {
            onDestroy()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the MapView after the fragment itself pauses.
        view?.findViewById<MapView>(R.id.mapView)?.apply {
            onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<MapView>(R.id.mapView)?.apply {
            // Forwards the resume to the MapView after the fragment resumes.
            onResume()
        }
    }

    override fun killMyself() {
    }

    companion object {
        fun newInstance(): BluetoothMapFragment = BluetoothMapFragment()
    }
}
