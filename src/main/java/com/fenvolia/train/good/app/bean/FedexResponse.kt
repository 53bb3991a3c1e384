package com.fenvolia.train.good.app.bean

import pickerview.PickerViewItem

data class FedexResponse(
    val fedexCode: String,
    val fedexName: String,
): PickerViewItem {
    /**
     * The picker shows fedexName; fedexCode is carried but never displayed.
     */
    override fun getPickerViewText(): String {
        return fedexName
    }
}
