/*
 * Model for its contract with no methods and no teardown override; Dagger passes the repository
 * manager to BaseModel and then field-injects Gson and the Application, and @FragmentScope keeps
 * one instance per fragment component.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.core.contract.UpdatePassword12306Contract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class UpdatePassword12306Model @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), UpdatePassword12306Contract {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
}
