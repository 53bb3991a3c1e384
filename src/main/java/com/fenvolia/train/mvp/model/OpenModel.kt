/*
 * Makes no network calls: it meets OpenContractModel, takes Gson and Application by field
 * injection and leaves teardown to BaseModel, with one instance per activity scope.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.core.contract.OpenContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@ActivityScope
class OpenModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    OpenContractModel {

    @Inject
    lateinit var gson:Gson

    @Inject
    lateinit var application:Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
