/*
 * Groups a list of history cities with a regionPyFirstInitial label that defaults to empty.
 */
package com.fenvolia.train.home.app.bean.city

import com.fenvolia.train.commonres.bean.RealCityEntity
import java.util.ArrayList

class HistoryRealCity(
    val historyCities: ArrayList<RealCityEntity>,
    var regionPyFirstInitial: String = ""
)
