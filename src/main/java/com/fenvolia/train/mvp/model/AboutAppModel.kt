/*
 * Fragment-scoped model for the about-app screen. It adds nothing beyond BaseModel and the
 * injected Gson and Application.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class AboutAppModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), com.fenvolia.train.mvp.contract.AboutAppModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    // Only calls BaseModel.onDestroy.
    override fun onDestroy() {
        super.onDestroy()
    }
}
