package com.fenvolia.train.web.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of the agreement page: protocolUrl carries the title the toolbar shows (the caller's,
 * or the one the page reports through callH5Title).
 */
class WebProcotolViewModel : BaseViewModel() {
    val protocolUrl = MutableLiveData<String>()
}
