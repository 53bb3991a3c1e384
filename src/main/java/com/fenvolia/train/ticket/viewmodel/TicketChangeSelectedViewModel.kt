/*
 * Holds the date chosen on the change selection screen as LiveData for observers.
 */
package com.fenvolia.train.ticket.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.Date

class TicketChangeSelectedViewModel : BaseViewModel() {
    val dateData = MutableLiveData<Date>()
}
