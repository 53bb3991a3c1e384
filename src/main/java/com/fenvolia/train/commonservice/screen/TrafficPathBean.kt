/*
 * A BasePopViewEntry carrying the boarding station, car type, RouteInches list and tip text.
 */
package com.fenvolia.train.commonservice.screen

import com.fenvolia.train.commonres.bean.BasePopViewEntry

class TrafficPathBean(
    val takeOn: String? = null,//上车站
    val carType: String? = null,
    val list: ArrayList<RouteInches> = arrayListOf(),
    val tip: String? = null//提示
) : BasePopViewEntry()
