/*
 * Carrier code and name pair that a picker view can list.
 */
package com.fenvolia.train.good.app.bean

import com.contrarywind.interfaces.IPickerViewData

data class FedexResponse(
    val fedexCode: String,
    val fedexName: String,
): IPickerViewData {
    /**
     * The picker displays only the name, never the code.
     */
    override fun getPickerViewText(): String {
        return fedexName
    }
}
