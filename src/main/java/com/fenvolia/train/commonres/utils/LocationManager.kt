/*
 * Wraps one Baidu LocationClient in a singleton. The client is built lazily with fixed options.
 * startService starts or restarts it and routes each fix through ForwardingLocationListener to the
 * caller's function, and stopService stops it and detaches that listener.
 */
package com.fenvolia.train.commonres.utils

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import me.hgj.jetpackmvvm.base.appContext

/**
 * 百度地图定位服务
 */
object LocationManager {

    /**
     * Built on first use from the application context, and createOption is applied once at that
     * moment.
     */
    private val mLocationClient : LocationClient by lazy {
        LocationClient(appContext.applicationContext).apply {
            locOption = createOption()
        }
    }
    private val myBDAbstractLocationListener: ForwardingLocationListener by lazy { ForwardingLocationListener() }

    private fun createOption(): LocationClientOption {
        return LocationClientOption().apply {
            setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            setCoorType("bd09ll")
            setIsNeedAddress(true)
            setNeedDeviceDirect(false)
            setLocationNotify(false)
            setIgnoreKillProcess(true)
            setIsNeedLocationDescribe(true)
            setIsNeedLocationPoiList(true)
            SetIgnoreCacheException(false)
            setOpenGps(true)
            setIsNeedAltitude(false)
            setNeedNewVersionRgc(true)
        }
    }

    /**
     * Each call replaces the listener's callback, so an earlier caller stops receiving fixes; a
     * client that is already running is restarted rather than started.
     */
    fun startService(onLocation: (BDLocation) -> Unit){
        if (!mLocationClient.isStarted) mLocationClient.start() else mLocationClient.restart()
        mLocationClient.registerLocationListener(myBDAbstractLocationListener)
        myBDAbstractLocationListener.callback = {
            onLocation(it)
        }
    }

    fun stopService(){
        // Does nothing unless the client is running; clearing the callback afterwards releases the
        // captured onLocation.
        if (mLocationClient.isStarted){
            mLocationClient.stop()
            mLocationClient.unRegisterLocationListener(myBDAbstractLocationListener)
            myBDAbstractLocationListener.callback = null
            System.gc()
        }
    }

    class ForwardingLocationListener: BDAbstractLocationListener(){
        var callback: ((BDLocation)->Unit)? = null

        override fun onReceiveLocation(location: BDLocation?) {
            // Null fixes from the SDK are dropped, as is any fix that arrives while callback is
            // null.
            location?.let {
                callback?.invoke(it)
            }
        }
    }
}
