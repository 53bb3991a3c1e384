package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.fenvolia.train.core.contract.RobPayResultContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

/**
 * A model for a fragment scope that Dagger builds with the repository manager. It declares no
 * requests, holds injected Gson and Application instances, and forwards teardown to BaseModel.
 */
@FragmentScope
class RobPayResultModel @Inject
constructor(repositoryManager: IRepositoryManager): BaseModel(
        repositoryManager), RobPayResultContract.Model {
        @Inject
        lateinit var gson: Gson
        @Inject
        lateinit var application: Application

        // Adds nothing to BaseModel's teardown, so a subclass or later change must keep the super
        // call.
        override fun onDestroy() {
                super.onDestroy()
        }
}
