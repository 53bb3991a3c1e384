/*
 * Adds no state or methods to BaseViewModel.
 */
package com.fenvolia.train.hotel.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HotelOrderListView1Mode : BaseViewModel() {
}
