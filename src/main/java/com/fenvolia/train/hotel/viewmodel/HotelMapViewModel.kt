/*
 * Lists which navigation map apps are installed and opens driving directions in one of them
 * through a deep-link Intent. getInstalledMapApps checks three package names and returns labels in
 * a fixed order. startNavigation maps an integer mapType to one private launcher. Each launcher
 * joins the destination name and coordinates into a scheme-specific URI and starts an activity
 * with it. No state is kept between calls.
 */
package com.fenvolia.train.hotel.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.fenvolia.train.commonres.utils.InstallUtils

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HotelMapViewModel: BaseViewModel() {
    var enabled: Boolean = true


    /**
     * 百度坐标系
     */
    private fun startBaiduNavigation(
        context: Context,
        destinationAddr: String,
        latitude: Double,
        longitude: Double
    ) {
        // No action or component is set, so the system resolves this Intent from the baidumap URI
        // scheme alone; startActivity throws ActivityNotFoundException if nothing handles it.
        val intent = Intent()
        intent.data =
            Uri.parse("baidumap://map/direction?destination=name:" + destinationAddr + "|latlng:" +
                    latitude + "," + longitude + "&coord_type=bd09ll" + "&mode=driving" + "&src=andr.travelapp.travelapp")
        context.startActivity(intent)
    }

    /**
     * 高德地图
     */
    private fun startAmapNavigation(
        context: Context,
        destinationAddr: String,
        latitude: Double,
        longitude: Double
    ) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.addCategory("android.intent.category.DEFAULT")

        // The source fields are empty and sname names the current location, so the route starts at
        // the device's position; dlat and dlon take the coordinates unconverted.
        intent.data =
            Uri.parse("amapuri://route/plan/?sourceApplication=travelapp&sid=&sname=我的位置&did=&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + destinationAddr + "&dev=0&t=0")
        context.startActivity(intent)
    }

    /**
     * 腾讯地图
     */
    private fun startTencentNavigation(
        context: Context,
        destinationAddr: String,
        latitude: Double,
        longitude: Double
    ) {
        val intent = Intent()
        intent.data =
            Uri.parse(("qqmap://map/routeplan?type=drive&fromcoord=CurrentLocation&to="
                    + destinationAddr + "&tocoord=" + latitude + ","
                    + longitude + "&referer=YOUR_TENCENT_MAP_KEY"))
        context.startActivity(intent)
    }

    /**
     *  获取安装了的导航类应用的集合
     * @param context 上下文
     */
    fun getInstalledMapApps(context: Context): ArrayList<String> {
        // Labels are appended in a fixed order and skipped when their app is missing, so list
        // index does not equal mapType: with only the second and third apps installed, index 0 is
        // the baidumap label, while mapType 0 launches the amapuri scheme.
        val mapApps = arrayListOf<String>()
        // 是否安装了高德地图
        if (InstallUtils.isPackageInstall(context, "com.autonavi.minimap"))
            mapApps.add("高德地图")
        // 是否安装了百度地图
        if (InstallUtils.isPackageInstall(context, "com.baidu.BaiduMap"))
            mapApps.add("百度地图")
        // 是否安装了腾讯地图
        if (InstallUtils.isPackageInstall(context, "com.tencent.map"))
            mapApps.add("腾讯地图")
        return mapApps
    }

    /**
     *  开启地图导航
     * @param context 上下文
     * @param mapType 要使用的地图客户端：0 高德，1 百度，2 腾讯
     * @param destinationAddr 目的地地址
     * @param latitude 纬度
     * @param longitude 经度
     */
    fun startNavigation(
        context: Context,
        mapType: Int,
        destinationAddr: String,
        latitude: Double,
        longitude: Double
    ) {
        // A mapType other than 0, 1 or 2 matches no branch, and nothing is launched.
        when (mapType) {
            0 -> {
                startAmapNavigation(context, destinationAddr, latitude, longitude)
            }
            1 -> {
                startBaiduNavigation(context, destinationAddr, latitude, longitude)
            }
            2 -> {
                startTencentNavigation(context, destinationAddr, latitude, longitude)
            }
        }
    }

    companion object {
        /**
         * Holds the same text that startTencentNavigation writes as the referer.
         */
        const val MAP_KEY = "YOUR_TENCENT_MAP_KEY"
    }
}
