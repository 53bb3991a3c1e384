/*
 * Makes no data calls: it meets OneSelfLaggageContractModel with injected Gson and Application
 * fields, and its onDestroy only defers to BaseModel, with one instance per fragment scope.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.core.contract.OneSelfLaggageContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class OneSelfLaggageModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    OneSelfLaggageContractModel {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
