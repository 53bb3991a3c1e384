/*
 * Pairs a passenger type code with a description for picker display.
 */
package com.fenvolia.train.commonservice.login12306.bean

import com.contrarywind.interfaces.IPickerViewData

data class PassengerTypeResponse(
    val code: Int = 0, //：乘客类型代码
    val desc: String? = null//：乘客类型描述
) : IPickerViewData {
    /**
     * Returns null when no description was given.
     */
    override fun getPickerViewText(): String? {
        return desc
    }
}
