/*
 * Fragment-scoped model for the pass screen. It fetches nothing and carries only the injected Gson
 * and Application alongside BaseModel teardown.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.contract.mvp.PassepartoutModel as PassepartoutModelContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

/**
 * ================================================
 * 乘车证Model
 */

@FragmentScope
class PassepartoutModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PassepartoutModelContract {
    // Assigned by Dagger's members injection after the constructor, not by the constructor itself.
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
