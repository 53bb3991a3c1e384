/*
 * Fragment-scoped model for CouponContractModel with no request methods of its own. It holds the
 * injected Gson and Application, and its onDestroy only calls the BaseModel teardown.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.contract.ui.CouponContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

/**
 * @description 优惠券
 */
@FragmentScope
class CouponModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CouponContractModel {
    /**
     * Filled by Dagger field injection, not by the constructor. It is unset until injection
     * completes.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
