/*
 * Pairs a code with its description, which pickers show as the item text.
 */
package com.fenvolia.train.app.entity.response

import com.contrarywind.interfaces.IPickerViewData

data class PassengerTypeResponse(val code: Int, val desc: String) : IPickerViewData {
    override fun getPickerViewText(): String = desc
}
