/*
 * Fragment-scoped model behind CouponExpiredContractModel. It declares no request methods. It
 * carries only the injected Gson and Application, and its teardown adds nothing to BaseModel's.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.contract.ui.CouponExpiredContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

/**
 * @description 优惠券已失效
 */
@FragmentScope
class CouponExpiredModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CouponExpiredContractModel {
    /**
     * Set by field injection after construction. Reading it before the injector runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
