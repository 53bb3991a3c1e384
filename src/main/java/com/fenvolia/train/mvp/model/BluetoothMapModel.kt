/*
 * Fragment-scoped model whose single data call fetches the Bluetooth location history list from
 * BleService2, returned as an unsubscribed Observable from the inherited repository manager.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.BleLocationHistoryResponse
import com.fenvolia.train.mvp.contract.BluetoothMapContract
import com.fenvolia.train.mvp.model.BleService2
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import java.util.ArrayList

/**
 * @Description: 蓝牙位置信息
 */
@FragmentScope
class BluetoothMapModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    BluetoothMapContract.Model {
    /**
     * Never assigned here, so it must be set from outside before it is read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Takes no parameters, so the server alone decides which records come back; the list arrives
     * wrapped in BaseResponse and an empty list is passed through as is.
     */
    override fun getBleLocationHistory(): Observable<BaseResponse<ArrayList<BleLocationHistoryResponse>>> {
        return mRepositoryManager.obtainRetrofitService(BleService2::class.java).getBleLocationHistory()
    }
}
