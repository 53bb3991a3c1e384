/*
 * Holds the trains found for a station query and the filtered, sorted view of them. Both load
 * methods fetch through PartRepository and write the reply to stationTrainsData. filterTrains
 * keeps the raw list, selects the trains whose type is in trainTypeFilter into the private
 * allTrains, and posts them to sortedTrainsData. sortTrains reorders only allTrains, so it sorts
 * nothing until filterTrains has filled that list.
 */
package com.fenvolia.train.time.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.PartRepository
import com.fenvolia.train.commonservice.screen.StationTrainListReq
import com.fenvolia.train.commonservice.screen.TrainListReq
import com.fenvolia.train.commonservice.screen.TrainListRes
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 *================================================
 * 根据起始站  查看列车
 *================================================
 */
class TrainListViewModel : BaseViewModel() {

    //当前选择车站名
    var selectedStationName: String? = null

    //按车次类型筛选后的列车
    private var allTrains: ArrayList<TrainListRes> = ArrayList()

    //列车列表
    val trainListData = MutableLiveData<ArrayList<TrainListRes>>()

    //选中的车次类型
    val trainTypeFilter = MutableLiveData<ArrayList<String>>()

    //原始的列车列表
    val rawTrainListData = MutableLiveData<ArrayList<TrainListRes>>()

    //选中的车次
    val trainCodeData = MutableLiveData<String>()

    //排序后的列车列表
    val sortedTrainsData = MutableLiveData<List<TrainListRes>>()

    //接口返回的列车列表
    val stationTrainsData = MutableLiveData<ArrayList<TrainListRes>>()

    /** Filter trains. */
    fun filterTrains(list: ArrayList<TrainListRes>?) {
        // The unfiltered input is posted first, even when it is null or empty.
        rawTrainListData.value = list
        // Clearing first means a null or empty list posts an empty result instead of the previous
        // one.
        allTrains.clear()
        if (list.isNotEmptyList()) {
            // When no type is selected (null or an empty list), every train is kept.
            if (null == trainTypeFilter.value || trainTypeFilter.value!!.size < 1) {
                allTrains.addAll(list!!)
            } else {
                // A train is kept if its trainType matches any selected type, and break stops it
                // being added twice. For example, with filter ["G","D"], trains of type G and K
                // give only the G train.
                for (trainListRes in list!!) {
                    for (typeFilter in trainTypeFilter.value!!) {
                        if (trainListRes.trainType == typeFilter) {
                            allTrains.add(trainListRes)
                            break
                        }
                    }
                }
            }
        }
        // The posted value is the same ArrayList instance as allTrains, not a copy.
        sortedTrainsData.value = allTrains
    }

    /**
     * 排序列车
     * @param sortType 0 出发时间 1  到达时间 2 车速 3 里程
     */
    fun sortTrains(sortType: Int) {
        // sortedWith returns a new list, so allTrains stays in filter order. The sort is stable,
        // so equal keys keep that order. Speed sorts fastest first. Any other sortType posts
        // allTrains unchanged.
        val sortedTrains = when (sortType) {
            //出发时间
            0 -> allTrains.sortedWith(
                compareBy { it.fromStationDepartDateTime }
            )

            //到达时间
            1 -> allTrains.sortedWith(
                compareBy { it.toStationArriveDateTime }
            )

            //速度
            2 -> allTrains.sortedWith(compareByDescending { it.trainAverageSpeed })

            //里程
            3 -> allTrains.sortedWith(
                compareBy { it.travelDistance }
            )

            else -> allTrains
        }
        sortedTrainsData.value = sortedTrains
    }


    /** 获取 车次列表 */
    fun loadS2STrainList(trainListReq: TrainListReq) {
        // The response data replaces stationTrainsData inside onRequest.
        rxHttpRequestNew {
            onRequest = {
                stationTrainsData.value =
                    PartRepository.getTrainList(trainListReq).await().data
            }
            loadingType = 0
            requestCode = "/v1/advisory/app/api/road/sts/list"
        }
    }

    /** 获取 车次列表 */
    fun loadStationTrainList(trainListReq: StationTrainListReq) {
        // This also writes stationTrainsData, so whichever of the two requests finishes last sets
        // the value.
        rxHttpRequestNew {
            onRequest = {
                stationTrainsData.value =
                    PartRepository.getStationTrainList(trainListReq).await().data
            }
            loadingType = 0
            requestCode = "/v1/advisory/app/api/road/station/listAll"
        }
    }
}
