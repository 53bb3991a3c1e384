/*
 * Model for the TradingClosed screen that carries the injected repository manager, Gson and
 * Application. It has no request methods, and onDestroy only calls the BaseModel version.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.fenvolia.train.mvp.contract.TradingClosedModelApi
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class TradingClosedModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), TradingClosedModelApi {

    /**
     * Injection sets this lateinit field after the constructor, so any earlier read throws.
     */
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
