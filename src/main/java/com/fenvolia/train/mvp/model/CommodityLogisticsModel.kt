/*
 * Fragment-scoped implementation of CommodityLogisticsContract.CommodityLogisticsModel with no
 * data calls, only two lateinit helpers and a teardown that just calls BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.mvp.contract.CommodityLogisticsContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * @Description: 商品物流
 */
@FragmentScope
class CommodityLogisticsModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    CommodityLogisticsContract.CommodityLogisticsModel {
    /**
     * Not assigned in this class; it must be set from outside before it is read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
