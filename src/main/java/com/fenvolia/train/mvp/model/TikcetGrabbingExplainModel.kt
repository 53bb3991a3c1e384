/*
 * Fragment-scoped model with no request methods; it fulfils its contract by passing the repository
 * manager to BaseModel and holding field-injected Gson and Application.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.feature.contract.TikcetGrabbingExplainContract.Model as TikcetGrabbingExplainContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class TikcetGrabbingExplainModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TikcetGrabbingExplainContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    /**
     * Teardown is BaseModel's alone.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
