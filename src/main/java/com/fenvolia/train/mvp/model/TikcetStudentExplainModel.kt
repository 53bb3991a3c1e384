/*
 * Fragment-scoped model holding nothing but injected dependencies: the repository manager goes to
 * BaseModel, and Gson and the Application arrive by Dagger field injection after construction.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.feature.contract.TikcetStudentExplainContract.Model as TikcetStudentExplainContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class TikcetStudentExplainModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TikcetStudentExplainContract {
    /**
     * Declared lateinit, so reading it before injection throws.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
