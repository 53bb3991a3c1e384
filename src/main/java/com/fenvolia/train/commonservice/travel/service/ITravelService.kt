/*
 * ARouter provider interface for the travel module, exposing a fragment factory and a call that
 * adds a trip.
 */
package com.fenvolia.train.commonservice.travel.service

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.fenvolia.train.commonservice.travel.bean.AddTripRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

interface ITravelService : IProvider {

    fun newInstance(): Fragment

    /**
     * This returns Unit, so any result reaches the caller only if the implementation posts it to
     * needAddTripResult, which the caller observes.
     */
    fun addTrip(
        viewModel: BaseViewModel,
        request: AddTripRequest,
        needSurvey: Boolean,
        needAddTripResult: MutableLiveData<String>
    )

}
