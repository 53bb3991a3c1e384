/*
 * A fragment-scoped model that Dagger builds from the repository manager. It declares no requests
 * of its own and passes destruction to BaseModel, while Gson and Application arrive by field
 * injection.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.fenvolia.train.core.contract.RequestRefundSuccessContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class RequestRefundSuccessModel @Inject
constructor(repositoryManager: IRepositoryManager): BaseModel(
        repositoryManager), RequestRefundSuccessContract {
        // Injected after construction. Reading it before then throws
        // UninitializedPropertyAccessException.
        @Inject
        lateinit var gson: Gson
        @Inject
        lateinit var application: Application

        override fun onDestroy() {
                super.onDestroy()
        }
}
