/*
 * Activity-scoped, unlike the fragment-scoped models beside it, so one instance lives per activity
 * component; it defines no requests and holds only the injected Gson and Application.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.base.contract.WXPayEntryActivityContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@ActivityScope
class WXPayEntryActivityModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WXPayEntryActivityContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
