/*
 * Makes no network calls: it only meets LogisticsSignContractModel, receives Gson and Application
 * by field injection and leaves teardown to BaseModel, with one instance per fragment scope.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.ui.contract.LogisticsSignContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class LogisticsSignModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    LogisticsSignContractModel {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
