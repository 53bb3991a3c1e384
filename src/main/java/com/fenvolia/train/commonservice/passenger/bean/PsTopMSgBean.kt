/*
 * Holds a background value and a list of PsDescBean lines, both nullable.
 */
package com.fenvolia.train.commonservice.passenger.bean

import java.util.ArrayList

data class PsTopMSgBean(
        var rvBackground : Int? = null,
        var descList : ArrayList<PsDescBean>? = null
)
