/*
 * Model for the password-free payment screen that sends no requests. Its contract comes from the
 * feature package, and Dagger scopes one instance to each fragment component.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.feature.contract.PasswordFreePaymentModel as PasswordFreePaymentModelContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

/**
 * ================================================
 * 免密支付Model
 */

@FragmentScope
class PasswordFreePaymentModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PasswordFreePaymentModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // Holds no state of its own to release, so it only calls BaseModel's teardown.
    override fun onDestroy() {
        super.onDestroy()
    }
}
