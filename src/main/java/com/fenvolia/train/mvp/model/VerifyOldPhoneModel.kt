/*
 * Fragment-scoped model with no request methods; it carries the repository manager for BaseModel
 * and the Dagger field-injected Gson and Application.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.base.contract.VerifyOldPhoneContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class VerifyOldPhoneModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), VerifyOldPhoneContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    /**
     * Only BaseModel's teardown runs here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
