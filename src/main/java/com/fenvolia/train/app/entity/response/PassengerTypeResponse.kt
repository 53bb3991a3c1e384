package com.fenvolia.train.app.entity.response

import c.c.b.a

data class PassengerTypeResponse(val code: Int, val desc: String) : a {
    /**
     * The text shown for each entry is desc; code is not displayed.
     */
    override fun getPickerViewText(): String = desc
}
