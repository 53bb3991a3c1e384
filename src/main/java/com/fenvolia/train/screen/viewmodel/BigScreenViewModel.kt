/*
 * Holds the big-screen train list and a train-code filter over it. requestTrainList only posts the
 * fetched rows to trainListLiveData. filterTrainList reads trainList, which this class never
 * assigns, so the caller must copy the results into trainList before filtering.
 */
package com.fenvolia.train.screen.viewmodel

import android.text.Editable
import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.network.AppConstant
import com.fenvolia.train.commonservice.repository.TravelRepository
import com.fenvolia.train.commonservice.screen.BigScreenReq
import com.fenvolia.train.commonservice.screen.TrainBigScInfo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.ArrayList

/**
 *@Description: 大屏vm
 */
class BigScreenViewModel : BaseViewModel() {

    // 当前城市
    var city: NewCity = AppConstant.DEFAULT_CITY

    var trainType: String = "D"

    private val filteredList = ArrayList<TrainBigScInfo>()

    var trainList = arrayListOf<TrainBigScInfo>()

    val trainListLiveData = MutableLiveData<ArrayList<TrainBigScInfo>>()

    val filteredTrainListLiveData = MutableLiveData<ArrayList<TrainBigScInfo>>()

    /**
     * The match is a case-sensitive substring test. For example, "G1" keeps G101 and G1 but not
     * g1. Empty text keeps every row that has a code, and rows whose trainCode is null are always
     * dropped.
     */
    fun filterTrainList(editable: Editable?) {
        filteredList.clear()
        trainList.let {
            it.forEach { item->
                if (item.trainCode?.contains(editable.toString()) == true) {
                    filteredList.add(item)
                }
            }
        }
        // The same list object is posted on every call, so a list that an observer still holds is
        // cleared and refilled by the next filter.
        filteredTrainListLiveData.value = filteredList
    }

    fun requestTrainList(bigScreenReq: BigScreenReq) {
        // The awaited response's data is assigned to the LiveData from inside the request block.
        rxHttpRequestNew {
            onRequest = {
                trainListLiveData.value =
                    TravelRepository.getScreenList(bigScreenReq).await().data
            }

            requestCode = "/v1/advisory/app/api/road/bigscreen/list"
            loadingType = 1
        }
    }
}
