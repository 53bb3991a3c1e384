/*
 * Lets a host push a new list of region options into the picker.
 */
package com.fenvolia.train.address.app.widget

import com.fenvolia.train.commonservice.user.CityListRes

/** desc   : dialog选择城市接口 */
interface DialogSelectCityInterface {
    fun showCityList(list: ArrayList<CityListRes>?)
}
