package com.fenvolia.train.commonservice.timetable.service

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.facade.template.IProvider
import com.fenvolia.train.commonservice.screen.StationTrainInfo

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 时刻表相关服务提供接口
 */
interface ITimeTableService : IProvider {
    /**
     * 请求车次时刻表
     * @param viewModel 调用者
     * @param data 接收结果的 LiveData
     * @param trainNo 车次编号
     * @param date 出行时间
     * @param isRefresh 默认为 true
     */
    fun onTrainTimeTableReq(viewModel: BaseViewModel,
                            data: MutableLiveData<StationTrainInfo>,
                            trainNo: String,
                            date: String,
                            isRefresh: Boolean = true)

    /**
     * 搜索车次信息
     * @param keyWord 搜索关键字
     * @param date 车次日期
     * @param viewModel 调用者
     * @param context 上下文
     * @param result 结果回调
     */
    fun searchTrain(keyWord: String,
                    date: String,
                    viewModel: BaseViewModel,
                    context: Context,
                    result: (Boolean?) -> Unit)
}
