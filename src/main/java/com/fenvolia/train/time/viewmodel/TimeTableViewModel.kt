/*
 * Holds three fixed tab label strings.
 */
package com.fenvolia.train.time.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TimeTableViewModel : BaseViewModel() {
    val tabNames = arrayOf("站站","车次","车站")
}
