/*
 * Fragment-scoped model for CouponNoUsedContractModel. It declares no calls of its own. It keeps
 * only the injected Gson and Application and relies on BaseModel for teardown.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.contract.ui.CouponNoUsedContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

/**
 * @description 优惠券未使用
 */
@FragmentScope
class CouponNoUsedModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CouponNoUsedContractModel {
    /**
     * lateinit field filled by injection. Accessing it before injection throws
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
