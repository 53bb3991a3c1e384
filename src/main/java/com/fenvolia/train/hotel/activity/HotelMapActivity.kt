/*
 * Shows a hotel's location on a Baidu map, using a route bundle that carries the hotel name,
 * address and string coordinates. initView sets the title, hides the zoom controls, centres the
 * map and adds a marker and an info window. The navigation button lists the installed map apps
 * from HotelMapViewModel in a dialog and hands the chosen app's code and the coordinates back to
 * the view model. The activity forwards its pause, resume and destroy to the MapView.
 */
package com.fenvolia.train.hotel.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ZoomControls
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.ViewUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.StratifiedBean
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.StratifiedDialog
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.HotelMapBundleBean
import com.fenvolia.train.hotel.databinding.ActivityHotelMapBinding
import com.fenvolia.train.hotel.viewmodel.HotelMapViewModel

/**
 * 地图信息
 */
@Route(path = "/hotel/HotelMapActivity")
class HotelMapActivity : BaseActivityNew<HotelMapViewModel, ActivityHotelMapBinding>() {

    /**
     * ARouter injects this from the "hotel_map_bundle" extra. Every use reads it through safe
     * calls, so a null bundle gives 0,0 coordinates and an empty navigation name.
     */
    @JvmField
    @Autowired(name = "hotel_map_bundle")
    var hotelMapBundle: HotelMapBundleBean? = null

    override fun createObserver() {}

    override fun initView(bundle: Bundle?) {
        mDatabind.tvHotelMapTextStr.text(hotelMapBundle?.hotelName)
        hideZoomControls()
        showMapMarker(hotelMapBundle?.latitude, hotelMapBundle?.longitude)
    }

    override fun onBindViewClick() {
        // This widens the navigation icon's touch area by 20 px before its click handling is
        // attached.
        ClickUtils.expandClickArea(mDatabind.ivHotelMapNavigation, 20)
        setOnclickNoRepeat(mDatabind.ivHotelMapBack, mDatabind.ivHotelMapNavigation) {
            when (it.id) {
                mDatabind.ivHotelMapBack.id -> this.finish()
                mDatabind.ivHotelMapNavigation.id -> {
                    val list = mViewModel.getInstalledMapApps(this)
                    // The picker dialog opens only when the list of installed map apps is
                    // non-empty. Otherwise a message is shown instead.
                    if (CollectionUtils.isNotEmpty(list)) {
                        // Each app title is matched as a string to a navigation code: 1, 0 or 2. A
                        // title outside these three starts nothing.
                        val dialog = StratifiedBean(
                            listData = list,
                            itemClickListener4String = { title ->
                                val latitude = runCatching {
                                    // The coordinates are parsed again on each tap. A null value
                                    // or a rejected string such as "abc" becomes 0.0, and each
                                    // coordinate falls back on its own.
                                    hotelMapBundle?.latitude?.toDouble() ?: 0.0
                                }.getOrElse { 0.0 }
                                val longitude = runCatching {
                                    hotelMapBundle?.longitude?.toDouble() ?: 0.0
                                }.getOrElse { 0.0 }
                                val name = hotelMapBundle?.hotelName ?: ""
                                when (title) {
                                    "百度地图" -> mViewModel.startNavigation(this, 1, name, latitude, longitude)
                                    "高德地图" -> mViewModel.startNavigation(this, 0, name, latitude, longitude)
                                    "腾讯地图" -> mViewModel.startNavigation(this, 2, name, latitude, longitude)
                                }
                            },
                            headView = ViewUtils.layoutId2View(R.layout.hotel_map_dialog_head)
                        ).let { StratifiedDialog(this, it) }
                        dialog.showPopupView(this).toggle()
                    } else {
                        showMessage("手机上没有安装的地图应用")
                    }
                }
            }
        }
    }

    private fun showMapMarker(latitude: String?, longitude: String?) {

        // Both values are parsed in one block, so one bad value zeroes both. For example, latitude
        // "31.2" with longitude "x" gives LatLng(0.0, 0.0), not (31.2, 0.0) as the navigation path
        // would.
        val latLng = runCatching {
            LatLng(latitude?.toDouble() ?: 0.0, longitude?.toDouble() ?: 0.0)
        }.getOrElse {  LatLng(0.0, 0.0) }

        // This centres the camera on the hotel at zoom 18. If the map is null, the safe calls skip
        // this step along with the marker and the info window.
        MapStatus.Builder().apply {
            zoom(18f)
            target(latLng)
        }.build().apply {
            mDatabind.mapHotel.map?.setMapStatus(MapStatusUpdateFactory.newMapStatus(this))
        }

        BitmapDescriptorFactory.fromResource(R.drawable.hotel_map_mark).apply {
            MarkerOptions().position(latLng).icon(this).apply {
                mDatabind.mapHotel.map?.addOverlay(this)
            }
        }
        //自定义位置图层
        layoutInflater.inflate(R.layout.hotel_map_info_window, this.mDatabind.mapHotel, false).apply {
            // The view is inflated against the map view only for its layout params and is not
            // attached, so it exists solely as the info window's content.
            findViewById<TextView>(R.id.tv_hotel_map_title).apply {
                text(hotelMapBundle?.hotelName)
            }
            findViewById<TextView>(R.id.tv_hotel_map_address).apply {
                text(hotelMapBundle?.hotelAddress)
            }
            // The -100 is passed as the window's y offset relative to the marker position.
            InfoWindow(this, latLng, 0 - 100).apply {
                mDatabind.mapHotel.map?.showInfoWindow(this)
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_hotel_map

    override fun onDestroy() {
        super.onDestroy()
        // Baidu's MapView expects the host activity to forward its destroy, pause and resume
        // calls.
        mDatabind.mapHotel.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.mapHotel.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The view model's flag is set back to true on every resume, before the map view resumes.
        mViewModel.enabled = true
        mDatabind.mapHotel.onResume()
    }

    /**
     * 隐藏缩放控件
     */
    private fun hideZoomControls() {
        // The padding moves the map's built-in controls inward. The child at index 1 is made
        // invisible only if it is an ImageView or ZoomControls, so it keeps its space.
        mDatabind.mapHotel.setPadding(0, 0, 25, 25)
        val zoomControls: View = mDatabind.mapHotel.getChildAt(1)
        if (zoomControls is ImageView || zoomControls is ZoomControls) {
            zoomControls.visibility = View.INVISIBLE
        }
    }
}
