// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): one location result.
package com.baidu.location

open class BDLocation {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var locType: Int = TypeNone
    var city: String = ""
    var cityCode: String = ""
    var adCode: String = ""
    var addrStr: String = ""
    var address: Address = Address()

    companion object {
        const val TypeNone = 0
        const val TypeGpsLocation = 61
        const val TypeCriteriaException = 62
        const val TypeNetWorkLocation = 161
    }
}
