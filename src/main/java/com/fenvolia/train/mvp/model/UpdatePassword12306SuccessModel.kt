/*
 * Fragment-scoped model with no requests; apart from onDestroy, which defers to BaseModel, its
 * only members are the field-injected Gson and Application.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.core.contract.UpdatePassword12306SuccessContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class UpdatePassword12306SuccessModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), UpdatePassword12306SuccessContract {
    /**
     * Available only after Dagger's field injection; the lateinit property throws before then.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
