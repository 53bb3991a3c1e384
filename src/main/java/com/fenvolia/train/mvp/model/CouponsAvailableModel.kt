/*
 * Fragment-scoped model for CouponsAvailableContractModel. It declares no network calls itself. It
 * holds only the injected Gson and Application, and its teardown adds nothing to BaseModel's.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.contract.ui.CouponsAvailableContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

/**
 * @description 可用优惠券列表
 */
@FragmentScope
class CouponsAvailableModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CouponsAvailableContractModel {
    /**
     * Provided through field injection. Reading it earlier throws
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
