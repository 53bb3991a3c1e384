/*
 * Fragment-scoped model for GuideContractModel that declares no calls. It only holds the injected
 * Gson and Application and defers teardown to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.core.contract.GuideContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class GuideModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), GuideContractModel {
    /**
     * Set by Dagger after construction. It is not available in the constructor.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
