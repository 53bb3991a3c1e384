/*
 * Activity-scoped rather than fragment-scoped, so one instance serves the whole activity
 * component. It declares no calls and holds only the injected Gson and Application.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.core.contract.ErrorContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@ActivityScope
class ErrorModel @Inject constructor(repositoryManager: IRepositoryManager): BaseModel(repositoryManager), ErrorContractModel {
    /**
     * Injected after construction. It is unset until Dagger has run.
     */
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application
    override fun onDestroy() {
        super.onDestroy()
    }

}
