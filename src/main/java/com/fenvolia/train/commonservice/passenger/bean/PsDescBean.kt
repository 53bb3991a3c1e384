/*
 * Describes one text line with its text colour and an optional coloured dot.
 */
package com.fenvolia.train.commonservice.passenger.bean

data class PsDescBean(
        var infoText : String? = null,
        var infoTextColor : Int? = null,
        var isShowDot : Boolean? = null,
        var dotColor : Int? = null
)
