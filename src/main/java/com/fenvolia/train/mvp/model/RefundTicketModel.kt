/*
 * Dagger builds this model once per fragment scope. It declares no request methods, holds
 * field-injected Gson and Application instances, and hands teardown to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.fenvolia.train.core.contract.RefundTicketContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class RefundTicketModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(
        repositoryManager), RefundTicketContract
{
    // Dagger injects this lateinit field after construction. Touching it earlier throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
