/*
 * Fragment-scoped model for the address list screen. It holds only the injected Gson and
 * Application and sends no requests itself.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class AddressManageModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), com.fenvolia.train.contract.api.AddressManageModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    // Only calls BaseModel.onDestroy.
    override fun onDestroy() {
        super.onDestroy()
    }
}
