/*
 * Fragment-scoped model for KindDescContractModel with no calls of its own. It holds the injected
 * Gson and Application and relies on BaseModel for teardown.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.core.contract.KindDescContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class KindDescModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), KindDescContractModel {
    /**
     * Injected after construction. It is unset until Dagger runs.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
