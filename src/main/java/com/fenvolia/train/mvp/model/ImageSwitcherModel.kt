/*
 * Fragment-scoped model for ImageSwitcherContractModel. It declares no network calls and keeps
 * only the injected Gson and Application, and its onDestroy just calls BaseModel's.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.core.contract.ImageSwitcherContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class ImageSwitcherModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ImageSwitcherContractModel {
    /**
     * Provided by field injection after construction.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
