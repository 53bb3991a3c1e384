/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.fenvolia.train.hotel.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HotelDetailViewModel : BaseViewModel() {
}
