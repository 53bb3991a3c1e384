/*
 * Fragment-scoped model for CouponUsedContractModel with no request methods. It carries the
 * injected Gson and Application, and its onDestroy only delegates to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.contract.ui.CouponUsedContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class CouponUsedModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CouponUsedContractModel {
    /**
     * Injected after construction. It must not be read from the constructor or an init block.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
