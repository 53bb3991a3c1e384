/*
 * Pairs an optional NewCity with a stations list that defaults to empty.
 */
package com.fenvolia.train.commonservice.home

import com.fenvolia.train.commonres.bean.NewCity

data class SearchStaionResponse constructor(
    val city: NewCity? = null,
    val stations: ArrayList<NewCity> = arrayListOf()
)
