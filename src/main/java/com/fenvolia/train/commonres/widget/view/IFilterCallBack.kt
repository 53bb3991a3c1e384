package com.fenvolia.train.commonres.widget.view

/**
 * What a train list's bottom filter bar tells its screen: the filter was tapped, or one of the
 * three sorts was chosen (isAsc true for ascending).
 */
interface IFilterCallBack {
    fun onFilter()

    fun onPriceSort(isAsc: Boolean)

    fun onStartTimeSort(isAsc: Boolean)

    fun onUseTimeSort(isAsc: Boolean)
}
