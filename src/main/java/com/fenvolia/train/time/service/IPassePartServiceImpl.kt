/*
 * Looks up trains for the timetable service interface by running repository calls through the
 * caller's view model request helper. searchTrain hands its result to a callback, while
 * onTrainTimeTableReq writes into caller-supplied LiveData; the class keeps no state of its own.
 */
package com.fenvolia.train.time.service

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.PartRepository
import com.fenvolia.train.commonservice.screen.StationTrainInfo
import com.fenvolia.train.commonservice.screen.StationTrainReq
import com.fenvolia.train.commonservice.screen.TrainNumRequest
import com.fenvolia.train.commonservice.timetable.service.ITimeTableService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/*列车时刻表服务实现类*/
@Route(path = "/time/PassePartServiceImpl")
class IPassePartServiceImpl: ITimeTableService {

    override fun searchTrain(
        trainCode: String,
        startTrainDate: String,
        baseViewModel: BaseViewModel,
        context: Context,
        action: (Boolean?) -> Unit
    ) {
        // The date and code go into TrainNumRequest in date-then-code order, and the awaited
        // response's data is passed to action unchanged.
        baseViewModel.rxHttpRequestNew {
            onRequest = {
                action(PartRepository.getTrainInfo(TrainNumRequest(startTrainDate, trainCode)).await().data)
            }
            loadingType = 1
            requestCode = "/v1/advisory/app/api/road/train"
            // Errors also yield null, so action receiving null can mean a failed request or a
            // response without data.
            onErrorNew = {
                action(null)
            }
        }
    }

    override fun init(context: Context) {
    }

    override fun onTrainTimeTableReq(
        baseViewModel: BaseViewModel,
        stationTrainRequest: MutableLiveData<StationTrainInfo>,
        trainCode: String,
        trainDate: String,
        flag: Boolean
    ) {
        val req = StationTrainReq(trainCode,trainDate)
        baseViewModel.rxHttpRequestNew {
            // The LiveData is assigned only here, after the response arrives; no error handler is
            // set, so this block never writes it on failure.
            onRequest = {
                stationTrainRequest.value = PartRepository.getStationTrainInfo(req).await().data
            }
            requestCode = "/v1/advisory/app/api/road/train/detail"
        }
    }
}
