/*
 * Lets the city picker report each picked region entry and the final dash-joined address text.
 */
package com.fenvolia.train.address.app.widget

import com.fenvolia.train.commonservice.user.CityListRes

/** desc   : 城市选择的接口 */
interface DialogCitySelectedInterface {
    fun citySelectedList(cityListRes: CityListRes)
    fun citySelectResult(result: String)
}
