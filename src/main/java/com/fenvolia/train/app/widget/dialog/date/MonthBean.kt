/*
 * A titled month of days; each instance built without a list gets its own empty one.
 */
package com.fenvolia.train.app.widget.dialog.date

data class MonthBean(
    val title: String,
    val dayList: MutableList<DayBean> = ArrayList()
)
