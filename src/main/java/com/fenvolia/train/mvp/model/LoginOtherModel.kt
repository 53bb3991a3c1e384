/*
 * Makes no data calls: it meets LoginOtherContractModel with injected Gson and Application fields,
 * and its onDestroy only runs BaseModel's teardown, with one instance per activity scope.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@ActivityScope
class LoginOtherModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    com.fenvolia.train.core.contract.LoginOtherContractModel {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
