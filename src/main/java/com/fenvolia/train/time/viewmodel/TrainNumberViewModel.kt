/*
 * Looks up whether a train code exists on the server and loads the train codes stored on the
 * device. The date used for searching is kept in currentDate.
 */
package com.fenvolia.train.time.viewmodel

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.CityOnLocalUtil
import com.fenvolia.train.commonservice.repository.PartRepository
import com.fenvolia.train.commonservice.screen.TrainNumRequest
import com.fenvolia.train.time.R
import com.fenvolia.train.time.adapter.TrainFlowAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.Date

/**
 * currentDate is lateinit, so reading it before any assignment, such as resetCurrentDate, throws.
 */
class TrainNumberViewModel : BaseViewModel() {

    // 车备选列表适配器
    val flowAdapter = TrainFlowAdapter(arrayListOf())

    // 本地车次列表.
    val trainInLocalData = MutableLiveData<List<String>>()

    // 查询的车次信息是否存在.
    val trainFoundData = MutableLiveData<Boolean>()

    // 当前选择的车次.
    var selectedTrainCode: String? = null

    // 当前日期.
    lateinit var currentDate: Date

    /** 查找车次. */
    fun searchTrain(trainCode: String, startTrainDate: String) {
        // isEmpty is true for null or "", but a code of spaces passes and is sent.
        if (TextUtils.isEmpty(trainCode)) {
            showMessage(StringUtils.getString(R.string.time_qsrcch))
            return
        }
        // The date is passed first, then the code, matching TrainNumRequest's parameter order. The
        // boolean data goes to trainFoundData.
        rxHttpRequestNew {
            onRequest = {
                trainFoundData.value = PartRepository.getTrainInfo(
                    TrainNumRequest(
                        startTrainDate, trainCode
                    )
                ).await().data
            }
            loadingType = 1
            requestCode = "/v1/advisory/app/api/road/train"
        }
    }

    /** 加载本地车次列表 */
    fun loadTrainsInLocal(mContext: Activity) {
        // The local list is read synchronously and set on the calling thread.
        trainInLocalData.value = CityOnLocalUtil.getTrainInLocal(mContext)
    }

    /** 将当前日期重置为现在. */
    fun resetCurrentDate() {
        // Date() captures the current instant in milliseconds.
        currentDate = Date()
    }


}
