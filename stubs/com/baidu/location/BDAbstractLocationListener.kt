// Stand-in for the Baidu location SDK (com.baidu.location.BDAbstractLocationListener).
package com.baidu.location

abstract class BDAbstractLocationListener {
    abstract fun onReceiveLocation(location: BDLocation?)
}
