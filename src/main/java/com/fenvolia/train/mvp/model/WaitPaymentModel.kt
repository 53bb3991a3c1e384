/*
 * Fragment-scoped model without request methods; Dagger constructs it with the repository manager
 * and then field-injects Gson and the Application.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.core.contract.WaitPaymentContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class WaitPaymentModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WaitPaymentContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    /**
     * No extra cleanup beyond BaseModel.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
