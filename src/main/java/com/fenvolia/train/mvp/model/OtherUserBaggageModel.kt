/*
 * Model for the other-user baggage screen, scoped to a fragment component. It makes no network
 * calls and only carries the injected helpers plus BaseModel teardown.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.contract.mvp.OtherUserBaggageModel as OtherUserBaggageModelContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

/**
 * ================================================
 * 其他用户携带行李Model
 */

@FragmentScope
class OtherUserBaggageModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), OtherUserBaggageModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // Only delegates to BaseModel. Anything this model comes to own should be released here,
    // before the super call.
    override fun onDestroy() {
        super.onDestroy()
    }
}
