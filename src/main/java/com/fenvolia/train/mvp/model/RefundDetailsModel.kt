/*
 * Fragment-scoped refund details model with no requests. It names its contract by fully qualified
 * name and holds only the injected helpers.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

/**
 * ================================================
 * 退款详情Model
 */

@FragmentScope
class RefundDetailsModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), com.fenvolia.train.core.contract.RefundDetailsModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // Only delegates to BaseModel's teardown.
    override fun onDestroy() {
        super.onDestroy()
    }
}
