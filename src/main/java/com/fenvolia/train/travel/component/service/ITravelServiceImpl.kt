/*
 * Routed implementation of ITravelService: newInstance hands out the travel page fragment, and
 * addTrip posts an AddTripRequest through TravelRepository. The request runs inside the caller's
 * view model, and the response's data string is written into the LiveData the caller supplies.
 * init does nothing.
 */
package com.fenvolia.train.travel.component.service

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.TravelRepository
import com.fenvolia.train.commonservice.travel.bean.AddTripRequest
import com.fenvolia.train.commonservice.travel.service.ITravelService
import com.fenvolia.train.travel.fragment.TravelPageFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

@Route(path = "/travel/service/ITravelServiceImpl")
class ITravelServiceImpl : ITravelService{
    override fun newInstance(): Fragment {
        return TravelPageFragment.newInstance()
    }

    override fun addTrip(
        viewModel: BaseViewModel,
        addTripRequest: AddTripRequest,
        showLoading: Boolean,
        liveData: MutableLiveData<String>
    ) {
        viewModel.rxHttpRequestNew {
            onRequest = {
                val addTrip = TravelRepository.addTrip(addTripRequest).await()
                liveData.value = addTrip.data
            }
            requestCode = "/v1/user_center/app/trip/insert"
            // showLoading true maps to loading type 1 and false to 0; requestCode passes the
            // insert endpoint path along with the request block.
            loadingType = if (showLoading) 1 else 0
        }
    }


    override fun init(context: Context?) {

    }
}
