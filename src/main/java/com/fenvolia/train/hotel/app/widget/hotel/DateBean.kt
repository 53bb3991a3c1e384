package com.fenvolia.train.hotel.app.widget.hotel

import java.util.Date

/**
 * One row of the hotel calendar list: a month header (item_type_month) or a day cell
 * (item_type_day). A day cell with no date fills the weekdays before the 1st of its month.
 */
class DateBean {
    var date: Date? = null
    var day: String? = null
    var lunarText: String? = null
    var lunarTextColor: Int = 0
    private var itemType: Int = item_type_day
    private var itemState: Int = ITEM_STATE_NORMAL

    fun getItemType(): Int = itemType

    fun setItemType(type: Int) {
        itemType = type
    }

    fun getItemState(): Int = itemState

    fun setItemState(state: Int) {
        itemState = state
    }

    companion object {
        const val item_type_day = 1
        const val item_type_month = 2

        const val ITEM_STATE_NORMAL = 0
        const val ITEM_STATE_BEGIN_DATE = 1
        const val ITEM_STATE_END_DATE = 2
        const val ITEM_STATE_SELECTED = 3
    }
}
