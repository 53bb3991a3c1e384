/*
 * Defines no data calls: it meets MyCommodityMainContractModel with injected Gson and Application
 * fields, and its onDestroy only passes to BaseModel, with one instance per fragment scope.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.contract.mvp.MyCommodityMainContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class MyCommodityMainModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MyCommodityMainContractModel {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application:Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
